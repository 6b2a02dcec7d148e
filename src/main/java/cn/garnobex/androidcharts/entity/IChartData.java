/*
 * Read-only, index-based access to chart data that does not depend on the list type.
 */
package cn.garnobex.androidcharts.entity;

/**
 * 图表数据集合：按下标读取的一组数据。
 */
public interface IChartData<T> {

	public int size();

	public T get(int index);
}
