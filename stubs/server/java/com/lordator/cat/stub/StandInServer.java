// Stand-in for the restaurant service's server (POST /repastmanage/clientAPI/<name>.json), kept in memory, on loopback.
package com.lordator.cat.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers the app's requests from the data in seed.json (on the class path), which it keeps and
 * changes in memory. Replies carry error_code (0 = success, else a code of ErrorInfo) and the
 * field names of the app's reply classes.
 */
public class StandInServer {

	static final String BASE = "/repastmanage/clientAPI/";
	static final int PAGE_SIZE = 10;
	static final String NONE = "暂无数据";
	/** text codes one device may ask for per day (the app's own message for 50106) */
	static final int CODES_PER_DAY = 5;

	final Gson gson = new Gson();
	final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
	/** paths outside the client API that an area's routes answer (uploads), by path prefix */
	final Map<String, HttpHandler> contexts = new HashMap<>();
	final SecureRandom random = new SecureRandom();
	HttpServer http;
	int port;

	/** the whole seed file, for the area route classes that keep their own lists */
	JsonObject seed;
	JsonObject version;
	JsonArray tastes;
	final List<JsonObject> cities = new ArrayList<>();
	final List<JsonObject> restaurants = new ArrayList<>();
	final List<JsonObject> payments = new ArrayList<>();
	/** the image paths the data names (/repastmanage/img/...) */
	final Set<String> images = new HashSet<>();
	final List<JsonObject> orders = new ArrayList<>();
	final List<JsonObject> takeaways = new ArrayList<>();
	/** lists that several areas share, each filled from the seed key of its name (bookings, coupons, ...) */
	final List<JsonObject> preordains = new ArrayList<>(), tickets = new ArrayList<>(), userTickets = new ArrayList<>(),
			favourites = new ArrayList<>(), comments = new ArrayList<>(), addresses = new ArrayList<>();
	final Map<Integer, JsonObject> users = new LinkedHashMap<>();
	/** JSESSIONID -> {userId, login time} */
	final Map<String, long[]> sessions = new HashMap<>();
	/** mobileNo -> {code, actionType, sent at} of the last text code sent there */
	final Map<String, String[]> codes = new HashMap<>();
	/** token + day -> codes sent */
	final Map<String, Integer> codesSent = new HashMap<>();
	int nextUserId;

	public StandInServer() {
		load();
		routes.put("version", this::version);
		routes.put("getOpenCity", this::getOpenCity);
		routes.put("getCity", this::getCity);
		routes.put("getrestauranttaste", this::getRestaurantTaste);
		routes.put("info4City", this::info4City);
		routes.put("preordainRestaurantList", r -> restaurantList(r, "isPreordain", APPOINT_FIELDS));
		routes.put("takeawayRestaurantList", r -> restaurantList(r, "isTakeaway", TAKEAWAY_FIELDS));
		routes.put("getRestaurantQuery", this::getRestaurantQuery);
		routes.put("logon", this::logon);
		routes.put("thirdRegister", this::thirdRegister);
		routes.put("validateRegister", this::validateRegister);
		routes.put("validateCode", this::validateCode);
		routes.put("easyregister", this::easyRegister);
		routes.put("easyLogon", this::easyLogon);
		routes.put("getSpace", this::getSpace);
		routes.put("cancllation", this::cancellation);
		routes.put("arrivedOrder", this::arrivedOrder);
		routes.put("myTakeawayOrderList", this::myTakeawayOrderList);
		routes.put("cancleTakeAway", this::cancelTakeaway);
		routes.put("pay", this::pay);
		routes.put("payTip", r -> {
			JsonObject paying = paymentOf(r.i("payId"));
			// a restaurant that takes no tips refuses one
			if (paying != null && r.d("tipFee") > 0 && id(restaurant(id(paying, "restaurantId")), "isPayTip") != 1)
				return reply(50018);
			return payment(r, p -> {
				if (r.d("tipFee") > 0) {
					p.addProperty("tip", p.get("tip").getAsFloat() + (float) r.d("tipFee"));
					p.addProperty("waiter", r.s("waiter"));
				}
			});
		});
		routes.put("weiXinPay", r -> payment(r, p -> {}));
		routes.put("payStatus", r -> payment(r, p -> {
			if (r.s("payStatus").equals("1")) {
				p.addProperty("payTime", java.time.LocalDateTime.now().format(PayRoutes.TIME));
				// a booking whose deposit is paid now waits for the restaurant
				preordains.stream().filter(b -> id(b, "preordainId") == id(p, "preordainId")
						&& id(b, "preordainStatus") == AppointRoutes.UNPAID).forEach(b -> b.addProperty("preordainStatus", 9));
			}
		}));
		// the routes of each area's screens, each in a class of its own
		new RestaurantRoutes(this);
		new OrderRoutes(this);
		new MyRoutes(this);
		new AppointRoutes(this);
		new HomeRoutes(this);
		new AccountRoutes(this);
		new PayRoutes(this);
		new DishRoutes(this);
	}

	public static void main(String[] args) throws IOException {
		String p = args.length > 0 ? args[0] : System.getProperty("standin.port", "0");
		StandInServer server = new StandInServer();
		System.out.println("stand-in server on 127.0.0.1:" + server.start(Integer.parseInt(p)));
	}

	/** Listens on 127.0.0.1 at port (0 = any free one) and returns the bound port. */
	public synchronized int start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		http.createContext(BASE, this::handle);
		http.createContext("/repastmanage/img/", this::image);
		contexts.forEach(http::createContext);
		http.start();
		this.port = http.getAddress().getPort();
		return this.port;
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
	}

	// ---------------------------------------------------------------- transport

	/** One request: its form fields, the session's user and the session to set. */
	class Req {
		final Map<String, String> p = new HashMap<>();
		String sessionId;
		String newSession;

		String s(String key) {
			String v = p.get(key);
			return v == null ? "" : v.trim();
		}

		int i(String key) {
			try {
				return Integer.parseInt(s(key));
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		double d(String key) {
			try {
				return Double.parseDouble(s(key));
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		JsonObject user() {
			long[] s = sessionId == null ? null : sessions.get(sessionId);
			return s == null ? null : users.get((int) s[0]);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String name = ex.getRequestURI().getPath().substring(BASE.length()).replace(".json", "");
			JsonObject reply;
			Req req = new Req();
			if (!"POST".equals(ex.getRequestMethod())) {
				reply = reply(112);
			} else {
				form(ex.getRequestURI().getRawQuery(), req.p);
				form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), req.p);
				// the app's gzip requests carry the session in a Set-Cookie request header
				req.sessionId = cookie(ex.getRequestHeaders().getFirst("Cookie"));
				if (req.sessionId == null)
					req.sessionId = cookie(ex.getRequestHeaders().getFirst("Set-Cookie"));
				Function<Req, JsonObject> route = routes.get(name.endsWith("Zip") ? name.substring(0, name.length() - 3) : name);
				synchronized (this) {
					reply = route == null ? reply(109) : route.apply(req);
				}
			}
			if (req.newSession != null)
				ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + req.newSession + "; Path=/repastmanage");
			byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
			if (name.endsWith("Zip") || name.equals("synBaseDishes"))
				body = gzip(body);
			ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	/** GET an image the data names: a plain 48x48 PNG of one colour per name; any other path 404. */
	private void image(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (!images.contains(path)) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 48; x++)
			for (int y = 0; y < 48; y++)
				img.setRGB(x, y, path.hashCode() & 0xffffff);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, png.size());
		try (OutputStream out = ex.getResponseBody()) {
			png.writeTo(out);
		}
	}

	static void form(String text, Map<String, String> into) {
		if (text == null || text.isEmpty())
			return;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	static String cookie(String header) {
		if (header == null)
			return null;
		for (String part : header.split(";")) {
			String[] kv = part.trim().split("=", 2);
			if (kv.length == 2 && kv[0].equals("JSESSIONID"))
				return kv[1];
		}
		return null;
	}

	static byte[] gzip(byte[] body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (GZIPOutputStream zip = new GZIPOutputStream(bytes)) {
			zip.write(body);
		}
		return bytes.toByteArray();
	}

	static JsonObject reply(int errorCode) {
		JsonObject r = new JsonObject();
		r.addProperty("error_code", errorCode);
		return r;
	}

	/** A seed path beginning with "/" lives on this server. */
	String url(String path) {
		return path.startsWith("/") ? "http://127.0.0.1:" + port + path : path;
	}

	// ---------------------------------------------------------------- data

	void load() {
		InputStream in = StandInServer.class.getResourceAsStream("/seed.json");
		if (in == null)
			throw new IllegalStateException("seed.json is not on the class path");
		seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		Matcher m = Pattern.compile("\"(/repastmanage/img/[^\"]+)\"").matcher(seed.toString());
		while (m.find())
			images.add(m.group(1));
		version = seed.getAsJsonObject("version");
		tastes = seed.getAsJsonArray("tastes");
		preordains.addAll(list("preordains"));
		tickets.addAll(list("tickets"));
		userTickets.addAll(list("userTickets"));
		favourites.addAll(list("favourites"));
		comments.addAll(list("comments"));
		addresses.addAll(list("addresses"));
		seed.getAsJsonArray("cities").forEach(c -> cities.add(c.getAsJsonObject()));
		seed.getAsJsonArray("restaurants").forEach(r -> restaurants.add(r.getAsJsonObject()));
		if (seed.has("orders"))
			seed.getAsJsonArray("orders").forEach(o -> orders.add(o.getAsJsonObject()));
		seed.getAsJsonArray("takeaways").forEach(t -> takeaways.add(t.getAsJsonObject()));
		seed.getAsJsonArray("payments").forEach(p -> {
			p.getAsJsonObject().addProperty("tip", 0f);
			payments.add(p.getAsJsonObject());
		});
		for (JsonElement e : seed.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject();
			u.addProperty("logonPasswd", md5(u.remove("password").getAsString()));
			users.put(u.get("userId").getAsInt(), u);
		}
		nextUserId = users.keySet().stream().max(Integer::compare).orElse(0) + 1;
	}

	/** The record's int field key, 0 when it has none. */
	static int id(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsInt() : 0;
	}

	/** The restaurant's menu dish dishId, or null. */
	static JsonObject dish(JsonObject restaurant, int dishId) {
		for (JsonElement e : restaurant.getAsJsonArray("dishes"))
			if (e.getAsJsonObject().get("id").getAsInt() == dishId)
				return e.getAsJsonObject();
		return null;
	}

	/** The record's dishes (its dishlist, if it has one) as "name x count" and their sum (cash). */
	static Object[] dishes(JsonObject restaurant, JsonObject record) {
		List<String> lines = new ArrayList<>();
		if (record.has("dishlist"))
			for (JsonElement e : record.getAsJsonArray("dishlist")) {
				JsonObject m = dish(restaurant, e.getAsJsonObject().get("dishId").getAsInt());
				if (m != null)
					lines.add(m.get("name").getAsString() + "x" + e.getAsJsonObject().get("total").getAsInt());
			}
		return new Object[] { String.join(",", lines), cash(restaurant, record, false) };
	}

	/**
	 * What the record's dishes (only those paid, if paidOnly) cost, priced from the restaurant's
	 * menu; the set-meal items of a coupon (orderDishesType 2) cost the coupon's price together.
	 */
	static float cash(JsonObject restaurant, JsonObject record, boolean paidOnly) {
		float total = 0;
		boolean setMeal = false;
		if (record.has("dishlist"))
			for (JsonElement e : record.getAsJsonArray("dishlist")) {
				JsonObject line = e.getAsJsonObject(), m = dish(restaurant, id(line, "dishId"));
				if (m == null || paidOnly && id(line, "isPay") != 1)
					continue;
				if (id(line, "orderDishesType") == 2)
					setMeal = true;
				else
					total += m.get("price").getAsFloat() * line.get("total").getAsInt();
			}
		return total + (setMeal ? record.get("couponPrice").getAsFloat() : 0);
	}

	/** The seed's list of that name (empty when the seed has none). */
	List<JsonObject> list(String key) {
		List<JsonObject> rows = new ArrayList<>();
		if (seed.has(key))
			seed.getAsJsonArray(key).forEach(e -> rows.add(e.getAsJsonObject()));
		return rows;
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static JsonObject pick(JsonObject from, String... names) {
		JsonObject o = new JsonObject();
		for (String n : names)
			if (from.has(n))
				o.add(n, from.get(n));
		return o;
	}

	JsonObject city(int cityId) {
		return cities.stream().filter(c -> c.get("cityId").getAsInt() == cityId).findFirst().orElse(null);
	}

	/** cityId as the app sends it: a city's id, or a district's (area's) id from the filters. */
	static boolean inPlace(JsonObject restaurant, int placeId) {
		return restaurant.get("cityId").getAsInt() == placeId || restaurant.get("areaId").getAsInt() == placeId;
	}

	static List<JsonObject> page(List<JsonObject> rows, int page) {
		int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
		return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
	}

	static JsonArray array(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		rows.forEach(a::add);
		return a;
	}

	/** Distance in km from the request's lat/lng, or -1 when the request or the restaurant has no location. */
	static double km(Req req, JsonObject r) {
		double lat = req.d("lat"), lng = req.d("lng");
		if (lat == 0 && lng == 0 || !r.has("lat"))
			return -1;
		double la1 = Math.toRadians(lat), la2 = Math.toRadians(r.get("lat").getAsDouble());
		double dLat = la2 - la1, dLng = Math.toRadians(r.get("lng").getAsDouble() - lng);
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371 * Math.asin(Math.sqrt(h));
	}

	static JsonObject withRange(Req req, JsonObject r, String... fields) {
		JsonObject o = pick(r, fields);
		double km = km(req, r);
		o.addProperty("range", km < 0 ? NONE : String.format("%.1fkm", km));
		o.addProperty("distance", Math.max(km, 0));
		return o;
	}

	JsonObject userInfo(JsonObject u, String sessionId) {
		long since = sessions.get(sessionId)[1];
		JsonObject o = pick(u, "userId", "userName", "mobileNo", "photoPath", "userEmail", "score", "defaultAddressId",
				"lats", "lots");
		o.addProperty("servicePassword", u.has("logonPasswd") ? u.get("logonPasswd").getAsString() : "");
		o.addProperty("sessid", sessionId);
		o.addProperty("sessionTime", since);
		return o;
	}

	JsonObject findUser(String name) {
		return users.values().stream().filter(u -> !name.isEmpty()
				&& (name.equals(u.get("mobileNo").getAsString()) || name.equals(u.get("userName").getAsString())))
				.findFirst().orElse(null);
	}

	JsonObject newUser(String userName, String mobileNo) {
		JsonObject u = new JsonObject();
		u.addProperty("userId", nextUserId++);
		u.addProperty("userName", userName);
		u.addProperty("mobileNo", mobileNo);
		u.addProperty("userEmail", NONE);
		u.addProperty("photoPath", NONE);
		u.addProperty("score", 0);
		users.put(u.get("userId").getAsInt(), u);
		return u;
	}

	/** Opens a session for u (JSESSIONID cookie) and answers userId, userName, sessionId. */
	JsonObject loggedIn(Req req, JsonObject u) {
		if (req.d("lat") != 0 || req.d("lng") != 0) {
			u.addProperty("lats", req.d("lat"));
			u.addProperty("lots", req.d("lng"));
		}
		req.newSession = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		sessions.put(req.newSession, new long[] { u.get("userId").getAsInt(), System.currentTimeMillis() });
		JsonObject r = reply(0);
		r.add("userId", u.get("userId"));
		r.add("userName", u.get("userName"));
		r.addProperty("sessionId", req.newSession);
		return r;
	}

	/** Whether code is the last text code sent to mobileNo (valid 30 minutes). */
	boolean codeOk(String mobileNo, String code) {
		String[] sent = codes.get(mobileNo);
		return sent != null && !code.isEmpty() && sent[0].equals(code)
				&& System.currentTimeMillis() - Long.parseLong(sent[2]) < 30 * 60 * 1000L;
	}

	// ---------------------------------------------------------------- start path and base

	/** version.json {localVersion, updateType[, deviceType]}: not valid (50025) unless newer. */
	JsonObject version(Req req) {
		if (compareVersions(version.get("newVersion").getAsString(), req.s("localVersion")) <= 0)
			return reply(50025);
		JsonObject r = reply(0);
		r.add("newVersion", version.get("newVersion"));
		r.addProperty("versionPath", url(version.get("versionPath").getAsString()));
		r.add("note", version.get("note"));
		r.add("isCompulsory", version.get("isCompulsory"));
		return r;
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int m = i < x.length ? num(x[i]) : 0, n = i < y.length ? num(y[i]) : 0;
			if (m != n)
				return Integer.compare(m, n);
		}
		return 0;
	}

	static int num(String s) {
		try {
			return Integer.parseInt(s.replaceAll("\\D", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** getOpenCity.json {}: openCityList, each city's center being this server. */
	JsonObject getOpenCity(Req req) {
		JsonArray list = new JsonArray();
		for (JsonObject c : cities) {
			JsonObject o = pick(c, "cityId", "cityName");
			o.addProperty("centerIP", "127.0.0.1");
			o.addProperty("centerPort", String.valueOf(port));
			list.add(o);
		}
		JsonObject r = reply(0);
		r.add("openCityList", list);
		return r;
	}

	/** getCity.json {areaId=cityId}: the city's districts; without it, the cities as areas. */
	JsonObject getCity(Req req) {
		JsonArray list = new JsonArray();
		if (req.s("areaId").isEmpty()) {
			for (JsonObject c : cities) {
				JsonObject o = pick(c, "isHot", "headChar");
				o.add("areaId", c.get("cityId"));
				o.add("areaName", c.get("cityName"));
				list.add(o);
			}
		} else {
			JsonObject c = city(req.i("areaId"));
			if (c == null)
				return reply(50004);
			list = c.getAsJsonArray("areas");
		}
		JsonObject r = reply(0);
		r.add("areaList", list);
		return r;
	}

	/** getrestauranttaste.json {}: tasteList. */
	JsonObject getRestaurantTaste(Req req) {
		JsonObject r = reply(0);
		r.add("tasteList", tastes);
		return r;
	}

	static final String[] ORDER_FIELDS = { "restaurantId", "restaurantName", "restaurantAddr", "logoPath", "tel",
			"discountTitle", "sendPrice", "minPrice", "sendFreePrice", "avgPay", "score", "isOrder", "isPreordain",
			"isTakeaway", "packageName", "originalPrice", "discountPrice" };
	static final String[] APPOINT_FIELDS = { "restaurantId", "restaurantName", "restaurantAddr", "tel", "logoPath",
			"avgPay", "score", "packageName", "originalPrice", "discountPrice", "hasApart", "hasRoom", "startTime",
			"endTime" };
	static final String[] TAKEAWAY_FIELDS = { "restaurantId", "restaurantName", "restaurantAddr", "tel", "logoPath",
			"takeAwayCount", "sendPrice", "minPrice", "sendFreePrice", "score", "takeawayStartTime", "takeawayEndTime",
			"takeawaySwitch", "isPayOnline" };

	JsonObject withLogo(JsonObject o) {
		if (o.has("logoPath"))
			o.addProperty("logoPath", url(o.get("logoPath").getAsString()));
		return o;
	}

	/**
	 * The restaurants of a city or district that offer service (isOrder, isPreordain, isTakeaway),
	 * filtered by tasteCategory, isDiscount and sendPrice ("2" free delivery, "3" with a starting
	 * price), sorted by defaultOrder ("1" sales, "2" lowest starting price, "3" quickest delivery,
	 * "5" score; otherwise nearest first) and paged by showType (page number, 10 a page).
	 */
	JsonObject restaurantList(Req req, String service, String[] fields) {
		int place = req.i("cityId"), taste = req.i("tasteCategory");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : restaurants) {
			if (!inPlace(r, place) || r.get(service).getAsInt() != 1)
				continue;
			if (taste != 0 && !r.getAsJsonArray("tastes").contains(new JsonPrimitive(taste)))
				continue;
			if (req.s("isDiscount").equals("1") && r.get("discountTitle").getAsString().equals(NONE))
				continue;
			if (req.s("sendPrice").equals("2") && r.get("sendPrice").getAsFloat() != 0
					|| req.s("sendPrice").equals("3") && r.get("minPrice").getAsFloat() == 0)
				continue;
			rows.add(r);
		}
		rows.sort(order(req));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : page(rows, req.i("showType")))
			out.add(withLogo(withRange(req, r, fields)));
		JsonObject reply = reply(0);
		reply.add("restaurantList", array(out));
		if (service.equals("isOrder")) {
			reply.addProperty("orderId", 0);
			reply.addProperty("arriveRestaurantName", NONE);
		}
		return reply;
	}

	static Comparator<JsonObject> order(Req req) {
		switch (req.s("defaultOrder")) {
		case "1":
			return Comparator.comparing((JsonObject r) -> r.get("takeAwayCount").getAsInt()).reversed();
		case "2":
			return Comparator.comparing((JsonObject r) -> r.get("minPrice").getAsFloat());
		case "3":
			return Comparator.comparing((JsonObject r) -> r.get("deliverMinutes").getAsInt());
		case "5":
			return Comparator.comparing((JsonObject r) -> r.get("score").getAsFloat()).reversed();
		default:
			return Comparator.comparing((JsonObject r) -> km(req, r));
		}
	}

	/** info4City.json {cityId, lat, lng}: restaurantList (nearest first), activesList, discountList (3). */
	JsonObject info4City(Req req) {
		JsonObject c = city(req.i("cityId"));
		if (c == null)
			return reply(50004);
		List<JsonObject> rows = new ArrayList<>();
		restaurants.stream().filter(r -> inPlace(r, req.i("cityId"))).sorted(order(req)).forEach(rows::add);
		JsonArray list = new JsonArray(), discounts = new JsonArray(), actives = new JsonArray();
		for (JsonObject r : rows) {
			list.add(withLogo(withRange(req, r, ORDER_FIELDS)));
			if (!r.get("discountTitle").getAsString().equals(NONE) && discounts.size() < 3)
				discounts.add(withLogo(pick(r, "restaurantId", "logoPath", "restaurantName", "discountTitle")));
		}
		for (JsonElement a : c.getAsJsonArray("actives")) {
			JsonObject o = new JsonObject();
			o.addProperty("imgPath", url(a.getAsJsonObject().get("imgPath").getAsString()));
			o.addProperty("url", url(a.getAsJsonObject().get("url").getAsString()));
			actives.add(o);
		}
		JsonObject r = reply(0);
		r.add("restaurantList", list);
		r.add("activesList", actives);
		r.add("discountList", discounts);
		r.add("cityId", c.get("cityId"));
		return r;
	}

	/** getRestaurantQuery.json {cityId, type (1 dine-in/takeaway, 2 booking), restaurantName}. */
	JsonObject getRestaurantQuery(Req req) {
		String name = req.s("restaurantName");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : restaurants) {
			boolean serves = req.s("type").equals("2") ? r.get("isPreordain").getAsInt() == 1
					: r.get("isOrder").getAsInt() == 1 || r.get("isTakeaway").getAsInt() == 1;
			if (inPlace(r, req.i("cityId")) && serves && r.get("restaurantName").getAsString().contains(name))
				rows.add(withLogo(pick(r, "restaurantId", "restaurantName", "restaurantAddr", "logoPath")));
		}
		JsonObject reply = reply(0);
		reply.add("restaurantList", array(rows));
		return reply;
	}

	/** restaurantDetail.json {restaurantId, userId, lat, lng}: restaurant, its distance and discount. */
	JsonObject restaurantDetail(Req req) {
		JsonObject r = restaurants.stream().filter(x -> x.get("restaurantId").getAsInt() == req.i("restaurantId"))
				.findFirst().orElse(null);
		if (r == null)
			return reply(20201);
		JsonObject o = withRange(req, r, "restaurantName", "restaurantAddr", "tel", "avgPay", "score", "introduction",
				"isOrder", "isPreordain", "isTakeaway", "sendPrice", "minPrice", "sendFreePrice", "startTime", "endTime");
		o.addProperty("logoSmallImg", url(r.get("logoPath").getAsString()));
		o.addProperty("openTime", r.get("startTime").getAsString() + "-" + r.get("endTime").getAsString());
		o.addProperty("lat", r.has("lat") ? r.get("lat").getAsString() : NONE);
		o.addProperty("lng", r.has("lng") ? r.get("lng").getAsString() : NONE);
		JsonArray discounts = new JsonArray();
		if (!r.get("discountTitle").getAsString().equals(NONE))
			discounts.add(pick(r, "discountTitle"));
		o.add("discountList", discounts);
		JsonObject reply = reply(0);
		reply.add("restaurant", o);
		return reply;
	}

	// ---------------------------------------------------------------- payments

	/**
	 * pay.json {restaurantId, orderId, preordainId, takeawayId, userId}: the user's unpaid payment of
	 * that takeaway, booking or order (the first id given of these), with what is due (money).
	 */
	JsonObject pay(Req req) {
		String by = req.i("takeawayId") != 0 ? "takeawayId" : req.i("preordainId") != 0 ? "preordainId" : "orderId";
		JsonObject p = payments.stream().filter(x -> x.get("userId").getAsInt() == req.i("userId") && req.i(by) != 0
				&& x.get(by).getAsInt() == req.i(by) && !x.has("payTime") && !x.has("deleted")).findFirst().orElse(null);
		if (p == null && payments.stream().noneMatch(x -> x.get(by).getAsInt() == req.i(by)))
			p = newPayment(req, by);
		if (p == null)
			return reply(20202);
		JsonObject vo = pick(p, "payId", "restaurantId", "orderId", "preordainId", "takeawayId", "totalCash", "hasPayCash");
		vo.addProperty("money", p.get("totalCash").getAsFloat() + p.get("tip").getAsFloat() - p.get("hasPayCash").getAsFloat());
		JsonObject r = reply(0);
		vo.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
		r.add("payRecordVo", vo);
		return r;
	}

	/**
	 * The first payment of the user's takeaway, booking or order whose id is by: what it costs (the
	 * dishes priced from the menu, with the takeaway's sendPrice; a booking's deposit) and what of its
	 * dishes is paid; null when the user has no such record.
	 */
	JsonObject newPayment(Req req, String by) {
		List<JsonObject> from = by.equals("takeawayId") ? takeaways : by.equals("preordainId") ? preordains : orders;
		JsonObject o = from.stream().filter(x -> req.i(by) != 0 && x.has(by) && x.get(by).getAsInt() == req.i(by)
				&& x.get("userId").getAsInt() == req.i("userId")).findFirst().orElse(null);
		if (o == null)
			return null;
		JsonObject r = restaurant(o.get("restaurantId").getAsInt());
		float total = by.equals("preordainId") ? o.get("deposit").getAsFloat()
				: (by.equals("takeawayId") ? r.get("sendPrice").getAsFloat() : 0) + cash(r, o, false);
		float paid = cash(r, o, true);
		JsonObject p = new JsonObject();
		p.addProperty("payId", payments.stream().mapToInt(x -> x.get("payId").getAsInt()).max().orElse(9000) + 1);
		p.add("userId", o.get("userId"));
		p.add("restaurantId", o.get("restaurantId"));
		for (String id : new String[] { "orderId", "preordainId", "takeawayId" })
			p.addProperty(id, id.equals(by) ? req.i(by) : 0);
		p.addProperty("totalCash", total);
		p.addProperty("hasPayCash", by.equals("preordainId") ? 0 : paid);
		p.addProperty("tip", 0f);
		p.addProperty("time", java.time.LocalDateTime.now().format(PayRoutes.TIME));
		payments.add(p);
		return p;
	}

	/** payTip.json {payId, tipFee, waiter}, weiXinPay.json, payStatus.json {payId, payStatus}: change applied to the unpaid payment. */
	JsonObject payment(Req req, Consumer<JsonObject> change) {
		JsonObject p = paymentOf(req.i("payId"));
		if (p == null)
			return reply(20202);
		// a paid payment is closed; and only one with nothing left to pay can be reported paid
		if (p.has("payTime") || req.s("payStatus").equals("1")
				&& p.get("hasPayCash").getAsFloat() < p.get("totalCash").getAsFloat() + p.get("tip").getAsFloat())
			return reply(50018);
		change.accept(p);
		return reply(0);
	}

	JsonObject paymentOf(int payId) {
		return payments.stream().filter(x -> x.get("payId").getAsInt() == payId).findFirst().orElse(null);
	}

	// ---------------------------------------------------------------- accounts and sessions

	/** logon.json {mobileNo (or user name), logonPasswd (MD5 hex), logonType, lat, lng}. */
	JsonObject logon(Req req) {
		JsonObject u = findUser(req.s("mobileNo"));
		if (u == null || !u.has("logonPasswd") || !u.get("logonPasswd").getAsString().equalsIgnoreCase(req.s("logonPasswd")))
			return reply(50001);
		return loggedIn(req, u);
	}

	/** thirdRegister.json {logonId, logonName, thirdType, token, lat, lng}: finds or makes the account. */
	JsonObject thirdRegister(Req req) {
		if (req.s("logonId").isEmpty() || req.s("thirdType").isEmpty())
			return reply(103);
		String key = req.s("thirdType") + ":" + req.s("logonId");
		JsonObject u = users.values().stream().filter(x -> x.has("third") && x.get("third").getAsString().equals(key))
				.findFirst().orElse(null);
		if (u == null) {
			u = newUser(req.s("logonName").isEmpty() ? "用户" + nextUserId : req.s("logonName"), "");
			u.addProperty("third", key);
		}
		return loggedIn(req, u);
	}

	/**
	 * validateRegister.json {mobileNo, actionType (1 reset password: a known number; 2 register or
	 * quick login, 3 change number: a new one or the session user's own), token}: sends a text code (printed here).
	 */
	JsonObject validateRegister(Req req) {
		String mobile = req.s("mobileNo");
		if (!mobile.matches("1\\d{10}"))
			return reply(50100);
		JsonObject u = findUser(mobile);
		if (req.s("actionType").equals("1") ? u == null : u != null && (u != req.user() || !req.s("actionType").equals("3")))
			return reply(req.s("actionType").equals("1") ? 50010 : 50017);
		String day = req.s("token") + "@" + LocalDate.now();
		if (codesSent.getOrDefault(day, 0) >= CODES_PER_DAY)
			return reply(50106);
		codesSent.merge(day, 1, Integer::sum);
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(mobile, new String[] { code, req.s("actionType"), String.valueOf(System.currentTimeMillis()) });
		System.out.println("[stand-in text message] to " + mobile + ": " + code);
		JsonObject r = reply(0);
		if (u != null) {
			r.add("userId", u.get("userId"));
			r.add("userName", u.get("userName"));
		}
		return r;
	}

	/** validateCode.json {mobileNo, validateCode}. */
	JsonObject validateCode(Req req) {
		return reply(codeOk(req.s("mobileNo"), req.s("validateCode")) ? 0 : 20101);
	}

	/** easyregister.json {mobileNo, validateCode, actionType (2 register, 1 new password), logonPasswd, lat, lng}. */
	JsonObject easyRegister(Req req) {
		String mobile = req.s("mobileNo");
		if (!codeOk(mobile, req.s("validateCode")))
			return reply(20101);
		if (req.s("logonPasswd").isEmpty())
			return reply(103);
		JsonObject u = findUser(mobile);
		if (req.s("actionType").equals("1") ? u == null : u != null)
			return reply(req.s("actionType").equals("1") ? 50010 : 50017);
		if (u == null)
			u = newUser(mobile, mobile);
		u.addProperty("logonPasswd", req.s("logonPasswd"));
		codes.remove(mobile);
		return loggedIn(req, u);
	}

	/** easyLogon.json {mobileNo, validateCode, lat, lng}: logs in by text code, making the account if new. */
	JsonObject easyLogon(Req req) {
		String mobile = req.s("mobileNo");
		if (!codeOk(mobile, req.s("validateCode")))
			return reply(20101);
		codes.remove(mobile);
		JsonObject u = findUser(mobile);
		return loggedIn(req, u == null ? newUser(mobile, mobile) : u);
	}

	/** getSpace.json {userId}: userInfo of the session's user (9 without a session). */
	JsonObject getSpace(Req req) {
		JsonObject u = req.user();
		if (u == null)
			return reply(9);
		if (!req.s("userId").isEmpty() && req.i("userId") != u.get("userId").getAsInt())
			return reply(104);
		JsonObject r = reply(0);
		r.add("userInfo", userInfo(u, req.sessionId));
		return r;
	}

	/** cancllation.json {userId}: ends the session. */
	JsonObject cancellation(Req req) {
		return reply(req.sessionId != null && sessions.remove(req.sessionId) != null ? 0 : 105);
	}

	// ---------------------------------------------------------------- dine-in orders

	JsonObject restaurant(int restaurantId) {
		return restaurants.stream().filter(r -> r.get("restaurantId").getAsInt() == restaurantId).findFirst().orElse(null);
	}

	JsonObject ticket(int couponsId) {
		return tickets.stream().filter(t -> t.get("couponsId").getAsInt() == couponsId).findFirst().orElse(null);
	}

	/** The session user's coupon of that ticket not yet used, or null. */
	JsonObject held(JsonObject u, int couponsId) {
		return u == null ? null : userTickets.stream().filter(x -> x.get("userId").getAsInt() == u.get("userId").getAsInt()
				&& x.get("ticketId").getAsInt() == couponsId && x.get("isUseless").getAsInt() == 0).findFirst().orElse(null);
	}

	JsonObject order(int orderId) {
		return orders.stream().filter(o -> o.get("orderId").getAsInt() == orderId).findFirst().orElse(null);
	}

	/** The session user's order orderId, or null. */
	JsonObject myOrder(Req req) {
		JsonObject u = req.user();
		return u == null ? null : orders.stream().filter(o -> o.get("orderId").getAsInt() == req.i("orderId")
				&& o.get("userId").getAsInt() == u.get("userId").getAsInt()).findFirst().orElse(null);
	}

	/**
	 * orderDetail.json {userId, orderId, preordainId, takeawayId}: the order with its dishes (named
	 * and priced from the menu), totals, the restaurant, isArrived, and orderRequestAble (1 while a
	 * dish has not gone to the kitchen).
	 */
	JsonObject orderDetail(Req req) {
		if (req.user() == null)
			return reply(9);
		JsonObject o = myOrder(req);
		if (o == null)
			return reply(20202);
		JsonObject r = restaurant(o.get("restaurantId").getAsInt());
		JsonArray dishes = new JsonArray();
		int waiting = 0;
		for (JsonElement e : o.getAsJsonArray("dishlist")) {
			JsonObject line = e.getAsJsonObject().deepCopy();
			for (JsonElement m : r.getAsJsonArray("dishes"))
				if (m.getAsJsonObject().get("id").getAsInt() == line.get("dishId").getAsInt()) {
					line.add("dishName", m.getAsJsonObject().get("name"));
					line.add("price", m.getAsJsonObject().get("price"));
					line.add("measureUnit", m.getAsJsonObject().get("measureUnit"));
				}
			waiting += line.get("isOrder").getAsInt() == 0 ? 1 : 0;
			dishes.add(line);
		}
		JsonObject info = pick(o, "orderId", "bookTime", "remark", "orderState", "deskName");
		info.addProperty("totalCash", cash(r, o, false));
		info.addProperty("hasPayCash", cash(r, o, true));
		info.add("dishlist", dishes);
		JsonObject rest = pick(r, "restaurantId", "restaurantName", "restaurantAddr", "tel", "lat", "lng", "isPayOnline");
		rest.addProperty("restaurantType", 0);
		JsonObject reply = reply(0);
		reply.add("orderInfo", info);
		reply.add("restaurant", rest);
		reply.add("isArrived", o.get("isArrived"));
		reply.addProperty("isPreordain", 0);
		reply.addProperty("orderRequestAble", waiting > 0 ? 1 : 0);
		reply.addProperty("appraiseAble", 0);
		reply.add("isPayTip", r.get("isPayTip"));
		return reply;
	}

	/**
	 * arrivedOrder.json {userId, orderId, restaurantId, deskId, preordainId}: sends the order's
	 * waiting dishes to the kitchen; the order must be at its table (arrived, or deskId given).
	 */
	JsonObject arrivedOrder(Req req) {
		if (req.user() == null)
			return reply(9);
		JsonObject o = myOrder(req);
		if (o == null || o.get("restaurantId").getAsInt() != req.i("restaurantId"))
			return reply(20202);
		if (req.i("deskId") != 0) {
			o.addProperty("deskId", req.i("deskId"));
			o.addProperty("isArrived", 1);
		}
		if (o.get("isArrived").getAsInt() != 1)
			return reply(50013);
		for (JsonElement e : o.getAsJsonArray("dishlist"))
			e.getAsJsonObject().addProperty("isOrder", 1);
		return reply(0);
	}

	// ---------------------------------------------------------------- takeaways

	/**
	 * myTakeawayOrderList.json {userId, showType (page)}: the session user's takeaways, newest
	 * first, with their dishes (named from the menu: dishsName, dishesString "name x count") and
	 * totalCash (the dishes, without the sendPrice).
	 */
	JsonObject myTakeawayOrderList(Req req) {
		JsonObject u = req.user();
		if (u == null)
			return reply(9);
		List<JsonObject> rows = new ArrayList<>();
		takeaways.stream().filter(t -> t.get("userId").getAsInt() == u.get("userId").getAsInt())
				.sorted(Comparator.comparing((JsonObject t) -> t.get("bookTime").getAsString()).reversed()).forEach(rows::add);
		JsonArray list = new JsonArray();
		for (JsonObject t : page(rows, req.i("showType"))) {
			JsonObject r = restaurant(t.get("restaurantId").getAsInt());
			List<String> names = new ArrayList<>();
			for (JsonElement e : t.getAsJsonArray("dishlist")) {
				JsonObject m = dish(r, e.getAsJsonObject().get("dishId").getAsInt());
				if (m != null)
					names.add(m.get("name").getAsString());
			}
			Object[] lines = dishes(r, t);
			JsonObject o = pick(t, "orderId", "restaurantId", "takeawayId", "takeawayStatus", "bookTime");
			o.add("restaurantName", r.get("restaurantName"));
			o.add("sendPrice", r.get("sendPrice"));
			o.addProperty("dishsName", String.join(",", names));
			o.addProperty("dishesString", (String) lines[0]);
			o.addProperty("totalCash", String.valueOf(lines[1]));
			list.add(o);
		}
		JsonObject reply = reply(0);
		reply.add("takeawayOrderList", list);
		return reply;
	}

	/**
	 * cancleTakeAway.json {takeawayId, cancelReason, logonType}: the session user cancels a takeaway
	 * that is unpaid (2) or waiting for the restaurant (7); it becomes 13 (cancelled by the user).
	 */
	JsonObject cancelTakeaway(Req req) {
		JsonObject u = req.user();
		if (u == null)
			return reply(9);
		JsonObject t = takeaways.stream().filter(x -> x.get("takeawayId").getAsInt() == req.i("takeawayId")
				&& x.get("userId").getAsInt() == u.get("userId").getAsInt()).findFirst().orElse(null);
		if (t == null)
			return reply(20202);
		int status = t.get("takeawayStatus").getAsInt();
		if (status != 2 && status != 7)
			return reply(10505);
		t.addProperty("takeawayStatus", 13);
		t.addProperty("cancelReason", req.s("cancelReason"));
		return reply(0);
	}
}
