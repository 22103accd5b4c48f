// Stand-in server routes of the home area (restaurant search, the dine-in list's current order, table codes, the shake game).
package com.lordator.cat.stub;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class HomeRoutes {

	private final StandInServer s;
	/** restaurant and dish the last shakes found, so the next shake finds another */
	private int lastRestaurant, lastDish;

	HomeRoutes(StandInServer s) {
		this.s = s;
		s.routes.put("searchRestaurantList", this::searchRestaurantList);
		s.routes.put("orderRestaurantList", this::orderRestaurantList);
		s.routes.put("getRanRestaurant", this::getRanRestaurant);
		s.routes.put("getRanDish", this::getRanDish);
	}

	/**
	 * searchRestaurantList.json {cityId, type, tasteCategory, restaurantName, lat, lng, showType}: the
	 * city's restaurants whose name holds restaurantName, of that taste, nearest first, 10 a page.
	 */
	JsonObject searchRestaurantList(StandInServer.Req req) {
		int taste = req.i("tasteCategory");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : s.restaurants)
			if (StandInServer.inPlace(r, req.i("cityId")) && r.get("restaurantName").getAsString().contains(req.s("restaurantName"))
					&& (taste == 0 || r.getAsJsonArray("tastes").contains(new JsonPrimitive(taste))))
				rows.add(r);
		rows.sort(StandInServer.order(req));
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : StandInServer.page(rows, req.i("showType")))
			out.add(s.withLogo(StandInServer.withRange(req, r, StandInServer.ORDER_FIELDS)));
		JsonObject reply = StandInServer.reply(0);
		reply.add("restaurantList", StandInServer.array(out));
		reply.addProperty("orderId", 0);
		reply.addProperty("arriveRestaurantName", StandInServer.NONE);
		return reply;
	}

	/** The session user's order at its table that is not yet paid in full, or null. */
	JsonObject diningOrder(StandInServer.Req req, int restaurantId) {
		JsonObject u = req.user();
		if (u == null)
			return null;
		for (JsonObject o : s.orders)
			if (o.get("userId").getAsInt() == u.get("userId").getAsInt() && o.get("isArrived").getAsInt() == 1
					&& (restaurantId == 0 || o.get("restaurantId").getAsInt() == restaurantId))
				for (JsonElement d : o.getAsJsonArray("dishlist"))
					if (d.getAsJsonObject().get("isPay").getAsInt() == 0)
						return o;
		return null;
	}

	/** orderRestaurantList.json: the dine-in list, with the order the session's user is eating (orderId, arriveRestaurantName). */
	JsonObject orderRestaurantList(StandInServer.Req req) {
		JsonObject reply = s.restaurantList(req, "isOrder", StandInServer.ORDER_FIELDS);
		JsonObject o = diningOrder(req, 0);
		if (o != null) {
			reply.add("orderId", o.get("orderId"));
			reply.add("arriveRestaurantName", s.restaurant(o.get("restaurantId").getAsInt()).get("restaurantName"));
		}
		return reply;
	}

	/** Restaurants within 10 km of lat/lng (all without a location), except the ids in restaurantIds ("12","34"). */
	List<JsonObject> near(StandInServer.Req req) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : s.restaurants)
			if (StandInServer.km(req, r) <= 10 && !req.s("restaurantIds").contains("\"" + r.get("restaurantId").getAsString() + "\""))
				rows.add(r);
		return rows;
	}

	/** getRanRestaurant.json {lng, lat, restaurantIds}: a restaurant picked at random nearby, not the last one. */
	JsonObject getRanRestaurant(StandInServer.Req req) {
		List<JsonObject> rows = near(req);
		rows.removeIf(r -> rows.size() > 1 && r.get("restaurantId").getAsInt() == lastRestaurant);
		if (rows.isEmpty())
			return StandInServer.reply(20201);
		JsonObject r = rows.get(s.random.nextInt(rows.size()));
		lastRestaurant = r.get("restaurantId").getAsInt();
		JsonObject o = StandInServer.withRange(req, r, "restaurantName", "restaurantAddr", "score");
		o.addProperty("restaurantId", r.get("restaurantId").getAsString());
		o.addProperty("imgPath", s.url(r.get("logoPath").getAsString()));
		o.addProperty("restaurantEvent", r.get("discountTitle").getAsString());
		o.addProperty("praiseNum", String.valueOf(s.favourites.stream()
				.filter(f -> f.get("restaurantId").getAsInt() == lastRestaurant).count()));
		JsonObject reply = StandInServer.reply(0);
		reply.add("restaurant", o);
		return reply;
	}

	/** getRanDish.json {lng, lat, restaurantIds}: a dish of a restaurant nearby picked at random, not the last one. */
	JsonObject getRanDish(StandInServer.Req req) {
		List<JsonObject[]> dishes = new ArrayList<>();
		for (JsonObject r : near(req))
			if (r.has("dishes"))
				for (JsonElement d : r.getAsJsonArray("dishes"))
					dishes.add(new JsonObject[] { r, d.getAsJsonObject() });
		dishes.removeIf(d -> dishes.size() > 1 && d[1].get("id").getAsInt() == lastDish);
		if (dishes.isEmpty())
			return StandInServer.reply(20209);
		JsonObject[] d = dishes.get(s.random.nextInt(dishes.size()));
		lastDish = d[1].get("id").getAsInt();
		int ordered = 0;
		for (JsonObject o : s.orders)
			for (JsonElement l : o.getAsJsonArray("dishlist"))
				ordered += l.getAsJsonObject().get("dishId").getAsInt() == lastDish ? l.getAsJsonObject().get("total").getAsInt() : 0;
		JsonObject o = StandInServer.withRange(req, d[0], "restaurantName");
		o.addProperty("restaurantId", d[0].get("restaurantId").getAsString());
		o.addProperty("dishName", d[1].get("name").getAsString());
		o.addProperty("price", d[1].get("price").getAsString());
		o.addProperty("praiseNum", String.valueOf(ordered));
		JsonObject reply = StandInServer.reply(0);
		reply.add("dishInfo", o);
		return reply;
	}
}
