/*
 * A header bar for a BasicActivity with back and refresh icons, a title and a progress spinner,
 * inflated into this LinearLayout. Both constructors run initData, init and setViews in that
 * order. The activity and its extras must be read before the title can be set, and init must
 * inflate the views before setViews touches the title. Back finishes the activity. Refresh only
 * swaps the refresh icon for the spinner, and the host calls onRefreshCompleted to swap them back.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.android.price.R;

public class ProcessActionBar extends LinearLayout implements View.OnClickListener
{

    protected BasicActivity mActivity ;
    protected ImageView mIvBack, mIvRefresh ;
    protected TextView mTvTitle ;
    protected ProgressBar mPb ;
    protected int mId ;
    protected Bundle mBundle ;

    public ProcessActionBar( Context context )
    {
        super( context ) ;
        initData(context);
        init( context ) ;
        setViews();
    }

    public ProcessActionBar( Context context, AttributeSet attrs )
    {
        super( context, attrs ) ;
        initData(context);
        init( context ) ;
        setViews();
    }

    protected void init( Context context )
    {
        View v = LayoutInflater.from( context ).inflate(
                R.layout.activity_head_of_f10, null ) ;
        int width = LinearLayout.LayoutParams.FILL_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, height);
        mIvBack = (ImageView)v.findViewById( R.id.iv_goback ) ;
        mIvRefresh = (ImageView)v.findViewById( R.id.iv_refresh ) ;
        mTvTitle = (TextView)v.findViewById( R.id.tv_title ) ;
        mPb = (ProgressBar)v.findViewById( R.id.pb_head ) ;
        mIvBack.setOnClickListener(this);
        mIvRefresh.setOnClickListener(this);
        addView( v, params ) ;
    }

    protected void initData( Context context )
    {
        // The context must be a BasicActivity, or the cast throws ClassCastException. The extras
        // may be null when the intent carries none.
        mActivity = (BasicActivity)context ;
        mBundle = mActivity.getIntent().getExtras() ;

    }

    protected void setViews()
    {
        // The title is the "name" extra when the caller sent one.
        if(mBundle != null && mBundle.getString("name")!= null)
        mTvTitle.setText( mBundle.getString( "name" ) ) ;
    }

    public void onRefreshCompleted()
    {
        isShowProgressBar( false ) ;
    }

    public void isShowProgressBar( boolean isShow )
    {
        // Exactly one of the spinner and the refresh icon is visible at a time.
        mPb.setVisibility( isShow ? View.VISIBLE : View.GONE ) ;
        mIvRefresh.setVisibility( isShow ? View.GONE : View.VISIBLE ) ;

    }

    @Override
    public void onClick( View arg0 )
    {
        mId = arg0.getId() ;
        if ( mId == R.id.iv_goback )
        {
            mActivity.finish() ;
        }
        else if( mId == R.id.iv_refresh)
        {
            // This only shows the spinner. Nothing in this class starts a reload or hides the
            // spinner again until onRefreshCompleted is called.
            isShowProgressBar( true ) ;
        }
    }

}
