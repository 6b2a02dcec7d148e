/*
 * A mutable holder for one line. The list and title start as null and the colour as 0, until the
 * setters run.
 */
package cn.garnobex.androidcharts.entity;

import java.util.List;

/**
 * 一条折线（均线）：标题、颜色和各点数据。
 */
public class LineEntity<T> {

	/**
	 * 各点数据
	 */
	private List<T> lineData;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 颜色
	 */
	private int lineColor;

	public LineEntity() {
		super();
	}

	public List<T> getLineData() {
		return lineData;
	}

	/**
	 * The caller's list is stored as it is and not copied, so later changes to that list show up
	 * in the line.
	 */
	public void setLineData(List<T> lineData) {
		this.lineData = lineData;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}
}
