/*
 * Drives the private-message screens against StandInServer's store: MsgActivity's inbox and outbox
 * pages, replying through SendMsgActivity, sending from another user's PeopleCenterActivity, a
 * refused send, and the logged-out state. setUp starts the server and clears
 * ApplicationContext.user, so each test logs in with TestSupport.login before building any
 * activity. Screens are chained by taking the intent a click started from the shadow of the
 * current activity and building the next activity from it. The assertions rely on the store's
 * seeded data: three messages in test's outbox and inbox, dahuang as user 4, and five messages in
 * all.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sky.manhua.view.ReplyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Store;

/** The inbox and outbox of private messages, replying, and sending from a profile. */
@RunWith(AppTestRunner.class)
public class MessagesTest {

	@Before
	public void setUp() {
		// Each test starts from the server's seeded store.
		TestSupport.startServer();
		// Tests begin logged out; the logged-out case in the third test depends on this being
		// reset again before it builds MsgActivity.
		ApplicationContext.user = null;
	}

	@Test
	public void inboxReplyThenOutboxAndRecipientInbox() {
		TestSupport.login("test", "test123");
		// my centre: the messages button opens MsgActivity
		PeopleCenterActivity center = Robolectric.buildActivity(PeopleCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PeopleCenterActivity.class)
						.putExtra("isMyCenter", true)).setup().get();
		// The messages button is only clicked once it is visible; the click's intent then builds
		// MsgActivity.
		TestSupport.waitFor(() -> visible(center.findViewById(R.id.people_message_button)));
		center.findViewById(R.id.people_message_button).performClick();
		MsgActivity msg = Robolectric.buildActivity(MsgActivity.class,
				shadowOf(center).getNextStartedActivity()).setup().get();
		// Page 0 of the pager is the inbox and page 1 the outbox.
		ListView inbox = page(msg, 0);
		// The wait covers the asynchronous load; 3 is the number of messages the store seeds for
		// test's inbox.
		TestSupport.waitFor(() -> inbox.getAdapter().getCount() == 3);
		// newest first: dahuang's message; reply to its sender
		View row = inbox.getAdapter().getView(0, null, inbox);
		assertEquals("dahuang", text(row, R.id.tv_name));
		assertEquals("求更新！", text(row, R.id.tv_content));
		row.findViewById(R.id.btn_reply).performClick();
		Intent reply = shadowOf(msg).getNextStartedActivity();
		// The reply intent carries the sender's id as tid, and dahuang is id 4 in the store.
		assertEquals(4, reply.getIntExtra("tid", -1));

		SendMsgActivity send = Robolectric.buildActivity(SendMsgActivity.class, reply).setup().get();
		// The title is built from the recipient's name taken from the intent.
		assertEquals("发送给：dahuang", text(send.getWindow().getDecorView(), R.id.top_title));
		((EditText) send.findViewById(R.id.content_edit)).setText("马上更新");
		send.findViewById(R.id.send_button).performClick();
		// A successful send finishes the screen, so the toast is read only after isFinishing turns
		// true.
		TestSupport.waitFor(send::isFinishing);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

		// the sender's outbox shows it first, addressed to dahuang
		MsgActivity again = Robolectric.buildActivity(MsgActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class)).setup().get();
		// A fresh MsgActivity reloads from the server, so the new message must come back from the
		// store, shown first as the newest.
		ListView outbox = page(again, 1);
		TestSupport.waitFor(() -> outbox.getAdapter().getCount() == 3);
		View sent = outbox.getAdapter().getView(0, null, outbox);
		assertEquals("dahuang", text(sent, R.id.tv_name));
		assertEquals("马上更新", text(sent, R.id.tv_content));

		// and the recipient's inbox
		TestSupport.login("dahuang", "dahuang123");
		MsgActivity theirs = Robolectric.buildActivity(MsgActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class)).setup().get();
		ListView theirInbox = page(theirs, 0);
		TestSupport.waitFor(() -> theirInbox.getAdapter().getCount() == 1);
		View got = theirInbox.getAdapter().getView(0, null, theirInbox);
		assertEquals("test", text(got, R.id.tv_name));
		assertEquals("马上更新", text(got, R.id.tv_content));
	}

	@Test
	public void sendFromAnotherUsersCentreGoesToThatUser() {
		TestSupport.login("test", "test123");
		PeopleCenterActivity center = Robolectric.buildActivity(PeopleCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PeopleCenterActivity.class)
						.putExtra("id", 3).putExtra("isMyCenter", false)).setup().get();
		TestSupport.waitFor(() -> visible(center.findViewById(R.id.people_send_message_button)));
		center.findViewById(R.id.people_send_message_button).performClick();
		SendMsgActivity send = Robolectric.buildActivity(SendMsgActivity.class,
				shadowOf(center).getNextStartedActivity()).setup().get();
		// The recipient comes from the id extra given to the centre, 3 here.
		assertEquals(3, send.targetId);
		((EditText) send.findViewById(R.id.content_edit)).setText("你好");
		send.findViewById(R.id.send_button).performClick();
		TestSupport.waitFor(send::isFinishing);
		Store store = StandInServer.store();
		// Store access is done under the store's lock, as in all these tests.
		synchronized (store) {
			Store.Message last = store.messages.get(store.messages.size() - 1);
			// Sender 1 is the logged-in user test.
			assertEquals(1, last.senderId);
			assertEquals(3, last.recipientId);
			assertEquals("你好", last.content);
		}
	}

	@Test
	public void refusedSendStaysOpenAndLoggedOutBoxesAskForLogin() {
		TestSupport.login("test", "test123");
		// an unknown recipient: the server answers {"success":false}
		SendMsgActivity send = Robolectric.buildActivity(SendMsgActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SendMsgActivity.class)
						.putExtra("tid", 999).putExtra("tname", "nobody")).setup().get();
		((EditText) send.findViewById(R.id.content_edit)).setText("在吗");
		send.findViewById(R.id.send_button).performClick();
		TestSupport.waitFor(() -> "发送失败，请您重试".equals(ShadowToast.getTextOfLatestToast()));
		// A refusal keeps the screen open for a retry and adds nothing: the store still holds five
		// messages.
		assertFalse(send.isFinishing());
		Store store = StandInServer.store();
		synchronized (store) {
			assertEquals(5, store.messages.size());
		}

		// logged out: each box asks for a login and calls nothing
		ApplicationContext.user = null;
		MsgActivity msg = Robolectric.buildActivity(MsgActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class)).setup().get();
		// Logged out, the outbox's ReplyDialog shows a login prompt as its first child and the
		// inbox adapter stays empty.
		ReplyDialog box = (ReplyDialog) page(msg, 1).getParent();
		assertEquals("请您先登录", ((TextView) box.getChildAt(0)).getText().toString());
		assertTrue(page(msg, 0).getAdapter().isEmpty());
	}

	/** The list of the ReplyDialog that the pager shows for the page. */
	private static ListView page(MsgActivity activity, int position) {
		ViewGroup pager = (ViewGroup) activity.findViewById(R.id.msg_viewpager);
		// The page fragment is found by the tag built from the pager's id and the page position,
		// as "android:switcher:<id>:<position>".
		View view = activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
		// The fragment's view may wrap the ReplyDialog, so the loop descends through first
		// children until it reaches it.
		while (!(view instanceof ReplyDialog)) {
			view = ((ViewGroup) view).getChildAt(0);
		}
		// Child 1 of the ReplyDialog is the list; child 0 is the text the logged-out test reads.
		return (ListView) ((ReplyDialog) view).getChildAt(1);
	}

	private static boolean visible(View view) {
		// A missing view counts as not visible, so waitFor can poll before the layout exists.
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
