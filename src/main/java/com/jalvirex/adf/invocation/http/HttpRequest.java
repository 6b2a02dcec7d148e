/*
 * Wraps synchronous HTTP calls over a shared Apache DefaultHttpClient, which comes from
 * HttpFactory using the charset read from ConfigStore. The byte-returning post and get methods
 * build a request, execute it and return the body only on status 200. They return null for any
 * other status, or a JSON error text with an errorNo when an exception is thrown, and both store
 * the status in responseCode. The callback overloads call those methods and then branch on
 * responseCode, so they depend on it having been written by that same call. uploadTo sends
 * multipart bodies, getBitmapFromUrl decodes an image response, and the static helpers open and
 * drain a plain HttpURLConnection stream.
 */
package com.jalvirex.adf.invocation.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpRequest{
	/**parameter编码格式*/
	private String charset = "UTF-8";
	/**
	 * Shared by every request on this instance: each call overwrites it (-1 until a status comes),
	 * so the callback overloads must read it straight after their own synchronous call.
	 */
	private int responseCode = -1;
	private DefaultHttpClient httpClient = null;

	public HttpRequest(){
		// The configured charset drives query encoding in get, multipart text parts, error-body
		// bytes and client creation, while the form bodies in both post overloads are always
		// encoded as UTF-8.
		this.charset = ConfigStore.getConfigValue("system", "CHARSET");
		httpClient = (DefaultHttpClient)HttpFactory.getHttpClient(this.charset);
	}

	/**
	 * post数据
	 * @param url 请求URL
	 * @param params post参数数据
	 * @return 返回response内的数据
	 */
	public byte[] post(String url, Parameter params){
		HttpPost request = new HttpPost(url);
		byte[] result = null;
		// Resetting first means that if execute throws, the callback overload sees -1 rather than
		// a status left over from an earlier call.
		responseCode = -1;
		try{
			// Each key becomes one form field holding params.getString(key); with null or empty
			// params the POST is sent without a body.
			if (params != null && !params.isEmpty()){
				List<NameValuePair> paramList = new ArrayList<NameValuePair>();
				Iterator<?> itera = params.keys();
				while(itera.hasNext()){
					String key = (String)itera.next();
					paramList.add(new BasicNameValuePair(key, params.getString(key)));
				}
				request.setEntity(new UrlEncodedFormEntity(paramList,"UTF-8"));
			}
			Logger.info(HttpRequest.class, "请求URL:  "+url +"参数: "+ params);
			HttpResponse response = this.httpClient.execute(request);
			responseCode = response.getStatusLine().getStatusCode();
			// Only exactly 200 reads the body, so for example 204 or 302 aborts the request and
			// the method returns null.
			if(responseCode==200){
				HttpEntity entity = response.getEntity();
				result = EntityUtils.toByteArray(entity);
				// Consuming the entity after its bytes are copied lets the shared client reuse the
				// connection.
				entity.consumeContent();
			}else{
				request.abort();
			}
		}catch(Exception e){
			e.printStackTrace();
			try {
				// Any failure, from building the form entity to executing it, yields this -119
				// JSON text instead of null, so callers can tell it apart from a non-200 status.
				result = "{\"errorInfo\":\"网络或系统错误!.\",\"errorNo\":\"-119\"}".getBytes(charset);
			} catch (UnsupportedEncodingException e1) {
				Logger.info(HttpRequest.class, "", e);
			}
			request.abort();
			Logger.info(HttpRequest.class, HttpRequest.class+"HttpFactory.post", e);
		}
		return result;
	}
	
	/**	
	 * post数据
	 * @param url 请求URL
	 * @param params post参数数据
	 * @return 返回response内的数据
	 */
	public byte[] post(String url, Parameter params,String jsessionId){
		// Behaves like the two-argument post but adds a Cookie header with the session id and an
		// empty clientinfo; for example jsessionId abc sends JSESSIONID=abc;clientinfo=.
		HttpPost request = new HttpPost(url);
		StringBuilder sbCookie = new StringBuilder();
		sbCookie.append("JSESSIONID=").append(jsessionId);
		sbCookie.append(";");
		sbCookie.append("clientinfo=").append("");
		request.addHeader(new BasicHeader("Cookie", sbCookie.toString()));
		byte[] result = null;
		try{
			if (params != null && !params.isEmpty()){
				List<NameValuePair> paramList = new ArrayList<NameValuePair>();
				Iterator<?> itera = params.keys();
				while(itera.hasNext()){
					String key = (String)itera.next();
					paramList.add(new BasicNameValuePair(key, params.getString(key)));
				}
				request.setEntity(new UrlEncodedFormEntity(paramList,"UTF-8"));
			}
			Logger.info(HttpRequest.class, "请求URL:  "+url +"参数: "+ params);
			HttpResponse response = this.httpClient.execute(request);
			responseCode = response.getStatusLine().getStatusCode();
			if(responseCode==200){
				HttpEntity entity = response.getEntity();
				result = EntityUtils.toByteArray(entity);
				entity.consumeContent();
			}else{
				request.abort();
			}
		}catch(Exception e){
			e.printStackTrace();
			try {
				result = "{\"errorInfo\":\"网络或系统错误!.\",\"errorNo\":\"-119\"}".getBytes(charset);
			} catch (UnsupportedEncodingException e1) {
				Logger.info(HttpRequest.class, "", e);
			}
			request.abort();
			Logger.info(HttpRequest.class, HttpRequest.class+"HttpFactory.post", e);
		}
		return result;
	}
	/**
	 * 获取URL的输入流
	 * @return 响应码为200时的输入流,否则为null
	 */
	public static InputStream getInputStream(String urlpath){
        // Static and independent of the shared client; it returns the open stream, which the
        // caller must close, or null for a non-200 status or any exception.
        InputStream st = null;
         try{
            URL url=new URL(urlpath);
            // setFollowRedirects is a static HttpURLConnection setting, so it affects every later
            // connection in the process, and a 3xx answer here yields null because only 200
            // returns a stream.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setDoOutput(true);//是否输入参数
            conn.setUseCaches(false);//不使用缓存
            conn.setConnectTimeout(10000);//超过10s 连接超时exception
            conn.setReadTimeout(60000); //超过60s 读取超时
            conn.setRequestProperty("content-type ","application/x-www-form-urlencoded ");//表单key=value&key1=value1&....
            conn.connect();
            if(conn.getResponseCode() == 200){
		        st = conn.getInputStream();
            }
             return st;
         }catch(Exception e){
             e.printStackTrace();
         }
        return st;
    }
	/**
     * 从输入流中取数据
     *
     * @param inputStream
     * @return 读取的数据,出错时为null
     */
    public static byte[] readInstream(InputStream inputStream) {
        // Reads in 150 KB chunks until read returns -1, then closes the input stream; any
        // exception, including a null stream, makes the method return null.
        byte[] result = null;
        try {
        	 ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             // 定义一个缓冲区  150k
             byte[] buffer = new byte[150*1024];
             int length = 0;// 读取的内容长度
             while ((length = inputStream.read(buffer))!= -1) {
             	byteArrayOutputStream.write(buffer, 0, length);
             }
             byteArrayOutputStream.close();
             inputStream.close();
             return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
        }
		return result;
    }
	/**
	 * get数据
	 * @param url 请求URL
	 * @param params 请求参数数据
	 * @return 返回response内的数据
	 */
	public byte[] get(String url, Parameter params){
		Logger.info(HttpRequest.class.getName()+"进入同步get()");
		HttpGet request = null;
		byte[] result = null;
		responseCode = -1;
		try{
			// Parameters are URL-encoded with the configured charset and appended after a question
			// mark, so a=1 and b="x y" give url?a=1&b=x+y; without params the URL is used as is.
			if (params != null && !params.isEmpty()){
				List<NameValuePair> paramList = new ArrayList<NameValuePair>();
				Iterator<?> itera = params.keys();
				while(itera.hasNext()){
					String key = (String)itera.next();
					paramList.add(new BasicNameValuePair(key, params.getString(key)));
				}
				String param = URLEncodedUtils.format(paramList, charset);
				request = new HttpGet(url+"?"+param);
				Logger.info(HttpRequest.class.getName()+"["+url+"?"+param+"]");
				Logger.info(HttpRequest.class.getName()+"["+request.getURI()+"]");
			}else{
				request = new HttpGet(url);
			}
			HttpResponse response = httpClient.execute(request);
			responseCode = response.getStatusLine().getStatusCode();
			if(responseCode==200){
				HttpEntity entity = response.getEntity();
				result = EntityUtils.toByteArray(entity);
				entity.consumeContent();
			}else{
				request.abort();
			}
		}catch (SocketException e) {
			try {
				result = "{\"errorInfo\":\"连接被重置,数据无法返回\",\"errorNo\":\"-110\"}".getBytes(charset);
			} catch (UnsupportedEncodingException e1) {
				Logger.info(HttpRequest.class, "", e);
			}
			request.abort();
			Logger.info(HttpRequest.class, "HttpRequest.GET", e);
		} catch (SocketTimeoutException e) {
			try {
				result = "{\"errorInfo\":\"请求数据超时,请检查网络或服务是否运行正常.\",\"errorNo\":\"-111\"}".getBytes(charset);
			} catch (UnsupportedEncodingException e1) {
				Logger.info(HttpRequest.class, "", e);
			}
			request.abort();
			Logger.info(HttpRequest.class, "HttpFactory.GET", e);
		}  catch(Exception e){
			try {
				result = "{\"errorInfo\":\"系统错误!.\",\"errorNo\":\"-119\"}".getBytes(charset);
			} catch (UnsupportedEncodingException e1) {
				Logger.info(HttpRequest.class, "", e);
			}
			// 请求对象创建前出错时request为null
			if(request!=null){
				request.abort();
			}
			Logger.info(HttpRequest.class, HttpRequest.class+"HttpFactory.GET", e);
		}
		return result;
	}

	/**
	 * post数据
	 * @param url 请求URL
	 * @param params post参数数据
	 * @param callBack 返回回调
	 */
	public void post(String url, Parameter params, ResponseCallBack callBack){
		// Runs the POST synchronously on the caller's thread, then decides success from the shared
		// responseCode, which an exception leaves at -1, so the -119 error body goes to exception.
		byte[] result = post(url, params);
		if(responseCode==200){
			callBack.handler(new Object[]{result});
		}else{
			callBack.exception(responseCode,new Object[]{result});
		}
	}
	
	/**
	 * get数据
	 * @param url 请求URL
	 * @param params 请求参数数据
	 * @param callBack 返回回调
	 */
	public void get(String url,Parameter params, ResponseCallBack callBack)
	{
		// get resets responseCode to -1 before running, so an exception reaches exception with
		// code -1 and the matching -110, -111 or -119 body, while a non-200 status arrives there
		// with a null body.
		byte[] result = get(url, params);
		if(responseCode==200){
			callBack.handler(new Object[]{result});
		}else{
			callBack.exception(responseCode,new Object[]{result});
		}
	}
	
	/**
	 * 上传文件或文本
	 * @param url 请求URL
	 * @param args post参数数据 ,FileBody类型的值为文件,String类型为普通文本
	 * @param callBack 回调函数
	 */
	public String uploadTo(String url, Parameter args,ResponseCallBack callBack){
		HttpPost httpPost = null;
		// The success text is returned when the server answers 200; another status returns an error
		// text with that status as errorNo.
		String result = "{\"errorInfo\":\"文件上传成功!\",\"errorNo\":\"0\"}";
		try{
			// Takes its own client from HttpFactory rather than the field, and never updates
			// responseCode.
			HttpClient httpclient = HttpFactory.getHttpClient(this.charset);
			httpPost = new HttpPost(url);
			MultipartEntity mulentity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			// String values become trimmed text parts in the configured charset; any other value
			// is cast to FileBody, so another type throws ClassCastException and ends in the -119
			// branch, as does a null args.
			Iterator<?> itera = args.keys();
			while(itera.hasNext()){
				String key = (String)itera.next();
				Object value = args.getObject(key);
				if(value instanceof String)
					mulentity.addPart(key, new StringBody(value.toString().trim(), Charset.forName(charset)));
				 else {
				    FileBody filebody = (FileBody)value;
				    mulentity.addPart(key, filebody);
			 	}
			}	
			httpPost.setEntity(mulentity);
			HttpResponse response = httpclient.execute(httpPost);
			int code = response.getStatusLine().getStatusCode();
			byte[] buffer = EntityUtils.toByteArray(response.getEntity());
			// When a callback is given, it receives the raw response bytes for both outcomes
			// before the returned status text is chosen; a null callBack only skips this
			// notification.
			if(callBack!=null){
				if(code==200)
					callBack.handler(new Object[]{buffer});
				else
					callBack.exception(code, new Object[]{buffer});
			}
			if(code!=200)
				result = "{\"errorInfo\":\"文件上传失败!\",\"errorNo\":\""+code+"\"}";
			// Abort runs on every completed path, after the body has already been read into
			// buffer.
			httpPost.abort();
		}catch(Exception e){
			// The stack trace is quoted as a JSON string, so its quotes and newlines are escaped.
			result =  "{\"errorInfo\":"+JSONObject.quote(Log.getStackTraceString(e))+",\"errorNo\":\"-119\"}";
			Logger.info(HttpRequest.class, "HttpFactory.uploadFile", e);
			// 请求对象创建前出错时httpPost为null
			if(httpPost!=null){
				httpPost.abort();
			}
		}
		return result;
	}
	
	/**
	 * 从URL获取图片
	 * @param imgUrl 请求URL
	 * @return 解码后的图片,失败时为null
	 */
	public Bitmap getBitmapFromUrl(String imgUrl){
		// Fetches with POST, not GET, through the shared client and updates responseCode; it
		// returns null on a non-200 status, on an exception, or when BitmapFactory cannot decode
		// the bytes.
		HttpPost request = new HttpPost(imgUrl);
		InputStream is = null;
		Bitmap bitmap = null;
		int len = 0;
		try{
			HttpResponse response = httpClient.execute(request);
			responseCode = response.getStatusLine().getStatusCode();
			if(responseCode==200){
				HttpEntity  entity = response.getEntity();
				is = entity.getContent();
				bitmap = BitmapFactory.decodeStream(is);
			}else{
				request.abort();
			}
		}catch(Exception e){
			Logger.info(HttpRequest.class, "HttpFactory.post", e);
			request.abort();
		}finally{
			// Closing the content stream here covers both the decoded path and the exception path.
			try {
				if(is!=null){
					is.close();
				}
				if(len!=0){
					if(bitmap.isRecycled()){
						bitmap.recycle();
					}
				}
			} catch (Exception e){
				Logger.info(HttpRequest.class, "", e);
			}
		}
		return bitmap;	
	}
	/**
	 * Drains inStream into memory in 1 KB reads until -1; unlike readInstream, it leaves the
	 * stream open and lets IOException propagate.
	 */
	private byte[] getResult(InputStream inStream) throws IOException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		while(true){
			int len = inStream.read(buf);
			if(len==-1)
				break;
			baos.write(buf, 0, len);
		}
		return baos.toByteArray();
	}
}
