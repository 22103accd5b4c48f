/*
 * getMD5 hashes a file in 8 KB chunks. mergeApk loads the old file and the patch fully into
 * memory, reads a 32-byte header, and replays the bzip2-compressed control, diff and extra blocks
 * into a buffer of the new size. It then writes that buffer to target and checks it against the
 * expected MD5.
 */
package com.lordator.cat.opview.ld.setting.updataapp;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 增量更新：用bsdiff补丁把旧版apk合成新版apk，并用MD5校验合成结果
 */
public class DiffTool {

	/**
	 * 文件的MD5（32位小写十六进制）
	 */
	public static String getMD5(File file) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
		} finally {
			in.close();
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : digest.digest()) {
			// b & 0xff turns the signed byte into 0 to 255, so each byte gives exactly two hex
			// digits; for example, -1 gives "ff".
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	/**
	 * 合成apk：oldApk + patch(BSDIFF40) -> target；target的MD5和md5不一致时删除target并抛出异常
	 */
	public static void mergeApk(String oldApk, String patch, String target,
			String md5) throws Exception {
		byte[] old = readAll(new File(oldApk));
		byte[] diff = readAll(new File(patch));
		DataInputStream header = new DataInputStream(new ByteArrayInputStream(diff));
		byte[] magic = new byte[8];
		header.readFully(magic);
		if (!"BSDIFF40".equals(new String(magic, "US-ASCII"))) {
			throw new IOException("补丁格式错误");
		}
		// The header is the 8-byte magic followed by three of these numbers, 32 bytes in all. The
		// blocks follow in this order, and the extra block takes whatever remains.
		long ctrlLen = offtin(header);
		long dataLen = offtin(header);
		int newSize = (int) offtin(header);
		if (ctrlLen < 0 || dataLen < 0 || newSize < 0) {
			throw new IOException("补丁格式错误");
		}
		InputStream ctrl = block(diff, 32, ctrlLen);
		InputStream data = block(diff, 32 + ctrlLen, dataLen);
		InputStream extra = block(diff, 32 + ctrlLen + dataLen, diff.length - 32 - ctrlLen - dataLen);
		DataInputStream ctrlIn = new DataInputStream(ctrl);
		DataInputStream dataIn = new DataInputStream(data);
		DataInputStream extraIn = new DataInputStream(extra);
		byte[] out = new byte[newSize];
		int oldPos = 0;
		int newPos = 0;
		while (newPos < newSize) {
			// Each control triple means: add this many diff bytes to old bytes, copy this many
			// extra bytes unchanged, then move the old position by seek, which can be negative.
			int add = (int) offtin(ctrlIn);
			int copy = (int) offtin(ctrlIn);
			int seek = (int) offtin(ctrlIn);
			if (add < 0 || newPos + add > newSize) {
				throw new IOException("补丁数据错误");
			}
			dataIn.readFully(out, newPos, add);
			for (int i = 0; i < add; i++) {
				// Old positions outside the old file add nothing, so those output bytes stay as
				// the diff bytes. The byte sum wraps modulo 256.
				if (oldPos + i >= 0 && oldPos + i < old.length) {
					out[newPos + i] += old[oldPos + i];
				}
			}
			newPos += add;
			oldPos += add;
			if (copy < 0 || newPos + copy > newSize) {
				throw new IOException("补丁数据错误");
			}
			extraIn.readFully(out, newPos, copy);
			newPos += copy;
			oldPos += seek;
		}
		File targetFile = new File(target);
		FileOutputStream fos = new FileOutputStream(targetFile);
		try {
			fos.write(out);
		} finally {
			fos.close();
		}
		// A null md5 skips the check; on a mismatch the written file is deleted before the
		// exception is thrown.
		if (md5 != null && !md5.equalsIgnoreCase(getMD5(targetFile))) {
			targetFile.delete();
			throw new IOException("合成的文件MD5校验失败");
		}
	}

	private static InputStream block(byte[] diff, long offset, long length)
			throws IOException {
		return new BZip2CompressorInputStream(new ByteArrayInputStream(diff,
				(int) offset, (int) length));
	}

	/** bsdiff的8字节数：小端，最高位是符号位 */
	private static long offtin(DataInputStream in) throws IOException {
		byte[] buf = new byte[8];
		in.readFully(buf);
		// Sign and magnitude, not two's complement. For example, bytes 05 01 00 00 00 00 00 80
		// give 1*256+5 = 261, and the set top bit makes the result -261.
		long y = buf[7] & 0x7F;
		for (int i = 6; i >= 0; i--) {
			y = y * 256 + (buf[i] & 0xFF);
		}
		if ((buf[7] & 0x80) != 0) {
			y = -y;
		}
		return y;
	}

	private static byte[] readAll(File file) throws IOException {
		byte[] bytes = new byte[(int) file.length()];
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			in.readFully(bytes);
		} finally {
			in.close();
		}
		return bytes;
	}
}
