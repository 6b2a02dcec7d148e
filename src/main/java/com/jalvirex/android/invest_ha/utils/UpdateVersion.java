/*
 * Offers an app update when the server's version number is higher than the client's, downloads the
 * APK on a background thread while a progress dialog is shown, and starts installation only if the
 * file has the same package name and signatures as the running app. update stores its inputs and
 * opens a notice dialog, whose upgrade button opens the download dialog and starts
 * DownloadApkThread. The thread writes into a download folder on external storage and posts
 * DOWNLOAD, DOWNLOAD_FINISH or DOWNLOAD_FAIL to mHandler, which moves the bar, installs, or shows
 * an error. progress, cancelUpdate, mSavePath and filename are shared between that thread and the
 * UI callbacks without locking. An updateFlag of "1" makes the update forced.
 */
package com.jalvirex.android.invest_ha.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalvirex.adf.invocation.http.HttpFactory;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.invest_ha.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class UpdateVersion {
  private int clientVersion;
  private int serverVersion;
  private Context mContext;
  private String url;
  private String updateFlag;
  private String description;
  
  /* 要下载的文件名*/
  private String filename;
  /* 更新进度条 */
  private ProgressBar mProgress;
  private Dialog mDownloadDialog;
  
  private String mSavePath;
  /* 记录进度条数量 */
  private int progress;
  /* 是否取消更新 */
  private boolean cancelUpdate = false;
  private Dialog noticeDialog;
  
  
  /**
   * Message codes sent from DownloadApkThread and handled by mHandler.
   */
  private static final int DOWNLOAD = 1;
  private static final int DOWNLOAD_FINISH = 2;
  private static final int DOWNLOAD_FAIL = 3;
  // 下载的apk文件
  File apkFile;
  /**
   * 服务端版本高于客户端版本时提示更新
   */
  public void update(int serverVersion,int clientVersion,String url,String updateFlag,String description,Context mContext) {
	// When the server number is equal or lower, nothing is stored and no dialog appears.
	if(serverVersion > clientVersion){
		this.mContext = mContext;
		this.updateFlag = updateFlag;
		this.serverVersion = serverVersion;
		this.clientVersion = clientVersion;
		this.description = description;
		// The given url is a path appended to the DOWNLOAD_VERSION_URL config value; the download
		// thread later takes the text after its last slash as the file name.
		this.url = ConfigStore.getConfigValue("system","DOWNLOAD_VERSION_URL")+ url;
		
	      showNoticeDialog();
	}
  }
  
  /**
   * 更新提示
   */
  private void showNoticeDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setTitle("软件升级");
    if("1".equals(updateFlag)){
    	builder.setMessage(Html.fromHtml(description));
    }else{
    	builder.setMessage(Html.fromHtml(description));
    }
    
    // If the reflection in showDownloadDialog throws, the exception is only printed and no
    // download starts.
    builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
    	try {
			showDownloadDialog();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
      }
    });
    // Only a non-forced update gets an ignore button; a forced one offers just the upgrade button.
    if(!"1".equals(updateFlag)){
    	builder.setNegativeButton("忽略", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          });
    }
    
    noticeDialog = builder.create();
    // For a forced update, any cancel of the notice, such as by the back key, ends the whole
    // process.
    if("1".equals(updateFlag)){
    	/**
         * 强制升级时取消对话框则退出程序
         */
        noticeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
    		
    		@Override
    		public void onCancel(DialogInterface dialog) {
    				System.exit(0);
    		}
    	});
    }
    //更新对话框点击外部不可取消
    noticeDialog.setCanceledOnTouchOutside(false);
    noticeDialog.show();
  }
  
  /**
   * 显示软件下载对话框
   * @throws NoSuchFieldException 
   * @throws IllegalAccessException 
   */
  private void showDownloadDialog() throws IllegalAccessException, NoSuchFieldException {
    /**对话框开以后后台设置一下类属性mShowing*/
    Field field = noticeDialog.getClass().getSuperclass().getDeclaredField(  
        "mShowing" );  
    // Sets the private mShowing flag, looked up on the notice dialog's superclass, to true by
    // reflection. If no such field exists, NoSuchFieldException stops this method before the
    // download dialog is built.
    field.setAccessible(true);  
          // 将mShowing变量设为true
    field.set(noticeDialog, true);
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setTitle("正在更新");
    // 给下载对话框增加进度条
    LayoutInflater inflater = LayoutInflater.from(mContext);
    // The layout must contain a ProgressBar with id update_progress, or mProgress is null when the
    // handler moves the bar.
    View v = inflater.inflate(R.layout.ui_softupdate_progress, null);
    mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
    builder.setView(v);
    // 取消更新
    builder.setNegativeButton("取消", cancelUpdateClickListener);
    mDownloadDialog = builder.create();
    // Back key and outside taps are blocked, so the cancel button is the only way to close this
    // dialog mid-download.
    mDownloadDialog.setCancelable(false);
    mDownloadDialog.setCanceledOnTouchOutside(false);
    mDownloadDialog.show();
    // 下载文件
    downloadApk();
  }
  /**
   * The thread checks cancelUpdate only after each 4 KB write, so it stops at the next loop pass.
   * The partial file is kept and no finish message is sent.
   */
  private DialogInterface.OnClickListener cancelUpdateClickListener = new DialogInterface.OnClickListener() {
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // 设置取消状态
      cancelUpdate = true;
    }
  };

  /**
   * 下载apk
   * @throws NoSuchFieldException 
   * @throws IllegalAccessException 
   */
  private void downloadApk() throws IllegalAccessException, NoSuchFieldException {
    // 启动新线程下载软件
    new DownloadApkThread().start();
  }
  
  /**
   * 安装apk
   */
  private void installApk() {
	  // The notice dialog is shown again first, so it is back on screen even when the file is
	  // missing or rejected below.
	  noticeDialog.show();
    File apkfile = new File(mSavePath, filename);
    if (!apkfile.exists()) {
      return;
    }
    // A file whose package name or signatures differ from this app's is deleted and never handed
    // to the installer.
    if (!isSignedLikeThisApp(apkfile)) {
      apkfile.delete();
      return;
    }
    // 通过Intent安装APK文件
    Intent i = new Intent(Intent.ACTION_VIEW);
    
	i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	 
    
    i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
        "application/vnd.android.package-archive");
    mContext.startActivity(i);
  }

  /**
   * 校验安装包的包名与签名是否与当前应用一致
   */
  private boolean isSignedLikeThisApp(File apk) {
    PackageManager pm = mContext.getPackageManager();
    String ownPackage = mContext.getPackageName();
    // getPackageArchiveInfo returns null for a file it cannot parse, such as an empty or truncated
    // download, and that file is then rejected.
    PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
    if (archive == null || archive.signatures == null || archive.signatures.length == 0
        || !ownPackage.equals(archive.packageName)) {
      return false;
    }
    try {
      PackageInfo own = pm.getPackageInfo(ownPackage, PackageManager.GET_SIGNATURES);
      // Arrays.equals needs the same number of signatures in the same order, each equal to the
      // installed app's.
      return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
  
  // 通知处理刷新界面的handler
  Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // new Handler() binds to the looper of the thread that built this object, so dialog and
      // progress updates run there rather than on the download thread.
      switch (msg.what) {
      // 正在下载
      case DOWNLOAD:
        // 设置进度条位置
        mProgress.setProgress(progress);
        break;
      case DOWNLOAD_FINISH:
        // 安装文件
        mDownloadDialog.dismiss();
        installApk();
        break;
      case DOWNLOAD_FAIL:
        // 下载失败
    	Toast.makeText( mContext, "请求超时,程序下载失败", Toast.LENGTH_LONG ).show();
        mDownloadDialog.dismiss();
        break;
      default:
        break;
      }
    }
  };
  /**
   * 下载apk的线程
   */
  public class DownloadApkThread extends Thread {
    @Override
    public void run() {
      try {
        // 判断SD卡是否存在，并且是否具有读写权限
        if (Environment.getExternalStorageState().equals(
            Environment.MEDIA_MOUNTED)) {
          // 获得存储卡的路径
          String sdpath = Environment.getExternalStorageDirectory() + "/";
          mSavePath = sdpath + "download/";
          
          // mkdir creates only the last folder, so this works only when the storage root already
          // exists.
          File file = new File(mSavePath);
          // 判断文件夹是否存在
          if (!file.exists()) {
            // 如果文件夹不存在，则创建文件夹
            file.mkdir();
          }

          // Example: serverVersion 12 and a url ending in "/app.apk" give the file name
          // "12app.apk".
          filename = serverVersion + url.toString().substring(url.toString().lastIndexOf("/") + 1);
          
          apkFile = new File(mSavePath, filename);
          // Opening the stream truncates an existing file, so the length read just below is 0 and
          // count starts at 0.
          FileOutputStream fos = new FileOutputStream(apkFile);
          int count = 0;
          // 创建byte数组存储下载内容
          byte[] buf = new byte[1024*4];
          count = (int) apkFile.length();
          HttpGet method = new HttpGet(url);
          HttpClient httpClient = HttpFactory.getHttpClient("utf-8");
          HttpResponse response = httpClient.execute(method);
          // 获取远程文件的长度
          int length = (int) (count + response.getEntity().getContentLength());
      	// When the server reports a zero length, finish is sent without reading anything, and
      	// install then rejects and deletes the empty file.
      	if (response.getEntity().getContentLength() != 0) {
	          
        	InputStream is = response.getEntity().getContent();
	          do {
	            // 下载文件
	            int numread = is.read(buf);
	            // Example: with a content length of 8192, the first 4096-byte read gives progress
	            // 50. At end of stream read returns -1, and that final DOWNLOAD message is sent
	            // before the finish check.
	            count += numread;
	            // 计算进度条的当前位置
	            progress = (int) (((float) count / length) * 100);
	            // 更新进度条
	            mHandler.sendEmptyMessage(DOWNLOAD);
	            // 下载完毕通知安装
	            if (numread <= 0) {
	              // 下载完成
	              mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
	              break;
	            }
	            fos.write(buf, 0, numread);
	            // 取消下载
	          } while (!cancelUpdate);
	          // Both the finish break and a cancel reach these closes; an exception thrown in the
	          // loop skips them.
	          fos.flush();
	          fos.close();
	          is.close();
	         }else{
	        	//下载完成
	              mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
	         }
        }
      } catch (Exception e) {
    	 // Any failure, including a network timeout, reports DOWNLOAD_FAIL. When external storage
    	 // is not mounted, no message is sent at all and the download dialog stays open.
    	 mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
      }
    }
  }
}
