/*
 * Runs a shake-to-pick screen. Accelerometer readings past a threshold vibrate the phone and play
 * a shake animation. When the animation ends, the checked radio button decides whether a random
 * restaurant or a random dish is requested, sending the saved coordinates and the stored
 * restaurant ids. Results come back through update, which fills a reused dialog whose button opens
 * the restaurant detail screen. The isloading and isshow flags block new shakes while a request is
 * pending or a dialog is open, and restaurant ids are kept as a Gson JSON set in
 * SharedPreferences.
 */
package com.lordator.cat.opview.ld.games;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.games.entity.YaoDish;
import com.lordator.cat.opview.ld.games.entity.YaoRestaurant;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.HashSet;
import java.util.Set;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 摇餐厅
 * */
public class YaoRestaurantActivity extends BaseActivity implements
		SensorEventListener {
	SensorManager sensorManager = null;
	private Vibrator vibrator = null;
	private Animation shake;
	private ImageView phone_img;

	private SharedPreferences shared;
	/**
	 * Read from preferences in onCreate with 0 as the default; Lats is sent as "lat" and Lots as
	 * "lng".
	 */
	protected float Lats;
	protected float Lots;
	private TextView dishName, dish_price, dish_viewnum, dish_restaurant,
			dish_distance;
	private RadioGroup select;
	/**
	 * True from the moment a request is sent until update, a shown dialog or a mode change clears
	 * it; while true, shakes are ignored.
	 */
	private boolean isloading = false;
	/**
	 * True while a result dialog is on screen; each dialog's dismiss listener clears it, so
	 * closing the dialog re-enables shaking.
	 */
	private boolean isshow = false;
	private Dialog restaurantDialog, dishDialog;

	private View restaurantView, DishView;
	private ImageView res_img,Dishbg;
	private TextView tv_restaurantname, tv_distance, tv_add, tv_discount,
			viewnum;
	private RatingBar score;
	private Button gorestaurant, godish;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yao_restaurant);
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", 0);
		Lots = shared.getFloat("Lots", 0);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		shake = AnimationUtils.loadAnimation(this, R.anim.low_shake);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause keeps the accelerometer active only while
		// this screen is in the foreground.
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	private void initView() {
		phone_img = (ImageView) findViewById(R.id.icon_phone);
		select = (RadioGroup) findViewById(R.id.select);
		select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Switching mode clears isloading, so shaking works again even if a request for
				// the other mode is still outstanding.
				isloading = false;
			}
		});
		shake.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			// The request is sent only once the shake animation has finished, so the animation
			// always plays out before any network call.
			@Override
			public void onAnimationEnd(Animation animation) {
				// Any other checked id, including no selection, falls through to the dish request.
				if (select.getCheckedRadioButtonId() == R.id.yao_restaurant) {
					YaoRestaurant();
				} else {
					YaoDish();
				}
			}
		});
	}


	public void goRoundabout(View v) {
		Intent intent = new Intent(this, YaoAYaoActicity.class);
		startActivity(intent);
	}

	public void goRestaurant(String resturantId) {
		Intent intent = new Intent(this, RestaurantDetail.class);
		intent.putExtra("resturantId", resturantId);
		startActivity(intent);
	}

	private void YaoRestaurant() {
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("lng", String.valueOf(Lots));
		postParams.add("lat", String.valueOf(Lats));
		postParams.add("restaurantIds", getRestaurantIds());
		// Marked as loading right after dispatch; the answer arrives in update, where state 100
		// carries a YaoRestaurant and 111 means failure.
		doTask(RequestFactory.RanRestaurant, postParams, true);
		isloading = true;
	}

	private void YaoDish() {
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("lng", String.valueOf(Lots));
		postParams.add("lat", String.valueOf(Lats));
		postParams.add("restaurantIds", getRestaurantIds());
		// Same parameters as the restaurant request; update receives state 1000 with a YaoDish or
		// 1111 on failure.
		doTask(RequestFactory.RanDish, postParams, true);
		isloading = true;
	}

	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		isloading = false;
		switch (requestState) {
		case 1000:
			final YaoDish yaodish = (YaoDish) id;
			showDish(yaodish);
			break;
		case 1111:
			showToast("摇商品失败");
			break;
		case 100:
			final YaoRestaurant restaurant = (YaoRestaurant) id;
			showRestaurant(restaurant);
			break;
		case 111:
			showToast("摇餐厅失败");
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	private void showRestaurant(final YaoRestaurant restaurant) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w = dm.widthPixels;
		// The view, its widgets and the dialog are built on the first result and reused
		// afterwards. Width is 80% of the screen, e.g. 1080 px gives 864 px.
		if (restaurantView == null) {
			restaurantView = LayoutInflater.from(this).inflate(
					R.layout.yao_dialog, null);
			tv_restaurantname = (TextView) restaurantView
					.findViewById(R.id.tv_restaurantName);
			res_img = (ImageView) restaurantView
					.findViewById(R.id.restaurant_bg);
			score = (RatingBar) restaurantView
					.findViewById(R.id.rb_restrant_evn);
			viewnum = (TextView) restaurantView.findViewById(R.id.viewnum);
			tv_distance = (TextView) restaurantView.findViewById(R.id.distance);
			tv_add = (TextView) restaurantView.findViewById(R.id.add);
			tv_discount = (TextView) restaurantView.findViewById(R.id.discount);
			gorestaurant = (Button) restaurantView
					.findViewById(R.id.gorestaurant);
			restaurantDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			restaurantDialog.setContentView(restaurantView);
			WindowManager.LayoutParams lp = restaurantDialog.getWindow().getAttributes();
			lp.width = (int) (0.8 * w);
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			restaurantDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface dialog) {
							isshow = false;
						}
					});
		}

		// Set again on every call because the listener captures this call's restaurant, so the
		// button always opens the latest result.
		gorestaurant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goRestaurant(restaurant.getRestaurantId());
			}
		});
		tv_restaurantname.setText(restaurant.getRestaurantName());
		score.setRating(restaurant.getScore());
		viewnum.setText(restaurant.getPraiseNum());
		tv_distance.setText(restaurant.getRange());
		tv_add.setText(restaurant.getRestaurantAddr());
		tv_discount.setText(restaurant.getRestaurantEvent());
		restaurantDialog.show();
		isshow = true;
		isloading = false;

	}

	@SuppressWarnings("deprecation")
	private void showDish(final YaoDish yaoDish) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w = dm.widthPixels;
		// Built once, like the restaurant dialog, at 80% of screen width and with wrapped height.
		if (DishView == null) {
			DishView = LayoutInflater.from(this).inflate(
					R.layout.yao_dish_dialog, null);
			dishName = (TextView) DishView.findViewById(R.id.dish_name);
			Dishbg = (ImageView) DishView.findViewById(R.id.dish_bg);
			dish_price = (TextView) DishView.findViewById(R.id.price);
			dish_viewnum = (TextView) DishView.findViewById(R.id.zan);
			dish_restaurant = (TextView) DishView.findViewById(R.id.name);
			dish_distance = (TextView) DishView.findViewById(R.id.distance);
			godish = (Button) DishView.findViewById(R.id.godish);
			dishDialog = new Dialog(this,R.style.transparentFrameWindowStyle);
			dishDialog.setContentView(DishView);
			WindowManager.LayoutParams lp = dishDialog.getWindow().getAttributes();
			lp.width = (int) (0.8 * w);
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			dishDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface dialog) {
							isshow = false;
						}
					});
		}

		// Rebound each time so the button opens the restaurant of the dish currently shown.
		godish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goRestaurant(yaoDish.getRestaurantId());
			}
		});
		dishName.setText(yaoDish.getDishName());
		dish_price.setText(yaoDish.getPrice());
		dish_viewnum.setText(yaoDish.getPraiseNum());
		dish_restaurant.setText(yaoDish.getRestaurantName());
		dish_distance.setText(yaoDish.getRange());

		dishDialog.show();
		isshow = true;
		isloading = false;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (isYao()) {
			int sensortype = event.sensor.getType();
			float[] values = event.values;
			if (sensortype == Sensor.TYPE_ACCELEROMETER) {
				// Android accelerometer values include gravity (about 9.8 m/s²), so a phone at
				// rest stays below 18 on every axis and only a real shake triggers.
				if ((Math.abs(values[0]) >= 18)
						|| (Math.abs(values[1]) >= 18)
						|| (Math.abs(values[2]) >= 18)) {
					// Vibrates for 300 ms.
					vibrator.vibrate(300);
					phone_img.startAnimation(shake);
					shake.start();
				}
			}
		}
	}

	private boolean isYao() {
		// True only when no request is pending and no dialog is shown.
		return isloading || isshow ? false : true;
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// The transition is applied through the parent activity that hosts this screen.
		this.getParent().overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_left);
	}

	private static final String yaoids = "yaoids";

	/**
	 * Read-modify-write of the stored id set: a missing or unparsable entry starts a new set, and
	 * a duplicate id leaves the set unchanged.
	 */
	public void addRestaurantId(String restaurantid) {
		Set<String> ids = getSet();
		if (ids == null) {
			ids = new HashSet<String>();
		}
		ids.add(restaurantid);
		saveSet(ids);
	}

	/**
	 * Strips the brackets of the stored JSON array, e.g. ["a","b"] becomes "a","b" with the quotes
	 * kept. A missing value or "[]" yields "".
	 */
	public String getRestaurantIds() {
		String ids = shared.getString(yaoids, "");
		if (ids.equals("[]") || ids.equals("")) {
			return "";
		} else {
			return ids.substring(1, ids.length() - 1);
		}
	}

	/*
	 * 将传入的 set 转化为 json,并存入SharedPreferences
	 */
	public void saveSet(Set<String> set) {
		Gson gson = new Gson();
		String set_to_json = gson.toJson(set);
		SharedPreferences.Editor editor = shared.edit();
		editor.putString(yaoids, set_to_json);
		// commit writes synchronously, so a following getSet sees the new value.
		editor.commit();
	}

	/*
	 * 取出 set
	 */
	public Set<String> getSet() {
		Set<String> json_to_set = new HashSet<String>();
		String json = shared.getString(yaoids, "");
		Gson gson = new Gson();
		// A missing entry yields null rather than an empty set; callers such as addRestaurantId
		// must handle null.
		if (json.equals(""))
			return null;
		try {
			json_to_set = gson.fromJson(json, new TypeToken<Set<String>>() {
			}.getType());
		} catch (Exception e) {
			Log.i("set", e.getMessage());
			// A parse failure is logged and also reported as null.
			return null;
		}
		return json_to_set;
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// The first back press switches to the home tab and is consumed rather than closing
			// this activity; repeats and other keys go to the default handling.
			NewTabActivity.group.returnHomeTab();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
