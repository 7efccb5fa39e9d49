/*
 * Builds a selection screen: a 40dp row with a bold "选择" (select) label, a list, and a "全部下载"
 * (download all) row holding an icon and a white bold label. Each child is created, then
 * configured and attached to rootLayout in the order it appears. The list gets only its size here,
 * and neither row gets any click behavior, so list contents and actions have to be supplied
 * through the public fields once onCreateComponent has run; before that the fields are null.
 */
package rallabex.shuiyin;

import android.content.Context;
import android.view.Gravity;

import app.ui.component.ComponentHost;
import app.ui.component.ComponentLayout;
import app.ui.component.FrameBox;
import app.ui.component.ImageComponent;
import app.ui.component.TextLabel;

import app.ui.list.ListComponent;

public class DownloadSelectComponent extends ComponentHost {
    public FrameBox rootLayout;
    public FrameBox selectRow;
    public TextLabel selectText;
    public ListComponent itemList;
    public FrameBox downloadAllRow;
    public ImageComponent downloadIcon;
    public TextLabel downloadAllText;

    public DownloadSelectComponent(Context context) {
        super(context);
    }

    @Override
    public ComponentLayout onCreateComponent(Context context) {
        rootLayout = new FrameBox(context);
        selectRow = new FrameBox(context);
        selectText = new TextLabel(context);
        itemList = new ListComponent(context);
        downloadAllRow = new FrameBox(context);
        downloadIcon = new ImageComponent(context);
        downloadAllText = new TextLabel(context);
        
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-1);
        rootLayout.setVertical(true);
        
        rootLayout.addComponent(selectRow);
        selectRow.setWidth(-1);
        selectRow.setHeight("40dp");
        // CENTER_VERTICAL | END puts the 80dp select label at the end of the 40dp row, centered
        // top to bottom.
        selectRow.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        rootLayout.setMarginTop(selectRow, "10dp");
        selectRow.addComponent(selectText);
        selectText.setWidth("80dp");
        selectText.setHeight(-1);
        selectText.setGravity(Gravity.CENTER);
        selectText.setText("选择");
        selectText.setTextSize("15dp");
        selectText.setBold(true);
        selectText.setTextColor(0xFF000000);
        
        // itemList is attached between the two rows, so it comes after the select row and before
        // the download-all row.
        rootLayout.addComponent(itemList);
        itemList.setWidth(-1);
        itemList.setHeight(-2);
        
        rootLayout.addComponent(downloadAllRow);
        downloadAllRow.setWidth(-1);
        downloadAllRow.setHeight("45dp");
        downloadAllRow.setGravity(Gravity.CENTER);
        // downloadAllRow gets a 30dp gap above it, 20dp in from each side, and a 20dp minimum
        // height alongside its fixed 45dp height.
        rootLayout.setMarginTop(downloadAllRow, "30dp");
        rootLayout.setMinHeight(downloadAllRow, "20dp");
        rootLayout.setMarginLeft(downloadAllRow, "20dp");
        rootLayout.setMarginRight(downloadAllRow, "20dp");
        downloadAllRow.addComponent(downloadIcon);
        downloadIcon.setWidth("25dp");
        downloadIcon.setHeight("25dp");
        downloadIcon.setImageRes(R.drawable.rn_8738);
        downloadAllRow.addComponent(downloadAllText);
        downloadAllText.setText("全部下载");
        downloadAllText.setBold(true);
        downloadAllText.setTextSize("16dp");
        downloadAllText.setTextColor(0xFFFFFFFF);
        // Leaves a 20dp gap between the 25dp icon and the label.
        downloadAllRow.setMarginLeft(downloadAllText, "20dp");
        
        return rootLayout;
    }
}
