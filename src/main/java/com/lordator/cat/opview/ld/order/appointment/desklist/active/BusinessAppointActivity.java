/*
 * Desk list screen that fetches desk categories from the server. It fetches once on creation, and
 * again whenever the day, date, time, party size or list refresh changes. Each fetch builds its
 * post parameters from the inherited fields and runs doTask with RequestFactory.GETDESKLIST.
 */
package com.lordator.cat.opview.ld.order.appointment.desklist.active;

import android.os.Bundle;
import android.view.View;

import com.lordator.cat.netfactory.RequestFactory;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessAppointActivity extends AppointMentBaseAcivity {

	@Override
	protected void abOnCreate(Bundle arg0) {
		super.abOnCreate(arg0);
		// Subclasses set up in baOnCreate before the first fetch, so state they read from the
		// intent is ready when parameters are built.
		baOnCreate(arg0);
		// The first fetch and the list refresh pass false. Every user-driven filter change passes
		// true.
		getDeskList(false);
	}

	@Override
	public void todayListener(View v) {
		super.todayListener(v);
		getDeskList(true);
	}

	@Override
	public void tomorrowListener(View v) {
		super.tomorrowListener(v);
		getDeskList(true);
	}

	@Override
	public void aftertomorrowListener(View v) {
		super.aftertomorrowListener(v);
		getDeskList(true);
	}

	/**
	 * Hook for subclasses, empty by default.
	 */
	protected void baOnCreate(Bundle arg0) {

	}

	@Override
	protected void DateSelectListener(View arg0) {
		super.DateSelectListener(arg0);
		getDeskList(true);
	}

	@Override
	protected void TimeSelectListener(View arg0) {
		super.TimeSelectListener(arg0);
		getDeskList(true);
	}

	@Override
	protected void PeopleSelectListener(View arg0) {
		super.PeopleSelectListener(arg0);
		getDeskList(true);
	}

	@Override
	public void upListLast() {
		super.upListLast();
		getDeskList(false);
	}

	@Override
	protected void getDeskList(boolean isShowing) {
		super.getDeskList(isShowing);

		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("restaurantId", RestaurantId);

		// 日期中的日补足两位
		String da = dates;
		try {
			String[] d = da.split("-");
			String day;
			if (Integer.valueOf(d[2]).intValue() < 10) {
				day = "0" + d[2];
			} else {
				day = d[2];
			}
			da = d[0] + "-" + d[1] + "-" + day;
		} catch (Exception e) {
		}

		postParams.add("date", da);

		// Position 0 means no time filter, so empty start and end times are sent. Otherwise the
		// index is shifted by one, so position 1 uses element 0 of START_TIME and END_TIME.
		if (time_position == 0) {
			postParams.add("startTime", "");
			postParams.add("endTime", "");
		} else {
			postParams.add("startTime", START_TIME[time_position - 1]);
			postParams.add("endTime", END_TIME[time_position - 1]);
		}
		// Position 0 sends an empty num. Any other position is sent as the party size itself.
		if (people_position == 0) {
			postParams.add("num", "");
		} else {
			postParams.add("num", String.valueOf(people_position));
		}

		doTask(RequestFactory.GETDESKLIST, postParams, isShowing);
	}

}
