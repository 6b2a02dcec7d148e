/*
 * Holds one cash flow statement record as mutable state: a few text fields plus a long list of
 * double amounts, each with a plain getter and setter. Nothing in the class computes, validates or
 * cross-checks a value. A caller creates an instance with the implicit no-argument constructor,
 * fills it through the setters (or a mapper that does the same), and then reads the values back
 * through the getters. Blank lines split the amounts into blocks, and the block after the Chinese
 * note has its own fields that sit beside similar-looking earlier ones without being linked to
 * them.
 */
package com.jalvirex.android.price.beans;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves every double
 * at 0.0 and every String at null. The class also inherits equals and hashCode from Object, so two
 * instances holding identical amounts are unequal unless they are the same object. It has no
 * synchronization, so an instance written on one thread and read on another needs outside
 * coordination.
 */
public class CashCurrentBeanTwo {
    /**
     * Kept as text exactly as set. Nothing here parses it or checks its format, and it stays null
     * until setEndDate is called, so readers must handle null.
     */
    private String endDate;
    /**
     * Also plain text with no parsing. Any ordering or comparison by this value has to parse it
     * elsewhere or rely on every source using one consistent format.
     */
    private String infoPublDate;
    /**
     * No set of allowed values is enforced here; any String, including null, can be stored.
     */
    private String statementType;
    private String upDatetime;
    /**
     * Every double amount starts at 0.0, so a value never set reads the same as a reported zero; a
     * caller that must tell them apart has to track that itself. The setters accept any double,
     * including negatives, NaN and infinities.
     */
    private double goodsSaleServicerendercash;
    private double taxLevyRefund;
    private double otherCashinRelatedoperate;
    private double specialItemsocif;
    private double adjustmentItemsocif;
    /**
     * Stored, not derived: setting the items above does not change it. For example, after only
     * setGoodsSaleServicerendercash(100.0) and setTaxLevyRefund(50.0),
     * getSubTotaloperatecashinflow() still returns 0.0.
     */
    private double subTotaloperatecashinflow;
    private double goodsServicescashpaid;
    private double staffBehalfpaid;
    private double allTaxespaid;
    private double otherOperatecashpaid;
    private double specialItemsocof;
    private double adjustmentItemsocof;
    /**
     * Only holds what its setter was given; nothing checks it against the items listed above it.
     */
    private double subTotaloperatecashoutflow;
    private double adjustmentItemsnocf;
    /**
     * Independent of both subtotals: the class never subtracts one from the other, so any
     * agreement among these three values depends entirely on whoever filled the object.
     */
    private double netOperatecashflow;
    private double investWithdrawalcash;
    private double investProceeds;
    private double fixIntAnotherAssetdispocash;
    private double netCashDealSubCompany;
    private double otherCashFromInvestact;
    private double specialItemsicif;
    private double adjustmentItemsicif;
    /**
     * Stored as given, like the operating subtotals; the items above are never summed into it.
     */
    private double subTotalInvestCashinflow;

    /**
     * A blank line starts a new block here. The grouping is only visual and has no effect on
     * behaviour or on any mapping.
     */
    private double fixintAnotherAssetacquicash;
    private double investCashPaid;
    private double netCashFromSubCompany;
    private double impawnedLoannetIncrease;
    private double otherCashtoInvestact;
    private double specialItemsicof;
    private double adjustmentItemsicof;
    private double subtotalInvestCashoutflow;
    private double adjustmentItemsnicf;
    /**
     * Not computed from subTotalInvestCashinflow and subtotalInvestCashoutflow; setting either
     * subtotal leaves this value unchanged.
     */
    private double netInvestCashFlow;

    private double cashFrominvest;
    private double cashFromminosInvestsub;
    private double cashFromBondsissue;
    private double cashFromBorrowing;
    private double otherFinanceactCash;
    private double adjustmentItemsfcif;
    private double specialItemsfcif;
    /**
     * Holds only what setSubtotalFinanceCashInFlow stored; the items above do not feed it.
     */
    private double subtotalFinanceCashInFlow;

    private double borrowingRepayment;
    private double dividendInterestPayment;
    private double proceedsFromsubtominos;
    private double otherFinanceactPayment;
    private double specialItemsfcof;
    private double adjustmentItemsfcof;
    private double subtotalfinanceCashOutFlow;
    private double adjustmentItemsnfcf;
    /**
     * Independent of the two financing subtotals, in the same way the operating and investing net
     * fields are independent of theirs.
     */
    private double netFinanceCashFlow;
    private double exchanrateChangeEffect;
    private double otherItemsEffectingce;
    private double adjustmentItemsce;
    /**
     * A separate field from netincrinCashAndEquivalents further down; nothing keeps the two equal,
     * so code reading one will not see a value set only on the other.
     */
    private double cashEquivalentIncrease;
    private double beginPeriodCash;
    /**
     * Not computed from beginPeriodCash plus cashEquivalentIncrease. Compare any such check with a
     * tolerance, because double sums can be inexact: 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
     */
    private double endPeriodCashEquivalent;
    /**
     *
     * 下面是现金流补充资料
     */
    private double netProfit;
    /**
     * The amounts in this block are plain storage with a default of 0.0, like those above; none is
     * added into netOperateCashFlowNotes by this class.
     */
    private double assetsDepreciationReserves;
    private double fixedAssetDepreciation;
    private double intangibleAssetAmortization;
    private double deferredExpenseamort;
    private double deferredExpenseDecreased;
    private double accruedExpenseadded;
    private double fixintAnotherAssetDispoLoss;
    private double fixedAssetscrapLoss;
    private double lossFromFairValueChanges;
    private double financialExpense;
    private double investloss;
    private double deferedTaxassetDecrease;
    private double deferedtaxLiabilityIncrease;
    private double inventoryDecrease;
    private double operateReceivableDecrease;
    private double operatePayableIncrease;
    private double others;
    /**
     * A distinct field from the earlier adjustmentItemsnocf despite the similar name; setting one
     * leaves the other untouched.
     */
    private double specialItemsnocf1;
    private double adjustmentItemsnocf1;
    /**
     * Separate from netOperatecashflow in the first block. The class does not copy one to the
     * other or compare them.
     */
    private double netOperateCashFlowNotes;
    private double contrastAdjutmentnocf;
    private double debtToCaptical;
    private double cbsExpiringWithin1y;
    private double fixedAssetsFinanceleases;
    /**
     * This field and the three after it are separate from beginPeriodCash and
     * endPeriodCashEquivalent; each of the six holds only its own setter's value.
     */
    private double cashAtEndOfYear;
    private double cashAtBeginningOfYear;
    private double cashEquivalentsatendOfYear;
    private double cashEquivalentsAtBeginning;

    private double specialItemsc;
    private double adjustmentItemsc;
    /**
     * Independent of cashEquivalentIncrease; filling both consistently is up to the caller.
     */
    private double netincrinCashAndEquivalents;
    private double contrastAdjutmentnc;
    /**
     * Unlike every other field, its name starts with a capital letter. The getter and setter still
     * follow the JavaBeans pattern, so property-based tools see cashAndEquivalentsAtEnd, while
     * tools that read fields directly by name see CashAndEquivalentsAtEnd. Renaming the field
     * changes only what the second kind sees.
     */
    private double CashAndEquivalentsAtEnd;

    /**
     * Returns null if setEndDate was never called.
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Stores the reference as given, with no trimming or validation. Null is accepted and replaces
     * any earlier value.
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
     * Each getter in this class returns its field unchanged, and each setter overwrites it. A
     * second call to a setter replaces the earlier value rather than adding to it.
     */
    public double getGoodsSaleServicerendercash() {
        return goodsSaleServicerendercash;
    }

    /**
     * Accepts any double; a NaN stored here stays NaN in every later read and makes any sum that
     * includes it NaN as well.
     */
    public void setGoodsSaleServicerendercash(double goodsSaleServicerendercash) {
        this.goodsSaleServicerendercash = goodsSaleServicerendercash;
    }

    public double getTaxLevyRefund() {
        return taxLevyRefund;
    }

    public void setTaxLevyRefund(double taxLevyRefund) {
        this.taxLevyRefund = taxLevyRefund;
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

    /**
     * Returns the stored subtotal, not a sum of the inflow items, so it reads 0.0 until its own
     * setter runs.
     */
    public double getSubTotaloperatecashinflow() {
        return subTotaloperatecashinflow;
    }

    public void setSubTotaloperatecashinflow(double subTotaloperatecashinflow) {
        this.subTotaloperatecashinflow = subTotaloperatecashinflow;
    }

    public double getGoodsServicescashpaid() {
        return goodsServicescashpaid;
    }

    public void setGoodsServicescashpaid(double goodsServicescashpaid) {
        this.goodsServicescashpaid = goodsServicescashpaid;
    }

    public double getStaffBehalfpaid() {
        return staffBehalfpaid;
    }

    public void setStaffBehalfpaid(double staffBehalfpaid) {
        this.staffBehalfpaid = staffBehalfpaid;
    }

    public double getAllTaxespaid() {
        return allTaxespaid;
    }

    public void setAllTaxespaid(double allTaxespaid) {
        this.allTaxespaid = allTaxespaid;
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

    public double getSubTotaloperatecashoutflow() {
        return subTotaloperatecashoutflow;
    }

    public void setSubTotaloperatecashoutflow(double subTotaloperatecashoutflow) {
        this.subTotaloperatecashoutflow = subTotaloperatecashoutflow;
    }

    public double getAdjustmentItemsnocf() {
        return adjustmentItemsnocf;
    }

    public void setAdjustmentItemsnocf(double adjustmentItemsnocf) {
        this.adjustmentItemsnocf = adjustmentItemsnocf;
    }

    /**
     * Returns whatever setNetOperatecashflow stored, with no recomputation from the inflow and
     * outflow subtotals.
     */
    public double getNetOperatecashflow() {
        return netOperatecashflow;
    }

    public void setNetOperatecashflow(double netOperatecashflow) {
        this.netOperatecashflow = netOperatecashflow;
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

    public double getFixIntAnotherAssetdispocash() {
        return fixIntAnotherAssetdispocash;
    }

    public void setFixIntAnotherAssetdispocash(double fixIntAnotherAssetdispocash) {
        this.fixIntAnotherAssetdispocash = fixIntAnotherAssetdispocash;
    }

    public double getNetCashDealSubCompany() {
        return netCashDealSubCompany;
    }

    public void setNetCashDealSubCompany(double netCashDealSubCompany) {
        this.netCashDealSubCompany = netCashDealSubCompany;
    }

    public double getOtherCashFromInvestact() {
        return otherCashFromInvestact;
    }

    public void setOtherCashFromInvestact(double otherCashFromInvestact) {
        this.otherCashFromInvestact = otherCashFromInvestact;
    }

    public double getSpecialItemsicif() {
        return specialItemsicif;
    }

    public void setSpecialItemsicif(double specialItemsicif) {
        this.specialItemsicif = specialItemsicif;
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

    public double getFixintAnotherAssetacquicash() {
        return fixintAnotherAssetacquicash;
    }

    public void setFixintAnotherAssetacquicash(double fixintAnotherAssetacquicash) {
        this.fixintAnotherAssetacquicash = fixintAnotherAssetacquicash;
    }

    public double getInvestCashPaid() {
        return investCashPaid;
    }

    public void setInvestCashPaid(double investCashPaid) {
        this.investCashPaid = investCashPaid;
    }

    public double getNetCashFromSubCompany() {
        return netCashFromSubCompany;
    }

    public void setNetCashFromSubCompany(double netCashFromSubCompany) {
        this.netCashFromSubCompany = netCashFromSubCompany;
    }

    public double getImpawnedLoannetIncrease() {
        return impawnedLoannetIncrease;
    }

    public void setImpawnedLoannetIncrease(double impawnedLoannetIncrease) {
        this.impawnedLoannetIncrease = impawnedLoannetIncrease;
    }

    public double getOtherCashtoInvestact() {
        return otherCashtoInvestact;
    }

    public void setOtherCashtoInvestact(double otherCashtoInvestact) {
        this.otherCashtoInvestact = otherCashtoInvestact;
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

    public double getSubtotalInvestCashoutflow() {
        return subtotalInvestCashoutflow;
    }

    public void setSubtotalInvestCashoutflow(double subtotalInvestCashoutflow) {
        this.subtotalInvestCashoutflow = subtotalInvestCashoutflow;
    }

    public double getAdjustmentItemsnicf() {
        return adjustmentItemsnicf;
    }

    public void setAdjustmentItemsnicf(double adjustmentItemsnicf) {
        this.adjustmentItemsnicf = adjustmentItemsnicf;
    }

    /**
     * Returns the stored value alone, not subTotalInvestCashinflow minus
     * subtotalInvestCashoutflow.
     */
    public double getNetInvestCashFlow() {
        return netInvestCashFlow;
    }

    public void setNetInvestCashFlow(double netInvestCashFlow) {
        this.netInvestCashFlow = netInvestCashFlow;
    }

    public double getCashFrominvest() {
        return cashFrominvest;
    }

    public void setCashFrominvest(double cashFrominvest) {
        this.cashFrominvest = cashFrominvest;
    }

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

    public double getAdjustmentItemsfcif() {
        return adjustmentItemsfcif;
    }

    public void setAdjustmentItemsfcif(double adjustmentItemsfcif) {
        this.adjustmentItemsfcif = adjustmentItemsfcif;
    }

    public double getSpecialItemsfcif() {
        return specialItemsfcif;
    }

    public void setSpecialItemsfcif(double specialItemsfcif) {
        this.specialItemsfcif = specialItemsfcif;
    }

    public double getSubtotalFinanceCashInFlow() {
        return subtotalFinanceCashInFlow;
    }

    public void setSubtotalFinanceCashInFlow(double subtotalFinanceCashInFlow) {
        this.subtotalFinanceCashInFlow = subtotalFinanceCashInFlow;
    }

    public double getBorrowingRepayment() {
        return borrowingRepayment;
    }

    public void setBorrowingRepayment(double borrowingRepayment) {
        this.borrowingRepayment = borrowingRepayment;
    }

    public double getDividendInterestPayment() {
        return dividendInterestPayment;
    }

    public void setDividendInterestPayment(double dividendInterestPayment) {
        this.dividendInterestPayment = dividendInterestPayment;
    }

    public double getProceedsFromsubtominos() {
        return proceedsFromsubtominos;
    }

    public void setProceedsFromsubtominos(double proceedsFromsubtominos) {
        this.proceedsFromsubtominos = proceedsFromsubtominos;
    }

    public double getOtherFinanceactPayment() {
        return otherFinanceactPayment;
    }

    public void setOtherFinanceactPayment(double otherFinanceactPayment) {
        this.otherFinanceactPayment = otherFinanceactPayment;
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

    public double getSubtotalfinanceCashOutFlow() {
        return subtotalfinanceCashOutFlow;
    }

    public void setSubtotalfinanceCashOutFlow(double subtotalfinanceCashOutFlow) {
        this.subtotalfinanceCashOutFlow = subtotalfinanceCashOutFlow;
    }

    public double getAdjustmentItemsnfcf() {
        return adjustmentItemsnfcf;
    }

    public void setAdjustmentItemsnfcf(double adjustmentItemsnfcf) {
        this.adjustmentItemsnfcf = adjustmentItemsnfcf;
    }

    /**
     * Returns the stored net financing value; it is never recalculated from the financing
     * subtotals.
     */
    public double getNetFinanceCashFlow() {
        return netFinanceCashFlow;
    }

    public void setNetFinanceCashFlow(double netFinanceCashFlow) {
        this.netFinanceCashFlow = netFinanceCashFlow;
    }

    public double getExchanrateChangeEffect() {
        return exchanrateChangeEffect;
    }

    public void setExchanrateChangeEffect(double exchanrateChangeEffect) {
        this.exchanrateChangeEffect = exchanrateChangeEffect;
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

    public void setBeginPeriodCash(double beginPeriodCash) {
        this.beginPeriodCash = beginPeriodCash;
    }

    /**
     * Reads only this field; it is not derived from the beginning balance or the period increase.
     */
    public double getEndPeriodCashEquivalent() {
        return endPeriodCashEquivalent;
    }

    public void setEndPeriodCashEquivalent(double endPeriodCashEquivalent) {
        this.endPeriodCashEquivalent = endPeriodCashEquivalent;
    }

    /**
     * Returns 0.0 if no value was set, the same result as a reported zero.
     */
    public double getNetProfit() {
        return netProfit;
    }

    public void setNetProfit(double netProfit) {
        this.netProfit = netProfit;
    }

    public double getAssetsDepreciationReserves() {
        return assetsDepreciationReserves;
    }

    public void setAssetsDepreciationReserves(double assetsDepreciationReserves) {
        this.assetsDepreciationReserves = assetsDepreciationReserves;
    }

    public double getFixedAssetDepreciation() {
        return fixedAssetDepreciation;
    }

    public void setFixedAssetDepreciation(double fixedAssetDepreciation) {
        this.fixedAssetDepreciation = fixedAssetDepreciation;
    }

    public double getIntangibleAssetAmortization() {
        return intangibleAssetAmortization;
    }

    public void setIntangibleAssetAmortization(double intangibleAssetAmortization) {
        this.intangibleAssetAmortization = intangibleAssetAmortization;
    }

    public double getDeferredExpenseamort() {
        return deferredExpenseamort;
    }

    public void setDeferredExpenseamort(double deferredExpenseamort) {
        this.deferredExpenseamort = deferredExpenseamort;
    }

    public double getDeferredExpenseDecreased() {
        return deferredExpenseDecreased;
    }

    public void setDeferredExpenseDecreased(double deferredExpenseDecreased) {
        this.deferredExpenseDecreased = deferredExpenseDecreased;
    }

    public double getAccruedExpenseadded() {
        return accruedExpenseadded;
    }

    public void setAccruedExpenseadded(double accruedExpenseadded) {
        this.accruedExpenseadded = accruedExpenseadded;
    }

    public double getFixintAnotherAssetDispoLoss() {
        return fixintAnotherAssetDispoLoss;
    }

    public void setFixintAnotherAssetDispoLoss(double fixintAnotherAssetDispoLoss) {
        this.fixintAnotherAssetDispoLoss = fixintAnotherAssetDispoLoss;
    }

    public double getFixedAssetscrapLoss() {
        return fixedAssetscrapLoss;
    }

    public void setFixedAssetscrapLoss(double fixedAssetscrapLoss) {
        this.fixedAssetscrapLoss = fixedAssetscrapLoss;
    }

    public double getLossFromFairValueChanges() {
        return lossFromFairValueChanges;
    }

    public void setLossFromFairValueChanges(double lossFromFairValueChanges) {
        this.lossFromFairValueChanges = lossFromFairValueChanges;
    }

    public double getFinancialExpense() {
        return financialExpense;
    }

    public void setFinancialExpense(double financialExpense) {
        this.financialExpense = financialExpense;
    }

    public double getInvestloss() {
        return investloss;
    }

    public void setInvestloss(double investloss) {
        this.investloss = investloss;
    }

    public double getDeferedTaxassetDecrease() {
        return deferedTaxassetDecrease;
    }

    public void setDeferedTaxassetDecrease(double deferedTaxassetDecrease) {
        this.deferedTaxassetDecrease = deferedTaxassetDecrease;
    }

    public double getDeferedtaxLiabilityIncrease() {
        return deferedtaxLiabilityIncrease;
    }

    /**
     * The parameter is spelled differently from the field, so there is no shadowing here. The
     * assignment still writes deferedtaxLiabilityIncrease, and the property name that tools derive
     * comes from the method names, not from the parameter.
     */
    public void setDeferedtaxLiabilityIncrease(double deferedtaxlLiabilityIncrease) {
        this.deferedtaxLiabilityIncrease = deferedtaxlLiabilityIncrease;
    }

    public double getInventoryDecrease() {
        return inventoryDecrease;
    }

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

    public void setOperatePayableIncrease(double operatePayableIncrease) {
        this.operatePayableIncrease = operatePayableIncrease;
    }

    public double getOthers() {
        return others;
    }

    public void setOthers(double others) {
        this.others = others;
    }

    /**
     * Reads the supplementary-block field only; the similarly named fields in the first block are
     * not consulted.
     */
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

    /**
     * Returns the supplementary figure as stored, with no check against getNetOperatecashflow.
     */
    public double getNetOperateCashFlowNotes() {
        return netOperateCashFlowNotes;
    }

    public void setNetOperateCashFlowNotes(double netOperateCashFlowNotes) {
        this.netOperateCashFlowNotes = netOperateCashFlowNotes;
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

    public double getCashAtEndOfYear() {
        return cashAtEndOfYear;
    }

    public void setCashAtEndOfYear(double cashAtEndOfYear) {
        this.cashAtEndOfYear = cashAtEndOfYear;
    }

    public double getCashAtBeginningOfYear() {
        return cashAtBeginningOfYear;
    }

    public void setCashAtBeginningOfYear(double cashAtBeginningOfYear) {
        this.cashAtBeginningOfYear = cashAtBeginningOfYear;
    }

    public double getCashEquivalentsatendOfYear() {
        return cashEquivalentsatendOfYear;
    }

    public void setCashEquivalentsatendOfYear(double cashEquivalentsatendOfYear) {
        this.cashEquivalentsatendOfYear = cashEquivalentsatendOfYear;
    }

    public double getCashEquivalentsAtBeginning() {
        return cashEquivalentsAtBeginning;
    }

    public void setCashEquivalentsAtBeginning(double cashEquivalentsAtBeginning) {
        this.cashEquivalentsAtBeginning = cashEquivalentsAtBeginning;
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

    /**
     * Returns only this field; the value set through setCashEquivalentIncrease is not used here.
     */
    public double getNetincrinCashAndEquivalents() {
        return netincrinCashAndEquivalents;
    }

    public void setNetincrinCashAndEquivalents(double netincrinCashAndEquivalents) {
        this.netincrinCashAndEquivalents = netincrinCashAndEquivalents;
    }

    public double getContrastAdjutmentnc() {
        return contrastAdjutmentnc;
    }

    public void setContrastAdjutmentnc(double contrastAdjutmentnc) {
        this.contrastAdjutmentnc = contrastAdjutmentnc;
    }

    /**
     * The method name yields the property cashAndEquivalentsAtEnd, even though the field it reads
     * is capitalized.
     */
    public double getCashAndEquivalentsAtEnd() {
        return CashAndEquivalentsAtEnd;
    }

    /**
     * The parameter starts with a lowercase letter and the field with an uppercase one. Java names
     * are case-sensitive, so the bare assignment writes the field without needing this.
     */
    public void setCashAndEquivalentsAtEnd(double cashAndEquivalentsAtEnd) {
        CashAndEquivalentsAtEnd = cashAndEquivalentsAtEnd;
    }

    /**
     * Returns null until setUpDatetime is called; the text is never parsed here.
     */
    public String getUpDatetime() {
        return upDatetime;
    }

    public void setUpDatetime(String upDatetime) {
        this.upDatetime = upDatetime;
    }

    public String getStatementType() {
        return statementType;
    }

    /**
     * Stores any String, including null, with no check against a set of known statement types.
     */
    public void setStatementType(String statementType) {
        this.statementType = statementType;
    }

}
