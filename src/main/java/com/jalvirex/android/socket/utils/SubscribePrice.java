/*
 * Builds subscription, unsubscription and heartbeat-style request packets and adds them to the
 * TcpClient parameter queue. Each request is a head with a message number plus an optional
 * little-endian body.
 */
package com.jalvirex.android.socket.utils;

import android.util.Log;

import com.jalvirex.android.socket.TcpClient;
import com.jalvirex.android.socket.beans.BusinessPackHead;
import com.jalvirex.android.socket.beans.BusinessPackage;
import com.jalvirex.android.socket.interfaces.IPriceProtocolMsg;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * 订阅消息发送类
 */
public class SubscribePrice {
	/**
	 * 发送订阅消息
	 * @Title: sendSubRequest
	 * @param subList 订阅集合
	 */
	public static void sendSubRequest(List<String> subList) {
		// A null or empty list sends nothing.
		if (subList != null && subList.size() > 0) {
			String codeString = "";
			for (int i = 0; i < subList.size(); i++) {
				codeString+=subList.get(i);
			}

			//发送订阅请求
			Log.i("请求订阅的股票", "请求订阅的股票===="+ codeString);
			BusinessPackHead head = new BusinessPackHead();
			head.setMsgType(IPriceProtocolMsg.MSG_SUB_PRICE_REQUEST);
			head.setDataLen(16);
			
			byte[] stockCode = new byte[subList.size()*8];
			// Each code must be 8 bytes, for example XY123456; the concatenated bytes must cover
			// count*8 or arraycopy throws.
			System.arraycopy(codeString.getBytes(), 0, stockCode, 0, subList.size()*8);
			
			// 股票代码
			ByteBuffer body = ByteBuffer.allocate(stockCode.length + 8);
			body.order(ByteOrder.LITTLE_ENDIAN);
			body.putInt(0);
			body.putInt(subList.size());
			body.put(stockCode);
			((Buffer) body).flip();
			BusinessPackage req = new BusinessPackage();
			req.setHead(head);
			req.setBody(body);

			TcpClient.sParameterQueue.add(req);

		}
	}

	/**
	 * 请求取消订阅
	 * @Title: cancelRequest
	 */
	public static void cancelRequest() {
		BusinessPackHead head = new BusinessPackHead();
		head.setMsgType(IPriceProtocolMsg.MSG_CANCEL_PRICE_REQUEST);
		head.setDataLen(0);
		
		// A null body is packed as a head-only packet with length 0.
		ByteBuffer body = null;
		BusinessPackage req = new BusinessPackage();
		req.setHead(head);
		req.setBody(body);

		TcpClient.sParameterQueue.add(req);
	}

	/**
	 * 取消订阅的应答
	 * @Title: cancelAnswer
	 */
	public static void cancelAnswer() {
		BusinessPackHead head = new BusinessPackHead();
		head.setMsgType(IPriceProtocolMsg.MSG_CANCEL_PRICE_RESPONSE);
		head.setDataLen(4);
		ByteBuffer body = null;
		BusinessPackage req = new BusinessPackage();
		req.setHead(head);
		req.setBody(body);

	}
	
	/**
	 * 发送消息号为0、无报文体的请求
	 * @Title: xtbMsgRequest
	 */
	public static void xtbMsgRequest(){
		// 心跳消息号
		BusinessPackHead head = new BusinessPackHead();
		head.setMsgType(0);
		head.setDataLen(0);
		BusinessPackage req = new BusinessPackage();
		req.setHead(head);
		TcpClient.sParameterQueue.add(req);
	}
}
