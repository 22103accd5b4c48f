// Stand-in for ShareSDK's Platform: shares complete and sign-ins answer with an account derived from the platform's name, through the caller's listener on the main thread.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class Platform {

	public static final int ACTION_USER_INFOR = 8;
	public static final int SHARE_WEBPAGE = 4;
	public static final int ACTION_SHARE = 9;

	/** The signed-in accounts by platform name, for as long as the process lives. */
	private static final Map<String, PlatformDb> ACCOUNTS = new HashMap<String, PlatformDb>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private PlatformActionListener listener;

	protected Platform(Context context) {
	}

	public abstract String getName();

	public boolean isValid() {
		return ACCOUNTS.containsKey(getName());
	}

	/** The account, or one with empty fields before a sign-in. */
	public PlatformDb getDb() {
		PlatformDb db = ACCOUNTS.get(getName());
		return db != null ? db : new PlatformDb("", "", "");
	}

	public void removeAccount() {
		ACCOUNTS.remove(getName());
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void SSOSetting(boolean disable) {
	}

	/** Signs in when needed and answers with the account's user info. */
	public void showUser(String account) {
		if (!isValid()) {
			ACCOUNTS.put(getName(), new PlatformDb(getName().toLowerCase() + "-user", getName() + "用户", UUID.randomUUID().toString()));
		}
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("id", getDb().getUserId());
		res.put("nickname", getDb().getUserName());
		complete(ACTION_USER_INFOR, res);
	}

	/** Shares, and answers with what was shared. */
	public void share(ShareParams params) {
		complete(ACTION_SHARE, new HashMap<String, Object>(params.params));
	}

	private void complete(final int action, final HashMap<String, Object> res) {
		final PlatformActionListener l = listener;
		if (l == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				l.onComplete(Platform.this, action, res);
			}
		});
	}

	/** What is shared; a platform reads the fields it supports. */
	public static class ShareParams {
		private final HashMap<String, Object> params = new HashMap<String, Object>();

		public void setText(String text) {
			params.put("text", text);
		}

		public void setTitle(String title) {
			params.put("title", title);
		}

		public void setTitleUrl(String titleUrl) {
			params.put("titleUrl", titleUrl);
		}

		public void setImageUrl(String imageUrl) {
			params.put("imageUrl", imageUrl);
		}

		public void setSite(String site) {
			params.put("site", site);
		}

		public void setSiteUrl(String siteUrl) {
			params.put("siteUrl", siteUrl);
		}

		public void setShareType(int shareType) {
			params.put("shareType", shareType);
		}

		public void setUrl(String url) {
			params.put("url", url);
		}

		public void setComment(String comment) {
			params.put("comment", comment);
		}
	}
}
