/*
 * Adds no members; the two constructors only forward, so pull refresh and load more behave exactly
 * as in the customlistview package.
 */
package com.jalvirex.android.price.views.messagebox_listview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The message box's pull-to-refresh / load-more list: the same list as the search screen's.
 */
public class CustomListView extends com.jalvirex.android.price.views.customlistview.CustomListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
