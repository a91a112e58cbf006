package com.sky.manhua.maker.util;

import com.sky.manhua.comment.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Fetches text over HTTP with Apache HttpClient: GET requests go through getStream and
 * parseStringFromEntity, and POST requests send a UTF-8 form and read the reply in
 * getResponseText. Both paths join the body's lines with no separators. They log and swallow
 * exceptions, so callers get null on failure rather than an error.
 */
final public class HttpUtil {

	/**
	 * 执行get请求
	 * 
	 * @param url
	 * @return
	 */
	public static String doGet(String url) {
		// Logs the URL before the request and the result after it, including a null result on
		// failure.
		AppUtils.log("get url", url);
		String result = null;
		InputStream stream = null;
		try {
			stream = getStream(url);
			// The stream is read fully before the finally block closes it, since
			// parseStringFromEntity leaves closing to the caller.
			result = parseStringFromEntity(stream);
		} catch (IllegalStateException e) {
			// 异常处理
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		AppUtils.log("get result", result);
		return result;
	}

	/**
	 * 执行post请求
	 * 
	 * @param actionUrl
	 * @return
	 */
	public static String doPost(String actionUrl, ArrayList values) {
		// 新建HttpClient对象
		HttpClient httpClient = new DefaultHttpClient();
		// 新建一个发送post请求的对象
		HttpPost httpPost = new HttpPost(actionUrl);
		HttpResponse httpResponse = null;
		try {
			// Encodes values as an application/x-www-form-urlencoded body in UTF-8; unlike
			// getStream, this client sets no timeouts.
			httpPost.setEntity(new UrlEncodedFormEntity(values, "UTF-8"));
			// 执行post请求。post请求的响应对象
			httpResponse = httpClient.execute(httpPost);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If encoding or execution failed, httpResponse is still null; getResponseText then fails
		// inside its own try block and returns null.
		return getResponseText(httpResponse);
	}

	// HttpResponse 返回的对象
	public static String getResponseText(HttpResponse response) {
		String result = null;
		BufferedReader in = null;
		try {// 获得服务器传过来的文本数据
			in = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()));
			StringBuffer stringBuffer = new StringBuffer();
			String str = "";
			// readLine strips line terminators, so "a\nb" comes back as "ab".
			while (((str = in.readLine()) != null)) {
				stringBuffer.append(str);
			}
			result = stringBuffer.toString();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 得到流
	 * 
	 * @param url
	 * @return
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	public static InputStream getStream(String url) throws IOException {
		HttpParams params = new BasicHttpParams();
		// Connect timeout is 10000 ms and socket read timeout 5000 ms; a stall beyond either
		// surfaces as an IOException to the caller.
		HttpConnectionParams.setConnectionTimeout(params, 10000);// 连接超时
		HttpConnectionParams.setSoTimeout(params, 5000);// 请求超时

		HttpClient client = new DefaultHttpClient(params);
		HttpResponse res = null;
		InputStream stream = null;

		HttpUriRequest request = null;

		request = new HttpGet(url);

		res = client.execute(request);
		// Ownership of the returned content stream passes to the caller, who must close it.
		stream = res.getEntity().getContent();

		return stream;
	}
	 
		public static String parseStringFromEntity(InputStream stream) throws IOException {
			StringBuffer sb = new StringBuffer();
			// InputStreamReader decodes with the platform default charset, and the stream is not
			// closed here.
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

			String line = null;

			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

			return sb.toString();
		}


}
