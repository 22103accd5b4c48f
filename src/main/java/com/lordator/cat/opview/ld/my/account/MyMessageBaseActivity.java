/*
 * Renders the account page: a header with the user's name or login prompts, an avatar taken from a
 * locally cached file or from the user's network photo path, and entries that open order,
 * reservation, takeout, address, evaluation, discount, collection and settings screens. Most
 * entries first apply a login test and send logged-out users to OperationLoginActivity instead.
 * onCreate and onResume both run findview, reload the user from phone and call initText. onResume
 * also queues a UserInfo task that posts the user id, saves the returned user to shared
 * preferences and phone, then sends message 1 to the handler, which repeats that refresh;
 * isloading keeps a second fetch from being queued while one is pending.
 */
package com.lordator.cat.opview.ld.my.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.IRequestPostV2;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.android.view.RoundImageView2;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.opview.ld.baidumap.addressManager.active.AdressManageActivity;
import com.lordator.cat.opview.ld.evaluation.goeval.entity.FileUtils;
import com.lordator.cat.opview.ld.home.home.active.MainTabHostActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.account.task.AccountMessageRequest;
import com.lordator.cat.opview.ld.my.discount.active.MyOperationDiscountActivity;
import com.lordator.cat.opview.ld.my.noeval.active.MyOperationNoEvalActivity;
import com.lordator.cat.opview.ld.my.oppoint.active.MyOperationOppointActivity;
import com.lordator.cat.opview.ld.my.order.active.MyOperationOrderActivity;
import com.lordator.cat.opview.ld.my.outorder.active.MyOperationOutOrderActivity;
import com.lordator.cat.opview.ld.my.restrant.active.MyOperationRestrantActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.setting.NewSettingActivity;
import com.lordator.cat.opview.ld.taborder.active.UsingOrderActivity;
import com.lordator.cat.opview.publicld.entity.MyAccountResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dialog.JoinUsDialog;
import com.lordator.cat.tools.dialog.JoinUsDialog.UpdateOnclickListener;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The Class MyMessageBaseActivity.
 */
public class MyMessageBaseActivity extends BaseActivity {
	
	/** The imageview_tou. */
	RoundImageView2 imageview_tou;
	
	/** The joinus_dialog. */
	JoinUsDialog joinus_dialog;
	
	/** The handler. */
	private Handler handler = new Handler() {
		// The Handler is created with the activity, so it uses the looper of that thread; this is
		// where UserInfo's background result returns before views are touched.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// ACCOUNTMESSAGESUCCESS is 1, the literal that UserInfo passes to sendEmptyMessage, so
			// the two values must stay equal.
			case ACCOUNTMESSAGESUCCESS:
				findview();
				// saveUser has already replaced the user held by phone, so the field is re-read
				// before initText shows it.
				user = phone.getUsers();
				initText();
				break;
			default:
				break;
			}
		}
	};
	
	/** The user. */
	private Users user;
	
	/** The scrool view. */
	private DampView scroolView;
	
	/** The rel_message. */
	private RelativeLayout rel_message;
	
	/** The fb. */
	private LdkjBitmap fb;
	
	/** The TAG. */
	private static final String TAG = "MyMessageBaseActivity";
	
	/** The is exit. */
	private static Boolean isExit = false;
	
	/** The cooperation. */
	private TextView cooperation;
	
	/** The shared. */
	private SharedPreferences shared;
	
	/** The ibtn_my_more. */
	private ImageButton ibtn_my_more;
	
	/** The tv_details_tishi. */
	TextView tv_details_tishi;
	
	/** The lil_mypay. */
	private LinearLayout lil_mypay;
	
	/** The my_address_manager. */
	private TextView my_address_manager;
	
	/** The my_order in line. */
	private TextView my_order;
	
	/** The my_appoint reserve line. */
	private TextView my_appoint;
	
	/** The my_outorder outlined order. */
	private TextView my_outorder;
	
	/** The my_order_list text. */
	private TextView my_order_list;
	
	/** The btn_integral. */
	private Button btn_integral;
	
	/** 1001. */
	public static final int REQUESTCODE = 1001;
	
	/** 1002. */
	public static final int RESULTCODE = 1002;
	
	/** GetACCOUNTSUCCESS = 1 */
	private final int GetACCOUNTSUCCESS = 1;

	/** GetACCOUNTFAIL = 2. */
	private final int GetACCOUNTFAIL = 2;
	
	/** The tv_message user name. */
	private TextView tv_message;
	
	/** The tv_message_login need to log and so on. */
	private TextView tv_message_login;
	
	/** The tv_message_login_prompt. */
	private TextView tv_message_login_prompt;

	/** The ACCOUNTMESSAGESUCCESS. */
	private final int ACCOUNTMESSAGESUCCESS = 1;

	/** The isloading. */
	private boolean isloading = false;
	
	/* (non-Javadoc)
	 * @see com.lordator.cat.tools.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymessagebase);
		// shared must be set before findview runs, because getImagePath reads the cached avatar
		// path from it.
		shared = new SharedConfig(phone).GetConfig();
		phone.setMainActivity(this);
		user = phone.getUsers();
		// fb is created before findview, which may call fb.display for a network avatar.
		fb = LdkjBitmap.create(this);
		findview();
		initText();
	}

	/**
	 * Inits the text.
	 */
	private void initText() {

		// 在此处回显用户名、头像和积分信息数据
		btn_integral.setText(String.format(
				this.getString(R.string.my_message_integral),
				user.getScore()));
		// The logged-out test here checks only a blank name or one equal to the Stringnull
		// resource; the click handlers below also treat the literal "null" as logged out.
		if (user.getUserName().trim().length() == 0 || user.getUserName().equals(getString(R.string.Stringnull))) {
			tv_message.setVisibility(View.GONE);
			btn_integral.setVisibility(View.GONE);
			tv_message_login_prompt.setVisibility(View.VISIBLE);
			tv_message_login.setVisibility(View.VISIBLE);
			imageview_tou.setImageResource(R.drawable.headerimage);

		} else {
			// The points button is hidden in both branches, so with a logged-in user only the name
			// text is shown.
			btn_integral.setVisibility(View.GONE);
			tv_message.setVisibility(View.VISIBLE);
			tv_message_login.setVisibility(View.GONE);
			tv_message_login_prompt.setVisibility(View.GONE);
			tv_message.setText(user.getUserName());
		}
	}
	
	/* (non-Javadoc)
	 * @see com.lordator.cat.tools.activity.BaseActivity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// findview runs again so the avatar is re-chosen and the listeners rebound with the
		// current user, which may have changed while another screen was in front.
		findview();
		user = phone.getUsers();
		initText();
		// The refresh is queued after the cached data is drawn, so the page shows something before
		// the network answer arrives.
		startTask_Message();
	}

	/**
	 * Findview.
	 */
	private void findview() {
		

		// Each view lookup is repeated on every call, because findview runs from onCreate,
		// onResume and the handler.
		tv_message = (TextView) findViewById(R.id.tv_message);
		tv_message_login_prompt = (TextView) findViewById(R.id.tv_message_login_prompt);
		tv_message_login = (TextView) findViewById(R.id.tv_message_login);
		btn_integral = (Button) findViewById(R.id.btn_integral);

		tv_details_tishi = (TextView) findViewById(R.id.tv_details_tishi);
		imageview_tou = (RoundImageView2) findViewById(R.id.riv_tou);
		my_address_manager = (TextView) findViewById(R.id.my_address_manager);
		my_order_list = (TextView) findViewById(R.id.my_order_list);
		//本地获取图片
		String localPicturePath = getImagePath();
		cooperation = (TextView) findViewById(R.id.cooperation);
		cooperation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showisProDishDialog();
			}
		});
		

		System.out.println(getClass().getName()+"本地获取"+"图片3"+localPicturePath);
		
		// Stays empty when the user has no photo path, so the length checks below see 0 rather
		// than a null.
		String netPicturePath = "";
		if (phone.getUsers().getPhotoPath() != null) {
			netPicturePath = phone.getUsers().getPhotoPath();
		}
		System.out.println(getClass().getName()+"网络获取"+"图片3"+netPicturePath);

		try {
			// 首先比较本地有没有头像，如果有，直接显示本地，如果没有看网络地址是否为空，如果不为空，以网络地址为准!!!
			if (!localPicturePath.equals("null")&&localPicturePath.trim().length()>20) {
			
				// On a mismatch the comparison itself displays and caches the network image and
				// returns false, so the local file is shown only when it returns true.
				boolean isSame = compareLocalPathandNetPath(localPicturePath,netPicturePath);
				if(isSame){
					//代表相同，直接显示
					AccountSetImagebg.setImageView(this, imageview_tou, localPicturePath);
				}
				
			}
			// 本地搜索不到或者没有图片
			else {
				System.out.println(getClass().getName()+"网络获取"+"图片1"+phone.getUsers().getPhotoPath());
					// A network path needs more than 20 characters; its last 20 characters become
					// the cache name, for example characters 25 to 44 of a 45-character URL.
					if(netPicturePath.length()>20){
						 fb.display(imageview_tou, netPicturePath);
						 // 保存到本地
						 MyAccountActivity.saveHeadiconCache(phone, imageview_tou, netPicturePath
								.substring(netPicturePath.length() - 20));
					}
			}
		} catch (Exception e) {
			// Any failure while loading the avatar is logged and skipped, so the listener setup
			// after this block still runs.
			Log.e(TAG, "" + e.getStackTrace());
		}

		rel_message = (RelativeLayout) findViewById(R.id.rel_message);
		scroolView = (DampView) findViewById(R.id.dampview);
		scroolView.setContentView(rel_message);

		my_order = (TextView) findViewById(R.id.my_order);
		my_appoint = (TextView) findViewById(R.id.my_appoint);
		my_outorder = (TextView) findViewById(R.id.my_outorder);

		my_order.setText(getString(R.string.my_order));
		my_appoint.setText(getString(R.string.my_oppoint));
		my_outorder.setText(getString(R.string.my_outorder));
		// 我的评价
		lil_mypay = (LinearLayout) findViewById(R.id.lil_mypay);
		ibtn_my_more = (ImageButton) findViewById(R.id.ibtn_my_mores);
		// The more button opens the settings screen through mores.
		ibtn_my_more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mores();
			}
		});
		// 我的评价
		lil_mypay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logged out means a blank name, a name equal to the Stringnull resource, or the
				// literal "null"; the same three-way test is repeated in each guarded entry below.
				if (phone.getUsers().getUserName().trim().length() == 0
						|| phone.getUsers().getUserName()
								.equals(getResources().getString(R.string.Stringnull))
						|| "null".equals(phone.getUsers().getUserName())) {
					// 此处需要登陆才能访问的界面
					startActivity(new Intent(MyMessageBaseActivity.this,
							OperationLoginActivity.class));
				} else {
					myPay(v);
				}

			}
		});
		// 地址管理
		my_address_manager.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (phone.getUsers().getUserName().trim().length() == 0
						|| phone.getUsers().getUserName()
								.equals(getResources().getString(R.string.Stringnull))
						|| "null".equals(phone.getUsers().getUserName())) {
					// 此处需要登陆才能访问的界面
					startActivity(new Intent(MyMessageBaseActivity.this,
							OperationLoginActivity.class));
				} else {
					Intent intent = new Intent(MyMessageBaseActivity.this,
							AdressManageActivity.class);
					// Both values are passed as plain string extras, so the keys and values must
					// match whatever the address screen reads.
					intent.putExtra("type", "orderType");
					intent.putExtra("from", "MyMessageBase");
					startActivity(intent);
				}
			}
		});

		// 点击我的订单
		my_order_list.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (phone.getUsers().getUserName().trim().length() == 0
						|| phone.getUsers().getUserName()
								.equals(getResources().getString(R.string.Stringnull))
						|| "null".equals(phone.getUsers().getUserName())) {
					// 此处需要登陆才能访问的界面
					startActivity(new Intent(MyMessageBaseActivity.this,
							OperationLoginActivity.class));
				} else {
					Intent intent = new Intent(MyMessageBaseActivity.this,
							UsingOrderActivity.class);
					// The "from" extra tells the order screen which page opened it.
					intent.putExtra("from", "my_message_base");
					startActivity(intent);
					Log.d("test", "我的订单");
				}
			}
		});

		// 点击进入在线订单
		my_order.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (phone.getUsers().getUserName().trim().length() == 0
						|| phone.getUsers().getUserName()
								.equals(getResources().getString(R.string.Stringnull))
						|| "null".equals(phone.getUsers().getUserName())) {
					// 此处需要登陆才能访问的界面
					startActivity(new Intent(MyMessageBaseActivity.this,
							OperationLoginActivity.class));
				} else {
					startActivity(new Intent(MyMessageBaseActivity.this,
							MyOperationOrderActivity.class));
				}
			}
		});
		// 点击进入我的预约
		my_appoint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (phone.getUsers().getUserName().trim().length() == 0
						|| phone.getUsers().getUserName()
								.equals(getResources().getString(R.string.Stringnull))
						|| "null".equals(phone.getUsers().getUserName())) {
					// 此处需要登陆才能访问的界面
					startActivity(new Intent(MyMessageBaseActivity.this,
							OperationLoginActivity.class));
				} else {
					startActivity(new Intent(MyMessageBaseActivity.this,
							MyOperationOppointActivity.class));
				}

			}
		});
		// 点击进入我的外卖
		my_outorder.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (phone.getUsers().getUserName().trim().length() == 0
						|| phone.getUsers().getUserName()
								.equals(getResources().getString(R.string.Stringnull))
						|| "null".equals(phone.getUsers().getUserName())) {
					// 此处需要登陆才能访问的界面
					startActivity(new Intent(MyMessageBaseActivity.this,
							OperationLoginActivity.class));
				} else {
					startActivity(new Intent(MyMessageBaseActivity.this,
							MyOperationOutOrderActivity.class));
				}
			}
		});
		// 点击进入我的信息
		rel_message.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (phone.getUsers().getUserName().trim().length() == 0
						|| phone.getUsers().getUserName()
								.equals(getResources().getString(R.string.Stringnull))
						|| "null".equals(phone.getUsers().getUserName())) {
					// 此处需要登陆才能访问的界面
					startActivity(new Intent(MyMessageBaseActivity.this,
							OperationLoginActivity.class));
				} else {
					// Started for a result with REQUESTCODE, so onActivityResult can show a new
					// avatar path when the account screen finishes with RESULTCODE.
					startActivityForResult(new Intent(MyMessageBaseActivity.this,
							MyAccountActivity.class),REQUESTCODE);
				}
			}
		});

		// The login link opens the login screen with no test, since it is shown only in the
		// logged-out layout.
		tv_message_login.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					// 此处需要登陆才能访问的界面
					startActivity(new Intent(MyMessageBaseActivity.this,
							OperationLoginActivity.class));
			}
		});
	}

	/**
	 * Compare local path and net path.
	 *
	 * @param localPath the local path
	 * @param netPath the net path
	 * @return true, if successful
	 */
	private boolean compareLocalPathandNetPath(String localPath,String netPath) {
		boolean isSame = false;
		// The caller has already checked that localPath is longer than 20 characters, so this
		// substring cannot go negative.
		String s = localPath.substring(localPath.length() - 20);
		// More than 19 means at least 20 characters, which keeps the substring below in range; a
		// 20-character path is compared whole.
		if (netPath.length() > 19) {
			String new_netPath = netPath.substring(netPath.length() - 20);
			if (s.equals(new_netPath)) {
				isSame = true;
			} else {

				// The tails differ, so the network image is shown and cached under its own last 20
				// characters, and false is returned so the caller skips the local file.
				fb.display(imageview_tou, netPath);
				MyAccountActivity.saveHeadiconCache(phone, imageview_tou,
						new_netPath);
			}
		} else {
			// A network path shorter than 20 characters, including the empty string, counts as a
			// match, so the local file is shown.
			isSame = true;
		}
		return isSame;
	}

	/**
	 * My pay.
	 *
	 * @param v the v
	 */
	protected void myPay(View v) {
		// The evaluation entry opens MyOperationNoEvalActivity; the caller has already applied the
		// login test.
		startActivity(new Intent(this, MyOperationNoEvalActivity.class));
	}

	/**
	 * Cooperationclick.
	 *
	 * @param v the v
	 */
	public void Cooperationclick(View v) {
		// Opens the same dialog as the cooperation text's click listener.
		showisProDishDialog();
	}

	/**
	 * Showis pro dish dialog.
	 */
	private void showisProDishDialog() {

		// The dialog is built and configured only once; later calls reuse it and just show it
		// again.
		if (joinus_dialog == null) {
			joinus_dialog = new JoinUsDialog(this,
					R.style.transparentFrameWindowStyle, "000-00000000", "取消",
					"现火热招商中，期待您的加入！", "温馨提示");
			Window window = joinus_dialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			// The changed attributes are applied to the window before the dialog is first shown.
			joinus_dialog.onWindowAttributesChanged(wl);
			joinus_dialog.setCanceledOnTouchOutside(true);
			joinus_dialog.setUpdateOnClickListener(new UpdateOnclickListener() {
				@Override
				public void BtnYesOnClickListener(View v) {
					// ACTION_DIAL opens the dialer with the number filled in but does not place
					// the call; the new-task flag is set on the intent before it is started.
					Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:000-00000000"));
			        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        startActivity(intent);  
					
					joinus_dialog.dismiss();
				}

				@Override
				public void BtnCancleOnClickListener(View v) {
					joinus_dialog.dismiss();
				}

				// Left empty, so this callback does nothing when the dialog reports a dismiss.
				@Override
				public void dismiss() {
					
				}
			});
			joinus_dialog.show();
			WindowManager m = getWindowManager();
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
			// After showing, the window is sized to the full display width (the factor is 1) with
			// height wrapping its content.
			joinus_dialog.getWindow()
					.setLayout(d.getWidth() * 1, ViewGroup.LayoutParams.WRAP_CONTENT);

		} else {
			joinus_dialog.show();
		}

	}

	/**
	 * More.
	 */
	protected void mores() {
		startActivity(new Intent(this, NewSettingActivity.class));
	}

	/**
	 * Gets the image path.
	 *
	 * @return the image path
	 */
	private String getImagePath() {
		// The key is "realPath" plus the user id, so each user keeps a separate avatar path;
		// "null" is returned when the key is absent.
		String paths = shared.getString("realPath" + phone.getUsers().getUserId(),"null");
		System.out.println("getImagePath___________" + paths);
		// A saved path whose file has since been deleted is also turned into "null", which sends
		// findview to the network branch.
		if (!FileUtils.fileIsExists(paths)) {
			paths = "null";
		} else {
			System.out.println("getImagePath___________" + paths);
		}
		return paths;
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 处理返回键的事件
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The first back press switches the tab group to its home tab and consumes the event;
			// repeats from a held key fall through to the default handling.
			NewTabActivity.group.returnHomeTab();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Exit by2 click.
	 */
	private void exitBy2Click() {
		Timer tExit = null;
		// isExit is static, so the two-press window is shared by all instances; the first press
		// arms it and a Timer thread clears it 2000 ms later.
		if (isExit == false) {
			isExit = true;
			showToast("再按一次返回键退出小懒猫");
			tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
				}
			}, 2000);
		} else {
			// A second press within those 2000 ms unregisters push, finishes
			// MainTabHostActivity.group and ends the process with System.exit.
			phone.unRegistPush();
			MainTabHostActivity.group.finish();
			System.exit(0);
		}
	}

	/**
	 * My account.
	 *
	 * @param v the v
	 */
	public void myAccount(View v) {
		
		
		
		// Acts only for a logged-out user; a logged-in user's tap does nothing here.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			// 此处需要登陆才能访问的界面
			startActivity(new Intent(this, OperationLoginActivity.class));
		}
	}

	/**
	 * My discount.
	 *
	 * @param v the v
	 */
	public void myDiscount(View v) {
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			// 此处需要登陆才能访问的界面
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			Intent intent = new Intent(this, MyOperationDiscountActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * My collection.
	 *
	 * @param v the v
	 */
	public void myCollection(View v) {
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			// 此处需要登陆才能访问的界面
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			Intent intent = new Intent(this, MyOperationRestrantActivity.class);
			startActivity(intent);
			// Unlike the other entries, opening the collection screen also finishes this activity.
			finish();
		}
	}

	/**
	 * My integral.
	 *
	 * @param v the v
	 */
	public void myIntegral(View v) {
		// As with myAccount, only the logged-out case opens a screen.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			// 此处需要登陆才能访问的界面
			startActivity(new Intent(this, OperationLoginActivity.class));
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// The avatar is updated only when both codes match; the path comes from an extra keyed
		// "realPath" plus the user id, the same key form getImagePath uses.
		if(requestCode==REQUESTCODE&&resultCode==RESULTCODE){
			String str = data.getStringExtra("realPath" + phone.getUsers().getUserId());
			AccountSetImagebg.setImageView(this, imageview_tou, str);
		}
		
		
	}
	
	/* (non-Javadoc)
	 * @see com.lordator.cat.tools.activity.BaseActivity#update(java.lang.Object)
	 */
	@Override
	public void update(Object id) {
		super.update(id);
		// Only Integer codes are handled: 1 reruns initText with the user already in the field,
		// without reloading it, and 100001 shows the network-disabled toast; other values are
		// ignored.
		if(id instanceof Integer){
			Integer code = (Integer)id;
			switch (code) {
			
			case ACCOUNTMESSAGESUCCESS:
				initText();
				break;
			case 100001:
				// 网络不可用
				showToast(getString(R.string.message_error_net_disable));
				break;
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.lordator.cat.tools.activity.BaseActivity#startActivity(android.content.Intent)
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Every startActivity call in this class, including the login redirects, goes through here
		// and sets the slide animation on the parent activity, so this page must run with a
		// parent.
		getParent().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	private IRequestPostV2 getParam() {
		AccountMessageRequest param = new AccountMessageRequest();
		// The request carries a single parameter, the current user id as a string.
		param.addParam("userId", String.valueOf(phone.getUsers().getUserId()));
		return param;
	}

	class UserInfo implements ITask {
		@Override
		public void doExecute() {
			// The post runs inside doExecute, and isloading is cleared whatever the result so that
			// a later onResume can fetch again.
			ResponseEntity ss = postDataWithParam(getParam());
			isloading = false;
			// A null response or an invalid one sends no message, so the page keeps showing the
			// cached user.
			if (null != ss) {
				MyAccountResponse response = (MyAccountResponse) ss.getObject();
				if (response.isVaild()) {
					saveUser(response.getUserInfo());
					// The literal 1 is ACCOUNTMESSAGESUCCESS, which makes the handler redraw the
					// page from the saved user.
					handler.sendEmptyMessage(1);
				}
			}

		}
	}

	private void saveUser(Users response) {
		// Gets its own preferences object from SharedConfig(this) and does not use the shared
		// field set in onCreate.
		SharedPreferences shared = new SharedConfig(this).GetConfig();
		Editor editor = shared.edit();
		editor.putString("name", response.getUserName());
		editor.putString("mobileNo", response.getMobileNo());
		editor.putString("pwd", response.getServicePassword());
		long time = System.currentTimeMillis();
		// The session time is the moment of this refresh, in milliseconds since the epoch.
		editor.putLong("sessionTime", time);
		editor.putString("sessionId", response.getSessid());
		editor.putString("userId", String.valueOf(response.getUserId()));
		editor.putBoolean("isLogin", true);
		// commit writes synchronously before phone's user is replaced, so the preferences hold the
		// new values before any later read of them.
		editor.commit();
		phone.setUser(response);

	}

	protected void startTask_Message() {
		// Logged-out users get no fetch, since there is no user id to post.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			return;
		}
		if (!isloading) {
			// The flag is set after the task is queued and is cleared again by UserInfo when its
			// post returns.
			this.doTask(new UserInfo(), false);
			isloading = true;
		}
	}


}
