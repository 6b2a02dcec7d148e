/*
 * The pinned header is never added as a child: onMeasure sizes it to the list's width and sets the
 * list's top padding to its height, onLayout places it at the top-left, and dispatchDraw paints it
 * after the rows so it covers them. setPinnedHeaderView requests a layout so this sequence runs
 * for a new header.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView with a pinned header: the view given to setPinnedHeaderView (for example the column
 * titles of a table) stays drawn at the top while the rows scroll under it. The list keeps a top
 * padding of the header's height, so the first row starts below it.
 */
public class HeadListView extends ListView {

    /**
     * Not a child of the list; it is measured, laid out and drawn only by the overrides here.
     */
    private View mHeaderView;
    private int mHeaderWidth;
    private int mHeaderHeight;

    public HeadListView(Context context) {
        super(context);
    }

    public HeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        // 固定的表头上不画渐隐边
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeaderView != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Exactly the list's width, and as tall as its content wants.
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderWidth = mHeaderView.getMeasuredWidth();
            mHeaderHeight = mHeaderView.getMeasuredHeight();
            // The padding is set only when it differs, since changing padding asks for another
            // layout.
            if (getPaddingTop() != mHeaderHeight) {
                setPadding(getPaddingLeft(), mHeaderHeight, getPaddingRight(), getPaddingBottom());
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null) {
            // Drawn after super.dispatchDraw, so the header lies on top of any row scrolled under
            // it.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
