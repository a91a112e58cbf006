// Stand-in web server (stubs/server): how each kind of data is written in a reply. Where the app
// reads a reply itself (UserAccount(String), Comment(JSONObject), PrivateMessage, the friend list,
// OfflineEntityParser, FaceCategoryParser) these follow its keys; the rest is the format the
// app's JsonParser reads: the entity's fields in snake_case, a list as {"count":total,"<items>":[...]}.
// Keys without a value are left out.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Views {

	private Views() {
	}

	/** users/{id}.app, the login and register replies: UserAccount's keys and the centre's counters. */
	static Map<String, Object> user(Store s, Store.User u, Store.User viewer) {
		int articles = 0;
		int publicArticles = 0;
		int pend = 0;
		for (Store.Article a : s.articles.values()) {
			if (a.userId != u.id || "deleted".equals(a.state)) {
				continue;
			}
			articles++;
			if ("publish".equals(a.state)) {
				publicArticles++;
			} else if ("private".equals(a.state)) {
				pend++;
			}
		}
		int favorites = 0;
		for (int[] f : s.favorites) {
			if (f[0] == u.id) {
				favorites++;
			}
		}
		int reviewed = 0;
		for (Store.Ticket t : s.tickets) {
			if (t.userId == u.id) {
				reviewed++;
			}
		}
		boolean own = viewer != null && viewer.id == u.id;
		Map<String, Object> m = Json.obj(
				"id", u.id,
				"login", u.login,
				"avatar", Store.avatarOf(u),
				"followers_count", s.followersOf(u.id).size(),
				"friends_count", s.followingsOf(u.id).size(),
				"salary", u.salary,
				"articles_count", articles,
				"public_articles_count", publicArticles);
		if (viewer != null && !own) {
			m.put("following", s.isFollowing(viewer.id, u.id));
		}
		m.put("created_at", u.createdAt);
		m.put("enjoys", favorites);
		m.put("works", articles);
		m.put("read", reviewed);
		m.put("pend", pend);
		int unread = own ? s.unreadMessages(u.id) : 0;
		m.put("msg", unread);
		m.put("new_messages", unread);
		m.put("new_followers", own ? u.newFollowers : 0);
		return m;
	}

	static String status(Store.Article a) {
		if ("pending".equals(a.state)) {
			return "审核中";
		}
		if ("private".equals(a.state)) {
			return "个人专属";
		}
		if ("deleted".equals(a.state)) {
			return "已删除";
		}
		return a.featured ? "精选" : "已发布";
	}

	static Map<String, Object> article(Store s, Store.Article a) {
		Store.User author = s.users.get(a.userId);
		Store.Group g = s.groups.get(a.groupId);
		Map<String, Object> m = Json.obj(
				"id", a.id,
				"user_id", a.userId,
				"user_login", author != null ? author.login : "guest",
				"user_avatar", Store.avatarOf(author));
		if (g != null) {
			m.put("group_name", g.name);
			m.put("group_pic", Store.http(g.pic));
		}
		m.put("content", a.content);
		m.put("description", a.description);
		m.put("pic_type", a.picType);
		m.put("pic_url", Store.http(a.picUrl));
		m.put("small_pic_url", Store.http(a.smallPicUrl));
		m.put("image_width", a.imageWidth);
		m.put("image_height", a.imageHeight);
		if (a.gifUrl != null) {
			m.put("gif_image_link", Store.http(a.gifUrl));
		}
		if (a.videoUrl != null) {
			m.put("video_url", Store.http(a.videoUrl));
		}
		m.put("like_count", a.likeCount);
		m.put("cai_count", a.caiCount);
		m.put("comment_count", s.commentsOf(a.id).size());
		m.put("reward_count", a.rewardCount);
		m.put("state", a.state);
		m.put("status", status(a));
		m.put("for_mobile", a.forMobile);
		m.put("created_at", a.createdAt);
		return m;
	}

	/** {"count":total,"articles":[...]} for one page of a list. */
	static Map<String, Object> articles(Store s, List<Store.Article> all, int page, int size) {
		List<Object> items = new ArrayList<Object>();
		for (Store.Article a : Store.page(all, page, size)) {
			items.add(article(s, a));
		}
		return Json.obj("count", all.size(), "articles", items);
	}

	/** The keys Comment(JSONObject) reads, plus floor, face_id and the attachment of the comment. */
	static Map<String, Object> comment(Store s, Store.Comment c, int floor) {
		Store.User u = s.users.get(c.userId);
		Map<String, Object> m = Json.obj(
				"id", c.id,
				"user_id", c.userId,
				"user_login", u != null ? u.login : "",
				"user_avatar", Store.avatarOf(u),
				"content", c.content,
				"created_at", c.createdAt,
				"floor", floor,
				"face_id", c.faceId);
		if (c.customUrl != null) {
			m.put("custom_url", c.customUrl);
		}
		if (c.recordUrl != null) {
			m.put("record", Json.obj("url", c.recordUrl, "length", c.recordLength));
		}
		return m;
	}

	/** A Fun: a user in a star list or a reward log. */
	static Map<String, Object> fun(Store.User u) {
		return Json.obj("id", u.id, "name", u.login, "photo", Store.avatarOf(u));
	}

	/** The friend list item FriendActivity reads. */
	static Map<String, Object> friend(Store.User u) {
		return Json.obj("id", u.id, "avatar", Store.avatarOf(u), "login", u.login);
	}

	static int type(String kind) {
		return "series".equals(kind) ? -1 : "memes".equals(kind) ? 1 : 0;
	}

	/**
	 * The series, meme or user a joke point belongs to, as a JokePoint: id is that series, meme
	 * or user; forcus is 0 when the viewer stars it, 1 when not (left out without a viewer); a
	 * series or meme also gives the time it was made.
	 */
	static Map<String, Object> owner(Store s, String kind, int id, Store.User viewer) {
		Map<String, Object> m = Json.obj("id", id, "type", type(kind));
		if ("users".equals(kind)) {
			Store.User u = s.users.get(id);
			m.put("group_name", u != null ? u.login : "");
			m.put("description", "");
			m.put("pic_url", Store.avatarOf(u));
		} else {
			Store.Topic t = s.topics.get(kind + "/" + id);
			m.put("group_name", t != null ? t.name : "");
			m.put("description", t != null ? t.description : "");
			m.put("pic_url", t != null ? Store.http(t.pic) : "");
			m.put("created_at", t != null ? t.createdAt : "");
		}
		if (viewer != null) {
			m.put("forcus", s.hasStar(viewer.id, kind + "/" + id) ? 0 : 1);
		}
		return m;
	}

	/** One entry of joke_points.app: the owner's name and picture with the article's text and counts. */
	static Map<String, Object> jokePoint(Store s, Store.JokePoint j, Store.User viewer) {
		Map<String, Object> m = owner(s, j.kind, j.targetId, viewer);
		m.put("id", j.id);
		Store.Article a = s.articles.get(j.articleId);
		if (a != null) {
			Store.User author = s.users.get(a.userId);
			m.put("content", a.content);
			m.put("user_login", author != null ? author.login : "guest");
			m.put("like_count", a.likeCount);
			m.put("cai_count", a.caiCount);
			m.put("comment_count", s.commentsOf(a.id).size());
		}
		m.put("created_at", j.createdAt);
		return m;
	}

	static Map<String, Object> message(Store s, Store.Message msg) {
		Store.User from = s.users.get(msg.senderId);
		Store.User to = s.users.get(msg.recipientId);
		return Json.obj(
				"id", msg.id,
				"sender_id", msg.senderId,
				"recipient_id", msg.recipientId,
				"read", msg.read,
				"created_at", msg.createdAt,
				"content", msg.content,
				"sender", Json.obj("login", from != null ? from.login : "", "avatar", Store.avatarOf(from)),
				"recipient", Json.obj("login", to != null ? to.login : "", "avatar", Store.avatarOf(to)));
	}
}
