/*
 * Shows a stock list stored in ZXGDBManager, held in stockListData and updated in place for
 * ZXGListAdapter. Fresh quotes arrive two ways: queryLatestData sends a PriceOptionalRequest and
 * onReceiveData merges the rows found under cache key "ZXG_LATEST_PRICE", while "SocketMsg"
 * broadcasts carry single pushed prices that the receiver applies and writes back to the database.
 * resume reloads rows in the current sort order, refreshes views, requests quotes and subscribes
 * to push once; pause cancels that subscription. A static reference to the last created instance
 * is returned by getOptionFragment.
 */
package com.jalvirex.android.price.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.PriceFragmentActivity;
import com.jalvirex.android.price.adapters.ZXGListAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicFragment;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.ZXGFragmentController;
import com.jalvirex.android.price.db.StockInfoDao;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.price.requests.PriceOptionalRequest;
import com.jalvirex.android.price.views.CustomListView;
import com.jalvirex.android.socket.utils.SubscribePrice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PriceOptionStockFragment extends PriceBasicFragment {
	public static final int SORT_DIRECTION_NORMAL = 0; // 恢复默认排序
	public static final int SORT_DIRECTION_DESC = 1; // 降序
	public static final int SORT_DIRECTION_ASC = 2; // 升序

	public static final String SORT_VALUE_ZSZ = "zsz"; // 按照市值排序
	public static final String SORT_VALUE_ZDF = "zdf"; // 按照涨跌幅排序
	public static final String SORT_VALUE_ZDE = "up"; // 按照涨跌额排序
	
	private MemberCache mCache = DataCache.getInstance().getCache();
	private ZXGFragmentController mController;
	private ZXGDBManager mZXGDBManager;
	private ImageView mIvAdd;// 编辑按钮
	public LinearLayout stockNameHead,//股票名称
	nowPriceHead,// 当前价格
	zdfHead;// 股票涨幅

	public ZXGListAdapter mAdapter;
	public CustomListView stockListView;
	public LinearLayout tableHead;
	private Button mAddZXG;
	public List<PriceInfo> stockListData;
	private View mAddZXGLayout;
	// 排序的方向
	public int currentSortDirection = SORT_DIRECTION_NORMAL;
	// 当前排序的值，默认以涨跌幅排序
	public String currentSortValue = SORT_VALUE_ZDF;

	// 显示股票名称箭头
	public ImageView nameArrow;
	// 显示现价
	public ImageView nowPriceArrow;
	// 显示排序箭头
	public ImageView sortArrow;
	// 默认是否已经订阅了推送数据
	private boolean mIsSubscibe = false;
	/**
	 * Set at the end of onCreateView; until then resume and pause do nothing, since they touch
	 * views and data built there.
	 */
	private boolean isLoadFinish = false;
	
	/**
	 * Static reference to the most recently created instance, set in init and returned by
	 * getOptionFragment.
	 */
	private static PriceOptionStockFragment mFragment;
	public PriceFragmentActivity mActivity;
	private TextView mValueHeaderText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_zxg, container, false);
		init();
		findViews(root);
		// initData must precede initViews, which reads stockListData.size() and attaches the
		// mAdapter built in initData; the receiver registered here is unregistered in
		// onDestroyView.
		initData();
		initViews();
		setListeners();
		registerBroadcastReceiver();
		isLoadFinish = true;
		return root;
	}

	public void init() {
		mController = new ZXGFragmentController(this);
		mFragment = this;
	}

	public void findViews(View root) {
		mAddZXG = (Button) root.findViewById(R.id.btn_add_ZXG);
		stockNameHead = (LinearLayout) root
				.findViewById(R.id.list_type_linearlayout);
		nameArrow = (ImageView) root.findViewById(R.id.name_image);
		nowPriceHead = (LinearLayout) root
				.findViewById(R.id.now_price_linearlayout);
		nowPriceArrow = (ImageView) root.findViewById(R.id.now_price_image);
		zdfHead = (LinearLayout) root.findViewById(R.id.sort_linearlayout);
		sortArrow = (ImageView) root.findViewById(R.id.sort_image);
		tableHead = (LinearLayout) root.findViewById(R.id.linearlayoutTitle);
		mAddZXGLayout = root.findViewById(R.id.optional_layout);
		mIvAdd = (ImageView) root.findViewById(R.id.optional_add);
		stockListView = (CustomListView) root
				.findViewById(R.id.optionCustomListView);
		mValueHeaderText = (TextView) root.findViewById(R.id.tv_value_header);
		super.findViews();
	}

	@Override
	public void setListeners() {
		mActivity.registerListener(7974913,
				mIvAdd, mController);
		mActivity.registerListener(7974913,
				zdfHead, mController);
		
		mActivity.registerListener(7974913,
				mAddZXG, mController);
		// 注册进入编辑的监听
		mActivity.registerListener(7974913,
				mActivity.getmEditZXG(), mController);
		mActivity.registerListener(
				7974916, stockListView,
				mController);
		// onRefreshComplete is called from onReceiveData or the broadcast receiver, not from the
		// listener itself.
		stockListView.setonRefreshListener(mOnRefreshListener);
		super.setListeners();
	}

	public void resume() {
		// Rows are reloaded from the database in the current sort, views switch between list and
		// empty layout, then fresh quotes are requested and push is subscribed at most once until
		// pause clears mIsSubscibe.
		if (isLoadFinish){
			// 将内存中数据按照之前的排序重新排列
			reloadData(currentSortValue, getSortDirectionString());
			initViews();
			// 查询最新的数据
			queryLatestData();
			List<String> stockList = generateStockCodesForPush();
			// generateStockCodesForPush returns a non-null list whenever stockListData is
			// non-null, even if every entry is skipped, so this check fails only when
			// stockListData is null.
			if (stockList != null && mIsSubscibe == false) {
				mIsSubscibe = true;
				SubscribePrice.sendSubRequest(stockList);
			}
		}
	}

	public void pause() {
		if (mIsSubscibe && isLoadFinish) {
			// 取消订阅推送
			SubscribePrice.cancelRequest();
			mIsSubscibe = false;
		}
	}
	
	@Override
	public void initData() {
		// The manager is created here, so reloadData and the receiver depend on initData having
		// run first.
		mZXGDBManager = new ZXGDBManager(mActivity);

		try {
			// Passes 0 and the current row count, the same pair reloadData uses for its unsorted
			// query.
			stockListData = mZXGDBManager.findAllDataForSort(0,
					mZXGDBManager.count());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// 如果更新了新股的类型，就修改一次
		updateStockTypeIfIPOed();
		mAdapter = new ZXGListAdapter(mActivity, stockListData, mValueHeaderText);
		super.initData();
	}

	@Override
	public void initViews() {
		// An empty list hides the header and list, shows the add layout and asks the activity to
		// hide its edit control; the adapter is re-attached on each call, including from resume.
		if (stockListData.size() <= 0) {
			tableHead.setVisibility(View.GONE);
			stockListView.setVisibility(View.GONE);
			mAddZXGLayout.setVisibility(View.VISIBLE);
			mActivity.hideEditZXG(true);
		} else {
			tableHead.setVisibility(View.VISIBLE);
			stockListView.setVisibility(View.VISIBLE);
			mAddZXGLayout.setVisibility(View.GONE);
			mActivity.hideEditZXG(false);
		}
		stockListView.setAdapter(mAdapter);
		super.initViews();
	}

	/**
	 * 得到选中的排序标识符
	 */
	public String getSortDirectionString() {
		// SORT_DIRECTION_NORMAL and any unknown value give "", which makes reloadData use the
		// unsorted query; currentSortDirection 1 gives "DESC".
		String direction = "";
		switch (currentSortDirection) {
		case PriceOptionStockFragment.SORT_DIRECTION_ASC: // 升序
			direction = "ASC";
			break;
		case PriceOptionStockFragment.SORT_DIRECTION_DESC: // 降序
			direction = "DESC";
			break;
		}
		return direction;
	}

	/**
	 * 生成查询股票的字符串，用于请求最新行情
	 */
	private String generateStockCodesForSync() {
		// Joins entries as market:code separated by "|", with no trailing separator: markets x and
		// y with codes 1 and 2 give "x:1|y:2". A null or empty list gives "", so queryLatestData
		// sends nothing.
		StringBuilder sbCodes = new StringBuilder();

		if (stockListData != null) {
			for (int i = 0; i < stockListData.size(); i++) {
				sbCodes.append(stockListData.get(i).getMarket()).append(":")
						.append(stockListData.get(i).getCode());
				if (i < stockListData.size() - 1) {
					sbCodes.append("|");
				}
			}
		}

		return sbCodes.toString();
	}

	/**
	 * 生成要订阅的股票列表
	 */
	private List<String> generateStockCodesForPush() {
		List<String> stockList = null;

		if (stockListData != null) {
			// Entries whose type is "-1" are left out; the rest become market and code joined
			// without a separator, the form the broadcast receiver matches against
			// PriceInfo.getCode().
			stockList = new ArrayList<String>(stockListData.size());
			for (int i = 0; i < stockListData.size(); i++) {
				PriceInfo entity = stockListData.get(i);
				// 如果是新股，不加入到集合中
				if (!String.valueOf(-1).equals(entity.getType())) {
					// 订阅股票的格式为: 市场+代码
					String stock = entity.getMarket() + entity.getCode();
					stockList.add(stock);
				}
			}
		}
		return stockList;
	}

	/**
	 * 比较数据是否相同
	 */
	public static <T extends Comparable<T>> boolean compare(List<T> a,
			List<T> b) {
		// Sorts both argument lists in place, then compares element by element; lists of different
		// size are unequal without sorting. Example: [2,1] and [1,2] both become [1,2] and compare
		// equal.
		if (a.size() == b.size()) {
			Collections.sort(a);
			Collections.sort(b);
			for (int i = 0; i < a.size(); i++) {
				if (!a.get(i).equals(b.get(i))) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * 参数含义: value 排序的字段; direction "ASC":升序，"DESC":降序，为空时按默认顺序
	 */
	public void reloadData(String value, String direction) {
		// An empty direction selects the default order; otherwise rows are sorted on value in that
		// direction.
		List<PriceInfo> stockList = null;
		if (!Utilities.isEmptyAsString(direction)) {
			stockList = mZXGDBManager.findAllDataForSort(0,
					mZXGDBManager.count(), value, direction);
		} else {
			stockList = mZXGDBManager.findAllDataForSort(0,
					mZXGDBManager.count());
		}
		// Runs on the freshly queried rows after the swap, so new listings get their latest type.
		if (stockList != null) {
			// A null query result leaves stockListData and the display unchanged.
			stockListData.clear();
			stockListData.addAll(stockList);
			updateStockTypeIfIPOed();
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 刷新数据
	 */
	private CustomListView.OnRefreshListener mOnRefreshListener = new CustomListView.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// Sends loading message 1; message 2 and onRefreshComplete come from onReceiveData,
			// and queryLatestData sends no request when the list is empty.
			mActivity.mLoadingHandle.sendEmptyMessage(1);
			queryLatestData();
		}
	};

	/**
	 * 查询最新数据
	 */
	public void queryLatestData() {
		// 查询字段：股票代码
		String stockList = generateStockCodesForSync();
		if (!Utilities.isEmptyAsString(stockList)) {
			Parameter parameter = new Parameter();
			parameter.addParameter("version", "1");
			parameter.addParameter("stock_list", stockList);
			parameter.addParameter("field", "22:23:24:2:1:21:9:3:31");
			startTask(new PriceOptionalRequest(this, parameter));
		}
	}

	/**
	 * Always ends the refresh and sends loading message 2, even with no cached result. For each
	 * non-null latest entry, the first row with equal market and code takes its now, zsz,
	 * uppercent, open and up values; unmatched entries are ignored. Changes stay in memory here,
	 * and the adapter is notified only for a non-empty result.
	 */
	public void onReceiveData() {
		stockListView.onRefreshComplete();
		mActivity.mLoadingHandle.sendEmptyMessage(2);
		List<PriceInfo> latestData = (List<PriceInfo>) mCache
				.getCacheItem("ZXG_LATEST_PRICE");
		if (latestData != null) {
			if (latestData.size() >= 1) {
				for (int i = 0; i < latestData.size(); i++) {
					PriceInfo latest = latestData.get(i);
					if (latest != null) {
						// 以下三个字段用于排序:涨跌幅、市值、涨跌额
						for (int j = 0; j < stockListData.size(); j++) {
							PriceInfo old = stockListData.get(j);
							if (old != null) {
								if (old.getMarket().equals(latest.getMarket())
										&& old.getCode().equals(
												latest.getCode())) {
									old.setNow(latest.getNow());
									old.setZsz(latest.getZsz());
									old.setUppercent(latest.getUppercent());
									old.setOpen(latest.getOpen());
									old.setUp(latest.getUp());
									break;
								}
							}
						}
					}
				}
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 存储最新的数据到数据库
	 */
	public void saveLatestDataToDB(List<PriceInfo> latestData) {
		// Each entry gets the id of the matching in-memory row before update; with no match the id
		// is 0, as queryIdByMarketCode returns. A null list does nothing.
		if (latestData != null) {
			for (PriceInfo entity : latestData) {
				int id = queryIdByMarketCode(entity.getMarket(),
						entity.getCode());
				entity.setId(id);
				mZXGDBManager.update(entity);
			}
		}
	}

	/**
	 * 查询股票在内存中的主键，用于数据库UPDATE操作
	 */
	private int queryIdByMarketCode(String market, String code) {
		// Linear scan for the first row with equal market and code; 0 is returned for null
		// arguments, a null list or no match.
		int id = 0;
		if (stockListData != null && market != null && code != null) {
			for (PriceInfo entity : stockListData) {
				if (entity.getMarket().equals(market)
						&& entity.getCode().equals(code)) {
					id = entity.getId();
					break;
				}
			}
		}
		return id;
	}

	/**
	 * Only rows whose type is null or "-1" are looked up through StockInfoDao; a found record
	 * replaces the type, otherwise the row keeps its old one. Rows updated here are no longer
	 * skipped by generateStockCodesForPush.
	 */
	private void updateStockTypeIfIPOed() {
		if (stockListData != null) {
			StockInfoDao dao = new StockInfoDao(mActivity);
			for (PriceInfo entity : stockListData) {
				// 查询自选股中的新股类型，更新至最新的类型
				// 当股票是新股类型时
				if (entity.getType() == null
						|| entity.getType().equals(String.valueOf(-1))) {
					PriceInfo temp = dao.query(entity.getMarket(),
							entity.getCode());
					if (temp != null) {
						entity.setType(temp.getType());
					}
				}
			}
		}
	}

	/**
	 * 注册广播接收器
	 */
	public void registerBroadcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("SocketMsg");
		// 注册广播
		if (Build.VERSION.SDK_INT >= 33) {
			// From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
			// from other apps are not delivered to it; older levels use the two-argument form.
			mActivity.registerReceiver(mBroadcastReceiver, myIntentFilter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			mActivity.registerReceiver(mBroadcastReceiver, myIntentFilter);
		}

	}

	/**
	 * Runs on the main thread for each "SocketMsg" broadcast. Every row whose market plus code
	 * equals the pushed code gets the new price, change and percent and is written to the
	 * database; the adapter is refreshed only if some row matched.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("SocketMsg")) {
				PriceInfo info = (PriceInfo) intent.getExtras().get("priceinfo");
				boolean validStock = false;
				if (info != null) {
					Toast.makeText(mActivity, "收到股票的更新："+info.getName(), Toast.LENGTH_SHORT);
					// 更新自选股的对象:现在价格
					for (int i = 0; i < stockListData.size(); i++) {
						PriceInfo item = stockListData.get(i);
						if (info.getCode().equals(
								item.getMarket() + item.getCode())) {
							validStock = true;
							item.setNow(info.getNow());
							// 更新涨幅:根据当前价格和开盘价格计算出
							if (item.getOpen() > 0) {
								// Change is computed against the stored open price: open 10.0 and
								// now 11.0 give up 1.0 and percent 1.0*100/10.0 = 10.0. When open
								// is 0 or less both are set to 0.0 without dividing.
								double up = info.getNow() - item.getOpen();
								item.setUp(up);
								double zdf = up * 100L / item.getOpen();
								item.setUppercent(zdf);

							} else {
								item.setUp(0.0);
								item.setUppercent(0.0);
							}
							mZXGDBManager.update(item);
						}
					}
					if (validStock) {
						mAdapter.notifyDataSetChanged();
						stockListView.onRefreshComplete();
					}
				}
			}
		}
	};

	public List<PriceInfo> getStockListData() {
		return stockListData;
	}

	public TextView getValueHeaderText() {
		return mValueHeaderText;
	}

	@Override
	public void onAttach(Activity activity) {
		mActivity=(PriceFragmentActivity)activity;
		super.onAttach(activity);
	}

	@Override
	public void onDestroyView() {
		// Pairs with registerBroadcastReceiver in onCreateView, so each created view registers and
		// unregisters once.
		mActivity.unregisterReceiver(mBroadcastReceiver);
		super.onDestroyView();
	}

	public static PriceOptionStockFragment getOptionFragment() {
		return mFragment;
	}

	
}
