/*
 * Handles the taps on a joke's vote, reward, share and series buttons. Each instance is bound to
 * one action constant of JokeDetailAdapter, and it reads the current article, activity and list
 * view from that host adapter. A vote raises the article's count locally, records the article id
 * through DbManager, posts the vote with DataPoster and reports it to analytics, then asks the
 * host to redraw. Share opens ShareHelper's dialog, and the series action is only tracked.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Toast;

import com.telrivo.naocanduihua.ApplicationContext;
import com.sky.manhua.util.ShareHelper;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataPoster;
import app.network.AnalyticsUtils;

/**
 * 顶一下，踩一脚以及分享到其他地方的回调函数
 * 
 * 
 */
final class ActionClickListener implements View.OnClickListener {
	/**
	 * Action constant from JokeDetailAdapter that selects the branch in onClick; a value that
	 * matches no case makes a click do nothing.
	 */
	int action;

	/** 宿主 **/
	final JokeDetailAdapter host;

	/**
	 * 构造顶一下，踩一脚以及分享到其他地方的回调函数的实例
	 * 
	 * @param jokeDetailAdapter 宿主
	 * @param actionType 动作类型
	 */
	public ActionClickListener(JokeDetailAdapter jokeDetailAdapter,
			final int actionType) {
		this.host = jokeDetailAdapter;
		this.action = actionType;
	}

	/**
	 * 点击回调函数
	 * 
	 * @param view
	 *            视图
	 */
	@Override
	public final void onClick(final View view) {
		switch (this.action) {
		case JokeDetailAdapter.CAI_TAG: {// 踩
			// The network is checked before the vote-once check, so an offline tap only shows the
			// warning and records nothing.
			if (!AppUtils.isNetworkAvailable(ApplicationContext.mContext)) {
				AppUtils.showToast(this.host.activity, "当前网络状态不太好", Toast.LENGTH_SHORT);
				break;
			}
			// Both vote branches check the same stored id set, so once an article has been topped
			// or stepped on, both kinds of vote are refused for it.
			if (DbManager.hasClick(this.host.article.getId())) {
				Toast.makeText(this.host.activity, "亲，不能踩了！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// The count is raised on the shared article object before posting, so
			// notifyDataSetChanged at the end shows the new number without waiting for the server.
			this.host.article.setCaiCount(this.host.article.getCaiCount() + 1);
			AppUtils.showDingToast(this.host.activity, "踩!", Toast.LENGTH_SHORT, false);
			DbManager.addClickId(this.host.article.getId());
			DataPoster.getInstance().postData(JokeDetailAdapter.CAI_TAG, this.host.article, this.host.listView);
			AnalyticsUtils.GATrack(JokeDetailAdapter.GACategory,
					JokeDetailAdapter.GAAction, "踩");
			this.host.notifyDataSetChanged();
			break;
		}
		case JokeDetailAdapter.DING_TAG: {// 顶
			if (!AppUtils.isNetworkAvailable(ApplicationContext.mContext)) {
				AppUtils.showToast(this.host.activity, "当前网络状态不太好", Toast.LENGTH_SHORT);
				break;
			}
			if (DbManager.hasClick(this.host.article.getId())) {
				Toast.makeText(this.host.activity, "亲，不能顶了！",
						Toast.LENGTH_SHORT).show();
				break;
			}
			this.host.article.setLikeCount(this.host.article.getLikeCount() + 1);
			AppUtils.showDingToast(this.host.activity, "顶!", Toast.LENGTH_SHORT, true);
			DbManager.addClickId(this.host.article.getId());
			DataPoster.getInstance().postData(JokeDetailAdapter.DING_TAG, this.host.article, this.host.listView);
			AnalyticsUtils.GATrack(JokeDetailAdapter.GACategory,
					JokeDetailAdapter.GAAction, "顶");
			this.host.notifyDataSetChanged();
			break;
		}
		case JokeDetailAdapter.REWARD_TAG: {// 打赏
			// A null user ends the click here, so nothing is posted or tracked.
			if (ApplicationContext.getUser(true, this.host.activity) == null) {
				break;
			}
			DataPoster.getInstance().postData(JokeDetailAdapter.REWARD_TAG, this.host.article, this.host.listView);
			AnalyticsUtils.GATrack(JokeDetailAdapter.GACategory,
					JokeDetailAdapter.GAAction, "打赏");
			this.host.notifyDataSetChanged();
			break;
		}
		// 分享
		case JokeDetailAdapter.MORE_TAG: {
			try {
				// When the activity sits inside a parent activity, the dialog is shown on the
				// parent; the break skips the second call, so only one dialog opens.
				if (this.host.activity.getParent() != null) {
					ShareHelper.getInstance(ApplicationContext.mContext).showShareDialog(
							this.host.activity.getParent(), this.host.article);
					break;
				}
				ShareHelper.getInstance(ApplicationContext.mContext).showShareDialog(
						this.host.activity, this.host.article);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case JokeDetailAdapter.DERIER_DETAIL:{
			AnalyticsUtils.GATrack(JokeDetailAdapter.GACategory,
					JokeDetailAdapter.GAAction, "查看系列");
			break;
		}
		}
	}
}
