/*
 * Builds a version update notice: a centered bold "版本更新" (version update) title, five fixed
 * release-note lines, a full-width "立即更新" (update now) button, and a centered "浏览器更新" (update in
 * browser) label under it. Each child is created first, then configured and attached in display
 * order. The notes are literal strings set in this method, so changing them means editing it.
 * Neither the button nor the label gets any action here, so callers attach behavior through the
 * public fields, which are null until onCreateComponent runs.
 */
package rallabex.shuiyin;

import android.content.Context;
import android.view.Gravity;

import app.ui.component.ButtonComponent;
import app.ui.component.ColumnBox;
import app.ui.component.ComponentHost;
import app.ui.component.ComponentLayout;
import app.ui.component.FrameBox;
import app.ui.component.TextLabel;

public class UpdateNoticeComponent extends ComponentHost {
    public FrameBox rootLayout;
    public FrameBox titleRow;
    public TextLabel titleText;
    public FrameBox releaseNotesBox;
    public TextLabel noteLine1;
    public TextLabel noteLine2;
    public TextLabel noteLine3;
    public TextLabel noteLine4;
    public TextLabel noteLine5;
    public ColumnBox updateRow;
    public FrameBox updateButtonBox;
    public ButtonComponent updateButton;
    public FrameBox browserRow;
    public TextLabel browserUpdateText;

    public UpdateNoticeComponent(Context context) {
        super(context);
    }

    @Override
    public ComponentLayout onCreateComponent(Context context) {
        rootLayout = new FrameBox(context);
        titleRow = new FrameBox(context);
        titleText = new TextLabel(context);
        releaseNotesBox = new FrameBox(context);
        noteLine1 = new TextLabel(context);
        noteLine2 = new TextLabel(context);
        noteLine3 = new TextLabel(context);
        noteLine4 = new TextLabel(context);
        noteLine5 = new TextLabel(context);
        updateRow = new ColumnBox(context);
        updateButtonBox = new FrameBox(context);
        updateButton = new ButtonComponent(context);
        browserRow = new FrameBox(context);
        browserUpdateText = new TextLabel(context);
        
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-1);
        rootLayout.setVertical(true);
        rootLayout.setPadding("15dp");
        
        rootLayout.addComponent(titleRow);
        titleRow.setWidth(-1);
        titleRow.setHeight(-2);
        titleRow.setGravity(Gravity.CENTER);
        titleRow.addComponent(titleText);
        titleText.setGravity(Gravity.CENTER);
        titleText.setText("版本更新");
        titleText.setBold(true);
        titleText.setTextSize("18dp");
        titleText.setTextColor(0xFF000000);
        
        rootLayout.addComponent(releaseNotesBox);
        releaseNotesBox.setGravity(Gravity.CENTER_VERTICAL);
        releaseNotesBox.setWidth(-1);
        releaseNotesBox.setHeight(-2);
        releaseNotesBox.setVertical(true);
        releaseNotesBox.addComponent(noteLine1);
        noteLine1.setText("1.修复解析纪录问题");
        releaseNotesBox.setMarginTop(noteLine1, "25dp");
        releaseNotesBox.addComponent(noteLine2);
        noteLine2.setText("2.修复APP储存问题");
        releaseNotesBox.setMarginTop(noteLine2, "5dp");
        releaseNotesBox.addComponent(noteLine3);
        noteLine3.setText("3.修复个别机型UI适配问题");
        releaseNotesBox.setMarginTop(noteLine3, "5dp");
        releaseNotesBox.addComponent(noteLine4);
        noteLine4.setText("4.增加备用接口提升稳定性");
        releaseNotesBox.setMarginTop(noteLine4, "5dp");
        releaseNotesBox.addComponent(noteLine5);
        noteLine5.setText("5.无法更新请联系开发者1234567890");
        releaseNotesBox.setMarginTop(noteLine5, "5dp");
        
        // updateRow holds a single child, updateButtonBox, whose 20dp left and right padding
        // insets the button inside the 45dp box.
        rootLayout.addComponent(updateRow);
        rootLayout.setMarginTop(updateRow, "30dp");
        updateRow.setWidth(-1);
        updateRow.setHeight(-2);
        updateRow.addComponent(updateButtonBox);
        updateButtonBox.setWidth(-1);
        updateButtonBox.setHeight("45dp");
        updateButtonBox.setGravity(Gravity.CENTER);
        updateButtonBox.setPaddingLeft("20dp");
        updateButtonBox.setPaddingRight("20dp");
        updateButtonBox.addComponent(updateButton);
        updateButton.setWidth(-1);
        updateButton.setHeight(-1);
        updateButton.setText("立即更新");
        // Only the text color is set on updateButton; its text size stays at the component's
        // default.
        updateButton.setTextColor(0xFFFFFFFF);
        
        rootLayout.addComponent(browserRow);
        browserRow.setWidth(-1);
        browserRow.setHeight(-2);
        browserRow.setGravity(Gravity.CENTER);
        rootLayout.setMarginTop(browserRow, "15dp");
        browserRow.addComponent(browserUpdateText);
        // browserUpdateText keeps its default size and color and gets no click handling here.
        browserUpdateText.setText("浏览器更新");
        
        return rootLayout;
    }
}
