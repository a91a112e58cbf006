/*
 * Hosts a ViewPager of pending articles driven by PendPagerAdapter, keeping the pager, adapter,
 * item lists and position in static fields so other classes reach them without an instance.
 * onCreate resets that state and must run before submitTicketAndNext, which advances one page and,
 * when online with a logged-in user, sends the review ticket.
 */
package com.telrivo.naocanduihua;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.UserAccount;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;

import java.util.ArrayList;

public class PendingFragmentActivity extends FragmentActivity {
	static ViewPager viewPager;
	static PendPagerAdapter pagerAdapter;
	static FragmentActivity instance;
	static UserAccount loginUser;
	static ArrayList firstPageItems;
	static ArrayList secondPageItems;
	static ArrayList thirdPageItems;
	static Drawable placeholderDrawable;
	static Article currentArticle;
	static int pageIndex = 0;
	static boolean firstLoad = true;

	// 翻到下一页并提交审核结果
	static void submitTicketAndNext(int type, int articleId) {
		// The page moves even when no ticket is sent, e.g. from index 0 the pager shows page 1.
		pageIndex++;
		pagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(pageIndex);
		if (AppUtils.isNetworkAvailable(ApplicationContext.mContext)
				&& ApplicationContext.user != null) {
			new DataLoader()
					.loadPendingResult("http://api.service.example/groups/19/tickets.app?ticket[article_id]="
							+ articleId
							+ "&ticket[ticket_type_id]="
							+ type
							+ "&client_id=YOUR_CLIENT_ID&access_token="
							+ loginUser.getToken() + "&user_id=" + loginUser.getUid());
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.pending_viewpager);
		firstPageItems = new ArrayList<>();
		secondPageItems = new ArrayList<>();
		pageIndex = 0;
		firstLoad = true;
		pagerAdapter = new PendPagerAdapter(getSupportFragmentManager());
		viewPager = findViewById(R.id.pend_ViewPager);
		// ViewPager raises any limit below 1 to 1, so a neighbour page on each side is still kept.
		viewPager.setOffscreenPageLimit(0);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(pageIndex);

	}

}
