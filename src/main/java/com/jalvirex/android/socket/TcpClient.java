/*
 * Keeps one push connection to the price server and sends queued requests over it. start launches
 * ClientThread, which calls connect; connect loops over connectServer until an attempt succeeds or
 * the limit is reached. connectServer closes any earlier channel, connects in blocking mode and
 * runs the login exchange. It then switches the channel to non-blocking, registers it with a
 * selector and starts a ReceiveDataThread on that selector. ClientThread then drains
 * sParameterQueue onto the channel. State is shared through static fields: sTcpClient holds the
 * latest instance, sSocketChannel the current channel, and sIsRun the run flag read by the sender,
 * the receiver's reconnect and PricePushService.onDestroy.
 */
package com.jalvirex.android.socket;

import android.content.Context;
import android.util.Log;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.socket.beans.BusinessPackage;
import com.jalvirex.android.socket.utils.PriceProtocolUtil;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TcpClient {

    public static final String TAG = "TcpClient";
    /**
     * Static, so every thread sees the current channel. close sets it to null, and ClientThread
     * checks for that before each send.
     */
    public static SocketChannel sSocketChannel;
    protected Selector mReadSelector;
    protected Thread mReceiveDataThread;

    private static final String USER_NAME = "demouser";
    private static final String PASSWORD = "YOUR_PASSWORD";


    //初始化传递过来的参数
    private Context mContext;
    public String sServerIp;
    public int sServerPort;
    /**
     * Each constructor sets this to the newest instance. A ClientThread stops once this no longer
     * points to its own client.
     */
    public static TcpClient sTcpClient;

    //存放设置请求
    public static ConcurrentLinkedQueue<BusinessPackage> sParameterQueue = new ConcurrentLinkedQueue<>();
    private static final int SLEEP_SEND_DATA = 500;
    /**
     * Largest body length accepted during login: 1 048 576 bytes, the same limit ReceiveDataThread
     * uses.
     */
    private static final int MAX_PACKET_SIZE = 1024 * 1024 * 1;

    /**
     * Cleared by connect after too many failures, by isConnect when the channel is not connected,
     * and by PricePushService.onDestroy. Set by a successful connect.
     */
    public static boolean sIsRun = true;
    protected Long mLastConnection;
    /**
     * Only incremented, once per failed connectServer call; connect compares it with
     * MAX_RECONNECT_TIMES.
     */
    private int mReconnectCount = 0;	// 重连次数
    public static final int SEND_TIME_OUT = 50;
    public static final int MAX_RECONNECT_TIMES = 50;
    public static boolean isConnected = false ;

    public TcpClient(Context context,String serverIp,int serverPort) {
        mContext = context ;
        sServerIp = serverIp;
        sServerPort = serverPort;
        sTcpClient = this;
    }

    /**
     * Socket 连接远程服务器
     * @return 连接结果
     */
    public synchronized boolean connectServer(Context context) {
        try {
            //关闭之前的连接通道
            close();
            InetSocketAddress mInetSockeetAddr = new InetSocketAddress(sServerIp, sServerPort);
            //创建新的连接通道
            sSocketChannel = SocketChannel.open();
            mReadSelector = Selector.open();
            // The channel stays blocking for the connect and the login exchange. It is switched to
            // non-blocking only after login, because registering with a selector requires
            // non-blocking mode.
            sSocketChannel.configureBlocking(true);
            boolean isConnect = sSocketChannel.connect(mInetSockeetAddr);
            // If connect returns false, or the login is refused, the method falls through to the 10
            // s pause and a failed attempt.
            if (isConnect) {
                if (sSocketChannel.finishConnect()) {
                    //登录成功后，切换为非阻塞模式并注册监听
                    if (login()) {
                        sSocketChannel.configureBlocking(false);
                        sSocketChannel.socket().setSoTimeout(5000);
                        sSocketChannel.register(mReadSelector, SelectionKey.OP_CONNECT);
                        // Registering again with the same selector replaces the interest set, so
                        // the key ends up watching only OP_READ.
                        sSocketChannel.register(mReadSelector, SelectionKey.OP_READ);
                        // Stored so that the next close can interrupt this receive thread.
                        mReceiveDataThread = new Thread(new ReceiveDataThread(mReadSelector, context));
                        mReceiveDataThread.start();
                        Log.i(TAG, "连接成功!-->[" + mInetSockeetAddr + "]");
                        return true;
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.info(TcpClient.class, "======和服务器连接失败=====" + ex.toString());
        }
        try {
            // Every failed attempt waits 10 s before returning, so connect retries at most once
            // every 10 s.
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            Logger.info("InterruptedException===" + e.toString());
        }

        mReconnectCount ++;
        return false;
    }

    /**
     * 登陆
     * @return 登录是否成功
     */
    public boolean login( ) {
        // Reads the server's first packet, a header and then a body used as the session key. Sends
        // the login packet and reads the reply. Succeeds only if the first int of the reply body
        // is 0. A reply body shorter than four bytes throws, which connectServer catches.
        ByteBuffer allocate = ByteBuffer.allocate(PriceProtocolUtil.PACK_HEAD_SIZE);
        boolean reciveFlage = PriceProtocolUtil.receiveFixedData(sSocketChannel, allocate, PriceProtocolUtil.PACK_HEAD_SIZE);
        if(reciveFlage){
            // Reads the 4-byte body length at offset 6 of the 10-byte header, in the
            // little-endian order receiveFixedData sets.
            allocate.position(6);
            int dataLength = allocate.getInt();
            if (dataLength < 0 || dataLength > MAX_PACKET_SIZE) {
                return false;
            }
            allocate = ByteBuffer.allocate(dataLength);
            reciveFlage = PriceProtocolUtil
                    .receiveFixedData(sSocketChannel, allocate, dataLength);
            if(reciveFlage){
                // The whole body, decoded with the platform default charset, is the session key.
                // It is joined with the user name and password and passed to
                // PriceProtocolUtil.getCipherKey.
                String sessionKey = new String(allocate.array());
                String cipherKey = sessionKey + USER_NAME + PASSWORD;
                // The user name goes into a zero-padded 20-byte field.
                byte[] userByte = new byte[20];
                System.arraycopy(USER_NAME.getBytes(), 0, userByte, 0, USER_NAME.getBytes().length);
                // 整个包的大小等于包头头部的大小加消息体的大小
                allocate = ByteBuffer.allocate(PriceProtocolUtil.PACK_HEAD_SIZE + 28);
                allocate.order(ByteOrder.LITTLE_ENDIAN); // 设置字节顺序
                allocate.put((byte) 0x54).put((byte) 0x48);// 设置标示 TH
                // After the two marker bytes come the int 2 at offset 2 and the body length 28 at
                // offset 6, the same offset the replies are read from.
                allocate.putInt(2);
                allocate.putInt(28);// 设置包体大小
                allocate.put(userByte);// 设置用户名
                allocate.put(PriceProtocolUtil.getCipherKey(cipherKey).getBytes());// 密钥

                allocate.flip();// 切换到读模式
                sendMessage(allocate);

                allocate = ByteBuffer.allocate(PriceProtocolUtil.PACK_HEAD_SIZE);
                reciveFlage = PriceProtocolUtil.receiveFixedData(sSocketChannel, allocate, PriceProtocolUtil.PACK_HEAD_SIZE);
                if(reciveFlage){
                    allocate.position(6);
                    dataLength = allocate.getInt();
                    if (dataLength < 0 || dataLength > MAX_PACKET_SIZE) {
                        return false;
                    }
                    allocate = ByteBuffer.allocate(dataLength);
                    reciveFlage = PriceProtocolUtil
                            .receiveFixedData(sSocketChannel, allocate, dataLength);
                    if(reciveFlage){
                        int errorCode = allocate.getInt();
                        if (0 == errorCode) {
                            Log.i(TAG, "服务器返回结果！-->[登录成功]");
                            return true;
                        }
                    }
                }
            }

        }
        return false;
    }

    /**
     * 关闭所有通道和线程
     */
    protected void close() {
        // Each resource is set to null in finally even if closing it throws, so connectServer
        // always opens new ones.
        if(sSocketChannel != null){
            try {
                sSocketChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                sSocketChannel = null;
            }
        }
        if(mReadSelector != null){
            try {
                mReadSelector.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                mReadSelector = null;
            }
        }

        if(mReceiveDataThread != null && mReceiveDataThread.isAlive()){
            try {
                // The receive thread is interrupted but not waited for.
                mReceiveDataThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mReceiveDataThread = null;
            }
        }
    }

    /**
     * 从消息队列取出消息发送
     */
    private class ClientThread implements Runnable {

        @Override
        public void run() {
            try {
                if(connect()){
                    // Sends queued requests one at a time, checking every 500 ms, until sIsRun
                    // clears or a newer client replaces this one; while the channel is
                    // reconnecting it waits.
                    while (sIsRun && sTcpClient == TcpClient.this) {
                        // Copied to a local so a concurrent close that nulls sSocketChannel cannot
                        // affect this send.
                        SocketChannel channel = sSocketChannel;
                        // The channel is registered only after login succeeds, so sending waits
                        // until then.
                        if (channel == null || !channel.isConnected() || !channel.isRegistered()) {
                            Thread.sleep(SLEEP_SEND_DATA);
                            continue;
                        }
                        // Takes at most one request per 500 ms cycle. Example: 10 queued requests
                        // need about 5 s to go out.
                        BusinessPackage request = sParameterQueue.poll();
                        if(request != null){
                            ByteBuffer bbRequest = PriceProtocolUtil.packRequest(request);
                            try {
                                Log.d(TAG, Thread.currentThread().getName() + "发送请求包,Id: " + request.getHead().getMsgType());
                                // Loops because a non-blocking write may send only part of the
                                // buffer.
                                while (bbRequest.hasRemaining()) {
                                    Log.d(TAG,"=======size=======" + bbRequest.capacity());
                                    int len = channel.write(bbRequest);
                                    if (len < 0) {
                                        throw new EOFException();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Log.d(TAG, Thread.currentThread().getName() + "发送请求包异常：" + ex.getMessage());
                            }
                        }
                        Thread.sleep(SLEEP_SEND_DATA);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void start(){
        try {
            // Each call starts another sender thread. An older one stops only when sTcpClient
            // changes or sIsRun clears.
            new Thread(new ClientThread()).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isConnect() {
        // Besides reporting the state, this overwrites sIsRun with whether the static channel is
        // connected, which can also stop the sender loop.
        sIsRun=sSocketChannel.isConnected();
        return sIsRun;
    }

    public boolean connect(){
        // The limit is checked after each failure, so with MAX_RECONNECT_TIMES at 50 it gives up
        // after the 51st failure. That is roughly 510 s of pauses, after which sIsRun is cleared
        // and ClientThread ends.
        while (!connectServer(mContext)) {
            //0 连接服务器
            if (mReconnectCount > MAX_RECONNECT_TIMES) {
                sIsRun = false;//停止消息发送线程
                return false;
            }
        }
        sIsRun = true;//启动消息发送线程
        return true;
    }

    /**
     * 发送消息
     * @param sendMessage
     */
    public void sendMessage(ByteBuffer sendMessage) {
        try {
            // Used by login while the channel is still blocking, where one write sends the whole
            // buffer. An IOException is logged and not rethrown, so login goes on to read a reply.
            sSocketChannel.write(sendMessage);
        } catch (IOException e) {
            Logger.info(TcpClient.class,"TcpClient向服务端发送消息IO异常" ,e);
        }

    }
}
