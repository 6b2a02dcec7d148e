/*
 * Supplies a message callback that makes the held activity push its data set to its adapter. Types
 * 0, 1 and 2 all lead to that same call; other types are ignored. The cache is taken from the
 * DataCache singleton at construction.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.PriceExpandableMoreActivity;
import com.jalvirex.android.price.baseclass.PriceBasicAction;

public class PriceExpandableMoreAction implements PriceBasicAction {
    private final PriceExpandableMoreActivity mActivity;
    private MemberCache mCache;


    public PriceExpandableMoreAction(PriceExpandableMoreActivity activity) {
        this.mCache = DataCache.getInstance().getCache();
        mActivity = activity;
    }

    @Override
    public CallBack.MessageCallBack update() {
        CallBack.MessageCallBack callBack = new CallBack.MessageCallBack() {
            @Override
            public void handler(Context arg0, int msg, Bundle arg2) {
                switch (msg) {
                    case 0:
                        mActivity.setDataSetToAdapter();
                        break;
                    // Case 1 has no body of its own and falls into case 2, so both run the same
                    // refresh as case 0.
                    case 1:
                    case 2:
                        mActivity.setDataSetToAdapter();
                        break;
                }
            }
        };

        return callBack;
    }

}
