package com.lordator.cat.opview.ld.my.oppoint.active;

import android.os.Bundle;

public class MyOperationOppointActivity extends MyBusinessOppointActivity{
    @Override
    protected void mboOnCreate(Bundle arg0) {
        super.mboOnCreate(arg0);

    }
}
