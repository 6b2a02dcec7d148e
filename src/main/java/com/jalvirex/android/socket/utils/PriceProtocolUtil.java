/*
 * Converts between packets and bytes for the price protocol. Outgoing packets are a 10-byte
 * little-endian head followed by the body. Incoming data is read from a SocketChannel into a
 * buffer until enough bytes arrive, and then the head is parsed from it. Both packing and
 * receiving leave the buffer flipped, ready to read from position zero.
 */
package com.jalvirex.android.socket.utils;

import com.jalvirex.android.socket.beans.BusinessPackHead;
import com.jalvirex.android.socket.beans.BusinessPackage;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;

/**
 * 行情协议工具包
 * @Description: 有用于打包解包方法
 */
public class PriceProtocolUtil
{

	/** 数据包报文头长度 */
    public static final int PACK_HEAD_SIZE = 10;

    /**
     * 打包请求方法
     * @Title: packRequest
     * @param req 请求对象
     * @return
     */
    public static ByteBuffer packRequest(BusinessPackage req)
    {
        ByteBuffer buffer;
        int packLen;
        // A body of capacity 24 gives a 34-byte buffer; a null body gives a head-only 10-byte
        // packet.
        packLen = (req.getBody() == null ? PACK_HEAD_SIZE : req.getBody().capacity() + PACK_HEAD_SIZE);
        /** 分配整个报文的空间 */
        buffer = ByteBuffer.allocate(packLen);
        buffer = packData2Buffer(req, buffer);
        return buffer;
    }
    

    /**
     * 打包数据到缓存
     * @Title: packData2Buffer
     * @param req
     * @param buffer
     * @return
     */
    public static ByteBuffer packData2Buffer(BusinessPackage req, ByteBuffer buffer)
    {
    	/** 分配的内存字节序与intel芯片的字节序一致 */
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(req.getHead().getT()).put(req.getHead().getH());
        buffer.putInt(req.getHead().getMsgType());
        if (req.getBody() == null || req.getBody().capacity() == 0)
        {
            buffer.putInt(0);
        }
        else
        {
        	/** 初始化数据包长度 */
            buffer.putInt(req.getBody().capacity());
            buffer.put(req.getBody());
        }
        ((Buffer) buffer).flip();
        return buffer;
    }

    
    /**
     * 解析报文头的内容到对象中
     * @Title: packHeadBuffer
     * @param buffer
     * @return
     */
    public static BusinessPackHead packHeadBuffer(ByteBuffer buffer)
    {
        BusinessPackHead obj = null;
        if (buffer == null)
        {
            return obj;
        }
        obj = new BusinessPackHead();
        // Reads the ten head bytes in packing order using the buffer's current byte order; the
        // signature bytes are stored as read.
        obj.setT(buffer.get());
        obj.setH(buffer.get());
        obj.setMsgType(buffer.getInt());
        obj.setDataLen(buffer.getInt());
        return obj;
    }
    

    public static String getCipherKey(String key)
    {
    	MD5 md5 = new MD5();
        String tempResult = md5.getMD5ofStr(key);
        // Hashes the key, swaps the two halves of the first 32 characters of the result, hashes
        // again and keeps the first 8 characters.
        String result = md5.getMD5ofStr(tempResult.substring(16, 32) + tempResult.substring(0, 16));
        return result.substring(0, 8);
    }
    

    /**
     * 从SocketChannel中读取定长的数据
     * @Title: receiveFixedData
     * @param channel
     * @param buffer
     * @param lengthNeeded
     * @return
     */
    public static boolean receiveFixedData(SocketChannel channel, ByteBuffer buffer, int lengthNeeded)
    {
    	boolean success = false;
        // On false the buffer is not flipped; false also comes from end of stream or an I/O error.
        if (!channel.isConnected() || buffer == null)
        {
            return success;
        }
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        int readLen = 0;
        // The buffer needs room for lengthNeeded bytes; a read may bring more than needed, and all
        // of it is kept.
        while (readLen < lengthNeeded)
        {
            try
            {
                int bytes = channel.read(buffer);
                if (bytes > 0)
                {
                    readLen += bytes;
                }
                else if (bytes < 0)
                {
                    // 对端已关闭连接，数据不会再到达
                    return success;
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return success;
            }
        }
        ((Buffer) buffer).flip();
        success = true;
        return success;
    }
    
}
