package app.ui.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public class ActivityHelper {

    public static final int REQUEST_MANAGE_STORAGE = 1;

    public static void newActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void openBrowser(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the system page that grants this app all-files access; the result comes back to
     * onActivityResult.
     */
    public static void requestManageStorage(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_MANAGE_STORAGE);
    }

    public static void setOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    /**
     * Lays the content under a transparent status bar.
     */
    public static void setTransparentStatusBar(Activity activity, boolean transparent) {
        setFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, transparent);
        if (transparent) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * With true the status-bar icons are dark, for a light background.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        setFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public static void setTransparentNavigationBar(Activity activity, boolean transparent) {
        setFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, transparent);
        if (transparent) {
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    private static void setFlags(Activity activity, int flags, boolean on) {
        View decor = activity.getWindow().getDecorView();
        int current = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? current | flags : current & ~flags);
    }

}
