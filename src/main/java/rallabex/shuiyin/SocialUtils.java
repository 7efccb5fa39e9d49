package rallabex.shuiyin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.component.ApkInstaller;

public class SocialUtils {

    /**
     * Offers the file at path to other apps through the system share sheet.
     */
    public static void shareFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, ApkInstaller.shareableUri(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the QQ chat with the given QQ number.
     */
    public static void openQqContact(Context context, String qq) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
    }

}
