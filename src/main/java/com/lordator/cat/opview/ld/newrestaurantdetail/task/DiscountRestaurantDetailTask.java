/*
 * Network task that sends the request built by getPost(RestaurantResponse.class) through
 * postDataWithParam and reports the outcome with sendCommend, always passing 13 as the second
 * argument. doExecute does the work. It sends the parsed restaurant with a success code, null with
 * a failure code when the reply is not valid, or null with 100001 when no response comes back.
 * HttpExcepTion sends that same 100001 code, and getNetInterFace hands back the task itself.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.RestaurantResponse;

import org.springframework.util.MultiValueMap;

public class DiscountRestaurantDetailTask extends NetInterFace{

	/**
	 * Result code sent together with resp.getRestaurant(). RecDishsTask uses the same values, 12
	 * and 21.
	 */
	public static final int GETRESTAUDETAIL_SUCCED=12;
	
	public static final int GETRESTAUDETAIL_FALSE=21;
	
	public DiscountRestaurantDetailTask(LDKJBaseInterface bact,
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
		// The reply object is read through getObject and cast to the class passed to getPost, so
		// the two must stay the same type.
		ResponseEntity response=this.postDataWithParam(getPost(RestaurantResponse.class));
		if(response!=null){
			RestaurantResponse resp=(RestaurantResponse) response.getObject();
			if(resp.isVaild()){
				sendCommend(resp.getRestaurant(), 13, GETRESTAUDETAIL_SUCCED);
				return;
			}else{
				// An invalid reply sends no restaurant data, only the failure code.
				sendCommend(null, 13, GETRESTAUDETAIL_FALSE);
			}
			return;
		}
		// Reached only when postDataWithParam returned null. It sends the same code as
		// HttpExcepTion, so a receiver cannot tell these two cases apart.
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
