/*
 * Pairs a level label with its WuDangInfo for one list row. Nothing here copies the WuDangInfo, so
 * rows built from the same one see its later changes.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * 五档列表中的一行: 档位名称("卖5"..."买5")和所属的五档数据。
 */
public class SingleWuDangInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String itemName;// 档位名称
	private WuDangInfo wuDangInfo;// 五档数据

	public SingleWuDangInfo(String itemName, WuDangInfo wuDangInfo) {
		this.itemName = itemName;
		this.wuDangInfo = wuDangInfo;
	}

	public String getItemName() {
		return itemName;
	}

	public WuDangInfo getWuDangInfo() {
		return wuDangInfo;
	}

}
