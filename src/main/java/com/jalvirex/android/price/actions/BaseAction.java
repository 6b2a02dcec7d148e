/*
 * Builds a message callback that asks the held fragment to refresh its data when message code 0, 1
 * or 2 arrives; any other code is ignored. The callback reads the field at message time, so it
 * uses whichever fragment the field holds then.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.fragments.BaseFragment;

public class BaseAction implements PriceBasicAction {
    protected BaseFragment mFragment;

    public BaseAction(BaseFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public CallBack.MessageCallBack update() {
        // Each call to update creates a new callback, and every one of them acts on the same
        // fragment.
        CallBack.MessageCallBack callBack = new CallBack.MessageCallBack() {
            @Override
            public void handler(Context arg0, int msg, Bundle arg2) {
                switch (msg) {
                    case 0:
                        mFragment.refreshData();
                        break;
                    case 1:
                        mFragment.refreshData();
                        break;
                    case 2:
                        mFragment.refreshData();
                        break;
                }
            }
        };

        return callBack;
    }

}
