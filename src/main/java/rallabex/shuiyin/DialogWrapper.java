/*
 * Base for the dialog wrappers: the constructor stores init()'s dialog in dx, and show() shows
 * whatever getDX() returns, then returns this.
 */
package rallabex.shuiyin;

import com.kongzue.dialogx.interfaces.BaseDialog;

/**
 * 对话框封装基类
 */
public abstract class DialogWrapper {
    
    BaseDialog dx;
    
    public DialogWrapper() {
         this.dx = init();
    }
    
    public abstract BaseDialog init();
    
    public abstract BaseDialog getDX();
    
    public final DialogWrapper show() {
        getDX().show();
        return this;
    }
}
