/*
 * Empties a directory tree: delete walks it depth first, removing children before their parent,
 * while clearDiskCache keeps the top directory.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.image.active;

import java.io.File;

/**
 * 图片加载的磁盘缓存
 */
public class LoaderImpl {

	/**
	 * 删除缓存目录里的所有文件
	 */
	public static void clearDiskCache(String dir) {
		delete(new File(dir), false);
	}

	private static void delete(File file, boolean self) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				delete(f, true);
			}
		}
		if (self) {
			file.delete();
		}
	}
}
