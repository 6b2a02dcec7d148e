/*
 * Adds nothing to PriceBasicFragment; all behaviour comes from that base class.
 */
package com.jalvirex.android.price.fragments;

import com.jalvirex.android.price.baseclass.PriceBasicFragment;

public class StockGgtPanKouFragment extends PriceBasicFragment {

}
