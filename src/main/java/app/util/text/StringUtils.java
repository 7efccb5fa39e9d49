/*
 * String helpers: null-tolerant equality, a bounds-checked indexOf, a substring whose end index is
 * inclusive, and substringBetween for pulling text between two markers. substringBetween builds on
 * the inclusive substring, so its index arithmetic subtracts one from each end position.
 */
package app.util.text;

public class StringUtils {
	
	public static boolean equals(String str, String str2) {
		// Two nulls count as equal; a null and a non-null never do.
		if (str == null)
			return str2 == null;
		return str.equals(str2);
	}
	
	/**
	 * Exact negation of equals, including when both strings are null.
	 */
	public static boolean notEquals(String str,String str2) {
		if (str != null)
			return !(str.equals(str2));
		else if (str2 != null)
			return true;
		else
			return false;
	}

	public static boolean isEmpty(String str) {
		return (null == str) || (str.isEmpty());
	}
	
	public static boolean startsWith(String str, String prefix, int offset) {
		return str.startsWith(prefix,offset);
	}
	
	public static String replace(String str,String target,String replacement) {
		return str.replace(target, replacement);
	}
	
	
	public static int indexOf(String str, String str1, int offset) {
		// An empty search string gives -1 here, whereas String.indexOf would return the offset
		// itself; an offset outside 0 to str.length() also gives -1 instead of searching.
		if ((offset >= 0 && offset <= str.length())/* 位置的边界限定 */
				&& !"".equals(str) && !"".equals(str1) /* 对两个字符串都进行判空 */) { 
			return str.indexOf(str1, offset);
		} else { 
			return -1;
		}
	}
	
	
	/**
	 * extracted 为 true 时结果包含两端的标记
	 */
	public static String substringBetween(String str, String openTag, String closeTag, boolean extracted) {
		// Only when both tags are empty is the result ""; an empty closeTag alone means "up to the
		// end of str".
		if ("".equals(openTag) && "".equals(closeTag)) return "";

		//开始位置
		final int open = str.indexOf(openTag);
		//结束位置
		final int close;
		
		if (open != -1) {
			if ("".equals(closeTag)) {
				// With an empty closeTag the rest of str is returned: for "a[b" with openTag "["
				// this gives "[b" when extracted, otherwise "b".
				return (extracted) ? str.substring(open) : str.substring(open+openTag.length());
			} else {
				// The search for closeTag starts after the whole open tag, so the two tags cannot
				// overlap.
				close = str.indexOf(closeTag, open + openTag.length());
			}

			if (close != -1) {
				// The -1 offsets cancel the +1 inside the inclusive substring: for "x[ab]y" with
				// tags "[" and "]", open = 1 and close = 4, giving "[ab]" when extracted and "ab"
				// otherwise. A missing closeTag gives "".
				return (extracted) ? substring(str,open,close+closeTag.length()-1) : substring(str,open+openTag.length(),close-1);
			} else
				return "";
		} else
			return "";
	}
	
	/**
	 * 截取字符串的一部分, 结束位置包含在内:
	 * substring( "Hello,world!" ,0,4) = "Hello"
	 * 
	 * @param start 起始位置
	 * @param end	结束位置
	 */
	public static String substring(String src, int start, int end) {
		// end + 1 turns the inclusive end into String.substring's exclusive end; end = start - 1
		// gives "".
		return src.substring(start, end+1);
	}
	
	public static String[] split(String src, String regExp) {
		// regExp is a regular expression, so "." or "|" must be escaped to split on that literal
		// character.
		return src.split(regExp);
	}
	
	public static String replaceRegex(String src,String A, String B,boolean first) {
		if (first == true) {
			// A is a regular expression and B may use $ group references; first picks replaceFirst
			// over replaceAll.
			return src.replaceFirst(A,B);
		} else {
			return src.replaceAll(A,B);
		}
	}
	

	public static String bytesToString(byte[] data, String charsetName) {
		try {
			return new String(data, charsetName);
		} catch (Exception e) {
			// An unknown or null charset name falls back to decoding with the platform default
			// charset instead of throwing.
			return new String(data);
		}
	}

	
}
