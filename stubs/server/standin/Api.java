// Stand-in web server (stubs/server): the paths of the app's API hosts and the handler of each.
// The API hosts (api.service.example, api.comics.example, api.comicapp.example,
// api.outline.example, api.upload.example) all serve the same paths.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {

	interface Handler {
		Req.Reply handle(Store s, Req r) throws IOException;
	}

	private static final class Route {
		final String method;
		final Pattern path;
		final Handler handler;

		Route(String method, String path, Handler handler) {
			this.method = method;
			this.path = Pattern.compile(path);
			this.handler = handler;
		}
	}

	private static final List<Route> ROUTES = new ArrayList<Route>();

	private static void on(String method, String path, Handler handler) {
		ROUTES.add(new Route(method, path, handler));
	}

	static {
		// users
		on("POST", "/oauth2/server/accesstoken", UserApi::login);
		on("POST", "/register\\.app", UserApi::register);
		on("GET", "/users/(\\d+)\\.app", UserApi::detail);
		on("POST", "/users/(\\d+)/(follow|unfollow)\\.app", UserApi::follow);
		on("GET", "/users/(\\d+)/(followers|followings)\\.app", UserApi::friends);
		on("GET", "/(users|memes|series)/(\\d+)/star_users\\.app", UserApi::starUsers);
		on("GET", "/(users|memes|series)/(\\d+)/toggle_star\\.app", UserApi::toggleStar);
		on("POST", "/usersupdate/(\\d+)/update\\.app", UserApi::avatar);
		// articles, votes, works, reviews
		on("GET", "/groups/(\\d+)/(recenthot|latest)/page/(\\d+)/(\\d+)\\.app", ArticleApi::groupList);
		on("GET", "/groups/(\\d+)/recenthotcount\\.(app|json)", ArticleApi::groupCount);
		on("GET", "/favorites\\.app", ArticleApi::favorites);
		on("GET", "/users/(\\d+)/articles/page/(\\d+)\\.app", ArticleApi::userArticles);
		on("POST", "/articles/(\\d+)/(up|dn)", ArticleApi::vote);
		on("POST", "/articles/(\\d+)/reward\\.app", ArticleApi::reward);
		on("POST", "/articles/(\\d+)/to_buy_publish\\.app", ArticleApi::buyPublish);
		on("POST", "/articles/(\\d+)/destroy\\.app", ArticleApi::destroy);
		on("POST", "/groups/(\\d+)/articles\\.app", ArticleApi::upload);
		on("GET", "/groups/(\\d+)/tickets/submit\\.app", ArticleApi::nextTicket);
		on("POST", "/groups/(\\d+)/tickets\\.app", ArticleApi::ticket);
		// comments and rewards
		on("GET", "/articles/(\\d+)/comments/(\\d+)/(\\d+)\\.app", CommentApi::list);
		on("POST", "/articles/(\\d+)/comments/createapp\\.app", CommentApi::create);
		on("GET", "/articles/(\\d+)/reward_logs\\.app", CommentApi::rewardLogs);
		// joke points, series, memes
		on("GET", "/joke_points\\.app", TopicApi::jokePoints);
		on("GET", "/joke_points/(\\d+)\\.app", TopicApi::jokeDetail);
		on("GET", "/(series|memes)/(\\d+)/articles/page/(\\d+)\\.app", TopicApi::topicArticles);
		// messages
		on("POST", "/messages\\.app", MessageApi::send);
		on("GET", "/messages/(inbox|outbox)\\.app", MessageApi::box);
		// maker stickers
		on("GET", "/app/xml/imgversion\\.txt", MakerApi::version);
		on("GET", "/app/xml/category\\.txt", MakerApi::categories);
		// offline packs
		on("GET", "/groups/(\\d+)/outlineinfo/(\\d+)/(\\d+)/(\\d+)\\.app", OfflineApi::packs);
	}

	private Api() {
	}

	static Req.Reply route(Store s, Req r) throws IOException {
		boolean pathKnown = false;
		for (Route route : ROUTES) {
			Matcher m = route.path.matcher(r.path);
			if (!m.matches()) {
				continue;
			}
			pathKnown = true;
			if (!route.method.equals(r.method)) {
				continue;
			}
			r.args = new String[m.groupCount()];
			for (int k = 0; k < r.args.length; k++) {
				r.args[k] = m.group(k + 1);
			}
			return route.handler.handle(s, r);
		}
		return pathKnown ? Req.error(405, "method_not_allowed", "请求方式不对") : UserApi.notFound();
	}
}
