package com.jalvirex.android.price.bll;

import android.content.Context;

/**
 * 父级接口
 */
public interface IService
{
    /**
     * 初始化
     * @param context
     * */
    void init(Context context);

    /**
     * 调用方法
     * @param parameter
     * */
    void callFunction(String parameter);
}
