/*
 * Holds one income-statement record: revenue, cost, profit, tax, net profit and per-share
 * earnings, plus three figures kept for commercial banks and the period end as text. Each private
 * field has a getter and setter that store and return the value unchanged. Nothing computes a
 * total from its parts or checks one figure against another.
 */
package com.jalvirex.android.price.beans;

public class ProfitStatement {
	private double operationRevenue;//营业收入
	private double operationCost;//营业成本
	private double nonprofitNetEarning;//归属于母公司所有者的净利润
	private double operationProfit;//营业利润
	/**
	 * Totals are stored as given rather than summed from operationProfit or other fields, so
	 * editing a component does not update them.
	 */
	private double totalProfit;//利润总额
	private double incomeTaxExpense;//所得税费用
	private double netProfit;//净利润
	private double earningsPerShare;//每股收益
	/**
	 * The bank fields sit beside the general revenue fields rather than replacing them, and a
	 * record may leave either set at 0.0, which reads the same as a true zero.
	 */
	private double operatingRevenue;//商业银行：营业收入
	private double interestIncome;//商业银行：利息收入
	private double operatingPayOut;//商业银行：利息支出
	/**
	 * Kept as a String with no parsing or format check, so comparing periods means parsing it
	 * elsewhere.
	 */
	private String endDate;//截止日期
	
	public double getOperationRevenue() {
		return operationRevenue;
	}
	public void setOperationRevenue(double operationRevenue) {
		this.operationRevenue = operationRevenue;
	}
	public double getOperationCost() {
		return operationCost;
	}
	public void setOperationCost(double operationCost) {
		this.operationCost = operationCost;
	}
	public double getNonprofitNetEarning() {
		return nonprofitNetEarning;
	}
	public void setNonprofitNetEarning(double nonprofitNetEarning) {
		this.nonprofitNetEarning = nonprofitNetEarning;
	}
	public double getOperationProfit() {
		return operationProfit;
	}
	public void setOperationProfit(double operationProfit) {
		this.operationProfit = operationProfit;
	}
	public double getTotalProfit() {
		return totalProfit;
	}
	public void setTotalProfit(double totalProfit) {
		this.totalProfit = totalProfit;
	}
	public double getIncomeTaxExpense() {
		return incomeTaxExpense;
	}
	public void setIncomeTaxExpense(double incomeTaxExpense) {
		this.incomeTaxExpense = incomeTaxExpense;
	}
	public double getNetProfit() {
		return netProfit;
	}
	public void setNetProfit(double netProfit) {
		this.netProfit = netProfit;
	}
	public double getEarningsPerShare() {
		return earningsPerShare;
	}
	public void setEarningsPerShare(double earningsPerShare) {
		this.earningsPerShare = earningsPerShare;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public double getOperatingRevenue() {
		return operatingRevenue;
	}
	public void setOperatingRevenue(double operatingRevenue) {
		this.operatingRevenue = operatingRevenue;
	}
	public double getInterestIncome() {
		return interestIncome;
	}
	public void setInterestIncome(double interestIncome) {
		this.interestIncome = interestIncome;
	}
	public double getOperatingPayOut() {
		return operatingPayOut;
	}
	public void setOperatingPayOut(double operatingPayOut) {
		this.operatingPayOut = operatingPayOut;
	}
	
	
	
}
