/*
 * Builds the request URLs that the app's network code uses. Most methods are static: they join a
 * fixed host with path segments and query values taken from their arguments, some of them through
 * MessageFormat. A second group is reached through the lazily created singleton from getInstance;
 * each of those prefixes the instance's baseUrl onto one of the stored path fields. Free-text
 * values such as login credentials, a new password or a new name go through the private encode
 * helper before they are appended. Nothing is sent from here; callers only receive the strings.
 */
package com.sky.manhua.entity;

import com.sky.manhua.comment.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

public final class ApiUrls {
	/**
	 * Prefix joined in front of every path field by the instance getters, so changing it redirects
	 * all of them at once.
	 */
	private String baseUrl = "";

	private String dataPath = "/v4/webinfo.aspx?classid=1";

	private String notifyPath = "/v3/getcount.aspx?method=message";

	private String shareUpdatePath = "/xiaoliao/appisvisible.aspx";

	public static String skipUrlDefule = "";

	private String servicePath = "/xiaoliao/bestshare.html";

	private String userServicePath = "/v4/userserivce.aspx?";

	public static String PARAMS_DIVIDE = "-";

	private String userDataPath = "/v3/UserSerivce.aspx?method=getuserinfo";

	private String baoshaiSearchPath = "/v3/baoshaiserivce.aspx?method=search";

	public static String skipUrl = "http://www.ads.service.example/app/ad.php";

	private static ApiUrls instance = null;

	/**
	 * Template whose %1$s is filled with an action name by String.format; the encoded value is
	 * then appended after params=, so editpass gives
	 * .../logininfo.ashx?action=editpass&params=<encoded value>.
	 */
	private String loginInfoPath = "/v4/handler/logininfo.ashx?action=%1$s&params=";

	/**
	 * The id is turned into a String before formatting because MessageFormat formats a Number
	 * argument with locale grouping, so 12345 would otherwise appear as 12,345 inside the path.
	 */
	public static String getFollowUrl(int user_id) {
		return MessageFormat.format("http://api.service.example/users/{0}/follow.app",
				user_id + "");
	}

	/**
	 * The same URL is passed to AppUtils.log under the tag buypublish_url before it is returned;
	 * the two concatenations are separate and must be kept identical.
	 */
	public static String getBuyPublishUrl(int id) {
		AppUtils.log("buypublish_url", "http://api.service.example/articles/" + id
				+ "/to_buy_publish.app");
		return "http://api.service.example/articles/" + id + "/to_buy_publish.app";
	}

	public static String getUnfollowUrl(int user_id) {
		return MessageFormat.format("http://api.service.example/users/{0}/unfollow.app",
				user_id + "");
	}

	public static String getUserDetailUrl(int user_id) {
		return "http://api.service.example/users/" + user_id + ".app";
	}

	public static String getUserDetailUrl(int user_id, int current_user_id,
			String access_token) {
		// {0} is the profile's user in the path, {1} and {2} are the viewing user's id and token
		// in the query, and {3} is the client id constant.
		return MessageFormat
				.format("http://api.service.example/users/{0}.app?&user_id={1}&access_token={2}&client_id={3}",
						user_id + "", current_user_id + "", access_token,
						"YOUR_CLIENT_ID");
	}

	public static String getUserArticlesUrl(int user_id, int page) {
		return MessageFormat.format(
				"http://api.service.example/users/{0}/articles/page/{1}.app",
				user_id + "", page + "");
	}

	public static String getFollowingsUrl(int user_id, int page) {
		return MessageFormat.format(
				"http://api.service.example/users/{0}/followings.app?page={1}",
				user_id + "", page + "");
	}

	public static String getFollowersUrl(int user_id, int page) {
		return MessageFormat.format(
				"http://api.service.example/users/{0}/followers.app?page={1}",
				user_id + "", page + "");
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards; the instance
	 * getters need it because they read the path fields.
	 */
	public static ApiUrls getInstance() {
		if (instance == null) {
			instance = new ApiUrls();
		}
		return instance;
	}

	private ApiUrls() {
	}

	/**
	 * Username and password are URL-encoded so that characters such as & or a space cannot split
	 * the query; for example, a b&c becomes a+b%26c.
	 */
	public static String getLoginUrl(String username, String password) {
		return "http://api.service.example/oauth2/server/accesstoken?x_auth_mode=client_auth&username="
				+ encode(username)
				+ "&password="
				+ encode(password)
				+ "&client_id=YOUR_CLIENT_ID";
	}

	public static String getRegistUrl() {
		return "http://api.service.example/register.app";
	}

	public static String getJokeUrl(int page) {
		return "http://api.service.example/joke_points.app?client_id=YOUR_CLIENT_ID"
				+ "&page=" + page
				+ "&order=latest";

	}

	public static String getControlUrl() {
		return "http://files.service.example/info/getv.txt";
	}

	public static String getDeleteWorkUrl(int id) {
		return "http://api.service.example/articles/" + id + "/destroy.app";
	}

	public static String getDownUrl(int id) {
		return "http://api.service.example/articles/" + id + "/dn";
	}

	public static String getGanhuoTotal() {
		return "http://api.service.example/groups/19/recenthotcount.app?client_id=YOUR_CLIENT_ID";
	}

	/**
	 * page fills the path segment and num is sent as per_page; for example, user 7, page 2 and num
	 * 20 give /users/7/articles/page/2.app?...&per_page=20.
	 */
	public static String getMyWorkUrl(int user_id, String access_token,
			int page, int num) {
		return "http://api.service.example/users/" + user_id + "/articles/page/" + page
				+ ".app?client_id=YOUR_CLIENT_ID"
				+ "&access_token=" + access_token + "&per_page=" + num;
	}

	public static String getNaocanUrl(int page) {
		return "http://api.service.example/groups/295/recenthot/page/" + page
				+ "/10.app?client_id=YOUR_CLIENT_ID";
	}

	public static String getNencaoUrl(int page) {
		return "http://api.service.example/groups/19/latest/page/" + page
				+ "/5.app?client_id=YOUR_CLIENT_ID";
	}

	/**
	 * Instance method although it reads no field; type is inserted unencoded as a path segment
	 * before the page number.
	 */
	public final String getPaiHang(int page, String type) {
		return "http://api.service.example/groups/19/hottest/" + type + "/page/" + page
				+ "/25.app?client_id=YOUR_CLIENT_ID";
	}

	public final String getYesterDayUrl(int page) {
		return "http://api.service.example/groups/19/archives/day/page/" + page
				+ "/25.app?client_id=YOUR_CLIENT_ID";
	}

	public static String getPopuUrl(int page) {
		return "http://api.service.example/groups/19/recenthot/page/" + page
				+ "/5.app?client_id=YOUR_CLIENT_ID";
	}

	/**
	 * A positive sub is inserted as an extra segment, so page 2 with sub 3 gives
	 * .../page/2/3/5.app; a sub of 0 or below leaves an empty segment, .../page/2//5.app.
	 */
	public static String getPopuUrl(int page, int sub) {
		return "http://api.service.example/groups/19/recenthot/page/" + page + "/"
				+ (sub > 0 ? sub : "") + "/5.app?client_id=YOUR_CLIENT_ID";
	}

	public static String getRewardUrl(int id) {
		return "http://api.service.example/articles/" + id + "/reward.app";
	}

	public static String getSendMsgUrl() {
		return "http://api.service.example/messages.app";
	}

	public static String getUpUrl(int id) {
		return "http://api.service.example/articles/" + id + "/up";
	}

	public static String getUploadHeadUrl(int user_id) {
		return "http://api.service.example/usersupdate/" + user_id + "/update.app";
	}

	/**
	 * Declared as userId, page, but formatted as {0}=page and {1}=userId, so the placeholder order
	 * is not the parameter order.
	 */
	public static String getInboxUrl(int userId, int page, String access_token) {
		return MessageFormat
				.format("http://api.service.example/messages/inbox.app?page={0}&user_id={1}&access_token={2}&client_id={3}",
						page + "", userId + "", access_token,
						"YOUR_CLIENT_ID");
	}

	public static String getOutboxUrl(int userId, int page, String access_token) {
		return MessageFormat
				.format("http://api.service.example/messages/outbox.app?page={0}&user_id={1}&access_token={2}&client_id={3}",
						page + "", userId + "", access_token,
						"YOUR_CLIENT_ID");

	}

	/**
	 * 获取评论的地址
	 */
	public static String getCommentDataUrl(int authorId, int page) {
		// The first argument fills the articles/{id} segment and page fills the next one; the
		// trailing 30 is fixed in the path.
		return "http://api.service.example/articles/" + authorId + "/comments/" + page
				+ "/30.app?client_id=YOUR_CLIENT_ID";
	}

	public static String getCommentUrl(int authorId) {
		return "http://api.service.example/articles/" + authorId + "/comments/createapp"
				+ ".app";
	}

	public static String getRecordCommentUrl(int authorId, int userId,
			String accessToken) {
		// Same endpoint as getCommentUrl, but the client id, user id and access token are carried
		// in the query.
		return "http://api.service.example/articles/" + authorId + "/comments/createapp"
				+ ".app" + "?client_id=YOUR_CLIENT_ID"
				+ "&user_id=" + userId + "&access_token=" + accessToken;
	}

	public final String getDataUrl() {
		return baseUrl + dataPath;
	}

	/**
	 * 获取一些信息的请求地址
	 */
	public final String getBaoshaiNotifaUrl() {
		return baseUrl + notifyPath;
	}

	/**
	 * 获取搜索的地址
	 */
	public final String getBaoshaiSearchUrl() {
		return baseUrl + baoshaiSearchPath;
	}

	/**
	 * 获取用户的个人信息的地址
	 */
	public final String getUserDataUrl() {
		return baseUrl + userDataPath;
	}

	public final String getShareUpdateDataUrl() {
		return baseUrl + shareUpdatePath;
	}

	/**
	 * 获取用户收藏帖子的地址
	 */
	public final String getCollectPostUrl() {
		return baseUrl + userServicePath + "method=userCollect";
	}

	public final String getServiceDataUrl() {
		return baseUrl + servicePath;
	}

	/**
	 * 获取分享帖子的地址
	 */
	public final String getSharePostUrl() {
		return baseUrl + userServicePath + "method=userShare";
	}

	/**
	 * 获取作品点赞数量的地址
	 */
	public final String getWorkInfoUrl() {
		// Ends with ids=, so the caller must append the id list; nothing is added here.
		return baseUrl + userServicePath + "method=getgoodCount&ids=";
	}

	/**
	 * 获取修改密码的地址
	 */
	public final String getEditPassUrl(String newPass) {
		StringBuffer url = new StringBuffer();
		// The new password is encoded before it is joined; for example, p&1 becomes p%261.
		url.append(baseUrl)
				.append(String.format(loginInfoPath, "editpass"))
				.append(encode(newPass));
		return url.toString();
	}

	/**
	 * 获取修改用户名的地址
	 */
	public final String getEditNameUrl(String newName) {
		StringBuffer url = new StringBuffer();
		// Uses the editnamepass action; the new name is encoded in the same way as in
		// getEditPassUrl.
		url.append(baseUrl)
				.append(String.format(loginInfoPath, "editnamepass"))
				.append(encode(newName));
		return url.toString();
	}

	/**
	 * Encodes as UTF-8 form data; if the charset lookup throws, the raw value is returned
	 * unencoded instead of aborting the URL build.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
