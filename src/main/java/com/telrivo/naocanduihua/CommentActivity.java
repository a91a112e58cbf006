/*
 * Shows an article's comments with pull-to-refresh and paging, plus an input bar that can attach a
 * cropped custom image emoticon. onCreate reads the Article from the intent, builds the adapter
 * and asks DataLoader for the reward log and the first comment page. The results go to callback
 * objects that hold this activity. loadComments picks the page and the callback's position value
 * from the loadAll, loadNext and reload flags. For the image emoticon, request 1 (a picked image)
 * or request 2 (the camera file) goes to startPhotoZoom. The request 3 crop result is inserted
 * into the input as an ImageSpan and saved to the custom face file.
 */
package com.telrivo.naocanduihua;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.JokeDetailAdapter;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.JokeDetail;
import com.sky.manhua.log.LogUtil;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.CommentInputBar;
import com.sky.manhua.comment.CommentSender;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.comment.FileUtils;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CommentActivity extends FragmentActivity implements
		View.OnClickListener, UpdateListener {
	/**
	 * Used for comment pages only; onCreate uses a separate DataLoader for the reward log.
	 */
	private DataLoader apiClient;
	ArrayList comments;
	ArrayList hotComments;
	ListView commentList;
	CommentInputBar emoticonInput;
	LinearLayout headerLayout;
	PullToRefresh refreshView;
	JokeDetailAdapter commentAdapter;
	Dialog loadingDialog;
	TextView dialogTitle;
	private View closeButton;
	private TextView replyButton;
	/**
	 * Stays -1 until onCreate; if the id is not positive, the activity shows a toast and finishes.
	 */
	private int articleId = -1;
	/**
	 * A 1-based comment page index that goes into the URL. The first load and reload set it to 1,
	 * and loadNext increments it.
	 */
	int page = 1;
	/**
	 * Read from the "tag" extra: -1 selects adapter mode 0, and any other value selects mode 1.
	 */
	private int tag = -1;
	int sortOrder;
	boolean loadAll = false;
	private Article article;
	boolean isEmtComment;
	private CommentSender emoticonCallback = new CommentSubmitCallback(this);
	boolean canLoadMore = true;
	int firstVisible = 0;
	int totalCount = 0;
	final Handler handler = new CommentHandler(this);

	private String buildCommentUrl(int pageIndex) {
		// The page size is fixed at 100 in the path, e.g. articleId 42 and page 2 give
		// ".../articles/42/comments/2/100.app?...".
		String url = "http://api.comics.example/articles/" + this.articleId
				+ "/comments/" + pageIndex + "/100.app?client_id=YOUR_CLIENT_ID";
		return url;
	}

	/**
	 * Passes only loadNext. While loadAll is true, the loadAll branch runs first and refetches the
	 * current page instead.
	 */
	void loadMore(boolean loadNext) {
		loadComments(false, loadNext, false);
	}

	/**
	 * The flags are checked in a fixed priority: isFirstLoad, loadAll, loadNext, then reload. Only
	 * the first true one sends a request, and if none is true nothing is sent.
	 */
	private void loadComments(boolean isFirstLoad, boolean loadNext,
			boolean reload) {
		if (isFirstLoad) {
			page = 1;
			String url = buildCommentUrl(page);
			apiClient.loadCommentDetail(url, new CommentDataCallback(this, true,
					0));
			return;
		}
		if (loadAll) {
			if (page == 1) {
				String url = buildCommentUrl(page);
				apiClient.loadCommentDetail(url, new CommentDataCallback(this,
						true, 0));
			} else {
				String url = buildCommentUrl(page);
				// The position value is comments.size() - 3, e.g. 50 loaded comments pass 47.
				apiClient.loadCommentDetail(url, new CommentDataCallback(this,
						true, comments.size() - 3));
			}
			return;
		}
		if (loadNext) {
			// The page advances before the request is sent, whether or not the request succeeds.
			page = page + 1;
			String url = buildCommentUrl(page);
			apiClient.loadCommentDetail(url, new CommentDataCallback(this,
					true, -1));
			return;
		}
		if (reload) {
			page = 1;
			String url = buildCommentUrl(page);
			apiClient.loadCommentDetail(url, new CommentDataCallback(this,
					true, 0));
		}
		return;
	}

	private static String getCustomFacePath() {
		// One fixed external-storage file: request 2 crops it, and the crop branch overwrites it.
		return Environment.getExternalStorageDirectory() + File.separator
				+ "baoman" + File.separator + "custom_face.png";
	}

	void endRefresh() {
		refreshView.endUpdate(AppUtils.getUpdateTime());
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// resultCode is checked only for request 2. Request 1 needs returned data, while request 2
		// crops the file at the custom face path when the camera returns RESULT_OK.
		if (requestCode == 1) {
			if (data != null) {
				startPhotoZoom(data.getData());
			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				startPhotoZoom(Uri.fromFile(new File(getCustomFacePath())));
			}
		} else if (requestCode == 3 && data != null) {
			// Request 3 is the crop launched by startPhotoZoom; any exception in this branch is
			// caught and printed.
			try {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					emoticonInput.isCustom = true;
					String content = emoticonInput.input.getText().toString();
					// Removes the "[title]" text of the first chosen emoticon before the custom
					// image takes its place.
					if ((emoticonInput.addBiaoqing != null)
							&& (emoticonInput.addBiaoqing.size() != 0)) {
						String oldEmtContent = "["
								+ emoticonInput.addBiaoqing.get(0)
										.getTitle() + "]";
						content = content.replace(oldEmtContent, "");
						emoticonInput.input.setText(content);
					}
					emoticonInput.addBiaoqing.clear();
					Bitmap photo = (Bitmap) bundle.getParcelable("data");
					// The inline span uses a 32x32 thumbnail, while the full cropped bitmap is
					// saved to the file.
					Bitmap newPhoto = ThumbnailUtils.extractThumbnail(photo,
							32, 32);
					// Removes any earlier image placeholder, so the input holds only one.
					String emoticon = emoticonInput.input.getText().toString()
							.replace("[图片表情]", "");
					emoticonInput.input.setText(emoticon);
					SpannableString emtString = new SpannableString(
							emoticonInput.input.getText().toString()
									+ "[图片表情]");
					// The span covers the 6-character placeholder appended after the current text;
					// e.g. text of length 10 gives the span 10 to 16.
					emtString.setSpan(new ImageSpan(this, newPhoto),
							emoticonInput.input.getText().length(),
							emoticonInput.input.getText().length() + 6,
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					emoticonInput.input.setText(emtString);
					emoticonInput.input.setSelection(emoticonInput.input
							.getText().length());

					ByteArrayOutputStream baos = new ByteArrayOutputStream();

					// PNG is lossless, so the quality value 60 has no effect on the output.
					photo.compress(android.graphics.Bitmap.CompressFormat.PNG,
							60, baos);
					byte[] temp = baos.toByteArray();
					try {
						FileUtils.write(CommentActivity.getCustomFacePath(),
								temp);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_close_btn:
			finish();
			break;
		case R.id.comment_reply_btn:
			// Once set, loadAll makes every later loadMore or onUpdate refetch a page through the
			// loadAll branch, for as long as it stays true.
			loadAll = true;
			loadComments(false, false, false);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.comment);
		article = (Article) getIntent().getParcelableExtra(
				"popular.comment.key");
		this.isEmtComment = getIntent().getBooleanExtra("emtComm", false);
		// The intent must carry an Article under "popular.comment.key", because getId is called on
		// it directly.
		articleId = article.getId();
		tag = getIntent().getIntExtra("tag", -1);
		LogUtil.i("test", "CommentActivity tag = " + tag);
		apiClient = new DataLoader();
		AppUtils.setLight(getWindow());
		loadingDialog = AppUtils.getDialog(this, R.string.loadtip);
		dialogTitle = ((TextView) loadingDialog
				.findViewById(R.id.loadingDialog_title));

		this.headerLayout = ((LinearLayout) findViewById(R.id.comment_header));
		replyButton = (TextView) findViewById(R.id.comment_reply_btn);
		replyButton.setOnClickListener(this);
		refreshView = (PullToRefresh) findViewById(R.id.comment_pull_refresh_view);
		refreshView.setUpdateHandle(this);
		refreshView.setUpdateDate("第一次的时间");
		commentList = ((ListView) findViewById(R.id.comment_list));
		commentList.setOnScrollListener(new CommentScrollListener(this));

		closeButton = findViewById(R.id.comment_close_btn);
		closeButton.setOnClickListener(this);
		comments = new ArrayList();
		hotComments = new ArrayList();
		emoticonInput = new CommentInputBar(this.articleId, this,
				this.emoticonCallback);
		JokeDetail detail = new JokeDetail();
		detail.setArticle(this.article);
		ImageView animImageView = (ImageView) findViewById(R.id.anim_image);
		animImageView.setOnClickListener(new CommentHideClickListener(this));
		if (tag == -1)
			commentAdapter = new JokeDetailAdapter(this, commentList, comments,
					detail, CommentInputBar.getBiaoqingList(), 0, hotComments,
					animImageView);
		else {
			commentAdapter = new JokeDetailAdapter(this, commentList, comments,
					detail, CommentInputBar.getBiaoqingList(), 1, hotComments,
					animImageView);
		}
		this.commentList.setAdapter(commentAdapter);
		TextView headerTitle = (TextView) findViewById(R.id.comment_header_title);
		headerTitle.setText(article.getContent());
		// Rewards and the first page are requested only for a positive id. The image thread below
		// starts in both branches.
		if (articleId > 0) {
			DataLoader apiClient2 = new DataLoader();
			String url = "http://api.comics.example/articles/" + (this.articleId)
					+ "/reward_logs.app?client_id=YOUR_CLIENT_ID";
			apiClient2.loadRewards(url, new RewardDataCallback(this));
			loadComments(true, false, false);
		} else {
			AppUtils.showShortToast(R.string.exception_tips);
			finish();
		}
		// ImageLoadTask runs on a new thread and hands its result to ArticleRankCallback3 together
		// with detail.
		new Thread(new ImageLoadTask(article, new ArticleRankCallback3(this,
				detail), "article_face")).start();
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	public void onUpdate() {
		// Pull-to-refresh goes through the reload flag, but loadAll and loadNext still take
		// priority over it.
		loadComments(false, false, true);
	}

	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		// With return-data set, the cropped bitmap comes back in the "data" extra that the request
		// 3 branch reads.
		intent.putExtra("return-data", true);

		// Request code 3 matches the crop branch in onActivityResult.
		startActivityForResult(intent, 3);
	}
}
