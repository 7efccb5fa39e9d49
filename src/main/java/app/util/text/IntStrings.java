/*
 * Converts an int to its decimal string form with String.valueOf.
 */
package app.util.text;

public class IntStrings {

	public static String toString(int i) {
	    return String.valueOf(i);
	}
	
}
