/*
 * Handles taps on one article row's controls, with each instance carrying the article, its row
 * position and an action constant from MovieAdapter that onClick switches on. Comment opens
 * CommentActivity, the two vote actions check the network and a local click record before
 * counting, user detail is passed to the adapter, more opens the share dialog and reward posts
 * only when a user is returned. Vote and reward results are sent through DataPoster, and each
 * handled action reports an analytics event.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.CommentActivity;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.util.ShareHelper;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataPoster;
import com.sky.manhua.entity.Article;

import app.network.AnalyticsUtils;

final class ArticleActionListener2 implements View.OnClickListener {

	
	final MovieAdapter	owner;
	public ArticleActionListener2(MovieAdapter adapter,Article article,int type,int position) {
		owner = adapter;
		this.article = article;
		actionType = type;
		this.position = position;
		
	}

	Article article;
	int actionType;
	int position;

	@Override
	public final void onClick(View v) {
		switch (actionType) {
		case MovieAdapter.COMMENT_TAG:
			Intent intent = new Intent(owner.context, CommentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("popular.comment.key", article);
			intent.putExtras(bundle);
			intent.putExtra("tag", 0);
			// emtComm is true only when the article has no comments yet.
			if (article.getCommentCount() == 0) {
				intent.putExtra("emtComm", true);
			} else {
				intent.putExtra("emtComm", false);
			}
			owner.activity.startActivity(intent);
			AnalyticsUtils.GATrack(MovieAdapter.GACategory, MovieAdapter.GAAction, "评论");
			break;
			
		case MovieAdapter.CAI_TAG:
			// When offline, the toast is shown and nothing is counted, recorded or posted.
			if (!AppUtils.isNetworkAvailable(ApplicationContext.mContext)) {
				AppUtils.showToast(owner.context, "当前网络状态不太好", Toast.LENGTH_SHORT);
				return;
			}
			// The click record is keyed by article id and shared by both votes, so after an up
			// vote a down vote on the same article is refused too.
			if (DbManager.hasClick(article.getId())) {
				AppUtils.showShortToast("亲，不能踩了！");
			} else {
				// The label's tag is the article id as text followed by the tag constant; the
				// lookup gives null when that row is not on screen, and then only the model count
				// changes.
				TextView caiText = (TextView) owner.listView
						.findViewWithTag(String.valueOf(article.getId()) + MovieAdapter.CAI_TAG);
				article.setCaiCount(article.getCaiCount() + 1);
				AppUtils.showDingToast(owner.activity, "踩!", Toast.LENGTH_SHORT,
						false);
				if (caiText != null) {
					caiText.setText(article.getCaiCount() + "");
				}
				DbManager.addClickId(article.getId());
				DataPoster.getInstance().postData(
						MovieAdapter.CAI_TAG, article,
						owner.listView);
				AnalyticsUtils.GATrack(MovieAdapter.GACategory, MovieAdapter.GAAction, "踩");

			}
			break;
			
		case MovieAdapter.DING_TAG:
			if (!AppUtils.isNetworkAvailable(ApplicationContext.mContext)) {
				AppUtils.showToast(owner.context, "当前网络状态不太好", Toast.LENGTH_SHORT);
				return;
			}
			if (DbManager.hasClick(article.getId())) {
				AppUtils.showShortToast("亲，不能顶了!");
			} else {
				TextView likeText = (TextView) owner.listView
						.findViewWithTag(String.valueOf(article.getId()) + MovieAdapter.DING_TAG);
				article.setLikeCount(article.getLikeCount() + 1);
				AppUtils.showDingToast(owner.activity, "顶!", Toast.LENGTH_SHORT,
						true);
				if (likeText != null) {
					likeText.setText(article.getLikeCount() + "");
				}
				DbManager.addClickId(article.getId());
				DataPoster.getInstance().postData(
						MovieAdapter.DING_TAG, article,
						owner.listView);
				AnalyticsUtils.GATrack(MovieAdapter.GACategory, MovieAdapter.GAAction, "顶");
			}

			
			break;
			
		case MovieAdapter.USER_DETAIL:
			owner.openUserDetail(article.getUid(),article.getAuthor());
			AnalyticsUtils.GATrack(MovieAdapter.GACategory, MovieAdapter.GAAction, "查看他人资料");
			break;
		case MovieAdapter.MORE_TAG:
			try {
				// When the activity sits inside a parent activity, the dialog is shown on the
				// parent; any exception is printed and the click ends there.
				if (owner.activity.getParent() != null) {
					ShareHelper.getInstance(owner.context).showShareDialog(
							owner.activity.getParent(), article);
				} else {
					ShareHelper.getInstance(owner.context).showShareDialog(
							owner.activity, article);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case MovieAdapter.REWARD_TAG:
			// A null user ends the click with nothing posted.
			if (ApplicationContext.getUser(true,owner.activity) != null) {
				DataPoster.getInstance().postData(
						MovieAdapter.REWARD_TAG, article,
						owner.listView);
				AnalyticsUtils.GATrack(MovieAdapter.GACategory, MovieAdapter.GAAction, "打赏");
			}
			break;
		}
	}
}
