/*
 * Holds one stock article as strings: identifiers, title, body, author, source and several
 * timestamps. An article passed in an Intent may carry no body yet; F10NewsContentActivity fills
 * content later through setContent.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * 个股资讯(新闻、公告、F10文章)。Serializable: 随Intent传给阅读页。
 */
public class StkNewsInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String guid;// 文章编号
	private String articleid;// 文章ID
	private String title;// 标题
	/**
	 * Null until set; the reading screen checks for null before showing it.
	 */
	private String content;// 正文
	private String author;// 作者
	private String source;// 来源
	private String createdate;// 创建日期
	/**
	 * The reading screen shows this as the article time.
	 */
	private String gathertime;// 采集时间
	private String gatheruptime;// 更新时间
	private String lastmodifytime;// 最后修改时间

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setArticleid(String articleid) {
		this.articleid = articleid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getGathertime() {
		return gathertime;
	}

	public void setGathertime(String gathertime) {
		this.gathertime = gathertime;
	}

	public String getGatheruptime() {
		return gatheruptime;
	}

	public void setGatheruptime(String gatheruptime) {
		this.gatheruptime = gatheruptime;
	}

	public void setLastmodifytime(String lastmodifytime) {
		this.lastmodifytime = lastmodifytime;
	}

}
