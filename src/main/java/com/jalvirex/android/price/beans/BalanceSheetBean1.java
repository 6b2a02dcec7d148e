/*
 * Holds one balance-sheet record as a flat set of text fields: report dates, asset lines,
 * liability lines, equity lines and an update time, each with one getter and one setter. Callers
 * fill an instance through the setters and read it back through the getters. No accessor touches
 * any field but its own, so calls can come in any order. Every value is a String stored exactly as
 * passed, with no parsing, rounding, checks or defaults, and an unset field reads back as null.
 * Totals are kept alongside their parts, not computed from them.
 */
package com.jalvirex.android.price.beans;

/**
 * A plain mutable holder with only the implicit no-argument constructor, so a new instance starts
 * with every field null. It declares no equals, hashCode or toString, so two instances holding
 * identical values are equal only when they are the same object. Nothing is synchronized, so
 * sharing one instance across threads while setting values needs outside coordination.
 */
public class BalanceSheetBean1 {
	//结束日期
	private String endDate;
	//信披日期
	private String infopublDate;
	//货币资金
		private String cashequivalents;
	    //交易性金融资产
		private String tradingAssets;
	    //应收票据
		private String billReceivable;
	    //应收股利
		private String dividendReceivable;
	    //应收利息
		private String interestReceivable;
	    //应收账款
		private String accountReceivable;
	    //其他应收款
		private String otherReceivable;
	    //预付款项
		private String advancepayment;
	    //存货
		private String inventories;
	    //其中：消耗性生物资产
		private String bearerbiologicalAssets;
	    //长期待摊费用（流动资产）
		private String deferredexpense;
	    //一年内到期的非流动资产
		private String noncurrentAssetin1year;
	    //其他流动资产
		private String othercurrentAssets;
	    //流动资产（特殊报表科目）
		private String caexceptionalItems;
	    //流动资产（合计平衡项目）
		private String caadjustmentItems;
	    //流动资产合计
		private String totalcurrentAssets;
	    //可供出售的金融资产
		private String holdforsaleAssets;
	    //持有至到期投资
		private String holdtomaturityInsurances;
	    //投资性房地产
		private String investmentProperty;
	    //长期股权投资
		private String longtermEquityinvest;
	    //长期应收款
		private String longtermReceivableAccount;
	    //固定资产
		private String  fixedAssets;
	    //工程物资
		private String constructionMaterials;
	    //在建工程
		private String  construinProcess;
	    //固定资产清理
		private String fixedAssetsLiquidation;
	    //生产性生物资产
		private String  biologicalAssets;
	    //油气资产
		private String  oilgasAssets;
	    //无形资产
		private String  intangibleAssets;
	    //开发支出
		private String developmentexpenditure;
	    //商誉
		private String goodWill;
	    //长期待摊费用
		private String longdeferredexpense;
	    //递延所得税资产
		private String deferredtaxAssets;
	    //其他非流动资产
		private String  othernoncurrentAssets;
	    //非流动资产（特殊报表科目）
		private String ncAexceptionalItems;
	    //非流动资产（合计平衡项目）
		private String ncAadjustmentItems;
	    //非流动资产合计
		private String totalNoncurrentAssets;
	    //资产（特殊报表科目）
		private String aExceptionalItems;
		//资产（合计平衡项目）
		private String aAdjustmentItems;
	    //资产总计
		private String totalAssets;
	    //短期借款
		private String shortTermLoan;
	    //向中央银行借款
		private String impawnedLoan;
	    //交易性金融负债
		private String tradingLiability;
	    //应付票据
		private String notesPayable;
	    //应付账款
		private String accountsPayable;
	    //预收账款
		private String advanceReceipts;
	    //应付职工薪酬
		private String salariesPayable;
	    //应交税费
		private String taxsPayable;
	    //应付利息
		private String interestPayable;
	    //应付股利
		private String dividendPayable;
	    //其他应付款
		private String otherPayable;
	    //预提费用
		private String accruedExpense;
	    //预计负债
		private String estimateLiability;
	    //递延收益
		private String deferredProceeds;
	    //一年内到期的非流动负债
		private String  noncurrentLiabilityin1year;
	    //其他流动负债(流动负债)
		private String  otherCurrentLiability;
	    //流动负债（特殊报表科目）
		private String clExceptionalItems;
	    //流动负债（合计平衡项目）
		private String clAdjustmentItems;
	    //应付短期债券
		private String stbondsPayable;
	    //流动负债合计
		private String totalCurrentLiability;
	    //长期借款
		private String longtermLoan;
	    //应付债券
		private String bondsPayable;
	    //长期应付款
		private String longtermAccountPayable;
	    //专项应付款
		private String specificAccountPayable;
	    //递延所得税负债
		private String deferredtaxLiability;
	    //其他非流动负债
		private String othernonCurrentLiability;
	    //非流动负债（特殊报表科目）
		private String nclExceptionalItems;
	    //非流动负债（合计平衡项目）
		private String ncladjustmentItems;
	    //非流动负债合计
		private String totalNoncurrentLiability;
	    //负债（特殊报表科目）
		private String lExceptionalItems;
	    //负债（合计平衡项目）
		private String lAdjustmentItems;
	    //负债合计
		private String totalLiability;
	    //实收资本(或股本)
		private String paidinCapital;
	    //资本公积
		private String capitalreservefund;
	    //减：库存股
		private String treasurystock;
	    //专项储备
		private String specificReserves;
	    //盈余公积
		private String surplusReservefund;
		//未分配利润
		private String retainedProfit;
	    //一般风险准备
		private String  ordinaryRiskreserveFund;
			//外币报表折算差额
		private String  foreignCurrencyreportconvdiff;
	    //未确认的投资损失
		private String  uncertainedInsuranceloss;
		/**
		 * Its getter and setter follow the same plain pattern as every other field, placed between
		 * the foreign-currency accessors and the shareholder-equity accessors.
		 */
		private String otherReserves; //其他综合收益
	    //股东权益（特殊报表科目）
		private String seExceptionalItems;
	    //股东权益（合计平衡项目）
		private String seAdjustmentItems;
	    //归属于母公司股东权益合计
		private String seWithoutmi;
	    //少数股东权益
		private String minorityInterests;
	    //其他项目影响所有者权益合计
		private String otherItemseffectingse;
	    //股东权益合计
		private String totalShareholderEquity;
	    //所有者权益（特殊报表科目）
		private String leExceptionalItems;
	    //所有者权益（合计平衡项目）
		private String leAdjustmentItems;
	    //负债和所有者权益总计
		private String totalLiabilityandEquity;
	    //更新时间
		private String updateTime;
	/**
	 * Returns the end date exactly as stored. The bean never parses it, so its format is whatever
	 * the caller of setEndDate supplied, and it is null until that setter runs.
	 */
	public String getEndDate() {
		return endDate;
	}
	/**
	 * Overwrites any earlier value without checks. Null or an empty string is stored as is, and
	 * the next getEndDate returns that same value.
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	/**
	 * The disclosure date is a separate field from the end date and nothing here compares them, so
	 * a record holds whatever pair of dates the caller sets.
	 */
	public String getInfopublDate() {
		return infopublDate;
	}
	public void setInfopublDate(String infopublDate) {
		this.infopublDate = infopublDate;
	}
	/**
	 * Every monetary amount in this class is text. A caller that adds or compares amounts must
	 * parse each string itself and decide how to treat null, empty or non-numeric values, because
	 * none is rejected here.
	 */
	public String getCashequivalents() {
		return cashequivalents;
	}
	/**
	 * Stores the passed reference. Strings are immutable, so reassigning the caller's own variable
	 * afterwards does not change what this bean returns.
	 */
	public void setCashequivalents(String cashequivalents) {
		this.cashequivalents = cashequivalents;
	}
	public String getTradingAssets() {
		return tradingAssets;
	}
	public void setTradingAssets(String tradingAssets) {
		this.tradingAssets = tradingAssets;
	}
	public String getBillReceivable() {
		return billReceivable;
	}
	public void setBillReceivable(String billReceivable) {
		this.billReceivable = billReceivable;
	}
	public String getDividendReceivable() {
		return dividendReceivable;
	}
	public void setDividendReceivable(String dividendReceivable) {
		this.dividendReceivable = dividendReceivable;
	}
	public String getInterestReceivable() {
		return interestReceivable;
	}
	public void setInterestReceivable(String interestReceivable) {
		this.interestReceivable = interestReceivable;
	}
	public String getAccountReceivable() {
		return accountReceivable;
	}
	public void setAccountReceivable(String accountReceivable) {
		this.accountReceivable = accountReceivable;
	}
	public String getOtherReceivable() {
		return otherReceivable;
	}
	public void setOtherReceivable(String otherReceivable) {
		this.otherReceivable = otherReceivable;
	}
	public String getAdvancepayment() {
		return advancepayment;
	}
	public void setAdvancepayment(String advancepayment) {
		this.advancepayment = advancepayment;
	}
	public String getInventories() {
		return inventories;
	}
	public void setInventories(String inventories) {
		this.inventories = inventories;
	}
	/**
	 * This value is listed as a part of inventories, but the two fields are independent: setting
	 * inventories to "500" leaves this one unchanged, and no check keeps it at or below
	 * inventories.
	 */
	public String getBearerbiologicalAssets() {
		return bearerbiologicalAssets;
	}
	public void setBearerbiologicalAssets(String bearerbiologicalAssets) {
		this.bearerbiologicalAssets = bearerbiologicalAssets;
	}
	/**
	 * This current-asset deferred expense and the long-term one read by getLongdeferredexpense are
	 * separate fields, so setting one never fills or clears the other.
	 */
	public String getDeferredexpense() {
		return deferredexpense;
	}
	public void setDeferredexpense(String deferredexpense) {
		this.deferredexpense = deferredexpense;
	}
	public String getNoncurrentAssetin1year() {
		return noncurrentAssetin1year;
	}
	public void setNoncurrentAssetin1year(String noncurrentAssetin1year) {
		this.noncurrentAssetin1year = noncurrentAssetin1year;
	}
	public String getOthercurrentAssets() {
		return othercurrentAssets;
	}
	public void setOthercurrentAssets(String othercurrentAssets) {
		this.othercurrentAssets = othercurrentAssets;
	}
	/**
	 * For each section, the exceptional-items and adjustment-items fields sit beside the section
	 * total but are never added into it. Reconciling parts with their total is left to the caller.
	 */
	public String getCaexceptionalItems() {
		return caexceptionalItems;
	}
	public void setCaexceptionalItems(String caexceptionalItems) {
		this.caexceptionalItems = caexceptionalItems;
	}
	/**
	 * Null and "0" stay distinct here. Null means the setter was never called (or was given null),
	 * while "0" is a stored value, so readers can tell an unset item from a zero one.
	 */
	public String getCaadjustmentItems() {
		return caadjustmentItems;
	}
	public void setCaadjustmentItems(String caadjustmentItems) {
		this.caadjustmentItems = caadjustmentItems;
	}
	/**
	 * Returns the stored current-asset total, not a sum. After setCashequivalents("100") and
	 * setInventories("50"), this still returns null until setTotalcurrentAssets is called, because
	 * no setter updates any total.
	 */
	public String getTotalcurrentAssets() {
		return totalcurrentAssets;
	}
	public void setTotalcurrentAssets(String totalcurrentAssets) {
		this.totalcurrentAssets = totalcurrentAssets;
	}
	public String getHoldforsaleAssets() {
		return holdforsaleAssets;
	}
	public void setHoldforsaleAssets(String holdforsaleAssets) {
		this.holdforsaleAssets = holdforsaleAssets;
	}
	/**
	 * Reads the same field that setHoldtomaturityInvestment writes. The getter and setter suffixes
	 * differ, so code that pairs accessors by name, such as JavaBeans introspection, reports two
	 * separate properties here instead of one read-write property.
	 */
	public String getHoldtomaturityInsurances() {
		return holdtomaturityInsurances;
	}
	/**
	 * Writes holdtomaturityInsurances, the field returned by getHoldtomaturityInsurances. Renaming
	 * either method changes which property name reflective tools derive for it.
	 */
	public void setHoldtomaturityInvestment(String holdtomaturityInsurances) {
		this.holdtomaturityInsurances = holdtomaturityInsurances;
	}
	public String getInvestmentProperty() {
		return investmentProperty;
	}
	public void setInvestmentProperty(String investmentProperty) {
		this.investmentProperty = investmentProperty;
	}
	public String getLongtermEquityinvest() {
		return longtermEquityinvest;
	}
	public void setLongtermEquityinvest(String longtermEquityinvest) {
		this.longtermEquityinvest = longtermEquityinvest;
	}
	public String getLongtermReceivableAccount() {
		return longtermReceivableAccount;
	}
	public void setLongtermReceivableAccount(String longtermReceivableAccount) {
		this.longtermReceivableAccount = longtermReceivableAccount;
	}
	public String getFixedAssets() {
		return fixedAssets;
	}
	public void setFixedAssets(String fixedAssets) {
		this.fixedAssets = fixedAssets;
	}
	public String getConstructionMaterials() {
		return constructionMaterials;
	}
	public void setConstructionMaterials(String constructionMaterials) {
		this.constructionMaterials = constructionMaterials;
	}
	public String getConstruinProcess() {
		return construinProcess;
	}
	public void setConstruinProcess(String construinProcess) {
		this.construinProcess = construinProcess;
	}
	public String getFixedAssetsLiquidation() {
		return fixedAssetsLiquidation;
	}
	public void setFixedAssetsLiquidation(String fixedAssetsLiquidation) {
		this.fixedAssetsLiquidation = fixedAssetsLiquidation;
	}
	public String getBiologicalAssets() {
		return biologicalAssets;
	}
	public void setBiologicalAssets(String biologicalAssets) {
		this.biologicalAssets = biologicalAssets;
	}
	public String getOilgasAssets() {
		return oilgasAssets;
	}
	public void setOilgasAssets(String oilgasAssets) {
		this.oilgasAssets = oilgasAssets;
	}
	public String getIntangibleAssets() {
		return intangibleAssets;
	}
	public void setIntangibleAssets(String intangibleAssets) {
		this.intangibleAssets = intangibleAssets;
	}
	public String getDevelopmentexpenditure() {
		return developmentexpenditure;
	}
	public void setDevelopmentexpenditure(String developmentexpenditure) {
		this.developmentexpenditure = developmentexpenditure;
	}
	public String getGoodWill() {
		return goodWill;
	}
	public void setGoodWill(String goodWill) {
		this.goodWill = goodWill;
	}
	public String getLongdeferredexpense() {
		return longdeferredexpense;
	}
	public void setLongdeferredexpense(String longdeferredexpense) {
		this.longdeferredexpense = longdeferredexpense;
	}
	public String getDeferredtaxAssets() {
		return deferredtaxAssets;
	}
	public void setDeferredtaxAssets(String deferredtaxAssets) {
		this.deferredtaxAssets = deferredtaxAssets;
	}
	public String getOthernoncurrentAssets() {
		return othernoncurrentAssets;
	}
	public void setOthernoncurrentAssets(String othernoncurrentAssets) {
		this.othernoncurrentAssets = othernoncurrentAssets;
	}
	public String getNcAexceptionalItems() {
		return ncAexceptionalItems;
	}
	public void setNcAexceptionalItems(String ncAexceptionalItems) {
		this.ncAexceptionalItems = ncAexceptionalItems;
	}
	public String getNcAadjustmentItems() {
		return ncAadjustmentItems;
	}
	public void setNcAadjustmentItems(String ncAadjustmentItems) {
		this.ncAadjustmentItems = ncAadjustmentItems;
	}
	public String getTotalNoncurrentAssets() {
		return totalNoncurrentAssets;
	}
	public void setTotalNoncurrentAssets(String totalNoncurrentAssets) {
		this.totalNoncurrentAssets = totalNoncurrentAssets;
	}
	/**
	 * The letter after get stays lowercase. JavaBeans introspection keeps a lowercase first
	 * letter, so this getter yields the property name aExceptionalItems, matching the field.
	 * Writing getAExceptionalItems instead would yield AExceptionalItems, because two leading
	 * capitals are kept unchanged.
	 */
	public String getaExceptionalItems() {
		return aExceptionalItems;
	}
	public void setaExceptionalItems(String aExceptionalItems) {
		this.aExceptionalItems = aExceptionalItems;
	}
	public String getaAdjustmentItems() {
		return aAdjustmentItems;
	}
	public void setaAdjustmentItems(String aAdjustmentItems) {
		this.aAdjustmentItems = aAdjustmentItems;
	}
	/**
	 * Total assets is stored independently of the current and non-current totals. With those set
	 * to "1200" and "300", this still returns whatever setTotalAssets last received, or null, not
	 * "1500".
	 */
	public String getTotalAssets() {
		return totalAssets;
	}
	public void setTotalAssets(String totalAssets) {
		this.totalAssets = totalAssets;
	}
	public String getShortTermLoan() {
		return shortTermLoan;
	}
	public void setShortTermLoan(String shortTermLoan) {
		this.shortTermLoan = shortTermLoan;
	}
	public String getImpawnedLoan() {
		return impawnedLoan;
	}
	public void setImpawnedLoan(String impawnedLoan) {
		this.impawnedLoan = impawnedLoan;
	}
	public String getTradingLiability() {
		return tradingLiability;
	}
	public void setTradingLiability(String tradingLiability) {
		this.tradingLiability = tradingLiability;
	}
	public String getNotesPayable() {
		return notesPayable;
	}
	public void setNotesPayable(String notesPayable) {
		this.notesPayable = notesPayable;
	}
	public String getAccountsPayable() {
		return accountsPayable;
	}
	public void setAccountsPayable(String accountsPayable) {
		this.accountsPayable = accountsPayable;
	}
	/**
	 * The accessors appear in a different order from the field declarations, here and further
	 * down. Each accessor is bound to its field only by name, so moving an accessor does not
	 * change what data it reads or writes.
	 */
	public String getStbondsPayable() {
		return stbondsPayable;
	}
	public void setStbondsPayable(String stbondsPayable) {
		this.stbondsPayable = stbondsPayable;
	}
	public String getAdvanceReceipts() {
		return advanceReceipts;
	}
	public void setAdvanceReceipts(String advanceReceipts) {
		this.advanceReceipts = advanceReceipts;
	}
	public String getSalariesPayable() {
		return salariesPayable;
	}
	public void setSalariesPayable(String salariesPayable) {
		this.salariesPayable = salariesPayable;
	}
	public String getDividendPayable() {
		return dividendPayable;
	}
	public void setDividendPayable(String dividendPayable) {
		this.dividendPayable = dividendPayable;
	}
	public String getTaxsPayable() {
		return taxsPayable;
	}
	public void setTaxsPayable(String taxsPayable) {
		this.taxsPayable = taxsPayable;
	}
	public String getInterestPayable() {
		return interestPayable;
	}
	public void setInterestPayable(String interestPayable) {
		this.interestPayable = interestPayable;
	}
	public String getOtherPayable() {
		return otherPayable;
	}
	public void setOtherPayable(String otherPayable) {
		this.otherPayable = otherPayable;
	}
	public String getAccruedExpense() {
		return accruedExpense;
	}
	public void setAccruedExpense(String accruedExpense) {
		this.accruedExpense = accruedExpense;
	}
	public String getDeferredProceeds() {
		return deferredProceeds;
	}
	public void setDeferredProceeds(String deferredProceeds) {
		this.deferredProceeds = deferredProceeds;
	}
	/**
	 * Non-current liabilities due within a year are kept apart from the non-current liability
	 * fields. Setting this value does not reduce or move anything in totalNoncurrentLiability.
	 */
	public String getNoncurrentLiabilityin1year() {
		return noncurrentLiabilityin1year;
	}
	public void setNoncurrentLiabilityin1year(String noncurrentLiabilityin1year) {
		this.noncurrentLiabilityin1year = noncurrentLiabilityin1year;
	}
	public String getOtherCurrentLiability() {
		return otherCurrentLiability;
	}
	public void setOtherCurrentLiability(String otherCurrentLiability) {
		this.otherCurrentLiability = otherCurrentLiability;
	}
	public String getClExceptionalItems() {
		return clExceptionalItems;
	}
	public void setClExceptionalItems(String clExceptionalItems) {
		this.clExceptionalItems = clExceptionalItems;
	}
	public String getClAdjustmentItems() {
		return clAdjustmentItems;
	}
	public void setClAdjustmentItems(String clAdjustmentItems) {
		this.clAdjustmentItems = clAdjustmentItems;
	}
	/**
	 * Returns the stored current-liability total. It is not recomputed from loans, payables or the
	 * exceptional and adjustment items, so changing any of those leaves it as it was.
	 */
	public String getTotalCurrentLiability() {
		return totalCurrentLiability;
	}
	public void setTotalCurrentLiability(String totalCurrentLiability) {
		this.totalCurrentLiability = totalCurrentLiability;
	}
	public String getLongtermLoan() {
		return longtermLoan;
	}
	public void setLongtermLoan(String longtermLoan) {
		this.longtermLoan = longtermLoan;
	}
	public String getBondsPayable() {
		return bondsPayable;
	}
	public void setBondsPayable(String bondsPayable) {
		this.bondsPayable = bondsPayable;
	}
	public String getLongtermAccountPayable() {
		return longtermAccountPayable;
	}
	public void setLongtermAccountPayable(String longtermAccountPayable) {
		this.longtermAccountPayable = longtermAccountPayable;
	}
	public String getSpecificAccountPayable() {
		return specificAccountPayable;
	}
	public void setSpecificAccountPayable(String specificAccountPayable) {
		this.specificAccountPayable = specificAccountPayable;
	}
	public String getEstimateLiability() {
		return estimateLiability;
	}
	public void setEstimateLiability(String estimateLiability) {
		this.estimateLiability = estimateLiability;
	}
	public String getDeferredtaxLiability() {
		return deferredtaxLiability;
	}
	public void setDeferredtaxLiability(String deferredtaxLiability) {
		this.deferredtaxLiability = deferredtaxLiability;
	}
	public String getOthernonCurrentLiability() {
		return othernonCurrentLiability;
	}
	public void setOthernonCurrentLiability(String othernonCurrentLiability) {
		this.othernonCurrentLiability = othernonCurrentLiability;
	}
	public String getNclExceptionalItems() {
		return nclExceptionalItems;
	}
	public void setNclExceptionalItems(String nclExceptionalItems) {
		this.nclExceptionalItems = nclExceptionalItems;
	}
	public String getNcladjustmentItems() {
		return ncladjustmentItems;
	}
	public void setNcladjustmentItems(String ncladjustmentItems) {
		this.ncladjustmentItems = ncladjustmentItems;
	}
	public String getTotalNoncurrentLiability() {
		return totalNoncurrentLiability;
	}
	public void setTotalNoncurrentLiability(String totalNoncurrentLiability) {
		this.totalNoncurrentLiability = totalNoncurrentLiability;
	}
	/**
	 * As with the asset-level accessors, the lowercase l after get yields the property name
	 * lExceptionalItems under JavaBeans naming. getLExceptionalItems would instead yield
	 * LExceptionalItems.
	 */
	public String getlExceptionalItems() {
		return lExceptionalItems;
	}
	public void setlExceptionalItems(String lExceptionalItems) {
		this.lExceptionalItems = lExceptionalItems;
	}
	public String getlAdjustmentItems() {
		return lAdjustmentItems;
	}
	public void setlAdjustmentItems(String lAdjustmentItems) {
		this.lAdjustmentItems = lAdjustmentItems;
	}
	/**
	 * Total liabilities is a stored value like the other totals. A caller that needs assets to
	 * equal liabilities plus equity must parse and compare totalAssets and totalLiabilityandEquity
	 * itself.
	 */
	public String getTotalLiability() {
		return totalLiability;
	}
	public void setTotalLiability(String totalLiability) {
		this.totalLiability = totalLiability;
	}
	public String getPaidinCapital() {
		return paidinCapital;
	}
	public void setPaidinCapital(String paidinCapital) {
		this.paidinCapital = paidinCapital;
	}
	public String getCapitalreservefund() {
		return capitalreservefund;
	}
	public void setCapitalreservefund(String capitalreservefund) {
		this.capitalreservefund = capitalreservefund;
	}
	/**
	 * Stored exactly as supplied. The bean applies no sign, so whether this deduction arrives
	 * positive or negative depends entirely on the caller's data.
	 */
	public String getTreasurystock() {
		return treasurystock;
	}
	public void setTreasurystock(String treasurystock) {
		this.treasurystock = treasurystock;
	}
	public String getSpecificReserves() {
		return specificReserves;
	}
	public void setSpecificReserves(String specificReserves) {
		this.specificReserves = specificReserves;
	}
	public String getSurplusReservefund() {
		return surplusReservefund;
	}
	public void setSurplusReservefund(String surplusReservefund) {
		this.surplusReservefund = surplusReservefund;
	}
	public String getRetainedProfit() {
		return retainedProfit;
	}
	public void setRetainedProfit(String retainedProfit) {
		this.retainedProfit = retainedProfit;
	}
	public String getOrdinaryRiskreserveFund() {
		return ordinaryRiskreserveFund;
	}
	public void setOrdinaryRiskreserveFund(String ordinaryRiskreserveFund) {
		this.ordinaryRiskreserveFund = ordinaryRiskreserveFund;
	}
	public String getForeignCurrencyreportconvdiff() {
		return foreignCurrencyreportconvdiff;
	}
	public void setForeignCurrencyreportconvdiff(
			String foreignCurrencyreportconvdiff) {
		this.foreignCurrencyreportconvdiff = foreignCurrencyreportconvdiff;
	}
	public String getUncertainedInsuranceloss() {
		return uncertainedInsuranceloss;
	}
	public void setUncertainedInsuranceloss(String uncertainedInsuranceloss) {
		this.uncertainedInsuranceloss = uncertainedInsuranceloss;
	}
	public String getOtherReserves() {
		return otherReserves;
	}
	public void setOtherReserves(String otherReserves) {
		this.otherReserves = otherReserves;
	}
	public String getSeExceptionalItems() {
		return seExceptionalItems;
	}
	public void setSeExceptionalItems(String seExceptionalItems) {
		this.seExceptionalItems = seExceptionalItems;
	}
	public String getSeAdjustmentItems() {
		return seAdjustmentItems;
	}
	public void setSeAdjustmentItems(String seAdjustmentItems) {
		this.seAdjustmentItems = seAdjustmentItems;
	}
	/**
	 * Equity attributable to the parent and minority interests are separate fields. Setting both
	 * does not fill totalShareholderEquity, which must be set on its own.
	 */
	public String getSeWithoutmi() {
		return seWithoutmi;
	}
	public void setSeWithoutmi(String seWithoutmi) {
		this.seWithoutmi = seWithoutmi;
	}
	public String getMinorityInterests() {
		return minorityInterests;
	}
	public void setMinorityInterests(String minorityInterests) {
		this.minorityInterests = minorityInterests;
	}
	public String getOtherItemseffectingse() {
		return otherItemseffectingse;
	}
	public void setOtherItemseffectingse(String otherItemseffectingse) {
		this.otherItemseffectingse = otherItemseffectingse;
	}
	public String getTotalShareholderEquity() {
		return totalShareholderEquity;
	}
	public void setTotalShareholderEquity(String totalShareholderEquity) {
		this.totalShareholderEquity = totalShareholderEquity;
	}
	/**
	 * This owner-equity exceptional item is a different field from seExceptionalItems, and neither
	 * setter writes the other, so a record can hold both, either or neither.
	 */
	public String getLeExceptionalItems() {
		return leExceptionalItems;
	}
	public void setLeExceptionalItems(String leExceptionalItems) {
		this.leExceptionalItems = leExceptionalItems;
	}
	public String getLeAdjustmentItems() {
		return leAdjustmentItems;
	}
	public void setLeAdjustmentItems(String leAdjustmentItems) {
		this.leAdjustmentItems = leAdjustmentItems;
	}
	/**
	 * Returns the stored grand total of liabilities and equity. A record with totalLiability "700"
	 * and totalShareholderEquity "300" can still return "950" here, because no method derives or
	 * compares these values.
	 */
	public String getTotalLiabilityandEquity() {
		return totalLiabilityandEquity;
	}
	public void setTotalLiabilityandEquity(String totalLiabilityandEquity) {
		this.totalLiabilityandEquity = totalLiabilityandEquity;
	}
	/**
	 * The update time is plain text like the dates, with no parsing or clock access. The bean does
	 * not touch it when other fields change, so it reflects only what the caller last passed to
	 * setUpdateTime.
	 */
	public String getUpdateTime() {
		return updateTime;
	}
	/**
	 * Like every other setter, this replaces the previous value outright and returns nothing, so
	 * calls on an instance cannot be chained.
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
