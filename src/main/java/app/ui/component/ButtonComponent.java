/*
 * Subclass of TextLabel whose view is an Android Button, created in onCreateView and returned
 * already cast by getView.
 */
package app.ui.component;

import android.content.Context;
import android.widget.Button;

public class ButtonComponent extends TextLabel {
	
	public ButtonComponent(Context context) {
		super(context);
	}
	
	@Override
	public Button onCreateView(Context context) {
		return new Button(context);
	}

	@Override
	public Button getView() {
		return (Button) view;
	}
	
}
