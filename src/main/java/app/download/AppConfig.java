/*
 * Turns a JSON configuration string into ad, update and icon-animation settings, then exposes them
 * through getters and setters. All parsing happens once in the constructor, and the setters can
 * overwrite any parsed value afterwards. Any field that parsing does not reach keeps its Java
 * default: false, 0 or null.
 */
package app.download;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用信息
 */
public final class AppConfig {
	/**
	 * 下载
	 */
	public static String DownloadActivity_App_click = "download_app";
	private boolean showHander;
	private boolean showWaps;
	private boolean showBanner; // 是否显示banner广告
	private boolean showCommentAd; // 是否显示评论广告
	private boolean updateNow; // 是否升级
	private String updateUrl; // 升级地址
	private String updateMsg; // 升级信息
	private boolean appIconAnim; // app 图标是否显示动画
	private int bannerType; // 显示banner广告的类型
	private int notifactionTime; // 显示通知时间间隔
	/**
	 * Holds Integer tid values in the array's order, with duplicates kept; it stays null when the
	 * array is absent, empty or fails on its first element.
	 */
	private ArrayList showAdTypes; // 所有显示广告的板块tid

	/**
	 * json字符转换 App对象
	 * 
	 * @param configStr
	 */
	public AppConfig(final String configStr) {

		// A null or empty string skips parsing, so every field stays at its default.
		if (!TextUtils.isEmpty(configStr)) {

			try {
				JSONObject obj = new JSONObject(configStr);
				// Keys are read in this fixed order, and the first JSONException ends parsing.
				// Fields read earlier keep their values and later ones stay default; for example,
				// if "banner_type" is missing, updateUrl is set but bannerType and notifactionTime
				// remain 0 and showCommentAd remains false.
				this.showHander = obj.getBoolean("show_hander");
				this.showWaps = obj.getBoolean("show_waps");
				this.showBanner = obj.getBoolean("show_banner");
				// app升级
				this.updateNow = obj.getBoolean("update_now");
				this.updateMsg = obj.getString("update_msg");
				this.updateUrl = obj.getString("update_url");
				this.appIconAnim = obj.getBoolean("app_anim");
				this.bannerType = obj.getInt("banner_type");
				this.notifactionTime = obj.getInt("notifacation_time");
				this.showCommentAd = obj.getBoolean("is_show_comment_ad");

				// The ad-type list has its own try, so a failure here leaves the scalar fields
				// above untouched. If an element fails partway, the list keeps the tids added
				// before it.
				try {
					JSONArray showTypes = obj.getJSONArray("show_ad_types");
					// An empty array leaves showAdTypes null rather than an empty list, so callers
					// must check for null.
					if (showTypes != null && showTypes.length() > 0) {
						showAdTypes = new ArrayList();
						for (int i = 0; i < showTypes.length(); i++) {
							JSONObject typeObj = showTypes.getJSONObject(i);
							Integer tid = new Integer(typeObj.getInt("tid"));
							showAdTypes.add(tid);
						}
					}
				} catch (Exception e) {

				}

			} catch (JSONException e) {
				System.out.println("error=" + e.getMessage());
				e.printStackTrace();
			}
		}
	}

	public final int getBannerType() {
		return bannerType;
	}

	public final int getNotifactionTime() {
		return notifactionTime;
	}

	/**
	 * Returns the stored list reference, so changes a caller makes to it change this config.
	 */
	public final ArrayList getShowAdTypes() {
		return showAdTypes;
	}

	public final String getUpdateMsg() {
		return updateMsg;
	}

	public final String getUpdateUrl() {
		return updateUrl;
	}

	public final boolean isAppIconAnim() {
		return appIconAnim;
	}

	public final boolean isShowBanner() {
		return showBanner;
	}

	public final boolean isShowCommentAd() {
		return showCommentAd;
	}

	public final boolean isShowHander() {
		return showHander;
	}

	public final boolean isShowWaps() {
		return showWaps;
	}

	public final boolean isUpdateNow() {
		return updateNow;
	}

	public final void setAppIconAnim(final boolean appIconAnim) {
		this.appIconAnim = appIconAnim;
	}

	public final void setBannerType(final int bannerType) {
		this.bannerType = bannerType;
	}

	public final void setNotifactionTime(final int notifactionTime) {
		this.notifactionTime = notifactionTime;
	}

	public final void setShowAdTypes(
			final ArrayList showAdTypes) {
		this.showAdTypes = showAdTypes;
	}

	public final void setShowBanner(final boolean showBanner) {
		this.showBanner = showBanner;
	}

	public final void setShowCommentAd(final boolean showCommentAd) {
		this.showCommentAd = showCommentAd;
	}

	public final void setShowHander(final boolean showHander) {
		this.showHander = showHander;
	}

	public final void setShowWaps(final boolean showWaps) {
		this.showWaps = showWaps;
	}

	public final void setUpdateMsg(final String updateMsg) {
		this.updateMsg = updateMsg;
	}

	public final void setUpdateNow(final boolean updateNow) {
		this.updateNow = updateNow;
	}

	public final void setUpdateUrl(final String updateUrl) {
		this.updateUrl = updateUrl;
	}

	@Override
	public final String toString() {
		// Only the first six settings and the update URL and message appear here; bannerType,
		// notifactionTime, appIconAnim, showCommentAd and showAdTypes are left out.
		return "showHander-->" + this.showHander + ", showwaps--->" + showWaps
				+ ", showBanner-->" + showBanner + "update=" + updateNow
				+ ", updateurl=" + updateUrl + ", updateMsg=" + updateMsg;
	}

}
