/*
 * Hosts a trading web page in a WebView and connects it to the app engine's module messaging.
 * onCreate inflates the layout, builds the TitleBar helper and configures the WebView. init, which
 * needs onCreate to have run, obtains the engine services and registers the JavaScript bridge. The
 * URL from setUrl loads once, on the first resume message passed to loadURL, and isLoad reports
 * whether that has happened. sendMessage pushes module messages into the page as a JavaScript
 * call. TitleBar switches the centre of the header between three exclusive title modes and manages
 * the side buttons and a spinner.
 */
package com.jalvirex.android.invest_ha.basicclass;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * 
 * <p>
 * Title: TradeBasicWebActivity
 * </p>
 * <p>
 * Description: 交易基类Activity，处理一些交易类必须要处理的基础功能。
 * 
 * </p>
 */
public class TradeBasicWebActivity extends BasicActivity implements IModule {

	/**
	 * Name of the injected bridge object, reached by page scripts as window.external.
	 */
	private static String JS_INTERFACE_NAME = "external";
	public IAppInfo mAppInfo;
	public IAppControl mAppControl;
	public TitleBar mTitleBar = null;
	private WebView mWebView;
	/**
	 * Set after the first load so repeated resume messages never reload the page.
	 */
	private boolean isLoad = false;

	private String mUrl = null;

	/**
	 * AppCache is capped at 1 MiB (1024 * 1024 bytes) in the application's cache directory; a
	 * default WebChromeClient is also attached to the WebView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_webview);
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
		mWebView.setWebChromeClient(new WebChromeClient());
	}

	/**
	 * Loads only for MODULE_ON_RESUME with a URL set, and only once; a non-numeric id throws
	 * NumberFormatException, which is printed and swallowed.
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
	 * Lets callers check whether the first load has already taken place.
	 */
	public boolean isLoad() {
		return this.isLoad;
	}

	/**
	 * Exposes the WebView so other code can drive it directly.
	 */
	public WebView getmWebView() {
		return this.mWebView;
	}

	/**
	 * Needs mWebView from onCreate; the bridge is built with the mAppControl queried just above.
	 */
	@Override
	public boolean init(IAppContext context) {
		// 初始化IAppInfo和IAppControl对象
		mAppInfo = (IAppInfo) context.queryInterface(this, IID.IID_IAppInfo);
		mAppControl = (IAppControl) context.queryInterface(this,
				IID.IID_IAppControl);
		mWebView.addJavascriptInterface(new JavascriptInterface(this,
				mAppControl), TradeBasicWebActivity.JS_INTERFACE_NAME);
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
	 * Description: 统一头部工具条类 用于封装头部的基础功能， 包括 设定头部显示与隐藏， 头部左按钮和右按钮的功能定义和显示隐藏，
	 * 头部title显示,两块点击效果的title切换显示,还有一块是一直存在的方向显示， 和设定右按钮为圆形进度框
	 * </p>
	 */
	public class TitleBar {
		/**
		 * All views are looked up once, inside ll_titlebar, by the constructor.
		 */
		private RelativeLayout titleBar;
		private ImageView imLeftBtn, imRightBtn;
		private TextView tvTitle;

		// 当title有两个左右位置的时候
		private LinearLayout llTitleLeftRight;
		private TextView tvLeftTitle;
		private TextView tvRightTitle;

		// 当title有一个点下位置的时候
		private LinearLayout llTitleDown;
		private TextView tvDownTitle;
		private ImageView imDownIco;

		private ProgressBar pbRoundIco;

		public TitleBar(TradeBasicWebActivity context) {
			titleBar = (RelativeLayout) context.findViewById(R.id.ll_titlebar);
			imLeftBtn = (ImageView) titleBar.findViewById(R.id.iv_left_btn);
			imRightBtn = (ImageView) titleBar.findViewById(R.id.iv_right_btn);

			tvTitle = (TextView) titleBar.findViewById(R.id.tv_title);

			llTitleLeftRight = (LinearLayout) titleBar
					.findViewById(R.id.ll_title_leftright);
			tvLeftTitle = (TextView) titleBar.findViewById(R.id.ll_tv_title1);
			tvRightTitle = (TextView) titleBar.findViewById(R.id.ll_tv_title2);

			llTitleDown = (LinearLayout) titleBar
					.findViewById(R.id.ll_title_down);
			tvDownTitle = (TextView) titleBar.findViewById(R.id.ll_tv_title);
			imDownIco = (ImageView) titleBar.findViewById(R.id.ll_iv_ico);

			pbRoundIco = (ProgressBar) titleBar
					.findViewById(R.id.pb_progressbar_btn);
		}

		public void showTitleBar() {
			titleBar.setVisibility(View.VISIBLE);
		}

		public void hideTitleBar() {
			titleBar.setVisibility(View.GONE);
		}

		public RelativeLayout getTitleBarLayout() {
			return this.titleBar;
		}

		/**
		 * 作用：设置头部中间title的内容（这个title只是一个文字显示框，不需要点击，也不需要添加其他效果）
		 * 参数：titleText，title要显示的文字内容
		 */
		public void setTitle(String titleText) {
			// The three setTitle overloads are exclusive: each shows its own title area and hides
			// the other two.
			this.tvTitle.setText(titleText);
			this.llTitleDown.setVisibility(View.GONE);

			this.llTitleLeftRight.setVisibility(View.GONE);
			this.tvTitle.setVisibility(View.VISIBLE);
		}

		/**
		 * 作作：设置头部中间title区域可以左右点击并切换title显示的功能
		 * 参数：leftText，左边title要显示的内容 rightText，右边title要显示的内容 leftclick，左边title的点击事件
		 * rightclick,右边title的点击事件
		 */
		public void setTitle(String leftText, String rightText,
				android.view.View.OnClickListener leftclick,
				android.view.View.OnClickListener rightclick) {
			// Each call replaces both listeners; passing null leaves that title without a click
			// action.
			this.tvLeftTitle.setText(leftText);
			this.tvRightTitle.setText(rightText);
			this.tvLeftTitle.setOnClickListener(leftclick);
			this.tvRightTitle.setOnClickListener(rightclick);
			this.tvTitle.setVisibility(View.GONE);
			this.llTitleDown.setVisibility(View.GONE);

			this.llTitleLeftRight.setVisibility(View.VISIBLE);
		}

		public TextView getTvLeftTitle() {
			return this.tvLeftTitle;
		}

		public TextView getTvRightTitle() {
			return this.tvRightTitle;
		}

		/**
		 * 作作：设置头部中间title区域可以点击的功能,以及下拉的显示效果
		 * 参数：text，title要显示的内容 downclick，title的点击事件
		 */
		public void setTitle(String text,
				android.view.View.OnClickListener downclick) {
			// The listener goes on the whole llTitleDown layout, so a tap on the icon or on the
			// text triggers it.
			this.tvDownTitle.setText(text);
			this.llTitleDown.setOnClickListener(downclick);
			this.llTitleLeftRight.setVisibility(View.GONE);
			this.tvTitle.setVisibility(View.GONE);
			this.llTitleDown.setVisibility(View.VISIBLE);
		}

		public LinearLayout getLlTitleDown() {
			return this.llTitleDown;
		}

		/**
		 * 
		 * 作用：显示头部左按钮
		 */
		public void showLeftBtn() {
			imLeftBtn.setVisibility(View.VISIBLE);
		}

		/**
		 * 作用：隐藏头部左按钮
		 */
		public void hideLeftBtn() {
			imLeftBtn.setVisibility(View.GONE);
		}

		/**
		 * 作用：设置头部左按钮图标样式和点击事件
		 */
		public void setLeftBtn(int iconid,
				android.view.View.OnClickListener leftbtnclick) {
			hidePrograssBar();
			imLeftBtn.setImageBitmap(null);
			imLeftBtn.setImageResource(iconid);
			imLeftBtn.setOnClickListener(leftbtnclick);
			imLeftBtn.setVisibility(View.VISIBLE);

		}

		public ImageView getImLeftBtn() {
			return this.imLeftBtn;
		}

		/**
		 * 把左键按钮的长宽设置为指定大小
		 */
		public void setImLeftBtnWH(int width, int height) {
			// Width and height are in pixels and replace the values from the layout.
			ViewGroup.LayoutParams param = imLeftBtn.getLayoutParams();
			param.height = height;
			param.width = width;
			imLeftBtn.setLayoutParams(param);
		}

		/**
		 * 把右键按钮的长宽设置为指定大小
		 */
		public void setImRightBtnWH(int width, int height) {
			ViewGroup.LayoutParams param = imRightBtn.getLayoutParams();
			param.height = height;
			param.width = width;
			imRightBtn.setLayoutParams(param);
		}

		/**
		 * 把左右键按钮大小重置为标准大小
		 */
		public void resetLeftRightBtnSize() {
			// 120 by 120 pixels, the same on every screen density.
			setImLeftBtnWH(120, 120);
			setImRightBtnWH(120, 120);
		}

		/**
		 * 作用：显示头部右按钮
		 */
		public void showRightBtn() {
			imRightBtn.setVisibility(View.VISIBLE);
		}

		/**
		 * 作用：隐藏头部右按钮
		 */
		public void hideRightBtn() {
			imRightBtn.setVisibility(View.GONE);
		}

		/**
		 * 作用：设置头部右按钮图标样式和点击事件
		 */
		public void setRightBtn(int iconid,
				android.view.View.OnClickListener rightbtnclick) {
			// hidePrograssBar calls showRightBtn, so the button is visible even before the last
			// line.
			hidePrograssBar();
			// 若图标为交易首页中“账户”按钮则设置右边距，否则默认
			if (iconid == R.drawable.btn_account) {
				// The cast needs imRightBtn's parent to be a RelativeLayout; the margin is 16
				// pixels.
				RelativeLayout.LayoutParams mp = (RelativeLayout.LayoutParams) imRightBtn
						.getLayoutParams();
				mp.rightMargin = 16;
				imRightBtn.setLayoutParams(mp);
			} else {
				RelativeLayout.LayoutParams mp = (RelativeLayout.LayoutParams) imRightBtn
						.getLayoutParams();
				// Resets the margin so a 16-pixel margin left by the account icon does not stay
				// for other icons.
				mp.rightMargin = 0;
				imRightBtn.setLayoutParams(mp);
			}
			imRightBtn.setImageBitmap(null);
			imRightBtn.setImageResource(iconid);
			imRightBtn.setOnClickListener(rightbtnclick);
			imRightBtn.setVisibility(View.VISIBLE);

		}

		public ImageView getImRightBtn() {
			return this.imRightBtn;
		}

		/**
		 * 作用：显示头部循环框
		 */
		public void showPrograssBar() {
			// The spinner replaces the right button while it is shown.
			hideRightBtn();
			pbRoundIco.setVisibility(View.VISIBLE);
		}

		/**
		 * 作用：隐藏头部循环框
		 */
		public void hidePrograssBar() {
			showRightBtn();
			pbRoundIco.setVisibility(View.GONE);
		}

		/**
		 * 作用： 重置和初始化titlebar  
		 */
		public void resetTitleBar() {

			// Clears text, listeners and visibility but not button sizes or the right margin;
			// resetLeftRightBtnSize restores the sizes.
			imLeftBtn.setOnClickListener(null);
			imLeftBtn.setImageBitmap(null);
			imLeftBtn.setVisibility(View.GONE);

			imRightBtn.setOnClickListener(null);
			imRightBtn.setImageBitmap(null);
			imRightBtn.setVisibility(View.GONE);

			tvTitle.setText("--");
			tvTitle.setVisibility(View.GONE);

			llTitleLeftRight.setVisibility(View.GONE);

			tvLeftTitle.setText("--");
			tvLeftTitle.setOnClickListener(null);

			tvRightTitle.setText("--");
			tvRightTitle.setOnClickListener(null);

			llTitleDown.setVisibility(View.GONE);
			llTitleDown.setOnClickListener(null);
			tvDownTitle.setText("--");

			pbRoundIco.setVisibility(View.GONE);
		}

	}

	// Escapes text for use inside a single-quoted JavaScript string literal
	private static String escapeJs(String text) {
		// Null passes through unchanged; the callers here only pass non-null text.
		if (text == null) {
			return null;
		}
		// Backslashes go first so the backslashes added for quotes are not doubled. Example: it's\
		// becomes it\'s\\.
		return text.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}

	/**
	 * Calls the page's sendMessage function with four quoted arguments. Example: module "trade",
	 * empty child, id "2001", message "ok" gives javascript:sendMessage('trade','','2001','ok').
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
		// The id is written as getMsgId returns it, without escapeJs.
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
		mWebView.loadUrl("javascript:sendMessage(" + paramBuffer.toString()
				+ ")");
	}

	/**
	 * Only stores the URL; it loads on the next resume message, and not at all once isLoad is
	 * true.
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
