/*
 * Builds a settings screen with a header card (logo, title, version line) above a vertical list of
 * seven tappable rows. Each row holds an icon, a weighted label and a right arrow, and a thin
 * divider follows every row except the last. onCreateComponent only creates, nests and sizes the
 * components and returns the root. populateIconSvgs then builds the icon markup, attaches a click
 * callback to each row and renders the icons, so it relies on the fields the first method set.
 * Four rows open another screen, two call a social helper, and the delete row opens a confirm
 * dialog that empties the downloads folder and reports the result in a timed wait dialog.
 */
package rallabex.shuiyin;

import java.io.File;

import android.content.Context;

import app.ui.component.FrameBox;
import app.ui.component.ImageComponent;
import app.ui.component.PageComponent;
import app.ui.component.TextLabel;
import app.ui.component.ToastUtils;
import app.ui.component.ActivityHelper;
import app.ui.component.ColorUtils2;
import app.ui.component.ComponentLayout;
import app.ui.component.ResourceUtils;
import app.ui.component.ViewComponent;
import app.ui.component.ViewStyle;
import app.util.data.FileUtils;

/**
 * Every component is kept in a public field so that populateIconSvgs, the click callbacks and the
 * dialog code can reach the same instances that onCreateComponent created and arranged.
 */
public class SettingsPage extends PageComponent {
    /**
     * Outer vertical container returned as the page layout; it stacks the header card above the
     * row list in the order the two are added.
     */
    public FrameBox rootLayout;
    /**
     * Header card holding the logo, title and version labels in a vertical stack, with its height
     * fixed rather than sized to its content.
     */
    public FrameBox cardLayout;
    public ImageComponent logoView;
    public TextLabel titleView;
    public TextLabel versionView;

    /**
     * Vertical container for the rows and their dividers; the order of addComponent calls on it is
     * the on-screen order from top to bottom.
     */
    public FrameBox listLayout;
    
    /**
     * Each row uses the same group of fields: the row container, an SVG icon, a text label, a
     * bitmap arrow and a divider placed after the row.
     */
    public FrameBox themeRow;
    public ImageComponent themeIcon;
    public TextLabel themeLabel;
    public ImageComponent themeArrow;
    public FrameBox themeDivider;
    
    public FrameBox parseRow;
    public ImageComponent parseIcon;
    public TextLabel parseLabel;
    public ImageComponent parseArrow;
    public FrameBox parseDivider;
    
    public FrameBox clearRow;
    public ImageComponent clearIcon;
    public TextLabel clearLabel;
    public ImageComponent clearArrow;
    public FrameBox clearDivider;
    
    
    public FrameBox shareRow;
    public ImageComponent shareIcon;
    public TextLabel shareLabel;
    public ImageComponent shareArrow;
    public FrameBox shareDivider;

    public FrameBox privacyRow;
    public ImageComponent privacyIcon;
    public TextLabel privacyLabel;
    public ImageComponent privacyArrow;
    public FrameBox privacyDivider;

    public FrameBox agreementRow;
    public ImageComponent agreementIcon;
    public TextLabel agreementLabel;
    public ImageComponent agreementArrow;
    public FrameBox agreementDivider;

    /**
     * The contact group has no divider field because this row is added last and nothing follows
     * it.
     */
    public FrameBox contactRow;
    public ImageComponent contactIcon;
    public TextLabel contactLabel;
    public ImageComponent contactArrow;

    /**
     * Markup strings assigned in populateIconSvgs and then passed to SvgUtils.loadSvg. Every
     * string except logoSvg splices in the stored color value when it is built, so a later change
     * to that value does not reach these strings until populateIconSvgs runs again.
     */
    public String logoSvg;
    public String themeIconSvg;
    public String parseIconSvg;
    public String clearIconSvg;
    public String contactIconSvg;
    public String shareIconSvg;
    public String privacyIconSvg;
    public String agreementIconSvg;

    /**
     * Only hands the context to PageComponent; no component exists until onCreateComponent runs,
     * so the fields stay null until then.
     */
    public SettingsPage(Context context) {
        super(context);
    }

    /**
     * Works in two phases: it instantiates every component first, then configures each one and
     * adds it to its parent in display order, returning rootLayout. Margins and weights are always
     * set through the parent with the child as the argument, never on the child itself.
     */
    @Override
    public ComponentLayout onCreateComponent(Context context) {
        // Creating everything up front means every field is non-null before any configuration
        // call, so the configuration below can reference any component without checking for null.
        rootLayout = new FrameBox(context);
        cardLayout = new FrameBox(context);
        logoView = new ImageComponent(context);
        titleView = new TextLabel(context);
        versionView = new TextLabel(context);
        listLayout = new FrameBox(context);
        themeRow = new FrameBox(context);
        themeIcon = new ImageComponent(context);
        themeLabel = new TextLabel(context);
        themeArrow = new ImageComponent(context);
        themeDivider = new FrameBox(context);
        parseRow = new FrameBox(context);
        parseIcon = new ImageComponent(context);
        parseLabel = new TextLabel(context);
        parseArrow = new ImageComponent(context);
        parseDivider = new FrameBox(context);
        clearRow = new FrameBox(context);
        clearIcon = new ImageComponent(context);
        clearLabel = new TextLabel(context);
        clearArrow = new ImageComponent(context);
        clearDivider = new FrameBox(context);
        shareRow = new FrameBox(context);
        shareIcon = new ImageComponent(context);
        shareLabel = new TextLabel(context);
        shareArrow = new ImageComponent(context);
        shareDivider = new FrameBox(context);
        privacyRow = new FrameBox(context);
        privacyIcon = new ImageComponent(context);
        privacyLabel = new TextLabel(context);
        privacyArrow = new ImageComponent(context);
        privacyDivider = new FrameBox(context);
        agreementRow = new FrameBox(context);
        agreementIcon = new ImageComponent(context);
        agreementLabel = new TextLabel(context);
        agreementArrow = new ImageComponent(context);
        agreementDivider = new FrameBox(context);
        contactRow = new FrameBox(context);
        contactIcon = new ImageComponent(context);
        contactLabel = new TextLabel(context);
        contactArrow = new ImageComponent(context);
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-1);
        // Vertical stacking is what puts cardLayout above listLayout; the two are added in that
        // order just below.
        rootLayout.setVertical(true);
        rootLayout.setBackgroundColor(0xFFFFFFFF);
        rootLayout.addComponent(cardLayout);
        cardLayout.setWidth(-1);
        // The 230dp height is fixed. Its content needs 20dp top margin, a 70dp logo, 10dp before
        // the title and 5dp before the version line, so 105dp is used before either text line is
        // counted.
        cardLayout.setHeight("230dp");
        cardLayout.setGravity(17);
        cardLayout.setVertical(true);
        cardLayout.addComponent(logoView);
        logoView.setWidth("70dp");
        logoView.setHeight("70dp");
        // This top margin belongs to the card's arrangement of the logo, which is why the call is
        // made on cardLayout with logoView as the argument.
        cardLayout.setMarginTop(logoView, "20dp");
        cardLayout.addComponent(titleView);
        // The title and the version string below are fixed literals, so the displayed version does
        // not follow any build setting.
        titleView.setText("闪清水印");
        titleView.setBold(true);
        titleView.setTextSize("18dp");
        titleView.setTextColor(0xFF000000);
        cardLayout.setMarginTop(titleView, "10dp");
        titleView.setGravity(1);
        cardLayout.addComponent(versionView);
        versionView.setText("版本：1.0");
        versionView.setTextSize("13dp");
        // 0x88000000 is black with alpha 0x88, lighter than the title's fully opaque 0xFF000000,
        // which marks the version line as secondary text.
        versionView.setTextColor(0x88000000);
        versionView.setGravity(1);
        cardLayout.setMarginTop(versionView, "5dp");
        // The list is added to rootLayout after the card, so it sits below the header.
        rootLayout.addComponent(listLayout);
        listLayout.setWidth(-1);
        listLayout.setHeight(-1);
        listLayout.setVertical(true);
        // Each row follows this recipe. The fixed widths are 10+22+10dp for the icon and its
        // margins plus 25+10dp for the arrow and its end margin, 77dp in all, and the label is the
        // only child given a weight. On a row 360dp wide, for example, 283dp is left beside the
        // fixed parts.
        listLayout.addComponent(themeRow);
        themeRow.setWidth(-1);
        themeRow.setHeight("45dp");
        themeRow.setGravity(16);
        themeRow.addComponent(themeIcon);
        themeIcon.setWidth("22dp");
        themeIcon.setHeight("22dp");
        themeRow.setMarginStart(themeIcon, "10dp");
        themeRow.setMarginEnd(themeIcon, "10dp");
        themeRow.addComponent(themeLabel);
        themeLabel.setTextSize("16dp");
        themeLabel.setTextColor(0xFF000000);
        themeLabel.setText("设置主题");
        themeLabel.setHeight(-2);
        // A weight of 1.0 on the label, and on no other child, lets the label take the row's spare
        // width and pushes the arrow to the end.
        themeRow.setWeight(themeLabel, 1.0);
        themeRow.addComponent(themeArrow);
        themeArrow.setWidth("25dp");
        themeArrow.setHeight("25dp");
        // Arrows come from a bundled drawable resource, unlike the row icons, which are rendered
        // later from SVG markup.
        themeArrow.setImageRes(R.drawable.ic_arrow_right);
        themeRow.setMarginEnd(themeArrow, "10dp");
        // Each divider is 1 tall in translucent black (alpha 0x72) and indented by a 20dp start
        // margin, so the line starts short of the row's left edge.
        listLayout.addComponent(themeDivider);
        themeDivider.setHeight(1);
        themeDivider.setBackgroundColor(0x72000000);
        listLayout.setMarginStart(themeDivider, "20dp");
        // This block repeats the theme-row recipe with a different label. Any change to row
        // styling has to be made in each of the seven blocks, because no shared helper builds
        // them.
        listLayout.addComponent(parseRow);
        parseRow.setWidth(-1);
        parseRow.setHeight("45dp");
        parseRow.setGravity(16);
        parseRow.addComponent(parseIcon);
        parseIcon.setWidth("22dp");
        parseIcon.setHeight("22dp");
        parseRow.setMarginStart(parseIcon, "10dp");
        parseRow.setMarginEnd(parseIcon, "10dp");
        parseRow.addComponent(parseLabel);
        parseLabel.setHeight(-2);
        parseLabel.setTextSize("16dp");
        parseLabel.setTextColor(0xFF000000);
        parseRow.setWeight(parseLabel, 1.0);
        parseLabel.setText("解析记录");
        parseRow.addComponent(parseArrow);
        parseArrow.setWidth("25dp");
        parseArrow.setHeight("25dp");
        parseRow.setMarginEnd(parseArrow, "10dp");
        parseArrow.setImageRes(R.drawable.ic_arrow_right);
        listLayout.addComponent(parseDivider);
        parseDivider.setWidth(-1);
        parseDivider.setHeight(1);
        parseDivider.setBackgroundColor(0x72000000);
        listLayout.setMarginStart(parseDivider, "20dp");
        // Delete-downloads row, built with the same recipe; it is the only row whose tap opens a
        // dialog instead of leaving the page.
        listLayout.addComponent(clearRow);
        clearRow.setGravity(16);
        clearRow.setWidth(-1);
        clearRow.setHeight("45dp");
        clearRow.addComponent(clearIcon);
        clearIcon.setWidth("22dp");
        clearIcon.setHeight("22dp");
        clearRow.setMarginStart(clearIcon, "10dp");
        clearRow.setMarginEnd(clearIcon, "10dp");
        clearRow.addComponent(clearLabel);
        clearLabel.setHeight(-2);
        clearLabel.setText("删除下载");
        clearLabel.setTextSize("16dp");
        clearLabel.setTextColor(0xFF000000);
        clearRow.setWeight(clearLabel, 1.0);
        clearRow.addComponent(clearArrow);
        clearArrow.setWidth("25dp");
        clearArrow.setHeight("25dp");
        clearRow.setMarginEnd(clearArrow, "10dp");
        clearArrow.setImageRes(R.drawable.ic_arrow_right);
        listLayout.addComponent(clearDivider);
        clearDivider.setWidth(-1);
        clearDivider.setHeight(1);
        clearDivider.setBackgroundColor(0x72000000);
        listLayout.setMarginStart(clearDivider, "20dp");
        // Share row, built with the same recipe as the rows above.
        listLayout.addComponent(shareRow);
        shareRow.setWidth(-1);
        shareRow.setHeight("45dp");
        shareRow.setGravity(16);
        shareRow.addComponent(shareIcon);
        shareIcon.setWidth("22dp");
        shareIcon.setHeight("22dp");
        shareRow.setMarginStart(shareIcon, "10dp");
        shareRow.setMarginEnd(shareIcon, "10dp");
        shareRow.addComponent(shareLabel);
        shareLabel.setHeight(-2);
        shareLabel.setText("分享软件");
        shareLabel.setTextSize("16dp");
        shareLabel.setTextColor(0xFF000000);
        shareRow.setWeight(shareLabel, 1.0);
        shareRow.addComponent(shareArrow);
        shareArrow.setWidth("25dp");
        shareArrow.setHeight("25dp");
        shareRow.setMarginEnd(shareArrow, "10dp");
        shareArrow.setImageRes(R.drawable.ic_arrow_right);
        listLayout.addComponent(shareDivider);
        shareDivider.setWidth(-1);
        shareDivider.setHeight(1);
        shareDivider.setBackgroundColor(0x72000000);
        listLayout.setMarginStart(shareDivider, "20dp");
        // Privacy row, built with the same recipe.
        listLayout.addComponent(privacyRow);
        privacyRow.setWidth(-1);
        privacyRow.setHeight("45dp");
        privacyRow.setGravity(16);
        privacyRow.addComponent(privacyIcon);
        privacyIcon.setWidth("22dp");
        privacyIcon.setHeight("22dp");
        privacyRow.setMarginStart(privacyIcon, "10dp");
        privacyRow.setMarginEnd(privacyIcon, "10dp");
        privacyRow.addComponent(privacyLabel);
        privacyLabel.setHeight(-2);
        privacyLabel.setText("隐私政策");
        privacyLabel.setTextSize("16dp");
        privacyLabel.setTextColor(0xFF000000);
        privacyRow.setWeight(privacyLabel, 1.0);
        privacyRow.addComponent(privacyArrow);
        privacyArrow.setWidth("25dp");
        privacyArrow.setHeight("25dp");
        privacyRow.setMarginEnd(privacyArrow, "10dp");
        privacyArrow.setImageRes(R.drawable.ic_arrow_right);
        listLayout.addComponent(privacyDivider);
        privacyDivider.setWidth(-1);
        privacyDivider.setHeight(1);
        privacyDivider.setBackgroundColor(0x72000000);
        listLayout.setMarginStart(privacyDivider, "20dp");
        // Agreement row, built with the same recipe; its divider is the last one added.
        listLayout.addComponent(agreementRow);
        agreementRow.setWidth(-1);
        agreementRow.setHeight("45dp");
        agreementRow.setGravity(16);
        agreementRow.addComponent(agreementIcon);
        agreementIcon.setWidth("22dp");
        agreementIcon.setHeight("22dp");
        agreementRow.setMarginStart(agreementIcon, "10dp");
        agreementRow.setMarginEnd(agreementIcon, "10dp");
        agreementRow.addComponent(agreementLabel);
        agreementLabel.setHeight(-2);
        agreementLabel.setText("服务协议");
        agreementLabel.setTextSize("16dp");
        agreementLabel.setTextColor(0xFF000000);
        agreementRow.setWeight(agreementLabel, 1.0);
        agreementRow.addComponent(agreementArrow);
        agreementArrow.setWidth("25dp");
        agreementArrow.setHeight("25dp");
        agreementRow.setMarginEnd(agreementArrow, "10dp");
        agreementArrow.setImageRes(R.drawable.ic_arrow_right);
        listLayout.addComponent(agreementDivider);
        agreementDivider.setWidth(-1);
        agreementDivider.setHeight(1);
        agreementDivider.setBackgroundColor(0x72000000);
        listLayout.setMarginStart(agreementDivider, "20dp");
        // Contact row, built with the same recipe; it ends the list, so no divider is added after
        // it.
        listLayout.addComponent(contactRow);
        contactRow.setWidth(-1);
        contactRow.setHeight("45dp");
        contactRow.setGravity(16);
        contactRow.addComponent(contactIcon);
        contactIcon.setWidth("22dp");
        contactIcon.setHeight("22dp");
        contactRow.setMarginStart(contactIcon, "10dp");
        contactRow.setMarginEnd(contactIcon, "10dp");
        contactRow.addComponent(contactLabel);
        contactLabel.setHeight(-2);
        contactLabel.setText("联系作者");
        contactLabel.setTextSize("16dp");
        contactLabel.setTextColor(0xFF000000);
        contactRow.setWeight(contactLabel, 1.0);
        contactRow.addComponent(contactArrow);
        contactArrow.setWidth("25dp");
        contactArrow.setHeight("25dp");
        contactRow.setMarginEnd(contactArrow, "10dp");
        contactArrow.setImageRes(R.drawable.ic_arrow_right);
        // Only the root is returned; the rest of the tree stays reachable through the fields for
        // populateIconSvgs.
        return rootLayout;
    }

    /**
     * Runs in three stages: build the SVG strings, attach click callbacks to the seven rows, then
     * render the icons. It dereferences rows and image components created in onCreateComponent, so
     * if it ran before that method the first setClickEnabled call would throw a
     * NullPointerException.
     */
    @Override
    public void populateIconSvgs() {
        // The logo markup uses only fixed fill colors, so unlike the row icons it never changes
        // with the stored color value.
        this.logoSvg = "<svg t=\"1765547452453\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"7791\" width=\"256\" height=\"256\"><path d=\"M512 0c282.88 0 512 229.12 512 512s-229.12 512-512 512S0 794.88 0 512 229.12 0 512 0z m83.2 166.4L268.8 531.2h204.8l-128 326.4 409.6-409.6H512l83.2-281.6z\" fill=\"#F59B35\" p-id=\"7792\"></path></svg>";
        // Each row icon has at least one path fixed at #2c2c2c and one path whose fill is the
        // value read under the key "颜色数据" with "" as the default. The value is read again for each
        // icon, so the seven strings share it only if it stays the same during this call.
        this.themeIconSvg = "<svg t=\"1772736223008\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"14733\" width=\"200\" height=\"200\"><path d=\"M689.6128 930.8672H339.5072c-63.8976 0-115.8656-51.968-115.8656-115.8656V443.392c-32.2048 18.9952-74.3936 14.6432-101.9904-12.9536L60.7744 369.5616c-32.7168-32.7168-32.7168-85.9648 0-118.6816l148.2752-148.2752a30.65344 30.65344 0 0 1 21.7088-9.0112h81.408c10.2912 0 19.9168 5.1712 25.6 13.7728 39.424 59.5968 105.5232 95.1296 176.7936 95.1296 71.2704 0 137.3696-35.584 176.7936-95.1296a30.6944 30.6944 0 0 1 25.6-13.7728h84.9408c8.1408 0 15.9744 3.2256 21.7088 9.0112L971.8784 250.88c32.7168 32.7168 32.7168 85.9648 0 118.6816l-60.8768 60.8768c-15.872 15.872-36.9152 24.576-59.3408 24.576-16.6912 0-32.6144-4.8128-46.1824-13.824v373.8112c0 63.8976-51.968 115.8656-115.8656 115.8656zM252.928 343.7056c5.9904 0 12.032 1.7408 17.3056 5.3248l1.4848 1.024a30.70976 30.70976 0 0 1 13.4144 25.3952v439.552c0 30.0032 24.4224 54.4256 54.4256 54.4256h350.1056c30.0032 0 54.4256-24.4224 54.4256-54.4256V369.408c0-12.4416 7.4752-23.6032 18.944-28.3648 11.4688-4.7616 24.6784-2.1504 33.4848 6.656l39.2704 39.2704c4.2496 4.2496 9.8816 6.6048 15.9232 6.6048 5.9904 0 11.6736-2.3552 15.9232-6.6048l60.8768-60.8768a22.528 22.528 0 0 0 0-31.7952l-139.264-139.264h-56.32c-51.5584 68.5056-131.9936 108.9024-218.2656 108.9024s-166.7072-40.3968-218.2656-108.9024H243.5072l-139.3152 139.264a22.528 22.528 0 0 0 0 31.7952l60.8768 60.8768a22.58944 22.58944 0 0 0 31.8464 0l34.2528-34.2528a30.7456 30.7456 0 0 1 21.76-9.0112z\" fill=\"#2c2c2c\" p-id=\"14734\" data-spm-anchor-id=\"a313x.collections_detail.0.i19.144b3a81vA2GUx\" class=\"selected\"></path><path d=\"M376.4224 790.8864c-16.9472 0-30.72-13.7728-30.72-30.72v-247.9616c0-16.9472 13.7728-30.72 30.72-30.72s30.72 13.7728 30.72 30.72v247.9616c0 16.9984-13.7216 30.72-30.72 30.72z\" fill=\"" + ResourceUtils.getString("颜色数据", "") + "\" p-id=\"14735\"></path></svg>";
        this.parseIconSvg = "<svg t=\"1772736356801\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"14959\" width=\"200\" height=\"200\"><path d=\"M760.832 948.9408H273.408c-73.4208 0-133.12-59.6992-133.12-133.12V201.0112c0-73.4208 59.6992-133.12 133.12-133.12h487.3728c73.4208 0 133.12 59.6992 133.12 133.12v614.8096c0.0512 73.4208-59.6992 133.12-133.0688 133.12zM273.408 129.3312c-39.5264 0-71.68 32.1536-71.68 71.68v614.8096c0 39.5264 32.1536 71.68 71.68 71.68h487.3728c39.5264 0 71.68-32.1536 71.68-71.68V201.0112c0-39.5264-32.1536-71.68-71.68-71.68H273.408z\" fill=\"#2c2c2c\" p-id=\"14960\" data-spm-anchor-id=\"a313x.collections_detail.0.i24.144b3a81vA2GUx\" class=\"selected\"></path><path d=\"M531.4048 392.0896h-196.096c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h196.096c16.9472 0 30.72 13.7728 30.72 30.72s-13.7728 30.72-30.72 30.72zM698.0608 560.6912H335.3088c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h362.752c16.9472 0 30.72 13.7728 30.72 30.72s-13.7728 30.72-30.72 30.72zM698.0608 724.224H335.3088c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h362.752c16.9472 0 30.72 13.7728 30.72 30.72s-13.7728 30.72-30.72 30.72z\" fill=\"" + ResourceUtils.getString("颜色数据", "") + "\" p-id=\"14961\"></path></svg>";
        this.clearIconSvg = "<svg t=\"1772737621687\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"41833\" data-spm-anchor-id=\"a313x.collections_detail.0.i44.368a3a81XKM0bz\" width=\"200\" height=\"200\"><path d=\"M407.2448 721.1008a30.72 30.72 0 0 1-30.72-30.72V484.8128a30.72 30.72 0 0 1 61.44 0v205.568a30.72 30.72 0 0 1-30.72 30.72zM607.1296 721.1008a30.72 30.72 0 0 1-30.72-30.72V484.8128a30.72 30.72 0 0 1 61.44 0v205.568a30.72 30.72 0 0 1-30.72 30.72z\" fill=\"" + ResourceUtils.getString("颜色数据", "") + "\" p-id=\"41834\"></path><path d=\"M915.456 261.376h-187.0848a218.5216 218.5216 0 0 0-432.7424 0H108.544a30.72 30.72 0 0 0 0 61.44H174.08v457.472a160.2048 160.2048 0 0 0 160 160h355.6352A160.2048 160.2048 0 0 0 849.92 780.288V322.816h65.536a30.72 30.72 0 0 0 0-61.44zM512 134.9632a157.44 157.44 0 0 1 154.1632 126.4128H357.8368A157.44 157.44 0 0 1 512 134.9632z m276.48 645.12a98.6624 98.6624 0 0 1-98.56 98.56H334.1824A98.6624 98.6624 0 0 1 235.52 780.288V322.816h552.96z\" fill=\"#2c2c2c\" p-id=\"41835\" data-spm-anchor-id=\"a313x.collections_detail.0.i45.368a3a81XKM0bz\" class=\"selected\"></path></svg>";
        this.contactIconSvg = "<svg t=\"1772856810940\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"7723\" data-spm-anchor-id=\"a313x.collections_detail.0.i10.144b3a81ysAMcn\" width=\"200\" height=\"200\"><path d=\"M656.7936 466.688c52.992-42.0352 87.1424-106.9056 87.1424-179.6608 0-126.4128-102.8608-229.2736-229.2736-229.2736S285.3888 160.5632 285.3888 286.976c0 72.7552 34.0992 137.6256 87.1424 179.6608-165.12 42.1888-287.6416 192.2048-287.6416 370.3296v21.4528c0 55.0912 44.8512 99.9424 99.9424 99.9424h659.6096c55.0912 0 99.9424-44.8512 99.9424-99.9424v-21.4528c0.0512-178.0736-122.4192-328.0896-287.5904-370.2784z m-309.9648-179.712c0-92.5184 75.264-167.8336 167.8336-167.8336s167.8336 75.264 167.8336 167.8336-75.264 167.8336-167.8336 167.8336-167.8336-75.264-167.8336-167.8336z m536.1664 571.4944c0 21.248-17.2544 38.5024-38.5024 38.5024H184.832c-21.248 0-38.5024-17.2544-38.5024-38.5024v-21.4528c0-176.8448 143.872-320.768 320.768-320.768h95.0784c176.8448 0 320.768 143.872 320.768 320.768v21.4528z\" fill=\"#2c2c2c\" p-id=\"7724\"></path><path d=\"M695.7568 823.4496H333.568c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h362.1888c16.9472 0 30.72 13.7728 30.72 30.72s-13.7728 30.72-30.72 30.72z\" fill=\"" + ResourceUtils.getString("颜色数据", "") + "\" p-id=\"7725\" data-spm-anchor-id=\"a313x.collections_detail.0.i11.144b3a81ysAMcn\" class=\"selected\"></path></svg>";
        this.shareIconSvg = "<svg t=\"1772737131657\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"15801\" width=\"200\" height=\"200\"><path d=\"M473.2416 951.552a46.81728 46.81728 0 0 1-43.4688-29.4912l-73.728-185.2928a30.68928 30.68928 0 0 1 17.152-39.8848c15.7696-6.2976 33.6384 1.4336 39.8848 17.152L477.184 875.008l65.6896-87.7568a30.7712 30.7712 0 0 1 43.008-6.1952 30.7712 30.7712 0 0 1 6.1952 43.008l-81.3568 108.6976a46.75072 46.75072 0 0 1-37.4784 18.7904z\" fill=\"" + ResourceUtils.getString("颜色数据", "") + "\" p-id=\"15802\"></path><path d=\"M920.576 87.9104c-20.5824-14.2336-46.8992-15.4112-68.6592-3.072L114.432 502.9376a71.424 71.424 0 0 0-36.3008 65.6384 71.424 71.424 0 0 0 42.0352 62.1056l616.1408 279.6032c9.5232 4.3008 19.6096 6.4512 29.696 6.4512 11.6736 0 23.296-2.9184 33.9968-8.6528 19.9168-10.7008 33.3312-29.696 36.864-52.0192l110.7968-705.024c3.84-24.6784-6.5024-48.896-27.0848-63.1296zM139.4688 565.8112c-0.1024-2.3552 0.4096-6.7072 5.2224-9.4208l673.9456-382.0544-446.464 503.296-226.6112-102.8096c-5.0176-2.3552-5.9904-6.656-6.0928-9.0112z m636.672 280.7296c-0.7168 4.4032-3.6352 6.6048-5.3248 7.4752-1.6896 0.8704-5.12 2.1504-9.1648 0.3072l-330.9568-150.1696 446.976-503.808-101.5296 646.1952z\" fill=\"#2c2c2c\" p-id=\"15803\" data-spm-anchor-id=\"a313x.collections_detail.0.i38.144b3a81vA2GUx\" class=\"selected\"></path></svg>";
        this.privacyIconSvg = "<svg t=\"1772852918598\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"7053\" data-spm-anchor-id=\"a313x.collections_detail.0.i0.144b3a81ysAMcn\" width=\"200\" height=\"200\"><path d=\"M512.256 888.7808c-129.5872 0-241.7152-45.312-333.312-134.6048-74.3424-72.4992-115.6608-156.4672-133.6832-200.0896-11.4176-27.648-10.9056-59.0848 1.4336-86.272 18.9952-41.7792 53.1968-104.0896 108.3904-163.6352 11.52-12.4416 30.976-13.1584 43.4176-1.6384a30.68928 30.68928 0 0 1 1.6384 43.4176c-52.224 56.32-83.5072 116.4288-97.4848 147.2512a47.30368 47.30368 0 0 0-0.6144 37.4272c36.864 89.1904 150.6304 296.704 410.1632 296.704 60.416 0 117.0432-11.4176 168.3456-33.9456a30.7712 30.7712 0 0 1 40.4992 15.7696 30.7712 30.7712 0 0 1-15.7696 40.4992c-59.136 26.0096-124.0576 39.1168-193.024 39.1168zM857.4464 727.0912a30.7456 30.7456 0 0 1-23.4496-50.5856c47.7184-56.4224 75.776-115.3024 88.2176-145.3568 5.0688-12.1856 4.7616-26.0096-0.8704-37.888-40.2432-85.504-160.9728-284.416-411.6992-284.416-53.5552 0-104.448 9.216-151.296 27.392-15.8208 6.144-33.6384-1.6896-39.7312-17.5104-6.144-15.8208 1.6896-33.6384 17.5104-39.7312 53.9648-20.9408 112.3328-31.5392 173.5168-31.5392 124.8768 0 235.1616 43.1104 327.8336 128.1024 75.52 69.2736 119.808 149.76 139.4688 191.5904 12.9536 27.5456 13.7216 59.4432 2.048 87.6032-16.896 40.7552-47.616 101.8368-98.0992 161.4848a30.78656 30.78656 0 0 1-23.4496 10.8544z\" fill=\"#2c2c2c\" p-id=\"7054\" data-spm-anchor-id=\"a313x.collections_detail.0.i1.144b3a81ysAMcn\" class=\"selected\"></path><path d=\"M857.4464 868.864c-7.68 0-15.36-2.8672-21.3504-8.6016L165.5296 213.1968a30.72 30.72 0 0 1-0.768-43.4176 30.72 30.72 0 0 1 43.4176-0.768l670.6176 647.0656a30.72 30.72 0 0 1 0.768 43.4176 30.6688 30.6688 0 0 1-22.1184 9.3696zM672.9728 568.1664c-1.6896 0-3.3792-0.1536-5.12-0.4096a30.76096 30.76096 0 0 1-25.2416-35.3792c1.1264-6.7072 1.6896-13.568 1.6896-20.3776 0-67.3792-54.8352-122.1632-122.1632-122.1632-7.5776 0-15.1552 0.7168-22.528 2.048a30.72 30.72 0 0 1-35.84-24.576 30.72 30.72 0 0 1 24.576-35.84c11.0592-2.048 22.4256-3.1232 33.792-3.1232 101.2224 0 183.6032 82.3808 183.6032 183.6032 0 10.24-0.8704 20.48-2.5088 30.5152a30.72512 30.72512 0 0 1-30.2592 25.7024zM522.1376 695.6032c-101.2224 0-183.6032-82.3808-183.6032-183.6032 0-9.5232 0.7168-19.0976 2.2016-28.416 2.6112-16.7424 18.3296-28.2624 35.072-25.6512 16.7424 2.6112 28.2624 18.3296 25.6512 35.072-0.9728 6.2464-1.4848 12.6464-1.4848 18.9952 0 67.3792 54.784 122.1632 122.1632 122.1632 7.8336 0 15.7184-0.768 23.3472-2.2016 16.64-3.2256 32.768 7.68 35.9936 24.32 3.2256 16.64-7.68 32.768-24.32 35.9936-11.52 2.2016-23.296 3.328-35.0208 3.328z\" fill=\"" + ResourceUtils.getString("颜色数据", "") + "\" p-id=\"7055\"></path></svg>";
        this.agreementIconSvg = "<svg t=\"1772853129499\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"7501\" width=\"200\" height=\"200\"><path d=\"M741.376 59.6992H280.7296c-84.992 0-154.1632 70.3488-154.1632 156.8256v589.7728c0 86.4768 69.1712 156.8256 154.1632 156.8256h339.8656c7.8848 0 15.5136-3.072 21.248-8.4992l244.2752-233.4208a30.78656 30.78656 0 0 0 9.472-22.2208V216.5248c-0.0512-86.4768-69.2224-156.8256-154.2144-156.8256zM188.0064 806.2464V216.5248c0-52.5824 41.5744-95.3856 92.7232-95.3856h460.6464c51.1488 0 92.7232 42.8032 92.7232 95.3856v450.0992h-136.96c-57.2928 0-103.8848 47.3088-103.8848 105.4208v129.5872H280.7296c-51.1488 0-92.7232-42.752-92.7232-95.3856z m466.688 50.9952v-85.1968c0-24.2688 19.0464-43.9808 42.4448-43.9808h92.7744l-61.7984 59.0848-73.4208 70.0928z\" fill=\"#2c2c2c\" p-id=\"7502\" data-spm-anchor-id=\"a313x.collections_detail.0.i7.144b3a81ysAMcn\" class=\"selected\"></path><path d=\"M670.976 380.3136H354.2528c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h316.7232c16.9472 0 30.72 13.7728 30.72 30.72s-13.7216 30.72-30.72 30.72zM670.976 531.6608H354.2528c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h316.7232c16.9472 0 30.72 13.7728 30.72 30.72s-13.7216 30.72-30.72 30.72zM479.9488 691.0464H354.2528c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h125.6448c16.9472 0 30.72 13.7728 30.72 30.72s-13.7216 30.72-30.6688 30.72z\" fill=\"" + ResourceUtils.getString("颜色数据", "") + "\" p-id=\"7503\"></path></svg>";
        // Each row enables clicks and then gets an anonymous callback that only forwards to a
        // private method, which keeps the actions apart from the layout code. The header card and
        // logo get no callback.
        themeRow.setClickEnabled(true);
        themeRow.setClickCallback(new ViewComponent.ClickCallback() {
                    @Override
                    public void dispatch() {
                        // Opens the theme picker; see openThemeActivity.
                        openThemeActivity();
                    }
                });
        parseRow.setClickEnabled(true);
        parseRow.setClickCallback(new ViewComponent.ClickCallback() {
                    @Override
                    public void dispatch() {
                        openParseRecordActivity();
                    }
                });
        clearRow.setClickEnabled(true);
        clearRow.setClickCallback(new ViewComponent.ClickCallback() {
                    @Override
                    public void dispatch() {
                        // Opens the confirm dialog; no files are touched until its confirm button
                        // is tapped.
                        showClearCacheDialog();
                    }
                });
        contactRow.setClickEnabled(true);
        contactRow.setClickCallback(new ViewComponent.ClickCallback() {
                    @Override
                    public void dispatch() {
                        // Forwards to contactAuthor, which hands off to SocialUtils.
                        contactAuthor();
                    }
                });
        shareRow.setClickEnabled(true);
        shareRow.setClickCallback(new ViewComponent.ClickCallback() {
                    @Override
                    public void dispatch() {
                        // Forwards to shareApp, which shares one fixed file path.
                        shareApp();
                    }
                });
        privacyRow.setClickEnabled(true);
        privacyRow.setClickCallback(new ViewComponent.ClickCallback() {
                    @Override
                    public void dispatch() {
                        openPrivacyActivity();
                    }
                });
        agreementRow.setClickEnabled(true);
        agreementRow.setClickCallback(new ViewComponent.ClickCallback() {
                    @Override
                    public void dispatch() {
                        openAgreementActivity();
                    }
                });
        // Rendering comes after the string assignments above so that loadSvg never receives a
        // field that has not been set yet; each call targets its own component, so the order among
        // these calls does not matter.
        SvgUtils.loadSvg(themeIconSvg, themeIcon);
        SvgUtils.loadSvg(parseIconSvg, parseIcon);
        SvgUtils.loadSvg(clearIconSvg, clearIcon);
        SvgUtils.loadSvg(contactIconSvg, contactIcon);
        SvgUtils.loadSvg(shareIconSvg, shareIcon);
        SvgUtils.loadSvg(privacyIconSvg, privacyIcon);
        SvgUtils.loadSvg(agreementIconSvg, agreementIcon);
        SvgUtils.loadSvg(logoSvg, logoView);
    }

    /**
     * Starts ThemePickerActivity from the page's activity through ActivityHelper. No extras are
     * passed, so the target screen gets no data from this page.
     */
    private void openThemeActivity() {
        ActivityHelper.newActivity(
                getActivity(),
                ThemePickerActivity.class);
    }

    /**
     * Starts ParseRecordActivity in the same way as the theme row, again with no data passed.
     */
    private void openParseRecordActivity() {
        ActivityHelper.newActivity(
                getActivity(),
                ParseRecordActivity.class);
    }

    /**
     * Builds a message dialog with CacheDeletePanel as its content, tints the panel's two buttons
     * with the stored color and wires them. Confirm closes this dialog, opens a wait dialog and
     * chooses one of three outcomes from the state of the downloads path: missing, present but not
     * a directory, or a directory whose entries are deleted. Cancel only closes the dialog.
     */
    private void showClearCacheDialog() {
        // The dialog and panel are final so the anonymous callbacks below can capture them.
        final MessageDialogWrapper dialog = new MessageDialogWrapper();
        final CacheDeletePanel panel = new CacheDeletePanel(context);
        dialog.setCustomContent(panel);
        dialog.show();
        // setCancelable(false) is applied after show(), the same order used for the wait dialog
        // further down.
        dialog.setCancelable(false);
        // The confirm button's background is parsed from the stored color each time the dialog
        // opens, with a radius of 25.0 on all four corners.
        ViewStyle.applyCornerRadius(
                panel.confirmButton, 
                ColorUtils2.parseColor(
                        ResourceUtils.getString("颜色数据", "")
                ), 
                25.0, 
                25.0, 
                25.0, 
                25.0
        );
        // The cancel text takes the same stored color as the confirm button's background, so both
        // controls follow one setting.
        panel.cancelButtonText.setTextColor(
                ColorUtils2.parseColor(
                        ResourceUtils.getString("颜色数据", "")
                )
        );
        panel.confirmButton.setClickEnabled(true);
        panel.confirmButton.setClickCallback(new ViewComponent.ClickCallback() {
                    @Override
                    public void dispatch() {
                        // The confirm dialog is closed before the wait dialog is shown, so the two
                        // are never open together.
                        dialog.dismiss();
                        // Declared final because the background threads below change its type and
                        // message and then dismiss it.
                        final WaitDialogWrapper waitDialog = new WaitDialogWrapper();
                        waitDialog.setMessage("清理下载缓存中……");
                        waitDialog.show();
                        waitDialog.setCancelable(false);
                        // The downloads path is built by appending "/闪清水印/下载" to
                        // ToastUtils.getStorageDir. The same expression appears three times in
                        // this handler and again in shareApp, so renaming the folder means
                        // changing every copy. This first check handles a path that does not exist
                        // and reports an error.
                        if (!FileUtils.exists(
                                    ToastUtils.getStorageDir(
                                            getContext()
                                    ) + "/闪清水印/下载")
                        ) {
                            // The sleeps run on a new thread so the caller is not blocked. The
                            // timeline is 1800 ms showing the progress message, a switch to the
                            // error type and message, another 1800 ms, then dismissAfter(0L),
                            // about 3.6 s in total. An interrupted sleep is printed and the
                            // sequence continues.
                            new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(1800);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        waitDialog.setType(WaitDialogTypes.TYPE_ERROR);
                                        waitDialog.setMessage("清理缓存失败");
                                        try {
                                            Thread.sleep(1800);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        waitDialog.dismissAfter(0L);
                                    }
                                }).start();
                        } else if (!FileUtils.isDirectory(
                                    ToastUtils.getStorageDir(
                                            getContext()
                                    ) + "/闪清水印/下载")
                        ) {
                            // Reached when the path exists but is not a directory. It runs the
                            // same error timeline as the missing-path case, so the user cannot
                            // tell the two cases apart.
                            new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(1800);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        waitDialog.setType(WaitDialogTypes.TYPE_ERROR);
                                        waitDialog.setMessage("清理缓存失败");
                                        try {
                                            Thread.sleep(1800);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        waitDialog.dismissAfter(0L);
                                    }
                                }).start();
                        } else {
                            // Success branch: the files in the downloads folder are deleted, then the
                            // same timing as the two error branches runs with the success type and
                            // message.
                            for (File file : new File(ToastUtils.getStorageDir(getContext()) + "/闪清水印/下载").listFiles()) {
                                // Each entry from listFiles is deleted directly on the thread that
                                // ran the click. The boolean result of delete() is not read, so
                                // the success messages below appear whatever each call returned.
                                file.delete();
                            }
                            // Only the timed messages run in the background here. The deletion
                            // above has already finished when this thread starts, and it then
                            // follows the same 1800 ms + 1800 ms timeline with TYPE_SUCCESS.
                            new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(1800);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        waitDialog.setType(WaitDialogTypes.TYPE_SUCCESS);
                                        waitDialog.setMessage("清理缓存完成");
                                        try {
                                            Thread.sleep(1800);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        waitDialog.dismissAfter(0L);
                                    }
                                }).start();
                        }
                    }
                });
        // Cancel only dismisses the confirm dialog; no wait dialog appears and no files are
        // touched.
        panel.cancelButtonText.setClickEnabled(true);
        panel.cancelButtonText.setClickCallback(new ViewComponent.ClickCallback() {
                    @Override
                    public void dispatch() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Passes the page's activity and a fixed literal identifier to SocialUtils.openQqContact;
     * nothing on this page supplies or changes that identifier.
     */
    private void contactAuthor() {
        SocialUtils.openQqContact(
            getActivity(),
                "123456789"
            );
    }

    /**
     * Shares a single fixed file name inside the same downloads folder that the delete row
     * empties, building the path with the same storage-directory expression.
     */
    private void shareApp() {
        SocialUtils.shareFile(
                getContext(),
                ToastUtils.getStorageDir(
                        getContext()
                ) + "/闪清水印/下载/1772820654984.png"
        );
    }
    
    /**
     * Starts PrivacyPolicyPage through ActivityHelper in the same way as the other navigation
     * rows.
     */
    private void openPrivacyActivity() {
        ActivityHelper.newActivity(
                        getActivity(),
                        PrivacyPolicyPage.class);
    }

    /**
     * Starts UserAgreementPage through ActivityHelper in the same way as the other navigation
     * rows.
     */
    private void openAgreementActivity() {
        ActivityHelper.newActivity(
                        getActivity(),
                        UserAgreementPage.class);
    }
}
