// Stand-in server routes of the payment area: bills, the Alipay order, refunds, comments with their photo uploads, delivery addresses.
package com.lordator.cat.stub;

import static com.lordator.cat.stub.StandInServer.id;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

/**
 * Payments are paid only when the server says so: a payment with payTime is paid, and only one
 * with nothing left to pay can be closed (payStatus.json). Comments, refunds, uploaded photos and
 * addresses are kept as the requests leave them.
 */
class PayRoutes {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** where the app's upload code posts a comment's photos (UploadUtil kind 2) */
	static final String UPLOAD = "/repastmanage/upload/imgUpload";

	final StandInServer s;
	final List<JsonObject> refunds = new ArrayList<>();
	/** uploaded photos: imgId, fileName, userId, path */
	final List<JsonObject> uploads = new ArrayList<>();
	int nextAddressId = 1;

	PayRoutes(StandInServer s) {
		this.s = s;
		s.addresses.forEach(a -> nextAddressId = Math.max(nextAddressId, a.get("addressId").getAsInt() + 1));
		s.routes.put("zfbPay", this::zfbPay);
		s.routes.put("notPayMessage", r -> bills(r, false));
		s.routes.put("payMessage", r -> bills(r, true));
		Function<StandInServer.Req, JsonObject> cancel = s.routes.get("cancelOrder");
		s.routes.put("cancelOrder", r -> r.s("cancelType").equals("4") || cancel == null ? deletePay(r) : cancel.apply(r));
		s.routes.put("getPayDetail", this::payDetail);
		s.routes.put("refundApply", this::refundApply);
		s.routes.put("comment", this::comments);
		s.routes.put("remark", this::remark);
		s.routes.put("addressList", this::addressList);
		s.routes.put("addStreet", this::addStreet);
		s.routes.put("delStreet", this::delStreet);
		s.routes.put("queryStreet", this::queryStreet);
		s.contexts.put(UPLOAD, this::upload);
	}

	static float f(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsFloat() : 0;
	}

	static boolean paid(JsonObject p) {
		return p.has("payTime");
	}

	/** 1 dine-in, 2 booking, 3 takeaway */
	static int comeFrom(JsonObject p) {
		return id(p, "takeawayId") != 0 ? 3 : id(p, "preordainId") != 0 ? 2 : 1;
	}

	static int businessId(JsonObject p) {
		return id(p, comeFrom(p) == 3 ? "takeawayId" : comeFrom(p) == 2 ? "preordainId" : "orderId");
	}

	/** The session user's comment on the order, booking or takeaway the payment is for. */
	boolean commented(JsonObject p) {
		return s.comments.stream().anyMatch(c -> id(c, "userId") == id(p, "userId") && businessId(p) != 0
				&& id(c, comeFrom(p) == 3 ? "takeawayId" : comeFrom(p) == 2 ? "preordainId" : "orderId") == businessId(p));
	}

	JsonObject myPayment(JsonObject u, int payId) {
		return s.payments.stream().filter(p -> id(p, "payId") == payId && id(p, "userId") == id(u, "userId")
				&& !p.has("deleted")).findFirst().orElse(null);
	}

	/** A bill as the lists show it (PayInfo). */
	JsonObject bill(JsonObject p) {
		JsonObject r = s.restaurant(id(p, "restaurantId"));
		JsonObject o = StandInServer.pick(p, "payId", "orderId", "preordainId", "takeawayId", "restaurantId", "time", "payTime");
		o.addProperty("payType", id(p, "payType"));
		o.addProperty("comeFrom", comeFrom(p));
		o.addProperty("businessId", businessId(p));
		o.addProperty("payRecordId", id(p, "payId"));
		o.add("restaurantName", r.get("restaurantName"));
		o.add("sendPrice", r.get("sendPrice"));
		o.addProperty("payCash", paid(p) ? f(p, "hasPayCash") : f(p, "totalCash") + f(p, "tip") - f(p, "hasPayCash"));
		o.addProperty("account", f(p, "totalCash") + f(p, "tip"));
		o.addProperty("isComment", commented(p) ? 1 : 0);
		return o;
	}

	/**
	 * zfbPay.json {userId, payId, subject, body, price}: the Alipay order of an unpaid payment
	 * (what the Alipay client would be handed); nothing is paid by it.
	 */
	JsonObject zfbPay(StandInServer.Req req) {
		JsonObject p = s.payments.stream().filter(x -> id(x, "payId") == req.i("payId") && id(x, "userId") == req.i("userId"))
				.findFirst().orElse(null);
		if (p == null)
			return StandInServer.reply(20202);
		if (paid(p))
			return StandInServer.reply(50018);
		JsonObject r = StandInServer.reply(0);
		r.addProperty("orderInfo", "out_trade_no=" + req.s("payId") + "&subject=" + req.s("subject") + "&total_fee="
				+ (f(p, "totalCash") + f(p, "tip") - f(p, "hasPayCash")));
		return r;
	}

	/**
	 * notPayMessage.json {userId, showType ""}: the session user's unpaid bills, newest first;
	 * payMessage.json {userId, showType (page), isNotComment (1: only those not commented)}: the
	 * paid ones, by pay time, newest first, paged.
	 */
	JsonObject bills(StandInServer.Req req, boolean paid) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		List<JsonObject> rows = s.payments.stream().filter(p -> id(p, "userId") == id(u, "userId") && !p.has("deleted")
				&& paid(p) == paid && !(paid && req.s("isNotComment").equals("1") && commented(p)))
				.sorted(Comparator.comparing((JsonObject p) -> p.get(paid ? "payTime" : "time").getAsString()).reversed())
				.collect(Collectors.toList());
		JsonArray list = new JsonArray();
		(paid ? StandInServer.page(rows, req.i("showType")) : rows).forEach(p -> list.add(bill(p)));
		JsonObject r = StandInServer.reply(0);
		r.add("payList", list);
		return r;
	}

	/** cancelOrder.json {cancelType 4, userId, id}: removes a paid bill from the user's records. */
	JsonObject deletePay(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonObject p = myPayment(u, req.i("id"));
		if (p == null)
			return StandInServer.reply(20202);
		if (!paid(p))
			return StandInServer.reply(50014);
		p.addProperty("deleted", true);
		return StandInServer.reply(0);
	}

	/** getPayDetail.json {orderId, payId, lat, lng}: a paid bill with its restaurant (payDetail). */
	JsonObject payDetail(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonObject p = myPayment(u, req.i("payId"));
		if (p == null || !paid(p))
			return StandInServer.reply(20202);
		JsonObject r = s.restaurant(id(p, "restaurantId"));
		JsonObject o = StandInServer.withRange(req, r, "restaurantAddr", "tel");
		bill(p).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
		o.addProperty("lat", r.get("lat").getAsString());
		o.addProperty("lng", r.get("lng").getAsString());
		o.addProperty("comefrom", comeFrom(p));
		o.addProperty("isDishes", comeFrom(p) == 2 && id(p, "orderId") != 0 ? 1 : 0);
		JsonObject reply = StandInServer.reply(0);
		reply.add("payDetail", o);
		return reply;
	}

	/** refundApply.json {restaurantId, orderId, preordainId, refundNote}: one request per order of the user. */
	JsonObject refundApply(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		boolean mine = s.orders.stream().anyMatch(o -> id(o, "orderId") == req.i("orderId") && id(o, "userId") == id(u, "userId"))
				|| s.payments.stream().anyMatch(p -> id(p, "orderId") == req.i("orderId") && id(p, "userId") == id(u, "userId"));
		if (req.i("orderId") == 0 || !mine)
			return StandInServer.reply(20202);
		if (refunds.stream().anyMatch(f -> id(f, "orderId") == req.i("orderId")))
			return StandInServer.reply(10501);
		JsonObject f = new JsonObject();
		f.add("userId", u.get("userId"));
		f.addProperty("orderId", req.i("orderId"));
		f.addProperty("preordainId", req.i("preordainId"));
		f.addProperty("restaurantId", req.i("restaurantId"));
		f.addProperty("refundNote", req.s("refundNote"));
		f.addProperty("time", LocalDateTime.now().format(TIME));
		refunds.add(f);
		return StandInServer.reply(0);
	}

	// ---------------------------------------------------------------- comments

	/** The mean of a comment's given scores (taste, service, environment or speed). */
	static float average(JsonObject c) {
		float sum = 0;
		int n = 0;
		for (String k : new String[] { "tasteScore", "serviceScore", "environmentScore", "speed" })
			if (f(c, k) > 0) {
				sum += f(c, k);
				n++;
			}
		return n == 0 ? 0 : Math.round(sum / n * 10) / 10f;
	}

	static float mean(List<JsonObject> rows, Function<JsonObject, Float> score) {
		List<Float> given = rows.stream().map(score).filter(x -> x > 0).collect(Collectors.toList());
		return given.isEmpty() ? 0 : Math.round(given.stream().reduce(0f, Float::sum) / given.size() * 10) / 10f;
	}

	/**
	 * comment.json {restaurantId, showType (page), commentAll (1: only those with photos)}: the
	 * restaurant's comments, newest first, and its mean scores.
	 */
	JsonObject comments(StandInServer.Req req) {
		if (s.restaurant(req.i("restaurantId")) == null)
			return StandInServer.reply(20201);
		List<JsonObject> all = s.comments.stream().filter(c -> id(c, "restaurantId") == req.i("restaurantId"))
				.sorted(Comparator.comparing((JsonObject c) -> c.get("time").getAsString()).reversed()).collect(Collectors.toList());
		List<JsonObject> photos = all.stream().filter(c -> c.getAsJsonArray("images").size() > 0).collect(Collectors.toList());
		JsonArray list = new JsonArray();
		for (JsonObject c : StandInServer.page(req.s("commentAll").equals("1") ? photos : all, req.i("showType"))) {
			JsonObject u = s.users.get(id(c, "userId"));
			JsonObject o = new JsonObject();
			o.addProperty("userName", u == null ? StandInServer.NONE : u.get("userName").getAsString());
			o.addProperty("commentDate", c.get("time").getAsString().substring(0, 10));
			o.add("content", c.get("content"));
			o.addProperty("average", average(c));
			if (c.getAsJsonArray("images").size() > 0) {
				JsonArray imgs = new JsonArray();
				for (JsonElement e : c.getAsJsonArray("images")) {
					JsonObject img = new JsonObject();
					img.addProperty("img", s.url(e.getAsString()));
					imgs.add(img);
				}
				o.add("imgList", imgs);
			}
			list.add(o);
		}
		JsonObject r = StandInServer.reply(0);
		r.addProperty("commentNum", all.size());
		r.addProperty("showImgNum", photos.size());
		r.add("commentList", list);
		r.addProperty("flavorScore", mean(all, c -> f(c, "tasteScore")));
		r.addProperty("serviceScore", mean(all, c -> f(c, "serviceScore")));
		r.addProperty("environmentScore", mean(all, c -> f(c, "environmentScore")));
		r.addProperty("score", mean(all, PayRoutes::average));
		return r;
	}

	/**
	 * remark.json {userId, imgs (uploaded ids), restaurantId, orderId, preordainId, takeawayId,
	 * remark, tasteScore, serviceScore, enviromentScore or speed}: the session user's comment, one
	 * for each order, booking or takeaway.
	 */
	JsonObject remark(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		if (s.restaurant(req.i("restaurantId")) == null)
			return StandInServer.reply(20201);
		if (req.s("remark").isEmpty() || req.d("tasteScore") <= 0 || req.d("serviceScore") <= 0
				|| req.d("enviromentScore") <= 0 && req.d("speed") <= 0)
			return StandInServer.reply(103);
		for (String k : new String[] { "orderId", "preordainId", "takeawayId" })
			if (req.i(k) != 0 && s.comments.stream().anyMatch(c -> id(c, "userId") == id(u, "userId") && id(c, k) == req.i(k)))
				return StandInServer.reply(10501);
		JsonArray images = new JsonArray();
		for (String id : req.s("imgs").split(","))
			uploads.stream().filter(x -> x.get("imgId").getAsString().equals(id.trim()) && id(x, "userId") == id(u, "userId"))
					.forEach(x -> images.add(x.get("path")));
		JsonObject c = new JsonObject();
		c.add("userId", u.get("userId"));
		for (String k : new String[] { "restaurantId", "orderId", "preordainId", "takeawayId" })
			c.addProperty(k, req.i(k));
		c.addProperty("content", req.s("remark"));
		c.addProperty("tasteScore", (float) req.d("tasteScore"));
		c.addProperty("serviceScore", (float) req.d("serviceScore"));
		c.addProperty("environmentScore", (float) req.d("enviromentScore"));
		c.addProperty("speed", (float) req.d("speed"));
		c.add("images", images);
		c.addProperty("time", LocalDateTime.now().format(TIME));
		s.comments.add(c);
		return StandInServer.reply(0);
	}

	/**
	 * POST multipart/form-data {userId, file...} at UPLOAD: keeps each picture (served under
	 * /repastmanage/img/upload/) and answers imgs [{fileName, imgId}]; refuses (103) a part that
	 * is not a JPEG or PNG picture, and everything for an unknown user (50010).
	 */
	void upload(HttpExchange ex) throws IOException {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		int at = type == null ? -1 : type.indexOf("boundary=");
		JsonObject reply;
		if (!"POST".equals(ex.getRequestMethod()) || at < 0) {
			reply = StandInServer.reply(112);
		} else {
			// ISO-8859-1 keeps one char per byte, so the parts can be cut as text
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			String userId = "";
			List<String[]> files = new ArrayList<>();
			for (String part : body.split("--" + type.substring(at + 9))) {
				int end = part.indexOf("\r\n\r\n");
				if (end < 0)
					continue;
				String head = part.substring(0, end), data = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
				int fn = head.indexOf("filename=\"");
				if (fn >= 0)
					files.add(new String[] { new String(head.substring(fn + 10, head.indexOf('"', fn + 10))
							.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), data });
				else if (head.contains("name=\"userId\""))
					userId = data.trim();
			}
			reply = StandInServer.reply(0);
			JsonArray imgs = new JsonArray();
			synchronized (s) {
				if (!s.users.containsKey(userId.matches("\\d+") ? Integer.parseInt(userId) : -1))
					reply = StandInServer.reply(50010);
				for (String[] file : files) {
					if (id(reply, "error_code") == 50010)
						break;
					if (!file[1].startsWith("\u00ff\u00d8") && !file[1].startsWith("\u0089PNG")) {
						reply = StandInServer.reply(103);
						continue;
					}
					JsonObject img = new JsonObject();
					img.addProperty("imgId", String.valueOf(uploads.size() + 1));
					img.addProperty("fileName", file[0]);
					img.addProperty("userId", Integer.parseInt(userId));
					img.addProperty("path", "/repastmanage/img/upload/" + (uploads.size() + 1) + ".jpg");
					s.images.add(img.get("path").getAsString());
					uploads.add(img);
					imgs.add(StandInServer.pick(img, "fileName", "imgId"));
				}
			}
			reply.add("imgs", imgs);
		}
		byte[] out = s.gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(out);
		}
		ex.close();
	}

	// ---------------------------------------------------------------- delivery addresses

	/** An address as the app reads it (Delivery). */
	static JsonObject delivery(JsonObject a) {
		JsonObject o = StandInServer.pick(a, "isDefault", "address", "lat", "lng", "clUserName", "telephone", "city");
		o.add("deliveryAddressId", a.get("addressId"));
		o.add("userAddress", StandInServer.pick(a, "address", "lat", "lng"));
		return o;
	}

	JsonObject myAddress(JsonObject u, int id) {
		return s.addresses.stream().filter(a -> id(a, "addressId") == id && id(a, "userId") == id(u, "userId")).findFirst()
				.orElse(null);
	}

	/** addressList.json {userId}: the session user's addresses, oldest first. */
	JsonObject addressList(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonArray list = new JsonArray();
		s.addresses.stream().filter(a -> id(a, "userId") == id(u, "userId")).forEach(a -> list.add(delivery(a)));
		JsonObject r = StandInServer.reply(0);
		r.add("deliveryList", list);
		return r;
	}

	/**
	 * addStreet.json {userId, userName, address, telephone, locationName, isDefault, lat, lng,
	 * deliveryAddressId}: isDefault 1 makes that address the default one; otherwise it creates
	 * (no id) or changes an address. A user's first address is the default.
	 */
	JsonObject addStreet(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		List<JsonObject> mine = s.addresses.stream().filter(a -> id(a, "userId") == id(u, "userId")).collect(Collectors.toList());
		if (req.s("isDefault").equals("1")) {
			JsonObject a = myAddress(u, req.i("deliveryAddressId"));
			if (a == null)
				return StandInServer.reply(20202);
			mine.forEach(x -> x.addProperty("isDefault", x == a ? 1 : 0));
			return StandInServer.reply(0);
		}
		if (!req.s("telephone").matches("1\\d{10}"))
			return StandInServer.reply(50100);
		if (req.s("address").isEmpty())
			return StandInServer.reply(50012);
		if (req.s("userName").isEmpty() || req.d("lat") == 0 || req.d("lng") == 0)
			return StandInServer.reply(103);
		JsonObject a;
		if (req.s("deliveryAddressId").isEmpty()) {
			a = new JsonObject();
			a.addProperty("addressId", nextAddressId++);
			a.add("userId", u.get("userId"));
			a.addProperty("isDefault", mine.isEmpty() ? 1 : 0);
			s.addresses.add(a);
		} else if ((a = myAddress(u, req.i("deliveryAddressId"))) == null) {
			return StandInServer.reply(20202);
		}
		a.addProperty("clUserName", req.s("userName"));
		a.addProperty("telephone", req.s("telephone"));
		a.addProperty("address", req.s("address"));
		a.addProperty("city", req.s("locationName").isEmpty() ? StandInServer.NONE : req.s("locationName"));
		a.addProperty("lat", req.s("lat"));
		a.addProperty("lng", req.s("lng"));
		return StandInServer.reply(0);
	}

	/** delStreet.json {userId, deliveryAddressId}. */
	JsonObject delStreet(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonObject a = myAddress(u, req.i("deliveryAddressId"));
		if (a == null)
			return StandInServer.reply(20202);
		s.addresses.remove(a);
		return StandInServer.reply(0);
	}

	/** queryStreet.json {userId, deliveryAddressId (0: the default one)}: deliveryAddressInfo; 50020 when there is none. */
	JsonObject queryStreet(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		// no id: the default address
		JsonObject a = req.i("deliveryAddressId") != 0 ? myAddress(u, req.i("deliveryAddressId")) : s.addresses.stream()
				.filter(x -> id(x, "userId") == id(u, "userId") && id(x, "isDefault") == 1).findFirst().orElse(null);
		if (a == null)
			return StandInServer.reply(50020);
		JsonObject r = StandInServer.reply(0);
		r.add("deliveryAddressInfo", delivery(a));
		return r;
	}
}
