/*
 * Contract for a bitmap cache held in memory and looked up by string key.
 */
package com.lordator.android.bitmap.core;

import android.graphics.Bitmap;

public interface IMemoryCache {//定义内存缓存接口
    Bitmap get(String key);//定义get(key)
    void put(String key, Bitmap value);//定义put(key,value)
    void remove(String key);
    void evictAll();//定义清除缓存的接口方法
}
