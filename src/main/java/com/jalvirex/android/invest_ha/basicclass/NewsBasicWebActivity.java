/*
 * Hosts a news web page in a WebView and connects it to the app engine's module messaging.
 * onCreate inflates the layout, builds the TitleBar helper and configures the WebView. init then
 * obtains the engine services and registers the JavaScript bridge, so it needs onCreate to have
 * run first. The page URL is stored by setUrl and loaded once, by loadURL, when a resume message
 * arrives. The sendMessage overloads push data the other way by running JavaScript in the page.
 */
package com.jalvirex.android.invest_ha.basicclass;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.constants.msg.BusinessMsgList;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IAppControl;
import com.jalvirex.android.app_engine.interfaces.IAppInfo;
import com.jalvirex.android.app_engine.interfaces.IID;
import com.jalvirex.android.app_engine.interfaces.IModule;
import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.others.JavascriptInterface;

public class NewsBasicWebActivity extends BasicActivity implements IModule {
	/**
	 * Name under which the JavascriptInterface object is injected into the page's window, so page
	 * scripts reach it as window.external.
	 */
	private static String JS_INTERFACE_NAME = "external";

	public IAppInfo mAppInfo;
	public IAppControl mAppControl;
	public TitleBar mTitleBar = null;
	private WebView mWebView;
	/**
	 * Turns true after the first load, so later resume messages never reload the page.
	 */
	private boolean isLoad = false;

	/**
	 * Null until setUrl is called; loadURL does nothing while it is null.
	 */
	private String mUrl = null;

	/**
	 * AppCache is capped at 1024 * 1024 bytes (1 MiB) and stored in the application's cache
	 * directory.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_webview);
		mTitleBar = new TitleBar(this);
		mWebView = (WebView) this.findViewById(R.id.web_content);

		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.getSettings().setAppCacheMaxSize(1024 * 1024);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		mWebView.getSettings().setAppCachePath(appCachePath);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setAppCacheEnabled(true);
	}

	/**
	 * The message id arrives as a string and is parsed here; only MODULE_ON_RESUME with a URL set
	 * loads the page, and only the first time. An id such as "abc" throws NumberFormatException,
	 * which is printed and otherwise ignored.
	 */
	protected void loadURL(AppMsg aMsg) {
		try {
			int msgId = Integer.valueOf(aMsg.getMsgId());
			if (BusinessMsgList.MODULE_ON_RESUME == msgId && mUrl != null) {
				if (!isLoad) {
					mWebView.loadUrl(mUrl);
					isLoad = true;
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses mWebView, so it fails if called before onCreate has assigned it; the bridge receives
	 * mAppControl, which is queried just above.
	 */
	@Override
	public boolean init(IAppContext context) {
		// 初始化IAppInfo和IAppControl对象
		mAppInfo = (IAppInfo) context.queryInterface(this, IID.IID_IAppInfo);
		mAppControl = (IAppControl) context.queryInterface(this,
				IID.IID_IAppControl);
		mWebView.addJavascriptInterface(new JavascriptInterface(this,
				mAppControl), NewsBasicWebActivity.JS_INTERFACE_NAME);

		return true;
	}

	@Override
	public void onLoad() {

	}

	@Override
	public void onMessage(AppMsg aMsg) {
	}

	// 调用服务时会回调此方法
	@Override
	public String onCallMessage(AppMsg aServiceMsg) {
		return null;
	}

	@Override
	public void onUnload() {

	}

	/**
	 * 
	 * <p>
	 * Title: TitleBar
	 * </p>
	 * <p>
	 * Description:webvie 统一头部工具条类 用于封装头部的基础功能， 包括 设定头部显示与隐藏， 头部左按钮和右按钮的功能定义和显示隐藏，
	 * 头部title显示， 和设定右按钮为圆形进度框
	 * </p>
	 */
	public class TitleBar {
		/**
		 * Every view is looked up once, inside the ll_titlebar layout, when the helper is built.
		 */
		private RelativeLayout titleBar;
		private ImageView imLeftBtn, imRightBtn;
		private TextView tvTitle;
		private ProgressBar pbRoundIco;

		public TitleBar(NewsBasicWebActivity context) {
			titleBar = (RelativeLayout) context.findViewById(R.id.ll_titlebar);
			imLeftBtn = (ImageView) titleBar.findViewById(R.id.iv_left_btn);
			imRightBtn = (ImageView) titleBar.findViewById(R.id.iv_right_btn);
			tvTitle = (TextView) titleBar.findViewById(R.id.tv_title);
			pbRoundIco = (ProgressBar) titleBar
					.findViewById(R.id.pb_progressbar_btn);
		}

		public void showTitleBar() {
			titleBar.setVisibility(View.VISIBLE);
		}

		public void hideTitleBar() {
			titleBar.setVisibility(View.GONE);
		}

		public void setTitle(String titleText) {
			this.tvTitle.setText(titleText);
			this.tvTitle.setVisibility(View.VISIBLE);
		}

		public void showLeftBtn() {
			imLeftBtn.setVisibility(View.VISIBLE);
		}

		public void hideLeftBtn() {
			imLeftBtn.setVisibility(View.GONE);
		}

		public void setLeftBtn(int iconid,
				android.view.View.OnClickListener leftbtnclick) {
			// hidePrograssBar also calls showRightBtn, so setting the left button makes the right
			// button visible too.
			hidePrograssBar();
			imLeftBtn.setImageBitmap(null);
			imLeftBtn.setImageResource(iconid);
			imLeftBtn.setOnClickListener(leftbtnclick);
			imLeftBtn.setVisibility(View.VISIBLE);

		}

		public ImageView getImLeftBtn() {
			return this.imLeftBtn;
		}

		public void showRightBtn() {
			imRightBtn.setVisibility(View.VISIBLE);
		}

		public void hideRightBtn() {
			imRightBtn.setVisibility(View.GONE);
		}

		public void setRightBtn(int iconid,
				android.view.View.OnClickListener rightbtnclick) {
			hidePrograssBar();
			imRightBtn.setImageBitmap(null);
			imRightBtn.setImageResource(iconid);
			imRightBtn.setOnClickListener(rightbtnclick);
			imRightBtn.setVisibility(View.VISIBLE);

		}

		public ImageView getImRightBtn() {
			return this.imRightBtn;
		}

		/**
		 * The spinner takes the right button's place: the button is hidden while it shows.
		 */
		public void showPrograssBar() {
			hideRightBtn();
			pbRoundIco.setVisibility(View.VISIBLE);
		}

		public void hidePrograssBar() {
			showRightBtn();
			pbRoundIco.setVisibility(View.GONE);
		}

		/**
		 * 作用： 重置和初始化titlebar
		 */
		public void resetTitleBar() {

			// Leaves the buttons, title and spinner hidden with listeners removed; the visibility
			// of the bar itself is left unchanged.
			imLeftBtn.setOnClickListener(null);
			imLeftBtn.setImageBitmap(null);
			imLeftBtn.setVisibility(View.GONE);

			imRightBtn.setOnClickListener(null);
			imRightBtn.setImageBitmap(null);
			imRightBtn.setVisibility(View.GONE);

			tvTitle.setText("--");
			tvTitle.setVisibility(View.GONE);

			pbRoundIco.setVisibility(View.GONE);
		}

	}

	/**
	 * funcName is appended raw after "javascript:", so callers pass a whole expression such as
	 * "refresh()".
	 */
	public void sendMessage(String funcName) {
		mWebView.loadUrl("javascript:" + funcName);
	}

	// Escapes text for use inside a single-quoted JavaScript string literal
	private static String escapeJs(String text) {
		// Null passes through as null; the callers here only pass non-null text.
		if (text == null) {
			return null;
		}
		// Backslashes are doubled first; otherwise the backslashes added for quotes would be
		// doubled again. Example: a'b\c becomes a\'b\\c.
		return text.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}

	/**
	 * Calls the page's callMessage with four single-quoted arguments. Example: module "news",
	 * empty child, id "1001", null message gives javascript:callMessage('news','','1001','').
	 */
	public void sendMessage(AppMsg aServiceMsg) {
		if (aServiceMsg == null) {
			return;
		}
		StringBuffer paramBuffer = new StringBuffer();
		paramBuffer.append("'");
		if (!Utilities.isEmptyAsString(aServiceMsg.getModuleName())) {
			paramBuffer.append(escapeJs(aServiceMsg.getModuleName()));
		} else {
			paramBuffer.append("");
		}
		paramBuffer.append("'");
		paramBuffer.append(",");
		paramBuffer.append("'");
		if (!Utilities.isEmptyAsString(aServiceMsg.getChildModuleName())) {
			paramBuffer.append(escapeJs(aServiceMsg.getChildModuleName()));
		} else {
			paramBuffer.append("");
		}
		paramBuffer.append("'");
		paramBuffer.append(",");
		paramBuffer.append("'");
		// The id is appended as getMsgId returns it, without escapeJs.
		paramBuffer.append(aServiceMsg.getMsgId());
		paramBuffer.append("'");
		paramBuffer.append(",");
		paramBuffer.append("'");
		if (aServiceMsg.getMessage() != null) {
			paramBuffer.append(escapeJs(aServiceMsg.getMessage().toString()));
		} else {
			paramBuffer.append("");
		}
		paramBuffer.append("'");
		mWebView.loadUrl("javascript:callMessage(" + paramBuffer.toString()
				+ ")");
	}

	/**
	 * Only stores the URL; loading waits for the next resume message in loadURL, and after the
	 * first load a new URL is not loaded.
	 */
	protected void setUrl(String url) {
		this.mUrl = url;
	}

	@Override
	protected void findViews() {
		
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void setListeners() {
		
	}

	@Override
	protected void initData() {
		
	}
}
