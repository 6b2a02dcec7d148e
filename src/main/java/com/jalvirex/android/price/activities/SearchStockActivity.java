/*
 * Runs a stock search screen. Input comes from a custom on-screen keyboard instead of the system
 * one, and each change to the field schedules a search 500 ms after the last edit. An empty field
 * shows the saved search history instead. Searches go out as background requests built from a
 * Parameter set, and their results come back through setDataSetFromRequest_Search, which appends
 * them to mDataList, the list the adapter displays. Paging state lives in mCurrentPage: searchData
 * resets it to zero and clears the list, and each pull-to-load-more raises it by one and requests
 * the next ten rows.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.actions.SearchStockAction;
import com.jalvirex.android.price.adapters.SearchStockListAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.SearchStockController;
import com.jalvirex.android.price.db.DBHistoryManager;
import com.jalvirex.android.price.requests.SearchStockRequest;
import com.jalvirex.android.price.requests.SingleStockQuickSearchRequest;
import com.jalvirex.android.price.utils.SoftKeyBoard;
import com.jalvirex.android.price.views.customlistview.CustomListView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SearchStockActivity extends BasicActivity {

	/**
	 * Delay in milliseconds between the last text change and the search it triggers.
	 */
	public static final int INPUTOUTOFTIME = 500;
	/**
	 * Rows requested per page; a reply shorter than this is taken as the last page.
	 */
	public static final int CUR_PAGE_SIZE = 10;

	/**
	 * Set in init so getInstance can hand this activity to callers that hold no reference to it;
	 * it stays null until onCreate has run.
	 */
	public static SearchStockActivity mActivity = null;

	/**
	 * Zero-based page index sent with local database queries; searchData resets it and onLoadMore
	 * increments it.
	 */
	private int mCurrentPage = 0;

	public DBHistoryManager dbManager;
	public SearchStockListAdapter mAdapter;
	public CustomListView mSearchListview;
	/**
	 * Shared with the adapter, so every add or clear must be followed by notifyDataSetChanged for
	 * the list view to match.
	 */
	public List<PriceInfo> mDataList = new ArrayList<PriceInfo>();
	public EditText mSearchEdittext;
	public ImageView mSearchImageView;
	public ProgressBar mSearchProcessBar;
	public Button mBtnCancel;
	public SoftKeyBoard mKeyboard;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private SearchStockController mController = new SearchStockController();
	private LayoutInflater mInflater;
	private RelativeLayout mHistoryHintRl;
	private TextView mTvClearHistory;
	/**
	 * Last text read from the search field; both searchData and onLoadMore read it, so a load-more
	 * always repeats the current query.
	 */
	private String mEditContent = "";
	private Handler handler = new Handler();
	private LinearLayout mKeyBoardLinearLayout;
	/**
	 * Posted with a delay and removed on every new edit, so only a pause of at least 500 ms after
	 * typing reaches searchData.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// handler自带方法实现定时器
			searchData();
		}
	};

	/**
	 * 上拉加载更多监听器
	 */
	private CustomListView.IXListViewListener mIXListViewListener = new CustomListView.IXListViewListener() {

		@Override
		public void onRefresh() {
			// do nothing
		}

		@Override
		public void onLoadMore() {
			// The page is advanced before the query so the request asks for the next block; after
			// two load-mores the request carries currentpage "2".
			mCurrentPage++;
			loadDataFromLocalDataBase(mEditContent);
		}
	};

	/**
	 * 初始化
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_stock_main);
		// Order matters: views must be found before the later steps touch them, and the keyboard
		// created in init must exist before setListeners attaches its callbacks.
		findViews();
		init();
		initViews();
		setListeners();
		initData();
		// The field is empty on entry, so the screen opens on the history list.
		searchHistoryAndShow();
	}

	/**
	 * 根据布局文件设置View
	 */
	@Override
	public void findViews() {
		mInflater = LayoutInflater.from(this);
		mHistoryHintRl = (RelativeLayout) findViewById(R.id.search_history_hint);
		mTvClearHistory = (TextView) findViewById(R.id.tv_clear_history);
		mBtnCancel = (Button) findViewById(R.id.btn_cancel);
		mSearchEdittext = (EditText) findViewById(R.id.search_edittext);
		mSearchProcessBar = (ProgressBar) findViewById(R.id.sesrch_pro);
		mSearchImageView = (ImageView) findViewById(R.id.search_imageview);
		mSearchListview = (CustomListView) findViewById(R.id.sesrch_listview);
		mKeyBoardLinearLayout = (LinearLayout) findViewById(R.id.search_keyboard_ll);
	}

	public void init() {
		mActivity = this;

		mAdapter = new SearchStockListAdapter(this, mDataList);
		dbManager = new DBHistoryManager(this);
		mKeyboard = new SoftKeyBoard(SearchStockActivity.this, 1);
		if (!mKeyboard.isShow()) {
			mKeyboard.show();
		}
	}

	/**
	 * 设置初始内容
	 */
	@Override
	public void initViews() {
		// Load-more stays off until a keyword search turns it on.
		mSearchListview.setPullRefreshEnable(false);
		mSearchListview.setPullLoadEnable(false);
		mSearchListview.setAdapter(mAdapter);
	}

	/**
	 * 设置监听器
	 */
	@Override
	public void setListeners() {
		// 对文本框输入的监听事件，实现实时搜索功能
		mSearchEdittext.addTextChangedListener(new TextWatcher() {
			// Cancelling here means a pending search never fires while the user is still typing.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// 实现在传递时，如果用户继续输入时实时去掉定时器
				handler.removeCallbacks(runnable);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// 获得当前输入的搜索代码
				mEditContent = mSearchEdittext.getText().toString();
				// An empty field is handled at once rather than after the delay; searchData then
				// restores the history and shows a hint toast.
				if (mEditContent.length() == 0) {
					handler.removeCallbacks(runnable);
					searchData();
				} else {
					// Example: typing three characters in quick succession cancels two pending
					// runs, and only the post after the last character fires, 500 ms later.
					handler.postDelayed(runnable, INPUTOUTOFTIME);
				}
			}
		});

		// 指定键盘动作，防止自定义键盘被系统键盘覆盖
		getWindow().setSoftInputMode(3);
		// 利用反射禁止EditText获得焦点时弹出系统键盘
		try {
			// Looks up setShowSoftInputOnFocus by reflection and switches it off so focusing the
			// field does not open the system keyboard; if the lookup or call throws, the trace is
			// printed and the field keeps its default behaviour.
			Method method = mSearchEdittext.getClass().getMethod(
					"setShowSoftInputOnFocus", boolean.class);
			method.setAccessible(true);
			method.invoke(mSearchEdittext, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 监听listView点击，点中收起键盘
		mSearchListview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mKeyboard.isShow()) {
					mKeyboard.hide();
				}
				// Returning false lets the list still handle the touch, so scrolling and item
				// clicks keep working after the keyboard hides.
				return false;
			}
		});
		// 监听EditText选中时弹出键盘
		mSearchEdittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mKeyboard.show();
				return false;
			}
		});

		// 自定义键盘初始化，被点击时填充输入框
		mKeyboard
				.setOnInputKeyWordsListener(new SoftKeyBoard.OnInputKeyWordsListener() {
					@Override
					public void onInput(String text) {
						// Appending to the Editable fires the TextWatcher, so key taps go through
						// the same delayed search as typing.
						mSearchEdittext.getText().append(text);
					}
				});
		// 点击删除键删除最后一个字符
		mKeyboard
				.setOnDeleteWordsListener(new SoftKeyBoard.OnDeleteWordsListener() {
					@Override
					public void onDelete() {
						String inputstr = mSearchEdittext.getText().toString();
						// Without this guard an empty field would ask to delete from index -1.
						if (!"".equals(inputstr)) {
							mSearchEdittext.getText().delete(
									inputstr.length() - 1, inputstr.length());
						}
					}
				});
		// 点击清空键清空所有字符
		mKeyboard.setOnCleanListener(new SoftKeyBoard.OnCleanListener() {
			@Override
			public void onClean() {
				mSearchEdittext.getText().clear();
			}
		});

		// 添加监听者
		registerListener(7974913, mBtnCancel,
				mController);
		// The clear-history text is registered under the same event id as the cancel button, and
		// the list under a separate one; the controller handles all three.
		registerListener(7974913,
				mTvClearHistory, mController);
		registerListener(7974916,
				mSearchListview, mController);

		mSearchListview.setXListViewListener(mIXListViewListener);
	}

	@Override
	public void initData() {
		mAdapter.notifyDataSetChanged();
	}

	public void searchHistoryAndShow() {
		mDataList.clear();
		mAdapter.notifyDataSetChanged();
		List<PriceInfo> mHistoryResultList = new ArrayList<PriceInfo>();
		DBHistoryManager dbManager = new DBHistoryManager(this);
		// All history rows are fetched as one page starting at index 0, with the total count as
		// the page size.
		int size = dbManager.countSearchHistory();
		// With a count of zero the history hint is hidden; with a positive count but an empty
		// fetch, its visibility is left as it was.
		if (size > 0) {
			mHistoryResultList = dbManager.findDataForPage(0, size);
			if (mHistoryResultList != null && mHistoryResultList.size() > 0) {
				// 显示历史记录文字标签
				mHistoryHintRl.setVisibility(View.VISIBLE);
				for (int i = 0; i < mHistoryResultList.size(); i++) {
					mDataList.add(i, mHistoryResultList.get(i));
				}
				mAdapter.notifyDataSetChanged();
			}
		} else {
			mHistoryHintRl.setVisibility(View.GONE);
		}
	}

	/**
	 * Holds this object's lock, the same one setDataSetFromRequest_Search takes.
	 */
	public synchronized void searchData() {
		// A new query always starts from page 0 with an empty list, so rows from an earlier
		// keyword are dropped.
		mCurrentPage = 0;
		mDataList.clear();
		mAdapter.notifyDataSetChanged();
		if (mEditContent.length() > 0) {
			mHistoryHintRl.setVisibility(View.GONE);
			loadDataFromLocalDataBase(mEditContent);
		} else if (mEditContent.length() <= 0) {

			// 提示用户输入搜索内容
			mSearchListview.setPullLoadEnable(false);
			searchHistoryAndShow();
			Toast toast = Toast.makeText(SearchStockActivity.this, "请输入搜索内容",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	/**
	 * 从互联网加载数据
	 * 
	 * @param keyWord
	 *            搜索关键字
	 */
	public void loadDataFormInternet(String keyWord) {
		startSearching();
		// This remote query does not send mCurrentPage, so load-more is switched off for it.
		mSearchListview.setPullLoadEnable(false);
		Parameter tParameter = new Parameter();
		tParameter.addParameter("version", "1");
		tParameter.addParameter("type",
				"0:1:2:3:4:5:6:7:8:9:10:11:12:13:14:15:16:17:18:19:20:64:65:66");
		tParameter.addParameter("q", keyWord);
		tParameter.addParameter("count", "40");
		tParameter.addParameter("field", "22:23:24:28:21:9");
		tParameter.addParameter("is_start", "0");
		SearchStockRequest dataRequest;
		dataRequest = new SearchStockRequest(tParameter, new SearchStockAction());
		startTask(dataRequest);
	}

	/**
	 * 从本地数据库中加载数据
	 * 
	 * @param keyWord
	 *            搜索关键字
	 */
	public void loadDataFromLocalDataBase(String keyWord) {
		startSearching();
		// Turned on before the results arrive; the callback turns it off again when a page comes
		// back short.
		mSearchListview.setPullLoadEnable(true);
		// 设置传参对象
		Parameter tParameter = new Parameter();
		tParameter.addParameter("key", keyWord);
		tParameter.addParameter("context", this);
		// Page and size travel as strings; page 1 with size 10 is sent as "1" and "10".
		tParameter.addParameter("currentpage", mCurrentPage + "");
		tParameter.addParameter("rowofpage", CUR_PAGE_SIZE + "");
		SingleStockQuickSearchRequest dataRequest = new SingleStockQuickSearchRequest(
				tParameter, new SearchStockAction());
		startTask(dataRequest);
	}

	/**
	 * 调用reques的回调函数：设置数据集
	 */
	public synchronized void setDataSetFromRequest_Search(List<PriceInfo> dataSet, int who) {
		// 如果查询不到相关内容
		if (dataSet.size() == 0) {
			// 提示用户没有找到该证券
			Toast toast = Toast.makeText(SearchStockActivity.this, "未查询到相关证券信息",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		// Example: 7 rows back is fewer than 10, so load-more is switched off. Exactly 10 leaves
		// it on, and if the next pull returns 0 rows, the not-found toast shows and paging stops.
		if (dataSet.size() == 0 || dataSet.size() < CUR_PAGE_SIZE) {
			mSearchListview.setPullLoadEnable(false); // 禁止上拉加载更多
		}
		for (int i = 0; i < dataSet.size(); i++) {
			mDataList.add(dataSet.get(i));
		}
		// Ends the load-more footer state before refreshing, then restores the search icon.
		mSearchListview.stopLoadMore();
		mAdapter.notifyDataSetChanged();
		stopSearching();
	}

	/**
	 * The progress bar replaces the search icon while a request runs; stopSearching swaps them
	 * back.
	 */
	public void startSearching() {
		mSearchImageView.setVisibility(View.GONE);
		mSearchProcessBar.setVisibility(View.VISIBLE);
	}

	public void stopSearching() {
		mSearchImageView.setVisibility(View.VISIBLE);
		mSearchProcessBar.setVisibility(View.GONE);
	}

	/**
	 * 返回Activity实例
	 */
	public static SearchStockActivity getInstance() {
		// Returns null before onCreate has run.
		if (mActivity != null) {
			return mActivity;
		}
		return null;
	}

	/**
	 * 键盘返回事件响应
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes the custom keyboard, and only a Back pressed with the keyboard already
		// hidden finishes the activity; both cases consume the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mKeyboard.isShow()) {
				mKeyboard.hide();
			} else {
				mActivity.finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The keyboard is shown on every resume and hidden on every pause, so it reappears when the
	 * user returns; both methods also report the page to the analytics agent.
	 */
	@Override
	protected void onResume() {
		// 重新进入页面时显示自定义键盘
		mKeyboard.show();
		super.onResume();
		mAdapter.notifyDataSetChanged();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		mKeyboard.hide();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
