/*
 * Converts a long to its decimal string form with String.valueOf.
 */
package app.util.text;

public class LongStrings {

	public static String toString(long l) {
	    return String.valueOf(l);
	}

}
