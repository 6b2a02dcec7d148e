/*
 * Routes events from the stock info fragment: the news, notice and F10 tabs, taps on list and grid
 * items, scrolling of a custom scroll view, and taps on the load-error panels. Tab changes call
 * switchPage on the fragment. Item taps build intents for detail activities from the fragment's
 * code, activity and adapters. Scroll events drive title changes and loading more data, and
 * error-panel taps reload. The fragment passed to the constructor is the target of every call, and
 * the F10 grid lookup also reads a news list cached under the stock code.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.F10CompIntroduceFragmentActivity;
import com.jalvirex.android.price.activities.F10NewsContentActivity;
import com.jalvirex.android.price.activities.F10PartnerFragmentActivity;
import com.jalvirex.android.price.activities.F10SharingFragmentActivity;
import com.jalvirex.android.price.activities.FinancialDataActivity;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.fragments.StockInfoFragment;
import com.jalvirex.android.price.views.CustomScrollView;
import com.jalvirex.android.price.views.CustomStockNewsInfoListView;

import java.util.List;

public class StockInfoFragmentController extends ListenerControllerAdapter
        implements RadioGroup.OnCheckedChangeListener,
        AdapterView.OnItemClickListener, CustomScrollView.OnScrollChangeListener,
        View.OnClickListener {
    /**
     * Set once by the constructor; every handler reads its code, activity, adapters or popup
     * state, so it must be non-null.
     */
    private StockInfoFragment mFragment;

    private MemberCache mCache = DataCache.getInstance().getCache();
    
    public StockInfoFragmentController(StockInfoFragment fragment) {
        mFragment = fragment;
    }
    
    @Override
    public void register(int listenerId, View view) {
        switch (listenerId) {
        case 51:
            RadioGroup group = (RadioGroup) view;
            group.setOnCheckedChangeListener(this);
            break;
        case 7974916:
            if (view instanceof CustomStockNewsInfoListView) {
                ((CustomStockNewsInfoListView) view)
                        .setOnItemClickListener(this);
            }
            if (view instanceof GridView) {
                ((GridView) view).setOnItemClickListener(this);
            }
            break;
        case 7974920:
            if (view instanceof CustomScrollView) {
                ((CustomScrollView) view).setOnScrollChangeListener(this);
            }
            break;
        case 7974913:
            if(view instanceof LinearLayout){
                ((LinearLayout) view ).setOnClickListener(this);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.rb_news){
            // News and notice pass false as the second switchPage argument while the fragment's
            // popup is showing, and true otherwise; F10 always passes true, and other ids do
            // nothing.
            if(mFragment.isPopuWindowShow()){
            	 mFragment.switchPage(0,false);
            }else{
            	 mFragment.switchPage(0,true);
            }
        } else if(checkedId == R.id.rb_notice){
            if(mFragment.isPopuWindowShow()){
           	 mFragment.switchPage(1,false);
            }else{
           	 mFragment.switchPage(1,true);
            }
            
        } else if(checkedId == R.id.rb_f10){
            mFragment.switchPage(2,true);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Positions 0 to 3 choose the target activity. The tapped item's text goes in as name
        // along with the fragment's stock code, and the same slide_left_in animation is given for
        // both enter and exit.
        if (parent.getId() == R.id.lv_f10) {
            Intent mIntent = new Intent();
            Class<?> activityClass = null;
            switch (position) {
            case 0:
                activityClass = F10CompIntroduceFragmentActivity.class;
                break;
            case 1:
                activityClass = F10PartnerFragmentActivity.class;
                break;
            case 2:
                activityClass = F10SharingFragmentActivity.class;
                break;
            case 3:
                activityClass = FinancialDataActivity.class;
                break;
            default:
                break;
            }
            mIntent = new Intent(mFragment.activity, activityClass);
            String title = (String) parent.getItemAtPosition(position);
            mIntent.putExtra("name", title);
            mIntent.putExtra("code",mFragment.mCode);
            mFragment.activity.startActivity(mIntent);
            mFragment.activity.overridePendingTransition(
                    R.anim.slide_left_in, R.anim.slide_left_in);
        }

        // News and report rows take their item from the fragment's own adapters rather than from
        // parent, and differ only in the type extra: 1 for news and 3 for reports.
        if (parent.getId() == R.id.news_listview) {
            StkNewsInfo newsInfo = (StkNewsInfo) mFragment.newsListViewAdapter.getItem(position);
            Intent it = new Intent(mFragment.activity, NewsContentActivity.class);
            it.putExtra("newsInfo", newsInfo);
            it.putExtra("guid", newsInfo.getGuid());
            it.putExtra("type", 1);
            mFragment.activity.startActivity(it);
        }
        if (parent.getId() == R.id.report_listview) {
            StkNewsInfo newsInfo = (StkNewsInfo) mFragment.reportListViewAdapter.getItem(position);
            Intent it = new Intent(mFragment.activity, NewsContentActivity.class);
            it.putExtra("newsInfo", newsInfo);
            it.putExtra("guid", newsInfo.getGuid());
            it.putExtra("type", 3);
            mFragment.activity.startActivity(it);
        }
        if (parent.getId() == R.id.f10_gridview) {
            // Matches the tapped item by title against the list cached under mCode plus
            // "|StockDetailsActivityNews3Request". It copies the matching guid onto the tapped
            // item, then opens F10NewsContentActivity with type 8.
            List<StkNewsInfo> stkNewsInfos = (List<StkNewsInfo>) mCache
                    .getCacheItem(mFragment.mCode
                            + "|StockDetailsActivityNews3Request");
            StkNewsInfo newsInfo = (StkNewsInfo) parent
                    .getItemAtPosition(position);
            boolean isFlag = true;
            // isFlag ends true only when some title matched, because each mismatch sets it false
            // and a match breaks out. For cached titles [A, B] and a tap on B, i=0 sets false,
            // then i=1 sets true and stops. A missing or empty list shows the no-data toast.
            if (stkNewsInfos != null && stkNewsInfos.size() > 0) {
                for (int i = 0; i < stkNewsInfos.size(); i++) {
                    if (newsInfo.getTitle().equals(
                            stkNewsInfos.get(i).getTitle())) {
                        isFlag = true;
                        newsInfo.setGuid(stkNewsInfos.get(i).getGuid());
                        break;
                    } else {
                        isFlag = false;
                    }
                }
                if (isFlag) {
                    Intent mIntent = new Intent(mFragment.activity, F10NewsContentActivity.class);
                    mIntent.putExtra("title", newsInfo.getTitle());
                    mIntent.putExtra("newsInfo", newsInfo);
                    mIntent.putExtra("id", newsInfo.getGuid());
                    mIntent.putExtra("type", 8);
                    mFragment.activity.startActivity(mIntent);
                } else {
                    Toast.makeText(mFragment.activity, "暂无数据！", Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                Toast.makeText(mFragment.activity, "暂无数据！", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onHandDown(float x, float y) {
    }

    @Override
    public void onHandUp(float x, float y) {
    }

    /**
     * Scroll movement updates the news title through the fragment, and reaching the scroll end
     * asks it to load more; the hand and scroll-start callbacks are empty.
     */
    @Override
    public void onScroll(float l, float t) {
    	mFragment.changeNewsTitleOnScroll(l,t);
    }

    @Override
    public void onScrollEnd(float l, float t) {
        mFragment.LoadMoreData();
    }

    @Override
    public void onScrollStart(float l, float t) {
    }

    /**
     * Only the news and report error panels trigger a reload; other clicked views are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_loadingnews_error
                || v.getId() == R.id.ll_loadingreport_error) {
            mFragment.reLoadData();
        }
    }
}
