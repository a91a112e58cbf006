/*
 * Handles taps on the action controls of one article row in the list. Each instance is bound to
 * one Article and one action code from ArticleAdapter, and onClick switches on that code. Like and
 * dislike check the network and a local click record, raise the count on the Article, refresh the
 * tagged count view and post the change through DataPoster. Reward needs a logged-in user. Comment
 * and user detail start activities, and share opens a dialog.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.CommentActivity;
import com.telrivo.naocanduihua.UserDetailActivity;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.util.ShareHelper;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataPoster;
import com.sky.manhua.entity.Article;

import app.network.AnalyticsUtils;

/**
 * Reads the adapter's package-private context, activity and listView fields directly, so those
 * must be set before any row is clicked.
 */
final class ArticleActionListener implements View.OnClickListener {
	final ArticleAdapter adapter;
	Article article;
	int position;
	int action;

	public ArticleActionListener(ArticleAdapter adapter, Article article, int action, int position) {
		this.adapter = adapter;
		this.article = article;
		this.action = action;
		this.position = position;
	}

	public void onClick(View v) {
		switch (action) {
		// 赞
		case ArticleAdapter.DING_TAG:
			if (!AppUtils.isNetworkAvailable(ApplicationContext.mContext)) {
				AppUtils.showToast(adapter.context, "当前网络状态不太好", Toast.LENGTH_SHORT);
			} else {
				// Like and dislike both check and record the same article id, so after either one,
				// both are refused for that article.
				if (DbManager.hasClick(article.getId())) {
					AppUtils.showShortToast("亲，不能顶了!");
				} else {// 可以操作
					// The tag is the article id followed by the action code, which is the same tag
					// getView put on the like view; for example, id 123 with DING_TAG 2 gives
					// "1232". It returns null when the row is not on screen, hence the null check.
					TextView dingBtn = (TextView) adapter.listView.findViewWithTag(article.getId() + "" + ArticleAdapter.DING_TAG);
					// The count is raised on the Article itself, so a later getView shows the new
					// number even when no visible view was found.
					article.setLikeCount(article.getLikeCount() + 1);
					// 显示动画
					AppUtils.showDingToast(adapter.activity, "顶!", Toast.LENGTH_SHORT, true);
					if (dingBtn != null) {
						dingBtn.setText(article.getLikeCount() + "");
					}
					// The id is recorded before posting, so a second tap is refused even if the
					// post fails.
					DbManager.addClickId(article.getId());// 添加至数据库
					// 更新数据
					DataPoster.getInstance().postData(ArticleAdapter.DING_TAG, article, adapter.listView);
					AnalyticsUtils.GATrack(ArticleAdapter.GACategory, ArticleAdapter.GAAction, "顶");
				}
			}
			break;
		// 踩
		case ArticleAdapter.CAI_TAG:
			if (!AppUtils.isNetworkAvailable(ApplicationContext.mContext)) {
				AppUtils.showToast(adapter.context, "当前网络状态不太好", Toast.LENGTH_SHORT);
			} else {
				if (DbManager.hasClick(article.getId())) {
					AppUtils.showShortToast("亲，不能踩了！");
				} else {// 可以操作
					// The same lookup as for likes, using CAI_TAG: id 123 gives "1231".
					TextView caiBtn = (TextView) adapter.listView.findViewWithTag(article.getId() + "" + ArticleAdapter.CAI_TAG);
					// 不需要重新刷新
					article.setCaiCount(article.getCaiCount() + 1);
					// 显示动画
					AppUtils.showDingToast(adapter.activity, "踩!", Toast.LENGTH_SHORT, false);
					if (caiBtn != null) {
						caiBtn.setText(article.getCaiCount() + "");
					}
					DbManager.addClickId(article.getId());// 添加至数据库
					// 更新数据
					DataPoster.getInstance().postData(ArticleAdapter.CAI_TAG, article, adapter.listView);
					AnalyticsUtils.GATrack(ArticleAdapter.GACategory, ArticleAdapter.GAAction, "踩");
				}
			}
			break;
		// 赞赏
		case ArticleAdapter.REWARD_TAG:
		{
			// A null user means nobody is logged in, and nothing is posted or tracked.
			if (ApplicationContext.getUser(true, adapter.activity) != null) {// 已经登录
				DataPoster.getInstance().postData(ArticleAdapter.REWARD_TAG, article, adapter.listView);
				AnalyticsUtils.GATrack(ArticleAdapter.GACategory, ArticleAdapter.GAAction, "打赏");
			}
		}
			break;
		// 评论
		case ArticleAdapter.COMMENT_TAG:
			// 评论页
			Intent commentIntent = new Intent(adapter.context, CommentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable(ArticleAdapter.COMMENT_KEY, article);
			commentIntent.putExtras(bundle);
			commentIntent.putExtra("tag", -1);
			// Tells CommentActivity whether the article has no comments yet.
			if (article.getCommentCount() == 0) {
				commentIntent.putExtra("emtComm", true);
			} else {
				commentIntent.putExtra("emtComm", false);
			}
			adapter.activity.startActivity(commentIntent);
			AnalyticsUtils.GATrack(ArticleAdapter.GACategory, ArticleAdapter.GAAction, "评论");
			break;
		// 分享
		case ArticleAdapter.MORE_TAG:
			try {
				// When the activity has a parent activity, the share dialog is attached to the
				// parent instead. Any exception while showing it is only printed.
				if (adapter.activity.getParent() != null) {
					ShareHelper.getInstance(adapter.context).showShareDialog(adapter.activity.getParent(), article);
				} else {
					ShareHelper.getInstance(adapter.context).showShareDialog(adapter.activity, article);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case ArticleAdapter.USER_DETAIL:
			// Passes the author's uid and display name to the user detail screen.
			Intent intent = new Intent(adapter.activity, UserDetailActivity.class);
			intent.putExtra("uid", article.getUid());
			intent.putExtra("uname", article.getAuthor());
			adapter.activity.startActivity(intent);
			AnalyticsUtils.GATrack(ArticleAdapter.GACategory, ArticleAdapter.GAAction, "查看他人资料");
			break;
		}
	}
}
