package app.ui.component;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forgiving reads over org.json: what is missing or unreadable comes back empty, never null.
 */
public class JsonUtils {

    public static JSONObject parseObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject getJsonObject(JSONObject obj, String key) {
        JSONObject value = obj.optJSONObject(key);
        return value != null ? value : new JSONObject();
    }

    public static JSONArray getJsonArray(JSONObject obj, String key) {
        JSONArray value = obj.optJSONArray(key);
        return value != null ? value : new JSONArray();
    }

    public static String getString(JSONObject obj, String key) {
        return obj.optString(key);
    }

    public static int getInt(JSONObject obj, String key, int defaultValue) {
        return obj.optInt(key, defaultValue);
    }

    public static boolean hasKey(JSONObject obj, String key) {
        return obj.has(key);
    }

    /**
     * The names in the order the document gives them.
     */
    public static String[] getKeys(JSONObject obj) {
        ArrayList<String> keys = new ArrayList<>();
        for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys.toArray(new String[0]);
    }

    /**
     * The index-th value as text; a nested object or array as its JSON text.
     */
    public static String getStringAt(JSONObject obj, int index) {
        String[] keys = getKeys(obj);
        return index < keys.length ? String.valueOf(obj.opt(keys[index])) : "";
    }

}
