package com.jalvirex.android.socket.workers;

import android.content.Context;
import android.content.Intent;

import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.socket.utils.DataParsingTools;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 处理分时
 */
public class MsgWorker10003 implements BaseWorker {

	@Override
	public void process(Context context, ByteBuffer byteBuffer) {
		ArrayList<MinuteInfo> mList = new ArrayList<MinuteInfo>();
		mList = DataParsingTools.fenShiDataParsing(byteBuffer);
		byte[] stockCodeArrays = new byte[8];
		// flip sets the limit to the current position and rewinds to 0, so the 8-byte code is read
		// from the buffer start; fewer than 8 bytes there throws BufferUnderflowException.
		byteBuffer.flip();
		byteBuffer.get(stockCodeArrays, 0, 8);
		String mStockCode = new String(stockCodeArrays);
		// Only a non-empty list is cached and broadcast.
		if (null != mList && mList.size() > 0) {
			Intent mIntent = new Intent("SocketMsg");
			mIntent.putExtra("fenshi", mStockCode);
			// A code such as "SH600000" gives the key "minuteInfoListSH:600000"; receivers look up
			// the list by this key.
			sCache.addCacheItem("minuteInfoList" + mStockCode.substring(0, 2) + ":"
					+ mStockCode.substring(2, 8), mList);

			context.sendBroadcast(mIntent);
		}
	}
}
