package rallabex.shuiyin;

import android.content.Context;

import app.ui.component.TextLabel;
import appframe.ui.widget.CompositeComponent;
import appframe.ui.widget.LayoutComponent;
import appframe.ui.widget.LinearContainer;
import appframe.ui.widget.RoundBox;

/**
 * One row of the theme list. Sizes, colours and text are all set by ThemePickerActivity, which
 * reads these public fields.
 */
public class ThemeItemView extends CompositeComponent {
    public LinearContainer rootLayout;
    public LinearContainer contentLayout;
    public LinearContainer swatchLayout;
    public RoundBox colorSwatch;
    public TextLabel nameText;
    public LinearContainer statusLayout;
    public TextLabel statusText;

    public ThemeItemView(Context context) {
        super(context);
    }

    @Override
    public LayoutComponent onCreateComponent(Context context) {
        this.rootLayout = new LinearContainer(context);
        this.contentLayout = new LinearContainer(context);
        this.swatchLayout = new LinearContainer(context);
        this.colorSwatch = new RoundBox(context);
        this.nameText = new TextLabel(context);
        this.statusLayout = new LinearContainer(context);
        this.statusText = new TextLabel(context);
        
        this.rootLayout.setWidth(-1);
        this.rootLayout.setHeight(-2);
        this.rootLayout.addComponent(this.contentLayout);
        this.contentLayout.setWidth("-1");
        this.contentLayout.addComponent(this.swatchLayout);
        // swatchLayout and statusLayout both get weight 1.0, so each takes half the row. The
        // status text is then pushed to its half's end by the activity's gravity setting.
        this.contentLayout.setWeight(this.swatchLayout, 1.0);
        this.swatchLayout.addComponent(this.colorSwatch);
        this.swatchLayout.addComponent(this.nameText);
        this.contentLayout.addComponent(this.statusLayout);
        this.contentLayout.setWeight(this.statusLayout, 1.0);
        this.statusLayout.addComponent(this.statusText);
        
        return this.rootLayout;
    }
}
