/*
 * Wraps a DialogX MessageDialog built through init(), and offers custom content, cancelability and
 * dismissal as chained calls that each return this.
 */
package rallabex.shuiyin;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import app.ui.component.ComponentHost;

/**
 * MessageDialog封装类
 */
public class MessageDialogWrapper extends DialogWrapper {
    
    @Override
    public MessageDialog init() {
        return MessageDialog.build();
    }
    
    @Override
    public MessageDialog getDX() {
        return (MessageDialog) this.dx;
    }
    
    public final MessageDialogWrapper setCustomContent(ComponentHost dialogContent) {
        // The view is taken from the component's layout when this is called, so dialogContent must
        // be non-null and already built; onBind adds nothing.
        getDX().setCustomView(new OnBindView<MessageDialog>(dialogContent.getLayout().getView()) {
            @Override
            public void onBind(MessageDialog dialog, View v) {
            }
        });
        return this;
    }
    
    public final MessageDialogWrapper setCancelable(boolean cancelable) {
        getDX().setCancelable(cancelable);
        return this;
    }
    
    /**
     * Dismisses the dialog this wrapper holds, and leaves the wrapper usable for further chained
     * calls.
     */
    public final MessageDialogWrapper dismiss() {
        getDX().dismiss();
        return this;
    }
}
