package com.example.mohebasetoolsandroidapplication.tools.net;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.example.mohebasetoolsandroidapplication.tools.appliction.LDKJPhone;
import com.example.mohebasetoolsandroidapplication.tools.auth.LDKJUser;
import com.example.mohebasetoolsandroidapplication.tools.content.ContentMapper;
import com.example.mohebasetoolsandroidapplication.tools.content.DataProvider;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.AbstractSyncAdapter;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.IRequest;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.IRequestPostV2;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求适配器: every request goes out with the application's current user (its "host-uri"
 * and session). Replies that are a DataProvider can be kept in the table of the request's Uri.
 */
@SuppressWarnings("unchecked")
public class LDKJSyncAdapter extends AbstractSyncAdapter {

	public LDKJSyncAdapter(Context context, boolean autoInitialize) {
		super(context, autoInitialize);
	}

	private LDKJUser getUser() {
		return ((LDKJPhone) mContext).getUsers();
	}

	public <T> ResponseEntity<T> postForEntity(IRequestPostV2<T> request) {
		return postForEntity(getUser(), request.getPath(), request.getRequests(), request.getResponseType());
	}

	/**
	 * 发送post请求, the result goes through callback.getResultBean
	 */
	public <T> ResponseEntity<T> postForEntity(IRequestPostV2<T> request, CallLoginTimeInterface callback) {
		return callback.getResultBean(postForEntity(request));
	}

	/**
	 * post请求, returns the reply's savable data without touching the database
	 */
	public <T> List<T> postForEntity_Smple(IRequestPostV2 request) {
		return getSaveAbleData(postForEntity(request));
	}

	/**
	 * get请求, the table of request.getUri() is emptied and filled with the reply's data
	 */
	public <T> List<T> getForResponseEntityResetDB(IRequest request) {
		List<T> data = getServerData(request);
		Uri uri = request.getUri();
		if (data != null && uri != null) {
			ContentResolver resolver = mContext.getContentResolver();
			resolver.delete(uri, null, null);
			for (T row : data) {
				resolver.insert(uri, ContentMapper.getDefaultContentMapper().toContentValues(row));
			}
		}
		return data;
	}

	/**
	 * get请求, the reply's rows that the table of request.getUri() lacks are added to it; returns
	 * the server's and the local rows together
	 */
	public <T> List<T> getForResponseEntity(IRequest request) {
		List<T> data = getServerData(request);
		Uri uri = request.getUri();
		if (data == null || uri == null) {
			return data;
		}
		ContentProviderClient provider = mContext.getContentResolver().acquireContentProviderClient(uri);
		if (provider == null) {
			return data;
		}
		try {
			List<T> local = getLocalData(provider, (Class<T>) request.getDBResponseType(), uri);
			List<T> merged = mergeServerAndLocalData(data, local);
			for (T row : needInsert(merged, local)) {
				provider.insert(uri, ContentMapper.getDefaultContentMapper().toContentValues(row));
			}
			return merged;
		} catch (RemoteException e) {
			return data;
		} finally {
			provider.release();
		}
	}

	/**
	 * 删除 the rows of uri whose columns equal those of datas
	 */
	public <T> void del(T datas, Uri uri, Class<T> cls) {
		ContentValues values = ContentMapper.getDefaultContentMapper().toContentValues(datas);
		StringBuilder where = new StringBuilder();
		List<String> args = new ArrayList<String>();
		for (String key : values.keySet()) {
			Object value = values.get(key);
			if (value == null) {
				continue;
			}
			if (where.length() > 0) {
				where.append(" AND ");
			}
			where.append(key).append("=?");
			args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
		}
		mContext.getContentResolver().delete(uri, where.toString(), args.toArray(new String[args.size()]));
	}

	private <T> List<T> getServerData(IRequest request) {
		return getSaveAbleData(getForResponseEntity(getUser(), request.getPath(), request.getResponseType(),
				request.getParam()));
	}

	private <T> List<T> getSaveAbleData(ResponseEntity<?> response) {
		if (response == null || !(response.getObject() instanceof DataProvider)) {
			return null;
		}
		return (List<T>) ((DataProvider) response.getObject()).getSaveAbleData();
	}
}
