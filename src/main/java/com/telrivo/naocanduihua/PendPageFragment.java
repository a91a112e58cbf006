/*
 * One page of the article review pager, shaped by its position against static lists on
 * PendingFragmentActivity: firstPageItems holds articles loaded for review and secondPageItems
 * holds the pass or fail vote for each. Voted positions show the recorded result, and the last
 * unvoted article gets pass and fail buttons. The position just past firstPageItems fetches an
 * article or reuses one prefetched into thirdPageItems. Votes append to secondPageItems and go to
 * submitTicketAndNext; fetching goes through DataLoader with PendingLoadCallback and
 * PreloadDataCallback.
 */
package com.telrivo.naocanduihua;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.comment.ImageLoader2;
import com.sky.manhua.entity.Article;
import com.sky.manhua.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public final class PendPageFragment extends Fragment
    implements android.view.View.OnClickListener
{
    public static final String PROGRESS_TAG = "progress";
    /**
     * Static, so every page shares it: the constructor sets it for history and latest positions,
     * PendingLoadCallback sets it for a fetched one, and onCreateView reads it.
     */
    static Article currentArticle;
    ImageView picView;
    private int position;
    ProgressBar progressBar;
    TextView loginPrompt;
    RelativeLayout loadingLayout;
    View rootView;
    TextView contentText;
    private LinearLayout voteLayout;
    private RelativeLayout resultLayout;
    private ImageView voteIcon;
    /**
     * When both flags are false, the position is past firstPageItems and its article still has to
     * be fetched.
     */
    private boolean isHistory;
    private boolean isLatest;
    /**
     * Maps picture URL to article id for requests still in flight; created in onCreate.
     */
    Map loadingImages;

    public PendPageFragment()
    {
    }

    /**
     * With 5 articles and 4 votes, position 5 is the loading slot, position 4 is latest (5 - 4 = 1
     * and 4 = 5 - 1), and positions 0 to 3 are history.
     */
    private PendPageFragment(int position)
    {
        isHistory = false;
        isLatest = false;
        this.position = position;
        if (position == PendingFragmentActivity.firstPageItems.size())
        {
            isHistory = false;
            isLatest = false;
            return;
        }
        // Any position not caught by these two checks is treated as voted, so secondPageItems must
        // already hold an entry for it when onCreateView runs.
        if (PendingFragmentActivity.firstPageItems.size() - PendingFragmentActivity.secondPageItems.size() == 1 && position == PendingFragmentActivity.firstPageItems.size() - 1)
        {
            isHistory = false;
            isLatest = true;
            currentArticle = (Article)PendingFragmentActivity.firstPageItems.get(position);
            return;
        } else
        {
            isHistory = true;
            isLatest = false;
            currentArticle = (Article)PendingFragmentActivity.firstPageItems.get(position);
            return;
        }
    }

    static PendPageFragment newInstance(int position)
    {
        return new PendPageFragment(position);
    }

    /**
     * A URL already in flight only blanks the view and waits for the earlier listener, which fills
     * picView. Otherwise the request is recorded; a drawable returned at once is shown and
     * unrecorded, while null leaves PendFragmentImageCallback to finish.
     */
    void loadPicture(String url, int id, ImageView imageView)
    {
        LogUtil.i("test", "\u5F85\u5BA1\u9875\u9762: \u56FE\u7247\u5730\u5740" + url);
        imageView.setTag(url);
        if (loadingImages.containsKey(url))
        {
            imageView.setImageResource(android.R.color.transparent);
        } else
        {
            loadingImages.put(url, id);
            Drawable drawable = ImageLoader2.getInstance().loadDrawable(url, id, new PendFragmentImageCallback(this));
            if (drawable != null)
            {
                loadingImages.remove(url);
                imageView.setImageDrawable(drawable);
                drawable.setCallback(null);
            } else
            {
                imageView.setImageResource(android.R.color.transparent);
            }
        }
    }

    // Scales the picture to the screen width, keeping the article's aspect ratio
    static void bindPictureSize(Article article, ImageView imageView)
    {
        int width = ((WindowManager)PendingFragmentActivity.instance.getSystemService("window")).getDefaultDisplay().getWidth();
        // Float math keeps the aspect ratio: a 400x300 picture on a 1080-pixel-wide screen gets
        // height 300 * 1080 / 400 = 810.
        float height = (float)article.getImageHeight() * width / article.getImageWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int)height);
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
    }

    /**
     * Does nothing offline. With no user, the prompt invites a tap that repeats this check; with a
     * user, one pending article is requested for PendingLoadCallback.
     */
    private void checkLoginAndLoad()
    {
        if (AppUtils.isNetworkAvailable(ApplicationContext.mContext))
        {
            PendingFragmentActivity.loginUser = ApplicationContext.getUser(true, PendingFragmentActivity.instance);
            if (PendingFragmentActivity.loginUser == null)
            {
                loginPrompt = (TextView)rootView.findViewById(R.id.login_prompt);
                loginPrompt.setText("\u4EB2\uFF01\u8BF7\u5148\u767B\u5F55, \u70B9\u51FB\u5207\u6362\u5230\u767B\u5F55\u754C\u9762\uFF01");
                loginPrompt.setOnClickListener(this);
                loginPrompt.setVisibility(View.VISIBLE);
                return;
            } else
            {
                DataLoader dataLoader = new DataLoader();
                String url = (new StringBuilder("http://api.comics.example/groups/19/tickets/submit.app?client_id=YOUR_CLIENT_ID&access_token=")).append(PendingFragmentActivity.loginUser.getToken()).append("&user_id=").append(PendingFragmentActivity.loginUser.getUid()).toString();
                dataLoader.loadPending(url, new PendingLoadCallback(this, false));
                return;
            }
        } else
        {
            return;
        }
    }

    private void loadNextPending()
    {
        // The check reads ApplicationContext.user, but the token and uid come from
        // PendingFragmentActivity.loginUser, so loginUser must be set before a prefetch.
        if (AppUtils.isNetworkAvailable(ApplicationContext.mContext) && ApplicationContext.user != null)
        {
            DataLoader dataLoader = new DataLoader();
            String url = (new StringBuilder("http://api.comics.example/groups/19/tickets/submit.app?client_id=YOUR_CLIENT_ID&access_token=")).append(PendingFragmentActivity.loginUser.getToken()).append("&user_id=").append(PendingFragmentActivity.loginUser.getUid()).toString();
            // The reply lands in thirdPageItems for the next loading page.
            dataLoader.loadPending(url, new PreloadDataCallback(this, false));
        }
    }

    @Override
    public final void onClick(View view)
    {
        // Pass and fail differ only in the recorded value, the icon and the +1 or -1 sent with
        // this page's article id.
        switch (view.getId())
        {
        default:
            return;

        case R.id.fail_button: 
            // Recording the vote brings secondPageItems level with firstPageItems, so the
            // constructor's size difference of 1 becomes 0.
            PendingFragmentActivity.secondPageItems.add(Boolean.valueOf(false));
            voteLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            voteIcon.setImageResource(R.drawable.pended_unpass);
            PendingFragmentActivity.submitTicketAndNext(-1, ((Article)PendingFragmentActivity.firstPageItems.get(position)).getId());
            return;

        case R.id.pass_button: 
            PendingFragmentActivity.secondPageItems.add(Boolean.valueOf(true));
            voteLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            voteIcon.setImageResource(R.drawable.pended_pass);
            PendingFragmentActivity.submitTicketAndNext(1, ((Article)PendingFragmentActivity.firstPageItems.get(position)).getId());
            return;

        // A tap on the prompt retries the login check and fetch and also starts a prefetch.
        case R.id.login_prompt: 
            loginPrompt.setVisibility(View.GONE);
            loginPrompt.setText(R.string.no_data);
            checkLoginAndLoad();
            loadNextPending();
            break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadingImages = new HashMap();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.pending_fragment, container, false);
        picView = (ImageView)rootView.findViewById(R.id.pend_picture);
        progressBar = (ProgressBar)rootView.findViewById(R.id.pend_progress);
        voteIcon = (ImageView)rootView.findViewById(R.id.vote_icon);
        contentText = (TextView)rootView.findViewById(R.id.article_content);
        loginPrompt = (TextView)rootView.findViewById(R.id.login_prompt);
        loginPrompt.setOnClickListener(this);
        voteLayout = (LinearLayout)rootView.findViewById(R.id.vote_layout);
        resultLayout = (RelativeLayout)rootView.findViewById(R.id.result_layout);
        loadingLayout = (RelativeLayout)rootView.findViewById(R.id.loading_layout);
        // History pages repeat the latest page's content setup, but hide the vote buttons and show
        // the icon for the vote stored at this position.
        if (isLatest)
        {
            rootView.findViewById(R.id.pass_button).setOnClickListener(this);
            rootView.findViewById(R.id.fail_button).setOnClickListener(this);
            contentText.setText(currentArticle.getContent());
            progressBar.setProgress(1);
            bindPictureSize(currentArticle, picView);
            loadPicture(currentArticle.getPicUrl(), currentArticle.getId(), picView);
        } else
        if (isHistory)
        {
            contentText.setText(currentArticle.getContent());
            progressBar.setProgress(1);
            bindPictureSize(currentArticle, picView);
            loadPicture(currentArticle.getPicUrl(), currentArticle.getId(), picView);
            voteLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            if (((Boolean)PendingFragmentActivity.secondPageItems.get(position)).booleanValue())
                voteIcon.setImageResource(R.drawable.pended_pass);
            else
                voteIcon.setImageResource(R.drawable.pended_unpass);
        }
        // While firstLoad is set, the loading page clears it and fetches directly; otherwise it
        // reuses the prefetched article if thirdPageItems holds any.
        if (!isHistory && !isLatest)
        {
            if (PendingFragmentActivity.firstLoad)
            {
                PendingFragmentActivity.firstLoad = false;
                checkLoginAndLoad();
            } else
            {
                if (PendingFragmentActivity.thirdPageItems == null || PendingFragmentActivity.thirdPageItems.size() == 0)
                    loginPrompt.setVisibility(View.VISIBLE);
                else
                {
                    loginPrompt.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    contentText.setText(PendingFragmentActivity.currentArticle.getContent());
                    rootView.findViewById(R.id.pass_button).setOnClickListener(this);
                    rootView.findViewById(R.id.fail_button).setOnClickListener(this);
                    bindPictureSize(PendingFragmentActivity.currentArticle, picView);
                    picView.setTag(PendingFragmentActivity.currentArticle.getPicUrl());
                    // The reused article is appended to firstPageItems, as PendingLoadCallback
                    // does for a fetched one, so the next page's constructor counts it.
                    PendingFragmentActivity.firstPageItems.add(PendingFragmentActivity.currentArticle);
                    // PreloadDataCallback sets placeholderDrawable when the picture was cached, or
                    // PreloadImageCallback sets it later; until then the prompt shows instead of a
                    // picture.
                    if (PendingFragmentActivity.placeholderDrawable != null)
                    {
                        picView.setImageDrawable(PendingFragmentActivity.placeholderDrawable);
                        PendingFragmentActivity.placeholderDrawable.setCallback(null);
                    } else
                    {
                        loginPrompt.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Each loading page starts the next prefetch, refilling thirdPageItems.
            loadNextPending();
        }
        return rootView;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // With a global user present, the prompt text goes back to the no-data string.
        if (ApplicationContext.user != null)
            loginPrompt.setText(R.string.no_data);
    }

}
