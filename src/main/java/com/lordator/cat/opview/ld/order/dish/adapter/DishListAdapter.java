/*
 * Backs a pinned-header dish list. Each row shows a dish, its category heading, its price and
 * unit, an image, and plus/minus buttons that change the ordered quantity. Quantities and taste,
 * practice, diet and package selections live in five string arrays indexed like the data list.
 * They are restored from shared preferences at construction and exported as comma-joined strings.
 * Plus and minus clicks update both the count array and the MenuCurrent order, then refresh the
 * total and item-count views, the activity's per-category counters and its price texts. Scroll
 * callbacks move the floating category header and pause the image loader while flinging.
 */
package com.lordator.cat.opview.ld.order.dish.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.ChooseDishBaseActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.view.PinnedHeaderListView;
import com.lordator.cat.opview.ld.order.form.CookingPackage;
import com.lordator.cat.opview.ld.order.form.CookingPracticeList;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.tools.dishtools.MenuUnitUtils;
import com.lordator.cat.tools.ldtools.NetManager;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 菜单的详情适配器
 */
public class DishListAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		PinnedHeaderListView.PinnedHeaderAdapter {

	private static final String TAG = DishListAdapter.class.getSimpleName();
	private Context mContext;// 上下文
	private List<MenuSimple> mData;// 数据源
	/**
	 * The constructor casts the context to this activity type, so the adapter can only be built
	 * from a ChooseDishBaseActivity.
	 */
	private ChooseDishBaseActivity act = null;
	private PinnedHeaderListView lv_dish_infolist;

	private LayoutInflater listContainer;

	/** 图片的宽高 */
	public static final int DISH_BG_LENG = 110;
	/** 菜品详情加减号 */
	public static final int DISH_JIA_LENG = 58;

	/**
	 * Holds one ordered quantity per dish position as a decimal string such as "0" or "2.0".
	 * getView, both getTotal paths and the click handlers parse entries with Double or Float, so
	 * every entry must stay numeric.
	 */
	private String[] count = null;// 记录所有的count数据

	/**
	 * Each entry holds one position's selections as "id:name" pairs joined by ";", for example
	 * "3:A;5:B". getView parses these back into CookingPracticeList objects, and rebinding a row
	 * serializes them again.
	 */
	private String[] taste_s = null;// 记录所有的口感数据
	private String[] prace_s = null;// 记录所有的做法数据
	private String[] diet_s = null; // 记录所有的忌口数据
	private String[] packages_s = null; // 记录所有的打包数据

	/** 数组转换字符串使用 */
	private static final String SPLIT = ",";
	/** 存储选中个数 */
	private Map<Integer, Boolean> isClick = new HashMap<Integer, Boolean>();

	/**
	 * Positions currently marked as ordered. Rows are added on the first plus and removed when
	 * minus reaches zero, and the set is exposed through getViews.
	 */
	private Set<Integer> views = new HashSet<Integer>();

	private TextView tv_dish_total, tv_dish_count;
	private String format;
	private LdkjBitmap fb;
	private SharedPreferences shared = null;
	private MenuCurrent mMenuCurrent;
	private NetPhone phone;
	// 图片大小
	private Bitmap mBitmap = null;

	/**
	 * When true, getView does not push saved counts into mMenuCurrent. It only mirrors totals that
	 * MenuCurrent already holds.
	 */
	private boolean ishasDish = false;// 是否是推荐菜品

	/**
	 * Screen width in pixels. Button and image sizes scale it against a 640-unit design width.
	 */
	private int width = 0;
	private String formats;

	/**
	 * 正在显示的图片.
	 */
	private boolean image_Isshowing = true;

	private NetManager netManager;

	/**
	 * 
	 * @param context
	 * @param tv_dish_total 总价
	 * @param tv_dish_count 已点项
	 * @param pData 数据
	 * @param mMenuCurrent 数据操作类
	 * @param hasDish 是否是推荐
	 */
	public DishListAdapter(Context context, TextView tv_dish_total,
			TextView tv_dish_count, List<MenuSimple> pData,
			MenuCurrent mMenuCurrent, PinnedHeaderListView lv_dish_infolist,
			boolean hasDish) {

		this.mContext = context;
		// The default display width is read once, so rows keep the size computed at construction.
		WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);  
		width = wm.getDefaultDisplay().getWidth();
		netManager = new NetManager(context);
		act = (ChooseDishBaseActivity) context;
		this.lv_dish_infolist = lv_dish_infolist;
		this.mMenuCurrent = mMenuCurrent;
		// The application object must be a NetPhone. It supplies the order type and user id for
		// the preference keys and the wifi-only image setting.
		phone = (NetPhone) ((Activity) context).getApplication();
		mData = pData;
		ishasDish = hasDish;
		listContainer = LayoutInflater.from(context);

		shared = new SharedConfig(mContext).GetConfig();

		// These arrays are sized to the list given here. setData replaces mData without resizing
		// them, so positions stay valid only while the list length matches.
		if (mData != null) {
			count = new String[mData.size()];
			taste_s = new String[mData.size()];
			prace_s = new String[mData.size()];
			diet_s = new String[mData.size()];
			packages_s = new String[mData.size()];
		}

		this.tv_dish_total = tv_dish_total;
		this.tv_dish_count = tv_dish_count;
		// 异步操作
		fb = LdkjBitmap.create(context);
		format = mContext.getResources().getString(
				R.string.dish_menu_detial_total);
		formats = mContext.getResources().getString(
				R.string.dish_menu_detials);

		// If restoring throws, for example because a saved selection list is longer than the dish
		// list, only the counts are reset to "0". The other arrays keep whatever was already
		// written.
		if (count != null) {
			try {
				// 初始化数据
				initshuz();

			} catch (Exception e) {
				for (int i = 0; i < count.length; i++) {
					count[i] = "0";
				}
			}
		}

		if (netManager.isOpen3G() ) {
			image_Isshowing = false;
		}
	}

	/**
	 * 初始化数据
	 */
	private void initshuz() {
		// The key concatenates order type, restaurant id and user id, so each combination keeps
		// its own saved selection.
		String all_key = new StringBuilder().append(phone.getOrderType())
				.append(ChooseDishBaseActivity.RestaurantId).append(phone.getUsers().getUserId())
				.toString();

		String dishcounts = "dishcount" + all_key;
		String dishtaste = "dishtaste" + all_key;
		String dishdiet = "dishdiet" + all_key;
		String dishprace = "dishprace" + all_key;
		String dishpackage = "dishpackage" + all_key;

		// Splitting an empty string on "," yields one empty element, so an empty c[0] means
		// nothing was saved for this key.
		String arr_Counts = shared.getString(dishcounts, "");
		String[] c = arr_Counts.split(",");

		/** 判断本地没有数据终点 */
		// 订单购买数量处理
		if (c[0].equals("")) {
			for (int i = 0; i < count.length; i++) {
				count[i] = "0";
			}
		} else {
			// A saved list of the same length replaces the array outright. A longer one cannot be
			// matched to the current dishes, so every count resets to "0". A shorter one is copied
			// into the leading positions, and the remaining positions reset to "0".
			if (c.length == count.length) {
				count = c;
			} else if (c.length > count.length) {
				for (int i = 0; i < count.length; i++) {
					count[i] = "0";
				}
			} else {
				int i = 0;
				for (String cs : c) {
					count[i] = cs;
					i++;
				}
				for (; i < count.length; i++) {
					count[i] = "0";
				}
			}
		}

		// 口感处理
		String[] t = shared.getString(dishtaste, "").split(",");

		if (t.equals("")) {
			for (int i = 0; i < taste_s.length; i++) {
				taste_s[i] = "";
			}
		} else {
			if (t.length == taste_s.length) {
				taste_s = t;
			} else {
				int i = 0;
				for (String cs : t) {
					taste_s[i] = cs;
					i++;
				}
			}
		}

		// 做法处理
		if (!"".equals(shared.getString(dishprace, ""))) {
			String[] p = shared.getString(dishprace, "").split(",");
			if (p.equals("")) {
				for (int i = 0; i < prace_s.length; i++) {
					prace_s[i] = "";
				}
			} else {
				if (p.length == prace_s.length) {
					prace_s = p;
				} else {
					int i = 0;
					for (String cs : p) {
						prace_s[i] = cs;
						i++;
					}
				}
			}
		}

		// 忌口处理
		if (!"".equals(shared.getString(dishdiet, ""))) {
			String[] d = shared.getString(dishdiet, "").split(",");
			if (d.equals("")) {
				for (int i = 0; i < diet_s.length; i++) {
					diet_s[i] = "";
				}
			} else {
				if (d.length == diet_s.length) {
					diet_s = d;
				} else {
					int i = 0;
					for (String cs : d) {
						diet_s[i] = cs;
						i++;
					}
				}
			}
		}

		// 打包处理
		if (!"".equals(shared.getString(dishpackage, ""))) {
			String[] a = shared.getString(dishpackage, "").split(",");
			if (a.equals("")) {
				for (int i = 0; i < packages_s.length; i++) {
					packages_s[i] = "";
				}
			} else {
				if (a.length == packages_s.length) {
					packages_s = a;
				} else {
					int i = 0;
					for (String cs : a) {
						packages_s[i] = cs;
						i++;
					}
				}
			}
		}

	}

	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	public Object getItem(int position) {
		// Returns null for positions past the end. needTitle and isMove rely on this to detect the
		// list boundary.
		return (mData != null && position < getCount()) ? mData.get(position)
				: null;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * 设置数据,终点移动
	 * @param className
	 */
	public void setPositions(String className) {

		// The number of visible rows is measured only on the first call, from the rows then on
		// screen, and reused afterwards.
		if (visibleViews == 0) {
			visibleViews = lv_dish_infolist.getLastVisiblePosition()
					- lv_dish_infolist.getFirstVisiblePosition() + 1;
		}

		if (footView == null) {
			footView = ((Activity) mContext).getLayoutInflater().inflate(
					R.layout.dishlist_footview, null);
		}

		// Only the first row of each category (needTitle) can match, so the list jumps to the
		// start of the named category.
		for (int i = 0; i < mData.size(); i++) {

			if (needTitle(i)) {

				if (className != null
						&& className.equals(mData.get(i)
								.getClassificationName())) {

					// If fewer rows remain after the category start than fit on screen,
					// setSelection alone cannot bring the start to the top, so a footer pads the
					// list. With 20 rows, 8 visible and a category at 15, 5 < 8 adds the footer.
					// Removing first keeps only one copy attached.
					if (mData.size() - i >= visibleViews) {
						// 可以显示的数据行数
						lv_dish_infolist.setSelection(i);
					} else {

						lv_dish_infolist.removeFooterView(footView);
						lv_dish_infolist.addFooterView(footView);
						lv_dish_infolist.setSelection(i);
					}
				}
			}
		}
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;

		// A new row is inflated and its child views are looked up once, then cached in a
		// ViewHolder stored as the view tag for recycling.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = listContainer.inflate(R.layout.dish_new_order, null);

			holder.tv_dish_name = (TextView) convertView
					.findViewById(R.id.tv_dish_name);
			holder.tv_dish_price = (TextView) convertView
					.findViewById(R.id.tv_dish_price);
			holder.lil_names = (LinearLayout) convertView
					.findViewById(R.id.lil_names);
			holder.include = (LinearLayout) convertView
					.findViewById(R.id.include);
			new RelativeLayout.LayoutParams(
					width, RelativeLayout.LayoutParams.MATCH_PARENT);

			// 获取标题对象
			holder.title = (TextView) convertView
					.findViewById(R.id.dish_title);
			holder.lil_titles = (LinearLayout) convertView
					.findViewById(R.id.titles);
			
			holder.iv_ed = (ImageView) convertView.findViewById(R.id.iv_ed);
			holder.tv_dish_jian = (ImageView) convertView
					.findViewById(R.id.tv_dish_jian);
			holder.tv_dish_jia = (ImageView) convertView
					.findViewById(R.id.tv_dish_jia);
			holder.tv_dish_count = (TextView) convertView
					.findViewById(R.id.tv_dish_count);

			// 按钮的长宽
			float wj = (float) (DISH_JIA_LENG / 640.00000);
			final int leng_jia = (int) (width * wj);
			LinearLayout.LayoutParams liner_params = new LinearLayout.LayoutParams(leng_jia, leng_jia);
			holder.tv_dish_jia.setLayoutParams(liner_params);
			holder.tv_dish_jian.setLayoutParams(liner_params);
			// 按钮的长宽
			liner_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, leng_jia);
			holder.tv_dish_count.setLayoutParams(liner_params);

			// 获取图片对象
			holder.iv_restrantdetail_bg = (RoundImageView) convertView
					.findViewById(R.id.iv_restrantdetail_bgs);

			// The dish image is a square 110/640 of the width: 0.171875 × 1080 = 185.6, truncated
			// to 185 pixels.
			float w = (float) (DISH_BG_LENG / 640.00000);
			final int leng = (int) (width * w);
			// 控件大小
			android.widget.FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
			leng, leng); 
			
			holder.iv_restrantdetail_bg.setLayoutParams(imgParams);
			// 副点单功能
			holder.lil_dish_v = (LinearLayout) convertView
					.findViewById(R.id.lil_dish_v);
			// 描述
			holder.tv_myorder_content = (TextView) convertView
					.findViewById(R.id.tv_myorder_content);
			// 第二功能
			holder.dish_view = convertView.findViewById(R.id.dish_view);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row first gets the placeholder drawable, so the previous dish's picture
			// is not shown while the new one loads.
			Picasso.with(mContext).load(R.drawable.notus).into(
					holder.iv_restrantdetail_bg);
		}

		holder.dish_view.setVisibility(View.GONE);

		final MenuSimple menuSimpleold = (MenuSimple) getItem(position);
		final MenuSimple menuSimple = (MenuSimple) ObjectUtils.isEmpty(
				menuSimpleold, MenuSimple.class);

		if (menuSimple != null) {
			holder.tv_dish_count.setTag(menuSimple.getId());

			// 获取当前菜品的口味，做法，忌口和打包数据
			SubmitOrderschild subChild = this.mMenuCurrent.getMenuInfo(menuSimple.getId());
			if (subChild == null) {
				subChild = new SubmitOrderschild(menuSimple.getId());
			}

			// The category heading is shown only on the first row of each category.
			if (needTitle(position)) {
				holder.title.setText(menuSimple.getClassificationName());
				holder.lil_titles.setVisibility(View.VISIBLE);
			} else {
				holder.lil_titles.setVisibility(View.GONE);
			}

			holder.iv_restrantdetail_bg.setTag(position);
			
			// 设置图片
			if (phone != null) {

				// With the wifi-only setting on, an image is loaded only while wifi is open.
				// Otherwise it is always loaded. Picasso exceptions are ignored and leave the
				// placeholder.
				if (phone.isWife()) {

					if (netManager.isOpenWifi()) {

						ImageView iv = holder.iv_restrantdetail_bg;
						try {
							Picasso.with(mContext)
									.load(menuSimple.getSmallImgPath())
									.into(iv);
						} catch (Exception e) {

						}
					}

				} else {
					ImageView iv = holder.iv_restrantdetail_bg;
					try {
						Picasso.with(mContext)
								.load(menuSimple.getSmallImgPath()).into(iv);
					} catch (Exception e) {

					}

				}
			}

			holder.iv_restrantdetail_bg.setVisibility(View.VISIBLE);
			holder.lil_dish_v.setVisibility(View.INVISIBLE);

			if (count != null) {
				if (mData != null) {

					// A positive saved count on a normal list is pushed into mMenuCurrent, and the
					// saved selection strings are rebuilt into taste, practice and diet lists. The
					// price shown to the activity comes from the count array through getTotal(),
					// not from MenuCurrent.
					if (Double.valueOf(count[position]) > 0
							&& !ishasDish) {
						if (mMenuCurrent != null) {
							mMenuCurrent.addMenu(menuSimple.getId(),
									Float.valueOf(count[position]));

							mMenuCurrent.getPrice();

							List<CookingPracticeList> taste_list = new ArrayList<CookingPracticeList>();
							List<CookingPracticeList> practice_list = new ArrayList<CookingPracticeList>();
							List<CookingPracticeList> diet_list = new ArrayList<CookingPracticeList>();
							List<CookingPackage> package_list = new ArrayList<CookingPackage>();

							// 口味字符串转换为cookList
							if (!"".equals(taste_s[position])) {
								try {
									// Each pair is split on ":" into numeric id and name, and
									// pairs with an empty id are skipped. A pair without ":" or
									// with a non-numeric id throws, the exception is printed, and
									// setTaste is never reached for this row.
									String[] tas = taste_s[position]
											.split(";");

									if (tas != null) {
										CookingPracticeList menut = null;
										for (String cook : tas) {
											menut = new CookingPracticeList();
											if (!"".equals(cook.split(":")[0])) {
												menut.setId(Integer
														.valueOf(cook.split(":")[0]));
												menut.setName(cook.split(":")[1]);
												taste_list.add(menut);
											}
										}
										subChild.setTaste(taste_list);
									}
								} catch (Exception e) {

									e.printStackTrace();
								}
							}

							// 做法字符串转换为cookList
							if (!"".equals(prace_s[position])) {
								try {

									String[] pra = prace_s[position]
											.split(";");
									if (pra != null) {

										CookingPracticeList menut = null;
										for (String cook : pra) {
											// 做法
											if (!"".equals(cook.split(":")[0])) {
												menut = new CookingPracticeList();
												menut.setId(Integer
														.valueOf(cook.split(":")[0]));
												menut.setName(cook.split(":")[1]);
												practice_list.add(menut);
											}
										}

										subChild.setPractice(practice_list);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							// 忌口字符串转换为cookList
							if (!"".equals(diet_s[position])) {

								try {
									String[] die = diet_s[position]
											.split(";");

									if (die != null) {
										CookingPracticeList menut = null;
										for (String cook : die) {
											// 忌口
											if (!"".equals(cook.split(":")[0])) {
												menut = new CookingPracticeList();
												menut.setId(Integer
														.valueOf(cook.split(":")[0]));
												menut.setName(cook.split(":")[1]);
												diet_list.add(menut);
											}
										}

										subChild.setDietList(diet_list);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}

							}

							// The float total is rounded through its decimal string to one place,
							// half up. 12.35f becomes "12.35" and then 12.4.
							float f = getTotal();
							// 四舍五入
							BigDecimal b = new BigDecimal(String.valueOf(f));
							float f1 = b.setScale(1,
									BigDecimal.ROUND_HALF_UP).floatValue();
							holder.tv_dish_jian.setVisibility(View.VISIBLE);
							holder.tv_dish_count.setVisibility(View.VISIBLE);

							act.setOutTxt(f1);
							act.setAppOintTxt(f1);
						}

					} else if (mMenuCurrent != null) {

						if (mMenuCurrent.getTotal(menuSimple.getId()) > 0) {

							float f = mMenuCurrent.getPrice();
							// 四舍五入
							BigDecimal b = new BigDecimal(String.valueOf(f));
							float f1 = b.setScale(1,
									BigDecimal.ROUND_HALF_UP).floatValue();
							count[position] = String.valueOf((double) mMenuCurrent
									.getTotal(menuSimple.getId()));

							holder.tv_dish_jian.setVisibility(View.VISIBLE);
							holder.tv_dish_count.setVisibility(View.VISIBLE);
							act.setOutTxt(f1);
							act.setAppOintTxt(f1);
						}
					} else {
						holder.tv_dish_jian.setVisibility(View.INVISIBLE);
						holder.tv_dish_count.setVisibility(View.INVISIBLE);
					}

					// 安卓原生的Float类型太长，需做保留一位小数点处理
					try {
						float cou = Float.valueOf(count[position]);

						BigDecimal b = new BigDecimal(String.valueOf(cou));
						float f1 = (float) b.setScale(1,
								BigDecimal.ROUND_HALF_UP).floatValue();
						float f = (10 * f1 % 10);
						if (f > 0) {

							holder.tv_dish_count.setText(String.valueOf(f1));
						} else {
							holder.tv_dish_count.setText(String
									.valueOf((int) f1));
						}
					} catch (Exception e) {

						holder.tv_dish_count.setText(count[position]);

					}

				}
			}

			// 设置口味、做法、忌口和打包的描述
			if (subChild != null) {
				List<CookingPracticeList> taste = subChild.getTaste();
				String memo = "";
				if (!(subChild.getMemo().equals(""))
						&& !subChild.getMemo().equals("暂无数据")) {
					memo = "备注:" + subChild.getMemo() + "  ";
				}
				String tastes = memo;
				String ta = "";
				int length;
				int i;
				if (taste != null) {
					length = taste.size();
					i = 0;
					for (CookingPracticeList cook : taste) {
						tastes += cook.getName();
						ta += cook.getId() + ":" + cook.getName();
						if (i != (length - 1)) {
							ta += ";";
						}
						i++;
					}
				}
				// Writing the serialized form back keeps the arrays in step with MenuCurrent, so
				// shuzToString_taste and the others export what the row shows. Package entries
				// keep only id and name, not the package total.
				taste_s[position] = ta;
				List<CookingPracticeList> practice = subChild.getPractice();
				ta = "";
				if (practice != null) {
					length = practice.size();
					i = 0;
					for (CookingPracticeList cook : practice) {
						tastes += cook.getName();
						ta += cook.getId() + ":" + cook.getName();
						if (i != (length - 1)) {
							ta += ";";
						}
						i++;
					}
				}
				prace_s[position] = ta;
				List<CookingPracticeList> dietList = subChild.getDietList();
				ta = "";
				if (dietList != null) {
					length = dietList.size();
					i = 0;
					for (CookingPracticeList cook : dietList) {
						tastes += cook.getName();
						ta += cook.getId() + ":" + cook.getName();
						if (i != (length - 1)) {
							ta += ";";
						}
						i++;
					}
				}
				diet_s[position] = ta;

				List<CookingPackage> dietPackage = subChild.getPackageList();
				ta = "";
				if (dietPackage != null) {
					length = dietPackage.size();
					i = 0;
					for (CookingPackage cook : dietPackage) {
						tastes += (cook.getName() + "x" + cook.getTotal());
						ta += cook.getId() + ":" + cook.getName();
						if (i != (length - 1)) {
							ta += ";";
						}
						i++;
					}
				}
				packages_s[position] = ta;

				holder.tv_myorder_content.setText(tastes);
			}

			// The description is always hidden. Its tag records true only when the text is
			// non-blank.
			holder.tv_myorder_content.setVisibility(View.GONE);
			if (holder.tv_myorder_content.getText().toString().trim()
					.equals("")) {
				holder.tv_myorder_content.setTag(false);

			} else {
				holder.tv_myorder_content.setTag(true);
			}

			// 数量为0时隐藏减号和数量
			if (Double.valueOf(holder.tv_dish_count.getText().toString()) <= 0) {
				holder.tv_dish_jian.setVisibility(View.INVISIBLE);
				holder.tv_dish_count.setVisibility(View.INVISIBLE);
			}

			String name = menuSimple.getName();
			holder.tv_dish_name.setText(name);

			// The formats resource string is applied to the price, then "/" and the measure unit
			// name are appended.
			String messa = String.format(formats, menuSimple.getPrice());
			String unit = menuSimple.getMeasureUnit().getName();
			holder.tv_dish_price.setText(messa + "/" + unit);

			// holder1 is the final copy that the anonymous click listeners below capture.
			final ViewHolder holder1 = holder;
			holder.tv_dish_jian.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					if (count != null) {
						double cou = Double.parseDouble(count[position]);

						// A fractional quantity below one (for example 0.5 of a weighed dish)
						// drops straight to 0. Otherwise one is subtracted, so 2.5 becomes 1.5.
						if (cou < 1 && cou > 0) {
							cou = 0;
						} else if (cou >= 1) {
							cou -= 1;
						}

						if (cou <= 0) {
							// On reaching zero, the category counter is decreased but never below
							// 0. The dish is removed with removeMenu(id, 0), the totals are
							// refreshed, and the row is unmarked.
							if (cou == 0) {
								// 设置分类个数

								if (act.getMap().containsKey(
										menuSimple.getClassificationId())) {

									int count = act.getMap().get(
											menuSimple.getClassificationId());
									int xc = count;
									if (count > 0) {

										xc = count - 1;
									}
									act.getMap().put(
											menuSimple.getClassificationId(),
											xc);
									act.setMap(act.getMap());
								}
								mMenuCurrent.removeMenu(menuSimple.getId(), 0);
								// 设置总个数个数
								setjiandata();
								if (isClick.get(position)) {
									views.remove(position);
									isClick.put(position, false);
								}
								holder1.tv_dish_jian.setVisibility(View.INVISIBLE);
								holder1.tv_dish_count.setVisibility(View.INVISIBLE);
							}

							cou = 0;

							holder1.tv_dish_jian.setVisibility(View.INVISIBLE);
							holder1.tv_dish_count.setVisibility(View.INVISIBLE);
							double cas = (10 * cou % 10);
							try {
								if (cas > 0) {

									holder1.tv_dish_count.setText(String
											.valueOf(cou));
								} else {
									holder1.tv_dish_count.setText(String
											.valueOf((int) cou));
								}
							} catch (Exception e) {
								holder1.tv_dish_count.setText(String
										.valueOf(cou));
							}

							count[position] = Double.toString(cou);

						} else if (mMenuCurrent != null) {

							if (act.getMap().containsKey(
									menuSimple.getClassificationId())) {

								int count = act.getMap().get(
										menuSimple.getClassificationId());

								int xc;
								if (menuSimple.getMeasureUnit().getCode() == 4) {// 按重量计的菜品分类个数不变
									xc = count--;
								} else {
									xc = count - 1;
								}

								act.getMap().put(menuSimple.getClassificationId(), xc);
								act.setMap(act.getMap());
								
							}

							mMenuCurrent.removeMenu(menuSimple.getId());
							// 设置总个数个数
							setjiandata();

							// 四舍五入
							BigDecimal b = new BigDecimal(String.valueOf(cou));
							float f1 = (float) b.setScale(1,
									BigDecimal.ROUND_HALF_UP).floatValue();
							// 有小数部分时显示一位小数,否则显示整数
							float f = (10 * f1 % 10);
							try {
								if (f > 0) {
									// 显示一位小数
									holder1.tv_dish_count.setText(String
											.valueOf(f1));
								} else {
									// 显示整数部分
									holder1.tv_dish_count.setText(String
											.valueOf((int) f1));
								}
							} catch (Exception e) {
								holder1.tv_dish_count.setText(String
										.valueOf(cou));
							}

							count[position] = Double.toString(cou);

						}

						// Once the quantity falls below one, the activity is re-initialised with
						// true if the whole order is empty, otherwise with false.
						if (cou < 1) {
							if (mMenuCurrent.getCount() < 1) {
								act.init(true);
							} else {
								act.init(false);
							}
						}

						if (mListener != null) {
							mListener.jianAnimListener(v, position);
						}
					}

				}
			});

			holder.tv_dish_jia.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					if (mMenuCurrent != null) {

						// The local count is raised by exactly one and MenuCurrent gets one
						// addMenu call, so both sides grow together. This holds even when the
						// quantity was fractional: 0.5 becomes 1.5.
						double cou = Double.parseDouble(count[position]);

						holder1.tv_dish_jian.setVisibility(View.VISIBLE);
						holder1.tv_dish_count.setVisibility(View.VISIBLE);
						cou += 1;

						mMenuCurrent.addMenu(menuSimple.getId());
						count[position] = Double.toString(cou);

						// 安卓原生的Float类型太长，需做保留一位小数点处理
						BigDecimal b = new BigDecimal(String.valueOf(cou));
						float f1 = (float) b.setScale(1,
								BigDecimal.ROUND_HALF_UP).floatValue();
						float f = (10 * f1 % 10);
						try {
							if (f > 0) {

								holder1.tv_dish_count.setText(String
										.valueOf(f1));
							} else {
								holder1.tv_dish_count.setText(String
										.valueOf((int) f1));
							}
						} catch (Exception e) {
							holder1.tv_dish_count
									.setText(String.valueOf(cou));
						}

						// 重设数据
						setadddata();

						if (act.getMap().containsKey(
								menuSimple.getClassificationId())) {

							int count = act.getMap().get(
									menuSimple.getClassificationId());

							int xc;
							// For unit code 4 the category counter grows only while MenuCurrent's
							// total for this dish is at most 1 after adding, so a weighed dish
							// counts once. All other units add one per click.
							if (menuSimple.getMeasureUnit().getCode() == 4) {// 按重量计的菜品
								if (mMenuCurrent.getTotal(menuSimple.getId()) <= 1) {// 菜单中的此项大于1时不累加

									xc = count + 1;
								} else {
									xc = count;
								}
							} else {
								xc = count + 1;
							}
							act.getMap().put(
									menuSimple.getClassificationId(), xc);
							act.setMap(act.getMap());
						}

						// The first addition marks the row in views and isClick. Later additions
						// leave both unchanged.
						if (!isClick.get(position)) {
							views.add(position);
							isClick.put(position, true);
						}
						if (mListener != null) {
							mListener.startAnimListener(v, position);

						}

						// A quantity below 2 after adding means this was the first unit, so the
						// activity leaves its empty-order state.
						if (cou < 2) {
							act.init(false);
						}

						// 执行搜索，刷新列表
						act.notify_search(position);
					}
				}

				/**
				 * 显示动画
				 * 
				 * @param tv_dish_count
				 * @param tv_dish_jian
				 */
				private void anim_Jia(final TextView tv_dish_count,
						final ImageView tv_dish_jian) {
					Animation alphaAnimation = AnimationUtils.loadAnimation(
							mContext, R.anim.dish_jia);
					tv_dish_jian.startAnimation(alphaAnimation);

					alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation animation) {

							tv_dish_jian.setVisibility(View.VISIBLE);

						}

						public void onAnimationRepeat(Animation animation) {

						}

						public void onAnimationEnd(Animation animation) {

							tv_dish_jian.setVisibility(View.VISIBLE);
							Animation alphaAnimation = AnimationUtils
									.loadAnimation(mContext, R.anim.fade_in);
							alphaAnimation.setDuration(300);
							tv_dish_count.startAnimation(alphaAnimation);
							holder1.tv_dish_count.setVisibility(View.VISIBLE);

							notifyDataSetChanged();

						}
					});
				}

			});

			// Tapping the image or the name area reports the same onRightItemClick callback with
			// the row position.
			holder.iv_restrantdetail_bg.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (mListener != null) {
						mListener.onRightItemClick(v, position);
					}
				}
			});

			holder.lil_names.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					if (mListener != null) {
						mListener.onRightItemClick(v, position);
					}

				}
			});
			
			// The edit icon reports onEditItemClick with the row position.
			holder.iv_ed.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if (mListener != null) {
						mListener.onEditItemClick(v, position);
					}
					
				}
			});

			// This final check overrides the image visibility set earlier in the method.
			if (!image_Isshowing) {

				holder.iv_restrantdetail_bg.setVisibility(View.GONE);
				holder.iv_ed.setVisibility(View.GONE);
			}else {
				holder.iv_restrantdetail_bg.setVisibility(View.VISIBLE);
				holder.iv_ed.setVisibility(View.VISIBLE);
			}

		}
		return convertView;
	}

	/**
	 * 获取已点的菜品数量
	 * @return
	 */
	private int getdishCount() {
		// Sums the ordered items. For MENU_NUM dishes the quantity is added, truncated by the int
		// compound assignment. A non-zero MENU_KIND dish adds 1 whatever its quantity. Other kinds
		// add 0. Counts {2.5 NUM, 0.5 KIND} give 2 + 1 = 3.
		int n = 0;

		int kkk = 0;
		for (String s : count) {
			double dishc = 0;
			try {
				dishc = Double.valueOf(s);
			} catch (Exception e) {
				// A non-numeric entry resets every count to "0", and the current entry contributes
				// 0.
				for (int j = 0; j < mData.size(); j++) {
					count[j] = "0";
				}

			}

			if (getTotal(mData.get(kkk)) == -1 || dishc == 0) {
				n += dishc;
			} else {
				n += Integer.valueOf(getTotal(mData.get(kkk)));
			}
			kkk += 1;
		}
		return n;
	}

	/**
	 * 获取需要交的订单总价格
	 * @return
	 */
	private float getTotal() {

		// Adds price × quantity from the count array, independent of MenuCurrent. Prices 12.5 and
		// 8 with counts 2 and 1.5 give 25 + 12 = 37.
		float sum = 0f;
		int i = 0;
		for (MenuSimple dish : mData) {
			double cou = 0;

			try {
				cou = Double.valueOf(count[i]);
			} catch (Exception e) {
				for (int j = 0; j < mData.size(); j++) {
					count[j] = "0";
				}
			}
			float c = (float) cou;

			float f = dish.getPrice() * c;

			sum += f;

			i++;
		}
		return sum;
	}

	/** 根据原生菜单类型筛选数据 */
	public int getTotal(MenuSimple menu) {
		// 原生菜单类型
		int pra = 0;

		// Maps the measure unit kind to -1 for MENU_NUM, 1 for MENU_KIND and 0 for any other kind.
		// getdishCount uses this value to choose how to count a dish.
		switch (MenuUnitUtils.getMenuKind(menu.getMeasureUnit())) {
		case MENU_NUM:
			pra = -1;
			break;
		case MENU_KIND:
			pra = 1;
			break;

		}

		return pra;

	}

	/**
	 * 回收ImageView所持的Bitmap
	 */
	private void reclye(RoundImageView img) {
		ImageView iv = (ImageView) img;
		iv.setImageBitmap(null);
		BitmapDrawable drawable = (BitmapDrawable) iv.getDrawable();
		mBitmap = drawable.getBitmap();

		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
			mBitmap = null;
			System.gc();
		}
	}

	// 已点订单详情
	public void setOrderInfo() {
		// Rebuilds counts from the activity's already-placed dish list. Every matching dish is
		// added to mMenuCurrent with its placed total and its count becomes that total. Dishes
		// that do not match are set to "0".
		if (act.getdishList() != null) {
			int i = 0;
			boolean isHas = false;

			for (MenuSimple dd : mData) {
				isHas = false;

				if (act.getdishList().size() > 0) {
					for (Dishlists dish : act.getdishList()) {

						if ((dish.getDishId() == dd.getId())
								&& mMenuCurrent != null) {

							mMenuCurrent.addMenu(dd.getId(), dish.getTotal());
							// 设置总个数个数
							float f = mMenuCurrent.getPrice();
							// 四舍五入
							BigDecimal b = new BigDecimal(String.valueOf(f));
							float f1 = (float) b.setScale(1,
									BigDecimal.ROUND_HALF_UP).floatValue();

							tv_dish_total.setText(String.valueOf(f1));

							act.setOutTxt(f);
							act.setAppOintTxt(f);

							count[i] = Double.toString(dish.getTotal());
							isHas = true;
						}
					}
				}
				if (!isHas) {
					count[i] = "0";
				}
				i++;
			}
			// 设置已点
			if (mMenuCurrent.getCount() == 0) {
				tv_dish_count.setVisibility(View.INVISIBLE);
			} else {
				tv_dish_count.setVisibility(View.VISIBLE);
			}
			tv_dish_count.setText(String.valueOf(mMenuCurrent.getCount()));
			// 设置总个数个数
			float f = mMenuCurrent.getPrice();
			// 四舍五入
			BigDecimal b = new BigDecimal(String.valueOf(f));
			float f1 = (float) b.setScale(1, BigDecimal.ROUND_HALF_UP)
					.floatValue();
			tv_dish_total.setText(String.valueOf(f1));
		}
	}

	/**
	 * Recomputes the total and item count from the count array rather than MenuCurrent. It rounds
	 * the total to one decimal and hides the count badge at zero.
	 */
	public void init_PriceTatle() {
		float f = getTotal();
		// 四舍五入
		BigDecimal b = new BigDecimal(String.valueOf(f));
		float f1 = (float) b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

		tv_dish_total.setText(String.valueOf(f1));
		if (getdishCount() == 0) {
			tv_dish_count.setVisibility(View.INVISIBLE);
		} else {
			tv_dish_count.setVisibility(View.VISIBLE);
		}

		tv_dish_count.setText(String.valueOf(getdishCount()));

		act.setAppOintTxt(f1);
		act.setOutTxt(f1);
	}

	/**
	 * 设置减少后的数据
	 */
	public void setjiandata() {

		// 总金额
		float total = mMenuCurrent.getPrice();
		// 四舍五入
		BigDecimal b = new BigDecimal(String.valueOf(total));
		// Reads the total price and item count from MenuCurrent after a removal, rounds the price
		// to one decimal, and updates both footer views and the activity texts.
		float f1 = (float) b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		// 总数
		int cou = mMenuCurrent.getCount();

		float counts1 = cou;
		String sig_count = "";
		if (counts1 > 0) {
			sig_count = String.valueOf(cou);
		} else {
			sig_count = String.valueOf(cou);
		}

		// 设置总金额
		tv_dish_total.setText(String.valueOf(f1));
		// 设置总个数
		if (cou <= 0) {
			tv_dish_count.setVisibility(View.INVISIBLE);
		} else {
			tv_dish_count.setVisibility(View.VISIBLE);
		}

		tv_dish_count.setText(sig_count);

		act.setOutTxt(f1);
		act.setAppOintTxt(f1);

	}

	/**
	 * 设置增加后的数据
	 */
	public void setadddata() {
		// 设置总个数个数
		float f = mMenuCurrent.getPrice();
		// 四舍五入
		BigDecimal b = new BigDecimal(String.valueOf(f));
		// Same refresh as setjiandata, run after an addition. Both read the current state of
		// MenuCurrent, so they must be called after it has been updated.
		float f1 = (float) b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		int cou = mMenuCurrent.getCount();

		float counts1 = cou;
		String sig_count = "";
		if (counts1 > 0) {
			sig_count = String.valueOf(cou);
		} else {
			sig_count = String.valueOf(cou);
		}
		tv_dish_total.setText(String.valueOf(f1));
		if (cou <= 0) {
			tv_dish_count.setVisibility(View.INVISIBLE);
		} else {
			tv_dish_count.setVisibility(View.VISIBLE);
		}

		tv_dish_count.setText(sig_count);

		act.setOutTxt(f1);
		act.setAppOintTxt(f1);

	}

	public String shuzToString_count() {

		// Joins counts with ",", which is the separator initshuz splits on when the saved string
		// is restored.
		return StringUtils.join(count, SPLIT);
	}

	public String shuzToString_taste() {

		return StringUtils.join(taste_s, SPLIT);
	}

	public String shuzToString_prace() {

		return StringUtils.join(prace_s, SPLIT);
	}

	public String shuzToString_diet() {

		return StringUtils.join(diet_s, SPLIT);
	}

	public String shuzToString_package() {

		return StringUtils.join(packages_s, SPLIT);
	}

		/**
		 * 刷新数据
		 */
		@Override
		public void notifyDataSetChanged() {

			super.notifyDataSetChanged();

		}

		/**
		 * Optional row callback. Every call site checks it for null, so the adapter works without
		 * a listener.
		 */
		private onImageItemClickListener mListener = null;

		public void setOnImageItemClickListener(onImageItemClickListener listener) {
			mListener = listener;
		}

		/**
		 * Callbacks receive the view that was tapped and the row position it belongs to.
		 */
		public interface onImageItemClickListener {
			void startAnimListener(View view, int postion);

			void jianAnimListener(View view, int postion);

			void onRightItemClick(View view, int postion);
			
			void onEditItemClick(View v, int position);
		}

		/***************** ListView的标题序号悬浮 *******************/

		private int positions = 0;
		/**
		 * States returned to PinnedHeaderListView by getPinnedHeaderState.
		 */
		private static final int PINNED_HEADER_GONE = 0;
		private static final int PINNED_HEADER_VISIBLE = 1;
		/** 标题被下一个分类推上去 */
		private static final int PINNED_HEADER_PUSHED_UP = 2;

		/**
		 * 设置悬浮标题的分类名称
		 * @param header 悬浮标题视图
		 * @param position 第一个可见项
		 * @param alpaha 透明度
		 */
		@Override
		public void configurePinnedHeader(View header, int position, int alpaha) {
			// Shows the category of the first visible row in the floating header and passes it to
			// the activity, so the category selection follows the scroll. Any exception, such as a
			// null item, leaves the header unchanged.
			try {
				MenuSimple itemEntity = (MenuSimple) getItem(position);
				String headerValue = itemEntity.getClassificationName();

				if (!TextUtils.isEmpty(headerValue)) {

					TextView headerTextView = (TextView) header
							.findViewById(R.id.header);

					headerTextView.setText(headerValue);

					act.setTypePosition(headerValue);
				}
			} catch (Exception e) {

			}
		}

		/**
		 * 根据第一个可见项计算悬浮标题的状态
		 */
		@Override
		public int getPinnedHeaderState(int position) {
			// The header is gone for an empty list or a negative position. It is pushed up when
			// the next row starts a new category, and visible otherwise.
			if (getCount() == 0) {

				return PINNED_HEADER_GONE;
			}
			if (position < 0) {
				return PINNED_HEADER_GONE;
			}

			if (isMove(position) == true) {
				return PINNED_HEADER_PUSHED_UP;

			}

			return PINNED_HEADER_VISIBLE;
		}

		/**
		 * 滚动时更新悬浮标题
		 */
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			// Lets the list reposition its floating header for the new first row, then records
			// that row and forwards it to the scroll listener.
			if (view instanceof PinnedHeaderListView) {
				((PinnedHeaderListView) view)
						.controlPinnedHeader(firstVisibleItem);
			}

			positions = firstVisibleItem;
			if (mOnscrollListener != null) {
				mOnscrollListener.onScrolllis(positions);
			}
		}

		public interface OnscrollListener {
			void onScrolllis(int s);
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			try {

				// 快速滑动时暂停图片加载
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					fb.pauseWork(true);
				} else {
					fb.pauseWork(false);
				}

			} catch (Exception e) {
			}

		}

		/**
		 * 设置新数据
		 */
		public void setData(List<MenuSimple> dishList) {

			// Only the list reference changes. The count and selection arrays keep their old
			// length.
			this.mData = dishList;
		}

		/*****************
		 * listview 加分类头
		 ***********************************************/
		View footView = null;

		/**
		 * A row needs a heading at position 0 or when its category name differs from the previous
		 * row's. Categories A, A, B give headings at 0 and 2. A missing item or null name gives
		 * false.
		 */
		private boolean needTitle(int position) {

			if (position == 0) {
				return true;
			}

			if (position < 0) {
				return false;
			}

			MenuSimple currentEntity = (MenuSimple) getItem(position);

			MenuSimple previousEntity = (MenuSimple) getItem(position - 1);

			if (null == currentEntity || null == previousEntity) {
				return false;
			}

			String currentTitle = currentEntity.getClassificationName();
			String previousTitle = previousEntity.getClassificationName();
			if (null == previousTitle || null == currentTitle) {
				return false;
			}
			return !currentTitle.equals(previousTitle);

		}

		/**
		 * True when the next row's category differs, meaning the current header should be pushed
		 * up. Each time this holds, the padding footer added by setPositions is removed, inflating
		 * it first if needed.
		 */
		private boolean isMove(int position) {
			boolean isTrue = false;

			MenuSimple currentEntity = (MenuSimple) getItem(position);

			MenuSimple nextEntity = (MenuSimple) getItem(position + 1);

			if (null == currentEntity || null == nextEntity) {
				return false;
			}

			String currentTitle = currentEntity.getClassificationName();
			String nextTitle = nextEntity.getClassificationName();

			if (null == nextTitle || null == currentTitle) {
				return false;
			}

			if (!currentTitle.equals(nextTitle)) {

				try {
					if (footView == null) {
						footView = ((Activity) mContext).getLayoutInflater()
								.inflate(R.layout.dishlist_footview, null);
					}

					lv_dish_infolist.removeFooterView(footView);
				} catch (Exception e) {
				}

				isTrue = true;
			}

			return isTrue;
		}

		public void setMenu(MenuCurrent mMenuCurrent2) {

			this.mMenuCurrent = mMenuCurrent2;
		}

		public MenuCurrent getMenuCurrent() {

			return this.mMenuCurrent;
		}

		public Set<Integer> getViews() {
			return views;
		}

		/**
		 * Adopts the given order, clears the category counters and resets every count to "0". Rows
		 * whose total in mc is positive are marked as ordered. getView later copies MenuCurrent's
		 * totals back into the count array when those rows are bound.
		 */
		public void initCount(MenuCurrent mc) {
			this.mMenuCurrent = mc;
			int j = 0;
			typeClear();
			for (MenuSimple s : mData) {

				count[j] = "0";

				float counts = mc.getTotal(s.getId());

				if (counts > 0) {
					views.add(j);
					isClick.put(j, true);
				} else {
					isClick.put(j, false);
				}
				j++;

			}

		}
		
		/**
		 * Rebuilds category counters from MenuCurrent. The running sum restarts whenever the
		 * category id differs from the last counted dish, so each category's dishes are assumed to
		 * be contiguous. A weighed dish (code 4) adds one, others add their quantity truncated to
		 * int: quantity 2 plus a 0.5 weighed dish gives 3.
		 */
		public void setTypeCount() {
			
			// 设置分类个数
			try {
				int classid = 0;
				int counts = 0;
				this.typeClear();
				for (int J = 0; J < mData.size(); J++) {

					float s = 0;
					
					s = mMenuCurrent.getTotal(mData.get(J)
							.getId());

					if (s > 0) {
						
						if (act.getMap().containsKey(
								mData.get(J).getClassificationId())) {

							if (classid != mData.get(J).getClassificationId()) {
								counts = 0;
							}
							
							if (mData.get(J).getMeasureUnit().getCode() == 4) {// 按重量计的菜品只算一个

								counts += 1;
							}else{
								
								counts += s;
							}
							
							act.getMap().put(
									mData.get(J).getClassificationId(), counts);
							act.setMap(act.getMap());

							classid = mData.get(J).getClassificationId();
						}
					}

				}
			} catch (Exception e) {
		}
		
		}

		/**
		 * Zeroes only the categories already present in the activity's map. No new keys are added.
		 */
		private void typeClear(){
			for (MenuSimple m : mData) {

				if (act.getMap().containsKey(
						m.getClassificationId())) {
					act.getMap().put(m.getClassificationId(), 0);
					act.setMap(act.getMap());
				}

			}
		}

		/**
		 * Marks ordered rows from the count array instead of MenuCurrent. Every entry must parse
		 * as a double.
		 */
		public void initSmple() {
			int j = 0;
			typeClear();
			for (String s : count) {
				if (Double.valueOf(s) > 0) {
					views.add(j);
					isClick.put(j, true);
				} else {
					isClick.put(j, false);
				}
				j++;
			}
		}

		/**
		 * Releases the adapter. It clears the shared position sets, the MenuCurrent order and the
		 * data list itself, which is the same list object passed to the constructor. The adapter
		 * must not be used afterwards because fb, act and count are null.
		 */
		public void reyle() {
			if (views !=null) {
				views.clear();
			}
			
			if (isClick !=null) {
				isClick.clear();
			}
			
			if (this.lv_dish_infolist !=null) {
				lv_dish_infolist = null;
			}
			
			if (mMenuCurrent !=null) {
				mMenuCurrent.clear();
			}
			
			if (mData !=null) {
				mData.clear();
			}
			
			fb.clearMemoryCache();
			
			fb = null;
			phone = null;
			count = null;
			shared =null;
			mContext=null;
			act=null;
			System.gc();	
		}

		/**
		 * Zero means the visible row count has not been measured yet. setPositions fills it on
		 * first use.
		 */
		int visibleViews = 0;

		public boolean isImage_Isshowing() {
			return image_Isshowing;
		}

		/**
		 * 设置是否显示图片.
		 * 
		 * @param image_Isshowing
		 */
		public void setImage_Isshowing(boolean image_Isshowing) {
			// Besides storing the flag, this resumes or pauses the bitmap loader.
			this.image_Isshowing = image_Isshowing;
			if (image_Isshowing) {
				fb.onResume();

			} else {
				fb.onPause();
				
			}
		}

		/**
		 * Rebuilds the count and selection arrays from the given order so they can be exported and
		 * saved. Dishes absent from the order get "0.0" and keep their previous selection strings.
		 */
		public void Save_date(MenuCurrent mMenuCurrent) {

			int i;

			for (i = 0; i < mData.size(); i++) {
				count[i] = "0";
			}

			for (i = 0; i < mData.size(); i++) {

				SubmitOrderschild subChild = mMenuCurrent.getMenuInfo(mData
						.get(i).getId());

				if (subChild != null) {

					count[i] = String.valueOf((double) subChild.getCount());

					List<CookingPracticeList> taste = subChild.getTaste();
					String memo = "";
					if (!(subChild.getMemo().equals(""))
							&& !subChild.getMemo().equals("暂无数据")) {
						memo = "备注:" + subChild.getMemo() + "  ";
					}
					String tastes = memo;
					String ta = "";
					int length;
					int j;
					if (taste != null) {
						length = taste.size();
						j = 0;
						for (CookingPracticeList cook : taste) {
							tastes += cook.getName();
							ta += cook.getId() + ":" + cook.getName();
							if (j != (length - 1)) {
								ta += ";";
							}
							j++;
						}
					}
					taste_s[i] = ta;
					List<CookingPracticeList> practice = subChild.getPractice();
					ta = "";
					if (practice != null) {
						length = practice.size();
						j = 0;
						for (CookingPracticeList cook : practice) {
							tastes += cook.getName();
							ta += cook.getId() + ":" + cook.getName();
							if (j != (length - 1)) {
								ta += ";";
							}
							j++;
						}
					}
					prace_s[i] = ta;
					List<CookingPracticeList> dietList = subChild.getDietList();
					ta = "";
					if (dietList != null) {
						length = dietList.size();
						j = 0;
						for (CookingPracticeList cook : dietList) {
							tastes += cook.getName();
							ta += cook.getId() + ":" + cook.getName();
							if (j != (length - 1)) {
								ta += ";";
							}
							j++;
						}
					}
					diet_s[i] = ta;

					List<CookingPackage> dietPackage = subChild
							.getPackageList();
					ta = "";
					if (dietPackage != null) {
						length = dietPackage.size();
						j = 0;
						for (CookingPackage cook : dietPackage) {
							tastes += (cook.getName() + "x" + cook
									.getTotal());
							ta += cook.getId() + ":" + cook.getName();
							if (j != (length - 1)) {
								ta += ";";
							}
							j++;
						}
					}
					packages_s[i] = ta;

				} else {

					count[i] = String.valueOf(0.0);
				}

			}
			
			
		}

		//点单后更新数据
		public void peroOrder() {
			
			// Resets only the counts after an order is placed. The selection arrays keep their
			// strings.
			for (int j = 0; j < mData.size(); j++) {
				count[j] = "0";
			}
		}

		public void setOnscrollListener(OnscrollListener mOnscrollListener) {
			this.mOnscrollListener = mOnscrollListener;
		}

		public OnscrollListener mOnscrollListener = null;

		/**
		 * Builds a fresh row for the dish with the given id by calling getView with no recycled
		 * view. This runs all of getView's side effects on MenuCurrent and the activity texts.
		 * Returns null when no dish matches.
		 */
		public View getSearchView(int id) {
			
			View v = null;
			
			if (mData != null) {
				int i = 0;
				for(MenuSimple sp :mData){
					if (id==sp.getId()) {
						
						 v =getView(i, null, null);

						return v;
					}
					i++;
				}
			}
			
			return v;
		}
		
		/**
		 * Caches the child views of one inflated row so recycled rows skip repeated findViewById
		 * calls.
		 */
		static class ViewHolder {
			TextView title;
			LinearLayout lil_titles;
			LinearLayout include;
			RoundImageView iv_restrantdetail_bg;
			TextView tv_dish_name;
			TextView tv_dish_price;
			LinearLayout lil_names;
			ImageView iv_ed;
			ImageView tv_dish_jia, tv_dish_jian;
			TextView tv_dish_count;
			View dish_view;
			LinearLayout lil_dish_v;

			TextView tv_myorder_content;

		}

	}
