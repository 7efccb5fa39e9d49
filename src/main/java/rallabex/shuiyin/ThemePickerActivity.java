/*
 * Shows a list of seven theme colors and saves the tapped one under the "颜色数据" store, the same
 * store AgreementActivity seeds with "#0099ff". onCreate fills two parallel arrays and sets the
 * list's item count, and the list's factory calls buildThemeItem for each index. Each row compares
 * its color with the stored string to show "已使用" or "未使用". selectedItemText remembers the label
 * now showing "已使用", so a tap can reset it, mark the new row, store the color and repaint the
 * header bar.
 */
package rallabex.shuiyin;

import app.util.text.StringUtils;

import app.ui.component.ViewComponent;
import app.ui.component.TextLabel;
import app.ui.component.ImageComponent;
import app.ui.component.ComponentHost;
import app.ui.component.FrameBox;
import app.ui.component.ActivityHelper;
import app.ui.component.BaseActivity;
import app.ui.list.ListComponent;
import app.ui.component.ClipboardHelper;
import app.ui.component.ColorUtils2;
import app.ui.component.ResourceUtils;

public class ThemePickerActivity extends BaseActivity {
    public FrameBox rootLayout;
    public FrameBox listLayout;
    public FrameBox headerLayout;
    public FrameBox titleLayout;
    public ImageComponent backButton;
    public TextLabel titleText;
    public ListComponent themeList;
    /**
     * Parallel to themeNames, so index i gives row i's color and name, for example index 2 is
     * "#FBBF24" with "鎏金". Both arrays must keep the same length, since the item count comes from
     * this one and buildThemeItem indexes both.
     */
    public String[] themeColors;
    public String[] themeNames;
    /**
     * Status label of the row currently marked as in use, or null when no built row matches the
     * stored color.
     */
    public TextLabel selectedItemText;

    @Override
    public void onInit() {
        this.rootLayout = new FrameBox(this);
        this.setLayout(this.rootLayout);
        
        this.listLayout = new FrameBox(this);
        this.headerLayout = new FrameBox(this);
        this.titleLayout = new FrameBox(this);
        this.backButton = new ImageComponent(this);
        this.titleText = new TextLabel(this);
        this.themeList = new ListComponent(this);
        
        this.rootLayout.setWidth(-1);
        this.rootLayout.setHeight(-1);
        this.rootLayout.setBackgroundColor(-986894);
       
        this.rootLayout.addComponent(this.listLayout);
        this.listLayout.addComponent(this.headerLayout);
        this.listLayout.addComponent(this.titleLayout);
        this.titleLayout.addComponent(this.backButton);
        this.titleLayout.addComponent(this.titleText);
        this.rootLayout.addComponent(this.themeList);
    }

    @Override
    public void onCreate() {
        this.selectedItemText = null;
        this.themeColors = new String[] { "#0099ff", "#1A4D3B", "#FBBF24", "#0A1929", "#1E40AF", "#2D3748", "#9F2B00" };
        this.themeNames = new String[] { "默认", "墨青绿", "鎏金", "玄青", "霁蓝", "松烟", "朱砂红" };
        this.backButton.setClickEnabled(true);
        this.backButton.setClickCallback(new ViewComponent.ClickCallback() {
            @Override
            public void dispatch() {
                closeActivity();
            }
        });
        
        // Called with each row index, and it hands back the row built by buildThemeItem.
        this.themeList.setItemFactory(new ListComponent.ItemFactory() {
            @Override
            public ComponentHost dispatch(int index, ComponentHost view) {
                return buildThemeItem( index,  view);
            }
        });
        
        ActivityHelper.setLightStatusBar(this, false);
        ActivityHelper.setTransparentStatusBar(this, true);
        ActivityHelper.setTransparentStatusBar(this, true);
        
        // Opened before the getString that colors the header below and before any row is built.
        ResourceUtils.open(this, "颜色数据");
        
        this.rootLayout.setVertical(true);
        this.listLayout.setWidth(-1);
        this.listLayout.setHeight(-2);
        this.listLayout.setVertical(true);
        this.headerLayout.setWidth(-1);
        // A spacer as tall as the status bar, so the title row sits below the transparent status
        // bar set above.
        this.headerLayout.setHeight(ClipboardHelper.getStatusBarHeight(this));
        this.titleLayout.setWidth(-1);
        this.titleLayout.setHeight("45dp");
        this.titleLayout.setGravity(16);
        // The header takes the stored color, so it matches whichever row shows "已使用".
        this.listLayout.setBackgroundColor(ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")));
        this.backButton.setWidth("20dp");
        this.backButton.setHeight("20dp");
        this.titleLayout.setMarginLeft(this.backButton, "10dp");
        // Renders the inline SVG icon into backButton, which closes the screen when tapped.
        SvgUtils.loadSvg("<svg t=\"1763820319033\" class=\"icon\" viewBox=\"0 0 1024 1024\" version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\" p-id=\"2209\" width=\"200\" height=\"200\"><path d=\"M790.829176 81.729255L322.17851 512l468.650666 430.260706a41.943843 41.943843 0 0 1 0 59.371921 41.73302 41.73302 0 0 1-59.221333 0L232.799373 543.834353c-8.714039-8.754196-12.448627-20.389647-11.876393-31.834353-0.572235-11.444706 3.162353-23.050039 11.876393-31.834353L731.607843 22.357333a41.753098 41.753098 0 0 1 59.221333 0 41.943843 41.943843 0 0 1 0 59.371922z\" fill=\"#ffffff\" p-id=\"2210\"></path></svg>",
                this.backButton);
        this.titleText.setText("设置主题");
        this.titleText.setTextSize("16dp");
        this.titleText.setTextColor(-1);
        this.titleLayout.setMarginLeft(this.titleText, "20dp");
        this.themeList.setWidth(-1);
        this.themeList.setHeight(-2);
        this.themeList.setItemCount(this.themeColors.length);
    }

    private void closeActivity() {
        this.finish();
    }

    /**
     * Builds the row at this index from the arrays, and a row is marked in use only when its color
     * string equals the stored one. With the default "#0099ff", the first row, "默认", is the one
     * marked.
     */
    private ComponentHost buildThemeItem(final int index, ComponentHost recycleCell) {
        final ThemeItemView item = new ThemeItemView(this);
        
        item.contentLayout.setHeight("45dp");
        item.contentLayout.setGravity(16);
        
        item.colorSwatch.setBackgroundColor(ColorUtils2.parseColor(this.themeColors[index]));
        item.colorSwatch.setCornerRadius(100);
        item.colorSwatch.setWidth("20dp");
        item.colorSwatch.setHeight("20dp");
        
        item.swatchLayout.setMarginLeft(item.colorSwatch, "10dp");
        
        item.nameText.setWidth(-1);
        item.nameText.setTextSize("16dp");
        item.nameText.setText(this.themeNames[index]);
        item.nameText.setTextColor(-16777216);
        item.swatchLayout.setMarginLeft(item.nameText, "20dp");
        
        item.statusLayout.setGravity(8388629);
        item.statusLayout.setMarginRight(item.statusText, "20dp");
        item.statusText.setText("未使用");
        
        if (StringUtils.equals(ResourceUtils.getString("颜色数据", ""), this.themeColors[index])) {
            item.statusText.setTextColor(ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")));
            item.statusText.setText("已使用");
            // Remembering this label lets the first tap on another row clear it.
            selectedItemText = item.statusText;
        } else {
            item.statusText.setTextColor(-6908266);
            item.statusText.setText("未使用");
        }
        
        item.rootLayout.setClickEnabled(true);
        item.rootLayout.setClickCallback(new ViewComponent.ClickCallback() {
            @Override
            public void dispatch() {
                // Null when no row matched the stored color, so there is nothing to reset.
                if (selectedItemText != null) {
                    selectedItemText.setTextColor(-6908266);
                    selectedItemText.setText("未使用");
                }
                
                item.statusText.setTextColor(ColorUtils2.parseColor(themeColors[index]));
                item.statusText.setText("已使用");
                selectedItemText = item.statusText;
                
                // Stored before the header is repainted, because the repaint reads the color back
                // from the store.
                ResourceUtils.putString("颜色数据", themeColors[index]);
                listLayout.setBackgroundColor(ColorUtils2.parseColor(ResourceUtils.getString("颜色数据", "")));
                ResourceUtils.putString("颜色数据", themeColors[index]);
            }
        });
        
        this.themeList.setItemCount(this.themeColors.length);
        return item;
    }
}
