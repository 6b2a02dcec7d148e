/*
 * Carries the line items of a cash flow statement, as the field labels describe them, as String
 * properties with one getter and one setter apiece that store and return the text unchanged. No
 * value is parsed, checked or derived: subtotals, net amounts and balances are set on their own
 * and never recomputed from their parts, so keeping them consistent is up to the caller. Several
 * fields share a label or differ only by spelling, yet each has its own storage. The class
 * implements Parcelable, and a nested inner class holds stock code, quarter and ordering strings.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No constructor is declared, so the default one leaves every field null, and a getter called
 * before its setter returns null rather than empty text or "0". No method is synchronized, so one
 * instance written on one thread and read on another relies on whatever ordering the callers
 * provide.
 */
public class CashCurrent implements Parcelable {

	// 拆出资金净增加额
	private String theDisposalIncrease;

	// 现金产生的汇率变动影响
	private String exchangeGain;
	

	/**
	 * Returns the stored reference as is. netLendingMoney and fundLending carry the same label yet
	 * are separate fields, so a value set here is not visible through their getters, and the
	 * reverse holds too.
	 */
	public String getTheDisposalIncrease() {
		return theDisposalIncrease;
	}

	/**
	 * Keeps the argument exactly as passed, with no trimming or number check: given "1,234.50" the
	 * field holds that text, which is not equal under equals to "1234.5". Passing null clears the
	 * value, and a later call simply replaces it.
	 */
	public void setTheDisposalIncrease(String theDisposalIncrease) {
		this.theDisposalIncrease = theDisposalIncrease;
	}

	public String getExchangeGain() {
		return exchangeGain;
	}

	public void setExchangeGain(String exchangeGain) {
		this.exchangeGain = exchangeGain;
	}

	/**
	 * Separate from loanAdvance, declared further down, whose name differs by one letter;
	 * setLoanAdavance writes only this field, so code that reads getLoanAdvance sees nothing
	 * stored here.
	 */
	private String loanAdavance;

	public String getLoanAdavance() {
		return loanAdavance;
	}

	public void setLoanAdavance(String loanAdavance) {
		this.loanAdavance = loanAdavance;
	}

	private String cancelAfterVerification;

	public String getCancelAfterVerification() {
		return cancelAfterVerification;
	}

	public void setCancelAfterVerification(String cancelAfterVerification) {
		this.cancelAfterVerification = cancelAfterVerification;
	}

	private String theDepositReceived;


	public String getTheDepositReceived() {
		return theDepositReceived;
	}

	public void setTheDepositReceived(String theDepositReceived) {
		this.theDepositReceived = theDepositReceived;
	}

	private String populationIncrease;

	public String getPopulationIncrease() {
		return populationIncrease;
	}

	public void setPopulationIncrease(String populationIncrease) {
		this.populationIncrease = populationIncrease;
	}

	// 期货保证金净增加额
	private String netBackItem;

	public String getNetBackItem() {
		return netBackItem;
	}

	public void setNetBackItem(String netBackItem) {
		this.netBackItem = netBackItem;
	}

	private String theEstimatedDebts;

	public String getTheEstimatedDebts() {
		return theEstimatedDebts;
	}

	public void setTheEstimatedDebts(String theEstimatedDebts) {
		this.theEstimatedDebts = theEstimatedDebts;
	}

	private String otherNono;

	public String getOtherNono() {
		return otherNono;
	}

	public void setOtherNono(String otherNono) {
		this.otherNono = otherNono;
	}

	// 购买商品接受劳务支付的现金(现汇、商业承兑汇票等)
	private String crsgstoor;

	public String getCrsgstoor() {
		return crsgstoor;
	}

	public void setCrsgstoor(String crsgstoor) {
		this.crsgstoor = crsgstoor;
	}

	// 其中:子公司吸收少数股东投资收到的现金
	private String subsidiaryNetCash;

	/**
	 * Reads this field only; subcompanyJointInvestment carries the same label but is stored apart,
	 * so when both are filled they can hold different text and nothing reconciles them.
	 */
	public String getSubsidiaryNetCash() {
		return subsidiaryNetCash;
	}

	public void setSubsidiaryNetCash(String subsidiaryNetCash) {
		this.subsidiaryNetCash = subsidiaryNetCash;
	}

	private String preciousMetal;

	public String getPreciousMetal() {
		return preciousMetal;
	}

	public void setPreciousMetal(String preciousMetal) {
		this.preciousMetal = preciousMetal;
	}

	// 质押贷款净增加额
	private String atPayDownDebt;

	public String getAtPayDownDebt() {
		return atPayDownDebt;
	}

	public void setAtPayDownDebt(String atPayDownDebt) {
		this.atPayDownDebt = atPayDownDebt;
	}

	private String theOtherliablilities;

	public String getTheOtherliablilities() {
		return theOtherliablilities;
	}

	public void setTheOtherliablilities(String theOtherliablilities) {
		this.theOtherliablilities = theOtherliablilities;
	}

	// 回购业务资金净增加额
	private String repauNetAmountG;

	/**
	 * Independent of repayNetAmountC just below, although the two names differ by only two
	 * letters; setting one leaves the other unchanged.
	 */
	public String getRepauNetAmountG() {
		return repauNetAmountG;
	}

	public void setRepauNetAmountG(String repauNetAmountG) {
		this.repauNetAmountG = repauNetAmountG;
	}

	// 返售业务资金净增加额
	private String repayNetAmountC;

	public String getRepayNetAmountC() {
		return repayNetAmountC;
	}

	public void setRepayNetAmountC(String repayNetAmountC) {
		this.repayNetAmountC = repayNetAmountC;
	}

	private String comnissionInterest;

	/**
	 * Belongs to comnissionInterest, spelled with an n, which is a different field from
	 * commissionInterest and from commission further down; each of the three has its own getter
	 * and setter and none reads another.
	 */
	public String getComnissionInterest() {
		return comnissionInterest;
	}

	public void setComnissionInterest(String comnissionInterest) {
		this.comnissionInterest = comnissionInterest;
	}

	private String otherReduceCash;

	public String getOtherReduceCash() {
		return otherReduceCash;
	}

	public void setOtherReduceCash(String otherReduceCash) {
		this.otherReduceCash = otherReduceCash;
	}

	// 加:其他非现金费用
	private String otherAssetsToReduce;

	public String getOtherAssetsToReduce() {
		return otherAssetsToReduce;
	}

	public void setOtherAssetsToReduce(String otherAssetsToReduce) {
		this.otherAssetsToReduce = otherAssetsToReduce;
	}

	// 汇兑损益(G)
	private String exchangeLosses;

	public String getExchangeLosses() {
		return exchangeLosses;
	}

	public void setExchangeLosses(String exchangeLosses) {
		this.exchangeLosses = exchangeLosses;
	}

	// 公允价值变动损失(G)
	private String fairValgain;

	public String getFairValgain() {
		return fairValgain;
	}

	public void setFairValgain(String fairValgain) {
		this.fairValgain = fairValgain;
	}

	// 固定资产折旧、油气资产折耗、生产性生物资产折旧(G)
	private String OfFixedAssets;

	public String getOfFixedAssets() {
		return OfFixedAssets;
	}

	/**
	 * Assigns without this because the parameter differs from the field only in the case of its
	 * first letter; if the parameter were renamed to OfFixedAssets, this line would assign the
	 * parameter to itself and leave the field untouched.
	 */
	public void setOfFixedAssets(String ofFixedAssets) {
		OfFixedAssets = ofFixedAssets;
	}

	// 无形资产摊销(G)
	private String amortizationIntangibleAssets;

	public String getAmortizationIntangibleAssets() {
		return amortizationIntangibleAssets;
	}

	public void setAmortizationIntangibleAssets(
			String amortizationIntangibleAssets) {
		this.amortizationIntangibleAssets = amortizationIntangibleAssets;
	}

	// 经营性应收项目的减少(G)
	private String ofOperatingReceivables;

	public String getOfOperatingReceivables() {
		return ofOperatingReceivables;
	}

	public void setOfOperatingReceivables(String ofOperatingReceivables) {
		this.ofOperatingReceivables = ofOperatingReceivables;
	}

	private String incomeTaxliabilities;

	public String getIncomeTaxliabilities() {
		return incomeTaxliabilities;
	}

	public void setIncomeTaxliabilities(String incomeTaxliabilities) {
		this.incomeTaxliabilities = incomeTaxliabilities;
	}

	// 其他(G)
	private String other;

	/**
	 * getOther and setOther touch only this field, not otherDepositCash, otherLiab, otherNono or
	 * the other fields whose names begin the same way.
	 */
	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	// 购买理财支付的现金(理财非货品种)
	private String paymentInvestment;

	public String getPaymentInvestment() {
		return paymentInvestment;
	}

	public void setPaymentInvestment(String paymentInvestment) {
		this.paymentInvestment = paymentInvestment;
	}

	private String ofCashEquivalents;

	public String getOfCashEquivalents() {
		return ofCashEquivalents;
	}

	public void setOfCashEquivalents(String ofCashEquivalents) {
		this.ofCashEquivalents = ofCashEquivalents;
	}

	// 透支业务资金净增加额
	private String loanAdvance;

	public String getLoanAdvance() {
		return loanAdvance;
	}

	public void setLoanAdvance(String loanAdvance) {
		this.loanAdvance = loanAdvance;
	}

	private String refundLevies;

	/**
	 * Holds its own value apart from refundOfTaxAndLevies near the end of the class; the two
	 * similar names do not share storage, so a caller must pick one consistently.
	 */
	public String getRefundLevies() {
		return refundLevies;
	}

	public void setRefundLevies(String refundLevies) {
		this.refundLevies = refundLevies;
	}

	private String otherLiab;

	public String getOtherLiab() {
		return otherLiab;
	}

	public void setOtherLiab(String otherLiab) {
		this.otherLiab = otherLiab;
	}

	// 期初现金及现金等价物余额(G)
	private String beginEquivalent;

	/**
	 * Nothing links this opening balance to netCashFlow or to the closing-balance fields: opening
	 * "100", net "20" and closing "130" are all accepted as set, because no method adds or
	 * compares them.
	 */
	public String getBeginEquivalent() {
		return beginEquivalent;
	}

	public void setBeginEquivalent(String beginEquivalent) {
		this.beginEquivalent = beginEquivalent;
	}

	// 购建固定资产、无形资产和其他长期资产所支付的现金
	private String payActivitiesPayment;

	/**
	 * Shares its label with intangibleOtherFixed, and fixedIntangibleOtherLongterm has a similar
	 * name; the three are separate fields, and filling one does not fill the others.
	 */
	public String getPayActivitiesPayment() {
		return payActivitiesPayment;
	}

	public void setPayActivitiesPayment(String payActivitiesPayment) {
		this.payActivitiesPayment = payActivitiesPayment;
	}

	// 投资活动现金流出小计
	private String outflowInvestmentActivities;

	/**
	 * Stored as given: nothing adds payActivitiesPayment, cashInvestment or subcompanyNetCash into
	 * it, and the separate investing field is not kept in step with it.
	 */
	public String getOutflowInvestmentActivities() {
		return outflowInvestmentActivities;
	}

	public void setOutflowInvestmentActivities(
			String outflowInvestmentActivities) {
		this.outflowInvestmentActivities = outflowInvestmentActivities;
	}

	// 投资活动产生的现金流量净额
	private String investmentActivitiesCashFlow;

	/**
	 * A net figure that the class never computes from inflow and outflow subtotals; if the caller
	 * sets the parts but not this, the getter still returns null.
	 */
	public String getInvestmentActivitiesCashFlow() {
		return investmentActivitiesCashFlow;
	}

	public void setInvestmentActivitiesCashFlow(
			String investmentActivitiesCashFlow) {
		this.investmentActivitiesCashFlow = investmentActivitiesCashFlow;
	}
	// 吸收投资收到的现金
	private String cashReceivedByInvestor;

	public String getCashReceivedByInvestor() {
		return cashReceivedByInvestor;
	}

	public void setCashReceivedByInvestor(String cashReceivedByInvestor) {
		this.cashReceivedByInvestor = cashReceivedByInvestor;
	}

	// 偿还债券支付的现金
	private String ecuritisedAssetsCash;

	public String getEcuritisedAssetsCash() {
		return ecuritisedAssetsCash;
	}

	public void setEcuritisedAssetsCash(String ecuritisedAssetsCash) {
		this.ecuritisedAssetsCash = ecuritisedAssetsCash;
	}

	// 发行债券收到的现金
	private String cashReceivedIssueBonds;

	public String getCashReceivedIssueBonds() {
		return cashReceivedIssueBonds;
	}

	public void setCashReceivedIssueBonds(String cashReceivedIssueBonds) {
		this.cashReceivedIssueBonds = cashReceivedIssueBonds;
	}

	// 借款所收到的现金
	private String debtReceivedCash;

	public String getDebtReceivedCash() {
		return debtReceivedCash;
	}

	public void setDebtReceivedCash(String debtReceivedCash) {
		this.debtReceivedCash = debtReceivedCash;
	}

	// 增发股票收到的现金
	private String moreEquityReceivedCash;

	public String getMoreEquityReceivedCash() {
		return moreEquityReceivedCash;
	}

	public void setMoreEquityReceivedCash(String moreEquityReceivedCash) {
		this.moreEquityReceivedCash = moreEquityReceivedCash;
	}

	// 筹资活动现金流入小计
	private String activitiesCashReceived;

	/**
	 * activitiesCashReceived and inflowFinancingActivities are two fields with related labels;
	 * each setter writes only its own field, so both must be set if both are read.
	 */
	public String getActivitiesCashReceived() {
		return activitiesCashReceived;
	}

	public void setActivitiesCashReceived(String activitiesCashReceived) {
		this.activitiesCashReceived = activitiesCashReceived;
	}

	// 筹资活动现金流入
	private String inflowFinancingActivities;

	public String getInflowFinancingActivities() {
		return inflowFinancingActivities;
	}

	public void setInflowFinancingActivities(String inflowFinancingActivities) {
		this.inflowFinancingActivities = inflowFinancingActivities;
	}

	// 偿还债务所支付的现金
	private String repaymentDebtPayCash;

	public String getRepaymentDebtPayCash() {
		return repaymentDebtPayCash;
	}

	public void setRepaymentDebtPayCash(String repaymentDebtPayCash) {
		this.repaymentDebtPayCash = repaymentDebtPayCash;
	}

	// 分配股利、利润或偿付利息所支付的现金
	private String dividendProfitCash;

	public String getDividendProfitCash() {
		return dividendProfitCash;
	}

	public void setDividendProfitCash(String dividendProfitCash) {
		this.dividendProfitCash = dividendProfitCash;
	}

	// 其中:子公司支付给少数股东的股利、利润
	private String payProfitCash;

	public String getPayProfitCash() {
		return payProfitCash;
	}

	public void setPayProfitCash(String payProfitCash) {
		this.payProfitCash = payProfitCash;
	}

	private String payNewIssues;

	public String getPayNewIssues() {
		return payNewIssues;
	}

	public void setPayNewIssues(String payNewIssues) {
		this.payNewIssues = payNewIssues;
	}

	// 筹资活动现金流出小计
	private String activitiesCashPayment;

	/**
	 * Like the inflow pair above, activitiesCashPayment and outflowFinancingAcivities are distinct
	 * fields; note the spelling of the second name, which the getter and setter follow exactly.
	 */
	public String getActivitiesCashPayment() {
		return activitiesCashPayment;
	}

	public void setActivitiesCashPayment(String activitiesCashPayment) {
		this.activitiesCashPayment = activitiesCashPayment;
	}

	// 筹资活动现金流出
	private String outflowFinancingAcivities;

	public String getOutflowFinancingAcivities() {
		return outflowFinancingAcivities;
	}

	public void setOutflowFinancingAcivities(String outflowFinancingAcivities) {
		this.outflowFinancingAcivities = outflowFinancingAcivities;
	}

	// 现金及现金等价物净增加额
	private String netCashFlow;

	/**
	 * Set directly; the class does not derive it from the operating, investing and financing
	 * figures, so a stale value stays until setNetCashFlow is called again.
	 */
	public String getNetCashFlow() {
		return netCashFlow;
	}

	public void setNetCashFlow(String netCashFlow) {
		this.netCashFlow = netCashFlow;
	}

	// 期末现金及现金等价物余额
	private String andCashEquivalent;

	/**
	 * One of several closing-balance fields, along with finalBalanceEquivalent, endingBalance and
	 * theEndingBalanceOfCash; all are stored independently, and no method copies one into another.
	 */
	public String getAndCashEquivalent() {
		return andCashEquivalent;
	}

	public void setAndCashEquivalent(String andCashEquivalent) {
		this.andCashEquivalent = andCashEquivalent;
	}

	// 现金的期末余额
	private String finalBalanceEquivalent;

	public String getFinalBalanceEquivalent() {
		return finalBalanceEquivalent;
	}

	public void setFinalBalanceEquivalent(String finalBalanceEquivalent) {
		this.finalBalanceEquivalent = finalBalanceEquivalent;
	}

	// 现金的补充资料
	private String supplement;

	public String getSupplement() {
		return supplement;
	}

	public void setSupplement(String supplement) {
		this.supplement = supplement;
	}

	// 递延所得税资产减少(G)
	private String deferredTaxAssets;

	public String getDeferredTaxAssets() {
		return deferredTaxAssets;
	}

	public void setDeferredTaxAssets(String deferredTaxAssets) {
		this.deferredTaxAssets = deferredTaxAssets;
	}

	// 担保费收入
	private String receiveTheTrustFunds;

	public String getReceiveTheTrustFunds() {
		return receiveTheTrustFunds;
	}

	public void setReceiveTheTrustFunds(String receiveTheTrustFunds) {
		this.receiveTheTrustFunds = receiveTheTrustFunds;
	}

	private String operExpense;

	public String getOperExpense() {
		return operExpense;
	}

	public void setOperExpense(String operExpense) {
		this.operExpense = operExpense;
	}

	private String depositCash;

	public String getDepositCash() {
		return depositCash;
	}

	public void setDepositCash(String depositCash) {
		this.depositCash = depositCash;
	}

	// 其中：子公司吸收少数股东投资收到的现金
	private String subcompanyJointInvestment;

	/**
	 * The counterpart of subsidiaryNetCash, which has the same label; reading here never falls
	 * back to that field when this one is null.
	 */
	public String getSubcompanyJointInvestment() {
		return subcompanyJointInvestment;
	}

	public void setSubcompanyJointInvestment(String subcompanyJointInvestment) {
		this.subcompanyJointInvestment = subcompanyJointInvestment;
	}

	// 债券利息收入
	private String debentureInterestIncome;

	public String getDebentureInterestIncome() {
		return debentureInterestIncome;
	}

	public void setDebentureInterestIncome(String debentureInterestIncome) {
		this.debentureInterestIncome = debentureInterestIncome;
	}

	// 权益法核算的长期股权投资损失
	private String lteQiutyInv;

	public String getLteQiutyInv() {
		return lteQiutyInv;
	}

	public void setLteQiutyInv(String lteQiutyInv) {
		this.lteQiutyInv = lteQiutyInv;
	}

	// 存货的减少
	private String decreaseInventory;

	public String getDecreaseInventory() {
		return decreaseInventory;
	}

	public void setDecreaseInventory(String decreaseInventory) {
		this.decreaseInventory = decreaseInventory;
	}

	// 减:期末现金及现金等价物的余额
	private String endingBalance;

	public String getEndingBalance() {
		return endingBalance;
	}

	public void setEndingBalance(String endingBalance) {
		this.endingBalance = endingBalance;
	}

	private String moneyEquivalent;

	/**
	 * Stored and returned untouched, like every other property; the class offers no default, so
	 * callers that show it must handle null themselves.
	 */
	public String getMoneyEquivalent() {
		return moneyEquivalent;
	}

	public void setMoneyEquivalent(String moneyEquivalent) {
		this.moneyEquivalent = moneyEquivalent;
	}

	private String otherNotInvolveCash;

	public String getOtherNotInvolveCash() {
		return otherNotInvolveCash;
	}

	public void setOtherNotInvolveCash(String otherNotInvolveCash) {
		this.otherNotInvolveCash = otherNotInvolveCash;
	}

	private String theEndingBalanceOfCash;

	public String getTheEndingBalanceOfCash() {
		return theEndingBalanceOfCash;
	}

	public void setTheEndingBalanceOfCash(String theEndingBalanceOfCash) {
		this.theEndingBalanceOfCash = theEndingBalanceOfCash;
	}

	private String fixedAssetsUnder;

	public String getFixedAssetsUnder() {
		return fixedAssetsUnder;
	}

	public void setFixedAssetsUnder(String fixedAssetsUnder) {
		this.fixedAssetsUnder = fixedAssetsUnder;
	}

	// 一年内到期的可转换公司债务（G）
	private String maturedWithinAYear;

	public String getMaturedWithinAYear() {
		return maturedWithinAYear;
	}

	public void setMaturedWithinAYear(String maturedWithinAYear) {
		this.maturedWithinAYear = maturedWithinAYear;
	}

	// 债务转为资本(G)
	private String conversionOfDebt;

	public String getConversionOfDebt() {
		return conversionOfDebt;
	}

	public void setConversionOfDebt(String conversionOfDebt) {
		this.conversionOfDebt = conversionOfDebt;
	}

	// 融资租入固定资产(G)
	private String infixedAssets;

	public String getInfixedAssets() {
		return infixedAssets;
	}

	public void setInfixedAssets(String infixedAssets) {
		this.infixedAssets = infixedAssets;
	}

	private String putDownInflows;

	public String getPutDownInflows() {
		return putDownInflows;
	}

	public void setPutDownInflows(String putDownInflows) {
		this.putDownInflows = putDownInflows;
	}

	// 减少质押和定期存款或指定用途存款(G)
	private String withInvestmentRepayment;

	public String getWithInvestmentRepayment() {
		return withInvestmentRepayment;
	}

	public void setWithInvestmentRepayment(String withInvestmentRepayment) {
		this.withInvestmentRepayment = withInvestmentRepayment;
	}

	// 加:其他(G)
	private String otherDepositCash;

	public String getOtherDepositCash() {
		return otherDepositCash;
	}

	public void setOtherDepositCash(String otherDepositCash) {
		this.otherDepositCash = otherDepositCash;
	}

	private String derivativesTrading;

	public String getDerivativesTrading() {
		return derivativesTrading;
	}

	public void setDerivativesTrading(String derivativesTrading) {
		this.derivativesTrading = derivativesTrading;
	}

	private String discountBack;

	public String getDiscountBack() {
		return discountBack;
	}

	public void setDiscountBack(String discountBack) {
		this.discountBack = discountBack;
	}

	private String bondInvestmentCash;

	public String getBondInvestmentCash() {
		return bondInvestmentCash;
	}

	public void setBondInvestmentCash(String bondInvestmentCash) {
		this.bondInvestmentCash = bondInvestmentCash;
	}

	// 收回投资所收到的现金
	private String withdrawInstitutions;

	/**
	 * withdrawInstitutions and investmentActivityCash carry nearly identical labels but remain two
	 * fields, each reached only through its own accessor pair.
	 */
	public String getWithdrawInstitutions() {
		return withdrawInstitutions;
	}

	public void setWithdrawInstitutions(String withdrawInstitutions) {
		this.withdrawInstitutions = withdrawInstitutions;
	}

	private String investmentLoss;

	public String getInvestmentLoss() {
		return investmentLoss;
	}

	public void setInvestmentLoss(String investmentLoss) {
		this.investmentLoss = investmentLoss;
	}

	private String InvestmentDepreciation;

	public String getInvestmentDepreciation() {
		return InvestmentDepreciation;
	}

	public void setInvestmentDepreciation(String investmentDepreciation) {
		// The field name starts with a capital letter while the parameter does not, which is why
		// the plain assignment reaches the field; keep the two names distinct in case or add this.
		InvestmentDepreciation = investmentDepreciation;
	}

	private String cashIncreased;

	public String getCashIncreased() {
		return cashIncreased;
	}

	public void setCashIncreased(String cashIncreased) {
		this.cashIncreased = cashIncreased;
	}

	// 减少长期投资
	private String rightInvestmentCash;

	public String getRightInvestmentCash() {
		return rightInvestmentCash;
	}

	public void setRightInvestmentCash(String rightInvestmentCash) {
		this.rightInvestmentCash = rightInvestmentCash;
	}

	// 取得投资利息、股息以及用于控制其他企业的现金净额
	private String invIncome;

	public String getInvIncome() {
		return invIncome;
	}

	public void setInvIncome(String invIncome) {
		this.invIncome = invIncome;
	}

	// 收回投资所得到的现金
	private String investmentActivityCash;

	public String getInvestmentActivityCash() {
		return investmentActivityCash;
	}

	public void setInvestmentActivityCash(String investmentActivityCash) {
		this.investmentActivityCash = investmentActivityCash;
	}

	// 固定资产折旧、油气资产耗费
	private String fixedOilProduct;

	public String getFixedOilProduct() {
		return fixedOilProduct;
	}

	public void setFixedOilProduct(String fixedOilProduct) {
		this.fixedOilProduct = fixedOilProduct;
	}

	private String profitCash;

	public String getProfitCash() {
		return profitCash;
	}

	public void setProfitCash(String profitCash) {
		this.profitCash = profitCash;
	}

	// 吸收存款净增加额
	private String inflowOfBankDeposit;

	public String getInflowOfBankDeposit() {
		return inflowOfBankDeposit;
	}

	public void setInflowOfBankDeposit(String inflowOfBankDeposit) {
		this.inflowOfBankDeposit = inflowOfBankDeposit;
	}

	// 拆出资金净增加额
	private String netLendingMoney;

	/**
	 * Third field with the same label as theDisposalIncrease and fundLending; all three are
	 * written and read separately.
	 */
	public String getNetLendingMoney() {
		return netLendingMoney;
	}

	public void setNetLendingMoney(String netLendingMoney) {
		this.netLendingMoney = netLendingMoney;
	}

	// 长期待摊费用的摊销
	private String longtermPrepaidExpenses;

	public String getLongtermPrepaidExpenses() {
		return longtermPrepaidExpenses;
	}

	public void setLongtermPrepaidExpenses(String longtermPrepaidExpenses) {
		this.longtermPrepaidExpenses = longtermPrepaidExpenses;
	}

	// 间接法; 无形资产摊销及长期待摊费用摊销
	private String IntangibleOtherLong;

	public String getIntangibleOtherLong() {
		return IntangibleOtherLong;
	}

	public void setIntangibleOtherLong(String intangibleOtherLong) {
		// Works because the parameter name differs from the field name only in the case of its
		// first letter; a rename that makes them equal would turn this into a self-assignment.
		IntangibleOtherLong = intangibleOtherLong;
	}

	// 代理买卖证券收到的现金净额
	private String handleTradeCash;

	public String getHandleTradeCash() {
		return handleTradeCash;
	}

	public void setHandleTradeCash(String handleTradeCash) {
		this.handleTradeCash = handleTradeCash;
	}

	// 减:资产处置收益（金融业特有）
	private String loseProfit;

	public String getLoseProfit() {
		return loseProfit;
	}

	public void setLoseProfit(String loseProfit) {
		this.loseProfit = loseProfit;
	}

	// 减:财务费用
	private String finaCost;

	public String getFinaCost() {
		return finaCost;
	}

	public void setFinaCost(String finaCost) {
		this.finaCost = finaCost;
	}

	// 间接法;无形资产摊销及长期待摊费用摊销
	private String IntangibleOtherAsset;

	/**
	 * Shares its label with IntangibleOtherLong above, yet the getter returns only this field;
	 * setting IntangibleOtherLong does not change what it returns.
	 */
	public String getIntangibleOtherAsset() {
		return IntangibleOtherAsset;
	}

	public void setIntangibleOtherAsset(String intangibleOtherAsset) {
		// Same pattern as the other capitalized fields: the case difference between parameter and
		// field is what lets the assignment work without this.
		IntangibleOtherAsset = intangibleOtherAsset;
	}

	// 购建固定资产、无形资产和其他长期资产所支付的现金
	private String intangibleOtherFixed;

	/**
	 * Separate storage from payActivitiesPayment, which has the same label; which of the two a
	 * caller fills decides which getter returns a value.
	 */
	public String getIntangibleOtherFixed() {
		return intangibleOtherFixed;
	}

	public void setIntangibleOtherFixed(String intangibleOtherFixed) {
		this.intangibleOtherFixed = intangibleOtherFixed;
	}

	// 投资支付的现金
	private String cashInvestment;

	public String getCashInvestment() {
		return cashInvestment;
	}

	public void setCashInvestment(String cashInvestment) {
		this.cashInvestment = cashInvestment;
	}

	private String reduceAmount;

	public String getReduceAmount() {
		return reduceAmount;
	}

	public void setReduceAmount(String reduceAmount) {
		this.reduceAmount = reduceAmount;
	}

	// 在建工程的减少(G)
	private String constructionProgress;

	public String getConstructionProgress() {
		return constructionProgress;
	}

	public void setConstructionProgress(String constructionProgress) {
		this.constructionProgress = constructionProgress;
	}

	private String minorityShareHolders;

	public String getMinorityShareHolders() {
		return minorityShareHolders;
	}

	public void setMinorityShareHolders(String minorityShareHolders) {
		this.minorityShareHolders = minorityShareHolders;
	}

	private String profitReconciliation;

	public String getProfitReconciliation() {
		return profitReconciliation;
	}

	public void setProfitReconciliation(String profitReconciliation) {
		this.profitReconciliation = profitReconciliation;
	}

	// 购买子公司及其他营业单位支付的现金净额
	private String subcompanyNetCash;

	public String getSubcompanyNetCash() {
		return subcompanyNetCash;
	}

	public void setSubcompanyNetCash(String subcompanyNetCash) {
		this.subcompanyNetCash = subcompanyNetCash;
	}

	// 存放中央银行款项净增加额
	private String borrowingCbank;

	/**
	 * borrowingCbank and depositLegal carry equivalent labels, one written with a traditional
	 * character; they remain independent fields.
	 */
	public String getBorrowingCbank() {
		return borrowingCbank;
	}

	public void setBorrowingCbank(String borrowingCbank) {
		this.borrowingCbank = borrowingCbank;
	}

	// 增加存款
	private String mechanismOfStoring;

	public String getMechanismOfStoring() {
		return mechanismOfStoring;
	}

	public void setMechanismOfStoring(String mechanismOfStoring) {
		this.mechanismOfStoring = mechanismOfStoring;
	}

	private String planBadDebt;

	public String getPlanBadDebt() {
		return planBadDebt;
	}

	public void setPlanBadDebt(String planBadDebt) {
		this.planBadDebt = planBadDebt;
	}

	private String provisionProvision;

	public String getProvisionProvision() {
		return provisionProvision;
	}

	public void setProvisionProvision(String provisionProvision) {
		this.provisionProvision = provisionProvision;
	}

	private String provisionForLoanLosses;

	public String getProvisionForLoanLosses() {
		return provisionForLoanLosses;
	}

	public void setProvisionForLoanLosses(String provisionForLoanLosses) {
		this.provisionForLoanLosses = provisionForLoanLosses;
	}

	// 存货的减少(保险业专用)
	private String tradeToStore;

	public String getTradeToStore() {
		return tradeToStore;
	}

	public void setTradeToStore(String tradeToStore) {
		this.tradeToStore = tradeToStore;
	}

	// 坏账准备
	private String uncollectibles;

	public String getUncollectibles() {
		return uncollectibles;
	}

	public void setUncollectibles(String uncollectibles) {
		this.uncollectibles = uncollectibles;
	}

	// 投资活动现金流出
	private String investing;

	public String getInvesting() {
		return investing;
	}

	public void setInvesting(String investing) {
		this.investing = investing;
	}

	// 发行存单所得款项净额
	private String collections;

	public String getCollections() {
		return collections;
	}

	public void setCollections(String collections) {
		this.collections = collections;
	}

	private String cashDiscountReceived;

	/**
	 * cashDiscountReceived, discountCash and discountBack each hold their own text, with no link
	 * among them.
	 */
	public String getCashDiscountReceived() {
		return cashDiscountReceived;
	}

	public void setCashDiscountReceived(String cashDiscountReceived) {
		this.cashDiscountReceived = cashDiscountReceived;
	}

	// 向中央银行借款净增加额
	private String borrowingFromCbank;

	public String getBorrowingFromCbank() {
		return borrowingFromCbank;
	}

	public void setBorrowingFromCbank(String borrowingFromCbank) {
		this.borrowingFromCbank = borrowingFromCbank;
	}

	private String repayBankLoan;

	public String getRepayBankLoan() {
		return repayBankLoan;
	}

	public void setRepayBankLoan(String repayBankLoan) {
		this.repayBankLoan = repayBankLoan;
	}

	// 期货风险准备金净增加额
	private String payDeposit;

	public String getPayDeposit() {
		return payDeposit;
	}

	public void setPayDeposit(String payDeposit) {
		this.payDeposit = payDeposit;
	}

	// 向其他金融机构拆入资金净增加额
	private String borrowOtherAccount;

	public String getBorrowOtherAccount() {
		return borrowOtherAccount;
	}

	public void setBorrowOtherAccount(String borrowOtherAccount) {
		this.borrowOtherAccount = borrowOtherAccount;
	}

	// 拆出资金净增加額（商业银行）
	private String fundLending;

	public String getFundLending() {
		return fundLending;
	}

	public void setFundLending(String fundLending) {
		this.fundLending = fundLending;
	}

	// 存放中央银行款项净增加額
	private String depositLegal;

	public String getDepositLegal() {
		return depositLegal;
	}

	public void setDepositLegal(String depositLegal) {
		this.depositLegal = depositLegal;
	}

	// 支付利息及佣金的现金
	private String interestPayment;

	public String getInterestPayment() {
		return interestPayment;
	}

	public void setInterestPayment(String interestPayment) {
		this.interestPayment = interestPayment;
	}

	// 支付其他与在经营活动有关的现金
	private String payActivitiesCash;

	public String getPayActivitiesCash() {
		return payActivitiesCash;
	}

	public void setPayActivitiesCash(String payActivitiesCash) {
		this.payActivitiesCash = payActivitiesCash;
	}

	// 业务活动现金流出小计
	private String businessActivitiewCash;

	/**
	 * A subtotal kept as supplied; the payment fields near it, such as interestPayment and
	 * payActivitiesCash, are not summed into it.
	 */
	public String getBusinessActivitiewCash() {
		return businessActivitiewCash;
	}

	public void setBusinessActivitiewCash(String businessActivitiewCash) {
		this.businessActivitiewCash = businessActivitiewCash;
	}

	// 销售商品和其他业务提供劳务收到的现金(现金)
	private String businessProduceCash;

	public String getBusinessProduceCash() {
		return businessProduceCash;
	}

	public void setBusinessProduceCash(String businessProduceCash) {
		this.businessProduceCash = businessProduceCash;
	}

	private String crsgsOper;

	/**
	 * Not related to crsgstoor even though the names start alike; each accessor pair reads and
	 * writes only its own field.
	 */
	public String getCrsgsOper() {
		return crsgsOper;
	}

	public void setCrsgsOper(String crsgsOper) {
		this.crsgsOper = crsgsOper;
	}

	private String customerDeposit;

	public String getCustomerDeposit() {
		return customerDeposit;
	}

	public void setCustomerDeposit(String customerDeposit) {
		this.customerDeposit = customerDeposit;
	}

	private String tradeAndOtherFinancial;

	public String getTradeAndOtherFinancial() {
		return tradeAndOtherFinancial;
	}

	public void setTradeAndOtherFinancial(String tradeAndOtherFinancial) {
		this.tradeAndOtherFinancial = tradeAndOtherFinancial;
	}

	private String interestReceived;

	public String getInterestReceived() {
		return interestReceived;
	}

	public void setInterestReceived(String interestReceived) {
		this.interestReceived = interestReceived;
	}

	private String receivePoundage;

	public String getReceivePoundage() {
		return receivePoundage;
	}

	public void setReceivePoundage(String receivePoundage) {
		this.receivePoundage = receivePoundage;
	}

	private String financialIncomeReceived;

	public String getFinancialIncomeReceived() {
		return financialIncomeReceived;
	}

	public void setFinancialIncomeReceived(String financialIncomeReceived) {
		this.financialIncomeReceived = financialIncomeReceived;
	}

	private String ntermediateCash;

	public String getNtermediateCash() {
		return ntermediateCash;
	}

	public void setNtermediateCash(String ntermediateCash) {
		this.ntermediateCash = ntermediateCash;
	}

	private String mortgageAsset;

	public String getMortgageAsset() {
		return mortgageAsset;
	}

	public void setMortgageAsset(String mortgageAsset) {
		this.mortgageAsset = mortgageAsset;
	}

	private String ncfotocl;

	public String getNcfotocl() {
		return ncfotocl;
	}

	public void setNcfotocl(String ncfotocl) {
		this.ncfotocl = ncfotocl;
	}

	private String cashInflows;

	/**
	 * cashInflows and totalCashInflows are separate fields; neither is computed from the other or
	 * from any receipt fields.
	 */
	public String getCashInflows() {
		return cashInflows;
	}

	public void setCashInflows(String cashInflows) {
		this.cashInflows = cashInflows;
	}

	private String payNetAmount;

	public String getPayNetAmount() {
		return payNetAmount;
	}

	public void setPayNetAmount(String payNetAmount) {
		this.payNetAmount = payNetAmount;
	}

	private String commissionInterest;

	/**
	 * Spelled correctly here, unlike comnissionInterest above; the two are distinct properties, so
	 * callers must use one name consistently.
	 */
	public String getCommissionInterest() {
		return commissionInterest;
	}

	public void setCommissionInterest(String commissionInterest) {
		this.commissionInterest = commissionInterest;
	}

	private String commission;

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	private String payRollPay;

	public String getPayRollPay() {
		return payRollPay;
	}

	public void setPayRollPay(String payRollPay) {
		this.payRollPay = payRollPay;
	}

	private String taxPay;

	public String getTaxPay() {
		return taxPay;
	}

	public void setTaxPay(String taxPay) {
		this.taxPay = taxPay;
	}

	private String financingNetAmount;

	public String getFinancingNetAmount() {
		return financingNetAmount;
	}

	public void setFinancingNetAmount(String financingNetAmount) {
		this.financingNetAmount = financingNetAmount;
	}

	private String discountCash;

	public String getDiscountCash() {
		return discountCash;
	}

	public void setDiscountCash(String discountCash) {
		this.discountCash = discountCash;
	}

	private String chargeOinterestBack;

	public String getChargeOinterestBack() {
		return chargeOinterestBack;
	}

	public void setChargeOinterestBack(String chargeOinterestBack) {
		this.chargeOinterestBack = chargeOinterestBack;
	}

	private String authorizeReduceCash;

	public String getAuthorizeReduceCash() {
		return authorizeReduceCash;
	}

	public void setAuthorizeReduceCash(String authorizeReduceCash) {
		this.authorizeReduceCash = authorizeReduceCash;
	}

	private String metalCash;

	public String getMetalCash() {
		return metalCash;
	}

	public void setMetalCash(String metalCash) {
		this.metalCash = metalCash;
	}

	private String otherReceivableCash;

	public String getOtherReceivableCash() {
		return otherReceivableCash;
	}

	public void setOtherReceivableCash(String otherReceivableCash) {
		this.otherReceivableCash = otherReceivableCash;
	}

	private String recoupingCapitalOutlay;

	public String getRecoupingCapitalOutlay() {
		return recoupingCapitalOutlay;
	}

	public void setRecoupingCapitalOutlay(String recoupingCapitalOutlay) {
		this.recoupingCapitalOutlay = recoupingCapitalOutlay;
	}

	private String totalCashInflows;

	public String getTotalCashInflows() {
		return totalCashInflows;
	}

	public void setTotalCashInflows(String totalCashInflows) {
		this.totalCashInflows = totalCashInflows;
	}

	private String fixedIntangibleOtherLongterm;

	public String getFixedIntangibleOtherLongterm() {
		return fixedIntangibleOtherLongterm;
	}

	public void setFixedIntangibleOtherLongterm(
			String fixedIntangibleOtherLongterm) {
		this.fixedIntangibleOtherLongterm = fixedIntangibleOtherLongterm;
	}

	private String cashFlow;

	/**
	 * Distinct from netCashFlow and the other net fields; a value set here is returned only by
	 * getCashFlow.
	 */
	public String getCashFlow() {
		return cashFlow;
	}

	public void setCashFlow(String cashFlow) {
		this.cashFlow = cashFlow;
	}

	private String decreaseLoan;

	public String getDecreaseLoan() {
		return decreaseLoan;
	}

	public void setDecreaseLoan(String decreaseLoan) {
		this.decreaseLoan = decreaseLoan;
	}

	private String refundOfTaxAndLevies;

	/**
	 * Independent of refundLevies; both can be set at once to different text, and nothing in the
	 * class chooses between them.
	 */
	public String getRefundOfTaxAndLevies() {
		return refundOfTaxAndLevies;
	}

	public void setRefundOfTaxAndLevies(String refundOfTaxAndLevies) {
		this.refundOfTaxAndLevies = refundOfTaxAndLevies;
	}

	/**
	 * A non-static inner class, so each instance is tied to an enclosing CashCurrent and is
	 * created with outer.new CashCurentOutPut(); its methods read none of the outer fields. Being
	 * package-private, it is reachable only from this package.
	 */
	class CashCurentOutPut {

		/**
		 * Like the outer class, these five fields start as null and are stored as text; the
		 * accessors below store and return them unchanged.
		 */
		private String stockCode;
		/**
		 * A String rather than a boolean, so any text is accepted and comparisons must be done on
		 * the text.
		 */
		private String isSimple;
		private String quarterType;// 季度类型
		/**
		 * Kept as text, so "4" and "04" are different values, and no arithmetic or range check is
		 * applied.
		 */
		private String count;// 累计的季度数
		private String order;// 序列号

		public String getStockCode() {
			return stockCode;
		}

		public void setStockCode(String stockCode) {
			this.stockCode = stockCode;
		}

		public String getIsSimple() {
			return isSimple;
		}

		public void setIsSimple(String isSimple) {
			this.isSimple = isSimple;
		}

		public String getQuarterType() {
			return quarterType;
		}

		public void setQuarterType(String quarterType) {
			this.quarterType = quarterType;
		}

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public String getOrder() {
			return order;
		}

		public void setOrder(String order) {
			this.order = order;
		}

	}

	/**
	 * Returning 0 declares that the flattened contents hold no special objects such as file
	 * descriptors, which holds here because every field is a String.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	// Nothing is written to the parcel.
	@Override
	public void writeToParcel(Parcel out, int flags) {
	}

}
