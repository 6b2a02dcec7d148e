/*
 * Closes the finance detail screen: register attaches this click listener for one parser id, and
 * onClick casts getContext to FinanceDetailFragmentActivity and finishes it when iv_goback is
 * tapped.
 */
package com.jalvirex.android.price.controllers;

import android.view.View;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.FinanceDetailFragmentActivity;

public class FinanceDetailController extends ListenerControllerAdapter implements View.OnClickListener{
    private FinanceDetailFragmentActivity mActivity;
    private MemberCache mCache = DataCache.getInstance().getCache();
    @Override
    public void register(int parserId, View parser) {
        switch (parserId) {
            case 7974913:
                parser.setOnClickListener(this);
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The cast needs the controller's context to be a FinanceDetailFragmentActivity; any other
        // context throws ClassCastException on the first click.
        mActivity = (FinanceDetailFragmentActivity) getContext();
        if(view.getId() == R.id.iv_goback){
            mActivity.finish();
        }
    }
}
