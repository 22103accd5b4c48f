/*
 * Base activity that runs network tasks off the main thread and brings their results back to the
 * UI. doTask takes a task directly or builds one from a NetFactoryInterface, and sendPost wraps it
 * in an LDKJHttpHandler run on the application's executor. Tasks call sendCommend from any thread;
 * the messages reach a UIHandler that dispatches by code to dialogs, toasts or the update
 * overrides. The network helpers go through the sync adapter held by the LDKJPhone application, so
 * onCreate must run before any request.
 */
package com.example.mohebasetoolsandroidapplication.tools.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

@SuppressLint("HandlerLeak")
public abstract class LDKJBaseActivity extends Activity implements LDKJBaseInterface{

	/**
	 * Message.what codes matched in handleMessage, so they must stay distinct from one another;
	 * codes 3, 4 and 5 have no case and go to uiHandler.
	 */
	public static final int CMD_UPDATE = 7;
	public static final int CMD_UPDATE_CURRENT = 1;
	public static final int CMD_UPDATE_CURRENT_ERROR = 2;
	public static final int CMD_UPDATE_CURRENT_REG = 3;
	public static final int CMD_UPDATE_CURRENT_PROGRESS_SHOW = 4;
	public static final int CMD_UPDATE_CURRENT_PROGRESS_CANCEL = 5;
	public static final int CMD_NUPDATE = 13;
	public static final int CMD_SHOW_TOAST = 6;
	public static final int CMD_SHOW_TOAST_SHORT = 8;
	public static final int CMD_SHOW_TOAST_RIGHT = 11;
	public static final int NWIFI = 1;
	public static final int WIFI = 0;

	public static final int WALN_FALSE = 100001;
	
	/**
	 * Static, so it is shared by every instance; the first showToastRight call creates it and
	 * later calls reuse it.
	 */
	public static ToastUtilHaveRight mToastUtilRight;
	/**
	 * 上下文
	 */
	private Context mContext;
	/**
	 * 全局的ＵＩ Handler
	 */
	protected UIHandler mHandler = null;
	
	/**
	 * Set in onCreate by casting the Application; it supplies the executor and the net adapter, so
	 * both fail with NullPointerException before onCreate.
	 */
	public LDKJPhone ldphone;
	
	
	
	/**
	 * Holds the activity only weakly; once it has been collected, incoming messages are dropped at
	 * the null check.
	 */
	private static class UIHandler extends Handler {

		public WeakReference<LDKJBaseActivity> mActivity;

		public UIHandler(WeakReference<LDKJBaseActivity> activity) {
			this.mActivity = activity;
		}

		@Override
		public void handleMessage(Message msg) {

			LDKJBaseActivity activity = mActivity.get();
			if (activity == null)
				return;
			switch (msg.what) {
			// Both dialog codes pass a null listener, so the dialog shows only the Cancel button.
			case LDKJBaseActivity.CMD_UPDATE_CURRENT:
				activity.dialog(String.valueOf(msg.obj), null);
				break;
			case LDKJBaseActivity.CMD_UPDATE_CURRENT_ERROR:
				
				activity.dialog(String.valueOf(msg.obj), null);

				break;

			case LDKJBaseActivity.CMD_SHOW_TOAST:

				String msgstr = String.valueOf(msg.obj);
				activity.showToast(msgstr);
				break;
			case LDKJBaseActivity.CMD_SHOW_TOAST_RIGHT:

				String msgstrright = String.valueOf(msg.obj);
				activity.showToastRight(msgstrright);
				break;
			case LDKJBaseActivity.CMD_NUPDATE:
				// arg1 carries the request state set by the three-argument sendCommend, for
				// example 1009 for TEXT_GETSUCCED.
				activity.update(msg.obj,msg.arg1);
				break;
			case LDKJBaseActivity.CMD_UPDATE:
				activity.update(msg.obj);
				break;
			case LDKJBaseActivity.CMD_SHOW_TOAST_SHORT:
				// obj may be a string resource id, as getDataWithParam sends with
				// R.string.message_error_net_disable; it is then resolved with getString, and
				// anything else goes through String.valueOf.
				activity.showToastShort(msg.obj instanceof Integer ? activity.getString((Integer) msg.obj) : String.valueOf(msg.obj));
				break;
			// Codes without a case reach uiHandler, which does nothing unless overridden.
			default:
				activity.uiHandler(msg);
				break;
			}
			super.handleMessage(msg);
		}
	}

	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// 键盘弹出时平移窗口
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		mContext=this;
		
		ldphone=(LDKJPhone)getApplication();
		// Creates the handler on the main thread, so it uses the main looper, and the guard keeps
		// a single handler.
		if (mHandler == null)
			mHandler = new UIHandler(new WeakReference<LDKJBaseActivity>(this));
	}

	protected void onDestroy() {
		
		super.onDestroy();
		
	};

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
		
	};

	protected void onPause() {
		
		super.onPause();
		
	}

	protected void onResume() {
		
		super.onResume();
		
	};

	protected void onStart() {
		
		super.onStart();
	
	}
	
	@Override
	public void doTask(ITask request, boolean isShowDialog) {
		
		sendPost(request, isShowDialog);
	}

	public void sendCommend(Object message, int what) {
	
		// Can be called from a background task: the message is queued to the main looper that
		// mHandler was created on. Calling it before onCreate throws, because mHandler is still
		// null.
		Message msg = mHandler.obtainMessage(what);
		msg.obj = message;
		mHandler.sendMessage(msg);
	}


	public void sendCommend(Object message, int what,int requestState) {
		
		Message msg = mHandler.obtainMessage(what);
		msg.obj = message;
		// For example, TextDoTask sends CMD_NUPDATE with arg1 1099 when a request fails.
		msg.arg1 = requestState;
		mHandler.sendMessage(msg);
	}

	
	/**
	 * 同步网络请求类 此方法会清空表重新请求
	 * 
	 * @param request
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getDataWithParam(IRequest request) {
		
		// When offline it queues a short toast and returns null without calling the adapter, so
		// callers must handle null.
		if (!NetworkUtils.isConnected(mContext)) {
			sendCommend(R.string.message_error_net_disable, CMD_SHOW_TOAST_SHORT);
			return null;
		}
		return (List<T>) getNetAdapter().getForResponseEntityResetDB(request);
	}
	
	/**
	 * 同步网络请求类 此方法会不清空表重新请求
	 * 
	 * @param request
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getDataWithParamNotReset(IRequest request) {
		
		// Unlike getDataWithParam, this makes no connectivity check before calling the adapter.
		return (List<T>) getNetAdapter().getForResponseEntity(request);
	}
	
	/**
	 * 删除
	 * 
	 * @param datas
	 */
	public <T> void del(T datas,Uri uri,Class<T> cls) {
		
		getNetAdapter().del(datas,uri,cls);
	}
	@SuppressWarnings("unchecked")
	@Override
	public <T> ResponseEntity postDataWithParam(IRequestPostV2 request) {
		// The callback sends each response through returnResultBean, so a subclass can inspect or
		// replace it before the task sees it.
		return getNetAdapter().postForEntity(request, new CallLoginTimeInterface() {
			@SuppressWarnings("unchecked")
			@Override
			public <T> ResponseEntity<T> getResultBean(ResponseEntity<T> resultBean) {
				return LDKJBaseActivity.this.returnResultBean(resultBean);
			}
		});
	}

	/**请求结果的默认处理 如果有必要的处理 重写这个方法
	 * @param resultBean
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T> ResponseEntity<T> returnResultBean(ResponseEntity<T> resultBean) {
		// The default returns the response unchanged.
		return resultBean;
	}
	
	@SuppressWarnings("unchecked")
	public <T> List<T> postDataWithParam_Smple(IRequestPostV2 request) {

		return (List<T>) getNetAdapter().postForEntity_Smple(request);
	}
	
	public LDKJSyncAdapter getNetAdapter() {

		return ldphone.getNetAdapter();
	}
	/**
	 * Receives every message whose what code has no case in handleMessage.
	 */
	public void uiHandler(Message msg){
		
	}

	/**
	 * Cmd_Update 需要重写这个方法
	 * 
	 * @param data
	 */
	public void update(Object data) {

	}

	/**
	 * Empty by default; subclasses override it to receive CMD_NUPDATE results on the main thread.
	 */
	@Override
	public void update(Object data,int requestState) {

	}
	
	/**
	 * The dialog cannot be dismissed with back or an outside touch, and Cancel always dismisses
	 * it; a positive button is added only when a listener is given.
	 */
	private void dialog(String message, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(message);
		builder.setCancelable(false);
		if (listener != null) {
			builder.setPositiveButton(mContext.getResources().getString(R.string.connecting_btn_ok), listener);
		}
		builder.setNegativeButton(mContext.getResources().getString(R.string.connecting_btn_cancel),new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
	
	
	
	/**
	 * @param msg
	 */
	public void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * @param msg
	 */
	public void showToastRight(String msg) {
		
		if(mToastUtilRight==null){
			
			mToastUtilRight=new ToastUtilHaveRight(this);
		}
		
		mToastUtilRight.show(msg);
	}

	/**
	 * @param msg
	 */
	public void showToastShort(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	public void onConnect(LDNetWorkUtil.netType connectionState) {
	}
	
	public void onDisConnect() {
	}
	
	
	/**
	 * 网络请求之前执行的操作
	 * @param itask
	 */
	@Override
	public void beforeNetPost(ITask itask) {
			
	};
	
	
	

	/**
	 * 根据参数请求后台数据
	 * 
	 * @param request
	 * @param isShowDialog
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public <T> void sendPost(ITask request, boolean isShowDialog) {
		
		LDKJHttpHandler<T> h;

		h = new LDKJHttpHandler<T>(this,request, isShowDialog);
		// A freshly built handler is never RUNNING, so this check passes on every call.
		if (h.getStatus() != AsyncTask.Status.RUNNING) {
			// On API 11 and up the task runs on the application's executor; below that, execute()
			// is used. In both cases false is the task's argument.
			if (Build.VERSION.SDK_INT >= 11) {
				h.executeOnExecutor(ldphone.executor, false);
			} else {
				h.execute(false);
			}
		}
	}

	@Override
	public void doTask(NetFactoryInterface netinterface,
			MultiValueMap<String, String> params,
			boolean isShowingDialog) {
		// The factory builds the task with this activity and its own value as the path; for
		// example, TEXT yields a TextDoTask with "info4City.json".
		doTask(netinterface.getNetInterFace(this, params, netinterface.getValue()), isShowingDialog);
	}
	
	@Override
	public List<View> getAllChildViews() {
		
		View view = getWindow().getDecorView();
		
		return getAllChildViews(view);
	}
	
	/**
	 * Depth-first, with each child added before its descendants and the starting view left out. A
	 * decor holding A, which holds B, gives [A, B], and a view that is not a ViewGroup gives an
	 * empty list.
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
		} else {
			return allchildren;

		}
	}

	@Override
	public LDKJPhone getPhone() {
		return ldphone;
	}

}
