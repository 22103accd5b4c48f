// Stand-in server routes of the restaurant screens: details with coupons, comments and favourites, photos, signature dishes.
package com.lordator.cat.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * restaurantDetail (the server's own reply plus what the detail screens read from the shared lists),
 * saveCollectRestaurant / cancelRestaurant on the favourites list, getRestaurantImgList and
 * recDishesList from the seed keys restaurantImgs and recDishes.
 */
class RestaurantRoutes {

	private final StandInServer s;
	private final List<JsonObject> images, recDishes;

	RestaurantRoutes(StandInServer s) {
		this.s = s;
		images = s.list("restaurantImgs");
		recDishes = s.list("recDishes");
		s.routes.put("restaurantDetail", this::restaurantDetail);
		s.routes.put("saveCollectRestaurant", this::saveCollect);
		s.routes.put("cancelRestaurant", this::cancelCollect);
		s.routes.put("getRestaurantImgList", this::images);
		s.routes.put("recDishesList", this::recDishes);
	}

	static boolean of(JsonObject row, String key, int id) {
		return row.has(key) && row.get(key).getAsInt() == id;
	}

	JsonObject favourite(StandInServer.Req req) {
		JsonObject u = req.user();
		return u == null ? null : s.favourites.stream().filter(f -> of(f, "userId", u.get("userId").getAsInt())
				&& of(f, "restaurantId", req.i("restaurantId"))).findFirst().orElse(null);
	}

	/** A comment's scores: flavour, environment, service. */
	static float[] scores(JsonObject c) {
		return new float[] { c.get("tasteScore").getAsFloat(), c.get("environmentScore").getAsFloat(), c.get("serviceScore").getAsFloat() };
	}

	/** A comment's mark: the mean of its scores. */
	static float average(JsonObject c) {
		float[] scores = scores(c);
		return (scores[0] + scores[1] + scores[2]) / 3;
	}

	/**
	 * restaurantDetail.json {restaurantId, userId, lat, lng}: adds the restaurant's coupons (ticketList), its photo count,
	 * its comments newest first (commentList, with commentState 1 超赞 / 2 好评 / 3 中差 by the mark), their
	 * counts and mean scores, its three best-selling signature dishes and whether the session's user
	 * collected it.
	 */
	JsonObject restaurantDetail(StandInServer.Req req) {
		JsonObject reply = s.restaurantDetail(req);
		if (!reply.has("restaurant"))
			return reply;
		JsonObject o = reply.getAsJsonObject("restaurant");
		int id = req.i("restaurantId");
		JsonArray tickets = new JsonArray();
		for (JsonObject t : s.tickets)
			if (of(t, "restaurantId", id)) {
				JsonObject row = StandInServer.pick(t, "couponsId", "introduction", "originalPrice", "discountPrice", "obtainNum");
				row.addProperty("smallImg", s.url(t.get("smallImg").getAsString()));
				tickets.add(row);
			}
		o.add("ticketList", tickets);
		// the hall and room photos that getRestaurantImgList.json answers for it
		int photos = 0;
		for (JsonObject i : images)
			if (of(i, "restaurantId", id)) {
				photos += i.getAsJsonArray("hallImgList").size();
				for (JsonElement room : i.getAsJsonArray("roomsList"))
					photos += room.getAsJsonObject().getAsJsonArray("imgPath").size();
			}
		o.addProperty("imgCount", photos);
		List<JsonObject> comments = new ArrayList<>();
		s.comments.stream().filter(c -> of(c, "restaurantId", id))
				.sorted(Comparator.comparing((JsonObject c) -> c.get("time").getAsString()).reversed()).forEach(comments::add);
		JsonArray list = new JsonArray();
		int[] states = new int[4];
		float[] sums = new float[3];
		for (JsonObject c : comments) {
			float avg = average(c);
			int state = avg >= 4.5 ? 1 : avg >= 3.5 ? 2 : 3;
			states[state]++;
			for (int i = 0; i < 3; i++)
				sums[i] += scores(c)[i];
			JsonObject row = new JsonObject();
			JsonObject u = s.users.get(c.get("userId").getAsInt());
			row.addProperty("userName", u == null ? StandInServer.NONE : u.get("userName").getAsString());
			row.add("content", c.get("content"));
			row.add("commentDate", c.get("time"));
			row.addProperty("average", avg);
			row.addProperty("score", avg);
			row.addProperty("commentState", state);
			list.add(row);
		}
		o.add("commentList", list);
		o.addProperty("commentAll", comments.size());
		o.addProperty("niceNum", states[1]);
		o.addProperty("goodNum", states[2]);
		o.addProperty("badNum", states[3]);
		int n = Math.max(comments.size(), 1);
		o.addProperty("flavorScore", sums[0] / n);
		o.addProperty("environmentScore", sums[1] / n);
		o.addProperty("serviceScore", sums[2] / n);
		o.addProperty("speedScore", sums[1] / n);
		JsonArray recommends = new JsonArray();
		for (JsonObject d : signatureDishes(id))
			if (recommends.size() < 3)
				recommends.add(StandInServer.pick(d, "name", "price"));
		o.add("recommendList", recommends);
		o.addProperty("isCollection", favourite(req) == null ? 0 : 1);
		return reply;
	}

	/** saveCollectRestaurant.json {restaurantId, userId}: the session's user collects the restaurant. */
	JsonObject saveCollect(StandInServer.Req req) {
		JsonObject u = req.user();
		if (u == null)
			return StandInServer.reply(9);
		if (s.restaurant(req.i("restaurantId")) == null)
			return StandInServer.reply(20201);
		if (favourite(req) != null)
			return StandInServer.reply(10501);
		JsonObject f = new JsonObject();
		f.add("userId", u.get("userId"));
		f.addProperty("restaurantId", req.i("restaurantId"));
		s.favourites.add(f);
		return StandInServer.reply(0);
	}

	/** cancelRestaurant.json {restaurantId, userId}: the session's user drops the restaurant from the favourites. */
	JsonObject cancelCollect(StandInServer.Req req) {
		if (req.user() == null)
			return StandInServer.reply(9);
		JsonObject f = favourite(req);
		if (f == null)
			return StandInServer.reply(10503);
		s.favourites.remove(f);
		return StandInServer.reply(0);
	}

	/** getRestaurantImgList.json {restaurantId}: hall photos and the rooms with theirs (empty lists when none). */
	JsonObject images(StandInServer.Req req) {
		if (s.restaurant(req.i("restaurantId")) == null)
			return StandInServer.reply(20201);
		JsonArray hall = new JsonArray(), rooms = new JsonArray();
		for (JsonObject r : images)
			if (of(r, "restaurantId", req.i("restaurantId"))) {
				r.getAsJsonArray("hallImgList").forEach(p -> hall.add(s.url(p.getAsString())));
				for (JsonElement e : r.getAsJsonArray("roomsList")) {
					JsonObject room = StandInServer.pick(e.getAsJsonObject(), "name", "detail");
					JsonArray paths = new JsonArray();
					e.getAsJsonObject().getAsJsonArray("imgPath").forEach(p -> paths.add(s.url(p.getAsString())));
					room.add("imgPath", paths);
					rooms.add(room);
				}
			}
		JsonObject reply = StandInServer.reply(0);
		reply.add("hallImgList", hall);
		reply.add("roomsList", rooms);
		return reply;
	}

	List<JsonObject> signatureDishes(int restaurantId) {
		List<JsonObject> rows = new ArrayList<>();
		recDishes.stream().filter(d -> of(d, "restaurantId", restaurantId))
				.sorted(Comparator.comparing((JsonObject d) -> d.get("sales").getAsInt()).reversed()).forEach(rows::add);
		return rows;
	}

	/** recDishesList.json {restaurantId, pageNo}: the signature dishes, best-selling first, 10 a page. */
	JsonObject recDishes(StandInServer.Req req) {
		if (s.restaurant(req.i("restaurantId")) == null)
			return StandInServer.reply(20201);
		JsonArray list = new JsonArray();
		for (JsonObject d : StandInServer.page(signatureDishes(req.i("restaurantId")), req.i("pageNo"))) {
			JsonObject row = StandInServer.pick(d, "name", "price");
			row.addProperty("sales", "已售" + d.get("sales").getAsInt() + "份");
			row.addProperty("smallImgPath", s.url(d.get("smallImgPath").getAsString()));
			list.add(row);
		}
		JsonObject reply = StandInServer.reply(0);
		reply.add("recDishesList", list);
		return reply;
	}
}
