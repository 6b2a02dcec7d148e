/*
 * Holds the fields of the fixed 10-byte packet head: two signature bytes, a four-byte message
 * number and a four-byte body length, written and read in that order by the packing utilities. New
 * heads start with the signature bytes 'T' and 'H' and zero for message number and length.
 */
package com.jalvirex.android.socket.beans;

/**
 * 数据报文头部
 * <p>
 *   数据报文头部由
 *   1、前两个字节作为消息头标识（标识为：TH）
 *   2、然后接的是四个字节作为消息号  
 *   3、最后四个字节作为长度，表明该数据报文中报文体的长度 
 * </p>
 */
public class BusinessPackHead
{
	/** 数据报文头部长度 */
	public static final int HEAD_SIZE = 10;
	
    //数据报文头部TH标识（字节由前八位与后八位组成，以T为前八位，H为后八位）
    
    private byte signatureT;
    
    private byte signatureH;

    private int msgType = 0;
    
    /**
     * Counts body bytes only, excluding the 10 head bytes.
     */
    private int dataLen = 0;

    public BusinessPackHead()
    {
    	signatureT = (byte)'T';
    	signatureH = (byte)'H';
    }

	/** <B>TH标识符(T) </B><br> */
    public byte getT()
    {
        return signatureT;
    }

    public void setT(byte signatureT)
    {
        this.signatureT = signatureT;
    }

	/** <B>TH标识符(H) </B><br> */
    public byte getH()
    {
        return signatureH;
    }

    public void setH(byte signatureH)
    {
        this.signatureH = signatureH;
    }

	/** <B>消息类型号 </B><br> */
    public int getMsgType()
    {
        return msgType;
    }

    public void setMsgType(int msgType)
    {
        this.msgType = msgType;
    }

	/** <B>数据包长度 </B><br> */
    public int getDataLen()
    {
        return dataLen;
    }

    public void setDataLen(int dataLen)
    {
        this.dataLen = dataLen;
    }

}
