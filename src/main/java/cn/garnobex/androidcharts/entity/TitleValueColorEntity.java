/*
 * Holds a chart entry's title, numeric value and color, plus an optional money string and percent.
 * The percent constructor also copies the percent into the inherited value, so code that reads
 * only the value still sees it.
 */
package cn.garnobex.androidcharts.entity;

/**
 * 数据展示用实体类（标题、值、颜色，以及金额和百分比）
 */

public class TitleValueColorEntity extends TitleValueEntity implements
		IHasColor {

	/**
	 * 颜色指定
	 */
	private int color;

	protected String money;
	protected double percent;

	public TitleValueColorEntity(String title, float value, int color) {
		super(title, value);
		this.color = color;
	}
	public TitleValueColorEntity(String title, String money, double percent, int color) {
		super();
		this.title = title;
		this.money = money;
		this.percent = percent;
		// The double goes through its decimal string before becoming a float, so 12.5 becomes
		// "12.5" and then 12.5f.
		this.value = Float.parseFloat(""+percent);
		this.color = color;
	}
	public TitleValueColorEntity() {
		super();
	}

	@Override
	public int getColor() {
		return color;
	}


	public String getMoney() {
		return money;
	}
	public double getPercent() {
		return percent;
	}
	@Override
	public void setColor(int color) {
		this.color = color;
	}

}
