/*
 * Subclass of TextLabel backed by an editable text field: onCreateView supplies an EditText,
 * getView returns it cast, and the two hint setters write straight to that field's hint text and
 * hint color.
 */
package app.ui.component;

import android.content.Context;
import android.widget.EditText;

public class EditTextComponent extends TextLabel {

    public EditTextComponent(Context context) {
        super(context);
    }

    @Override
    public EditText onCreateView(Context context) {
        return new EditText(context);
    }

    @Override
    public EditText getView() {
        return (EditText) view;
    }

    public final void setHintText(String text) {
        getView().setHint(text);
    }

    public final void setHintColor(int color) {
        getView().setHintTextColor(color);
    }

}
