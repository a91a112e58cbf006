/*
 * Review screen for one pending article received as a Parcelable extra: it shows the article's
 * text and its image scaled to the screen width, and lets a logged-in user accept or reject it.
 * Accept and reject each swap the action buttons for the loading area, set a pass or fail icon and
 * send a ticket of type 1 or -1 through submitTicket. The image comes from ImageLoader2, with
 * PendImageCallback given for a load that does not return at once.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.UserAccount;
import com.sky.manhua.log.LogUtil;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.comment.ImageLoader2;

import java.util.HashMap;
import java.util.Map;

/*
 * 待审页面
 */

public class PendActivity extends Activity implements View.OnClickListener {
	public static final String PROGRESS_TAG = "progress";
	private static UserAccount loginUser;
	Article article;
	ImageView imageView;
	ProgressBar progressBar;
	Map pendingUrls;
	RelativeLayout rootLayout;
	private ImageView resultIcon;
	private TextView contentText;

	/**
	 * Returns without a request when offline or when no user is logged in, which also keeps the
	 * token and uid reads below off a null user; no result reaches the caller.
	 */
	private static void submitTicket(int type, int articleId) {
		if (!AppUtils.isNetworkAvailable(ApplicationContext.mContext))
			return;

		if (ApplicationContext.user == null)
			return;

		String url = "http://api.service.example/groups/19/tickets.app?ticket[article_id]="
				+ articleId
				+ "&ticket[ticket_type_id]="
				+ type
				+ "&client_id=YOUR_CLIENT_ID"
				+ "&access_token="
				+ ApplicationContext.user.getToken() + "&user_id=" + ApplicationContext.user.getUid();

		DataLoader apiClient = new DataLoader();
		apiClient.loadPendingResult(url);
	}

	private LinearLayout actionLayout;
	private RelativeLayout loadingLayout;

	public void onClick(View v) {
		int id = v.getId();
		// a review needs a user: ask for a login first, as the review queue does
		if ((id == R.id.pend_accept || id == R.id.pend_reject) && ApplicationContext.getUser(true, this) == null)
			return;
		switch (id) {
		case R.id.pend_accept:
			actionLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			// The icon is set before the request and does not depend on its outcome.
			resultIcon.setImageResource(R.drawable.pend_grad_bg);
			submitTicket(1, article.getId());
			break;
		case R.id.pend_reject:
			actionLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			resultIcon.setImageResource(R.drawable.pend_fail_bg);
			submitTicket(-1, article.getId());
			break;
		case R.id.back_button:
			finish();
			break;
		default:
			break;
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every later step reads this article, so the extra must be present.
		article = getIntent().getParcelableExtra("factory.pend.article");

		setContentView(R.layout.pend_layout);
		pendingUrls = new HashMap();
		findViewById(R.id.back_button).setOnClickListener(this);
		rootLayout = findViewById(R.id.pend_layout_root);
		imageView = findViewById(R.id.pend_image_view);
		progressBar = findViewById(R.id.pend_progress);
		resultIcon = findViewById(R.id.pend_result_icon);
		contentText = findViewById(R.id.pend_content_text);
		actionLayout = findViewById(R.id.pend_action_layout);
		loadingLayout = findViewById(R.id.pend_loading_layout);
		findViewById(R.id.pend_accept).setOnClickListener(this);
		findViewById(R.id.pend_reject).setOnClickListener(this);
		contentText.setText(article.getContent());
		progressBar.setProgress(1);

		// 按屏幕宽度等比缩放图片
		int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		// The cast makes the product float, so e.g. a 600x400 image on a 1080 px wide screen gets
		// 400 * 1080 / 600 = 720 px without integer truncation or overflow.
		float height = (float) article.getImageHeight() * width
				/ article.getImageWidth();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				width, (int) height);
		params.gravity = Gravity.CENTER;
		imageView.setLayoutParams(params);

		String picUrl = article.getPicUrl();
		int id = article.getId();
		LogUtil.i("test", "待审页面: 图片地址" + picUrl);
		imageView.setTag(picUrl);
		if (!pendingUrls.containsKey(picUrl)) {
			pendingUrls.put(picUrl, id);
			// A non-null return is shown at once and its URL leaves pendingUrls; a null return
			// keeps the entry and a transparent image while PendImageCallback gets the load.
			Drawable cacheDrawble = ImageLoader2.getInstance().loadDrawable(
					picUrl, id, new PendImageCallback(this));
			if (cacheDrawble != null) {
				pendingUrls.remove(picUrl);
				imageView.setImageDrawable(cacheDrawble);
				// Clears the callback that setImageDrawable installed, so the drawable keeps no
				// reference to this view.
				cacheDrawble.setCallback(null);
			}

			else {
				imageView.setImageResource(android.R.color.transparent);
			}
		}

		else
			imageView.setImageResource(android.R.color.transparent);

	}
}
