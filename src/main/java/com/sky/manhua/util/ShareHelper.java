/*
 * Process-wide singleton holding the share state: the current activity and article, the chosen
 * platform, the open dialog or popup, and the running tasks. showShareDialog starts the flow. The
 * listener and task classes read and write these package-private fields directly, and WeChat sends
 * go through the IWXAPI created once in the constructor.
 */
package com.sky.manhua.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sky.manhua.R;
import com.sky.manhua.entity.Article;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享辅助类
 */
public final class ShareHelper {

	/**
	 * Created on the first getInstance call; later calls ignore their context argument and return
	 * the same object.
	 */
	private static ShareHelper instance = null;
	
	Activity activity;

	Context context;

	private IWXAPI wxApi;
	
	Article article;
	
	// 分享
	ShareImageTask transpondTask;
	
	// 微信分享
	WeChatShareTask wechatTask;
	
	Dialog dialog;
	
	SHARE_MEDIA shareMedia = null;
	
	SharePopupWindow popupWindow;
	
	/**
	 * Shared by both popup share buttons; it reads ShareHelper's fields when clicked, not when
	 * created.
	 */
	View.OnClickListener popupClickListener = new PopupClickListener(this);

	private ShareHelper() {
	}

	private ShareHelper(Context context) {
		this.context = context;
		wxApi = WXAPIFactory.createWXAPI(this.context, "YOUR_WX_APP_ID", false);
		wxApi.registerApp("YOUR_WX_APP_ID");
	}
	
	View.OnClickListener shareClickListener = new ShareButtonClickListener(this);

	public static ShareHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ShareHelper(context);
		}
		return instance;
	}
	
	public ShareImageTask getTranspondTask() {
		return transpondTask;
	}
	
	/**
	 * 判断微信客户端版本是否支持朋友圈
	 */
	public boolean isShareFirends() {
		// 判断微信版本是否支持发送到朋友圈
		int wxSdkVersion = wxApi.getWXAppSupportAPI();
		// Returns true only when the installed WeChat reports a supported API level at or above
		// this threshold.
		if (wxSdkVersion >= 0x21020001) {	
			return true;
		}
		return false;
	}
	
	/** 是否已安装微信 */
	public boolean isWXAppInstalled() {
		return this.wxApi.isWXAppInstalled();
	}

	public void shareWX(byte[] bytes, String title, String text, boolean isTimeline) {
		WXImageObject imgObj = new WXImageObject(bytes);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		msg.title=title;
		msg.description="content";

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// A timestamp suffix gives each request a distinct transaction string.
		req.transaction = "img" + System.currentTimeMillis();
		req.message = msg;
		if(isTimeline)
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		else
			req.scene = SendMessageToWX.Req.WXSceneSession;
		this.wxApi.sendReq(req);
	}

	public void showShareDialog(Activity activity, Article article) {
		this.activity = activity;
		this.article = article;
		dialog = new ShareDialog(this,activity, R.style.theme_dialog_alert);
		dialog.show();
	}
	
}
