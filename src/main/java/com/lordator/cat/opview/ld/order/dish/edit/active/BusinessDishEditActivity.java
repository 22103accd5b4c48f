/*
 * Builds and sends this screen's network requests from the base dish-edit state (mMode,
 * restaurantId, dishId, packageId, phone, mMenuInfo). bdOnCreate runs the base setup, then the
 * odOnCreate hook, then picks requests by mode. ORDER asks for make info only. ORDERPACKAGE and
 * DISCOUNT each ask for the package and for the dish diet list. discountPackageSubmit opens the
 * login screen when no usable user name exists; otherwise it posts one package order with the diet
 * and package lists as JSON strings.
 */
package com.lordator.cat.opview.ld.order.dish.edit.active;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.form.CookingPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 菜品餐品详情显示 功能
 * 
 */
public class BusinessDishEditActivity extends DishEditBaseActivity
{

	@Override
	protected void bdOnCreate(Bundle savedInstanceState)
	{
		super.bdOnCreate(savedInstanceState);
		// Runs after the base setup and before any request below is issued, so an override sees
		// initialised fields but no responses yet.
		odOnCreate(savedInstanceState);
		// Each mode sends its requests with the third doTask argument set to true.
		if (mMode == DishEditMode.ORDER)
			// 正常菜单点菜
		{
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("restaurantId", restaurantId + "");
			postParams.add("dishId", dishId + "");
			doTask(RequestFactory.GETMAKEINFO, postParams, true);
		} else if (mMode == DishEditMode.ORDERPACKAGE)
		{
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("restaurantId", restaurantId + "");
			// A zero packageId goes out as an empty couponsId rather than "0"; for example
			// packageId 0 gives couponsId="" and packageId 15 gives "15".
			if (packageId == 0)
			{
				postParams.add("couponsId", "");
			} else
			{
				postParams.add("couponsId", packageId + "");
			}

			if (dishId == 0)
			{
				postParams.add("dishId", "");
			} else
			{
				postParams.add("dishId", dishId + "");
			}
			doTask(RequestFactory.GETPACKAGE, postParams, true);

			// This request always sends dishId as a number, so dishId 0 goes out as "0" here
			// although the package request above sent it as "".
			MultiValueMap<String, String> postParams_diet = new LinkedMultiValueMap<String, String>();
			postParams_diet.add("restaurantId", restaurantId + "");
			postParams_diet.add("dishId", dishId + "");
			doTask(RequestFactory.GETDISHESDIET, postParams_diet, true);
		} else if (mMode == DishEditMode.DISCOUNT)
		{
			// Same two requests and parameters as the ORDERPACKAGE branch.
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("restaurantId", restaurantId + "");

			if (packageId == 0)
			{
				postParams.add("couponsId", "");
			} else
			{
				postParams.add("couponsId", packageId + "");
			}

			if (dishId == 0)
			{
				postParams.add("dishId", "");
			} else
			{
				postParams.add("dishId", dishId + "");
			}
			doTask(RequestFactory.GETPACKAGE, postParams, true);

			MultiValueMap<String, String> postParams_diet = new LinkedMultiValueMap<String, String>();
			postParams_diet.add("restaurantId", restaurantId + "");
			postParams_diet.add("dishId", dishId + "");
			doTask(RequestFactory.GETDISHESDIET, postParams_diet, true);

		}
	}

	/**
	 * Empty hook that bdOnCreate calls between the base setup and the requests; subclasses
	 * override it.
	 */
	protected void odOnCreate(Bundle savedInstanceState)
	{

	}

	@Override
	protected void discountPackageSubmit()
	{
		// The base submit runs first, so anything it does happens even when the login check below
		// stops the post.
		super.discountPackageSubmit();
		// A user name that is blank after trimming, equal to the R.string.Stringnull text, or the
		// literal "null" counts as not logged in. Then the login screen is opened and nothing is
		// posted.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName()))
		{
			startActivity(new Intent(BusinessDishEditActivity.this, OperationLoginActivity.class));
			return;
		}

		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();

		postParams.add("userId", phone.getUsers().getUserId() + "");
		postParams.add("couponsId", packageId + "");
		postParams.add("restaurantId", restaurantId + "");
		postParams.add("comment", mMenuInfo.getMemo());
		// The order quantity is fixed at 1 whatever mMenuInfo holds.
		postParams.add("total", 1 + "");

		Gson g = new Gson();
		String deitjson = g.toJson(mMenuInfo.getDietList());

		// Each package entry is reduced to its id and total; for example a CookingPackage with id
		// 7 and total 2 becomes {"id":7,"total":2}. A null package list leaves this empty, so "[]"
		// is sent.
		List<HashMap<String, Integer>> packageSumbitList = new ArrayList<HashMap<String, Integer>>();
		if (mMenuInfo.getPackageList() != null)
		{
			for (int i = 0; i < mMenuInfo.getPackageList().size(); i++)
			{
				HashMap<String, Integer> packageSumbit = new HashMap<String, Integer>();
				packageSumbit.put("id", ((CookingPackage) mMenuInfo.getPackageList().get(i)).getId());
				packageSumbit.put("total", ((CookingPackage) mMenuInfo.getPackageList().get(i)).getTotal());
				packageSumbitList.add(packageSumbit);

			}
		}
		String packjson = g.toJson(packageSumbitList);
		postParams.add("dietList", deitjson);
		postParams.add("packagedisheslist", packjson);
		doTask(RequestFactory.SUBPACKAGE, postParams, true);
	}
}
