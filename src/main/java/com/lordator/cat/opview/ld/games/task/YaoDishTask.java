/*
 * Posts the request built by the base network class, expecting a YaoDishResponse, and passes the
 * outcome to sendCommend with 13 as the second argument. A valid response sends only its dish info
 * with 1000, an invalid one sends the whole response with 1111, and a null result or an HTTP
 * exception sends null with 100001.
 */
package com.lordator.cat.opview.ld.games.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.games.entity.YaoDishResponse;

import org.springframework.util.MultiValueMap;

public class YaoDishTask extends NetInterFace {
	public static final int YaoDish_SUCCED = 1000;
	public static final int YaoDish_FALSE = 1111;

	public YaoDishTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> param, Object path) {
		super(bact, param, path);
	}

	@Override
	public void HttpExcepTion() {
		this.sendCommend(null, 13, 100001);
	}

	@Override
	public void doExecute() {
		ResponseEntity res = postDataWithParam(getPost(YaoDishResponse.class)); // 获取实体类
		// A null result gets the same null payload and 100001 code as HttpExcepTion, so callers
		// see both failures alike.
		if (res != null) {
			YaoDishResponse response = (YaoDishResponse) res.getObject();
			if (response.isVaild()) {
				this.sendCommend(response.getDishInfo(), 13, YaoDish_SUCCED);
			} else {
				this.sendCommend(response, 13, YaoDish_FALSE);
			}
		} else {
			this.sendCommend(null, 13, 100001);
		}
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

}
