/*
 * Holds the detail of one new-share subscription: subscription code, issue price, subscription
 * date, P/E text and share counts and limits.
 */
package com.jalvirex.android.price.beans;

public class XgrlDetailInfo {

    //申购代码
    String applycodeonline;
    //发行价格
    double issueprice;
    //申购日
    String applyDate;
    //市盈率
    String weightedperatio;
    //发行数量
    int issuevol;
    //有效申购数量
    int validapplyvolonline;
    //计划网上募集
    int ipoproceeds;
    //每个帐户拟申购（股）
    int applyunitlp;
    //最高申购（股）
    int applymaxonline;

    /**
     * Package-private, so only classes in the beans package can create it. The P/E value stays a
     * String and is never parsed. Each int count caps at 2,147,483,647.
     */
    XgrlDetailInfo(String applycodeonline, double issueprice, String applyDate, String weightedperatio, int issuevol, int validapplyvolonline, int ipoproceeds, int applyunitlp, int applymaxonline) {
        this.applycodeonline = applycodeonline;
        this.issueprice = issueprice;
        this.applyDate = applyDate;
        this.weightedperatio = weightedperatio;
        this.issuevol = issuevol;
        this.validapplyvolonline = validapplyvolonline;
        this.ipoproceeds = ipoproceeds;
        this.applyunitlp = applyunitlp;
        this.applymaxonline = applymaxonline;
    }
}
