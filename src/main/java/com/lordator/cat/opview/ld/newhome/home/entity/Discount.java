package com.lordator.cat.opview.ld.newhome.home.entity;

import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;

/**
 * A restaurant with an offer on the home page (restaurantId, logoPath, restaurantName,
 * discountTitle): a restaurant list entry.
 */
public class Discount extends OrderRestaurantInfo {
}
