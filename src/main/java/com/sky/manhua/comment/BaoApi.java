/*
 * Wraps the server's account, voting, follow, comment, message and purchase endpoints as static
 * calls that each build a form-parameter map and hand it to HttpUtil or MultipartUploader,
 * returning the raw response text, a parsed Comment or a result code. Most authenticated calls
 * send the same client_id, user_id and access_token trio, so the caller must already hold a
 * logged-in user's uid and token. login chains two requests on one object: the POST whose JSON
 * becomes a UserAccount, then the detail GET in fillUserDetailInfo that fills that same object.
 * Apart from getParamsFromUmeng, each call blocks on network I/O, so none may run on Android's
 * main thread.
 */
package com.sky.manhua.comment;

import android.content.Context;
import android.text.TextUtils;

import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.UserAccount;
import com.sky.manhua.log.LogUtil;
import com.sky.manhua.maker.upload.MultipartUploader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.AppConfig;

public final class BaoApi {
	/**登录
	 */
	public static UserAccount login(String username, String password){
		// Username and password reach the server only through the URL that ApiUrls builds; the
		// null map makes doPost send an empty form body.
		String result = HttpUtil.doPost(ApiUrls.getLoginUrl(username, password),null);
		LogUtil.i("test", "登录 result =  " + result);
		// When the parser yields null, the detail request is skipped and null is returned, so
		// callers must read null as a failed login.
		UserAccount user = JsonParser.parseUserJson(result);
		if(user != null){
			user.setPassword(password); //把密码放到user对象中
			// A second blocking request that fills the detail fields into this same user object in
			// place.
			BaoApi.fillUserDetailInfo(user); 
		}
		
		return user;
	}
	
	/**
	 * The response is never read and true is returned whatever happened on the network; ding below
	 * follows the same pattern with the up-vote URL.
	 */
	public static boolean cai(int aid){
		String url = ApiUrls.getDownUrl(aid);
		HttpUtil.doPost(url, null);
		return true;
	}
	
	public static boolean ding(int aid){
		String url = ApiUrls.getUpUrl(aid);
		HttpUtil.doPost(url , null);
		return true;
	}
	
	/**
	 * Returns the raw response text, or null when doPost fails; addFollow sends the identical
	 * parameter set to the follow URL instead.
	 */
	public static String cancelFollow(int toid, int uid, String at){
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_id", "YOUR_CLIENT_ID");
		map.put("user_id", uid +"");
		map.put("access_token", at);
		return HttpUtil.doPost(ApiUrls.getUnfollowUrl(toid), map);
	}
	
	public static String addFollow(int toid, int uid, String at){
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_id", "YOUR_CLIENT_ID");
		map.put("user_id", uid +"");
		map.put("access_token", at);
		return HttpUtil.doPost(ApiUrls.getFollowUrl(toid), map);
	}
	
	/**
	 * The plain field names content and anonymous are used here, not the comment[...] names of the
	 * later overloads; the raw response text is returned.
	 */
	public static String commitComment(int aid, int uid, String access_token, String content){
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_id", "YOUR_CLIENT_ID");
		map.put("user_id", uid +"");
		map.put("access_token", access_token);
		map.put("content", content);
		map.put("anonymous", "false");
		
		// The same fixed endpoint serves commitCustomComment, the faceId overload and
		// commitRecordComment; only the article id changes.
		return HttpUtil.doPost("http://api.comics.example/articles/"+aid+"/comments/createapp.app", map);
	}
	
	public static String deleteWork(int aid, int uid, String at){
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_id", "YOUR_CLIENT_ID");
		map.put("user_id", uid +"");
		map.put("access_token", at);
		return HttpUtil.doPost(ApiUrls.getDeleteWorkUrl(aid), map);
	}
	/**
	 * The confirmation field is filled from the same password argument, so the two values always
	 * agree; the caller interprets the raw response.
	 */
	public static String regist(String user, String password, String email){
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("user[login]", user);
		map.put("user[email]", email);
		map.put("user[password]", password);
		map.put("user[password_confirmation]", password);
		
		return HttpUtil.doPost(ApiUrls.getRegistUrl(), map);
	}
	
	/**
	 * Needs getUid already set on user, which is why login calls this only after parsing; the
	 * result is written into user rather than returned.
	 */
	public static void fillUserDetailInfo(UserAccount user){
		String jsonStr = HttpUtil.doGet(ApiUrls.getUserDetailUrl(user.getUid()));
		JsonParser.parseUserDetailJson(jsonStr, user);
	}
	
	public static Comment commitCustomComment(int aid, int uid, String access_token, String path, String content) {
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_id", "YOUR_CLIENT_ID");
		
		map.put("user_id", uid + "");
		map.put("access_token", access_token);
		map.put("comment[anonymous]", "false");
		// Appending "" turns a null content into the text "null" instead of a null form value.
		map.put("comment[content]", content + "");
		
		String url = "http://api.comics.example/articles/"+aid+"/comments/createapp.app";
		Comment c = null;
		// The file at path is sent as the multipart part comment[attachment] together with the
		// text fields, and MultipartUploader builds the returned Comment.
		c = MultipartUploader.postCustomHttpClient(url, map, path, "comment[attachment]");
		
		return c;
	}
	public static Comment commitComment(int aid, int uid, String access_token, String content, int faceId) {
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_id", "YOUR_CLIENT_ID");
		
		map.put("user_id", uid + "");
		map.put("access_token", access_token);
		map.put("comment[anonymous]", "false");
		map.put("comment[content]", content);
		// -1 means no face: the comment[face_id] field is then left out entirely instead of being
		// sent as -1.
		if(faceId != -1){
			map.put("comment[face_id]", faceId + "");
		}
		
		// doPostComment parses the reply into a Comment and returns null on any failure.
		return HttpUtil.doPostComment("http://api.comics.example/articles/"+aid+"/comments/createapp.app", map);
	}
	public static Comment commitRecordComment(int aid, int uid, String access_token, String path , int len){
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_id", "YOUR_CLIENT_ID");
		
		map.put("user_id", uid + "");
		map.put("access_token", access_token);
		map.put("comment[anonymous]", "false");
		// The recording length is sent as the comment text, e.g. len 12 becomes "12", while the
		// audio file at path goes as the attachment.
		map.put("comment[content]", len + "");
		
		String url = "http://api.comics.example/articles/"+aid+"/comments/createapp.app";
		Comment c = null;
		c = MultipartUploader.postRecordHttpClient(url, map, path, "comment[attachment]");
		return c;
		
	}
	
	public static AppConfig getParamsFromUmeng(Context ctx) {

		// Reads the bm_params online parameter through MobclickAgent; AppConfig then parses that
		// string, and no HTTP call is made here.
		String umengOnlineParameters = MobclickAgent
				.getConfigParams(ctx, "bm_params");
		AppConfig appConfig = new AppConfig(umengOnlineParameters);
		return appConfig;
	}
	
	/**发消息
	 */
	public static String sendMsg(int from, int to, String content, String token){
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_id", "YOUR_CLIENT_ID");
		map.put("user_id", from + "");
		map.put("access_token", token);
		map.put("message[content]", content);
		map.put("message[recipient_id]", to + "");
		System.out.println("toid=" + to);
		
		return HttpUtil.doPost(ApiUrls.getSendMsgUrl(), map);
		
	}
	
	public static String buyPublish(int aid, int uid, String access_token){
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_id", "YOUR_CLIENT_ID");
		map.put("user_id", uid + "");
		map.put("access_token", access_token);
		
		return HttpUtil.doPost(ApiUrls.getBuyPublishUrl(aid), map);
	}
	/**
	 * Returns the integer "result" field of the JSON reply, e.g. {"result":1} gives 1; an empty or
	 * null reply, invalid JSON or a missing field (getInt throws JSONException) all leave -1.
	 */
	public static int reward(int aid, int uid, String access_token){
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_id", "YOUR_CLIENT_ID");
		map.put("user_id", uid + "");
		map.put("access_token", access_token);
		
		int result = -1;
		String re = HttpUtil.doPost(ApiUrls.getRewardUrl(aid), map);
		AppUtils.log("reward result", re);
		if(!TextUtils.isEmpty(re)){
				
			try {
				JSONObject job = new JSONObject(re);
				result = job.getInt("result"); 
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			result = -1;
		}
		return result;
	}
	
}
