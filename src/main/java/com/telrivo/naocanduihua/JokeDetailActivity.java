/*
 * Shows one joke point's article with a paged, pull-to-refreshable comment list, reward logs, and
 * a comment input bar that can take a cropped photo as a sticker. onCreate picks one of two entry
 * paths from the intent's "key" string extra. With "article.joke.key" it takes an article from a
 * Topic parcelable and loads rewards and comments at once; with JokeActivity.DETAIL_KEY it takes a
 * JokePoint and fetches the article detail first. All comment pages go through loadComments, which
 * uses the same flag order as the list screen. On the list path, the next button broadcasts
 * JokeActivity.NEXT and destroying the screen broadcasts JokeActivity.FINISH, while
 * destroyReceiver listens for the DESTORY action as long as the activity exists.
 */
package com.telrivo.naocanduihua;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.JokeDetailAdapter;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.JokeDetail;
import com.sky.manhua.entity.JokePoint;
import com.sky.manhua.entity.Topic;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.CommentInputBar;
import com.sky.manhua.comment.CommentSender;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.comment.FileUtils;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class JokeDetailActivity extends FragmentActivity implements
        View.OnClickListener, UpdateListener {

    public static final String TOPIC_KEY = "topic.key";
    public static final String TAG = "JokeDetailActivity";
    /**
     * Action name registered for destroyReceiver in onCreate. Its spelling must match whatever
     * broadcasts it.
     */
    public static final String DESTORY = "jokedetail.destory";
    JokePoint jokePoint;
    JokeDetail jokeDetail;

    /**
     * Shared with the adapter. loadJokeDetail clears it, and loadComments uses its size as an
     * offset.
     */
    ArrayList comments;
    ArrayList rewards;

    int commentTotal;

    ListView commentList;
    JokeDetailAdapter commentAdapter;

    PullToRefresh pullToRefresh;
    TextView loadMoreView;
    LinearLayout footerLayout;
    int page = 1;

    private DataLoader detailLoader;
    Dialog progressDialog;
    TextView dialogText;

    /**
     * Filled only on the list path, from intent extras that default to -1.
     */
    private int totalCount;
    int currentIndex;

    private boolean fromDetailList = true;

    CommentSender helperCallback = new CommentCallback(this);

    protected BroadcastReceiver destroyReceiver = new DestroyReceiver(this);

    /**
     * onCreate overwrites this true default, and only the list path sets it back to true.
     */
    boolean shouldNotifyFinish = true;

    @Override
    protected void onDestroy() {
        // Tells the list screen this detail screen has closed, but only when it was opened from
        // that list.
        if (shouldNotifyFinish) {
            Intent intent = new Intent(JokeActivity.FINISH);
            sendBroadcast(intent);
        }
        this.unregisterReceiver(destroyReceiver);
        super.onDestroy();
    }

    /**
     * jokeDetail must already hold an article, because the article id and the page number both go
     * into the path.
     */
    private String buildCommentUrl(int pg) {
        return "http://api.comicapp.example/articles/" + jokeDetail.getArticle().getId()
                + "/comments/" + pg + "/30.app?client_id=YOUR_CLIENT_ID";
    }

    private AdapterView.OnItemClickListener itemClickListener = new TopicItemClickListener(
            this);
    /**
     * When true, loadComments re-fetches the current page instead of advancing.
     */
    boolean loadMoreMode = false;
    boolean canLoad = true;

    int lastIndex = 0;
    int scrollPosition = 0;

    final Handler handler = new RefreshHandler(this);

    static void loadCommentPage(JokeDetailActivity activity, boolean isRefresh,
            boolean loadMore) {
        activity.loadComments(isRefresh, loadMore, false);
    }

    /**
     * Same flag order as the list screen. isRefresh restarts at page 1 with offset 0. loadMoreMode
     * re-fetches the current page, passing 0 on page 1 and otherwise one less than the comment
     * count, so 31 comments gives 30. loadMore advances the page and passes -1. pullRefresh resets
     * the page and reloads the whole detail instead of a single comment page.
     */
    private void loadComments(boolean isRefresh, boolean loadMore,
            boolean pullRefresh) {
        if (isRefresh) {
            page = 1;
            detailLoader.loadCommentDetail(buildCommentUrl(page),
                    new CommentLoadCallback(this, true, 0));
        } else if (loadMoreMode) {
            if (page == 1)
                detailLoader.loadCommentDetail(buildCommentUrl(page),
                        new CommentLoadCallback(this, true, 0));
            else
                detailLoader
                        .loadCommentDetail(buildCommentUrl(page),
                                new CommentLoadCallback(this, true, comments
                                        .size() - 1));
        } else if (loadMore) {
            page++;
            detailLoader.loadCommentDetail(buildCommentUrl(page),
                    new CommentLoadCallback(this, true, -1));
        } else if (pullRefresh) {
            page = 1;
            loadJokeDetail();
        }
    }

    private void loadJokeDetail() {
        // Empties the shared comment list immediately, before the new detail arrives.
        comments.clear();
        detailLoader.loadJokeDetail("http://api.comicapp.example/joke_points/"
                + jokePoint.getId() + ".app", new ArticleLoadCallback(this));
    }

    static void resetFooter(JokeDetailActivity activity) {
        activity.pullToRefresh.endUpdate(AppUtils.getUpdateTime());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joke_detail);
        detailLoader = new DataLoader();
        progressDialog = AppUtils.getDialog(this, R.string.loadtip);
        dialogText = (TextView) progressDialog.findViewById(R.id.dialogText);
        comments = new ArrayList();
        rewards = new ArrayList();
        jokeDetail = new JokeDetail();
        IntentFilter destroyFilter = new IntentFilter();
        destroyFilter.addAction(DESTORY);
        this.registerReceiver(destroyReceiver, destroyFilter);
        fromDetailList = false;
        shouldNotifyFinish = false;
        // Requires a "key" string extra. Without it getStringExtra returns null and the equals
        // call throws.
        if (this.getIntent().getStringExtra("key")
                .equals("article.joke.key")) {
            Topic topic = getIntent().getParcelableExtra(
                    "article.joke.key");
            // The "index" extra picks the article inside the topic and defaults to the first.
            jokeDetail.setArticle((Article) topic.getArticleList().get(
                    this.getIntent().getIntExtra("index", 0)));
            TextView textView = (TextView) this.findViewById(R.id.content_view);
            textView.setText(jokeDetail.getArticle().getContent());
            jokePoint = new JokePoint();
            jokePoint.setId(topic.getJokePoint().getId());
            jokePoint.setGroupName(topic.getJokePoint()
                    .getGroupName());
            jokePoint.setPicUrl(topic.getJokePoint().getPicUrl());

            // Type defaults to 100 and comment count to -1 when those extras are absent.
            jokePoint.setType(this.getIntent().getIntExtra("type", 100));

            jokePoint.setCommentCount(this.getIntent()
                    .getIntExtra("commCnt", -1));
            jokeDetail.setJoke(jokePoint);
            // The input bar is built only on this path, and the adapter below depends on it.
            emoticonHelper = new CommentInputBar(jokeDetail.getArticle()
                    .getId(), this, helperCallback);
        } else if (this.getIntent().getStringExtra("key")
                .equals(JokeActivity.DETAIL_KEY)) {
            fromDetailList = true;
            shouldNotifyFinish = true;
            jokePoint = (JokePoint) getIntent().getParcelableExtra(
                    JokeActivity.DETAIL_KEY);
            totalCount = this.getIntent().getIntExtra("totalCount", -1);
            currentIndex = this.getIntent().getIntExtra("currentIndex", -1);
            jokeDetail.setJoke(jokePoint);
            loadJokeDetail();
        }

        // Hides next when the screen was not entered from the list, or when the current index
        // equals a known total. With totalCount 20, index 20 hides it and index 5 shows it; a
        // missing total of -1 always shows it on the list path.
        if (!fromDetailList || (totalCount != -1 && currentIndex == totalCount))
            this.findViewById(R.id.go_next).setVisibility(View.GONE);
        else
            this.findViewById(R.id.go_next).setOnClickListener(this);
        this.findViewById(R.id.btn_back).setOnClickListener(this);
        footerLayout = (LinearLayout) findViewById(R.id.footer_layout);
        loadMoreView = (TextView) findViewById(R.id.load_more);
        loadMoreView.setOnClickListener(this);
        pullToRefresh = (PullToRefresh) findViewById(R.id.pull_to_refresh);
        pullToRefresh.setUpdateHandle(this);
        pullToRefresh.setUpdateDate("第一次的时间");
        commentList = (ListView) findViewById(R.id.joke_comments);
        commentList.setOnItemClickListener(itemClickListener);

        commentList.setOnScrollListener(new JokeScrollListener(this));

        faceButton = (ImageView) findViewById(R.id.checkbox_comment_emoticon);

        faceButton.setOnClickListener(new HideViewClickListener(this));

        // Without an input bar, as on the list path, no adapter is attached here.
        if (emoticonHelper != null) {
            commentAdapter = new JokeDetailAdapter(this, commentList, comments,
                    jokeDetail, CommentInputBar.getBiaoqingList(), -1, rewards, faceButton);
            commentList.setAdapter(commentAdapter);
        }

        // Rewards and the first comment page load here only when an article is already attached,
        // as on the topic path.
        if (jokeDetail != null && jokeDetail.getArticle() != null) {
            new DataLoader().loadRewards(this.getRewardUrl(),
                    new RewardCallback(this));
            loadComments(true, false, false);
        }
    }

    ImageView faceButton;
    CommentInputBar emoticonHelper;

    final String getRewardUrl() {
        return "http://api.comicapp.example/articles/" + jokeDetail.getArticle().getId()
                + "/reward_logs.app?client_id=YOUR_CLIENT_ID";
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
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

    @Override
    public void onUpdate() {

        // Pull-to-refresh restarts from page 1 and reloads the detail.
        loadComments(false, false, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;

        case R.id.load_more:
            // The footer reloads the whole detail rather than the next comment page.
            this.loadJokeDetail();
            break;

        case R.id.go_next:
            Intent intent = new Intent(JokeActivity.NEXT);
            // Received by JokeActivity, which registers for this action.
            sendBroadcast(intent);
            break;
        }
    }

    private static String getCustomFacePath() {
        // One fixed file on external storage. It is cropped for request code 2, and the cropped
        // sticker image is saved to it.
        return Environment.getExternalStorageDirectory() + File.separator
                + "baoman" + File.separator + "custom_face" + ".png";
    }

    /**
     * Asks the system crop activity for a square 150 by 150 crop, returned as a bitmap in the
     * result extras; the result comes back with request code 3.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries a picked image URI in data. Code 2 needs RESULT_OK and then crops
        // the file at getCustomFacePath. Code 3 holds the crop result.
        if (requestCode == 1) {
            if (data != null)
                startPhotoZoom(data.getData());
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                File temp = new File(getCustomFacePath());
                startPhotoZoom(Uri.fromFile(temp));
            }
        } else if (requestCode == 3) {
            if (data != null) {
                try {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Marks the input bar as using a custom sticker before its text is
                        // rewritten.
                        emoticonHelper.isCustom = true;
                        String temp = emoticonHelper.input.getText().toString();
                        if (emoticonHelper.addBiaoqing != null
                                && emoticonHelper.addBiaoqing.size() != 0) {
                            // Removes the bracketed title of the first previously added emoticon
                            // from the input text, before that list is cleared.
                            temp = temp.replace(
                                    "["
                                            + emoticonHelper.addBiaoqing.get(0)
                                                    .getTitle() + "]", "");
                            emoticonHelper.input.setText(temp);
                        }
                        emoticonHelper.addBiaoqing.clear();
                        Bitmap photo = extras.getParcelable("data");
                        // The input shows a 32 by 32 thumbnail of the crop.
                        Bitmap stckerBitmap = ThumbnailUtils
                                .extractThumbnail(photo, 32, 32);
                        // Drops any earlier placeholder so only one sticker stays in the text.
                        temp = emoticonHelper.input.getText().toString()
                                .replace("[图片表情]", "");
                        emoticonHelper.input.setText(temp);

                        ImageSpan span = new ImageSpan(this, stckerBitmap);
                        SpannableString spanString = new SpannableString(
                                emoticonHelper.input.getText().toString()
                                        + "[图片表情]");
                        // The span covers the six characters of the appended placeholder, starting
                        // where the old text ends. With "hi" in the input it spans 2 to 8.
                        spanString.setSpan(span, emoticonHelper.input.getText()
                                .length(), emoticonHelper.input.getText()
                                .length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        emoticonHelper.input.setText(spanString);
                        emoticonHelper.input.setSelection(emoticonHelper.input
                                .getText().length());

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the encoder ignores the quality value 60.
                        photo.compress(Bitmap.CompressFormat.PNG, 60, baos);
                        byte[] b = baos.toByteArray();
                        try {
                            // Saves the full photo, not the thumbnail. A write failure is only
                            // logged, and the sticker stays in the input.
                            FileUtils.write(getCustomFacePath(), b);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Any other failure while handling the crop result is logged and otherwise
                    // ignored.
                    e.printStackTrace();
                }

            }
        }
        // Called for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
