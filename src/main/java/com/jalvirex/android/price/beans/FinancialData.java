/*
 * Bundles five separately built report objects, each of its own type, into one holder. A caller
 * fills it either with the five-argument constructor or with setters after the no-argument
 * constructor. Only references are kept: each getter returns the very object that was stored, so a
 * change made through it is seen by every user of this instance.
 */
package com.jalvirex.android.price.beans;

/**
 * 财务数据实体类
 * 
 */
public class FinancialData {
    /**
     * Any of the five fields may be null. The no-argument constructor leaves all of them null, and
     * neither the constructor nor the setters check their argument.
     */
    private ManagementReview        managementReview;
    private MainFinancialIndexes    mainFinancialIndexes;
    private LiabilityStatement      liabilityStatement;
    private ProfitStatement         profitStatement;
    private CashFlowStatement       cashFlowStatement;

    public ManagementReview getManagementReview() {
        return managementReview;
    }

    public void setManagementReview(ManagementReview managementReview) {
        this.managementReview = managementReview;
    }

    public CashFlowStatement getCashFlowStatement() {
        return cashFlowStatement;
    }

    public void setCashFlowStatement(CashFlowStatement cashFlowStatement) {
        this.cashFlowStatement = cashFlowStatement;
    }

    public LiabilityStatement getLiabilityStatement() {
        return liabilityStatement;
    }

    public void setLiabilityStatement(LiabilityStatement liabilityStatement) {
        this.liabilityStatement = liabilityStatement;
    }

    public MainFinancialIndexes getMainFinancialIndexes() {
        return mainFinancialIndexes;
    }

    public void setMainFinancialIndexes(MainFinancialIndexes mainFinancialIndexes) {
        this.mainFinancialIndexes = mainFinancialIndexes;
    }

    public ProfitStatement getProfitStatement() {
        return profitStatement;
    }

    public void setProfitStatement(ProfitStatement profitStatement) {
        this.profitStatement = profitStatement;
    }

    /**
     * Stores each argument as given, in field declaration order, without copying, so passing null
     * for any part is accepted.
     */
    public FinancialData(ManagementReview managementReview, MainFinancialIndexes mainFinancialIndexes, LiabilityStatement liabilityStatement,
            ProfitStatement profitStatement, CashFlowStatement cashFlowStatement) {
        super();
        this.managementReview = managementReview;
        this.mainFinancialIndexes = mainFinancialIndexes;
        this.liabilityStatement = liabilityStatement;
        this.profitStatement = profitStatement;
        this.cashFlowStatement = cashFlowStatement;
    }

    public FinancialData() {
        super();
    }
}
