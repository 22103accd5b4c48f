/*
 * Posts the request parameters and parses the reply as PreordainDateResponse, then reports through
 * sendCommend with 13 as the second argument. A valid reply sends only the inner PreOrdainDate
 * with PreordainDate_SUCCED, while an invalid reply sends the wrapper with PreordainDate_FALSE. A
 * null entity or an HTTP exception sends null with 100001.
 */
package com.lordator.cat.opview.ld.order.newappointment.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.newappointment.entity.PreordainDateResponse;

import org.springframework.util.MultiValueMap;

//请求餐位或包间预约时间
public class PreordainDateTask extends NetInterFace {

    public PreordainDateTask(LDKJBaseInterface act, MultiValueMap<String, String> postParams, Object path) {
        super(act, postParams, path);

    }

    @Override
    public void HttpExcepTion() {
        sendCommend(null, 13, 100001);

    }

    @Override
    public NetInterFace getNetInterFace() {
        return this;
    }

    @Override
    public void doExecute() {
        ResponseEntity entity = postDataWithParam(getPost(PreordainDateResponse.class));
        if (entity != null) {
            PreordainDateResponse result = (PreordainDateResponse) entity.getObject();
            if (result.isVaild()) {
                // Success hands on the unwrapped PreOrdainDate, while failure hands on the
                // wrapper, so the payload type depends on the code.
                sendCommend(result.getPreordainDate(), 13, PreordainDate_SUCCED);
            } else {
                sendCommend(result, 13, PreordainDate_FALSE);
            }
        } else {
            sendCommend(null, 13, 100001);
        }
    }

    /**
     * These codes differ from the room task's 20/21 and the save task's 10/11.
     */
    public static final int PreordainDate_SUCCED = 0;
    public static final int PreordainDate_FALSE = 1;

}
