/*
 * Shows the parse history kept in a text file under the app's storage directory as a scrolling
 * list of cards. onInit builds the header (status-bar spacer, back icon, title) and a full-size
 * list. loadData then styles the header, makes the back icon finish the screen, and fills records
 * with one integer per line of the history file. The adapter creates a ParseRecordItemView for
 * each row, and bindItem reads the same file again, using the row position to pick its line and
 * split out the fields. loadData uses the components made in onInit, so it has to run after it.
 */
package rallabex.shuiyin;

import java.util.ArrayList;

import app.util.data.ListUtils;

import app.util.text.StringUtils;

import app.ui.component.ViewComponent;
import app.ui.component.TextLabel;
import app.ui.component.ImageComponent;
import app.ui.component.ComponentHost;
import app.ui.component.ToastUtils;
import app.ui.component.FrameBox;
import app.ui.component.ActivityHelper;
import app.ui.component.BaseActivity;
import app.ui.component.ClipboardHelper;
import app.ui.component.ColorUtils2;
import app.util.data.FileUtils;
import app.ui.component.ResourceUtils;

import app.ui.list.ListComponent;
import app.ui.list.ImageLoader;
import app.ui.list.ListAdapter;

public class ParseRecordActivity extends BaseActivity {
    public FrameBox rootLayout;
    public FrameBox headerBar;
    public FrameBox statusBarSpace;
    public FrameBox titleBar;
    public ImageComponent backIcon;
    public TextLabel titleText;
    public FrameBox listContainer;
    public ListComponent listView;
    /**
     * Holds only row indexes 0 to n-1, not record text; each position maps to the line with the
     * same index in the history file.
     */
    public ArrayList<Object> records;
    public ListAdapter adapter;

    @Override
    public void onInit() {
        rootLayout = new FrameBox(this);
        setLayout(rootLayout);
        headerBar = new FrameBox(this);
        statusBarSpace = new FrameBox(this);
        titleBar = new FrameBox(this);
        backIcon = new ImageComponent(this);
        titleText = new TextLabel(this);
        listContainer = new FrameBox(this);
        listView = new ListComponent(this);
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-1);
        rootLayout.setVertical(true);
        rootLayout.setBackgroundColor(-986894);
        // The header stacks the spacer above the title bar, so the title sits below the status
        // bar.
        rootLayout.addComponent(headerBar);
        headerBar.setWidth(-1);
        headerBar.setHeight(-2);
        headerBar.setGravity(16);
        headerBar.setVertical(true);
        headerBar.addComponent(statusBarSpace);
        // No height is set here; loadData sets it to the status bar height.
        statusBarSpace.setWidth(-1);
        headerBar.addComponent(titleBar);
        titleBar.setWidth(-1);
        titleBar.setHeight("45dp");
        titleBar.setGravity(16);
        titleBar.addComponent(backIcon);
        backIcon.setWidth("20dp");
        backIcon.setHeight("20dp");
        titleBar.setMarginLeft(backIcon, "10dp");
        titleBar.addComponent(titleText);
        titleText.setText("\u89e3\u6790\u7eaa\u5f55");
        titleText.setTextColor(-1);
        titleText.setTextSize("16dp");
        titleBar.setMarginLeft(titleText, "20dp");
        rootLayout.addComponent(listContainer);
        listContainer.setWidth(-1);
        listContainer.setHeight(-1);
        listContainer.addComponent(listView);
        listView.setWidth(-1);
        listView.setHeight(-1);
    }

    @Override
    public void loadData() {
        // The list is recreated on each call, so a repeated loadData starts again from an empty
        // list.
        records = new ArrayList<>();
        adapter = ListAdapter.create(records);
        adapter.setItemCreator(new ListAdapter.ItemCreator() {
            @Override
            public ComponentHost dispatch(int type) {
                return createItemView(type);
            }
        });
        adapter.setItemBinder(new ListAdapter.ItemBinder() {
            @Override
            public void dispatch(int type, ComponentHost itemView, int position) {
                bindItem(type, itemView, position);
            }

        });
        adapter.setItemCreator(new ListAdapter.ItemCreator() {
            @Override
            public ComponentHost dispatch(int type) {
                return createItemView(type);
            }
        });
        adapter.setItemBinder(new ListAdapter.ItemBinder() {
            @Override
            public void dispatch(int type, ComponentHost itemView, int position) {
                bindItem(type, itemView, position);
            }
        });
        backIcon.setClickEnabled(true);
        backIcon.setClickCallback(new ViewComponent.ClickCallback() {
            @Override
            public void dispatch() {
                goBack();
            }
        });
        // The status bar is made transparent so the header colour shows behind it, and the spacer
        // height set below keeps the title bar clear of it.
        ActivityHelper.setTransparentStatusBar(this, true);
        ActivityHelper.setLightStatusBar(this, false);
        ActivityHelper.setTransparentStatusBar(this, true);
        SvgUtils.loadSvg("<svg t=\"1763820319033\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"2209\" width=\"200\" height=\"200\"><path d=\"M790.829176 81.729255L322.17851 512l468.650666 430.260706a41.943843 41.943843 0 0 1 0 59.371921 41.73302 41.73302 0 0 1-59.221333 0L232.799373 543.834353c-8.714039-8.754196-12.448627-20.389647-11.876393-31.834353-0.572235-11.444706 3.162353-23.050039 11.876393-31.834353L731.607843 22.357333a41.753098 41.753098 0 0 1 59.221333 0 41.943843 41.943843 0 0 1 0 59.371922z\" fill=\"#ffffff\" p-id=\"2210\"></path></svg>", backIcon);
        statusBarSpace.setHeight(ClipboardHelper.getStatusBarHeight(this));
        // The header colour comes from a stored string resource, read with an empty default.
        headerBar.setBackgroundColor(ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")));
        // If the history file has no content, no adapter is attached and the list stays empty.
        // Otherwise a three-line file adds 0, 1 and 2 to records. The loop bound reads and splits
        // the file again on every pass.
        if (!StringUtils.isEmpty(FileUtils.readFile(ToastUtils.getStorageDir(this) + "/闪清水印/配置/浏览记录.txt", "UTF-8"))) {
            // One list entry per line of the history file
            for (int 遍历解析 = 0; 遍历解析 < StringUtils.split(FileUtils.readFile(ToastUtils.getStorageDir(this) + "/闪清水印/配置/浏览记录.txt", "UTF-8"), "\n").length; 遍历解析++) {
                ListUtils.addElement(records, 遍历解析);
            }
            listView.setAdapter(adapter);
        }
    }

    /**
     * The type is ignored, so every row uses the same item view class.
     */
    private ComponentHost createItemView(int type) {
        return new ParseRecordItemView(this);
    }

    private void bindItem(int type, ComponentHost itemView, int position) {
        ParseRecordItemView viewHolder = (ParseRecordItemView) itemView;
        // Each line holds one record whose fields are wrapped in tag markers
        String[] lines = StringUtils.split(FileUtils.readFile(ToastUtils.getStorageDir(this) + "/闪清水印/配置/浏览记录.txt", "UTF-8"), "\n");
        // Each field is the text between two copies of the same marker. The title is shown bare,
        // and the other four fields get a label prefix.
        viewHolder.titleText.setText(StringUtils.substringBetween(lines[position], "【标题】", "【标题】", false));
        viewHolder.authorText.setText("作者昵称：" + StringUtils.substringBetween(lines[position], "【作者】", "【作者】", false));
        viewHolder.typeText.setText("解析类型：" + StringUtils.substringBetween(lines[position], "【类型】", "【类型】", false));
        viewHolder.timeText.setText("解析时间：" + StringUtils.substringBetween(lines[position], "【时间】", "【时间】", false));
        viewHolder.platformText.setText("解析平台：" + StringUtils.substringBetween(lines[position], "【平台】", "【平台】", false));
        // The text between the cover markers is passed to ImageLoader as the image source for the
        // row's cover, with both remaining arguments null.
        ImageLoader.load(viewHolder.coverImage, StringUtils.substringBetween(lines[position], "【封面】", "【封面】", false), null, null);
    }

    private void goBack() {
        // Closing the activity returns to the screen below it in the task.
        finish();
    }

}
