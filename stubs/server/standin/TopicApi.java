// Stand-in web server (stubs/server): joke points (the list and one joke's detail) and the
// article pages of a series or a meme.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TopicApi {

	private TopicApi() {
	}

	/** GET /joke_points.app?page=&order=latest: {"count","joke_points"}, newest first, 10 a page. */
	static Req.Reply jokePoints(Store s, Req r) {
		List<Store.JokePoint> all = new ArrayList<Store.JokePoint>();
		for (int k = s.jokePoints.size() - 1; k >= 0; k--) {
			Store.Article a = s.articles.get(s.jokePoints.get(k).articleId);
			if (a != null && "publish".equals(a.state)) {
				all.add(s.jokePoints.get(k));
			}
		}
		Store.User viewer = s.auth(r);
		List<Object> items = new ArrayList<Object>();
		for (Store.JokePoint j : Store.page(all, r.intParam("page", 1), r.intParam("per_page", 10))) {
			items.add(Views.jokePoint(s, j, viewer));
		}
		return Req.json(Json.obj("count", all.size(), "joke_points", items));
	}

	/**
	 * GET /joke_points/{id}.app: {"article":{...},"joke_point":{...}}, the joke's article and the
	 * series, meme or user it belongs to.
	 */
	static Req.Reply jokeDetail(Store s, Req r) {
		for (Store.JokePoint j : s.jokePoints) {
			Store.Article a = s.articles.get(j.articleId);
			if (j.id == r.arg(0) && a != null && !"deleted".equals(a.state)) {
				return Req.json(Json.obj(
						"article", Views.article(s, a),
						"joke_point", Views.owner(s, j.kind, j.targetId, s.auth(r))));
			}
		}
		return UserApi.notFound();
	}

	/**
	 * GET /series|memes/{id}/articles/page/{p}.app: the topic with one page (10) of its published
	 * articles: {"works","funs","following","joke_point","count","articles"}.
	 */
	static Req.Reply topicArticles(Store s, Req r) {
		String key = r.args[0] + "/" + r.args[1];
		Store.Topic t = s.topics.get(key);
		if (t == null) {
			return UserApi.notFound();
		}
		List<Store.Article> list = new ArrayList<Store.Article>();
		for (Integer id : t.articles) {
			Store.Article a = s.articles.get(id);
			if (a != null && "publish".equals(a.state)) {
				list.add(a);
			}
		}
		Store.newestFirst(list);
		Store.User viewer = s.auth(r);
		Map<String, Object> m = Json.obj(
				"works", list.size(),
				"funs", s.starUsers(key).size(),
				"following", viewer != null && s.hasStar(viewer.id, key),
				"joke_point", Views.owner(s, t.kind, t.id, viewer));
		m.putAll(Views.articles(s, list, r.arg(2), r.intParam("per_page", 10)));
		return Req.json(m);
	}
}
