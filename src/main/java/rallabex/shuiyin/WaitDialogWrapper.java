/*
 * Wraps DialogX's WaitDialog and keeps one static wrapper in step with WaitDialog.getInstance().
 * getObject() returns the cached wrapper while it still holds that exact dialog and builds a new
 * one otherwise, so message, tip type, cancelability and dismissal calls reach the dialog DialogX
 * currently reports.
 */
package rallabex.shuiyin;

import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * WaitDialog封装类
 */
public class WaitDialogWrapper extends DialogWrapper {

    public WaitDialogWrapper() {
        this.dx = init();
    }

   
    /**
     * The implicit super() has already stored a dialog from init(); this line replaces it with the
     * given one, which getObject() later compares by reference.
     */
    public WaitDialogWrapper(com.kongzue.dialogx.dialogs.WaitDialog waitDialog) {
        this.dx = waitDialog;
    }

    
    static WaitDialogWrapper instance = null;
    
    /**
     * The wrapper is made again whenever WaitDialog.getInstance() gives another dialog than the
     * one it wraps.
     */
    public static WaitDialogWrapper getObject() {
        // Reference comparison: if the cache holds dialog A while getInstance() returns B, a new
        // wrapper around B replaces the cached one.
        if (instance==null || instance.dx != com.kongzue.dialogx.dialogs.WaitDialog.getInstance()) {
            instance = new WaitDialogWrapper(com.kongzue.dialogx.dialogs.WaitDialog.getInstance());
        }
        return instance;
    }

    @Override
    public WaitDialog init() {
        return WaitDialog.build();
    }
    
    @Override
    public WaitDialog getDX() {
        return (WaitDialog) this.dx;
    }
    
    public final WaitDialogWrapper setMessage(CharSequence message) {
        getDX().setMessageContent(message);
        return this;
    }
    
    public final WaitDialogWrapper setCancelable(boolean cancelable) {
        getDX().setCancelable(cancelable);
        return this;
    }
    
    public final WaitDialogWrapper setType(WaitDialog.TYPE type) {
        getDX().setTipType(type);
        return this;
    }
    
    public final WaitDialogWrapper dismissAfter(long milliseconds) {
        // 0 dismisses the wrapped dialog at once. Any other value goes to the static
        // WaitDialog.dismiss(long).
        if (milliseconds == 0) {
             getDX().doDismiss();
        } else {
            WaitDialog.dismiss(milliseconds);
        }
        return this;
    }
}
