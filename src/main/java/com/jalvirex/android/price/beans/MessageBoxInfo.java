/*
 * Holds one message-box entry as strings: its id, category, type, title and time, and for a
 * subscription notice the security, subscription code, date, unit and issue price.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * 消息盒子中的一条消息(新股申购提醒等)
 */
public class MessageBoxInfo implements Serializable {
	/**
	 * A fixed serialVersionUID lets instances written earlier be read back as long as field names
	 * and types stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String msg_id;// 消息编号
	private String catalogid;// 消息类别
	private String type;// 类型
	private String title;// 标题
	private String datetime;// 时间
	private String exchange;// 市场
	private String stockcode;// 证券代码
	private String stockcode_name;// 证券名称
	private String subscribe_code;// 申购代码
	/**
	 * Dates, units and prices are plain text; no format is checked here, and a malformed value is
	 * stored as given.
	 */
	private String subscribe_date;// 申购日期
	private String subscribe_unit;// 申购单位
	private String issue_price;// 发行价

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	public String getCatalogid() {
		return catalogid;
	}

	public void setCatalogid(String catalogid) {
		this.catalogid = catalogid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getStockcode() {
		return stockcode;
	}

	public void setStockcode(String stockcode) {
		this.stockcode = stockcode;
	}

	public String getStockcode_name() {
		return stockcode_name;
	}

	public void setStockcode_name(String stockcode_name) {
		this.stockcode_name = stockcode_name;
	}

	public String getSubscribe_code() {
		return subscribe_code;
	}

	public void setSubscribe_code(String subscribe_code) {
		this.subscribe_code = subscribe_code;
	}

	public String getSubscribe_date() {
		return subscribe_date;
	}

	public void setSubscribe_date(String subscribe_date) {
		this.subscribe_date = subscribe_date;
	}

	public String getSubscribe_unit() {
		return subscribe_unit;
	}

	public void setSubscribe_unit(String subscribe_unit) {
		this.subscribe_unit = subscribe_unit;
	}

	public String getIssue_price() {
		return issue_price;
	}

	public void setIssue_price(String issue_price) {
		this.issue_price = issue_price;
	}

}
