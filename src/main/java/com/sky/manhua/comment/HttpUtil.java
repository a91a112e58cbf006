/*
 * Blocking HTTP helpers built on Apache HttpClient: GETs through doGet and its stream and entity
 * helpers, and UTF-8 form POSTs through doPost and doPostComment. Each request method creates its
 * own DefaultHttpClient, so no connection, cookie or timeout setting carries over between
 * requests. doGet, doPost, doPostComment and getResponseText report the failures they catch as
 * null, while getStream, getHttpEntity and parseStringFromEntity pass IOException up to the
 * caller. Bodies are read line by line and joined without line breaks, which suits the JSON the
 * callers parse.
 */
package com.sky.manhua.comment;

import com.sky.manhua.entity.Comment;
import com.sky.manhua.log.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * HTTP请求库
 * 
 */
public final class HttpUtil{
	
	/**
	 * Decodes with the platform default charset and returns the body as one string with its line
	 * breaks dropped, or null if a read fails; the stream is closed in both cases.
	 */
	private static String readStream(InputStream is) {
        final BufferedReader reader;
        reader = new BufferedReader(new InputStreamReader(is));
        final StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
            try {
            	is.close();
            } catch (IOException e) {
            	e.printStackTrace();
			}
        }
        return sb.toString();
    }

	/**get形式从url请求得到字符串
	 */
	public static String doGet(String url){
		AppUtils.log("url", url);
		String strResponse = "";
		InputStream in = null;
		try {
			in = getStream(url);
			// A null stream from getStream (body too large) and any IllegalStateException or
			// IOException both give null, while an empty body gives "".
			strResponse = in == null ? null : parseStringFromEntity(in);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			strResponse = null;			
		} catch (IOException e) {
			e.printStackTrace();
			strResponse = null;
		} finally {
			// parseStringFromEntity leaves the stream open, so this finally block is what closes
			// it.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return strResponse;
	}
	
	/**
	 * @param path 准备加入参数的url
	 * @param map 加入参数的map
	 * @return 服务器返回的String
	 */
	public static String doPost(String path, Map<String, String> map){
		HttpClient client = new DefaultHttpClient();
		// Spaces are stripped from anywhere in the URL, not just its ends, e.g. " a b/c " becomes
		// "ab/c".
		path = path.trim().replace(" ", "");
		HttpPost post = new HttpPost(path);
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// A null map sends an empty form body; otherwise the map's iteration order sets the
		// parameter order.
		if(map != null){
			Set<String> set = map.keySet();
			for(String key : set){
				AppUtils.log("params", key);
				nvps.add(new BasicNameValuePair(key, map.get(key)));
			}
		}
		String result = null;
		try {
			// Any exception, such as a malformed URL, no network or a null entity, is caught below
			// and reported as null; the status code is never read, so an error page comes back as
			// its text.
			post.setEntity(new UrlEncodedFormEntity(nvps, "utf-8"));
			HttpEntity entity = client.execute(post).getEntity();
			InputStream in = entity.getContent();
			result = readStream(in);
			AppUtils.log("post result", result);
		} catch (Exception e) {
			result = null;
			AppUtils.log("dopost error", e.getMessage());
		}
		return result;
	}

	/**
	 * post形式请求，返回结果json转成的comment对象 
	 * @param path 上传地址
	 * @param map 参数表
	 * @return response回来的comment对象
	 */
	public static Comment doPostComment(String path, Map<String, String> map){
		HttpClient client = new DefaultHttpClient();
		path = path.trim().replace(" ", "");
		HttpPost post = new HttpPost(path);
		HttpEntity entity = null;
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		if(map != null){
			Set<String> keys = map.keySet();
			for (String key : keys) {
				LogUtil.i("test", "上传评论: " + key);
				nvps.add(new BasicNameValuePair(key, map.get(key)));
			}
		}
		Comment c = null;
		try {
			post.setEntity(new UrlEncodedFormEntity(nvps, "utf-8"));
			entity = client.execute(post).getEntity();
			String jsonstring;
			if(entity != null){
				// The reply is wrapped in a comments array before parsing, e.g. {"id":5} becomes
				// {"comments":[{"id":5}]}; a null entity leaves c null.
				jsonstring = "{\"comments\":[" + EntityUtils.toString(entity) + "]}";
				LogUtil.i("test", "上传评论返回结果: " + jsonstring);
				c = JsonParser.parseSingleCommentJson(jsonstring);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return c;
	}
	/**
	 * 通过输入流解析字符串
	 */
	public static String parseStringFromEntity(InputStream in) throws IOException {
		String result;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuffer sb = new StringBuffer();
		while ((result = reader.readLine()) != null) {
			sb.append(result);
		}
		result = sb.toString();
		return result;
	}

	/**
	 * 从给定的url获取response的getEntity(),即InputStream
	 */
	public static InputStream getStream(String url) throws IOException {
		HttpParams httpParameters = new BasicHttpParams();
		// 10000 ms to connect and a 5000 ms socket read timeout, for this request only.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
		HttpConnectionParams.setSoTimeout(httpParameters, 5000);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		HttpGet get = new HttpGet(url);
		HttpResponse resonse;
		InputStream in = null;
		resonse = httpClient.execute(get);
		if (resonse == null) {
			resonse = httpClient.execute(get);
			LogUtil.v("test", "resonse ------------ " + resonse);
		}
		// 如果文件有2M那么就算了，不做了
		if (resonse.getEntity().getContentLength() >= 2 * 1024 * 1000) {
			in = null;
		} else {
			in = resonse.getEntity().getContent();
		}
		// Null when the declared Content-Length is at least 2 * 1024 * 1000 = 2048000 bytes; an
		// unknown length reports -1 and passes, so such bodies are still streamed.
		return in;
	}
	
	/**
	 * Same client setup as getStream, but with an 8000 ms read timeout and no size check; the
	 * caller must read or close the returned entity.
	 */
	public static HttpEntity getHttpEntity(String url) throws IOException {
		HttpEntity entity = null;
		int timeoutConnection = 10000;
		int timeoutSocket = 8000;
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		HttpGet get = new HttpGet(url);
		entity = httpClient.execute(get).getEntity();
		return entity;
	}
	
	/**
	 * Joins the response body into one string without line breaks; any exception, including a null
	 * entity, gives null, and the stream is left open.
	 */
	public static String getResponseText(HttpResponse response) {
		HttpEntity entity = null;
		StringBuffer sb = new StringBuffer();
		try {
			entity = response.getEntity();
			InputStream input = null;
			input = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(input));
			String data = null;
			while ((data = reader.readLine()) != null) {
				sb.append(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return sb.toString();
	}
	
	

}
