// Stand-in server routes of the booking screens: desk categories, desks and rooms of a restaurant, and the bookings (preordains).
package com.lordator.cat.stub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordator.cat.stub.StandInServer.Req;

/**
 * Each restaurant's "deskSorts" (hall or room categories with their "desks") are its bookable
 * tables; a booking holds one desk for two hours. Bookings live in the server's preordains list.
 */
class AppointRoutes {

	static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	/** a booking holds its desk this long (minutes) */
	static final int HOLD = 120;
	/** preordainStatus of bookings that no longer hold a desk: failed, expired, refused, cancelled */
	static final List<Integer> ENDED = List.of(0, 8, 10, 13);
	/** preordainStatus of a booking whose deposit is not paid yet (the screens show it as 预约中 and offer to pay) */
	static final int UNPAID = 1;

	final StandInServer s;
	int nextId = 8001;

	AppointRoutes(StandInServer s) {
		this.s = s;
		for (JsonObject p : s.preordains)
			nextId = Math.max(nextId, p.get("preordainId").getAsInt() + 1);
		s.routes.put("preordainTime", this::deskSorts);
		s.routes.put("deskSortList", this::desksOfSort);
		s.routes.put("condition", this::images);
		s.routes.put("locateTable", this::locateTable);
		s.routes.put("getPreordainDate", this::preordainDate);
		s.routes.put("getPreRoomList", this::rooms);
		s.routes.put("savePreordain", this::savePreordain);
		s.routes.put("getMyPreordainDetail", this::detail);
		s.routes.put("cancelPreordain", this::cancel);
	}

	// ---------------------------------------------------------------- data

	List<JsonObject> sorts(JsonObject restaurant) {
		List<JsonObject> rows = new ArrayList<>();
		if (restaurant != null && restaurant.has("deskSorts"))
			restaurant.getAsJsonArray("deskSorts").forEach(e -> rows.add(e.getAsJsonObject()));
		return rows;
	}

	JsonObject sort(JsonObject restaurant, int deskSortId) {
		return sorts(restaurant).stream().filter(d -> d.get("deskSortId").getAsInt() == deskSortId).findFirst().orElse(null);
	}

	static List<JsonObject> desks(JsonObject sort) {
		List<JsonObject> rows = new ArrayList<>();
		sort.getAsJsonArray("desks").forEach(e -> rows.add(e.getAsJsonObject()));
		return rows;
	}

	static String open(JsonObject r, JsonObject sort) {
		return (sort.has("openTime") ? sort : r).get(sort.has("openTime") ? "openTime" : "startTime").getAsString();
	}

	static String close(JsonObject r, JsonObject sort) {
		return (sort.has("closeTime") ? sort : r).get(sort.has("closeTime") ? "closeTime" : "endTime").getAsString();
	}

	/** "yyyy-M-d[ H:mm[:ss]]" as the app sends it; null when it can't be read. */
	static LocalDateTime time(String text) {
		try {
			String[] dt = text.trim().split("\\s+");
			String[] d = dt[0].split("-");
			String[] t = dt.length > 1 ? dt[1].split(":") : new String[] { "0", "0" };
			return LocalDateTime.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]),
					Integer.parseInt(t[0]), Integer.parseInt(t[1]));
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Whether desk is held at time by a booking that has not ended. */
	boolean held(int deskId, LocalDateTime at) {
		return s.preordains.stream().anyMatch(p -> p.has("deskId") && p.get("deskId").getAsInt() == deskId
				&& !ENDED.contains(p.get("preordainStatus").getAsInt())
				&& Math.abs(java.time.Duration.between(time(p.get("preordainTime").getAsString()), at).toMinutes()) < HOLD);
	}

	/** The free desk deskId of sort (0 = any free one) at that time, or null. */
	JsonObject freeDesk(JsonObject sort, int deskId, LocalDateTime at) {
		return desks(sort).stream().filter(d -> (deskId == 0 || d.get("deskId").getAsInt() == deskId)
				&& !held(d.get("deskId").getAsInt(), at)).findFirst().orElse(null);
	}

	boolean bookedOnDay(int deskId, LocalDate day) {
		return s.preordains.stream().anyMatch(p -> p.has("deskId") && p.get("deskId").getAsInt() == deskId
				&& !ENDED.contains(p.get("preordainStatus").getAsInt())
				&& time(p.get("preordainTime").getAsString()).toLocalDate().equals(day));
	}

	JsonObject restaurantOf(Req req) {
		JsonObject r = s.restaurant(req.i("restaurantId"));
		return r == null || r.get("isPreordain").getAsInt() != 1 ? null : r;
	}

	JsonObject mine(Req req, String idField) {
		JsonObject u = req.user();
		return s.preordains.stream().filter(p -> p.get("preordainId").getAsInt() == req.i(idField)
				&& p.get("userId").getAsInt() == u.get("userId").getAsInt()).findFirst().orElse(null);
	}

	/** Saves a booking of desk (of sort) for the session user and answers its id. */
	JsonObject book(Req req, JsonObject r, JsonObject sort, JsonObject desk, LocalDateTime at, int people, int sex, int status) {
		JsonObject p = new JsonObject();
		p.addProperty("preordainId", nextId++);
		p.add("userId", req.user().get("userId"));
		p.add("restaurantId", r.get("restaurantId"));
		p.addProperty("orderId", req.i("orderId"));
		p.addProperty("preordainTime", at.format(MINUTE));
		p.addProperty("peopleNum", people);
		p.add("isCompart", sort.get("isRoom"));
		p.add("deskSortId", sort.get("deskSortId"));
		p.add("deskId", desk.get("deskId"));
		p.add("deskSortName", sort.get("deskSortName"));
		p.add("deskName", desk.get("deskName"));
		p.addProperty("preordainName", req.s("userName"));
		p.addProperty("preordainTel", req.s("phoneNo"));
		p.addProperty("sex", sex);
		p.addProperty("preordainStatus", status);
		p.add("deposit", sort.get("deposit"));
		p.addProperty("note", req.s("note"));
		p.addProperty("bookTime", LocalDateTime.now().format(MINUTE));
		s.preordains.add(p);
		return p;
	}

	// ---------------------------------------------------------------- old booking flow

	/**
	 * preordainTime.json {restaurantId, date, startTime, endTime, num}: the desk categories that seat
	 * num people and are open in that period, with isPreordain 0 when all their desks are booked that day.
	 */
	JsonObject deskSorts(Req req) {
		JsonObject r = restaurantOf(req);
		LocalDateTime day = time(req.s("date"));
		if (r == null || day == null)
			return StandInServer.reply(r == null ? 20201 : 20512);
		String from = req.s("startTime").isEmpty() ? "00:00" : req.s("startTime").substring(0, 5);
		String to = req.s("endTime").isEmpty() ? "24:00" : req.s("endTime").substring(0, 5);
		JsonArray list = new JsonArray();
		sorts(r).stream().filter(d -> d.get("accommodate").getAsInt() >= req.i("num")
				&& open(r, d).compareTo(to) < 0 && close(r, d).compareTo(from) > 0)
				.sorted(Comparator.comparing((JsonObject d) -> d.get("accommodate").getAsInt())).forEach(d -> {
			JsonObject o = StandInServer.pick(d, "deskSortId", "deskSortName", "isRoom", "accommodate", "deposit");
			o.addProperty("openTime", open(r, d));
			o.addProperty("closeTime", close(r, d));
			o.addProperty("hasImg", d.has("images") ? 1 : 0);
			o.addProperty("isPreordain", desks(d).stream().allMatch(k -> bookedOnDay(k.get("deskId").getAsInt(),
					day.toLocalDate())) ? 0 : 1);
			list.add(o);
		});
		JsonObject rest = StandInServer.pick(r, "restaurantId", "restaurantName", "restaurantAddr", "tel");
		rest.addProperty("lat", r.get("lat").getAsString());
		rest.addProperty("lng", r.get("lng").getAsString());
		JsonObject reply = StandInServer.reply(0);
		reply.add("restaurant", rest);
		reply.add("deskSortList", list);
		return reply;
	}

	/** deskSortList.json {restaurantId, deskSortId, time "date HH:mm"}: the desks of that category free then. */
	JsonObject desksOfSort(Req req) {
		JsonObject r = restaurantOf(req);
		JsonObject sort = sort(r, req.i("deskSortId"));
		LocalDateTime at = time(req.s("time"));
		if (sort == null || at == null)
			return StandInServer.reply(sort == null ? 20303 : 20512);
		JsonArray list = new JsonArray();
		for (JsonObject d : desks(sort))
			if (!held(d.get("deskId").getAsInt(), at)) {
				JsonObject o = StandInServer.pick(d, "deskId", "deskName");
				o.addProperty("hasImg", d.has("images") ? 1 : 0);
				list.add(o);
			}
		JsonObject reply = StandInServer.reply(0);
		reply.add("deskSortId", sort.get("deskSortId"));
		reply.add("deskSortName", sort.get("deskSortName"));
		reply.add("deskList", list);
		return reply;
	}

	/** condition.json {restaurantId, deskId, deskSortId}: the photos of a desk, or of a desk category. */
	JsonObject images(Req req) {
		JsonObject r = s.restaurant(req.i("restaurantId"));
		JsonObject shown = null;
		for (JsonObject sort : sorts(r)) {
			if (sort.get("deskSortId").getAsInt() == req.i("deskSortId"))
				shown = sort;
			for (JsonObject d : desks(sort))
				if (d.get("deskId").getAsInt() == req.i("deskId"))
					shown = d;
		}
		if (shown == null || !shown.has("images"))
			return StandInServer.reply(20303);
		JsonArray imgs = new JsonArray();
		for (JsonElement e : shown.getAsJsonArray("images")) {
			JsonObject i = new JsonObject();
			i.addProperty("midImg", s.url(e.getAsString()));
			imgs.add(i);
		}
		JsonObject reply = StandInServer.reply(0);
		reply.add("imgList", imgs);
		reply.add("name", shown.get(shown.has("deskName") ? "deskName" : "deskSortName"));
		return reply;
	}

	/**
	 * locateTable.json {restaurantId, deskSortId, userId, userName, phoneNo, time, date, deskId, orderId,
	 * sex, preordainId, actionType, note}: books the desk (or any free desk of the category).
	 */
	JsonObject locateTable(Req req) {
		if (req.user() == null)
			return StandInServer.reply(9);
		JsonObject r = restaurantOf(req);
		JsonObject sort = sort(r, req.i("deskSortId"));
		LocalDateTime at = time(req.s("date") + " " + req.s("time"));
		if (sort == null)
			return StandInServer.reply(20303);
		if (at == null || at.isBefore(LocalDateTime.now()))
			return StandInServer.reply(20513);
		JsonObject desk = freeDesk(sort, req.i("deskId"), at);
		if (desk == null)
			return StandInServer.reply(20302);
		// as savePreordain: 1 = the deposit is awaited (paying it moves the booking to 9), 9 = waiting for the restaurant
		JsonObject p = book(req, r, sort, desk, at, sort.get("accommodate").getAsInt(), req.i("sex"),
				sort.get("deposit").getAsFloat() > 0 ? 1 : 9);
		JsonObject reply = StandInServer.reply(0);
		reply.add("preordainId", p.get("preordainId"));
		return reply;
	}

	// ---------------------------------------------------------------- new booking flow

	/**
	 * getPreordainDate.json {restaurantId}: the hall category (deposit), whether hall and rooms can
	 * be booked, the next 7 days (epoch ms at midnight) and the opening hours.
	 */
	JsonObject preordainDate(Req req) {
		JsonObject r = restaurantOf(req);
		if (r == null)
			return StandInServer.reply(20201);
		JsonObject hall = sorts(r).stream().filter(d -> d.get("isRoom").getAsInt() == 0).findFirst().orElse(null);
		JsonObject o = new JsonObject();
		o.addProperty("isPreHall", hall == null ? 0 : 1);
		o.addProperty("isPreRoom", sorts(r).stream().anyMatch(d -> d.get("isRoom").getAsInt() == 1) ? 1 : 0);
		o.addProperty("deskSortId", hall == null ? "" : hall.get("deskSortId").getAsString());
		o.addProperty("deposit", hall == null ? 0 : hall.get("deposit").getAsFloat());
		JsonArray days = new JsonArray();
		for (int i = 0; i < 7; i++)
			days.add(LocalDate.now().plusDays(i).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
		o.add("dateList", days);
		JsonObject hours = new JsonObject();
		hours.add("startTime", r.get("startTime"));
		hours.addProperty("endTime", r.get("endTime").getAsString().replace("23:59", "23:45"));
		JsonArray times = new JsonArray();
		times.add(hours);
		o.add("timeList", times);
		JsonObject reply = StandInServer.reply(0);
		reply.add("preordainDate", o);
		return reply;
	}

	/** getPreRoomList.json {restaurantId, preordainTime}: the rooms free at that time. */
	JsonObject rooms(Req req) {
		JsonObject r = restaurantOf(req);
		LocalDateTime at = time(req.s("preordainTime"));
		if (r == null || at == null)
			return StandInServer.reply(r == null ? 20201 : 20512);
		JsonArray list = new JsonArray();
		for (JsonObject sort : sorts(r))
			if (sort.get("isRoom").getAsInt() == 1)
				for (JsonObject d : desks(sort))
					if (!held(d.get("deskId").getAsInt(), at)) {
						int max = sort.get("accommodate").getAsInt();
						JsonObject o = new JsonObject();
						o.addProperty("deskId", d.get("deskId").getAsString());
						o.addProperty("deskSortId", sort.get("deskSortId").getAsString());
						o.addProperty("deposit", sort.get("deposit").getAsString());
						o.add("name", d.get("deskName"));
						JsonArray imgs = new JsonArray(), peoples = new JsonArray();
						if (d.has("images"))
							d.getAsJsonArray("images").forEach(e -> imgs.add(s.url(e.getAsString())));
						o.add("imgList", imgs);
						o.addProperty("minPeople", max / 2);
						o.addProperty("maxPeople", max);
						for (int n = max / 2; n <= max; n++)
							peoples.add(String.valueOf(n));
						o.add("peoples", peoples);
						list.add(o);
					}
		JsonObject reply = StandInServer.reply(0);
		reply.add("deskList", list);
		return reply;
	}

	/**
	 * savePreordain.json {restaurantId, userId, userName, phoneNo, peopleNum, preordainTime, deskSortId,
	 * [deskId], deposit, sex, orderId, note}: books the room, or a free hall desk of the category.
	 */
	JsonObject savePreordain(Req req) {
		if (req.user() == null)
			return StandInServer.reply(9);
		JsonObject r = restaurantOf(req);
		JsonObject sort = sort(r, req.i("deskSortId"));
		LocalDateTime at = time(req.s("preordainTime"));
		if (sort == null)
			return StandInServer.reply(20303);
		if (at == null || at.isBefore(LocalDateTime.now().withSecond(0).withNano(0)))
			return StandInServer.reply(20513);
		JsonObject desk = freeDesk(sort, req.i("deskId"), at);
		if (desk == null)
			return StandInServer.reply(20302);
		// 1 = the deposit is awaited (paying it moves the booking to 9), 9 = waiting for the restaurant
		JsonObject p = book(req, r, sort, desk, at, req.i("peopleNum"), req.i("sex"), sort.get("deposit").getAsFloat() > 0 ? 1 : 9);
		JsonObject reply = StandInServer.reply(0);
		reply.addProperty("preordainId", p.get("preordainId").getAsString());
		return reply;
	}

	// ---------------------------------------------------------------- a booking

	/** getMyPreordainDetail.json {preordainId, userId, lat, lng}: the session user's booking with its restaurant. */
	JsonObject detail(Req req) {
		if (req.user() == null)
			return StandInServer.reply(9);
		JsonObject p = mine(req, "preordainId");
		if (p == null)
			return StandInServer.reply(20202);
		JsonObject r = s.restaurant(p.get("restaurantId").getAsInt());
		JsonObject sort = sort(r, p.get("deskSortId").getAsInt());
		JsonObject o = StandInServer.pick(p, "preordainId", "preordainStatus", "deposit", "preordainTime", "cancelReason", "sex");
		o.add("bookTime", p.get("preordainTime"));
		o.add("createTime", p.get("bookTime"));
		o.addProperty("peopleNum", p.get("peopleNum").getAsString());
		o.add("userName", p.get("preordainName"));
		o.add("telephone", p.get("preordainTel"));
		o.add("mobileNo", p.get("preordainTel"));
		o.add("comment", p.get("note"));
		o.addProperty("orderId", p.get("orderId").getAsInt() == 0 ? StandInServer.NONE : p.get("orderId").getAsString());
		o.addProperty("actionType", 0);
		o.add("totalCash", p.get("deposit"));
		o.add("deskSortName", sort.get("deskSortName"));
		for (JsonObject d : desks(sort))
			if (d.get("deskId").getAsInt() == p.get("deskId").getAsInt())
				o.add("deskName", d.get("deskName"));
		o.addProperty("restaurantId", r.get("restaurantId").getAsString());
		o.add("restaurantName", r.get("restaurantName"));
		o.add("restaurantAddr", r.get("restaurantAddr"));
		o.add("tel", r.get("tel"));
		o.addProperty("lat", r.get("lat").getAsString());
		o.addProperty("lng", r.get("lng").getAsString());
		double km = StandInServer.km(req, r);
		o.addProperty("distance", km < 0 ? StandInServer.NONE : String.format("%.1fkm", km));
		// a booking without dishes comes without dishesList (its detail then offers to order them)
		JsonObject order = s.order(p.get("orderId").getAsInt());
		if (order != null && order.getAsJsonArray("dishlist").size() > 0)
			o.add("dishesList", DishRoutes.lines(r, order.getAsJsonArray("dishlist")));
		JsonObject reply = StandInServer.reply(0);
		reply.add("preordainDetail", o);
		return reply;
	}

	/** cancelPreordain.json {preordainId, cancelReason}: the user cancels a booking that still holds its desk (13). */
	JsonObject cancel(Req req) {
		if (req.user() == null)
			return StandInServer.reply(9);
		JsonObject p = mine(req, "preordainId");
		if (p == null)
			return StandInServer.reply(20202);
		if (ENDED.contains(p.get("preordainStatus").getAsInt()))
			return StandInServer.reply(20700);
		p.addProperty("preordainStatus", 13);
		p.addProperty("cancelReason", req.s("cancelReason"));
		return StandInServer.reply(0);
	}
}
