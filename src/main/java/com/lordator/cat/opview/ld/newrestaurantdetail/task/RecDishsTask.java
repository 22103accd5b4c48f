/*
 * Network task shaped like DiscountRestaurantDetailTask, but it parses the reply as a
 * RecDishResponse and delivers only the list from getRecDishesList. doExecute sends that list with
 * code 12 when the reply reports valid, null with 21 when it does not, and null with 100001 when
 * there is no response at all. HttpExcepTion reuses 100001, and the second sendCommend argument is
 * 13 in every call.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.RecDishResponse;

import org.springframework.util.MultiValueMap;

public class RecDishsTask extends NetInterFace{

	/**
	 * The constant names repeat those of the restaurant-detail task, and so do the values. A
	 * receiver therefore cannot tell the two tasks apart by the code alone.
	 */
	public static final int GETRESTAUDETAIL_SUCCED=12;
	
	public static final int GETRESTAUDETAIL_FALSE=21;
	
	public RecDishsTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace
	 * #HttpExcepTion()
	 */
	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);
	}

	/*
	 * (non-Javadoc)
	 * @see com.example.mohebasetoolsandroidapplication.tools.net.netfactory.
	 * NetInterFace#doExecute()
	 */
	@Override
	public void doExecute() {
		ResponseEntity response=this.postDataWithParam(getPost(RecDishResponse.class));
		if(response!=null){
			RecDishResponse resp=(RecDishResponse) response.getObject();
			if(resp.isVaild()){
				// Only the list is passed on, not the whole response object.
				sendCommend(resp.getRecDishesList(), 13, GETRESTAUDETAIL_SUCCED);
				return;
			}else{
				sendCommend(null, 13, GETRESTAUDETAIL_FALSE);
			}
			return;
		}
		// A null response falls through both branches to here.
		sendCommend(null, 13, 100001);
	}

	/*
	 * (non-Javadoc)
	 * @see com.example.mohebasetoolsandroidapplication.tools.net.netfactory.
	 * NetInterFace#getNetInterFace()
	 */
	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

}
