/*
 * Shows a locally stored list of stocks with their latest prices, with sorting, pull-to-refresh
 * and live push updates. onCreate registers the "SocketMsg" receiver, binds views, loads every row
 * from ZXGDBManager into mStockListData, hands that same list to ZXGListAdapter, routes clicks to
 * ZXGController and starts PricePushService. Each onResume reloads the rows in the current sort
 * order, switches between list and empty-state views, requests a price snapshot through
 * PriceOptionalRequest and subscribes the codes for push. Snapshot results are merged in
 * onReceiveData from the shared cache, and pushed single prices are merged and written back by the
 * receiver. As an IModule it answers message 50004 with the list as a JSON string.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.constants.msg.BusinessMsgList;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IAppControl;
import com.jalvirex.android.app_engine.interfaces.IID;
import com.jalvirex.android.app_engine.interfaces.IModule;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.adapters.ZXGListAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.ZXGController;
import com.jalvirex.android.price.db.StockInfoDao;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.price.requests.PriceOptionalRequest;
import com.jalvirex.android.price.views.CustomListView;
import com.jalvirex.android.socket.PricePushService;
import com.jalvirex.android.socket.utils.SubscribePrice;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 自选股主界面
 *
 */
public class ZXGActivity extends BasicActivity implements IModule {

    /**
     * 控制逻辑实现类
     */
    private ZXGController mController = new ZXGController();

    /**
     * 存在自选股的列表
     */
    public CustomListView stockListView;
    /**
     * 漲跌幅排序的标志局部的整体
     */
    public LinearLayout zdfHead;
    /**
     * 漲跌幅排序升降标记
     */
    public ImageView sortArrow;

    /**
     * 现价排序的标志局部的整体
     */
    public LinearLayout nowPriceHead;

    /**
     * 代码/名称/类型的排序标志图片
     */
    public ImageView nameArrow;

    public LinearLayout stockNameHead;

    public ImageView nowPriceArrow;

    /**
     * 列表表头
     */
    public LinearLayout tableHead;

    /**
     * 當前股票數據適配器對象，負責Column顯示數據
     */
    public ZXGListAdapter mAdapter;

    /**
     * 当前排序方向
     */
    public int currentSortDirection = SORT_DIRECTION_NORMAL;

    /**
     * 当前排序字段名字
     */
    public String currentSortValue = SORT_VALUE_ZDF;

    /**
     * 排序方向：正常
     */
    public static final int SORT_DIRECTION_NORMAL = 0;

    /**
     * 排序方向：正序
     */
    public static final int SORT_DIRECTION_ASC = 2;

    /**
     * 排序方向：降序
     */
    public static final int SORT_DIRECTION_DESC = 1;

    /**
     * 排序字段名字：涨跌幅
     */
    public static final String SORT_VALUE_ZDF = "zdf";

    /**
     * 排序字段名字：总市值
     */
    public static final String SORT_VALUE_ZSZ = "zsz";

    /**
     * 排序字段名字：涨跌额
     */
    public static final String SORT_VALUE_ZDE = "up";

    /**
     * Obtained in init from the app context through queryInterface, so it stays null until the
     * module framework calls init.
     */
    private IAppControl mAppControl;

    /**
     * 当前展示的股票数据(供适配器展示)
     */
    private List<PriceInfo> mStockListData;

    /**
     * Shared cache from which onReceiveData reads the snapshot list stored under the key
     * "ZXG_LATEST_PRICE".
     */
    private MemberCache mCache = DataCache.getInstance().getCache();

    /**
     * Both add views, this button and the bar below, are registered with mController in
     * setListeners.
     */
    private Button mAddZXG;

    private View mAddZXGBar;

    /**
     * 没有自选股的提示语布局
     */
    private View mAddZXGLayout;

    private ImageView mIvAdd;

    /**
     * Created in initData; reloadData, saveLatestDataToDB and the broadcast receiver all depend on
     * it, so initData must run before any of them.
     */
    private ZXGDBManager mZXGDBManager;

    /**
     * Handed to ZXGListAdapter when it is built and exposed through getValueHeaderText.
     */
    private TextView mValueHeaderText;

    private ImageView mEditZXG;

    /**
     * startRefresh and stopRefresh swap this icon with mProgressBar, so only one of the two is
     * visible at a time.
     */
    private ImageView mRefresh;

    /**
     * Static reference set at the end of onCreate and returned by getInstance; it is null until
     * the first onCreate completes.
     */
    public static ZXGActivity sActivity = null;

    private ProgressBar mProgressBar;

    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before findViews, since every findViewById call there looks
        // into it.
        setContentView(R.layout.activity_zxg);

        // Registered here and unregistered in onDestroy, keeping the pair tied to the activity's
        // lifetime.
        registerBroadcastReceiver();

        findViews();

        // Creates the database manager, the list and the adapter that onResume needs, since
        // onResume uses all three right after onCreate.
        initData();

        setListeners();

        sActivity = this;

        startService(new Intent(this, PricePushService.class));
    }

    @Override
    public void findViews() {
        mAddZXG = (Button) findViewById(R.id.btn_add_ZXG);
        mAddZXGBar = findViewById(R.id.rl_add_zxg);
        stockNameHead = (LinearLayout) findViewById(R.id.list_type_linearlayout);
        nameArrow = (ImageView) findViewById(R.id.name_image);

        nowPriceHead = (LinearLayout) findViewById(R.id.now_price_linearlayout);
        nowPriceArrow = (ImageView) findViewById(R.id.now_price_image);
        zdfHead = (LinearLayout) findViewById(R.id.sort_linearlayout);
        sortArrow = (ImageView) findViewById(R.id.sort_image);
        tableHead = (LinearLayout) findViewById(R.id.linearlayoutTitle);

        mAddZXGLayout = findViewById(R.id.optional_layout);
        mIvAdd = (ImageView) findViewById(R.id.optional_add);
        stockListView = (CustomListView) findViewById(R.id.optionCustomListView);
        mEditZXG = (ImageView) findViewById(R.id.btn_edit_zxg);
        mValueHeaderText = (TextView) findViewById(R.id.tv_value_header);
        mRefresh = (ImageView) findViewById(R.id.ibtn_refresh);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_progressbar_btn);
        mTitle = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * 为页面上功能按钮添加点击、拖动、长按事件（如果有需要）
     */
    @Override
    public void setListeners() {
        // These six views are registered with the same event code and the same handler, so
        // mController receives every one of their clicks.
        registerListener(7974913, mIvAdd, mController);// 添加、编辑自选股
        registerListener(7974913, mEditZXG, mController);// 添加、编辑自选股
        registerListener(7974913, zdfHead, mController);// 切换排序规则和方向
        registerListener(7974913, mRefresh, mController);
        registerListener(7974913, mAddZXG, mController);
        registerListener(7974913, mAddZXGBar, mController);

        // The list itself is registered under a different code from the header and button views
        // above.
        registerListener(7974916, stockListView, mController);// 点击切换
        // Pull-to-refresh bypasses the controller and goes to mOnRefreshListener, which shows the
        // spinner and re-queries prices.
        stockListView.setonRefreshListener(mOnRefreshListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新加载本地自选股数据
        reloadData(currentSortValue, getSortDirectionString());
        // Runs after the reload so the visibility choice reflects the freshly loaded row count.
        initViews();
        queryLatestData();

        // Rows typed "-1" are left out; the result is null only when mStockListData is null, in
        // which case no subscription is sent.
        List<String> stockList = generateStockCodesForPush();
        if (null != stockList) {
            SubscribePrice.sendSubRequest(stockList);
        }

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initData() {
        mZXGDBManager = new ZXGDBManager(this);
        try {
            // Reads rows from offset 0 up to count(), in the database's default order; if a
            // NumberFormatException is thrown it is only printed.
            mStockListData = mZXGDBManager.findAllDataForSort(0, mZXGDBManager.count());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Fills in missing stock types before the adapter ever sees the list.
        updateStockTypeIfIPOed();

        // The adapter receives this list instance; reloadData and the merges change it in place
        // rather than replace it and then call notifyDataSetChanged.
        mAdapter = new ZXGListAdapter(this, mStockListData, mValueHeaderText);
    }

    @Override
    public void initViews() {
        // 根据自选股的数据量决定界面显示
        if (mStockListData.size() <= 0) {
            // With no rows the header, list and edit icon are hidden and the add-prompt layout is
            // shown; the else branch is the exact inverse.
            tableHead.setVisibility(View.GONE);
            stockListView.setVisibility(View.GONE);
            mAddZXGLayout.setVisibility(View.VISIBLE);
            mEditZXG.setVisibility(View.GONE);
        } else {
            tableHead.setVisibility(View.VISIBLE);
            stockListView.setVisibility(View.VISIBLE);
            mAddZXGLayout.setVisibility(View.GONE);
            mEditZXG.setVisibility(View.VISIBLE);
        }

        // The adapter is attached again on every onResume, not only once.
        stockListView.setAdapter(mAdapter);
    }

    /**
     * 获取排序后台规则
     *
     * @return
     */
    public String getSortDirectionString() {
        // ASC is 2 and DESC is 1; NORMAL (0) or any other value leaves the empty string, which
        // makes reloadData use the unsorted query.
        String order = "";
        switch (currentSortDirection) {
            case SORT_DIRECTION_ASC:
                order = "ASC";
                break;
            case SORT_DIRECTION_DESC:
                order = "DESC";
                break;

            default:
                break;
        }
        return order;
    }

    /**
     * 股票代码管理   （市场:代码 | 市场:代码）
     *
     * @return
     */
    private String generateStockCodesForSync() {
        // Builds "market:code" pairs joined by "|", for example rows SZ/000001 and SH/600000 give
        // "SZ:000001|SH:600000"; an empty or null list gives "", which makes queryLatestData skip
        // the request.
        StringBuilder sbCodes = new StringBuilder();
        if (null != mStockListData) {
            for (int i = 0; i < mStockListData.size(); i++) {
                sbCodes.append(mStockListData.get(i).getMarket()).append(":").append(mStockListData.get(i).getCode());
                if (i < mStockListData.size() - 1) {
                    sbCodes.append("|");
                }
            }
        }

        return sbCodes.toString();
    }

    /**
     * 生成用于行情推送的股票代码列表
     *
     * @return
     */
    private List<String> generateStockCodesForPush() {
        // Stays null only when mStockListData is null, which makes onResume skip the subscription.
        List<String> stockList = null;

        if (null != mStockListData) {
            stockList = new ArrayList<String>(mStockListData.size());

            for (int i = 0; i < mStockListData.size(); i++) {
                PriceInfo entity = mStockListData.get(i);
                // Rows whose type is "-1" are never subscribed; updateStockTypeIfIPOed may later
                // replace that type from StockInfoDao, after which the row is included.
                if (String.valueOf(-1).equals(entity.getType())) // 过滤新股
                {
                    continue;
                }

                // Market and code are joined with no separator, for example "SZ000001"; the
                // broadcast receiver matches pushes using the same concatenation.
                String stock = entity.getMarket() + entity.getCode();
                stockList.add(stock);
            }
        }

        return stockList;
    }

    /**
     * 生成自选股字符串 (为第三方提供统一的自选股列表)
     *
     * @return
     */
    private String generateStockCodesForH5() {
        // Builds "market|code|name" triples joined by ",", for example "SZ|000001|A,SH|600000|B";
        // this string becomes the result field of the 50004 reply.
        StringBuilder sbCodes = new StringBuilder();
        if (null != mStockListData) {
            for (int i = 0; i < mStockListData.size(); i++) {
                PriceInfo entity = mStockListData.get(i);
                sbCodes.append(entity.getMarket()).append("|").append(entity.getCode()).append("|").append(entity.getName());
                if (i < mStockListData.size() - 1) {
                    sbCodes.append(",");
                }
            }
        }

        return sbCodes.toString();
    }

    /**
     * Different sizes return false before any sorting; otherwise both lists are sorted in place,
     * so the callers' lists are reordered, and then compared element by element with equals.
     */
    public static <T extends Comparable<T>> boolean compare(List<T> a, List<T> b) {
        if (a.size() != b.size()) {
            return false;
        } else {
            Collections.sort(a);
            Collections.sort(b);
            for (int i = 0; i < a.size(); i++) {
                if (!a.get(i).equals(b.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 重新加载自选股数据
     *
     * @param sortFiled
     * @param sortType
     */
    public void reloadData(String sortFiled, String sortType) {
        List<PriceInfo> stockList;
        // sortType comes from getSortDirectionString; an empty value means the query without a
        // sort field, and sortFiled is passed through unchanged otherwise.
        if (!Utilities.isEmptyAsString(sortType)) {
            stockList = mZXGDBManager.findAllDataForSort(0, mZXGDBManager.count(), sortFiled, sortType);
        } else {
            stockList = mZXGDBManager.findAllDataForSort(0, mZXGDBManager.count());
        }

        // A null result leaves the current rows untouched; clear and addAll keep the same list
        // instance that the adapter holds.
        if (null != stockList) {
            mStockListData.clear();
            mStockListData.addAll(stockList);
            updateStockTypeIfIPOed();  // 在股票类型没有配置的情况下，从行情配置表中将其更新
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取最新的报价信息
     */
    public void queryLatestData() {
        // With no rows the string is empty and no request is started.
        String stockList = generateStockCodesForSync();
        if (!Utilities.isEmptyAsString(stockList)) {
            Parameter parameter = new Parameter();
            parameter.addParameter("version", String.valueOf(1));
            parameter.addParameter("stock_list", stockList);
            parameter.addParameter("field", "22:23:24:2:1:21:9:3:31");
            startTask(new PriceOptionalRequest(this, parameter));
        }
    }

    /**
     * 从缓存中读取最新的返回数据
     */
    public void onReceiveData() {
        // 关闭刷新状态
        stockListView.onRefreshComplete();
        // Message 2 makes the handler call stopRefresh; it is sent before the empty check, so the
        // spinner stops even when no data came back.
        mLoadingHandle.sendEmptyMessage(2);

        // A missing or empty cached list returns early without touching the rows or the adapter.
        @SuppressWarnings("unchecked") List<PriceInfo> latestData = (List<PriceInfo>) mCache.getCacheItem("ZXG_LATEST_PRICE");
        if (null == latestData || latestData.size() < 1) {
            return;
        }

        updateData(latestData);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 更新成员属性
     *
     * @param latestData
     */
    private void updateData(List<PriceInfo> latestData) {
        // For each incoming entry, the first stored row with the same market and code gets now,
        // zsz, uppercent, open and up copied over; the break means duplicate stored rows after it
        // keep old values, and incoming entries with no match are ignored.
        PriceInfo latest;
        PriceInfo old;
        for (int i = 0; i < latestData.size(); i++) {
            latest = latestData.get(i);
            if (null != latest) {
                for (int j = 0; j < mStockListData.size(); j++) {
                    old = mStockListData.get(j);
                    if (null != old) {
                        if (old.getMarket().equals(latest.getMarket()) && old.getCode().equals(latest.getCode())) {
                            // save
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
    }

    /**
     * 将最新返回的报价数据在与当前记录合并后存入到数据库
     *
     * @param latestData
     */
    public void saveLatestDataToDB(List<PriceInfo> latestData) {
        // After the merge every row in mStockListData is written back, including rows that
        // received no new data.
        if (null != latestData) {
            updateData(latestData);

            // save
            for (PriceInfo entity : mStockListData) {
                mZXGDBManager.update(entity);
            }
        }
    }

    /**
     * 根据市场名以及股票代码查询自选股的唯一id
     *
     * @param market    市场名(SZ, SH)
     * @param stockCode 股票代码
     *
     * @return 自选股表中存在，则返回其ID，否则返回0
     */
    private int queryIdByMarketCode(String market, String stockCode) {
        // Returns 0 when the list, market or code is null or when no row matches; the first
        // matching row's id wins.
        int id = 0;
        if (null != mStockListData && null != market && null != stockCode) {
            for (PriceInfo entity : mStockListData) {
                if (entity.getMarket().equals(market) && entity.getCode().equals(stockCode)) {
                    id = entity.getId();
                    break;
                }
            }
        }

        return id;
    }

    /**
     * 若行情表中有新股类型记录，则更新自选股中的记录类型
     */
    private void updateStockTypeIfIPOed() {
        // Only rows whose type is null or "-1" are looked up; when StockInfoDao has no matching
        // row the type is left as it was.
        if (null != mStockListData) {
            StockInfoDao dao = new StockInfoDao(this);
            for (PriceInfo entity : mStockListData) {
                if (null == entity.getType() || entity.getType().equals(String.valueOf(-1))) {
                    PriceInfo temp = dao.query(entity.getMarket(), entity.getCode());
                    if (null != temp) {
                        entity.setType(temp.getType());
                    }
                }
            }
        }
    }

    /**
     * 获取Activity对象
     *
     * @return
     */
    public static ZXGActivity getInstance() {
        // Returns sActivity as is, so callers get null before the first onCreate.
        return (null != sActivity) ? (sActivity) : null;
    }

    // refresh handler
    public Handler mLoadingHandle = new Handler() {
        // Created with the no-argument Handler constructor, so it runs on the Looper of the thread
        // that builds the activity; what 1 shows the spinner, 2 hides it, other values are
        // ignored.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    startRefresh();
                    break;
                case 2:
                    stopRefresh();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };

    // 下拉刷新接口
    private CustomListView.OnRefreshListener mOnRefreshListener = new CustomListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is shown through message 1 before the request, and onReceiveData hides
            // it again with message 2.
            mLoadingHandle.sendEmptyMessage(1);
            queryLatestData();
        }
    };

    private void startRefresh() {
        // The visibility checks make both methods idempotent: starting while already started, or
        // stopping while already stopped, changes nothing.
        if (mRefresh.getVisibility() == View.VISIBLE) {
            mRefresh.setVisibility(View.GONE);
            mRefresh.setClickable(false);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void stopRefresh() {
        if (mRefresh.getVisibility() == View.GONE) {
            mRefresh.setVisibility(View.VISIBLE);
            mRefresh.setClickable(true);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadcastReceiver in onCreate.
        unregisterReceiver(mBroadcastReceiver);
    }

    // =============================================================================
    // socket订阅推送广播
    // =============================================================================
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 结果放到适配器上

            if (intent.getAction().equals("SocketMsg")) {
                //接收缓存的行情信息
                PriceInfo price = (PriceInfo) intent.getExtras().get("priceinfo");

                // A push without a "priceinfo" PriceInfo is ignored.
                if (null != price) {
                    boolean hasData = false;
                    // There is no break, so every row with the same market and code is updated,
                    // not only the first.
                    for (int i = 0; i < mStockListData.size(); i++) {
                        PriceInfo entity = mStockListData.get(i);

                        String code = price.getMarket() + price.getCode(); // push code
                        String entityCode = (entity.getMarket() + entity.getCode());
                        if (code.equals(entityCode)) {
                            hasData = true;
                            entity.setNow(price.getNow());// 最新价
                            // up = now - open and uppercent = up * 100 / open; with open 10.00 and
                            // now 10.50 that gives up 0.50 and uppercent 5.0. An open of 0 or
                            // below sets both to 0, avoiding division by zero.
                            if (entity.getOpen() > 0) {// 开盘价有效时才计算涨跌
                                double up = price.getNow() - entity.getOpen();// 涨跌额
                                entity.setUp(up);
                                double uppercent = up * 100 / entity.getOpen();// 涨跌幅
                                entity.setUppercent(uppercent);
                            } else {
                                entity.setUp(0);// 涨跌额
                                entity.setUppercent(0);// 涨跌幅
                            }
                            // Each matching row is written to the database immediately, one update
                            // per match.
                            mZXGDBManager.update(entity);
                        }
                    }
                    // The list is redrawn only when at least one row matched the pushed code.
                    if (hasData) {
                        mAdapter.notifyDataSetChanged();// 刷新界面
                        stockListView.onRefreshComplete();
                    }
                }
            }
        }
    };

    public void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("SocketMsg");
        //注册广播
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
            // from other apps are not delivered; older versions use the two-argument call.
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    // =====================================================
    //				IModule 接口实现部分
    // =====================================================

    @Override
    public boolean init(IAppContext pAppContext) {
        // Casts the queried interface and always returns false.
        mAppControl = (IAppControl) pAppContext.queryInterface(this, IID.IID_IAppControl);
        return false;
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onMessage(AppMsg pAppMsg) {
        int msgType;
        try {
            // A message id that is not a number is printed and the message ignored.
            msgType = Integer.valueOf(pAppMsg.getMsgId());

            if (BusinessMsgList.MODULE_ON_RESUME == msgType
                    || BusinessMsgList.APP_ON_RESUME == msgType) {
                // Module and app resume messages call onResume directly, repeating the reload, the
                // price query and the push subscription.
                onResume();

            } else if (BusinessMsgList.MODULE_ON_STOP == msgType
                    || BusinessMsgList.APP_ON_STOP == msgType) {
                // Module and app stop messages cancel the price push subscription.
                SubscribePrice.cancelRequest();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String onCallMessage(AppMsg pAppMsg) {
        int msgType;
        try {
            // A non-numeric id or any JSON failure is printed and falls through to return null.
            msgType = Integer.valueOf(pAppMsg.getMsgId());

            // Only id 50004 gets a reply: error_no "0", an empty error_info and the result string
            // from generateStockCodesForH5; every other id returns null.
            if (50004 == msgType) {
                JSONObject data = new JSONObject();
                data.put("error_no", "0");
                data.put("error_info", "");
                data.put("result", generateStockCodesForH5());

                return data.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onUnload() {
    }

    public List<PriceInfo> getStockListData() {
        // Returns the live list, so changes made by a caller reach the adapter's rows.
        return mStockListData;
    }

    public TextView getValueHeaderText() {
        return mValueHeaderText;
    }

}
