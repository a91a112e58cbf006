package com.telrivo.naocanduihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sky.manhua.entity.Article;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Store;

/** The hot tabs, the popular and nencao lists, farm and factory, the other two homes. */
@RunWith(AppTestRunner.class)
public class ListScreensTest {
	@Before
	public void setUp() {
		// The user is cleared because it is static, so a login from an earlier test would
		// otherwise show favourites or skip the login prompts checked below.
		TestSupport.startServer();
		ApplicationContext.user = null;
	}

	/** The intent of the tab shown now (Robolectric keeps tab content as the intent the app set). */
	private static Intent tabIntent(TabHost tabs) {
		return shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
	}

	private static String started(android.app.Activity activity) {
		// Each call takes one recorded start off the shadow, so one call matches one click; with
		// nothing started, getComponent throws.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** The user scrolls until the footer row shows and lets go, as the list's scroll listener sees it. */
	private static void scrollToFooter(ListView list) {
		AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
		int rows = list.getAdapter().getCount();
		// With 5 articles plus the footer, rows is 6, so the first visible row is 5, one row is
		// visible and the total is 6: only the footer is on screen.
		listener.onScroll(list, rows - 1, 1, rows);
		// The idle state comes after the scroll position, in the order a real scroll ends.
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Hides (or shows again) every published article of group 19, so that a page comes back empty. */
	private static List<Store.Article> hideGroup19(List<Store.Article> hidden) {
		Store store = StandInServer.store();
		// The server reads the store on its own thread, so state changes are made under its lock.
		synchronized (store) {
			// A non-null argument means restore: the same objects that were hidden are set back to
			// published, and null is returned.
			if (hidden != null) {
				for (Store.Article a : hidden) {
					a.state = "publish";
				}
				return null;
			}
			// The articles are copied before their state changes, so the caller keeps exactly
			// these objects to restore later.
			hidden = new ArrayList<Store.Article>(store.published(19));
			for (Store.Article a : hidden) {
				a.state = "deleted";
			}
			return hidden;
		}
	}

	private static int tickets() {
		Store store = StandInServer.store();
		synchronized (store) {
			// The size is read under the lock because the server adds tickets from its own thread.
			return store.tickets.size();
		}
	}

	@Test
	public void hotTabsSwitchAndToPopularBroadcast() {
		HotActivity hot = Robolectric.buildActivity(HotActivity.class).setup().get();
		// Robolectric starts no tab content, so each tab is identified by the component of its
		// intent.
		assertEquals(PopularActivity.class.getName(), tabIntent(hot.tabHost).getComponent().getClassName());
		hot.findViewById(R.id.geng).performClick();
		assertEquals(JokeActivity.class.getName(), tabIntent(hot.tabHost).getComponent().getClassName());
		hot.findViewById(R.id.nen).performClick();
		assertEquals(PendingFragmentActivity.class.getName(), tabIntent(hot.tabHost).getComponent().getClassName());
		// what the jokes footer "没有更多梗了,点击去干货" sends (PopularClickListener)
		hot.sendBroadcast(new Intent().setAction("to.popular"));
		// The broadcast is handled asynchronously, so the test polls until index 1, the tab built
		// as PopularActivity below, is current.
		TestSupport.waitFor(() -> hot.tabHost.getCurrentTab() == 1);
		// The tab's activity is built by hand from the tab's own intent, so it gets the same
		// extras the host set.
		PopularActivity popular = Robolectric.buildActivity(PopularActivity.class, tabIntent(hot.tabHost)).setup().get();
		// Five articles plus the footer row make six adapter rows.
		TestSupport.waitFor(() -> popular.listView.getAdapter().getCount() == 5 + 1);
		assertEquals(View.GONE, popular.findViewById(R.id.back_layout).getVisibility());
	}

	@Test
	public void popularPagesRetriesAndPulls() {
		PopularActivity p = Robolectric.buildActivity(PopularActivity.class,
				new Intent().putExtra("isPopu", true)).setup().get();
		TestSupport.waitFor(() -> p.items.size() == 5);
		// The list starts with the newest article, id 98.
		assertEquals(98, ((Article) p.items.get(0)).getId());
		scrollToFooter(p.listView);
		// The second page appends five more, so 5 becomes 10.
		TestSupport.waitFor(() -> p.items.size() == 10);
		// page 3 comes back empty: the footer becomes a retry button, which loads page 3 again
		List<Store.Article> hidden = hideGroup19(null);
		scrollToFooter(p.listView);
		View footer = p.listView.findViewWithTag("footview");
		TextView footerText = (TextView) footer.findViewById(2131427461);
		TestSupport.waitFor(() -> "网络异常,点击重试!".equals(footerText.getText().toString()));
		assertTrue(footerText.isClickable());
		// Articles are restored before the click, so the retry of page 3 succeeds: 10 becomes 15.
		hideGroup19(hidden);
		footerText.performClick();
		TestSupport.waitFor(() -> p.items.size() == 15);
		// pull to refresh: page 1 again
		p.onUpdate();
		// A refresh replaces the list with page 1, so the count drops from 15 to 5.
		TestSupport.waitFor(() -> p.items.size() == 5);
	}

	@Test
	public void popularGroupListAndFavourites() {
		// as JokeActivity's category rows send it
		PopularActivity group = Robolectric.buildActivity(PopularActivity.class, new Intent()
				.putExtra("type", 295).putExtra("title", "脑残对话").putExtra("isPopu", false)).setup().get();
		// A group list is filtered by the type extra; every row is checked for its group name
		// below.
		TestSupport.waitFor(() -> group.items.size() == 5);
		assertEquals("脑残对话", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
		for (Object a : group.items) {
			assertEquals("对话漫画", ((Article) a).getGroupName());
		}
		// as my centre's favourites link sends it
		TestSupport.login("test", "test123");
		PopularActivity fav = Robolectric.buildActivity(PopularActivity.class, new Intent()
				.putExtra("isFavor", true).putExtra("isPopu", false)).setup().get();
		TestSupport.waitFor(() -> fav.items.size() == 10);
		assertEquals(View.VISIBLE, fav.findViewById(R.id.myfavorite).getVisibility());
		scrollToFooter(fav.listView);
		// The server holds 12 favourites, so the second page brings 2, for 12 in all.
		TestSupport.waitFor(() -> fav.items.size() == 12);
		// all 12 are there: the footer goes away and nothing more is asked for
		scrollToFooter(fav.listView);
		assertEquals(View.GONE, fav.listView.findViewWithTag("footview").getVisibility());
		// page stays 2 after the third scroll, which shows that no page 3 was requested.
		assertEquals(2, fav.page);
		fav.findViewById(R.id.btn_back).performClick();
		assertTrue(fav.isFinishing());
	}

	@Test
	public void nencaoLatestRetriesAndFavourites() {
		// Farm hosts the nencao list as a tab, reached the same way as the popular tab.
		FarmActivity farm = Robolectric.buildActivity(FarmActivity.class).setup().get();
		farm.findViewById(R.id.nencao).performClick();
		NencaoActivity n = Robolectric.buildActivity(NencaoActivity.class, tabIntent(farm.tabHost)).setup().get();
		TestSupport.waitFor(() -> n.items.size() == 5);
		scrollToFooter(n.listView);
		TestSupport.waitFor(() -> n.items.size() == 10);
		// As in the popular test, page 3 fails while group 19 is hidden and succeeds once it is
		// restored.
		List<Store.Article> hidden = hideGroup19(null);
		scrollToFooter(n.listView);
		TextView footerText = (TextView) n.listView.findViewWithTag("footview").findViewById(R.id.footer_text);
		TestSupport.waitFor(() -> "网络异常,点击重试!".equals(footerText.getText().toString()));
		hideGroup19(hidden);
		footerText.performClick();
		TestSupport.waitFor(() -> n.items.size() == 15);
		// a first page that fails shows the retry text over the list
		hidden = hideGroup19(null);
		// The refresh loads page 1 while the group is still hidden, so the first page itself
		// fails.
		n.onUpdate();
		TestSupport.waitFor(() -> n.loadMoreText.getVisibility() == View.VISIBLE);
		hideGroup19(hidden);
		n.loadMoreText.performClick();
		// The retry loads page 1 again, so the list holds 5 items and the retry text is hidden.
		TestSupport.waitFor(() -> n.items.size() == 5 && n.loadMoreText.getVisibility() == View.GONE);

		TestSupport.login("test", "test123");
		NencaoActivity fav = Robolectric.buildActivity(NencaoActivity.class,
				new Intent().putExtra("isFavor", true)).setup().get();
		TestSupport.waitFor(() -> fav.items.size() == 10);
		assertEquals("收藏", ((TextView) fav.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void farmTabsAndFactoryGridToReview() {
		DeleteMainActivity home = Robolectric.buildActivity(DeleteMainActivity.class).setup().get();
		home.findViewById(R.id.nav_xinwen).performClick();
		FarmActivity farm = Robolectric.buildActivity(FarmActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		assertEquals(PopularActivity.class.getName(), tabIntent(farm.tabHost).getComponent().getClassName());
		farm.findViewById(R.id.nencao).performClick();
		assertEquals(NencaoActivity.class.getName(), tabIntent(farm.tabHost).getComponent().getClassName());
		// The nencao tab of Farm is opened with isPopu true.
		assertTrue(tabIntent(farm.tabHost).getBooleanExtra("isPopu", false));
		farm.findViewById(R.id.ganhuo).performClick();
		assertEquals(0, farm.tabHost.getCurrentTab());

		home.findViewById(R.id.nav_jinghua).performClick();
		FactoryActivity factory = Robolectric.buildActivity(FactoryActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		// The first grid load holds 20 articles, newest first.
		TestSupport.waitFor(() -> factory.adapter.getCount() == 20);
		assertEquals(98, factory.adapter.getItem(0).getId());
		// the newest one is taken down: the refresh button shows the grid as it is now
		Store store = StandInServer.store();
		synchronized (store) {
			store.articles.get(98).state = "deleted";
		}
		factory.findViewById(R.id.action_btn_refresh).performClick();
		// After 98 is deleted, a refresh puts article 90 first.
		TestSupport.waitFor(() -> factory.adapter.getItem(0).getId() == 90);
		GridView grid = factory.findViewById(R.id.gridView);
		// Rows are laid out asynchronously, so the test waits until cell 2 exists before measuring
		// it.
		TestSupport.waitFor(() -> grid.getChildCount() > 2);
		View cell = grid.getChildAt(2);
		assertEquals(250, cell.getWidth());
		grid.performItemClick(cell, 2, 2);
		Article shown = (Article) factory.items.get(2);
		PendActivity pend = Robolectric.buildActivity(PendActivity.class,
				shadowOf(factory).getNextStartedActivity()).setup().get();
		assertEquals(shown.getContent(), ((TextView) pend.findViewById(R.id.pend_content_text)).getText().toString());
		// The review screen's root layout is hidden once the article is shown.
		TestSupport.waitFor(() -> pend.rootLayout.getVisibility() == View.GONE);
		// logged out: the review asks for a login and sends nothing
		pend.findViewById(R.id.pend_accept).performClick();
		assertEquals(LoginActivity.class.getName(), started(pend));
		// The action row stays visible, so the review can be sent after logging in.
		assertEquals(View.VISIBLE, pend.findViewById(R.id.pend_action_layout).getVisibility());
		TestSupport.login("test", "test123");
		pend.findViewById(R.id.pend_reject).performClick();
		TestSupport.waitFor(() -> tickets() == 1);
		synchronized (store) {
			Store.Ticket t = store.tickets.get(0);
			assertEquals(shown.getId(), t.articleId);
			// The reject button files a ticket of type -1 for user 1, the id the test account logs
			// in with.
			assertEquals(-1, t.type);
			assertEquals(1, t.userId);
		}
	}

	@Test
	public void oldHomesTabsNavigationBackAndCounts() {
		ActivityController<OldMainActivity> old = Robolectric.buildActivity(OldMainActivity.class).setup();
		OldMainActivity o = old.get();
		int[] radios = {R.id.btn_load, R.id.btn_public, R.id.btn_my, R.id.btn_hot};
		Class<?>[] screens = {DownloadActivity.class, MyWorkActivity.class, PeopleCenterActivity.class, HotActivity.class};
		// radios and screens are paired by index, so both arrays must keep the same length and
		// order.
		for (int k = 0; k < radios.length; k++) {
			o.findViewById(radios[k]).performClick();
			assertEquals(screens[k].getName(), tabIntent(o.tabHost).getComponent().getClassName());
		}
		DeleteMainActivity d = Robolectric.buildActivity(DeleteMainActivity.class).setup().get();
		int[] navs = {R.id.nav_jinghua, R.id.nav_xinwen, R.id.nav_shipin, R.id.nav_xiazai, R.id.nav_login,
				R.id.nav_qun, R.id.nav_my};
		Class<?>[] targets = {FactoryActivity.class, FarmActivity.class, MoviesActivity.class,
				DownloadFragmentActivity.class, LoginActivity.class, SettingActivity.class, PeopleCenterActivity.class};
		// Each nav click starts its target, which started consumes before the next click.
		for (int k = 0; k < navs.length; k++) {
			d.findViewById(navs[k]).performClick();
			assertEquals(targets[k].getName(), started(d));
		}
		// back once warns; the warning lapses after 2 s, and does so again the next time
		for (int round = 0; round < 2; round++) {
			// Both homes get the same back press, so one toast text covers both and both static
			// flags are checked below.
			d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			o.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
			// The flags are static, so the second round would fail if they were not cleared after
			// the first.
			TestSupport.waitFor(() -> !DeleteMainActivity.backPressedOnce && !OldMainActivity.exitPressed);
		}
		// the count receiver is registered: an alarm tick fetches the total (29 in group 19)
		SharedPreferences prefs = ApplicationContext.mContext.getSharedPreferences("data", Context.MODE_PRIVATE);
		// The count starts at 1 so that the change to 29 shows the fetch has happened.
		prefs.edit().putInt("old_count", 1).commit();
		o.sendBroadcast(new Intent("com.baoman.broadcast"));
		TestSupport.waitFor(() -> prefs.getInt("old_count", 0) == 29);
		// Destroying the old home is expected to clear ApplicationContext.isRunning.
		old.destroy();
		assertFalse(ApplicationContext.isRunning);
	}
}
