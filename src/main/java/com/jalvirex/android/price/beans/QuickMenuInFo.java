/*
 * One row of the quick-menu table. id is an Integer, so it can be null when unset, and ischeck is
 * text rather than a boolean, so callers compare strings to read it.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * 快捷菜单表(quickmenu)的一行
 */
public class QuickMenuInFo implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;// 编号
	private String menuName;// 菜单名称
	private String ischeck;// 是否选中

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getIscheck() {
		return ischeck;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

}
