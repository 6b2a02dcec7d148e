/*
 * Shows a full, pageable list for one market category, such as Shanghai–Shenzhen rankings, money
 * flow, turnover, plate details, new stocks, Hong Kong connect stocks or a bond class, chosen by
 * the "fragmentName" and "groupIndex" extras. onCreate reads the extras and clears that category's
 * cache entry. It then builds the column header through the inner ColTitle and runs loadTitle,
 * which sets the header arrows and the sort flag orderCtrl before loadListData maps the category
 * to a cache key and a request builder. Each request is started with a PriceExpandableMoreAction;
 * when setDataSetToAdapter is called it reads the rows stored under that key and either replaces
 * or extends the adapter's list. Pull-to-refresh, load-more and header clicks each change
 * mCurrentPage, mIsAppend or orderCtrl and then go back through loadListData, while a Timer of
 * named tasks is kept alongside and cancelled in onDestroy.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.actions.PriceExpandableMoreAction;
import com.jalvirex.android.price.adapters.PriceExpandableMoreAdapter;
import com.jalvirex.android.price.controllers.PriceExpandableMoreController;
import com.jalvirex.android.price.requests.PriceBondsRequest;
import com.jalvirex.android.price.requests.PriceGgtRequest;
import com.jalvirex.android.price.requests.PriceHuShenMoneyFlowDirectionRequest;
import com.jalvirex.android.price.requests.PriceHuShenPlatInfoRequest;
import com.jalvirex.android.price.requests.PriceHuShenSortStockRequest;
import com.jalvirex.android.price.requests.PriceHuShenUpLeaderPlatRequest;
import com.jalvirex.android.price.requests.PriceNewStockCalenderRequest;
import com.jalvirex.android.price.requests.PriceNewStockPriceRequest;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.expandable_more_listview.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Overrides BasicActivity's findViews, initViews, initData and setListeners hooks, and onCreate
 * calls them itself in that fixed order.
 */
public class PriceExpandableMoreActivity extends BasicActivity {

    private String mTitleStr;
    /**
     * Together with mGroupIndexInt this picks the category in loadTitle, loadListData and
     * getCurrentCacheName; a pair that none of them matches leaves the header as laid out, starts
     * no request and gives an empty cache key.
     */
    private String mGroupTypeStr;
    private Integer mGroupIndexInt;
    /**
     * Read from the "bkcode" extra and sent only by downloadPlateInfoDate, as the bk_code
     * parameter.
     */
    private String mBkCode;

    private PriceExpandableMoreController mController;
    private PriceExpandableMoreAdapter mListAdapter;

    private TextView mTitleView;
    private ImageView mRefreshView, mGoBackView;
    private ProgressBar mProgressBar;
    public CustomListView mListView;
    /**
     * Built in findViews, after mActivity is set, because its constructor looks up the header
     * views through mActivity.
     */
    private ColTitle mColTitle;

    /**
     * Obtained from DataCache.getInstance(); the rows for this list are read from it under
     * mRequestStaticName, and this category's entry is removed both in onCreate and in onDestroy.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    /**
     * Both flags default to true when the extras are absent.
     */
    private boolean mIsLoadMore = true;
    private boolean mIsRefresh = true;
    /**
     * Set by loadListData from getCurrentCacheName before every request; setDataSetToAdapter uses
     * it as the key to find the returned rows.
     */
    private String mRequestStaticName = "";// 暂存最后请求的name。
    /**
     * Kept as a string because it goes straight into request parameters; loadMore parses and
     * increments it, e.g. "2" becomes "3", while refresh and header clicks reset it to "1".
     */
    private String mCurrentPage = "1"; // 加载更多时为当前页号+1
    /**
     * Also the threshold setDataSetToAdapter compares the row count against to decide whether
     * load-more stays enabled.
     */
    private String mRowOfPage = "20"; // 默认每次加载20条数据
    /**
     * True only after loadMore, so the rows are appended; the first load, refresh and re-sorting
     * leave it false so the rows replace the list.
     */
    private boolean mIsAppend = false;// 是否是append

    /**
     * Self reference used by the ColTitle constructor, the Hong Kong connect request and the
     * no-network toast; it is assigned in onCreate before findViews runs.
     */
    public PriceExpandableMoreActivity mActivity;

    /**
     * Set to null in onDestroy; after that, startTimer still records a task but no longer
     * schedules it.
     */
    private Timer mTimer = new Timer();
    /**
     * Keyed by task name, so starting a task under an existing name first cancels and replaces the
     * old one.
     */
    private HashMap<String, TimerTask> mTaskmap = new HashMap<String, TimerTask>();

    /**
     * True sends order "1" and goes with an up arrow, false sends "0" with a down arrow; only
     * ColTitle.setTitleImage writes it, and loadListData and the header click handlers read it.
     */
    private boolean orderCtrl = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_expandable_more);
        // The extras are read first because cleanCache and every later lookup derive their cache
        // key from fragmentName and groupIndex.
        Bundle bundle = getIntent().getExtras();
        mTitleStr = bundle.getString("groupName");
        mGroupIndexInt = bundle.getInt("groupIndex");
        mGroupTypeStr = bundle.getString("fragmentName");
        mIsLoadMore = bundle.getBoolean("isLoadMore", true);
        mIsRefresh = bundle.getBoolean("isRefresh", true);
        mBkCode = bundle.getString("bkcode");
        mActivity = this;
        mListAdapter = new PriceExpandableMoreAdapter(this);
        mController = new PriceExpandableMoreController(this);
        // Drops any rows left under this category's key before this screen opened, so the first
        // setDataSetToAdapter only finds rows stored after this point.
        cleanCache();
        findViews();
        // initViews needs the views found just before; initData comes next so loadTitle sets
        // orderCtrl before loadListData reads it.
        initViews();
        initData();
        setListeners();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void findViews() {
        mTitleView = (TextView) findViewById(R.id.expandable_more_title);
        mRefreshView = (ImageView) findViewById(R.id.expandable_more_refresh);
        mGoBackView = (ImageView) findViewById(R.id.expandable_more_goback);
        mListView = (CustomListView) findViewById(R.id.expandable_more_lv);
        // Created after setContentView, since its constructor finds the header views in the
        // inflated layout.
        mColTitle = new ColTitle();
        mProgressBar = (ProgressBar) findViewById(R.id.pb_progressbar_btn);
    }

    @Override
    public void initViews() {
        mTitleView.setText(mTitleStr);
        mListView.setAdapter(mListAdapter);
        // The load-more flag set here is overwritten by setDataSetToAdapter after every response,
        // based on the row count, so the isLoadMore extra governs only until the first rows
        // arrive.
        mListView.setPullRefreshEnable(mIsRefresh);
        mListView.setPullLoadEnable(mIsLoadMore);
        // Puts the list into its loading state for the first request; setDataSetToAdapter ends it
        // with stopLoadMore.
        mListView.startLoadMore();
    }

    @Override
    public void initData() {
        // loadTitle must run first: for group 1 of "hushenfragment" it shows a down arrow on
        // column 2, which sets orderCtrl to false, so the first request sends order "0".
        loadTitle();
        loadListData();
    }

    @Override
    public void setListeners() {
        // The list's pull-down and pull-up gestures are routed to refresh and loadMore
        // respectively.
        mListView.setXListViewListener(new CustomListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // The back and refresh icons are both registered with the same code and handed to
        // mController, which decides what each click does.
        registerListener(7974913, mGoBackView, mController);
        registerListener(7974913, mRefreshView, mController);
    }

    // 刷新操作
    public void refresh() {
        // Shows the progress bar, then starts over at page 1 in replace mode.
        startRefresh();
        mCurrentPage = "1";
        mIsAppend = false;
        loadListData();
    }

    // 加载更多
    public void loadMore() {
        startRefresh();
        // For example, mCurrentPage "1" becomes "2", and the rows of page 2 are appended to those
        // already shown.
        mCurrentPage = String.valueOf(Integer.parseInt(mCurrentPage) + 1);
        mIsAppend = true;
        loadListData();
    }

    //新股日历请求
    private void downloadNewStockCalenderData() {
        // Sends only the paging parameters, with the 20-row page size.
        Parameter parameter = new Parameter();
        parameter.addParameter("currentPage", mCurrentPage);
        parameter.addParameter("rowOfPage", mRowOfPage);
        startTask(new PriceNewStockCalenderRequest(parameter, this, new PriceExpandableMoreAction(this)));
    }

    //新股涨幅请求
    private void downloadNewStockPriceData(String order) {
        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        parameter.addParameter("sort", "99");
        parameter.addParameter("order", order);
        parameter.addParameter("curPage", mCurrentPage);
        // This value is Integer.MAX_VALUE, so the whole new-stock list is asked for in one page
        // rather than in pages of mRowOfPage; setDataSetToAdapter still compares the result with
        // 20.
        parameter.addParameter("rowOfPage", "2147483647");
        parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:40");
        startTask(new PriceNewStockPriceRequest(parameter, this, new PriceExpandableMoreAction(this)));
    }

    //可转债、国债分类
    public void loadBondsclassify(int type, String order) {
        // type is the code loadListData passes for the chosen bond class (23, 21, 22 or 24), and
        // order comes from orderCtrl, except for case 3, which always sends "0".
        Parameter param = new Parameter();
        param.addParameter("funcno", "30003");
        param.addParameter("version", "1");
        param.addParameter("sort", "1");
        param.addParameter("order", order);
        param.addParameter("curPage", mCurrentPage);
        param.addParameter("rowOfPage", mRowOfPage);
        param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1");
        param.addParameter("type", "" + type);
        startTask(new PriceBondsRequest(param, this, new PriceExpandableMoreAction(this)));
    }

    //领涨板块请求
    public void downloadExpandableListLeaderPlateDate(String order) {
        // Ranks plates using sort "1" with the direction given by order; the page fields come from
        // mCurrentPage and mRowOfPage.
        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        parameter.addParameter("curPage", mCurrentPage);
        parameter.addParameter("rowOfPage", mRowOfPage);
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", order);
        parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:34:35:21:3:1:38:39:40:41");
        startTask(new PriceHuShenUpLeaderPlatRequest(parameter, this, new PriceExpandableMoreAction(this)));
    }

    //板块详情请求
    public void downloadPlateInfoDate(String order) {
        // Lists the members of the plate named by mBkCode; unlike the other builders, its request
        // is constructed without the activity argument.
        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        parameter.addParameter("bk_code", mBkCode);
        parameter.addParameter("curPage", mCurrentPage);
        parameter.addParameter("rowOfPage", mRowOfPage);
        parameter.addParameter("sort", "1");
        parameter.addParameter("order", order);
        parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8");
        startTask(new PriceHuShenPlatInfoRequest(parameter, new PriceExpandableMoreAction(this)));
    }

    //沪深领涨个股请求
    public void downloadExpandableListLeaderUpStockDate(String order) {
        // Only requestType differs from the leader-down request below; the direction comes from
        // order, which loadTitle sets to "0" here (down arrow) and to "1" for group 3 (up arrow).
        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        parameter.addParameter("curPage", mCurrentPage);
        parameter.addParameter("rowOfPage", mRowOfPage);
        parameter.addParameter("sort", "1");
        parameter.addParameter("type", "0:1:2:9:10:18");
        parameter.addParameter("order", order);
        parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8");
        // requestType equals the key getCurrentCacheName returns for this category, which is the
        // key setDataSetToAdapter reads; the same pairing holds for the other requests that send
        // requestType.
        parameter.addParameter("requestType", "PriceUpLeaderStockRequest");
        startTask(new PriceHuShenSortStockRequest(parameter, this, new PriceExpandableMoreAction(this)));
    }

    //沪深领跌个股请求
    public void downloadExpandableListLeaderDownStockDate(String order) {
        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        parameter.addParameter("curPage", mCurrentPage);
        parameter.addParameter("rowOfPage", mRowOfPage);
        parameter.addParameter("sort", "1");
        parameter.addParameter("type", "0:1:2:9:10:18");
        parameter.addParameter("order", order);
        parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8");
        parameter.addParameter("requestType", "PriceDownLeaderStockRequest");
        startTask(new PriceHuShenSortStockRequest(parameter, this, new PriceExpandableMoreAction(this)));
    }

    //资金流向（净流入）
    public void downloadExpandableListMoneyInDate(String order) {
        // The money-flow requests use their own keys (sortType, lowercase curpage and rowofpage);
        // the inflow and outflow variants differ only in ioType "1" versus "0" and in requestType.
        Parameter parameter = new Parameter();
        parameter.addParameter("sortType", order);
        parameter.addParameter("trading_day", "0");
        parameter.addParameter("ioType", "1");
        parameter.addParameter("curpage", mCurrentPage);
        parameter.addParameter("rowofpage", mRowOfPage);
        parameter.addParameter("requestType", "PriceMoneyInRequest");
        startTask(new PriceHuShenMoneyFlowDirectionRequest(parameter, this, new PriceExpandableMoreAction(this)));
    }

    //资金流向（净流出）
    public void downloadExpandableListMoneyOutDate(String order) {
        Parameter parameter = new Parameter();
        parameter.addParameter("sortType", order);
        parameter.addParameter("trading_day", "0");
        parameter.addParameter("ioType", "0");
        parameter.addParameter("curpage", mCurrentPage);
        parameter.addParameter("rowofpage", mRowOfPage);
        parameter.addParameter("requestType", "PriceMoneyOutRequest");
        startTask(new PriceHuShenMoneyFlowDirectionRequest(parameter, this, new PriceExpandableMoreAction(this)));
    }

    //个股换手
    public void downloadExpandableListTurnoverRateDate(String order) {
        // Same shape as the leader-stock requests, but with sort "8" instead of "1".
        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        parameter.addParameter("curPage", mCurrentPage);
        parameter.addParameter("rowOfPage", mRowOfPage);
        parameter.addParameter("sort", "8");
        parameter.addParameter("type", "0:1:2:9:10:18");
        parameter.addParameter("order", order);
        parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8");
        parameter.addParameter("requestType", "PriceTurnoverRateRequest");
        startTask(new PriceHuShenSortStockRequest(parameter, this, new PriceExpandableMoreAction(this)));
    }

    //港股-港股通
    public void downloadExpandableListGGTData(String order) {
        // Passes mActivity as the context argument, which points to this same activity.
        Parameter param = new Parameter();
        param.addParameter("funcno", "51000");
        param.addParameter("version", "1");
        param.addParameter("sort", "1");
        param.addParameter("order", order);
        param.addParameter("curPage", mCurrentPage);
        param.addParameter("rowOfPage", mRowOfPage);
        param.addParameter("field", "22:24:2:1:10");
        param.addParameter("requestType", "PriceGgtGgtRequest");
        startTask(new PriceGgtRequest(param, mActivity, new PriceExpandableMoreAction(this)));
    }

    /**
     * 设置数据到适配器中，更新界面。
     */
    public void setDataSetToAdapter() {
        // The cache entry is cast unchecked to a list of string-keyed rows, so whatever stores it
        // must use that shape.
        ArrayList<HashMap<String, String>> resource = (ArrayList<HashMap<String, String>>) mCache
                .getCacheItem(mRequestStaticName);
        // No entry under the key is treated as an empty page; the toast appears only when
        // Utility.NetIsLive reports no connection.
        if (resource == null) {
            resource = new ArrayList<HashMap<String, String>>();
            if (!Utility.NetIsLive(mActivity)) {
                Toast.makeText(mActivity, "请检查您的网络连接", 1000).show();
            }
        }
        // A short page disables load-more: with a page size of 20, 13 rows turn it off, while 20
        // rows leave it on, so one more page may be tried.
        if (resource.size() < Integer.parseInt(mRowOfPage)) {
            mListView.setPullLoadEnable(false);
        } else {
            mListView.setPullLoadEnable(true);
        }
        // Load-more appends the rows; the first load, refresh and re-sorting replace the list.
        if (mIsAppend) {
            mListAdapter.appendArrayListForResource(resource);
        } else {
            mListAdapter.resetArrayListForResource(resource);
        }
        // Clears the title-bar progress and both list indicators, whichever gesture started the
        // load.
        stopRefresh();
        mListView.stopRefresh();
        mListView.stopLoadMore();

    }

    // 根据不同group index 加载不同的title
    private void loadTitle() {
        // Column labels and the starting arrow depend on the category; the starting arrow is what
        // gives orderCtrl its initial value.
        if ("hushenfragment".equals(mGroupTypeStr)) {//加载沪深
            switch (mGroupIndexInt) {
                case 1://领涨板块
                    // Only this case uses the four-argument overload, so the sortable column is
                    // column 2 (the plate's change); every other case sorts on column 3.
                    mColTitle.setTitleText(new String[]{"板块", "涨跌幅", "领涨股"}, ColTitle.VISIBLE_DOWN, ColTitle.GONE, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A header click goes back to page 1 in replace mode and flips the
                            // arrow; setTitleImage flips orderCtrl with it, so a down arrow
                            // (false) becomes up (true) and the reload sends order "1".
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(ColTitle.VISIBLE_UP, null);
                            } else {
                                mColTitle.setTitleImage(ColTitle.VISIBLE_DOWN, null);
                            }
                            loadListData();
                        }
                    });
                    break;
                case 2://领涨个股
                    mColTitle.setTitleText(new String[]{"名称代码", "当前价", "涨跌幅"}, ColTitle.GONE, ColTitle.VISIBLE_DOWN, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
                case 3://领跌个股
                    // Starts with an up arrow, which sets orderCtrl to true, so the first request
                    // for falling stocks sends order "1".
                    mColTitle.setTitleText(new String[]{"名称代码", "当前价", "涨跌幅"}, ColTitle.GONE, ColTitle.VISIBLE_UP, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
                case 4:
                    mColTitle.setTitleText(new String[]{"名称代码", "当前价", "净入额"}, ColTitle.GONE, ColTitle.VISIBLE_DOWN, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
                case 5:
                    mColTitle.setTitleText(new String[]{"名称代码", "当前价", "净出额"}, ColTitle.GONE, ColTitle.VISIBLE_UP, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
                case 6:
                    mColTitle.setTitleText(new String[]{"名称代码", "当前价", "换手率"}, ColTitle.GONE, ColTitle.VISIBLE_DOWN, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
                case 7:
                    mColTitle.setTitleText(new String[]{"名称代码", "当前价", "涨跌幅"}, ColTitle.GONE, ColTitle.VISIBLE_DOWN, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
            }
        } else if ("newstockfragment".equals(mGroupTypeStr)) {
            switch (mGroupIndexInt) {
                case 0://新股涨幅
                    mColTitle.setTitleText(new String[]{"名称", "当前价", "累计涨幅"}, ColTitle.GONE, ColTitle.VISIBLE_DOWN, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
            }
        } else if ("ggtstockfragment".equals(mGroupTypeStr)) {//加载港股
            switch (mGroupIndexInt) {
                case 0://港股通
                    mColTitle.setTitleText(new String[]{"名称", "现价", "涨跌幅"}, ColTitle.GONE, ColTitle.VISIBLE_DOWN, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
            }
        } else if ("bondsfragment".equals(mGroupTypeStr)) {//加载债券
            switch (mGroupIndexInt) {
                case 0://可转债
                    mColTitle.setTitleText(new String[]{"名称代码", "现价", "涨跌幅"}, ColTitle.GONE, ColTitle.VISIBLE_DOWN, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
                case 1://国债
                    mColTitle.setTitleText(new String[]{"名称代码", "现价", "涨跌幅"}, ColTitle.GONE, ColTitle.VISIBLE_DOWN, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
                case 2://企业债
                    mColTitle.setTitleText(new String[]{"名称代码", "现价", "涨跌幅"}, ColTitle.GONE, ColTitle.VISIBLE_DOWN, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPage = "1";
                            mIsAppend = false;
                            if (!orderCtrl) {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_UP);
                            } else {
                                mColTitle.setTitleImage(null, ColTitle.VISIBLE_DOWN);
                            }
                            loadListData();
                        }
                    });
                    break;
                case 3://逆回购
                    // Uses no arrow and no click listener, and leaves orderCtrl unchanged; its
                    // request sends the fixed order "0" anyway.
                    mColTitle.setTitleText(new String[]{"名称代码", "现价", "当日年化收益率"}, ColTitle.GONE, ColTitle.GONE);
                    break;

            }
        }
    }

    // 根据不同的group index 加载不同的item
    private void loadListData() {
        // Converts orderCtrl into the request's order parameter: true gives "1", false gives "0".
        String order = "";
        if (orderCtrl) {
            order = "1";
        } else {
            order = "0";
        }
        // The key is set before any request starts, so the adapter and setDataSetToAdapter both
        // use the key of the request about to run.
        mRequestStaticName = getCurrentCacheName();
        if ("hushenfragment".equals(mGroupTypeStr)) {//加载沪深数据
            switch (mGroupIndexInt) {
                case 1: //加载领涨板块
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    downloadExpandableListLeaderPlateDate(order);
                    break;
                case 2: //加载领涨个股
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    downloadExpandableListLeaderUpStockDate(order);
                    break;
                case 3: //加载领跌个股
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    downloadExpandableListLeaderDownStockDate(order);
                    break;
                case 4: //加载个股资金流向(净流入)
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    downloadExpandableListMoneyInDate(order);
                    break;
                case 5: //加载个股资金流向(净流出)
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    downloadExpandableListMoneyOutDate(order);
                    break;
                case 6: //加载个股换手率
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    downloadExpandableListTurnoverRateDate(order);
                    break;
                case 7: //加载板块详情
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    downloadPlateInfoDate(order);
                    break;
            }
        } else if ("newstockfragment".equals(mGroupTypeStr)) {//加载新股数据
            switch (mGroupIndexInt) {
                case 0://新股涨幅
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    downloadNewStockPriceData(order);
                    break;
            }
        } else if ("ggtstockfragment".equals(mGroupTypeStr)) {//加载港股数据
            switch (mGroupIndexInt) {
                case 0://加载港股
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    downloadExpandableListGGTData(order);
                    break;
            }
        } else if ("bondsfragment".equals(mGroupTypeStr)) {//加载债券数据
            switch (mGroupIndexInt) {
                case 0://可转债
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    // The bond classes share one request builder and differ only in the type code
                    // passed here.
                    loadBondsclassify(23, order);
                    break;
                case 1://国债
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    loadBondsclassify(21, order);
                    break;
                case 2://企业债
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    loadBondsclassify(22, order);
                    break;
                case 3://逆回购
                    mListAdapter.setmRequestStaticName(mRequestStaticName);
                    // The sort direction is fixed at "0" for this class, whatever orderCtrl holds.
                    loadBondsclassify(24, "0");
                    break;
            }

        }
    }

    // 清除当前分组对应的缓存数据
    private void cleanCache() {
        // Uses the same lookup as loadListData, so only this category's entry is removed; other
        // lists cached in the same MemberCache stay.
        String mCurrentCacheName = getCurrentCacheName();//当前要清理的缓存名称
        mCache.remove(mCurrentCacheName);
    }

    // 根据组名 String 和子项 Integer 获取对应的缓存名称
    private String getCurrentCacheName() {
        // Stays empty when no category matches the fragment name and index.
        String name = "";
        if ("hushenfragment".equals(mGroupTypeStr)) {//加载沪深股票加载数据
            switch (mGroupIndexInt) {
                case 1: //加载领涨板块
                    name = "PriceUpLeaderPlateRequest";
                    break;
                case 2: //加载领涨个股
                    name = "PriceUpLeaderStockRequest";
                    break;
                case 3: //加载领跌个股
                    name = "PriceDownLeaderStockRequest";
                    break;
                case 4: //加载个股资金流向(净流入)
                    name = "PriceMoneyInRequest";
                    break;
                case 5: //加载个股资金流向(净流出)
                    name = "PriceMoneyOutRequest";
                    break;
                case 6://加载个股换手率
                    name = "PriceTurnoverRateRequest";
                    break;
                case 7://加载板块详情
                    name = "PricePlateInfoListRequest";
                    break;
            }
        } else if ("newstockfragment".equals(mGroupTypeStr)) {//加载新股数据
            switch (mGroupIndexInt) {
                case 0://新股涨幅
                    name = "PriceNewStockPriceRequest";
                    break;
            }
        } else if ("ggtstockfragment".equals(mGroupTypeStr)) {//加载港股数据
            switch (mGroupIndexInt) {
                case 0://加载港股
                    name = "PriceGgtGgtRequest";
                    break;
            }
        } else if ("bondsfragment".equals(mGroupTypeStr)) {//加载债券数据
            switch (mGroupIndexInt) {
                case 0://可转债
                    name = "PriceBondsConvertibleDebtRequest";
                    break;
                case 1://国债
                    name = "PriceBondsNationalDebtRequest";
                    break;
                case 2://企业债
                    name = "PriceBondsBusinessDebtRequest";
                    break;
                case 3://逆回购
                    name = "PriceBondsBuyBackRequest";
                    break;
            }
        }
        return name;
    }

    /**
     * 开启一个定时器
     */
    public void startTimer(String taskname, TimerTask task) {
        // Cancelling first keeps at most one task per name. Timer.schedule throws
        // IllegalStateException for a task that was already scheduled or cancelled, so every call
        // needs a fresh TimerTask.
        stopTimer(taskname);
        mTaskmap.put(taskname, task);
        if (mTimer != null) {
            // First run after 6000 ms, then again every 6000 ms on the Timer's single background
            // thread.
            mTimer.schedule(task, 6000, 6000);
            Log.i("DEBUG", "开启了" + taskname);
        }
    }

    /**
     * 停掉指定的定时器
     */
    public void stopTimer(String taskname) {
        // Unknown names are ignored.
        TimerTask temp = mTaskmap.get(taskname);
        if (temp != null) {
            try {
                temp.cancel();
                Log.i("DEBUG", "关闭了" + taskname);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The entry is removed even when cancel threw.
            mTaskmap.remove(taskname);
        }
    }

    /**
     * 停掉所有的定时器
     */
    public synchronized void StopAllTimer() {
        // Cancels every recorded task but keeps the Timer itself, so startTimer can still schedule
        // new tasks afterwards.
        Iterator<TimerTask> it = mTaskmap.values().iterator();
        try {
            while (it.hasNext()) {
                TimerTask temp = it.next();
                temp.cancel();
            }
            Log.i("DEBUG", "关闭了所有定时器");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, so the map is emptied even if the loop stopped on an exception.
        mTaskmap.clear();
    }


    private void startRefresh() {
        // Guarded by visibility so that repeated calls, such as a load-more during a refresh,
        // change nothing; the icon is also made unclickable while the progress bar shows.
        if (mRefreshView.getVisibility() == View.VISIBLE) {
            mRefreshView.setVisibility(View.GONE);
            mRefreshView.setClickable(false);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void stopRefresh() {
        // The reverse of startRefresh; it acts only while the icon is hidden, so calling it with
        // nothing in progress does nothing.
        if (mRefreshView.getVisibility() == View.GONE) {
            mRefreshView.setVisibility(View.VISIBLE);
            mRefreshView.setClickable(true);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Timer.cancel discards every scheduled task and ends the timer thread; setting the field
        // to null makes later startTimer calls skip scheduling.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Removes this category's rows so they are not found by the next screen that uses the same
        // key.
        cleanCache();
        super.onDestroy();
    }


    /**
     * Header row: column 1 holds only text, while columns 2 and 3 each combine text and an arrow
     * inside a LinearLayout that receives the click listener.
     */
    private class ColTitle {

        /**
         * Arrow states are passed as these strings and compared with equals in setTitleImage.
         */
        public static final String VISIBLE_UP = "visible_up";

        public static final String VISIBLE_DOWN = "visible_down";

        public static final String GONE = "gone";

        public TextView title1;

        public LinearLayout title2_ll;

        public TextView title2;

        public ImageView title2_img;

        public LinearLayout title3_ll;

        public TextView title3;

        public ImageView title3_img;

        public ColTitle() {
            title1 = (TextView) mActivity.findViewById(R.id.expandable_more_title1);
            title2_ll = (LinearLayout) mActivity.findViewById(R.id.expandable_more_title2_ll);
            title2 = (TextView) mActivity.findViewById(R.id.expandable_more_title2);
            title2_img = (ImageView) mActivity.findViewById(R.id.expandable_more_title2_iv);
            title3_ll = (LinearLayout) mActivity.findViewById(R.id.expandable_more_title3_ll);
            title3 = (TextView) mActivity.findViewById(R.id.expandable_more_title3);
            title3_img = (ImageView) mActivity.findViewById(R.id.expandable_more_title3_iv);
        }

        /**
         * Sets the labels and arrows without touching the click listeners.
         */
        public void setTitleText(String[] str, String arg0, String arg1) {
            setTitleText(str, arg0, arg1, null, null);
        }

        /**
         * Routes a single listener to column 2.
         */
        public void setTitleText(String[] str, String arg0, String arg1, View.OnClickListener onclick) {
            setTitleText(str, arg0, arg1, onclick, null);
        }

        public void setTitleText(String[] str, String arg0, String arg1, View.OnClickListener onclick0, View.OnClickListener onclick1) {
            // Each caller here passes exactly three labels, one per column.
            if (str.length > 0 && str.length <= 3) {
                title1.setText(str[0]);
                title2.setText(str[1]);
                title3.setText(str[2]);
                setTitleImage(arg0, arg1);
            }
            // Setting a listener on one column clears the other, so only one column is ever
            // clickable for sorting.
            if (onclick0 != null) {
                title2_ll.setOnClickListener(onclick0);
                title3_ll.setOnClickListener(null);
            }
            // If both listeners are given, this block runs second, so column 3 keeps its listener
            // and column 2 ends up with none.
            if (onclick1 != null) {
                title2_ll.setOnClickListener(null);
                title3_ll.setOnClickListener(onclick1);
            }
        }

        public void setTitleImage(String arg0, String arg1) {
            // A null state is treated as an empty string, which matches none of the constants, so
            // that column's arrow is left as it was.
            if (arg0 == null) {
                arg0 = "";
            }
            if (arg1 == null) {
                arg1 = "";
            }

            // Showing an arrow on one column hides the other's, and an up arrow sets orderCtrl to
            // true; the down checks below set it to false.
            if (VISIBLE_UP.equals(arg0)) {
                title2_img.setImageResource(R.drawable.common_functionbar_arrow_up);
                title2_img.setVisibility(View.VISIBLE);
                title3_img.setVisibility(View.GONE);
                orderCtrl = true;
            }
            if (VISIBLE_UP.equals(arg1)) {
                title3_img.setImageResource(R.drawable.common_functionbar_arrow_up);
                title3_img.setVisibility(View.VISIBLE);
                title2_img.setVisibility(View.GONE);
                orderCtrl = true;
            }

            if (VISIBLE_DOWN.equals(arg0)) {
                title2_img.setImageResource(R.drawable.common_functionbar_arrow_down);
                title2_img.setVisibility(View.VISIBLE);
                title3_img.setVisibility(View.GONE);
                orderCtrl = false;
            }

            if (VISIBLE_DOWN.equals(arg1)) {
                title3_img.setImageResource(R.drawable.common_functionbar_arrow_down);
                title3_img.setVisibility(View.VISIBLE);
                title2_img.setVisibility(View.GONE);
                orderCtrl = false;
            }

            // GONE only hides that column's arrow and leaves orderCtrl alone, so GONE for both
            // columns keeps the previous sort flag.
            if (GONE.equals(arg0)) {
                title2_img.setVisibility(View.GONE);
            }

            if (GONE.equals(arg1)) {
                title3_img.setVisibility(View.GONE);
            }
        }
    }


}
