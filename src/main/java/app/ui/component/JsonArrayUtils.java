package app.ui.component;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Forgiving reads over a JSONArray, as in JsonUtils.
 */
public class JsonArrayUtils {

    public static JSONObject getJsonObject(JSONArray array, int index) {
        JSONObject value = array.optJSONObject(index);
        return value != null ? value : new JSONObject();
    }

    public static String getString(JSONArray array, int index) {
        return array.optString(index);
    }

    public static int length(JSONArray array) {
        return array.length();
    }

}
