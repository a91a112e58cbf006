/*
 * Static helpers that turn JSON response strings into ApiResult or UserProfile objects, returning
 * null for null or empty input.
 */
package com.sky.manhua.util;

import android.util.Log;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.entity.UserProfile;
import com.sky.manhua.maker.bean.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的结果解析类
 */
public final class ResultParser {

	/**
	 * 根据json字符串解析Upload对象
	 */
	public static ApiResult getUploadResult(String jsonStr) {

		ApiResult result = null;

		if (jsonStr != null && !"".equals(jsonStr)) {
			try {
				// The result is created before parsing, so a JSON error still returns a partly
				// filled ApiResult rather than null; for example, input {"id":3} sets id 3 and
				// then fails on the missing msg.
				result = new ApiResult();
				JSONObject jsonObj = new JSONObject(jsonStr);
				result.setId(jsonObj.getInt("id"));
				result.setMsg(jsonObj.getString("msg"));

			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("baomanmaker", result + "--" + e.getMessage());
			}
		}
		return result;

	}
	
	/**
	 * 根据json字符串解析Upload对象
	 */
	public static ApiResult parseUploadResult(String jsonStr) {
		ApiResult result = null;
		AppUtils.log("upload==",jsonStr);
		if (jsonStr != null && !"".equals(jsonStr)) {
			try {
				result = new ApiResult();
				JSONObject jsonObj = new JSONObject(jsonStr);
				result.setId(jsonObj.getInt("id"));		
			} 
			catch (JSONException e) {
				e.printStackTrace();
				// Unlike getUploadResult, a parse failure here discards the partial object and
				// returns null.
				result = null;
			}
		}
		return result;
	}
	
	
	/**
	 * 根据json字符串解析User对象
	 */
	public static UserProfile getUser(String jsonStr) {
		UserProfile uc = null;
		// msg is kept outside the try so the error log can show the server message when the
		// failure comes after it was read.
		String msg = "";
		if (jsonStr != null && !"".equals(jsonStr)) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				msg = jsonObj.getString("msg");
				JSONObject cmtJson = jsonObj.getJSONObject("user");
				uc = new UserProfile();
				uc.setId(cmtJson.getInt("id"));
				uc.setUsername(cmtJson.getString("name"));			
				uc.setPassword(cmtJson.getString("pass"));
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("baomanmaker", msg + "--" + e.getMessage());
				uc = null;
			}
		}
		return uc;
	}
	
}
