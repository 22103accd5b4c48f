/*
 * Connects sync code to a RestMethod and compares server lists with rows read from a content
 * provider. The constructor builds the RestMethod through the overridable getRestMethod factory.
 * The request helpers resolve pathUri through getUrl and add the account's parameters before
 * delegating. The merge and diff helpers key objects by hash values so that server data and local
 * rows can be combined, or split into insert, update and delete sets.
 */
package com.lordator.android.sync;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.lordator.android.auth.User;
import com.lordator.android.content.ContentMapper;
import com.lordator.android.rest.RestMethod;
import com.lordator.android.utils.HashUtils;
import com.lordator.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public abstract class AbstractSyncAdapter {
	
	protected Context mContext;
	private RestMethod mRestMethod;
	
	public AbstractSyncAdapter(Context context, boolean autoInitialize) {
		// getRestMethod runs before mContext is assigned, so an override must use its context
		// argument, not the field.
		mRestMethod = getRestMethod(context);
		this.mContext = context;
	}
	protected <T> ResponseEntity<T> getForResponseEntity(User account, String pathUri, Class<T> responseClass, HashMap<String, Object> param){
		// Query parameters from param are appended first, and the account's own parameters after
		// them.
		String url = StringUtils.urlWithParameters(getUrl(account, pathUri), param);
		url = StringUtils.urlWithParameters(url, account.getAccountParam());
		
		return mRestMethod.getForResponseEntity(account, url, responseClass);
	}
	
	/**
	 * post 方法
	 * @param account 账号信息
	 * @param pathUri 地址信息
	 * @param request Request
	 * @param responseClass 返回类型
	 */
	protected <T> ResponseEntity<T> postForEntity(User account, String pathUri, Object request, Class<T> responseClass){
		String url = getUrl(account, pathUri);
		// Account parameters are merged only into multi-value map bodies, handled as a
		// LinkedMultiValueMap of strings; any other request object is posted unchanged.
		if(request != null && request instanceof MultiValueMap<?, ?>){
			LinkedMultiValueMap<String, String> toPostMap = (LinkedMultiValueMap<String, String>) request;
			StringUtils.mergeParam(account.getAccountParam(), toPostMap);
		}
		
		return mRestMethod.postForEntity(account, url, request, responseClass);
	}
	
	/**
	 * http client post 方法
	 * @param account 账号信息
	 * @param pathUri 地址信息
	 * @param responseType 返回类型
	 * @param param 请求参数
	 */
	public <T> T postHttp(User account, String pathUri, Class<T> responseType, List<NameValuePair> param){
		String url = getUrl(account, pathUri);
		StringUtils.mergeParam(account.getAccountParam(), param);
		
		return mRestMethod.postHttp(account, url, responseType, param);
	}
	
	/**
	 * rest 方法库
	 */
	public RestMethod getRest(){
		return mRestMethod;
	}
	
	protected RestMethod getRestMethod(Context context){
		return new RestMethod(context);
	}
	
	/**
	 * 根据pathUri获取url
	 * @return String 连接地址
	 */
	protected String getUrl(User account, String pathUri){
		return mRestMethod.getUrl(account, pathUri);
	}
	
	/**
	 * 获取服务端和本地数据
	 * @param RemoteData 服务端数据
	 * @throws RemoteException
	 */
	protected <T> Collection<T> mergeServerAndLocalData(ContentProviderClient provider, Class<T> cls, Uri uri, List<T> RemoteData) throws RemoteException{
		
		// Remote items are put first, so when a local row has the same getId key the remote one
		// wins, and local rows without a match are kept. Example: remote {A,B} and local {B',C},
		// where B and B' share a key, give {A,B,C}.
		Map<Long, T> remoteMap = new HashMap<Long, T>();
		for(T remote:RemoteData){
			long remoteId = getId(remote);
			remoteMap.put(remoteId, remote);
		}
		
		//如果没有和服务端数据相
		for(T local : getLocalData(provider, cls, uri)){
			long localId = getId(local);
			if(remoteMap.containsKey(localId)){
				continue;
			}
			
			remoteMap.put(localId, local);
		}
		
		return remoteMap.values();
	}
	
	/**
	 * Returns remote items whose hashCode matches no local hashCode. Example: local hashes {1,2}
	 * and remote {2,3} return only the item with hash 3.
	 */
	protected <T> List<T> needInsert(List<T> RemoteData, List<T> localData){
		
		Map<Integer, T> localMap = new HashMap<Integer, T>();
		Map<Integer, T> insertMap = new HashMap<Integer, T>();
		
		for(T local : localData){
			localMap.put(local.hashCode(), local);
		}
		
		//如果没有和服务端数据相同
		for(T remote:RemoteData){
			int remoteHashCode = remote.hashCode();
			if(localMap.containsKey(remoteHashCode)){
				continue;
			}else{
				insertMap.put(remote.hashCode(), remote);
			}
		}
		
		List<T> result = new ArrayList<T>();
		result.addAll(insertMap.values());
		
		return result;
	}
	
	/**
	 * Returns false when both lists are null, and true when only one is null or the sizes differ.
	 * Otherwise it returns true at the first remote hashCode missing locally. Example: remote
	 * {1,3} against local {1,2} gives true.
	 */
	protected <T> boolean needUpdate(List<T> RemoteData, List<T> localData){
		if(RemoteData == null && localData == null)
			return false;
		
		if(RemoteData == null || localData == null)
			return true;
		
		//长度不同，则需要更新数据
		if(RemoteData.size() != localData.size()){
			return true;
		}
		
		Map<Integer, T> localMap = new HashMap<Integer, T>();
		
		for(T local : localData){
			localMap.put(local.hashCode(), local);
		}
		
		boolean result = false;
		//如果服务端更新了数据
		for(T remote:RemoteData){
			int remoteHashCode = remote.hashCode();
			if(localMap.containsKey(remoteHashCode)){
				continue;
			}else{
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Returns deletes, then inserts, then updates in one list, with no marker between the groups.
	 * Objects are matched by the HashUtils.getId key; a matched pair whose HashUtils.getHash
	 * values differ counts as an update, and the remote object is returned.
	 */
	protected <T> List<T> needInsert2(List<T> RemoteData, List<T> localData){
		
		Map<Integer, T> localMap = new HashMap<Integer, T>();
		Map<Integer, T> insertMap = new HashMap<Integer, T>();
		Map<Integer, T> updateMap = new HashMap<Integer, T>();
		
		for(T local : localData){
			int hashcode = local.hashCode();
			int key = HashUtils.getId(hashcode);
			localMap.put(key, local);
		}
		
		//如果没有和服务端数据相同
		for(T remote:RemoteData){
			
			
			int remoteHashCode = remote.hashCode();
			int key = HashUtils.getId(remoteHashCode);
			
			if(localMap.containsKey(key)){
				//如果内容发生了更新，intersetion内容的变化应该及时更新
				T localTemp = localMap.get(key);
				int localHash = HashUtils.getHash(localTemp.hashCode());
				int remoteHash = HashUtils.getHash(remoteHashCode);
				if(localHash != remoteHash){
					updateMap.put(remoteHashCode, remote);
				}
				continue;
			}else{
				insertMap.put(remote.hashCode(), remote);
			}
			
		}
		//如果数据库的数据在服务端的最新数据列表中没有，则删除此数据
		for(T remote:RemoteData){
			
			// Removing every matched key leaves in localMap only the local objects absent from the
			// server list; these form the delete group.
			int remoteHashCode = remote.hashCode();
			int key = HashUtils.getId(remoteHashCode);
			
			if(localMap.containsKey(key)){
				localMap.remove(key);
			}
		}
		
		List<T> result = new ArrayList<T>();
		result.addAll(localMap.values());//需要删除的对象
		result.addAll(insertMap.values());//需要新增的对象
		result.addAll(updateMap.values());//需要更新的对象
		
		return result;
	}
	
	/**
	 * Local items are put first here, so on a hashCode collision the local object is kept.
	 * Example: local {X} and remote {X',Y} give {X,Y}.
	 */
	protected <T> List<T> mergeServerAndLocalData(List<T> RemoteData, List<T> localData){
		Map<Integer, T> remoteMap = new HashMap<Integer, T>();
		
		for(T local : localData){
			remoteMap.put(local.hashCode(), local);
		}
		
		//如果没有和服务端数据相
		for(T remote:RemoteData){
			if(remoteMap.containsKey(remote.hashCode())){
				continue;
			}
			
			remoteMap.put(remote.hashCode(), remote);
		}
		
		List<T> result = new ArrayList<T>();
		result.addAll(remoteMap.values());
		
		return result;
	}
	
	
	public <T> List<T> getLocalData(ContentProviderClient provider, Class<T> cls, Uri uri) throws RemoteException{
		Cursor cursor = null;
		List<T> result = null;
		try{
			// The whole uri is queried, and the cursor is closed even if mapping throws.
			cursor = provider.query(uri, null, null, null, null);
			result = ContentMapper.getDefaultContentMapper().toObjectList(cls, cursor);
		}finally{
			if(cursor != null)
				cursor.close();
		}
		
		// A null mapping result becomes an empty list, so callers can iterate without a null
		// check.
		return (result == null) ? new ArrayList<T>() : result;
	}
	
	/**
	 * 生成hashcode的ID值
	 */
	private <T> long getId(T o){
		
		long id = o.toString().hashCode();
		
		return id;
	}
}
