/*
 * Base for sync adapters that send REST requests through one RestMethod and reconcile server
 * records with rows read through a ContentProviderClient. The request helpers resolve a path with
 * getUrl and add the user's account parameters before handing off to RestMethod. The reconciling
 * helpers index records by hash codes in HashMaps, so equal hashes count as one record and the
 * order of returned records is unspecified.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.sync;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.example.mohebasetoolsandroidapplication.tools.auth.LDKJUser;
import com.example.mohebasetoolsandroidapplication.tools.content.ContentMapper;
import com.example.mohebasetoolsandroidapplication.tools.net.rest.RestMethod;
import com.lordator.android.utils.HashUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public abstract class AbstractSyncAdapter {
    private RestMethod mRestMethod;
    protected Context mContext;

    /**
     * getRestMethod runs before mContext is assigned, so an override must use its context argument
     * rather than mContext.
     */
    public AbstractSyncAdapter(Context context, boolean autoInitialize) {
        mRestMethod = getRestMethod(context);
        mContext = context;
    }

    /**
     * Query parameters are appended to the resolved URL first, then the user's account parameters
     * are appended to that result.
     */
    protected <T> ResponseEntity<T> getForResponseEntity(LDKJUser user, String path, Class<T> responseType, HashMap<String, Object> param) {
        String paramStr = StringUtils.urlWithParameters(getUrl(user, path), param);
        String url = StringUtils.urlWithParameters(paramStr, user.getAccountParam());
        return mRestMethod.getForResponseEntity(user, url, responseType);
    }



    protected <T> ResponseEntity<T> postForEntity(LDKJUser user, String path, Object request, Class<T> responseType) {
        String url = getUrl(user, path);
        // Account parameters are merged only into a MultiValueMap body, which must be a
        // LinkedMultiValueMap or the cast throws ClassCastException; other bodies are sent
        // unchanged.
        if (request != null && request instanceof MultiValueMap) {
            LinkedMultiValueMap<String,String> map = ((LinkedMultiValueMap<String,String>) request);
            StringUtils.mergeParam(user.getAccountParam(), map);
        }
        return mRestMethod.postForEntity(user, url, request, responseType);
    }

    public <T> T postHttp(LDKJUser user, String path, Class<T> responseType, List<NameValuePair> params){
        String url = getUrl(user, path);
        // Account parameters are merged into params before the call goes to RestMethod.postHttp.
        StringUtils.mergeParam(user.getAccountParam(), params);
        return mRestMethod.postHttp(user, url, responseType, params);
    }

    public RestMethod getRest() {
        return mRestMethod;
    }

    /**
     * Overridable factory called from the constructor, so a subclass can supply its own
     * RestMethod.
     */
    protected RestMethod getRestMethod(Context context) {
        return new RestMethod(context);
    }

    protected String getUrl(LDKJUser account, String uriPath) {
        return mRestMethod.getUrl(account, uriPath);
    }

    /**
     * Keys come from getId; server records go in first and local ones only fill missing keys, so
     * the server copy wins. Example: server {A id 5}, local {A' id 5, B id 7} gives {A, B}.
     */
    protected <T> Collection<T> mergeServerAndLocalData(ContentProviderClient provider, Class<T> cls, Uri uri, List<T> serverData) throws RemoteException {
        Map<Long, T> map = new HashMap<Long, T>();
        for (T data : serverData)
        {
            long id = getId(data);
            map.put(id, data);
        }
        for (T data : getLocalData(provider, cls, uri))
        {
            long id = getId(data);
            if (!map.containsKey(id))
                map.put(id, data);
        }
        return map.values();
    }


    /**
     * Возвращает записи из объединенных данных, которых нет среди локальных данных (сравнение по hashCode)
     * @param <T> - тип данных
     * @param mergeData - объединенные данные
     * @param localData - локальные данные
     * @return - Перечень записей для вставки в БД
     */
    protected <T> List<T> needInsert(List<T> mergeData, List<T> localData){
        // Records match only by hashCode, and the result is keyed by hashCode too, so merge
        // records that share a hash give one entry; an empty localData returns every distinct-hash
        // merge record.
        Map<Integer, T> map = new HashMap<Integer, T>();
        Map<Integer, T> resultMap = new HashMap<Integer, T>();
        for (T data : localData){
            map.put(data.hashCode(), data);
        }
        for (T data : mergeData){
            if (!map.containsKey(data.hashCode())){
                resultMap.put(data.hashCode(), data);
            }
        }
        List<T> result = new ArrayList<T>();
        result.addAll(resultMap.values());
        return result;
    }

    protected <T> boolean needUpdate(List<T> mergeData, List<T> localData){
        // Two nulls mean no change; one null or differing sizes mean a change. Otherwise any merge
        // hashCode missing from the local hashes means a change, e.g. local {1,2}, merge {1,3}
        // returns true.
        if (mergeData == null && localData == null)
            return false;
        if (mergeData == null || localData == null){
            return true;
        }
        if (mergeData.size() != localData.size())
            return true;

        Map<Integer, T> map = new HashMap<Integer, T>();
        for (T data : localData){
            map.put(data.hashCode(), data);
        }
        for (T data : mergeData){
            if (!map.containsKey(data.hashCode())){
                return true;
            }
        }
        return false;
    }

    /**
     * Merge records whose HashUtils.getId is unknown become inserts, and those with a known id but
     * a different HashUtils.getHash become updates; local ids absent from mergeData remain as
     * deletes.
     */
    protected <T> List<T> needInsert2(List<T> mergeData, List<T> localData){
        Map<Integer, T> deleteMap = new HashMap<Integer, T>();
        Map<Integer, T> insertMap = new HashMap<Integer, T>();
        Map<Integer, T> updateMap = new HashMap<Integer, T>();

        for (T data : localData) {
            int hashcode = data.hashCode();
            int id = HashUtils.getId(hashcode);
            deleteMap.put(id, data);
        }

        for (T data : mergeData) {
            int hashcode = data.hashCode();
            int id = HashUtils.getId(hashcode);
            if (!deleteMap.containsKey(id)) {
                insertMap.put(data.hashCode(), data);
            }
            else {
                T local = deleteMap.get(id);
                int bodyHashL = HashUtils.getHash(local.hashCode());
                int bodyHashS = HashUtils.getHash(hashcode);
                if (bodyHashL != bodyHashS) {
                    updateMap.put(hashcode, data);
                }
            }
        }
        // Removing every id found in mergeData leaves only local-only records in deleteMap.
        for (T data : mergeData){
            int hashcode = data.hashCode();
            int id = HashUtils.getId(hashcode);
            if (deleteMap.containsKey(id)){
                deleteMap.remove(id);
            }
        }

        // Deletes, then inserts, then updates are joined into one list that does not mark which
        // group each element came from.
        List<T> result2 = new ArrayList<T>();
        result2.addAll(deleteMap.values());
        result2.addAll(insertMap.values());
        result2.addAll(updateMap.values());
        return result2;
    }

    /**
     * Unlike the provider overload, local records go in first and server records only add new
     * hashCodes, so the local copy wins on equal hashes.
     */
    protected <T> List<T> mergeServerAndLocalData(List<T> serverData, List<T> localData){
        Map<Integer, T> map = new HashMap<Integer, T>();

        for (T data : localData){
            map.put(((T)data).hashCode(), data);
        }

        for (T data : serverData){
            if (!map.containsKey(data.hashCode())){
                map.put(data.hashCode(), data);
            }
        }

        List<T> result = new ArrayList<T>();
        result.addAll(map.values());
        return result;
    }

    /**
     * Queries every row and column at uri and maps them with the default ContentMapper; the cursor
     * is closed even if mapping throws, and RemoteException reaches the caller.
     */
    public <T> List<T> getLocalData(ContentProviderClient provider, Class<T> cls, Uri uri) throws RemoteException {
        List<T> list = null;
        Cursor c = null;
        try {
            c = provider.query(uri, null, null, null, null);
            list = ContentMapper.getDefaultContentMapper().toObjectList(cls, c);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // A null mapping result becomes an empty list, so callers can iterate without a null
        // check.
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * Hashes toString rather than calling hashCode, so records with equal text share an id; the
     * long still only spans int range.
     */
    private <T> long getId(T data) {
        long id = data.toString().hashCode();
        return id;
    }

}
