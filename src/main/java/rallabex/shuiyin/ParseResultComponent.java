/*
 * Builds the result screen for a parsed video and returns rootLayout: a status row with an icon
 * and "视频已解析成功" (video parsed successfully), a shadowed badge text, a rounded black 190dp frame
 * holding a video player, and two button rows, "复制标题"/"保存封面图" (copy title / save cover image) and
 * "复制链接"/"保存视频" (copy link / save video). Nothing here sets the status icon image, the badge text,
 * the video source or any button action. Those have to be filled in through the public fields
 * after onCreateComponent has run; until then every field is null.
 */
package rallabex.shuiyin;

import android.content.Context;
import android.view.Gravity;

import app.ui.component.ButtonComponent;
import app.ui.component.ColumnBox;
import app.ui.component.ComponentHost;
import app.ui.component.ComponentLayout;
import app.ui.component.FrameBox;
import app.ui.component.VideoComponent;
import app.ui.component.ImageComponent;
import app.ui.component.RoundedFrameBox;
import app.ui.component.TextLabel;

public class ParseResultComponent extends ComponentHost {
    public FrameBox rootLayout;
    public FrameBox statusRow;
    public ImageComponent statusIcon;
    public TextLabel statusText;
    public FrameBox contentBox;
    public TextLabel badgeText;
    public RoundedFrameBox coverImage;
    public ColumnBox coverOverlay;
    public FrameBox coverContent;
    public VideoComponent videoPlayer;
    public FrameBox titleActions;
    public ButtonComponent copyTitleButton;
    public ButtonComponent saveCoverButton;
    public FrameBox linkActions;
    public ButtonComponent copyLinkButton;
    public ButtonComponent saveVideoButton;

    public ParseResultComponent(Context context) {
        super(context);
    }

    @Override
    public ComponentLayout onCreateComponent(Context context) {
        // All children are created before any is configured, so each can then be set up and
        // attached to its parent in display order.
        rootLayout = new FrameBox(context);
        statusRow = new FrameBox(context);
        statusIcon = new ImageComponent(context);
        statusText = new TextLabel(context);
        contentBox = new FrameBox(context);
        badgeText = new TextLabel(context);
        coverImage = new RoundedFrameBox(context);
        coverOverlay = new ColumnBox(context);
        coverContent = new FrameBox(context);
        videoPlayer = new VideoComponent(context);
        titleActions = new FrameBox(context);
        copyTitleButton = new ButtonComponent(context);
        saveCoverButton = new ButtonComponent(context);
        linkActions = new FrameBox(context);
        copyLinkButton = new ButtonComponent(context);
        saveVideoButton = new ButtonComponent(context);
        
        rootLayout.setWidth(-1);
        rootLayout.setHeight(-2);
        rootLayout.setPadding("10dp");
        rootLayout.setVertical(true);
        
        rootLayout.addComponent(statusRow);
        statusRow.setWidth(-1);
        statusRow.setHeight(-2);
        statusRow.setGravity(Gravity.CENTER_VERTICAL);
        statusRow.addComponent(statusIcon);
        statusIcon.setWidth("25dp");
        statusIcon.setHeight("25dp");
        // Icon and text each get a 15dp left margin, so the text starts 15dp after the 25dp icon.
        statusRow.setMarginLeft(statusIcon, "15dp");
        statusRow.addComponent(statusText);
        statusText.setText("视频已解析成功");
        statusText.setTextSize("16dp");
        statusText.setBold(true);
        statusText.setTextColor(0xFF000000);
        statusRow.setMarginLeft(statusText, "15dp");
        
        rootLayout.addComponent(contentBox);
        contentBox.setWidth(-1);
        contentBox.setHeight(-2);
        // contentBox takes its 10dp margin from a single setMargin call on rootLayout, where the
        // other children use per-side calls.
        rootLayout.setMargin(contentBox, "10dp");
        contentBox.addComponent(badgeText);
        badgeText.setWidth(-1);
        badgeText.setHeight(-2);
        badgeText.setGravity(Gravity.CENTER_VERTICAL);
        badgeText.setTextSize("16dp");
        badgeText.setTextColor(0xC5000000);
        // The badge gets a shadow of radius 2 offset by 2 in both directions, but no text is set
        // here.
        badgeText.setShadowRadius(2);
        badgeText.setShadowDx(2);
        badgeText.setShadowDy(2);
        
        // coverImage is a rounded frame rather than an image: it nests coverOverlay, then
        // coverContent, then videoPlayer, each of them given -1 for both width and height.
        rootLayout.addComponent(coverImage);
        coverImage.setWidth(-1);
        coverImage.setHeight("190dp");
        coverImage.setCornerRadius(40);
        rootLayout.setMarginLeft(coverImage, "10dp");
        rootLayout.setMarginRight(coverImage, "10dp");
        coverImage.setBackgroundColor(0xFF000000);
        coverImage.addComponent(coverOverlay);
        coverOverlay.setWidth(-1);
        coverOverlay.setHeight(-1);
        coverOverlay.addComponent(coverContent);
        coverContent.setWidth(-1);
        coverContent.setHeight(-1);
        coverContent.setGravity(Gravity.CENTER);
        coverContent.addComponent(videoPlayer);
        videoPlayer.setWidth(-1);
        videoPlayer.setHeight(-1);
        
        rootLayout.addComponent(titleActions);
        rootLayout.setMarginTop(titleActions, "20dp");
        rootLayout.setMarginRight(titleActions, "10dp");
        rootLayout.setMarginLeft(titleActions, "10dp");
        titleActions.setPaddingTop("5dp");
        titleActions.setPaddingBottom("5dp");
        titleActions.setGravity(Gravity.CENTER_VERTICAL);
        // copyTitleButton is fixed at 120dp while saveCoverButton gets width -1 and a 20dp left
        // margin; linkActions repeats the same pattern with copyLinkButton and saveVideoButton.
        titleActions.addComponent(copyTitleButton);
        copyTitleButton.setWidth("120dp");
        copyTitleButton.setHeight("40dp");
        copyTitleButton.setText("复制标题");
        titleActions.addComponent(saveCoverButton);
        saveCoverButton.setWidth(-1);
        saveCoverButton.setHeight("40dp");
        titleActions.setMarginLeft(saveCoverButton, "20dp");
        saveCoverButton.setText("保存封面图");
        saveCoverButton.setTextSize("16dp");
        // Only the two save buttons get white 16dp text; the copy buttons keep the component's
        // default text size and color.
        saveCoverButton.setTextColor(0xFFFFFFFF);
        
        rootLayout.addComponent(linkActions);
        // Unlike titleActions, linkActions also gets a 50dp minimum height; both rows share the
        // 20dp top margin and 5dp top and bottom padding.
        rootLayout.setMinHeight(linkActions, "50dp");
        rootLayout.setMarginLeft(linkActions, "10dp");
        rootLayout.setMarginTop(linkActions, "20dp");
        rootLayout.setMarginRight(linkActions, "10dp");
        linkActions.setPaddingBottom("5dp");
        linkActions.setPaddingTop("5dp");
        linkActions.setGravity(Gravity.CENTER_VERTICAL);
        linkActions.addComponent(copyLinkButton);
        copyLinkButton.setWidth("120dp");
        copyLinkButton.setHeight("40dp");
        copyLinkButton.setText("复制链接");
        linkActions.addComponent(saveVideoButton);
        saveVideoButton.setWidth(-1);
        saveVideoButton.setHeight("40dp");
        linkActions.setMarginLeft(saveVideoButton, "20dp");
        saveVideoButton.setText("保存视频");
        saveVideoButton.setTextSize("16dp");
        saveVideoButton.setTextColor(0xFFFFFFFF);
        
        return rootLayout;
    }
}
