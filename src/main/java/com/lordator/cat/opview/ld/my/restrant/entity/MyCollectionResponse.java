package com.lordator.cat.opview.ld.my.restrant.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

/** 
* 获取收藏列表返回
*/
public class MyCollectionResponse extends NetBean {
}
