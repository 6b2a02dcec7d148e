/*
 * Supplies a message callback that, on type 0, posts empty message 0 to the handler of the
 * activity returned by the static getInstance accessor. The context argument is not used, so the
 * callback relies on that instance being set before the message arrives.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.FinancialDataActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class FinancialDataAction implements ActionConstant {
    public CallBack.MessageCallBack update() {
        CallBack.MessageCallBack call = new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int type, Bundle bundle) {
                switch (type) {
                    case 0:
                        FinancialDataActivity.getInstance().getmHandler().sendEmptyMessage(0);
                        break;
                }
            }
        };
        return call;
    }
}
