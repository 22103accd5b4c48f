/*
 * Network task that posts address-creation parameters and reports the outcome through sendCommend
 * with code 13. doExecute parses the reply as a GlobalResponse. A valid reply is forwarded with
 * CREATEADDRESS_SUCCED. An invalid one first sends its message with code 6 and then
 * CREATEADDRESS_FALSE. A null response sends 100001, and HttpExcepTion sends CREATEADDRESS_FALSE.
 */
package com.lordator.cat.opview.ld.baidumap.createAddress.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

/**
 * @ClassName: CeateAddressTask
 * @Description: 创建地址网络地址交互
 */
public class CeateAddressTask extends NetInterFace {

    public static final int CREATEADDRESS_FALSE = 9696;
    public static final int CREATEADDRESS_SUCCED = 2236;

    public CeateAddressTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path) {
        super(bact, postParams, path);
    }

    @Override
    public void HttpExcepTion() {
        sendCommend(null, 13, CREATEADDRESS_FALSE);
    }

    @Override
    public NetInterFace getNetInterFace() {
        return this;
    }

    @Override
    public void doExecute() {
        // 创建execute对象，获取执行之后的response信息
        // 解析json格式的serializeData
        ResponseEntity ss = postDataWithParam(getPost(GlobalResponse.class));
        // A null result from postDataWithParam is reported as 100001, which
        // SelectMapActivity.update shows as a network-unavailable toast.
        if (ss != null) {
            GlobalResponse response = (GlobalResponse) ss.getObject();
            if (response.isVaild()) {
                // The whole response object is the payload, though SelectMapActivity.update reacts
                // only to the state code.
                sendCommend(response, 13, CREATEADDRESS_SUCCED);
            } else {
                sendCommend(response.getMsg(), 6);
                sendCommend(null, 13, CREATEADDRESS_FALSE);
            }
        } else {
            sendCommend(null, 13, 100001);
        }
    }
}
