/*
 * Keeps a GridView from scrolling on its own by measuring it as tall as all its rows; only the
 * height spec is replaced.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid shown inside a row of an expandable list (index tiles, sector tiles): it takes the height
 * of all its rows instead of scrolling inside the row.
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec holds beside its mode bits; AT_MOST
        // with it makes GridView report the height of every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
