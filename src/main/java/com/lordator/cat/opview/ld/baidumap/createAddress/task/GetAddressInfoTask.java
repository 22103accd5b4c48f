/*
 * Network task that posts a lookup request, parses the reply as GetAddressInfoGlobalResponse and
 * reports one of three outcomes through sendCommend with code 13. HttpExcepTion and unrecognised
 * errors report GETADDRESS_FALSE, and a null response reports 100001.
 */
package com.lordator.cat.opview.ld.baidumap.createAddress.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.baidumap.createAddress.entity.GetAddressInfoGlobalResponse;

import org.springframework.util.MultiValueMap;

/**
 * @ClassName: GetAddressInfoTask
 * @Description: 获取地址信息网络交互
 */
public class GetAddressInfoTask extends NetInterFace {

    public static final int GETADDRESS_FALSE = 6667;
    public static final int GETADDRESS_EMPTY = 66637;
    public static final int GETADDRESS_SUCCED = 6665;

    public GetAddressInfoTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path) {
        super(bact, postParams, path);
    }

    @Override
    public void HttpExcepTion() {
        sendCommend(null, 13, GETADDRESS_FALSE);
    }

    @Override
    public NetInterFace getNetInterFace() {
        return this;
    }

    @Override
    public void doExecute() {
        // 创建execute对象，获取执行之后的response信息
        // 解析json格式的serializeData
        ResponseEntity ss = postDataWithParam(getPost(GetAddressInfoGlobalResponse.class));
        if (ss != null) {
            GetAddressInfoGlobalResponse response = (GetAddressInfoGlobalResponse) ss.getObject();
            // Order matters: isVaild is tested first, so isAddressVaild only decides between the
            // empty and the failed outcome.
            if (response.isVaild()) {
                sendCommend(response, 13, GETADDRESS_SUCCED);
            } else if (response.isAddressVaild()) {
                sendCommend(response, 13, GETADDRESS_EMPTY);
            } else {
                // Any other invalid reply drops the object and sends only GETADDRESS_FALSE, the
                // same code HttpExcepTion sends.
                sendCommend(null, 13, GETADDRESS_FALSE);
            }
        } else {
            sendCommend(null, 13, 100001);
        }
    }
}
