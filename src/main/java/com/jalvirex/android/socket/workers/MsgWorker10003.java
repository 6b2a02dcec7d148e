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
		byteBuffer.mark();
		mList = DataParsingTools.fenShiDataParsing(byteBuffer);
		byte[] stockCodeArrays = new byte[8];
		// reset goes back to the mark, the start of the body (not of the wrapped frame), so the
		// 8-byte code is read from there.
		byteBuffer.reset();
		byteBuffer.get(stockCodeArrays, 0, 8);
		String mStockCode = new String(stockCodeArrays);
		// Only a non-empty list is cached and broadcast.
		if (null != mList && mList.size() > 0) {
			Intent mIntent = new Intent("SocketMsg");
			mIntent.putExtra("fenshi", mStockCode);
			// A code such as "SH600000" gives the key "minuteInfoListSH:600000"; receivers look up
			// the list by this key. The push holds the latest minute only: it takes the place of the
			// same minute at the end of the day's cached list or follows it, on a copy of the list.
			ArrayList<MinuteInfo> mDay = (ArrayList<MinuteInfo>) sCache.getCacheItem("minuteInfoList"
					+ mStockCode.substring(0, 2) + ":" + mStockCode.substring(2, 8));
			if (null != mDay) {
				mDay = new ArrayList<MinuteInfo>(mDay);
				if (mDay.size() > 0 && mDay.get(mDay.size() - 1).getMinute() == mList.get(0).getMinute()) {
					mDay.remove(mDay.size() - 1);
				}
				mDay.addAll(mList);
				mList = mDay;
			}
			sCache.addCacheItem("minuteInfoList" + mStockCode.substring(0, 2) + ":"
					+ mStockCode.substring(2, 8), mList);

			context.sendBroadcast(mIntent);
		}
	}
}
