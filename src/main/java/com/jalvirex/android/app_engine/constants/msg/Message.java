package com.jalvirex.android.app_engine.constants.msg;

import com.jalvirex.android.app_engine.constants.IModuleName;

/**
 * 消息父类
 */
public class Message implements IModuleName
{
}
