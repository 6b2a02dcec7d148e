/*
 * Holds the schedule, subscription limits, pricing and listing details of one new share offering,
 * all as text. Every field is a String: dates, prices and volumes are never parsed, so callers
 * must convert them before comparing or calculating. Most fields start as the empty string, but
 * ipoproceeds and validapplyvolonline start as null. A getter can therefore return "" or null
 * depending on the field. There is no explicit constructor, so values arrive only through setters.
 */
package com.jalvirex.android.price.beans;

/**
 * 新股信息
 * 
 */
public class NewStockInfo {
	/**
	 * With the empty-string default, an unset field reads as "" rather than null. Calling
	 * isEmpty() on it cannot throw until a setter stores null.
	 */
	private String innercode = "";// 内部代码
	/**
	 * Unlike most fields, this one starts null, so check the getter's result before calling String
	 * methods on it.
	 */
	private String ipoproceeds;// 资金募集集
	private String initialinfopubldate = "";// 基本信息公告日
	/**
	 * Dates are text in the supplier's format. Comparing two of them with compareTo gives date
	 * order only when both use the same fixed-width layout, such as yyyy-MM-dd.
	 */
	private String issuestartdate = "";// 预计发行申购起始日
	private String issueenddate = "";// 预计发行申购截止日
	private String onlinestartdate = "";// 网上申购起始日
	private String onlineenddate = "";// 网上申购终止日
	private String bookingstartdatelp = "";// 网下配售预约起始日
	/**
	 * Also starts null, like ipoproceeds.
	 */
	private String validapplyvolonline;// 总有效申购
	private String bookingenddatelp = "";// 网下配售预约终止日
	private String listannouncementdate = "";// 上市公告日期
	private String listdate = "";// 预计上市日
	/**
	 * Price and volume bounds are text. For example, "10.2".compareTo("9.5") is negative, so
	 * "10.2" sorts before "9.5". Convert with Double.parseDouble before any numeric comparison,
	 * and handle the "" default, which parseDouble rejects with NumberFormatException.
	 */
	private String issuepriceceiling = "";// 申购价格上限
	private String issuepricefloor = "";// 申购价格下限
	private String issuevolceiling = "";// 申购数量上限
	private String issuevolfloor = "";// 申购数量下限
	private String onlineissueplan = "";// 上网发行申购计划
	private String offlineapplyplan = "";// 网下发行申购计划
	private String applycodeonline = "";// 上网申购代码
	private String issuenameabbr_online = "";// 网上申购简称
	/**
	 * Per-account unit, maximum and minimum are separate strings. Nothing here checks that the
	 * minimum is at most the maximum, or that either is a multiple of the unit.
	 */
	private String applyunitonline = "";// 单账户申购单位
	private String applymaxonline = "";// 单账户申购上限
	private String applyfloor_online = "";// 网上申购下限
	private String loaccuapplyceiling = "";// 网下累计申购上限
	private String applyunitlp = "";// 网下单账户申购单位
	private String applymaxlp = "";// 网下单账户申购上限
	private String applyminlp = "";// 网下单账户申购下限
	private String issueprice = "";// 预计发行价
	private String flag = "";
	private String type = "";// 新股类型
	private String weightedperatio = "";// 市盈率
	private String issuevol = "";// 发行数量
	/**
	 * Free text. No check limits it to the markets named in the comment.
	 */
	private String market = "";// 沪市，深市

	/**
	 * Accessors are not kept in field order; for example, this getter and setWeightedperatio are
	 * apart. Search by name when editing a field.
	 */
	public String getWeightedperatio() {
		return weightedperatio;
	}

	public String getIssuevol() {
		return issuevol;
	}

	public void setIssuevol(String issuevol) {
		this.issuevol = issuevol;
	}

	public String getValidapplyvolonline() {
		return validapplyvolonline;
	}

	public void setValidapplyvolonline(String validapplyvolonline) {
		this.validapplyvolonline = validapplyvolonline;
	}

	public String getIpoproceeds() {
		return ipoproceeds;
	}

	public void setIpoproceeds(String ipoproceeds) {
		this.ipoproceeds = ipoproceeds;
	}

	public void setWeightedperatio(String weightedperatio) {
		this.weightedperatio = weightedperatio;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getIssueprice() {
		return issueprice;
	}

	public void setIssueprice(String issueprice) {
		this.issueprice = issueprice;
	}

	public String getInnercode() {
		return innercode;
	}

	/**
	 * Setters accept null and overwrite the empty-string default, after which the matching getter
	 * returns null.
	 */
	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}

	public String getInitialinfopubldate() {
		return initialinfopubldate;
	}

	public void setInitialinfopubldate(String initialinfopubldate) {
		this.initialinfopubldate = initialinfopubldate;
	}

	public String getIssuestartdate() {
		return issuestartdate;
	}

	public void setIssuestartdate(String issuestartdate) {
		this.issuestartdate = issuestartdate;
	}

	public String getIssueenddate() {
		return issueenddate;
	}

	public void setIssueenddate(String issueenddate) {
		this.issueenddate = issueenddate;
	}

	public String getOnlinestartdate() {
		return onlinestartdate;
	}

	public void setOnlinestartdate(String onlinestartdate) {
		this.onlinestartdate = onlinestartdate;
	}

	public String getOnlineenddate() {
		return onlineenddate;
	}

	public void setOnlineenddate(String onlineenddate) {
		this.onlineenddate = onlineenddate;
	}

	public String getBookingstartdatelp() {
		return bookingstartdatelp;
	}

	public void setBookingstartdatelp(String bookingstartdatelp) {
		this.bookingstartdatelp = bookingstartdatelp;
	}

	public String getBookingenddatelp() {
		return bookingenddatelp;
	}

	public void setBookingenddatelp(String bookingenddatelp) {
		this.bookingenddatelp = bookingenddatelp;
	}

	public String getListannouncementdate() {
		return listannouncementdate;
	}

	public void setListannouncementdate(String listannouncementdate) {
		this.listannouncementdate = listannouncementdate;
	}

	public String getListdate() {
		return listdate;
	}

	public void setListdate(String listdate) {
		this.listdate = listdate;
	}

	public String getIssuepriceceiling() {
		return issuepriceceiling;
	}

	public void setIssuepriceceiling(String issuepriceceiling) {
		this.issuepriceceiling = issuepriceceiling;
	}

	public String getIssuepricefloor() {
		return issuepricefloor;
	}

	public void setIssuepricefloor(String issuepricefloor) {
		this.issuepricefloor = issuepricefloor;
	}

	public String getIssuevolceiling() {
		return issuevolceiling;
	}

	public void setIssuevolceiling(String issuevolceiling) {
		this.issuevolceiling = issuevolceiling;
	}

	public String getIssuevolfloor() {
		return issuevolfloor;
	}

	public void setIssuevolfloor(String issuevolfloor) {
		this.issuevolfloor = issuevolfloor;
	}

	public String getOnlineissueplan() {
		return onlineissueplan;
	}

	public void setOnlineissueplan(String onlineissueplan) {
		this.onlineissueplan = onlineissueplan;
	}

	public String getOfflineapplyplan() {
		return offlineapplyplan;
	}

	public void setOfflineapplyplan(String offlineapplyplan) {
		this.offlineapplyplan = offlineapplyplan;
	}

	public String getApplycodeonline() {
		return applycodeonline;
	}

	public void setApplycodeonline(String applycodeonline) {
		this.applycodeonline = applycodeonline;
	}

	public String getIssuenameabbr_online() {
		return issuenameabbr_online;
	}

	public void setIssuenameabbr_online(String issuenameabbr_online) {
		this.issuenameabbr_online = issuenameabbr_online;
	}

	public String getApplyunitonline() {
		return applyunitonline;
	}

	public void setApplyunitonline(String applyunitonline) {
		this.applyunitonline = applyunitonline;
	}

	public String getApplymaxonline() {
		return applymaxonline;
	}

	public void setApplymaxonline(String applymaxonline) {
		this.applymaxonline = applymaxonline;
	}

	public String getApplyfloor_online() {
		return applyfloor_online;
	}

	public void setApplyfloor_online(String applyfloor_online) {
		this.applyfloor_online = applyfloor_online;
	}

	public String getLoaccuapplyceiling() {
		return loaccuapplyceiling;
	}

	public void setLoaccuapplyceiling(String loaccuapplyceiling) {
		this.loaccuapplyceiling = loaccuapplyceiling;
	}

	/**
	 * The lp-suffixed limits are independent of the online ones. Setting applymaxonline does not
	 * change applymaxlp, and neither bound is checked against the other.
	 */
	public String getApplyunitlp() {
		return applyunitlp;
	}

	public void setApplyunitlp(String applyunitlp) {
		this.applyunitlp = applyunitlp;
	}

	public String getApplymaxlp() {
		return applymaxlp;
	}

	public void setApplymaxlp(String applymaxlp) {
		this.applymaxlp = applymaxlp;
	}

	public String getApplyminlp() {
		return applyminlp;
	}

	public void setApplyminlp(String applyminlp) {
		this.applyminlp = applyminlp;
	}
}
