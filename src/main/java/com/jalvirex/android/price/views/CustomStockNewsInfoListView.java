/*
 * Replaces only the height spec in onMeasure; width and all other list behaviour stay those of
 * ListView.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The news and notice lists of the stock detail screen. They sit in the screen's scroll view,
 * which scrolls them, so the list measures to the full height of its rows.
 */
public class CustomStockNewsInfoListView extends ListView {

    public CustomStockNewsInfoListView(Context context) {
        super(context);
    }

    public CustomStockNewsInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStockNewsInfoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with MAX_VALUE >> 2, the largest size a MeasureSpec can hold beside its mode
        // bits, lets ListView measure and report the height of every row instead of the height its
        // parent offers.
        int expand = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }
}
