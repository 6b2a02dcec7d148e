/*
 * Holds one balance-sheet record as plain mutable state: two String dates, a long run of double
 * line items and totals, and a double update time, each exposed through its own getter and setter
 * pair. Nothing here computes, checks or links values, so every total is stored exactly as a
 * caller sets it and is never derived from the items. With only the implicit no-argument
 * constructor, a fresh instance has null dates and 0.0 in every numeric field, so callers may fill
 * it through the setters in any order. A few accessors carry a name that differs from the field
 * they touch, which matters to anything that maps this class by property name rather than by field
 * name.
 */
package com.jalvirex.android.price.beans;

/**
 * Every numeric item is a primitive double, so a value that was never set reads as 0.0 and cannot
 * be told apart from a reported zero. Code that must know an item is missing has to track that
 * elsewhere. The class does not override equals or hashCode, so two instances holding identical
 * values are still unequal under equals and hash as separate keys.
 */
public class BalanceSheetBean {
	  
	  //截止日期
	private String endDate;

	  //最新信息发布日期
	private String infoPublDate;
	
	  //存放中央银行款项(商业银行专用）
	private double cashOrDepositInCentralBank;
	  //客户资金存款(证券专用）
	private double clientDeposit;
	  //结算备付金(证券专用）
	private double settlementProvi;
	  //客户备付金(证券专用）
	private double clientProvi;
	  //存拆放同业
	private double depositinInterBank;             
	  //贵金属
	private double rMetal;
	  //拆出资金
	private double lendCapital;       
	  //交易性金融资产
	private double tradingAssets;                       
	  //衍生金融资产
	private double derivativeAssets;                    
	  //发放贷款及垫款
	private double LoanandAccountReceivables;                   
	  //买入返售金融资产
	private double boughtsellbackAssets;                
	  //应收款项
	private double discountAssets;     
	 //应收利息
	private double interestReceivables;  
	  //应收股利
	private double dividendReceivables;   
	  //应收账款
	private double accountReceivables;                 
	  //应收保费
	private double insuranceReceivables;               
	  //应收代位追偿款
	private double receivableSubrogationfee;            
	  //应收分保账款
	private double reInsuranceReceivables;             
	  //应收分保合同准备金
	private double receivableUnearnedr;           
	  //应收分保未到期责任准备金
	private double receivableClaimsr;          
	  //应收分保未决赔款准备金
	private double receivableLifer;            
	  //应收分保寿险责任准备金
	private double receivablelThealthr;           
	  //应收分保长期健康险责任准备金
	private double otherReceivable;                     
	  //其他应收款
	private double inventories;                         
	  //存货
	private double deferrredExpense;                  
	  //待摊费用
	private double insurerimpawnLoan; 
	 //保户质押贷款
	private double loanandAdvance;                       
	  //贷款及垫款
	private double refundableDeposit;                   
	 //存出保证金
	private double fixedDeposit;                        
	  //定期存款
	private double refundableCapitalDeposit;            
	  //存出资本保证金
	private double holdforsaleAssets;                   
	  //划分为持有待售资产
	private double holdToMaturityInvestments;           
	  //持有至到期投资
	private double longtermEquityInvest;                
	  //长期股权投资
	private double investmentProperty;                 
	  //投资性房地产
	private double fixedAssets;                          
	  //固定资产原价
	private double construinProcess;                   
	  //在建工程
	private double fixedAssetLiquidation;                
	  //固定资产清理
	private double intangibleAssets;                    
	  //无形资产
	private double seatCosts;                           
	  //交易席位费
	private double goodWill;                            
	  //商誉
	private double longdDeferredexpense;                
	  //长期待摊费用
	private double independenceAccountAssets;            
	  //独立账户资产
	private double deferredTaxAssets;                   
	  //递延所得税资产
	private double otherAssets;  
	  //其他资产
	private double aexceptionalItems;                   
	  //非常项目
	private double aadjustmentItems;                
	  //补充及调整项目
	private double totalaAssets;                     
	  //资产总计
	private double shorttermLoan;                       
	  //短期借款
	private double impawnBorrowing;                      
	  //质押借款
	private double borrowingfromcentralbank;            
	  //向中央银行借款
	private double depositofinterbank;                  
	  //同业存放存入
	private double depositsReceived;                   
	  //同业及其他金融机构存放款项
	private double deposit;
	  //吸收存款
	private double borrowingCapital;                    
	  //拆入资金
	private double tradingLiability;                   
	  //交易性金融负债
	private double derivativeLiability;                
	  //衍生金融负债
	private double soldBuybacksecuProceeds;                    
	  //卖出回购金融资产款
	private double stbondsPayable; 
	  //短期应付债券
	private double proxysecuProceeds;                     
	  //代理买卖证券款
	private double subissuesecuProceeds;                
	  //承销业务负债
	private double advanceInsurance;                   
	  //预收保费
	private double commissionPayable;                   
	  //应付手续费及佣金
	private double reInsurancePayables;                
	  //应付分保账款
	private double compensationPayable;                 
	  //应付赔付款
	private double policydividendPayable;                 
	  //应付保单红利
	private double insurerDepositInvestment;           
	  //保户储金及投资款
	private double unearnedPremiumreserve;              
	  //未到期责任准备金
	private double outstandingClaimreserve;             
	  //未决赔款准备金
	private double lifeInsuranceReserve;                
	  //寿险责任准备金
	private double lthealthInsurancelr;                
	  //长期健康险责任准备金
	private double salariesPayable;                     
	  //应付职工薪酬
	private double dividendPayable;                    
	  //应付股利
	private double taxsPayable;                         
	  //应交税费
	private double interestPayable;                
	  //应付利息
	private double otherPayable;                       
	  //其他应付款
	private double deferredincome;                     
	  //递延收益
	private double estimateLiability;                  
	  //预计负债
	private double longtermLoan;                        
	  //长期借款
	private double bondsPayable;                       
	  //应付债券
	private double longtermAccountPayable;             
	  //长期应付款
	private double IndependenceLiability;              
	  //独立账户负债
	private double deferredtaxLiability;               
	  //递延所得税负债
	private double otherLiability;                     
	  //其他负债
	private double lexceptionalItems;                    
	  //非常项目
	private double ladjustmentItems;                  
	  //补充及调整项目
	private double totalLiability;                      
	  //负债合计
	private double paidinCapital;                      
	  //股本
	private double capitalreservefund;                
	  //资本公积金
	private double treasuryStock;                     
	  //减：库存股
	private double surplusReservefund;                
	  //盈余公积金
	private double ordinaryRiskReservefund;             
	  //一般风险准备
	private double retainedProfit;                    
	  //未分配利润
	private double foreignReportConvdiff;               
	  //外币报表折算差额
	private double uncertainedInsuranceloss;            
	  //未确认的投资损失
	private double otherReserves;     
	  //其他综合收益
	private double minorityInterests;                   
	  //少数股东权益
	private double otherItemseffectingse;                
	  //其它影响股东权益科目
	private double seexceptionalitems;                
	  //非常项目
	private double totalshareholderEquity;               
	  //股东权益合计
	private double sewithoutmi;            
	  //归属于母公司股东权益合计
        
	private double leExceptionalitems;
	/**
	 * This field and the one below have no item comment of their own. Being private, they are
	 * reached only through getLeExceptionalitems, setLeExceptionalitems and the total accessors
	 * near the end of the class.
	 */
	private double leAdjustmentitems;
	/**
	 * Its accessors are named getTotalLiabilityandequit and setTotalLiabilityandequit, one letter
	 * shorter than this field. Property-name lookups therefore see totalLiabilityandequit, while
	 * field-based mapping sees totalLiabilityandequity. Renaming either side changes what those
	 * mappers find.
	 */
	private double totalLiabilityandequity;
	//更新时间
	private double updateTime;
	
	/**
	 * Returns null until setEndDate has been called. The value is kept as raw text with no parsing
	 * or format check, so whatever string was set comes back unchanged.
	 */
	public String getEndDate() {
		return endDate;
	}
	/**
	 * Stores the given reference and replaces any earlier value; null is accepted. Because String
	 * is immutable, the caller cannot alter the stored date after this call.
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	/**
	 * Returns null until setInfoPublDate is called, and is independent of endDate.
	 */
	public String getInfoPublDate() {
		return infoPublDate;
	}
	/**
	 * No ordering or format check is made against endDate, so the two dates may hold any pair of
	 * strings, including identical or empty ones.
	 */
	public void setInfoPublDate(String infoPublDate) {
		this.infoPublDate = infoPublDate;
	}
	/**
	 * This getter and every numeric getter after it return the stored double as is, with no
	 * rounding, scaling or unit conversion, and 0.0 if the matching setter was never called.
	 */
	public double getCashOrDepositInCentralBank() {
		return cashOrDepositInCentralBank;
	}
	/**
	 * This setter and every numeric setter after it accept any double, including negative values,
	 * NaN and infinity, with no range check. For example, setCashOrDepositInCentralBank(-5.0)
	 * followed by getCashOrDepositInCentralBank() returns -5.0.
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
	 * The lowercase r after get matches the field rMetal. Under JavaBeans naming, getrMetal yields
	 * the property name rMetal, while a method named getRMetal would yield RMetal, because its
	 * first two letters are uppercase and that name is kept as is.
	 */
	public double getrMetal() {
		return rMetal;
	}
	/**
	 * Writes only rMetal. Like every other setter, it leaves the stored totals untouched.
	 */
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
	/**
	 * The field behind this getter begins with an uppercase L, unlike most fields here. The getter
	 * name is still the usual get prefix followed by the field name.
	 */
	public double getLoanandAccountReceivables() {
		return LoanandAccountReceivables;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment writes the field without this. If the parameter were renamed to
	 * LoanandAccountReceivables, the line would assign the parameter to itself and the field would
	 * stay at its old value.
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
	/**
	 * Stored separately from discountAssets, interestReceivables and otherReceivable. Setting one
	 * of them never changes another.
	 */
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
	 * Each investment-type item, from this one through investmentProperty, is a separate field. No
	 * grouped subtotal is kept or derived.
	 */
	public double getHoldforsaleAssets() {
		return holdforsaleAssets;
	}
	public void setHoldforsaleAssets(double holdforsaleAssets) {
		this.holdforsaleAssets = holdforsaleAssets;
	}
	public double getHoldToMaturityInvestments() {
		return holdToMaturityInvestments;
	}
	public void setHoldToMaturityInvestments(double holdToMaturityInvestments) {
		this.holdToMaturityInvestments = holdToMaturityInvestments;
	}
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
	/**
	 * This field and aadjustmentItems are separate from the liability-side lexceptionalItems and
	 * ladjustmentItems and the equity-side seexceptionalitems. Each setter touches only its own
	 * field.
	 */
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
	/**
	 * Returns the stored total, not a sum of the asset items. For example, after
	 * setTradingAssets(10) and setFixedAssets(20) alone, this still returns 0.0 until
	 * setTotalaAssets is called.
	 */
	public double getTotalaAssets() {
		return totalaAssets;
	}
	/**
	 * Accepts any value without comparing it to the asset items or to totalLiability and
	 * totalshareholderEquity, so the stored figures need not agree with one another.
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
	/**
	 * depositsReceived, deposit and depositofinterbank are three distinct fields with overlapping
	 * names. Each has its own accessor pair and nothing copies between them.
	 */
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
	 * Reads the field insurerDepositInvestment, although the accessor is named after
	 * insurerDepositInsurance. Property-name mapping sees insurerDepositInsurance, while
	 * field-based mapping sees insurerDepositInvestment.
	 */
	public double getInsurerDepositInsurance() {
		return insurerDepositInvestment;
	}
	/**
	 * Writes insurerDepositInvestment. It is the only method here that sets that field, so a
	 * caller looking for a setInsurerDepositInvestment will not find one.
	 */
	public void setInsurerDepositInsurance(double insurerDepositInsurance) {
		this.insurerDepositInvestment = insurerDepositInsurance;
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
	 * Like LoanandAccountReceivables, the field behind this getter begins with an uppercase
	 * letter, while the accessor pair uses the usual naming.
	 */
	public double getIndependenceLiability() {
		return IndependenceLiability;
	}
	/**
	 * The lowercase parameter name is what lets the plain assignment reach the uppercase field.
	 * Giving the parameter the field's exact name would make the line a self-assignment that
	 * leaves the field unchanged.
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
	/**
	 * This field and ladjustmentItems mirror the asset-side aexceptionalItems and aadjustmentItems
	 * but are stored independently. Setting one side does not affect the other.
	 */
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
	/**
	 * Returns the stored liability total as given. It is not summed from the liability items:
	 * setting shorttermLoan to 50 leaves this at whatever was last set, or 0.0.
	 */
	public double getTotalLiability() {
		return totalLiability;
	}
	/**
	 * No check ties this total to the liability items or to totalLiabilityandequity.
	 */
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
	/**
	 * Returns the value exactly as set, whatever its sign. Nothing in this class subtracts it
	 * from, or adds it to, totalshareholderEquity.
	 */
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
	/**
	 * retainedProfit may be negative, and the setter stores a negative value unchanged, since no
	 * setter here rejects any double.
	 */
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
	/**
	 * minorityInterests, sewithoutmi and totalshareholderEquity are held in separate fields.
	 * Changing one never recomputes the others.
	 */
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
	/**
	 * seexceptionalitems is the equity-side counterpart of aexceptionalItems, lexceptionalItems
	 * and leExceptionalitems, and each of the four is written only by its own setter.
	 */
	public double getSeexceptionalitems() {
		return seexceptionalitems;
	}
	public void setSeexceptionalitems(double seexceptionalitems) {
		this.seexceptionalitems = seexceptionalitems;
	}
	/**
	 * Returns the equity total as stored. It is not derived from paidinCapital, the reserve funds,
	 * retainedProfit or any other equity item.
	 */
	public double getTotalshareholderEquity() {
		return totalshareholderEquity;
	}
	public void setTotalshareholderEquity(double totalshareholderEquity) {
		this.totalshareholderEquity = totalshareholderEquity;
	}
	/**
	 * Returns sewithoutmi as set, independently of totalshareholderEquity and minorityInterests.
	 */
	public double getSewithoutmi() {
		return sewithoutmi;
	}
	public void setSewithoutmi(double sewithoutmi) {
		this.sewithoutmi = sewithoutmi;
	}
	/**
	 * This pair and the leAdjustmentitems pair below are the only accessors for the two fields
	 * declared without an item comment.
	 */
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
	 * The method name ends in equit while the field ends in equity. Both this getter and the
	 * setter below use the shorter name, so the pair stays consistent for property-based mapping.
	 */
	public double getTotalLiabilityandequit() {
		return totalLiabilityandequity;
	}
	/**
	 * Stores the combined total as given, with no comparison to totalLiability plus
	 * totalshareholderEquity or to totalaAssets.
	 */
	public void setTotalLiabilityandequit(double totalLiabilityandequity) {
		this.totalLiabilityandequity = totalLiabilityandequity;
	}
	/**
	 * Returns a double, unlike the two String date fields. No unit or epoch conversion happens
	 * here, so the number keeps whatever meaning the caller gave it, and 0.0 means it was never
	 * set.
	 */
	public double getUpdateTime() {
		return updateTime;
	}
	/**
	 * A long argument widens to double automatically. Any whole number up to 2^53
	 * (9,007,199,254,740,992) keeps its exact value, while larger ones may be rounded to the
	 * nearest representable double.
	 */
	public void setUpdateTime(double updateTime) {
		this.updateTime = updateTime;
	}
}
