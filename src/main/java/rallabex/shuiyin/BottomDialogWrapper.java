/*
 * Wraps a DialogX BottomDialog: the base constructor stores the dialog built by init(), getDX()
 * casts it back, and setCustomContent puts a component's view into the dialog.
 */
package rallabex.shuiyin;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import app.ui.component.ComponentHost;

/**
 * BottomDialog封装类
 */
public class BottomDialogWrapper extends DialogWrapper {
    
    @Override
    public BottomDialog init() {
        return BottomDialog.build();
    }
    
    @Override
    public BottomDialog getDX() {
        return (BottomDialog) this.dx;
    }
    
    public final BottomDialogWrapper setCustomContent(ComponentHost dialogContent) {
        // onBind is empty, so the view is shown as already built and is changed through the host's
        // own fields.
        getDX().setCustomView(new OnBindView<BottomDialog>(dialogContent.getLayout().getView()) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
            }
        });
        return this;
    }
}
