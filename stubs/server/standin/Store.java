// Stand-in web server (stubs/server): the data the server holds in memory, loaded from the seed
// file (stubs/server/seed.json, or -Dstandin.seed=path). Every handler reads and changes it under
// the store's lock; uploaded bytes are kept here too.
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

	public static final class User {
		public int id;
		public String login;
		public String password;
		public String email;
		/** Avatar address without "http://"; null for none. */
		public String avatar;
		public int salary;
		public String createdAt;
		/** Followers gained since the user last read the own followers list. */
		public int newFollowers;
	}

	public static final class Group {
		public int id;
		public String name;
		public String pic;
	}

	public static final class Article {
		public int id;
		public int groupId;
		public int userId;
		public String content;
		public String description = "";
		/** publish, pending, private or deleted */
		public String state = "publish";
		public boolean featured;
		public boolean forMobile = true;
		/** 1 video, 2 picture, 3 gif */
		public int picType = 2;
		public int imageWidth;
		public int imageHeight;
		public int likeCount;
		public int caiCount;
		public int rewardCount;
		public String picUrl;
		public String smallPicUrl;
		public String gifUrl;
		public String videoUrl;
		public String createdAt;
		public int accepts;
		public int rejects;
	}

	public static final class Comment {
		public int id;
		public int articleId;
		public int userId;
		public int faceId = -1;
		public String content;
		public String createdAt;
		/** Picture of a picture comment, without "http://". */
		public String customUrl;
		/** Voice file of a voice comment, without "http://", and its length in seconds. */
		public String recordUrl;
		public String recordLength;
	}

	public static final class RewardLog {
		public int articleId;
		public int userId;
		public int coins;
		public String createdAt;
	}

	/** A series or a meme: a named set of articles that users can star. */
	public static final class Topic {
		/** "series" or "memes" */
		public String kind;
		public int id;
		public String name;
		public String description;
		public String pic;
		public String createdAt;
		public List<Integer> articles = new ArrayList<Integer>();
	}

	/** One entry of the joke point list: an article and the series, meme or user it belongs to. */
	public static final class JokePoint {
		public int id;
		public int articleId;
		/** "series", "memes" or "users" */
		public String kind;
		public int targetId;
		public String createdAt;
	}

	public static final class Message {
		public int id;
		public int senderId;
		public int recipientId;
		public String content;
		public boolean read;
		public String createdAt;
	}

	public static final class Ticket {
		public int id;
		public int articleId;
		public int userId;
		public int type;
	}

	public static final class Pack {
		public int uuid;
		public String name;
		public String date;
		public int pages;
	}

	public static final class FaceCategory {
		public int id;
		public String title;
		public int images;
	}

	public static final class Template {
		public String title;
		public String url;
		public int width;
		public int height;
	}

	/** Stored bytes (uploads, built packs) by address without "http://". */
	public static final class FileEntry {
		public final String type;
		public final byte[] data;

		FileEntry(String type, byte[] data) {
			this.type = type;
			this.data = data;
		}
	}

	/** Reviews needed to publish (accept) or hold back (reject) a pending article. */
	static final int TICKETS_TO_DECIDE = 3;
	static final int REWARD_COINS = 10;
	static final int BUY_PUBLISH_COINS = 1000;

	public final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	public final Map<Integer, Group> groups = new LinkedHashMap<Integer, Group>();
	public final Map<Integer, Article> articles = new LinkedHashMap<Integer, Article>();
	public final List<Comment> comments = new ArrayList<Comment>();
	public final List<RewardLog> rewardLogs = new ArrayList<RewardLog>();
	public final Map<String, Topic> topics = new LinkedHashMap<String, Topic>();
	public final List<JokePoint> jokePoints = new ArrayList<JokePoint>();
	public final List<Message> messages = new ArrayList<Message>();
	public final List<Ticket> tickets = new ArrayList<Ticket>();
	public final List<Pack> packs = new ArrayList<Pack>();
	public final List<FaceCategory> faceCategories = new ArrayList<FaceCategory>();
	public final List<Template> templates = new ArrayList<Template>();
	/** {follower, followed}, oldest first */
	public final List<int[]> follows = new ArrayList<int[]>();
	/** star of a user on a series, meme or user: key "kind/id" per user */
	public final Map<Integer, Set<String>> stars = new HashMap<Integer, Set<String>>();
	/** {user, article}, oldest first */
	public final List<int[]> favorites = new ArrayList<int[]>();
	/** articles already offered to each user for review */
	public final Map<Integer, Set<Integer>> offered = new HashMap<Integer, Set<Integer>>();
	public final Map<String, Integer> tokens = new HashMap<String, Integer>();
	public final Map<String, FileEntry> files = new HashMap<String, FileEntry>();
	/** size of the placeholder pictures the data names, by address without "http://" */
	public final Map<String, int[]> pictures = new HashMap<String, int[]>();
	public int faceVersion = 1;

	private final Map<String, Integer> lastIds = new HashMap<String, Integer>();
	private final SecureRandom random = new SecureRandom();

	// ---------------------------------------------------------------- loading

	static Store load(String path) throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		Store s = new Store();
		s.fill(map(Json.parse(text)));
		return s;
	}

	private void fill(Map<String, Object> seed) {
		faceVersion = num(seed, "face_version", 1);
		for (Map<String, Object> m : list(seed, "groups")) {
			Group g = new Group();
			g.id = num(m, "id", 0);
			g.name = str(m, "name", "");
			g.pic = "images.service.example/system/groups/" + g.id + ".png";
			groups.put(g.id, g);
			picture(g.pic, 80, 80);
		}
		for (Map<String, Object> m : list(seed, "users")) {
			User u = new User();
			u.id = seen("user", num(m, "id", 0));
			u.login = str(m, "login", "");
			u.password = str(m, "password", "");
			u.email = str(m, "email", "");
			u.salary = num(m, "salary", 0);
			u.createdAt = str(m, "created_at", now());
			if (bool(m, "avatar", true)) {
				u.avatar = "cdn.example/system/avatars/" + u.id + "/original/avatar.png";
				picture(u.avatar, 100, 100);
			}
			users.put(u.id, u);
		}
		for (Map<String, Object> m : list(seed, "follows")) {
			follows.add(new int[] { num(m, "follower", 0), num(m, "followed", 0) });
		}
		for (Map<String, Object> m : list(seed, "articles")) {
			Article a = new Article();
			a.id = seen("article", num(m, "id", 0));
			a.groupId = num(m, "group_id", 19);
			a.userId = num(m, "user_id", 0);
			a.content = str(m, "content", "");
			a.description = str(m, "description", "");
			a.state = str(m, "state", "publish");
			a.featured = bool(m, "featured", false);
			a.forMobile = bool(m, "for_mobile", true);
			a.picType = num(m, "pic_type", 2);
			a.imageWidth = num(m, "image_width", 440);
			a.imageHeight = num(m, "image_height", 440);
			a.likeCount = num(m, "like_count", 0);
			a.caiCount = num(m, "cai_count", 0);
			a.rewardCount = num(m, "reward_count", 0);
			a.createdAt = str(m, "created_at", now());
			a.picUrl = "img.comics.example/pictures/" + a.id + "/original.png";
			a.smallPicUrl = "img.comics.example/pictures/" + a.id + "/small.png";
			picture(a.picUrl, a.imageWidth, a.imageHeight);
			picture(a.smallPicUrl, a.imageWidth / 2, a.imageHeight / 2);
			if (a.picType == 3) {
				a.gifUrl = "img.comics.example/gifs/" + a.id + ".gif";
				picture(a.gifUrl, a.imageWidth, a.imageHeight);
			} else if (a.picType == 1) {
				a.videoUrl = "video.example/videos/" + a.id + ".mp4";
			}
			articles.put(a.id, a);
		}
		for (Map<String, Object> m : list(seed, "comments")) {
			Comment c = new Comment();
			c.id = seen("comment", num(m, "id", 0));
			c.articleId = num(m, "article_id", 0);
			c.userId = num(m, "user_id", 0);
			c.content = str(m, "content", "");
			c.faceId = num(m, "face_id", -1);
			c.createdAt = str(m, "created_at", now());
			if (bool(m, "picture", false)) {
				c.customUrl = "img.comics.example/comments/" + c.id + ".png";
				picture(c.customUrl, 150, 150);
			}
			if (m.containsKey("voice_seconds")) {
				c.recordUrl = "files.service.example/voices/" + c.id + ".mp3";
				c.recordLength = String.valueOf(num(m, "voice_seconds", 1));
			}
			comments.add(c);
		}
		for (Map<String, Object> m : list(seed, "reward_logs")) {
			RewardLog r = new RewardLog();
			r.articleId = num(m, "article_id", 0);
			r.userId = num(m, "user_id", 0);
			r.coins = num(m, "coins", REWARD_COINS);
			r.createdAt = str(m, "created_at", now());
			rewardLogs.add(r);
		}
		for (String kind : new String[] { "series", "memes" }) {
			for (Map<String, Object> m : list(seed, kind)) {
				Topic t = new Topic();
				t.kind = kind;
				t.id = num(m, "id", 0);
				t.name = str(m, "name", "");
				t.description = str(m, "description", "");
				t.createdAt = str(m, "created_at", now());
				t.pic = "img.comics.example/" + kind + "/" + t.id + "/cover.png";
				picture(t.pic, 120, 120);
				for (Object o : (List<?>) m.get("articles")) {
					t.articles.add(((Number) o).intValue());
				}
				topics.put(kind + "/" + t.id, t);
			}
		}
		for (Map<String, Object> m : list(seed, "joke_points")) {
			JokePoint j = new JokePoint();
			j.id = seen("joke_point", num(m, "id", 0));
			j.articleId = num(m, "article_id", 0);
			j.kind = str(m, "kind", "series");
			j.targetId = num(m, "target_id", 0);
			j.createdAt = str(m, "created_at", now());
			jokePoints.add(j);
		}
		for (Map<String, Object> m : list(seed, "stars")) {
			star(num(m, "user_id", 0), str(m, "kind", "series") + "/" + num(m, "id", 0), true);
		}
		for (Map<String, Object> m : list(seed, "favorites")) {
			favorites.add(new int[] { num(m, "user_id", 0), num(m, "article_id", 0) });
		}
		for (Map<String, Object> m : list(seed, "messages")) {
			Message msg = new Message();
			msg.id = seen("message", num(m, "id", 0));
			msg.senderId = num(m, "sender_id", 0);
			msg.recipientId = num(m, "recipient_id", 0);
			msg.content = str(m, "content", "");
			msg.read = bool(m, "read", false);
			msg.createdAt = str(m, "created_at", now());
			messages.add(msg);
		}
		for (Map<String, Object> m : list(seed, "templates")) {
			Template t = new Template();
			t.title = str(m, "title", "");
			t.url = str(m, "url", "");
			t.width = num(m, "width", 440);
			t.height = num(m, "height", 440);
			picture(stripScheme(t.url), t.width, t.height);
			templates.add(t);
		}
		for (Map<String, Object> m : list(seed, "face_categories")) {
			FaceCategory f = new FaceCategory();
			f.id = num(m, "id", 0);
			f.title = str(m, "title", "");
			f.images = num(m, "images", 1);
			for (int n = 1; n <= f.images; n++) {
				picture(faceImage(f, n), 96, 96);
			}
			faceCategories.add(f);
		}
		for (Map<String, Object> m : list(seed, "packs")) {
			Pack p = new Pack();
			p.uuid = num(m, "uuid", 0);
			p.name = str(m, "name", "");
			p.date = str(m, "date", "");
			p.pages = num(m, "pages", 3);
			picture(packIcon(p), 64, 64);
			packs.add(p);
		}
	}

	// ---------------------------------------------------------------- ids, time, tokens

	private int seen(String kind, int id) {
		Integer last = lastIds.get(kind);
		if (last == null || id > last) {
			lastIds.put(kind, id);
		}
		return id;
	}

	int nextId(String kind) {
		Integer last = lastIds.get(kind);
		int id = last == null ? 1 : last + 1;
		lastIds.put(kind, id);
		return id;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date());
	}

	String newToken(User u) {
		byte[] b = new byte[16];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x));
		}
		tokens.put(sb.toString(), u.id);
		return sb.toString();
	}

	/**
	 * The user an authenticated call comes from: access_token must be one the server handed out
	 * and user_id, when given, must be that token's user. Null otherwise.
	 */
	User auth(Req r) {
		String token = r.param("access_token");
		if (token == null) {
			return null;
		}
		Integer uid = tokens.get(token.trim());
		if (uid == null) {
			return null;
		}
		String given = r.param("user_id");
		if (given != null && !given.trim().equals(String.valueOf(uid))) {
			return null;
		}
		return users.get(uid);
	}

	public User userByLogin(String login) {
		for (User u : users.values()) {
			if (u.login.equals(login)) {
				return u;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- queries

	static String stripScheme(String url) {
		int k = url.indexOf("://");
		return k >= 0 ? url.substring(k + 3) : url;
	}

	static String http(String address) {
		return address == null ? null : "http://" + address;
	}

	static String avatarOf(User u) {
		return u != null && u.avatar != null ? "http://" + u.avatar
				: "http://cdn.example/system/avatars/original/missing.png";
	}

	void picture(String address, int w, int h) {
		pictures.put(address, new int[] { Math.max(1, w), Math.max(1, h) });
	}

	static String packIcon(Pack p) {
		return "img.comics.example/packs/" + p.uuid + "/icon.png";
	}

	static String packZip(Pack p) {
		return "files.service.example/packs/" + p.uuid + ".zip";
	}

	static String faceImage(FaceCategory f, int n) {
		return "img.comics.example/faces/" + f.id + "/" + n + ".png";
	}

	/** Published articles of a group, newest first. */
	public List<Article> published(int groupId) {
		List<Article> list = new ArrayList<Article>();
		for (Article a : articles.values()) {
			if (a.groupId == groupId && "publish".equals(a.state)) {
				list.add(a);
			}
		}
		newestFirst(list);
		return list;
	}

	static void newestFirst(List<Article> list) {
		Collections.sort(list, (x, y) -> y.id - x.id);
	}

	public List<Comment> commentsOf(int articleId) {
		List<Comment> list = new ArrayList<Comment>();
		for (Comment c : comments) {
			if (c.articleId == articleId) {
				list.add(c);
			}
		}
		return list;
	}

	public List<Integer> followersOf(int uid) {
		List<Integer> list = new ArrayList<Integer>();
		for (int k = follows.size() - 1; k >= 0; k--) {
			if (follows.get(k)[1] == uid) {
				list.add(follows.get(k)[0]);
			}
		}
		return list;
	}

	public List<Integer> followingsOf(int uid) {
		List<Integer> list = new ArrayList<Integer>();
		for (int k = follows.size() - 1; k >= 0; k--) {
			if (follows.get(k)[0] == uid) {
				list.add(follows.get(k)[1]);
			}
		}
		return list;
	}

	public boolean isFollowing(int follower, int followed) {
		for (int[] f : follows) {
			if (f[0] == follower && f[1] == followed) {
				return true;
			}
		}
		return false;
	}

	public boolean hasStar(int uid, String key) {
		Set<String> set = stars.get(uid);
		return set != null && set.contains(key);
	}

	void star(int uid, String key, boolean on) {
		Set<String> set = stars.get(uid);
		if (set == null) {
			set = new HashSet<String>();
			stars.put(uid, set);
		}
		if (on) {
			set.add(key);
		} else {
			set.remove(key);
		}
	}

	/** Users who starred a series, meme or user ("kind/id"), lowest id first. */
	public List<Integer> starUsers(String key) {
		List<Integer> list = new ArrayList<Integer>();
		for (User u : users.values()) {
			if (hasStar(u.id, key)) {
				list.add(u.id);
			}
		}
		return list;
	}

	/** The series or meme an article belongs to, or null. */
	public Topic topicOf(int articleId) {
		for (Topic t : topics.values()) {
			if (t.articles.contains(articleId)) {
				return t;
			}
		}
		return null;
	}

	public int unreadMessages(int uid) {
		int n = 0;
		for (Message m : messages) {
			if (m.recipientId == uid && !m.read) {
				n++;
			}
		}
		return n;
	}

	static <T> List<T> page(List<T> list, int page, int size) {
		if (page < 1) {
			page = 1;
		}
		if (size < 1) {
			size = 10;
		}
		int from = (page - 1) * size;
		if (from >= list.size()) {
			return new ArrayList<T>();
		}
		return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + size)));
	}

	// ---------------------------------------------------------------- seed helpers

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(Object o) {
		return (Map<String, Object>) o;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
		Object o = m.get(key);
		return o == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) o;
	}

	private static int num(Map<String, Object> m, String key, int fallback) {
		Object o = m.get(key);
		return o instanceof Number ? ((Number) o).intValue() : fallback;
	}

	private static String str(Map<String, Object> m, String key, String fallback) {
		Object o = m.get(key);
		return o == null ? fallback : o.toString();
	}

	private static boolean bool(Map<String, Object> m, String key, boolean fallback) {
		Object o = m.get(key);
		return o instanceof Boolean ? (Boolean) o : fallback;
	}
}
