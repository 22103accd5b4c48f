package com.lordator.cat.opview.ld.evaluation.goeval.entity;

import java.io.File;
import java.io.IOException;

import android.os.Environment;

/**
 * Folders on the SD card for the photos a comment uploads (SDPATH, SDPATH1) and for the
 * user's head icon (SDPATH_HEADICON).
 */
public class FileUtils {

	public static String SDPATH = Environment.getExternalStorageDirectory() + "/NetPhones/photo/";

	public static String SDPATH1 = Environment.getExternalStorageDirectory() + "/NetPhones/photo_temp/";

	public static String SDPATH_HEADICON = Environment.getExternalStorageDirectory() + "/NetPhones/headicon/";

	public static File createSDDir() throws IOException {
		return createSDDir(SDPATH);
	}

	public static File createSDDir(String dirName) throws IOException {
		File dir = new File(dirName);
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IOException("cannot create " + dirName);
		}
		return dir;
	}

	public static boolean fileIsExists(String path) {
		return path != null && new File(path).exists();
	}

	/**
	 * Deletes the files in the folder and the folder itself.
	 */
	public static void deleteDir(String path) {
		File dir = new File(path);
		if (!dir.exists() || !dir.isDirectory()) {
			return;
		}
		for (File file : dir.listFiles()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				deleteDir(file.getPath());
			}
		}
		dir.delete();
	}
}
