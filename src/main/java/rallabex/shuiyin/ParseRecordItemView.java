/*
 * Builds one row of the parse-history list: a padded rounded card with a fixed-size cover image on
 * one side and a vertical column of five text labels beside it. The constructor defers to
 * ComponentHost, and onCreateComponent creates and arranges every child, then returns the outer
 * box as the row's layout. The fields are public so ParseRecordActivity.bindItem can replace the
 * texts and load the cover once the row exists.
 */
package rallabex.shuiyin;

import android.content.Context;

import app.ui.component.TextLabel;
import app.ui.component.ImageComponent;
import app.ui.component.ComponentHost;
import app.ui.component.ComponentLayout;
import app.ui.component.FrameBox;
import app.ui.component.RoundedFrameBox;

public class ParseRecordItemView extends ComponentHost {

    public FrameBox root;
    public RoundedFrameBox card;
    public FrameBox coverContainer;
    public RoundedFrameBox coverFrame;
    public ImageComponent coverImage;
    public FrameBox infoLayout;
    public TextLabel titleText;
    public TextLabel authorText;
    public TextLabel typeText;
    public TextLabel timeText;
    public TextLabel platformText;

    public ParseRecordItemView(Context context) {
        super(context);
    }

    @Override
    public ComponentLayout onCreateComponent(Context context) {
        root = new FrameBox(context);
        card = new RoundedFrameBox(context);
        coverContainer = new FrameBox(context);
        // The cover fills a rounded frame inside a 115 by 150dp box with 10dp padding, so with
        // that padding on every side the visible image is 95 by 130dp.
        coverFrame = new RoundedFrameBox(context);
        coverImage = new ImageComponent(context);
        infoLayout = new FrameBox(context);
        titleText = new TextLabel(context);
        authorText = new TextLabel(context);
        typeText = new TextLabel(context);
        timeText = new TextLabel(context);
        platformText = new TextLabel(context);
        root.setWidth(-1);
        root.setHeight(-2);
        root.setPadding("10dp");
        root.addComponent(card);
        card.setHeight(-2);
        card.setCornerRadius(20);
        card.setWidth(-1);
        card.setShadowColor(-1);
        card.addComponent(coverContainer);
        coverContainer.setWidth("115dp");
        coverContainer.setHeight("150dp");
        coverContainer.setPadding("10dp");
        coverContainer.addComponent(coverFrame);
        coverFrame.setCornerRadius(25);
        coverFrame.setWidth(-1);
        coverFrame.setHeight(-1);
        coverFrame.addComponent(coverImage);
        coverImage.setWidth(-1);
        coverImage.setHeight(-1);
        card.addComponent(infoLayout);
        // The text column has the same 150dp height as the cover box, and its right padding keeps
        // long text off the card edge.
        infoLayout.setHeight("150dp");
        infoLayout.setGravity(16);
        infoLayout.setVertical(true);
        infoLayout.setPaddingRight("5dp");
        infoLayout.addComponent(titleText);
        // These placeholder texts are overwritten in bindItem; platformText gets none and stays
        // empty until the row is bound.
        titleText.setText("这只是一个测试标题雷属性别的你男的女的对你的你打你打到哪");
        // Limiting the title to two lines with an ellipsis keeps long titles from pushing the
        // other labels out of the 150dp column.
        titleText.setMaxLines(2);
        titleText.setEllipsis(true);
        titleText.setBold(true);
        titleText.setTextSize("16dp");
        titleText.setTextColor(-16777216);
        // Each label except the last, platformText, gets a 5dp bottom margin to space the column.
        infoLayout.setMarginBottom(titleText, "5dp");
        infoLayout.addComponent(authorText);
        authorText.setText("作者：闪清水印");
        authorText.setTextSize("14dp");
        authorText.setTextColor(-1694498816);
        infoLayout.setMarginBottom(authorText, "5dp");
        infoLayout.addComponent(typeText);
        typeText.setText("类型：视频");
        typeText.setTextSize("14dp");
        typeText.setTextColor(-1728053248);
        infoLayout.setMarginBottom(typeText, "5dp");
        infoLayout.addComponent(timeText);
        timeText.setText("时间：1997年11月18日");
        timeText.setTextSize("14dp");
        timeText.setTextColor(-1728053248);
        infoLayout.setMarginBottom(timeText, "5dp");
        infoLayout.addComponent(platformText);
        platformText.setTextSize("14dp");
        platformText.setTextColor(-1711276032);
        return root;
    }

}
