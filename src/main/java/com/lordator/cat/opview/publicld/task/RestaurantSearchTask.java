/*
 * Posts search parameters and reads the reply as SearchRestaurantGlo. A valid reply goes on whole
 * with GETSEARCHLIST_SUCCED, so the receiver reads results through getRestaurantList. A rejected
 * reply sends its message with the value 6 before sending null with GETSEARCHLIST_FALSE.
 * HttpExcepTion sends the same GETSEARCHLIST_FALSE.
 */
package com.lordator.cat.opview.publicld.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.SearchRestaurantGlo;

import org.springframework.util.MultiValueMap;

/**
 * 搜索餐厅的任务类
 */
public class RestaurantSearchTask extends NetInterFace
{

	/** 获取搜索列表成功 */
	public static final int GETSEARCHLIST_SUCCED = 12;
	/** 获取搜索列表失败 */
	public static final int GETSEARCHLIST_FALSE  = 13;

	public RestaurantSearchTask(LDKJBaseInterface bact,
	        MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	@Override
	public void doExecute()
	{
		ResponseEntity<SearchRestaurantGlo> ss = postDataWithParam(getPost(SearchRestaurantGlo.class));
		if (ss != null)
		{
			SearchRestaurantGlo response = ss.getObject();
			if (response.isVaild())
			{
				sendCommend(response,
				        13,
				        GETSEARCHLIST_SUCCED);
			}
			else
			{
				// The message comes first and the status second, the same order used by
				// GetAreaListTask and GetResTasteTask.
				sendCommend(response.getMsg(), 6);
				sendCommend(null,
				        13,
				        GETSEARCHLIST_FALSE);
			}

		}
	}

	@Override
	public void HttpExcepTion()
	{
		// No text is sent here, so an HTTP error reaches the receiver only as the failure status.
		sendCommend(null,
		        13,
		        GETSEARCHLIST_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

}
