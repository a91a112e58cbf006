// Stand-in web server (stubs/server): private messages. Sending, the inbox and the outbox.
package standin;

import java.util.ArrayList;
import java.util.List;

final class MessageApi {

	private MessageApi() {
	}

	/** POST /messages.app (message[content], message[recipient_id]): {"success":bool}. */
	static Req.Reply send(Store s, Req r) {
		Store.User me = s.auth(r);
		String content = r.param("message[content]");
		Store.User to = s.users.get(r.intParam("message[recipient_id]", 0));
		if (me == null || to == null || content == null || content.trim().isEmpty()) {
			return Req.json(Json.obj("success", false));
		}
		Store.Message m = new Store.Message();
		m.id = s.nextId("message");
		m.senderId = me.id;
		m.recipientId = to.id;
		m.content = content;
		m.createdAt = Store.now();
		s.messages.add(m);
		return Req.json(Json.obj("success", true));
	}

	/**
	 * GET /messages/inbox.app and outbox.app?page=: a bare array of messages (ReplyDialog reads
	 * it so), newest first, 10 a page.
	 * The inbox page shown is marked read after it is written.
	 */
	static Req.Reply box(Store s, Req r) {
		Store.User me = s.auth(r);
		if (me == null) {
			return UserApi.unauthorized();
		}
		boolean inbox = "inbox".equals(r.args[0]);
		List<Store.Message> all = new ArrayList<Store.Message>();
		for (int k = s.messages.size() - 1; k >= 0; k--) {
			Store.Message m = s.messages.get(k);
			if ((inbox ? m.recipientId : m.senderId) == me.id) {
				all.add(m);
			}
		}
		List<Object> items = new ArrayList<Object>();
		List<Store.Message> page = Store.page(all, r.intParam("page", 1), r.intParam("per_page", 10));
		for (Store.Message m : page) {
			items.add(Views.message(s, m));
		}
		if (inbox) {
			for (Store.Message m : page) {
				m.read = true;
			}
		}
		return Req.json(items);
	}
}
