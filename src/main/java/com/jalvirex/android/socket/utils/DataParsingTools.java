/*
 * Decodes price-feed bodies read from the socket into price beans. The real-time parser reads a
 * fixed record from the buffer's current position and builds a PriceInfo from it. It also updates
 * a five-level quote object kept in the shared data cache under a key built from the stock code.
 * The minute-trade parser reads one shorter record and wraps it in a list. Both advance the
 * buffer's position and read multi-byte values in whatever byte order the buffer already has.
 */
package com.jalvirex.android.socket.utils;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.WuDangInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DataParsingTools {
	
	/**
	 * Shared cache obtained once at class load; priceDataParsing changes objects stored in it in
	 * place.
	 */
	protected static MemberCache mCache = DataCache.getInstance().getCache();

	/**
	 * 将字节数组按UTF-8转换为字符串
	 * @param byteBuffer
	 * @throws UnsupportedEncodingException 
	 */
	public static String printByteBuffer(byte[] byteBuffer) throws UnsupportedEncodingException {
		
		// A null array throws NullPointerException here; an empty one yields an empty string.
		int length = byteBuffer.length;

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bos.write(byteBuffer, 0, length);
		try {
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		byte[] bodyData = bos.toByteArray();
		
		return new String(bodyData, "UTF-8");
	}
	
	/**
	 * 行情数据解析方法
	 * 解析实时行情数据
	 * @Title: priceDataParsing
	 * @param buffer 字节缓存
	 */
	public static PriceInfo priceDataParsing(ByteBuffer buffer) {
		
		// The record is 8 bytes of code followed by 28 four-byte floats, 120 bytes in all, read
		// strictly in the order below.
		byte[] b = new byte[8];
		buffer.get(b,0,8);
		// Decoded with the platform default charset; the first two characters are the market and
		// the next six the code, so fewer than eight characters makes substring throw.
		String mStockCode = new String(b);
		// For code bytes XY123456 the cache key is wuDangInfoXY:123456; a missing entry leaves the
		// quote cache untouched.
		WuDangInfo mWuDangInfo = (WuDangInfo) mCache.getCacheItem("wuDangInfo"
				+ mStockCode.substring(0, 2) + ":"
				+ mStockCode.subSequence(2, 8));
		PriceInfo priceInfo = new PriceInfo();
		priceInfo.setMarket(mStockCode.substring(0, 2));
		priceInfo.setCode(mStockCode.substring(2, 8));
		
		float mHigh = buffer.getFloat();
		float mLow = buffer.getFloat();
		float mNow = buffer.getFloat();
		float mBuy = buffer.getFloat();
		float mSell = buffer.getFloat();
		
		// 买1
		float mbuyprice1 = buffer.getFloat();
		// 买2
		float mbuyprice2 = buffer.getFloat();
		// 买3
		float mBuyprice3 = buffer.getFloat();
		// 买4
		float mBuyprice4 = buffer.getFloat();
		// 买5
		float mBuyprice5 = buffer.getFloat();
		// 买1量
		float mBuyvol1 = buffer.getFloat();
		// 买2量
		float mBuyvol2 = buffer.getFloat();
		// 买3量
		float mBuyvol3 = buffer.getFloat();
		// 买4量
		float mBuyvol4 = buffer.getFloat();
		// 买5量
		float mBuyvol5 = buffer.getFloat();
		// 卖1
		float mSellprice1 = buffer.getFloat();
		// 卖2
		float mSellprice2 = buffer.getFloat();
		// 卖3
		float mSellprice3 = buffer.getFloat();
		// 卖4
		float mSellprice4 = buffer.getFloat();
		// 卖5
		float mSellprice5 = buffer.getFloat();
		// 卖1量
		float mSellvol1 = buffer.getFloat();
		// 卖2量
		float mSellvol2 = buffer.getFloat();
		// 卖3量
		float mSellvol3 = buffer.getFloat();
		// 卖4量
		float mSellvol4 = buffer.getFloat();
		// 卖5量
		float mSellvol5 = buffer.getFloat();
		
		// 总成交量
		float mVolume = buffer.getFloat();
		
		// 总成交额
		float mAmount = buffer.getFloat();
		// 当前成交额
		float mThedeal = buffer.getFloat();
		
		// The code is checked against the market + code set on the PriceInfo from it; when they
		// differ the method returns null.
		if (!mStockCode.equals(priceInfo.getMarket()
				+ priceInfo.getCode())) {
			priceInfo = null;
		} else {
			// Depth values are stored as float text, so 12.5f becomes "12.5".
			priceInfo.setAmount( mAmount + "");
			priceInfo.setBuy(mBuy);
			priceInfo.setMbuyprice1( mbuyprice1 + "");
			priceInfo.setMbuyprice2( mbuyprice2 + "");
			priceInfo.setmBuyprice3( mBuyprice3 + "");
			priceInfo.setmBuyprice4( mBuyprice4 + "");
			priceInfo.setmBuyprice5(mBuyprice5 + "");
			priceInfo.setmBuyvol1( mBuyvol1 + "");
			priceInfo.setmBuyvol2( mBuyvol2 + "");
			priceInfo.setmBuyvol3( mBuyvol3 + "");
			priceInfo.setmBuyvol4( mBuyvol4 + "");
			priceInfo.setmBuyvol5( mBuyvol5 + "");
			priceInfo.setHigh(mHigh);
			priceInfo.setLow(mLow);
			priceInfo.setNow(mNow);
			priceInfo.setSell(mSell);
			priceInfo.setmSellvol1( mSellvol1 + "");
			priceInfo.setmSellvol2( mSellvol2 + "");
			priceInfo.setmSellvol3( mSellvol3 + "");
			priceInfo.setmSellvol4( mSellvol4 + "");
			priceInfo.setmSellvol5( mSellvol5 + "");
			priceInfo.setmSellprice1( mSellprice1 + "");
			priceInfo.setmSellprice2( mSellprice2 + "");
			priceInfo.setmSellprice3( mSellprice3 + "");
			priceInfo.setmSellprice4( mSellprice4 + "");
			priceInfo.setmSellprice5( mSellprice5 + "");
			priceInfo.setThedeal(mThedeal);
			priceInfo.setVolume( mVolume + "");
			// 有效五档
			if(null != mWuDangInfo){
				// A zero first bid counts as no valid depth, so the cached levels keep their
				// previous values.
				if(mbuyprice1 != 0){
					mWuDangInfo.setBuy1(mbuyprice1);
					mWuDangInfo.setBuy2(mbuyprice2);
					mWuDangInfo.setBuy3(mBuyprice3);
					mWuDangInfo.setBuy4(mBuyprice4);
					mWuDangInfo.setBuy5(mBuyprice5);
					mWuDangInfo.setBuyValume1(mBuyvol1);
					mWuDangInfo.setBuyValume2(mBuyvol2);
					mWuDangInfo.setBuyValume3(mBuyvol3);
					mWuDangInfo.setBuyValume4(mBuyvol4);
					mWuDangInfo.setBuyValume5(mBuyvol5);
					mWuDangInfo.setHigh(mHigh);
					mWuDangInfo.setLow(mLow);
					mWuDangInfo.setNow(mNow);
					mWuDangInfo.setSell1(mSellprice1);
					mWuDangInfo.setSell2(mSellprice2);
					mWuDangInfo.setSell3(mSellprice3);
					mWuDangInfo.setSell4(mSellprice4);
					mWuDangInfo.setSell5(mSellprice5);
					mWuDangInfo.setSellValume1(mSellvol1);
					mWuDangInfo.setSellValume2(mSellvol2);
					mWuDangInfo.setSellValume3(mSellvol3);
					mWuDangInfo.setSellValume4(mSellvol4);
					mWuDangInfo.setSellValume5(mSellvol5);
				}
			}
		}
		
		return priceInfo;
	}
	
	/**
	 * 解析分时成交数据
	 * @Title: fenShiDataParsing
	 */
	public static ArrayList<MinuteInfo> fenShiDataParsing(ByteBuffer buffer) {
		
		ArrayList<MinuteInfo>  minuteInfoList= new ArrayList<MinuteInfo>();
		
		// 解析时间
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		// The date is the device's current local day as yyyyMMdd, not a value from the record.
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间 
		String date = formatter.format(curDate);
		
		byte[] b = new byte[8];
		// The code is read only to move past it; the rest is a 2-byte minute, a float price, an
		// int volume and two floats, 26 bytes in all.
		buffer.get(b,0,8);
		String mStockCode = new String(b);
		
		// MinuteInfo receives price and average before volume, an order different from the read
		// sequence.
		Short minute = buffer.getShort();
		float mNow = buffer.getFloat();
		int mVolume = buffer.getInt();
		float mAvgPrice = buffer.getFloat();
		float mLead = buffer.getFloat();
		
		MinuteInfo minuteInfo = new MinuteInfo(date, minute, mNow, mAvgPrice, mVolume, mLead);
		minuteInfoList.add(minuteInfo);
		
		// Each call returns a list with exactly one entry.
		return minuteInfoList;
	}
	
	
}
