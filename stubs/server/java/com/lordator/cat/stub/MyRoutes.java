// Stand-in server routes of the "my" screens (coupons, bookings, orders, takeaways, favourites, reviews, feedback, update package).
package com.lordator.cat.stub;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

/**
 * The user's coupons (userTickets) of the city's coupons (tickets), the user's bookings, dine-in
 * orders, takeaways and favourites, what is left to review, feedback, and the update package.
 * Every list is the session user's (9 without a session), newest first, 10 a page (showType).
 */
class MyRoutes {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	final StandInServer s;
	final List<JsonObject> suggestions = new ArrayList<>();
	int nextCollection = 9001;

	MyRoutes(StandInServer s) {
		this.s = s;
		s.contexts.put("/repastmanage/download/", ex -> download(s, ex));
		s.routes.put("ticketList", this::ticketList);
		s.routes.put("ticketDetail", this::ticketDetail);
		s.routes.put("getTicket", this::getTicket);
		s.routes.put("userTicket", this::useTicket);
		s.routes.put("getMyTicket", this::myTickets);
		s.routes.put("cancelTicket", this::cancelTicket);
		s.routes.put("getPreordain", this::myBookings);
		s.routes.put("getOrder", this::myOrders);
		s.routes.put("cancelOrder", this::cancelOrder);
		s.routes.put("getCollection", this::myFavourites);
		s.routes.put("notAppraise", this::notAppraised);
		s.routes.put("versionSuggest", this::suggest);
	}

	// ---------------------------------------------------------------- coupons

	static boolean expired(JsonObject t) {
		return LocalDateTime.parse(t.get("endDate").getAsString(), TIME).isBefore(LocalDateTime.now());
	}

	/** The ticket with its restaurant's name, area and place, and its image addresses on this server. */
	JsonObject shown(StandInServer.Req req, JsonObject t) {
		JsonObject r = s.restaurant(t.get("restaurantId").getAsInt());
		JsonObject o = StandInServer.withRange(req, r, "restaurantName", "restaurantAddr", "tel", "score");
		for (String k : new String[] { "couponsId", "restaurantId", "ticketName", "description", "introduction", "couponsNote",
				"instructions", "useDate", "originalPrice", "discountPrice", "takeAwayCount" })
			o.add(k, t.get(k));
		o.addProperty("smallImg", s.url(t.get("smallImg").getAsString()));
		o.addProperty("midImg", s.url(t.get("midImg").getAsString()));
		o.addProperty("lat", r.get("lat").getAsString());
		o.addProperty("lng", r.get("lng").getAsString());
		int areaId = r.get("areaId").getAsInt();
		JsonObject city = s.city(r.get("cityId").getAsInt());
		for (JsonElement a : city.getAsJsonArray("areas"))
			if (a.getAsJsonObject().get("areaId").getAsInt() == areaId)
				o.add("areaName", a.getAsJsonObject().get("areaName"));
		return o;
	}

	/**
	 * ticketList.json {cityId (a city or one of its districts), tasteCategory, defaultOrder ("1"
	 * most taken, "2" lowest price, "3" quickest delivery, else newest), showType}: the coupons
	 * still on offer.
	 */
	JsonObject ticketList(StandInServer.Req req) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject t : s.tickets) {
			JsonObject r = s.restaurant(t.get("restaurantId").getAsInt());
			if (expired(t) || !StandInServer.inPlace(r, req.i("cityId")))
				continue;
			if (req.i("tasteCategory") != 0 && !r.getAsJsonArray("tastes").contains(new JsonPrimitive(req.i("tasteCategory"))))
				continue;
			rows.add(t);
		}
		Comparator<JsonObject> order;
		switch (req.s("defaultOrder")) {
		case "1":
			order = Comparator.comparing((JsonObject t) -> t.get("takeAwayCount").getAsInt()).reversed();
			break;
		case "2":
			order = Comparator.comparing((JsonObject t) -> t.get("discountPrice").getAsFloat());
			break;
		case "3":
			order = Comparator.comparing((JsonObject t) -> s.restaurant(t.get("restaurantId").getAsInt()).get("deliverMinutes").getAsInt());
			break;
		default:
			order = Comparator.comparing((JsonObject t) -> t.get("couponsId").getAsInt()).reversed();
		}
		rows.sort(order);
		JsonArray list = new JsonArray();
		for (JsonObject t : StandInServer.page(rows, req.i("showType")))
			list.add(shown(req, t));
		JsonObject reply = StandInServer.reply(0);
		reply.add("packageList", list);
		return reply;
	}

	/**
	 * ticketDetail.json {userId, couponsId, restaurantId, lat, lng}: the coupon, its dishes (from the
	 * menu), the time left (endDate "d,h,m,s") and ticketStatus (0 held by the user, 2 expired, 1
	 * to take).
	 */
	JsonObject ticketDetail(StandInServer.Req req) {
		JsonObject t = s.ticket(req.i("couponsId"));
		if (t == null || t.get("restaurantId").getAsInt() != req.i("restaurantId"))
			return StandInServer.reply(103);
		JsonObject o = shown(req, t);
		JsonArray dishes = new JsonArray();
		for (JsonElement e : t.getAsJsonArray("packageList")) {
			JsonObject m = StandInServer.dish(s.restaurant(t.get("restaurantId").getAsInt()), e.getAsJsonObject().get("dishId").getAsInt());
			if (m != null) {
				JsonObject d = StandInServer.pick(m, "price", "measureUnit");
				d.add("dishId", m.get("id"));
				d.add("dishName", m.get("name"));
				dishes.add(d);
			}
		}
		o.add("packageList", dishes);
		Duration left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(t.get("endDate").getAsString(), TIME));
		o.addProperty("endDate", left.isNegative() ? "-1,-1,-1,-1"
				: left.toDays() + "," + left.toHoursPart() + "," + left.toMinutesPart() + "," + left.toSecondsPart());
		o.addProperty("ticketStatus", expired(t) ? 2 : s.held(req.user(), t.get("couponsId").getAsInt()) != null ? 0 : 1);
		o.addProperty("commentNum", (int) s.comments.stream().filter(c -> c.get("restaurantId").getAsInt() == t.get("restaurantId").getAsInt()).count());
		JsonObject reply = StandInServer.reply(0);
		reply.add("ticketDetail", o);
		return reply;
	}

	/** getTicket.json {userId, couponsId, restaurantId}: the user takes the coupon (once until used). */
	JsonObject getTicket(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonObject t = s.ticket(req.i("couponsId"));
		if (t == null)
			return StandInServer.reply(103);
		if (expired(t))
			return StandInServer.reply(50007);
		if (s.held(u, req.i("couponsId")) != null)
			return StandInServer.reply(50006);
		JsonObject c = new JsonObject();
		c.addProperty("collectionCouponsId", nextCollection++);
		c.add("userId", u.get("userId"));
		c.addProperty("ticketId", req.i("couponsId"));
		c.addProperty("isUseless", 0);
		c.addProperty("orderId", 0);
		c.addProperty("receiveTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		s.userTickets.add(c);
		return StandInServer.reply(0);
	}

	/** userTicket.json {userId, couponsId, restaurantId}: the user may use the coupon (holds it, not expired). */
	JsonObject useTicket(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonObject t = s.ticket(req.i("couponsId"));
		if (t == null || expired(t))
			return StandInServer.reply(t == null ? 103 : 50007);
		return StandInServer.reply(s.held(u, req.i("couponsId")) != null ? 0 : 50006);
	}

	/** getMyTicket.json {userId, showType}: the user's coupons, last taken first. */
	JsonObject myTickets(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		List<JsonObject> rows = mine(s.userTickets, u, "receiveTime");
		JsonArray list = new JsonArray();
		for (JsonObject c : StandInServer.page(rows, req.i("showType"))) {
			JsonObject t = s.ticket(c.get("ticketId").getAsInt());
			JsonObject o = shown(req, t);
			o.add("imgList", o.get("smallImg"));
			o.add("isUseless", c.get("isUseless"));
			o.addProperty("isEnd", expired(t) ? 1 : 0);
			o.add("orderId", c.get("orderId"));
			o.add("collectionCouponsId", c.get("collectionCouponsId"));
			list.add(o);
		}
		JsonObject reply = StandInServer.reply(0);
		reply.add("ticketList", list);
		return reply;
	}

	/** cancelTicket.json {collectionCouponsId, userId}: the user drops one of the coupons taken. */
	JsonObject cancelTicket(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		return StandInServer.reply(s.userTickets.removeIf(c -> c.get("collectionCouponsId").getAsInt() == req.i("collectionCouponsId")
				&& c.get("userId").getAsInt() == u.get("userId").getAsInt()) ? 0 : 103);
	}

	// ---------------------------------------------------------------- the user's bookings, orders, takeaways

	static List<JsonObject> mine(List<JsonObject> all, JsonObject u, String time) {
		List<JsonObject> rows = new ArrayList<>();
		all.stream().filter(x -> x.get("userId").getAsInt() == u.get("userId").getAsInt())
				.sorted(Comparator.comparing((JsonObject x) -> x.get(time).getAsString()).reversed()).forEach(rows::add);
		return rows;
	}

	/** getPreordain.json {userId, showType}: preordainOrderList, last booked first. */
	JsonObject myBookings(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonArray list = new JsonArray();
		for (JsonObject b : StandInServer.page(mine(s.preordains, u, "bookTime"), req.i("showType"))) {
			JsonObject r = s.restaurant(b.get("restaurantId").getAsInt());
			JsonObject o = StandInServer.pick(b, "preordainId", "restaurantId", "bookTime", "deposit", "deskSortName", "deskName",
					"preordainStatus", "preordainTime");
			o.add("restaurantName", r.get("restaurantName"));
			int orderId = b.get("orderId").getAsInt();
			JsonObject order = s.order(orderId);
			o.addProperty("orderId", String.valueOf(orderId));
			o.addProperty("isDishes", order == null ? 0 : 1);
			o.addProperty("actionType", order == null ? 0 : 1);
			o.addProperty("totalCash", order == null ? 0f : StandInServer.cash(r, order, false));
			list.add(o);
		}
		JsonObject reply = StandInServer.reply(0);
		reply.add("preordainOrderList", list);
		return reply;
	}

	/** getOrder.json {userId, showType}: orderList of the user's dine-in orders, newest first. */
	JsonObject myOrders(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonArray list = new JsonArray();
		for (JsonObject o : StandInServer.page(mine(s.orders, u, "bookTime"), req.i("showType"))) {
			JsonObject r = s.restaurant(o.get("restaurantId").getAsInt());
			Object[] d = StandInServer.dishes(r, o);
			JsonObject row = StandInServer.pick(o, "orderId", "orderState", "restaurantId");
			row.add("dateTime", o.get("bookTime"));
			row.addProperty("dishesString", (String) d[0]);
			row.addProperty("totalCash", (Float) d[1]);
			row.add("restaurantName", r.get("restaurantName"));
			row.addProperty("restaurantType", 0);
			list.add(row);
		}
		JsonObject reply = StandInServer.reply(0);
		reply.add("orderList", list);
		reply.addProperty("arriveRestaurantId", 0);
		return reply;
	}

	/** cancelOrder.json {cancelType (1 dine-in order, 2 booking, 3 takeaway), userId, id}: removes it from the user's lists. */
	JsonObject cancelOrder(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		String[] kinds = { "orderId", "preordainId", "takeawayId" };
		int type = req.i("cancelType");
		if (type < 1 || type > 3)
			return StandInServer.reply(103);
		List<JsonObject> from = type == 1 ? s.orders : type == 2 ? s.preordains : s.takeaways;
		Predicate<JsonObject> it = x -> x.get(kinds[type - 1]).getAsInt() == req.i("id") && x.get("userId").getAsInt() == u.get("userId").getAsInt();
		return StandInServer.reply(from.removeIf(it) ? 0 : 20202);
	}

	/** getCollection.json {userId, showType, lat, lng}: the restaurants the user collected. */
	JsonObject myFavourites(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject f : s.favourites)
			if (f.get("userId").getAsInt() == u.get("userId").getAsInt())
				rows.add(s.withLogo(StandInServer.withRange(req, s.restaurant(f.get("restaurantId").getAsInt()), StandInServer.ORDER_FIELDS)));
		JsonObject reply = StandInServer.reply(0);
		reply.add("restaurantList", StandInServer.array(StandInServer.page(rows, req.i("showType"))));
		reply.addProperty("orderId", 0);
		reply.addProperty("arriveRestaurantName", StandInServer.NONE);
		return reply;
	}

	/**
	 * notAppraise.json {userId, showType}: what the user has finished and not yet commented on:
	 * dine-in orders used up (7, comeFrom 1), bookings done (5, comeFrom 2) and takeaways to review
	 * (4, comeFrom 3), latest first.
	 */
	JsonObject notAppraised(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		List<JsonObject> rows = new ArrayList<>();
		collect(rows, mine(s.orders, u, "bookTime"), "orderState", 7, 1, "orderId");
		collect(rows, mine(s.preordains, u, "bookTime"), "preordainStatus", 5, 2, "preordainId");
		collect(rows, mine(s.takeaways, u, "bookTime"), "takeawayStatus", 4, 3, "takeawayId");
		rows.sort(Comparator.comparing((JsonObject x) -> x.get("doingTime").getAsString()).reversed());
		JsonObject reply = StandInServer.reply(0);
		reply.add("appraiseList", StandInServer.array(StandInServer.page(rows, req.i("showType"))));
		return reply;
	}

	void collect(List<JsonObject> into, List<JsonObject> records, String state, int done, int comeFrom, String id) {
		for (JsonObject x : records) {
			if (x.get(state).getAsInt() != done || s.comments.stream().anyMatch(c -> c.has(id) && c.get(id).getAsInt() == x.get(id).getAsInt()))
				continue;
			JsonObject r = s.restaurant(x.get("restaurantId").getAsInt());
			JsonObject e = new JsonObject();
			e.add("doingTime", x.get("bookTime"));
			e.addProperty("payCash", StandInServer.cash(r, x, false));
			for (String k : new String[] { "orderId", "preordainId", "takeawayId" })
				e.addProperty(k, k.equals(id) || k.equals("orderId") && x.has(k) ? x.get(k).getAsInt() : 0);
			e.addProperty("comeFrom", comeFrom);
			e.add("restaurantId", r.get("restaurantId"));
			e.add("restaurantName", r.get("restaurantName"));
			into.add(e);
		}
	}

	/** versionSuggest.json {userId, content, versionLevels}: keeps the feedback. */
	JsonObject suggest(StandInServer.Req req) {
		if (req.s("content").isEmpty())
			return StandInServer.reply(103);
		JsonObject f = new JsonObject();
		f.addProperty("userId", req.s("userId"));
		f.addProperty("content", req.s("content"));
		f.addProperty("versionLevels", req.s("versionLevels"));
		suggestions.add(f);
		return StandInServer.reply(0);
	}

	// ---------------------------------------------------------------- the update package

	/** GET the package of version.json's versionPath (a file named for the new version); any other path 404. */
	static void download(StandInServer s, HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (!path.equals(s.version.get("versionPath").getAsString())) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		// The body is 65536 bytes of the line "package " plus newVersion and a newline, repeated
		// and cut off at the end, so it is not a real Android package even though the Content-Type
		// header names one.
		byte[] body = new byte[64 * 1024];
		byte[] name = ("package " + s.version.get("newVersion").getAsString() + "\n").getBytes();
		for (int i = 0; i < body.length; i++)
			body[i] = name[i % name.length];
		ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
