/*
 * Stock helpers for the quote and chart screens. They map a type code to a quote category, compute
 * moving averages over K-line or volume sticks, apply forward and backward ex-rights price
 * adjustment, deep-copy lists and order stock lists. calcMA and calcMAForVol each pull one number
 * from every stick and share one sliding-window average. qianFuQuan and houFuQuan read ex-rights
 * events from the cache entry "xrStockPriceReqeuset", which must belong to the same stock as the
 * sticks. Both change the sticks in place, so a caller that still needs the unadjusted prices
 * should deepClone the list first.
 */
package com.jalvirex.android.price.utils;

import cn.garnobex.androidcharts.entity.DateValueEntity;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.price.beans.PriceInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 股票工具：由类型判断行情类别，均线计算，前复权、后复权，深拷贝等。
 */
public class StockUtil {

	/**
	 * 根据证券类型得到行情类别：7、15 指数；6、12、13、14、19~24 债券；-2 港股通；其他为个股
	 */
	public static String analyzeStockType(int type) {
		switch (type) {
		case 7:
		case 15:
			return "PRICE_TYPE_ZHISHU";
		case 6:
		case 12:
		case 13:
		case 14:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			return "PRICE_TYPE_BOND";
		case -2:
			return "PRICE_TYPE_GGT";
		default:
			return "PRICE_TYPE_GEGU";
		}
	}

	/**
	 * K线收盘价的days日均线，每根K线一个点；不足days根时取已有K线的平均
	 */
	public static List<DateValueEntity> calcMA(ArrayList<IStickEntity> ohlc, int days) {
		List<DateValueEntity> result = new ArrayList<DateValueEntity>();
		if (ohlc == null) {
			return result;
		}
		double[] values = new double[ohlc.size()];
		for (int i = 0; i < ohlc.size(); i++) {
			IStickEntity entity = ohlc.get(i);
			// A stick that is not an OHLCEntity counts as a close of 0 but still takes a place in
			// the window.
			values[i] = entity instanceof OHLCEntity ? ((OHLCEntity) entity).getClose() : 0;
		}
		return average(ohlc, values, days);
	}

	/**
	 * 成交量的days日均线，每根量柱一个点；不足days根时取已有量柱的平均
	 */
	public static List<DateValueEntity> calcMAForVol(ArrayList<IStickEntity> vols, int days) {
		List<DateValueEntity> result = new ArrayList<DateValueEntity>();
		if (vols == null) {
			return result;
		}
		double[] values = new double[vols.size()];
		for (int i = 0; i < vols.size(); i++) {
			IStickEntity entity = vols.get(i);
			// Each volume stick's value is read through getHigh, and a null stick counts as 0.
			values[i] = entity == null ? 0 : entity.getHigh();
		}
		return average(vols, values, days);
	}

	private static List<DateValueEntity> average(ArrayList<IStickEntity> sticks, double[] values, int days) {
		List<DateValueEntity> result = new ArrayList<DateValueEntity>();
		double sum = 0;
		for (int i = 0; i < values.length; i++) {
			sum += values[i];
			// Sliding window: with days 5, at i 5 the value at index 0 leaves, so the sum covers
			// indexes 1 to 5.
			if (i >= days) {
				sum -= values[i - days];
			}
			// Early points divide by how many values exist so far, so i 2 with days 5 divides by
			// 3. days must be positive, because 0 gives a count of 0 and every point becomes NaN
			// or infinite.
			int count = Math.min(i + 1, days);
			IStickEntity entity = sticks.get(i);
			result.add(new DateValueEntity((float) (sum / count), entity == null ? 0 : entity.getDate()));
		}
		return result;
	}

	/**
	 * 前复权：以最新价格为基准，调整每个除权除息日之前的K线价格。
	 * 除权除息数据取自XRStockPriceRequest缓存的"xrStockPriceReqeuset"(当前个股)，没有时原样返回。
	 * 调整直接写在传入的列表上(调用方先深拷贝)。
	 */
	public static ArrayList<IStickEntity> qianFuQuan(ArrayList<IStickEntity> ohlc) {
		List<PriceInfo> exRights = sortedExRights();
		// 从早到晚，除权日之前的K线依次折算成除权后的价格
		for (PriceInfo xr : exRights) {
			int date = exRightDate(xr);
			// Each earlier stick becomes (price − offset) / ratio, applied through adjust as a
			// scale and a shift.
			double ratio = 1 + xr.getGiveStock() / 10 + xr.getRationedShares() / 10;
			double offset = xr.getBonusShares() / 10 - xr.getRationedSharesPrice() * xr.getRationedShares() / 10;
			for (IStickEntity entity : ohlc) {
				if (entity instanceof OHLCEntity && entity.getDate() < date) {
					adjust((OHLCEntity) entity, 1 / ratio, -offset / ratio);
				}
			}
		}
		return ohlc;
	}

	/**
	 * 后复权：以上市时价格为基准，调整每个除权除息日当天及之后的K线价格。
	 * 除权除息数据同前复权，调整直接写在传入的列表上。
	 */
	public static ArrayList<IStickEntity> houFuQuan(ArrayList<IStickEntity> ohlc) {
		List<PriceInfo> exRights = sortedExRights();
		Collections.reverse(exRights);
		// 从晚到早，除权日及之后的K线依次还原成除权前的价格
		for (PriceInfo xr : exRights) {
			int date = exRightDate(xr);
			double ratio = 1 + xr.getGiveStock() / 10 + xr.getRationedShares() / 10;
			double offset = xr.getBonusShares() / 10 - xr.getRationedSharesPrice() * xr.getRationedShares() / 10;
			for (IStickEntity entity : ohlc) {
				// Uses >= where qianFuQuan uses <, so each stick lies on exactly one side of every
				// ex-rights date, and the ex-date stick itself is adjusted only here.
				if (entity instanceof OHLCEntity && entity.getDate() >= date) {
					// price * ratio + offset exactly undoes qianFuQuan's step. With ratio 1.5 and
					// offset −1.1, a price of 20 becomes 14.07 there and returns to 20 here.
					adjust((OHLCEntity) entity, ratio, offset);
				}
			}
		}
		return ohlc;
	}

	/**
	 * 价格 = 价格 * scale + shift
	 */
	private static void adjust(OHLCEntity entity, double scale, double shift) {
		entity.setOpen(entity.getOpen() * scale + shift);
		entity.setHigh(entity.getHigh() * scale + shift);
		entity.setLow(entity.getLow() * scale + shift);
		entity.setClose(entity.getClose() * scale + shift);
	}

	/**
	 * 缓存中的除权除息数据，按除权日从早到晚
	 */
	@SuppressWarnings("unchecked")
	private static List<PriceInfo> sortedExRights() {
		List<PriceInfo> list = new ArrayList<PriceInfo>();
		// Copied so that sorting leaves the cached list's order alone; with no cache entry, both
		// adjustments return the sticks unchanged.
		List<PriceInfo> cached = (List<PriceInfo>) DataCache.getInstance().getCache().getCacheItem("xrStockPriceReqeuset");
		if (cached != null) {
			list.addAll(cached);
		}
		Collections.sort(list, new Comparator<PriceInfo>() {
			@Override
			public int compare(PriceInfo lhs, PriceInfo rhs) {
				return exRightDate(lhs) - exRightDate(rhs);
			}
		});
		return list;
	}

	/**
	 * 除权日转成 yyyyMMdd 数字，"2013-05-20" 与 "20130520" 都可
	 */
	private static int exRightDate(PriceInfo xr) {
		String digits = xr.getXrXdDateTime() == null ? "" : xr.getXrXdDateTime().replaceAll("[^0-9]", "");
		// Only the first 8 digits count, so "2013-05-20" becomes 20130520, while "2013-05" becomes
		// 0 and that event sorts first.
		return digits.length() >= 8 ? Integer.parseInt(digits.substring(0, 8)) : 0;
	}

	/**
	 * 通过序列化深拷贝一个列表，元素须可序列化
	 */
	@SuppressWarnings("unchecked")
	public static <T> ArrayList<T> deepClone(ArrayList<T> list) {
		if (list == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			// The whole object graph is written and read back, so the elements and everything they
			// reference come back as new objects; a non-serializable element makes this fail with
			// IllegalArgumentException.
			out.writeObject(list);
			out.close();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			return (ArrayList<T>) in.readObject();
		} catch (Exception e) {
			throw new IllegalArgumentException("列表不能深拷贝", e);
		}
	}

	/**
	 * 用无参构造方法新建一个对象，不能新建时返回null
	 */
	public static Object getJavaBean(Class<?> clz) {
		try {
			// Needs an accessible no-argument constructor; any exception gives null.
			return clz.newInstance();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 价格是否高于昨收
	 */
	public static Boolean isRisingRelativeYeserday(double now, double yesterday) {
		return Boolean.valueOf(now > yesterday);
	}

	/**
	 * 个股排在前面，其他(指数、债券等)在后，各自保持原来的顺序
	 */
	public static List<PriceInfo> sortStocksfirst(List<PriceInfo> list) {
		List<PriceInfo> stocks = new ArrayList<PriceInfo>();
		List<PriceInfo> others = new ArrayList<PriceInfo>();
		if (list != null) {
			for (PriceInfo info : list) {
				// A type that fails to parse falls to the default branch, so that entry is treated
				// as a stock.
				if ("PRICE_TYPE_GEGU".equals(analyzeStockType(typeOf(info)))) {
					stocks.add(info);
				} else {
					others.add(info);
				}
			}
		}
		// Appending keeps each group in its original order, and a null list gives an empty result.
		stocks.addAll(others);
		return stocks;
	}

	private static int typeOf(PriceInfo info) {
		try {
			return Integer.parseInt(info.getType().trim());
		} catch (Exception e) {
			return Integer.MIN_VALUE;
		}
	}
}
