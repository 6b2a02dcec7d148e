/*
 * One coloured volume bar. High, low and date are fixed by the constructor. Colour and the
 * transaction amount can be changed later, and the transaction amount stays 0 until setTransaction
 * is called.
 */
package cn.garnobex.androidcharts.entity;

/**
 * 带颜色的柱子（成交量柱）：最高值为成交量，最低值为0，另带成交额。
 */
public class ColoredStickEntity implements IStickEntity, IHasColor {

	/**
	 * This pins the serial form that IStickEntity's Serializable needs, so change it together with
	 * the fields.
	 */
	private static final long serialVersionUID = 1L;

	private double high;

	private double low;

	private int date;

	/**
	 * 颜色指定
	 */
	private int color;

	/**
	 * 成交额
	 */
	private double transaction;

	public ColoredStickEntity(double high, double low, int date, int color) {
		super();
		this.high = high;
		this.low = low;
		this.date = date;
		this.color = color;
	}

	@Override
	public double getHigh() {
		return high;
	}

	@Override
	public double getLow() {
		return low;
	}

	@Override
	public int getDate() {
		return date;
	}

	@Override
	public int getColor() {
		return color;
	}

	@Override
	public void setColor(int color) {
		this.color = color;
	}

	public double getTransaction() {
		return transaction;
	}

	public void setTransaction(double transaction) {
		this.transaction = transaction;
	}
}
