/*
 * Shows one news item: title and time come from a StkNewsInfo passed in the intent, and the body
 * is fetched by a request keyed on the intent's guid. When the intent carries a title, the screen
 * switches to an F10 layout with a prefixed top-bar title, no footer or text-size buttons, and
 * wider line spacing; otherwise the body is narrowed to fit the screen. The body reaches the
 * screen in two steps: setNewsInfo stores it, then a what-1 message to mHandler displays it and
 * hides the progress bar. getInstance and getmHandler expose the static instance and that handler
 * to outside code.
 */
package com.jalvirex.android.price.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.controllers.NewsContentControllers;
import com.jalvirex.android.price.requests.NewsContentActivityRequest;
import com.jalvirex.android.price.utils.DisplayUtil;

/**
 * 个股新闻详情主界面
 */
public class NewsContentActivity extends BasicActivity {
    /**
     * Assigned in onCreate and read by getInstance.
     */
    public static NewsContentActivity mActivity;
	protected int type;
    public ImageView goback;// 页面返回
    private TextView topbarTitle;// 页面顶部title
    private TextView titleTv;// 新闻的标题
    private TextView dateTimeTv;// 新闻发布时间
    public TextView contentTv;// 新闻详情内容
    private StkNewsInfo mNewsInfo = new StkNewsInfo();//要展示的新闻实例
    protected String id_2;
    public ProgressBar mProgressBar;
    private RelativeLayout shareNews;//分享新闻
    public ImageView textSizeBig, textSizeSmall;
    private LinearLayout footerLl;//底部的整体排版

    private NewsContentControllers mController = new NewsContentControllers();//事件控制

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_content_main);
        mActivity = this;
        // Defaults to -1 when the intent has no type extra.
        type = getIntent().getIntExtra("type", -1);
        id_2 = getIntent().getStringExtra("guid");
        // Can be null when the intent carries no newsInfo; init, setNewsInfo and mHandler all
        // check for that.
        mNewsInfo = (StkNewsInfo) getIntent().getSerializableExtra("newsInfo");
        // Must follow the newsInfo read, since init fills title and time from it, and precede the
        // branch below, which uses the views init looks up.
        init();
        if(getIntent().getExtras().containsKey("title")){
            String title = getIntent().getStringExtra("title");
            topbarTitle.setText("F10-"+title);
            footerLl.setVisibility(View.GONE);
            textSizeBig.setVisibility(View.GONE);
            textSizeSmall.setVisibility(View.GONE);
            contentTv.setLineSpacing(1.0f, 1.5f);
        }else{
	        // 获取屏幕的宽度
	    		WindowManager windowManager = getWindowManager();
	    		Display display = windowManager.getDefaultDisplay();
	    		int screenWidth = display.getWidth();
	    
	    		// 设置内容的宽度为屏幕宽度减去30dp
	    		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) contentTv.getLayoutParams();
	    		// Width becomes screen width minus 30dp in pixels, e.g. 1080 - 90 = 990 if dip2px
	    		// returns 90.
	    		linearParams.width = screenWidth - DisplayUtil.dip2px(mActivity, 30);
	    		contentTv.setLayoutParams(linearParams);
        }

        
       
        // Runs last, after the views exist, so the request result has views to fill.
        LoadNewsDate();

    }
    /**
     * 初始化控件
     */ 
    public void init(){
    		mProgressBar = (ProgressBar) findViewById(R.id.content_bar);
        topbarTitle = (TextView) findViewById(R.id.topbar_title);
        titleTv = (TextView) findViewById(R.id.title_tv);
        dateTimeTv = (TextView) findViewById(R.id.datetime_tv);
        contentTv = (TextView) findViewById(R.id.content_tv);
        goback = (ImageView) findViewById(R.id.stock_details_goback);
        textSizeSmall = (ImageView) findViewById(R.id.text_size_small);
        textSizeBig = (ImageView) findViewById(R.id.text_size_big);
        footerLl = (LinearLayout) findViewById(R.id.footer_ll);
        // Title and time are set only when present; otherwise the layout's own text remains.
        if(mNewsInfo != null){
	            if(mNewsInfo.getTitle() != null){
	                titleTv.setText(mNewsInfo.getTitle());
	            }
	            if(mNewsInfo.getGathertime() != null){
	                dateTimeTv.setText(mNewsInfo.getGathertime());
	            }

            
        }
        // 设置新闻分享
        shareNews = (RelativeLayout) findViewById(R.id.share_news);

        // 设置控件的事件监听
        registerListener(7974913, goback, mController);
        registerListener(7974913, textSizeSmall, mController);
        registerListener(7974913, textSizeBig, mController);
        registerListener(7974913, shareNews, mController);




    }


    /**
     * 加载新闻信息数据
     */
    public void LoadNewsDate() {
        // 筹建数据 
        Parameter param = new Parameter();
        // The request sends a fixed function number plus the guid from the intent through the base
        // class task runner.
        String funcion = "200101";
        param.addParameter("funcNo", funcion);
        param.addParameter("guid", id_2);
        super.startTask(new NewsContentActivityRequest(param));

    }
    /**
     * Returns null until an instance has run onCreate.
     */
    public static NewsContentActivity getInstance() {
		if(mActivity != null){
			return mActivity;
		}
		return null;
    }
    public void setNewsInfo(StkNewsInfo newsInfo) {
    		// Copies only the content into mNewsInfo, creating an empty one if the intent
    		// supplied no newsInfo.
    		if(mNewsInfo == null){
    			mNewsInfo = new StkNewsInfo();
    		}
    		mNewsInfo.setContent(newsInfo.getContent());

    }
    public Handler getmHandler() {
        return mHandler;
    }

    public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// For what 1 the body is shown only if content exists, but the progress bar is hidden
			// in either case.
			switch(msg.what) {
				case 1:
					   if(mNewsInfo != null && mNewsInfo.getContent()!=null){
						        contentTv.setText(mNewsInfo.getContent());
				            
				       }
					mProgressBar.setVisibility(View.GONE);
				        break;
				default:
					break;
			}
		}
    };



    @Override
    protected void findViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Sets the body text again after a configuration change; nothing is set if no content has
        // been loaded.
        if(mNewsInfo != null && mNewsInfo.getContent()!=null){
	        contentTv.setText(mNewsInfo.getContent());
           
       }
    }
}
