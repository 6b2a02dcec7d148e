/*
 * Exposes a plain List through IChartData.
 */
package cn.garnobex.androidcharts.entity;

import java.util.List;

/**
 * 以List保存的图表数据集合
 */
public class ListChartData<T> implements IChartData<T> {

	private List<T> datas;

	public ListChartData(List<T> datas) {
		super();
		this.datas = datas;
	}

	@Override
	public int size() {
		// A null list counts as size 0, but get does not check for null.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public T get(int index) {
		return datas.get(index);
	}
}
