package com.example.mohebasetoolsandroidapplication.tools.net;

import android.content.Context;
import android.os.AsyncTask;

import com.example.mohebasetoolsandroidapplication.tools.activity.DoRequest;
import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseActivity;
import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;

/**
 * 执行一个网络任务: beforeNetPost and doExecute run on the executor the handler is started on;
 * an exception out of them goes to HttpExcepTion. With isShowDialog the owner's handler gets
 * CMD_UPDATE_CURRENT_PROGRESS_SHOW before and CMD_UPDATE_CURRENT_PROGRESS_CANCEL after the task.
 * The owner is an activity, or the Application (which shows no dialog).
 */
public class LDKJHttpHandler<T> extends AsyncTask<Boolean, Void, T> {

	private final Context owner;
	private final ITask task;
	private final boolean isShowDialog;

	public LDKJHttpHandler(Context owner, ITask task, boolean isShowDialog) {
		this.owner = owner;
		this.task = task;
		this.isShowDialog = isShowDialog;
	}

	@Override
	protected void onPreExecute() {
		if (isShowDialog) {
			sendCommend(LDKJBaseActivity.CMD_UPDATE_CURRENT_PROGRESS_SHOW);
		}
	}

	@Override
	protected T doInBackground(Boolean... params) {
		try {
			if (task instanceof DoRequest) {
				((DoRequest) task).beforeNetPost(task);
			}
			task.doExecute();
		} catch (Exception e) {
			e.printStackTrace();
			if (task instanceof DoRequest) {
				((DoRequest) task).HttpExcepTion();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(T result) {
		if (isShowDialog) {
			sendCommend(LDKJBaseActivity.CMD_UPDATE_CURRENT_PROGRESS_CANCEL);
		}
	}

	private void sendCommend(int what) {
		if (owner instanceof LDKJBaseInterface) {
			((LDKJBaseInterface) owner).sendCommend(null, what);
		}
	}
}
