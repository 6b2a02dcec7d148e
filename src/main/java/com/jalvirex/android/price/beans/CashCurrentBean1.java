/*
 * Holds one period of a company's cash flow statement as a mutable JavaBean, with two date
 * strings, one long per line item, and a long update time. Nothing here computes or checks a
 * value: every subtotal, net figure, closing balance and difference is stored exactly as a caller
 * passes it. A caller creates the object with the implicit no-argument constructor and then fills
 * it field by field through the setters, in any order. A field that is never set reads back as 0
 * for a long or null for a String, and a reader cannot tell that apart from a reported zero or a
 * missing date.
 */
package com.jalvirex.android.price.beans;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Instances start with
 * every amount at 0 and both dates null. Setters can run in any order and any number of times, and
 * the last call for a field wins.
 */
public class CashCurrentBean1 {
	
	/**
	 * Kept as a plain String and never parsed, so no date format is enforced. Two values compare
	 * only as text, and any ordering by date depends on the caller's formatting.
	 */
	private String endDate; //报告期
	/**
	 * Same handling as endDate: free text, null until its setter runs, and unrelated to endDate by
	 * any check in this class.
	 */
	private String infoPublDate;//信息发布日期
	/**
	 * Each amount is a whole-number long, so no fractional part can be stored, and the class fixes
	 * no unit or scale. Negative values are accepted unchanged.
	 */
	private long goodsSaleServicerendercash;//销售商品提供劳务收到的现金
	private long taxLevyRefund;//收税费返还
	private long otherCashinRelatedoperate;//其他与经营活动有关的现金
	private long specialItemsocif;//特殊项目
	private long adjustmentItemsocif;//调整项目
	/**
	 * This subtotal is stored, not summed from the inflow fields above it. After
	 * setGoodsSaleServicerendercash(500) and setTaxLevyRefund(20), getSubTotaloperatecashinflow()
	 * still returns 0 until its own setter is called.
	 */
	private long subTotaloperatecashinflow;//现金流入量小计
	private long goodsServicescashpaid;//购买商品接受劳务支付得现金
	private long staffBehalfpaid;//支付给职工以及为职工支付的现金
	private long allTaxespaid;//支付的各项税费
	private long otherOperatecashpaid;//其他与经营活动有关的现金
	private long specialItemsocof;//特殊项目
	private long adjustmentItemsocof;//调整项目
	/**
	 * Independent of the outflow items above it. Any agreement between this value and those items
	 * holds only if the caller keeps it.
	 */
	private long subTotaloperatecashoutflow;//经营活动现金流出小计
	/**
	 * This adjustment field sits between the outflow subtotal and the net figure, but the class
	 * never adds it into either one.
	 */
	private long adjustmentItemsnocf;//调整项目
	/**
	 * Not derived from the subtotals. With an inflow subtotal of 500 and an outflow subtotal of
	 * 300 stored, this field still reads 0 until it is set. A caller who wants it to equal 200
	 * must set it explicitly.
	 */
	private long netOperatecashflow;//经营活动产生的现金流量净额
	private long investWithdrawalcash ;//收回投资收到的现金
	private long investProceeds;//取得投资收益的所收到的现金
	private long fixIntAnotherAssetdispocash;//处置固定资产、无形资产和其他长期资产收回的现金净额
	private long netCashDealSubCompany;//处置子公司及其他营业单位收到的现金净额
	private long otherCashFromInvestact;//收到得其他与投资活动有关的现金
	private long specialItemsicif;//特殊项目
	private long adjustmentItemsicif;//调整项目
	/**
	 * Stored on its own, like the operating subtotals. Changing any investing inflow item leaves
	 * this value untouched.
	 */
	private long subTotalInvestCashinflow;//投资活动现金流入小计
	private long fixintAnotherAssetacquicash ;//购建固定资产、无形资产和其他长期资产所支付的现金
	private long investCashPaid;//投资所支付的现金
	private long netCashFromSubCompany;//取得子公司及其他营业单位支付的现金净额
	private long impawnedLoannetIncrease; //质押贷款净增加额
	private long otherCashtoInvestact;//支付的其他与投资活动有关的现金
	private long specialItemsicof;//特殊项目
	private long adjustmentItemsicof;//调整项目
	/**
	 * Independent of the investing outflow items above it. Nothing keeps it equal to their sum.
	 */
	private long subtotalInvestCashoutflow;//投资活动现金流出小计
	private long adjustmentItemsnicf;//调整项目
	/**
	 * Set separately from the two investing subtotals. For example, inflow 80 and outflow 120 do
	 * not make this read -120 + 80 = -40 unless a caller stores -40.
	 */
	private long netInvestCashFlow; //投资活动产生的现金流量净额
	private long cashFrominvest;//吸收投资收到的现金
	/**
	 * The comment marks this as an "of which" part of cashFrominvest, but no code ties the two
	 * fields together. It can even exceed cashFrominvest without any error.
	 */
	private long cashFromminosInvestsub;//其中：子公司吸收少数投资收到的现金
	private long cashFromBondsissue;//发行债券收到的现金
	private long cashFromBorrowing;//借款所收到的现金
	private long otherFinanceactCash;//收到的其他与筹资活动有关的现金
	private long adjustmentItemsfcif;//调整项目
	private long specialItemsfcif;//特殊项目
	/**
	 * Stored value only. Note that the special-item and adjustment fields above are declared in
	 * the opposite order from the other sections, which does not matter because no code reads
	 * fields by position.
	 */
	private long subtotalFinanceCashInFlow;//筹资活动现金流入量小计
	private long borrowingRepayment;//偿还债务所支付的现金
	private long dividendInterestPayment;//分配股利、利润或偿付利息所支付的现金
	/**
	 * Another "of which" figure, this one under dividendInterestPayment. Both are held
	 * independently and are never compared.
	 */
	private long proceedsFromsubtominos;//其中：子公司支付给少数股东的股利。利润
	private long otherFinanceactPayment;//支付的其他与筹资活动有关的现金
	private long specialItemsfcof;//特殊项目
	private long adjustmentItemsfcof;//调整项目
	/**
	 * The financing outflow subtotal as supplied, not a sum of borrowingRepayment and the other
	 * outflow fields.
	 */
	private long subtotalfinanceCashOutFlow;//筹资活动现金流出小计
	private long adjustmentItemsnfcf;//调整项目
	/**
	 * Not computed from the financing subtotals. It stays 0 until set, whatever the inflow and
	 * outflow fields hold.
	 */
	private long netFinanceCashFlow;//筹资活动现金净流量
	private long exchanrateChangeEffect;//汇率变动的影响
	private long otherItemsEffectingce;//其他原因的影响
	private long adjustmentItemsce;//调整项目
	/**
	 * Independent of the three net activity flows and the exchange-rate effect. Setting those
	 * fields never updates this increase.
	 */
	private long cashEquivalentIncrease;//现金及现金等价物的净增加额
	/**
	 * The opening balance plus the increase is not checked against the closing balance. For
	 * example, 1000 opening and 200 increase can be stored next to any closing value, including 0
	 * if it is never set.
	 */
	private long beginPeriodCash;//期初现金及现金等价物
	/**
	 * This closing balance and CashAndEquivalentsAtEnd are separate fields with their own setters.
	 * Writing one leaves the other as it was.
	 */
	private long endPeriodCashEquivalent; //期末现金及现金等价物余额
	/**
	 * Starts the second block of items, which rebuilds net operating cash from net profit. These
	 * fields are stored with no link to the direct-method fields above.
	 */
	private long netProfit;//净利润
	private long assetsDepreciationReserves;//计提的资产跌价准备
	private long fixedAssetDepreciation;//固定资产折旧
	private long intangibleAssetAmortization;//无形资产摊销
	private long deferredExpenseamort;//长期待摊费用摊销
	/**
	 * Per the existing comment, this single signed long carries both directions of change, with a
	 * decrease entered as a negative amount. Nothing in the class checks the sign.
	 */
	private long deferredExpenseDecreased;//待摊费增加（减：减少）
	/**
	 * Also a signed amount in one field, following the same increase-and-decrease convention as
	 * the field above.
	 */
	private long accruedExpenseadded;//预提费用增加（减：减少）
	private long fixintAnotherAssetDispoLoss;//处置固定资产、无形资产和其他长期资产的损失
	private long fixedAssetscrapLoss;//固定资产报废损失
	private long lossFromFairValueChanges;//公允价值变动损失
	private long financialExpense;//财务费用
	private long investloss;//投资损失
	/**
	 * The comment describes a credit-minus-debit figure, so this value may be negative. It is
	 * stored as given.
	 */
	private long deferedTaxassetDecrease;//递延税款贷项(减:借项)
	private long deferedtaxLiabilityIncrease;//递延所得税负债增加
	private long inventoryDecrease;//存货的减少
	private long operateReceivableDecrease;//经营性应收项目的减少
	private long operatePayableIncrease;//经营性应付项目的增加
	private long others;//其他
	/**
	 * The trailing 1 keeps this name distinct from specialItemsnocf-style fields in the first
	 * block. The two blocks' special and adjustment values are held apart.
	 */
	private long specialItemsnocf1;//特殊项目
	private long adjustmentItemsnocf1;//调整项目
	/**
	 * A second net operating cash figure, kept separately from netOperatecashflow. Setting one
	 * never updates the other, so they can disagree.
	 */
	private long netOperateCashFlowNotes;//经营活动产生的现金流量净额（备注）
	/**
	 * The class does not compute this difference. With 200 in netOperatecashflow and 195 in
	 * netOperateCashFlowNotes, it still reads 0 unless a caller stores a value.
	 */
	private long contrastAdjutmentnocf;// 经营活动产生的现金流量净额与调整比较差额
	private long debtToCaptical;//债务转化为资本
	private long cbsExpiringWithin1y;//一年内到期的可转换公司债券
	private long fixedAssetsFinanceleases;// 融资租入固定资产
	/**
	 * The four cash and cash-equivalent balances that follow are independent fields. No code adds
	 * cash and equivalents together or checks them against the earlier closing balance.
	 */
	private long cashAtEndOfYear;//现金的期末余额
	private long cashAtBeginningOfYear;//现金的期初余额
	private long cashEquivalentsatendOfYear;//现金等价物的期末余额
	private long cashEquivalentsAtBeginning;//现金等价物的期初余额
	private long specialItemsc;//特殊项目
	private long adjustmentItemsc;//调整项目
	/**
	 * Held apart from cashEquivalentIncrease, which carries the same kind of figure from the first
	 * block. The two may differ.
	 */
	private long netincrinCashAndEquivalents;//现金及现金等价物净增加额（备注）
	/**
	 * A caller-supplied difference, like contrastAdjutmentnocf. It is not derived from the two net
	 * increase fields.
	 */
	private long contrastAdjutmentnc;//现金及现金等价物净增加额调整比较差额
	/**
	 * Unlike every other field, this one begins with a capital letter. That does not change its
	 * behaviour: it is still private, starts at 0, and is reached only through its accessor pair.
	 */
	private long CashAndEquivalentsAtEnd;//期末现金及现金等价物余额
	/**
	 * A long set and read as a raw number. The class gives it no unit or epoch, and it stays 0
	 * until setUpDatetime runs.
	 */
	private long upDatetime;
	
	
	/**
	 * Returns the stored reference directly. Because String is immutable, the caller cannot change
	 * the bean's date through it.
	 */
	public String getEndDate() {
		return endDate;
	}
	/**
	 * Accepts null or any text without validation, replacing the previous value.
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getInfoPublDate() {
		return infoPublDate;
	}
	public void setInfoPublDate(String infoPublDate) {
		this.infoPublDate = infoPublDate;
	}
	/**
	 * Every long accessor pair below follows this pattern: the getter returns the field as stored
	 * and the setter overwrites it, with no range or sign check and no effect on any other field.
	 */
	public long getGoodsSaleServicerendercash() {
		return goodsSaleServicerendercash;
	}
	public void setGoodsSaleServicerendercash(long goodsSaleServicerendercash) {
		this.goodsSaleServicerendercash = goodsSaleServicerendercash;
	}
	public long getTaxLevyRefund() {
		return taxLevyRefund;
	}
	public void setTaxLevyRefund(long taxLevyRefund) {
		this.taxLevyRefund = taxLevyRefund;
	}
	public long getOtherCashinRelatedoperate() {
		return otherCashinRelatedoperate;
	}
	public void setOtherCashinRelatedoperate(long otherCashinRelatedoperate) {
		this.otherCashinRelatedoperate = otherCashinRelatedoperate;
	}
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
	public long getSubTotaloperatecashinflow() {
		return subTotaloperatecashinflow;
	}
	/**
	 * Overwrites only this subtotal. The component fields are neither read nor adjusted, so
	 * callers that change an item must also update the subtotal themselves.
	 */
	public void setSubTotaloperatecashinflow(long subTotaloperatecashinflow) {
		this.subTotaloperatecashinflow = subTotaloperatecashinflow;
	}
	public long getGoodsServicescashpaid() {
		return goodsServicescashpaid;
	}
	public void setGoodsServicescashpaid(long goodsServicescashpaid) {
		this.goodsServicescashpaid = goodsServicescashpaid;
	}
	public long getStaffBehalfpaid() {
		return staffBehalfpaid;
	}
	public void setStaffBehalfpaid(long staffBehalfpaid) {
		this.staffBehalfpaid = staffBehalfpaid;
	}
	public long getAllTaxespaid() {
		return allTaxespaid;
	}
	public void setAllTaxespaid(long allTaxespaid) {
		this.allTaxespaid = allTaxespaid;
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
	public long getSubTotaloperatecashoutflow() {
		return subTotaloperatecashoutflow;
	}
	public void setSubTotaloperatecashoutflow(long subTotaloperatecashoutflow) {
		this.subTotaloperatecashoutflow = subTotaloperatecashoutflow;
	}
	public long getAdjustmentItemsnocf() {
		return adjustmentItemsnocf;
	}
	public void setAdjustmentItemsnocf(long adjustmentItemsnocf) {
		this.adjustmentItemsnocf = adjustmentItemsnocf;
	}
	public long getNetOperatecashflow() {
		return netOperatecashflow;
	}
	/**
	 * Storing the net figure here does not touch the operating subtotals or
	 * netOperateCashFlowNotes.
	 */
	public void setNetOperatecashflow(long netOperatecashflow) {
		this.netOperatecashflow = netOperatecashflow;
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
	public long getFixIntAnotherAssetdispocash() {
		return fixIntAnotherAssetdispocash;
	}
	public void setFixIntAnotherAssetdispocash(long fixIntAnotherAssetdispocash) {
		this.fixIntAnotherAssetdispocash = fixIntAnotherAssetdispocash;
	}
	public long getNetCashDealSubCompany() {
		return netCashDealSubCompany;
	}
	public void setNetCashDealSubCompany(long netCashDealSubCompany) {
		this.netCashDealSubCompany = netCashDealSubCompany;
	}
	public long getOtherCashFromInvestact() {
		return otherCashFromInvestact;
	}
	public void setOtherCashFromInvestact(long otherCashFromInvestact) {
		this.otherCashFromInvestact = otherCashFromInvestact;
	}
	public long getSpecialItemsicif() {
		return specialItemsicif;
	}
	public void setSpecialItemsicif(long specialItemsicif) {
		this.specialItemsicif = specialItemsicif;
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
	public long getFixintAnotherAssetacquicash() {
		return fixintAnotherAssetacquicash;
	}
	public void setFixintAnotherAssetacquicash(long fixintAnotherAssetacquicash) {
		this.fixintAnotherAssetacquicash = fixintAnotherAssetacquicash;
	}
	public long getInvestCashPaid() {
		return investCashPaid;
	}
	public void setInvestCashPaid(long investCashPaid) {
		this.investCashPaid = investCashPaid;
	}
	public long getNetCashFromSubCompany() {
		return netCashFromSubCompany;
	}
	public void setNetCashFromSubCompany(long netCashFromSubCompany) {
		this.netCashFromSubCompany = netCashFromSubCompany;
	}
	public long getImpawnedLoannetIncrease() {
		return impawnedLoannetIncrease;
	}
	public void setImpawnedLoannetIncrease(long impawnedLoannetIncrease) {
		this.impawnedLoannetIncrease = impawnedLoannetIncrease;
	}
	public long getOtherCashtoInvestact() {
		return otherCashtoInvestact;
	}
	public void setOtherCashtoInvestact(long otherCashtoInvestact) {
		this.otherCashtoInvestact = otherCashtoInvestact;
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
	public long getSubtotalInvestCashoutflow() {
		return subtotalInvestCashoutflow;
	}
	public void setSubtotalInvestCashoutflow(long subtotalInvestCashoutflow) {
		this.subtotalInvestCashoutflow = subtotalInvestCashoutflow;
	}
	public long getAdjustmentItemsnicf() {
		return adjustmentItemsnicf;
	}
	public void setAdjustmentItemsnicf(long adjustmentItemsnicf) {
		this.adjustmentItemsnicf = adjustmentItemsnicf;
	}
	public long getNetInvestCashFlow() {
		return netInvestCashFlow;
	}
	/**
	 * Writes only this field. The investing subtotals and the closing cash balances keep their
	 * previous values.
	 */
	public void setNetInvestCashFlow(long netInvestCashFlow) {
		this.netInvestCashFlow = netInvestCashFlow;
	}
	public long getCashFrominvest() {
		return cashFrominvest;
	}
	public void setCashFrominvest(long cashFrominvest) {
		this.cashFrominvest = cashFrominvest;
	}
	public long getCashFromminosInvestsub() {
		return cashFromminosInvestsub;
	}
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
	public long getAdjustmentItemsfcif() {
		return adjustmentItemsfcif;
	}
	public void setAdjustmentItemsfcif(long adjustmentItemsfcif) {
		this.adjustmentItemsfcif = adjustmentItemsfcif;
	}
	public long getSpecialItemsfcif() {
		return specialItemsfcif;
	}
	public void setSpecialItemsfcif(long specialItemsfcif) {
		this.specialItemsfcif = specialItemsfcif;
	}
	public long getSubtotalFinanceCashInFlow() {
		return subtotalFinanceCashInFlow;
	}
	public void setSubtotalFinanceCashInFlow(long subtotalFinanceCashInFlow) {
		this.subtotalFinanceCashInFlow = subtotalFinanceCashInFlow;
	}
	public long getBorrowingRepayment() {
		return borrowingRepayment;
	}
	public void setBorrowingRepayment(long borrowingRepayment) {
		this.borrowingRepayment = borrowingRepayment;
	}
	public long getDividendInterestPayment() {
		return dividendInterestPayment;
	}
	public void setDividendInterestPayment(long dividendInterestPayment) {
		this.dividendInterestPayment = dividendInterestPayment;
	}
	public long getProceedsFromsubtominos() {
		return proceedsFromsubtominos;
	}
	public void setProceedsFromsubtominos(long proceedsFromsubtominos) {
		this.proceedsFromsubtominos = proceedsFromsubtominos;
	}
	public long getOtherFinanceactPayment() {
		return otherFinanceactPayment;
	}
	public void setOtherFinanceactPayment(long otherFinanceactPayment) {
		this.otherFinanceactPayment = otherFinanceactPayment;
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
	public long getSubtotalfinanceCashOutFlow() {
		return subtotalfinanceCashOutFlow;
	}
	public void setSubtotalfinanceCashOutFlow(long subtotalfinanceCashOutFlow) {
		this.subtotalfinanceCashOutFlow = subtotalfinanceCashOutFlow;
	}
	public long getAdjustmentItemsnfcf() {
		return adjustmentItemsnfcf;
	}
	public void setAdjustmentItemsnfcf(long adjustmentItemsnfcf) {
		this.adjustmentItemsnfcf = adjustmentItemsnfcf;
	}
	public long getNetFinanceCashFlow() {
		return netFinanceCashFlow;
	}
	/**
	 * Affects this net figure alone. cashEquivalentIncrease is not recalculated.
	 */
	public void setNetFinanceCashFlow(long netFinanceCashFlow) {
		this.netFinanceCashFlow = netFinanceCashFlow;
	}
	public long getExchanrateChangeEffect() {
		return exchanrateChangeEffect;
	}
	public void setExchanrateChangeEffect(long exchanrateChangeEffect) {
		this.exchanrateChangeEffect = exchanrateChangeEffect;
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
	public long getCashEquivalentIncrease() {
		return cashEquivalentIncrease;
	}
	/**
	 * Sets the first-block net increase. The second block's netincrinCashAndEquivalents is left
	 * alone.
	 */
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
	/**
	 * Sets only this closing balance. CashAndEquivalentsAtEnd and beginPeriodCash are unaffected.
	 */
	public void setEndPeriodCashEquivalent(long endPeriodCashEquivalent) {
		this.endPeriodCashEquivalent = endPeriodCashEquivalent;
	}
	public long getNetProfit() {
		return netProfit;
	}
	public void setNetProfit(long netProfit) {
		this.netProfit = netProfit;
	}
	public long getAssetsDepreciationReserves() {
		return assetsDepreciationReserves;
	}
	public void setAssetsDepreciationReserves(long assetsDepreciationReserves) {
		this.assetsDepreciationReserves = assetsDepreciationReserves;
	}
	public long getFixedAssetDepreciation() {
		return fixedAssetDepreciation;
	}
	public void setFixedAssetDepreciation(long fixedAssetDepreciation) {
		this.fixedAssetDepreciation = fixedAssetDepreciation;
	}
	public long getIntangibleAssetAmortization() {
		return intangibleAssetAmortization;
	}
	public void setIntangibleAssetAmortization(long intangibleAssetAmortization) {
		this.intangibleAssetAmortization = intangibleAssetAmortization;
	}
	public long getDeferredExpenseamort() {
		return deferredExpenseamort;
	}
	public void setDeferredExpenseamort(long deferredExpenseamort) {
		this.deferredExpenseamort = deferredExpenseamort;
	}
	public long getDeferredExpenseDecreased() {
		return deferredExpenseDecreased;
	}
	public void setDeferredExpenseDecreased(long deferredExpenseDecreased) {
		this.deferredExpenseDecreased = deferredExpenseDecreased;
	}
	public long getAccruedExpenseadded() {
		return accruedExpenseadded;
	}
	public void setAccruedExpenseadded(long accruedExpenseadded) {
		this.accruedExpenseadded = accruedExpenseadded;
	}
	public long getFixintAnotherAssetDispoLoss() {
		return fixintAnotherAssetDispoLoss;
	}
	public void setFixintAnotherAssetDispoLoss(long fixintAnotherAssetDispoLoss) {
		this.fixintAnotherAssetDispoLoss = fixintAnotherAssetDispoLoss;
	}
	public long getFixedAssetscrapLoss() {
		return fixedAssetscrapLoss;
	}
	public void setFixedAssetscrapLoss(long fixedAssetscrapLoss) {
		this.fixedAssetscrapLoss = fixedAssetscrapLoss;
	}
	public long getLossFromFairValueChanges() {
		return lossFromFairValueChanges;
	}
	public void setLossFromFairValueChanges(long lossFromFairValueChanges) {
		this.lossFromFairValueChanges = lossFromFairValueChanges;
	}
	public long getFinancialExpense() {
		return financialExpense;
	}
	public void setFinancialExpense(long financialExpense) {
		this.financialExpense = financialExpense;
	}
	public long getInvestloss() {
		return investloss;
	}
	public void setInvestloss(long investloss) {
		this.investloss = investloss;
	}
	public long getDeferedTaxassetDecrease() {
		return deferedTaxassetDecrease;
	}
	public void setDeferedTaxassetDecrease(long deferedTaxassetDecrease) {
		this.deferedTaxassetDecrease = deferedTaxassetDecrease;
	}
	public long getDeferedtaxLiabilityIncrease() {
		return deferedtaxLiabilityIncrease;
	}
	/**
	 * The parameter's name differs from the field's, but `this.deferedtaxLiabilityIncrease` still
	 * names the field explicitly, so the assignment lands in the right place.
	 */
	public void setDeferedtaxLiabilityIncrease(long deferedtaxlLiabilityIncrease) {
		this.deferedtaxLiabilityIncrease = deferedtaxlLiabilityIncrease;
	}
	public long getInventoryDecrease() {
		return inventoryDecrease;
	}
	public void setInventoryDecrease(long inventoryDecrease) {
		this.inventoryDecrease = inventoryDecrease;
	}
	public long getOperateReceivableDecrease() {
		return operateReceivableDecrease;
	}
	public void setOperateReceivableDecrease(long operateReceivableDecrease) {
		this.operateReceivableDecrease = operateReceivableDecrease;
	}
	public long getOperatePayableIncrease() {
		return operatePayableIncrease;
	}
	public void setOperatePayableIncrease(long operatePayableIncrease) {
		this.operatePayableIncrease = operatePayableIncrease;
	}
	public long getOthers() {
		return others;
	}
	public void setOthers(long others) {
		this.others = others;
	}
	public long getSpecialItemsnocf1() {
		return specialItemsnocf1;
	}
	public void setSpecialItemsnocf1(long specialItemsnocf1) {
		this.specialItemsnocf1 = specialItemsnocf1;
	}
	public long getAdjustmentItemsnocf1() {
		return adjustmentItemsnocf1;
	}
	public void setAdjustmentItemsnocf1(long adjustmentItemsnocf1) {
		this.adjustmentItemsnocf1 = adjustmentItemsnocf1;
	}
	public long getNetOperateCashFlowNotes() {
		return netOperateCashFlowNotes;
	}
	public void setNetOperateCashFlowNotes(long netOperateCashFlowNotes) {
		// Stores the second-block net operating figure only. contrastAdjutmentnocf is not
		// recomputed from it.
		this.netOperateCashFlowNotes = netOperateCashFlowNotes;
	}
	public long getContrastAdjutmentnocf() {
		return contrastAdjutmentnocf;
	}
	public void setContrastAdjutmentnocf(long contrastAdjutmentnocf) {
		// Accepts any signed difference. No comparison between the two net operating fields
		// happens here.
		this.contrastAdjutmentnocf = contrastAdjutmentnocf;
	}
	public long getDebtToCaptical() {
		return debtToCaptical;
	}
	public void setDebtToCaptical(long debtToCaptical) {
		this.debtToCaptical = debtToCaptical;
	}
	public long getCbsExpiringWithin1y() {
		return cbsExpiringWithin1y;
	}
	public void setCbsExpiringWithin1y(long cbsExpiringWithin1y) {
		this.cbsExpiringWithin1y = cbsExpiringWithin1y;
	}
	public long getFixedAssetsFinanceleases() {
		return fixedAssetsFinanceleases;
	}
	public void setFixedAssetsFinanceleases(long fixedAssetsFinanceleases) {
		this.fixedAssetsFinanceleases = fixedAssetsFinanceleases;
	}
	public long getCashAtEndOfYear() {
		return cashAtEndOfYear;
	}
	public void setCashAtEndOfYear(long cashAtEndOfYear) {
		this.cashAtEndOfYear = cashAtEndOfYear;
	}
	public long getCashAtBeginningOfYear() {
		return cashAtBeginningOfYear;
	}
	public void setCashAtBeginningOfYear(long cashAtBeginningOfYear) {
		this.cashAtBeginningOfYear = cashAtBeginningOfYear;
	}
	public long getCashEquivalentsatendOfYear() {
		return cashEquivalentsatendOfYear;
	}
	public void setCashEquivalentsatendOfYear(long cashEquivalentsatendOfYear) {
		this.cashEquivalentsatendOfYear = cashEquivalentsatendOfYear;
	}
	public long getCashEquivalentsAtBeginning() {
		return cashEquivalentsAtBeginning;
	}
	public void setCashEquivalentsAtBeginning(long cashEquivalentsAtBeginning) {
		this.cashEquivalentsAtBeginning = cashEquivalentsAtBeginning;
	}
	public long getSpecialItemsc() {
		return specialItemsc;
	}
	public void setSpecialItemsc(long specialItemsc) {
		this.specialItemsc = specialItemsc;
	}
	public long getAdjustmentItemsc() {
		return adjustmentItemsc;
	}
	public void setAdjustmentItemsc(long adjustmentItemsc) {
		this.adjustmentItemsc = adjustmentItemsc;
	}
	public long getNetincrinCashAndEquivalents() {
		return netincrinCashAndEquivalents;
	}
	public void setNetincrinCashAndEquivalents(long netincrinCashAndEquivalents) {
		// Overwrites the second-block net increase without reading cashEquivalentIncrease or the
		// balance fields.
		this.netincrinCashAndEquivalents = netincrinCashAndEquivalents;
	}
	public long getContrastAdjutmentnc() {
		return contrastAdjutmentnc;
	}
	public void setContrastAdjutmentnc(long contrastAdjutmentnc) {
		// Stores the difference as given. It is not recomputed when either net increase changes.
		this.contrastAdjutmentnc = contrastAdjutmentnc;
	}
	/**
	 * Under JavaBeans naming, this accessor pair defines a property called cashAndEquivalentsAtEnd
	 * with a lowercase first letter, even though the backing field starts with a capital. Tools
	 * that follow those naming rules use the accessor name, not the field name.
	 */
	public long getCashAndEquivalentsAtEnd() {
		return CashAndEquivalentsAtEnd;
	}
	/**
	 * Works without `this.` because Java names are case-sensitive. The lowercase parameter and the
	 * capitalised field are different identifiers, so the parameter does not shadow the field and
	 * the assignment writes the field.
	 */
	public void setCashAndEquivalentsAtEnd(long cashAndEquivalentsAtEnd) {
		CashAndEquivalentsAtEnd = cashAndEquivalentsAtEnd;
	}
	/**
	 * Returns the raw long with no conversion, and 0 if it was never set.
	 */
	public long getUpDatetime() {
		return upDatetime;
	}
	/**
	 * Overwrites the stored time with any long, including 0 or a negative value. Nothing else in
	 * the bean is stamped or changed when this is called.
	 */
	public void setUpDatetime(long upDatetime) {
		this.upDatetime = upDatetime;
	}	

}
