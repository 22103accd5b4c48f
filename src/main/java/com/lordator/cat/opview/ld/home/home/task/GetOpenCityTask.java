/*
 * Posts the stored parameters to the request URL and parses the reply as a GetOpenCityEntity. It
 * reports the outcome through sendCommend under code 13: the entity with GETOPENCITY_SUCCED when
 * it is valid, or GETOPENCITY_FALSE with a null payload otherwise.
 */
package com.lordator.cat.opview.ld.home.home.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.home.home.entity.GetOpenCityEntity;

import org.springframework.util.MultiValueMap;

/**
 * 获取城市信息列表
 */
public class GetOpenCityTask extends NetInterFace {

	public GetOpenCityTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String requestUrl) {
		super(bact, postParams, requestUrl);
	}
	@Override
	public void HttpExcepTion() {

		// An HTTP exception reports the same failure value as a null response.
		sendCommend(null, 13, GETOPENCITY_FALSE);
	}

	public static final int GETOPENCITY_SUCCED = 112121;
	public static final int GETOPENCITY_FALSE = 2121212;
	
	@Override
	public void doExecute() {
		
		 ResponseEntity response = postDataWithParam(getPost(GetOpenCityEntity.class));
		if (response != null) {
			GetOpenCityEntity openCityEntity = (GetOpenCityEntity) response.getObject();
			System.out.println(openCityEntity.toString());
			if (openCityEntity.isVaild()) {
				sendCommend(openCityEntity, 13, GETOPENCITY_SUCCED);
			} else {
				// An invalid reply first sends its message under code 6. It then sends the failure
				// code, so listeners get the text before the result.
				sendCommend(openCityEntity.getMsg(),
						6);
				sendCommend(null, 13, GETOPENCITY_FALSE);
			}
		} else {
			sendCommend(null, 13, GETOPENCITY_FALSE);
		}
	}
	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

}
