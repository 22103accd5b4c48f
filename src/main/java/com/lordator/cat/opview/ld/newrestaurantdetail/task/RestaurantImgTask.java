/*
 * Network task that parses the reply as a RestaurantImgResponse and reports it with sendCommend,
 * always passing 13 as the second argument. Unlike the other restaurant tasks, it sends the whole
 * response object on both success (code 0) and failure (code 1). It sends null with 100001 only
 * when no response arrives or HttpExcepTion runs. The constructor also keeps the post parameters
 * in the public Params field.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.RestaurantImgResponse;

import org.springframework.util.MultiValueMap;

public class RestaurantImgTask extends NetInterFace {

	/**
	 * Holds the same map reference given to the constructor, so changes made through Params are
	 * seen by anyone else holding that map.
	 */
	public MultiValueMap<String, String> Params = null;

	/**
	 * These codes are 0 and 1, unlike the 12 and 21 used by the sibling tasks, so a receiver must
	 * know which task it started.
	 */
	public static final int Restaurant_SUCCED = 0;

	public static final int Restaurant_FALSE = 1;

	public RestaurantImgTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
		this.Params = postParams;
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
		ResponseEntity response = this.postDataWithParam(getPost(RestaurantImgResponse.class));
		if (response != null) {
			RestaurantImgResponse resImgR = (RestaurantImgResponse) response.getObject();
			if (resImgR.isVaild()) {
				sendCommend(resImgR, 13, Restaurant_SUCCED);
				return;
			} else {
				// The response object is still passed on failure, so a receiver gets it under
				// either code and must check the code before using it.
				sendCommend(resImgR, 13, Restaurant_FALSE);
			}
			return;
		}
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
