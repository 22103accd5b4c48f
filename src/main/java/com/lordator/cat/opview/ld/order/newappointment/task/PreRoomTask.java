/*
 * Posts the request parameters, parses the reply as PreRoomResponse and reports the outcome
 * through sendCommend, always with 13 as the second argument. A valid reply is sent with
 * PreRoom_SUCCED, an invalid reply with PreRoom_FALSE, and a null entity or an HTTP exception
 * sends null with 100001.
 */
package com.lordator.cat.opview.ld.order.newappointment.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.newappointment.entity.PreRoomResponse;

import org.springframework.util.MultiValueMap;

public class PreRoomTask extends NetInterFace {

    public PreRoomTask(LDKJBaseInterface act, MultiValueMap<String, String> postParams, Object path) {
        super(act, postParams, path);

    }

    @Override
    public void HttpExcepTion() {
        // Same null payload and code as a missing entity in doExecute, so both failures look alike
        // to the receiver.
        sendCommend(null, 13, 100001);

    }

    @Override
    public NetInterFace getNetInterFace() {
        return this;
    }

    @Override
    public void doExecute() {
        // The class passed to getPost is what the cast below expects back from entity.getObject().
        ResponseEntity entity = postDataWithParam(getPost(PreRoomResponse.class));
        if (entity != null) {
            PreRoomResponse result = (PreRoomResponse) entity.getObject();
            if (result.isVaild()) {
                // Both branches forward the whole response object, so the receiver can read
                // deskList or the failure details.
                sendCommend(result, 13, PreRoom_SUCCED);
            } else {
                sendCommend(result, 13, PreRoom_FALSE);
            }
        } else {
            sendCommend(null, 13, 100001);
        }
    }

    /**
     * These codes differ from the date task's 0/1 and the save task's 10/11.
     */
    public static final int PreRoom_SUCCED = 20;
    public static final int PreRoom_FALSE = 21;

}
