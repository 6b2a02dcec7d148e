/*
 * Holds one reporting period's profit statement as a plain mutable record: two date strings, an
 * update-time string, a statement-type string and a long run of double amounts, each with a
 * matching getter and setter. Nothing here computes or checks anything; each setter copies its
 * argument into its field and each getter returns that field unchanged. Totals such as net profit,
 * total profit and total operating revenue are stored figures, not sums of the other fields, so
 * whoever fills the object decides whether they agree. Fields that are never set keep Java
 * defaults, 0.0 for amounts and null for strings.
 */
package com.jalvirex.android.price.beans;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every instance
 * starts empty. Fields can then be filled in any order, since no setter reads or changes another
 * field. Neither equals nor hashCode is overridden, so two instances holding identical figures are
 * still unequal under equals and hash as different keys.
 */
public class ProfitStatementDetail {
    /**
     * Kept as a raw string with no parsing or format check, so ordering or comparing periods
     * depends entirely on the text format the caller stores.
     */
    private String endDate;// 报告期
    private String infoPublDate;// 信息发布日期
    /**
     * Amounts from here on are primitive doubles, so an item the source never reported and an item
     * reported as zero both read back as 0.0; this object alone cannot tell them apart.
     */
    private double operatingRevenue;// 营业收入
    private double netInterestIncome;// 利息净收入
    private double interestIncome;// 利息收入
    private double interestExpense;// 利息支出
    private double netCommissionIncome;// 手续费及佣金净收入
    private double commissionIncome;// 手续费及佣金收入
    private double commissionExpense;// 手续费及佣金支出
    private double netProxySecuIncome;// 代理买卖证券业务净收入
    private double netSuBissueSecuIncome;// 证券承销业务净收入
    private double netTrustIncome;// 受托客户资产管理业务净收入
    private double premiumsEarned;// 已赚保费
    private double premiumsIncome;// 其中:保费收入
    private double reinsuranceIncome;// 分保费收入
    /**
     * The minus sign in the label is not applied anywhere in this class: a value set as 30 reads
     * back as 30, and nothing subtracts it from premiumsEarned or any other field.
     */
    private double reinsurance;// 减:分出保费
    private double unearnedPremiumReserve;// 提取未到期责任准备金
    private double investIncome;// 投资收益
    /**
     * Stored apart from investIncomeAssociates, which carries a matching label and its own
     * accessor pair; setting this one to 12.5 leaves the other at whatever it held before, 0.0 on
     * a fresh instance.
     */
    private double investIncomeFromAssociates;// 其中:对联营企业和合营企业的投资收益
    private double investIncomeAssociates;// 对联营企业和合营企业的投资收益
    private double fairValueChangeIncome;// 公允价值变动收益
    private double exchangeIncome;// 汇兑收益
    private double otherOperatingIncome;// 其他业务收入
    private double specialItemsOr;// 影响营业总收入的特殊项目
    private double otherOperatingRevenue;// 其他营业收入
    private double otherItemsEffectingOp;// 影响营业利润的其他项目
    private double adjustedItemsEffectingOp;// 影响营业利润的调整后项目
    /**
     * Not derived from operatingRevenue or the other income lines: with operatingRevenue set to
     * 100 and nothing else set, this still reads 0.0 until its own setter is called.
     */
    private double totalOperatingRevenue;// 营业总收入
    private double operatingPayOut;// 其中:营业支出
    private double refundedPremiums;// 退保金
    private double compensationExpense;// 赔付支出净额
    private double amortizationExpense;// 摊回赔付支出
    private double premiumReserve;// 提取保险责任准备金净额
    private double amortizationPremiumReserve;// 摊回保险责任准备金
    private double policyDividendPayOut;// 保单红利支出
    private double reinsuranceCost;// 分保费用
    /**
     * Independent of commissionExpense above even though both carry the same label; each is
     * written only through its own setter.
     */
    private double insuranceCommissionExpense;// 手续费及佣金支出
    /**
     * Shares its label with operatingTaxSurcharges further down, yet the two are separate fields
     * with separate accessors, so writing one leaves the other as it was.
     */
    private double operatingTaxAndSurcharges;// 营业税金及附加
    private double operatingCost;// 营业成本
    private double operatingTaxSurcharges;// 营业税金及附加
    private double administrationExpense;// 管理费用
    private double financialExpense;// 财务费用
    private double operatingAndAdminExpense;// 营业费用和管理费用
    private double amortizationReinsuranceCost;// 摊回分保费用
    private double assetImpairmentLoss;// 资产减值损失
    private double otherOperatingCost;// 其他业务成本
    private double specialItemsOp;// 影响营业利润的特殊项目
    private double adjustmentItemsOp;// 影响营业利润的调整项目
    private double otherItemsEffectingTp;// 影响利润总额的其他项目
    private double adjustedItemsEffectingTp;// 影响利润总额的调整后项目
    /**
     * A stored total only; none of the cost, expense or reserve fields above feed into it.
     */
    private double totalOperatingCost;// 营业总成本
    /**
     * The add and subtract markers on this line and the next two describe the statement layout
     * only; values are kept with whatever sign the caller passes.
     */
    private double nonOperatingIncome;// 加:营业外收入
    private double nonOperatingExpense;// 减:营业外支出
    private double nonCurrentAssetsDealLoss;// 减:非流动资产处置净损失
    private double specialItemsToc;// 影响营业总成本的特殊项目
    private double adjustmentItemsToc;// 影响营业总成本的调整项目
    private double operatingExpense;// 营业费用
    private double uncertainInvestmentLosses;// 加:未确定的投资损失
    private double otherItemsEffectingNp;// 影响净利润的其他项目
    private double adjustedItemsEffectingNp;// 影响净利润的调整后项目
    /**
     * Set directly rather than computed: with totalProfit at 50 and incomeTaxCost at 10, this
     * reads 0.0 until set, not 40.
     */
    private double netProfit;// 净利润
    /**
     * Nothing checks that this figure and minorityProfit add up to netProfit; each is stored
     * exactly as given.
     */
    private double npFromParentCompanyOwners;// 归属于母公司所有者的净利润
    private double minorityProfit;// 少数股东损益
    private double otherCompositeIncome;// 其他综合收益
    private double adjustedItemsEffectingCi;// 影响综合收益总额的调整后项目
    private double totalCompositeIncome;// 综合收益总额
    private double ciParentCompanyOwners;// 归属于母公司所有者的综合收益总额
    private double ciMinorityOwners;// 归属于少数股东的综合收益总额
    private double adjustedItemsEffectingPci;// 影响归属于母公司所有者综合收益的调整后项目
    /**
     * Per-share figures are stored as given and are not computed from netProfit or any other
     * field.
     */
    private double basicEps;// 基本每股收益
    private double dilutedPps;// 稀释每股收益
    /**
     * Stored values like the rest; operatingProfit, totalProfit and incomeTaxCost are never
     * recomputed from the revenue and cost lines.
     */
    private double operatingProfit;
    private double totalProfit;
    private double incomeTaxCost;
    private double otherNetRevenue;// 加:其他收益
    /**
     * A plain string, null until set; no format is assumed or checked.
     */
    private String updateTime;// 更新时间
    /**
     * Accepts any string, including null, since no set of allowed values is enforced here.
     */
    private String statementType;

    /**
     * Strings are immutable, so returning the stored reference does not let a caller alter this
     * object's date.
     */
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInfoPublDate() {
        return infoPublDate;
    }

    public void setInfoPublDate(String infoPublDate) {
        this.infoPublDate = infoPublDate;
    }

    public double getOperatingRevenue() {
        return operatingRevenue;
    }

    /**
     * Accepts any double, including negative values for losses, NaN and infinities, and stores it
     * with no rounding.
     */
    public void setOperatingRevenue(double operatingRevenue) {
        this.operatingRevenue = operatingRevenue;
    }

    public double getNetInterestIncome() {
        return netInterestIncome;
    }

    public void setNetInterestIncome(double netInterestIncome) {
        this.netInterestIncome = netInterestIncome;
    }

    public double getInterestIncome() {
        return interestIncome;
    }

    public void setInterestIncome(double interestIncome) {
        this.interestIncome = interestIncome;
    }

    public double getInterestExpense() {
        return interestExpense;
    }

    public void setInterestExpense(double interestExpense) {
        this.interestExpense = interestExpense;
    }

    public double getNetCommissionIncome() {
        return netCommissionIncome;
    }

    public void setNetCommissionIncome(double netCommissionIncome) {
        this.netCommissionIncome = netCommissionIncome;
    }

    public double getCommissionIncome() {
        return commissionIncome;
    }

    public void setCommissionIncome(double commissionIncome) {
        this.commissionIncome = commissionIncome;
    }

    public double getCommissionExpense() {
        return commissionExpense;
    }

    public void setCommissionExpense(double commissionExpense) {
        this.commissionExpense = commissionExpense;
    }

    public double getNetProxySecuIncome() {
        return netProxySecuIncome;
    }

    public void setNetProxySecuIncome(double netProxySecuIncome) {
        this.netProxySecuIncome = netProxySecuIncome;
    }

    public double getNetSuBissueSecuIncome() {
        return netSuBissueSecuIncome;
    }

    public void setNetSuBissueSecuIncome(double netSuBissueSecuIncome) {
        this.netSuBissueSecuIncome = netSuBissueSecuIncome;
    }

    public double getNetTrustIncome() {
        return netTrustIncome;
    }

    public void setNetTrustIncome(double netTrustIncome) {
        this.netTrustIncome = netTrustIncome;
    }

    public double getPremiumsEarned() {
        return premiumsEarned;
    }

    public void setPremiumsEarned(double premiumsEarned) {
        this.premiumsEarned = premiumsEarned;
    }

    public double getPremiumsIncome() {
        return premiumsIncome;
    }

    public void setPremiumsIncome(double premiumsIncome) {
        this.premiumsIncome = premiumsIncome;
    }

    public double getReinsuranceIncome() {
        return reinsuranceIncome;
    }

    public void setReinsuranceIncome(double reinsuranceIncome) {
        this.reinsuranceIncome = reinsuranceIncome;
    }

    public double getReinsurance() {
        return reinsurance;
    }

    public void setReinsurance(double reinsurance) {
        this.reinsurance = reinsurance;
    }

    public double getUnearnedPremiumReserve() {
        return unearnedPremiumReserve;
    }

    public void setUnearnedPremiumReserve(double unearnedPremiumReserve) {
        this.unearnedPremiumReserve = unearnedPremiumReserve;
    }

    /**
     * Returns only this one field; investIncomeFromAssociates and investIncomeAssociates are
     * separate fields and are not included in it.
     */
    public double getInvestIncome() {
        return investIncome;
    }

    public void setInvestIncome(double investIncome) {
        this.investIncome = investIncome;
    }

    public double getInvestIncomeFromAssociates() {
        return investIncomeFromAssociates;
    }

    public void setInvestIncomeFromAssociates(double investIncomeFromAssociates) {
        this.investIncomeFromAssociates = investIncomeFromAssociates;
    }

    public double getFairValueChangeIncome() {
        return fairValueChangeIncome;
    }

    public void setFairValueChangeIncome(double fairValueChangeIncome) {
        this.fairValueChangeIncome = fairValueChangeIncome;
    }

    public double getExchangeIncome() {
        return exchangeIncome;
    }

    public void setExchangeIncome(double exchangeIncome) {
        this.exchangeIncome = exchangeIncome;
    }

    public double getOtherOperatingIncome() {
        return otherOperatingIncome;
    }

    public void setOtherOperatingIncome(double otherOperatingIncome) {
        this.otherOperatingIncome = otherOperatingIncome;
    }

    public double getSpecialItemsOr() {
        return specialItemsOr;
    }

    /**
     * The parameter name differs from the field, but the assignment goes through this to
     * specialItemsOr, so getSpecialItemsOr returns exactly the value passed here.
     */
    public void setSpecialItemsOr(double specialItemsOor) {
        this.specialItemsOr = specialItemsOor;
    }

    public double getOperatingPayOut() {
        return operatingPayOut;
    }

    public void setOperatingPayOut(double operatingPayOut) {
        this.operatingPayOut = operatingPayOut;
    }

    public double getRefundedPremiums() {
        return refundedPremiums;
    }

    public void setRefundedPremiums(double refundedPremiums) {
        this.refundedPremiums = refundedPremiums;
    }

    public double getCompensationExpense() {
        return compensationExpense;
    }

    public void setCompensationExpense(double compensationExpense) {
        this.compensationExpense = compensationExpense;
    }

    public double getAmortizationExpense() {
        return amortizationExpense;
    }

    public void setAmortizationExpense(double amortizationExpense) {
        this.amortizationExpense = amortizationExpense;
    }

    public double getPremiumReserve() {
        return premiumReserve;
    }

    public void setPremiumReserve(double premiumReserve) {
        this.premiumReserve = premiumReserve;
    }

    public double getAmortizationPremiumReserve() {
        return amortizationPremiumReserve;
    }

    public void setAmortizationPremiumReserve(double amortizationPremiumReserve) {
        this.amortizationPremiumReserve = amortizationPremiumReserve;
    }

    public double getPolicyDividendPayOut() {
        return policyDividendPayOut;
    }

    public void setPolicyDividendPayOut(double policyDividendPayOut) {
        this.policyDividendPayOut = policyDividendPayOut;
    }

    public double getReinsuranceCost() {
        return reinsuranceCost;
    }

    public void setReinsuranceCost(double reinsuranceCost) {
        this.reinsuranceCost = reinsuranceCost;
    }

    public double getInsuranceCommissionExpense() {
        return insuranceCommissionExpense;
    }

    public void setInsuranceCommissionExpense(double insuranceCommissionExpense) {
        this.insuranceCommissionExpense = insuranceCommissionExpense;
    }

    /**
     * Reads operatingTaxAndSurcharges only; a value stored through setOperatingTaxSurcharges is
     * not visible here.
     */
    public double getOperatingTaxAndSurcharges() {
        return operatingTaxAndSurcharges;
    }

    public void setOperatingTaxAndSurcharges(double operatingTaxAndSurcharges) {
        this.operatingTaxAndSurcharges = operatingTaxAndSurcharges;
    }

    public double getOperatingAndAdminExpense() {
        return operatingAndAdminExpense;
    }

    public void setOperatingAndAdminExpense(double operatingAndAdminExpense) {
        this.operatingAndAdminExpense = operatingAndAdminExpense;
    }

    public double getAmortizationReinsuranceCost() {
        return amortizationReinsuranceCost;
    }

    public void setAmortizationReinsuranceCost(double amortizationReinsuranceCost) {
        this.amortizationReinsuranceCost = amortizationReinsuranceCost;
    }

    public double getAssetImpairmentLoss() {
        return assetImpairmentLoss;
    }

    public void setAssetImpairmentLoss(double assetImpairmentLoss) {
        this.assetImpairmentLoss = assetImpairmentLoss;
    }

    public double getOtherOperatingCost() {
        return otherOperatingCost;
    }

    public void setOtherOperatingCost(double otherOperatingCost) {
        this.otherOperatingCost = otherOperatingCost;
    }

    public double getSpecialItemsOp() {
        return specialItemsOp;
    }

    public void setSpecialItemsOp(double specialItemsOp) {
        this.specialItemsOp = specialItemsOp;
    }

    public double getAdjustmentItemsOp() {
        return adjustmentItemsOp;
    }

    public void setAdjustmentItemsOp(double adjustmentItemsOp) {
        this.adjustmentItemsOp = adjustmentItemsOp;
    }

    public double getOtherItemsEffectingOp() {
        return otherItemsEffectingOp;
    }

    public void setOtherItemsEffectingOp(double otherItemsEffectingOp) {
        this.otherItemsEffectingOp = otherItemsEffectingOp;
    }

    public double getAdjustedItemsEffectingOp() {
        return adjustedItemsEffectingOp;
    }

    public void setAdjustedItemsEffectingOp(double adjustedItemsEffectingOp) {
        this.adjustedItemsEffectingOp = adjustedItemsEffectingOp;
    }

    /**
     * Returns the stored figure as last set, or 0.0 if never set; it is not rebuilt from revenue
     * and cost fields.
     */
    public double getOperatingProfit() {
        return operatingProfit;
    }

    public void setOperatingProfit(double operatingProfit) {
        this.operatingProfit = operatingProfit;
    }

    public double getNonOperatingIncome() {
        return nonOperatingIncome;
    }

    public void setNonOperatingIncome(double nonOperatingIncome) {
        this.nonOperatingIncome = nonOperatingIncome;
    }

    public double getNonOperatingExpense() {
        return nonOperatingExpense;
    }

    public void setNonOperatingExpense(double nonOperatingExpense) {
        this.nonOperatingExpense = nonOperatingExpense;
    }

    public double getNonCurrentAssetsDealLoss() {
        return nonCurrentAssetsDealLoss;
    }

    public void setNonCurrentAssetsDealLoss(double nonCurrentAssetsDealLoss) {
        this.nonCurrentAssetsDealLoss = nonCurrentAssetsDealLoss;
    }

    public double getOtherItemsEffectingTp() {
        return otherItemsEffectingTp;
    }

    public void setOtherItemsEffectingTp(double otherItemsEffectingTp) {
        this.otherItemsEffectingTp = otherItemsEffectingTp;
    }

    public double getAdjustedItemsEffectingTp() {
        return adjustedItemsEffectingTp;
    }

    public void setAdjustedItemsEffectingTp(double adjustedItemsEffectingTp) {
        this.adjustedItemsEffectingTp = adjustedItemsEffectingTp;
    }

    /**
     * Same rule as operating profit: a stored value, so setting nonOperatingIncome or
     * nonOperatingExpense afterwards does not change what this returns.
     */
    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public double getIncomeTaxCost() {
        return incomeTaxCost;
    }

    public void setIncomeTaxCost(double incomeTaxCost) {
        this.incomeTaxCost = incomeTaxCost;
    }

    public double getUncertainInvestmentLosses() {
        return uncertainInvestmentLosses;
    }

    public void setUncertainInvestmentLosses(double uncertainInvestmentLosses) {
        this.uncertainInvestmentLosses = uncertainInvestmentLosses;
    }

    public double getOtherItemsEffectingNp() {
        return otherItemsEffectingNp;
    }

    public void setOtherItemsEffectingNp(double otherItemsEffectingNp) {
        this.otherItemsEffectingNp = otherItemsEffectingNp;
    }

    public double getAdjustedItemsEffectingNp() {
        return adjustedItemsEffectingNp;
    }

    public void setAdjustedItemsEffectingNp(double adjustedItemsEffectingNp) {
        this.adjustedItemsEffectingNp = adjustedItemsEffectingNp;
    }

    /**
     * Returns whatever was last stored, independent of totalProfit and incomeTaxCost at the time
     * of the call.
     */
    public double getNetProfit() {
        return netProfit;
    }

    public void setNetProfit(double netProfit) {
        this.netProfit = netProfit;
    }

    public double getNpFromParentCompanyOwners() {
        return npFromParentCompanyOwners;
    }

    public void setNpFromParentCompanyOwners(double npFromParentCompanyOwners) {
        this.npFromParentCompanyOwners = npFromParentCompanyOwners;
    }

    public double getMinorityProfit() {
        return minorityProfit;
    }

    public void setMinorityProfit(double minorityProfit) {
        this.minorityProfit = minorityProfit;
    }

    public double getOtherCompositeIncome() {
        return otherCompositeIncome;
    }

    public void setOtherCompositeIncome(double otherCompositeIncome) {
        this.otherCompositeIncome = otherCompositeIncome;
    }

    public double getAdjustedItemsEffectingCi() {
        return adjustedItemsEffectingCi;
    }

    public void setAdjustedItemsEffectingCi(double adjustedItemsEffectingCi) {
        this.adjustedItemsEffectingCi = adjustedItemsEffectingCi;
    }

    /**
     * Not the sum of netProfit and otherCompositeIncome; with those at 40 and 5 and this never
     * set, it returns 0.0.
     */
    public double getTotalCompositeIncome() {
        return totalCompositeIncome;
    }

    public void setTotalCompositeIncome(double totalCompositeIncome) {
        this.totalCompositeIncome = totalCompositeIncome;
    }

    public double getCiParentCompanyOwners() {
        return ciParentCompanyOwners;
    }

    /**
     * Writes this figure alone; ciMinorityOwners and totalCompositeIncome stay unchanged.
     */
    public void setCiParentCompanyOwners(double ciParentCompanyOwners) {
        this.ciParentCompanyOwners = ciParentCompanyOwners;
    }

    public double getCiMinorityOwners() {
        return ciMinorityOwners;
    }

    public void setCiMinorityOwners(double ciMinorityOwners) {
        this.ciMinorityOwners = ciMinorityOwners;
    }

    public double getAdjustedItemsEffectingPci() {
        return adjustedItemsEffectingPci;
    }

    public void setAdjustedItemsEffectingPci(double adjustedItemsEffectingPci) {
        this.adjustedItemsEffectingPci = adjustedItemsEffectingPci;
    }

    /**
     * Reads the stored per-share value; a double may carry binary rounding, so a figure such as
     * 0.1 may not be exact when compared with ==.
     */
    public double getBasicEps() {
        return basicEps;
    }

    public void setBasicEps(double basicEps) {
        this.basicEps = basicEps;
    }

    public double getDilutedPps() {
        return dilutedPps;
    }

    public void setDilutedPps(double dilutedPps) {
        this.dilutedPps = dilutedPps;
    }

    /**
     * Returns null on an instance whose update time was never set.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getTotalOperatingRevenue() {
        return totalOperatingRevenue;
    }

    /**
     * Writes only the total; the component revenue fields are left untouched, so the total and its
     * parts can disagree if they are filled from different sources.
     */
    public void setTotalOperatingRevenue(double totalOperatingRevenue) {
        this.totalOperatingRevenue = totalOperatingRevenue;
    }

    public double getOtherOperatingRevenue() {
        return otherOperatingRevenue;
    }

    public void setOtherOperatingRevenue(double otherOperatingRevenue) {
        this.otherOperatingRevenue = otherOperatingRevenue;
    }

    public double getTotalOperatingCost() {
        return totalOperatingCost;
    }

    public void setTotalOperatingCost(double totalOperatingCost) {
        this.totalOperatingCost = totalOperatingCost;
    }

    public double getOperatingCost() {
        return operatingCost;
    }

    public void setOperatingCost(double operatingCost) {
        this.operatingCost = operatingCost;
    }

    /**
     * Reads operatingTaxSurcharges only, separate from operatingTaxAndSurcharges and its own
     * getter.
     */
    public double getOperatingTaxSurcharges() {
        return operatingTaxSurcharges;
    }

    public void setOperatingTaxSurcharges(double operatingTaxSurcharges) {
        this.operatingTaxSurcharges = operatingTaxSurcharges;
    }

    public double getOperatingExpense() {
        return operatingExpense;
    }

    public void setOperatingExpense(double operatingExpense) {
        this.operatingExpense = operatingExpense;
    }

    public double getAdministrationExpense() {
        return administrationExpense;
    }

    public void setAdministrationExpense(double administrationExpense) {
        this.administrationExpense = administrationExpense;
    }

    public double getFinancialExpense() {
        return financialExpense;
    }

    public void setFinancialExpense(double financialExpense) {
        this.financialExpense = financialExpense;
    }

    public double getAdjustmentItemsToc() {
        return adjustmentItemsToc;
    }

    public void setAdjustmentItemsToc(double adjustmentItemsToc) {
        this.adjustmentItemsToc = adjustmentItemsToc;
    }

    public double getOtherNetRevenue() {
        return otherNetRevenue;
    }

    public void setOtherNetRevenue(double otherNetRevenue) {
        this.otherNetRevenue = otherNetRevenue;
    }

    public double getSpecialItemsToc() {
        return specialItemsToc;
    }

    public void setSpecialItemsToc(double specialItemsToc) {
        this.specialItemsToc = specialItemsToc;
    }

    /**
     * Reads investIncomeAssociates only, which is separate from investIncomeFromAssociates and its
     * getter.
     */
    public double getInvestIncomeAssociates() {
        return investIncomeAssociates;
    }

    public void setInvestIncomeAssociates(double investIncomeAssociates) {
        this.investIncomeAssociates = investIncomeAssociates;
    }

    /**
     * Returns null on an instance whose type was never set, so calling a String method directly on
     * the result throws NullPointerException.
     */
    public String getStatementType() {
        return statementType;
    }

    /**
     * Stores the reference as given, with no trimming and no case change; later comparisons see
     * the exact text passed in.
     */
    public void setStatementType(String statementType) {
        this.statementType = statementType;
    }
}
