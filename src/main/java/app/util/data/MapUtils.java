/*
 * Static helper that puts a string key and value into a HashMap; putValue simply forwards to
 * putEntry.
 */
package app.util.data;

import java.util.HashMap;

public class MapUtils {

	public static void putValue(HashMap<String,String> map, String key, String value) {
		putEntry(map, key, value);
	}
	
	public static void putEntry(HashMap<String, String> map, String key, String value) {
		map.put(key, value);
	}

}
