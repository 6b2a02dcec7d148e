/*
 * Shows a promotional image screen as an app module and starts background work on creation.
 * onCreate starts a version check carrying the app's version code and a report request, starts
 * crash reporting, then builds the view. initViews shows the image cached in the app's files
 * directory, or a bundled drawable if none decodes, then starts a thread that downloads the
 * configured banner and overwrites that cache file. The download is only written to disk, so it
 * appears the next time the screen is created. Tapping the image sends an "account" message
 * through the control obtained in init, and showReport displays a non-cancelable notice dialog.
 */
package com.jalvirex.android.invest_ha.activities;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;
import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpFactory;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IAppControl;
import com.jalvirex.android.app_engine.interfaces.IID;
import com.jalvirex.android.app_engine.interfaces.IModule;
import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.requests.CheckVersionRequest;
import com.jalvirex.android.invest_ha.requests.GetReportRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class RecommendationActivity extends BasicActivity implements IModule
{
	private static final String LOADPIC_URL = "http://www.broker.example/fxckh/fxckh.jpg";
	/**
	 * Appended to the app's internal files directory to form the cache path used for both reading
	 * and writing the banner.
	 */
	private static final String FILE_NAME = "/ha_bg.jpg";

    /**
     * Set only by init; the image click handler uses it, so init must have run before the image is
     * tapped.
     */
    private IAppControl mAppControl;
    private ImageView mRecommendation;

    /**
     * Decoded cached banner from load mode; stays null when no file exists or decoding fails.
     */
    private Bitmap bitmap;
    /**
     * Bytes of the last download, filled on the download thread right before they are written to
     * the cache file.
     */
    private byte[] bImage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Version-check parameters: the installed version code (0 if it cannot be read), "1" for
        // chancels and "2" for type.
        Parameter parameterVersion = new Parameter();
        parameterVersion.addParameter("versionsn", String.valueOf(getVersionCode()));
        parameterVersion.addParameter("chancels", "1");
        parameterVersion.addParameter("type", "2");

        startTask(new CheckVersionRequest(parameterVersion));

        // The report request is sent with no parameters.
        Parameter parameterReport = new Parameter();


        startTask(new GetReportRequest(parameterReport));

        String appId = "YOUR_BUGLY_APP_ID"; // bugly 中注册的appId
        boolean isDebug = true;
        CrashReport.initCrashReport(this, appId, isDebug);

        // findViews needs this layout set first, and setListeners and initViews use the view it
        // finds.
        setContentView(R.layout.activity_recommendation);

        findViews();

        setListeners();

        initViews();
    }


    protected void findViews()
    {
        mRecommendation = (ImageView) findViewById(R.id.iv_recommendation);

    }


    protected void setListeners()
    {
        mRecommendation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //跳转到登陆界面
                AppMsg msg = new AppMsg("account", "", "1000", null);
                // Sends an "account" message with id "1000" and no body.
                mAppControl.sendMessage(msg);
            }
        });
    }


    protected void initData()
    {

    }


    protected void initViews()
    {
    	// 先加载 再下载
    	load_downBgPic("load");

    	// Falls back to the bundled drawable when load mode left bitmap null.
    	if(bitmap==null){
    		mRecommendation.setImageResource(R.drawable.recommendation);
    	}else{
			mRecommendation.setImageBitmap(bitmap);
		}

    	// The download starts after the cached image is shown, so a fresh banner replaces the file
    	// only for a later visit.
    	downBgPic();
    }


    public boolean init(IAppContext appContext)
    {
        // Returns false after storing the control.
        mAppControl = (IAppControl) appContext.queryInterface(this, IID.IID_IAppControl);
        return false;
    }


    public void onLoad()
    {

    }


    public void onUnload()
    {

    }


    public void onMessage(AppMsg msg)
    {

    }


    public String onCallMessage(AppMsg msg)
    {
        return null;
    }
    /**
	 * 下载 背景图片
	 */
	private void downBgPic() {
		// Runs the network fetch off the calling thread; fetch errors are printed and leave both
		// bImage and the cache file unchanged.
		Thread tr = new Thread(){

			@Override
			public void run() {
				// Charset and banner address both come from the "system" section of ConfigStore.
				HttpClient httpClient = HttpFactory.getHttpClient(ConfigStore.getConfigValue("system", "CHARSET"));
				HttpGet method = new HttpGet(ConfigStore.getConfigValue("system", "BANNER_URL"));
				try
				{
					HttpResponse response = httpClient.execute(method);
					// 保存到本地目录
					InputStream is = response.getEntity().getContent();
					ByteArrayOutputStream outStream = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int len = 0;
					// Copies the response body in 1024-byte chunks until read returns -1 at the
					// end of the stream.
					while ((len = is.read(buffer)) != -1)
					{
						outStream.write(buffer, 0, len);
					}
					outStream.close();
					is.close();

					bImage = outStream.toByteArray();

					// Writes the collected bytes to the cache file from this background thread.
					load_downBgPic("down");

				}
				catch (ClientProtocolException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		};
		tr.start();
	}

	/**
	 * Mode "load" reads the cache file into bitmap and "down" writes bImage to it; any other
	 * string does nothing.
	 */
	private void load_downBgPic(String mode){
		String SPLASH_IMAGE = RecommendationActivity.this.getApplication()
			.getFilesDir().getAbsolutePath()
			+ FILE_NAME;

		File file = new File(SPLASH_IMAGE);

		if("load".equals(mode)){
			try {
				if (file.exists()) {
					// decodeFile can return null for an unreadable image, which initViews then
					// treats like a missing file.
					bitmap = BitmapFactory.decodeFile(SPLASH_IMAGE);
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}else if("down".equals(mode)){

			// An existing file is deleted before writing; the output stream below creates it
			// again.
			if (file.exists()) {
				file.delete();
				file = new File(SPLASH_IMAGE);
			}

			try {

				// Write errors are only printed.
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				fileOutputStream.write(bImage);
				fileOutputStream.flush();
				fileOutputStream.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
    private int getVersionCode() {
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    /**
     * 显示公告内容的弹出框
     * @param content
     */
    public void showReport(String content, String title)
    {
        // Nothing is shown for empty content.
        if (Utilities.isNotEmptyAsString(content))
        {
            View layout = LayoutInflater.from(RecommendationActivity.this).inflate(R.layout.report_show, null);

            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            // With cancel and outside-touch dismissal off, the close text is the only way to
            // dismiss the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The custom layout replaces the dialog's content after show, so the text views are
            // looked up in layout rather than through the dialog.
            dialog.getWindow().setContentView(layout);

            TextView tvContent = (TextView) layout.findViewById(R.id.tv_content);
            tvContent.setText(content);
            TextView tvClose = (TextView) layout.findViewById(R.id.tv_close);

            tvClose.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
        }
    }
}
