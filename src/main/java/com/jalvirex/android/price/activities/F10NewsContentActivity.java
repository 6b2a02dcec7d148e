/*
 * Shows one F10 article and lets the reader share it. onCreate builds the views and the share
 * popup, reads the article and its id from the Intent, hands every click to the one
 * F10NewsContentController and starts the content request. The body is shown only when message 1
 * reaches mHandler, after setNewsInfo has stored it in mNewsInfo. Sharing reads the title and body
 * back from the TextViews and passes them to ShareSDK. Its callbacks only post messages 2 to 4, so
 * the toasts are made in mHandler on its own thread rather than inside the callback.
 */
package com.jalvirex.android.price.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.controllers.F10NewsContentController;
import com.jalvirex.android.price.requests.F10NewsContentRequest;

import java.util.HashMap;

/**
 * F10资料详情: an F10 article (200105 by the "id" extra) with its title and time, text size
 * buttons, and sharing through a popup to the platforms F10NewsContentController names.
 */
public class F10NewsContentActivity extends BasicActivity implements PlatformActionListener {

    /**
     * Holds the most recently created instance; set in onCreate and returned by getInstance.
     */
    public static F10NewsContentActivity mActivity;

    public ImageView goback;// 页面返回
    private TextView topbarTitle;// 页面顶部title
    private TextView titleTv;// 资料的标题
    private TextView dateTimeTv;// 资料发布时间
    public TextView contentTv;// 资料详情内容
    public ProgressBar mProgressBar;
    private RelativeLayout shareNews;// 分享
    public ImageView textSizeBig, textSizeSmall;
    /**
     * Built once in findViews. setListeners looks up the platform buttons inside its content view,
     * so findViews must run before setListeners.
     */
    public PopupWindow popupWindow;// 分享平台的弹出框

    /**
     * Never null after initData, because a blank StkNewsInfo replaces a missing extra. initViews,
     * setNewsInfo and the handler can therefore call its getters without a null check.
     */
    private StkNewsInfo mNewsInfo;// 要展示的资料
    /**
     * Article id from the "id" extra, sent as the guid parameter; getStringExtra gives null when
     * the extra is absent, and that null is passed on as is.
     */
    private String mGuid;

    /**
     * The single controller that receives every click registered in setListeners.
     */
    private F10NewsContentController mController = new F10NewsContentController();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_content_main);
        mActivity = this;
        // ShareSDK is initialised here, before share() can call ShareSDK.getPlatform.
        ShareSDK.initSDK(this);
        // The order matters: views must exist before initViews writes to them and before
        // setListeners registers them, and the request starts last so the progress bar and content
        // view are ready for its result.
        findViews();
        initData();
        initViews();
        setListeners();
        loadContent();
    }

    @Override
    protected void findViews() {
        mProgressBar = (ProgressBar) findViewById(R.id.content_bar);
        topbarTitle = (TextView) findViewById(R.id.topbar_title);
        titleTv = (TextView) findViewById(R.id.title_tv);
        dateTimeTv = (TextView) findViewById(R.id.datetime_tv);
        contentTv = (TextView) findViewById(R.id.content_tv);
        goback = (ImageView) findViewById(R.id.stock_details_goback);
        textSizeSmall = (ImageView) findViewById(R.id.text_size_small);
        textSizeBig = (ImageView) findViewById(R.id.text_size_big);
        shareNews = (RelativeLayout) findViewById(R.id.share_news);
        View shareView = LayoutInflater.from(this).inflate(R.layout.news_content_main_popupwindow, null);
        // An unspecified spec of 0 lets the popup content report its natural size, so its height
        // is known before the popup is ever shown.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        shareView.measure(spec, spec);
        // 弹出框的高度是固定的, 控制器用它把弹出框放在屏幕底部
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT,
                shareView.getMeasuredHeight(), true);
        // PopupWindow needs a background drawable for outside touches to dismiss it; a transparent
        // one adds nothing visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    protected void initData() {
        // The serialized article from the caller supplies only the title and time here; the body
        // comes later through setNewsInfo.
        mNewsInfo = (StkNewsInfo) getIntent().getSerializableExtra("newsInfo");
        if (mNewsInfo == null) {
            mNewsInfo = new StkNewsInfo();
        }
        mGuid = getIntent().getStringExtra("id");
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra gives just "F10-"; a title "X" gives "F10-X".
        topbarTitle.setText("F10-" + (title != null ? title : ""));
        // A null title or time leaves the layout's default text untouched.
        if (mNewsInfo.getTitle() != null) {
            titleTv.setText(mNewsInfo.getTitle());
        }
        if (mNewsInfo.getGathertime() != null) {
            dateTimeTv.setText(mNewsInfo.getGathertime());
        }
    }

    @Override
    protected void setListeners() {
        // The four screen buttons and all six share buttons use the same registerListener value
        // and the same controller.
        registerListener(7974913, goback, mController);
        registerListener(7974913, textSizeSmall, mController);
        registerListener(7974913, textSizeBig, mController);
        registerListener(7974913, shareNews, mController);
        // The share buttons live in the popup's content view, not in the activity layout, so they
        // are looked up there.
        View shareView = popupWindow.getContentView();
        int[] platforms = { R.id.share_xlwb_iv, R.id.share_txwb_iv, R.id.share_qqkj_iv,
                R.id.share_wx_iv, R.id.share_pyq_iv, R.id.share_qq_iv };
        for (int id : platforms) {
            registerListener(7974913, shareView.findViewById(id), mController);
        }
    }

    /**
     * 加载F10资料详情
     */
    public void loadContent() {
        Parameter param = new Parameter();
        param.addParameter("funcNo", "200105");
        // mGuid may be null when the "id" extra was missing; it is added to the parameters
        // unchanged.
        param.addParameter("guid", mGuid);
        startTask(new F10NewsContentRequest(param));
    }

    public static F10NewsContentActivity getInstance() {
        return mActivity;
    }

    public void setNewsInfo(StkNewsInfo newsInfo) {
        // Copies only the body into mNewsInfo and keeps the title and time from the Intent. The
        // text is not shown until message 1 reaches mHandler.
        mNewsInfo.setContent(newsInfo.getContent());
    }

    public Handler getmHandler() {
        return mHandler;
    }

    /** 1: 内容已到, 2: 分享完成, 3: 分享失败, 4: 分享取消 */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 1 hides the progress bar even when no content arrived, so the bar disappears
            // and contentTv keeps its previous text.
            switch (msg.what) {
            case 1:
                if (mNewsInfo.getContent() != null) {
                    contentTv.setText(mNewsInfo.getContent());
                }
                mProgressBar.setVisibility(View.GONE);
                break;
            // Cases 2 to 4 come from the ShareSDK callbacks below; any other what value is
            // ignored.
            case 2:
                Toast.makeText(F10NewsContentActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(F10NewsContentActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(F10NewsContentActivity.this, "分享已取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
            }
        }
    };

    /**
     * 把这篇资料的标题和内容分享到名为 platformName 的平台
     */
    public void share(String platformName) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(titleTv.getText().toString());
        // Title and body are read back from the TextViews, so sharing before the content arrives
        // sends the title and whatever contentTv holds. Title "A" and body "B" give the text
        // "A\nB".
        params.setText(titleTv.getText() + "\n" + contentTv.getText());
        Platform platform = ShareSDK.getPlatform(this, platformName);
        // Setting this activity as the listener routes the outcome to onComplete, onError or
        // onCancel.
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Each callback only posts a message; the toast itself is made in mHandler.
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        mHandler.sendEmptyMessage(3);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        mHandler.sendEmptyMessage(4);
    }
}
