/*
 * Holds one trade of the tick list and can travel in a Parcel. All four fields are fixed at
 * construction and only read afterwards.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分时成交明细的一笔: 时间(分钟数)、成交价、成交量和买卖标志。
 * Parcelable: 随Bundle传给界面。
 */
public class MinXiInfo implements Parcelable {
	private String minute;// 成交时间(当日分钟数)
	private double now;// 成交价
	private String thedeal;// 成交量
	private String tradeMark;// 买卖标志

	public MinXiInfo(String minute, double now, String thedeal, String tradeMark) {
		this.minute = minute;
		this.now = now;
		this.thedeal = thedeal;
		this.tradeMark = tradeMark;
	}

	private MinXiInfo(Parcel in) {
		// Reads in exactly the order writeToParcel writes: minute, price, volume, mark. Changing
		// one side without the other shifts every later value.
		this(in.readString(), in.readDouble(), in.readString(), in.readString());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(minute);
		dest.writeDouble(now);
		dest.writeString(thedeal);
		dest.writeString(tradeMark);
	}

	public static final Parcelable.Creator<MinXiInfo> CREATOR = new Parcelable.Creator<MinXiInfo>() {
		@Override
		public MinXiInfo createFromParcel(Parcel in) {
			return new MinXiInfo(in);
		}

		@Override
		public MinXiInfo[] newArray(int size) {
			return new MinXiInfo[size];
		}
	};

	public String getMinute() {
		return minute;
	}

	public double getNow() {
		return now;
	}

	public String getThedeal() {
		return thedeal;
	}

	public String getTradeMark() {
		return tradeMark;
	}

}
