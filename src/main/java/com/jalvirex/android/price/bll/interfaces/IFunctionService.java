/*
 * Contract for a service that is handed a host BasicActivity and BasicFragment through two init
 * methods and is invoked with a Parameter through callFunction.
 */
package com.jalvirex.android.price.bll.interfaces;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.activitys.v4.BasicFragment;
import com.jalvirex.adf.core.Parameter;

public interface IFunctionService {

    /**
     * 初始化BasicActivity
     */
    void initActivity(BasicActivity activity);

    /**
     * 初始化fragment
     *
     */
    void initFragment(BasicFragment fragment);

    /**
     * 调用功能
     * @param parameter
     */
    void callFunction(Parameter parameter);
}
