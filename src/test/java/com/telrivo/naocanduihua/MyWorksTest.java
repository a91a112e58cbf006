/*
 * Exercises MyWorkActivity's grid of the logged-in user's works against StandInServer's store:
 * listing, deleting in edit mode, opening a work, the "make now" cell that starts MakerActivity,
 * paging, a refused delete, MyWork's Parcel round trip, and the logged-out grid. The adapter puts
 * the "make now" cell at position 0, so grid position n shows activity.items.get(n - 1): a first
 * page of 14 works gives a count of 15, and all 18 give 19. Tests change the store directly under
 * its lock so the server's next answer differs, then check what the screen shows.
 */
package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sky.manhua.entity.MyWork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Store;

/** My works from the server, delete one, open one, and "make now". */
@RunWith(AppTestRunner.class)
public class MyWorksTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
		// Tests start logged out; the last test relies on clearing it again to get the one-cell
		// grid.
		ApplicationContext.user = null;
	}

	@Test
	public void listDeleteAndOpenAWork() {
		TestSupport.login("test", "test123");
		MyWorkActivity activity = open();
		GridView grid = (GridView) activity.findViewById(R.id.mywork_gridview);
		TestSupport.waitFor(() -> grid.getAdapter().getCount() == 15);
		// cell 0 is "make now"; cell 1 the newest work
		int newest = ((MyWork) activity.items.get(0)).getId();
		View cell = grid.getAdapter().getView(1, null, grid);
		assertEquals(content(newest), text(cell, R.id.tv_work_content));

		// The edit layout switches the grid into edit mode; cell 1 is fetched again because the
		// earlier view was bound before the switch.
		activity.findViewById(R.id.mywork_edit_layout).performClick();
		cell = grid.getAdapter().getView(1, null, grid);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.btn_delete).getVisibility());
		cell.findViewById(R.id.btn_delete).performClick();
		// A delete removes one cell, 15 to 14, while the store keeps the article with its state
		// set to "deleted".
		TestSupport.waitFor(() -> grid.getAdapter().getCount() == 14);
		assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
		Store store = StandInServer.store();
		synchronized (store) {
			assertEquals("deleted", store.articles.get(newest).state);
		}

		// Opening a work starts the detail screen for a result with request code 1, the same as
		// the maker below.
		grid.performItemClick(null, 1, 0);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, started.intent)
				.setup().get();
		// The detail screen's title is the owner's name.
		assertEquals("test", text(detail.getWindow().getDecorView(), R.id.tvTitle));
		ListView list = (ListView) detail.findViewById(R.id.lvWorks);
		// After the delete, items.get(0) is the next work and is the first row of the detail list.
		assertEquals(((MyWork) activity.items.get(0)).getContent(),
				text(list.getAdapter().getView(0, null, list), R.id.holder_desc));
	}

	@Test
	public void makeNowOpensTheMakerAndItsExitReloads() {
		TestSupport.login("test", "test123");
		MyWorkActivity activity = open();
		GridView grid = (GridView) activity.findViewById(R.id.mywork_gridview);
		TestSupport.waitFor(() -> grid.getAdapter().getCount() == 15);
		grid.performItemClick(null, 0, 0);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MakerActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);

		MakerActivity maker = Robolectric.buildActivity(MakerActivity.class, started.intent).setup().get();
		// Back on the maker asks for confirmation; the positive button finishes it with result
		// code 2.
		maker.findViewById(R.id.maker_back).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(maker::isFinishing);
		assertEquals(2, shadowOf(maker).getResultCode());

		// a work deleted meanwhile is gone after the maker returns
		int newest = ((MyWork) activity.items.get(0)).getId();
		// The newest work is deleted on the server before the result is delivered, so only a
		// reload after result 2 can drop it from the list.
		synchronized (StandInServer.store()) {
			StandInServer.store().articles.get(newest).state = "deleted";
		}
		shadowOf(activity).receiveResult(started.intent, 2, null);
		// The check needs both the new first item and the loading layout hidden, so the reload has
		// fully ended.
		TestSupport.waitFor(() -> ((MyWork) activity.items.get(0)).getId() != newest && !loading(activity));
	}

	@Test
	public void pagingStatesRefusedDeleteAndLoggedOut() {
		TestSupport.login("test", "test123");
		MyWorkActivity activity = open();
		GridView grid = (GridView) activity.findViewById(R.id.mywork_gridview);
		TestSupport.waitFor(() -> grid.getAdapter().getCount() == 15);
		View more = activity.findViewById(R.id.action_more_view);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		// page 2 holds the last 4 of the 18 own works (pending and private ones included)
		TestSupport.waitFor(() -> grid.getAdapter().getCount() == 19);
		assertEquals(View.GONE, more.getVisibility());
		StringBuilder states = new StringBuilder();
		for (Object item : activity.items) {
			states.append(((MyWork) item).getStateName()).append(',');
		}
		// The list of state names is the assertion message, so a failure shows every state.
		assertTrue(states.toString(), states.indexOf("审核中") >= 0 && states.indexOf("未通过") >= 0);

		// another user's work cannot be deleted: the cell stays
		MyWork foreign = (MyWork) activity.items.get(0);
		synchronized (StandInServer.store()) {
			// Giving the work to user 2 makes the server refuse its deletion, so the toast is the
			// failure text and the count stays 19.
			StandInServer.store().articles.get(foreign.getId()).userId = 2;
		}
		activity.findViewById(R.id.mywork_edit_layout).performClick();
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.btn_delete).performClick();
		TestSupport.waitFor(() -> "删除失败，请您重试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(19, grid.getAdapter().getCount());

		// a work crosses the intent as a Parcel: the creator reads what MyWork writes
		MyWork work = (MyWork) activity.items.get(activity.items.size() - 1);
		Parcel parcel = Parcel.obtain();
		work.writeToParcel(parcel, 0);
		// The Parcel must be rewound after writing, or the creator would read from its end.
		parcel.setDataPosition(0);
		MyWork copy = (MyWork) MyWork.CREATOR.createFromParcel(parcel);
		// The read fields are joined into one string so a single assertion compares them all.
		assertEquals(work.getId() + work.getContent() + work.getPicUrl() + work.getTime() + work.getStateName(),
				copy.getId() + copy.getContent() + copy.getPicUrl() + copy.getTime() + copy.getStateName());
		assertEquals(work.getTextColor(), copy.getTextColor());

		// logged out: only the "make now" cell
		ApplicationContext.user = null;
		MyWorkActivity out = open();
		// Logged out, no works are loaded and only the "make now" cell remains.
		assertEquals(1, ((GridView) out.findViewById(R.id.mywork_gridview)).getAdapter().getCount());
	}

	private static MyWorkActivity open() {
		return Robolectric.buildActivity(MyWorkActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MyWorkActivity.class)).setup().get();
	}

	private static boolean loading(MyWorkActivity activity) {
		return activity.findViewById(R.id.loadingLayout).getVisibility() == View.VISIBLE;
	}

	private static String content(int articleId) {
		synchronized (StandInServer.store()) {
			// The store is read under its lock, as everywhere in these tests.
			return StandInServer.store().articles.get(articleId).content;
		}
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
