/*
 * Activity screen where the user confirms a takeaway order before it is submitted. onCreate first
 * reads the intent extras: the cart, the restaurant, the delivery fee, the free-delivery threshold
 * and the order id. It then finds the views, restores the choices saved in SharedPreferences for
 * the same order id, and fills the dish list and totals. Delivery times come from a request sent
 * by chooseTime; the reply reaches update(), which builds one list of times per day and opens a
 * wheel dialog that records the choice and redraws the fee rows. A successful submit clears the
 * cached cart and then opens either the order details (cash on delivery) or the payment screen.
 * onDestroy saves the current choices so that a later visit for the same order can restore them.
 */
package com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.active;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mohebasetoolsandroidapplication.tools.utils.DealDate;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.baidumap.addressManager.active.AdressManageActivity;
import com.lordator.cat.opview.ld.baidumap.createAddress.active.CreateAdressActivity;
import com.lordator.cat.opview.ld.baidumap.createAddress.entity.Delivery;
import com.lordator.cat.opview.ld.baidumap.createAddress.entity.GetAddressInfoGlobalResponse;
import com.lordator.cat.opview.ld.my.noeval.active.adapter.PayDetailAdapter;
import com.lordator.cat.opview.ld.order.appointment.util.wheelView.ArrayWheelAdapter;
import com.lordator.cat.opview.ld.order.appointment.util.wheelView.OnWheelChangedListener;
import com.lordator.cat.opview.ld.order.appointment.util.wheelView.WheelView;
import com.lordator.cat.opview.ld.order.dish.edit.entity.GetSendGoodsTimeResponse;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;
import com.lordator.cat.opview.ld.order.form.SubmitOrdersList;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.entity.MyOutOrderDetailResponse;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dialog.TijiaoProgressDialog;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 确认提交外卖订单
 */
public class ConfirmationofOutorderBaseActivity extends BaseActivity {
	
	public static final int FINISH = 12;
	/**保存订单成功***/
	public static final int SAVEORDER_SUCCED = 0;
	/**保存订单失败***/
	public static final int SAVEORDER_FALSE = 1;
	/** 获取外卖详细信息成功 **/
	public static final int GET_MYOUTORDERDETAIL_SUCCED = 7;
	/** 获取外卖详细信息失败 **/
	public static final int GET_MYOUTORDERDETAIL_FALSE = 8;
	/** 获取我的地址成功 **/
	public static final int GETADDRESS_SUCCED = 3;
	/** 获取我的地址失败 **/
	public static final int GETADDRESS_FALSE = 4;
	/**更新控件背景**/
	protected static final int UPDATE_ONLINEBUTTON = 11;
	/**新建地址的请求码**/
	public static final int REQUESTCODE = 1909;
	
	/**
	 * Cart from the "menuCurrent" extra; findView takes the goods total from it, and when
	 * takeawayId is 0 initViews takes the dish list from it.
	 */
	protected MenuCurrent mMenuCurrent;
	/**
	 * Sent as restaurantId in chooseTime, parsed with Integer.valueOf in startOutDetails (so it
	 * must be numeric there), and part of the cart cache key in clearOutOrderLog.
	 */
	protected String RestaurantId;
	/**订单号***/
	protected String orderId = "";
	
	/**付款方式***/
	protected String payType = "1";
	/**选择日期  0代表今天，1代表明天，2代表后天***/
	protected String[] arriveDate = new String[3];
	/**
	 * Index into arriveDate (0 today, 1 tomorrow, 2 the day after); set when the dialog is
	 * confirmed, saved in onDestroy and restored in initLocationState.
	 */
	protected int Date_position = 0;
	/**
	 * Position in the time wheel at the last confirm; it is only set and logged here.
	 */
	protected int time_position = 0;
	
	/***选中的时间***/
	protected String arriveTime = "";
	/**
	 * Becomes true once the dialog confirm records a time; nothing in this class sets it back to
	 * false.
	 */
	protected boolean isChooseTime = false;
	
	/**备注顾客信息***/
	protected String mark = "";
	
	/**
	 * Filled by update case 6665 and shown by initViews_aAddress.
	 */
	protected Delivery deliveryAddress;
	/**
	 * Order detail stored by update case 2350; when it is non-null, initViews totals its dishes
	 * and jumpToPay takes the restaurant name and time from it.
	 */
	protected MyOutOrderDetailResponse get_response = null;
	protected boolean isSuccedGetAddress = true;
	/** 外卖全局Id **/
	protected int takeawayId = 0;
	/** 地址的id **/
	protected String deliveryAddressId = "";

	/**
	 * Remark field; onDestroy saves its trimmed text under "mark".
	 */
	protected EditText writeRequest;
	
	private RelativeLayout confirmation_top;
	private TextView title; /** 标题 **/
	private TextView name; /** 收货人名字 **/
	private TextView tel;/** 收货人电话 **/
	private TextView address;/** 收货人位置 **/
	private TextView count;/*** 数量 ***/
	private TextView totalPrice; /**计算之后的总价**/
	private TextView givePrice;/*** 赠送费用 ***/
	private TextView sendPrice_tview;/** 满多少免配送费 **/
	private TextView SPrice_tview;/** 减免的配送费 **/
	
	/**
	 * The two fee rows are shown or hidden together by the time dialog's confirm button, depending
	 * on which case applies.
	 */
	private RelativeLayout givePrice_layout;
	private TextView givePrice_tview; /** 赠送费用  **/
	private RelativeLayout sendPrice_layout;
 
	private RadioGroup chooseMethod;//支付方式
	private RadioButton btn_confirm_leaveline;/** 货到付款 **/
	private RadioButton payOnline;
	
	/**
	 * Time picker dialog; each showByDialog call creates a new one and stores it here.
	 */
	private Dialog dialogs = null;
	
	/***选择送货时间***/
	public EditText chooseTime;
	/***提交订单***/
	private Button submit;
	
	/***地址选择***/
	private Button btn_chooseaddress;
	
	private ListView menu_lv;
 
	 
	private PayDetailAdapter adapter;
	/**
	 * Goods total rounded to one decimal, half up, from mMenuCurrent.getPrice(); for example 23.45
	 * becomes 23.5. It is the base of the total label and is compared with sendFreePrice.
	 */
	private float f1;
	/**
	 * Ids of the server time slots, in the same order as the labels built in update case 24213.
	 */
	protected String[] timeId;/** 送达时间段的id **/
	GetSendGoodsTimeResponse getSendGoodsTimeResponse;
	private List<Dishlists> dishList;
	/**
	 * True when the screen opened with a nonzero takeawayId; only then does startOutDetails pass
	 * get_response along.
	 */
	private boolean isNoPay = false;
	/*** 外卖订单提交 ***/
	private SubmitOrdersList<SubmitOrderschild> submitOrdersList;
	
	
	/**
	 * Index in time_response0 of the first slot that starts after now, or -1 when there is none;
	 * reset before each slot reply is processed.
	 */
	int j = -1;
	/**配送费***/
	public String sendPrice = "";
	/***是否支持在线支付***/
	protected int isPayOnline = 0;
	/**
	 * -1 when the extra is missing. The dialog treats a negative value as "no free-delivery
	 * threshold", so the fee is always added.
	 */
	private float sendFreePrice = 0;/**满多少免配送费***/
	/**
	 * Forwarded unchanged to the payment screen.
	 */
	private int isPayTip = 0;
	/***提交转动***/
	TijiaoProgressDialog tijiaodialog;
	/***按钮控制参数***/
	private int check_w , check_h;
	/**商家是否营业**/
	protected boolean isStop = false;
	/**营业开始时间***/
	protected String init_opentime = "8:00:00";
	protected String init_closetime = "20:00:00";
	 
	
	/**
	 * Times in H:mm:ss form used by initTime and TimeCount; update case 223212 replaces both with
	 * values derived from the server's opening hours.
	 */
	protected String openTime = "8:30:00";
	protected String closeTime = "7:30:00";
	
	private String resturantName;//餐厅名字
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_confirmationoforder);
		// Paired with phone.removeActivity in onDestroy.
		phone.addActivity(this);
		// Shown through showingLoading and dismissed when a submit result or a network error
		// reaches update.
		tijiaodialog = new TijiaoProgressDialog(this, R.style.transparentFrameWindowStyle, "正在为您生成订单,请稍后...");
		// Must run before findView, which reads sendFreePrice, mark, check_w, check_h and
		// mMenuCurrent.
		getIntents();
		getTime();
		// Creates the views and the adapter that initLocationState and initViews use, so it must
		// come before them.
		findView();
		initLocationState();
		// A nonzero takeawayId means an existing order. initViews then returns early until
		// get_response is set, and update case 2350 calls it again.
		if (takeawayId != 0) {
			isNoPay = true;
			getInfomation();
			initViews();
		} else {
		    isNoPay = false;
			initViews();
		}
	}

	/**初始化当前界面的一些数据***/
	private void initLocationState() {
		// The time text is cleared even when an earlier choice is restored, so the time picker has
		// to be used again to show a time.
		chooseTime.setText("");
		Date_position=0;
		// Saved choices are restored only when the stored orderId equals the current one;
		// getLocaDataS returns "" when nothing is stored.
		String orderId =  getLocaDataS("orderId");
		if(orderId.equals(this.orderId)){
			Date_position = getLocaDataI("Date_position");
			payType = getLocaDataS("payType");
			arriveTime = getLocaDataS("arriveTime");
			String mark = getLocaDataS("mark");
			
			//时间初始化
			String[] ss = {"今天","明天","后天"};
			
			//备注信息初始化
			writeRequest.setText(mark);
			
			//支付方式初始化
			if(payType.equals("0")){
				payOnline.setChecked(false);
				btn_confirm_leaveline.setChecked(true);
			}else if(payType.equals("1")){
				payOnline.setChecked(true);
				btn_confirm_leaveline.setChecked(false);
			}
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// takeawayId 0 is a new cart, so the list and count come from mMenuCurrent.
		if (takeawayId==0) {
			if(mMenuCurrent == null){
				System.out.println("菜单为空...");
				return;
			}
			submitOrdersList = mMenuCurrent.getMenuList();
			adapter.setData_List(submitOrdersList);
			adapter.notifyDataSetChanged();
			count.setText(String.valueOf(mMenuCurrent.getCount()));
		} else {
			// Existing order: nothing is drawn until the detail has arrived.
			if(get_response == null){
				System.out.println("详细为空...");
				return;
			}
			dishList = get_response.getDishList();
			float price = 0;
			float total = 0;
			if(dishList != null){
				for(Dishlists dish : dishList){
					// Sums price times quantity and the quantities; for example dishes at 12.5×2
					// and 8×1 give a price of 33.0 and a count of 3.
					price += dish.getPrice() * dish.getTotal();
					total += dish.getTotal();
				}
			}
			
			// Rounded through the float's String form to one decimal, half up, so the label shows
			// a value like 33.0.
			float f1 = new BigDecimal(String.valueOf(price)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue(); 
			totalPrice.setText(String.valueOf((f1)));
			count.setText(String.valueOf((int) total));
			adapter.setData_List(dishList);
			adapter.notifyDataSetChanged();
		}
		
		// 按日历推算后两天，避免月末日期越界
		Calendar calendar = Calendar.getInstance();
		// Numbers are not zero-padded, so month 3 day 5 is written as "-3-5". jumpToPay uses these
		// strings with Date_position.
		String y_one = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		String y_two = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		String y_three = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
		arriveDate[0] = y_one;
		Log.d("test", "arriveDate[0] = " + arriveDate[0]);
		arriveDate[1] = y_two;
		Log.d("test", "arriveDate[1] = " + arriveDate[1]);
		arriveDate[2] = y_three;
		Log.d("test", "arriveDate[2] = " + arriveDate[2]);
	 
	}

	/**
	 * 获取intent的所有数据
	 */
	private void getIntents() {
		Intent intent = this.getIntent();
		if (intent != null) {
			MenuCurrent menuCurrent = (MenuCurrent) intent.getSerializableExtra("menuCurrent");
			if (menuCurrent != null) {
				mMenuCurrent = menuCurrent;
			}
			String restaurantId = intent.getStringExtra("RestaurantId");
			if (!TextUtils.isEmpty(restaurantId)) {
				RestaurantId = restaurantId;
			}
			 
			String addressId = intent.getStringExtra("deliveryAddressId");
			if (!TextUtils.isEmpty(addressId)) {
				deliveryAddressId = addressId;
			}

			// Passed through to jumpToPay.
			isPayTip=intent.getIntExtra("isPayTip", 0);
			
			String orderid = intent.getStringExtra("orderId");
			if (!TextUtils.isEmpty(orderid)) {
				orderId = orderid;
			}
			
			// 0 when absent, which selects the new-cart path in onCreate and initViews.
			takeawayId = intent.getIntExtra("takeawayId", 0);
			
			sendFreePrice = intent.getFloatExtra("sendFreePrice", -1);
			
			String senp = intent.getStringExtra("SendPrice");
			if(!TextUtils.isEmpty(senp)){
				sendPrice = senp;
			}else{
				sendPrice = "0";
			}
			
			resturantName = intent.getStringExtra("restaurantName");
			
			String ma = intent.getStringExtra("remak");
			if(!TextUtils.isEmpty(ma)){
				mark = ma;
			}
			
			check_w = intent.getIntExtra("check_w", 0);
			check_h = intent.getIntExtra("check_h", 0);
		}
	}

	/**
	 * 查找所有控件
	 */
	private void findView() {
		confirmation_top = (RelativeLayout)findViewById(R.id.confirmation_top);
		title = (TextView) findViewById(R.id.tv_confirm_title);
		name = (TextView) findViewById(R.id.tv_confirmation_name);
		tel  = (TextView) findViewById(R.id.tv_confirmation_tel);
		address = (TextView) findViewById(R.id.tv_confirmation_address);
		count = (TextView) findViewById(R.id.tv_confirmation_count);
		totalPrice = (TextView) findViewById(R.id.tv_confirmation_totalprice);
		givePrice = (TextView) findViewById(R.id.tv_confirmation_givemoney);
		chooseMethod = (RadioGroup) findViewById(R.id.rg_confirm);
		chooseTime = (EditText) findViewById(R.id.et_confim_choosetime);
		writeRequest = (EditText) findViewById(R.id.et_confim_writerequest);
		
		givePrice_layout = (RelativeLayout)findViewById(R.id.givePrice_layout);
		givePrice_tview = (TextView)findViewById(R.id.givePrice_tview);
		sendPrice_layout = (RelativeLayout)findViewById(R.id.sendPrice_layout);
		sendPrice_tview = (TextView)findViewById(R.id.sendPrice_tview);
		// The float is concatenated directly, so a threshold of 20 is shown as 20.0.
		sendPrice_tview.setText("满"+sendFreePrice+"元免配送费");
		SPrice_tview = (TextView)findViewById(R.id.SPrice_tview);
		/**恢复上次输入的数据**/
		
		if(!mark.equals("")){
			writeRequest.setText(mark);
		}
		givePrice.setVisibility(View.INVISIBLE);
		
		submit = (Button) findViewById(R.id.btn_confirmation_submit);
		
		// Only applied when a width was passed in the intent.
		if(check_w!=0){
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(check_w, check_h);
			submit.setLayoutParams(params);
		}
		
		/***地址选择***/
		btn_chooseaddress = (Button) findViewById(R.id.btn_chooseaddress);
		btn_chooseaddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The chosen address id comes back in onActivityResult under REQUESTCODE.
				Intent Create_intent = new Intent(ConfirmationofOutorderBaseActivity.this, CreateAdressActivity.class);
				Create_intent.putExtra("OrderRestrantBaseActivity.mode.key", CreateAdressActivity.AddressMode.ADDRESSCREATE.name());
				startActivityForResult(Create_intent, REQUESTCODE);
			}
		});
		
		// f1 is set here, before calculateSendPrice(false), so the total label starts without the
		// delivery fee.
		float total = (float)(mMenuCurrent.getPrice());
		BigDecimal b = new BigDecimal(String.valueOf(total));
		f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue(); 
		calculateSendPrice(false);
		menu_lv = (ListView)findViewById(R.id.confirm_listview);
		// initViews fills this adapter, so initViews must run after findView.
		adapter = new PayDetailAdapter(this);
		menu_lv.setAdapter(adapter);
 
		confirmation_top.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Address management opens only when phone.isLocationAddress() is true; otherwise
				// a toast is shown.
				if(phone.isLocationAddress()){
					Intent intent3 = new Intent(ConfirmationofOutorderBaseActivity.this, AdressManageActivity.class);
					intent3.putExtra("type", 1);
					startActivity(intent3);
				}else{
					Toast.makeText(ConfirmationofOutorderBaseActivity.this, "不能修改收货地址!", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		
		/**货到付款注册**/
		btn_confirm_leaveline = (RadioButton)findViewById(R.id.btn_confirm_leaveline);
		
		/**在线支付注册**/
		payOnline = (RadioButton)findViewById(R.id.btn_confirm_online);
		// isPayOnline is still at its starting value here; update case 223212 applies the same
		// visibility rule again once the server answers.
		if(isPayOnline==1){
			payOnline.setVisibility(View.VISIBLE);
		}else{
			payOnline.setVisibility(View.GONE);
		}
	}
	
	/**加减配送费处理**/
	private void calculateSendPrice(boolean addSendPrice){
		String format = getResources().getString(R.string.my_outorder_detail_givemoney);
		// Only a new cart rewrites the total; for an existing order initViews has already written
		// it.
		if(takeawayId == 0){
			if(addSendPrice){
				// For example f1 23.5 with sendPrice "5" shows 28.5 followed by the yuan sign.
				totalPrice.setText(String.valueOf((f1+Float.parseFloat(sendPrice)))+"元");
			}else{
				totalPrice.setText(String.valueOf(f1)+"元");
			}
			float f = (f1+Float.parseFloat(sendPrice));
			
		}
		// The fee labels are refreshed on every call, whether or not the fee is added to the
		// total.
		givePrice_tview.setText("￥  "+Float.parseFloat(sendPrice ) +"元");
		SPrice_tview.setText("￥ " + "-"+Float.parseFloat(sendPrice) + "元");
		givePrice.setText(String.format(format,Float.parseFloat(sendPrice)));
	}

	/**
	 * 提交订单
	 * @param v
	 */
	public void SaveOrder(View v) {
	}
	
	protected void cfOnCreate(Bundle savedInstanceState) {
	}

	/**
	 * 选择外送时间
	 * @param v
	 */
	public void chooseTime(View v) {
		/** 向后台请求数据 **/
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		// The reply arrives in update: case 24213 brings the slots and case 24215 a failure, and
		// both open the time dialog.
		postParams.add("restaurantId", RestaurantId);
		doTask(RequestFactory.GET_SEND_GOODS_TIMES, postParams, true);
	}

	/** 货到付款 **/
	public void OntimePay(View v) {
		// "0" is cash on delivery; update case 23212 branches on it.
		payType = "0";
 
	}
	
	/** 选择支付方式 **/
	public void PayType(View v) {
		// Online payment is set only when the restaurant allows it; otherwise the choice falls
		// back to cash on delivery.
		if(isPayOnline==1){
			payType = "1";
		}else{
			payType = "0";
		}
	}

	private RadioButton leaveline;
	private RadioButton online;

	/**
	 * 选择外卖时间dialog
	 * @param dates 日期数组
	 * @param times 时间数组
	 * @param title title文本
	 */
	private void showByDialog(final String[] dates, final String[][] times, String title) {
		View view = getLayoutInflater().inflate(R.layout.choose_confrim_time_dialog, null);
		dialogs = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialogs.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialogs.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Places the dialog at half the screen height.
		wl.y = getWindowManager().getDefaultDisplay().getHeight() / 2;
		wl.width = ViewGroup.LayoutParams.FILL_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialogs.onWindowAttributesChanged(wl);
		TextView tv = (TextView) view.findViewById(R.id.wheelview_dialog_tv);
		tv.setText(title);
		final WheelView date = (WheelView) view.findViewById(R.id.date);
		date.setVisibleItems(3);
		date.setAdapter(new ArrayWheelAdapter<String>(dates));
		// The date wheel is set to 1 before the listener is attached and to 0 afterwards. The time
		// wheel gets an adapter only inside the listener, so this move to today is what is meant
		// to fill it.
		date.setCurrentItem(1);

		final WheelView time = (WheelView) view.findViewById(R.id.time);
		time.setVisibleItems(5);
		date.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// For today the time wheel starts at entry 0, the as-soon-as-possible entry; other
				// days start in the middle, for example at index 4 of 8 slots.
				time.setAdapter(new ArrayWheelAdapter<String>(times[newValue]));
				if (date.getCurrentItem() == 0) {
					time.setCurrentItem(0);
				} else {
					time.setCurrentItem(times[newValue].length/2);
				}
			}
		});
		date.setCurrentItem(0);
		time.setCurrentItem(0);
		Button btn = (Button) view.findViewById(R.id.wheelview_dialog_btn);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	              // Today cannot be confirmed when its first entry is the past-delivery-time
	              // marker that initTime produces; a message with code 6 is sent instead.
	              if (times[0][0].equals("已过外送时间") && date.getCurrentItem() == 0) {
	            	  sendCommend("今天已过超市营业时间",6);
	              } else {
	            	  // As-soon-as-possible was chosen. If the goods total is below the threshold,
	            	  // the fee is added and the fee row is shown. If the threshold is negative,
	            	  // the fee is also added. Otherwise delivery is free: both rows are shown and
	            	  // the total has no fee. For example, with a threshold of 20, a total of 18
	            	  // pays the fee and 25 does not.
	            	  if (times[date.getCurrentItem()][time.getCurrentItem()].equals("尽快送达(配送费"+sendPrice+"元)")) {
	            		  chooseTime.setText(times[date.getCurrentItem()][time.getCurrentItem()]);
	            		  if (f1<sendFreePrice) {
	            			  calculateSendPrice(true);
	            			  givePrice_layout.setVisibility(View.VISIBLE);
	            			  sendPrice_layout.setVisibility(View.GONE);
						}else if(sendFreePrice<0){
							sendPrice_layout.setVisibility(View.GONE);
							givePrice_layout.setVisibility(View.VISIBLE);
							calculateSendPrice(true);
						}else{
							sendPrice_layout.setVisibility(View.VISIBLE);
							givePrice_layout.setVisibility(View.VISIBLE);
							calculateSendPrice(false);
						}
                    } else {
                    	// A scheduled slot is labelled with the day name plus the slot; both fee
                    	// rows are hidden and no fee is added.
                    	chooseTime.setText(dates[date.getCurrentItem()] + " " + times[date.getCurrentItem()][time.getCurrentItem()]);
                    	givePrice_layout.setVisibility(View.GONE);
                    	sendPrice_layout.setVisibility(View.GONE);
                    	calculateSendPrice(false);
                    }
	            	// Stores the choice; jumpToPay later combines arriveDate[Date_position] with
	            	// arriveTime.
	            	Date_position = date.getCurrentItem();
	            	arriveTime = times[date.getCurrentItem()][time.getCurrentItem()];
	            	time_position = time.getCurrentItem();
	            	Log.d("test", "time_position = " + time_position);
	            	isChooseTime = true;
				}
				// The dialog is dismissed on both paths, including when today was rejected.
				dialogs.dismiss();
			}
		});
		dialogs.setCanceledOnTouchOutside(true);
		dialogs.show();
	}

	/**
	 * 更新我的地址
	 */
	private void initViews_aAddress() {
		RelativeLayout confirmation_top = (RelativeLayout) findViewById(R.id.confirmation_top);
		if (deliveryAddress != null) {
			deliveryAddress = (Delivery)ObjectUtils.isEmpty(deliveryAddress, Delivery.class);
			// When the recipient name equals the R.string.Stringnull text, the logged-in user's
			// name is shown instead.
			if(deliveryAddress.getClUserName().equals(getString(R.string.Stringnull))){
				name.setText(phone.getUsers().getUserName());
			}else{
				name.setText(deliveryAddress.getClUserName());
			}
			tel.setText(deliveryAddress.getTelephone());
			address.setText(deliveryAddress.getAddress());
		} else {
			// Without an address, the choose-address button is shown and the address header is
			// hidden.
			btn_chooseaddress.setVisibility(View.VISIBLE);
			confirmation_top.setVisibility(View.INVISIBLE);
		}
	}

	public void onBack(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		phone.removeActivity(this);
		// Saved under fixed keys so initLocationState can restore them the next time this screen
		// opens for the same orderId.
		this.saveState("orderId", orderId);
		this.saveState("arriveTime", arriveTime);
		this.saveState("Date_position", Date_position);
		saveState("mark",writeRequest.getText().toString().trim());
		this.saveState("payType", payType);
	}

	private int getLocaDataI(String keyValues) {
		SharedPreferences sharedata = new SharedConfig(getApplicationContext()).GetConfig();
		// Returns 0 when the key has never been stored.
		int sValues = sharedata.getInt(keyValues, 0);
		return sValues;
	}

	private String getLocaDataS(String keyValues) {
		SharedPreferences sharedata = new SharedConfig(getApplicationContext()).GetConfig();
		String sValues = sharedata.getString(keyValues, "");
		return sValues;
	}

	private void saveState(String action, String content) {
		final SharedPreferences shared = new SharedConfig(getApplicationContext()).GetConfig();
		final SharedPreferences.Editor editor = shared.edit();
		editor.putString(action, content);
		// commit writes synchronously before returning.
		editor.commit();
	}

	private void saveState(String action, int content) {
		final SharedPreferences shared = new SharedConfig(getApplicationContext()).GetConfig();
		final SharedPreferences.Editor editor = shared.edit();
		editor.putInt(action, content);
		editor.commit();
	}

	/** 获取详细 **/
	protected void getInfomation() {
	}

	void startOutDetails() {
		Intent intent = new Intent();
		intent.setClass(this, NoPayOpearActivity.class);
		intent.putExtra("NoPayBaseActivity.mode.key", NoPayBaseActivity.OutOrderMode.DETAIL.name());
		intent.putExtra("takeawayId", takeawayId);
		// Integer.valueOf throws on an id that is not numeric.
		intent.putExtra("restaurantId", Integer.valueOf(RestaurantId));
		if (isNoPay) {
			intent.putExtra("get_response", get_response);
		}
		intent.putExtra("from", "save_order");
		// Adds FLAG_ACTIVITY_NEW_TASK, because phone.exit follows this call in update case 23212.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE:
			// Only result code 20000 from the create-address screen updates the id; data is read
			// without a null check in that case.
			if (resultCode == 20000) {
				deliveryAddressId = data.getStringExtra("deliveryAddressId");
			}
			break;
		default:
			break;
		}
	}

	/**计算日期相差多少个15分钟**/
	private int TimeCount(String openTime, String closeTime) {
		int int_openTime = getTime(openTime);
		int int_closeTime = getTime(closeTime);
		// The difference is in seconds and is divided by 900, the length of a 15-minute step. For
		// example 8:30:00 to 19:30:00 is 39600 seconds, giving 44 steps. Close not after open, or
		// a malformed time, returns -1.
		int max = int_closeTime - int_openTime;

		if (max <= 0) {
			return -1;
		}
		return max / (60 * 15);

	}

	/**
	 * 初始化时间段,返回String数组
	 */
	protected String[] initTime(boolean isToday) {
		int index = 0;
		/*** 时间段的个数 ***/
		int time_count = TimeCount(openTime, closeTime) + 1;
		if (isToday) {
			time_count++;
			index = 1;
		}

		/*** 生成所有的时间段 ***/
		String[] strs = new String[time_count];
		if (isToday) {
			strs[0] = "尽快送达(配送费" + sendPrice + "元)";
		}
		for (int i = index; i < time_count; i++) {
			if (i == time_count) {
				String time = closeTime.substring(0, 5);
				strs[i] = time;
			} else if (isToday) {
				// On today's list entry i is open time plus (i-1) quarter hours, because index 0
				// is taken by the as-soon-as-possible entry. A time is kept only when
				// DealDate.discrepancyByHour between now and that time is above 0.5; other entries
				// stay null.
				String time = getTime(openTime, i - 1);
				if (DealDate.discrepancyByHour(DealDate.getDate("HH:mm:ss"), time) > 0.5) {
					strs[i] = time.substring(0, 5);
				}
			} else {
				strs[i] = getTime(openTime, i).substring(0, 5);
			}

		}

		/*** 计算不为空的字符串有多少 ***/
		int count = 0;
		for (int j = 0; j < strs.length; j++) {
			if (!TextUtils.isEmpty(strs[j])) {
				count++;
			}
		}

		String[] result = new String[count];
		/*** 对String数组进行提取操作 ***/
		System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@"+result.length);
		if (isToday) {
			// If only the as-soon-as-possible entry survived, today is marked closed and the
			// single past-delivery-time marker is returned. When TimeCount gives -1, today's array
			// has length 1 and ends here too.
			if(strs[0].equals("尽快送达(配送费"+sendPrice+"元)")&&result.length==1){
				System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				isStop = true;
				result = new String[]{"已过外送时间"};
				return result;
			}else{
				isStop = false;
			}
		}
		count = 0;
		// Copies the non-empty entries in order into the array sized by the first count.
		for (int j = 0; j < strs.length; j++) {
			if (!TextUtils.isEmpty(strs[j])) {
				try {
					result[count] = strs[j];
					count++;
				} catch (Exception e) {
					System.err.println(count+"************"+j+"日期数据有问题");
				}
			}
		}
		return result;
	}

	/**
	 * 将时间字符串按冒号拆分成数组
	 */
	public String[] StringToshuz(String string) {
		String[] result;
		result = string.split(":");
		return result;
	}

	/**将时间格式转换成以秒为单位的int型**/
	private int getTime(String time) {
		int result = -1;
		String[] times;
		times = StringToshuz(time);
		// 如果数组不为3个数，说明不是时间格式
		if (times.length != 3) {
			return -1;
		} else {
			// Integer.valueOf throws NumberFormatException if a part is not numeric.
			int hour = Integer.valueOf(times[0]);
			int min = Integer.valueOf(times[1]);
			int sec = Integer.valueOf(times[2]);
			// For example "8:30:00" gives 8×3600 + 30×60 = 30600.
			result = hour * 60 * 60 + min * 60 + sec;
		}

		return result;
	}

	/**
	 * 参数Time为 02:00:00格式，返回向后推time_counts个15分钟后的时间
	 */
	private String getTime(String time, int time_counts) {
		String result = null;
		String[] times;
		times = StringToshuz(time);
		// 如果数组不为3个数，说明不是时间格式
		if (times.length != 3) {
			return null;
		} else {
			int hour = Integer.valueOf(times[0]);
			int min = Integer.valueOf(times[1]);
			int sec = Integer.valueOf(times[2]);
			
			// Adds whole quarter hours and carries whole hours; for example ("8:30:00", 3) gives
			// minutes 75, which become 09:15:00. Hours are not wrapped, so ("23:30:00", 4) gives
			// 24:30:00.
			min += (15 * time_counts);
			
			if (min >= 60) {
					int hour_c = min / 60;
					hour += hour_c;
					min = min % 60;	
				}
			
			
			String hours = String.valueOf(hour);
			String mins = String.valueOf(min);
			String secs = String.valueOf(sec);

			// Single digits get a leading 0, giving two-digit fields.
			if (hours.length() == 1) {
				hours = 0 + hours;
			}
			if (mins.length() == 1) {
				mins = 0 + mins;
			}
			if (secs.length() == 1) {
				secs = 0 + secs;
			}

			result = hours + ":" + mins + ":" + secs;
		}

		return result;
	}

	protected void getTime() {
	}

	/*** 点击提交后进入该功能进行处理  ***/
	public void showingLoading() {
		// The check stops a second show while the dialog is already up.
		if (!tijiaodialog.isShowing()) {
			tijiaodialog.show();
		}

	}

	private void clearOutOrderLog(){
		final SharedPreferences shared = new SharedConfig(this).GetConfig();
		final SharedPreferences.Editor editor = shared.edit();
		// The key is "3" followed by the restaurant id and the user id. Each cached dish entry for
		// that restaurant and user is blanked after a successful submit.
		String all_key = new StringBuilder(String.valueOf(String.valueOf(3))).append(RestaurantId)
				.append(String.valueOf(phone.getUsers().getUserId())).toString();
		String dishcount = "dishcount" + all_key;
		String dishtaste = "dishtaste" + all_key;
		String dishdiet = "dishdiet" + all_key;
		String dishprace = "dishprace" + all_key;
		String dishpackage = "dishpackage" + all_key;
		String total = "total" + all_key;
		String id = "id" + all_key;

		editor.putString(dishcount, "");
		editor.putString(dishdiet, "");
		editor.putString(dishpackage, "");
		editor.putString(dishprace, "");
		editor.putString(dishtaste, "");
		editor.putString(total, "");
		editor.putString("outorder" + id, "");

		editor.commit();
	}
	
	protected void jumpToPay() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// 表示从哪个页面跳转
		bundle.putString("PayDetailBaseActivity.mode.key", GoPayBaseActivity.PayDetailEnum.OUTORDERCONFIRM.name());
		bundle.putString("restaurantId", "" + RestaurantId);
		// A new order takes its name from the intent and its time from the picked day and slot; an
		// order loaded from the server uses the values in its detail. takeawayId is put only on
		// the first path.
		if (get_response == null) {
			bundle.putString("restaurantName", resturantName);
			bundle.putString("time", arriveDate[Date_position] + " " + arriveTime);
			bundle.putString("takeawayId", "" + takeawayId);
		} else {
			bundle.putString("restaurantName", "" + get_response.getRestaurantName());
			bundle.putString("time", "" + get_response.getScheduleArriveTime());
		}

		bundle.putString("payMoneyType", payType);// 支付方式
		bundle.putString("takeawayPayType", "1");
		bundle.putInt("comefrom", 3);
		bundle.putInt("isPayTip", isPayTip);
		bundle.putString("orderId", "" + orderId);
		bundle.putString("preordainId", "");

		intent.putExtras(bundle);
		intent.setClass(this, GoPayBusinessActivity.class);
		startActivity(intent);
	}

	/**
	 * 更新请求的数据
	 */
	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		switch (requestState) {
		case 2350:// 外卖订单详情
			// Stores the detail and runs initViews again, now on the existing-order path.
			get_response = (MyOutOrderDetailResponse) id;
			get_response = (MyOutOrderDetailResponse)ObjectUtils.isEmpty(get_response, MyOutOrderDetailResponse.class);
			initViews();
			break;
		case 223212://送达时间
			GlobalResponse times = (GlobalResponse)id;
			// The server times get ":00" appended to reach H:mm:ss. The open time is passed to
			// getBeforeMinuteByHour with 30 and the close time with -30.
			init_opentime = times.getOpenTime()+":00";
			init_closetime = times.getCloseTime()+":00";

			openTime = DealDate.getBeforeMinuteByHour(init_opentime, 30);
			closeTime = DealDate.getBeforeMinuteByHour(init_closetime, -30);
			// Applies the server's online-payment flag to the button straight away.
			isPayOnline = times.getIsPayOnline();
			
			if(isPayOnline==1){
				payOnline.setVisibility(View.VISIBLE);
			}else{
				payOnline.setVisibility(View.GONE);
			}
			
			break;
		case 24213:// 获取时间段
			String[] Day = { "今天", "明天", "后天" };
			getSendGoodsTimeResponse = (GetSendGoodsTimeResponse) id;
			String[] time_response1;
			String[] time_response2;
			String[] time_response0;
			
			/**3部份之间的分界点***/
			j = -1;
			
			/**配送时间列表不为空**/
			if(getSendGoodsTimeResponse.getTimeList()!=null){
				time_response1 = new String[getSendGoodsTimeResponse.getTimeList().size()];
				timeId = new String[getSendGoodsTimeResponse.getTimeList().size()];
				 
				for (int i = 0; i < getSendGoodsTimeResponse.getTimeList().size(); i++) {
					String startTime = getSendGoodsTimeResponse.getTimeList().get(i).getStartTime();
					String endTime = getSendGoodsTimeResponse.getTimeList().get(i).getEndTime();
					// Drops the last three characters (":ss"), so "11:00:00" and "11:30:00" become
					// "11:00-11:30". This list is used for tomorrow and the day after.
					time_response1[i] = startTime.substring(0, startTime.length() - 3) + "-"
							+ endTime.substring(0, endTime.length() - 3);
					timeId[i] = getSendGoodsTimeResponse.getTimeList().get(i).getTimeId();
				}
             
				// Index 0 is as-soon-as-possible, and index i+1 holds slot i, or "-1" when that
				// slot has already started.
				time_response0 = new String[getSendGoodsTimeResponse.getTimeList().size() + 1];
				 
				time_response0[0] = "尽快送达(配送费" + sendPrice + "元)";
				
				DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Calendar c1 = Calendar.getInstance();
				Calendar c2 = Calendar.getInstance();
				int result;
				
				// Now is written as text and parsed back with the same pattern as the slot time,
				// so both calendars are compared at second precision.
				String s1 = c1.get(Calendar.YEAR)+"-"+(c1.get(Calendar.MONTH)+1)+"-"+c1.get(Calendar.DATE)+" "+c1.get(Calendar.HOUR_OF_DAY)+":"+c1.get(Calendar.MINUTE)+":"+c1.get(Calendar.SECOND);
				
				Log.d("test", "time_response0[0]"+time_response0[0]);
				
				for (int i = 0; i < getSendGoodsTimeResponse.getTimeList().size(); i++) {
					
					try {
						c1.setTime(sdf.parse(s1));
						// c2 gets today's date with the slot's start time. On a ParseException
						// only a message is printed and c2 keeps its earlier value.
						c2.setTime(sdf.parse(c2.get(Calendar.YEAR)+"-"+(c2.get(Calendar.MONTH)+1)+"-"+c2.get(Calendar.DATE)+" "+getSendGoodsTimeResponse.getTimeList().get(i).getStartTime()));
					} catch (ParseException e) {
						System.err.println("格式不正确");
					}
					
					result = c1.compareTo(c2);
					if (result == 0){
						System.out.println("c1相等c2");
						time_response0[i + 1] = "-1";
					}
					else if (result < 0)  {
						System.out.println("c1小于c2");
						String startTime = getSendGoodsTimeResponse.getTimeList().get(i).getStartTime();
						String endTime = getSendGoodsTimeResponse.getTimeList().get(i).getEndTime();
						time_response0[i + 1] = startTime.substring(0, startTime.length() - 3) + "-"
								+ endTime.substring(0, endTime.length() - 3);
						// j records only the first slot that starts after now.
						if(-1==j){
							j = i + 1;
						}
						
					}
					else {
						System.out.println("c1大于c2");
						time_response0[i + 1] = "-1";
					}
				}
               
                Log.d("test", "j ="+j);
				if (-1 == j) {
					time_response2 = new String[1];
				}else{
					// The array has n-j+2 entries and copies n+1-j entries from j onwards into
					// index 1. For example n=4 and j=3 copy entries 3 and 4 into positions 1 and
					// 2. With no future slot only the as-soon-as-possible entry remains.
					time_response2 = new String[getSendGoodsTimeResponse.getTimeList().size() + 1-j+1];
					System.arraycopy(time_response0, j, time_response2, 1, getSendGoodsTimeResponse.getTimeList().size() + 1-j);
				}
				
                time_response2[0] = "尽快送达(配送费" + sendPrice + "元)";
              
				String[][] time = new String[3][];
				time[0] = time_response2;
				// Tomorrow and the day after share one array.
				time[1] = time_response1;
				time[2] = time_response1;

				showByDialog(Day, time, getResources().getString(R.string.confirm_choosetime));
			}else{
				/**没有配送时间段**/
				String[] Day2 = { "今天", "明天", "后天" };
				String[][] time2 = new String[3][];
				time2[0] = new String[] { "尽快送达(配送费"+sendPrice+"元)" };
				
				time2[1] = new String[] { "尽快送达(配送费"+sendPrice+"元)" };
				time2[2] = new String[] { "尽快送达(配送费"+sendPrice+"元)" };
				showByDialog(Day2, time2, getResources().getString(R.string.confirm_choosetime));
			}
			break;
		case 24215:/**获取配送时间失败**/
			// A failed request opens the same as-soon-as-possible-only dialog.
			String[] Day1 = { "今天", "明天", "后天" };
			String[][] time1 = new String[3][];
			time1[0] = new String[] { "尽快送达(配送费"+sendPrice+"元)" };
			
			time1[1] = new String[] { "尽快送达(配送费"+sendPrice+"元)" };
			time1[2] = new String[] { "尽快送达(配送费"+sendPrice+"元)" };
			showByDialog(Day1, time1, getResources().getString(R.string.confirm_choosetime));
			break;
		case 66637:// 获取收货地址错误
			isSuccedGetAddress = false;
			btn_chooseaddress.setVisibility(View.VISIBLE);
			confirmation_top.setVisibility(View.INVISIBLE);
			break;
		case 6665:// 获取收货地址成功
			GetAddressInfoGlobalResponse address = (GetAddressInfoGlobalResponse) id;
			deliveryAddress = address.getDeliveryAddress();
			isSuccedGetAddress = true;
			confirmation_top.setVisibility(View.VISIBLE);
			btn_chooseaddress.setVisibility(View.INVISIBLE);
			initViews_aAddress();
			break;
		// Shows the same layout as an address failure, but leaves isSuccedGetAddress unchanged.
		case 6667:
			btn_chooseaddress.setVisibility(View.VISIBLE);
			confirmation_top.setVisibility(View.INVISIBLE);
			break;

		case 23212:// 提交外卖订单成功
			GlobalResponse response = (GlobalResponse) id;
			// The new takeawayId is stored before startOutDetails, which sends it on.
			takeawayId = response.getTakeawayId();
			tijiaodialog.dismiss();
			clearOutOrderLog();
			phone.setSave(false);
			// Cash on delivery opens the order details and closes the activities registered with
			// phone. Online payment broadcasts REFRESH_LIST_ACTION and opens the payment screen.
			if (payType.equals("0")) {
				sendCommend("提交订单成功,请等待卖家接单",6);
				startOutDetails();
				phone.exit();
				outorderNeedRefresh = true;
			} else {
				Intent intent = new Intent();
				intent.setAction("REFRESH_LIST_ACTION");
				sendBroadcast(intent);
				jumpToPay();
			}
			break;
		case 22321:// 提交外卖订单失败
			// Dismisses the progress dialog only if it is showing, then shows the error toast.
			if (tijiaodialog.isShowing()) {
				tijiaodialog.dismiss();
			}
			showToast(getString(R.string.regist_getmessage_false));
			break;
		case 100001:// 网络错误
			if (tijiaodialog.isShowing()) {
				tijiaodialog.dismiss();
			}
			showToast(getString(R.string.message_error_net_disable));
			break;
		default:
			break;
		}
	}

}
