/*
 * A plain View that only passes its two constructors on to View, so code and layouts can create
 * it; nothing is measured or drawn beyond View's defaults.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The money-flow chart place of the order page (OrderFragment). The page only looks the view up
 * and hands it no data, so it draws nothing of its own.
 */
public class CapitalFlowsView extends View {

    public CapitalFlowsView(Context context) {
        super(context);
    }

    public CapitalFlowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
