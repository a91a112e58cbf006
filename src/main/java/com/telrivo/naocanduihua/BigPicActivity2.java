/*
 * Paged image viewer over the Article list passed in the "infos" extra, starting at the "position"
 * extra. showPage sizes the image to the screen width, keeps the article's aspect ratio and loads
 * the drawable through ImageLoader2. It shows a loading layout until the drawable is available.
 * Previous and next move position within the list's bounds. The zoom buttons scale the layout size
 * directly, share sends the loader's cached file, and a double click on the image closes the
 * activity. Most actions also record a Google Analytics event.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.network.AnalyticsUtils;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ClickCallback;
import com.sky.manhua.comment.ImageLoader2;
import com.sky.manhua.entity.Article;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class BigPicActivity2 extends Activity implements OnClickListener, ClickCallback
{
	/**
	 * The initial 1 x 1 size is replaced in onCreate and in each showPage call.
	 */
	private int imageWidth = 1, imageHeight = 1, screenWidth;
	private Button closeButton, shareButton;
	private Button prevButton, nextButton;
	private TextView contentText;
	private ScrollView scrollView;
	private int position;
	ImageView picImageView;
	LinearLayout loadingLayout;
	private ArrayList<Article> articles;
	Article currentArticle;
    public static String KEY_IMAGEURI = "ImageUri";
    static final public String GACategory="BigPicActivity2";
    static final public String GAAction="点击事件";
    static final public String FIRST_SHOW="first_show_big";
    private ImageView zoomInButton;
    private ImageView zoomOutButton;

	
	/**
	 * Replaces the image view's layout params with the current width and height; the zoom buttons
	 * use this to resize the image.
	 */
	private void updateImageLayout(){
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
       picImageView.setLayoutParams(linearParams); 
	}
	
	/**
	 * A position outside the list is ignored and leaves the current page as it is.
	 */
	private void showPage(int position){
		if ((position>=0) && (position<articles.size())){
			currentArticle = articles.get(position);
			
			imageWidth = screenWidth;
			// The height keeps the image's aspect ratio at screen width: a 400 x 600 image on a
			// 720 screen gives 600/400*720 = 1080. The result is truncated to int.
			imageHeight =(int)(currentArticle.getImageHeight()/(float)currentArticle.getImageWidth()*screenWidth);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, imageHeight);
           picImageView.setLayoutParams(linearParams); //通过控件的setLayoutParams可以动态的修改控件的大小
           scrollView.scrollTo(0, 0);
			contentText.setText(currentArticle.getContent());
			loadingLayout.setVisibility(View.VISIBLE);
			// A non-null drawable is shown at once. On null, the loading layout stays visible and
			// a transparent image is set, and the listener built with this activity is handed to
			// the loader.
			Drawable drawable = ImageLoader2.getInstance().loadDrawable(currentArticle.getPicUrl(), currentArticle.getId(),new BigPicImageListener(this));
			if (drawable != null)
			{
				loadingLayout.setVisibility(View.GONE);
				picImageView.setImageDrawable(drawable);
				// Clears the callback that setImageDrawable attached to the view.
				drawable.setCallback(null);
				// The hint toast appears only the first time, because FIRST_SHOW defaults to true
				// and is then stored as false. commit writes it synchronously.
				if(ApplicationContext.sharepre.getBoolean(FIRST_SHOW, true))
				{
					AppUtils.showShortToast("双击图片可以返回哦！");
					SharedPreferences.Editor editor=ApplicationContext.sharepre.edit();
					editor.putBoolean(FIRST_SHOW, false);
					editor.commit();
				}
			} else
			{
				picImageView.setImageResource(android.R.color.transparent);
			}
		}
	}
	
	
	
	/**
	 * A null callback leaves the view's existing click listener in place; otherwise clicks go
	 * through ClickDebounceListener to the callback.
	 */
	public static void registerDoubleClickListener(View v,ClickCallback click)
	{
		if(click!=null)
			v.setOnClickListener(new ClickDebounceListener(click));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.backButton: 
			finish();
			AnalyticsUtils.GATrack(GACategory, GAAction, "大图页关闭");
			break;
		case R.id.shareButton: 
			ImageLoader2 imLoader=ImageLoader2.getInstance();
				// The cached file is keyed by the article id as a string. Sharing happens only if
				// that file exists, but the analytics event is recorded either way.
				String filePath = imLoader.getFilePath(currentArticle.getId()+"");
				
				if (new File(filePath).exists())
				{
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/png");
					Uri uri = Uri.parse("file://" + filePath.replace(" ", "%20"));
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					intent.putExtra(Intent.EXTRA_TITLE, "暴走漫画");
					startActivity(Intent.createChooser(intent, getResources().getString(R.string.title_share)));
				}
				AnalyticsUtils.GATrack(GACategory, GAAction, "大图页分享");
				break; 
		case R.id.smaller_button: 
			// The compound assignment truncates the double back to int: 720 becomes 576, then 460.
			// Zoom-out turns off once the width drops below 0.8 of the screen, so after two steps
			// from screen width.
			imageWidth *= 0.8;
			imageHeight *= 0.8;
			updateImageLayout();
			if(imageWidth<screenWidth*0.8)
			{
				zoomOutButton.setEnabled(false);
			}else
			{
				zoomOutButton.setEnabled(true);
			}
			zoomInButton.setEnabled(true);
			AnalyticsUtils.GATrack(GACategory, GAAction, "大图页缩小");
			break; 
		case R.id.bigger_button: 
			// Widths grow 720, 900, 1125, 1406, 1757. Zoom-in turns off once the width exceeds
			// twice the screen (1440), so after four steps. Width and height truncate separately,
			// so the ratio can drift slightly.
			imageWidth *= 1.25;
			imageHeight *= 1.25;
			updateImageLayout();
			if(imageWidth>screenWidth*2)
			{
				zoomInButton.setEnabled(false);
			}else
			{
				zoomInButton.setEnabled(true);
			}
			zoomOutButton.setEnabled(true);
			System.gc();
			AnalyticsUtils.GATrack(GACategory, GAAction, "大图页放大");
			break;
		case R.id.prevButton:
			// position is stepped only while it stays inside the list; at either end the page stays.
			if (position > 0) {
				position--;
				showPage(position);
			}
			AnalyticsUtils.GATrack(GACategory, GAAction, "大图页pre");
			break;
		case R.id.nextButton:
			// Same bounds rule as prevButton: at the last article, next does nothing.
			if (position < articles.size() - 1) {
				position++;
				showPage(position);
			}
			AnalyticsUtils.GATrack(GACategory, GAAction, "大图页next");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);   

		setContentView(R.layout.article_image_view);
		AppUtils.setLight(this.getWindow());
		// Defaults to -1 when the extra is missing.
		position = getIntent().getIntExtra("position", -1);
		
		// The screen width comes from ApplicationContext, which sets it in its onCreate.
		screenWidth = ApplicationContext.dWidth;
		imageWidth = screenWidth;
		// The cast goes through a raw ArrayList to turn the Parcelable list into an Article list.
		articles = (ArrayList<Article>)(ArrayList)getIntent().getParcelableArrayListExtra("infos");
		currentArticle = articles.get(position);
		
	    scrollView = (ScrollView)findViewById(R.id.imageScrollView);
		contentText = (TextView)findViewById(R.id.content_text);
		
		picImageView = (ImageView)findViewById(R.id.picImageView);
		// This activity handles the image's clicks as a ClickCallback: single clicks do nothing
		// and double clicks close it.
		registerDoubleClickListener(picImageView,this);
		loadingLayout = (LinearLayout)findViewById(R.id.info_layout);
		
		closeButton = (Button)findViewById(R.id.backButton);
		closeButton.setOnClickListener(this);
		shareButton = (Button)findViewById(R.id.shareButton);
		shareButton.setOnClickListener(this);
		zoomOutButton=(ImageView)findViewById(R.id.smaller_button);
		zoomOutButton.setOnClickListener(this);
		zoomInButton=(ImageView)findViewById(R.id.bigger_button);
		zoomInButton.setOnClickListener(this);
		prevButton = (Button)findViewById(R.id.prevButton);
		prevButton.setOnClickListener(this);
		nextButton = (Button)findViewById(R.id.nextButton);
		nextButton.setOnClickListener(this);
		
		
		showPage(position);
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
	public void OnSingleClick(View view)
	{
		
	}
	@Override
	public void OnDoubleClick(View view)
	{
		// The double-click event is recorded before finish.
		AnalyticsUtils.GATrack(GACategory, GAAction, "双击关闭");
		finish();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// EasyTracker start and stop are paired with onStart and onStop.
		EasyTracker.getInstance().activityStart(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
