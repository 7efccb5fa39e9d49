/*
 * Static helpers that forward get, add, set and size calls to an ArrayList of objects; getElement
 * and getElementAt perform the same lookup, and an index out of range throws
 * IndexOutOfBoundsException from the list.
 */
package app.util.data;

import java.util.ArrayList;

public class ListUtils {

	public static Object getElement(ArrayList<Object> array, int index) {
		return getElementAt(array, index);
	}
	
	public static void addElement(ArrayList<Object> array,Object element) {
		array.add(element);
	}
	
	public static void setElement(ArrayList<Object> array, int index, Object element) {
		array.set(index, element);
	}
	
	public static Object getElementAt(ArrayList<Object> array, int index) {
		return array.get(index);
	}
	
	public static int size(ArrayList<Object> array) {
		return array.size();
	}
}
