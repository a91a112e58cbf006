/*
 * Turns server replies and an asset file into entity objects with org.json. Every public method
 * catches all exceptions and prints the stack trace, so a malformed reply still returns a list or
 * null instead of throwing. Article lists share one walker that builds Article or MyWork objects
 * and fills them through fillArticle. Comments, joke points and users likewise share parseComment,
 * parseJokePoint and fillUser, so a renamed key is changed in one place. Missing keys fall back to
 * opt* defaults (0, "", false) or to the entity's own default where the code passes it.
 */
package com.sky.manhua.comment;

import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.FileInfo;
import com.sky.manhua.entity.Fun;
import com.sky.manhua.entity.JokeDetail;
import com.sky.manhua.entity.JokePoint;
import com.sky.manhua.entity.Muban;
import com.sky.manhua.entity.MubanItem;
import com.sky.manhua.entity.MyWork;
import com.sky.manhua.entity.PageLink;
import com.sky.manhua.entity.PeopleCenter;
import com.sky.manhua.entity.Topic;
import com.sky.manhua.entity.UserAccount;
import com.telrivo.naocanduihua.ApplicationContext;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务器返回的json解析
 * <p>
 * A list comes as {"count":total,"articles"|"comments"|"funs"|"joke_points":[...]}; every item
 * gets the total as its count. Items carry the entity's fields in snake_case; a time is
 * "created_at", an author "user_id", "user_login" and "user_avatar". A reply that is empty or
 * not JSON gives an empty list, or null where one object is expected.
 */
public final class JsonParser {

	/**
	 * 表情列表: {"biaoqing":[{"title":..,"id":..,"img":..}]}
	 */
	public static ArrayList parseNetBiaoqingJson(String json) {
		// For a missing key, optString gives "" and optInt gives 0, so an item without img still
		// becomes a PageLink.
		ArrayList list = new ArrayList();
		try {
			// A reply that isn't an object, or lacks biaoqing, goes straight to the catch. Items
			// already added stay, so a bad element midway gives a partial list.
			JSONArray array = new JSONObject(json).getJSONArray("biaoqing");
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				PageLink link = new PageLink();
				link.setTitle(obj.optString("title"));
				link.setId(obj.optInt("id"));
				link.setUrl(obj.optString("img"));
				list.add(link);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 评论列表: {"count":total,"comments":[...]}. Each comment also gets arrayCnt, the number of
	 * comments on this page.
	 */
	public static ArrayList parseCommentJson(String json) {
		ArrayList list = new ArrayList();
		try {
			JSONObject obj = new JSONObject(json);
			JSONArray array = obj.getJSONArray("comments");
			// count is the total across pages and arrayCnt covers only this page. A reply with
			// count 57 and 20 comments gives every item 57 and 20.
			int count = obj.optInt("count");
			for (int i = 0; i < array.length(); i++) {
				Comment c = parseComment(array.getJSONObject(i));
				c.setCount(count);
				c.setArrayCnt(array.length());
				list.add(c);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 发表评论的返回: the reply is one comment, wrapped by the caller as {"comments":[reply]}. A
	 * reply without an id (an error) gives null.
	 */
	public static Comment parseSingleCommentJson(String json) {
		try {
			// Only the first element is read. A missing or empty array throws and returns null.
			JSONObject obj = new JSONObject(json).getJSONArray("comments").getJSONObject(0);
			if (!obj.has("id")) {
				return null;
			}
			return parseComment(obj);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Comment(JSONObject) reads id, user_id, user_login, user_avatar, content and created_at; here
	 * come floor, face_id (-1 none), custom_url (a picture comment, no "http://") and
	 * record {"url","length"} (a voice comment, no "http://", length in seconds).
	 */
	private static Comment parseComment(JSONObject obj) {
		Comment c = new Comment(obj);
		c.setFloor(obj.optInt("floor"));
		// -1 marks "no face" only when the key is absent; an explicit 0 is kept.
		c.setFaceId(obj.optInt("face_id", -1));
		String customUrl = obj.optString("custom_url");
		// optString gives "" when custom_url is missing, so only a non-empty value marks a picture
		// comment.
		if (customUrl.length() > 0) {
			c.setCostom(true);
			c.setCustomUrl(customUrl);
		}
		JSONObject record = obj.optJSONObject("record");
		// optJSONObject gives null when record is absent or isn't an object, so the comment gets
		// no voice file.
		if (record != null) {
			FileInfo info = new FileInfo();
			info.setUrl(record.optString("url"));
			info.setLength(record.optString("length"));
			c.setRecord(info);
			c.setRecord(true);
		}
		return c;
	}

	/**
	 * 文章列表: {"count":total,"articles":[...]}
	 */
	public static ArrayList parseManhuaJson(String json) {
		return parseArticles(json, false);
	}

	/**
	 * 我的作品 (users/{id}/articles): the article list, as MyWork with its state.
	 */
	public static ArrayList parseMyWorksJson(String json) {
		return parseArticles(json, true);
	}

	/**
	 * 我的作品 for MyWorkActivity: the same reply and items as parseMyWorksJson.
	 */
	public static ArrayList parseMyWorks(String json) {
		return parseArticles(json, true);
	}

	/**
	 * 待审作品: an article list holding the one piece to review, or none.
	 */
	public static ArrayList parsePendingJson(String json) {
		return parseArticles(json, false);
	}

	/**
	 * Unlike the other list parsers, this one replaces the list only after the whole array has
	 * parsed. Any bad item therefore returns an empty list rather than a partial one.
	 */
	private static ArrayList parseArticles(String json, boolean works) {
		ArrayList list = new ArrayList();
		try {
			list = parseArticles(new JSONObject(json), works);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Shared by the article-list replies and parseTopicJson. It throws when articles is missing,
	 * and each caller's catch decides the fallback.
	 */
	private static ArrayList parseArticles(JSONObject obj, boolean works) throws Exception {
		ArrayList list = new ArrayList();
		JSONArray array = obj.getJSONArray("articles");
		int count = obj.optInt("count");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Article article;
			// MyWork is an Article with a state, so one fillArticle call fills both kinds; state
			// is read from the same item first.
			if (works) {
				MyWork work = new MyWork();
				work.setState(item.optString("state"));
				article = work;
			} else {
				article = new Article();
			}
			fillArticle(article, item);
			article.setCount(count);
			list.add(article);
		}
		return list;
	}

	private static void fillArticle(Article article, JSONObject obj) {
		article.setId(obj.optInt("id"));
		article.setUid(obj.optInt("user_id"));
		article.setAuthor(obj.optString("user_login"));
		article.setFaceImg(obj.optString("user_avatar"));
		article.setGroupName(obj.optString("group_name"));
		article.setGroupPic(obj.optString("group_pic"));
		article.setContent(obj.optString("content"));
		article.setDescription(obj.optString("description"));
		// pic_type defaults to Article.IMG. gif_image_link and video_url default to null rather
		// than "", so an absent link stays null.
		article.setPicType(obj.optInt("pic_type", Article.IMG));
		article.setPicUrl(obj.optString("pic_url"));
		article.setSmallPicUrl(obj.optString("small_pic_url"));
		article.setImageWidth(obj.optInt("image_width"));
		article.setImageHeight(obj.optInt("image_height"));
		article.setGifImageLink(obj.optString("gif_image_link", null));
		article.setVideoUrl(obj.optString("video_url", null));
		article.setLikeCount(obj.optInt("like_count"));
		article.setCaiCount(obj.optInt("cai_count"));
		article.setCommentCount(obj.optInt("comment_count"));
		article.setRewardCount(obj.optInt("reward_count"));
		article.setStatus(obj.optString("status"));
		// for_mobile is true when the key is missing.
		article.setForMobile(obj.optBoolean("for_mobile", true));
		article.setTime(obj.optString("created_at"));
	}

	/**
	 * 个人中心: the users/{id}.app object (UserAccount's keys and the centre's counters enjoys,
	 * works, read, pend, msg, new_messages, new_followers); null without an id.
	 */
	public static PeopleCenter parseDetailJson(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			// A reply without id, such as an error object, gives null.
			if (!obj.has("id")) {
				return null;
			}
			PeopleCenter center = new PeopleCenter();
			center.setId(obj.optString("id"));
			center.setName(obj.optString("login"));
			center.setAvatar(obj.optString("avatar"));
			center.setFollows(obj.optInt("followers_count"));
			// The keys map to differently named setters: friends_count to forcus, salary to coins,
			// articles_count to publish and public_articles_count to pos.
			center.setForcus(obj.optInt("friends_count"));
			center.setCoins(obj.optInt("salary"));
			center.setPublish(obj.optInt("articles_count"));
			center.setPos(obj.optInt("public_articles_count"));
			center.setFocused(obj.optBoolean("following"));
			center.setDate(obj.optString("created_at"));
			center.setEnjoys(obj.optInt("enjoys"));
			center.setWorks(obj.optInt("works"));
			center.setRead(obj.optInt("read"));
			center.setPend(obj.optInt("pend"));
			center.setMsg(obj.optInt("msg"));
			center.setNewMessages(obj.optInt("new_messages"));
			center.setNewFollowers(obj.optInt("new_followers"));
			return center;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 关注(toggle_star): {"following":bool} gives a one-item list with the new state.
	 */
	public static ArrayList parseFocusJson(String json) {
		return parseFollowing(json);
	}

	/**
	 * 关注用户(follow / unfollow): {"following":bool} gives a one-item list with the new state.
	 */
	public static ArrayList parseUserFocusJson(String json) {
		return parseFollowing(json);
	}

	private static ArrayList parseFollowing(String json) {
		ArrayList list = new ArrayList();
		try {
			JSONObject obj = new JSONObject(json);
			// A reply without following gives an empty list, so callers must check the size before
			// get(0). A non-boolean value throws and also leaves the list empty.
			if (obj.has("following")) {
				list.add(Boolean.valueOf(obj.getBoolean("following")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 粉丝: with addFun the followers / followings reply, [{"id","avatar","login"}] (no total);
	 * otherwise a star_users list {"count":total,"funs":[{"id","name","photo"}]}.
	 */
	public static ArrayList parseFunJson(String json, boolean addFun) {
		// The two shapes differ. With addFun the reply is a bare array with login and avatar and
		// no count; otherwise it is an object whose funs items use name and photo.
		if (!addFun) {
			return parseFuns(json);
		}
		ArrayList list = new ArrayList();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				Fun fun = new Fun();
				fun.setId(obj.optInt("id"));
				fun.setName(obj.optString("login"));
				fun.setPhoto(obj.optString("avatar"));
				list.add(fun);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 打赏记录: {"count":total,"funs":[{"id","name","photo","coins"}]}
	 */
	public static ArrayList parseRewardsJson(String json) {
		return parseFuns(json);
	}

	private static ArrayList parseFuns(String json) {
		ArrayList list = new ArrayList();
		try {
			JSONObject obj = new JSONObject(json);
			JSONArray array = obj.getJSONArray("funs");
			int count = obj.optInt("count");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				Fun fun = new Fun();
				fun.setId(item.optInt("id"));
				fun.setName(item.optString("name"));
				fun.setPhoto(item.optString("photo"));
				// coins falls back to Fun's own default when absent, so lists without coins keep
				// that default.
				fun.setCoins(item.optInt("coins", fun.getCoins()));
				fun.setCount(count);
				list.add(fun);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 梗列表: {"count":total,"joke_points":[...]}
	 */
	public static ArrayList parseJokePointJson(String json) {
		ArrayList list = new ArrayList();
		try {
			JSONObject obj = new JSONObject(json);
			JSONArray array = obj.getJSONArray("joke_points");
			int count = obj.optInt("count");
			for (int i = 0; i < array.length(); i++) {
				JokePoint point = parseJokePoint(array.getJSONObject(i));
				point.setCount(count);
				list.add(point);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * type: -1 series, 1 meme, 0 user; forcus 0 means followed.
	 */
	private static JokePoint parseJokePoint(JSONObject obj) {
		JokePoint point = new JokePoint();
		point.setId(obj.optInt("id"));
		// type and forcus keep JokePoint's defaults when the keys are absent.
		point.setType(obj.optInt("type", point.getType()));
		point.setForcus(obj.optInt("forcus", point.getForcus()));
		point.setGroupName(obj.optString("group_name"));
		point.setDescription(obj.optString("description"));
		point.setPicUrl(obj.optString("pic_url"));
		// content is set only when present, so a missing key keeps the entity's default instead of
		// "".
		if (obj.has("content")) {
			point.setContent(obj.optString("content"));
		}
		point.setAuthor(obj.optString("user_login"));
		point.setLikeCount(obj.optInt("like_count"));
		point.setCaiCount(obj.optInt("cai_count"));
		point.setCommentCount(obj.optInt("comment_count"));
		point.setTime(obj.optString("created_at"));
		return point;
	}

	/**
	 * 梗详细: {"article":{...},"joke_point":{the series, meme or user it belongs to}}, as a
	 * one-item list.
	 */
	public static ArrayList parseJokeDetailJson(String json) {
		ArrayList list = new ArrayList();
		try {
			JSONObject obj = new JSONObject(json);
			JokeDetail detail = new JokeDetail();
			Article article = new Article();
			// getJSONObject throws on a missing article or joke_point, which leaves the list
			// empty.
			fillArticle(article, obj.getJSONObject("article"));
			detail.setArticle(article);
			detail.setJoke(parseJokePoint(obj.getJSONObject("joke_point")));
			list.add(detail);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 话题: {"works","funs","following","joke_point",...,"count","articles"}, as a one-item list.
	 */
	public static ArrayList parseTopicJson(String json) {
		ArrayList list = new ArrayList();
		try {
			JSONObject obj = new JSONObject(json);
			Topic topic = new Topic();
			topic.setWorks(obj.optInt("works"));
			topic.setFuns(obj.optInt("funs"));
			topic.setFollowing(obj.optBoolean("following"));
			// joke_point is optional here; when it is missing, the topic's joke point is not set.
			JSONObject point = obj.optJSONObject("joke_point");
			if (point != null) {
				topic.setJokePoint(parseJokePoint(point));
			}
			// The articles come from the same object. A missing articles array throws, so the
			// whole topic is dropped and the list is empty.
			topic.setArticleList(parseArticles(obj, false));
			list.add(topic);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 登录: the user object with "access_token"; null without id and token.
	 */
	public static UserAccount parseUserJson(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			// Both id and access_token are required; if either is missing the result is null.
			if (!obj.has("id") || !obj.has("access_token")) {
				return null;
			}
			UserAccount user = new UserAccount();
			user.setToken(obj.getString("access_token"));
			fillUser(user, obj);
			return user;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 用户详细信息 (users/{id}.app): fills the given user.
	 */
	public static void parseUserDetailJson(String json, UserAccount user) {
		try {
			JSONObject obj = new JSONObject(json);
			// Without id the user is left untouched. Otherwise every key fillUser reads is
			// overwritten, with 0 or "" for absent ones.
			if (obj.has("id")) {
				fillUser(user, obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册: the new user, as the login reply; null without id and token.
	 */
	public static UserAccount parseRegistJson(String json) {
		return parseUserJson(json);
	}

	private static void fillUser(UserAccount user, JSONObject obj) {
		user.setUid(obj.optInt("id"));
		user.setUsername(obj.optString("login"));
		user.setFaceUrl(obj.optString("avatar"));
		user.setFollowerCount(obj.optInt("followers_count"));
		user.setFriendCount(obj.optInt("friends_count"));
		user.setSalary(obj.optInt("salary"));
		user.setArticlesCount(obj.optInt("articles_count"));
		user.setPublicArticles(obj.optInt("public_articles_count"));
		// followinfo changes only when following is present, so a reply without it keeps whatever
		// value the user already has.
		if (obj.has("following")) {
			user.setFollowinfo(obj.optBoolean("following") ? UserAccount.FOLLOW_YES : UserAccount.FOLLOW_NO);
		}
	}

	/**
	 * 删除作品: {"success":bool}
	 */
	public static boolean parseDeleteResult(String json) {
		try {
			// A missing success key or a reply that isn't JSON gives false.
			return new JSONObject(json).optBoolean("success");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 模板列表, from the asset muban.json: [{"title","url","list":[{"x","y","width","height",
	 * "font_size","font_color"}]}]
	 */
	public static ArrayList parseMubanJson() {
		ArrayList list = new ArrayList();
		try {
			InputStream in = ApplicationContext.mContext.getAssets().open("muban.json");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			// Lines are joined with no separator, which JSON tolerates between tokens.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			reader.close();
			JSONArray array = new JSONArray(sb.toString());
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				Muban muban = new Muban();
				muban.setTitle(obj.optString("title"));
				muban.setUrl(obj.optString("url"));
				ArrayList items = new ArrayList();
				// A template without list throws and ends the parse; templates already added are
				// kept.
				JSONArray boxes = obj.getJSONArray("list");
				for (int j = 0; j < boxes.length(); j++) {
					JSONObject box = boxes.getJSONObject(j);
					MubanItem item = new MubanItem();
					item.setX(box.optInt("x"));
					item.setY(box.optInt("y"));
					item.setWidth(box.optInt("width"));
					item.setHeight(box.optInt("height"));
					item.setFontSize(box.optInt("font_size"));
					item.setFontColor(box.optString("font_color"));
					items.add(item);
				}
				muban.setList(items);
				list.add(muban);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
