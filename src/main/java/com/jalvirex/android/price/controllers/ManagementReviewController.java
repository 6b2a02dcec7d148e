/*
 * Closes the management review screen: register sets this controller as click listener for one
 * parser id, and onClick casts getContext to ManagementReviewActivity and finishes it when
 * iv_go_back is tapped.
 */
package com.jalvirex.android.price.controllers;

import android.view.View;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.ManagementReviewActivity;

public class ManagementReviewController extends ListenerControllerAdapter implements View.OnClickListener {
    private ManagementReviewActivity mActivity;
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
        // A context of any other type makes this cast throw ClassCastException on the first click.
        mActivity = (ManagementReviewActivity) getContext();
        if (view.getId() == R.id.iv_go_back) {
            mActivity.finish();
        } else if (view.getId() == 2) {

        }
    }
}
