/*
 * Wires a click listener only for id 7974913 and ignores other ids; clicks just fetch the hosting
 * activity and do nothing more.
 */
package com.jalvirex.android.price.controllers;

import android.view.View;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;

public class TemplateController extends ListenerControllerAdapter implements
    View.OnClickListener{

    private BasicActivity mActivity;

    @SuppressWarnings("unused")
    private MemberCache mCache = DataCache.getInstance().getCache();

    @Override
    public void register(int listenerId, View view) {
        switch (listenerId) {
        case 7974913:
            view.setOnClickListener(this);
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View view) {
        // The cast needs the controller's context to be a BasicActivity, or it throws
        // ClassCastException.
        mActivity = (BasicActivity) this.getContext();
    }
}
