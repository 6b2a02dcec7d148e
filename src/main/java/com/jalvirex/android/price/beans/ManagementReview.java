/*
 * Wraps a single review text in its own type so FinancialData can carry it as one of its five
 * parts. The text is null after the no-argument constructor.
 */
package com.jalvirex.android.price.beans;

/**
 * 股票管理点评
 * 
 */
public class ManagementReview {
    private String managementReview;

    public String getManagementReview() {
        return managementReview;
    }

    public void setManagementReview(String managementReview) {
        this.managementReview = managementReview;
    }

    public ManagementReview(String managementReview) {
        super();
        this.managementReview = managementReview;
    }

    public ManagementReview() {
        super();
    }

}
