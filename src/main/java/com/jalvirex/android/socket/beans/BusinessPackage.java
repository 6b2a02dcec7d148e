/*
 * Holds one message as a head and a body buffer. The setters store the references without copying
 * or checks, so callers share the buffer's position and limit.
 */
package com.jalvirex.android.socket.beans;

import java.nio.ByteBuffer;

/**
 * 业务数据包：报文头与报文体
 * <p>
 *   报文体为已切换到读模式的缓存（可为空，此时只发送报文头）
 * </p>
 */
public class BusinessPackage
{
	/** 报文头 */
	private BusinessPackHead head;

	/** 报文体 */
	private ByteBuffer body;

	public BusinessPackHead getHead()
	{
		return head;
	}

	public void setHead(BusinessPackHead head)
	{
		this.head = head;
	}

	public ByteBuffer getBody()
	{
		return body;
	}

	public void setBody(ByteBuffer body)
	{
		this.body = body;
	}

}
