/*
 * Adds nothing to MoreAdapter; it only passes the context and entries through.
 */
package com.lordator.cat.opview.ld.setting;

import android.content.Context;

/**
 * 分享列表的适配器，行的样式和更多列表相同
 */
public class ShareAdapter extends MoreAdapter {

	public ShareAdapter(Context context, MoreActivity.MoreInfo[] mores) {
		super(context, mores);
	}
}
