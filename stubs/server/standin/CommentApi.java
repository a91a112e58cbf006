// Stand-in web server (stubs/server): comments (pages, new text, emoticon, picture and voice
// comments) and an article's reward log.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommentApi {

	private CommentApi() {
	}

	/** GET /articles/{id}/comments/{p}/{size}.app: {"count":total,"comments":[...]}, oldest first. */
	static Req.Reply list(Store s, Req r) {
		List<Store.Comment> all = s.commentsOf(r.arg(0));
		int page = Math.max(1, r.arg(1));
		int size = Math.max(1, r.arg(2));
		List<Object> items = new ArrayList<Object>();
		int floor = (page - 1) * size;
		for (Store.Comment c : Store.page(all, page, size)) {
			items.add(Views.comment(s, c, ++floor));
		}
		return Req.json(Json.obj("count", all.size(), "comments", items));
	}

	/**
	 * POST /articles/{id}/comments/createapp.app, a form (comment[content], comment[face_id]) or
	 * multipart with a comment[attachment] picture or voice: the new comment, one object.
	 */
	static Req.Reply create(Store s, Req r) {
		Store.User me = s.auth(r);
		if (me == null) {
			return UserApi.unauthorized();
		}
		Store.Article a = s.articles.get(r.arg(0));
		if (a == null || "deleted".equals(a.state)) {
			return UserApi.notFound();
		}
		String content = r.param("comment[content]");
		if (content == null) {
			content = r.param("content");
		}
		Multipart.Part file = r.files.get("comment[attachment]");
		// an emoticon alone comes with an empty text
		if ((content == null || content.trim().isEmpty()) && file == null
				&& r.intParam("comment[face_id]", -1) == -1) {
			return Req.error(422, "invalid", "评论内容不能为空");
		}
		Store.Comment c = new Store.Comment();
		c.id = s.nextId("comment");
		c.articleId = a.id;
		c.userId = me.id;
		c.content = content == null ? "" : content;
		c.faceId = r.intParam("comment[face_id]", -1);
		c.createdAt = Store.now();
		if (file != null && isVoice(file)) {
			c.recordUrl = "files.service.example/uploads/voices/" + c.id + ".mp3";
			c.recordLength = c.content;
			s.files.put(c.recordUrl, new Store.FileEntry("audio/mpeg", file.data));
		} else if (file != null) {
			c.customUrl = "img.comics.example/uploads/comments/" + c.id + UserApi.ext(file.data);
			s.files.put(c.customUrl, new Store.FileEntry(UserApi.type(file.data), file.data));
		}
		s.comments.add(c);
		return Req.json(Views.comment(s, c, s.commentsOf(a.id).size()));
	}

	private static boolean isVoice(Multipart.Part file) {
		String type = file.contentType == null ? "" : file.contentType.toLowerCase();
		String name = file.fileName == null ? "" : file.fileName.toLowerCase();
		return type.contains("audio") || name.endsWith(".mp3") || name.endsWith(".amr");
	}

	/** GET /articles/{id}/reward_logs.app[?page=&pagesize=]: {"count","funs"}, newest first. */
	static Req.Reply rewardLogs(Store s, Req r) {
		int aid = r.arg(0);
		List<Store.RewardLog> all = new ArrayList<Store.RewardLog>();
		for (int k = s.rewardLogs.size() - 1; k >= 0; k--) {
			if (s.rewardLogs.get(k).articleId == aid) {
				all.add(s.rewardLogs.get(k));
			}
		}
		List<Object> items = new ArrayList<Object>();
		for (Store.RewardLog log : Store.page(all, r.intParam("page", 1), r.intParam("pagesize", 25))) {
			Store.User u = s.users.get(log.userId);
			if (u == null) {
				continue;
			}
			Map<String, Object> m = Views.fun(u);
			m.put("coins", log.coins);
			items.add(m);
		}
		return Req.json(Json.obj("count", all.size(), "funs", items));
	}
}
