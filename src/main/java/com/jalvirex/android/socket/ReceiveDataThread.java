/*
 * Reads push data from a non-blocking channel registered with the selector and splits it into
 * complete business packets. The bytes from each read are appended to a byte array kept as the
 * SelectionKey attachment, so a partial packet survives until more data arrives. A packet is taken
 * out once the buffer holds the two marker bytes, a full PriceProtocolUtil.PACK_HEAD_SIZE header
 * and the body length that header gives. Each packet goes to the application's task scheduler as a
 * WorkProxy, and the rest of the buffer stays attached. An IO error or interrupt ends the loop and
 * tries one reconnect through TcpClient.
 */
package com.jalvirex.android.socket;

import android.content.Context;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.socket.beans.BusinessPackHead;
import com.jalvirex.android.socket.utils.PriceProtocolUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;

/**
 * 接收推送数据并拆分成完整业务包的线程
 */
public class ReceiveDataThread implements Runnable {
    private Selector mSelector;
    private int BUFFER_SIZE = 4096;
    private Context mContext ;
    /**
     * Upper limit for a body length read from a header: 1024 * 1024 = 1 048 576 bytes. Negative or
     * larger lengths stop parsing of the buffer.
     */
    protected int MAX_PACKET_SIZE = 1024 * 1024 * 1;

    public ReceiveDataThread(Selector selector, Context cxt) {
        mContext = cxt ;
        mSelector = selector;
    }

    @Override
    public void run() {
        doNioReceive();
    }

    public void doNioReceive() {
        try {
            Logger.info("端口注册监听完成");
            // Read once before the loop and not checked again. TcpClient.isConnect also sets
            // TcpClient.sIsRun from the channel state. After this, the loop ends only when select
            // returns 0 or something throws.
            boolean NIO_Signal = TcpClient.isConnect();
            while (NIO_Signal && mSelector.select() > 0) {
                // A fresh 4096-byte scratch buffer for each select round, so one read takes at
                // most 4096 bytes.
                ByteBuffer bufferCache = ByteBuffer.allocate(BUFFER_SIZE);
                Set<SelectionKey> sks = mSelector.selectedKeys();
                Iterator<SelectionKey> iter = sks.iterator();
                while (iter.hasNext()) {
                    SelectionKey sk = iter.next();
                    if ((sk.readyOps() & SelectionKey.OP_READ) == SelectionKey.OP_READ) {
                        bufferCache.clear();
                        SocketChannel sc = (SocketChannel) sk.channel();
                        int count = sc.read(bufferCache);
                        // At end of stream, closing the channel and throwing sends control to the
                        // catch block and its reconnect.
                        if (count == -1) {
                            Logger.info("已达到流的末尾");
                            sc.close();
                            throw new IOException("已达到流的末尾");
                        } else if (count < 0) {
                            Logger.info("读数据结束");
                            break;
                        } else {
                            // The attachment holds the bytes left over from earlier reads. It is
                            // null before the first read on this key.
                            byte[] dataBuffer= (byte[]) sk.attachment();

                            if (dataBuffer == null) {
                                dataBuffer = new byte[0];
                            }
                            // grow returns a copy that is count bytes longer, and the new bytes
                            // are copied into its tail. Example: 6 leftover bytes plus a 100-byte
                            // read give a 106-byte array, with the new data at offsets 6 to 105.
                            dataBuffer = grow(dataBuffer, count);
                            System.arraycopy(bufferCache.array(), 0, dataBuffer,
                                    dataBuffer.length - count, count);
                            bufferCache.clear();
                            sk.attach(dataBuffer);
                            // Takes out as many whole packets as the buffer holds. Each break
                            // leaves the unconsumed bytes attached for the next read.
                            while (true) {
                                dataBuffer= (byte[])sk.attachment();
                                if (dataBuffer.length < 2) {
                                    sk.interestOps(SelectionKey.OP_READ);
                                    break;
                                }
                                ByteBuffer headBuffer = ByteBuffer.wrap(dataBuffer, 0, 2);
                                headBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                byte[] packetHead = new byte[2];
                                headBuffer.get(packetHead);
                                // If the buffer does not begin with the same two marker bytes that
                                // TcpClient.login writes first, it stays attached unparsed.
                                if (packetHead[0] != 84 || packetHead[1] != 72) {
                                    sk.interestOps(SelectionKey.OP_READ);
                                    break;
                                }
                                headBuffer.clear();
                                if (dataBuffer.length < PriceProtocolUtil.PACK_HEAD_SIZE) {
                                    sk.interestOps(SelectionKey.OP_READ);
                                    break;
                                }
                                headBuffer = ByteBuffer.wrap(dataBuffer, 0, PriceProtocolUtil.PACK_HEAD_SIZE);
                                headBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                BusinessPackHead busiPackHead = PriceProtocolUtil
                                        .packHeadBuffer(headBuffer);
                                // The body length comes from the parsed header. It is rejected
                                // when negative or above MAX_PACKET_SIZE, before any array is
                                // sized from it.
                                int bodyLen = busiPackHead.getDataLen();
                                if(bodyLen < 0 || bodyLen > MAX_PACKET_SIZE){
                                    //异常数据包大小
                                    sk.interestOps(SelectionKey.OP_READ);
                                    break;
                                }

                                // Example: if PACK_HEAD_SIZE is 10 and bodyLen is 28, a packet
                                // needs 38 bytes. With 50 bytes buffered, bytes 0 to 37 form the
                                // packet and 12 stay attached.
                                int allPacketSize = PriceProtocolUtil.PACK_HEAD_SIZE + bodyLen;
                                if (dataBuffer.length < allPacketSize) {
                                    sk.interestOps(SelectionKey.OP_READ);
                                    break;
                                } else {
                                    // The packet is copied into its own array, so the body buffer
                                    // stays valid after the attachment is replaced. bodyBuffer's
                                    // position starts at the header end and its limit is the
                                    // packet end.
                                    byte[] msg = new byte[allPacketSize];
                                    System.arraycopy(dataBuffer, 0, msg, 0, allPacketSize);
                                    ByteBuffer bodyBuffer = ByteBuffer.wrap(msg, PriceProtocolUtil.PACK_HEAD_SIZE, bodyLen);
                                    bodyBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                    Logger.info("=====收到一个推送完整的业务包，开始处理=====");
                                    this.startTask(new WorkProxy(mContext,
                                            busiPackHead, bodyBuffer));
                                    byte[] tempBuffer = new byte[dataBuffer.length - allPacketSize];
                                    System.arraycopy(dataBuffer, allPacketSize, tempBuffer, 0, dataBuffer.length - allPacketSize);
                                    sk.attach(tempBuffer);
                                }
                            } // end of while(true)

                        }
                    }
                    // Selected keys must be removed by hand. Otherwise the selector keeps the key
                    // in its selected set and the next round handles it again.
                    iter.remove();
                    // Waits 800 ms after each key before moving to the next key or the next
                    // select.
                    Thread.sleep(800);
                }
            }// end of while
        } catch (IOException | InterruptedException e) {
            Logger.info("=====接收数据线程IO异常，尝试重连=====" );

            // Any IO or interrupt error triggers one reconnect, unless the push was stopped; a
            // successful connect starts its own receive thread.
            reconnect();

        }
    }

    private void reconnect() {
        // Reconnects only while sIsRun is true, and relies on sTcpClient being set. connect
        // retries connectServer until it succeeds or the failure count passes MAX_RECONNECT_TIMES.
        if(TcpClient.sIsRun && TcpClient.sTcpClient.connect()){
            //说明重连到了服务器
            Logger.info("重连成功");
        }
    }

    /**
     * 获取任务调度者
     *
     * @return TaskScheduler 任务调度者
     */
    private CoreApplication.TaskScheduler getTaskScheduler() {
        // mContext's application context must be a CoreApplication, or the cast throws
        // ClassCastException.
        return ((CoreApplication) mContext.getApplicationContext())
                .getScheduler();
    }

    /**
     * 开始一个任务
     *
     * @param run 请求
     */
    public void startTask(CallBack.SchedulerCallBack run) {
        getTaskScheduler().start(run);
    }

    /**
     * 扩容数组并复制原有内容
     * @param src 源数组
     * @param size 增加的长度
     * @return 扩容后的数组
     */
    public byte[] grow(byte[] src,int size) {
        // The new array is src.length + size bytes long. src is copied to the front, and the added
        // bytes stay zero until the caller fills them.
        byte[] tmp = new byte[src.length + size];
        System.arraycopy(src,0, tmp, 0, src.length);

        return tmp;
    }
}
