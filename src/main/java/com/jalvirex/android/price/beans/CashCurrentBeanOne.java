/*
 * Holds one period's cash flow statement as a mutable bean: four String fields (enddate,
 * infoPubldate, statementType and updateTime) plus a long run of double amounts, each reached only
 * through its own getter and setter. No method computes, validates or cross-checks anything. Every
 * setter stores its argument as given, and every getter returns the stored value. Subtotals, net
 * amounts and balances sit beside their component items as independent fields, so whatever fills
 * the bean must supply consistent totals itself. Instances come from the implicit no-argument
 * constructor and are filled field by field in any order, since no setter depends on another.
 */
package com.jalvirex.android.price.beans;

/**
 * 现金流量表
（注：金融类企业采用现金流量表）
 *
 */
public class CashCurrentBeanOne {

	/**
	 * Period key kept as plain text. Nothing in the class parses or normalises it, so its format
	 * is whatever the caller supplied, and sorting beans by it compares characters, not dates.
	 * Until set it is null, like every other String field here.
	 */
	private String enddate;
	private String infoPubldate; //公告日期	
	/**
	 * Free text with no enum or check behind it. Code that branches on the statement type must
	 * compare the exact strings the data source delivers, and an unset bean returns null here.
	 */
	private String statementType; //类型	
	/**
	 * Every amount from here down is a primitive double, so an item that was never set reads back
	 * as 0.0 rather than null; a reader cannot tell a reported zero from a missing line item.
	 * Binary floating point also means values such as 0.1 are not held exactly, so sums recomputed
	 * from the items can differ from a stored subtotal in the last digits.
	 */
	private double netDepositIncrease; //客户存款与同业存放款项净增加额	
	private double netBorrowingFromcentralbank; //向中央银行借款净增加额	
	private double netBorrowingFromFinanceco; //向其他金融机构拆入资金净增加额	
	private double drawbackLoansCanceled; //收回已于以前年度注销的贷款	
	private double interestAndCommissionCashin; //收取利息、手续费及佣金的现金
	private double netDealtradingAssets; //处置交易性金融资产净增加额	
	private double netBuyback; //回购业务资金净增加额	
	private double netOriginalinsurancecash; //收到原保险合同保费取得的现金		
	private double netReinsuranceCash; //收到再保业务现金净额	
	private double netInsurerDepositinvestment; //保户储金及投资款净增加额	
	private double otherCashinRelatedoperate; //收到其他与经营活动有关的现金	
	/**
	 * These two reconciling fields take part in no arithmetic in this class. If the source's
	 * listed inflows plus these items should equal the subtotal below, that check has to happen
	 * wherever the bean is filled or read.
	 */
	private double specialItemsocif; //经营活动现金流入其它调整因素	
	private double adjustmentItemsocif; //经营活动现金流入其它平衡调整	
	/**
	 * Stored, never derived. The class does not add the inflow fields above into it. On a fresh
	 * bean, calling setNetDepositIncrease(100) leaves this subtotal at 0.0 until its own setter is
	 * called.
	 */
	private double subTotalOperatecashinflow; //经营活动现金流入小计	
	private double originalCompensationpaid; //支付原保险合同赔付款项的现金		
	private double commissionCashPaid; //支付利息、手续费及佣金的现金		
	private double policyDividendCashpaid; //支付保单红利的现金	
	private double staffBehalfPaid; //支付给职工以及为职工支付的现金	
	private double allTaxespaid; //支付的各项税费	
	private double netLoanandadvanceincrease; //客户贷款及垫款净增加额	
	private double netDepositincbandib; //存放央行和同业款项净增加额	
	private double netLendcapital; //拆出资金净增加额	
	private double netCashForreinsurance; //支付再保业务现金净额	
	private double otherOperatecashpaid; //支付其他与经营活动有关的现金		
	private double specialItemsocof; //经营活动现金流出其它调整因素	
	private double adjustmentItemsocof; //经营活动现金流出其它平衡调整		
	/**
	 * Independent of the outflow items above, just as the inflow subtotal is of its items. Net
	 * operating cash flow is not recomputed as inflow minus outflow either. With inflow 800 and
	 * outflow 650 the statement's net would be 150, but netOperateCashflow holds only what was
	 * set, 0.0 by default.
	 */
	private double subtotalOperateCashOutFlow; //经营活动现金流出小计	
	/**
	 * Sits between the outflow subtotal and the net amount in declaration order, but no code here
	 * adds it to either of them.
	 */
	private double adjustmentItemsnocf; //调整项目1		
	private double netOperateCashflow; //经营活动产生的现金流量净额		
	private double investWithdrawalcash; //收回投资所收到的现金
	private double cashFrominvest; //吸收投资收到的现金		
	private double investProceeds; //取得投资收益所收到的现金	
	private double fixintAnotherAssetDispocash; //处置固定资产、无形资产和其他长期资产所收回的现金净额		
	private double netCashdealSubCompany; //处置子公司及其他营业单位收到的现金净额	
	private double otherCashFrominvestact; //收到其他与投资活动有关的现金		
	private double specialItemsicif; //投资活动现金流入其它调整因素	
	private double adjustmentItemsicif; //投资活动现金流入其它平衡调整	
	/**
	 * Investing inflow subtotal. Like the operating one, it does not follow its component fields
	 * when they change.
	 */
	private double subTotalInvestCashinflow; //投资活动现金流入小计	
	private double fixIntAnotherAssetacquicash; //购建固定资产、无形资产和其他长期资产所支付的现金		
	private double investCashPaid; //投资支付的现金	
	private double netCashFromsubcompany; //取得子公司及其他营业单位支付的现金净额		
	private double impawnedLoannetincrease; //质押贷款净增加额
	private double otherCashToinvestact; //支付其他与投资活动有关的现金		
	private double specialItemsicof; //投资活动现金流出其它调整因素		
	private double adjustmentItemsicof; //投资活动现金流出其它平衡调整	
	/**
	 * Investing outflow subtotal, kept apart from its items. Setting a larger investCashPaid does
	 * not raise it.
	 */
	private double subtotalInvestcashoutflow; //投资活动现金流出小计	
	private double adjustmentItemsnicf; //调整项目1为了比较现有项目加上的数据(金融)		
 	/**
 	 * Signed value. A net investing outflow arrives as a negative number and is stored unchanged,
 	 * because no setter in the class rejects negative, NaN or infinite input.
 	 */
 	private double netInvestcashflow; //投资活动产生的现金流量净额	
	/**
	 * Declared among the investing items although it holds a period-end balance. Nothing in this
	 * class depends on the order in which fields are declared.
	 */
	private double cashAndEquivalentsatend; //期末现金及现金等价物余额		
	private double contrastAdjutmentnc; //调整对比项目1为了比较现有项目加上的数据(金融)	
	/**
	 * Declared ahead of the financing inflow items it summarises. It is filled only through
	 * setSubTotalFinancecashinflow, never from those items.
	 */
	private double subTotalFinancecashinflow; //筹资活动现金流入小计		
	private double cashFromminosInvestsub; //其中：子公司吸收少数股东投资收到的现金		
	private double cashFromBondsissue; //发行债券收到的现金		
	private double cashFromBorrowing; //借款所收到的现金		
	private double otherFinanceactCash; //收到其他与筹资活动有关的现金		
	private double otherFinanceactpayment; //支付其他与筹资活动有关的现金2		
	/**
	 * Begins with a capital letter, unlike its neighbours. Its accessors are
	 * getProceedsFromSubToMinoS and setProceedsFromSubToMinoS, so JavaBeans introspection reports
	 * the property as proceedsFromSubToMinoS and not by the field's spelling.
	 */
	private double ProceedsFromSubToMinoS; //子公司支付给少数股东的股利、利润	
	private double dividendInterestPayment; //分配股利、利润或偿付利息所支付的现金		
	/**
	 * Also capitalised. Property-based tools that work through the accessors see it as
	 * borrowingRepayment.
	 */
	private double BorrowingRepayment; //偿还债务所支付的现金		
	private double specialItemsfcif; //筹资活动现金流入其它调整因素	
	private double adjustmentItemsfcif; //筹资活动现金流入其它平衡调整	
	private double subtotalFinanceCashoutflow; //筹资活动现金流出小计		
	private double adjustmentItemsnfcf; //调整项目1为了比较现有项目加上的数据(金融)		
 	/**
 	 * The net financing amount is declared before the financing outflow adjustments
 	 * (specialItemsfcof, adjustmentItemsfcof) that follow. It is not computed from the financing
 	 * subtotals, so a stored value of 0.0 may simply mean it was never set.
 	 */
 	private double netFinanceCashFlow; //筹资活动产生的现金流量净额		
	private double specialItemsfcof; //筹资活动现金流出其它调整因素	
	private double adjustmentItemsfcof; //筹资活动现金流出其它平衡调整	
	private double exchanRateChangeEffect; //汇率变动对现金及现金等价物的影响		
	private double otherItemsEffectingce; //其他原因对现金及现金等价物的影响	
	private double adjustmentItemsce; //调整项目1为了比较现有项目加上的数据(银行等)		
 	/**
 	 * In the usual statement layout this equals the three net activity amounts plus the
 	 * exchange-rate and other effects. For example, 150 operating, −40 investing, 10 financing and
 	 * 2 exchange effect give 122. The bean neither computes nor checks this sum, so a mismatched
 	 * value is returned as stored.
 	 */
 	private double netIncrinCashandequivalents; //现金及现金等价物净增加额		
	private double contrastAdjutmentnocf; //调整对比项目1为了比较现有项目加上的数据(银行等)		
 	/**
 	 * The end and beginning cash balances are two separate doubles. Their difference is not tied
 	 * to netIncrinCashandequivalents by any code here.
 	 */
 	private double cashAtendOfyear; //期末现金余额	
	private double cashAtBeginningofyear; //期初现金余额	
	
	private double  cashEquivalentsatendofyear; //货币资金期末余额=现金期末数

	
	/**
	 * The formula in the trailing comment is not applied by the class. With an end balance of 500
	 * and an increase of 120 it gives 380, but that value must be computed outside and passed to
	 * setCashEquivalentsatbeginning.
	 */
	private double  cashEquivalentsatbeginning; //期初现金及现金等价物余额=现金及现金等价物增加额期末数-本期增加额
	

	
	private double  fixedAssetsFinanceleases; //融资租入固定资产	
	private double  cbsExpiringWithin1y; //一年内到期的可转换公司债券	
	private double  debtToCaptical; //债务转为资本	
	/**
	 * The 减 and 加 markers on the next two fields describe how the statement combines these
	 * balances, not anything done here. All three are stored with whatever sign the caller passes.
	 */
	private double  endPeriodCashEquivalent; //现金及现金等价物的期末余额（关于现金及现金等价物）
	private double  beginPeriodCash; //减:现金的期初余额（关于现金及现金等价物）	
	private double  cashEquivalentIncrease; //加:现金等价物的期末余额（关于现金及现金等价物）	
	/**
	 * Opens the indirect-method block. On the statement, net profit plus the adjustments down to
	 * others should give netOperateCashFlownotes, which should match netOperateCashflow from the
	 * direct section. For example, netProfit 200, fixedAssetDepreciation 30 and inventoryDecrease
	 * −10 give 220. Neither equality is enforced.
	 */
	private double  netProfit; //净利润（用间接法表示经营活动的现金流量）	
	/**
	 * One field carries both directions of the reserve. A reversal must therefore be passed as a
	 * negative number, because there is no separate field for it.
	 */
	private double  assetsDepreciationReserves; //资产减值准备(加)/转回(减)	
	private double  fixedAssetDepreciation; //固定资产折旧	
	private double  intangibleAssetamortization; //无形资产摊销	
	private double  deferredExpenseamort; //长期待摊费用摊销	
	private double  deferredExpensedecreased; //待摊费用的减少（减）	
	private double  accruedExpenseadded; //预提费用的增加（加）	
	private double  fixintAnotherAssetdispoloss; //处置固定资产、无形资产和其他长期资产的损失	
	private double  fixedAssetscraploss; //固定资产报废损失	
	private double  lossFromFairvaluechanges; //公允价值变动损失	
	private double  financialExpense; //财务费用	
	private double  investLoss; //投资损失	
	private double  deferedTaxassetdecrease; //递延所得税资产减少	
	private double  deferedTaxLiabilityincrease; //递延所得税负债增加	
	/**
	 * This and the next two fields are named as decreases or increases, so the opposite movement
	 * is held as a negative value. For example, inventory that rises by 10 is stored here as −10.
	 */
	private double  inventoryDecrease; //存货的减少	
	private double  operateReceivableDecrease; //经营性应收项目的减少	
	private double  operatePayableIncrease; //经营性应付项目的增加	
	/**
	 * Catch-all remainder of the indirect reconciliation. It is a plain double like the rest and
	 * defaults to 0.0.
	 */
	private double  others; //其他	

	/**
	 * This pair and the specialItemsc / adjustmentItemsc pair below carry only a generic label. No
	 * code in the class treats them differently from the other amounts.
	 */
	private double specialItemsnocf1; //独有项目
	private double adjustmentItemsnocf1; //独有项目	
	/**
	 * Holds the operating net from the indirect block separately from netOperateCashflow. Setting
	 * one never updates the other, so the two can disagree.
	 */
	private double netOperateCashFlownotes; //经营活动产生的现金流量净额（关于现金及现金等价物）	

	
	
	private double specialItemsc; //独有项目	
	private double adjustmentItemsc; //独有项目	

	
	
	/**
	 * Kept as plain text like the date fields. No setter in the class touches it, so it changes
	 * only when setUpdateTime is called.
	 */
	private String updateTime;

	/**
	 * Accessors are not listed in declaration order. Each getter returns its field, and each
	 * setter overwrites only its own field. Calls can come in any order or be repeated, and a
	 * getter always returns the last value written to its field.
	 */
	public double getCashFromminosInvestsub() {
		return cashFromminosInvestsub;
	}

	public void setCashFromminosInvestsub(double cashFromminosInvestsub) {
		this.cashFromminosInvestsub = cashFromminosInvestsub;
	}

	public double getCashFromBondsissue() {
		return cashFromBondsissue;
	}

	public void setCashFromBondsissue(double cashFromBondsissue) {
		this.cashFromBondsissue = cashFromBondsissue;
	}

	public double getCashFromBorrowing() {
		return cashFromBorrowing;
	}

	public void setCashFromBorrowing(double cashFromBorrowing) {
		this.cashFromBorrowing = cashFromBorrowing;
	}

	public double getOtherFinanceactCash() {
		return otherFinanceactCash;
	}

	public void setOtherFinanceactCash(double otherFinanceactCash) {
		this.otherFinanceactCash = otherFinanceactCash;
	}

	public String getEnddate() {
		return enddate;
	}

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
	 * Returns the stored double directly. An amount that was never set comes back as 0.0, not as
	 * an absent value.
	 */
	public double getNetDepositIncrease() {
		return netDepositIncrease;
	}

	/**
	 * Accepts any double, including negative values for net decreases, and performs no range or
	 * NaN check before storing.
	 */
	public void setNetDepositIncrease(double netDepositIncrease) {
		this.netDepositIncrease = netDepositIncrease;
	}

	public double getNetBorrowingFromcentralbank() {
		return netBorrowingFromcentralbank;
	}

	public void setNetBorrowingFromcentralbank(double netBorrowingFromcentralbank) {
		this.netBorrowingFromcentralbank = netBorrowingFromcentralbank;
	}

	public double getNetBorrowingFromFinanceco() {
		return netBorrowingFromFinanceco;
	}

	public void setNetBorrowingFromFinanceco(double netBorrowingFromFinanceco) {
		this.netBorrowingFromFinanceco = netBorrowingFromFinanceco;
	}

	public double getDrawbackLoansCanceled() {
		return drawbackLoansCanceled;
	}

	public void setDrawbackLoansCanceled(double drawbackLoansCanceled) {
		this.drawbackLoansCanceled = drawbackLoansCanceled;
	}

	public double getInterestAndCommissionCashin() {
		return interestAndCommissionCashin;
	}

	public void setInterestAndCommissionCashin(double interestAndCommissionCashin) {
		this.interestAndCommissionCashin = interestAndCommissionCashin;
	}

	public double getNetDealtradingAssets() {
		return netDealtradingAssets;
	}

	public void setNetDealtradingAssets(double netDealtradingAssets) {
		this.netDealtradingAssets = netDealtradingAssets;
	}

	public double getNetBuyback() {
		return netBuyback;
	}

	public void setNetBuyback(double netBuyback) {
		this.netBuyback = netBuyback;
	}

	public double getNetOriginalinsurancecash() {
		return netOriginalinsurancecash;
	}

	public void setNetOriginalinsurancecash(double netOriginalinsurancecash) {
		this.netOriginalinsurancecash = netOriginalinsurancecash;
	}

	public double getNetReinsuranceCash() {
		return netReinsuranceCash;
	}

	public void setNetReinsuranceCash(double netReinsuranceCash) {
		this.netReinsuranceCash = netReinsuranceCash;
	}

	public double getNetInsurerDepositinvestment() {
		return netInsurerDepositinvestment;
	}

	public void setNetInsurerDepositinvestment(double netInsurerDepositinvestment) {
		this.netInsurerDepositinvestment = netInsurerDepositinvestment;
	}

	public double getOtherCashinRelatedoperate() {
		return otherCashinRelatedoperate;
	}

	public void setOtherCashinRelatedoperate(double otherCashinRelatedoperate) {
		this.otherCashinRelatedoperate = otherCashinRelatedoperate;
	}

	public double getSpecialItemsocif() {
		return specialItemsocif;
	}

	public void setSpecialItemsocif(double specialItemsocif) {
		this.specialItemsocif = specialItemsocif;
	}

	public double getAdjustmentItemsocif() {
		return adjustmentItemsocif;
	}

	public void setAdjustmentItemsocif(double adjustmentItemsocif) {
		this.adjustmentItemsocif = adjustmentItemsocif;
	}

	public double getSubTotalOperatecashinflow() {
		return subTotalOperatecashinflow;
	}

	/**
	 * Overwrites the subtotal alone. The component inflow fields keep their own values, so callers
	 * that change items should set this too if they want the figures to agree.
	 */
	public void setSubTotalOperatecashinflow(double subTotalOperatecashinflow) {
		this.subTotalOperatecashinflow = subTotalOperatecashinflow;
	}

	public double getStaffBehalfPaid() {
		return staffBehalfPaid;
	}

	public void setStaffBehalfPaid(double staffBehalfPaid) {
		this.staffBehalfPaid = staffBehalfPaid;
	}

	public double getAllTaxespaid() {
		return allTaxespaid;
	}

	public void setAllTaxespaid(double allTaxespaid) {
		this.allTaxespaid = allTaxespaid;
	}

	public double getNetLoanandadvanceincrease() {
		return netLoanandadvanceincrease;
	}

	public void setNetLoanandadvanceincrease(double netLoanandadvanceincrease) {
		this.netLoanandadvanceincrease = netLoanandadvanceincrease;
	}

	public double getNetDepositincbandib() {
		return netDepositincbandib;
	}

	public void setNetDepositincbandib(double netDepositincbandib) {
		this.netDepositincbandib = netDepositincbandib;
	}

	public double getNetLendcapital() {
		return netLendcapital;
	}

	public void setNetLendcapital(double netLendcapital) {
		this.netLendcapital = netLendcapital;
	}

	public double getCommissionCashPaid() {
		return commissionCashPaid;
	}

	public void setCommissionCashPaid(double commissionCashPaid) {
		this.commissionCashPaid = commissionCashPaid;
	}

	public double getOriginalCompensationpaid() {
		return originalCompensationpaid;
	}

	public void setOriginalCompensationpaid(double originalCompensationpaid) {
		this.originalCompensationpaid = originalCompensationpaid;
	}

	public double getNetCashForreinsurance() {
		return netCashForreinsurance;
	}

	public void setNetCashForreinsurance(double netCashForreinsurance) {
		this.netCashForreinsurance = netCashForreinsurance;
	}

	public double getPolicyDividendCashpaid() {
		return policyDividendCashpaid;
	}

	public void setPolicyDividendCashpaid(double policyDividendCashpaid) {
		this.policyDividendCashpaid = policyDividendCashpaid;
	}

	public double getOtherOperatecashpaid() {
		return otherOperatecashpaid;
	}

	public void setOtherOperatecashpaid(double otherOperatecashpaid) {
		this.otherOperatecashpaid = otherOperatecashpaid;
	}

	public double getSpecialItemsocof() {
		return specialItemsocof;
	}

	public void setSpecialItemsocof(double specialItemsocof) {
		this.specialItemsocof = specialItemsocof;
	}

	public double getAdjustmentItemsocof() {
		return adjustmentItemsocof;
	}

	public void setAdjustmentItemsocof(double adjustmentItemsocof) {
		this.adjustmentItemsocof = adjustmentItemsocof;
	}

	/**
	 * Returns only the stored outflow subtotal. It does not add up the outflow fields declared
	 * above it.
	 */
	public double getSubtotalOperateCashOutFlow() {
		return subtotalOperateCashOutFlow;
	}

	public void setSubtotalOperateCashOutFlow(double subtotalOperateCashOutfFow) {
		this.subtotalOperateCashOutFlow = subtotalOperateCashOutfFow;
	}

	public double getAdjustmentItemsnocf() {
		return adjustmentItemsnocf;
	}

	public void setAdjustmentItemsnocf(double adjustmentItemsnocf) {
		this.adjustmentItemsnocf = adjustmentItemsnocf;
	}

	public double getNetOperateCashflow() {
		return netOperateCashflow;
	}

	/**
	 * Stores the direct-method operating net. It is unrelated in code to
	 * setNetOperateCashFlownotes, which holds the indirect-method figure.
	 */
	public void setNetOperateCashflow(double netOperateCashflow) {
		this.netOperateCashflow = netOperateCashflow;
	}

	public double getInvestWithdrawalcash() {
		return investWithdrawalcash;
	}

	public void setInvestWithdrawalcash(double investWithdrawalcash) {
		this.investWithdrawalcash = investWithdrawalcash;
	}

	public double getInvestProceeds() {
		return investProceeds;
	}

	public void setInvestProceeds(double investProceeds) {
		this.investProceeds = investProceeds;
	}

	public double getFixintAnotherAssetDispocash() {
		return fixintAnotherAssetDispocash;
	}

	public void setFixintAnotherAssetDispocash(double fixintAnotherAssetDispocash) {
		this.fixintAnotherAssetDispocash = fixintAnotherAssetDispocash;
	}

	public double getNetCashdealSubCompany() {
		return netCashdealSubCompany;
	}

	public void setNetCashdealSubCompany(double netCashdealSubCompany) {
		this.netCashdealSubCompany = netCashdealSubCompany;
	}

	public double getOtherCashFrominvestact() {
		return otherCashFrominvestact;
	}

	public void setOtherCashFrominvestact(double otherCashFrominvestact) {
		this.otherCashFrominvestact = otherCashFrominvestact;
	}

	public double getSpecialItemsicif() {
		return specialItemsicif;
	}

	public void setSpecialItemsicif(double specialiItemsicif) {
		this.specialItemsicif = specialiItemsicif;
	}

	public double getAdjustmentItemsicif() {
		return adjustmentItemsicif;
	}

	public void setAdjustmentItemsicif(double adjustmentItemsicif) {
		this.adjustmentItemsicif = adjustmentItemsicif;
	}

	public double getSubTotalInvestCashinflow() {
		return subTotalInvestCashinflow;
	}

	public void setSubTotalInvestCashinflow(double subTotalInvestCashinflow) {
		this.subTotalInvestCashinflow = subTotalInvestCashinflow;
	}

	public double getFixIntAnotherAssetacquicash() {
		return fixIntAnotherAssetacquicash;
	}

	public void setFixIntAnotherAssetacquicash(double fixIntAnotherAssetacquicash) {
		this.fixIntAnotherAssetacquicash = fixIntAnotherAssetacquicash;
	}

	public double getInvestCashPaid() {
		return investCashPaid;
	}

	public void setInvestCashPaid(double investCashPaid) {
		this.investCashPaid = investCashPaid;
	}

	public double getNetCashFromsubcompany() {
		return netCashFromsubcompany;
	}

	public void setNetCashFromsubcompany(double netCashFromsubcompany) {
		this.netCashFromsubcompany = netCashFromsubcompany;
	}

	public double getImpawnedLoannetincrease() {
		return impawnedLoannetincrease;
	}

	public void setImpawnedLoannetincrease(double impawnedLoannetincrease) {
		this.impawnedLoannetincrease = impawnedLoannetincrease;
	}

	public double getOtherCashToinvestact() {
		return otherCashToinvestact;
	}

	public void setOtherCashToinvestact(double otherCashToinvestact) {
		this.otherCashToinvestact = otherCashToinvestact;
	}

	public double getSpecialItemsicof() {
		return specialItemsicof;
	}

	public void setSpecialItemsicof(double specialItemsicof) {
		this.specialItemsicof = specialItemsicof;
	}

	public double getAdjustmentItemsicof() {
		return adjustmentItemsicof;
	}

	public void setAdjustmentItemsicof(double adjustmentItemsicof) {
		this.adjustmentItemsicof = adjustmentItemsicof;
	}

	public double getSubtotalInvestcashoutflow() {
		return subtotalInvestcashoutflow;
	}

	public void setSubtotalInvestcashoutflow(double subtotalInvestcashoutflow) {
		this.subtotalInvestcashoutflow = subtotalInvestcashoutflow;
	}

	public double getAdjustmentItemsnicf() {
		return adjustmentItemsnicf;
	}

	public void setAdjustmentItemsnicf(double adjustmentItemsnicf) {
		this.adjustmentItemsnicf = adjustmentItemsnicf;
	}

	public double getNetInvestcashflow() {
		return netInvestcashflow;
	}

	/**
	 * Setting the investing net does not adjust netIncrinCashandequivalents. Any total that
	 * depends on it must be updated by the caller.
	 */
	public void setNetInvestcashflow(double netInvestcashflow) {
		this.netInvestcashflow = netInvestcashflow;
	}

	public double getCashFrominvest() {
		return cashFrominvest;
	}

	public void setCashFrominvest(double cashFrominvest) {
		this.cashFrominvest = cashFrominvest;
	}

	public double getSpecialItemsfcif() {
		return specialItemsfcif;
	}

	public void setSpecialItemsfcif(double specialItemsfcif) {
		this.specialItemsfcif = specialItemsfcif;
	}

	public double getAdjustmentItemsfcif() {
		return adjustmentItemsfcif;
	}

	public void setAdjustmentItemsfcif(double adjustmentItemsfcif) {
		this.adjustmentItemsfcif = adjustmentItemsfcif;
	}

	public double getSubTotalFinancecashinflow() {
		return subTotalFinancecashinflow;
	}

	public void setSubTotalFinancecashinflow(double subTotalFinancecashinflow) {
		this.subTotalFinancecashinflow = subTotalFinancecashinflow;
	}

	public double getBorrowingRepayment() {
		return BorrowingRepayment;
	}

	/**
	 * Assigns without this. because the field name starts with a capital. Java is case-sensitive,
	 * so the lowercase parameter does not hide the field. If the field were renamed to
	 * borrowingRepayment and this line kept as is, it would assign the parameter to itself and
	 * leave the field at 0.0.
	 */
	public void setBorrowingRepayment(double borrowingRepayment) {
		BorrowingRepayment = borrowingRepayment;
	}

	public double getDividendInterestPayment() {
		return dividendInterestPayment;
	}

	public void setDividendInterestPayment(double dividendInterestPayment) {
		this.dividendInterestPayment = dividendInterestPayment;
	}

	public double getProceedsFromSubToMinoS() {
		return ProceedsFromSubToMinoS;
	}

	public void setProceedsFromSubToMinoS(double proceedsFromSubToMinoS) {
		// Same pattern as setBorrowingRepayment. The capitalised field is reached without this.
		// because its spelling differs in case from the parameter.
		ProceedsFromSubToMinoS = proceedsFromSubToMinoS;
	}

	public double getOtherFinanceactpayment() {
		return otherFinanceactpayment;
	}

	public void setOtherFinanceactpayment(double otherFinanceactpayment) {
		this.otherFinanceactpayment = otherFinanceactpayment;
	}

	public double getSpecialItemsfcof() {
		return specialItemsfcof;
	}

	public void setSpecialItemsfcof(double specialItemsfcof) {
		this.specialItemsfcof = specialItemsfcof;
	}

	public double getAdjustmentItemsfcof() {
		return adjustmentItemsfcof;
	}

	public void setAdjustmentItemsfcof(double adjustmentItemsfcof) {
		this.adjustmentItemsfcof = adjustmentItemsfcof;
	}

	public double getSubtotalFinanceCashoutflow() {
		return subtotalFinanceCashoutflow;
	}

	public void setSubtotalFinanceCashoutflow(double subtotalFinanceCashoutflow) {
		this.subtotalFinanceCashoutflow = subtotalFinanceCashoutflow;
	}

	public double getAdjustmentItemsnfcf() {
		return adjustmentItemsnfcf;
	}

	public void setAdjustmentItemsnfcf(double adjustmentItemsnfcf) {
		this.adjustmentItemsnfcf = adjustmentItemsnfcf;
	}

	public double getNetFinanceCashFlow() {
		return netFinanceCashFlow;
	}

	/**
	 * Stores the financing net as given. A net repayment arrives as a negative number and is kept
	 * with its sign.
	 */
	public void setNetFinanceCashFlow(double netFinanceCashFlow) {
		this.netFinanceCashFlow = netFinanceCashFlow;
	}

	public double getExchanRateChangeEffect() {
		return exchanRateChangeEffect;
	}

	public void setExchanRateChangeEffect(double exchanRateChangeEffect) {
		this.exchanRateChangeEffect = exchanRateChangeEffect;
	}

	public double getOtherItemsEffectingce() {
		return otherItemsEffectingce;
	}

	public void setOtherItemsEffectingce(double otherItemsEffectingce) {
		this.otherItemsEffectingce = otherItemsEffectingce;
	}

	public double getAdjustmentItemsce() {
		return adjustmentItemsce;
	}

	public void setAdjustmentItemsce(double adjustmentItemsce) {
		this.adjustmentItemsce = adjustmentItemsce;
	}

	public double getCashEquivalentIncrease() {
		return cashEquivalentIncrease;
	}

	public void setCashEquivalentIncrease(double cashEquivalentIncrease) {
		this.cashEquivalentIncrease = cashEquivalentIncrease;
	}

	public double getBeginPeriodCash() {
		return beginPeriodCash;
	}

	/**
	 * The value is stored as given even though the statement labels this balance as one to
	 * subtract. The caller decides the sign, and no getter negates it.
	 */
	public void setBeginPeriodCash(double beginPeriodCash) {
		this.beginPeriodCash = beginPeriodCash;
	}

	public double getEndPeriodCashEquivalent() {
		return endPeriodCashEquivalent;
	}

	public void setEndPeriodCashEquivalent(double endPeriodCashEquivalent) {
		this.endPeriodCashEquivalent = endPeriodCashEquivalent;
	}

	public double getNetProfit() {
		return netProfit;
	}

	/**
	 * Stores net profit for the indirect block. Nothing recomputes netOperateCashFlownotes from it
	 * or from any of the adjustments that follow.
	 */
	public void setNetProfit(double netProfit) {
		this.netProfit = netProfit;
	}

	public double getAssetsDepreciationReserves() {
		return assetsDepreciationReserves;
	}

	/**
	 * Accepts a negative argument for a reversal. That is the only way the single field can
	 * express the 转回 direction.
	 */
	public void setAssetsDepreciationReserves(double assetsDepreciationReserves) {
		this.assetsDepreciationReserves = assetsDepreciationReserves;
	}

	public double getFixedAssetDepreciation() {
		return fixedAssetDepreciation;
	}

	public void setFixedAssetDepreciation(double fixedAssetDepreciation) {
		this.fixedAssetDepreciation = fixedAssetDepreciation;
	}

	public double getIntangibleAssetamortization() {
		return intangibleAssetamortization;
	}

	public void setIntangibleAssetamortization(double intangibleAssetamortization) {
		this.intangibleAssetamortization = intangibleAssetamortization;
	}

	public double getDeferredExpenseamort() {
		return deferredExpenseamort;
	}

	public void setDeferredExpenseamort(double deferredExpenseamort) {
		this.deferredExpenseamort = deferredExpenseamort;
	}

	public double getDeferredExpensedecreased() {
		return deferredExpensedecreased;
	}

	public void setDeferredExpensedecreased(double deferredExpensedecreased) {
		this.deferredExpensedecreased = deferredExpensedecreased;
	}

	public double getAccruedExpenseadded() {
		return accruedExpenseadded;
	}

	public void setAccruedExpenseadded(double accruedExpenseadded) {
		this.accruedExpenseadded = accruedExpenseadded;
	}

	public double getFixintAnotherAssetdispoloss() {
		return fixintAnotherAssetdispoloss;
	}

	public void setFixintAnotherAssetdispoloss(double fixintAnotherAssetdispoloss) {
		this.fixintAnotherAssetdispoloss = fixintAnotherAssetdispoloss;
	}

	public double getFixedAssetscraploss() {
		return fixedAssetscraploss;
	}

	public void setFixedAssetscraploss(double fixedAssetscraploss) {
		this.fixedAssetscraploss = fixedAssetscraploss;
	}

	public double getLossFromFairvaluechanges() {
		return lossFromFairvaluechanges;
	}

	public void setLossFromFairvaluechanges(double lossFromFairvaluechanges) {
		this.lossFromFairvaluechanges = lossFromFairvaluechanges;
	}

	public double getFinancialExpense() {
		return financialExpense;
	}

	public void setFinancialExpense(double financialExpense) {
		this.financialExpense = financialExpense;
	}

	public double getInvestLoss() {
		return investLoss;
	}

	public void setInvestLoss(double investLoss) {
		this.investLoss = investLoss;
	}

	public double getDeferedTaxassetdecrease() {
		return deferedTaxassetdecrease;
	}

	public void setDeferedTaxassetdecrease(double deferedTaxassetdecrease) {
		this.deferedTaxassetdecrease = deferedTaxassetdecrease;
	}

	public double getDeferedTaxLiabilityincrease() {
		return deferedTaxLiabilityincrease;
	}

	public void setDeferedTaxLiabilityincrease(double deferedTaxLiabilityincrease) {
		this.deferedTaxLiabilityincrease = deferedTaxLiabilityincrease;
	}

	public double getInventoryDecrease() {
		return inventoryDecrease;
	}

	/**
	 * Expects a rise in inventory as a negative argument. A positive argument here means inventory
	 * fell during the period.
	 */
	public void setInventoryDecrease(double inventoryDecrease) {
		this.inventoryDecrease = inventoryDecrease;
	}

	public double getOperateReceivableDecrease() {
		return operateReceivableDecrease;
	}

	public void setOperateReceivableDecrease(double operateReceivableDecrease) {
		this.operateReceivableDecrease = operateReceivableDecrease;
	}

	public double getOperatePayableIncrease() {
		return operatePayableIncrease;
	}

	public void setOperatePayableIncrease(double operatePayablencrease) {
		this.operatePayableIncrease = operatePayablencrease;
	}

	public double getOthers() {
		return others;
	}

	public void setOthers(double others) {
		this.others = others;
	}

	public double getSpecialItemsnocf1() {
		return specialItemsnocf1;
	}

	public void setSpecialItemsnocf1(double specialItemsnocf1) {
		this.specialItemsnocf1 = specialItemsnocf1;
	}

	public double getAdjustmentItemsnocf1() {
		return adjustmentItemsnocf1;
	}

	public void setAdjustmentItemsnocf1(double adjustmentItemsnocf1) {
		this.adjustmentItemsnocf1 = adjustmentItemsnocf1;
	}

	public double getNetOperateCashFlownotes() {
		return netOperateCashFlownotes;
	}

	/**
	 * Overwrites the indirect-method operating net only. netOperateCashflow keeps its previous
	 * value.
	 */
	public void setNetOperateCashFlownotes(double netOperateCashFlownotes) {
		this.netOperateCashFlownotes = netOperateCashFlownotes;
	}

	public double getContrastAdjutmentnocf() {
		return contrastAdjutmentnocf;
	}

	public void setContrastAdjutmentnocf(double contrastAdjutmentnocf) {
		this.contrastAdjutmentnocf = contrastAdjutmentnocf;
	}

	public double getDebtToCaptical() {
		return debtToCaptical;
	}

	public void setDebtToCaptical(double debtToCaptical) {
		this.debtToCaptical = debtToCaptical;
	}

	public double getCbsExpiringWithin1y() {
		return cbsExpiringWithin1y;
	}

	public void setCbsExpiringWithin1y(double cbsExpiringWithin1y) {
		this.cbsExpiringWithin1y = cbsExpiringWithin1y;
	}

	public double getFixedAssetsFinanceleases() {
		return fixedAssetsFinanceleases;
	}

	public void setFixedAssetsFinanceleases(double fixedAssetsFinanceleases) {
		this.fixedAssetsFinanceleases = fixedAssetsFinanceleases;
	}

	public double getCashAtendOfyear() {
		return cashAtendOfyear;
	}

	public void setCashAtendOfyear(double cashAtendOfyear) {
		this.cashAtendOfyear = cashAtendOfyear;
	}

	public double getCashAtBeginningofyear() {
		return cashAtBeginningofyear;
	}

	/**
	 * The beginning balance is independent of cashAtendOfyear. Neither setter changes the other
	 * field, so their difference need not match any net increase held in the bean.
	 */
	public void setCashAtBeginningofyear(double cashAtBeginningofyear) {
		this.cashAtBeginningofyear = cashAtBeginningofyear;
	}

	public double getCashEquivalentsatendofyear() {
		return cashEquivalentsatendofyear;
	}

	public void setCashEquivalentsatendofyear(double cashIquivalentsatendofyear) {
		this.cashEquivalentsatendofyear = cashIquivalentsatendofyear;
	}

	public double getCashEquivalentsatbeginning() {
		return cashEquivalentsatbeginning;
	}

	/**
	 * Stores the beginning balance exactly as passed. It is not derived from
	 * cashEquivalentsatendofyear and netIncrinCashandequivalents, whatever formula the field's
	 * comment gives.
	 */
	public void setCashEquivalentsatbeginning(double cashIquivalentsatbeginning) {
		this.cashEquivalentsatbeginning = cashIquivalentsatbeginning;
	}

	public double getSpecialItemsc() {
		return specialItemsc;
	}

	public void setSpecialItemsc(double specialItemsc) {
		this.specialItemsc = specialItemsc;
	}

	public double getAdjustmentItemsc() {
		return adjustmentItemsc;
	}

	public void setAdjustmentItemsc(double adjustmentItemsc) {
		this.adjustmentItemsc = adjustmentItemsc;
	}

	public double getNetIncrinCashandequivalents() {
		return netIncrinCashandequivalents;
	}

	/**
	 * Stores the net increase as given. No code checks it against the activity nets or the end and
	 * beginning balances.
	 */
	public void setNetIncrinCashandequivalents(double netIncrinCashandequivalents) {
		this.netIncrinCashandequivalents = netIncrinCashandequivalents;
	}

	public double getContrastAdjutmentnc() {
		return contrastAdjutmentnc;
	}

	public void setContrastAdjutmentnc(double contrastAdjutmentnc) {
		this.contrastAdjutmentnc = contrastAdjutmentnc;
	}

	public double getCashAndEquivalentsatend() {
		return cashAndEquivalentsatend;
	}

	/**
	 * Stores the period-end cash and equivalents figure. It is not linked to
	 * endPeriodCashEquivalent or cashAtendOfyear, which are separate doubles with separate
	 * setters.
	 */
	public void setCashAndEquivalentsatend(double cashAndEquivalentsatend) {
		this.cashAndEquivalentsatend = cashAndEquivalentsatend;
	}

	/**
	 * Returns whatever text was last set, or null on a bean that was never stamped.
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	/**
	 * Setting amounts elsewhere does not touch this value. A caller that wants it to reflect the
	 * latest change must call this setter itself.
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Returns null until setStatementType has been called, so callers that compare it should guard
	 * against null first.
	 */
	public String getStatementType() {
		return statementType;
	}

	/**
	 * Stores the type text without trimming or case folding. Later comparisons must match it
	 * exactly.
	 */
	public void setStatementType(String statementType) {
		this.statementType = statementType;
	}

	

}
