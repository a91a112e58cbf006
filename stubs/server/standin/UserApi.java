// Stand-in web server (stubs/server): users. Log in, register, a user's page, follow and
// unfollow, followers and followings, stars (toggle_star, star_users) and the avatar upload.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserApi {

	private UserApi() {
	}

	static Req.Reply unauthorized() {
		return Req.error(401, "invalid_token", "请先登录");
	}

	static Req.Reply notFound() {
		return Req.error(404, "not_found", "页面没找到");
	}

	/** POST /oauth2/server/accesstoken?username=..&password=.. : the user and a new access_token. */
	static Req.Reply login(Store s, Req r) {
		String login = r.param("username");
		String password = r.param("password");
		Store.User u = login == null ? null : s.userByLogin(login);
		if (u == null || !u.password.equals(password)) {
			return Req.error(401, "invalid_grant", "用户名或密码错误");
		}
		Map<String, Object> m = Views.user(s, u, u);
		m.put("access_token", s.newToken(u));
		return Req.json(m);
	}

	/** POST /register.app (user[login], user[email], user[password], user[password_confirmation]). */
	static Req.Reply register(Store s, Req r) {
		String login = r.param("user[login]");
		String password = r.param("user[password]");
		if (login == null || login.trim().isEmpty() || password == null || password.isEmpty()) {
			return Req.error(422, "invalid", "用户名和密码不能为空");
		}
		login = login.trim();
		if (s.userByLogin(login) != null) {
			return Req.error(422, "taken", "用户名已经被占用");
		}
		if (!password.equals(r.param("user[password_confirmation]"))) {
			return Req.error(422, "invalid", "两次输入的密码不一致");
		}
		Store.User u = new Store.User();
		u.id = s.nextId("user");
		u.login = login;
		u.password = password;
		u.email = r.param("user[email]") == null ? "" : r.param("user[email]");
		u.createdAt = Store.now();
		s.users.put(u.id, u);
		Map<String, Object> m = Views.user(s, u, u);
		m.put("access_token", s.newToken(u));
		return Req.json(m);
	}

	/** GET /users/{id}.app: the user; "following" when a logged-in viewer looks at someone else. */
	static Req.Reply detail(Store s, Req r) {
		Store.User u = s.users.get(r.arg(0));
		if (u == null) {
			return notFound();
		}
		return Req.json(Views.user(s, u, s.auth(r)));
	}

	/** POST /users/{id}/follow.app and unfollow.app: {"following":bool}, the new state. */
	static Req.Reply follow(Store s, Req r) {
		Store.User me = s.auth(r);
		if (me == null) {
			return unauthorized();
		}
		Store.User target = s.users.get(r.arg(0));
		if (target == null) {
			return notFound();
		}
		boolean on = "follow".equals(r.args[1]);
		if (on && !s.isFollowing(me.id, target.id)) {
			s.follows.add(new int[] { me.id, target.id });
			target.newFollowers++;
		} else if (!on) {
			for (int k = s.follows.size() - 1; k >= 0; k--) {
				int[] f = s.follows.get(k);
				if (f[0] == me.id && f[1] == target.id) {
					s.follows.remove(k);
				}
			}
		}
		return Req.json(Json.obj("following", s.isFollowing(me.id, target.id)));
	}

	/** GET /users/{id}/followers.app and followings.app?page=&pagesize=: [{"id","avatar","login"}]. */
	static Req.Reply friends(Store s, Req r) {
		int uid = r.arg(0);
		if (!s.users.containsKey(uid)) {
			return notFound();
		}
		boolean followers = "followers".equals(r.args[1]);
		List<Integer> ids = followers ? s.followersOf(uid) : s.followingsOf(uid);
		List<Object> items = new ArrayList<Object>();
		for (Integer id : Store.page(ids, r.intParam("page", 1), r.intParam("pagesize", 20))) {
			items.add(Views.friend(s.users.get(id)));
		}
		Store.User me = s.auth(r);
		if (followers && me != null && me.id == uid) {
			me.newFollowers = 0;
		}
		return Req.json(items);
	}

	/** GET /{users|memes|series}/{id}/star_users.app?page=&pagesize=: {"count","funs"}. */
	static Req.Reply starUsers(Store s, Req r) {
		List<Integer> ids = s.starUsers(r.args[0] + "/" + r.args[1]);
		List<Object> items = new ArrayList<Object>();
		for (Integer id : Store.page(ids, r.intParam("page", 1), r.intParam("pagesize", 25))) {
			items.add(Views.fun(s.users.get(id)));
		}
		return Req.json(Json.obj("count", ids.size(), "funs", items));
	}

	/** GET /{users|memes|series}/{id}/toggle_star.app: {"following":bool}, the new state. */
	static Req.Reply toggleStar(Store s, Req r) {
		Store.User me = s.auth(r);
		if (me == null) {
			return unauthorized();
		}
		String kind = r.args[0];
		int id = Integer.parseInt(r.args[1]);
		boolean exists = "users".equals(kind) ? s.users.containsKey(id) : s.topics.containsKey(kind + "/" + id);
		if (!exists) {
			return notFound();
		}
		String key = kind + "/" + id;
		s.star(me.id, key, !s.hasStar(me.id, key));
		return Req.json(Json.obj("following", s.hasStar(me.id, key)));
	}

	/** POST /usersupdate/{id}/update.app, multipart user[avatar]: {"id":user id}. */
	static Req.Reply avatar(Store s, Req r) {
		Store.User me = s.auth(r);
		if (me == null || me.id != r.arg(0)) {
			return unauthorized();
		}
		Multipart.Part part = r.files.get("user[avatar]");
		if (part == null || part.data.length == 0) {
			return Req.error(422, "invalid", "没有头像图片");
		}
		String address = "cdn.example/system/avatars/" + me.id + "/original/" + s.nextId("avatar") + ext(part.data);
		s.files.put(address, new Store.FileEntry(type(part.data), part.data));
		me.avatar = address;
		return Req.json(Json.obj("id", me.id));
	}

	/** The picture type of uploaded bytes, from their first bytes (the app labels every part png). */
	static String type(byte[] b) {
		if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
			return "image/png";
		}
		if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
			return "image/jpeg";
		}
		if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
			return "image/gif";
		}
		return "application/octet-stream";
	}

	static String ext(byte[] b) {
		String t = type(b);
		return t.equals("image/png") ? ".png" : t.equals("image/jpeg") ? ".jpg" : t.equals("image/gif") ? ".gif" : ".bin";
	}
}
