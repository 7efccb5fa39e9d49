package app.util.data;

import java.io.File;

public class FileUtils {
	
	/**
	 * Relative paths resolve against the process working directory.
	 */
	public static String getAbsolutePath(File file) {
		return file.getAbsolutePath();
	}
	
}
