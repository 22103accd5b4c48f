package com.lordator.cat.opview.ld.my.noeval.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.my.noeval.entity.EvaluateResponse;

import org.springframework.util.MultiValueMap;

public class GetNoEvalTask extends NetInterFace {
    public static final int GETNOEVAL_SUCCED=12421;
    public static final int GETNOEVAL_FALSE=21234;

    public GetNoEvalTask(LDKJBaseInterface bactivity, MultiValueMap<String, String> mPostParams, String url) {
        super(bactivity, mPostParams, url);
    }

    @Override
    public void HttpExcepTion() {
        sendCommend(null,13,GETNOEVAL_FALSE);
    }

    @Override
    public NetInterFace getNetInterFace() {
        return this;
    }

    @Override
    public void doExecute() {
        ResponseEntity ss = postDataWithParam(getPost(EvaluateResponse.class));
        if (ss != null){
            EvaluateResponse evaluateResponse=(EvaluateResponse)ss.getObject();
            if (evaluateResponse.isVaild()){
                sendCommend(evaluateResponse,13,GETNOEVAL_SUCCED);
            }else {
                sendCommend(evaluateResponse.getMsg(),6);
                sendCommend(null,13,GETNOEVAL_FALSE);
            }
        }else {
            sendCommend(null,13, 100001);
        }
    }
}
