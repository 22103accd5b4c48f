// Stand-in server routes of the account screens: edit the account (updateUser.json) and the head icon upload.
package com.lordator.cat.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

/**
 * updateUser.json changes the session user's name, email, password or mobile number; the head
 * icon is posted as multipart/form-data to /repastmanage/userImg/pathImg, kept in memory and
 * served back from /repastmanage/userImg/&lt;file&gt;, which becomes the user's photoPath.
 */
public class AccountRoutes {

	static final String UPLOADS = "/repastmanage/userImg/";

	private final StandInServer s;
	/** uploaded pictures by path */
	private final Map<String, byte[]> pictures = new HashMap<>();

	AccountRoutes(StandInServer s) {
		this.s = s;
		s.routes.put("updateUser", this::updateUser);
		s.contexts.put(UPLOADS, this::userImg);
	}

	/** The text code last sent to mobileNo, as that phone receives it; null when none was sent. */
	public static String textTo(StandInServer s, String mobileNo) {
		String[] sent = s.codes.get(mobileNo);
		return sent == null ? null : sent[0];
	}

	/**
	 * updateUser.json {userId, and userName | email | oldPassword, newPassword (MD5 hex) |
	 * mobileNo, validateCode, actionType=3}: 9 without a session.
	 */
	JsonObject updateUser(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		if (req.i("userId") != u.get("userId").getAsInt())
			return StandInServer.reply(104);
		if (!req.s("userName").isEmpty()) {
			JsonObject other = s.findUser(req.s("userName"));
			if (other != null && other != u)
				return StandInServer.reply(50021);
			u.addProperty("userName", req.s("userName"));
		} else if (!req.s("email").isEmpty()) {
			u.addProperty("userEmail", req.s("email"));
		} else if (!req.s("newPassword").isEmpty()) {
			if (!u.has("logonPasswd") || !u.get("logonPasswd").getAsString().equalsIgnoreCase(req.s("oldPassword")))
				return StandInServer.reply(50009);
			u.addProperty("logonPasswd", req.s("newPassword"));
		} else if (!req.s("mobileNo").isEmpty()) {
			String mobile = req.s("mobileNo");
			String[] sent = s.codes.get(mobile);
			if (!s.codeOk(mobile, req.s("validateCode")) || !sent[1].equals("3"))
				return StandInServer.reply(20101);
			JsonObject other = s.findUser(mobile);
			if (other != null && other != u)
				return StandInServer.reply(50017);
			u.addProperty("mobileNo", mobile);
			s.codes.remove(mobile);
		} else {
			return StandInServer.reply(103);
		}
		return StandInServer.reply(0);
	}

	/** POST pathImg {userId, file}: keeps the picture as the user's head icon; GET a kept picture. */
	private void userImg(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] body;
		int status = 200;
		if ("POST".equals(ex.getRequestMethod()) && path.equals(UPLOADS + "pathImg")) {
			JsonObject reply;
			synchronized (s) {
				reply = upload(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
			}
			body = s.gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		} else if (pictures.containsKey(path)) {
			body = pictures.get(path);
			ex.getResponseHeaders().set("Content-Type", "image/jpeg");
		} else {
			body = new byte[0];
			status = 404;
		}
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
		ex.close();
	}

	private JsonObject upload(String contentType, byte[] body) {
		int at = contentType == null ? -1 : contentType.indexOf("boundary=");
		if (at < 0)
			return StandInServer.reply(103);
		byte[] boundary = ("--" + contentType.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
		Map<String, String> fields = new HashMap<>();
		String fileName = null;
		byte[] file = null;
		int from = indexOf(body, boundary, 0);
		while (from >= 0) {
			int start = from + boundary.length + 2;
			int next = indexOf(body, boundary, start);
			if (next < 0)
				break;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			ByteArrayOutputStream part = new ByteArrayOutputStream();
			part.write(body, headEnd + 4, next - 2 - (headEnd + 4));
			String name = value(head, "name");
			if (head.contains("filename=")) {
				fileName = value(head, "filename");
				file = part.toByteArray();
			} else if (name != null) {
				fields.put(name, new String(part.toByteArray(), StandardCharsets.UTF_8));
			}
			from = next;
		}
		JsonObject u;
		try {
			u = s.users.get(Integer.parseInt(fields.getOrDefault("userId", "").trim()));
		} catch (NumberFormatException e) {
			u = null;
		}
		if (u == null)
			return StandInServer.reply(50010);
		if (file == null || file.length == 0 || fileName == null)
			return StandInServer.reply(103);
		String path = UPLOADS + u.get("userId").getAsString() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "");
		pictures.put(path, file);
		u.addProperty("photoPath", s.url(path));
		JsonObject img = new JsonObject();
		img.addProperty("url", s.url(path));
		img.addProperty("fileName", fileName);
		img.addProperty("imgId", path.substring(UPLOADS.length()));
		JsonArray imgs = new JsonArray();
		imgs.add(img);
		JsonObject r = StandInServer.reply(0);
		r.add("imgs", imgs);
		return r;
	}

	private static String value(String head, String key) {
		int at = head.indexOf(key + "=\"");
		if (at < 0)
			return null;
		int start = at + key.length() + 2;
		return head.substring(start, head.indexOf('"', start));
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer: for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++)
				if (data[i + j] != what[j])
					continue outer;
			return i;
		}
		return -1;
	}
}
