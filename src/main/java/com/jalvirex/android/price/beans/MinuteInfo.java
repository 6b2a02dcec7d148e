/*
 * Holds one point of an intraday line. Three constructors differ in whether the pushed lead value
 * or the day's previous close is also set, and a field that is not set stays 0. The Parcel form
 * carries all seven fields.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 分时数据的一个点: 日期、分钟、价格、均价、成交量。
 * Parcelable: 分时列表随Intent传给大图页面。
 */
public class MinuteInfo implements Serializable, Parcelable {
	private static final long serialVersionUID = 1L;

	private String date;// 日期 yyyyMMdd
	/**
	 * Minutes count from midnight, so 13:00 is 780.
	 */
	private int minute;// 当日分钟数(570 = 9:30)
	private double now;// 价格
	private double avgPrice;// 均价
	private double volume;// 成交量
	private double yesterday;// 昨收(五日分时)
	private double lead;// 领先指标(推送)

	/**
	 * 分时数据的一个点
	 */
	public MinuteInfo(String date, int minute, double now, double avgPrice, double volume) {
		this.date = date;
		this.minute = minute;
		this.now = now;
		this.avgPrice = avgPrice;
		this.volume = volume;
	}

	/**
	 * 推送的分时点，带领先指标
	 */
	public MinuteInfo(String date, int minute, double now, double avgPrice, double volume, double lead) {
		this(date, minute, now, avgPrice, volume);
		this.lead = lead;
	}

	/**
	 * 五日分时的一个点，带当日昨收
	 */
	public MinuteInfo(String date, double yesterday, int minute, double now, double avgPrice, int volume) {
		// Volume arrives here as an int and is widened to double.
		this(date, minute, now, avgPrice, volume);
		this.yesterday = yesterday;
	}

	private MinuteInfo(Parcel in) {
		// Uses the lead constructor to read date, minute, now, avgPrice, volume and lead, then
		// reads yesterday last, which matches writeToParcel's order.
		this(in.readString(), in.readInt(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
		this.yesterday = in.readDouble();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(date);
		dest.writeInt(minute);
		dest.writeDouble(now);
		dest.writeDouble(avgPrice);
		dest.writeDouble(volume);
		dest.writeDouble(lead);
		dest.writeDouble(yesterday);
	}

	public static final Parcelable.Creator<MinuteInfo> CREATOR = new Parcelable.Creator<MinuteInfo>() {
		@Override
		public MinuteInfo createFromParcel(Parcel in) {
			return new MinuteInfo(in);
		}

		@Override
		public MinuteInfo[] newArray(int size) {
			return new MinuteInfo[size];
		}
	};

	public int getMinute() {
		return minute;
	}

	public double getNow() {
		return now;
	}

	public double getAvgPrice() {
		return avgPrice;
	}

	public double getVolume() {
		return volume;
	}

	/**
	 * The only setter, so volume is the one field that can change after construction.
	 */
	public void setVolume(double volume) {
		this.volume = volume;
	}

	public double getYesterday() {
		return yesterday;
	}

}
