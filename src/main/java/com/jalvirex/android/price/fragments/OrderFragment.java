/*
 * Shows a big-order list in a stock view, fed from the inherited cache entry "orderData".
 * onCreateView finds views, runs initData, and then runs initViews, which builds BigOrderAdapter
 * over mOrderMapList. Sending message 0 to mHandler runs refreshData, which refills that same list
 * from the cache and notifies the adapter. A static field keeps the fragment whose view was
 * created most recently so getInstance can reuse it, and onDestroy clears that field and the cache
 * entry.
 */
package com.jalvirex.android.price.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.garnobex.androidcharts.entity.TitleValueColorEntity;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.adapters.BigOrderAdapter;
import com.jalvirex.android.price.views.CapitalFlowsView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment{
    private View mView;

    private BigOrderAdapter mAdapter;

    private ListView mLvOrder;

    private ArrayList<TitleValueColorEntity> mOrderMapList = new ArrayList<TitleValueColorEntity>();

    protected CapitalFlowsView mCapitalflowschart;

    protected Resources mResources;

    protected ArrayList<Integer> mColors = new ArrayList<Integer>();

    private static OrderFragment mFragment;

    List<TitleValueColorEntity> mTitleValueColorEntities = new ArrayList<TitleValueColorEntity>(4);

    /**
     * A Handler made without a Looper binds to the creating thread's looper, so refreshData runs
     * on that thread. Message codes other than 0 are ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch ( msg.what ){
                case 0 : refreshData();break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout params of the layout's root element are
        // not applied.
        View mView = inflater.inflate( R.layout.stock_main_body_order,null );
        findViews( mView );
        initData();
        initViews();
        return mView;
    }

    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;

        super.onAttach(activity);
    }

    @Override
    public void findViews( View v) {
        // Registered when views are created, so getInstance returns this fragment until onDestroy
        // clears it.
        mFragment = this;
        mResources = getResources();
        mCapitalflowschart = (CapitalFlowsView)v.findViewById( R.id.capitalflowschart );
        mLvOrder = (ListView)v.findViewById( R.id.lv_order );
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initData() {
        // Only runs when the list is empty. The list is a field, so rows survive recreation of the
        // view.
        if ( mOrderMapList.size() == 0 ){
            downloadPieChartData();
        }

    }

    @Override
    public void refreshData() {
        // The list the adapter was built with in initViews is refilled in place,
        // so notifyDataSetChanged shows the new list contents.
        ArrayList<TitleValueColorEntity> data = (ArrayList<TitleValueColorEntity>)mCache.getCacheItem( "orderData" );
        mOrderMapList.clear();
        // A missing cache entry empties the list rather than keeping stale rows.
        if ( data != null ){
            mOrderMapList.addAll( data );
        }
        // Needs initViews to have run, since mAdapter is null before that and again after
        // onDestroy.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getFragmentId() {
        return 0;
    }

    public void initViews() {
        mAdapter = new BigOrderAdapter( mActivity ,mOrderMapList);
        mLvOrder.setAdapter(mAdapter);
    }

    public void downloadPieChartData(){
        Parameter parameter = new Parameter();
        parameter.addParameter( "funcNo", "200400" );
        parameter.addParameter( "trading_day", "0" );
        parameter.addParameter( "stcok_code", "000001" );
    }

    public static OrderFragment getInstance(){
        // A fresh instance is not stored until its views are created, so two calls made before
        // then return two different fragments.
        return mFragment == null ? new OrderFragment() : mFragment;
    }

    public Handler getmHandler() {
        return mHandler;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cached order rows, so a later instance refreshes from an empty entry.
        mCache.remove( "orderData" );
        mAdapter = null;
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not drop a newer one.
        if ( mFragment == this ){
            mFragment = null;
        }
    }
    /**
     * 将View从父容器中移除
     *
     * @param view
     */
    protected void clearViewInParent(final View view) {
        // A view that already has a parent cannot be added to another one, so it is detached
        // first. A null parent means there is nothing to remove.
        ViewGroup vGroup = (ViewGroup) view.getParent();
        if (vGroup != null) {
            vGroup.removeView(view);
        }
    }
}
