/*
 * The values shared by candles and volume bars, so any stick can be placed by its high, low and
 * date.
 */
package cn.garnobex.androidcharts.entity;

import java.io.Serializable;

/**
 * 柱状图（K线、成交量）的一根柱子：最高值、最低值和日期（yyyyMMdd）。
 * Serializable: 柱子列表放在Bundle和缓存中，并以序列化方式深拷贝。
 */
public interface IStickEntity extends Serializable {

	public double getHigh();

	public double getLow();

	public int getDate();
}
