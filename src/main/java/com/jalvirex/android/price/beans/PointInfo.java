/*
 * Ties a chart point's x position and y value to the MinuteInfo entry it came from. The
 * constructor sets all three fields, and the setters can move or re-link the point later.
 */
package com.jalvirex.android.price.beans;

public class PointInfo {
	private float startX;
	private float valueY;
	
	private MinuteInfo minuteInfo;
	
	public PointInfo(float startX, float valueY,MinuteInfo minuteInfo) {
		this.startX = startX;
		this.valueY = valueY;
		this.minuteInfo = minuteInfo;
	}
	public float getStartX() {
		return startX;
	}
	public void setStartX(float startX) {
		this.startX = startX;
	}
	public float getValueY() {
		return valueY;
	}
	public void setValueY(float valueY) {
		this.valueY = valueY;
	}
	public MinuteInfo getMinuteInfo() {
		return minuteInfo;
	}
	public void setMinuteInfo(MinuteInfo minuteInfo) {
		this.minuteInfo = minuteInfo;
	}
	
	@Override
	public String toString() {
		// A null minuteInfo prints as null here.
		return "PointInfo [startX=" + startX + ", valueY=" + valueY
				+ ", minuteInfo=" + minuteInfo + "]";
	}
	
	
	
}
