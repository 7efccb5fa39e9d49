/*
 * Builds a full-screen page that shows the service agreement as HTML under a colored header with a
 * back icon. onInit creates every component and nests them: a vertical root holds the colored
 * panel (a spacer frame, then a header row with icon and label), followed by the HTML view. onLoad
 * then makes the icon close the page, adjusts the status bar, draws an SVG into the icon, sizes
 * the spacer to the status bar height, colors the panel from a saved color string and fills in the
 * HTML. onLoad uses the fields that onInit assigns, so onInit has to run first.
 */
package rallabex.shuiyin;

import app.ui.component.ActivityHelper;
import app.ui.component.BaseActivity;
import app.ui.component.ClipboardHelper;
import app.ui.component.ColorUtils2;
import app.ui.component.FrameBox;
import app.ui.component.HtmlComponent;
import app.ui.component.ImageComponent;
import app.ui.component.ResourceUtils;
import app.ui.component.TextLabel;
import app.ui.component.ViewComponent;

/**
 * Page whose fields are filled once in onInit and read again in onLoad and in the click callback.
 */
public class UserAgreementPage extends BaseActivity {

     /**
      * Becomes the page's layout in onInit; every other component sits somewhere inside it.
      */
     public FrameBox rootLayout;
     public FrameBox colorPanel;
     /**
      * Holds no children; onLoad gives it the status bar height so the header text starts below
      * the system bar.
      */
     public FrameBox titleLabel;
 	 public FrameBox headerRow;
     public ImageComponent closeIcon;
     public TextLabel termsLabel;
     /**
      * Scrollable view that receives the whole agreement document in onLoad.
      */
     public HtmlComponent agreementView;

	@Override
	public void onInit() {
		// Assigning the field inside the setLayout call makes the field and the page's layout the
		// same object.
		setLayout(rootLayout = new FrameBox(this));
		
		// Everything is constructed before any configuration because later steps add components to
		// parents and set margins that refer to them.
		colorPanel = new FrameBox(this);
		titleLabel = new FrameBox(this);
		headerRow = new FrameBox(this);
		closeIcon = new ImageComponent(this);
		termsLabel = new TextLabel(this);
		agreementView = new HtmlComponent(this);
		
		// root layout
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-1);
        // Vertical orientation stacks the colored panel above the agreement view in the order they
        // are added.
        rootLayout.setVertical(true);
		
		rootLayout.addComponent(colorPanel);
        
        colorPanel.setWidth(-1);
        colorPanel.setHeight(-2);
        // The padding surrounds both the spacer and the header row, since both are added to this
        // panel.
        colorPanel.setPadding(16);
        colorPanel.setVertical(true);
        
        // Order of addComponent calls sets the stacking order, so the spacer is placed above the
        // header row.
        colorPanel.addComponent(titleLabel);
        titleLabel.setWidth(-1);
		
		colorPanel.addComponent(headerRow);
		headerRow.setWidth(-1);
		headerRow.setHeight("45dp");
		headerRow.setPadding(16);
		
		// The icon is fixed at 20dp square and the row at 45dp high, which leaves room for the 16
		// padding.
		headerRow.addComponent(closeIcon);
		closeIcon.setWidth("20dp");
		closeIcon.setHeight("20dp");
		// The margin is set through the parent with the child as argument, so the child has to be
		// added first.
		headerRow.setMarginLeft(closeIcon, "10dp");
		headerRow.addComponent(termsLabel);
		// White text at 16dp keeps the label readable on the colored panel that onLoad paints.
		termsLabel.setText("服务条款");
		termsLabel.setTextColor(0xFFFFFFFF);
		termsLabel.setTextSize("16dp");
		headerRow.setMarginLeft(termsLabel, "20dp");
		
        // Added after colorPanel, so the agreement appears below the header and scrolls with its
        // own content.
        rootLayout.addComponent(agreementView);
		agreementView.setWidth(-1);
		agreementView.setHeight(-2);
		agreementView.setScrollable(true);
	}	
	@Override
	public void onLoad() {
	    // close icon
		closeIcon.setClickEnabled(true);
		// Click handling is switched on first; the callback only delegates to closePage.
		closeIcon.setClickCallback(new ViewComponent.ClickCallback() {

			@Override
			public void dispatch() {
				closePage();
				
			}});
        // The light status bar style is turned off. Transparency is then set twice, first false
        // and then true, so true is the last value applied.
        ActivityHelper.setLightStatusBar(this, false);
        ActivityHelper.setTransparentStatusBar(this, false);
        ActivityHelper.setTransparentStatusBar(this, true);
        
        // close icon
	    SvgUtils.loadSvg("<svg t=\"1763820319033\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"2209\" width=\"200\" height=\"200\"><path d=\"M790.829176 81.729255L322.17851 512l468.650666 430.260706a41.943843 41.943843 0 0 1 0 59.371921 41.73302 41.73302 0 0 1-59.221333 0L232.799373 543.834353c-8.714039-8.754196-12.448627-20.389647-11.876393-31.834353-0.572235-11.444706 3.162353-23.050039 11.876393-31.834353L731.607843 22.357333a41.753098 41.753098 0 0 1 59.221333 0 41.943843 41.943843 0 0 1 0 59.371922z\" fill=\"#ffffff\" p-id=\"2210\"></path></svg>", closeIcon);
	    
	    // 顶部留白高度
	    titleLabel.setHeight(ClipboardHelper.getStatusBarHeight(this));
	    
	    // 根据保存的颜色数据设置背景色
	    colorPanel.setBackgroundColor(ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")));
		
		// Loads a self-contained page with an inline stylesheet: content sits in a white rounded
		// card at most 800px wide on a light gray body, with the agreement laid out as headings,
		// paragraphs and lists. Each onLoad sets the full document again.
		agreementView.setHtml("<!DOCTYPE html>\n" +
		"<html lang=\"zh-CN\">\n" +
		"<head>\n" +
		"    <meta charset=\"UTF-8\">\n" +
		"    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
		"    <title>闪清水印 - 用户服务协议</title>\n" +
		"    <style>\n" +
		"        * {\n" +
		"            margin: 0;\n" +
		"            padding: 0;\n" +
		"            box-sizing: border-box;\n" +
		"        }\n" +
		"        body {\n" +
		"            font-family: \"Microsoft YaHei\", sans-serif;\n" +
		"            background: #f7f8fa;\n" +
		"            color: #333;\n" +
		"            line-height: 1.7;\n" +
		"            padding: 20px;\n" +
		"        }\n" +
		"        .container {\n" +
		"            max-width: 800px;\n" +
		"            margin: 0 auto;\n" +
		"            background: #fff;\n" +
		"            padding: 30px;\n" +
		"            border-radius: 12px;\n" +
		"            box-shadow: 0 0 10px rgba(0,0,0,0.05);\n" +
		"        }\n" +
		"        h1 {\n" +
		"            text-align: center;\n" +
		"            font-size: 22px;\n" +
		"            margin-bottom: 10px;\n" +
		"            color: #222;\n" +
		"        }\n" +
		"        .date {\n" +
		"            text-align: center;\n" +
		"            color: #666;\n" +
		"            margin-bottom: 30px;\n" +
		"            font-size: 14px;\n" +
		"        }\n" +
		"        h2 {\n" +
		"            font-size: 16px;\n" +
		"            margin: 25px 0 10px;\n" +
		"            color: #222;\n" +
		"        }\n" +
		"        p {\n" +
		"            margin-bottom: 10px;\n" +
		"            text-align: justify;\n" +
		"        }\n" +
		"        ul {\n" +
		"            margin-left: 20px;\n" +
		"            margin-bottom: 10px;\n" +
		"        }\n" +
		"        li {\n" +
		"            margin-bottom: 6px;\n" +
		"        }\n" +
		"    </style>\n" +
		"</head>\n" +
		"<body>\n" +
		"    <div class=\"container\">\n" +
		"        <h1>闪清水印 用户服务协议</h1>\n" +
		"        <p class=\"date\">生效日期：2026年3月5日</p>\n" +
		"\n" +
		"        <h2>一、协议确认与适用</h2>\n" +
		"        <p>1. 本《用户服务协议》（以下简称“本协议”）由闪清水印（以下简称“本工具”“我方”）与用户（以下简称“您”）签订。</p>\n" +
		"        <p>2. 您下载、安装、打开、使用本工具，即表示已阅读、理解并完全同意本协议全部条款。</p>\n" +
		"        <p>3. 本工具完全免费，无任何付费功能、无充值入口、无强制分享、无会员体系，所有功能面向用户免费开放。</p>\n" +
		"\n" +
		"        <h2>二、服务说明</h2>\n" +
		"        <p>1. 本工具为本地视频/图片解析、去水印、格式处理类工具，仅提供技术处理服务，不采集、不上传、不存储用户处理后的视频/图片内容。</p>\n" +
		"        <p>2. 本工具不制作、不发布、不传播任何视频、图片、音频等内容，所有素材均由用户自行上传、自行处理。</p>\n" +
		"        <p>3. 本工具解析、去水印效果取决于原文件/链接本身，我方不承诺100%去除水印、不保证所有平台均可解析。</p>\n" +
		"\n" +
		"        <h2>三、用户权利与义务</h2>\n" +
		"        <p>1. 您承诺使用本工具处理的所有素材均为您合法拥有、合法使用或已获得完整授权。</p>\n" +
		"        <p>2. 您严禁将本工具用于以下行为：</p>\n" +
		"        <ul>\n" +
		"            <li>解析、下载、处理、传播侵犯他人版权、商标权、肖像权、隐私权等任何第三方合法权益的内容；</li>\n" +
		"            <li>处理色情、暴力、恐怖、违法、违规、违反公序良俗的音视频及图片；</li>\n" +
		"            <li>用于商业引流、批量盗载、批量去水印牟利、恶意搬运他人作品；</li>\n" +
		"            <li>破解、反编译、篡改本工具、绕过安全机制、恶意刷量或攻击工具；</li>\n" +
		"            <li>利用本工具从事任何违法犯罪活动。</li>\n" +
		"        </ul>\n" +
		"        <p>3. 您自行承担因使用本工具产生的一切法律责任与后果，与本工具运营方无关。</p>\n" +
		"\n" +
		"        <h2>四、知识产权声明</h2>\n" +
		"        <p>1. 本工具名称“闪清水印”、软件界面、代码、LOGO、文案等知识产权归运营方所有。</p>\n" +
		"        <p>2. 用户通过本工具处理的原始素材及版权，归原版权方所有，本工具不主张任何素材版权。</p>\n" +
		"        <p>3. 未经授权，任何人不得复制、修改、分发、售卖本工具或用于其他商业用途。</p>\n" +
		"\n" +
		"        <h2>五、免费与免责说明</h2>\n" +
		"        <p>1. 本工具永久免费，不向用户收取任何费用，不捆绑第三方恶意软件。</p>\n" +
		"        <p>2. 因以下情况导致的问题，我方不承担任何法律责任：</p>\n" +
		"        <ul>\n" +
		"            <li>用户处理侵权内容引发的投诉、起诉、索赔；</li>\n" +
		"            <li>手机系统兼容、卡顿、闪退、数据丢失、文件损坏等问题；</li>\n" +
		"            <li>第三方平台规则变更、接口失效导致无法解析或无法去水印；</li>\n" +
		"            <li>网络故障、设备故障、不可抗力等非工具本身原因造成的服务异常；</li>\n" +
		"            <li>用户自行ROOT、越狱、使用非官方版本工具导致的一切问题。</li>\n" +
		"        </ul>\n" +
		"        <p>3. 本工具仅提供技术处理，不对用户行为负责，不对任何第三方内容负责。</p>\n" +
		"\n" +
		"        <h2>六、隐私保护</h2>\n" +
		"        <p>1. 本工具最小限度收集信息，仅为工具运行、崩溃日志优化使用，不私自上传用户隐私、不采集相册隐私、不窃取账号信息。</p>\n" +
		"        <p>2. 本工具不会向任何第三方出售、共享、泄露用户个人信息及使用数据。</p>\n" +
		"        <p>3. 详细隐私规则以《隐私政策》为准。</p>\n" +
		"\n" +
		"        <h2>七、协议修改与终止</h2>\n" +
		"        <p>1. 我方有权根据运营需要更新本协议，更新后在工具内公示即生效，无需单独通知。</p>\n" +
		"        <p>2. 您继续使用即视为同意修改；如不同意，请立即停止使用并卸载本工具。</p>\n" +
		"        <p>3. 您违反本协议，我方有权立即停止服务、禁止继续使用，无需另行通知。</p>\n" +
		"\n" +
		"        <h2>八、其他</h2>\n" +
		"        <p>1. 本协议适用中华人民共和国大陆地区法律。</p>\n" +
		"        <p>2. 因本协议产生争议，双方尽量协商解决；协商不成，提交运营方所在地有管辖权的人民法院处理。</p>\n" +
		"        <p>3. 本协议条款部分无效，不影响其他条款效力。</p>\n" +
		"    </div>\n" +
		"</body>\n" +
		"</html>\n");
	}
	
    /**
     * Ends the activity through finish; the close icon's click callback is its only caller.
     */
    private void closePage() {
    	finish();
    }
    

}
