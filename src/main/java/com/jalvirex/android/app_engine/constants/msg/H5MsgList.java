package com.jalvirex.android.app_engine.constants.msg;

/**
 * 对H5提供的的消息（非广播消息）
 */
public class H5MsgList
{
}
