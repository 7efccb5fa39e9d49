/*
 * Builds a privacy-policy page: a padded, coloured header with a tappable back icon and a white
 * title, stacked above a scrolling view that shows a fixed HTML policy document. The fields are
 * shared between two lifecycle methods. onInit creates every component and nests them into a
 * vertical tree with fixed sizes. onActive then wires the back click, sets the system bars,
 * renders the icon, sizes the status-bar spacer, applies the saved background colour and loads the
 * HTML. onActive dereferences fields that only onInit assigns, so onInit must run first.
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
 * Page whose views are built in onInit and filled in onActive; the only way out it defines itself
 * is the back icon, which closes the page.
 */
public class PrivacyPolicyPage extends BaseActivity {

    /**
     * Top of the view tree, installed as the page layout; its two children are contentLayout first
     * and contentView second.
     */
    public FrameBox rootLayout;
    /**
     * Padded vertical block holding the spacer and the header row; it is also the area that
     * receives the saved background colour.
     */
    public FrameBox contentLayout;
    public FrameBox titleView; // 状态栏占位
    /**
     * Horizontal strip of fixed height holding the back icon and the title text, in that order.
     */
    public FrameBox headerRow;
    public ImageComponent backIcon;
    public TextLabel titleText;
    /**
     * Receives the whole policy as one HTML string in onActive; it is not touched in any other
     * place.
     */
    public HtmlComponent contentView;

    @Override
    public void onInit() {
        // 根布局，宽高撑满
        rootLayout = new FrameBox(this);
        // The root is set as the layout before anything is added to it, and every later
        // addComponent call hangs off this root.
        setLayout(rootLayout);

        contentLayout = new FrameBox(this); // 主容器

        titleView = new FrameBox(this); // 状态栏高度占位
        headerRow = new FrameBox(this); // 标题头部容器（返回按钮 + 标题）
        backIcon = new ImageComponent(this); // 返回图标
        titleText = new TextLabel(this); // 标题文字

        contentView = new HtmlComponent(this);

        // The -1 values give the fill-width and fill-height behaviour that the comment above
        // describes; the vertical flag stacks the children top to bottom.
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-1);
        rootLayout.setVertical(true);
        // Added before contentView, so the whole header block sits above the policy text.
        rootLayout.addComponent(contentLayout);

        contentLayout.setWidth(-1);
        contentLayout.setHeight(-2);
        contentLayout.setPadding(16);
        contentLayout.setVertical(true);
        contentLayout.addComponent(titleView);
        // Only the width is set here; the height is left until onActive, where it becomes the
        // status-bar height, so the spacer has no set size between the two calls.
        titleView.setWidth(-1);

        contentLayout.addComponent(headerRow);
        headerRow.setWidth(-1);
        // A fixed 45dp height keeps the header the same size whatever the icon and title margins
        // are.
        headerRow.setHeight("45dp");
        headerRow.setPadding(16);

        headerRow.addComponent(backIcon);
        backIcon.setWidth("20dp");
        backIcon.setHeight("20dp");
        // The top margin is set through the parent, with the child passed as the argument, after
        // the child has been added to that parent.
        headerRow.setMarginTop(backIcon, "10dp");

        headerRow.addComponent(titleText);
        titleText.setText("隐私政策");
        // White is used so the title stands out on the saved background colour, and it matches the
        // white fill inside the icon's SVG markup.
        titleText.setTextColor(0xFFFFFFFF);// 白色
        titleText.setTextSize("16dp");
        // The title gets a larger top offset than the icon, 20dp against 10dp, so the two sit at
        // different heights inside the 45dp row.
        headerRow.setMarginTop(titleText, "20dp");

        // contentView goes into the root, not into contentLayout, so it sits outside the 16
        // padding and outside the saved background colour.
        rootLayout.addComponent(contentView);
        contentView.setWidth(-1);
        contentView.setHeight(-2);
        // Scrolling is turned on inside the HTML component itself; the root does not scroll, so
        // only the policy text moves.
        contentView.setScrollable(true); // 可滚动
    }

    @Override
    public void onActive() {
        // 返回按钮事件
        backIcon.setClickEnabled(true);
        // A tap calls dispatch, which goes through goBack to finish; click handling was enabled on
        // the line above so that the icon receives taps at all.
        backIcon.setClickCallback(new ViewComponent.ClickCallback() {
            @Override
            public void dispatch() {
                goBack();
            }
        });

        // The status bar is made transparent and the navigation bar is given false. The status-bar
        // height is later reserved by titleView, so the header starts below that strip.
        ActivityHelper.setTransparentStatusBar(this, true);
        ActivityHelper.setTransparentNavigationBar(this, false);
        ActivityHelper.setTransparentStatusBar(this, true);

        // The icon is kept as inline SVG markup rather than a resource, and its path fill is
        // white.
        final String svg = "<svg t=\"1763820319033\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"2209\" width=\"200\" height=\"200\"><path d=\"M790.829176 81.729255L322.17851 512l468.650666 430.260706a41.943843 41.943843 0 0 1 0 59.371921 41.73302 41.73302 0 0 1-59.221333 0L232.799373 543.834353c-8.714039-8.754196-12.448627-20.389647-11.876393-31.834353-0.572235-11.444706 3.162353-23.050039 11.876393-31.834353L731.607843 22.357333a41.753098 41.753098 0 0 1 59.221333 0 41.943843 41.943843 0 0 1 0 59.371922z\" fill=\"#ffffff\" p-id=\"2210\"></path></svg>";
        // SvgUtils renders the markup straight into backIcon; the icon's 20dp size was already
        // fixed in onInit.
        SvgUtils.loadSvg(svg, backIcon);

        // The spacer takes whatever height this helper reports for the current screen, so the
        // header lines up below the status bar on different devices.
        titleView.setHeight(ClipboardHelper.getStatusBarHeight(this));
        // The saved color string falls back to an empty string when nothing is stored. The colour
        // that results then depends on ColorUtils2.parseColor.
        contentLayout.setBackgroundColor(ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", ""))); // 背景色取自保存的颜色数据

        // The full document, styles included, is passed as one string. It is set again each time
        // onActive runs, so the view shows the same fixed text on every visit.
        contentView.setHtml(
                "<!DOCTYPE html>\n" +
                        "<html lang=\"zh-CN\">\n" +
                        "<head>\n" +
                        "    <meta charset=\"UTF-8\">\n" +
                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                        "    <title>闪清水印 - 隐私政策</title>\n" +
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
                        "        <h1>闪清水印 隐私政策</h1>\n" +
                        "        <p class=\"date\">生效日期：2026年3月5日</p>\n" +
                        "\n" +
                        "        <h2>一、引言</h2>\n" +
                        "        <p>欢迎您使用闪清水印（以下简称“本工具”）。</p>\n" +
                        "        <p>本工具为完全免费、无收费、无充值、无广告的视频/图片解析、去水印工具。</p>\n" +
                        "        <p>本《隐私政策》旨在说明：在您使用本工具过程中，我们如何处理信息、您的权利，以及我们如何保护隐私。</p>\n" +
                        "        <p>请您务必认真阅读并同意本政策全部内容。</p>\n" +
                        "\n" +
                        "        <h2>二、信息收集与使用</h2>\n" +
                        "        <p>1. 本工具不主动收集个人隐私信息</p>\n" +
                        "        <p>本工具不会采集、上传、存储您的以下信息：</p>\n" +
                        "        <ul>\n" +
                        "            <li>姓名、电话、身份证号、住址、社交账号、密码等个人身份信息；</li>\n" +
                        "            <li>您的相册、图片、视频、文件内容；</li>\n" +
                        "            <li>您的地理位置、通讯录、短信、通话记录等敏感信息。</li>\n" +
                        "        </ul>\n" +
                        "\n" +
                        "        <p>2. 仅本地处理</p>\n" +
                        "        <ul>\n" +
                        "            <li>所有视频/图片解析、去水印、编辑等操作均在您设备本地完成；</li>\n" +
                        "            <li>处理过程不上传至任何服务器，处理后的文件仅保存在您自己的设备中。</li>\n" +
                        "        </ul>\n" +
                        "\n" +
                        "        <p>3. 可能收集的极小范围信息</p>\n" +
                        "        <p>仅在以下情况，为保障工具稳定运行，可能收集完全匿名、不关联个人身份的信息：</p>\n" +
                        "        <ul>\n" +
                        "            <li>工具崩溃日志、异常报错信息（仅用于修复BUG，不包含隐私内容）；</li>\n" +
                        "            <li>设备型号、系统版本（仅用于兼容性优化）。</li>\n" +
                        "        </ul>\n" +
                        "        <p>此类信息不会用于追踪用户个人身份。</p>\n" +
                        "\n" +
                        "        <h2>三、信息存储与共享</h2>\n" +
                        "        <p>1. 本工具无云端服务器存储用户数据，所有数据仅存在您的本地设备。</p>\n" +
                        "        <p>2. 本工具不会向任何第三方公司、组织或个人共享、出售、转让您的任何信息与数据。</p>\n" +
                        "        <p>3. 除非法律规定、司法机关依法要求，否则我们不会向任何方披露数据。</p>\n" +
                        "\n" +
                        "        <h2>四、权限说明</h2>\n" +
                        "        <p>本工具在使用中可能申请以下系统权限，仅用于实现对应功能，无其他用途：</p>\n" +
                        "        <ul>\n" +
                        "            <li>存储/相册权限：用于读取您选择的视频、图片，及保存处理后的文件。</li>\n" +
                        "            <li>网络权限：仅用于视频链接解析等必要功能，不用于上传您的本地文件。</li>\n" +
                        "            <li>本工具不会申请与功能无关的权限（如通讯录、通话、短信、摄像头等）。</li>\n" +
                        "        </ul>\n" +
                        "\n" +
                        "        <h2>五、用户权利</h2>\n" +
                        "        <p>1. 您有权随时停止使用本工具，并删除本地所有相关文件。</p>\n" +
                        "        <p>2. 您有权查看、更正、删除本工具在您设备上产生的本地数据（卸载即可清除）。</p>\n" +
                        "        <p>3. 如您不同意本隐私政策，请立即停止使用并卸载本工具。</p>\n" +
                        "\n" +
                        "        <h2>六、安全保护</h2>\n" +
                        "        <p>1. 本工具采用本地处理模式，从设计上避免隐私泄露风险。</p>\n" +
                        "        <p>2. 本工具不含木马、病毒、窃取代码、后门程序，不私自上传数据。</p>\n" +
                        "        <p>3. 但您需理解：互联网及电子设备不存在绝对安全，建议您妥善保管自己的设备。</p>\n" +
                        "\n" +
                        "        <h2>七、第三方服务</h2>\n" +
                        "        <p>1. 本工具解析的视频链接、内容来源均为第三方平台，本工具对其隐私政策、数据安全不承担责任。</p>\n" +
                        "        <p>2. 您访问、解析第三方平台内容时，应遵守其平台规则与隐私政策。</p>\n" +
                        "\n" +
                        "        <h2>八、政策更新</h2>\n" +
                        "        <p>1. 我们可能根据功能调整更新本隐私政策，更新后在工具内公示即生效。</p>\n" +
                        "        <p>2. 您继续使用本工具，即视为同意更新后的政策。</p>\n" +
                        "\n" +
                        "        <h2>九、联系我们</h2>\n" +
                        "        <p>如您对本《隐私政策》有疑问或建议，可通过以下方式联系：</p>\n" +
                        "        <p>联系邮箱：contact@mail.example</p>\n" +
                        "    </div>\n" +
                        "</body>\n" +
                        "</html>\n");
    }

    /**
     * 返回上一页
     */
    private void goBack() {
        // Closing the page is the whole back action; the page saves nothing and resets no state
        // before it finishes.
        this.finish();
    }

}
