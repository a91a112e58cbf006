/*
 * Full-screen viewer for one image file whose path arrives in the "filePath" extra. onCreate
 * decodes the file into a bitmap and shows it in a zoomable view. Only when decoding succeeds does
 * it create the zoom controller, the gesture and touch helpers and the root touch listener. Those
 * helpers and the static toggle and update methods work on this activity's fields. Touch input is
 * blocked between onStop and onStart, the share button sends the file through a chooser, and
 * onDestroy recycles the bitmaps.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.picview.GestureHelper;
import com.sky.manhua.picview.ImageViewTouch;
import com.sky.manhua.picview.TouchHelper;
import com.umeng.analytics.MobclickAgent;

public class BigPicActivity extends Activity implements OnClickListener
{
	public static final String TAG = BigPicActivity.class.getSimpleName();		
	ImageViewTouch imageView;
	ZoomButtonsController zoomController;
	private Bitmap bitmap;
	private Button backButton;
	private Button shareButton;
	private String filePath;
	private LinearLayout infoLayout;	
	
	boolean isZoomLocked=false;
	boolean isControlsHidden=false;
	boolean isTouchBlocked;
	GestureHelper gestureHelper;
	TouchHelper touchHelper;
	private RelativeLayout rootLayout;
	
	
	/**
	 * The visibility is chosen from the flag's value before it flips, then the flag is inverted.
	 * zoomController must be non-null, and it is only set when the bitmap decoded.
	 */
	static void toggleZoomControls(BigPicActivity activity)
	{
		if(activity.isControlsHidden)
			activity.zoomController.setVisible(false);
		else
			activity.zoomController.setVisible(true);
		activity.isControlsHidden=!activity.isControlsHidden;
	}
	
	/**
	 * Zoom-in stays enabled while the scale is below mMaxZoom, and zoom-out while it is above 1.0.
	 * At scale 1.0 only zoom-in is enabled.
	 */
	static void updateZoomButtons(BigPicActivity activity)
	{
		ImageViewTouch view=activity.imageView;
		float scale=view.getScale();
		activity.zoomController.setZoomInEnabled(scale<view.mMaxZoom);
		activity.zoomController.setZoomOutEnabled(scale>1.0F);
	}
	
	/**
	 * While blocked, the event is reported as handled and never reaches any view.
	 */
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		if(this.isTouchBlocked)
			return true;
		else
			return super.dispatchTouchEvent(event);
	}
	

	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.backButton: 
				finish();
				break;
			case R.id.shareButton: 
				
				String path = filePath;
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/png");
				Uri uri = Uri.parse("file://" + path.replace(" ", "%20"));
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.putExtra(Intent.EXTRA_TITLE, "");
				startActivity(Intent.createChooser(intent, getResources().getString(R.string.title_share)));
				break;
			
		}
		
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The translucent theme is applied before super.onCreate and setContentView so the window
		// and layout are built with it.
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galleiry_single_image);
		AppUtils.setLight(this.getWindow());
		rootLayout=(RelativeLayout)findViewById(R.id.single_magesLayout);
		infoLayout=(LinearLayout)findViewById(R.id.info_layout);
		imageView = (ImageViewTouch)findViewById(R.id.image);
		
		this.backButton = (Button)findViewById(R.id.backButton);
		this.backButton.setOnClickListener(this);
		this.shareButton = (Button)findViewById(R.id.shareButton);
		this.shareButton.setOnClickListener(this);
		
		
		
		filePath = getIntent().getStringExtra("filePath");
		try
		{
			   bitmap = BitmapFactory.decodeFile(filePath);
			  
				// decodeFile returns null for a missing or undecodable file. In that case only a
				// toast is shown, the activity stays open, and zoomController stays null.
				if(bitmap!=null)
				{
					infoLayout.setVisibility(View.GONE);
					imageView.setImageBitmapResetBase(bitmap, true);
					zoomController=new ZoomButtonsController(imageView);
					zoomController.setZoomSpeed(100);
					zoomController.getZoomControls();
					zoomController.setOnZoomListener(new ZoomListener(this));
				    gestureHelper=new GestureHelper(this, new BigPicGestureListener(this, (byte) 0), null, true);
					touchHelper=new TouchHelper(this, new TouchHelperListener(this, (byte) 0));
					rootLayout.setOnTouchListener(new BigPicTouchListener(this));
				}else
				{
					AppUtils.showToast(this, "图片不存在，请您刷新重试!",Toast.LENGTH_SHORT);
				}

			
			
		} catch (Exception e)
		{
			  e.printStackTrace();
			  AppUtils.showToast(this, "内存不足，无法查看大图!",Toast.LENGTH_SHORT);
			  finish();
		} catch (OutOfMemoryError e)
		{
			  e.printStackTrace();
			  AppUtils.showToast(this, "内存不足，无法查看大图!",Toast.LENGTH_SHORT);
			  finish();
		}
	}
	@Override
	protected void onDestroy() {
		// zoomController is null when decoding failed, so it is checked first; it is hidden before
		// teardown.
		if(zoomController!=null)
		zoomController.setVisible(false);
		if(bitmap!=null&&!bitmap.isRecycled())
		{
			bitmap.recycle();
			bitmap=null;
		}
		// The bitmap held by the view is recycled as well, then the view is cleared.
		if(imageView.mBitmapDisplayed!=null)
			imageView.mBitmapDisplayed.recycle();
		imageView.setImageBitmap(null);
		imageView.clear();
		super.onDestroy();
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
		// Touches are accepted again once the activity is visible.
		isTouchBlocked=false;
	}
	@Override
	public void onStop() {
		super.onStop();
		// Touches are swallowed after the activity stops, until the next onStart.
		isTouchBlocked=true;
	}
}
