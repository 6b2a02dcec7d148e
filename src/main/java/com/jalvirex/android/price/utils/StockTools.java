/*
 * Works out where the current moment falls in the trading day for price screens, using trading and
 * server dates from a shared cache plus time-of-day windows checked through Utility.compareDate.
 * isZmjState is the gate: it checks whether today is a trading day. isTradeState and
 * calculatePoint only look at time windows when that check passes, and getStockState builds on
 * isTradeState. calculateTime supplies elapsed seconds for the minute-line counts, and isDelist
 * uses the isTimeState window to hold off its judgement near the open.
 */
package com.jalvirex.android.price.utils;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkStateDateInFo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StockTools {
	/**
	 * Cache handle taken once when the class loads; getStockState and isZmjState both read the
	 * "stkStateDateRequest" item from it.
	 */
	static MemberCache mCache=DataCache.getInstance().getCache();
	private static StkStateDateInFo stkStateDateInFo;
	/**交易状态，正常，中场休息或者午休**/
	private static int stockState=-1;
	/**
	 * 返回一段时间的状态 取证券交易日 和服务器的时间 
	 */
	public static int getStockState(){
		// If the cached item is missing, nothing below runs and the last stockState is returned,
		// which is -1 before any successful call.
		stkStateDateInFo=(StkStateDateInFo) mCache.getCacheItem("stkStateDateRequest");
		if(stkStateDateInFo!=null){
			// The 09:00–09:28 window is let through even though isTradeState is false then, so
			// pre-open codes 1 and 2 can be set; windows are checked in order and the last match
			// wins.
			if(isTradeState()||Utility.compareDate(" 09:00:00")&&!Utility.compareDate(" 09:28:00")){
				if(Utility.compareDate(" 00:00:00")&&!Utility.compareDate(" 08:00:00")){
					stockState=0;
				}
				if(Utility.compareDate(" 08:00:00")&&!Utility.compareDate(" 09:15:00")){
					stockState=1;
				}
				if(Utility.compareDate(" 09:15:00")&&!Utility.compareDate(" 09:28:00")){
					stockState=2;
				}
				if(Utility.compareDate(" 09:28:00")&&!Utility.compareDate(" 11:32:00")){
					stockState=3;
				}
				if(Utility.compareDate(" 11:32:00")&&!Utility.compareDate(" 12:58:00")){
					stockState=4;
				}
				if(Utility.compareDate(" 12:58:00")&&!Utility.compareDate(" 15:04:00")){
					stockState=3;
				}
				if(Utility.compareDate(" 15:04:00")&&!Utility.compareDate(" 23:59:59")){
					stockState=0;	
				}
			}else{
				// Any time outside trading hours, and any non-trading day, collapses to state 0.
				stockState=0;
			}
		}
		return stockState;
	}
	/**退市与停牌状态
	 */
	public static boolean isDelist(PriceInfo priceInfo){
		// Inside the 09:05–09:30:50 window nothing is treated as delisted.
		if(!isTimeState()){
			return false;
		}
		if(priceInfo!=null){
			if((priceInfo.getYesterday()>0)){
                String now="" + Utility.format(priceInfo.getNow());
                String up=""+ Utility.format(priceInfo.getUp());
                String uppercent=""+ Utility.format(priceInfo.getUppercent());
                String high=""+ Utility.format(priceInfo.getHigh());
                String low=""+ Utility.format(priceInfo.getLow());
                // Only a stock with a positive previous close whose five current figures all
                // format to "0.00" counts as delisted or suspended.
                if("0.00".equals(now)&&"0.00".equals(up)&&"0.00".equals(uppercent)&&"0.00".equals(high)&&"0.00".equals(low)){
                    return true;
                }
            }

		}
		return false;
	}
	/**在交易状态时间 9:28/~11:32/和 12:58~15:04/
	 */
	public static boolean isTradeState(){
		if(isZmjState()){
			// Times before 09:28 fall through to false, so a trading day only counts as trading
			// inside the two session windows.
			if(!(Utility.compareDate(" 00:00:00")&&!Utility.compareDate(" 09:28:00"))){
				if(Utility.compareDate(" 09:28:00")&&!Utility.compareDate(" 11:32:00")){
					return true;
				}
                else if(Utility.compareDate(" 11:32:00")&&!Utility.compareDate(" 12:58:00")){
                    return false;
                }
				if(Utility.compareDate(" 12:58:00")&&!Utility.compareDate(" 15:04:00")){
					return true;
				}
                if(Utility.compareDate(" 15:04:00")&&!Utility.compareDate(" 23:59:59")){
                    return false;
                }
			}
		}

		return false;
	}
	/**取证券交易日 和服务器的时间 比较 相等为true 不等为false
	 */
	public static boolean isZmjState(){
		StkStateDateInFo stkStateDateInFo=(StkStateDateInFo) mCache.getCacheItem("stkStateDateRequest");
		if(stkStateDateInFo!=null&&stkStateDateInFo.getHqDate()!=null&&stkStateDateInFo.getServerDate()!=null){
			// The server date must be at least eight characters long, or substring throws; its
			// first eight are compared with the trading date.
			if(stkStateDateInFo.getHqDate().equals(stkStateDateInFo.getServerDate().substring(0, 8))){
				return true;
			}
		}
		return false;
	}
	/**当前时间在9:05~9:30:50之间时返回false，否则返回true
	 */
	public static boolean isTimeState(){
		if(Utility.compareDate(" 09:05:00")&&!Utility.compareDate(" 09:30:50")){
			return false;
		}
		return true;
	}
	/**根据当前时间计算距离当天给定时间点的秒数
	 */
	public static int calculateTime(String time){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		String createdate = sdf.format(curDate);
		Date date=null;
		try {
			// The time argument must carry its leading space, e.g. " 09:30:00", to fit the
			// "yyyy-MM-dd HH:mm:ss" pattern.
			date=sdf2.parse(createdate+time);
		} catch (ParseException e) {e.printStackTrace();}
		long curTime=curDate.getTime();
		long begTime=date.getTime();
		// At 10:15:30 with " 09:30:00", the difference is 2,730,000 ms, which gives 2730 s; before
		// the given time the result is negative.
		String b=curTime-begTime+"";
		return Integer.parseInt(b)/1000;
	}
	/** 获取当前日期的年月日*/
	public static String getTime(){
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		String createdate = df.format(curDate);//格式化时间
		return createdate;
	}
	/**返回当前所在时间段的总分时线数
	 */
	public static int calculatePoint(){
		int point = 240;
		// Non-trading days and times before 09:10 keep the full 240 points.
		if(isZmjState()&&!(Utility.compareDate(" 00:00:00")&&!Utility.compareDate(" 09:10:00"))){
			if(Utility.compareDate(" 09:10:00")&&!Utility.compareDate(" 09:28:00")){
				point=0;
			}
			else if(Utility.compareDate(" 09:28:00")&&!Utility.compareDate(" 11:32:00")){
                // Morning point count is the minutes elapsed since 09:30.
                point = calculateTime(" 09:30:00")/60;
			}
			else if(Utility.compareDate(" 11:32:00")&&!Utility.compareDate(" 12:58:00")){
				point = 120;
			}
			else if(Utility.compareDate(" 12:58:00")&&!Utility.compareDate(" 15:04:00")){
				// The 90 minutes of lunch break are taken off; at 13:30 this is 14400/60 − 90 =
				// 150.
				point =  calculateTime(" 09:30:00")/60-90;
			}
			else if(!(Utility.compareDate(" 15:04:00")&&!Utility.compareDate(" 23:59:59"))){
				point = 0;
			}
		}
		return point ;
	}
}
