/*
 * Wraps one StockBean in a field only same-package code reaches.
 */
package com.jalvirex.android.price.beans;

public class PriceBean {
	StockBean stock;
}
