/*
 * Pager whose paging can be switched off, and which keeps an outer ScrollView from taking mostly
 * horizontal drags. onInterceptTouchEvent stores the press point on ACTION_DOWN. On each
 * ACTION_MOVE it adds to the running horizontal and vertical distances. Once the horizontal total
 * is larger, it asks mScrollView, given through setmScrollView, not to intercept.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class PriceFragmentViewPager extends ViewPager {

    /**
     * When false, both touch methods short-circuit and return false without calling the ViewPager
     * code, so no paging or drag claim happens at all.
     */
    private boolean enabled;
    private float xDistance, yDistance, xLast, yLast;
    protected float curX;
    protected float curY;
    /**
     * May stay null; then drags are tracked but no request is sent.
     */
    protected ScrollView mScrollView;

    public PriceFragmentViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return enabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Distances are cumulative per gesture, so they must restart at zero on each new
                // press.
                xDistance = yDistance = 0f;
                try {
                    xLast = event.getX();
                    yLast = event.getY();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                try {
                    // If reading fails, curX and curY keep the previous move's values, or 0 before
                    // any move.
                    curX = event.getX();
                    curY = event.getY();
                } catch (IllegalArgumentException e) {

                    e.printStackTrace();
                }
                // Sums absolute steps measured from the press point, not from the previous move,
                // so the totals grow quickly; e.g. moving 10px right twice adds 10 then 20.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                // A mostly horizontal drag stops the outer ScrollView from taking the gesture for
                // vertical scrolling.
                if (xDistance > yDistance) {
                    if (mScrollView != null) {
                        mScrollView.requestDisallowInterceptTouchEvent(true); // 通知父容器不要抢占事件
                    }
                }
                break;
        }
        // The switch above runs even when disabled, so the ScrollView request is still sent while
        // paging is off.
        return enabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setmScrollView(ScrollView mScrollView) {
        this.mScrollView = mScrollView;
    }
}
