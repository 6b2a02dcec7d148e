/*
 * Chart data whose colour can be read and replaced.
 */
package cn.garnobex.androidcharts.entity;

/**
 * 带颜色的图表数据
 */
public interface IHasColor {

	public int getColor();

	public void setColor(int color);
}
