/*
 * Fetches HTTP responses with the Apache HttpClient API and turns their bodies into strings. doGet
 * opens a stream through getStream, which sets the timeouts, then reads it with
 * parseStringFromEntity and closes it. doPost form-encodes a string map as UTF-8 and reads the
 * reply with readStream. Every reader joins lines with their line breaks dropped. doGet, doPost
 * and getResponseText print or log caught errors and return null, while getStream and
 * parseStringFromEntity throw IOException to the caller.
 */
package app.network;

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
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class HttpUtil {
	/**
	 * Joins every line into one string without line breaks, so "a\nb" becomes "ab", decoding with
	 * the platform default charset.
	 */
	private static String readStream(InputStream is) {
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		String inputLine = "";
		StringBuilder response = new StringBuilder();
		try {
			while ((inputLine = br.readLine()) != null) {
				response.append(inputLine);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The stream is closed even after a read error, and null is returned then.
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return response.toString();
	}

	/**
	 * get请求数据
	 */
	public static String doGet(String url) {
		// Stays null when getStream or the parse throws one of the caught exceptions.
		String result = null;
		try {
			InputStream is = getStream(url);
			// The inner finally closes the stream even when parsing fails; a failing close is
			// caught by the outer handlers.
			try {
				result = parseStringFromEntity(is);
			} finally {
				is.close();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * post请求
	 */
	public static String doPost(String url, Map params) {
		CommonUtils.log("post url", url);
		String result = null;
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(url);
		InputStream is = null;
		List<BasicNameValuePair> readpairs = new ArrayList<BasicNameValuePair>();
		// 添加请求参数
		if (params != null) {
			// Keys and values must be Strings: a non-String value throws ClassCastException here,
			// outside the try, so it escapes doPost. A null map sends an empty form body.
			for (String key : (Set<String>) params.keySet()) {
				CommonUtils.log("params", key + ",  " + (String) params.get(key));
				readpairs.add(new BasicNameValuePair(key, (String) params.get(key)));
			}
		}
		try {
			// 请求编码为utf-8
			post.setEntity(new UrlEncodedFormEntity(readpairs, "utf-8"));
			// Any failure in encoding, sending or reading is logged by message only, and result
			// stays null.
			HttpResponse response = client.execute(post);
			is = response.getEntity().getContent();
			result = readStream(is);
			CommonUtils.log("post result", result);
		} catch (Exception e) {
			CommonUtils.log("dopost error", e.getMessage());
		}

		return result;
	}

	/**
	 * 读取响应实体的文本内容，出错时返回null
	 */
	public static String getResponseText(HttpResponse response) {
		// getEntity is called before the try, so a null response throws; a null entity fails
		// inside the try and gives null.
		HttpEntity entity = response.getEntity();
		InputStream instream = null;
		String value = null;
		try {
			instream = entity.getContent();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(instream));

			String line = null;
			StringBuffer strBuf = new StringBuffer();

			while ((line = reader.readLine()) != null) {
				strBuf.append(line);
			}

			value = strBuf.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// instream is null when getContent failed, so there is nothing to close.
			if (instream != null) {
				try {
					instream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return value;
	}

	/**
	 * 得到InputStream
	 */
	public static InputStream getStream(String url) throws IOException {
		// 设置http连接超时,必须写这个,不然会卡死在这
		HttpParams httpParams = new BasicHttpParams();  
		// Connecting may take at most 10000 ms and each wait for data at most 5000 ms before an
		// IOException.
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);  
		HttpConnectionParams.setSoTimeout(httpParams, 5000); 
		// A new client is built per call; the returned stream belongs to the caller, who must
		// close it as doGet does.
		HttpClient client = new DefaultHttpClient(httpParams);  
		HttpGet get = new HttpGet(url);
		HttpResponse response = client.execute(get);
		HttpEntity entity = response.getEntity();
		InputStream is = entity.getContent();
		return is;
	}

	/**
	 * 根据得到的输入流返回一个string
	 */
	public static String parseStringFromEntity(InputStream is)
			throws IOException {
		// Same line joining as readStream, but errors propagate and the stream is left open for
		// the caller.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line = "";
		StringBuffer buffer = new StringBuffer();
		while ((line = reader.readLine()) != null) {
			buffer.append(line);
		}
		return buffer.toString();
	}
}
