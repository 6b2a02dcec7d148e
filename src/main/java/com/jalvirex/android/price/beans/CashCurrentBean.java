/*
 * Holds one cash flow statement's figures as a plain mutable bean. Amounts are primitive long
 * fields, two period labels are Strings, and each accessor shown either returns its field
 * unchanged or overwrites it. Nothing is computed, checked or cross-linked, so subtotals, net
 * figures and balances agree only if callers set them consistently. An amount never set reads back
 * as 0, which cannot be told apart from a reported zero, while the String fields read back as
 * null. With no declared constructor, instances come from the implicit no-argument one and are
 * filled field by field in any order, with no synchronization.
 */
package com.jalvirex.android.price.beans;

/**
 * 现金流量表
 */
public class CashCurrentBean
/*-----------------------------------以下是一般企业季报现金流量附注---------------------------------------------------------*/

{
	/**
	 * Operating-activity figures start here. Each is an independent long that its setter
	 * overwrites, so calling a setter with 100 and then 40 leaves 40, never 140. Negative values
	 * are kept as given, and no sign convention is enforced for inflows or outflows.
	 */
	private long specialItemsocif;// 经营活动特殊项目补充资料现金流入
	/**
	 * Because these are long fields, they hold whole numbers only, up to about 9.2 quintillion. An
	 * amount with a fractional part, such as 12.5, must be rounded or scaled by the caller before
	 * it is set.
	 */
	private long adjustmentItemsocif;// 经营活动调整项目补充资料现金流入
	/**
	 * Stored as given rather than summed from the inflow items. If those items add up to 500 but
	 * 450 is set here, both stay as set and getSubTotalOperatecashinflow returns 450.
	 */
	private long subTotalOperatecashinflow;// 经营活动现金流入小计
	private long staffBehalfPaid;// 支付给职工以及为职工支付的现金
	private long allTaxespaid;// 支付的各项税费
	private long commissionCashPaid;// 手续费及佣金支出
	private long otherOperatecashpaid;// 经营活动其他现金支出
	private long specialItemsocof;// 经营活动特殊项目补充资料现金流出
	private long adjustmentItemsocof;// 经营活动调整项目补充资料现金流出
	/**
	 * Like the inflow subtotal, this is not recomputed from the outflow lines, so a later change
	 * to staffBehalfPaid or allTaxespaid leaves this value untouched.
	 */
	private long subtotalOperateCashOutFlow;// 经营活动现金流出小计
	private long adjustmentItemsnocf;// 经营活动现金流量净额调整项目
	/**
	 * Not derived from the two subtotals. With an inflow subtotal of 1000 and an outflow subtotal
	 * of 700, this returns whatever was last set (0 if never set) rather than 300, so a caller
	 * that needs the two to agree must compute this value and set it.
	 */
	private long netOperateCashflow;// 经营活动产生的现金流量净额

	/**
	 * Investing-activity figures follow the same rules as the operating block: each field is
	 * independent, no totals are maintained, and each reads 0 until set.
	 */
	private long specialItemsicif;// 投资活动特殊项目补充资料现金流入
	private long adjustmentItemsicif;// 投资活动调整项目补充资料现金流入
	private long subTotalInvestCashinflow;// 投资活动现金流入小计
	private long fixIntAnotherAssetacquicash;// 购建固定资产、无形资产和其他长期资产支付的现金
	private long netLendcapital;// 拆出资金净增加额
	private long netCashFromsubcompany;// 取得子公司及其他营业单位支付的现金净额
	private long otherCashToinvestact;// 支付其他与投资活动有关的现金
	private long specialItemsicof;// 投资活动特殊项目补充现金流出
	private long adjustmentItemsicof;// 投资活动调整项目补充现金流出
	/**
	 * Independent of fixIntAnotherAssetacquicash, netLendcapital and the other outflow lines
	 * above; updating any of them does not change this subtotal.
	 */
	private long subtotalInvestcashoutflow;// 投资活动现金流出小计
	private long adjustmentItemsnicf;// 投资活动现金流量净额调整项目
	/**
	 * Stored separately from the investing subtotals, so it can disagree with them when callers
	 * fill the fields from different sources.
	 */
	private long netInvestcashflow;// 投资活动现金流量净额

	/**
	 * Financing-activity figures begin here. Further financing-related fields, such as
	 * cashFromBondsissue, cashFromBorrowing and cashFrominvest, are declared lower down but are
	 * stored and read the same way.
	 */
	private long specialItemsfcif;// 筹资活动特殊项目补充资料现金流入
	private long adjustmentItemsfcif;// 筹资活动调整项目补充资料现金流入
	private long subTotalFinancecashinflow;// 筹资活动现金流入小计
	/**
	 * Unlike its neighbours, this field name starts with an upper-case letter. That lets
	 * setBorrowingRepayment assign it without this, because its lower-case parameter does not
	 * shadow the field.
	 */
	private long BorrowingRepayment;// 偿还债务所支付的现金
	private long dividendInterestPayment;// 分配股利、利润及偿付利息
	/**
	 * Uses the same upper-case naming as BorrowingRepayment, and its setter assigns without this
	 * for the same reason.
	 */
	private long ProceedsFromSubToMinoS;// 子公司支付给少数股东的股利、利润
	private long otherFinanceactpayment;// 支付其他与筹资活动有关的现金
	private long specialItemsfcof;// 筹资活动特殊项目补充现金流出
	private long adjustmentItemsfcof;// 筹资活动调整项目补充现金流出
	private long subtotalFinanceCashoutflow;// 筹资活动现金流出小计
	private long adjustmentItemsnfcf;// 筹资活动现金流量净额调整项目
	/**
	 * Held separately from subTotalFinancecashinflow and subtotalFinanceCashoutflow. Nothing in
	 * the class keeps these three values in step.
	 */
	private long netFinanceCashFlow;// 筹资活动现金流量净额
	private long exchanRateChangeEffect;// 汇率变动对现金及现金等价物的影响
	private long otherItemsEffectingce;// 其他原因对现金及现金等价物的影响
	private long adjustmentItemsce;// 现金及现金等价物净增加额调整项目
	/**
	 * Independent of beginPeriodCash and endPeriodCashEquivalent. A beginning balance of 200 and
	 * an ending balance of 260 do not make this return 60 unless 60 was set.
	 */
	private long cashEquivalentIncrease;// 现金和现金等价物净增加额
	private long beginPeriodCash;// 期初现金和现金等价物余额
	/**
	 * Kept apart from cashAndEquivalentsatend further down, which holds a closing figure for the
	 * supplementary notes. The two fields are never synchronized, so they can differ.
	 */
	private long endPeriodCashEquivalent;// 期末现金和现金等价物余额
	
	
	/*------------------------------------以下是保险业现金流量附注---------------------------------------------------------*/

	private long netCashForreinsurance;
	private long otherCashinRelatedoperate;		// 收到的其他与经营活动有关的现金
	private long netInsurerDepositinvestment;		// 保户储金及投资款
	private long netOriginalinsurancecash;
	private long  netReinsuranceCash;			// 收到再保险业务现金净额
	private long netBuyback;					// 回购业务资金净增加额
	private long  netDealtradingAssets;			// 处置交易性金融资产
	private long interestAndCommissionCashin;		//收取利息和手续费及佣金的现金
	private long  drawbackLoansCanceled;
	private long  netBorrowingFromFinanceco;
	private long  netBorrowingFromcentralbank;
	private long  netDepositIncrease;
	/*-------------------------------------以上是保险业现金流量附注---------------------------------------------------------*/
	private long cashFromBondsissue;// 发行债券
	private long cashFromBorrowing;// 短期借款净增加额
	private long otherFinanceactCash;// 收到其它与筹资活动有关的现金

	/**
	 * Supplementary indirect-method items begin here, together with netProfit and the adjustment
	 * fields further down. The class never adds them up, so netOperateCashFlownotes holds only
	 * what a caller sets.
	 */
	private long deferredExpenseamort;// 长期待摊费用摊销
	private long fixintAnotherAssetdispoloss;// 处置固定资产，无形资产和其他长期资产的损失
	private long fixedAssetDepreciation;// 固定资产折旧、油气资产折耗、生产性生物资产折旧
	private long intangibleAssetamortization;// 无形资产摊销
	private long debtToCaptical;// 债务转为资本
	private long assetsDepreciationReserves;// 资产减值准备
	private long cbsExpiringWithin1y;// 一年内到期的可转换公司债券
	private long fixedAssetsFinanceleases;// 融资租入固定资产
	/**
	 * The cash and cash-equivalent balances are split across four fields. None of them is combined
	 * into cashAndEquivalentsatend or used to derive a net increase.
	 */
	private long cashAtendOfyear;// 现金的期末余额
	private long cashAtBeginningofyear;// 现金的期初余额
	private long cashEquivalentsatendofyear;// 现金等价物的期末余额
	private long cashEquivalentsatbeginning;// 现金等价物的期初余额
	/**
	 * Held as a bare long. This class fixes neither its unit nor its starting point, so readers
	 * must follow whatever convention the code that sets it uses, and 0 means it was never set.
	 */
	private long updateTime;
	private long specialItemsc;
	private long adjustmentItemsc;
	/**
	 * Stored separately from cashEquivalentIncrease in the main statement; setting one does not
	 * update the other.
	 */
	private long netIncrinCashandequivalents;
	private long contrastAdjutmentnc;
	private long cashAndEquivalentsatend;
	private long specialItemsnocf1;
	private long adjustmentItemsnocf1;
	/**
	 * Stored separately from netOperateCashflow. The two are never compared or copied, so a
	 * mismatch between them goes unnoticed here.
	 */
	private long netOperateCashFlownotes;
	private long contrastAdjutmentnocf;
	/**
	 * Net profit starts the reconciliation fields that run down to accruedExpenseadded. Each is
	 * kept on its own, and none feeds a calculation inside this class.
	 */
	private long netProfit;
	private long fixedAssetscraploss;
	private long lossFromFairvaluechanges;
	private long financialExpense;
	private long investLoss;
	private long deferedTaxassetdecrease;
	private long deferedTaxLiabilityincrease;
	private long inventoryDecrease;
	private long operateReceivableDecrease;
	private long operatePayableIncrease;
	private long others;
	private long accruedExpenseadded;
	/**
	 * enddate and infoPubldate are free-form Strings. Nothing parses or validates them, so any
	 * text, an empty string or null is kept as given, and sorting or comparing them depends on the
	 * format the caller supplied.
	 */
	private String enddate;
	private String infoPubldate;
	private long deferredExpensedecreased;
	private long investProceeds;
	private long impawnedLoannetincrease;
	private long otherCashFrominvestact;
	private long investCashPaid;

	private long investWithdrawalcash;// 收回投资所收到的现金
	private long fixintAnotherAssetDispocash;// 处置固定资产、无形资产和其他长期资产所收回的现金净额

	private long cashFromminosInvestsub;// 子公司吸收少数股权投资收到的现金

	private long originalCompensationpaid;// -原保险合同赔付款项的现金
	private long netCashdealSubCompany;// 处置子公司及其他营业单位收到的现金净额
	private long policyDividendCashpaid;// 支付保单红利的现金
	private long cashFrominvest;// 吸收投资收到的现金
	private long netLoanandadvanceincrease;// 贷款及垫款净增加额
	private long netDepositincbandib;// 存放中央银行和同业款项净增加额

	/**
	 * Accessors from here on are direct field reads and writes with no side effects, so they can
	 * be called in any order and any number of times.
	 */
	public long getCashFromminosInvestsub() {
		return cashFromminosInvestsub;
	}

	/**
	 * Overwrites rather than adds: setting 300 and later 120 leaves 120. A caller combining
	 * several source rows must sum them before calling.
	 */
	public void setCashFromminosInvestsub(long cashFromminosInvestsub) {
		this.cashFromminosInvestsub = cashFromminosInvestsub;
	}

	public long getCashFromBondsissue() {
		return cashFromBondsissue;
	}

	public void setCashFromBondsissue(long cashFromBondsissue) {
		this.cashFromBondsissue = cashFromBondsissue;
	}

	public long getCashFromBorrowing() {
		return cashFromBorrowing;
	}

	public void setCashFromBorrowing(long cashFromBorrowing) {
		this.cashFromBorrowing = cashFromBorrowing;
	}

	public long getOtherFinanceactCash() {
		return otherFinanceactCash;
	}

	public void setOtherFinanceactCash(long otherFinanceactCash) {
		this.otherFinanceactCash = otherFinanceactCash;
	}

	/**
	 * Returns the stored reference directly, which is null when setEnddate was never called.
	 */
	public String getEnddate() {
		return enddate;
	}

	/**
	 * Accepts null and empty strings without complaint; a later getEnddate returns exactly what
	 * was passed here.
	 */
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getInfoPubldate() {
		return infoPubldate;
	}

	public void setInfoPubldate(String infoPubldate) {
		this.infoPubldate = infoPubldate;
	}

	/**
	 * For these accessors, an unset value and a genuine zero both come back as 0, so a caller
	 * cannot tell a missing item from a reported zero.
	 */
	public long getNetDepositIncrease() {
		return netDepositIncrease;
	}

	public void setNetDepositIncrease(long netDepositIncrease) {
		this.netDepositIncrease = netDepositIncrease;
	}

	public long getNetBorrowingFromcentralbank() {
		return netBorrowingFromcentralbank;
	}

	public void setNetBorrowingFromcentralbank(long netBorrowingFromcentralbank) {
		this.netBorrowingFromcentralbank = netBorrowingFromcentralbank;
	}

	public long getNetBorrowingFromFinanceco() {
		return netBorrowingFromFinanceco;
	}

	public void setNetBorrowingFromFinanceco(long netBorrowingFromFinanceco) {
		this.netBorrowingFromFinanceco = netBorrowingFromFinanceco;
	}

	public long getDrawbackLoansCanceled() {
		return drawbackLoansCanceled;
	}

	public void setDrawbackLoansCanceled(long drawbackLoansCanceled) {
		this.drawbackLoansCanceled = drawbackLoansCanceled;
	}

	public long getInterestAndCommissionCashin() {
		return interestAndCommissionCashin;
	}

	public void setInterestAndCommissionCashin(long interestAndCommissionCashin) {
		this.interestAndCommissionCashin = interestAndCommissionCashin;
	}

	public long getNetDealtradingAssets() {
		return netDealtradingAssets;
	}

	public void setNetDealtradingAssets(long netDealtradingAssets) {
		this.netDealtradingAssets = netDealtradingAssets;
	}

	public long getNetBuyback() {
		return netBuyback;
	}

	public void setNetBuyback(long netBuyback) {
		this.netBuyback = netBuyback;
	}

	public long getNetOriginalinsurancecash() {
		return netOriginalinsurancecash;
	}

	public void setNetOriginalinsurancecash(long netOriginalinsurancecash) {
		this.netOriginalinsurancecash = netOriginalinsurancecash;
	}

	public long getNetReinsuranceCash() {
		return netReinsuranceCash;
	}

	public void setNetReinsuranceCash(long netReinsuranceCash) {
		this.netReinsuranceCash = netReinsuranceCash;
	}

	public long getNetInsurerDepositinvestment() {
		return netInsurerDepositinvestment;
	}

	public void setNetInsurerDepositinvestment(long netInsurerDepositinvestment) {
		this.netInsurerDepositinvestment = netInsurerDepositinvestment;
	}

	public long getOtherCashinRelatedoperate() {
		return otherCashinRelatedoperate;
	}

	public void setOtherCashinRelatedoperate(long otherCashinRelatedoperate) {
		this.otherCashinRelatedoperate = otherCashinRelatedoperate;
	}

	/**
	 * Plain read of this operating-activity field; it never falls back to, or combines with,
	 * adjustmentItemsocif.
	 */
	public long getSpecialItemsocif() {
		return specialItemsocif;
	}

	public void setSpecialItemsocif(long specialItemsocif) {
		this.specialItemsocif = specialItemsocif;
	}

	public long getAdjustmentItemsocif() {
		return adjustmentItemsocif;
	}

	public void setAdjustmentItemsocif(long adjustmentItemsocif) {
		this.adjustmentItemsocif = adjustmentItemsocif;
	}

	/**
	 * Returns the stored subtotal, not a sum of the individual inflow fields.
	 */
	public long getSubTotalOperatecashinflow() {
		return subTotalOperatecashinflow;
	}

	public void setSubTotalOperatecashinflow(long subTotalOperatecashinflow) {
		this.subTotalOperatecashinflow = subTotalOperatecashinflow;
	}

	public long getStaffBehalfPaid() {
		return staffBehalfPaid;
	}

	public void setStaffBehalfPaid(long staffBehalfPaid) {
		this.staffBehalfPaid = staffBehalfPaid;
	}

	public long getAllTaxespaid() {
		return allTaxespaid;
	}

	public void setAllTaxespaid(long allTaxespaid) {
		this.allTaxespaid = allTaxespaid;
	}

	public long getNetLoanandadvanceincrease() {
		return netLoanandadvanceincrease;
	}

	public void setNetLoanandadvanceincrease(long netLoanandadvanceincrease) {
		this.netLoanandadvanceincrease = netLoanandadvanceincrease;
	}

	public long getNetDepositincbandib() {
		return netDepositincbandib;
	}

	public void setNetDepositincbandib(long netDepositincbandib) {
		this.netDepositincbandib = netDepositincbandib;
	}

	public long getNetLendcapital() {
		return netLendcapital;
	}

	public void setNetLendcapital(long netLendcapital) {
		this.netLendcapital = netLendcapital;
	}

	public long getCommissionCashPaid() {
		return commissionCashPaid;
	}

	public void setCommissionCashPaid(long commissionCashPaid) {
		this.commissionCashPaid = commissionCashPaid;
	}

	public long getOriginalCompensationpaid() {
		return originalCompensationpaid;
	}

	public void setOriginalCompensationpaid(long originalCompensationpaid) {
		this.originalCompensationpaid = originalCompensationpaid;
	}

	public long getNetCashForreinsurance() {
		return netCashForreinsurance;
	}

	public void setNetCashForreinsurance(long netCashForreinsurance) {
		this.netCashForreinsurance = netCashForreinsurance;
	}

	public long getPolicyDividendCashpaid() {
		return policyDividendCashpaid;
	}

	public void setPolicyDividendCashpaid(long policyDividendCashpaid) {
		this.policyDividendCashpaid = policyDividendCashpaid;
	}

	public long getOtherOperatecashpaid() {
		return otherOperatecashpaid;
	}

	public void setOtherOperatecashpaid(long otherOperatecashpaid) {
		this.otherOperatecashpaid = otherOperatecashpaid;
	}

	public long getSpecialItemsocof() {
		return specialItemsocof;
	}

	public void setSpecialItemsocof(long specialItemsocof) {
		this.specialItemsocof = specialItemsocof;
	}

	public long getAdjustmentItemsocof() {
		return adjustmentItemsocof;
	}

	public void setAdjustmentItemsocof(long adjustmentItemsocof) {
		this.adjustmentItemsocof = adjustmentItemsocof;
	}

	public long getSubtotalOperateCashOutFlow() {
		return subtotalOperateCashOutFlow;
	}

	/**
	 * The parameter name differs from the field name, but the body writes
	 * subtotalOperateCashOutFlow, so getSubtotalOperateCashOutFlow returns the value passed here.
	 */
	public void setSubtotalOperateCashOutFlow(long subtotalOperateCashOutfFow) {
		this.subtotalOperateCashOutFlow = subtotalOperateCashOutfFow;
	}

	public long getAdjustmentItemsnocf() {
		return adjustmentItemsnocf;
	}

	public void setAdjustmentItemsnocf(long adjustmentItemsnocf) {
		this.adjustmentItemsnocf = adjustmentItemsnocf;
	}

	/**
	 * Returns the stored net figure as is; it is never recomputed from the subtotals when read.
	 */
	public long getNetOperateCashflow() {
		return netOperateCashflow;
	}

	public void setNetOperateCashflow(long netOperateCashflow) {
		this.netOperateCashflow = netOperateCashflow;
	}

	public long getInvestWithdrawalcash() {
		return investWithdrawalcash;
	}

	public void setInvestWithdrawalcash(long investWithdrawalcash) {
		this.investWithdrawalcash = investWithdrawalcash;
	}

	public long getInvestProceeds() {
		return investProceeds;
	}

	public void setInvestProceeds(long investProceeds) {
		this.investProceeds = investProceeds;
	}

	public long getFixintAnotherAssetDispocash() {
		return fixintAnotherAssetDispocash;
	}

	public void setFixintAnotherAssetDispocash(long fixintAnotherAssetDispocash) {
		this.fixintAnotherAssetDispocash = fixintAnotherAssetDispocash;
	}

	public long getNetCashdealSubCompany() {
		return netCashdealSubCompany;
	}

	public void setNetCashdealSubCompany(long netCashdealSubCompany) {
		this.netCashdealSubCompany = netCashdealSubCompany;
	}

	public long getOtherCashFrominvestact() {
		return otherCashFrominvestact;
	}

	public void setOtherCashFrominvestact(long otherCashFrominvestact) {
		this.otherCashFrominvestact = otherCashFrominvestact;
	}

	public long getSpecialItemsicif() {
		return specialItemsicif;
	}

	/**
	 * The parameter spelling differs from the field, but the assignment still goes to
	 * specialItemsicif, which getSpecialItemsicif reads back.
	 */
	public void setSpecialItemsicif(long specialiItemsicif) {
		this.specialItemsicif = specialiItemsicif;
	}

	public long getAdjustmentItemsicif() {
		return adjustmentItemsicif;
	}

	public void setAdjustmentItemsicif(long adjustmentItemsicif) {
		this.adjustmentItemsicif = adjustmentItemsicif;
	}

	public long getSubTotalInvestCashinflow() {
		return subTotalInvestCashinflow;
	}

	public void setSubTotalInvestCashinflow(long subTotalInvestCashinflow) {
		this.subTotalInvestCashinflow = subTotalInvestCashinflow;
	}

	public long getFixIntAnotherAssetacquicash() {
		return fixIntAnotherAssetacquicash;
	}

	public void setFixIntAnotherAssetacquicash(long fixIntAnotherAssetacquicash) {
		this.fixIntAnotherAssetacquicash = fixIntAnotherAssetacquicash;
	}

	public long getInvestCashPaid() {
		return investCashPaid;
	}

	public void setInvestCashPaid(long investCashPaid) {
		this.investCashPaid = investCashPaid;
	}

	public long getNetCashFromsubcompany() {
		return netCashFromsubcompany;
	}

	public void setNetCashFromsubcompany(long netCashFromsubcompany) {
		this.netCashFromsubcompany = netCashFromsubcompany;
	}

	public long getImpawnedLoannetincrease() {
		return impawnedLoannetincrease;
	}

	public void setImpawnedLoannetincrease(long impawnedLoannetincrease) {
		this.impawnedLoannetincrease = impawnedLoannetincrease;
	}

	public long getOtherCashToinvestact() {
		return otherCashToinvestact;
	}

	public void setOtherCashToinvestact(long otherCashToinvestact) {
		this.otherCashToinvestact = otherCashToinvestact;
	}

	public long getSpecialItemsicof() {
		return specialItemsicof;
	}

	public void setSpecialItemsicof(long specialItemsicof) {
		this.specialItemsicof = specialItemsicof;
	}

	public long getAdjustmentItemsicof() {
		return adjustmentItemsicof;
	}

	public void setAdjustmentItemsicof(long adjustmentItemsicof) {
		this.adjustmentItemsicof = adjustmentItemsicof;
	}

	public long getSubtotalInvestcashoutflow() {
		return subtotalInvestcashoutflow;
	}

	public void setSubtotalInvestcashoutflow(long subtotalInvestcashoutflow) {
		this.subtotalInvestcashoutflow = subtotalInvestcashoutflow;
	}

	public long getAdjustmentItemsnicf() {
		return adjustmentItemsnicf;
	}

	public void setAdjustmentItemsnicf(long adjustmentItemsnicf) {
		this.adjustmentItemsnicf = adjustmentItemsnicf;
	}

	/**
	 * Nothing is recomputed on read; this returns the last value given to setNetInvestcashflow, or
	 * 0.
	 */
	public long getNetInvestcashflow() {
		return netInvestcashflow;
	}

	public void setNetInvestcashflow(long netInvestcashflow) {
		this.netInvestcashflow = netInvestcashflow;
	}

	public long getCashFrominvest() {
		return cashFrominvest;
	}

	public void setCashFrominvest(long cashFrominvest) {
		this.cashFrominvest = cashFrominvest;
	}

	public long getSpecialItemsfcif() {
		return specialItemsfcif;
	}

	public void setSpecialItemsfcif(long specialItemsfcif) {
		this.specialItemsfcif = specialItemsfcif;
	}

	public long getAdjustmentItemsfcif() {
		return adjustmentItemsfcif;
	}

	public void setAdjustmentItemsfcif(long adjustmentItemsfcif) {
		this.adjustmentItemsfcif = adjustmentItemsfcif;
	}

	public long getSubTotalFinancecashinflow() {
		return subTotalFinancecashinflow;
	}

	public void setSubTotalFinancecashinflow(long subTotalFinancecashinflow) {
		this.subTotalFinancecashinflow = subTotalFinancecashinflow;
	}

	public long getBorrowingRepayment() {
		return BorrowingRepayment;
	}

	/**
	 * The assignment has no this qualifier. It still reaches the field because the parameter
	 * starts with a lower-case letter and the field with an upper-case one.
	 */
	public void setBorrowingRepayment(long borrowingRepayment) {
		BorrowingRepayment = borrowingRepayment;
	}

	public long getDividendInterestPayment() {
		return dividendInterestPayment;
	}

	public void setDividendInterestPayment(long dividendInterestPayment) {
		this.dividendInterestPayment = dividendInterestPayment;
	}

	public long getProceedsFromSubToMinoS() {
		return ProceedsFromSubToMinoS;
	}

	/**
	 * Uses the same case-based assignment as setBorrowingRepayment: the lower-case parameter does
	 * not hide ProceedsFromSubToMinoS.
	 */
	public void setProceedsFromSubToMinoS(long proceedsFromSubToMinoS) {
		ProceedsFromSubToMinoS = proceedsFromSubToMinoS;
	}

	public long getOtherFinanceactpayment() {
		return otherFinanceactpayment;
	}

	public void setOtherFinanceactpayment(long otherFinanceactpayment) {
		this.otherFinanceactpayment = otherFinanceactpayment;
	}

	public long getSpecialItemsfcof() {
		return specialItemsfcof;
	}

	public void setSpecialItemsfcof(long specialItemsfcof) {
		this.specialItemsfcof = specialItemsfcof;
	}

	public long getAdjustmentItemsfcof() {
		return adjustmentItemsfcof;
	}

	public void setAdjustmentItemsfcof(long adjustmentItemsfcof) {
		this.adjustmentItemsfcof = adjustmentItemsfcof;
	}

	public long getSubtotalFinanceCashoutflow() {
		return subtotalFinanceCashoutflow;
	}

	public void setSubtotalFinanceCashoutflow(long subtotalFinanceCashoutflow) {
		this.subtotalFinanceCashoutflow = subtotalFinanceCashoutflow;
	}

	public long getAdjustmentItemsnfcf() {
		return adjustmentItemsnfcf;
	}

	public void setAdjustmentItemsnfcf(long adjustmentItemsnfcf) {
		this.adjustmentItemsnfcf = adjustmentItemsnfcf;
	}

	/**
	 * Returns the stored value, which is not tied to the financing subtotals.
	 */
	public long getNetFinanceCashFlow() {
		return netFinanceCashFlow;
	}

	public void setNetFinanceCashFlow(long netFinanceCashFlow) {
		this.netFinanceCashFlow = netFinanceCashFlow;
	}

	public long getExchanRateChangeEffect() {
		return exchanRateChangeEffect;
	}

	public void setExchanRateChangeEffect(long exchanRateChangeEffect) {
		this.exchanRateChangeEffect = exchanRateChangeEffect;
	}

	public long getOtherItemsEffectingce() {
		return otherItemsEffectingce;
	}

	public void setOtherItemsEffectingce(long otherItemsEffectingce) {
		this.otherItemsEffectingce = otherItemsEffectingce;
	}

	public long getAdjustmentItemsce() {
		return adjustmentItemsce;
	}

	public void setAdjustmentItemsce(long adjustmentItemsce) {
		this.adjustmentItemsce = adjustmentItemsce;
	}

	/**
	 * Reading this never consults beginPeriodCash or endPeriodCashEquivalent.
	 */
	public long getCashEquivalentIncrease() {
		return cashEquivalentIncrease;
	}

	public void setCashEquivalentIncrease(long cashEquivalentIncrease) {
		this.cashEquivalentIncrease = cashEquivalentIncrease;
	}

	public long getBeginPeriodCash() {
		return beginPeriodCash;
	}

	public void setBeginPeriodCash(long beginPeriodCash) {
		this.beginPeriodCash = beginPeriodCash;
	}

	public long getEndPeriodCashEquivalent() {
		return endPeriodCashEquivalent;
	}

	public void setEndPeriodCashEquivalent(long endPeriodCashEquivalent) {
		this.endPeriodCashEquivalent = endPeriodCashEquivalent;
	}

	/**
	 * * 获取净利润<br>
	 * 名 称：getNetProfit<br>
	 * 描 述：
	 */
	public long getNetProfit() {
		// Returns the stored profit. Since there is no separate sign flag, a loss can only be held
		// as a negative value.
		return netProfit;
	}

	/**
	 * * 设置净利润<br>
	 * 名 称：setNetProfit<br>
	 * 描 述：
	 */
	public void setNetProfit(long netProfit) {
		this.netProfit = netProfit;
	}

	/**
	 * * 获取 资产减值准备<br>
	 * 名 称：getAssetsDepreciationReserves<br>
	 * 描 述：
	 */
	public long getAssetsDepreciationReserves() {
		return assetsDepreciationReserves;
	}

	/**
	 * * 设置 资产减值准备<br>
	 * 名 称：setAssetsDepreciationReserves<br>
	 * 描 述：
	 */
	public void setAssetsDepreciationReserves(long assetsDepreciationReserves) {
		// Any long is accepted here, including negatives, with no range check against other
		// fields.
		this.assetsDepreciationReserves = assetsDepreciationReserves;
	}

	/**
	 * * 获取 固定资产折耗<br>
	 * 名 称：getFixedAssetDepreciation<br>
	 * 描 述：
	 */
	public long getFixedAssetDepreciation() {
		return fixedAssetDepreciation;
	}

	/**
	 * * 设置 固定资产折耗<br>
	 * 名 称：setFixedAssetDepreciation<br>
	 * 描 述：
	 */
	public void setFixedAssetDepreciation(long fixedAssetDepreciation) {
		this.fixedAssetDepreciation = fixedAssetDepreciation;
	}

	/**
	 * * 获取 无形资产摊销<br>
	 * 名 称：getIntangibleAssetamortization<br>
	 * 描 述：
	 */
	public long getIntangibleAssetamortization() {
		return intangibleAssetamortization;
	}

	/**
	 * * 设置 无形资产摊销<br>
	 * 名 称：setIntangibleAssetamortization<br>
	 * 描 述：
	 */
	public void setIntangibleAssetamortization(long intangibleAssetamortization) {
		this.intangibleAssetamortization = intangibleAssetamortization;
	}

	/**
	 * * 获取  长期待摊费用摊销<br>
	 * 名 称：getDeferredExpenseamort<br>
	 * 描 述：
	 */
	public long getDeferredExpenseamort() {
		return deferredExpenseamort;
	}

	/**
	 * * 设置  长期待摊费用摊销<br>
	 * 名 称：setDeferredExpenseamort<br>
	 * 描 述：
	 */
	public void setDeferredExpenseamort(long deferredExpenseamort) {
		this.deferredExpenseamort = deferredExpenseamort;
	}

	/**
	 * * 获取  待摊费用减少<br>
	 * 名 称：getDeferredExpensedecreased<br>
	 * 描 述：
	 */
	public long getDeferredExpensedecreased() {
		return deferredExpensedecreased;
	}

	/**
	 * * 设置  待摊费用减少<br>
	 * 名 称：setDeferredExpensedecreased<br>
	 * 描 述：
	 */
	public void setDeferredExpensedecreased(long deferredExpensedecreased) {
		this.deferredExpensedecreased = deferredExpensedecreased;
	}

	/**
	 * * 获取  预提费用增加<br>
	 * 名 称：getAccruedExpenseadded<br>
	 * 描 述：
	 */
	public long getAccruedExpenseadded() {
		return accruedExpenseadded;
	}

	/**
	 * * 设置  预提费用增加<br>
	 * 名 称：setAccruedExpenseadded<br>
	 * 描 述：
	 */
	public void setAccruedExpenseadded(long accruedExpenseadded) {
		this.accruedExpenseadded = accruedExpenseadded;
	}

	/**
	 * * 获取  处置固定资产，无形资产和其他长期资产的损失<br>
	 * 名 称：getFixintAnotherAssetdispoloss<br>
	 * 描 述：
	 */
	public long getFixintAnotherAssetdispoloss() {
		return fixintAnotherAssetdispoloss;
	}

	/**
	 * * 设置  处置固定资产，无形资产和其他长期资产的损失<br>
	 * 名 称：setFixintAnotherAssetdispoloss<br>
	 * 描 述：
	 */
	public void setFixintAnotherAssetdispoloss(long fixintAnotherAssetdispoloss) {
		this.fixintAnotherAssetdispoloss = fixintAnotherAssetdispoloss;
	}

	/**
	 * * 获取  固定资产报废损失<br>
	 * 名 称：getFixedAssetscraploss<br>
	 * 描 述：
	 */
	public long getFixedAssetscraploss() {
		return fixedAssetscraploss;
	}

	/**
	 * * 设置  固定资产报废损失<br>
	 * 名 称：setFixedAssetscraploss<br>
	 * 描 述：
	 */
	public void setFixedAssetscraploss(long fixedAssetscraploss) {
		this.fixedAssetscraploss = fixedAssetscraploss;
	}

	/**
	 * * 获取  公允价值变动损失<br>
	 * 名 称：getLossFromFairvaluechanges<br>
	 * 描 述：
	 */
	public long getLossFromFairvaluechanges() {
		return lossFromFairvaluechanges;
	}

	/**
	 * * 设置  公允价值变动损失<br>
	 * 名 称：setLossFromFairvaluechanges<br>
	 * 描 述：
	 */
	public void setLossFromFairvaluechanges(long lossFromFairvaluechanges) {
		this.lossFromFairvaluechanges = lossFromFairvaluechanges;
	}

	/**
	 * * 获取  财务费用<br>
	 * 名 称：getFinancialExpense<br>
	 * 描 述：
	 */
	public long getFinancialExpense() {
		return financialExpense;
	}

	/**
	 * * 设置  财务费用<br>
	 * 名 称：setFinancialExpense<br>
	 * 描 述：
	 */
	public void setFinancialExpense(long financialExpense) {
		this.financialExpense = financialExpense;
	}

	/**
	 * * 获取  投资损失<br>
	 * 名 称：getInvestLoss<br>
	 * 描 述：
	 */
	public long getInvestLoss() {
		return investLoss;
	}

	/**
	 * * 设置  投资损失<br>
	 * 名 称：setInvestLoss<br>
	 * 描 述：
	 */
	public void setInvestLoss(long investLoss) {
		this.investLoss = investLoss;
	}

	/**
	 * * 获取  递延税款贷项<br>
	 * 名 称：getDeferedTaxassetdecrease<br>
	 * 描 述：
	 */
	public long getDeferedTaxassetdecrease() {
		return deferedTaxassetdecrease;
	}

	/**
	 * * 设置  递延税款贷项<br>
	 * 名 称：setDeferedTaxassetdecrease<br>
	 * 描 述：
	 */
	public void setDeferedTaxassetdecrease(long deferedTaxassetdecrease) {
		this.deferedTaxassetdecrease = deferedTaxassetdecrease;
	}

	/**
	 * * 获取  递延税款借项<br>
	 * 名 称：getDeferedTaxLiabilityincrease<br>
	 * 描 述：
	 */
	public long getDeferedTaxLiabilityincrease() {
		return deferedTaxLiabilityincrease;
	}

	/**
	 * * 设置  递延税款借项<br>
	 * 名 称：setDeferedTaxLiabilityincrease<br>
	 * 描 述：
	 */
	public void setDeferedTaxLiabilityincrease(long deferedTaxLiabilityincrease) {
		this.deferedTaxLiabilityincrease = deferedTaxLiabilityincrease;
	}

	/**
	 * * 获取  存货的减少<br>
	 * 名 称：getInventoryDecrease<br>
	 * 描 述：
	 */
	public long getInventoryDecrease() {
		return inventoryDecrease;
	}

	/**
	 * * 设置  存货的减少<br>
	 * 名 称：setInventoryDecrease<br>
	 * 描 述：
	 */
	public void setInventoryDecrease(long inventoryDecrease) {
		this.inventoryDecrease = inventoryDecrease;
	}

	/**
	 * * 获取  经营性应收项目的减少<br>
	 * 名 称：getOperateReceivableDecrease<br>
	 * 描 述：
	 */
	public long getOperateReceivableDecrease() {
		return operateReceivableDecrease;
	}

	/**
	 * * 设置  经营性应收项目的减少<br>
	 * 名 称：setOperateReceivableDecrease<br>
	 * 描 述：
	 */
	public void setOperateReceivableDecrease(long operateReceivableDecrease) {
		this.operateReceivableDecrease = operateReceivableDecrease;
	}

	/**
	 * * 获取  经营性应付项目的增加<br>
	 * 名 称：getOperatePayableIncrease<br>
	 * 描 述：
	 */
	public long getOperatePayableIncrease() {
		return operatePayableIncrease;
	}

	/**
	 * * 设置 经营性应付项目的增加<br>
	 * 名 称：setOperatePayableIncrease<br>
	 * 描 述：
	 */
	public void setOperatePayableIncrease(long operatePayablencrease) {
		this.operatePayableIncrease = operatePayablencrease;
	}

	/**
	 * * 获取  其他<br>
	 * 名 称：getOthers<br>
	 * 描 述：
	 */
	public long getOthers() {
		return others;
	}

	/**
	 * * 设置  其他<br>
	 * 名 称：setOthers<br>
	 * 描 述：
	 */
	public void setOthers(long others) {
		this.others = others;
	}

	/**
	 * * 获取  经营活动特殊项目补充资料(现金流量净额附注栏目3：采用间接法将净利润调节为经营活动的现金流量)<br>
	 * 名 称：getSpecialItemsnocf1<br>
	 * 描 述：
	 */
	public long getSpecialItemsnocf1() {
		// Kept apart from specialItemsocif in the main operating block; the two are set and read
		// separately.
		return specialItemsnocf1;
	}

	/**
	 * * 设置  经营活动特殊项目补充资料(现金流量净额附注栏目3：采用间接法将净利润调节为经营活动的现金流量)<br>
	 * 名 称：setSpecialItemsnocf1<br>
	 * 描 述：
	 */
	public void setSpecialItemsnocf1(long specialItemsnocf1) {
		this.specialItemsnocf1 = specialItemsnocf1;
	}

	/**
	 * * 获取  现金流量净额调节（经营活动调整项目）<br>
	 * 名 称：getAdjustmentItemsnocf1<br>
	 * 描 述：
	 */
	public long getAdjustmentItemsnocf1() {
		return adjustmentItemsnocf1;
	}

	/**
	 * * 设置  现金流量净额调节（经营活动调整项目）<br>
	 * 名 称：setAdjustmentItemsnocf1<br>
	 * 描 述：
	 */
	public void setAdjustmentItemsnocf1(long adjustmentItemsnocf1) {
		this.adjustmentItemsnocf1 = adjustmentItemsnocf1;
	}

	/**
	 * * 获取  经营活动产生的现金流量净额净额（现金流量净额附注栏目3：采用间接法将净利润调节为经营活动的现金流量）<br>
	 * 名 称：getNetOperateCashFlownotes<br>
	 * 描 述：
	 */
	public long getNetOperateCashFlownotes() {
		// Independent of getNetOperateCashflow. A caller comparing the main statement with the
		// notes must read both values and compare them itself.
		return netOperateCashFlownotes;
	}

	/**
	 * * 设置  经营活动产生的现金流量净额净额（现金流量净额附注栏目3：采用间接法将净利润调节为经营活动的现金流量）<br>
	 * 名 称：setNetOperateCashFlownotes<br>
	 * 描 述：
	 */
	public void setNetOperateCashFlownotes(long netOperateCashFlownotes) {
		this.netOperateCashFlownotes = netOperateCashFlownotes;
	}

	/**
	 * * 获取  现金及现金等价物净增加额（现金流量净额附注）补充资料栏目内调节数<br>
	 * 名 称：getContrastAdjutmentnocf<br>
	 * 描 述：
	 */
	public long getContrastAdjutmentnocf() {
		// Stored only; the class never applies this amount to netOperateCashFlownotes or any other
		// field.
		return contrastAdjutmentnocf;
	}

	/**
	 * * 设置  现金及现金等价物净增加额（现金流量净额附注）补充资料栏目内调节数<br>
	 * 名 称：setContrastAdjutmentnocf<br>
	 * 描 述：
	 */
	public void setContrastAdjutmentnocf(long contrastAdjutmentnocf) {
		this.contrastAdjutmentnocf = contrastAdjutmentnocf;
	}

	/**
	 * * 获取  债务转为资本的金额<br>
	 * 名 称：getDebtToCaptical<br>
	 * 描 述：
	 */
	public long getDebtToCaptical() {
		return debtToCaptical;
	}

	/**
	 * * 设置  债务转为资本的金额<br>
	 * 名 称：setDebtToCaptical<br>
	 * 描 述：
	 */
	public void setDebtToCaptical(long debtToCaptical) {
		this.debtToCaptical = debtToCaptical;
	}

	/**
	 * * 获取  一年内到期的可转换公司债务<br>
	 * 名 称：getCbsExpiringWithin1y<br>
	 * 描 述：
	 */
	public long getCbsExpiringWithin1y() {
		return cbsExpiringWithin1y;
	}

	/**
	 * * 设置  一年内到期的可转换公司债务<br>
	 * 名 称：setCbsExpiringWithin1y<br>
	 * 描 述：
	 */
	public void setCbsExpiringWithin1y(long cbsExpiringWithin1y) {
		this.cbsExpiringWithin1y = cbsExpiringWithin1y;
	}

	/**
	 * * 获取  融资租入固定资产<br>
	 * 名 称：getFixedAssetsFinanceleases<br>
	 * 描 述：
	 */
	public long getFixedAssetsFinanceleases() {
		return fixedAssetsFinanceleases;
	}

	/**
	 * * 设置  融资租入固定资产<br>
	 * 名 称：setFixedAssetsFinanceleases<br>
	 * 描 述：
	 */
	public void setFixedAssetsFinanceleases(long fixedAssetsFinanceleases) {
		this.fixedAssetsFinanceleases = fixedAssetsFinanceleases;
	}

	/**
	 * * 获取  现金的期末余额<br>
	 * 名 称：getCashAtendOfyear<br>
	 * 描 述：
	 */
	public long getCashAtendOfyear() {
		return cashAtendOfyear;
	}

	/**
	 * * 设置  现金的期末余额<br>
	 * 名 称：setCashAtendOfyear<br>
	 * 描 述：
	 */
	public void setCashAtendOfyear(long cashAtendOfyear) {
		this.cashAtendOfyear = cashAtendOfyear;
	}

	/**
	 * * 获取  现金的期初余额<br>
	 * 名 称：getCashAtBeginningofyear<br>
	 * 描 述：
	 */
	public long getCashAtBeginningofyear() {
		return cashAtBeginningofyear;
	}

	/**
	 * * 设置  现金的期初余额<br>
	 * 名 称：setCashAtBeginningofyear<br>
	 * 描 述：
	 */
	public void setCashAtBeginningofyear(long cashAtBeginningofyear) {
		this.cashAtBeginningofyear = cashAtBeginningofyear;
	}

	/**
	 * * 获取  现金等价物的期末余额<br>
	 * 名 称：getCashEquivalentsatendofyear<br>
	 * 描 述：
	 */
	public long getCashEquivalentsatendofyear() {
		return cashEquivalentsatendofyear;
	}

	/**
	 * * 设置  现金等价物的期末余额<br>
	 * 名 称：setCashEquivalentsatendofyear<br>
	 * 描 述：
	 */
	public void setCashEquivalentsatendofyear(long cashIquivalentsatendofyear) {
		// The parameter name differs in spelling from the field, but the value still lands in
		// cashEquivalentsatendofyear.
		this.cashEquivalentsatendofyear = cashIquivalentsatendofyear;
	}

	/**
	 * * 获取  现金等价物的期初余额<br>
	 * 名 称：getCashEquivalentsatbeginning<br>
	 * 描 述：
	 */
	public long getCashEquivalentsatbeginning() {
		return cashEquivalentsatbeginning;
	}

	/**
	 * * 设置  现金等价物的期初余额<br>
	 * 名 称：setCashEquivalentsatbeginning<br>
	 * 描 述：
	 */
	public void setCashEquivalentsatbeginning(long cashIquivalentsatbeginning) {
		// As with the end-of-year setter, the differently spelled parameter is stored in
		// cashEquivalentsatbeginning.
		this.cashEquivalentsatbeginning = cashIquivalentsatbeginning;
	}

	/**
	 * * 获取  补充项目(现金及现金等价物净增加额附注)<br>
	 * 名 称：getSpecialItemsc<br>
	 * 描 述：
	 */
	public long getSpecialItemsc() {
		return specialItemsc;
	}

	/**
	 * * 设置  补充项目(现金及现金等价物净增加额附注)<br>
	 * 名 称：setSpecialItemsc<br>
	 * 描 述：
	 */
	public void setSpecialItemsc(long specialItemsc) {
		this.specialItemsc = specialItemsc;
	}

	/**
	 * * 获取  增加调整项目(现金及现金等价物净增加额附注)<br>
	 * 名 称：getAdjustmentItemsc<br>
	 * 描 述：
	 */
	public long getAdjustmentItemsc() {
		return adjustmentItemsc;
	}

	/**
	 * * 设置  增加调整项目(现金及现金等价物净增加额附注)<br>
	 * 名 称：setAdjustmentItemsc<br>
	 * 描 述：
	 */
	public void setAdjustmentItemsc(long adjustmentItemsc) {
		this.adjustmentItemsc = adjustmentItemsc;
	}

	/**
	 * * 获取  现金及现金等价物净增加额（现金流量净额）<br>
	 * 名 称：getNetIncrinCashandequivalents<br>
	 * 描 述：
	 */
	public long getNetIncrinCashandequivalents() {
		return netIncrinCashandequivalents;
	}

	/**
	 * * 设置  现金及现金等价物净增加额（现金流量净额）<br>
	 * 名 称：setNetIncrinCashandequivalents<br>
	 * 描 述：
	 */
	public void setNetIncrinCashandequivalents(long netIncrinCashandequivalents) {
		this.netIncrinCashandequivalents = netIncrinCashandequivalents;
	}

	/**
	 * * 获取  现金及现金等价物净增加额（现金流量净额）补充项目<br>
	 * 名 称：getContrastAdjutmentnc<br>
	 * 描 述：
	 */
	public long getContrastAdjutmentnc() {
		return contrastAdjutmentnc;
	}

	/**
	 * * 设置  现金及现金等价物净增加额（现金流量净额）补充项目<br>
	 * 名 称：setContrastAdjutmentnc<br>
	 * 描 述：
	 */
	public void setContrastAdjutmentnc(long contrastAdjutmentnc) {
		this.contrastAdjutmentnc = contrastAdjutmentnc;
	}

	/**
	 * * 获取  现金及现金等价物期末余额<br>
	 * 名 称：getCashAndEquivalentsatend<br>
	 * 描 述：
	 */
	public long getCashAndEquivalentsatend() {
		// Returns only this stored balance. It is not the sum of cashAtendOfyear and
		// cashEquivalentsatendofyear unless the caller set it that way.
		return cashAndEquivalentsatend;
	}

	/**
	 * * 设置  现金及现金等价物期末余额<br>
	 * 名 称：setCashAndEquivalentsatend<br>
	 * 描 述：
	 */
	public void setCashAndEquivalentsatend(long cashAndEquivalentsatend) {
		this.cashAndEquivalentsatend = cashAndEquivalentsatend;
	}

	/**
	 * * 获取  数据获取数据的日期时间<br>
	 * 名 称：getUpdateTime<br>
	 * 描 述：
	 */
	public long getUpdateTime() {
		return updateTime;
	}

	/**
	 * * 设置  数据获取数据的日期时间<br>
	 * 名 称：setUpdateTime<br>
	 * 描 述：
	 */
	public void setUpdateTime(long updateTime) {
		// Stores the value unchecked; zero, negative and very large values are all kept as given.
		this.updateTime = updateTime;
	}

}
