/*
 * Handles user actions on the single-stock detail screen. It registers itself as click, item-click
 * and page-change listener, opens F10 sub-screens and news articles, refreshes or closes the
 * screen, sends buy and sell broadcasts and toggles the stock in the watchlist. The stock's code,
 * name, type and market come from the Bundle passed to the constructor and are reused by each
 * handler. Watchlist state is read from and written to the add-optional label of the instance
 * returned by StockFragmentActivity.getInstance(), while ZXGDBManager stores the row. The
 * page-change callbacks do nothing.
 */
package com.jalvirex.android.price.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.F10CompIntroduceFragmentActivity;
import com.jalvirex.android.price.activities.F10PartnerFragmentActivity;
import com.jalvirex.android.price.activities.F10SharingFragmentActivity;
import com.jalvirex.android.price.activities.FinancialDataActivity;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.activities.StockFragmentActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.price.utils.CacheUtils;

import java.util.List;

public class StockActivityController extends ListenerControllerAdapter implements
        View.OnClickListener, AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * 通用缓存接口
     */
    private MemberCache mCache = DataCache.getInstance().getCache();

    public String code;
    protected String name;
    public String type;
    protected String market;

    /**
     * 个股详情Activity
     */
    protected StockFragmentActivity mStockFragmentActivity;
    protected RadioButton radioButton;

    /**
     * Context对象，以便于可以直接启动Activity
     */
    private Activity activity;

    /**
     * 个股详情构造方法
     * @param activity
     * @param bundle
     */
    public StockActivityController(Activity activity, Bundle bundle) {
        // The StockFragmentActivity reference is kept only when the host is one; otherwise it
        // stays null. The buy and sell paths call it directly.
        this.activity = activity;
        if (activity instanceof StockFragmentActivity) {
            mStockFragmentActivity = (StockFragmentActivity) activity;
        }

        // Without a bundle, all four identity fields stay null, and the watchlist removal branch
        // then never shows its dialog.
        if (bundle != null) {
            code = bundle.getString("code");
            type = bundle.getString("type");
            market = bundle.getString("market");
            name = bundle.getString("name");
        }
    }

    @Override
    public void register(int type, View v) {
        // 7974913 attaches click handling to layouts, buttons and images, 7974916 attaches
        // item-click handling to lists and grids, and 52 casts the view to ViewPager for page
        // changes.
        switch (type) {
            case 7974913:
                if (v instanceof LinearLayout) {
                    ((LinearLayout) v).setOnClickListener(this);
                }
                if (v instanceof Button) {
                    ((Button) v).setOnClickListener(this);
                }
                if (v instanceof ImageView) {
                    ((ImageView) v).setOnClickListener(this);
                }
                break;
			case 7974916:
				if(v instanceof ListView){
					((ListView) v).setOnItemClickListener(this);
				}
				if(v instanceof GridView){
					((GridView) v).setOnItemClickListener(this);
				}
				break;
			case 52:
				((ViewPager)v).setOnPageChangeListener(this);
				break;
        }
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		if(parent.getId() == R.id.lv_f10){
			Intent intent = new Intent();
			Class targetClass = null;
			// Positions 0 to 3 choose F10CompIntroduceFragmentActivity,
			// F10PartnerFragmentActivity, F10SharingFragmentActivity and FinancialDataActivity in
			// that order. The tapped item is cast to String and sent as the name extra.
			switch(position){
				case 0:
					targetClass = F10CompIntroduceFragmentActivity.class;
					break;
				case 1:
					targetClass = F10PartnerFragmentActivity.class;
					break;
				case 2:
					targetClass = F10SharingFragmentActivity.class;
					break;
				case 3:
					targetClass = FinancialDataActivity.class;
					break;
			}
			intent = new Intent(activity, targetClass);
			String title = (String) parent.getItemAtPosition(position);
			intent.putExtra("name", title);
			intent.putExtra("code", code);
			activity.startActivity(intent);
		}
		
		if(parent.getId() == R.id.f10_gridview){
			// A tapped news item is opened only if its title also appears in the list cached under
			// StockDetailsActivityNews3Request; a missing or empty cache shows the no-data toast.
			List<StkNewsInfo> mDataList_all = (List<StkNewsInfo>) mCache.getCacheItem("StockDetailsActivityNews3Request");
			boolean falge = true;
			StkNewsInfo info = (StkNewsInfo) parent.getItemAtPosition(position); 
			if(mDataList_all!=null&&mDataList_all.size()>0){
				// After the loop, falge is true exactly when a title matched. With cached titles A
				// and B, tapping B sets false at i = 0, then true at i = 1, and the loop breaks;
				// tapping C ends false and shows the toast.
				for(int i=0;i<mDataList_all.size();i++){
					if(info.getTitle().equals(mDataList_all.get(i).getTitle())){
						falge = true;
						break;
					}else {
						falge = false;
					}
				}
				if(falge){
					Intent intent = new Intent(activity, NewsContentActivity.class);
					intent.putExtra("title", info.getTitle());
					intent.putExtra("newsInfo", info);
					intent.putExtra("guid", info.getGuid());
					// The type extra here is the int 3, unlike the String type extras used
					// elsewhere.
					intent.putExtra("type", 3);
					activity.startActivity(intent);
				}else {
					Toast.makeText(activity, "暂无数据！", Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(activity, "暂无数据！", Toast.LENGTH_SHORT).show();
			}
			
		}
	}

    @Override
    public void onClick(View v) {
        // A new database manager is built on each click; the removal dialog's confirm listener
        // captures this local.
        ZXGDBManager mDbManager = new ZXGDBManager(activity);
        // 刷新个股主页面
        if (v.getId() == R.id.stock_details_refresh) {
            if (activity instanceof StockFragmentActivity && mStockFragmentActivity == null) {
                mStockFragmentActivity = (StockFragmentActivity) activity;
            }
            mStockFragmentActivity.refresh();
        }
        // 返回
        if (v.getId() == R.id.stock_details_goback) {
            // Removes the CacheUtils entry for this market and code before the screen finishes.
            CacheUtils.getInstance().removeCache(market, code);
            activity.finish();
        }
        if (v.getId() == R.id.footer_ll) {
        }
		if (v.getId() == R.id.ll_buy) {
			// Broadcasts action buyandsell with stockCode, market and buyOrSell set to buy; the
			// sell branch differs only in buyOrSell.
			Intent intent = new Intent("buyandsell");
			intent.putExtra("stockCode", code);
			intent.putExtra("market", market);
			intent.putExtra("buyOrSell", "buy");
			mStockFragmentActivity.sendBroadcast(intent);
			closeUperThenAppEngine();
		}
		if (v.getId() == R.id.ll_sell) {
			Intent intent = new Intent("buyandsell");
			intent.putExtra("stockCode", code);
			intent.putExtra("market", market);
			intent.putExtra("buyOrSell", "sell");
			mStockFragmentActivity.sendBroadcast(intent);
			closeUperThenAppEngine();
		}
		if (v.getId() == R.id.ll_add_optional) {
			// The label text holds the toggle state. "添加自选" switches to "取消自选" and stores the
			// stock, while "取消自选" asks for confirmation before deleting.
			if (StockFragmentActivity.getInstance().mTvAddOptional.getText().toString().equals("添加自选")) {
				StockFragmentActivity.getInstance().mTvAddOptional.setText("取消自选");
				StockFragmentActivity.getInstance().mIvAddOptional.setImageResource(R.drawable.delect_optional);
				// A row is inserted only if none exists for this name, market and code, with zero
				// quote values and sort 0. The label and icon change even when the row already
				// exists.
				PriceInfo result = mDbManager.query(name, market, code);
				if (result == null) {
					PriceInfo info = new PriceInfo();
					info.setName(name);
					info.setMarket(market);
					info.setCode(code);
					info.setNow(0.0);
					info.setUppercent(0.0);
					info.setOpen(0.0);
					info .setType(type);
					info.setSort(0);
					info.setUp(0.0);
					info.setZsz("0");
					mDbManager.add(info);
					Toast.makeText(activity, "添加自选成功", Toast.LENGTH_SHORT).show();
				}
			} else {
				// Removal requires code, market and name to be non-null. The label, icon and
				// database row change only on confirm, while "取消" closes the dialog with no
				// change.
				if (code != null && market != null && name != null && StockFragmentActivity.getInstance().mTvAddOptional.getText().toString().equals("取消自选")) {
					Dialog dialog = new AlertDialog.Builder(activity).setTitle("删除" + name + "？")
							.setPositiveButton("确认", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									StockFragmentActivity.getInstance().mTvAddOptional.setText("添加自选");
									StockFragmentActivity.getInstance().mIvAddOptional.setImageResource(R.drawable.add_optional);
									mDbManager.delete(name, market, code);
									Toast.makeText(activity, "取消自选成功", Toast.LENGTH_SHORT).show();
								}
							})
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									
								}
							}).create();
					dialog.show();
				}
			}
			
		}
    }

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP together with FLAG_ACTIVITY_SINGLE_TOP finishes activities above an
	 * existing AppEngine in the task and hands the intent to that instance instead of creating a
	 * second one.
	 */
	private void closeUperThenAppEngine() {
		Intent launchappengine = new Intent(mStockFragmentActivity, AppEngine.class);
		launchappengine.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		launchappengine.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		mStockFragmentActivity.startActivity(launchappengine);
	}
}
