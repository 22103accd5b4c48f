package com.lordator.cat.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The stand-in server's rules that the app's jobs rest on: sessions, the cities' own address,
 * restaurant lists filtered and paged, text codes and the version answer.
 */
public class StandInServerTest {

	private StandInServer server;
	private int port;
	private final HttpClient client = HttpClient.newHttpClient();
	private String cookie;

	@Before
	public void start() throws Exception {
		server = new StandInServer();
		port = server.start(0);
	}

	@After
	public void stop() {
		server.stop();
	}

	private JsonObject post(String path, String... fields) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2)
			body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
					.append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
		HttpRequest.Builder req = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port
				+ "/repastmanage/clientAPI/" + path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(body.toString()));
		if (cookie != null)
			req.header("Cookie", cookie);
		HttpResponse<String> res = client.send(req.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		assertEquals("application/json;charset=UTF-8", res.headers().firstValue("Content-Type").orElse(""));
		res.headers().firstValue("Set-Cookie").ifPresent(c -> cookie = c.split(";")[0]);
		return JsonParser.parseString(res.body()).getAsJsonObject();
	}

	private static int code(JsonObject reply) {
		return reply.get("error_code").getAsInt();
	}

	private static List<Integer> ids(JsonObject reply) {
		List<Integer> ids = new ArrayList<>();
		for (JsonElement e : reply.getAsJsonArray("restaurantList"))
			ids.add(e.getAsJsonObject().get("restaurantId").getAsInt());
		return ids;
	}

	@Test
	public void loginOpensTheSessionThatAccountRequestsNeed() throws Exception {
		assertEquals(9, code(post("getSpace.json", "userId", "1")));
		assertEquals(50001, code(post("logon.json", "mobileNo", "13800000001", "logonPasswd", StandInServer.md5("wrong1"))));

		JsonObject login = post("logon.json", "mobileNo", "13800000001", "logonPasswd",
				StandInServer.md5("abc123").toUpperCase(), "logonType", "2", "lat", "38.91", "lng", "121.64");
		assertEquals(0, code(login));
		assertEquals("xiaomao", login.get("userName").getAsString());
		assertEquals("JSESSIONID=" + login.get("sessionId").getAsString(), cookie);

		JsonObject space = post("getSpace.json", "userId", "1");
		assertEquals(0, code(space));
		assertEquals(login.get("sessionId").getAsString(), space.getAsJsonObject("userInfo").get("sessid").getAsString());
		assertEquals(104, code(post("getSpace.json", "userId", "2")));

		assertEquals(0, code(post("cancllation.json", "userId", "1")));
		assertEquals(9, code(post("getSpace.json", "userId", "1")));
	}

	@Test
	public void textCodesRegisterResetAndAreRationed() throws Exception {
		assertEquals(50017, code(post("validateRegister.json", "mobileNo", "13800000001", "actionType", "2", "token", "dev")));
		assertEquals(50010, code(post("validateRegister.json", "mobileNo", "13900000009", "actionType", "1", "token", "dev")));
		assertEquals(0, code(post("validateRegister.json", "mobileNo", "13900000009", "actionType", "2", "token", "dev")));
		String sent = server.codeSentTo("13900000009");
		assertEquals(20101, code(post("validateCode.json", "mobileNo", "13900000009", "validateCode", "x" + sent)));
		assertEquals(0, code(post("validateCode.json", "mobileNo", "13900000009", "validateCode", sent)));

		JsonObject reg = post("easyregister.json", "mobileNo", "13900000009", "validateCode", sent, "actionType", "2",
				"logonPasswd", StandInServer.md5("newpass1"), "lat", "0.0", "lng", "0.0");
		assertEquals(0, code(reg));
		assertEquals(0, code(post("getSpace.json", "userId", reg.get("userId").getAsString())));
		cookie = null;
		assertEquals(0, code(post("logon.json", "mobileNo", "13900000009", "logonPasswd", StandInServer.md5("newpass1"))));

		for (int i = 0; i < 4; i++)
			assertEquals(0, code(post("validateRegister.json", "mobileNo", "13900000009", "actionType", "1", "token", "dev")));
		assertEquals(50106, code(post("validateRegister.json", "mobileNo", "13900000009", "actionType", "1", "token", "dev")));
	}

	@Test
	public void openCitiesSendTheAppBackToThisServer() throws Exception {
		JsonObject cities = post("getOpenCity.json");
		assertTrue(cities.getAsJsonArray("openCityList").size() >= 2);
		for (JsonElement c : cities.getAsJsonArray("openCityList")) {
			assertEquals("127.0.0.1", c.getAsJsonObject().get("centerIP").getAsString());
			assertEquals(String.valueOf(port), c.getAsJsonObject().get("centerPort").getAsString());
		}
		assertEquals(4, post("getCity.json", "areaId", "4246").getAsJsonArray("areaList").size());
	}

	@Test
	public void restaurantListsAreFilteredSortedAndPaged() throws Exception {
		JsonObject first = post("takeawayRestaurantList.json", "cityId", "4246", "defaultOrder", "1", "showType", "1");
		assertEquals(10, ids(first).size());
		assertEquals(104, (int) ids(first).get(0));
		assertEquals(List.of(106), ids(post("takeawayRestaurantList.json", "cityId", "4246", "defaultOrder", "1", "showType", "2")));
		assertTrue(!ids(first).contains(103) && !ids(first).contains(201));

		assertEquals(List.of(106), ids(post("takeawayRestaurantList.json", "cityId", "424602", "tasteCategory", "6", "showType", "1")));
		for (JsonElement r : post("takeawayRestaurantList.json", "cityId", "4246", "sendPrice", "2", "showType", "1")
				.getAsJsonArray("restaurantList"))
			assertEquals(0f, r.getAsJsonObject().get("sendPrice").getAsFloat(), 0);

		JsonObject near = post("orderRestaurantList.json", "cityId", "4246", "lat", "38.912", "lng", "121.62", "showType", "1");
		assertEquals(103, (int) ids(near).get(0));
		assertNotNull(near.getAsJsonArray("restaurantList").get(0).getAsJsonObject().get("range"));
	}

	@Test
	public void versionIsOfferedOnlyWhenNewer() throws Exception {
		assertEquals(50025, code(post("version.json", "localVersion", "1.0", "updateType", "1")));
		JsonObject newer = post("version.json", "localVersion", "0.9", "updateType", "1");
		assertEquals(0, code(newer));
		assertTrue(newer.get("versionPath").getAsString().startsWith("http://127.0.0.1:" + port + "/"));
	}
}
