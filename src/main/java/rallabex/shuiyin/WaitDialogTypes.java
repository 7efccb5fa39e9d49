/*
 * Re-exposes the five WaitDialog.TYPE values as constants, so callers can pass them to
 * WaitDialogWrapper.setType without naming the DialogX enum.
 */
package rallabex.shuiyin;

import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * WaitDialog类型常量
 */
public class WaitDialogTypes {
    
    public static final WaitDialog.TYPE TYPE_NONE = WaitDialog.TYPE.NONE;
    
    public static final WaitDialog.TYPE TYPE_SUCCESS = WaitDialog.TYPE.SUCCESS;
    
    public static final WaitDialog.TYPE TYPE_WARNING = WaitDialog.TYPE.WARNING;
    
    public static final WaitDialog.TYPE TYPE_ERROR = WaitDialog.TYPE.ERROR;
    
    public static final WaitDialog.TYPE TYPE_PROGRESSING = WaitDialog.TYPE.PROGRESSING;
}
