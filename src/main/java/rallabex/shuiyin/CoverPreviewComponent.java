package rallabex.shuiyin;

import android.content.Context;
import android.view.Gravity;

import app.ui.component.ComponentHost;
import app.ui.component.ComponentLayout;
import app.ui.component.FrameBox;
import app.ui.component.ImageComponent;
import app.ui.component.ColumnBox;
import app.ui.component.RoundedFrameBox;

/**
 * Fixed 180dp by 320dp rounded card with a cover image and a close icon below it. The card itself
 * is the root, with no outer frame.
 */
public class CoverPreviewComponent extends ComponentHost {
    public RoundedFrameBox previewCard;
    public ColumnBox previewFrame;
    public ImageComponent previewImage;
    public FrameBox closeRow;
    public ImageComponent closeIcon;

    public CoverPreviewComponent(Context context) {
        super(context);
    }

    @Override
    public ComponentLayout onCreateComponent(Context context) {
        previewCard = new RoundedFrameBox(context);
        previewFrame = new ColumnBox(context);
        previewImage = new ImageComponent(context);
        closeRow = new FrameBox(context);
        closeIcon = new ImageComponent(context);
        
        previewCard.setWidth("180dp");
        previewCard.setHeight("320dp");
        previewCard.setCornerRadius(30);
        // 0x14000000 is black at alpha 20 of 255, about 8% opaque, a faint tint behind the image.
        previewCard.setBackgroundColor(0x14000000);
        previewCard.addComponent(previewFrame);
        // This matches the card's 180dp width.
        previewFrame.setWidth("180dp");
        previewFrame.setHeight(-2);
        previewFrame.addComponent(previewImage);
        previewImage.setWidth(-1);
        previewImage.setHeight(-1);
        previewFrame.addComponent(closeRow);
        closeRow.setWidth(-1);
        closeRow.setHeight(-2);
        // BOTTOM | END places the close icon at the lower right, inset 10dp from the top and the
        // right.
        closeRow.setGravity(Gravity.BOTTOM | Gravity.END);
        closeRow.addComponent(closeIcon);
        closeIcon.setWidth("20dp");
        closeIcon.setHeight("20dp");
        closeRow.setMarginTop(closeIcon, "10dp");
        closeRow.setMarginRight(closeIcon, "10dp");
        closeIcon.setImageRes(R.drawable.rn_8717);
        
        return previewCard;
    }
}
