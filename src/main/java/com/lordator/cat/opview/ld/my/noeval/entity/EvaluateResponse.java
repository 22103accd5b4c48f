package com.lordator.cat.opview.ld.my.noeval.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class EvaluateResponse extends NetBean {
    private List<Evaluate> appraiseList;

    public List<Evaluate> getAppraiseList() {
        return appraiseList;
    }

    public void setAppraiseList(List<Evaluate> appraiseList) {
        this.appraiseList = appraiseList;
    }
}
