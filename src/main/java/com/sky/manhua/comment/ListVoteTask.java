/*
 * Runs one article action off the UI thread and shows its outcome in the list row whose views are
 * tagged with the article id. doInBackground maps the action code to a BaoApi call (2 ding, 1 cai,
 * 6 reward, 8 buyPublish) and returns an int. AsyncTask delivers that int to onPostExecute on the
 * UI thread, where only codes 6 and 8 lead to changes. A reward success updates the row's count,
 * colour and a toast. A feature success swaps the row's buttons. Both successes lower the salary
 * held on ApplicationContext.user.
 */
package com.sky.manhua.comment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.Article;

import org.json.JSONObject;

/**
 * Sends one vote, reward or feature call for an article off the UI thread, then updates the row in
 * the list whose views carry matching tags.
 */
final class ListVoteTask extends
		AsyncTask<Object, Object, Object> {
	final DataPoster owner;
	/**
	 * Selects both the server call and the result handling. Any code other than 1, 2, 6 or 8 makes
	 * no call and ends in -1.
	 */
	private final int action;
	private final Article article;
	private final ListView listView;

	ListVoteTask(DataPoster owner, int action, Article article, ListView listView) {
		this.owner = owner;
		this.action = action;
		this.article = article;
		this.listView = listView;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Stays -1 unless a signed-in user rewards or features; -1 matches no branch in
		// onPostExecute, so no toast is shown.
		int result = -1;
		if (action == 2) {
			BaoApi.ding(article.getId());
		} else if (action == 1) {
			BaoApi.cai(article.getId());
		} else if (action == 6 && ApplicationContext.user != null) {
			result = BaoApi.reward(article.getId(),
					ApplicationContext.user.getUid(),
					ApplicationContext.user.getToken());
		} else if (action == 8 && ApplicationContext.user != null) {
			// An exception from the request or from reading the integer "result" out of its JSON
			// reply is caught here. That leaves result at -1, which matches no case, so no toast
			// appears.
			try {
				result = new JSONObject(BaoApi.buyPublish(article.getId(),
						ApplicationContext.user.getUid(),
						ApplicationContext.user.getToken())).getInt("result");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Object result1) {
		// The value is always the int from doInBackground boxed by AsyncTask, so the cast holds
		// and the == tests below compare values.
		Integer result = (Integer) result1;
		if (this.action == 6 || this.action == 8) {
			TextView operatView;
			if (action == 2) {
				if (DbManager.hasClick(article.getId())) {
					AppUtils.showShortToast("亲，不能顶了!");
				} else {
					operatView = (TextView) listView
							.findViewWithTag(article.getId() + "" + 2);
					article.setLikeCount(article.getLikeCount() + 1);
					if (operatView != null) {
						operatView.setText("顶" + article.getLikeCount());
					}
					DbManager.addClickId(article.getId());
				}
			} else if (action == 1) {
				if (DbManager.hasClick(article.getId())) {
					AppUtils.showShortToast("亲，不能踩了！");
				} else {
					operatView = (TextView) listView
							.findViewWithTag(article.getId() + "" + 1);
					article.setCaiCount(article.getCaiCount() + 1);
					if (operatView != null) {
						operatView.setText("踩" + article.getCaiCount());
					}
					DbManager.addClickId(article.getId());
				}
			} else if (action == 6) {
				System.out.println("result=" + result);
				if (result == 1) {
					// Code 1 raises the count by 10 and lowers the local salary by 10. For
					// example, a count of 40 shows as 50 and a salary of 200 becomes 190.
					article.setRewardCount(article.getRewardCount() + 10);
					// The tag is the id and code joined as text, so article 123 looks for "1236".
					Button reward_button = (Button) listView
							.findViewWithTag(article.getId() + "" + 6);
					if (reward_button != null) {
						// The colour change and the success toast run only when the tagged button
						// is found. The count and salary updates run regardless.
						reward_button.setText(article.getRewardCount() + "");
						reward_button.setTextColor(Color.parseColor("#637aac"));
						AppUtils.showShortToast("你打赏了作者 10 尼玛币!");
					}
					ApplicationContext.user
							.setSalary(ApplicationContext.user.getSalary() - 10);
					// tag of the reward animation text is the numeric sum id + 6 + 7
					TextView reward_anim_text_tv = (TextView) listView
							.findViewWithTag(article.getId()
									+ 6
									+ 7);
					if (reward_anim_text_tv != null) {
						reward_anim_text_tv.setVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(
								ApplicationContext.mContext, R.anim.tran_alpha);
						// Holds the animation's final frame after it ends instead of restoring the
						// view.
						animation.setFillAfter(true);
						reward_anim_text_tv.startAnimation(animation);
					}
				} else if (result == 0) {
					AppUtils.showShortToast("打赏失败");
				} else if (result == 2) {
					AppUtils.showShortToast("亲，积分不够了！");
				} else if (result == 3) {
					AppUtils.showShortToast("亲，不能打赏自己哦！");
				}
			} else if (action == 8) {
				if (result == 1) {
					AppUtils.showShortToast("“" + article.getContent()
							+ "”已加载精选，30分钟内会在首页显示出来！");
					// Featuring costs 1000 from the local salary, taken only on code 1.
					ApplicationContext.user
							.setSalary(ApplicationContext.user.getSalary() - 1000);
					// On success the row swaps buttons: the reward button tagged with the id plus
					// "6" is shown, and the feature button tagged with the id plus "8" is hidden.
					// For article 123 these tags are "1236" and "1238".
					Button reward_button = (Button) listView
							.findViewWithTag(article.getId() + "" + 6);
					reward_button.setVisibility(View.VISIBLE);
					Button addRewardButton = (Button) listView
							.findViewWithTag(article.getId() + "" + 8);
					addRewardButton.setVisibility(View.GONE);//加载精选按钮变为不可见
				} else if (result == 0) {
					AppUtils.showShortToast("亲，尼玛币不够了！");
				} else if (result == 2) {
					AppUtils.showShortToast("亲，该神作已经是精品了！");
				} else if (result == 3) {
					AppUtils.showShortToast("出错了，请您稍后重试！");
				}else if(result == 4){
					AppUtils.showShortToast("神作不存在！");
				}
			}
		}
	}
}
