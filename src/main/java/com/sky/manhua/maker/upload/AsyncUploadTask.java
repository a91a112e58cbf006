/*
 * Runs one image upload off the UI thread and hands the server-assigned id to a listener. The
 * caller executes it with a file name and a local path, and doInBackground passes both to upload.
 * upload picks the avatar or article endpoint by uploadType, fills form fields from the signed-in
 * user in ApplicationContext, and posts through MultipartUploader.postHttpClient. The id, or -1
 * when anything fails, reaches onFinish in onPostExecute on the UI thread.
 */
package com.sky.manhua.maker.upload;

import android.os.AsyncTask;

import com.telrivo.naocanduihua.ApplicationContext;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.UserAccount;
import com.sky.manhua.maker.bean.ApiResult;

import java.util.HashMap;
import java.util.Map;

public final class AsyncUploadTask extends AsyncTask<String, Integer, Integer> {

	private OnVersionLoadedListener listener;
	public static final int UPLOAD_HEAD = 0;
	public static final int UPLOAD_WORKER = 1;
	private int uploadType;
	private MultipartUploader uploader;

	public AsyncUploadTask(OnVersionLoadedListener listener, int uploadType) {
		this.listener = listener;
		this.uploader = new MultipartUploader();
		this.uploadType = uploadType;
	}
	
	public AsyncUploadTask(OnVersionLoadedListener listener, int uploadType,byte[] data) {
		this.listener = listener;
		this.uploader = new MultipartUploader();
		this.uploadType = uploadType;
	}

	@Override
	protected Integer doInBackground(String... params) {
		// Expects the file name first and the local file path second; fewer than two arguments
		// throws on the background thread.
		return upload(params[0], params[1]);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (uploader != null) {
			uploader.cancel();
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		listener.onFinish(result);
	}
	public int upload(String fileName,String path)
	{
		if (uploadType == UPLOAD_HEAD) {
			// ApplicationContext.user must be set before execution, because its uid is part of the
			// avatar URL and of the form fields.
			return uploadPhoto(ApiUrls.getUploadHeadUrl(ApplicationContext.user.getUid()), fileName,path,ApplicationContext.user);
		} else if (uploadType == UPLOAD_WORKER) {
			String url = "https://api.upload.example/groups/295/articles.app";
			return upload(url, fileName,path,ApplicationContext.user);
		}
		return -1;
	}
	/**
	 * Derives the article title from the file name by cutting off the last four characters and
	 * taking the text after the first dash. For example, "comic-Hello.png" gives "Hello".
	 * "1234567890123.png" gives a 13-digit number, which is treated as a timestamp and becomes an
	 * empty title.
	 */
	public int upload(String url,String fileName,String path,UserAccount user) {
		int id = -1;
		try {
			Map<String, String> params = new HashMap<String, String>();
			String title = "";

			System.out.println("fileName=" + fileName);
			// A name shorter than four characters throws here, and the outer catch turns that into
			// -1.
			fileName = fileName.substring(0, fileName.length() - 4);
			String[] fileParts = fileName.split("-");
			if (fileParts.length > 1) {
				title = fileParts[1];
			} else {
				title = fileName;
			}
			// 13位纯数字的标题视为时间戳，不作为标题
			if (title.length() == 13) {
				try {
					Long.parseLong(title);
					title = "";
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			
			params.put("client_id", "YOUR_CLIENT_ID");
			params.put("user_id", String.valueOf(ApplicationContext.user.getUid()));
			params.put("access_token", ApplicationContext.user.getToken());
			params.put("article[title]", title);//该字符串的编码应为utf－8
			params.put("article[content]", title);//该字符串的编码应为utf－8
			params.put("article[anonymous]", 2 + "");
			
			
			// postHttpClient takes the local path as its third argument and the multipart field
			// name as its fourth.
			ApiResult apiResult = MultipartUploader.postHttpClient(url, params,path, "article[picture]");
			// postHttpClient returns null after an IOException or an empty reply; getId then
			// throws, and the catch below leaves id at -1.
			id = apiResult.getId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	public int uploadPhoto(String url, String fileName,String path,UserAccount user) {
		int id = -1;
		try {
			Map<String, String> params = new HashMap<String, String>();
			
			System.out.println("fileName=" + fileName);
			fileName = fileName.substring(0, fileName.length() - 4);
			String[] fileParts = fileName.split("-");
			String title = "";
			if (fileParts.length > 1) {
				title = fileParts[1];
			} else {
				title = fileName;
			}
			if (title.length() == 13) {
				try {
					Long.parseLong(title);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			params.put("client_id", "YOUR_CLIENT_ID");
			params.put("user_id", String.valueOf(ApplicationContext.user.getUid()));
			params.put("user[id]", String.valueOf(ApplicationContext.user.getUid()));
			params.put("access_token", ApplicationContext.user.getToken());

			// Sends the uid twice, as user_id and as user[id], and attaches the file under
			// user[avatar]; a null result ends as -1 in the same way as the article upload.
			ApiResult apiResult = MultipartUploader.postHttpClient(url, params,path, "user[avatar]");
			id = apiResult.getId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

}
