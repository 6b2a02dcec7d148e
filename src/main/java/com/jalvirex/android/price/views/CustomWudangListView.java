/*
 * A ListView that stops the StockFragmentActivity's CustomScrollView from taking over touches that
 * start on the list, and lets the scroll view intercept again when the finger lifts.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.jalvirex.android.price.activities.StockFragmentActivity;

public class CustomWudangListView extends ListView {

    protected  CustomScrollView mScrollView ;

    public CustomWudangListView(Context context, AttributeSet attrs) {
		super(context, attrs);
        // The context must be a StockFragmentActivity. The returned scroll view may be null, which
        // the touch handler checks before each use.
        mScrollView = ((StockFragmentActivity)context).getmCsvScroll();
	}

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event){

        switch(event.getAction()){

            case MotionEvent.ACTION_DOWN:

                if(mScrollView != null){
                  mScrollView.requestDisallowInterceptTouchEvent(true); //通知父容器不要抢占事件
                }

                break ;
            case MotionEvent.ACTION_UP:
                if(mScrollView != null){
                    mScrollView.requestDisallowInterceptTouchEvent(false); //通知父容器抢占事件
                }
            default: break ;


        }
        // Always returns false, so the list never takes events from its children; it only toggles
        // the parent's interception.
        return false;
    }
}
