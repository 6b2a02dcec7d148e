/*
 * Holds one balance-sheet record as a flat set of String fields, each written and read through a
 * plain getter and setter pair that stores or returns the value without parsing, checking or
 * converting it. Totals such as totalAsset, totalLiab and liablitiesRights are kept like any other
 * field, so nothing here adds up the line items or keeps the totals in step with them. The class
 * declares Parcelable. A nested inner class holds five more String values with accessors of their
 * own, and these exist apart from the outer fields even where names match.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class has only the implicit no-argument constructor and no field initializers, so every
 * field starts as null, and a getter called before its setter returns null.
 */
public class BalanceSheet implements Parcelable {

    /**
     * Fields fall into two blocks placed around the first accessors; Java accepts declarations in
     * any position, and since none carries an initializer the split has no effect on starting
     * values.
     */
    private String cash;			//现金			 		（资产负债）
    
    /**
     * Each field holds text, not a number, so a value such as "1234.56" stays a string here, and
     * any arithmetic on it has to parse it first.
     */
    private String cashOincentralBank;       //存放中央银行				（资产负债银行）
    
    /**
     * Shares its label with depositInOtherBank, yet the two are separate fields with separate
     * accessors, so a value written through one pair is never returned by the other.
     */
    private String  cashDepositincBank;             //存放同业款项 (资产负债银行)    

    private String settlementProvision;         //结算备付金		（资产负债证券）

    private String preciousMetal;        //贵金属				（资产负债银行）

    private String depositInOtherBank;      //存放同业款项             （资产负债银行）

    /**
     * Its label names two items separated by a slash; which of them a record stores here depends
     * entirely on the caller of the setter.
     */
    private String tradePaymentDown;       //结出保证金/存出保证金	（资产负债银行/资产负债证券）

    /**
     * The getter and setter for this field sit far below, between the certificatesIssued and
     * payRollPay accessors, rather than beside the others from this block.
     */
    private String remitDeposit;         //存出清算备付金/存出证券清算备付金	（资产负债银行/资产负债证券）

    private String callLoadToBank;       //拆出资金			（资产负债银行）

    private String putdownTheFinancialCompany;      //存出同业款项  		（资产负债银行）

    /**
     * One slot for several listed line items: if a caller sets it twice for two items, the second
     * call overwrites the first and only that value remains.
     */
    private String depositsInCorrespondentBanks;        //存放同业清算款项/存出同业款项/存放同业及其他金融机构款项	（资产负债证券/资产负债保险/资产负债银行）

    private String theNoteIssuingFund;         //结算备付金/货币资金		（资产负债保险）

    /**
     * These accessors come first even though cash is declared earlier; accessor order is only
     * layout and does not change behaviour.
     */
    public String getCashDepositincBank() {
		// Returns the stored reference itself; Java strings are immutable, so a caller cannot
		// change this field through the returned value.
		return cashDepositincBank;
	}

	/**
	 * Stores the argument unchecked: null, blank or non-numeric text is kept as given, and
	 * repeated calls keep only the latest value.
	 */
	public void setCashDepositincBank(String cashDepositincBank) {
		this.cashDepositincBank = cashDepositincBank;
	}

	public String getCash() {
		return cash;
	}

	/**
	 * Like every setter here, this touches one field only; no other field, no total and nothing in
	 * the inner class changes as a result.
	 */
	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getCashOincentralBank() {
		return cashOincentralBank;
	}

	public void setCashOincentralBank(String cashOincentralBank) {
		this.cashOincentralBank = cashOincentralBank;
	}

	public String getSettlementProvision() {
		return settlementProvision;
	}

	public void setSettlementProvision(String settlementProvision) {
		this.settlementProvision = settlementProvision;
	}

	public String getPreciousMetal() {
		return preciousMetal;
	}

	public void setPreciousMetal(String preciousMetal) {
		this.preciousMetal = preciousMetal;
	}

	public String getDepositInOtherBank() {
		return depositInOtherBank;
	}

	public void setDepositInOtherBank(String depositInOtherBank) {
		this.depositInOtherBank = depositInOtherBank;
	}

	public String getTradePaymentDown() {
		return tradePaymentDown;
	}

	public void setTradePaymentDown(String tradePaymentDown) {
		this.tradePaymentDown = tradePaymentDown;
	}

	public String getCallLoadToBank() {
		return callLoadToBank;
	}

	public void setCallLoadToBank(String callLoadToBank) {
		this.callLoadToBank = callLoadToBank;
	}

	public String getPutdownTheFinancialCompany() {
		return putdownTheFinancialCompany;
	}

	public void setPutdownTheFinancialCompany(String putdownTheFinancialCompany) {
		this.putdownTheFinancialCompany = putdownTheFinancialCompany;
	}

	public String getDepositsInCorrespondentBanks() {
		return depositsInCorrespondentBanks;
	}

	public void setDepositsInCorrespondentBanks(String depositsInCorrespondentBanks) {
		this.depositsInCorrespondentBanks = depositsInCorrespondentBanks;
	}

	public String getTheNoteIssuingFund() {
		return theNoteIssuingFund;
	}

	public void setTheNoteIssuingFund(String theNoteIssuingFund) {
		this.theNoteIssuingFund = theNoteIssuingFund;
	}

    /**
     * The second field block begins here; accessors for most of these fields follow
     * describeContents and writeToParcel, with tradfinaAsset, derifinaAsset,
     * purchasedResellFinaAsset, discount and billPurchased placed last.
     */
    private String derifinaAsset;   //衍生金融资产			（资产负债银行/资产负债证券）

    private String tradfinaAsset;   //交易性金融资产		（资产负债银行/资产负债证券/资产负债保险）

    private String purchasedResellFinaAsset;    //买入返售金融资产		（资产负债银行/资产负债证券/资产负债保险）

    private String discount;   //以公允价值计量且其变动计入当期损益的金融资产—贴现债券（证监会）//贴现类资产（公募基金）（新会计准则）

    private String billPurchased;  //以公允价值计量且其变动计入当期损益的金融资产—证券公司/银行交易债券（证监会）/买入票据

    private String accountRec;  //应收账款
      
    private String advanceTosupplier;  //预付款项	

    private String interestRec;   //应收利息/利息

    private String loanAdvance;      //发放贷款及垫款

    private String loanLossReserve;  //呆账准备/贷款损失准备

    private String agencyAssets;   //代理兑付证券/代理业务资产/代理买卖证券/代理承销证券/代理和委托资产

	private String avaiSaleFinaAsset;    //可供出售金融资产

    private String heldMaturityInv; //持有至到期投资

    private String otherRec; //其他应收款

    private String ltaCcountRec; //长期应收款

    private String lteQuityInv;   //长期股权投资

    private String investmentInsubsidiaries;   //对联营企业及合营企业投资

    private String invProperty;    //投资性房地产

    /**
     * The one field in this block without a label; its meaning rests solely on how callers fill it
     * through its accessors.
     */
    private String investmentFundsReceivable;

    private String unamortizedExpense; //待摊费用

    /**
     * Carries the same label as liquidationFixedAsset; both are independent fields, so callers
     * reading one will not see values stored in the other.
     */
    private String fixedConstruction;  //固定资产清理

    private String fixedAssets;           //固定资产

    private String constructionProjects;     //在建工程

    private String liquidationFixedAsset;   //固定资产清理

    private String intangibleAsset;      //无形资产

    private String goodWill;      //商誉

    /**
     * Starts with an uppercase L, unlike every other field; setLtdeferredAsset depends on that
     * difference to assign without this.
     */
    private String LtdeferredAsset;    //长期待摊费用

    private String pendingADebtAsset;  //待处理固定资产损益/待处理财产损益

    /**
     * Its label matches part of the deferredTaxesDebit label, and deferredIncomeD further down is
     * a third, distinct field; the three never share storage.
     */
    private String deferredIncome;    //递延所得税资产

    private String deferredTaxesDebit;  //递延所得税借项/递延借项/递延所得税资产/递延税款借项/资产差额（特殊报表科目）

	private String lossSpecialPreparation;   //待处理固定资产损益

    /**
     * Stored, not derived: setting the asset line items above leaves this null or unchanged until
     * setTotalAsset is called.
     */
    private String  totalAsset;      //资产总计

    private String borrowingFromCbank;     //向中央银行借款

    /**
     * Shares a label with debtPayable; the two hold separate values, so a record filled through
     * one setter reads null through the other getter.
     */
    private String issuingMonetaryDebt;   //发行债券/应付债券

    private String interbankDepositBorrowed;   //同业及其他金融机构存放款项/同业及其他金融机构存放款项

    private String depositBank;    //吸收存款

    private String depostionOtherBank;     //吸收存款及同业存放

    private String correspondentBanks;      //同业存放款项

    private String foreignGovermentLoans;    //国际金融机构及国家主管部门借款

    private String deriFinaliab;      //衍生金融负债

    private String tradFinaliab;      //交易性金融负债

    private String soldFinaAsset;     //卖出回购证券款/卖出回购金融资产款/卖出回购金融资产

    private String clientDeposit;     //客户存款

    private String billFinacing;      //卖出回购金融款

    private String shouldTemporaryDeposit;   //应付短期融资款

    private String accruedExpense;      //预提费用

    private String certificatesIssued;     //应付证券

    private String payRollPay;     //应付职工薪酬

    private String welfarePayable;   //应付职工福利

    private String taxPay;   //应交税费

    private String interestPayable;    //应付利息

    private String accountPay;     //应付账款

    private String specialPay;       //专项应付款

    private String dividendPay;    //应付股利

    private String otherAccountPay;    //其他应付款

    private String liabilBusiness;   //非寿险责任准备金/未到期责任准备金/代理兑付业务负债

    private String anticipationLiab;   //预计负债

    /**
     * Distinct from deferredIncome above; the trailing D is the only thing telling their accessors
     * apart.
     */
    private String deferredIncomeD;      //递延收益

    private String ltaCcountPay;     //长期应付款

    private String debtPayable;      //应付债券

    private String bondPay;      //债券发行

    private String deferredTaxliab; //递延所得税负债

	private String otherLiab;     //其他负债

    /**
     * Same rule as totalAsset: nothing compares this with totalAsset or with the liability items,
     * so mismatched figures are stored as given.
     */
    private String totalLiab;      //负债总计

    private String shareCapital;      //股本

    private String capitalReserve;   //资本公积

    /**
     * Labeled like inventoryShare, but each has its own storage and accessors, so the two can hold
     * different values for the same record.
     */
    private String availableLosses;   //库存股

    private String forFairAssets;     //其它综合收益/以公允价值计量且变动计入当期损益的金融资产    //其他权益类科目

    private String inventoryShare;   //库存股/减：库存股

    private String surplusReserve;      //盈余公积

    private String generalRiskProvision;     //一般风险准备

    private String theCompensation;  //交易风险准备/储备基金

    private String unAppropriatedProfit;     //未分配利润

    private String distributeCash;   //拟分配现金股利

    private String diffConversionFc;  //外币报表折算差额/外币财务报表折算差额/外币报表折算之差额//外币报表折算差额

    private String changeReserve;    //专项储备

    private String otherReserve;     //其他

    /**
     * Kept apart from totalLiab and liablitiesRights; none of the three is recalculated when
     * another is set.
     */
    private String belongToRight;      //所有者权益

    private String minorityInterest;   //少数股东权益

    private String quityParentCom;    //归属于母公司股东的权益//归属于母公司所有者的权益

    /**
     * Not derived from the parts: after setTotalLiab("600") and setBelongToRight("400"), this
     * stays null until setLiablitiesRights is called, and "1000" is never filled in here.
     */
    private String liablitiesRights;      //负债及所有者权益总计

    /**
     * Returning 0 tells the Parcelable framework the object has no special contents such as file
     * descriptors; every field here is a String, so no flag bit applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public String getAccountRec() {
        return accountRec;
    }

    public void setAccountRec(String accountRec) {
        this.accountRec = accountRec;
    }

    public String getAdvanceTosupplier() {
        return advanceTosupplier;
    }

    public void setAdvanceTosupplier(String advanceTosupplier) {
        this.advanceTosupplier = advanceTosupplier;
    }

    public String getInterestRec() {
        return interestRec;
    }

    public void setInterestRec(String interestRec) {
        this.interestRec = interestRec;
    }

    public String getLoanAdvance() {
        return loanAdvance;
    }

    public void setLoanAdvance(String loanAdvance) {
        this.loanAdvance = loanAdvance;
    }

    public String getLoanLossReserve() {
        return loanLossReserve;
    }

    public void setLoanLossReserve(String loanLossReserve) {
        this.loanLossReserve = loanLossReserve;
    }

    public String getAgencyAssets() {
        return agencyAssets;
    }

    public void setAgencyAssets(String agencyAssets) {
        this.agencyAssets = agencyAssets;
    }

    public String getAvaiSaleFinaAsset() {
        return avaiSaleFinaAsset;
    }

    public void setAvaiSaleFinaAsset(String avaiSaleFinaAsset) {
        this.avaiSaleFinaAsset = avaiSaleFinaAsset;
    }

    public String getHeldMaturityInv() {
        return heldMaturityInv;
    }

    public void setHeldMaturityInv(String heldMaturityInv) {
        this.heldMaturityInv = heldMaturityInv;
    }

    public String getOtherRec() {
        return otherRec;
    }

    public void setOtherRec(String otherRec) {
        this.otherRec = otherRec;
    }

    public String getLtaCcountRec() {
        return ltaCcountRec;
    }

    public void setLtaCcountRec(String ltaCcountRec) {
        this.ltaCcountRec = ltaCcountRec;
    }

    public String getLteQuityInv() {
        return lteQuityInv;
    }

    public void setLteQuityInv(String lteQuityInv) {
        this.lteQuityInv = lteQuityInv;
    }

    public String getInvestmentInsubsidiaries() {
        return investmentInsubsidiaries;
    }

    public void setInvestmentInsubsidiaries(String investmentInsubsidiaries) {
        this.investmentInsubsidiaries = investmentInsubsidiaries;
    }

    public String getInvProperty() {
        return invProperty;
    }

    public void setInvProperty(String invProperty) {
        this.invProperty = invProperty;
    }

    public String getInvestmentFundsReceivable() {
        return investmentFundsReceivable;
    }

    public void setInvestmentFundsReceivable(String investmentFundsReceivable) {
        this.investmentFundsReceivable = investmentFundsReceivable;
    }

	public String getUnamortizedExpense() {
        return unamortizedExpense;
    }

    public void setUnamortizedExpense(String unamortizedExpense) {
        this.unamortizedExpense = unamortizedExpense;
    }

    public String getFixedConstruction() {
        return fixedConstruction;
    }

    public void setFixedConstruction(String fixedConstruction) {
        this.fixedConstruction = fixedConstruction;
    }

    public String getFixedAssets() {
        return fixedAssets;
    }

    public void setFixedAssets(String fixedAssets) {
        this.fixedAssets = fixedAssets;
    }

    public String getConstructionProjects() {
        return constructionProjects;
    }

    public void setConstructionProjects(String constructionProjects) {
        this.constructionProjects = constructionProjects;
    }

    public String getLiquidationFixedAsset() {
        return liquidationFixedAsset;
    }

    public void setLiquidationFixedAsset(String liquidationFixedAsset) {
        this.liquidationFixedAsset = liquidationFixedAsset;
    }

    public String getIntangibleAsset() {
        return intangibleAsset;
    }

    public void setIntangibleAsset(String intangibleAsset) {
        this.intangibleAsset = intangibleAsset;
    }

    public String getGoodWill() {
        return goodWill;
    }

    public void setGoodWill(String goodWill) {
        this.goodWill = goodWill;
    }

    public String getLtdeferredAsset() {
        return LtdeferredAsset;
    }

    public void setLtdeferredAsset(String ltdeferredAsset) {
        // The bare assignment reaches the field only because its name starts with an uppercase L
        // while the parameter is lowercase; renaming either to match would turn this into a
        // self-assignment that leaves the field unchanged.
        LtdeferredAsset = ltdeferredAsset;
    }

    public String getPendingADebtAsset() {
        return pendingADebtAsset;
    }

    public void setPendingADebtAsset(String pendingADebtAsset) {
        this.pendingADebtAsset = pendingADebtAsset;
    }

    /**
     * Returns the field labeled for a deferred tax asset, not deferredIncomeD, whose value comes
     * from getDeferredIncomeD.
     */
    public String getDeferredIncome() {
        return deferredIncome;
    }

    public void setDeferredIncome(String deferredIncome) {
        this.deferredIncome = deferredIncome;
    }

    public String getDeferredTaxesDebit() {
        return deferredTaxesDebit;
    }

    public void setDeferredTaxesDebit(String deferredTaxesDebit) {
        this.deferredTaxesDebit = deferredTaxesDebit;
    }

    public String getLossSpecialPreparation() {
        return lossSpecialPreparation;
    }

    public void setLossSpecialPreparation(String lossSpecialPreparation) {
        this.lossSpecialPreparation = lossSpecialPreparation;
    }

    public String getTotalAsset() {
        return totalAsset;
    }

    /**
     * Overwrites the stored total outright; it does not check the value against the line items or
     * against totalLiab plus belongToRight.
     */
    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public String getBorrowingFromCbank() {
        return borrowingFromCbank;
    }

    public void setBorrowingFromCbank(String borrowingFromCbank) {
        this.borrowingFromCbank = borrowingFromCbank;
    }

    public String getIssuingMonetaryDebt() {
        return issuingMonetaryDebt;
    }

    public void setIssuingMonetaryDebt(String issuingMonetaryDebt) {
        this.issuingMonetaryDebt = issuingMonetaryDebt;
    }

    public String getInterbankDepositBorrowed() {
        return interbankDepositBorrowed;
    }

    public void setInterbankDepositBorrowed(String interbankDepositBorrowed) {
        this.interbankDepositBorrowed = interbankDepositBorrowed;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getDepostionOtherBank() {
        return depostionOtherBank;
    }

    public void setDepostionOtherBank(String depostionOtherBank) {
        this.depostionOtherBank = depostionOtherBank;
    }

    public String getCorrespondentBanks() {
        return correspondentBanks;
    }

    public void setCorrespondentBanks(String correspondentBanks) {
        this.correspondentBanks = correspondentBanks;
    }

    public String getForeignGovermentLoans() {
        return foreignGovermentLoans;
    }

    public void setForeignGovermentLoans(String foreignGovermentLoans) {
        this.foreignGovermentLoans = foreignGovermentLoans;
    }

    public String getDeriFinaliab() {
        return deriFinaliab;
    }

    public void setDeriFinaliab(String deriFinaliab) {
        this.deriFinaliab = deriFinaliab;
    }

    public String getTradFinaliab() {
        return tradFinaliab;
    }

    public void setTradFinaliab(String tradFinaliab) {
        this.tradFinaliab = tradFinaliab;
    }

    public String getSoldFinaAsset() {
        return soldFinaAsset;
    }

    public void setSoldFinaAsset(String soldFinaAsset) {
        this.soldFinaAsset = soldFinaAsset;
    }

    public String getClientDeposit() {
        return clientDeposit;
    }

    public void setClientDeposit(String clientDeposit) {
        this.clientDeposit = clientDeposit;
    }

    public String getBillFinacing() {
        return billFinacing;
    }

    public void setBillFinacing(String billFinacing) {
        this.billFinacing = billFinacing;
    }

    public String getShouldTemporaryDeposit() {
        return shouldTemporaryDeposit;
    }

    public void setShouldTemporaryDeposit(String shouldTemporaryDeposit) {
        this.shouldTemporaryDeposit = shouldTemporaryDeposit;
    }

    public String getAccruedExpense() {
        return accruedExpense;
    }

    public void setAccruedExpense(String accruedExpense) {
        this.accruedExpense = accruedExpense;
    }

    public String getCertificatesIssued() {
        return certificatesIssued;
    }

    public void setCertificatesIssued(String certificatesIssued) {
        this.certificatesIssued = certificatesIssued;
    }

    /**
     * Accessors for remitDeposit, a field from the first block, placed here among the liability
     * accessors; their position changes nothing at runtime.
     */
    public String getRemitDeposit() {
        return remitDeposit;
    }

    public void setRemitDeposit(String remitDeposit) {
        this.remitDeposit = remitDeposit;
    }

    public String getPayRollPay() {
        return payRollPay;
    }

    public void setPayRollPay(String payRollPay) {
        this.payRollPay = payRollPay;
    }

    public String getWelfarePayable() {
        return welfarePayable;
    }

    public void setWelfarePayable(String welfarePayable) {
        this.welfarePayable = welfarePayable;
    }

    public String getTaxPay() {
        return taxPay;
    }

    public void setTaxPay(String taxPay) {
        this.taxPay = taxPay;
    }

    public String getInterestPayable() {
        return interestPayable;
    }

    public void setInterestPayable(String interestPayable) {
        this.interestPayable = interestPayable;
    }

    public String getAccountPay() {
        return accountPay;
    }

    public void setAccountPay(String accountPay) {
        this.accountPay = accountPay;
    }

    public String getSpecialPay() {
        return specialPay;
    }

    public void setSpecialPay(String specialPay) {
        this.specialPay = specialPay;
    }

    public String getDividendPay() {
        return dividendPay;
    }

    public void setDividendPay(String dividendPay) {
        this.dividendPay = dividendPay;
    }

    public String getOtherAccountPay() {
        return otherAccountPay;
    }

    public void setOtherAccountPay(String otherAccountPay) {
        this.otherAccountPay = otherAccountPay;
    }

    public String getLiabilBusiness() {
        return liabilBusiness;
    }

    public void setLiabilBusiness(String liabilBusiness) {
        this.liabilBusiness = liabilBusiness;
    }

    public String getAnticipationLiab() {
        return anticipationLiab;
    }

    public void setAnticipationLiab(String anticipationLiab) {
        this.anticipationLiab = anticipationLiab;
    }

    /**
     * Reads the separate deferredIncomeD field; getDeferredIncome returns a different field, so
     * callers must pick the one matching the stored item.
     */
    public String getDeferredIncomeD() {
        return deferredIncomeD;
    }

    public void setDeferredIncomeD(String deferredIncomeD) {
        this.deferredIncomeD = deferredIncomeD;
    }

    public String getLtaCcountPay() {
        return ltaCcountPay;
    }

    public void setLtaCcountPay(String ltaCcountPay) {
        this.ltaCcountPay = ltaCcountPay;
    }

    public String getDebtPayable() {
        return debtPayable;
    }

    public void setDebtPayable(String debtPayable) {
        this.debtPayable = debtPayable;
    }

    public String getBondPay() {
        return bondPay;
    }

    public void setBondPay(String bondPay) {
        this.bondPay = bondPay;
    }

    public String getDeferredTaxliab() {
        return deferredTaxliab;
    }

    public void setDeferredTaxliab(String deferredTaxliab) {
        this.deferredTaxliab = deferredTaxliab;
    }

    public String getOtherLiab() {
        return otherLiab;
    }

    public void setOtherLiab(String otherLiab) {
        this.otherLiab = otherLiab;
    }

    public String getTotalLiab() {
        return totalLiab;
    }

    /**
     * Replaces totalLiab only; liablitiesRights and the inner class's own totalLiab keep whatever
     * they held before.
     */
    public void setTotalLiab(String totalLiab) {
        this.totalLiab = totalLiab;
    }

    public String getShareCapital() {
        return shareCapital;
    }

    public void setShareCapital(String shareCapital) {
        this.shareCapital = shareCapital;
    }

    public String getCapitalReserve() {
        return capitalReserve;
    }

    public void setCapitalReserve(String capitalReserve) {
        this.capitalReserve = capitalReserve;
    }

    public String getAvailableLosses() {
        return availableLosses;
    }

    public void setAvailableLosses(String availableLosses) {
        this.availableLosses = availableLosses;
    }

    public String getForFairAssets() {
        return forFairAssets;
    }

    public void setForFairAssets(String forFairAssets) {
        this.forFairAssets = forFairAssets;
    }

    public String getInventoryShare() {
        return inventoryShare;
    }

    public void setInventoryShare(String inventoryShare) {
        this.inventoryShare = inventoryShare;
    }

    public String getSurplusReserve() {
        return surplusReserve;
    }

    public void setSurplusReserve(String surplusReserve) {
        this.surplusReserve = surplusReserve;
    }

    public String getGeneralRiskProvision() {
        return generalRiskProvision;
    }

    public void setGeneralRiskProvision(String generalRiskProvision) {
        this.generalRiskProvision = generalRiskProvision;
    }

    public String getTheCompensation() {
        return theCompensation;
    }

    public void setTheCompensation(String theCompensation) {
        this.theCompensation = theCompensation;
    }

    public String getUnAppropriatedProfit() {
        return unAppropriatedProfit;
    }

    public void setUnAppropriatedProfit(String unAppropriatedProfit) {
        this.unAppropriatedProfit = unAppropriatedProfit;
    }

    public String getDistributeCash() {
        return distributeCash;
    }

    public void setDistributeCash(String distributeCash) {
        this.distributeCash = distributeCash;
    }

    public String getDiffConversionFc() {
        return diffConversionFc;
    }

    public void setDiffConversionFc(String diffConversionFc) {
        this.diffConversionFc = diffConversionFc;
    }

    public String getChangeReserve() {
        return changeReserve;
    }

    public void setChangeReserve(String changeReserve) {
        this.changeReserve = changeReserve;
    }

    public String getOtherReserve() {
        return otherReserve;
    }

    public void setOtherReserve(String otherReserve) {
        this.otherReserve = otherReserve;
    }

    public String getBelongToRight() {
        return belongToRight;
    }

    public void setBelongToRight(String belongToRight) {
        this.belongToRight = belongToRight;
    }

    public String getMinorityInterest() {
        return minorityInterest;
    }

    public void setMinorityInterest(String minorityInterest) {
        this.minorityInterest = minorityInterest;
    }

    public String getQuityParentCom() {
        return quityParentCom;
    }

    /**
     * The parameter name is spelled differently from the field, so the explicit this is not needed
     * to reach the field, but it keeps the assignment correct if the parameter is renamed to
     * match.
     */
    public void setQuityParentCom(String qiutyParentCom) {
        this.quityParentCom = qiutyParentCom;
    }

    public String getLiablitiesRights() {
        return liablitiesRights;
    }

    /**
     * Sets the combined total directly; it is the only method that writes liablitiesRights, so
     * this call is the only way that value changes.
     */
    public void setLiablitiesRights(String liablitiesRights) {
        this.liablitiesRights = liablitiesRights;
    }

    /**
     * Accessors for the first fields of the second block come last in the outer class, after the
     * liability and equity accessors.
     */
    public String getTradfinaAsset() {
        return tradfinaAsset;
    }

    public void setTradfinaAsset(String tradfinaAsset) {
        this.tradfinaAsset = tradfinaAsset;
    }

    public String getDerifinaAsset() {
        return derifinaAsset;
    }

    public void setDerifinaAsset(String derifinaAsset) {
        this.derifinaAsset = derifinaAsset;
    }

    public String getPurchasedResellFinaAsset() {
        return purchasedResellFinaAsset;
    }

    public void setPurchasedResellFinaAsset(String purchasedResellFinaAsset) {
        this.purchasedResellFinaAsset = purchasedResellFinaAsset;
    }

    /**
     * Holds a String like every other field, so a value such as "12.50" is not a number until a
     * caller parses it.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getBillPurchased() {
        return billPurchased;
    }

    public void setBillPurchased(String billPurchased) {
        this.billPurchased = billPurchased;
    }

    /**
     * A non-static inner class, so an instance can only be made from an existing BalanceSheet, as
     * in sheet.new DataOutPutFromBalanceSheet(), and it keeps a hidden reference to that sheet.
     * With no access modifier it is visible only within this package, and it does not implement
     * Parcelable.
     */
    class DataOutPutFromBalanceSheet {

        /**
         * All five fields start as null and are filled only through their setters; nothing in this
         * class reads the enclosing sheet to compute them.
         */
        private String bvps;

        private String roe;

        /**
         * Shadows the outer totalAsset: inside this class the bare name means this field, and the
         * outer one needs BalanceSheet.this.totalAsset. After sheet.setTotalAsset("500"),
         * getTotalAsset on the inner object still returns null.
         */
        private String totalAsset;

        /**
         * Likewise separate from the outer totalLiab; each must be set on its own object.
         */
        private String totalLiab;

        private String sheQuity;

        public String getBvps() {
            return bvps;
        }

        /**
         * Stores the value as given; the class holds no formula, so a caller must supply the
         * finished figure.
         */
        public void setBvps(String bvps) {
            this.bvps = bvps;
        }

        public String getRoe() {
            return roe;
        }

        public void setRoe(String roe) {
            this.roe = roe;
        }

        /**
         * Returns the inner field, never the enclosing sheet's total, even when only the outer
         * value was set.
         */
        public String getTotalAsset() {
            return totalAsset;
        }

        public void setTotalAsset(String totalAsset) {
            this.totalAsset = totalAsset;
        }

        public String getTotalLiab() {
            return totalLiab;
        }

        /**
         * Writes only the inner totalLiab; the enclosing sheet's setTotalLiab and this setter
         * never affect each other.
         */
        public void setTotalLiab(String totalLiab) {
            this.totalLiab = totalLiab;
        }

        public String getSheQuity() {
            return sheQuity;
        }

        /**
         * Last setter of the inner class; like the rest it keeps the argument as given, so null or
         * non-numeric text is stored unchanged.
         */
        public void setSheQuity(String sheQuity) {
            this.sheQuity = sheQuity;
        }
    }
}
