// Stand-in for the Sharp SVG library (com.pixplicity.sharp), which is not served:
// keeps the two members the app uses and hands parsing and drawing to androidsvg.
package com.pixplicity.sharp;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class Sharp {

    private final SVG svg;

    private Sharp(SVG svg) {
        this.svg = svg;
    }

    public static Sharp loadString(String svgXml) {
        try {
            return new Sharp(SVG.getFromString(svgXml));
        } catch (SVGParseException e) {
            throw new IllegalArgumentException("cannot parse SVG: " + e.getMessage(), e);
        }
    }

    public void into(View view) {
        PictureDrawable drawable = new PictureDrawable(svg.renderToPicture());
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }
}
