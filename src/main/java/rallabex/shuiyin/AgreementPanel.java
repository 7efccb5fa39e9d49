/*
 * Builds the body of the agreement dialog: a bold title, an empty text area, an agree label and a
 * decline label, stacked top to bottom in a vertical rootLayout that onCreateComponent returns.
 * The panel attaches no click handling and sets no agreement text itself. AgreementActivity fills
 * agreementText and wires agreeButtonText and declineButtonText through these public fields.
 */
package rallabex.shuiyin;

import android.content.Context;

import app.ui.component.TextLabel;
import app.ui.component.ComponentHost;
import app.ui.component.ComponentLayout;
import app.ui.component.FrameBox;

public class AgreementPanel extends ComponentHost {
    public FrameBox rootLayout;
    public FrameBox contentLayout;
    public TextLabel titleText;
    public FrameBox checkLayout;
    /**
     * Left empty here, and AgreementActivity sets its HTML only when the stored agreement value is
     * "不同意".
     */
    public TextLabel agreementText;
    public FrameBox actionLayout;
    /**
     * This is a TextLabel rather than a button, so it does nothing until the activity enables
     * clicks on it.
     */
    public TextLabel agreeButtonText;
    public FrameBox declineLayout;
    public TextLabel declineButtonText;

    public AgreementPanel(Context context) {
        super(context);
    }

    @Override
    public ComponentLayout onCreateComponent(Context context) {
        this.rootLayout = new FrameBox(context);
        this.contentLayout = new FrameBox(context);
        this.titleText = new TextLabel(context);
        this.checkLayout = new FrameBox(context);
        this.agreementText = new TextLabel(context);
        this.actionLayout = new FrameBox(context);
        this.agreeButtonText = new TextLabel(context);
        this.declineLayout = new FrameBox(context);
        this.declineButtonText = new TextLabel(context);
        
        this.rootLayout.setWidth(-1);
        this.rootLayout.setHeight(-1);
        this.rootLayout.setVertical(true);
        this.rootLayout.addComponent(this.contentLayout);
        
        this.contentLayout.setWidth(-1);
        this.contentLayout.setHeight(-2);
        this.contentLayout.setGravity(17);
        this.rootLayout.setMarginTop(this.contentLayout, "20dp");
        this.contentLayout.addComponent(this.titleText);
        
        this.titleText.setText("用户协议和隐私政策");
        this.titleText.setTextSize("16dp");
        this.titleText.setBold(true);
        this.titleText.setTextColor(-15370264);
        
        this.rootLayout.addComponent(this.checkLayout);
        
        this.checkLayout.setWidth(-1);
        this.checkLayout.setHeight(-2);
        this.checkLayout.setPadding("10dp");
        this.checkLayout.addComponent(this.agreementText);
        
        this.agreementText.setWidth(-1);
        this.agreementText.setHeight(-2);
        // The margin is applied by checkLayout, the parent, on top of its 10dp padding.
        this.checkLayout.setMarginTop(this.agreementText, "10dp");
        this.rootLayout.addComponent(this.actionLayout);
        
        this.actionLayout.setGravity(17);
        // Margins are set through rootLayout, the vertical parent, which puts the agree row 20dp
        // below the text and the decline row 30dp below that, with 25dp at the bottom.
        this.rootLayout.setMarginTop(this.actionLayout, "20dp");
        this.actionLayout.addComponent(this.agreeButtonText);
        
        this.agreeButtonText.setText("同意并接受");
        this.agreeButtonText.setTextSize("15dp");
        this.agreeButtonText.setTextColor(-15370264);
        this.agreeButtonText.setBold(true);
        this.rootLayout.addComponent(this.declineLayout);
        
        this.declineLayout.setGravity(17);
        this.rootLayout.setMarginTop(this.declineLayout, "30dp");
        this.rootLayout.setMarginBottom(this.declineLayout, "25dp");
        this.declineLayout.addComponent(this.declineButtonText);
        
        this.declineButtonText.setText("暂不同意");
        this.declineButtonText.setTextColor(-754974720);
        this.declineButtonText.setTextSize("15dp");
        this.declineButtonText.setBold(true);
        
        return this.rootLayout;
    }
}
