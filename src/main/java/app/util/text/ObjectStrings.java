/*
 * Turns any object into a string with String.valueOf; a null argument gives "null".
 */
package app.util.text;

public class ObjectStrings {

	public static String valueOf(Object obj) {
		return String.valueOf(obj);
	}
	
}
