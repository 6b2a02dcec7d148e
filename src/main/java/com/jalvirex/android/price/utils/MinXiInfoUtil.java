/*
 * Sorts trade-detail records by their minute field, newest first.
 */
package com.jalvirex.android.price.utils;

import com.jalvirex.android.price.beans.MinXiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 成交明细工具
 */
public class MinXiInfoUtil {

	/**
	 * 按成交时间从近到远排列明细，原列表不变；null 得到空列表
	 */
	public static List<MinXiInfo> sortMinXiInfoList(ArrayList<MinXiInfo> minXiInfoList) {
		List<MinXiInfo> list = new ArrayList<MinXiInfo>();
		if (minXiInfoList != null) {
			list.addAll(minXiInfoList);
		}
		Collections.sort(list, new Comparator<MinXiInfo>() {
			@Override
			public int compare(MinXiInfo lhs, MinXiInfo rhs) {
				// Descending by parsed minute; the sort works on a copy, so the caller's list
				// keeps its order.
				return minuteOf(rhs) - minuteOf(lhs);
			}
		});
		return list;
	}

	private static int minuteOf(MinXiInfo info) {
		try {
			return Integer.parseInt(info.getMinute());
		} catch (NumberFormatException e) {
			// A minute that is null or not a whole number counts as 0, so such records sort last.
			return 0;
		}
	}
}
