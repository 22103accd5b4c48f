// Stand-in server routes of the menu and ordering screens: the menu, dish details, options and packages, saving orders and takeaways.
package com.lordator.cat.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The menu of each restaurant is its "dishes" in seed.json (grouped by classificationId; a dish with
 * isPackages 1 has its groups in "package"), with "diets", "coupons" (coupon packages) and
 * "sendTimes" (takeaway delivery slots) beside it. Dine-in and booking orders go to the server's
 * orders; a takeaway's dishes are saved first as a cart (saveOrder.json, comefrom 3) that
 * confirmTakeAway.json turns into one of the server's takeaways.
 */
class DishRoutes {

	/** an order finished and paid: the menu no longer adds to it */
	static final int ORDER_ENDED = 4;

	final StandInServer s;
	/** saved takeaway carts not yet confirmed: {orderId, userId, restaurantId, dishlist, comment} */
	final List<JsonObject> carts = new ArrayList<>();

	DishRoutes(StandInServer s) {
		this.s = s;
		s.routes.put("getDishesList", this::dishes);
		s.routes.put("serachDishesList", this::dishes);
		s.routes.put("getDishesInformation", this::dishInformation);
		s.routes.put("getDishesAttribute", this::dishAttribute);
		s.routes.put("getDishesDiet", this::dishDiet);
		s.routes.put("packageList", this::packageList);
		s.routes.put("saveOrder", this::saveOrder);
		s.routes.put("saveOrder4Ticket", this::saveOrder4Ticket);
		s.routes.put("restaurantLat", this::openTime);
		s.routes.put("initConfigurationInfo", this::sendTimes);
		s.routes.put("confirmTakeAway", this::confirmTakeaway);
	}

	/** A menu row as the app's MenuSimple reads it, its pictures on this server. */
	JsonObject menuRow(JsonObject d) {
		JsonObject m = StandInServer.pick(d, "id", "name", "classificationId", "classificationName", "price", "vipPrice",
				"measureUnit", "description", "ingredient", "isPackages");
		if (d.has("images")) {
			String img = s.url(d.getAsJsonArray("images").get(0).getAsString());
			m.addProperty("smallImgPath", img);
			m.addProperty("midImgPath", img);
			m.addProperty("bigImgPath", img);
		}
		return m;
	}

	/** An order's dishes as the app's Dishlists reads them, named and priced from the menu. */
	static JsonArray lines(JsonObject r, JsonArray dishlist) {
		JsonArray out = new JsonArray();
		for (JsonElement e : dishlist) {
			JsonObject line = e.getAsJsonObject().deepCopy();
			JsonObject d = StandInServer.dish(r, line.get("dishId").getAsInt());
			if (d != null) {
				line.add("dishName", d.get("name"));
				line.add("price", d.get("price"));
				line.add("measureUnit", d.get("measureUnit"));
			}
			if (!line.has("orderDishesType"))
				line.addProperty("orderDishesType", 0);
			if (!line.has("comment"))
				line.addProperty("comment", "");
			out.add(line);
		}
		return out;
	}

	/**
	 * getDishesList(Zip).json / serachDishesList.json {restaurantId, comefrom, orderId, userId,
	 * dishesName}: the restaurant's dishes (those whose name holds dishesName), the restaurant,
	 * the order being added to (orderId, or the user's open order here for dine-in) and the
	 * user's booking here that has no dishes yet.
	 */
	JsonObject dishes(StandInServer.Req req) {
		JsonObject r = s.restaurant(req.i("restaurantId"));
		if (r == null)
			return StandInServer.reply(20201);
		JsonObject u = req.user();
		int userId = u == null ? 0 : u.get("userId").getAsInt();
		JsonObject order = null;
		for (JsonObject o : s.orders)
			if (order == null && o.get("userId").getAsInt() == userId && o.get("restaurantId").getAsInt() == r.get("restaurantId").getAsInt()
					&& (o.get("orderId").getAsInt() == req.i("orderId") || req.i("orderId") == 0 && req.i("comefrom") == 1
							&& o.get("orderState").getAsInt() != ORDER_ENDED))
				order = o;
		if (order != null && order.get("orderState").getAsInt() == ORDER_ENDED)
			return StandInServer.reply(20214);
		JsonArray list = new JsonArray();
		for (JsonElement e : r.getAsJsonArray("dishes"))
			if (e.getAsJsonObject().get("name").getAsString().contains(req.s("dishesName")))
				list.add(menuRow(e.getAsJsonObject()));
		JsonObject rest = StandInServer.pick(r, "restaurantId", "restaurantName", "restaurantAddr", "tel", "lat", "lng",
				"sendPrice", "minPrice", "sendFreePrice", "isPayOnline");
		rest.add("openTime", r.get("takeawayStartTime"));
		rest.add("closeTime", r.get("takeawayEndTime"));
		rest.add("flavorScore", r.get("score"));
		rest.add("speedScore", r.get("score"));
		rest.add("serviceScore", r.get("score"));
		rest.add("isPayTip", r.get("isPayTip"));
		JsonObject reply = StandInServer.reply(0);
		reply.add("dishesList", list);
		reply.add("resautrant", rest);
		int preordainId = 0;
		for (JsonObject p : s.preordains)
			if (p.get("userId").getAsInt() == userId && p.get("restaurantId").getAsInt() == r.get("restaurantId").getAsInt()
					&& (!p.has("orderId") || p.get("orderId").getAsInt() == 0))
				preordainId = p.get("preordainId").getAsInt();
		reply.addProperty("preordainId", preordainId);
		// that booking has no dishes yet
		reply.addProperty("isDishes", 0);
		if (order != null) {
			JsonObject info = StandInServer.pick(order, "orderId", "remark");
			info.add("dishlist", lines(r, order.getAsJsonArray("dishlist")));
			reply.add("orderInfo", info);
		}
		return reply;
	}

	/** getDishesInformation.json {restaurantId, dishId}: the dish's text and pictures. */
	JsonObject dishInformation(StandInServer.Req req) {
		JsonObject r = s.restaurant(req.i("restaurantId"));
		JsonObject d = r == null ? null : StandInServer.dish(r, req.i("dishId"));
		if (d == null)
			return StandInServer.reply(r == null ? 20201 : 20206);
		JsonObject info = menuRow(d);
		JsonArray imgs = new JsonArray();
		if (d.has("images"))
			d.getAsJsonArray("images").forEach(i -> imgs.add(s.url(i.getAsString())));
		info.add("bigImgPathList", imgs);
		info.add("midImgPathList", imgs);
		info.add("smallImgPathList", imgs);
		JsonObject reply = StandInServer.reply(0);
		reply.add("dishesInfMap", info);
		return reply;
	}

	/** getDishesAttribute.json {restaurantId, dishId}: the dish's tastes and practices, the restaurant's diets. */
	JsonObject dishAttribute(StandInServer.Req req) {
		JsonObject r = s.restaurant(req.i("restaurantId"));
		JsonObject d = r == null ? null : StandInServer.dish(r, req.i("dishId"));
		if (d == null)
			return StandInServer.reply(r == null ? 20201 : 20206);
		JsonObject reply = StandInServer.reply(0);
		reply.add("tasteList", d.has("tastes") ? d.get("tastes") : new JsonArray());
		reply.add("practiceList", d.has("practices") ? d.get("practices") : new JsonArray());
		reply.add("dietList", r.has("diets") ? r.get("diets") : new JsonArray());
		return reply;
	}

	/** getDishesDiet.json {restaurantId, dishId}: the restaurant's diets. */
	JsonObject dishDiet(StandInServer.Req req) {
		JsonObject r = s.restaurant(req.i("restaurantId"));
		if (r == null)
			return StandInServer.reply(20201);
		JsonObject reply = StandInServer.reply(0);
		reply.add("dietList", r.has("diets") ? r.get("diets") : new JsonArray());
		return reply;
	}

	/** The groups of a package dish (dishId) or of a coupon package (couponsId, its choices or else its dishes), or null. */
	JsonArray groups(JsonObject r, StandInServer.Req req) {
		if (!req.s("couponsId").isEmpty()) {
			for (JsonElement e : r.has("coupons") ? r.getAsJsonArray("coupons") : new JsonArray())
				if (e.getAsJsonObject().get("couponsId").getAsInt() == req.i("couponsId")) {
					JsonArray one = new JsonArray();
					one.add(e);
					return one;
				}
			// a coupon with no choice: each of its dishes, as many as it holds
			JsonObject t = s.ticket(req.i("couponsId"));
			if (t == null || StandInServer.id(t, "restaurantId") != StandInServer.id(r, "restaurantId"))
				return null;
			JsonArray fixed = new JsonArray();
			for (JsonElement e : t.getAsJsonArray("packageList")) {
				JsonObject g = new JsonObject();
				g.add("num", e.getAsJsonObject().get("count"));
				g.add("remark", t.get("ticketName"));
				JsonArray one = new JsonArray();
				one.add(e.getAsJsonObject().get("dishId"));
				g.add("dishes", one);
				fixed.add(g);
			}
			return fixed.size() == 0 ? null : fixed;
		}
		JsonObject d = StandInServer.dish(r, req.i("dishId"));
		return d == null || !d.has("package") ? null : d.getAsJsonArray("package");
	}

	/** packageList.json {restaurantId, couponsId, dishId}: one entry a group: num to choose, remark, its dishes. */
	JsonObject packageList(StandInServer.Req req) {
		JsonObject r = s.restaurant(req.i("restaurantId"));
		JsonArray groups = r == null ? null : groups(r, req);
		if (groups == null)
			return StandInServer.reply(r == null ? 20201 : 20208);
		JsonArray out = new JsonArray();
		for (JsonElement e : groups) {
			JsonObject g = StandInServer.pick(e.getAsJsonObject(), "num", "remark");
			JsonArray list = new JsonArray();
			for (JsonElement id : e.getAsJsonObject().getAsJsonArray("dishes")) {
				JsonObject p = new JsonObject();
				p.add("dishId", id);
				p.add("dishName", StandInServer.dish(r, id.getAsInt()).get("name"));
				p.addProperty("total", 0);
				list.add(p);
			}
			g.add("dishList", list);
			out.add(g);
		}
		JsonObject reply = StandInServer.reply(0);
		reply.add("packageDisheslist", out);
		return reply;
	}

	int nextOrderId() {
		int max = 5000;
		for (JsonObject o : s.orders)
			max = Math.max(max, o.get("orderId").getAsInt());
		for (JsonObject o : s.takeaways)
			max = Math.max(max, o.get("orderId").getAsInt());
		for (JsonObject o : carts)
			max = Math.max(max, o.get("orderId").getAsInt());
		return max + 1;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The lines of a saved dishesList, each dish on the menu: {dishId, total, isOrder 0, isPay 0, ...}; null if one is not. */
	JsonArray newLines(JsonObject r, JsonArray dishes) {
		JsonArray out = new JsonArray();
		for (JsonElement e : dishes) {
			JsonObject d = e.getAsJsonObject();
			if (StandInServer.dish(r, d.get("id").getAsInt()) == null || d.get("total").getAsFloat() <= 0)
				return null;
			JsonObject line = new JsonObject();
			line.add("dishId", d.get("id"));
			line.addProperty("total", d.get("total").getAsFloat());
			line.addProperty("isOrder", 0);
			line.addProperty("isPay", 0);
			for (String k : new String[] { "comment", "tasteList", "cookingPracticeList", "dietList", "packagedisheslist" })
				if (d.has(k))
					line.add(k, d.get(k));
			out.add(line);
		}
		return out;
	}

	/**
	 * saveOrder.json {orderAttributeMap: {dishesList, comment, comefrom, orderId, phone, userId,
	 * restaurantId, preordainId}}: dine-in (1) and booking (2) dishes become the waiting dishes (not
	 * sent to the kitchen, not paid) of the user's order orderId or of a new order (a booking's new order becomes its orderId); a takeaway's (3) are kept as a
	 * cart for confirmTakeAway.json. Answers the orderId.
	 */
	JsonObject saveOrder(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonObject m;
		try {
			m = JsonParser.parseString(req.s("orderAttributeMap")).getAsJsonObject();
		} catch (RuntimeException e) {
			return StandInServer.reply(20503);
		}
		int userId = u.get("userId").getAsInt();
		JsonObject r = s.restaurant(m.get("restaurantId").getAsInt());
		if (r == null)
			return StandInServer.reply(20201);
		JsonArray lines = newLines(r, m.getAsJsonArray("dishesList"));
		if (lines == null)
			return StandInServer.reply(20206);
		if (lines.size() == 0)
			return StandInServer.reply(20209);
		int comefrom = m.get("comefrom").getAsInt(), orderId = m.get("orderId").getAsInt();
		String comment = m.has("comment") && !m.get("comment").isJsonNull() ? m.get("comment").getAsString() : "";
		JsonObject reply = StandInServer.reply(0);
		if (comefrom == 3) {
			JsonObject cart = new JsonObject();
			cart.addProperty("orderId", nextOrderId());
			cart.addProperty("userId", userId);
			cart.add("restaurantId", r.get("restaurantId"));
			cart.add("dishlist", lines);
			cart.addProperty("comment", comment);
			carts.add(cart);
			reply.add("orderId", cart.get("orderId"));
			return reply;
		}
		JsonObject order = null;
		for (JsonObject o : s.orders)
			if (o.get("orderId").getAsInt() == orderId && o.get("userId").getAsInt() == userId)
				order = o;
		if (orderId != 0 && order == null)
			return StandInServer.reply(20200);
		if (order != null && order.get("orderState").getAsInt() == ORDER_ENDED)
			return StandInServer.reply(20214);
		if (order == null) {
			order = new JsonObject();
			order.addProperty("orderId", nextOrderId());
			order.addProperty("userId", userId);
			order.add("restaurantId", r.get("restaurantId"));
			order.addProperty("bookTime", now());
			order.addProperty("orderState", 1);
			order.addProperty("deskName", "");
			order.addProperty("isArrived", 0);
			order.add("dishlist", new JsonArray());
			s.orders.add(order);
			for (JsonObject p : s.preordains)
				if (p.get("preordainId").getAsInt() == m.get("preordainId").getAsInt() && p.get("userId").getAsInt() == userId)
					p.add("orderId", order.get("orderId"));
		}
		order.addProperty("remark", comment);
		// the menu sends all the order's dishes not yet sent to the kitchen nor paid, as now chosen,
		// but for a coupon's set-meal items (orderDishesType 2), which it does not show
		JsonArray kept = new JsonArray();
		for (JsonElement e : order.getAsJsonArray("dishlist"))
			if (e.getAsJsonObject().get("isOrder").getAsInt() == 1 || e.getAsJsonObject().get("isPay").getAsInt() == 1
					|| StandInServer.id(e.getAsJsonObject(), "orderDishesType") == 2)
				kept.add(e);
		kept.addAll(lines);
		order.add("dishlist", kept);
		reply.add("orderId", order.get("orderId"));
		reply.add("isArrived", order.get("isArrived"));
		return reply;
	}

	/**
	 * saveOrder4Ticket.json {userId, couponsId, restaurantId, comment, total, dietList,
	 * packagedisheslist}: a new dine-in order of one coupon package, whose dishes (set-meal items,
	 * orderDishesType 2) cost the coupon's price; it spends the user's coupon.
	 */
	JsonObject saveOrder4Ticket(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		JsonObject r = s.restaurant(req.i("restaurantId"));
		JsonArray groups = r == null ? null : groups(r, req);
		if (groups == null)
			return StandInServer.reply(r == null ? 20201 : 20208);
		JsonObject coupon = s.held(u, req.i("couponsId"));
		if (coupon == null)
			return StandInServer.reply(50006);
		JsonObject order = new JsonObject();
		order.addProperty("orderId", nextOrderId());
		order.add("userId", u.get("userId"));
		order.add("restaurantId", r.get("restaurantId"));
		order.addProperty("bookTime", now());
		order.addProperty("remark", req.s("comment"));
		order.addProperty("orderState", 1);
		order.addProperty("deskName", "");
		order.addProperty("isArrived", 0);
		order.add("couponPrice", s.ticket(req.i("couponsId")).get("discountPrice"));
		JsonArray lines = new JsonArray();
		for (JsonElement e : JsonParser.parseString(req.s("packagedisheslist")).getAsJsonArray()) {
			JsonObject line = new JsonObject();
			line.add("dishId", e.getAsJsonObject().get("id"));
			line.add("total", e.getAsJsonObject().get("total"));
			line.addProperty("isOrder", 0);
			line.addProperty("isPay", 0);
			line.addProperty("orderDishesType", 2);
			lines.add(line);
		}
		order.add("dishlist", lines);
		s.orders.add(order);
		coupon.addProperty("isUseless", 1);
		coupon.add("orderId", order.get("orderId"));
		JsonObject reply = StandInServer.reply(0);
		reply.add("orderId", order.get("orderId"));
		return reply;
	}

	/** restaurantLat.json {restaurantId}: takeaway hours ("H:mm") and whether it takes online payment. */
	JsonObject openTime(StandInServer.Req req) {
		JsonObject r = s.restaurant(req.i("restaurantId"));
		if (r == null)
			return StandInServer.reply(20201);
		JsonObject reply = StandInServer.reply(0);
		reply.add("openTime", r.get("takeawayStartTime"));
		reply.add("closeTime", r.get("takeawayEndTime"));
		reply.add("isPayOnline", r.get("isPayOnline"));
		return reply;
	}

	/** initConfigurationInfo.json {restaurantId}: the takeaway delivery slots. */
	JsonObject sendTimes(StandInServer.Req req) {
		JsonObject r = s.restaurant(req.i("restaurantId"));
		if (r == null)
			return StandInServer.reply(20201);
		JsonObject reply = StandInServer.reply(0);
		reply.add("timeList", r.get("sendTimes"));
		return reply;
	}

	/** The user's address deliveryAddressId, else the user's default one; null when none. */
	JsonObject address(int userId, int deliveryAddressId) {
		JsonObject found = null;
		for (JsonObject a : s.addresses)
			if (a.get("userId").getAsInt() == userId && (a.get("addressId").getAsInt() == deliveryAddressId
					|| found == null && deliveryAddressId == 0 && a.get("isDefault").getAsInt() == 1))
				found = a;
		return found;
	}

	/**
	 * confirmTakeAway.json {restaurantId, userId, deliveryAddressId, billingMode (0 cash, 1 online),
	 * orderId, arriveDate, arriveTime (a slot's timeId, "" as soon as possible), mark}: the saved
	 * cart becomes a takeaway, unpaid (2) when paid online, else waiting for the restaurant (7);
	 * one paid online gets its payment.
	 */
	JsonObject confirmTakeaway(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		int userId = u.get("userId").getAsInt();
		JsonObject cart = null;
		for (JsonObject c : carts)
			if (c.get("orderId").getAsInt() == req.i("orderId") && c.get("userId").getAsInt() == userId
					&& c.get("restaurantId").getAsInt() == req.i("restaurantId"))
				cart = c;
		if (cart == null)
			return StandInServer.reply(20200);
		JsonObject a = address(userId, req.i("deliveryAddressId"));
		if (a == null || req.i("deliveryAddressId") == 0)
			return StandInServer.reply(50012);
		carts.remove(cart);
		int takeawayId = 7000;
		for (JsonObject t : s.takeaways)
			takeawayId = Math.max(takeawayId, t.get("takeawayId").getAsInt());
		JsonObject t = new JsonObject();
		t.addProperty("takeawayId", ++takeawayId);
		t.add("orderId", cart.get("orderId"));
		t.addProperty("userId", userId);
		t.add("restaurantId", cart.get("restaurantId"));
		t.addProperty("bookTime", now());
		boolean online = req.s("billingMode").equals("1");
		t.addProperty("takeawayStatus", online ? 2 : 7);
		t.addProperty("cancelReason", "");
		t.add("deliveryAddressId", a.get("addressId"));
		t.addProperty("arriveDate", req.s("arriveDate"));
		t.addProperty("arriveTime", req.s("arriveTime"));
		t.addProperty("mark", req.s("mark"));
		t.add("dishlist", cart.get("dishlist"));
		s.takeaways.add(t);
		if (online) {
			JsonObject r = s.restaurant(req.i("restaurantId"));
			float total = r.get("sendPrice").getAsFloat();
			for (JsonElement e : cart.getAsJsonArray("dishlist"))
				total += StandInServer.dish(r, e.getAsJsonObject().get("dishId").getAsInt()).get("price").getAsFloat()
						* e.getAsJsonObject().get("total").getAsFloat();
			JsonObject p = new JsonObject();
			int payId = 9000;
			for (JsonObject x : s.payments)
				payId = Math.max(payId, x.get("payId").getAsInt());
			p.addProperty("payId", payId + 1);
			p.addProperty("userId", userId);
			p.add("restaurantId", r.get("restaurantId"));
			p.addProperty("orderId", 0);
			p.addProperty("preordainId", 0);
			p.addProperty("takeawayId", takeawayId);
			p.addProperty("totalCash", total);
			p.addProperty("hasPayCash", 0f);
			p.addProperty("tip", 0f);
			s.payments.add(p);
		}
		JsonObject reply = StandInServer.reply(0);
		reply.addProperty("takeawayId", takeawayId);
		return reply;
	}
}
