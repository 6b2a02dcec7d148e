/*
 * Implements IFunctionService by keeping the activity and fragment passed to the two init methods
 * in fields for later use.
 */
package com.jalvirex.android.price.bll.impl;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.activitys.v4.BasicFragment;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.bll.interfaces.IFunctionService;

public class FunctionServiceImpl implements IFunctionService {

    /**
     * Null until initActivity runs; each later call replaces the stored activity.
     */
    private BasicActivity mActivity;
    /**
     * Null until initFragment runs, then replaced on each call.
     */
    private BasicFragment mFragment;

    @Override
    public void initActivity(BasicActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initFragment(BasicFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void callFunction(Parameter parameter) {

    }
}
