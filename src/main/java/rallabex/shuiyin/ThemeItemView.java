/*
 * Lays out one row of the theme list, with a left half holding a color swatch and a name and a
 * right half holding a status label. Only structure and weights are set here. Sizes, colors, text
 * and the click handler come from ThemePickerActivity.buildThemeItem.
 */
package rallabex.shuiyin;

import android.content.Context;

import app.ui.component.TextLabel;
import app.ui.component.ComponentHost;
import app.ui.component.ComponentLayout;
import app.ui.component.FrameBox;
import app.ui.component.RoundedFrameBox;

public class ThemeItemView extends ComponentHost {
    public FrameBox rootLayout;
    public FrameBox contentLayout;
    public FrameBox swatchLayout;
    public RoundedFrameBox colorSwatch;
    public TextLabel nameText;
    public FrameBox statusLayout;
    public TextLabel statusText;

    public ThemeItemView(Context context) {
        super(context);
    }

    @Override
    public ComponentLayout onCreateComponent(Context context) {
        this.rootLayout = new FrameBox(context);
        this.contentLayout = new FrameBox(context);
        this.swatchLayout = new FrameBox(context);
        this.colorSwatch = new RoundedFrameBox(context);
        this.nameText = new TextLabel(context);
        this.statusLayout = new FrameBox(context);
        this.statusText = new TextLabel(context);
        
        this.rootLayout.setWidth(-1);
        this.rootLayout.setHeight(-2);
        this.rootLayout.addComponent(this.contentLayout);
        this.contentLayout.setWidth("-1");
        this.contentLayout.addComponent(this.swatchLayout);
        // Both halves get weight 1.0, so each takes an equal share of the row's width.
        this.contentLayout.setWeight(this.swatchLayout, 1.0);
        // The swatch and name are siblings in swatchLayout, placed by the margins that
        // buildThemeItem sets.
        this.swatchLayout.addComponent(this.colorSwatch);
        this.swatchLayout.addComponent(this.nameText);
        this.contentLayout.addComponent(this.statusLayout);
        this.contentLayout.setWeight(this.statusLayout, 1.0);
        this.statusLayout.addComponent(this.statusText);
        
        return this.rootLayout;
    }
}
