/*
 * An immutable point on a line. Note that the constructor takes the value before the date.
 */
package cn.garnobex.androidcharts.entity;

/**
 * 折线（均线）上的一个点：值和日期（yyyyMMdd）。
 */
public class DateValueEntity {

	private int date;

	private float value;

	public DateValueEntity(float value, int date) {
		super();
		this.value = value;
		this.date = date;
	}

	public int getDate() {
		return date;
	}

	public float getValue() {
		return value;
	}
}
