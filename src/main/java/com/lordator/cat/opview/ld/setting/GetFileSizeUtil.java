/*
 * Sums file lengths recursively; a plain file counts as its own length.
 */
package com.lordator.cat.opview.ld.setting;

import java.io.File;

/**
 * 计算缓存目录的大小
 */
public class GetFileSizeUtil {

	/**
	 * 目录（含子目录）里所有文件的字节数；不存在的目录为0
	 */
	public static long getFolderSize(File file) {
		long size = 0;
		if (file == null || !file.exists()) {
			return size;
		}
		if (file.isFile()) {
			return file.length();
		}
		File[] files = file.listFiles();
		// listFiles returns null when the directory cannot be read, and that directory then counts
		// as zero.
		if (files != null) {
			for (File f : files) {
				size += getFolderSize(f);
			}
		}
		return size;
	}
}
