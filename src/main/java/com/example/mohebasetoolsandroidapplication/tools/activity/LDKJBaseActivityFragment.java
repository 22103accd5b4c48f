/*
 * Base FragmentActivity that routes network requests and UI updates through the application object
 * and a main-thread handler. Asynchronous requests go from doTask to sendPost, which runs an
 * LDKJHttpHandler on the application's shared executor. Blocking fetches and posts go to the
 * application's LDKJSyncAdapter. Results come back through sendCommend, which queues a Message on
 * mHandler. UIHandler then shows a dialog or toast, or calls the update and uiHandler hooks that
 * subclasses override. Both mHandler and ldphone are set in onCreate, so these calls need onCreate
 * to have run first.
 */
package com.example.mohebasetoolsandroidapplication.tools.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.mohebasetoolsandroidapplication.tools.appliction.LDKJPhone;
import com.example.mohebasetoolsandroidapplication.tools.net.CallLoginTimeInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.LDKJHttpHandler;
import com.example.mohebasetoolsandroidapplication.tools.net.LDKJSyncAdapter;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetFactoryInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.IRequest;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.IRequestPostV2;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.example.mohebasetoolsandroidapplication.tools.utils.NetworkUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.ToastUtilHaveRight;
import com.example.mohebasetoolsandroidapplication.tools.utils.netstate.LDNetWorkUtil;
import com.cytalin.yaodian.customer.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.MultiValueMap;

public class LDKJBaseActivityFragment extends FragmentActivity implements
		LDKJBaseInterface {
	/**
	 * Message codes read by UIHandler: 1 and 2 open a dialog, 6 and 11 show toasts, and 7 and 13
	 * call the update hooks. Every other code, including 3, 4, 5 and 8, falls through to
	 * uiHandler.
	 */
	public final static int CMD_UPDATE_CURRENT = 1;
	public final static int CMD_UPDATE_CURRENT_ERROR = 2;
	public final static int CMD_UPDATE_CURRENT_REG = 3;
	public final static int CMD_UPDATE_CURRENT_PROGRESS_SHOW = 4;
	public final static int CMD_UPDATE_CURRENT_PROGRESS_CANCEL = 5;
	public final static int CMD_SHOW_TOAST = 6;

	public final static int CMD_UPDATE = 7;
	public final static int CMD_SHOW_TOAST_SHORT = 8;

	public final static int CMD_SHOW_TOAST_RIGHT = 11;
	public final static int CMD_NUPDATE = 13;
	public LDKJPhone ldphone;
	public static final int WALN_FALSE = 100001;
	protected UIHandler mHandler = null;

	/**
	 * Static, so the helper built with the first activity that calls showToastRight is reused by
	 * every later activity.
	 */
	public static ToastUtilHaveRight mToastUtilRight;

	public static final int WIFI = 0;
	public static final int NWIFI = 1;

	private Context mContext;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow()
				.setSoftInputMode(
						android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		mContext = this;

		// The cast throws ClassCastException unless the running Application subclasses LDKJPhone,
		// which supplies the executor and sync adapter used below.
		ldphone = (LDKJPhone) getApplication();

		// The no-argument Handler binds to the looper of the thread running onCreate, which is the
		// main thread. It holds the activity only weakly, so queued messages do not keep a
		// destroyed activity reachable.
		if (mHandler == null) {
			mHandler = new UIHandler(new WeakReference<LDKJBaseActivityFragment>(this));
		}

	};


	protected void onDestroy() {
		super.onDestroy();
	};

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onStart() {
		super.onStart();
	}

	public void doTask(ITask request, boolean flag) {
		sendPost(request, flag);
	}

	@Override
	public void sendCommend(Object message, int what) {
		Message msg = mHandler.obtainMessage(what);
		msg.obj = message;
		mHandler.sendMessage(msg);
	}

	@Override
	public void sendCommend(Object message, int what, int requestState) {
		Message msg = mHandler.obtainMessage(what);
		msg.obj = message;
		msg.arg1 = requestState;
		mHandler.sendMessage(msg);
	}

	/**
	 * When there is no connection, this queues the string resource id with code 8 and returns null
	 * without calling the adapter. Code 8 has no case in UIHandler, so only a uiHandler override
	 * reacts to it.
	 */
	public <T> List<T> getDataWithParam(IRequest request) {
		List<T> bean = null;
		if (!NetworkUtils.isConnected(mContext)) {
			sendCommend(R.string.message_error_net_disable,
					CMD_SHOW_TOAST_SHORT);
		} else {
			bean = getNetAdapter().getForResponseEntityResetDB(request);
		}
		return bean;
	}

	/**
	 * No connectivity check is made here, so the adapter's non-resetting read is always attempted.
	 */
	public <T> List<T> getDataWithParamNotReset(IRequest request) {
		List<T> bean = null;
		bean = getNetAdapter().getForResponseEntity(request);
		return bean;
	}

	public <T> void del(T datas, Uri uri, Class<T> cls) {
		this.getNetAdapter().del(datas, uri, cls);
	}

	private static class UIHandler extends Handler {
		public WeakReference<LDKJBaseActivityFragment> mActivity;

		public UIHandler(WeakReference<LDKJBaseActivityFragment> activity) {
			mActivity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			LDKJBaseActivityFragment activity = mActivity.get();
			// Drops the message if the activity was collected or is finishing, so no dialog or
			// toast targets a closing window.
			if (activity == null || activity.isFinishing()) {
				return;
			}
			switch (msg.what) {
			case CMD_UPDATE_CURRENT:
				activity.dialog(String.valueOf(msg.obj), null);
				break;

			case CMD_UPDATE_CURRENT_ERROR:
				activity.dialog(String.valueOf(msg.obj), null);
				break;

			case CMD_SHOW_TOAST:
				String msgstr = String.valueOf(msg.obj);
				activity.showToast(msgstr);
				break;

			case CMD_UPDATE:
				activity.update(msg.obj);
				break;
			case CMD_SHOW_TOAST_RIGHT:
				String msgstrright = String.valueOf(msg.obj);
				activity.showToastRight(msgstrright);
				break;
			case CMD_NUPDATE:
				activity.update(msg.obj, msg.arg1);
				break;
			default:
				activity.uiHandler(msg);
				break;
			}
			super.handleMessage(msg);
		}
	}

	public void uiHandler(Message msg) {

	}

	public void update(Object id) {

	}

	public void update(Object obj, int type) {

	}

	/**
	 * Both callers pass null, so only the cancel button appears. With setCancelable(false), that
	 * button is the only way to close the dialog.
	 */
	private void dialog(String message, android.content.DialogInterface.OnClickListener onC) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(message);
		builder.setCancelable(false);
		if (onC != null) {
			builder.setPositiveButton(
					mContext.getResources().getString(R.string.connecting_btn_ok), onC);
		}
		builder.setNegativeButton(mContext.getResources().getString(R.string.connecting_btn_cancel),
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(
							android.content.DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	public void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}

	public void showToastRight(String msg) {
		if (mToastUtilRight == null) {
			mToastUtilRight = new ToastUtilHaveRight(this);
		}
		mToastUtilRight.show(msg);
	}

	public void showToastShort(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public void onConnect(LDNetWorkUtil.netType type) {

	}

	public void onDisConnect() {

	}

	public void beforeNetPost(ITask request) {

	}

	/**
	 * Each call builds a new LDKJHttpHandler and queues it on the application's three-thread
	 * executor, so requests from every activity share that pool.
	 */
	public <T> void sendPost(ITask request, boolean showProgress) {
		new LDKJHttpHandler<T>(this, request, showProgress)
				.executeOnExecutor(ldphone.executor, false);
	}

	@Override
	public void doTask(NetFactoryInterface netinterface,
					   MultiValueMap<String, String> params, boolean isShowingDialog) {
		// The factory builds the task from this activity, the params and its own value, and the
		// task is then sent like any other.
		doTask(netinterface.getNetInterFace(this, params,
				netinterface.getValue()), isShowingDialog);
	}

	public <T> ResponseEntity postDataWithParam(IRequestPostV2 request) {
		// The callback passes each result through returnResultBean, so a subclass can override
		// that hook to inspect or replace the response.
		return this.getNetAdapter().postForEntity(request,
				new CallLoginTimeInterface() {

					@Override
					public <T> ResponseEntity<T> getResultBean(
							ResponseEntity<T> resultBean) {
						return returnResultBean(resultBean);
					}
				});
	}

	public <T> ResponseEntity<T> returnResultBean(ResponseEntity<T> resultBean) {
		return resultBean;
	}


	public <T> List<T> postDataWithParam_Smple(IRequestPostV2 request) {
		return this.getNetAdapter().postForEntity_Smple(request);
	}

	public LDKJSyncAdapter getNetAdapter() {
		return ldphone.getNetAdapter();
	}

	// 获取页面所有控件信息
	@Override
	public List<View> getAllChildViews() {
		View view = this.getWindow().getDecorView();
		List<View> allChildren = getAllChildViews(view);
		return allChildren;
	}

	/**
	 * Depth-first walk that adds each child before its descendants and leaves out the starting
	 * view. For a decor view holding A, where A holds B, the result is [A, B]. A view that is not
	 * a ViewGroup yields an empty list.
	 */
	private List<View> getAllChildViews(View view) {
		List<View> allchildren = new ArrayList<View>();
		if (view instanceof ViewGroup) {
			ViewGroup vp = (ViewGroup) view;
			for (int i = 0; i < vp.getChildCount(); i++) {
				View viewchild = vp.getChildAt(i);
				allchildren.add(viewchild);
				allchildren.addAll(getAllChildViews(viewchild));
			}
			return allchildren;
		}
		return allchildren;
	}

	@Override
	public LDKJPhone getPhone() {
		return ldphone;
	}

}
