/*
 * Dish detail screen that, once the base setup has run, asks the server for the dish's details
 * using the restaurant and dish ids, and sends the same request again on refresh. Cooking-option
 * data (taste, practice, diet) is applied from per-dish caches when either cache already holds the
 * dish; otherwise a second request fetches it. Subclasses add setup through bdOnCreate, which runs
 * before the first detail request.
 */
package com.lordator.cat.opview.ld.order.dish.dishdetial.active;

import android.os.Bundle;

import com.lordator.cat.netfactory.RequestFactory;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 商务点菜
 */
public class BusinessDishDetialActivity extends DishDetialBaseActivity {

    @Override
    protected void ddOnCreate(Bundle savedInstanceState) {
        super.ddOnCreate(savedInstanceState);

        bdOnCreate(savedInstanceState);

        MultiValueMap<String, String> param = new LinkedMultiValueMap<String, String>();
        param.add("restaurantId", restaurantId + "");
        param.add("dishId", menuDetailId + "");
        doTask(RequestFactory.GETMENUDETAIL, param, false);
    }

    protected void bdOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void refresh() {
        MultiValueMap<String, String> param = new LinkedMultiValueMap<String, String>();
        param.add("restaurantId", restaurantId + "");
        param.add("dishId", menuDetailId + "");
        doTask(RequestFactory.GETMENUDETAIL, param, false);
        super.refresh();
    }

    @Override
    protected void getMemo() {
        super.getMemo();


        // A hit in either cache is enough to apply all three option groups from memory; the
        // request is sent only when neither cache holds dishId.
        if (taste_cache.containsKey(dishId) || practice_cache.containsKey(dishId)) { // 走上次缓存，否则走网络
            setTaste();
            setPractice();
            setDiet();
        } else {
            MultiValueMap<String, String> param = new LinkedMultiValueMap<String, String>();
            param.add("restaurantId", restaurantId + "");
            param.add("dishId", dishId + "");
            doTask(RequestFactory.GETMAKEINFO, param, true);
        }
    }

}
