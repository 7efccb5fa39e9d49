/*
 * Drives a one-screen short-video parser for Kuaishou and Douyin links. onInit builds a fixed tree
 * of components, and setupContent wires the clicks, colors and folders, then starts an update
 * check. A tap on the parse button pulls the first http(s) link out of the input, picks a platform
 * with a substring test, and fetches that page asynchronously while a non-cancelable wait dialog
 * stays up. Each parser reads JSON embedded in a page script. It then opens either a bottom sheet
 * with a player and copy/save buttons or an image picker, and puts a record at the top of a text
 * history file. Downloads share one HttpClient field whose callbacks each download call registers
 * anew, and the counters for image batches are instance fields that those callbacks read and
 * update.
 */
package rallabex.shuiyin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.data.FileUtils;
import app.util.data.ListUtils;

import app.util.text.IntStrings;
import app.util.text.LongStrings;
import app.util.text.ObjectStrings;
import app.util.text.StringUtils;

import app.ui.component.ActivityHelper;
import app.ui.component.ApkInstaller;
import app.ui.component.BaseActivity;
import app.ui.component.ButtonComponent;
import app.ui.component.ClipboardHelper;
import app.ui.component.ColorUtils2;
import app.ui.component.ColumnBox;
import app.ui.component.ComponentHost;
import app.ui.component.DateUtils;
import app.ui.component.DensityUtils;
import app.ui.component.EditTextComponent;
import app.ui.component.FrameBox;
import app.ui.component.HtmlUtils;
import app.ui.component.HttpClient;
import app.ui.component.ImageComponent;
import app.ui.component.JsonArrayUtils;
import app.ui.component.JsonUtils;
import app.ui.component.ResourceUtils;
import app.ui.component.RootContainer;
import app.ui.component.ScrollBox;
import app.ui.component.TextLabel;
import app.ui.component.ToastUtils;
import app.ui.component.ViewComponent;
import app.ui.component.ViewStyle;

import app.ui.list.ImageLoader;
import app.ui.list.ListAdapter;
import app.ui.list.ListLayout;
import app.ui.list.SpacingDecoration;

/**
 * 视频下载 / 解析主界面。
 * <p>
 * 负责：
 * - 搭建输入区、支持平台与功能工具区等基础 UI 结构；
 * - 监听链接输入、解析点击等操作，驱动快手 / 抖音等平台的解析流程；
 * - 展示视频 / 图集解析结果卡片与下载选择弹窗；
 * - 维护历史记录、版本检查以及基础的文件 / 路径处理。
 */
public class VideoParseActivity extends BaseActivity {

	// 根容器与主干布局
	public RootContainer __pageContainer1__;
	public FrameBox __mainFrame__;
	/**
	 * Spacer at the top of the main frame. Its width is set in onInit, and setupContent sets its
	 * height to the status bar height, so the header starts below the transparent status bar.
	 */
	public FrameBox __chromeOverlay__;
	/**
	 * Fixed 50dp header column holding the toolbar row with the menu icon and the row with the
	 * centered title.
	 */
	public ColumnBox __chromeLayout__;
	public FrameBox __toolbarRow__;
	// menu icon
	public ImageComponent __leadingIcon__;
	public FrameBox __headerRowHost__;
	// title text
	public TextLabel __titleText__;
	public ScrollBox __sourceScroller__;
	public FrameBox __cardHost__;
	public FrameBox __cardFrame__;
	public FrameBox __contentRoot__;
	public FrameBox __brandRow__;
	// logo
	public ImageComponent __logoIcon__;
	public FrameBox __heroTextColumn__;
	public TextLabel __heroTitleText__;
	public TextLabel __heroSubtitleText__;
	public FrameBox __urlToolbarFrame__;
	// url input
	public EditTextComponent __urlTextField__;
	public FrameBox __buttonRow__;
	public ButtonComponent __clearButton__;
	public ButtonComponent __parseButton__;
	/**
	 * Despite its name, this holds only the static ribbon, the platform icon row and two rows of
	 * feature icons. Parse results never go here; they open in bottom dialogs.
	 */
	public ColumnBox __resultContainer__;
	public FrameBox __resultCardFrame__;
	public FrameBox __brandRibbon__;
	// 最可靠的app
	public TextLabel __brandRibbonText__;
	public FrameBox __platformRow__;
	public FrameBox __platformAccentBar__;
	// 支持平台
	public TextLabel __platformTitleText__;
	public FrameBox __platformIconRow__;
	public FrameBox __platformCell1__;
	public ImageComponent __platformIcon1__;
	public FrameBox __platformCell2__;
	public ImageComponent __platformIcon2__;
	public FrameBox __platformCell3__;
	public ImageComponent __platformIcon3__;
	public FrameBox __platformCell4__;
	public ImageComponent __platformIcon4__;
	public FrameBox __func2Content__;
	public FrameBox func2_cell1;
	public ImageComponent func2_icon1;
	public FrameBox func2_cell2;
	public ImageComponent func2_icon2;
	public FrameBox func2_cell3;
	public ImageComponent func2_icon3;
	public FrameBox func2_cell4;
	public ImageComponent func2_icon4;
	/**
	 * Second row of four feature cells, placed under __func2Content__ inside __resultCardFrame__
	 * and built the same way.
	 */
	public FrameBox func2_line2;
	public FrameBox func2_cell5;
	public ImageComponent func2_icon5;
	public FrameBox func2_cell6;
	public ImageComponent func2_icon6;
	public FrameBox func2_cell7;
	public ImageComponent func2_icon7;
	public FrameBox func2_cell8;
	public ImageComponent func2_icon8;
	/**
	 * Menu icon markup built in setupContent, with the current '颜色数据' value spliced into the fill
	 * of its last path. loadIcons rebuilds the identical markup as menu_svg.
	 */
	public String func1_svg;
	/**
	 * Settings page handed to the root container with setPage. loadIcons loads SVG markup into its
	 * icon fields, so it has to exist before loadIcons runs.
	 */
	public SettingsPage appSettingsView;
	/**
	 * One downloader shared by downloadSingle and downloadImages. Each of those calls registers
	 * new success, fail and, in downloadSingle, progress callbacks on it, so the dialog of the
	 * most recent call is the one these callbacks update.
	 */
	public HttpClient fileDownloader;
	/**
	 * Downloads finished so far in the current downloadImages batch, counting both successes and
	 * failures. It is reset to 0 before that batch's callbacks are registered.
	 */
	public int finishedCount;
	/**
	 * Number of images queued by the last downloadImages call. Both batch callbacks divide 100 by
	 * it and compare it with finishedCount to detect the end of the batch.
	 */
	public int selectedCount;
	/**
	 * Percent added per finished image, computed as 100/selectedCount in integer arithmetic. With
	 * 3 images it is 33, so the bar reads 33 and then 66, and it is forced to 100 on the last
	 * finish.
	 */
	public int progressStep;
	/**
	 * Success tally for the current batch, shown as '成功：n'.
	 */
	public int successCount;
	/**
	 * Failure tally for the current batch, shown as '失败：n'.
	 */
	public int failCount;

	/**
	 * Builds the whole component tree. Every component is created first; then each one is sized,
	 * styled and attached parent by parent, from the top of the screen to the bottom. Margins and
	 * weights are set through the parent, passing the child, and each such call comes after that
	 * child's addComponent on the same parent.
	 */
	@Override
	public void onInit() {
		// 初始化 Activity 级别的根布局与基础 UI 结构。
		setLayout(__pageContainer1__ = new RootContainer(this));
		// Every field is instantiated before any attaching starts, so the wiring below can
		// reference any component in any order.
		__mainFrame__ = new FrameBox(this);
		__chromeOverlay__ = new FrameBox(this);
		__chromeLayout__ = new ColumnBox(this);
		__toolbarRow__ = new FrameBox(this);
		__leadingIcon__ = new ImageComponent(this);
		__headerRowHost__ = new FrameBox(this);
		__titleText__ = new TextLabel(this);
		__sourceScroller__ = new ScrollBox(this);
		__cardHost__ = new FrameBox(this);
		__cardFrame__ = new FrameBox(this);
		__contentRoot__ = new FrameBox(this);
		__brandRow__ = new FrameBox(this);
		__logoIcon__ = new ImageComponent(this);
		__heroTextColumn__ = new FrameBox(this);
		__heroTitleText__ = new TextLabel(this);
		__heroSubtitleText__ = new TextLabel(this);
		__urlToolbarFrame__ = new FrameBox(this);
		__urlTextField__ = new EditTextComponent(this);
		__buttonRow__ = new FrameBox(this);
		__clearButton__ = new ButtonComponent(this);
		__parseButton__ = new ButtonComponent(this);
		__resultContainer__ = new ColumnBox(this);
		__resultCardFrame__ = new FrameBox(this);
		__brandRibbon__ = new FrameBox(this);
		__brandRibbonText__ = new TextLabel(this);
		__platformRow__ = new FrameBox(this);
		__platformAccentBar__ = new FrameBox(this);
		__platformTitleText__ = new TextLabel(this);
		__platformIconRow__ = new FrameBox(this);
		__platformCell1__ = new FrameBox(this);
		__platformIcon1__ = new ImageComponent(this);
		__platformCell2__ = new FrameBox(this);
		__platformIcon2__ = new ImageComponent(this);
		__platformCell3__ = new FrameBox(this);
		__platformIcon3__ = new ImageComponent(this);
		__platformCell4__ = new FrameBox(this);
		__platformIcon4__ = new ImageComponent(this);
		__func2Content__ = new FrameBox(this);
		func2_cell1 = new FrameBox(this);
		func2_icon1 = new ImageComponent(this);
		func2_cell2 = new FrameBox(this);
		func2_icon2 = new ImageComponent(this);
		func2_cell3 = new FrameBox(this);
		func2_icon3 = new ImageComponent(this);
		func2_cell4 = new FrameBox(this);
		func2_icon4 = new ImageComponent(this);
		func2_line2 = new FrameBox(this);
		func2_cell5 = new FrameBox(this);
		func2_icon5 = new ImageComponent(this);
		func2_cell6 = new FrameBox(this);
		func2_icon6 = new ImageComponent(this);
		func2_cell7 = new FrameBox(this);
		func2_icon7 = new ImageComponent(this);
		func2_cell8 = new FrameBox(this);
		func2_icon8 = new ImageComponent(this);
		__pageContainer1__.setWidth(-1);
		__pageContainer1__.setHeight(-1);
		// The main frame is vertical, so the status-bar spacer, the 50dp header and the scroller
		// stack top to bottom in the order they are added.
		__pageContainer1__.addComponent(__mainFrame__);
		__mainFrame__.setWidth(-1);
		__mainFrame__.setHeight(-1);
		__mainFrame__.setVertical(true);
		__mainFrame__.addComponent(__chromeOverlay__);
		// Only the width is set here. The height comes later, in setupContent, from
		// ClipboardHelper.getStatusBarHeight.
		__chromeOverlay__.setWidth(-1);
		__mainFrame__.addComponent(__chromeLayout__);
		__chromeLayout__.setWidth(-1);
		__chromeLayout__.setHeight("50dp");
		__chromeLayout__.addComponent(__toolbarRow__);
		__toolbarRow__.setWidth(-1);
		__toolbarRow__.setHeight(-1);
		__toolbarRow__.setGravity(16);
		__toolbarRow__.addComponent(__leadingIcon__);
		__leadingIcon__.setWidth("25dp");
		__leadingIcon__.setHeight("25dp");
		__toolbarRow__.setMarginLeft(__leadingIcon__, "10dp");
		__chromeLayout__.addComponent(__headerRowHost__);
		__headerRowHost__.setWidth(-1);
		__headerRowHost__.setHeight(-1);
		__headerRowHost__.setGravity(17);
		__headerRowHost__.addComponent(__titleText__);
		__titleText__.setText("短视频解析");
		__titleText__.setTextSize("17dp");
		__titleText__.setBold(true);
		__titleText__.setTextColor(0xff000000);
		__mainFrame__.addComponent(__sourceScroller__);
		__sourceScroller__.setWidth(-1);
		__sourceScroller__.setHeight(-1);
		// The card host is the scroller's only child. It stacks the input card above the static
		// panel, so the whole page scrolls as one.
		__sourceScroller__.addComponent(__cardHost__);
		__cardHost__.setWidth(-1);
		__cardHost__.setHeight(-2);
		__cardHost__.setVertical(true);
		__cardHost__.addComponent(__cardFrame__);
		__cardFrame__.setWidth(-1);
		__cardFrame__.setHeight(-2);
		__cardFrame__.setPadding("10dp");
		__cardFrame__.setVertical(true);
		__cardHost__.setMarginTop(__cardFrame__, "10dp");
		// Brand row: a 40dp box with the logo background, holding a 30dp logo, followed by a
		// vertical column with the title and subtitle.
		__cardFrame__.addComponent(__contentRoot__);
		__contentRoot__.setWidth(-1);
		__contentRoot__.setHeight(-2);
		__contentRoot__.setGravity(16);
		__contentRoot__.addComponent(__brandRow__);
		__brandRow__.setWidth("40dp");
		__brandRow__.setHeight("40dp");
		__brandRow__.setBackgroundRes(R.drawable.logoboxicon);
		__brandRow__.setGravity(17);
		__brandRow__.addComponent(__logoIcon__);
		__logoIcon__.setWidth("30dp");
		__logoIcon__.setHeight("30dp");
		__logoIcon__.setBackgroundRes(R.drawable.logoicon);
		__contentRoot__.addComponent(__heroTextColumn__);
		__heroTextColumn__.setVertical(true);
		__heroTextColumn__.setGravity(16);
		__heroTextColumn__.setWidth(-1);
		__heroTextColumn__.setHeight(-1);
		__heroTextColumn__.addComponent(__heroTitleText__);
		__heroTextColumn__.setMarginLeft(__heroTitleText__, "10dp");
		__heroTitleText__.setText("全平台短视频无水印解析");
		__heroTitleText__.setTextSize("14dp");
		__heroTitleText__.setTextColor(0xff000000);
		__heroTitleText__.setSingleLine(false);
		__heroTitleText__.setBold(true);
		__heroTextColumn__.addComponent(__heroSubtitleText__);
		__heroSubtitleText__.setText("ps：各大短视频平台无水印搬运必备");
		__heroSubtitleText__.setTextSize("10dp");
		__heroSubtitleText__.setTextColor(0x85000000);
		__heroTextColumn__.setMarginTop(__heroSubtitleText__, "3dp");
		__heroTextColumn__.setMarginLeft(__heroSubtitleText__, "10dp");
		__cardFrame__.addComponent(__urlToolbarFrame__);
		// The URL field is a fixed 120dp tall, sits 10dp below the brand row and has 5dp of
		// horizontal padding inside its input background.
		__urlToolbarFrame__.addComponent(__urlTextField__);
		__urlTextField__.setWidth(-1);
		__urlTextField__.setHeight("120dp");
		__urlTextField__.setHintText("请输入短视频链接");
		__urlTextField__.setHintColor(0x85000000);
		__urlTextField__.setBackgroundRes(R.drawable.urlinputview);
		__urlTextField__.setTextSize("13dp");
		__urlTextField__.setGravity(48);
		__urlToolbarFrame__.setMarginTop(__urlTextField__, "10dp");
		__urlTextField__.setPaddingLeft("5dp");
		__urlTextField__.setPaddingRight("5dp");
		__cardFrame__.addComponent(__buttonRow__);
		__cardFrame__.setMarginTop(__buttonRow__, "10dp");
		// The two buttons sit side by side in __buttonRow__, 20dp apart. Their click handlers are
		// attached in setupContent, not here.
		__buttonRow__.addComponent(__clearButton__);
		__clearButton__.setText("清除链接");
		__clearButton__.setWidth("120dp");
		__clearButton__.setHeight("40dp");
		__buttonRow__.addComponent(__parseButton__);
		__parseButton__.setText("解析视频");
		__parseButton__.setWidth(-1);
		__parseButton__.setHeight("40dp");
		__buttonRow__.setMarginLeft(__parseButton__, "20dp");
		__parseButton__.setTextColor(0xffffffff);
		// Static panel: a ribbon with the brand text, a platform heading with an accent bar, one
		// row of platform icons and two rows of feature icons.
		__cardHost__.addComponent(__resultContainer__);
		__resultContainer__.setWidth(-1);
		__resultContainer__.setHeight(-2);
		__cardHost__.setMarginBottom(__resultContainer__, "10dp");
		__resultContainer__.addComponent(__resultCardFrame__);
		__resultCardFrame__.setWidth(-1);
		__resultCardFrame__.setHeight(-2);
		__resultCardFrame__.setVertical(true);
		__resultCardFrame__.addComponent(__brandRibbon__);
		__brandRibbon__.setWidth(-1);
		__brandRibbon__.setBackgroundRes(R.drawable.brandribbon);
		__brandRibbon__.setGravity(8388613);
		__brandRibbon__.setHeight("80dp");
		__brandRibbon__.addComponent(__brandRibbonText__);
		__brandRibbonText__.setText("最可靠的APP");
		__brandRibbon__.setMarginRight(__brandRibbonText__, "25dp");
		__brandRibbon__.setMarginTop(__brandRibbonText__, "7dp");
		__brandRibbonText__.setTextColor(0xffffffff);
		__resultCardFrame__.addComponent(__platformRow__);
		__platformRow__.setGravity(16);
		// Narrow 3dp by 15dp accent bar beside the section title. setupContent and loadIcons later
		// paint it with the '颜色数据' color and corner radius 100.
		__platformRow__.addComponent(__platformAccentBar__);
		__platformAccentBar__.setWidth("3dp");
		__platformAccentBar__.setHeight("15dp");
		__platformRow__.addComponent(__platformTitleText__);
		__platformTitleText__.setText("支持平台");
		__platformTitleText__.setTextColor(0xff000000);
		__platformTitleText__.setBold(true);
		__platformTitleText__.setTextSize("14dp");
		__platformRow__.setMarginLeft(__platformTitleText__, "5dp");
		__resultCardFrame__.addComponent(__platformIconRow__);
		__platformIconRow__.setWidth(-1);
		__platformIconRow__.setHeight("50dp");
		__resultCardFrame__.setMarginTop(__platformIconRow__, "10dp");
		// Each of the four platform cells gets weight 1.0 in the same row, so they split the row
		// width equally, a quarter each. Each cell centers a 40dp icon inside a 50dp cell.
		__platformIconRow__.addComponent(__platformCell1__);
		__platformCell1__.setHeight("50dp");
		__platformIconRow__.setWeight(__platformCell1__, 1.0);
		__platformCell1__.setGravity(17);
		__platformCell1__.addComponent(__platformIcon1__);
		__platformIcon1__.setImageRes(R.drawable.platformicon1);
		__platformIcon1__.setWidth("40dp");
		__platformIcon1__.setHeight("40dp");
		__platformIconRow__.addComponent(__platformCell2__);
		__platformCell2__.setHeight("50dp");
		__platformIconRow__.setWeight(__platformCell2__, 1.0);
		__platformCell2__.setGravity(17);
		__platformCell2__.addComponent(__platformIcon2__);
		__platformIcon2__.setWidth("40dp");
		__platformIcon2__.setHeight("40dp");
		__platformIcon2__.setImageRes(R.drawable.platformicon2);
		__platformIconRow__.addComponent(__platformCell3__);
		__platformIconRow__.setWeight(__platformCell3__, 1.0);
		__platformCell3__.setHeight("50dp");
		__platformCell3__.setGravity(17);
		__platformCell3__.addComponent(__platformIcon3__);
		__platformIcon3__.setWidth("40dp");
		__platformIcon3__.setHeight("40dp");
		__platformIcon3__.setImageRes(R.drawable.platformicon3);
		__platformIconRow__.addComponent(__platformCell4__);
		__platformCell4__.setHeight("50dp");
		__platformIconRow__.setWeight(__platformCell4__, 1.0);
		__platformCell4__.setGravity(17);
		__platformCell4__.addComponent(__platformIcon4__);
		__platformIcon4__.setWidth("40dp");
		__platformIcon4__.setHeight("40dp");
		__platformIcon4__.setImageRes(R.drawable.platformicon4);
		// First row of four feature cells, weighted equally like the platform row. Its icons show
		// the drawables platformicon5 to platformicon8.
		__resultCardFrame__.addComponent(__func2Content__);
		__func2Content__.setWidth(-1);
		__func2Content__.setHeight("50dp");
		__func2Content__.setGravity(16);
		__resultCardFrame__.setMarginTop(__func2Content__, "10dp");
		__func2Content__.addComponent(func2_cell1);
		func2_cell1.setHeight("40dp");
		func2_cell1.setGravity(17);
		__func2Content__.setWeight(func2_cell1, 1.0);
		func2_cell1.addComponent(func2_icon1);
		func2_icon1.setWidth("40dp");
		func2_icon1.setHeight("40dp");
		func2_icon1.setImageRes(R.drawable.platformicon5);
		__func2Content__.addComponent(func2_cell2);
		func2_cell2.setHeight("40dp");
		func2_cell2.setGravity(17);
		__func2Content__.setWeight(func2_cell2, 1.0);
		func2_cell2.addComponent(func2_icon2);
		func2_icon2.setWidth("40dp");
		func2_icon2.setHeight("40dp");
		func2_icon2.setImageRes(R.drawable.platformicon6);
		__func2Content__.addComponent(func2_cell3);
		func2_cell3.setHeight("40dp");
		func2_cell3.setGravity(17);
		__func2Content__.setWeight(func2_cell3, 1.0);
		func2_cell3.addComponent(func2_icon3);
		func2_icon3.setWidth("40dp");
		func2_icon3.setHeight("40dp");
		func2_icon3.setImageRes(R.drawable.platformicon7);
		__func2Content__.addComponent(func2_cell4);
		func2_cell4.setHeight("40dp");
		func2_cell4.setGravity(17);
		__func2Content__.setWeight(func2_cell4, 1.0);
		func2_cell4.addComponent(func2_icon4);
		func2_icon4.setWidth("40dp");
		func2_icon4.setHeight("40dp");
		func2_icon4.setImageRes(R.drawable.platformicon8);
		// The second row follows the same pattern. Of its four icons, only the first is given an
		// image in this method.
		__resultCardFrame__.addComponent(func2_line2);
		func2_line2.setWidth(-1);
		func2_line2.setHeight("50dp");
		func2_line2.setGravity(16);
		__resultCardFrame__.setMarginTop(func2_line2, "10dp");
		func2_line2.addComponent(func2_cell5);
		func2_cell5.setHeight("40dp");
		func2_cell5.setGravity(17);
		func2_line2.setWeight(func2_cell5, 1.0);
		func2_cell5.addComponent(func2_icon5);
		func2_icon5.setWidth("40dp");
		func2_icon5.setHeight("40dp");
		func2_icon5.setImageRes(R.drawable.platformicon9);
		func2_line2.addComponent(func2_cell6);
		func2_cell6.setWidth("40dp");
		func2_cell6.setGravity(17);
		func2_line2.setWeight(func2_cell6, 1.0);
		func2_cell6.addComponent(func2_icon6);
		func2_icon6.setWidth("40dp");
		func2_icon6.setHeight("40dp");
		func2_line2.addComponent(func2_cell7);
		func2_cell7.setHeight("40dp");
		func2_cell7.setGravity(17);
		func2_line2.setWeight(func2_cell7, 1.0);
		func2_cell7.addComponent(func2_icon7);
		func2_icon7.setWidth("40dp");
		func2_icon7.setHeight("40dp");
		func2_line2.addComponent(func2_cell8);
		func2_cell8.setHeight("40dp");
		func2_cell8.setGravity(17);
		func2_line2.setWeight(func2_cell8, 1.0);
		func2_cell8.addComponent(func2_icon8);
		func2_icon8.setWidth("40dp");
		func2_icon8.setHeight("40dp");
	}

	/**
	 * Runs startup in a fixed order. The menu markup, the settings page, the downloader and the
	 * zeroed counters come first. Then clicks are wired and the system bars styled.
	 * ensureAppFolders runs before any click can start a parse or download, and checkUpdate is the
	 * last step, after the settings page is attached.
	 */
	@Override
	public void setupContent() {
		// 初始化业务逻辑与视图控件，为输入、结果区和下载区增加交互逻辑，
		// 加载网络 / 本地资源，并确保解析流程所需的目录和文件存在。
		func1_svg = "<svg t=\"1765468328791\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"8659\" width=\"256\" height=\"256\"><path d=\"M893.40928 235.29472H135.71072a33.16736 33.16736 0 1 1 0-66.33472h757.69856a33.16736 33.16736 0 1 1 0 66.33472z m0 619.74528H135.71072a33.16736 33.16736 0 1 1 0-66.33472h757.69856a33.16736 33.16736 0 1 1 0 66.33472z\" fill=\"#4A4A4A\" p-id=\"8660\"></path><path d=\"M893.40928 544.60928H135.71072a33.41312 33.41312 0 0 1 0-66.83136h757.69856a33.41312 33.41312 0 0 1 0 66.83136z\" fill=\""
				+ResourceUtils.getString("颜色数据", "")+"\" p-id=\"8661\"></path></svg>";

		// Created here, before setPage attaches it and before loadIcons fills its icon fields.
		appSettingsView = new SettingsPage(this);
		fileDownloader = new HttpClient();
		// All counters start at 0. downloadImages resets selectedCount, finishedCount,
		// successCount and failCount again for each batch, while the batch callbacks recompute
		// progressStep.
		finishedCount = 0;
		selectedCount = 0;
		progressStep = 0;
		successCount = 0;
		failCount = 0;

		// Each clickable component is first enabled with setClickEnabled(true) and then given a
		// callback. Each callback only delegates to one of the private methods below.
		__leadingIcon__.setClickEnabled(true);
		__leadingIcon__.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				onLeadingIconClick();
			};
		});
		
		__clearButton__.setClickEnabled(true);
		__clearButton__.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				clearUrl();
			};
		});
		
		__parseButton__.setClickEnabled(true);
		__parseButton__.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				parseUrl();
			};
		});
		
		// The status and navigation bars are made transparent, and setLightStatusBar receives
		// false. The spacer sized on the next line keeps the header clear of the status bar area.
		ActivityHelper.setTransparentStatusBar(this, true);
		ActivityHelper.setLightStatusBar(this, false);
		ActivityHelper.setTransparentNavigationBar(this, true);

		__chromeOverlay__.setHeight(ClipboardHelper.getStatusBarHeight(this));

		// 确保解析所需的本地目录和记录文件存在
		ensureAppFolders();

		// 加载左上角图标并设置按钮圆角
		SvgUtils.loadSvg(func1_svg,__leadingIcon__);
		// The clear button uses a fixed translucent black fill. The parse button and accent bar
		// are colored from the '颜色数据' setting, parsed with ColorUtils2.parseColor at each call.
		ViewStyle.applyCornerRadius(__clearButton__, 0x20000000, 25, 25, 25, 25);
		ViewStyle.applyCornerRadius(__parseButton__, ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")), 25, 25, 25, 25);
		ViewStyle.applyCornerRadius(__platformAccentBar__, ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")), 100, 100, 100, 100);

		// 绑定设置页视图并启动更新检查
		__pageContainer1__.setPage(appSettingsView);
		// The version request is asynchronous, so setupContent returns before any update notice
		// can appear.
		checkUpdate();
	}

	/**
	 * 左上角图标点击：交由根容器处理。
	 */
	private void onLeadingIconClick() {
		// The menu icon's only action. The root container already holds appSettingsView through
		// setPage.
		__pageContainer1__.refresh();
	}

	/**
	 * 清除按钮：清空用户输入的链接。
	 */
	private void clearUrl() {
		__urlTextField__.setText("");
	}
	
	/**
	 * 根据输入的链接自动识别平台并分发到对应的解析逻辑。
	 */
	private void parseUrl() {
		// An empty field stops here with a toast and no dialog. Every other input gets a wait
		// dialog, whichever branch it takes below.
		if (StringUtils.isEmpty(__urlTextField__.getText())) {
			ToastUtils.showToast(VideoParseActivity.this, "请输入短视频链接", false);
		} else {
			// Platform test by substring. The text between 'ku' and 'ou' must be 'aish', so input
			// containing 'kuaishou' matches. The Douyin test below works the same way: the text
			// between 'do' and 'in' must be 'uy', which matches 'douyin'. Input that passes
			// neither test goes to the unsupported branch.
			if (StringUtils.equals(StringUtils.substringBetween(__urlTextField__.getText(), "ku", "ou", false), "aish")) {
				final WaitDialogWrapper dialog = new WaitDialogWrapper();
				// 显示等待对话框，提示当前正在后台解析
				dialog.setMessage("正在加载");
				
				dialog.show();

				// Made non-cancelable right after it is shown, so only the parser's success or
				// error path closes it.
				dialog.setCancelable(false);
				parseKuaishou(StringUtils.replaceRegex(__urlTextField__.getText(), "^.*?(https?://[^\\s]+).*$", "$1", false), dialog);
				
			} else if (StringUtils.equals(StringUtils.substringBetween(__urlTextField__.getText(), "do", "in", false), "uy")) {
				final WaitDialogWrapper dialog = new WaitDialogWrapper();
				dialog.setMessage("正在加载");
				
				dialog.show();

				dialog.setCancelable(false);
				// Same link extraction as the Kuaishou branch. The same dialog object is handed on
				// for parseDouyin to dismiss.
				parseDouyin(StringUtils.replaceRegex(__urlTextField__.getText(), "^.*?(https?://[^\\s]+).*$", "$1", false), dialog);
				
			} else {
				// Unsupported link: a warning-type dialog shows '不支持此链接', and no request is made.
				final WaitDialogWrapper dialog = new WaitDialogWrapper();
				dialog.setType(WaitDialogTypes.TYPE_WARNING);
				dialog.setMessage("不支持此链接");
				
				dialog.show();

				dialog.setCancelable(false);
				// The 1.8 second wait runs on its own thread, so the click handler returns at
				// once; the thread then dismisses the dialog with no further delay.
				new Thread(new Runnable(){
					@Override
					public void run() {
						try {
							Thread.sleep(1800);
						} catch (Exception e) {
							e.printStackTrace();
						};
						dialog.dismissAfter(0l);
					};
				}).start();
					
			};
			
		};
	}

	/**
	 * Rebuilds every icon from templates whose accent path fill is the current '颜色数据' value. It
	 * loads them into seven icon fields of the settings page and into the menu icon, then repaints
	 * the parse button and the accent bar. Because the setting is reread on each call, calling it
	 * again after the color changes recolors all of these.
	 */
	@Override
	public void loadIcons() {
		// 加载设置页各项图标与左上角图标，并刷新按钮圆角颜色。

		String func2_svg = "<svg t=\"1772736223008\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"14733\" width=\"200\" height=\"200\"><path d=\"M689.6128 930.8672H339.5072c-63.8976 0-115.8656-51.968-115.8656-115.8656V443.392c-32.2048 18.9952-74.3936 14.6432-101.9904-12.9536L60.7744 369.5616c-32.7168-32.7168-32.7168-85.9648 0-118.6816l148.2752-148.2752a30.65344 30.65344 0 0 1 21.7088-9.0112h81.408c10.2912 0 19.9168 5.1712 25.6 13.7728 39.424 59.5968 105.5232 95.1296 176.7936 95.1296 71.2704 0 137.3696-35.584 176.7936-95.1296a30.6944 30.6944 0 0 1 25.6-13.7728h84.9408c8.1408 0 15.9744 3.2256 21.7088 9.0112L971.8784 250.88c32.7168 32.7168 32.7168 85.9648 0 118.6816l-60.8768 60.8768c-15.872 15.872-36.9152 24.576-59.3408 24.576-16.6912 0-32.6144-4.8128-46.1824-13.824v373.8112c0 63.8976-51.968 115.8656-115.8656 115.8656zM252.928 343.7056c5.9904 0 12.032 1.7408 17.3056 5.3248l1.4848 1.024a30.70976 30.70976 0 0 1 13.4144 25.3952v439.552c0 30.0032 24.4224 54.4256 54.4256 54.4256h350.1056c30.0032 0 54.4256-24.4224 54.4256-54.4256V369.408c0-12.4416 7.4752-23.6032 18.944-28.3648 11.4688-4.7616 24.6784-2.1504 33.4848 6.656l39.2704 39.2704c4.2496 4.2496 9.8816 6.6048 15.9232 6.6048 5.9904 0 11.6736-2.3552 15.9232-6.6048l60.8768-60.8768a22.528 22.528 0 0 0 0-31.7952l-139.264-139.264h-56.32c-51.5584 68.5056-131.9936 108.9024-218.2656 108.9024s-166.7072-40.3968-218.2656-108.9024H243.5072l-139.3152 139.264a22.528 22.528 0 0 0 0 31.7952l60.8768 60.8768a22.58944 22.58944 0 0 0 31.8464 0l34.2528-34.2528a30.7456 30.7456 0 0 1 21.76-9.0112z\" fill=\"#2c2c2c\" p-id=\"14734\" data-spm-anchor-id=\"a313x.collections_detail.0.i19.144b3a81vA2GUx\" class=\"selected\"></path><path d=\"M376.4224 790.8864c-16.9472 0-30.72-13.7728-30.72-30.72v-247.9616c0-16.9472 13.7728-30.72 30.72-30.72s30.72 13.7728 30.72 30.72v247.9616c0 16.9984-13.7216 30.72-30.72 30.72z\" fill=\""
				+ResourceUtils.getString("颜色数据", "")+"\" p-id=\"14735\"></path></svg>";
		
		String func3_svg = "<svg t=\"1772736356801\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"14959\" width=\"200\" height=\"200\"><path d=\"M760.832 948.9408H273.408c-73.4208 0-133.12-59.6992-133.12-133.12V201.0112c0-73.4208 59.6992-133.12 133.12-133.12h487.3728c73.4208 0 133.12 59.6992 133.12 133.12v614.8096c0.0512 73.4208-59.6992 133.12-133.0688 133.12zM273.408 129.3312c-39.5264 0-71.68 32.1536-71.68 71.68v614.8096c0 39.5264 32.1536 71.68 71.68 71.68h487.3728c39.5264 0 71.68-32.1536 71.68-71.68V201.0112c0-39.5264-32.1536-71.68-71.68-71.68H273.408z\" fill=\"#2c2c2c\" p-id=\"14960\" data-spm-anchor-id=\"a313x.collections_detail.0.i24.144b3a81vA2GUx\" class=\"selected\"></path><path d=\"M531.4048 392.0896h-196.096c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h196.096c16.9472 0 30.72 13.7728 30.72 30.72s-13.7728 30.72-30.72 30.72zM698.0608 560.6912H335.3088c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h362.752c16.9472 0 30.72 13.7728 30.72 30.72s-13.7728 30.72-30.72 30.72zM698.0608 724.224H335.3088c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h362.752c16.9472 0 30.72 13.7728 30.72 30.72s-13.7728 30.72-30.72 30.72z\" fill=\""
				+ResourceUtils.getString("颜色数据", "")+"\" p-id=\"14961\"></path></svg>";
		
		String func4_svg = "<svg t=\"1772737621687\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"41833\" data-spm-anchor-id=\"a313x.collections_detail.0.i44.368a3a81XKM0bz\" width=\"200\" height=\"200\"><path d=\"M407.2448 721.1008a30.72 30.72 0 0 1-30.72-30.72V484.8128a30.72 30.72 0 0 1 61.44 0v205.568a30.72 30.72 0 0 1-30.72 30.72zM607.1296 721.1008a30.72 30.72 0 0 1-30.72-30.72V484.8128a30.72 30.72 0 0 1 61.44 0v205.568a30.72 30.72 0 0 1-30.72 30.72z\" fill=\""
				+ResourceUtils.getString("颜色数据", "")
				+"\" p-id=\"41834\"></path><path d=\"M915.456 261.376h-187.0848a218.5216 218.5216 0 0 0-432.7424 0H108.544a30.72 30.72 0 0 0 0 61.44H174.08v457.472a160.2048 160.2048 0 0 0 160 160h355.6352A160.2048 160.2048 0 0 0 849.92 780.288V322.816h65.536a30.72 30.72 0 0 0 0-61.44zM512 134.9632a157.44 157.44 0 0 1 154.1632 126.4128H357.8368A157.44 157.44 0 0 1 512 134.9632z m276.48 645.12a98.6624 98.6624 0 0 1-98.56 98.56H334.1824A98.6624 98.6624 0 0 1 235.52 780.288V322.816h552.96z\" fill=\"#2c2c2c\" p-id=\"41835\" data-spm-anchor-id=\"a313x.collections_detail.0.i45.368a3a81XKM0bz\" class=\"selected\"></path></svg>";
		
		String func5_svg = "<svg t=\"1772856810940\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"7723\" data-spm-anchor-id=\"a313x.collections_detail.0.i10.144b3a81ysAMcn\" width=\"200\" height=\"200\"><path d=\"M656.7936 466.688c52.992-42.0352 87.1424-106.9056 87.1424-179.6608 0-126.4128-102.8608-229.2736-229.2736-229.2736S285.3888 160.5632 285.3888 286.976c0 72.7552 34.0992 137.6256 87.1424 179.6608-165.12 42.1888-287.6416 192.2048-287.6416 370.3296v21.4528c0 55.0912 44.8512 99.9424 99.9424 99.9424h659.6096c55.0912 0 99.9424-44.8512 99.9424-99.9424v-21.4528c0.0512-178.0736-122.4192-328.0896-287.5904-370.2784z m-309.9648-179.712c0-92.5184 75.264-167.8336 167.8336-167.8336s167.8336 75.264 167.8336 167.8336-75.264 167.8336-167.8336 167.8336-167.8336-75.264-167.8336-167.8336z m536.1664 571.4944c0 21.248-17.2544 38.5024-38.5024 38.5024H184.832c-21.248 0-38.5024-17.2544-38.5024-38.5024v-21.4528c0-176.8448 143.872-320.768 320.768-320.768h95.0784c176.8448 0 320.768 143.872 320.768 320.768v21.4528z\" fill=\"#2c2c2c\" p-id=\"7724\"></path><path d=\"M695.7568 823.4496H333.568c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h362.1888c16.9472 0 30.72 13.7728 30.72 30.72s-13.7728 30.72-30.72 30.72z\" fill=\""
				+ResourceUtils.getString("颜色数据", "")
				+"\" p-id=\"7725\" data-spm-anchor-id=\"a313x.collections_detail.0.i11.144b3a81ysAMcn\" class=\"selected\"></path></svg>";
		
		String func6_svg = "<svg t=\"1772737131657\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"15801\" width=\"200\" height=\"200\"><path d=\"M473.2416 951.552a46.81728 46.81728 0 0 1-43.4688-29.4912l-73.728-185.2928a30.68928 30.68928 0 0 1 17.152-39.8848c15.7696-6.2976 33.6384 1.4336 39.8848 17.152L477.184 875.008l65.6896-87.7568a30.7712 30.7712 0 0 1 43.008-6.1952 30.7712 30.7712 0 0 1 6.1952 43.008l-81.3568 108.6976a46.75072 46.75072 0 0 1-37.4784 18.7904z\" fill=\""
				+ResourceUtils.getString("颜色数据", "")
				+"\" p-id=\"15802\"></path><path d=\"M920.576 87.9104c-20.5824-14.2336-46.8992-15.4112-68.6592-3.072L114.432 502.9376a71.424 71.424 0 0 0-36.3008 65.6384 71.424 71.424 0 0 0 42.0352 62.1056l616.1408 279.6032c9.5232 4.3008 19.6096 6.4512 29.696 6.4512 11.6736 0 23.296-2.9184 33.9968-8.6528 19.9168-10.7008 33.3312-29.696 36.864-52.0192l110.7968-705.024c3.84-24.6784-6.5024-48.896-27.0848-63.1296zM139.4688 565.8112c-0.1024-2.3552 0.4096-6.7072 5.2224-9.4208l673.9456-382.0544-446.464 503.296-226.6112-102.8096c-5.0176-2.3552-5.9904-6.656-6.0928-9.0112z m636.672 280.7296c-0.7168 4.4032-3.6352 6.6048-5.3248 7.4752-1.6896 0.8704-5.12 2.1504-9.1648 0.3072l-330.9568-150.1696 446.976-503.808-101.5296 646.1952z\" fill=\"#2c2c2c\" p-id=\"15803\" data-spm-anchor-id=\"a313x.collections_detail.0.i38.144b3a81vA2GUx\" class=\"selected\"></path></svg>";
		
		String func7_svg = "<svg t=\"1772852918598\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"7053\" data-spm-anchor-id=\"a313x.collections_detail.0.i0.144b3a81ysAMcn\" width=\"200\" height=\"200\"><path d=\"M512.256 888.7808c-129.5872 0-241.7152-45.312-333.312-134.6048-74.3424-72.4992-115.6608-156.4672-133.6832-200.0896-11.4176-27.648-10.9056-59.0848 1.4336-86.272 18.9952-41.7792 53.1968-104.0896 108.3904-163.6352 11.52-12.4416 30.976-13.1584 43.4176-1.6384a30.68928 30.68928 0 0 1 1.6384 43.4176c-52.224 56.32-83.5072 116.4288-97.4848 147.2512a47.30368 47.30368 0 0 0-0.6144 37.4272c36.864 89.1904 150.6304 296.704 410.1632 296.704 60.416 0 117.0432-11.4176 168.3456-33.9456a30.7712 30.7712 0 0 1 40.4992 15.7696 30.7712 30.7712 0 0 1-15.7696 40.4992c-59.136 26.0096-124.0576 39.1168-193.024 39.1168zM857.4464 727.0912a30.7456 30.7456 0 0 1-23.4496-50.5856c47.7184-56.4224 75.776-115.3024 88.2176-145.3568 5.0688-12.1856 4.7616-26.0096-0.8704-37.888-40.2432-85.504-160.9728-284.416-411.6992-284.416-53.5552 0-104.448 9.216-151.296 27.392-15.8208 6.144-33.6384-1.6896-39.7312-17.5104-6.144-15.8208 1.6896-33.6384 17.5104-39.7312 53.9648-20.9408 112.3328-31.5392 173.5168-31.5392 124.8768 0 235.1616 43.1104 327.8336 128.1024 75.52 69.2736 119.808 149.76 139.4688 191.5904 12.9536 27.5456 13.7216 59.4432 2.048 87.6032-16.896 40.7552-47.616 101.8368-98.0992 161.4848a30.78656 30.78656 0 0 1-23.4496 10.8544z\" fill=\"#2c2c2c\" p-id=\"7054\" data-spm-anchor-id=\"a313x.collections_detail.0.i1.144b3a81ysAMcn\" class=\"selected\"></path><path d=\"M857.4464 868.864c-7.68 0-15.36-2.8672-21.3504-8.6016L165.5296 213.1968a30.72 30.72 0 0 1-0.768-43.4176 30.72 30.72 0 0 1 43.4176-0.768l670.6176 647.0656a30.72 30.72 0 0 1 0.768 43.4176 30.6688 30.6688 0 0 1-22.1184 9.3696zM672.9728 568.1664c-1.6896 0-3.3792-0.1536-5.12-0.4096a30.76096 30.76096 0 0 1-25.2416-35.3792c1.1264-6.7072 1.6896-13.568 1.6896-20.3776 0-67.3792-54.8352-122.1632-122.1632-122.1632-7.5776 0-15.1552 0.7168-22.528 2.048a30.72 30.72 0 0 1-35.84-24.576 30.72 30.72 0 0 1 24.576-35.84c11.0592-2.048 22.4256-3.1232 33.792-3.1232 101.2224 0 183.6032 82.3808 183.6032 183.6032 0 10.24-0.8704 20.48-2.5088 30.5152a30.72512 30.72512 0 0 1-30.2592 25.7024zM522.1376 695.6032c-101.2224 0-183.6032-82.3808-183.6032-183.6032 0-9.5232 0.7168-19.0976 2.2016-28.416 2.6112-16.7424 18.3296-28.2624 35.072-25.6512 16.7424 2.6112 28.2624 18.3296 25.6512 35.072-0.9728 6.2464-1.4848 12.6464-1.4848 18.9952 0 67.3792 54.784 122.1632 122.1632 122.1632 7.8336 0 15.7184-0.768 23.3472-2.2016 16.64-3.2256 32.768 7.68 35.9936 24.32 3.2256 16.64-7.68 32.768-24.32 35.9936-11.52 2.2016-23.296 3.328-35.0208 3.328z\" fill=\""
				+ResourceUtils.getString("颜色数据", "")+"\" p-id=\"7055\"></path></svg>";
		
		String func8_svg = "<svg t=\"1772853129499\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"7501\" width=\"200\" height=\"200\"><path d=\"M741.376 59.6992H280.7296c-84.992 0-154.1632 70.3488-154.1632 156.8256v589.7728c0 86.4768 69.1712 156.8256 154.1632 156.8256h339.8656c7.8848 0 15.5136-3.072 21.248-8.4992l244.2752-233.4208a30.78656 30.78656 0 0 0 9.472-22.2208V216.5248c-0.0512-86.4768-69.2224-156.8256-154.2144-156.8256zM188.0064 806.2464V216.5248c0-52.5824 41.5744-95.3856 92.7232-95.3856h460.6464c51.1488 0 92.7232 42.8032 92.7232 95.3856v450.0992h-136.96c-57.2928 0-103.8848 47.3088-103.8848 105.4208v129.5872H280.7296c-51.1488 0-92.7232-42.752-92.7232-95.3856z m466.688 50.9952v-85.1968c0-24.2688 19.0464-43.9808 42.4448-43.9808h92.7744l-61.7984 59.0848-73.4208 70.0928z\" fill=\"#2c2c2c\" p-id=\"7502\" data-spm-anchor-id=\"a313x.collections_detail.0.i7.144b3a81ysAMcn\" class=\"selected\"></path><path d=\"M670.976 380.3136H354.2528c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h316.7232c16.9472 0 30.72 13.7728 30.72 30.72s-13.7216 30.72-30.72 30.72zM670.976 531.6608H354.2528c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h316.7232c16.9472 0 30.72 13.7728 30.72 30.72s-13.7216 30.72-30.72 30.72zM479.9488 691.0464H354.2528c-16.9472 0-30.72-13.7728-30.72-30.72s13.7728-30.72 30.72-30.72h125.6448c16.9472 0 30.72 13.7728 30.72 30.72s-13.7216 30.72-30.6688 30.72z\" fill=\""
				+ResourceUtils.getString("颜色数据", "")+"\" p-id=\"7503\"></path></svg>";
		
		// Same markup as func1_svg, rebuilt here so the menu icon picks up the current color.
		String menu_svg = "<svg t=\"1765468328791\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"8659\" width=\"256\" height=\"256\"><path d=\"M893.40928 235.29472H135.71072a33.16736 33.16736 0 1 1 0-66.33472h757.69856a33.16736 33.16736 0 1 1 0 66.33472z m0 619.74528H135.71072a33.16736 33.16736 0 1 1 0-66.33472h757.69856a33.16736 33.16736 0 1 1 0 66.33472z\" fill=\"#4A4A4A\" p-id=\"8660\"></path><path d=\"M893.40928 544.60928H135.71072a33.41312 33.41312 0 0 1 0-66.83136h757.69856a33.41312 33.41312 0 0 1 0 66.83136z\" fill=\""
				+ResourceUtils.getString("颜色数据", "")+"\" p-id=\"8661\"></path></svg>";

		// Each template goes to one icon field of appSettingsView. That object is created in
		// setupContent, so this method needs setupContent to have run first.
		SvgUtils.loadSvg(func2_svg,appSettingsView.themeIcon);
		SvgUtils.loadSvg(func3_svg,appSettingsView.parseIcon);
		SvgUtils.loadSvg(func4_svg,appSettingsView.clearIcon);
		SvgUtils.loadSvg(func5_svg,appSettingsView.contactIcon);
		SvgUtils.loadSvg(func6_svg,appSettingsView.shareIcon);
		SvgUtils.loadSvg(func7_svg,appSettingsView.privacyIcon);
		SvgUtils.loadSvg(func8_svg,appSettingsView.agreementIcon);
		SvgUtils.loadSvg(menu_svg,__leadingIcon__);
		// Only these two get repainted. The clear button's fill is a constant that does not depend
		// on the setting.
		ViewStyle.applyCornerRadius(__parseButton__, ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")), 25, 25, 25, 25);
		ViewStyle.applyCornerRadius(__platformAccentBar__, ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")), 100, 100, 100, 100);
		
	}
	
	/**
	 * 解析快手普通短视频 / 图集入口：
	 * - 先解析页面中的 INIT_STATE，找不到视频地址时转用网页端解析；
	 * - 根据视频 / 图集自动分发结果展示逻辑并记录历史。
	 */
	public final void parseKuaishou(String url, final WaitDialogWrapper dialog) {
		// A fresh client per parse. It gets a content-type, a desktop browser user agent, an empty
		// cookie, and CURL_TIMEOUT and JSON_OPTIONS entries, all added with addHeader before the
		// request.
		final HttpClient client = new HttpClient();
		client.addHeader("content-type", "application/json; charset=utf-8");
		client.addHeader("USER_AGENT", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36 Edg/135.0.0.0");
		client.addHeader("COOKIE", "");
		client.addHeader("CURL_TIMEOUT", "5000");
		client.addHeader("JSON_OPTIONS", "480");
		
		// 使用指定 URL 与超时配置异步请求快手页面内容
		client.getAsync(url, null, 6000, "UTF-8");
		
		// The page is HTML-decoded first. The JSON assigned to window.INIT_STATE is then found by
		// its exact prefix text and cut off at the next closing script tag.
		client.setResponseCallback(new HttpClient.ResponseCallback(){
			public void dispatch(String response, byte[] byteResponse, String statusCode) {
				String html = HtmlUtils.decode(response);
				// Without the exact 'window.INIT_STATE = {' text there is nothing to parse, so the
				// loading dialog is turned into an error.
				if (StringUtils.indexOf(html, "window.INIT_STATE = {", 0) == -1) {
					// 页面中没有 INIT_STATE 对象, 解析失败
					new Thread(new Runnable(){
						@Override
						public void run() {
							try {
								Thread.sleep(1800);
							} catch (Exception e) {
								e.printStackTrace();
							};
							// Error sequence shared by every failure path of the three parsers.
							// The dialog keeps '正在加载' for 1.8 s, switches to an error-type '解析错误'
							// for another 1.8 s, then closes, about 3.6 s in total.
							dialog.setType(WaitDialogTypes.TYPE_ERROR);
							dialog.setMessage("解析错误");
							try {
								Thread.sleep(1800);
							} catch (Exception e) {
								e.printStackTrace();
							};
							dialog.dismissAfter(0l);
						};
					}).start();
				} else {
					// 页面中有 INIT_STATE 对象, 继续解析
					JSONObject jsonData = JsonUtils.parseObject(StringUtils.substringBetween(html, "window.INIT_STATE = ", "</script>", false));
					
					// 取第三个键对应的对象，按其首个值是否含 HORIZONTAL_ATLAS 区分图集与视频
					JSONObject photoData = JsonUtils.getJsonObject(jsonData, JsonUtils.getKeys(jsonData)[2]);
					
					// There are three outcomes, judged from the first value of photoData as text.
					// No 'HORIZONTAL_ATLAS' but a 'url' means a video, read right here. No
					// 'HORIZONTAL_ATLAS' and no 'url' falls back to parseKuaishouWeb.
					// 'HORIZONTAL_ATLAS' means an image set.
					if (StringUtils.indexOf(JsonUtils.getStringAt(photoData, 0), "HORIZONTAL_ATLAS", 0) == -1) {
						if (StringUtils.indexOf(JsonUtils.getStringAt(photoData, 0), "url", 0) == -1) {
							// The dialog is passed on still showing, so the fallback's own success
							// or error path is what closes it.
							parseKuaishouWeb(url, dialog);
						} else {
							
							// Author and caption come from photoData.photo. The caption becomes
							// the sheet title; both go into the history record.
							String app_name = JsonUtils.getString(JsonUtils.getJsonObject(photoData, "photo"), "userName");
							String video_name = JsonUtils.getString(JsonUtils.getJsonObject(photoData, "photo"), "caption");
							
							// The cover is the url field of the first entry in webpCoverUrls.
							String video_cover_url = JsonUtils.getString(JsonArrayUtils.getJsonObject(JsonUtils.getJsonArray(JsonUtils.getJsonObject(photoData, "photo"), "webpCoverUrls"), 0), "url");
							
							// Video address path:
							// photo.manifest.adaptationSet[0].representation[0].backupUrl[0],
							// taking the first entry at each array level.
							String videoUrl = JsonArrayUtils.getString(JsonUtils.getJsonArray(JsonArrayUtils.getJsonObject(JsonUtils.getJsonArray(JsonArrayUtils.getJsonObject(JsonUtils.getJsonArray(JsonUtils.getJsonObject(JsonUtils.getJsonObject(photoData, "photo"), "manifest"), "adaptationSet"), 0), "representation"), 0), "backupUrl"), 0);
							
							// The order here is: close the wait dialog, open the result sheet,
							// then add the history record.
							dialog.dismissAfter(0l);
							showVideoResult(video_name, videoUrl, video_cover_url);
							saveVideoHistory(video_cover_url, video_name, app_name, "快手", videoUrl);
						};
					} else {
						String description = JsonUtils.getString(JsonUtils.getJsonObject(photoData, "photo"), "caption");
						String appname = JsonUtils.getString(JsonUtils.getJsonObject(photoData, "photo"), "userName");
						// Image set: atlas.list holds image paths, and each one is joined to a
						// fixed host prefix to form a full image address, in list order.
						JSONArray list = JsonUtils.getJsonArray(JsonUtils.getJsonObject(photoData, "atlas"), "list");
						ArrayList<Object>  imageUrls=new ArrayList<Object>();
						for (int i = 0; i < JsonArrayUtils.length(list); i++) {
							ListUtils.addElement(imageUrls, "http://tx2.a.yximgs.com"+JsonArrayUtils.getString(list, i));
						}
						dialog.dismissAfter(0l);
						showImageSelect(imageUrls);
						// The first image address also serves as the cover of the history record.
						String firstImage = (String) ListUtils.getElement(imageUrls,0);
						saveImageHistory(firstImage, description, appname, "快手", imageUrls);
					};
				}
			};
		});
		
		// A network failure gets the same 3.6 second error sequence as a page without INIT_STATE.
		client.setErrorCallback(new HttpClient.ErrorCallback(){
			
			@Override
			public void dispatch() {
				new Thread(new Runnable(){
					@Override
					public void run() {
						try {
							Thread.sleep(1800);
						} catch (Exception e) {
							e.printStackTrace();
						};
						dialog.setType(WaitDialogTypes.TYPE_ERROR);
						dialog.setMessage("解析错误");
						try {
							Thread.sleep(1800);
						} catch (Exception e) {
							e.printStackTrace();
						};
						dialog.dismissAfter(0l);
					};
				}).start();
				
			};
		});
		
	}

	/**
	 * 快手网页端解析（带有 __APOLLO_STATE__ 的页面），
	 * 在 INIT_STATE 中找不到视频地址时使用。
	 */
	public final void parseKuaishouWeb(String url, final WaitDialogWrapper dialog) {
		// Fallback for pages whose INIT_STATE had no video url. Only a desktop user agent header
		// is set, and the data is read from the window.__APOLLO_STATE__ script instead.
		HttpClient client = new HttpClient();
		client.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36 Edg/135.0.0.0");
		client.getAsync(url, null, 6000, "UTF-8");
		
		client.setResponseCallback(new HttpClient.ResponseCallback(){
			public void dispatch(String response, byte[] byteResponse, String statusCode) {
				String html = HtmlUtils.decode(response);
				// No '__APOLLO_STATE__' marker means the error sequence. This path ends the chain,
				// with no further fallback.
				if (StringUtils.indexOf(html, "window.__APOLLO_STATE__=", 0) == -1) {
					new Thread(new Runnable(){
						@Override
						public void run() {
							try {
								Thread.sleep(1800);
							} catch (Exception e) {
								e.printStackTrace();
							};
							dialog.setType(WaitDialogTypes.TYPE_ERROR);
							dialog.setMessage("解析错误");
							try {
								Thread.sleep(1800);
							} catch (Exception e) {
								e.printStackTrace();
							};
							dialog.dismissAfter(0l);
						};
					}).start();
				} else {
					// The JSON is cut between 'window.__APOLLO_STATE__=' and the '());</script>'
					// ending. Its defaultClient object keys entries by typed ids such as
					// 'VisionVideoDetailPhoto:<id>'.
					JSONObject jsonData = JsonUtils.parseObject(StringUtils.substringBetween(html, "window.__APOLLO_STATE__=", "());</script>", false));
					
					JSONObject apolloClient = JsonUtils.getJsonObject(jsonData, "defaultClient");
					
					// The author id is recovered from the text form of jsonData's first value. The
					// characters between '"VisionVideoDetailAuthor:' and the next '",' are the id,
					// which is prefixed again to form the defaultClient key whose name field holds
					// the author.
					String app_name = JsonUtils.getString(JsonUtils.getJsonObject(apolloClient, "VisionVideoDetailAuthor:" + StringUtils.substringBetween(JsonUtils.getStringAt(jsonData, 0), "\"VisionVideoDetailAuthor:", "\",", false)), "name");
					
					// The photo id is found the same way. For id 'abc' the lookup key becomes
					// 'VisionVideoDetailPhoto:abc'.
					String photoId = StringUtils.substringBetween(JsonUtils.getStringAt(jsonData, 0), "\"VisionVideoDetailPhoto:", "\",", false);
					String photoKey = "VisionVideoDetailPhoto:" + photoId;
					
					// The title is found indirectly. The root query entry for this photo id is
					// looked up under a key built exactly in this form. Its first tag's id is
					// itself a defaultClient key, and the name of that entry becomes the title.
					String tagName = JsonUtils.getString(JsonArrayUtils.getJsonObject(JsonUtils.getJsonArray(JsonUtils.getJsonObject(apolloClient, "$ROOT_QUERY.visionVideoDetail({\"page\":\"detail\",\"photoId\":\"" + photoId + "\"})"), "tags"), 0), "id");
					String video_name = JsonUtils.getString(JsonUtils.getJsonObject(apolloClient, tagName), "name");
					
					// The cover and the playable address are the coverUrl and photoUrl fields of
					// the same photo entry.
					String video_cover_url = JsonUtils.getString(JsonUtils.getJsonObject(apolloClient, photoKey), "coverUrl");
					String videoUrl = JsonUtils.getString(JsonUtils.getJsonObject(apolloClient, photoKey), "photoUrl");
					
					// Success follows the same order as parseKuaishou: dismiss, show the sheet,
					// then write history under platform '快手'.
					dialog.dismissAfter(0l);
					showVideoResult(video_name, videoUrl, video_cover_url);
					saveVideoHistory(video_cover_url, video_name, app_name, "快手", videoUrl);
				};
			};
		});
		
		// A network failure here also ends in the shared error sequence.
		client.setErrorCallback(new HttpClient.ErrorCallback(){
			
			@Override
			public void dispatch() {
				new Thread(new Runnable(){
					@Override
					public void run() {
						try {
							Thread.sleep(1800);
						} catch (Exception e) {
							e.printStackTrace();
						};
						dialog.setType(WaitDialogTypes.TYPE_ERROR);
						dialog.setMessage("解析错误");
						try {
							Thread.sleep(1800);
						} catch (Exception e) {
							e.printStackTrace();
						};
						dialog.dismissAfter(0l);
					};
				}).start();
				
			};
		});
		
	}

	/**
	 * 抖音短视频 / 图文解析：
	 * - 使用移动端 UA 拉取 HTML；
	 * - 解析路由数据并区分 video_layout / note_layout 两类内容；
	 * - 输出标题、封面与下载链接，并写入历史记录。
	 */
	public final void parseDouyin(String url, final WaitDialogWrapper dialog) {
		// Douyin pages are fetched with a mobile Android user agent, unlike the desktop agent used
		// for Kuaishou.
		HttpClient client = new HttpClient();
		client.addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 10; VOG-AL10 Build/HUAWEIVOG-AL10) AppleWebKit/537.36 (KHTML, like Gecko)  Chrome/83.0.4103.106 Mobile Safari/537.36");
		client.getAsync(url, null, 6000, "UTF-8");
		
		client.setResponseCallback(new HttpClient.ResponseCallback(){
			public void dispatch(String response, byte[] byteResponse, String statusCode) {
				// The text after 'window._ROUTER_DATA = ' is cut out of the raw response up to the
				// closing script tag, then HTML-decoded and parsed. Its loaderData object holds
				// one entry per route.
				JSONObject loaderData = JsonUtils.getJsonObject(JsonUtils.parseObject(HtmlUtils.decode(StringUtils.substringBetween(response, "window._ROUTER_DATA = ", "</script>", false))), "loaderData");
				
				// A 'video_layout' key selects the video branch, but the data is read from the
				// 'video_(id)/page' entry. Notes are detected with 'note_layout' and read from
				// 'note_(id)/page'. If neither key is present, the error sequence runs.
				if (JsonUtils.hasKey(loaderData, "video_layout")) {
					// The first element of videoInfoRes.item_list describes the post: desc, cover,
					// author and video.
					JSONObject item_list = JsonArrayUtils.getJsonObject(JsonUtils.getJsonArray(JsonUtils.getJsonObject(JsonUtils.getJsonObject(loaderData, "video_(id)/page"), "videoInfoRes"), "item_list"), 0);
					String item_list_desc = JsonUtils.getString(item_list, "desc");
					String item_list_video_cover_url = JsonArrayUtils.getString(JsonUtils.getJsonArray(JsonUtils.getJsonObject(JsonUtils.getJsonObject(item_list, "video"), "cover"), "url_list"), 0);
					String item_list_movie_app_name = JsonUtils.getString(JsonUtils.getJsonObject(item_list, "author"), "nickname");
					
					String url_0_item_list_movie_url = JsonArrayUtils.getString(JsonUtils.getJsonArray(JsonUtils.getJsonObject(JsonUtils.getJsonObject(item_list, "video"), "play_addr"), "url_list"), 0);
					// Address prefix: 'playwm' is replaced by 'play' in the first play_addr url,
					// and the text from 'http' up to 'video_id=' is kept. This call passes true
					// where the others pass false, and its result is joined directly in front of
					// uri.
					String playUrlPrefix = StringUtils.substringBetween(StringUtils.replace(url_0_item_list_movie_url, "playwm", "play"), "http", "video_id=", true);
					
					String uri = JsonUtils.getString(JsonUtils.getJsonObject(JsonUtils.getJsonObject(item_list, "video"), "play_addr"), "uri");
					// The height comes from video.height, with 0 as the default. A 1080-high video
					// gives '&ratio=1080p&line=0'; a missing height gives '&ratio=0p&line=0'.
					String ratioQuery = "&ratio=" + IntStrings.toString(JsonUtils.getInt(JsonUtils.getJsonObject(item_list, "video"), "height", 0)) + "p&line=0";
					
					// Example: a prefix ending in 'video_id=', uri 'v0x' and height 720 give
					// prefix + 'v0x&ratio=720p&line=0'.
					String videoUrl = playUrlPrefix + uri + ratioQuery;
					
					// Same success order as the Kuaishou parsers, with history written under
					// platform '抖音'.
					dialog.dismissAfter(0l);
					showVideoResult(item_list_desc, videoUrl, item_list_video_cover_url);
					saveVideoHistory(item_list_video_cover_url, item_list_desc, item_list_movie_app_name, "抖音", videoUrl);
				} else {
					if (JsonUtils.hasKey(loaderData, "note_layout")) {
						// The note branch reads the first item_list element of the note route, in
						// the same shape as the video branch.
						JSONObject item_list = JsonArrayUtils.getJsonObject(JsonUtils.getJsonArray(JsonUtils.getJsonObject(JsonUtils.getJsonObject(loaderData, "note_(id)/page"), "videoInfoRes"), "item_list"), 0);
						String description = JsonUtils.getString(item_list, "desc");
						
						String play_addr_uri = JsonUtils.getString(JsonUtils.getJsonObject(JsonUtils.getJsonObject(item_list, "video"), "play_addr"), "uri");
						if (StringUtils.startsWith(play_addr_uri, "http", 0)) {
							JsonUtils.getString(JsonUtils.getJsonObject(JsonUtils.getJsonObject(item_list, "video"), "play_addr"), "uri");
						};
						String appname = JsonUtils.getString(JsonUtils.getJsonObject(item_list, "author"), "nickname");
						// Each entry of images contributes the first address of its url_list, in
						// order. These addresses feed both the picker and the history record.
						JSONArray list = JsonUtils.getJsonArray(item_list, "images");
						ArrayList<Object>  imageUrls=new ArrayList<Object>();
						for (int b = 0; b < JsonArrayUtils.length(list); b++) {
							ListUtils.addElement(imageUrls,JsonArrayUtils.getString(JsonUtils.getJsonArray(JsonArrayUtils.getJsonObject(list, b), "url_list"), 0));
						}
						dialog.dismissAfter(0l);
						showImageSelect(imageUrls);
						String firstImage = (String) ListUtils.getElement(imageUrls,0);
						saveImageHistory(firstImage, description, appname, "抖音", imageUrls);
					} else {
						new Thread(new Runnable(){
							@Override
							public void run() {
								try {
									Thread.sleep(1800);
								} catch (Exception e) {
									e.printStackTrace();
								};
								dialog.setType(WaitDialogTypes.TYPE_ERROR);
								dialog.setMessage("解析错误");
								try {
									Thread.sleep(1800);
								} catch (Exception e) {
									e.printStackTrace();
								};
								dialog.dismissAfter(0l);
							};
						}).start();
					};
				};
			};
		});
		
		// A network failure shows the same error sequence as a page with neither layout key.
		client.setErrorCallback(new HttpClient.ErrorCallback(){
			
			@Override
			public void dispatch() {
				new Thread(new Runnable(){
					@Override
					public void run() {
						try {
							Thread.sleep(1800);
						} catch (Exception e) {
							e.printStackTrace();
						};
						dialog.setType(WaitDialogTypes.TYPE_ERROR);
						dialog.setMessage("解析错误");
						try {
							Thread.sleep(1800);
						} catch (Exception e) {
							e.printStackTrace();
						};
						dialog.dismissAfter(0l);
					};
				}).start();
				
			};
		});
		
	}

	/**
	 * 展示解析结果卡片：
	 * - 在底部弹窗中展示标题和视频播放控件；
	 * - 提供复制标题 / 播放链接以及保存封面 / 视频的操作。
	 */
	public final void showVideoResult(final String title, final String videoUrl, final String coverUrl) {
		// Check icon markup with the '颜色数据' color spliced into its fill, loaded into the card's
		// status icon below.
		String svg = "<svg t=\"1770828910797\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"1567\" width=\"200\" height=\"200\"><path d=\"M0 512C0 229.234759 229.234759 0 512 0s512 229.234759 512 512-229.234759 512-512 512S0 794.765241 0 512z m419.310345 194.630621a35.310345 35.310345 0 0 0 49.399172 1.271172l335.518897-311.931586a35.310345 35.310345 0 0 0-48.075035-51.729655l-309.124413 289.544827-145.125518-149.645241a35.310345 35.310345 0 1 0-50.688 49.169655l168.112552 173.320828z\" fill=\""
				+ResourceUtils.getString("颜色数据", "")
				+"\" p-id=\"1568\"></path></svg>";

		// 底部弹窗：显示解析结果（标题 + 视频预览 + 操作按钮）
		final ParseResultComponent card = new ParseResultComponent(this);
		// The card becomes the dialog's content and the title goes into badgeText. The buttons are
		// styled, and only then is the dialog shown.
		final BottomDialogWrapper dialog = new BottomDialogWrapper();
		dialog.setCustomContent(card);
		SvgUtils.loadSvg(svg, card.statusIcon);
		card.badgeText.setText(title);

		// 应用按钮圆角样式
		ViewStyle.applyCornerRadius(card.copyTitleButton, 0x20000000, 25, 25, 25, 25);
		ViewStyle.applyCornerRadius(card.saveCoverButton, ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")), 25, 25, 25, 25);
		ViewStyle.applyCornerRadius(card.copyLinkButton, 0x20000000, 25, 25, 25, 25);
		ViewStyle.applyCornerRadius(card.saveVideoButton, ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")), 25, 25, 25, 25);
		dialog.show();

		// Playback starts as soon as the sheet opens and streams from videoUrl itself, not from a
		// saved file.
		card.videoPlayer.setVideoSource(videoUrl, true);
		card.videoPlayer.play();

		// 绑定各操作按钮回调：复制标题 / 保存封面 / 复制播放链接 / 保存视频
		card.copyTitleButton.setClickEnabled(true);
		// Copies exactly the parsed title. The callbacks capture the final parameters, so they act
		// on this parse's values for the life of the sheet.
		card.copyTitleButton.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				ClipboardHelper.copy(VideoParseActivity.this, title);
				ToastUtils.showToast(VideoParseActivity.this, "已复制标题", false);
			};
		});
		
		// Both save buttons call downloadSingle with a type label that selects the file extension:
		// '封面' for the cover and '视频' for the video.
		card.saveCoverButton.setClickEnabled(true);
		card.saveCoverButton.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				downloadSingle(coverUrl, "封面");
			};
		});
		
		card.copyLinkButton.setClickEnabled(true);
		card.copyLinkButton.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				ClipboardHelper.copy(VideoParseActivity.this, videoUrl);
				ToastUtils.showToast(VideoParseActivity.this, "已复制播放链接", false);
			};
		});
		
		card.saveVideoButton.setClickEnabled(true);
		card.saveVideoButton.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				downloadSingle(videoUrl, "视频");
			};
		});
		
		// Tapping the cover area pauses or resumes, depending on what isPlaying reports at the
		// moment of the tap.
		card.coverContent.setClickEnabled(true);
		card.coverContent.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				if (card.videoPlayer.isPlaying()) {
					card.videoPlayer.pause();
				} else {
					card.videoPlayer.play();
				};
			};
		});
		
	}

	/**
	 * 根据资源类型保存封面或视频到本地目录，并展示下载进度与结果。
	 */
	public final void downloadSingle(String url, String type) {
		// 根据类型拼接本地存储路径：封面保存为 .png，视频保存为 .mp4
		switch (type) {
			// The file is saved in the 闪清水印/下载 folder under the storage dir, named by the
			// DateUtils.now() value plus .png or .mp4. Any other type starts no download but still
			// opens the progress dialog below.
			case "封面" :
				fileDownloader.downloadAsync(url, ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/下载/"+LongStrings.toString(DateUtils.now())+".png", null, 6000, "UTF-8");
				break;
			case "视频" :
				fileDownloader.downloadAsync(url, ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/下载/"+LongStrings.toString(DateUtils.now())+".mp4", null, 6000, "UTF-8");
				break;
			default :
				break;
		}
		// The progress dialog is non-cancelable, so the cancel button, whose handler only calls
		// dismiss, is the way to close it.
		final DownloadProgressComponent progress = new DownloadProgressComponent(this);
		final MessageDialogWrapper dialog = new MessageDialogWrapper();
		dialog.setCustomContent(progress);
		dialog.show();
		dialog.setCancelable(false);
		
		progress.cancelButton.setClickEnabled(true);
		progress.cancelButton.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				dialog.dismiss();
			};
		});
		
		// 监听下载进度，并实时刷新进度组件
		fileDownloader.setProgressCallback(new HttpClient.ProgressCallback(){
			
			@Override
			public void dispatch(final double percent) {
				// Each progress event starts a thread that waits 10 ms and posts the update with
				// runOnUiThread. The percent is cast to int, so 47.9 shows as 47%.
				new Thread(new Runnable(){
					@Override
					public void run() {
						try {
							Thread.sleep(10);
						} catch (Exception e) {
							e.printStackTrace();
						};
						runOnUiThread(new Runnable(){
							@Override
							public void run() {
								progress.percentText.setText(IntStrings.toString((int)percent)+"%");
								progress.spinner.setProgressValue((int)percent);
							};
						});
					};
				}).start();
				
			};
		});
		
		fileDownloader.setSuccessCallback(new HttpClient.SuccessCallback(){
			
			@Override
			public void dispatch(String response) {
				// Success fills the bar and shows the completion texts. The counts are fixed at
				// one file: 成功：1 and 进度：1/1. The button now reads 确定.
				progress.percentText.setText("100%");
				progress.spinner.setProgressValue(100);
				progress.downloadingText.setText("已下载完毕");
				progress.successText.setText("成功："+"1");
				progress.cancelButton.setText("确定");
				progress.progressText.setText("进度："+"1"+"/"+"1");
			};
		});
		
		fileDownloader.setFailCallback(new HttpClient.FailCallback(){
			
			@Override
			public void dispatch() {
				// Failure leaves the bar where it stopped, marks 失败：1 and sets the progress text
				// to '进度：1/0'. That follows the total/finished order that downloadImages also
				// uses.
				progress.downloadingText.setText("下载失败……");
				progress.failureText.setText("失败："+"1");
				progress.cancelButton.setText("确定");
				progress.progressText.setText("进度："+"1"+"/"+"0");
				
			};
		});
		
		progress.cancelButton.setClickEnabled(true);
		progress.cancelButton.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				dialog.dismiss();
			};
		});
		
	}

	/**
	 * 弹出图片选择弹窗，支持多选并下载勾选的图片。
	 */
	public final void showImageSelect(final ArrayList<Object> images) {
		// 维护与图片列表等长的"真/假"选中状态
		final ArrayList<Object>  selected=new ArrayList<Object>();
		// Two modes are keyed off the text of selectText. '选择' means download all, with check
		// marks hidden; any other text means pick mode, with check marks shown.
		final BottomDialogWrapper dialog = new BottomDialogWrapper();
		final DownloadSelectComponent downloadSelect = new DownloadSelectComponent(this);
		dialog.setCustomContent(downloadSelect);
		// The select text and the download row both take the '颜色数据' color; the row also gets
		// corner radius 100.
		downloadSelect.selectText.setTextColor(ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")));
		ViewStyle.applyCornerRadius(downloadSelect.downloadAllRow, ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")), 100, 100, 100, 100);
		dialog.show();
		// The adapter is created from the images list itself. The binder reads each address from
		// that list by position.
		final ListAdapter adapter = ListAdapter.create(images);
		ListLayout layout = new ListLayout(this);

		// Horizontal list with a span of one, with 10dp spacing that also covers the outer edges.
		layout.setOrientation(ListLayout.HORIZONTAL);
		layout.setSpanCount(1);
		SpacingDecoration spacingDecoration = new SpacingDecoration();

		spacingDecoration.setSpacing(DensityUtils.dpToPx(10));
		spacingDecoration.setIncludeEdge(true);
		
		downloadSelect.itemList.setLayoutManager(layout);
		downloadSelect.itemList.addDecoration(spacingDecoration);
		
		downloadSelect.itemList.setAdapter(adapter);
		
		// selected starts with one '真' per image, so images and selected have equal length. Every
		// later change sets flags in place and never adds or removes entries.
		for (int i = 0; i < ListUtils.size(images);i++) {
			ListUtils.addElement(selected, "真");
		}

		adapter.setItemCreator(new ListAdapter.ItemCreator(){

			@Override
			public ComponentHost dispatch(int type) {
				// Each list item is a new CoverPreviewComponent; the type argument is not used.
				return new CoverPreviewComponent(VideoParseActivity.this);
			}
			
		});

		adapter.setItemBinder(new ListAdapter.ItemBinder(){

			@Override
			public void dispatch(int type, ComponentHost convertView, final int position) {
				CoverPreviewComponent coverPreview = (CoverPreviewComponent) convertView;
				// Binding loads the image at this position and sets the check icon from the
				// matching flag. A rebind after notifyDataChanged therefore shows the current
				// flags.
				ImageLoader.load(coverPreview.previewImage, ObjectStrings.valueOf(ListUtils.getElementAt(images, position)),null,null);
				
				coverPreview.checkIcon.setImageRes(StringUtils.equals(ObjectStrings.valueOf(ListUtils.getElementAt(selected, position)), "真") ? R.drawable.checked_icon : R.drawable.unchecked_icon);
				
				// The check row is hidden in download-all mode and shown in pick mode.
				if (StringUtils.equals(downloadSelect.selectText.getText(), "选择")) {
					coverPreview.checkRow.setVisible(false);
				} else {
					coverPreview.checkRow.setVisible(true);
				};
			    
			}
			
		});

		adapter.setStableIds(true);
		
		// 选择模式下列表项点击：切换该项的勾选状态
		adapter.setItemClickHandler(new ListAdapter.ItemClickHandler(){

			@Override
			public void dispatch(ComponentHost convertView, int position) {
				CoverPreviewComponent coverPreview = (CoverPreviewComponent) convertView;
				// Only the tapped position changes, and only in pick mode; in download-all mode
				// taps do nothing. The flag flips between '真' and '假', and the tapped item's icon
				// is set directly, without a rebind.
				for (int index = 0; index < ListUtils.size(images); index++) {
					if (index == position && !StringUtils.equals(downloadSelect.selectText.getText(), "选择")) {
						if (StringUtils.equals(ObjectStrings.valueOf(ListUtils.getElementAt(selected, index)), "假")) {
							ListUtils.setElement(selected, index, "真");
							coverPreview.checkIcon.setImageRes(R.drawable.checked_icon);
						} else {
							
							ListUtils.setElement(selected, index, "假");
							coverPreview.checkIcon.setImageRes(R.drawable.unchecked_icon);
						};
					};
				};
			    
			}
			
		});
	    
		// The download row passes both lists to downloadImages. In download-all mode every flag is
		// '真', so every image is fetched.
		downloadSelect.downloadAllRow.setClickEnabled(true);
		downloadSelect.downloadAllRow.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				downloadImages(images, selected);
			};
		});
		
		// 选择按钮：切换选择模式并重置所有项的勾选状态
		downloadSelect.selectText.setClickEnabled(true);
		downloadSelect.selectText.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				CoverPreviewComponent previewItem = new CoverPreviewComponent(VideoParseActivity.this);
				// Entering pick mode clears every flag to '假', so picking starts from none.
				// Leaving it sets every flag back to '真'. notifyDataChanged then rebinds the list,
				// so icons and check rows match the new mode.
				if (StringUtils.equals(downloadSelect.selectText.getText(), "选择")) {
					previewItem.checkRow.setVisible(true);
					downloadSelect.selectText.setText("取消");
					downloadSelect.downloadAllText.setText("选择下载");
					for (int index = 0; index < ListUtils.size(images); index++) {
						ListUtils.setElement(selected, index, "假");
					}
				} else {
					previewItem.checkRow.setVisible(false);
					downloadSelect.selectText.setText("选择");
					downloadSelect.downloadAllText.setText("全部下载");
					for (int index = 0; index < ListUtils.size(images); index++) {
						ListUtils.setElement(selected, index, "真");
					}
				};
				adapter.notifyDataChanged();
			};
		});
	}

	/**
	 * 下载选中的图片列表并展示进度与结果统计。
	 */
	public final void downloadImages(ArrayList<Object> images, ArrayList<Object> selected) {
		// Starts one async download per image flagged '真' on the shared fileDownloader, counting
		// them in selectedCount. If no flags are set, nothing is downloaded and the count stays 0.
		selectedCount = 0;
		for (int index = 0; index < ListUtils.size(images); index++) {
			if (StringUtils.equals(ObjectStrings.valueOf(ListUtils.getElementAt(selected, index)), "真")) {
				// The file name is the DateUtils.now() value, then the image index, then .png.
				// Index 3 started at now value N gives 'N3.png'.
				String imgPathTemp = ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/下载/"+LongStrings.toString(DateUtils.now())+IntStrings.toString(index)+".png";
				// 对当前选中图片发起异步下载
				fileDownloader.downloadAsync(ObjectStrings.valueOf(ListUtils.getElementAt(images, index)), imgPathTemp, null, 6000, "UTF-8");
				selectedCount = selectedCount + 1;
				
			};
		};
		
		// The dialog opens after all downloads have been started. Its first progress text is
		// '进度：selectedCount/0', total first.
		final DownloadProgressComponent progress = new DownloadProgressComponent(this);
		final MessageDialogWrapper dialog = new MessageDialogWrapper();
		dialog.setCustomContent(progress);
		dialog.show();
		dialog.setCancelable(false);
		
		progress.progressText.setText("进度："+IntStrings.toString(selectedCount)+"/"+"0");
		
		progress.cancelButton.setClickEnabled(true);
		progress.cancelButton.setClickCallback(new ViewComponent.ClickCallback(){
			public void dispatch() {
				dialog.dismiss();
			};
		});
		
		// The counters are zeroed after the downloads start and before the callbacks are
		// registered. Both callbacks read and update these fields.
		finishedCount = 0;
		successCount = 0;
		failCount = 0;
		fileDownloader.setSuccessCallback(new HttpClient.SuccessCallback(){
			
			@Override
			public void dispatch(String response) {
				// Each finish advances the bar by 100/selectedCount. With 7 images the step is 14,
				// so six finishes show 84% before the last one forces 100%.
				progressStep = 100/selectedCount;
				finishedCount = finishedCount + 1;
				successCount = successCount + 1;
				progress.spinner.setProgressValue(progressStep*finishedCount);
				progress.percentText.setText(IntStrings.toString(progress.spinner.getProgressValue())+"%");
				// Completion is detected by count equality, whatever mix of successes and failures
				// led there.
				if (selectedCount == finishedCount) {
					progress.downloadingText.setText("已下载完毕");
					progress.cancelButton.setText("确定");
					progress.spinner.setProgressValue(100);
					progress.percentText.setText("100%");
				};
				progress.successText.setText("成功："+IntStrings.toString(successCount));
				progress.progressText.setText("进度："+IntStrings.toString(selectedCount)+"/"+IntStrings.toString(finishedCount));
			};
		});
		
		fileDownloader.setFailCallback(new HttpClient.FailCallback(){
			
			@Override
			public void dispatch() {
				// The failure path mirrors success. It advances the same bar and finished count,
				// so a failed image still moves the progress forward.
				progressStep = 100/selectedCount;
				finishedCount = finishedCount + 1;
				failCount = failCount + 1;
				progress.spinner.setProgressValue(progressStep*finishedCount);
				progress.percentText.setText(IntStrings.toString(progress.spinner.getProgressValue())+"%");
				if (selectedCount == finishedCount) {
					progress.downloadingText.setText("已下载完毕");
					progress.cancelButton.setText("确定");
					progress.spinner.setProgressValue(100);
					progress.percentText.setText("100%");
				};
				progress.failureText.setText("失败："+IntStrings.toString(failCount));
				progress.progressText.setText("进度："+IntStrings.toString(selectedCount)+"/"+IntStrings.toString(finishedCount));
				
			};
		});
		
	}

	/**
	 * 检查版本号，与本地版本不一致时提示更新并安装。
	 */
	public final void checkUpdate() {
		// Two clients are used. One reads the version text; the other downloads the package when
		// the update button is pressed.
		final HttpClient client = new HttpClient();
		final MessageDialogWrapper dialog = new MessageDialogWrapper();
		final UpdateNoticeComponent updateNotice = new UpdateNoticeComponent(this);
		final HttpClient downloader = new HttpClient();
		
		// 通过远端接口获取版本信息与更新地址（接口地址存于设置“更新地址”，下面的地址是其默认值）
		client.getAsync(ResourceUtils.getString("更新地址", "http://203.0.113.1:8888/down/version.php"), null, 6000, "UTF-8");
		client.setResponseCallback(new HttpClient.ResponseCallback(){
			public void dispatch(String result, byte[] bytes, String statusCode) {
				
				// The response is plain text whose fields sit between paired markers: 《直连》 for the
				// direct download address, 《跳转》 for the browser page and 《版本号》 for the version.
				final String directUrl = StringUtils.substringBetween(result, "《直连》", "《直连》", false);
				final String jumpUrl = StringUtils.substringBetween(result, "《跳转》", "《跳转》", false);
				// The comparison is plain string inequality against the installed version name. A
				// remote '1.2' against an installed '1.2.0' counts as different and shows the
				// notice.
				if (StringUtils.notEquals(StringUtils.substringBetween(result, "《版本号》", "《版本号》", false), ToastUtils.getVersionName(VideoParseActivity.this))) {
					dialog.setCustomContent(updateNotice);
					
					dialog.show();
					dialog.setCancelable(false);
					
					ViewStyle.applyCornerRadius(updateNotice.updateButton, ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")), 25, 25, 25, 25);
					updateNotice.browserUpdateText.setTextColor(ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")));
				};
				
				// The button handlers and downloader callbacks are registered on every response,
				// whether or not the notice was shown.
				updateNotice.updateButton.setClickEnabled(true);
				updateNotice.updateButton.setClickCallback(new ViewComponent.ClickCallback(){
					public void dispatch() {
						// The download goes to 闪清水印.apk directly under the storage dir, not inside
						// the 闪清水印 folder.
						downloader.downloadAsync(directUrl, ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印.apk", null, 6000, "UTF-8");
					};
				});
				
				updateNotice.browserUpdateText.setClickEnabled(true);
				updateNotice.browserUpdateText.setClickCallback(new ViewComponent.ClickCallback(){
					public void dispatch() {
						ActivityHelper.openBrowser(VideoParseActivity.this, jumpUrl);
					};
				});
				
				// The button text is updated on the UI thread after a 1 second delay per event,
				// with the percent cast to int.
				downloader.setProgressCallback(new HttpClient.ProgressCallback(){
					
					@Override
					public void dispatch(final double progress) {
						new Thread(new Runnable(){
							@Override
							public void run() {
								try {
									Thread.sleep(1000);
								} catch (Exception e) {
									e.printStackTrace();
								};
								runOnUiThread(new Runnable(){
									@Override
									public void run() {
										updateNotice.updateButton.setText("正在下载  "+IntStrings.toString((int)progress)+"%");
									};
								});
							};
						}).start();
						
					};
				});
				
				downloader.setFailCallback(new HttpClient.FailCallback(){
					
					@Override
					public void dispatch() {
						ToastUtils.showToast(VideoParseActivity.this, "失败", false);
						
					};
				});
				
				downloader.setSuccessCallback(new HttpClient.SuccessCallback(){
					
					@Override
					public void dispatch(String response) {
						// After success the button reads 安装, and the installer runs only if the
						// file is found at the download path.
						updateNotice.updateButton.setText("安装");
						if (FileUtils.exists(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印.apk")) {
							ApkInstaller.install(VideoParseActivity.this, ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印.apk");
						};
					};
				});
				
			};
		});
		
		// A failed version request only shows a toast. No dialog opens and nothing retries.
		client.setErrorCallback(new HttpClient.ErrorCallback(){
			
			@Override
			public void dispatch() {
				ToastUtils.showToast(VideoParseActivity.this, "网络操作失败", false);
				
			};
		});
		
	}

	/**
	 * 确保日常使用到的本地目录与配置文件存在，不存在则创建。
	 */
	public final void ensureAppFolders() {
		// Creates the 闪清水印 folder first, then its 配置 and 下载 subfolders, parent before child, and
		// then an empty 浏览记录.txt in 配置. makeDir is also called when a path exists but is not a
		// directory.
		if (!FileUtils.exists(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印")) {
			FileUtils.makeDir(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印");
		} else {
			if (!FileUtils.isDirectory(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印")) {
				FileUtils.makeDir(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印");
			};
		};
		if (!FileUtils.exists(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置")) {
			FileUtils.makeDir(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置");
		} else {
			if (!FileUtils.isDirectory(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置")) {
				FileUtils.makeDir(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置");
			};
		};
		if (!FileUtils.exists(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/下载")) {
			FileUtils.makeDir(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/下载");
		} else {
			if (!FileUtils.isDirectory(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/下载")) {
				FileUtils.makeDir(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/下载");
			};
		};
		// The history file is created only when it is missing; any existing content is left as it
		// is.
		if (!FileUtils.exists(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置/浏览记录.txt")) {
			FileUtils.createFile(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置/浏览记录.txt");
		};
	}

	/**
	 * 记录一次视频解析记录到本地历史文件中。
	 */
	public final void saveVideoHistory(String cover, String title, String userName, String platform, String url) {
		// ensureAppFolders runs again here, so the read and write below find the file even if it
		// was removed after startup.
		ensureAppFolders();
		// Each record is one line of 【tag】value【tag】 pairs for 类型, 封面, 标题, 作者, 平台, 链接 and 时间, with
		// the date as yyyy-MM-dd. An empty file gets the record alone. Otherwise the record comes
		// first, then a newline, then the old content, so the newest record is always on top.
		if (StringUtils.isEmpty(FileUtils.readFile(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置/浏览记录.txt","UTF-8"))) {
			FileUtils.writeFile(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置/浏览记录.txt", "【类型】视频【类型】"+"【封面】"+cover+"【封面】"+"【标题】"+title+"【标题】"+"【作者】"+userName+"【作者】"+"【平台】"+platform+"【平台】"+"【链接】"+url+"【链接】"+"【时间】"+DateUtils.format("yyyy-MM-dd")+"【时间】");
		} else {
			// The whole history file is read and rewritten on every save.
			FileUtils.writeFile(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置/浏览记录.txt", "【类型】视频【类型】"+"【封面】"+cover+"【封面】"+"【标题】"+title+"【标题】"+"【作者】"+userName+"【作者】"+"【平台】"+platform+"【平台】"+"【链接】"+url+"【链接】"+"【时间】"+DateUtils.format("yyyy-MM-dd")+"【时间】"+"\n"+FileUtils.readFile(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置/浏览记录.txt", "UTF-8"));
		};
	}

	/**
	 * 记录一次图集解析记录到本地历史文件中。
	 */
	public final void saveImageHistory(String cover, String title, String userName, String platform, ArrayList<Object> urls) {
		// Same format and newest-first order as saveVideoHistory, with 类型 set to '图片'. 链接 holds
		// the list's string form, which for an ArrayList reads '[a, b, ...]'.
		ensureAppFolders();
		if (StringUtils.isEmpty(FileUtils.readFile(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置/浏览记录.txt","UTF-8"))) {
			FileUtils.writeFile(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置/浏览记录.txt", "【类型】图片【类型】"+"【封面】"+cover+"【封面】"+"【标题】"+title+"【标题】"+"【作者】"+userName+"【作者】"+"【平台】"+platform+"【平台】"+"【链接】"+urls+"【链接】"+"【时间】"+DateUtils.format("yyyy-MM-dd")+"【时间】");
		} else {
			FileUtils.writeFile(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置/浏览记录.txt", "【类型】图片【类型】"+"【封面】"+cover+"【封面】"+"【标题】"+title+"【标题】"+"【作者】"+userName+"【作者】"+"【平台】"+platform+"【平台】"+"【链接】"+urls+"【链接】"+"【时间】"+DateUtils.format("yyyy-MM-dd")+"【时间】"+"\n"+FileUtils.readFile(ToastUtils.getStorageDir(VideoParseActivity.this)+"/闪清水印/配置/浏览记录.txt", "UTF-8"));
		};
	}
}
