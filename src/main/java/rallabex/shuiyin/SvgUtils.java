package rallabex.shuiyin;

import com.pixplicity.sharp.Sharp;

import app.ui.component.ViewComponent;

/**
 * SVG图片加载工具类
 */
public class SvgUtils {
    
    /**
     * 将SVG字符串加载到ViewComponent
     * @param svgXml SVG的XML字符串
     * @param viewComponent 目标ViewComponent
     */
    public static final void loadSvg(String svgXml, ViewComponent viewComponent) {
        // Sharp parses the SVG markup and draws it into the component's underlying Android view.
        Sharp.loadString(svgXml).into(viewComponent.getView());
    }
}
