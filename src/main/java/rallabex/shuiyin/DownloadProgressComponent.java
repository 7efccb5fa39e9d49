/*
 * Builds a download status panel and returns its root from onCreateComponent: a bold "downloading"
 * heading, a spinner, a row with a count label and a percent label, success and failure counts,
 * and a red "cancel" label in the last row. Every child is created first, then configured and
 * attached to its parent in display order. The parts are public fields that stay null until
 * onCreateComponent runs, and none of the texts or the cancel label gets any behavior here, so any
 * updates go through those fields afterwards.
 */
package rallabex.shuiyin;

import android.content.Context;
import android.view.Gravity;

import app.ui.component.ComponentHost;
import app.ui.component.ComponentLayout;
import app.ui.component.FrameBox;
import app.ui.component.ProgressComponent;
import app.ui.component.TextLabel;

public class DownloadProgressComponent extends ComponentHost {
    public FrameBox rootLayout;
    public TextLabel downloadingText;
    public ProgressComponent spinner;
    public FrameBox progressRow;
    public TextLabel progressText;
    public TextLabel percentText;
    public TextLabel successText;
    public TextLabel failureText;
    public FrameBox cancelRow;
    public TextLabel cancelButton;

    /**
     * Only hands the context to the superclass; no field is set in the constructor.
     */
    public DownloadProgressComponent(Context context) {
        super(context);
    }

    @Override
    public ComponentLayout onCreateComponent(Context context) {
        rootLayout = new FrameBox(context);
        downloadingText = new TextLabel(context);
        spinner = new ProgressComponent(context);
        progressRow = new FrameBox(context);
        progressText = new TextLabel(context);
        percentText = new TextLabel(context);
        successText = new TextLabel(context);
        failureText = new TextLabel(context);
        cancelRow = new FrameBox(context);
        cancelButton = new TextLabel(context);
        
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-1);
        rootLayout.setVertical(true);
        rootLayout.setPadding("20dp");
        
        rootLayout.addComponent(downloadingText);
        downloadingText.setText("正在下载中……");
        downloadingText.setBold(true);
        downloadingText.setTextSize("18dp");
        downloadingText.setTextColor(0xFF000000);
        
        rootLayout.addComponent(spinner);
        rootLayout.setMarginTop(spinner, "15dp");
        
        rootLayout.addComponent(progressRow);
        rootLayout.setMarginTop(progressRow, "10dp");
        // progressText and percentText get the same weight, 1.0, in progressRow, and percentText
        // is aligned to the end so the percent sits opposite the count.
        progressRow.addComponent(progressText);
        progressText.setHeight(-2);
        progressRow.setWeight(progressText, 1.0);
        // The count starts as "进度：1/0" (progress 1/0) and the percent as "0%"; nothing in this
        // class changes them later.
        progressText.setText("进度：1/0");
        progressText.setTextColor(0xFF000000);
        progressRow.addComponent(percentText);
        percentText.setHeight(-2);
        progressRow.setWeight(percentText, 1.0);
        percentText.setGravity(Gravity.END);
        percentText.setText("0%");
        percentText.setTextColor(0xFF000000);
        
        // Success and failure counts start at 0, in blue and red, with 10dp and 5dp above them.
        rootLayout.addComponent(successText);
        rootLayout.setMarginTop(successText, "10dp");
        successText.setText("成功：0");
        successText.setTextColor(0xFF006AFF);
        
        rootLayout.addComponent(failureText);
        rootLayout.setMarginTop(failureText, "5dp");
        failureText.setText("失败：0");
        failureText.setTextColor(0xAEFF0000);
        
        rootLayout.addComponent(cancelRow);
        rootLayout.setMarginTop(cancelRow, "15dp");
        // END gravity on cancelRow pushes the fixed 50dp by 40dp cancel label to the end of its
        // row.
        cancelRow.setGravity(Gravity.END);
        cancelRow.addComponent(cancelButton);
        cancelButton.setText("取消");
        cancelButton.setWidth("50dp");
        cancelButton.setHeight("40dp");
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setTextSize("16dp");
        cancelButton.setTextColor(0xFFFF0000);
        
        return rootLayout;
    }
}
