package app.ui.component;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one store of settings. open binds it to the context; the name of the value about to be
 * used does not pick another store.
 */
public class ResourceUtils {

    private static SharedPreferences store;

    public static void open(Context context, String name) {
        store = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        store.edit().putString(key, value).apply();
    }

}
