/*
 * Static helpers for a price display. Many of the number formatters divide large values by 10^4
 * (万) or 10^8 (亿) and round them through formatDouble2PointTwo before adding a unit suffix;
 * formatDouble2PointTwo keeps two or three decimals depending on the "type" string it reads from
 * the shared MemberCache on each call. Some variants parse that text back, switch to a rounded
 * integer when the text gets long, or re-pad it with formatNumAccordingToType. The rest covers
 * stack-tagged error logging, sizing a ListView to its items, time-of-day checks, BigDecimal
 * comparison, status bar height and network state.
 */
package com.jalvirex.android.price.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 工具方法
 */
public class Utility {


	  /**
	   * Builds a log line from the caller chain starting at stack index 5, joined by "<<<", and
	   * tags it with the file name and line of frame 6. With isPrintAll false only frames 5 to 7
	   * are read, as far as the stack has them.
	   */
	  public static void logE(String msg,boolean isPrintAll){
	    	StackTraceElement [] stes = Thread.currentThread().getStackTrace();
	    	int i = 5;
	    	StringBuilder sd = new StringBuilder();
	    	int size = stes.length;
	    	if(!isPrintAll){
	    		size = Math.min(8, stes.length);
	    	}
	    	
	        for(;i< size;i++){
	        	StackTraceElement ste = stes[i];
	        	if(ste == null){
	        		break;
	        	}
	        	sd.append(ste.getMethodName());
	        	sd.append("<<<");
	        	if(i==6){
	        		// fileName and lineNumber are static and only set here, so a call whose stack
	        		// has no frame 6 logs with the values left by an earlier call, or null on the
	        		// first call.
	        		fileName  = ste.getFileName();
	        		lineNumber = ste.getLineNumber()+"";
	        	}
	        }
	        // Removes the trailing "<<<" when at least one frame was appended.
	        if(sd.length() > 0){
	        	sd.delete(sd.length()-3,sd.length());
	        }
	        Log.e(fileName,"["+sd.toString()+"]/"+lineNumber+"/"+msg);
	        
	    }
	    
	  /**
	   * Written by logE while it walks the stack and read back as the Log tag and line suffix of
	   * the same call.
	   */
	  private static String fileName ;
	  private static String lineNumber;
	    
		
		/**
		 * Holds the value most recently returned by formatdouble2Point; it is shared by all
		 * callers of that method.
		 */
		protected static double mResult ;
		/**
		 * Fetched once, when the class initializes, from the DataCache singleton; the formatters
		 * that choose decimals by cache type read the "type" entry from it on each call.
		 */
		private static MemberCache mCache = DataCache.getInstance().getCache();
		
		
		/**
		 * 设置ListView高度
		 * @param listView
		 */
		public static void setListViewHeightBasedOnChildren(ListView listView) {
			ListAdapter listAdapter = listView.getAdapter();
			if (listAdapter != null) {
				int totalHeight = 0;
				for (int i = 0; i < listAdapter.getCount(); i++) {
					// Passing null as convertView makes the adapter build a fresh item for each
					// row, and measure(0, 0) passes UNSPECIFIED specs, so each item reports its
					// natural height with no width limit.
					View listItem = listAdapter.getView(i, null, listView);
					listItem.measure(0, 0); // 计算子项View 的宽高
					totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
				}
				ViewGroup.LayoutParams params = listView.getLayoutParams();
				// Adds one divider per gap between items plus a fixed 20 pixels; for example, 3
				// items of 100px and a 2px divider give 300 + 4 + 20 = 324.
				params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))+20;
				listView.setLayoutParams(params);
			}
		}
		
		
		
		/**
		 * 根据缓存中的类型保留两位或三位小数
		 * @param num
		 * @return
		 */
		public static String formatDouble2PointTwo(double num) {
			DecimalFormat df = null;

			// A null or unlisted type falls through to three decimals; for example, 3.14159
			// formats as "3.14" with type "14" and as "3.142" with type "4".
			String type = mCache.getStringCacheItem("type");
			if((type !=null && ("0".equals(type) || "1".equals(type) || "2".equals(type) || "14".equals(type) || "9".equals(type)
					|| "7".equals(type) || "15".equals(type) || "18".equals(type)))){
				// US symbols keep "." as the decimal separator, which lets the callers in this
				// class pass the result straight to Double.valueOf.
				df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
			}else{
				df = new DecimalFormat("######0.000", new DecimalFormatSymbols(Locale.US));
			}
			return df.format(num);
		}
		
		
		
		/**
		 * 根据缓存中的类型保留两位或三位小数
		 * @param num
		 * @return
		 */
	          public static String formatDouble2(double num) {
			DecimalFormat df = null;
			String type = mCache.getStringCacheItem("type");
			if("0".equals(type) || "1".equals(type) || "2".equals(type) || "14".equals(type) || "9".equals(type)
					|| "7".equals(type) || "15".equals(type) || "18".equals(type)){
				// These patterns use the default locale's symbols, so the separator follows the
				// device locale.
				df = new DecimalFormat("######0.00");
			}else{
				df = new DecimalFormat("######0.000");
			}
			double a;
			try {
				// Formatting and then parsing yields the rounded value; if parsing fails, the
				// unrounded input is used.
				a = df.parse(df.format(num)).doubleValue();
			} catch (ParseException e) {
				a = num;
			}
			int aa = (int) a;
			double b = a - aa;

			// Both branches format with the same pattern, so a whole value still prints its fixed
			// decimals, e.g. 7.0 gives "7.00" under a two-decimal type.
			if (0 == b) {
				return df.format(aa);
			} else {
				return df.format(a);

			}
		}
		
		/**
		 * 保留两位小数，解析失败时返回0
		 * @param num
		 * @return
		 */
		public static double formatdouble2Point(double num) {
			// This pattern has no mandatory integer digit, so 0.5 formats as ".50", which still
			// parses to 0.5. US symbols keep the "." separator in every locale, so the text parses.
			DecimalFormat df = new DecimalFormat("######.00", new DecimalFormatSymbols(Locale.US));
			try {
				// For example, 3.456 formats as "3.46" and parses back to 3.46; text that Double
				// cannot read makes the result 0.
				mResult =  Double.parseDouble(df.format(num));
			} catch (NumberFormatException e) {
				mResult = 0;
			}
			return mResult;
		}
		
		/**
		 * 格式化交易量为手
		 * 
		 * @param volume
		 * @return
		 */
		public static String formatVolume(double volume) {
			// The thresholds are strict, so exactly 10000 stays in the plain 手 branch; 123,456,789
			// becomes 1.23456789 and, under a two-decimal type, "1.23亿手".
			if (volume > 100_000_000) {
				volume = volume / 100000000;
				return new StringBuffer().append(formatDouble2PointTwo(volume)).append("亿手").toString();
			} else if (volume > 10000) {
				volume = volume / 10000;
				return new StringBuffer().append(formatDouble2PointTwo(volume)).append("万手").toString();
			} else {
				return new StringBuffer().append(formatDouble2PointTwo(volume)).append("手").toString();
			}
		}
		
		/**
		 * 格式化交易量为手
		 * 
		 * @param volume
		 * @return
		 */
		public static String formatVolume1(double volume) {
			String vol = null;
			if (volume > 100_000_000) {
				// A scaled text longer than five characters is replaced by its rounded integer;
				// for example, "123.45" (six characters) becomes "123万手", while "12.34" keeps its
				// decimals.
				if (formatDouble2PointTwo((volume / 100000000)).length() > 5) {
					// Double.valueOf can read this text because formatDouble2PointTwo always uses
					// US symbols.
					int vol1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo((volume / 100000000))));
					vol = new StringBuffer().append(vol1).append("亿手").toString();
				} else {
					vol = new StringBuffer().append(formatDouble2PointTwo((volume / 100000000))).append("亿手").toString();
				}
				
			} else if (volume > 10000) {
				
				if (formatDouble2PointTwo((volume / 10000)).length() > 5) {
					int vol1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo((volume / 10000))));
					vol = new StringBuffer().append(vol1).append("万手").toString();
				} else {
					vol = new StringBuffer().append(formatDouble2PointTwo((volume / 10000))).append("万手").toString();
				}
				
			} else {
				vol = new StringBuffer().append(formatDouble2PointTwo(volume)).append("手").toString();
			}
			return vol;
		}
		
		/**
		 * 格式化交易量，不带单位手
		 * 
		 * @param volume
		 * @return
		 */
		public static String formatVolume2(double volume) {
			String vol = null;
			if (volume > 100_000_000) {
				// The rules are the same as in formatVolume1, but the suffix leaves out 手.
				if (formatDouble2PointTwo((volume / 100000000)).length() > 5) {
					int vol1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo((volume / 100000000))));
					vol = new StringBuffer().append(vol1).append("亿").toString();
				} else {
					vol = new StringBuffer().append(formatDouble2PointTwo((volume / 100000000))).append("亿").toString();
				}
				
			} else if (volume > 10000) {
				
				if (formatDouble2PointTwo((volume / 10000)).length() > 5) {
					int vol1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo((volume / 10000))));
					vol = new StringBuffer().append(vol1).append("万").toString();
				} else {
					vol = new StringBuffer().append(formatDouble2PointTwo((volume / 10000))).append("万").toString();
				}
				
			} else {
				// Below the 10000 threshold the value is truncated toward zero with no unit, so
				// 9999.9 gives "9999".
				vol = new StringBuffer().append((int)volume).append("").toString();
			}
			return vol;
		}

		/**
		 * 格式化交易量去单位
		 * 
		 * @param volume
		 * @return
		 */
		public static String formatVolumeWithoutUnit(double volume) {
			// The result carries no unit, so 15000 and 150,000,000 both give "1.50" under a
			// two-decimal type; the caller has to know which scale applies.
			if (volume > 100_000_000) {
				volume = volume / 100000000;
				return new StringBuffer().append(formatDouble2PointTwo(volume)).toString();
			} else if (volume > 10000) {
				volume = volume / 10000;
				return new StringBuffer().append(formatDouble2PointTwo(volume)).toString();
			} else {
				return new StringBuffer().append((int)volume).append("").toString();
			}
		}
		
		/**
		 * 五档量，不带单位手，丢弃后面小数
		 * 
		 * @param value
		 * @return
		 */
		public static String formatFiveVolume(double value) {
			String ret = "";
			// There is only a 万 tier, so large values stay in 万; for example, 200,000,000 gives
			// "20000.00万" under a two-decimal type.
			if (value > 10000) {
				value = value / 10000;
				ret = new StringBuffer().append(formatDouble2PointTwo(value)).append("万").toString();
			} else {
				ret = String.valueOf((int) value);
			}
			return ret;
		}
		
		/**
		 * 格式化数值，超过一万或一亿时带单位
		 * 
		 * @param volume
		 * @return
		 */
		public static String formatLrb(double volume) {
			String ret = "";
			if (volume > 100_000_000) {
				volume = volume / 100000000;
				return new StringBuffer().append(formatDouble2PointTwo(volume)).append("亿")
						.toString();

			} else if (volume > 10000) {
				volume = volume / 10000;
				return new StringBuffer().append(formatDouble2PointTwo(volume)).append("万")
						.toString();
			} else {
				// Unlike formatVolume2, small values keep the decimals chosen by the cache type.
				ret = new StringBuffer().append(formatDouble2PointTwo(volume)).append("").toString();
				return ret;
			}
		}
		
          /**
		 * 判断当前时间是否已到达指定时间。
		 * suffix为拼接在当天日期之后的时间部分。
		 * 指定时间晚于当前时间返回false，否则返回true，解析失败返回null
		 */
		public static Boolean compareDate(String suffix) {
			Boolean result = null;
			// The current time is formatted and parsed back so that it drops milliseconds, which
			// makes the comparison work at whole seconds.
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String nowTime = df.format(new Date());
			// The suffix is appended to today's date and parsed with the full pattern, so a suffix
			// such as " 09:30:00" gives today at 09:30:00; text that df cannot parse leaves the
			// result null after the stack trace is printed.
			String time = dateFormat.format(new Date()) + suffix;
			Date nowData;
			try {
				nowData = df.parse(nowTime);
				Date dt1 = df.parse(time);
				if (dt1.getTime() > nowData.getTime()) {
					result = false;
				} else if (dt1.getTime() <= nowData.getTime()) {
					result = true;
				}
			} catch (ParseException exception) {
				exception.printStackTrace();
			}
			return result;
		}
		
		/**
		 * 判断当前时间是否已到达指定时间。
		 * suffix为拼接在当天日期之后的时间部分。
		 * 指定时间晚于当前时间返回false，否则返回true，解析失败返回null
		 */
		public static Boolean compareDate1(String suffix) {
			Boolean result = null;
			// Both formatters use the device's default time zone, so "today" and the target time
			// follow the local clock.
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String nowTime = df.format(new Date());
			String time = dateFormat.format(new Date()) + suffix; 
			Date nowData;
			try {
				nowData = df.parse(nowTime);
				Date dt1 = df.parse(time);
				if (dt1.getTime() > nowData.getTime()) {
					result = false;
				} else if (dt1.getTime() <= nowData.getTime()) {
					result = true;
				}
			} catch (ParseException exception) {
				exception.printStackTrace();
			}
			return result;
		}
		/**
		 * 按类型格式化数值，超过一万或一亿时带单位
		 * 
		 * @param type
		 * @param volume
		 * @return
		 */
		public static String formatLtsz(String type, double volume) {

			String ret = "";
			if (volume > 100_000_000) {
				// The scaled text is first rounded by the cache type; if it is longer than seven
				// characters, e.g. "12345.67", it becomes a rounded integer ("12346亿"), otherwise
				// it is parsed and re-padded with the decimals of the type argument.
				if (formatDouble2PointTwo(volume / 100000000).length() > 7) {
					int volume1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo(volume / 100000000)));
					ret = new StringBuffer().append(volume1).append("亿").toString();
				} else {
					// The decimals are set twice: first by the cache type, then by the argument
					// type; for example, with a two-decimal cache type and type "3", 1.2345
					// becomes "1.23" and then "1.2300".
					ret = new StringBuffer().append(formatNumAccordingToType(type, Double.valueOf(formatDouble2PointTwo(volume / 100000000))))
							.append("亿").toString();
				}

			} else if (volume > 10000) {
				if (formatDouble2PointTwo(volume / 10000).length() > 7) {
					int volume1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo(volume / 10000)));
					ret = new StringBuffer().append(volume1).append("万").toString();
				} else {
					ret = new StringBuffer().append(formatNumAccordingToType(type, Double.valueOf(formatDouble2PointTwo(volume / 10000)))).append("万")
							.toString();
				}
			} else {
				if (formatDouble2PointTwo(volume).length() > 7) {
					int volume1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo(volume)));
					ret = new StringBuffer().append(volume1).toString();
				} else {
					ret = new StringBuffer().append(formatNumAccordingToType(type, Double.valueOf(formatDouble2PointTwo(volume))))
							.toString();
				}
			}
			return ret;
		}
		
		
		
		/**
		 * 根据类型格式化数字
		 * 
		 * @param type
		 * @param input
		 * @return
		 */
		public static String formatNumAccordingToType(String type, double input) {
			// Types in none of the three groups keep the pattern that a no-argument DecimalFormat
			// starts with, the default locale's standard number pattern.
			DecimalFormat df = new DecimalFormat();
			if ("0".equals(type) || "1".equals(type) || "2".equals(type) || "7".equals(type)
					|| "9".equals(type) || "14".equals(type) || "15".equals(type) || "17".equals(type)
					|| "18".equals(type) || "64".equals(type) || "65".equals(type)
					|| "66".equals(type)) {
				df.applyPattern("######0.00");
			} else if ("4".equals(type) || "6".equals(type) || "10".equals(type)
					|| "12".equals(type) || "13".equals(type) || "19".equals(type)
					|| "20".equals(type)) {
				df.applyPattern("######0.000");
			} else if ("3".equals(type) || "11".equals(type) ) {
				df.applyPattern("######0.0000");
			}
			return df.format(input);
		}

		public static String formatNumAccordingToType(String type, String input) {
			double inputD = 0;
			try {
				// Text that is not a number leaves the value at 0 after the stack trace prints, so
				// "abc" with type "0" gives "0.00".
				inputD = Double.parseDouble(input);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			return formatNumAccordingToType(type, inputD);
		}
		
		
		/**
		 * 格式化数值，保留两位小数，超过一万或一亿时带单位
		 * 
		 * @param volume
		 * @return
		 */
		public static String formatLtsz(double volume) {
			String ret = "";
			if (volume > 100_000_000) {
				// The length rule matches the typed formatLtsz, but the text is then re-padded by
				// format, always with two decimals.
				if (formatDouble2PointTwo(volume / 100000000).length() > 7) {
					int volume1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo(volume / 100000000)));
					ret = new StringBuffer().append(volume1).append("亿").toString();
				} else {
					ret = new StringBuffer().append(format(Double.valueOf(formatDouble2PointTwo(volume / 100000000))))
							.append("亿").toString();
				}

			} else if (volume > 10000) {
				if (formatDouble2PointTwo(volume / 10000).length() > 7) {
					int volume1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo(volume / 10000)));
					ret = new StringBuffer().append(volume1).append("万").toString();
				} else {
					ret = new StringBuffer().append(format(Double.valueOf(formatDouble2PointTwo(volume / 10000)))).append("万")
							.toString();
				}
			} else {
				if (formatDouble2PointTwo(volume).length() > 7) {
					int volume1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo(volume)));
					ret = new StringBuffer().append(volume1).toString();
				} else {
					ret = new StringBuffer().append(format(Double.valueOf(formatDouble2PointTwo(volume))))
							.toString();
				}
			}
			return ret;
		}
		
		
		public static String format(double input) {
			// Uses the default locale's symbols and DecimalFormat's default HALF_EVEN rounding, so
			// 2.5 gives "2.50".
			DecimalFormat df = new DecimalFormat("######0.00");
			return df.format(input);
		}
		
		
		public static int compare(BigDecimal val1,BigDecimal val2){
		int result = 0 ;
		// Maps compareTo to exactly -1, 0 or 1; the three checks are mutually exclusive, so only
		// one of them sets the result.
		if( val1.compareTo(val2) < 0 )
		  result = -1;
		if( val1.compareTo(val2) == 0 )
		  result = 0;
		if( val1.compareTo(val2) > 0 )
		  result = 1;
		 
		return result;
		}
		public static int compare(double _val1,double _val2){
		// new BigDecimal(double) takes the exact binary value, so compare(0.1 + 0.2, 0.3) returns
		// 1; a NaN or infinite input makes the constructor throw NumberFormatException.
		BigDecimal data1 = new BigDecimal(_val1);
		BigDecimal data2 = new BigDecimal(_val2);
		return compare( data1, data2);
		}
		
		public static String formatVolumeCw(double volume) {
		
		     // There are five tiers with strict thresholds, checked from largest to smallest; for
		     // example, 25,000,000 gives "2.50千万" and 5,000,000 gives "5.00百万" under a two-decimal
		     // type.
		     if(volume > 100000000){     
		          return new StringBuffer().append(formatDouble2PointTwo(volume/100000000)).append("亿").toString();
		     }else if(volume > 10000000){
		    	 return new StringBuffer().append(formatDouble2PointTwo(volume/10000000)).append("千万").toString();
		     }else if(volume > 1000000){
		    	 return new StringBuffer().append(formatDouble2PointTwo(volume/1000000)).append("百万").toString();
		     }else if(volume>10000){
		    	 return new StringBuffer().append(formatDouble2PointTwo(volume/10000)).append("万").toString();
		     }else{
		         return new StringBuffer().append(formatDouble2PointTwo(volume)).append("").toString();
		     }
		}
		
		/**
		 * 获取状态栏的高度
		 * 
		 * @param context
		 * @return
		 */
		public static int getBarHeight(Context context) {
			// 38 is returned unchanged if any reflective step or the resource lookup throws.
			int barheight = 38;
			try {
				// Reads the platform's status_bar_height resource id by reflection, then resolves
				// it to pixels for the given context's display metrics.
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = Integer.parseInt(field.get(obj).toString());
				barheight = context.getResources().getDimensionPixelSize(x);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return barheight;
		}

		
		/**
		 * 判断网络是否可用
		 * @param context
		 * @return
		 */
		public static boolean NetIsLive(Context context) {
		    ConnectivityManager conManager= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    // getActiveNetworkInfo returns null when there is no default network, and that case is
		    // reported as false.
		    NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		    if(networkInfo != null) {
		        return networkInfo.isAvailable();
		    } else {
		        return false;
		    }
		}
	           /**
         * 格式化财务数据
         * 
         * @param volume
         * @return
         */
        public static String formatFinancialData(double volume) {
            String formatData = null;
            boolean isNagtive = false;
            // The sign is removed first, so the thresholds apply to the magnitude; for example,
            // -25000 becomes 25000, is formatted as "2.50万", and gets "-" prepended below.
            if (volume < 0) {
                isNagtive = true;
            }else{
                isNagtive = false;
            }
            if(isNagtive){
                volume = -volume;
            }
            if (volume > 100_000_000) {
                // A scaled text longer than seven characters is shown as a rounded integer;
                // otherwise it is re-padded to two decimals by format.
                if (formatDouble2PointTwo(volume / 100000000).length() > 7) {
                    int volume1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo(volume / 100000000)));
                    
                    formatData = new StringBuffer().append(volume1).append("亿").toString();
                } else {
                    formatData = new StringBuffer().append(format(Double.valueOf(formatDouble2PointTwo(volume / 100000000)))).append("亿").toString();
                }

            } else if (volume > 10000) {
                if (formatDouble2PointTwo(volume / 10000).length() > 7) {
                    int volume1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo(volume / 10000)));
                    formatData = new StringBuffer().append(volume1).append("万").toString();
                } else {
                    formatData = new StringBuffer().append(format(Double.valueOf(formatDouble2PointTwo(volume / 10000)))).append("万").toString();
                }
            } else {
                if (formatDouble2PointTwo(volume).length() > 7) {
                    int volume1 = (int) Math.round(Double.valueOf(formatDouble2PointTwo(volume)));
                    formatData = new StringBuffer().append(volume1).toString();
                } else {
                    formatData = new StringBuffer().append(format(Double.valueOf(formatDouble2PointTwo(volume)))).toString();
                }
            }
            if(isNagtive){
                formatData = "-" + formatData;
            }
            return formatData;
        }

}
