package com.lordator.cat.opview.ld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.google.gson.Gson;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.RestaurantResponse;
import com.lordator.cat.opview.ld.order.newappointment.entity.CompartInfo;
import com.lordator.cat.opview.ld.order.restaurant.detial.entity.RestaurantInfo;

/** The rules the reply classes hold that the screens rest on. */
public class RepliesTest {

	/** restaurantDetail.json is read by the new detail page and, cast, by the old one. */
	@Test
	public void oneRestaurantDetailReplyServesBothDetailScreens() {
		RestaurantResponse resp = new Gson().fromJson("{\"error_code\":0,\"restaurant\":{\"restaurantName\":\"A\",\"minPrice\":20,"
				+ "\"sendPrice\":\"5\",\"badNum\":1,\"goodNum\":2,\"niceNum\":3,\"openTime\":\"9:00\",\"commentList\":[{\"userName\":\"u\",\"average\":4.5}]}}",
				RestaurantResponse.class);
		assertTrue(resp.isVaild());
		Object sent = resp.getRestaurant();
		RestaurantInfo info = (RestaurantInfo) sent;
		assertEquals("A", info.getRestaurantName());
		assertEquals(20f, info.getMinPrice(), 0f);
		assertEquals(6, info.getBadNum() + info.getGoodNum() + info.getNiceNum());
		assertEquals(4.5f, info.getCommentList().get(0).getAverage(), 0f);
		assertEquals("9:00", resp.getRestaurant().getOpenTime());
	}

	/** A room without a people list offers minPeople to maxPeople; a given list stays. */
	@Test
	public void roomPeopleCounts() {
		Gson gson = new Gson();
		assertEquals(Arrays.asList("2", "3", "4"), gson.fromJson("{\"minPeople\":2,\"maxPeople\":4}", CompartInfo.class).getPeoples());
		assertEquals(Arrays.asList("6"), gson.fromJson("{\"minPeople\":2,\"maxPeople\":4,\"peoples\":[\"6\"]}", CompartInfo.class).getPeoples());
	}
}
