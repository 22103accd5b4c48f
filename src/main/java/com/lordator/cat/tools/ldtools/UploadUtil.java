/*
 * Builds a multipart/form-data POST by hand: one userId part, then one image/jpeg part per file,
 * then the closing boundary. Each file part is named from fileNames and filled from filePaths at
 * the same index. Gson parses the reply body only on HTTP 200; any other status, or any exception
 * while sending or reading, gives null. uploadHead is the one-file case of uploadFile.
 */
package com.lordator.cat.tools.ldtools;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import android.graphics.Bitmap;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.tools.activity.entity.UploadImageResponse;

/**
 * Uploads pictures as multipart/form-data: kind 1 the user's head icon (userImg/pathImg), kind 2
 * the pictures of a comment (upload/imgUpload), to the server the app is set to. The reply is
 * read as an UploadImageResponse; null when the upload fails.
 */
public class UploadUtil {

	private static final String BOUNDARY = "----NetPhonesUploadBoundary";

	/**
	 * 1 sends to the head-icon path; any other value sends to the comment-picture path.
	 */
	private final int kind;

	/** Reads the reply; an UploadImage's Bitmap is the screen's own cache, never part of it. */
	private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
		@Override
		public boolean shouldSkipField(FieldAttributes f) {
			return false;
		}

		@Override
		public boolean shouldSkipClass(Class<?> c) {
			return c == Bitmap.class;
		}
	}).create();

	public UploadUtil(int kind) {
		this.kind = kind;
	}

	public UploadImageResponse uploadHead(String fileName, String filePath, String userId) {
		return uploadFile(Collections.singletonList(fileName), Collections.singletonList(filePath), userId);
	}

	public UploadImageResponse uploadFile(List<String> fileNames, List<String> filePaths, String userId) {
		String path = kind == 1 ? "/repastmanage/userImg/pathImg" : "/repastmanage/upload/imgUpload";
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL("http://" + NetPhone.getHost() + ":" + NetPhone.getPort() + path).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			// For userId 7 this part is the line ------NetPhonesUploadBoundary (two dashes before
			// BOUNDARY), its Content-Disposition line, an empty line and 7, each ended by CRLF.
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"userId\"\r\n\r\n" + userId + "\r\n").getBytes("UTF-8"));
			// fileNames drives the loop, so filePaths needs at least as many entries; a shorter
			// list throws, and the catch turns that into null.
			for (int i = 0; i < fileNames.size(); i++) {
				out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileNames.get(i)
						+ "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
				InputStream in = new FileInputStream(filePaths.get(i));
				try {
					byte[] buffer = new byte[8192];
					// Copies 8 KB at a time, so a file is never read into memory whole.
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
				} finally {
					in.close();
				}
				out.write("\r\n".getBytes("UTF-8"));
			}
			// The closing boundary adds two dashes after BOUNDARY, and the body must be complete
			// before getResponseCode waits for the reply.
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8");
			try {
				return GSON.fromJson(reader, UploadImageResponse.class);
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on every path, including the early null returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
