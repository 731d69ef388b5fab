package com.belvalin.cuteinfo.client.util;

import java.io.File;

/**
 * Folder tools.
 */
public class FileUtil {
	/**
	 * Creates the folder and any missing parent folders.
	 *
	 * @param path
	 *            String
	 * @return boolean, true when the folder exists afterwards
	 */
	public static boolean mkDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.isDirectory();
	}

	/**
	 * Deletes the folder with everything in it.
	 *
	 * @param dir
	 *            File
	 * @return boolean, true when the folder was deleted
	 */
	public static boolean deleteDirectory(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
		}
		return dir.delete();
	}
}
