package app.util.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileUtils {
	
	/**
	 * Relative paths resolve against the process working directory.
	 */
	public static String getAbsolutePath(File file) {
		return file.getAbsolutePath();
	}
	

	public static boolean exists(String path) {
		return new File(path).exists();
	}
	
	public static boolean isDirectory(String path) {
		return new File(path).isDirectory();
	}
	
	/**
	 * Makes the folder and any missing parents.
	 */
	public static boolean makeDir(String path) {
		return new File(path).mkdirs();
	}
	
	/**
	 * Makes an empty file, and its folder if missing; an existing file stays as it is.
	 */
	public static boolean createFile(String path) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try {
			return file.createNewFile();
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * The whole file as text, or "" when it can't be read.
	 */
	public static String readFile(String path, String charsetName) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), charsetName);
		} catch (IOException e) {
			return "";
		}
	}
	
	/**
	 * Replaces the file's content with the text in UTF-8.
	 */
	public static boolean writeFile(String path, String text) {
		try (OutputStream out = new FileOutputStream(path)) {
			out.write(text.getBytes("UTF-8"));
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
}
