// Stand-in for the restaurant service's order endpoints: the orders tab, calling the staff, table codes, takeaway details.
package com.lordator.cat.stub;

import static com.lordator.cat.stub.StandInServer.id;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The session user's orders, bookings and takeaways as the orders tab lists them, the table's
 * QR code (scanCode, aboutMe), calls to the staff (pushText) and the takeaway detail and receipt.
 */
class OrderRoutes {

	/** takeaway statuses still running: waiting, unpaid, delivering, paused, accepted, saved */
	static final List<Integer> TAKEAWAY_RUNNING = Arrays.asList(1, 2, 3, 5, 6, 7, 8);
	/** takeaway statuses that the user may confirm as received */
	static final List<Integer> TAKEAWAY_COMING = Arrays.asList(3, 6, 8);
	/** booking statuses still running: awaiting pay, accepted, pending */
	static final List<Integer> PREORDAIN_RUNNING = Arrays.asList(1, 2, 3, 5, 9);

	final StandInServer s;

	OrderRoutes(StandInServer s) {
		this.s = s;
		s.routes.put("getUsingOrderList", this::usingOrderList);
		s.routes.put("myCollectingTakeawayOrderList", r -> takeawayList(r, t -> TAKEAWAY_COMING.contains(status(t))));
		s.routes.put("pushText", this::pushText);
		s.routes.put("scanCode", this::scanCode);
		s.routes.put("aboutMe", this::aboutMe);
		s.routes.put("getTakeawayDetail", this::takeawayDetail);
		s.routes.put("updateTakeawayStatus", this::updateTakeawayStatus);
		// the order detail also says whether the closed order may still be reviewed, and holds the booking made for it
		s.routes.put("orderDetail", r -> {
			JsonObject reply = s.orderDetail(r);
			JsonObject o = s.myOrder(r);
			if (o != null && reply.has("orderInfo")) {
				reply.addProperty("appraiseAble", o.get("orderState").getAsInt() == 7 && !commented(o, "orderId") ? 1 : 0);
				JsonObject p = s.preordains.stream().filter(x -> id(x, "orderId") == id(o, "orderId")).findFirst().orElse(null);
				if (p != null) {
					r.p.put("preordainId", p.get("preordainId").getAsString());
					reply.addProperty("isPreordain", 1);
					reply.add("preordainInfo", s.routes.get("getMyPreordainDetail").apply(r).get("preordainDetail"));
				}
			}
			return reply;
		});
	}

	static int status(JsonObject takeaway) {
		return takeaway.get("takeawayStatus").getAsInt();
	}

	boolean mine(JsonObject o, JsonObject user) {
		return id(o, "userId") == id(user, "userId");
	}

	boolean commented(JsonObject o, String key) {
		return s.comments.stream().anyMatch(c -> mine(c, o) && id(c, key) == id(o, key));
	}

	JsonObject restaurantOf(JsonObject o) {
		return s.restaurant(id(o, "restaurantId"));
	}

	static JsonObject list(String key, List<JsonObject> rows) {
		JsonObject reply = StandInServer.reply(0);
		reply.add(key, StandInServer.array(rows));
		return reply;
	}

	static Comparator<JsonObject> newestFirst(String key) {
		return Comparator.comparing((JsonObject o) -> o.get(key).getAsString()).reversed();
	}

	/**
	 * getUsingOrderList.json {userId, showType (page)}: the session user's running orders (comeFrom 1),
	 * bookings (2) and takeaways (3), newest first.
	 */
	JsonObject usingOrderList(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject o : s.orders)
			if (mine(o, u) && id(o, "orderState") != 4 && id(o, "orderState") != 7) {
				Object[] d = StandInServer.dishes(restaurantOf(o), o);
				JsonObject row = using(o, 1, "orderId", "bookTime", id(o, "orderState"), d[0], (float) d[1]);
				row.add("deskName", o.get("deskName"));
				rows.add(row);
			}
		for (JsonObject p : s.preordains)
			if (mine(p, u) && PREORDAIN_RUNNING.contains(id(p, "preordainStatus"))) {
				JsonObject row = using(p, 2, "preordainId", "bookTime", id(p, "preordainStatus"), "", 0);
				row.add("preordainTime", p.get("preordainTime"));
				row.add("deposit", p.get("deposit"));
				row.addProperty("deskSortName", p.get("peopleNum").getAsString() + "人");
				rows.add(row);
			}
		for (JsonObject t : s.takeaways)
			if (mine(t, u) && TAKEAWAY_RUNNING.contains(status(t))) {
				Object[] d = StandInServer.dishes(restaurantOf(t), t);
				rows.add(using(t, 3, "takeawayId", "bookTime", status(t), d[0], (float) d[1]));
			}
		rows.sort(newestFirst("createTime"));
		return list("orderList", StandInServer.page(rows, req.i("showType")));
	}

	JsonObject using(JsonObject o, int comeFrom, String idKey, String timeKey, int status, Object dishes, float total) {
		JsonObject row = StandInServer.pick(o, "restaurantId", "orderId");
		row.add("id", o.get(idKey));
		row.addProperty("comeFrom", comeFrom);
		row.addProperty("status", status);
		row.add("createTime", o.get(timeKey));
		row.addProperty("dishesString", (String) dishes);
		row.addProperty("totalCash", total);
		row.addProperty("hasPayCash", 0);
		row.add("restaurantName", restaurantOf(o).get("restaurantName"));
		return row;
	}

	/** A list of the session user's takeaways that pass keep, newest first, in the rows of the order tabs. */
	JsonObject takeawayList(StandInServer.Req req, Predicate<JsonObject> keep) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject t : s.takeaways)
			if (mine(t, u) && keep.test(t)) {
				JsonObject r = restaurantOf(t);
				Object[] d = StandInServer.dishes(r, t);
				JsonObject row = StandInServer.pick(t, "orderId", "restaurantId", "takeawayId", "takeawayStatus", "bookTime");
				row.add("orderState", t.get("takeawayStatus"));
				row.add("restaurantName", r.get("restaurantName"));
				row.add("sendPrice", r.get("sendPrice"));
				row.addProperty("logoPath", s.url(r.get("logoPath").getAsString()));
				row.addProperty("dishesString", (String) d[0]);
				row.addProperty("totalCash", (float) d[1]);
				rows.add(row);
			}
		rows.sort(newestFirst("bookTime"));
		return list("takeawayOrderList", StandInServer.page(rows, req.i("showType")));
	}

	/**
	 * pushText.json {actionType (1 waiter, 2 water, 3 clear the table, 4 the bill, 5 add dishes,
	 * 6 cancel the calls, 7 text), pushMsg, orderId, userId}: a call from the user's order at its
	 * table, kept on the order (calls) for the staff.
	 */
	JsonObject pushText(StandInServer.Req req) {
		if (req.user() == null)
			return StandInServer.reply(9);
		JsonObject o = s.myOrder(req);
		int type = req.i("actionType");
		if (o == null)
			return StandInServer.reply(20202);
		if (id(o, "isArrived") != 1)
			return StandInServer.reply(50022);
		if (type < 1 || type > 7 || type == 7 && req.s("pushMsg").isEmpty())
			return StandInServer.reply(103);
		if (!o.has("calls") || type == 6)
			o.add("calls", new JsonArray());
		if (type != 6) {
			JsonObject call = new JsonObject();
			call.addProperty("actionType", type);
			call.addProperty("pushMsg", req.s("pushMsg"));
			o.getAsJsonArray("calls").add(call);
		}
		return StandInServer.reply(0);
	}

	/** The desk of restaurant r with that id, or else that name; null when it has none. */
	static JsonObject desk(JsonObject r, int deskId, String deskName) {
		for (JsonElement sort : r.getAsJsonArray("deskSorts"))
			for (JsonElement d : sort.getAsJsonObject().getAsJsonArray("desks"))
				if (deskId != 0 ? id(d.getAsJsonObject(), "deskId") == deskId
						: d.getAsJsonObject().get("deskName").getAsString().equals(deskName))
					return d.getAsJsonObject();
		return null;
	}

	/**
	 * scanCode.json {userId, restaurantId, deskId [, orderId, preordainId]} from a table's QR code,
	 * or {restaurantName, deskName, ...} typed by hand: the user is at that table. Their order
	 * (the one given, else one still open there and not at a table yet) takes the table (actiontype 2); else an accepted
	 * booking there (5); else, with something at that restaurant, "about me" (4); else its menu (1).
	 */
	JsonObject scanCode(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonObject r = req.i("restaurantId") != 0 ? s.restaurant(req.i("restaurantId"))
				: s.restaurants.stream().filter(x -> x.get("restaurantName").getAsString().equals(req.s("restaurantName")))
						.findFirst().orElse(null);
		JsonObject d = r == null ? null : desk(r, req.i("deskId"), req.s("deskName"));
		if (d == null)
			return StandInServer.reply(20303);
		int restaurantId = id(r, "restaurantId");
		JsonObject reply = StandInServer.reply(0);
		reply.addProperty("restaurantId", restaurantId);
		reply.add("deskId", d.get("deskId"));
		reply.add("restaurant", StandInServer.pick(r, "restaurantId", "restaurantName", "restaurantAddr", "tel", "introduction"));
		reply.getAsJsonObject("restaurant").addProperty("logoPath", s.url(r.get("logoPath").getAsString()));
		JsonObject o = s.orders.stream().filter(x -> mine(x, u) && id(x, "restaurantId") == restaurantId
				&& (req.i("orderId") != 0 ? id(x, "orderId") == req.i("orderId")
						: id(x, "isArrived") == 0 && id(x, "orderState") != 4 && id(x, "orderState") != 7))
				.findFirst().orElse(null);
		JsonObject p = s.preordains.stream().filter(x -> mine(x, u) && id(x, "restaurantId") == restaurantId
				&& (req.i("preordainId") != 0 ? id(x, "preordainId") == req.i("preordainId") : id(x, "preordainStatus") == 3))
				.findFirst().orElse(null);
		if (o != null) {
			o.add("deskId", d.get("deskId"));
			o.add("deskName", d.get("deskName"));
			o.addProperty("isArrived", 1);
			reply.addProperty("actiontype", 2);
			reply.add("orderId", o.get("orderId"));
		} else if (p != null) {
			reply.addProperty("actiontype", 5);
			reply.addProperty("preordainId", String.valueOf(id(p, "preordainId")));
		} else {
			boolean known = s.preordains.stream().anyMatch(x -> mine(x, u) && id(x, "restaurantId") == restaurantId)
					|| s.orders.stream().anyMatch(x -> mine(x, u) && id(x, "restaurantId") == restaurantId);
			reply.addProperty("actiontype", known ? 4 : 1);
		}
		return reply;
	}

	/**
	 * aboutMe.json {restaurantId, deskId, userId}: what the session user has at that restaurant:
	 * the restaurant, their orders, their bookings and their coupons of it not yet used.
	 */
	JsonObject aboutMe(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonObject r = s.restaurant(req.i("restaurantId"));
		if (r == null)
			return StandInServer.reply(20201);
		JsonObject reply = StandInServer.reply(0);
		JsonObject rest = StandInServer.pick(r, "restaurantId", "restaurantName", "introduction");
		rest.addProperty("logoPath", s.url(r.get("logoPath").getAsString()));
		reply.add("restaurant", rest);
		JsonArray orders = new JsonArray(), bookings = new JsonArray(), tickets = new JsonArray();
		for (JsonObject o : s.orders)
			if (mine(o, u) && id(o, "restaurantId") == id(r, "restaurantId")) {
				Object[] d = StandInServer.dishes(r, o);
				JsonObject row = StandInServer.pick(o, "orderId", "orderState", "restaurantId");
				row.add("dateTime", o.get("bookTime"));
				row.addProperty("dishesString", (String) d[0]);
				row.addProperty("totalCash", (float) d[1]);
				orders.add(row);
			}
		for (JsonObject p : s.preordains)
			if (mine(p, u) && id(p, "restaurantId") == id(r, "restaurantId")) {
				JsonObject row = StandInServer.pick(p, "preordainId", "restaurantId", "bookTime", "preordainStatus", "preordainTime", "deposit");
				row.addProperty("actionType", id(p, "orderId") == 0 ? 0 : 1);
				row.addProperty("deskSortName", p.get("peopleNum").getAsString() + "人");
				bookings.add(row);
			}
		for (JsonObject ut : s.userTickets) {
			JsonObject t = s.ticket(id(ut, "ticketId"));
			if (mine(ut, u) && id(ut, "isUseless") == 0 && t != null && id(t, "restaurantId") == id(r, "restaurantId")) {
				JsonObject row = StandInServer.pick(t, "couponsId", "restaurantId", "ticketName", "description", "discountPrice");
				row.addProperty("imgList", s.url(t.get("smallImg").getAsString()));
				tickets.add(row);
			}
		}
		reply.add("orderList", orders);
		reply.add("preordainOrderList", bookings);
		reply.add("ticketList", tickets);
		return reply;
	}

	/** The session user's takeaway takeawayId, or null. */
	JsonObject myTakeaway(StandInServer.Req req) {
		JsonObject u = req.user();
		return u == null ? null : s.takeaways.stream().filter(t -> id(t, "takeawayId") == req.i("takeawayId") && mine(t, u))
				.findFirst().orElse(null);
	}

	/**
	 * getTakeawayDetail.json {restaurantId, takeawayId, userId, lat, lng}: the takeaway with its
	 * dishes (priced from the menu), the amount (dishes and delivery), the restaurant and the user.
	 */
	JsonObject takeawayDetail(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonObject t = myTakeaway(req);
		if (t == null)
			return StandInServer.reply(20202);
		JsonObject r = restaurantOf(t);
		JsonArray lines = new JsonArray();
		for (JsonElement e : t.getAsJsonArray("dishlist")) {
			JsonObject m = StandInServer.dish(r, id(e.getAsJsonObject(), "dishId"));
			if (m != null) {
				JsonObject line = e.getAsJsonObject().deepCopy();
				line.add("dishName", m.get("name"));
				line.add("price", m.get("price"));
				line.add("measureUnit", m.get("measureUnit"));
				lines.add(line);
			}
		}
		JsonObject reply = StandInServer.pick(t, "takeawayStatus", "restaurantId", "orderId", "cancelReason", "address",
				"comment", "scheduleArriveTime");
		reply.add("error_code", StandInServer.reply(0).get("error_code"));
		reply.add("restaurantName", r.get("restaurantName"));
		reply.add("tel", r.get("tel"));
		reply.add("sendPrice", r.get("sendPrice"));
		reply.add("dinnerTime", t.get("bookTime"));
		reply.addProperty("account", StandInServer.cash(r, t, false) + r.get("sendPrice").getAsFloat());
		reply.add("isPayTip", r.get("isPayTip"));
		reply.addProperty("billingMode", "在线支付");
		reply.add("logonName", u.get("userName"));
		reply.add("mobileNo", u.get("mobileNo"));
		reply.add("dishList", lines);
		return reply;
	}

	/** updateTakeawayStatus.json {userId, takeawayId, takeawayStatus "1"}: the user has the food (4). */
	JsonObject updateTakeawayStatus(StandInServer.Req req) {
		if (req.user() == null)
			return StandInServer.reply(9);
		JsonObject t = myTakeaway(req);
		if (t == null)
			return StandInServer.reply(20202);
		if (!TAKEAWAY_COMING.contains(status(t)) || !req.s("takeawayStatus").equals("1"))
			return StandInServer.reply(10505);
		t.addProperty("takeawayStatus", 4);
		return StandInServer.reply(0);
	}
}
