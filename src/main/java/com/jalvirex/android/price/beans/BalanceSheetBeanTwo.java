/*
 * Holds one balance-sheet report as plain mutable state. Four strings carry the period end,
 * announcement and update times and a statement-type code, and one double carries each asset,
 * liability and equity line. Every setter only stores its argument and every getter only returns
 * its stored field, so no method reads another field and no call order is needed. Subtotals and
 * grand totals are therefore kept exactly as supplied rather than derived from their items. With
 * no declared constructor, a new instance starts with null strings and 0.0 amounts until its
 * setters are called.
 */
package com.jalvirex.android.price.beans;

/**
 * The fields run in statement order: current assets and their subtotal, non-current assets and
 * theirs, total assets, then current and non-current liabilities, total liabilities, and the
 * equity block ending in total liabilities and equity. equals, hashCode and toString are inherited
 * from Object, so two instances holding the same figures compare unequal.
 */
public class BalanceSheetBeanTwo {

	/**
	 * 截止日期
	 */
	private String endDate;

	/**
	 * 公告日期
	 */
	private String infopublDate;

	/**
	 * 更新日期
	 */
	private String updateTime;

	/**
	 * 报表类型 1合并 2母公司
	 */
	private String statementType;

	/**
	 * 货币资金
	 */
	private double cashequivalents;

	/**
	 * 交易性金融资产
	 */
	private double tradingAssets;

	/**
	 * 应收票据
	 */
	private double billReceivable;

	/**
	 * 应收股利
	 */
	private double dividendReceivable;

	/**
	 * 应收利息
	 */
	private double interestReceivable;

	/**
	 * 应收账款
	 */
	private double accountReceivable;

	/**
	 * 其他应收款
	 */
	private double otherReceivable;

	/**
	 * 预付款项
	 */
	private double advancepayment;

	/**
	 * 存货
	 */
	private double inventories;

	/**
	 * 生产性生物资产
	 */
	private double bearerbiologicalAssets;

	/**
	 * 待摊费用
	 */
	private double deferredexpense;

	/**
	 * 一年内到期的非流动资产
	 */
	private double noncurrentAssetin1year;

	/**
	 * 其他流动资产
	 */
	private double othercurrentAssets;

	/**
	 * 流动资产特殊报表科目
	 */
	private double caexceptionalItems;

	/**
	 * 流动资产调整科目
	 */
	private double caadjustmentItems;

	/**
	 * 流动资产合计
	 */
	private double totalcurrentAssets;

	/**
	 * 可供出售金融资产
	 */
	private double holdforsaleAssets;

	/**
	 * 持有至到期投资
	 */
	private double holdtomaturityInsurances;

	/**
	 * 投资性房地产
	 */
	private double investmentProperty;

	/**
	 * 长期股权投资
	 */
	private double longtermEquityinvest;

	/**
	 * 长期应收款
	 */
	private double longtermReceivableAccount;

	/**
	 * 固定资产
	 */
	private double fixedAssets;

	/**
	 * 工程物资
	 */
	private double constructionMaterials;

	/**
	 * 在建工程
	 */
	private double construinProcess;

	/**
	 * 固定资产清理
	 */
	private double fixedAssetsLiquidation;

	/**
	 * 生物性资产
	 */
	private double biologicalAssets;

	/**
	 * 油气资产
	 */
	private double oilgasAssets;

	/**
	 * 无形资产
	 */
	private double intangibleAssets;

	/**
	 * 开发支出
	 */
	private double developmentexpenditure;

	/**
	 * 商誉
	 */
	private double goodWill;

	/**
	 * 长期待摊费用
	 */
	private double longdeferredexpense;

	/**
	 * 递延所得税资产
	 */
	private double deferredtaxAssets;

	/**
	 * 其他非流动性资产
	 */
	private double othernoncurrentAssets;

	/**
	 * 非流动性资产特殊报表项目
	 */
	private double ncAexceptionalItems;

	/**
	 * 非流动性资产调整项目
	 */
	private double ncAadjustmentItems;

	/**
	 * 非流动资产合计
	 */
	private double totalNoncurrentAssets;

	/**
	 * 资产特殊报表项目
	 */
	private double aExceptionalItems;

	/**
	 * 资产调整项目
	 */
	private double aAdjustmentItems;

	/**
	 * 资产总计
	 */
	private double totalAssets;

	/**
	 * 短期借款
	 */
	private double shortTermLoan;

	/**
	 * 质押借款
	 */
	private double impawnedLoan;

	/**
	 * 交易型金融负债
	 */
	private double tradingLiability;

	/**
	 * 应付票据
	 */
	private double notesPayable;

	/**
	 * 应付账款
	 */
	private double accountsPayable;

	/**
	 * 短期应付债券
	 */
	private double stbondsPayable;

	/**
	 * 预收款项
	 */
	private double advanceReceipts;

	/**
	 * 应付工资
	 */
	private double salariesPayable;

	/**
	 * 应付股利
	 */
	private double dividendPayable;

	/**
	 * 应交税费
	 */
	private double taxsPayable;

	/**
	 * 应付利息
	 */
	private double interestPayable;

	/**
	 * 其他应付款
	 */
	private double otherPayable;

	/**
	 * 预提费用
	 */
	private double accruedExpense;

	/**
	 * 递延收益
	 */
	private double deferredProceeds;

	/**
	 * 一年内的到期的非流动负债
	 */
	private double noncurrentLiabilityin1year;

	/**
	 * 其他流动负债
	 */
	private double otherCurrentLiability;

	/**
	 * 流动负债特殊报表项目
	 */
	private double clExceptionalItems;

	/**
	 * 流动负债调整项目
	 */
	private double clAdjustmentItems;

	/**
	 * 流动负债合计
	 */
	private double totalCurrentLiability;

	/**
	 * 长期借款
	 */
	private double longtermLoan;

	/**
	 * 应付债券
	 */
	private double bondsPayable;

	/**
	 * 长期应付账款
	 */
	private double longtermAccountPayable;

	/**
	 * 专项应付账款
	 */
	private double specificAccountPayable;

	/**
	 * 预计负债
	 */
	private double estimateLiability;

	/**
	 * 递延所得税负债
	 */
	private double deferredtaxLiability;

	/**
	 * 其他非流动负债
	 */
	private double othernonCurrentLiability;

	/**
	 * 非流动负债特殊项目
	 */
	private double nclExceptionalItems;

	/**
	 * 非流动负债调整项目
	 */
	private double ncladjustmentItems;

	/**
	 * 非流动负债合计
	 */
	private double totalNoncurrentLiability;

	/**
	 * 负债特殊项目
	 */
	private double lExceptionalItems;

	/**
	 * 负债调整项目
	 */

	private double lAdjustmentItems;

	/**
	 * 负债合计
	 */
	private double totalLiability;

	/*------------------------------------------------------股东权益-------------------------------------------------------*/

	/**
	 * 实收资本(或股本)
	 */
	private double paidinCapital;

	/**
	 * 资本公积金
	 */
	private double capitalreservefund;

	/**
	 * 库存股
	 */
	private double treasurystock;

	/**
	 * 专项储备
	 */
	private double specificReserves;

	/**
	 * 盈余公积金
	 */
	private double surplusReservefund;

	/**
	 * 未分配利润
	 */
	private double retainedProfit;

	/**
	 * 一般风险准备金
	 */
	private double ordinaryRiskreserveFund;

	/**
	 * 外币报表折算差额
	 */
	private double foreignCurrencyreportconvdiff;

	/**
	 * 未确定的保险损失储蓄
	 */
	private double uncertainedInsuranceloss;

	/**
	 * 其他储备
	 */
	private double otherReserves;

	/**
	 * 所有者权益(不含少数股东权益) 特殊科目
	 */
	private double seExceptionalItems;

	/**
	 * 所有者权益(不含少数股东权益) 调整科目
	 */
	private double seAdjustmentItems;

	/**
	 * 所有者权益(不含少数股东权益)项目
	 */
	private double seWithoutmi;

	/**
	 * 少数股东权益
	 */
	private double minorityInterests;

	/**
	 * 影响所有者权益的其他项目
	 */
	private double otherItemseffectingse;

	/**
	 * 股东权益合计
	 */
	private double totalShareholderEquity;

	/**
	 * 所有者权益(或股东权益)特殊报表科目
	 */
	private double leExceptionalItems;

	/**
	 * 所有者权益(或股东权益)调整科目
	 */
	private double leAdjustmentItems;

	/**
	 * 负债及股东权益合计
	 */
	private double totalLiabilityandEquity;

	/**
	 * Returns null until setEndDate runs. The string is kept exactly as given, since nothing here
	 * parses, formats or compares dates, so any ordering by period must be done by callers on the
	 * text or after parsing it.
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * Passing null puts the field back to its initial state.
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getInfopublDate() {
		return infopublDate;
	}

	/**
	 * Stored independently of endDate and updateTime: nothing checks that the announcement falls
	 * after the period end, and an empty or malformed string is kept as is.
	 */
	public void setInfopublDate(String infopublDate) {
		this.infopublDate = infopublDate;
	}

	/**
	 * An amount never set reads 0.0, the same as a reported zero, so this value alone cannot tell
	 * a missing item from a zero one. The same holds for every double getter in the class.
	 */
	public double getCashequivalents() {
		return cashequivalents;
	}

	/**
	 * Accepts any double, including negative, NaN and infinite values, without rounding or unit
	 * conversion. The scale and currency are whatever the supplier of the figures used.
	 */
	public void setCashequivalents(double cashequivalents) {
		this.cashequivalents = cashequivalents;
	}

	public double getTradingAssets() {
		return tradingAssets;
	}

	public void setTradingAssets(double tradingAssets) {
		this.tradingAssets = tradingAssets;
	}

	public double getBillReceivable() {
		return billReceivable;
	}

	public void setBillReceivable(double billReceivable) {
		this.billReceivable = billReceivable;
	}

	public double getDividendReceivable() {
		return dividendReceivable;
	}

	public void setDividendReceivable(double dividendReceivable) {
		this.dividendReceivable = dividendReceivable;
	}

	public double getInterestReceivable() {
		return interestReceivable;
	}

	public void setInterestReceivable(double interestReceivable) {
		this.interestReceivable = interestReceivable;
	}

	public double getAccountReceivable() {
		return accountReceivable;
	}

	public void setAccountReceivable(double accountReceivable) {
		this.accountReceivable = accountReceivable;
	}

	public double getOtherReceivable() {
		return otherReceivable;
	}

	public void setOtherReceivable(double otherReceivable) {
		this.otherReceivable = otherReceivable;
	}

	public double getAdvancepayment() {
		return advancepayment;
	}

	public void setAdvancepayment(double advancepayment) {
		this.advancepayment = advancepayment;
	}

	public double getInventories() {
		return inventories;
	}

	public void setInventories(double inventories) {
		this.inventories = inventories;
	}

	public double getBearerbiologicalAssets() {
		return bearerbiologicalAssets;
	}

	public void setBearerbiologicalAssets(double bearerbiologicalAssets) {
		this.bearerbiologicalAssets = bearerbiologicalAssets;
	}

	public double getDeferredexpense() {
		return deferredexpense;
	}

	public void setDeferredexpense(double deferredexpense) {
		this.deferredexpense = deferredexpense;
	}

	public double getNoncurrentAssetin1year() {
		return noncurrentAssetin1year;
	}

	public void setNoncurrentAssetin1year(double noncurrentAssetin1year) {
		this.noncurrentAssetin1year = noncurrentAssetin1year;
	}

	public double getOthercurrentAssets() {
		return othercurrentAssets;
	}

	public void setOthercurrentAssets(double othercurrentAssets) {
		this.othercurrentAssets = othercurrentAssets;
	}

	/**
	 * The exceptional and adjustment amounts for current assets are plain stored values. Neither
	 * is added into or subtracted from totalcurrentAssets here, so a caller reconciling items
	 * against the subtotal must include them itself.
	 */
	public double getCaexceptionalItems() {
		return caexceptionalItems;
	}

	public void setCaexceptionalItems(double caexceptionalItems) {
		this.caexceptionalItems = caexceptionalItems;
	}

	public double getCaadjustmentItems() {
		return caadjustmentItems;
	}

	public void setCaadjustmentItems(double caadjustmentItems) {
		this.caadjustmentItems = caadjustmentItems;
	}

	/**
	 * Returns the stored subtotal, never a sum. After setCashequivalents(40) and
	 * setInventories(60) this still reads 0.0 until setTotalcurrentAssets(100) runs, and a later
	 * setInventories(70) leaves it at 100.
	 */
	public double getTotalcurrentAssets() {
		return totalcurrentAssets;
	}

	/**
	 * Callers wanting the subtotal to match its items must compute and pass it themselves. No
	 * other setter refreshes this field, and each call overwrites the previous value.
	 */
	public void setTotalcurrentAssets(double totalcurrentAssets) {
		this.totalcurrentAssets = totalcurrentAssets;
	}

	public double getHoldforsaleAssets() {
		return holdforsaleAssets;
	}

	public void setHoldforsaleAssets(double holdforsaleAssets) {
		this.holdforsaleAssets = holdforsaleAssets;
	}

	public double getHoldtomaturityInsurances() {
		return holdtomaturityInsurances;
	}

	public void setHoldtomaturityInvestment(double holdtomaturityInsurances) {
		this.holdtomaturityInsurances = holdtomaturityInsurances;
	}

	public double getInvestmentProperty() {
		return investmentProperty;
	}

	public void setInvestmentProperty(double investmentProperty) {
		this.investmentProperty = investmentProperty;
	}

	public double getLongtermEquityinvest() {
		return longtermEquityinvest;
	}

	public void setLongtermEquityinvest(double longtermEquityinvest) {
		this.longtermEquityinvest = longtermEquityinvest;
	}

	public double getLongtermReceivableAccount() {
		return longtermReceivableAccount;
	}

	public void setLongtermReceivableAccount(double longtermReceivableAccount) {
		this.longtermReceivableAccount = longtermReceivableAccount;
	}

	public double getFixedAssets() {
		return fixedAssets;
	}

	public void setFixedAssets(double fixedAssets) {
		this.fixedAssets = fixedAssets;
	}

	public double getConstructionMaterials() {
		return constructionMaterials;
	}

	public void setConstructionMaterials(double constructionMaterials) {
		this.constructionMaterials = constructionMaterials;
	}

	public double getConstruinProcess() {
		return construinProcess;
	}

	public void setConstruinProcess(double construinProcess) {
		this.construinProcess = construinProcess;
	}

	public double getFixedAssetsLiquidation() {
		return fixedAssetsLiquidation;
	}

	public void setFixedAssetsLiquidation(double fixedAssetsLiquidation) {
		this.fixedAssetsLiquidation = fixedAssetsLiquidation;
	}

	public double getBiologicalAssets() {
		return biologicalAssets;
	}

	public void setBiologicalAssets(double biologicalAssets) {
		this.biologicalAssets = biologicalAssets;
	}

	public double getOilgasAssets() {
		return oilgasAssets;
	}

	public void setOilgasAssets(double oilgasAssets) {
		this.oilgasAssets = oilgasAssets;
	}

	public double getIntangibleAssets() {
		return intangibleAssets;
	}

	public void setIntangibleAssets(double intangibleAssets) {
		this.intangibleAssets = intangibleAssets;
	}

	public double getDevelopmentexpenditure() {
		return developmentexpenditure;
	}

	public void setDevelopmentexpenditure(double developmentexpenditure) {
		this.developmentexpenditure = developmentexpenditure;
	}

	public double getGoodWill() {
		return goodWill;
	}

	public void setGoodWill(double goodWill) {
		this.goodWill = goodWill;
	}

	public double getLongdeferredexpense() {
		return longdeferredexpense;
	}

	public void setLongdeferredexpense(double longdeferredexpense) {
		this.longdeferredexpense = longdeferredexpense;
	}

	public double getDeferredtaxAssets() {
		return deferredtaxAssets;
	}

	public void setDeferredtaxAssets(double deferredtaxAssets) {
		this.deferredtaxAssets = deferredtaxAssets;
	}

	public double getOthernoncurrentAssets() {
		return othernoncurrentAssets;
	}

	public void setOthernoncurrentAssets(double othernoncurrentAssets) {
		this.othernoncurrentAssets = othernoncurrentAssets;
	}

	/**
	 * As in the current-asset block, these exceptional and adjustment amounts are not folded into
	 * totalNoncurrentAssets by any code here.
	 */
	public double getNcAexceptionalItems() {
		return ncAexceptionalItems;
	}

	public void setNcAexceptionalItems(double ncAexceptionalItems) {
		this.ncAexceptionalItems = ncAexceptionalItems;
	}

	public double getNcAadjustmentItems() {
		return ncAadjustmentItems;
	}

	public void setNcAadjustmentItems(double ncAadjustmentItems) {
		this.ncAadjustmentItems = ncAadjustmentItems;
	}

	/**
	 * Stored as given: nothing derives it from holdforsaleAssets through othernoncurrentAssets or
	 * checks it against them.
	 */
	public double getTotalNoncurrentAssets() {
		return totalNoncurrentAssets;
	}

	public void setTotalNoncurrentAssets(double totalNoncurrentAssets) {
		this.totalNoncurrentAssets = totalNoncurrentAssets;
	}

	/**
	 * The lowercase letter after get fits a field whose name is one lowercase letter followed by
	 * an uppercase one: java.beans.Introspector derives the property name aExceptionalItems from
	 * this getter, matching the field. The same rule covers getaAdjustmentItems and the l-prefixed
	 * liability accessors.
	 */
	public double getaExceptionalItems() {
		return aExceptionalItems;
	}

	public void setaExceptionalItems(double aExceptionalItems) {
		this.aExceptionalItems = aExceptionalItems;
	}

	public double getaAdjustmentItems() {
		return aAdjustmentItems;
	}

	public void setaAdjustmentItems(double aAdjustmentItems) {
		this.aAdjustmentItems = aAdjustmentItems;
	}

	/**
	 * Also independent of its parts. With totalcurrentAssets 100 and totalNoncurrentAssets 250,
	 * this returns whatever setTotalAssets last stored, or 0.0 if it was never called, not 350.
	 */
	public double getTotalAssets() {
		return totalAssets;
	}

	public void setTotalAssets(double totalAssets) {
		this.totalAssets = totalAssets;
	}

	public double getShortTermLoan() {
		return shortTermLoan;
	}

	public void setShortTermLoan(double shortTermLoan) {
		this.shortTermLoan = shortTermLoan;
	}

	public double getImpawnedLoan() {
		return impawnedLoan;
	}

	public void setImpawnedLoan(double impawnedLoan) {
		this.impawnedLoan = impawnedLoan;
	}

	public double getTradingLiability() {
		return tradingLiability;
	}

	public void setTradingLiability(double tradingLiability) {
		this.tradingLiability = tradingLiability;
	}

	public double getNotesPayable() {
		return notesPayable;
	}

	public void setNotesPayable(double notesPayable) {
		this.notesPayable = notesPayable;
	}

	public double getAccountsPayable() {
		return accountsPayable;
	}

	public void setAccountsPayable(double accountsPayable) {
		this.accountsPayable = accountsPayable;
	}

	public double getStbondsPayable() {
		return stbondsPayable;
	}

	public void setStbondsPayable(double stbondsPayable) {
		this.stbondsPayable = stbondsPayable;
	}

	public double getAdvanceReceipts() {
		return advanceReceipts;
	}

	public void setAdvanceReceipts(double advanceReceipts) {
		this.advanceReceipts = advanceReceipts;
	}

	public double getSalariesPayable() {
		return salariesPayable;
	}

	public void setSalariesPayable(double salariesPayable) {
		this.salariesPayable = salariesPayable;
	}

	public double getDividendPayable() {
		return dividendPayable;
	}

	public void setDividendPayable(double dividendPayable) {
		this.dividendPayable = dividendPayable;
	}

	public double getTaxsPayable() {
		return taxsPayable;
	}

	public void setTaxsPayable(double taxsPayable) {
		this.taxsPayable = taxsPayable;
	}

	public double getInterestPayable() {
		return interestPayable;
	}

	public void setInterestPayable(double interestPayable) {
		this.interestPayable = interestPayable;
	}

	public double getOtherPayable() {
		return otherPayable;
	}

	public void setOtherPayable(double otherPayable) {
		this.otherPayable = otherPayable;
	}

	public double getAccruedExpense() {
		return accruedExpense;
	}

	public void setAccruedExpense(double accruedExpense) {
		this.accruedExpense = accruedExpense;
	}

	public double getDeferredProceeds() {
		return deferredProceeds;
	}

	public void setDeferredProceeds(double deferredProceeds) {
		this.deferredProceeds = deferredProceeds;
	}

	public double getNoncurrentLiabilityin1year() {
		return noncurrentLiabilityin1year;
	}

	public void setNoncurrentLiabilityin1year(double noncurrentLiabilityin1year) {
		this.noncurrentLiabilityin1year = noncurrentLiabilityin1year;
	}

	public double getOtherCurrentLiability() {
		return otherCurrentLiability;
	}

	public void setOtherCurrentLiability(double otherCurrentLiability) {
		this.otherCurrentLiability = otherCurrentLiability;
	}

	public double getClExceptionalItems() {
		return clExceptionalItems;
	}

	public void setClExceptionalItems(double clExceptionalItems) {
		this.clExceptionalItems = clExceptionalItems;
	}

	public double getClAdjustmentItems() {
		return clAdjustmentItems;
	}

	public void setClAdjustmentItems(double clAdjustmentItems) {
		this.clAdjustmentItems = clAdjustmentItems;
	}

	/**
	 * Stored as supplied. With shortTermLoan 30, accountsPayable 20 and no call to
	 * setTotalCurrentLiability, this still reads 0.0, and nothing folds clExceptionalItems or
	 * clAdjustmentItems into it.
	 */
	public double getTotalCurrentLiability() {
		return totalCurrentLiability;
	}

	public void setTotalCurrentLiability(double totalCurrentLiability) {
		this.totalCurrentLiability = totalCurrentLiability;
	}

	public double getLongtermLoan() {
		return longtermLoan;
	}

	public void setLongtermLoan(double longtermLoan) {
		this.longtermLoan = longtermLoan;
	}

	public double getBondsPayable() {
		return bondsPayable;
	}

	public void setBondsPayable(double bondsPayable) {
		this.bondsPayable = bondsPayable;
	}

	public double getLongtermAccountPayable() {
		return longtermAccountPayable;
	}

	public void setLongtermAccountPayable(double longtermAccountPayable) {
		this.longtermAccountPayable = longtermAccountPayable;
	}

	public double getSpecificAccountPayable() {
		return specificAccountPayable;
	}

	public void setSpecificAccountPayable(double specificAccountPayable) {
		this.specificAccountPayable = specificAccountPayable;
	}

	public double getEstimateLiability() {
		return estimateLiability;
	}

	public void setEstimateLiability(double estimateLiability) {
		this.estimateLiability = estimateLiability;
	}

	public double getDeferredtaxLiability() {
		return deferredtaxLiability;
	}

	public void setDeferredtaxLiability(double deferredtaxLiability) {
		this.deferredtaxLiability = deferredtaxLiability;
	}

	public double getOthernonCurrentLiability() {
		return othernonCurrentLiability;
	}

	public void setOthernonCurrentLiability(double othernonCurrentLiability) {
		this.othernonCurrentLiability = othernonCurrentLiability;
	}

	public double getNclExceptionalItems() {
		return nclExceptionalItems;
	}

	public void setNclExceptionalItems(double nclExceptionalItems) {
		this.nclExceptionalItems = nclExceptionalItems;
	}

	public double getNcladjustmentItems() {
		return ncladjustmentItems;
	}

	public void setNcladjustmentItems(double ncladjustmentItems) {
		this.ncladjustmentItems = ncladjustmentItems;
	}

	/**
	 * Like the other subtotals, kept apart from the long-term loan, bond and other non-current
	 * liability fields, with nclExceptionalItems and ncladjustmentItems left outside it.
	 */
	public double getTotalNoncurrentLiability() {
		return totalNoncurrentLiability;
	}

	public void setTotalNoncurrentLiability(double totalNoncurrentLiability) {
		this.totalNoncurrentLiability = totalNoncurrentLiability;
	}

	/**
	 * Named by the same rule as getaExceptionalItems, so Introspector maps it to the property
	 * lExceptionalItems.
	 */
	public double getlExceptionalItems() {
		return lExceptionalItems;
	}

	public void setlExceptionalItems(double lExceptionalItems) {
		this.lExceptionalItems = lExceptionalItems;
	}

	public double getlAdjustmentItems() {
		return lAdjustmentItems;
	}

	public void setlAdjustmentItems(double lAdjustmentItems) {
		this.lAdjustmentItems = lAdjustmentItems;
	}

	/**
	 * Not computed. totalCurrentLiability 30 and totalNoncurrentLiability 70 leave this at
	 * whatever setTotalLiability stored, so code needing 100 must add the two subtotals itself.
	 */
	public double getTotalLiability() {
		return totalLiability;
	}

	public void setTotalLiability(double totalLiability) {
		this.totalLiability = totalLiability;
	}

	public double getPaidinCapital() {
		return paidinCapital;
	}

	/**
	 * Each call replaces the stored amount rather than adding to it: setPaidinCapital(10) then
	 * setPaidinCapital(5) leaves 5. The same holds for every setter here.
	 */
	public void setPaidinCapital(double paidinCapital) {
		this.paidinCapital = paidinCapital;
	}

	public double getCapitalreservefund() {
		return capitalreservefund;
	}

	public void setCapitalreservefund(double capitalreservefund) {
		this.capitalreservefund = capitalreservefund;
	}

	/**
	 * The amount is stored with whatever sign it is given and is never subtracted from seWithoutmi
	 * or totalShareholderEquity by this class. A caller summing equity items decides how to treat
	 * it.
	 */
	public double getTreasurystock() {
		return treasurystock;
	}

	public void setTreasurystock(double treasurystock) {
		this.treasurystock = treasurystock;
	}

	public double getSpecificReserves() {
		return specificReserves;
	}

	public void setSpecificReserves(double specificReserves) {
		this.specificReserves = specificReserves;
	}

	public double getSurplusReservefund() {
		return surplusReservefund;
	}

	public void setSurplusReservefund(double surplusReservefund) {
		this.surplusReservefund = surplusReservefund;
	}

	public double getRetainedProfit() {
		return retainedProfit;
	}

	public void setRetainedProfit(double retainedProfit) {
		this.retainedProfit = retainedProfit;
	}

	public double getOrdinaryRiskreserveFund() {
		return ordinaryRiskreserveFund;
	}

	public void setOrdinaryRiskreserveFund(double ordinaryRiskreserveFund) {
		this.ordinaryRiskreserveFund = ordinaryRiskreserveFund;
	}

	public double getForeignCurrencyreportconvdiff() {
		return foreignCurrencyreportconvdiff;
	}

	public void setForeignCurrencyreportconvdiff(double foreignCurrencyreportconvdiff) {
		this.foreignCurrencyreportconvdiff = foreignCurrencyreportconvdiff;
	}

	public double getUncertainedInsuranceloss() {
		return uncertainedInsuranceloss;
	}

	public void setUncertainedInsuranceloss(double uncertainedInsuranceloss) {
		this.uncertainedInsuranceloss = uncertainedInsuranceloss;
	}

	public double getOtherReserves() {
		return otherReserves;
	}

	public void setOtherReserves(double otherReserves) {
		this.otherReserves = otherReserves;
	}

	public double getSeExceptionalItems() {
		return seExceptionalItems;
	}

	public void setSeExceptionalItems(double seExceptionalItems) {
		this.seExceptionalItems = seExceptionalItems;
	}

	public double getSeAdjustmentItems() {
		return seAdjustmentItems;
	}

	public void setSeAdjustmentItems(double seAdjustmentItems) {
		this.seAdjustmentItems = seAdjustmentItems;
	}

	/**
	 * Equity before minority interests, held separately from minorityInterests and
	 * totalShareholderEquity. With 900 here and 100 there, totalShareholderEquity still reads only
	 * what its own setter stored, not 1000.
	 */
	public double getSeWithoutmi() {
		return seWithoutmi;
	}

	public void setSeWithoutmi(double seWithoutmi) {
		this.seWithoutmi = seWithoutmi;
	}

	public double getMinorityInterests() {
		return minorityInterests;
	}

	public void setMinorityInterests(double minorityInterests) {
		this.minorityInterests = minorityInterests;
	}

	public double getOtherItemseffectingse() {
		return otherItemseffectingse;
	}

	public void setOtherItemseffectingse(double otherItemseffectingse) {
		this.otherItemseffectingse = otherItemseffectingse;
	}

	public double getTotalShareholderEquity() {
		return totalShareholderEquity;
	}

	public void setTotalShareholderEquity(double totalShareholderEquity) {
		this.totalShareholderEquity = totalShareholderEquity;
	}

	/**
	 * The two equity-level exceptional and adjustment amounts are stored apart from
	 * totalShareholderEquity and totalLiabilityandEquity, and neither total includes them through
	 * any code here.
	 */
	public double getLeExceptionalItems() {
		return leExceptionalItems;
	}

	public void setLeExceptionalItems(double leExceptionalItems) {
		this.leExceptionalItems = leExceptionalItems;
	}

	public double getLeAdjustmentItems() {
		return leAdjustmentItems;
	}

	public void setLeAdjustmentItems(double leAdjustmentItems) {
		this.leAdjustmentItems = leAdjustmentItems;
	}

	/**
	 * Nothing enforces that the sheet balances. setTotalLiabilityandEquity(500) with
	 * setTotalAssets(480) leaves both as given, so a caller checking the sheet must compare
	 * getTotalAssets with this value itself, allowing for floating-point rounding if the figures
	 * came from arithmetic.
	 */
	public double getTotalLiabilityandEquity() {
		return totalLiabilityandEquity;
	}

	public void setTotalLiabilityandEquity(double totalLiabilityandEquity) {
		this.totalLiabilityandEquity = totalLiabilityandEquity;
	}

	/**
	 * The field sits with the other strings at the top, but its accessors come last. It is a
	 * free-form string, null until set, and never compared with endDate or infopublDate.
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Any string is accepted, including null and values beyond the two codes noted on the field.
	 * Since it is a String, callers testing the code must use equals, because == compares
	 * references and can miss an equal value.
	 */
	public String getStatementType() {
		return statementType;
	}

	public void setStatementType(String statementType) {
		this.statementType = statementType;
	}

}
