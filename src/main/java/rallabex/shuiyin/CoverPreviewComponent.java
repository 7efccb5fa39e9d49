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
 * Fixed 180dp by 320dp rounded card with a cover image and a check icon below it. The card itself
 * is the root, with no outer frame.
 */
public class CoverPreviewComponent extends ComponentHost {
    public RoundedFrameBox previewCard;
    public ColumnBox previewFrame;
    public ImageComponent previewImage;
    public FrameBox checkRow;
    public ImageComponent checkIcon;

    public CoverPreviewComponent(Context context) {
        super(context);
    }

    @Override
    public ComponentLayout onCreateComponent(Context context) {
        previewCard = new RoundedFrameBox(context);
        previewFrame = new ColumnBox(context);
        previewImage = new ImageComponent(context);
        checkRow = new FrameBox(context);
        checkIcon = new ImageComponent(context);
        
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
        previewFrame.addComponent(checkRow);
        checkRow.setWidth(-1);
        checkRow.setHeight(-2);
        // BOTTOM | END places the check icon at the lower right, inset 10dp from the top and the
        // right.
        checkRow.setGravity(Gravity.BOTTOM | Gravity.END);
        checkRow.addComponent(checkIcon);
        checkIcon.setWidth("20dp");
        checkIcon.setHeight("20dp");
        checkRow.setMarginTop(checkIcon, "10dp");
        checkRow.setMarginRight(checkIcon, "10dp");
        checkIcon.setImageRes(R.drawable.rn_8717);
        
        return previewCard;
    }
}
