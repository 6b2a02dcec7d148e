/*
 * Carries four net cash-flow amounts: operating, investing and financing net flows plus the net
 * change in cash and equivalents. The four-argument constructor fills all of them at once, the
 * no-argument one leaves each at 0.0, and setters can overwrite any later. Nothing checks that
 * netIncrease equals the sum of the three flows, so flows of 50, -20 and -10 do not force it to
 * 20.
 */
package com.jalvirex.android.price.beans;

public class CashFlowStatement {
	/**
	 * 经营活动的现金流量净额
	 */
	private double operationNetCashFlow;
	/**
	 * 投资活动的现金流量净额
	 */
	private double investmentNetCashFlow;
	/**
	 * 筹资活动的现金流量净额
	 */
	private double financingNetCashFlow;
	/**
	 * 现金及现金等价物净增加额
	 */
	private double netIncrease;
	public double getOperationNetCashFlow() {
		return operationNetCashFlow;
	}
	public void setOperationNetCashFlow(double operationNetCashFlow) {
		this.operationNetCashFlow = operationNetCashFlow;
	}
	public double getInvestmentNetCashFlow() {
		return investmentNetCashFlow;
	}
	public void setInvestmentNetCashFlow(double investmentNetCashFlow) {
		this.investmentNetCashFlow = investmentNetCashFlow;
	}
	public double getFinancingNetCashFlow() {
		return financingNetCashFlow;
	}
	public void setFinancingNetCashFlow(double financingNetCashFlow) {
		this.financingNetCashFlow = financingNetCashFlow;
	}
	public double getNetIncrease() {
		return netIncrease;
	}
	public void setNetIncrease(double netIncrease) {
		this.netIncrease = netIncrease;
	}
	public CashFlowStatement(double operationNetCashFlow,
			double investmentNetCashFlow, double financingNetCashFlow,
			double netIncrease) {
		super();
		this.operationNetCashFlow = operationNetCashFlow;
		this.investmentNetCashFlow = investmentNetCashFlow;
		this.financingNetCashFlow = financingNetCashFlow;
		this.netIncrease = netIncrease;
	}
	/**
	 * Needed alongside the four-argument constructor, because declaring that one removes the
	 * implicit no-argument constructor.
	 */
	public CashFlowStatement() {
		super();
	}

}
