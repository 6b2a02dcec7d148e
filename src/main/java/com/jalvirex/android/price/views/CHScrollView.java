/*
 * A HorizontalScrollView that reports its scroll changes to the hosting
 * FinanceDetailFragmentActivity only while it is the view the user last touched. onTouchEvent
 * records this view as the activity's mTouchView, and onScrollChanged checks that record before
 * forwarding.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.jalvirex.android.price.activities.FinanceDetailFragmentActivity;

/**
 * 用于侦听HorizontalScrollView滚动状态的变化
 */
public class CHScrollView extends HorizontalScrollView {

    FinanceDetailFragmentActivity mActivity ;

    public CHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context must be a FinanceDetailFragmentActivity; any other context makes this cast
        // throw ClassCastException.
        mActivity = (FinanceDetailFragmentActivity)context ;
    }

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = (FinanceDetailFragmentActivity)context ;
    }

    public CHScrollView(Context context) {
        super(context);
        mActivity = (FinanceDetailFragmentActivity)context ;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mActivity.mTouchView = this;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // 当前的view就是被touch的那个view,防止multi-touch
        if (mActivity.mTouchView == this) {
            // When the change is forwarded, the base onScrollChanged is not called for it.
            mActivity.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
