package com.jalvirex.android.price.actions;

/**
 * 
 * 类描述: 个股搜索(20007)返回的action: 0 成功，1 服务器错误(显示"msg")，2 网络错误或无此证券，
 * 处理同ActionTemplate
 * 
 */
public class SingleStockSearchAction extends ActionTemplate {
}
