/*
 * Dispatches one received message to a worker class chosen by its message number. The constructor
 * keeps the context, the parsed head and the body buffer. When the scheduler calls handler, the
 * head's message number is turned into a class name. That class is loaded and instantiated by
 * reflection, and its process method consumes the body. A number with no matching class is logged
 * and the message is dropped.
 */
package com.jalvirex.android.socket;

import android.content.Context;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.socket.beans.BusinessPackHead;
import com.jalvirex.android.socket.workers.BaseWorker;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;

/**
 * 处理请求的代理类
 */
public class WorkProxy implements CallBack.SchedulerCallBack
{
	/** 上下文 */
    protected Context mContext;
    /** 报文头 */
    protected BusinessPackHead mHead;
    /** 报文体 */
    protected ByteBuffer mBodyBuffer;

    /***
     * 构造方法
     * @param context
     * @param head
     * @param bodyBuffer
     */
	public WorkProxy (Context context, BusinessPackHead head, ByteBuffer bodyBuffer)
    {
        this.mContext = context;
        this.mHead = head;
        this.mBodyBuffer = bodyBuffer;
    }
	
	/**
	 * 处理信息方法
	 * @see com.jalvirex.adf.core.CallBack.SchedulerCallBack#handler(com.jalvirex.adf.core.MessageAction)
	 */
	@Override
    public void handler(MessageAction action)
    {
        // The MessageAction argument is not used; dispatch depends only on the head given to the
        // constructor.
        BaseWorker worker = this.getWorker(mHead.getMsgType());
        if (worker != null)
        {
            worker.process(mContext, mBodyBuffer);
        }
    }

	/**
	 * 根据请求号获得处理类
	 * @Title: getWorker
	 * @param msgTypeNo
	 * @return 处理类
	 */
    private BaseWorker getWorker(int msgTypeNo)
    {
        BaseWorker worker = null;
        // The number is zero-padded to five digits, so 101 becomes MsgWorker00101 and 10000
        // becomes MsgWorker10000.
        DecimalFormat df = new DecimalFormat("00000");
        String msgTypeStr = df.format(msgTypeNo);
        String workerName = "com.jalvirex.android.socket.workers.MsgWorker" + msgTypeStr;
        Logger.info("执行MsgWorker"+msgTypeNo);
        try
        {
            Class<?> clazz = Class.forName(workerName);
            // newInstance needs an accessible no-argument constructor, and a loaded class that is
            // not a BaseWorker throws ClassCastException, which none of these catches handle.
            worker = (BaseWorker)clazz.newInstance();
        }
        catch (ClassNotFoundException e)
        {
            Logger.info("未找到类MsgWorker"+msgTypeNo);
        }
        catch (InstantiationException e)
        {
            Logger.info("初始化类MsgWorker"+msgTypeNo+"异常");
        }
        catch (IllegalAccessException e)
        {
            Logger.info("非法访问类MsgWorker"+msgTypeNo);
        }
        
        return worker;
    }

}
