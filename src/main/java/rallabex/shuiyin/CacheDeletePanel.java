/*
 * Builds the body of a confirmation dialog for deleting the app's downloaded images and videos: a
 * centered bold title, a message, a full-width 45dp confirm button and a centered cancel label,
 * stacked in a vertical rootLayout that onCreateComponent returns. No click handlers are attached
 * here. Whoever shows the panel must wire confirmButton and cancelButtonText through the public
 * fields. Because cancelButtonText is a TextLabel, it also needs clicks enabled, the way
 * AgreementActivity does for its labels.
 */
package rallabex.shuiyin;

import android.content.Context;

import app.ui.component.TextLabel;
import app.ui.component.ButtonComponent;
import app.ui.component.ComponentHost;
import app.ui.component.ComponentLayout;
import app.ui.component.FrameBox;

public class CacheDeletePanel extends ComponentHost {
    public FrameBox rootLayout;
    public FrameBox contentLayout;
    public TextLabel titleText;
    public FrameBox messageLayout;
    /**
     * Limited to two lines by setMaxLines below, so a longer message does not grow the dialog.
     */
    public TextLabel messageText;
    public FrameBox buttonLayout;
    public ButtonComponent confirmButton;
    public FrameBox cancelLayout;
    public TextLabel cancelButtonText;

    public CacheDeletePanel(Context context) {
        super(context);
    }

    @Override
    public ComponentLayout onCreateComponent(Context context) {
        this.rootLayout = new FrameBox(context);
        this.contentLayout = new FrameBox(context);
        this.titleText = new TextLabel(context);
        this.messageLayout = new FrameBox(context);
        this.messageText = new TextLabel(context);
        this.buttonLayout = new FrameBox(context);
        this.confirmButton = new ButtonComponent(context);
        this.cancelLayout = new FrameBox(context);
        this.cancelButtonText = new TextLabel(context);
        
        this.rootLayout.setWidth(-1);
        this.rootLayout.setHeight(-1);
        this.rootLayout.setVertical(true);
        this.rootLayout.addComponent(this.contentLayout);
        this.contentLayout.setWidth(-1);
        this.contentLayout.setHeight(-2);
        // All row margins are set on rootLayout, the vertical parent, so spacing changes belong
        // there rather than on the children.
        this.rootLayout.setMarginTop(this.contentLayout, "15dp");
        this.contentLayout.addComponent(this.titleText);
        this.titleText.setWidth(-1);
        this.titleText.setHeight(-2);
        this.titleText.setGravity(17);
        this.titleText.setText("删除下载缓存");
        this.titleText.setBold(true);
        this.titleText.setTextSize("18dp");
        this.titleText.setTextColor(-16777216);
        this.rootLayout.addComponent(this.messageLayout);
        this.messageLayout.setWidth(-1);
        this.messageLayout.setHeight(-2);
        this.rootLayout.setMarginTop(this.messageLayout, "25dp");
        // Left and right margins of 10dp keep the message off the dialog edges, while the button
        // row uses 20dp.
        this.rootLayout.setMarginLeft(this.messageLayout, "10dp");
        this.rootLayout.setMarginRight(this.messageLayout, "10dp");
        this.messageLayout.addComponent(this.messageText);
        this.messageText.setText("是否需要删除你所在此软件所下载的图片或视频");
        this.messageText.setTextSize("14dp");
        this.messageText.setMaxLines(2);
        this.rootLayout.addComponent(this.buttonLayout);
        this.buttonLayout.setWidth(-1);
        this.buttonLayout.setHeight(-2);
        this.rootLayout.setMarginTop(this.buttonLayout, "30dp");
        this.rootLayout.setMarginLeft(this.buttonLayout, "20dp");
        this.rootLayout.setMarginRight(this.buttonLayout, "20dp");
        this.buttonLayout.addComponent(this.confirmButton);
        this.confirmButton.setWidth(-1);
        this.confirmButton.setText("确定删除");
        this.confirmButton.setHeight("45dp");
        // The confirm text color is the same value ThemePickerActivity uses for its page
        // background.
        this.confirmButton.setTextColor(-986894);
        this.confirmButton.setTextSize("15dp");
        this.rootLayout.addComponent(this.cancelLayout);
        this.cancelLayout.setWidth(-1);
        this.cancelLayout.setHeight(-2);
        this.cancelLayout.setGravity(17);
        this.rootLayout.setMarginTop(this.cancelLayout, "15dp");
        this.rootLayout.setMarginBottom(this.cancelLayout, "15dp");
        this.cancelLayout.addComponent(this.cancelButtonText);
        this.cancelButtonText.setText("取消");
        this.cancelButtonText.setTextSize("15dp");
        return this.rootLayout;
    }
}
