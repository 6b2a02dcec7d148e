/*
 * One K-line candle. High and low satisfy IStickEntity, while open and close are extra. Every
 * price has a setter, but the date is fixed once the object is built. The constructor stores open,
 * high, low and close as given and does not check their order.
 */
package cn.garnobex.androidcharts.entity;

/**
 * K线的一根蜡烛：开盘、最高、最低、收盘和日期（yyyyMMdd）。
 */
public class OHLCEntity implements IStickEntity {

	/**
	 * This pins the serial form that IStickEntity's Serializable needs, so change it together with
	 * the fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 开盘价
	 */
	private double open;

	/**
	 * 最高价
	 */
	private double high;

	/**
	 * 最低价
	 */
	private double low;

	/**
	 * 收盘价
	 */
	private double close;

	/**
	 * 日期
	 */
	private int date;

	public OHLCEntity(double open, double high, double low, double close, int date) {
		super();
		this.open = open;
		this.high = high;
		this.low = low;
		this.close = close;
		this.date = date;
	}

	public double getOpen() {
		return open;
	}

	public void setOpen(double open) {
		this.open = open;
	}

	@Override
	public double getHigh() {
		return high;
	}

	public void setHigh(double high) {
		this.high = high;
	}

	@Override
	public double getLow() {
		return low;
	}

	public void setLow(double low) {
		this.low = low;
	}

	public double getClose() {
		return close;
	}

	public void setClose(double close) {
		this.close = close;
	}

	@Override
	public int getDate() {
		return date;
	}
}
