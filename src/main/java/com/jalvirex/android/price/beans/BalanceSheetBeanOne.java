/*
 * Holds one balance-sheet snapshot as a mutable bean. It carries two date strings, a statement
 * type, an update time, and a long run of double-valued line items for assets, liabilities and
 * equity, several of which the field comments mark as financial-enterprise items. Callers create
 * it with the implicit no-argument constructor, fill it through setters and read it back through
 * getters. No method computes, checks or links one figure to another, so any total is whatever the
 * caller stored. Fields are declared in several blocks spread through the class, which Java allows
 * because a field's visibility to methods does not depend on where it is declared.
 */
package com.jalvirex.android.price.beans;

/**
 * No constructor is declared, so only the implicit public no-argument constructor exists. A new
 * instance holds null in its four String fields and 0.0 in its double fields until setters run, so
 * an item that was never set cannot be told apart from one that was set to zero.
 */
public class BalanceSheetBeanOne {
	/**
	 * Kept as raw text with no parsing or format check. Comparing or sorting instances by this
	 * value is a string comparison, which matches date order only when every value uses the same
	 * zero-padded layout.
	 */
	private String endDate;															//结束日期
	private String infoPublDate;													//信息发布日期
	/**
	 * Amounts are primitive doubles, so they can never be null, and binary rounding applies. For
	 * example, adding 0.1 and 0.2 gives 0.30000000000000004, so a sum of components compared with
	 * a stored total needs a tolerance rather than ==.
	 */
	private double cashOrDepositInCentralBank;										//金融企业之货币资金
	private double clientDeposit;													//金融企业之客公款项
	private double settlementProvi;													//金融企业之结算备付金
	private double clientProvi;														//金融企业之客户备付金
	private double depositinInterBank;												//金融企业之存放同业款项
	private double rMetal;															//金融企业之贵金属
	private double lendCapital;														//金融企业之拆出资金
	private double tradingAssets;													//金融企业之交易性金融资产
	private double derivativeAssets;												//金融企业之衍生金融资产
	/**
	 * Declared with an upper-case first letter, unlike its neighbours. The setter further down
	 * relies on that case difference to assign to this field without writing this.
	 */
	private double 	LoanandAccountReceivables;										//金融企业之贷款及应收款项
	private double boughtsellbackAssets;											//金融企业之买入返售金融资产
	private double discountAssets;													//金融企业之贴现资产
	private double interestReceivables;												//金融企业之应收利息
	private double dividendReceivables;												//金融企业之应收股利
	private double accountReceivables;
	private double insuranceReceivables;
	private double receivableSubrogationfee;
	private double reInsuranceReceivables;
	private double receivableUnearnedr;
	private double receivableClaimsr;
	private double receivableLifer;
	private double receivablelThealthr;
	private double otherReceivable;
	/**
	 * Declared among the receivable fields, while its accessors sit with the payables further
	 * down. Position has no effect on behaviour; it only affects where a reader finds the field.
	 */
	private double interestPayable;
	private double inventories;
	private double deferrredExpense;
	private double insurerimpawnLoan;
	private double loanandAdvance;
	private double shorttermLoan;
	private double impawnBorrowing;
	private double borrowingfromcentralbank;
	private double depositofinterbank;
	private double depositsReceived;
	private double deposit;
	private double borrowingCapital;
	private double tradingLiability;
	private double derivativeLiability;
	private double soldBuybacksecuProceeds;
	private double stbondsPayable;
	private double proxysecuProceeds;
	private double subissuesecuProceeds;
	private double advanceInsurance;
	private double reInsurancePayables;
	private double compensationPayable;
	private double policydividendPayable;
	private double outstandingClaimreserve;
	private double salariesPayable;
	private double taxsPayable;
	private double otherPayable;
	private double deferredincome;
	private double longtermLoan;
	private double longtermAccountPayable;
	private double deferredtaxLiability;
	private double leAdjustmentitems;
	/**
	 * Stored totals: totalLiability and totalLiabilityandequity are set directly by callers and
	 * are never recomputed from the individual liability or equity fields. They can therefore
	 * disagree with those fields if a caller updates one without the other.
	 */
	private double totalLiability;
	private double totalLiabilityandequity;
	private double paidinCapital;
	private double capitalreservefund;
	private double treasuryStock;
	private double surplusReservefund;
	private double ordinaryRiskReservefund;
	private double retainedProfit;
	private double uncertainedInsuranceloss;
	private double otherReserves;
	private double minorityInterests;
	private double seexceptionalitems;
	private double sewithoutmi;	
	private double leExceptionalitems;	
	
	//资产
	// 金融企业项目

	public String getEndDate() {
		// Returns null when setEndDate was never called, since String fields start as null.
		return endDate;
	}

	/**
	 * Accepts null or any text. A later call replaces the earlier value, so only the last value
	 * set is kept.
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

	public double getCashOrDepositInCentralBank() {
		return cashOrDepositInCentralBank;
	}

	/**
	 * Setters overwrite rather than accumulate. Setting the same item twice, say 5.0 then 3.0,
	 * leaves 3.0, not 8.0.
	 */
	public void setCashOrDepositInCentralBank(double cashOrDepositInCentralBank) {
		this.cashOrDepositInCentralBank = cashOrDepositInCentralBank;
	}

	public double getClientDeposit() {
		return clientDeposit;
	}

	public void setClientDeposit(double clientDeposit) {
		this.clientDeposit = clientDeposit;
	}

	public double getSettlementProvi() {
		return settlementProvi;
	}

	public void setSettlementProvi(double settlementProvi) {
		this.settlementProvi = settlementProvi;
	}

	public double getClientProvi() {
		return clientProvi;
	}

	public void setClientProvi(double clientProvi) {
		this.clientProvi = clientProvi;
	}

	public double getDepositinInterBank() {
		return depositinInterBank;
	}

	public void setDepositinInterBank(double depositinInterBank) {
		this.depositinInterBank = depositinInterBank;
	}

	/**
	 * The lower-case r after get keeps the JavaBeans property name as rMetal. Introspection turns
	 * getrMetal into rMetal, whereas getRMetal would yield RMetal, because two leading capitals
	 * are left unchanged.
	 */
	public double getrMetal() {
		return rMetal;
	}

	public void setrMetal(double rMetal) {
		this.rMetal = rMetal;
	}

	public double getLendCapital() {
		return lendCapital;
	}

	public void setLendCapital(double lendCapital) {
		this.lendCapital = lendCapital;
	}

	public double getTradingAssets() {
		return tradingAssets;
	}

	public void setTradingAssets(double tradingAssets) {
		this.tradingAssets = tradingAssets;
	}

	public double getDerivativeAssets() {
		return derivativeAssets;
	}

	public void setDerivativeAssets(double derivativeAssets) {
		this.derivativeAssets = derivativeAssets;
	}

	public double getLoanandAccountReceivables() {
		return LoanandAccountReceivables;
	}

	/**
	 * Assigns without this because the parameter starts with a lower-case l and the field with an
	 * upper-case L, so the bare name on the left already denotes the field. If the parameter were
	 * renamed to match the field exactly, this line would assign the parameter to itself and the
	 * field would stay at 0.0.
	 */
	public void setLoanandAccountReceivables(double loanandAccountReceivables) {
		LoanandAccountReceivables = loanandAccountReceivables;
	}

	public double getBoughtsellbackAssets() {
		return boughtsellbackAssets;
	}

	public void setBoughtsellbackAssets(double boughtsellbackAssets) {
		this.boughtsellbackAssets = boughtsellbackAssets;
	}

	public double getDiscountAssets() {
		return discountAssets;
	}

	public void setDiscountAssets(double discountAssets) {
		this.discountAssets = discountAssets;
	}

	public double getInterestReceivables() {
		return interestReceivables;
	}

	public void setInterestReceivables(double interestReceivables) {
		this.interestReceivables = interestReceivables;
	}

	public double getDividendReceivables() {
		return dividendReceivables;
	}

	public void setDividendReceivables(double dividendReceivables) {
		this.dividendReceivables = dividendReceivables;
	}

	public double getAccountReceivables() {
		return accountReceivables;
	}

	public void setAccountReceivables(double accountReceivables) {
		this.accountReceivables = accountReceivables;
	}

	public double getInsuranceReceivables() {
		return insuranceReceivables;
	}

	public void setInsuranceReceivables(double insuranceReceivables) {
		this.insuranceReceivables = insuranceReceivables;
	}

	public double getReceivableSubrogationfee() {
		return receivableSubrogationfee;
	}

	public void setReceivableSubrogationfee(double receivableSubrogationfee) {
		this.receivableSubrogationfee = receivableSubrogationfee;
	}

	public double getReInsuranceReceivables() {
		return reInsuranceReceivables;
	}

	public void setReInsuranceReceivables(double reInsuranceReceivables) {
		this.reInsuranceReceivables = reInsuranceReceivables;
	}

	public double getReceivableUnearnedr() {
		return receivableUnearnedr;
	}

	public void setReceivableUnearnedr(double receivableUnearnedr) {
		this.receivableUnearnedr = receivableUnearnedr;
	}

	public double getReceivableClaimsr() {
		return receivableClaimsr;
	}

	public void setReceivableClaimsr(double receivableClaimsr) {
		this.receivableClaimsr = receivableClaimsr;
	}

	public double getReceivableLifer() {
		return receivableLifer;
	}

	public void setReceivableLifer(double receivableLifer) {
		this.receivableLifer = receivableLifer;
	}

	public double getReceivablelThealthr() {
		return receivablelThealthr;
	}

	public void setReceivablelThealthr(double receivablelThealthr) {
		this.receivablelThealthr = receivablelThealthr;
	}

	public double getOtherReceivable() {
		return otherReceivable;
	}

	public void setOtherReceivable(double otherReceivable) {
		this.otherReceivable = otherReceivable;
	}

	public double getInventories() {
		return inventories;
	}

	public void setInventories(double inventories) {
		this.inventories = inventories;
	}

	public double getDeferrredExpense() {
		return deferrredExpense;
	}

	public void setDeferrredExpense(double deferrredExpense) {
		this.deferrredExpense = deferrredExpense;
	}

	public double getInsurerimpawnLoan() {
		return insurerimpawnLoan;
	}

	public void setInsurerimpawnLoan(double insurerimpawnLoan) {
		this.insurerimpawnLoan = insurerimpawnLoan;
	}

	public double getLoanandAdvance() {
		return loanandAdvance;
	}

	public void setLoanandAdvance(double loanandAdvance) {
		this.loanandAdvance = loanandAdvance;
	}

	/**
	 * Reads a field declared after these accessors. Java resolves fields by name across the whole
	 * class body, so moving the declaration does not change behaviour.
	 */
	public double getRefundableDeposit() {
		return refundableDeposit;
	}

	public void setRefundableDeposit(double refundableDeposit) {
		this.refundableDeposit = refundableDeposit;
	}

	public double getFixedDeposit() {
		return fixedDeposit;
	}

	public void setFixedDeposit(double fixedDeposit) {
		this.fixedDeposit = fixedDeposit;
	}

	public double getRefundableCapitalDeposit() {
		return refundableCapitalDeposit;
	}

	public void setRefundableCapitalDeposit(double refundableCapitalDeposit) {
		this.refundableCapitalDeposit = refundableCapitalDeposit;
	}

	/**
	 * Declared after the accessors that use them. Like the other scattered blocks, these start at
	 * 0.0 until set.
	 */
	private double refundableDeposit;
	private double fixedDeposit;
	private double refundableCapitalDeposit;
	
	public double getHoldforsaleAssets() {
		return holdforsaleAssets;
	}
	public void setHoldforsaleAssets(double holdforsaleAssets) {
		this.holdforsaleAssets = holdforsaleAssets;
	}
	/**
	 * Declared between its own accessors and the next field. Only the field name matters to the
	 * accessors, not where it appears.
	 */
	private double holdforsaleAssets;
	private double holdToMaturityInvestments;										//金融企业之持有至到期投资
	public double getHoldToMaturityInvestments() {
		return holdToMaturityInvestments;
	}
	public void setHoldToMaturityInvestments(double holdToMaturityInvestments) {
		this.holdToMaturityInvestments = holdToMaturityInvestments;
	}
	
	
	/**
	 * Each labelled item here is independent storage. None of them feeds totalaAssets or any other
	 * field automatically.
	 */
	private double longtermEquityInvest;											//长期股权投资
	private double investmentProperty;												//投资性房地产
	private double fixedAssets;														//固定资产
	private double construinProcess;												//在建工程
	private double fixedAssetLiquidation;											//固定资产清理
	private double intangibleAssets;												//无形资产
	private double seatCosts;														//席位费
	private double goodWill;														//商誉
	private double longdDeferredexpense;											//长期待摊费用
	private double independenceAccountAssets;										//独立账户资产
	private double deferredTaxAssets;												//递延所得税资产
	private double otherAssets;														//其他资产
	private double aexceptionalItems;												//非正常项目
	private double aadjustmentItems;												//调整项目
	/**
	 * Held exactly as the caller gives it. Nothing here adds up the asset fields above or checks
	 * this value against totalLiabilityandequity.
	 */
	private double totalaAssets;													//资产总计
	
	

	

	public double getLongtermEquityInvest() {
		return longtermEquityInvest;
	}

	public void setLongtermEquityInvest(double longtermEquityInvest) {
		this.longtermEquityInvest = longtermEquityInvest;
	}

	public double getInvestmentProperty() {
		return investmentProperty;
	}

	public void setInvestmentProperty(double investmentProperty) {
		this.investmentProperty = investmentProperty;
	}

	public double getFixedAssets() {
		return fixedAssets;
	}

	public void setFixedAssets(double fixedAssets) {
		this.fixedAssets = fixedAssets;
	}

	public double getConstruinProcess() {
		return construinProcess;
	}

	public void setConstruinProcess(double construinProcess) {
		this.construinProcess = construinProcess;
	}

	public double getFixedAssetLiquidation() {
		return fixedAssetLiquidation;
	}

	public void setFixedAssetLiquidation(double fixedAssetLiquidation) {
		this.fixedAssetLiquidation = fixedAssetLiquidation;
	}

	public double getIntangibleAssets() {
		return intangibleAssets;
	}

	public void setIntangibleAssets(double intangibleAssets) {
		this.intangibleAssets = intangibleAssets;
	}

	public double getSeatCosts() {
		return seatCosts;
	}

	public void setSeatCosts(double seatCosts) {
		this.seatCosts = seatCosts;
	}

	public double getGoodWill() {
		return goodWill;
	}

	public void setGoodWill(double goodWill) {
		this.goodWill = goodWill;
	}

	public double getLongdDeferredexpense() {
		return longdDeferredexpense;
	}

	public void setLongdDeferredexpense(double longdDeferredexpense) {
		this.longdDeferredexpense = longdDeferredexpense;
	}

	public double getIndependenceAccountAssets() {
		return independenceAccountAssets;
	}

	public void setIndependenceAccountAssets(double independenceAccountAssets) {
		this.independenceAccountAssets = independenceAccountAssets;
	}

	public double getDeferredTaxAssets() {
		return deferredTaxAssets;
	}

	public void setDeferredTaxAssets(double deferredTaxAssets) {
		this.deferredTaxAssets = deferredTaxAssets;
	}

	public double getOtherAssets() {
		return otherAssets;
	}

	public void setOtherAssets(double otherAssets) {
		this.otherAssets = otherAssets;
	}

	public double getAexceptionalItems() {
		return aexceptionalItems;
	}

	public void setAexceptionalItems(double aexceptionalItems) {
		this.aexceptionalItems = aexceptionalItems;
	}

	public double getAadjustmentItems() {
		return aadjustmentItems;
	}

	public void setAadjustmentItems(double aadjustmentItems) {
		this.aadjustmentItems = aadjustmentItems;
	}

	public double getTotalaAssets() {
		return totalaAssets;
	}

	/**
	 * Accepts any double without checks, including negatives, infinities and NaN. A NaN stored
	 * here makes every comparison with it false, including equality with itself.
	 */
	public void setTotalaAssets(double totalaAssets) {
		this.totalaAssets = totalaAssets;
	}

	public double getShorttermLoan() {
		return shorttermLoan;
	}

	public void setShorttermLoan(double shorttermLoan) {
		this.shorttermLoan = shorttermLoan;
	}

	public double getImpawnBorrowing() {
		return impawnBorrowing;
	}

	public void setImpawnBorrowing(double impawnBorrowing) {
		this.impawnBorrowing = impawnBorrowing;
	}

	public double getBorrowingfromcentralbank() {
		return borrowingfromcentralbank;
	}

	public void setBorrowingfromcentralbank(double borrowingfromcentralbank) {
		this.borrowingfromcentralbank = borrowingfromcentralbank;
	}

	public double getDepositofinterbank() {
		return depositofinterbank;
	}

	public void setDepositofinterbank(double depositofinterbank) {
		this.depositofinterbank = depositofinterbank;
	}

	public double getDepositsReceived() {
		return depositsReceived;
	}

	public void setDepositsReceived(double depositsReceived) {
		this.depositsReceived = depositsReceived;
	}

	public double getDeposit() {
		return deposit;
	}

	public void setDeposit(double deposit) {
		this.deposit = deposit;
	}

	public double getBorrowingCapital() {
		return borrowingCapital;
	}

	public void setBorrowingCapital(double borrowingCapital) {
		this.borrowingCapital = borrowingCapital;
	}

	public double getTradingLiability() {
		return tradingLiability;
	}

	public void setTradingLiability(double tradingLiability) {
		this.tradingLiability = tradingLiability;
	}

	public double getDerivativeLiability() {
		return derivativeLiability;
	}

	public void setDerivativeLiability(double derivativeLiability) {
		this.derivativeLiability = derivativeLiability;
	}

	public double getSoldBuybacksecuProceeds() {
		return soldBuybacksecuProceeds;
	}

	public void setSoldBuybacksecuProceeds(double soldBuybacksecuProceeds) {
		this.soldBuybacksecuProceeds = soldBuybacksecuProceeds;
	}

	public double getStbondsPayable() {
		return stbondsPayable;
	}

	public void setStbondsPayable(double stbondsPayable) {
		this.stbondsPayable = stbondsPayable;
	}

	public double getProxysecuProceeds() {
		return proxysecuProceeds;
	}

	public void setProxysecuProceeds(double proxysecuProceeds) {
		this.proxysecuProceeds = proxysecuProceeds;
	}

	public double getSubissuesecuProceeds() {
		return subissuesecuProceeds;
	}

	public void setSubissuesecuProceeds(double subissuesecuProceeds) {
		this.subissuesecuProceeds = subissuesecuProceeds;
	}

	public double getAdvanceInsurance() {
		return advanceInsurance;
	}

	public void setAdvanceInsurance(double advanceInsurance) {
		this.advanceInsurance = advanceInsurance;
	}

	/**
	 * Reads commissionPayable, which is declared in the trailing field block after the last
	 * accessors. It still starts at 0.0 like the other doubles.
	 */
	public double getCommissionPayable() {
		return commissionPayable;
	}

	public void setCommissionPayable(double commissionPayable) {
		this.commissionPayable = commissionPayable;
	}

	public double getReInsurancePayables() {
		return reInsurancePayables;
	}

	public void setReInsurancePayables(double reInsurancePayables) {
		this.reInsurancePayables = reInsurancePayables;
	}

	public double getCompensationPayable() {
		return compensationPayable;
	}

	public void setCompensationPayable(double compensationPayable) {
		this.compensationPayable = compensationPayable;
	}

	public double getPolicydividendPayable() {
		return policydividendPayable;
	}

	public void setPolicydividendPayable(double policydividendPayable) {
		this.policydividendPayable = policydividendPayable;
	}

	/**
	 * Backs the field insurerDepositInvestment, so bean introspection exposes this value as the
	 * property insurerDepositInsurance while the field has a different name. A mapper keyed on
	 * field names and one keyed on accessor names therefore see different names for the same
	 * value.
	 */
	public double getInsurerDepositInsurance() {
		return insurerDepositInvestment;
	}

	/**
	 * Writes the same insurerDepositInvestment field that the getter above reads, so the pair
	 * stays consistent even though the names differ.
	 */
	public void setInsurerDepositInsurance(double insurerDepositInvestment) {
		this.insurerDepositInvestment = insurerDepositInvestment;
	}

	public double getUnearnedPremiumreserve() {
		return unearnedPremiumreserve;
	}

	public void setUnearnedPremiumreserve(double unearnedPremiumreserve) {
		this.unearnedPremiumreserve = unearnedPremiumreserve;
	}

	public double getOutstandingClaimreserve() {
		return outstandingClaimreserve;
	}

	public void setOutstandingClaimreserve(double outstandingClaimreserve) {
		this.outstandingClaimreserve = outstandingClaimreserve;
	}

	public double getLifeInsuranceReserve() {
		return lifeInsuranceReserve;
	}

	public void setLifeInsuranceReserve(double lifeInsuranceReserve) {
		this.lifeInsuranceReserve = lifeInsuranceReserve;
	}

	public double getLthealthInsurancelr() {
		return lthealthInsurancelr;
	}

	public void setLthealthInsurancelr(double lthealthInsurancelr) {
		this.lthealthInsurancelr = lthealthInsurancelr;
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

	public double getDeferredincome() {
		return deferredincome;
	}

	public void setDeferredincome(double deferredincome) {
		this.deferredincome = deferredincome;
	}

	public double getEstimateLiability() {
		return estimateLiability;
	}

	public void setEstimateLiability(double estimateLiability) {
		this.estimateLiability = estimateLiability;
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

	/**
	 * Returns the IndependenceLiability field, which has an upper-case first letter and is
	 * declared in the trailing block.
	 */
	public double getIndependenceLiability() {
		return IndependenceLiability;
	}

	/**
	 * Like setLoanandAccountReceivables, this relies on the parameter and the field differing only
	 * in the case of their first letter, so the unqualified name on the left refers to the field.
	 */
	public void setIndependenceLiability(double independenceLiability) {
		IndependenceLiability = independenceLiability;
	}

	public double getDeferredtaxLiability() {
		return deferredtaxLiability;
	}

	public void setDeferredtaxLiability(double deferredtaxLiability) {
		this.deferredtaxLiability = deferredtaxLiability;
	}

	public double getOtherLiability() {
		return otherLiability;
	}

	public void setOtherLiability(double otherLiability) {
		this.otherLiability = otherLiability;
	}

	public double getLexceptionalItems() {
		return lexceptionalItems;
	}

	public void setLexceptionalItems(double lexceptionalItems) {
		this.lexceptionalItems = lexceptionalItems;
	}

	public double getLadjustmentItems() {
		return ladjustmentItems;
	}

	public void setLadjustmentItems(double ladjustmentItems) {
		this.ladjustmentItems = ladjustmentItems;
	}

	public double getTotalLiability() {
		return totalLiability;
	}

	public void setTotalLiability(double totalLiability) {
		this.totalLiability = totalLiability;
	}

	public double getPaidinCapital() {
		return paidinCapital;
	}

	public void setPaidinCapital(double paidinCapital) {
		this.paidinCapital = paidinCapital;
	}

	public double getCapitalreservefund() {
		return capitalreservefund;
	}

	public void setCapitalreservefund(double capitalreservefund) {
		this.capitalreservefund = capitalreservefund;
	}

	public double getTreasuryStock() {
		return treasuryStock;
	}

	public void setTreasuryStock(double treasuryStock) {
		this.treasuryStock = treasuryStock;
	}

	public double getSurplusReservefund() {
		return surplusReservefund;
	}

	public void setSurplusReservefund(double surplusReservefund) {
		this.surplusReservefund = surplusReservefund;
	}

	public double getOrdinaryRiskReservefund() {
		return ordinaryRiskReservefund;
	}

	public void setOrdinaryRiskReservefund(double ordinaryRiskReservefund) {
		this.ordinaryRiskReservefund = ordinaryRiskReservefund;
	}

	public double getRetainedProfit() {
		return retainedProfit;
	}

	public void setRetainedProfit(double retainedProfit) {
		this.retainedProfit = retainedProfit;
	}

	public double getForeignReportConvdiff() {
		return foreignReportConvdiff;
	}

	public void setForeignReportConvdiff(double foreignReportConvdiff) {
		this.foreignReportConvdiff = foreignReportConvdiff;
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

	public double getSeexceptionalitems() {
		return seexceptionalitems;
	}

	public void setSeexceptionalitems(double seexceptionalitems) {
		this.seexceptionalitems = seexceptionalitems;
	}

	/**
	 * Returns the stored figure only. It is not derived from paidinCapital, the reserve fields,
	 * retainedProfit or minorityInterests, so it reflects whatever was last set.
	 */
	public double getTotalshareholderEquity() {
		return totalshareholderEquity;
	}

	public void setTotalshareholderEquity(double totalshareholderEquity) {
		this.totalshareholderEquity = totalshareholderEquity;
	}

	public double getSewithoutmi() {
		return sewithoutmi;
	}

	public void setSewithoutmi(double sewithoutmi) {
		this.sewithoutmi = sewithoutmi;
	}

	public double getLeExceptionalitems() {
		return leExceptionalitems;
	}

	public void setLeExceptionalitems(double leExceptionalitems) {
		this.leExceptionalitems = leExceptionalitems;
	}

	public double getLeAdjustmentitems() {
		return leAdjustmentitems;
	}

	public void setLeAdjustmentitems(double leAdjustmentitems) {
		this.leAdjustmentitems = leAdjustmentitems;
	}

	/**
	 * The accessor name ends in equit while the field is totalLiabilityandequity, so introspection
	 * reports the property as totalLiabilityandequit. Code that looks up this value by property
	 * name must use that spelling.
	 */
	public double getTotalLiabilityandequit() {
		return totalLiabilityandequity;
	}

	/**
	 * Writes the totalLiabilityandequity field read by the getter above. As with the other totals,
	 * the value is not reconciled with totalaAssets.
	 */
	public void setTotalLiabilityandequit(double totalLiabilityandequity) {
		this.totalLiabilityandequity = totalLiabilityandequity;
	}

	//负债
	
	private double commissionPayable;
	/**
	 * Trailing field block: these liability and equity figures are read and written by accessors
	 * defined earlier in the class. They default to 0.0 like the fields at the top.
	 */
	private double insurerDepositInvestment;
	private double  unearnedPremiumreserve;
	private double  lifeInsuranceReserve;
	private double lthealthInsurancelr ;
	private double dividendPayable;
	private double  estimateLiability;
	private double  bondsPayable;
	private double  otherLiability;
	private double  lexceptionalItems;
	private double  ladjustmentItems;

	/**
	 * Spelled with an upper-case first letter, like LoanandAccountReceivables. The accessors above
	 * refer to it by this exact spelling, and the setter's lower-case parameter keeps the two
	 * names distinct.
	 */
	private double  IndependenceLiability;
	private double  totalshareholderEquity;
	private double  foreignReportConvdiff;
	private double  otherItemseffectingse;
	/**
	 * Timestamp text kept as supplied. Nothing here parses it or refreshes it when other setters
	 * run, so it changes only through setUpdateTime.
	 */
	private String updateTime;
	/**
	 * Free-form text: any String is accepted, including null or empty. Inside this class its value
	 * does not change how any other field is stored or read.
	 */
	private String statementType;
	
	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	
	/**
	 * Returns null until setStatementType has been called.
	 */
	public String getStatementType() {
		return statementType;
	}
	
	public void setStatementType(String statementType) {
		this.statementType = statementType;
	}
	
}
