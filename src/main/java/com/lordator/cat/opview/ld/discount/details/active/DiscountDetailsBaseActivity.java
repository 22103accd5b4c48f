/*
 * Shows one voucher's details and lets the user claim, use and share it. onCreate takes the
 * restaurant and ticket ids from a deep-link URI or from intent extras, binds every view in
 * findview, then calls the subclass hook buOnCreate. Subclasses fill in the empty request hooks,
 * and their results come back through update. A detail result is stored in detail, the screen is
 * filled by init, and init starts the countdown. The claim and use buttons exist twice, once
 * inline and once in a floating bar that onScroll keeps pinned, and every state change is applied
 * to both copies.
 */
package com.lordator.cat.opview.ld.discount.details.active;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.LogUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.discount.details.active.adapter.DiscountDetailListViewAdapter;
import com.lordator.cat.opview.ld.discount.details.active.view.DiscountScrollView;
import com.lordator.cat.opview.ld.discount.details.entity.DiscountDetailResponse;
import com.lordator.cat.opview.ld.discount.details.entity.TicketDetail;
import com.lordator.cat.opview.ld.discount.list.entity.Tickets;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.BusinessEvalActivity;
import com.lordator.cat.opview.ld.order.dish.dishdetial.active.OperationDishDetialActivity;
import com.lordator.cat.opview.ld.order.dish.edit.active.DishEditBaseActivity;
import com.lordator.cat.opview.ld.order.dish.edit.active.OperaDishEditActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.Utility;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 优惠卷详情基类
 */
public class DiscountDetailsBaseActivity extends BaseActivity implements
		DiscountScrollView.OnScrollListener {

	/**
	 * Countdown label; setTime, the handler and init all write into it, and it also shows the
	 * expired text.
	 */
	TextView timeView;
	private TextView discount_price;
	private TextView discount_price1;
	private TextView normal_price;
	private TextView normal_price1;
	private Button discount_get;
	private Button discount_get1;
	private Button discount_use;
	private Button discount_use1;
	/** 优惠券名称 */
	private TextView ticketName;
	/** 描述 */
	private TextView ticketDescript;
	/** 日期 */
	private TextView ticketEndDate;

	/** 已领取数量 */
	private TextView obtainNum;
	/** 布局显示相思的团购产品名称 */
	private LinearLayout linearlayout;

	/** 代金券列表 */
	private ListView listview;
	/** 查看菜谱详情 */
	private Button menu_detail;
	/** 星星 */
	private RatingBar rating;
	/** 星星评分 */
	private TextView score;
	/** 评价几个人 */
	private TextView person;
	/** 餐馆名称 */
	private TextView restaurantName;
	/** 地址 */
	private TextView address;
	/** 地址点击 */
	private RelativeLayout address_RelativeLayout;
	/** 距离 */
	private TextView distance;

	/** 拨打电话 */
	private TextView tel;
	/** 有效时间 */
	private TextView useTime;
	/** 使用范围 */
	private TextView useRange;
	/** 使用说明 */
	private TextView useIntroduce;

	/** 餐馆图片 */
	private ImageView img;

	/** 数据显示适配器 */
	private DiscountDetailListViewAdapter adapter;

	/**
	 * Holds the placeholder bitmap decoded in init when no image URL is usable; onDestroy recycles
	 * it through reyle under the matching condition.
	 */
	private Bitmap mBitmap;

	/** 第一部分 */
	private LinearLayout invisible1;
	/** 第二部分 */
	private LinearLayout invisible2;
	/** 第三部分 */
	private RelativeLayout invisible3;
	/**
	 * layout:商品实体显示容器 visible_layout:第二部分布局
	 */
	private LinearLayout layout, visible_layout;
	/** 代金券集合 */
	protected List<Tickets> listviewData = new ArrayList<Tickets>();
	/** 第二部分的滚动试图 */
	private DiscountScrollView pullscrollView;
	/** 悬浮在顶部的购买栏 */
	private RelativeLayout mTopBuyLayout;
	/** 滚动内容中的购买栏 */
	private RelativeLayout mBuyLayout;
	/** 分享 */
	private Button share;

	// 定义图片加载工具
	private LdkjBitmap fb;

	/** 获取商品详情 */
	protected static final int TICKET_DETAIL_SUCCED = 0x01;
	/** 该消息标识执行获取商品列表成功 */
	protected static final int TICKET_SUCCED = 0x02;
	/** 该消息标识执行领取成功 */
	protected static final int GET_TICKET_SUCCED = 0x03;
	/** 该消息标识执行使用商品成功 */
	protected static final int USE_TICKET_SUCCED = 0x04;
	/**
	 * Log tag appended to the message when loading the remote image fails in init.
	 */
	private static final String Tag = "DiscountDetailsBaseActivity";
	private String format;

	/**
	 * Filled only by update for request state 12321; init, the click listeners and the use-success
	 * branch all read it, so they depend on that result having arrived.
	 */
	protected TicketDetail detail;
	/** 餐馆id */
	protected int resturantId;
	/** 代金券id */
	public int ticketId;
	/**
	 * Start empty and are replaced in init from the detail; the address click passes them to the
	 * map screen as its two location keys.
	 */
	protected String lat = "";
	protected String lng = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before findview so that every findViewById call below resolves
		// against this layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discountdetails);
		Intent intent = getIntent();
		if (intent != null) {
			// A scheme means the screen was opened from a link, whose query holds the same
			// resturantId and ticketId parameters that the share text builds.
			if (intent.getScheme() != null) {
				String scheme = intent.getScheme();
				Uri uri = intent.getData();
				if (uri != null) {
					// A missing or non-numeric query parameter leaves the ids not yet parsed at 0.
					// If there is a scheme but no data, both ids stay 0.
					try {
						resturantId = Integer.parseInt(uri
								.getQueryParameter("resturantId"));
						ticketId = Integer.parseInt(uri
								.getQueryParameter("ticketId"));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}

				}
			} else {
				// On a plain launch the ticket id comes from the "packageId" extra and the
				// restaurant id from "restaurantId", and each defaults to 0 when the extra is
				// absent.
				ticketId = intent.getIntExtra("packageId", 0);
				resturantId = intent.getIntExtra("restaurantId", 0);
			}
		}
		// The image loader is created before findview and init, because init displays the
		// restaurant image through it.
		fb = LdkjBitmap.create(this);
		findview();

		// 交给子类继续处理
		buOnCreate(savedInstanceState);
	}

	/**
	 * Empty hook, called last in onCreate after the ids are parsed and the views are bound, so an
	 * override can already use both.
	 */
	protected void buOnCreate(Bundle savedInstanceState) {
	};

	final static String tag = "tag";
	/**
	 * Each instance of this screen has its own counters. setTime starts a countdown only while
	 * hour, minute and second are all -1, and onDestroy puts those three back to -1.
	 */
	int day = -1, hour = -1, minute = -1, second = -1;
	/**
	 * Both are null until setTime starts a countdown, and they are set back to null when the
	 * countdown reaches zero or the screen is destroyed.
	 */
	TimerTask timerTask;
	Timer timer;

	/** 根据剩余时间启动倒计时 */
	private void setTime() {
		// The end date is expected as four comma-separated integers in the order day, hour,
		// minute, second, for example "2,5,0,30"; each part must parse as an int.
		String[] time = detail.getEndDate().split(",");
		// When the counters are not all -1, a countdown is already running or has ended, and a
		// repeated call leaves it alone and starts no second timer.
		if (time.length > 0 && time.length == 4 && hour == -1 && minute == -1
				&& second == -1) {
			// Only when all four parts are zero or more does the countdown start; a single
			// negative part makes the ticket show as expired and hides both button pairs.
			if (Integer.parseInt(time[0]) >= 0
					&& Integer.parseInt(time[1]) >= 0
					&& Integer.parseInt(time[2]) >= 0
					&& Integer.parseInt(time[3]) >= 0) {
				day = Integer.parseInt(time[0]);
				hour = Integer.parseInt(time[1]);
				minute = Integer.parseInt(time[2]);
				second = Integer.parseInt(time[3]);
				discount_get.setVisibility(View.VISIBLE);
				discount_use.setVisibility(View.VISIBLE);

				discount_get1.setVisibility(View.VISIBLE);
				discount_use1.setVisibility(View.VISIBLE);
				// The first text uses the long form with unit words, and the handler replaces it
				// with the padded colon form on its first tick.
				timeView.setText(day + "天" + hour + "小时" + minute + "分" + second
						+ "秒");
				timerTask = new TimerTask() {
					@Override
					public void run() {
						Message msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
					}
				};
				timer = new Timer();
				// The delay is 0, so the first tick fires at once and the display drops one second
				// right away. It then ticks every 1000 ms. The task only posts a message, so every
				// counter change and view update happens in the handler.
				timer.schedule(timerTask, 0, 1000);
			} else {
				discount_get.setVisibility(View.INVISIBLE);
				discount_use.setVisibility(View.INVISIBLE);
				discount_get1.setVisibility(View.INVISIBLE);
				discount_use1.setVisibility(View.INVISIBLE);
				timeView.setText("已过期");
			}
		}
	};

	/**
	 * Created in a field initializer, so it is bound to the thread that builds the activity, the
	 * main thread. Each message moves day, hour, minute and second back by one second, borrowing
	 * from the next larger unit. It then redraws with two-digit padding, for example 1 day
	 * 05:00:00 becomes "1天04:59:59".
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// With hour at zero, every text in this branch writes the hour as "0" plus the value,
			// so it shows as "00".
			if (hour == 0) {
				if (minute == 0) {
					if (second == 0) {
						// Only when all four counters reach zero does the countdown end: the label
						// becomes the finished text and the timer and task are cancelled so no
						// more ticks arrive.
						if (day == 0) {
							timeView.setText("活动已经结束");

							if (timer != null) {
								timer.cancel();
								timer = null;
							}
							if (timerTask != null) {
								timerTask.cancel();
								timerTask = null;
							}
						} else {
							// Borrowing a day: 1 day 0:0:0 becomes 0 days 23:59:59.
							day--;
							hour = 23;
							minute = 59;
							second = 59;
							timeView.setText(day + "天" + hour + ":" + minute
									+ ":" + second);
						}
					} else {
						second--;
						if (second >= 10) {
							timeView.setText(day + "天0" + hour + ":0" + minute
									+ ":" + second);
						} else {
							timeView.setText(day + "天0" + hour + ":0" + minute
									+ ":0" + second);
						}
					}
				} else {
					// A zero second with minutes left borrows one minute, so 0:10:00 becomes
					// 00:09:59; the second is 59 here, so only the minute needs padding.
					if (second == 0) {
						second = 59;
						minute--;
						if (minute >= 10) {
							timeView.setText(day + "天0" + hour + ":" + minute
									+ ":" + second);
						} else {
							timeView.setText(day + "天0" + hour + ":0" + minute
									+ ":" + second);
						}

					} else {
						second--;
						if (second >= 10) {
							if (minute >= 10) {
								timeView.setText(day + "天0" + hour + ":"
										+ minute + ":" + second);
							} else {
								timeView.setText(day + "天0" + hour + ":0"
										+ minute + ":" + second);
							}

						} else {
							if (minute >= 10) {
								timeView.setText(day + "天0" + hour + ":"
										+ minute + ":0" + second);
							} else {
								timeView.setText(day + "天0" + hour + ":0"
										+ minute + ":0" + second);
							}
						}
					}
				}
			} else {
				// From here the hour is nonzero, so it is padded only when below 10, while the
				// minute and second are padded separately in each branch.
				if (minute == 0) {
					if (second == 0) {
						minute = 59;
						second = 59;
						// Borrowing an hour: 5:00:00 becomes 4:59:59 and shows as "04:59:59"; the
						// second is always 59 here, so the single-digit second branches below
						// never run from this path.
						hour--;
						if (hour >= 10) {
							if (second >= 10) {
								timeView.setText(day + "天" + hour + ":" + minute
										+ ":" + second);
							} else {
								timeView.setText(day + "天" + hour + ":" + minute
										+ ":0" + second);
							}
						} else {
							if (second >= 10) {
								timeView.setText(day + "天0" + hour + ":" + minute
										+ ":" + second);
							} else {
								timeView.setText(day + "天0" + hour + ":" + minute
										+ ":0" + second);
							}

						}

					} else {
						second--;
						if (hour >= 10) {
							if (second >= 10) {
								timeView.setText(day + "天" + hour + ":0" + minute
										+ ":" + second);
							} else {
								timeView.setText(day + "天" + hour + ":0" + minute
										+ ":0" + second);
							}

						} else {
							if (second >= 10) {
								timeView.setText(day + "天0" + hour + ":0" + minute
										+ ":" + second);
							} else {
								timeView.setText(day + "天0" + hour + ":0" + minute
										+ ":0" + second);
							}

						}
					}
				} else {
					// The minute is above zero here, so a zero second only borrows a minute:
					// 12:10:00 becomes 12:09:59.
					if (second == 0) {
						second = 59;
						minute--;
						if (hour >= 10) {
							if (minute >= 10) {
								timeView.setText(day + "天" + hour + ":" + minute
										+ ":" + second);
							} else {
								timeView.setText(day + "天" + hour + ":0" + minute
										+ ":" + second);
							}

						} else {
							if (minute >= 10) {
								timeView.setText(day + "天0" + hour + ":"
										+ minute + ":" + second);
							} else {
								timeView.setText(day + "天0" + hour + ":0"
										+ minute + ":" + second);
							}

						}
					} else {
						// The usual tick: only the second drops, and the eight branches below pick
						// the padding from whether hour, second and minute are below 10.
						second--;
						if (hour >= 10) {
							if (second >= 10) {
								if (minute >= 10) {
									timeView.setText(day + "天" + hour + ":"
											+ minute + ":" + second);
								} else {
									timeView.setText(day + "天" + hour + ":0"
											+ minute + ":" + second);
								}

							} else {
								if (minute >= 10) {
									timeView.setText(day + "天" + hour + ":"
											+ minute + ":0" + second);
								} else {
									timeView.setText(day + "天" + hour + ":0"
											+ minute + ":0" + second);
								}
							}
						} else {
							if (second >= 10) {
								if (minute >= 10) {
									timeView.setText(day + "天0" + hour + ":"
											+ minute + ":" + second);
								} else {
									timeView.setText(day + "天0" + hour + ":0"
											+ minute + ":" + second);
								}

							} else {

								if (minute >= 10) {
									timeView.setText(day + "天0" + hour + ":"
											+ minute + ":0" + second);
								} else {
									timeView.setText(day + "天0" + hour + ":0"
											+ minute + ":0" + second);
								}
							}
						}
					}
				}
			}
		}
	};

	/**
	 * 销毁回收内存
	 */
	@Override
	protected void onDestroy() {
		// The timer and task are cancelled before the state is cleared, so no new tick is
		// scheduled against a screen being torn down.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}

		// Resetting to -1 makes setTime able to start a fresh countdown for these fields.
		hour = -1;
		minute = -1;
		second = -1;
		listviewData.clear();
		listviewData = null;
		// This matches the case where init decoded the placeholder into mBitmap, so only that
		// locally owned bitmap is recycled; images shown by the loader are left to fb.
		if (detail != null && (detail.getMidImg() == null
				|| "null".equals(detail.getMidImg())
				|| getResources().getString(R.string.Stringnull).equals(
						detail.getMidImg()))) {
			reyle(img);
		}
		img = null;
		detail = null;
		adapter = null;
		// The loader's memory cache is cleared before the loader is dropped, and the share SDK is
		// stopped before the framework's onDestroy runs last.
		fb.clearMemoryCache();
		fb = null;
		System.gc();
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	/*** 使用工厂类关联图片的输入流生成bitmap */
	public static Bitmap readBitMap(Context context, int resId) {

		// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so for example a 400 x
		// 300 image needs about 240,000 bytes instead of 480,000.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// The raw resource stream is opened directly and closed in the finally block, whether
		// decoding returns or throws; a failure while closing is only printed.
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 回收默认图片 */
	private void reyle(ImageView iv) {
		// The isRecycled check keeps a bitmap from being recycled twice; after recycling, the
		// field is cleared so nothing draws it again.
		if (!mBitmap.isRecycled()) {
			mBitmap.recycle();
			mBitmap = null;
			System.gc();
		}
	}

	/** 根据后台的返回数据初始化数据 */
	private void init() {
		// The coordinates are copied into fields because the address click listener reads them
		// later.
		lat = detail.getLat();
		lng = detail.getLng();
		// Status 0 shows the ticket as already claimed in grey, status 2 hides both button pairs
		// as expired, and any other value shows the red claim label. The claim buttons' click
		// handlers test that label text to decide whether to call getTicket.
		if (detail.getTicketStatus() == 0) {
			discount_get.setText("已领取");
			discount_get.setTextColor(0xcccccccc);
			discount_get1.setText("已领取");
			discount_get1.setTextColor(0xcccccccc);
		} else if (detail.getTicketStatus() == 2) {
			discount_get.setVisibility(View.INVISIBLE);
			discount_use.setVisibility(View.INVISIBLE);

			discount_get1.setVisibility(View.INVISIBLE);
			discount_use1.setVisibility(View.INVISIBLE);
			timeView.setText("已过期");
		} else {
			discount_get.setText("领取");
			discount_get.setTextColor(0xffd93a49);
			discount_get1.setText("领取");
			discount_get1.setTextColor(0xffd93a49);
		}

		// Any other value is passed to the image loader as a URL; a null value, the text "null" or
		// the no-data text instead shows the bundled placeholder decoded into mBitmap.
		if (detail.getMidImg() != null && !"null".equals(detail.getMidImg())
				&& !"暂无数据".equals(detail.getMidImg())) {
			try {
				fb.display(img, detail.getMidImg());
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.paintD("ImageUrl error:" + Tag, this);
			}
		} else {
			mBitmap = readBitMap(DiscountDetailsBaseActivity.this,
					R.drawable.notus);
			img.setImageBitmap(mBitmap);
		}
		discount_price.setText(detail.getDiscountPrice() + "");
		discount_price1.setText(detail.getDiscountPrice() + "");
		normal_price.setText(detail.getOriginalPrice() + "元");
		normal_price1.setText(detail.getOriginalPrice() + "元");

		ticketName.setText(detail.getTicketName());
		ticketDescript.setText(detail.getDescription());

		// setTime runs after the status checks above and is skipped for an expired ticket, so it
		// does not change the hidden buttons again.
		if (detail.getTicketStatus() != 2) {
			setTime();
		}

		// The discount_count format string gets the claimed count as a string argument, so its
		// placeholder must accept a string.
		format = getResources().getString(R.string.discount_count);
		String new_text = String.format(format, "" + detail.getTakeAwayCount());
		obtainNum.setText(new_text);
		String format1 = getResources().getString(
				R.string.discount_details_dish);
		// Adds one red text line per package dish to linearlayout, built from the
		// discount_details_dish format with the dish name and price as arguments. A null list adds
		// nothing.
		if (detail.getPackageList() != null) {
			for (int i = 0; i < detail.getPackageList().size(); i++) {
				TextView tv = new TextView(this);
				tv.setTextSize(15);
				tv.setTextColor(0xffff0000);
				tv.setPadding(0, 5, 0, 5);
				tv.setVisibility(View.VISIBLE);
				String text = String
						.format(format1, detail.getPackageList().get(i)
								.getDishName(), detail.getPackageList().get(i)
								.getPrice());
				tv.setText(text);
				linearlayout.addView(tv);

			}
		}

		rating.setRating(detail.getScore());
		score.setText(detail.getScore() + "");
		person.setText("已评价：" + detail.getCommentNum() + "人");
		restaurantName.setText(detail.getRestaurantName());
		address.setText(detail.getRestaurantAddr());
		distance.setText(detail.getRange());
		tel.setText(detail.getTel());
		useTime.setText("有效时间：" + detail.getUseDate());
		useRange.setText(detail.getCouponsNote());
		useIntroduce.setText(detail.getInstructions());
		// The listeners are attached here, not in findview, because they read detail and the
		// coordinates, which only exist once the detail has loaded.
		restaurantName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A restaurant id of 0 is treated as unknown, and the click then does nothing.
				if (detail.getRestaurantId() != 0) {
					Intent intent = new Intent(DiscountDetailsBaseActivity.this,
							OperationResrantActivity.class);
					// The restaurant screen receives the id as a string under "restrantId".
					intent.putExtra("restrantId",
							detail.getRestaurantId() + "");
					startActivity(intent);
				}

			}
		});

		address_RelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The map opens unless the latitude is the no-data text and the longitude equals
				// the Stringnull resource, in which case a message is shown instead.
				if (lat.equals("暂无数据")
						&& lng.equals(getResources().getString(
								R.string.Stringnull))) {
					sendCommend("该饭店没有上传地址", 6);
				} else {Intent intent = new Intent(
							DiscountDetailsBaseActivity.this,
							RestaurantMapActivity.class);
					intent.putExtra("LocationOverlay.xkey", lat);
					intent.putExtra("LocationOverlay.ykey", lng);
					intent.putExtra("restaurantName", detail.getRestaurantName());
					startActivity(intent);
				}
			}
		});

		menu_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the dish detail screen at the first package dish, passing the whole
				// package list as a Serializable; a first dish id of 0 means no dish, and the
				// click does nothing.
				if (detail.getPackageList().get(0).getDishId() != 0) {
					Intent intent = new Intent(
							DiscountDetailsBaseActivity.this,
							OperationDishDetialActivity.class);
					intent.putExtra("dishlist",
							(Serializable) detail.getPackageList());
					intent.putExtra("flag", false);
					intent.putExtra("dishId", detail.getPackageList().get(0)
							.getDishId());
					intent.putExtra("RestaurantId", detail.getRestaurantId()
							+ "");
					startActivity(intent);
				}

			}
		});

	}

	/** 查找控件 */
	private void findview() {

		invisible1 = (LinearLayout) findViewById(R.id.invisible1);
		// 第二部分
		invisible2 = (LinearLayout) findViewById(R.id.invisible2);

		// 第三部分 评论

		invisible3 = (RelativeLayout) findViewById(R.id.invisible3);

		// The reviews section opens the evaluation list using the id from the launch intent, not
		// the id from the loaded detail.
		invisible3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(DiscountDetailsBaseActivity.this,
						BusinessEvalActivity.class);
				intent.putExtra("RestaurantId", resturantId);
				startActivity(intent);
			}
		});

		timeView = (TextView) findViewById(R.id.tv_time);
		discount_price = (TextView) findViewById(R.id.tv_discount_price);
		discount_price1 = (TextView) findViewById(R.id.tv_discount_price1);
		normal_price = (TextView) findViewById(R.id.tv);
		// OR-ing in the strike-through flag keeps the paint's existing flags and crosses out the
		// original price, in both copies.
		normal_price.getPaint().setFlags(normal_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		normal_price1 = (TextView) findViewById(R.id.tv1);
		normal_price1.getPaint().setFlags(normal_price1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		discount_get = (Button) findViewById(R.id.btn_discount_get);
		discount_get1 = (Button) findViewById(R.id.btn_discount_get1);

		discount_get.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button's own label serves as its state: only the text that init sets for an
				// unclaimed ticket calls getTicket, and any other label shows the already-claimed
				// message.
				if (discount_get.getText().equals("领取")) {
					getTicket();
				} else {
					sendCommend("您已领取，请使用后再领取", 6);
				}
			}
		});

		discount_get1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (discount_get1.getText().equals("领取")) {
					getTicket();
				} else {
					sendCommend("您已领取，请使用后再领取", 6);
				}
			}
		});

		discount_use = (Button) findViewById(R.id.btn_discount_use);
		discount_use1 = (Button) findViewById(R.id.btn_discount_use1);
		discount_use.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				useTicket();
				// phone is inherited from BaseActivity, and this screen is registered with it
				// after useTicket is called.
				phone.addActivity(DiscountDetailsBaseActivity.this);
			}
		});

		discount_use1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				useTicket();
				phone.addActivity(DiscountDetailsBaseActivity.this);
			}
		});
		ticketName = (TextView) findViewById(R.id.ticketName);
		ticketDescript = (TextView) findViewById(R.id.textView2);
		ticketEndDate = (TextView) findViewById(R.id.textView3);
		obtainNum = (TextView) findViewById(R.id.textView4);
		linearlayout = (LinearLayout) findViewById(R.id.layout_package_detail);
		menu_detail = (Button) findViewById(R.id.discount_details_content);

		rating = (RatingBar) findViewById(R.id.rb_restrant_evn);
		score = (TextView) findViewById(R.id.tv_rb_num);
		person = (TextView) findViewById(R.id.tv_restrant_peo);
		restaurantName = (TextView) findViewById(R.id.tv_discountdetails_restrant);
		address = (TextView) findViewById(R.id.tv_restrant_locatname);
		address_RelativeLayout = (RelativeLayout) findViewById(R.id.address_layout);
		distance = (TextView) findViewById(R.id.tv_restrant_locat);

		tel = (TextView) findViewById(R.id.tv_discountdetails_phone);
		tel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog gets the displayed phone number with surrounding whitespace removed.
				showDialog(tel.getText().toString().trim());
			}
		});

		useTime = (TextView) findViewById(R.id.tv_discountdetails_time);
		useRange = (TextView) findViewById(R.id.tv_discountdetails_how_use);
		useIntroduce = (TextView) findViewById(R.id.tv_discountdetails_introduce);
		img = (ImageView) findViewById(R.id.tempImg);
		pullscrollView = (DiscountScrollView) findViewById(R.id.scrv_discountdetails);
		mBuyLayout = (RelativeLayout) findViewById(R.id.buy);
		mTopBuyLayout = (RelativeLayout) findViewById(R.id.top_buy_layout);
		// This activity is the scroll listener, so every scroll change of the details view calls
		// onScroll.
		pullscrollView.setOnScrollListener(this);
		// 布局变化时同步悬浮购买栏的位置
		findViewById(R.id.parent_layout).getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {

							@Override
							public void onGlobalLayout() {
								// Each layout pass places the floating bar again from its layout
								// params, so its position is reapplied from the current scroll
								// offset after every pass.
								onScroll(pullscrollView.getScrollY());
							}
						});

		listview = (ListView) findViewById(R.id.discount_detail_listview);
		// The adapter starts empty here; listviewData is the list that subclasses fill for it.
		adapter = new DiscountDetailListViewAdapter(this);
		listview.setAdapter(adapter);
		Utility.setListViewHeightBasedOnChildren(listview);
		share = (Button) findViewById(R.id.btn_restrantdetail_shoucang);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// isFastDoubleClick filters repeated taps so one burst of clicks opens the share
				// menu only once.
				if (!OnClickUtil.isFastDoubleClick()) {
					showShare();
				}
			}
		});

		visible_layout = (LinearLayout) findViewById(R.id.discount_detail_visible_layout);
	}

	/**
	 * <code>onScroll(int)</code> 设置标题跟随
	 * 
	 */
	@Override
	public void onScroll(int scrollY) {
		// The floating bar follows the inline bar until scrolling passes it and then stays at the
		// scroll offset. For example, with the inline bar at 600, scrollY 200 gives 600 and
		// scrollY 800 gives 800.
		int mBuyLayout2ParentTop = Math.max(scrollY, mBuyLayout.getTop());
		mTopBuyLayout.layout(0, mBuyLayout2ParentTop,
				mTopBuyLayout.getWidth(), mBuyLayout2ParentTop
						+ mTopBuyLayout.getHeight());
	}

	/**
	 * 返回
	 * 
	 * @param v
	 */
	public void onback(View v) {
		finish();
	}

	/** 分享 */
	private void showShare() {
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.launcher,
				getString(R.string.app_name));
		// The link in the text carries resturantId and ticketId, the same query parameters
		// onCreate reads when the screen is opened from a link.
		oks.setText("我刚刚在 @饭票助手 推荐了 " + restaurantName.getText() + "饭店的"
				+ ticketName.getText()
				+ "饭票http://api.app.example:80/discount.jsp?resturantId="
				+ resturantId + "&ticketId=" + ticketId);
		// The callback adjusts the content per platform just before each share, overriding this
		// default text.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		useAnimation = false;
		// 启动分享菜单
		oks.show(this);
	}

	/**
	 * Builds the share parameters from the current restaurant and ticket names and ids. Each
	 * platform gets its own set of fields, and a platform matched by none of the checks keeps the
	 * content set in showShare.
	 */
	public class ShareContentCustomizeDemo implements
			ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			String text_nourl = "我刚刚在 @饭票助手推荐了 "
					+ restaurantName.getText() + "饭店的" + ticketName.getText()
					+ "饭票";
			String text = "我刚刚在 @饭票助手推荐了 "
					+ restaurantName.getText()
					+ "饭店的"
					+ ticketName.getText()
					+ "饭票http://api.app.example:80/discount.jsp?resturantId="
					+ resturantId + "&ticketId=" + ticketId;
			String url = "http://api.app.example:80/discount.jsp?resturantId="
					+ resturantId + "&ticketId=" + ticketId;
			String imgUrl;
			// Missing details, a null or blank value, "null" or the Stringnull resource fall back
			// to the fixed logo.
			if (detail == null || detail.getMidImg() == null
					|| detail.getMidImg().equals(
					getResources().getString(R.string.Stringnull))
					|| "null".equals(detail.getMidImg())
					|| detail.getMidImg().toString().trim().length() == 0) {
				imgUrl = "http://www.app.example/image/logo48.png";
			} else {
				imgUrl = detail.getMidImg();
			}
			// The title comes from the loaded detail when there is one, and otherwise from the
			// ticket name already on screen.
			String title = detail != null ? detail.getTicketName() : ticketName
					.getText().toString();
			String titleUrl = "http://api.app.example:80/discount.jsp?resturantId="
					+ resturantId + "&ticketId=" + ticketId;
			String site = getString(R.string.app_name);
			String siteUrl = "http://www.app.example/repastmanange/home/home.html";
			String comment = "这个真的很不错！值得推荐哦~";
			if (SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(text);
				System.out.println(text);
			}
			if (QZone.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl); // 标题的超链接
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setSite(site);
				paramsToShare.setSiteUrl(siteUrl);
			}
			if (Wechat.NAME.equals(platform.getName())) {
				// Both WeChat targets share as a web page: the link goes in the url field, so the
				// text is the version without the link.
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare.setTitle(title);
				paramsToShare.setText(text_nourl);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(url);
			}
			if (WechatMoments.NAME.equals(platform.getName())) {
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare.setTitle(title);
				paramsToShare.setText(text_nourl);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(url);
			}
			if (QQ.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl); // 标题的超链接
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
			}
			if (Renren.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl); // 标题的超链接
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
				// Only Renren also gets the fixed comment, while short messages get just the title
				// and the text with the link.
				paramsToShare.setComment(comment);
			}
			if (ShortMessage.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setText(text);
			}
		}
	}

	/** 以下是需要子类去实现的 */

	/** 获取商品详情 */
	public void getDiscountDetail() {

	}

	/** 获取商品列表 */
	protected void getTicketsList() {

	}

	/** 领取商品 */
	protected void getTicket() {

	}

	/** 使用商品 */
	protected void useTicket() {

	}

	/** Request请求回掉 */
	@Override
	public void update(Object bean, int requestState) {
		// The base class sees every result first; the switch below handles only the three request
		// states this screen cares about.
		super.update(bean, requestState);
		FrameLayout empty = (FrameLayout) findViewById(R.id.empty);
		switch (requestState) {
		case 12321:
			// 获取商品成功
			DiscountDetailResponse response = (DiscountDetailResponse) bean;
			// The detail must be set before init runs, because init reads every field from it.
			detail = (TicketDetail) ObjectUtils.isEmpty(response.getTicketDetail(),
					TicketDetail.class);
			init();
			empty.setVisibility(View.GONE);
			invisible1.setVisibility(View.VISIBLE);
			// The package section is shown only when the package list is non-empty, so a null or
			// empty list hides it.
			if (detail.getPackageList() != null) {
				if (detail.getPackageList().size() == 0) {
					invisible2.setVisibility(View.GONE);
				} else {
					invisible2.setVisibility(View.VISIBLE);
				}
			} else {
				invisible2.setVisibility(View.GONE);
			}
			invisible3.setVisibility(View.VISIBLE);
			// Scrolling back to the top after new content keeps the floating bar aligned with the
			// inline bar; getTicketsList is then called for the related ticket list.
			pullscrollView.scrollTo(0, 0);
			getTicketsList();
			break;
		case 33322:
			// 领取优惠券成功
			discount_get.setText("已领取");
			discount_get.setTextColor(0xcccccccc);
			// After a successful claim, both copies show the claimed label and stop taking clicks,
			// matching what init shows for status 0.
			discount_get.setClickable(false);
			discount_get1.setText("已领取");
			discount_get1.setTextColor(0xcccccccc);
			discount_get1.setClickable(false);
			break;
		case 2126:
			// 使用优惠券成功
			Intent intent = new Intent(DiscountDetailsBaseActivity.this,
					OperaDishEditActivity.class);
			// Opens the dish editor in DISCOUNT mode with the ticket's image, name, price, coupon
			// id and restaurant id, all read from detail, so it depends on the detail having
			// loaded.
			intent.putExtra("DishEditBaseActivity.mode.key",
					DishEditBaseActivity.DishEditMode.DISCOUNT.name());
			intent.putExtra("imgPath", detail.getSmallImg());// 图片地址
			intent.putExtra("packagename", detail.getTicketName());// 套餐名
			intent.putExtra("packageprice", detail.getDiscountPrice());// 套餐价格
			intent.putExtra("packageId", detail.getCouponsId());// 团购id
			intent.putExtra("restaurantId", detail.getRestaurantId());
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
