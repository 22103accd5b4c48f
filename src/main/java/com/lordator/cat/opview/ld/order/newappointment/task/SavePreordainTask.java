/*
 * Posts the request parameters to save a booking, parses the reply as SavePreordainResponse and
 * reports through sendCommend with 13 as the second argument. A valid reply is sent with
 * SavePreordain_SUCCED and an invalid reply with SavePreordain_FALSE, both carrying the response
 * object. A null entity or an HTTP exception sends null with 100001.
 */
package com.lordator.cat.opview.ld.order.newappointment.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.newappointment.entity.SavePreordainResponse;

import org.springframework.util.MultiValueMap;

//保存预约
public class SavePreordainTask extends NetInterFace {

    public SavePreordainTask(LDKJBaseInterface act, MultiValueMap<String, String> postParams, Object path) {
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
        ResponseEntity entity = postDataWithParam(getPost(SavePreordainResponse.class));
        if (entity != null) {
            SavePreordainResponse result = (SavePreordainResponse) entity.getObject();
            if (result.isVaild()) {
                // The receiver reads preordainId from the forwarded object.
                sendCommend(result, 13, SavePreordain_SUCCED);
            } else {
                sendCommend(result, 13, SavePreordain_FALSE);
            }
        } else {
            sendCommend(null, 13, 100001);
        }
    }

    /**
     * These codes differ from the date task's 0/1 and the room task's 20/21.
     */
    public static final int SavePreordain_SUCCED = 10;
    public static final int SavePreordain_FALSE = 11;

}
