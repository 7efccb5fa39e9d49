/*
 * Passes the given context straight to DialogX.init and does nothing else.
 */
package rallabex.shuiyin;

import android.content.Context;

import com.kongzue.dialogx.DialogX;

/**
 * DialogX初始化工具类
 */
public class DialogXInitializer {
    
    /**
     * 初始化DialogX
     * @param context 上下文
     */
    public static final void initDialogX(Context context) {
        DialogX.init(context);
    }
}
