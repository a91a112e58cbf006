// Stand-in web server (stubs/server): articles. Group lists and counts, favourites, a user's
// articles, votes, rewards, buying a feature, deletes, uploads of works and the review tickets.
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

final class ArticleApi {

	private ArticleApi() {
	}

	/** GET /groups/{g}/recenthot|latest/page/{p}/{size}.app: published articles, newest first. */
	static Req.Reply groupList(Store s, Req r) {
		return Req.json(Views.articles(s, s.published(r.arg(0)), r.arg(2), r.arg(3)));
	}

	/** GET /groups/{g}/recenthotcount.app and .json: the number of published articles, bare. */
	static Req.Reply groupCount(Store s, Req r) {
		return Req.text(String.valueOf(s.published(r.arg(0)).size()));
	}

	/** GET /favorites.app?page=&user_id=&access_token=: the user's favourites, newest first. */
	static Req.Reply favorites(Store s, Req r) {
		Store.User me = s.auth(r);
		if (me == null) {
			return UserApi.unauthorized();
		}
		List<Store.Article> list = new ArrayList<Store.Article>();
		for (int k = s.favorites.size() - 1; k >= 0; k--) {
			int[] f = s.favorites.get(k);
			Store.Article a = s.articles.get(f[1]);
			if (f[0] == me.id && a != null && !"deleted".equals(a.state)) {
				list.add(a);
			}
		}
		return Req.json(Views.articles(s, list, r.intParam("page", 1), r.intParam("per_page", 10)));
	}

	/**
	 * GET /users/{id}/articles/page/{p}.app[?group_id=&per_page=]: the user's articles, newest
	 * first; the owner (by access_token) also gets the pending and private ones.
	 */
	static Req.Reply userArticles(Store s, Req r) {
		int uid = r.arg(0);
		if (!s.users.containsKey(uid)) {
			return UserApi.notFound();
		}
		Store.User me = s.auth(r);
		boolean own = me != null && me.id == uid;
		int group = r.intParam("group_id", 0);
		List<Store.Article> list = new ArrayList<Store.Article>();
		for (Store.Article a : s.articles.values()) {
			if (a.userId != uid || (group != 0 && a.groupId != group) || "deleted".equals(a.state)) {
				continue;
			}
			if (own || "publish".equals(a.state)) {
				list.add(a);
			}
		}
		Store.newestFirst(list);
		return Req.json(Views.articles(s, list, r.arg(1), r.intParam("per_page", 25)));
	}

	/** POST /articles/{id}/up and /dn (no login): one more like or dislike. */
	static Req.Reply vote(Store s, Req r) {
		Store.Article a = s.articles.get(r.arg(0));
		if (a == null) {
			return UserApi.notFound();
		}
		if ("up".equals(r.args[1])) {
			a.likeCount++;
		} else {
			a.caiCount++;
		}
		return Req.json(Json.obj("id", a.id, "like_count", a.likeCount, "cai_count", a.caiCount));
	}

	/**
	 * POST /articles/{id}/reward.app: moves 10 coins from the user to the author. {"result":n}:
	 * 1 done, 0 failed, 2 too few coins, 3 own article.
	 */
	static Req.Reply reward(Store s, Req r) {
		Store.User me = s.auth(r);
		Store.Article a = s.articles.get(r.arg(0));
		if (me == null || a == null || !"publish".equals(a.state)) {
			return result(0);
		}
		if (a.userId == me.id) {
			return result(3);
		}
		if (me.salary < Store.REWARD_COINS) {
			return result(2);
		}
		Store.User author = s.users.get(a.userId);
		me.salary -= Store.REWARD_COINS;
		if (author != null) {
			author.salary += Store.REWARD_COINS;
		}
		a.rewardCount += Store.REWARD_COINS;
		Store.RewardLog log = new Store.RewardLog();
		log.articleId = a.id;
		log.userId = me.id;
		log.coins = Store.REWARD_COINS;
		log.createdAt = Store.now();
		s.rewardLogs.add(log);
		return result(1);
	}

	/**
	 * POST /articles/{id}/to_buy_publish.app: the author pays 1000 coins to have the article
	 * published as featured. {"result":n}: 1 done, 0 too few coins, 2 already featured, 3 not
	 * allowed, 4 no such article.
	 */
	static Req.Reply buyPublish(Store s, Req r) {
		Store.Article a = s.articles.get(r.arg(0));
		if (a == null || "deleted".equals(a.state)) {
			return result(4);
		}
		Store.User me = s.auth(r);
		if (me == null || a.userId != me.id) {
			return result(3);
		}
		if (a.featured) {
			return result(2);
		}
		if (me.salary < Store.BUY_PUBLISH_COINS) {
			return result(0);
		}
		me.salary -= Store.BUY_PUBLISH_COINS;
		a.featured = true;
		a.state = "publish";
		return result(1);
	}

	private static Req.Reply result(int n) {
		return Req.json(Json.obj("result", n));
	}

	/** POST /articles/{id}/destroy.app: the author deletes the article. {"success":bool}. */
	static Req.Reply destroy(Store s, Req r) {
		Store.User me = s.auth(r);
		Store.Article a = s.articles.get(r.arg(0));
		if (me == null || a == null || a.userId != me.id || "deleted".equals(a.state)) {
			return Req.json(Json.obj("success", false));
		}
		a.state = "deleted";
		return Req.json(Json.obj("success", true));
	}

	/**
	 * POST /groups/{g}/articles.app (https, multipart: article[picture], article[title],
	 * article[content], article[anonymous]): a new work, pending review. {"id":n}.
	 */
	static Req.Reply upload(Store s, Req r) throws IOException {
		Store.User me = s.auth(r);
		if (me == null) {
			return UserApi.unauthorized();
		}
		Multipart.Part part = r.files.get("article[picture]");
		if (part == null || part.data.length == 0) {
			return Req.error(422, "invalid", "没有图片");
		}
		Store.Article a = new Store.Article();
		a.id = s.nextId("article");
		a.groupId = r.arg(0);
		a.userId = me.id;
		String content = r.param("article[content]");
		if (content == null || content.isEmpty()) {
			content = r.param("article[title]");
		}
		a.content = content == null ? "" : content;
		a.state = "pending";
		a.createdAt = Store.now();
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(part.data));
		a.imageWidth = img != null ? img.getWidth() : 440;
		a.imageHeight = img != null ? img.getHeight() : 440;
		a.picUrl = "img.comics.example/uploads/articles/" + a.id + UserApi.ext(part.data);
		a.smallPicUrl = a.picUrl;
		s.files.put(a.picUrl, new Store.FileEntry(UserApi.type(part.data), part.data));
		s.articles.put(a.id, a);
		return Req.json(Json.obj("id", a.id));
	}

	/**
	 * GET /groups/{g}/tickets/submit.app: the next pending article of the group for the user to
	 * review: never the user's own and never one offered to the user before.
	 */
	static Req.Reply nextTicket(Store s, Req r) {
		Store.User me = s.auth(r);
		if (me == null) {
			return UserApi.unauthorized();
		}
		Set<Integer> seen = s.offered.get(me.id);
		if (seen == null) {
			seen = new HashSet<Integer>();
			s.offered.put(me.id, seen);
		}
		List<Store.Article> list = new ArrayList<Store.Article>();
		for (Store.Article a : s.articles.values()) {
			if (a.groupId == r.arg(0) && "pending".equals(a.state) && a.userId != me.id && !seen.contains(a.id)) {
				list.add(a);
				seen.add(a.id);
				break;
			}
		}
		return Req.json(Views.articles(s, list, 1, 1));
	}

	/**
	 * POST /groups/{g}/tickets.app?ticket[article_id]=&ticket[ticket_type_id]=1|-1: one review of
	 * another user's article (the factory grid offers published ones too). On a pending article
	 * three accepts publish it, three rejects keep it private. {"id":ticket id}.
	 */
	static Req.Reply ticket(Store s, Req r) {
		Store.User me = s.auth(r);
		if (me == null) {
			return UserApi.unauthorized();
		}
		Store.Article a = s.articles.get(r.intParam("ticket[article_id]", 0));
		int type = r.intParam("ticket[ticket_type_id]", 0);
		if (a == null || "deleted".equals(a.state) || a.userId == me.id || (type != 1 && type != -1)) {
			return Req.error(422, "invalid", "无法审核该作品");
		}
		for (Store.Ticket t : s.tickets) {
			if (t.articleId == a.id && t.userId == me.id) {
				return Req.error(422, "taken", "已经审核过了");
			}
		}
		Store.Ticket t = new Store.Ticket();
		t.id = s.nextId("ticket");
		t.articleId = a.id;
		t.userId = me.id;
		t.type = type;
		s.tickets.add(t);
		if (!"pending".equals(a.state)) {
			return Req.json(Json.obj("id", t.id));
		}
		if (type == 1 && ++a.accepts >= Store.TICKETS_TO_DECIDE) {
			a.state = "publish";
		} else if (type == -1 && ++a.rejects >= Store.TICKETS_TO_DECIDE) {
			a.state = "private";
		}
		return Req.json(Json.obj("id", t.id));
	}
}
