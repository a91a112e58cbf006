/*
 * Splash screen that plays a loading animation, sets a default brightness preference, starts a
 * cache-cleaning thread, and then checks the network on each resume before moving on. With no
 * network it shows a retry dialog. With a network it runs LoginTask when a user is stored in the
 * database and UmengInitTask otherwise. onUserLoaded stores a non-null user globally, then opens
 * MainActivity and finishes this screen.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.UserAccount;
import com.sky.manhua.comment.AppUtils;
import com.umeng.analytics.MobclickAgent;

import app.network.AnalyticsUtils;

public class LoadActivity extends Activity {

	private ImageView splashImage;

	AnimationDrawable loadingAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		MobclickAgent.updateOnlineConfig(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.load);
		splashImage = (ImageView) findViewById(R.id.load_image);
		ViewTreeObserver vto = splashImage.getViewTreeObserver();
		PreDrawListener drawListener = new PreDrawListener(this);
		// loading animation resource
		splashImage.setBackgroundResource(R.anim.animation);
		// The cast relies on the background resource set just above being an animation.
		loadingAnimation = (AnimationDrawable) splashImage.getBackground();
		vto.addOnPreDrawListener(drawListener);
		SharedPreferences.Editor editor = ApplicationContext.sharepre.edit();
		// -10 is a missing-value sentinel, and 0.5 is stored only in that case, so a value already
		// saved is kept.
		if (ApplicationContext.sharepre.getFloat("ligth", -10) == -10) {
			editor.putFloat("ligth", (float) 0.5);
		}
		editor.commit();
		Thread cleanThread = new CacheCleanThread(this);
		cleanThread.start();
		AppUtils.setLight(this.getWindow());

		// started from a notification
		if ((this.getIntent().getExtras() != null)
				&& !TextUtils.isEmpty((this.getIntent().getExtras()
						.getString("from")))) {
			// The tracker gets its context here because this runs before onStart has started
			// tracking.
			EasyTracker.getInstance().setContext(this);
			AnalyticsUtils.GATrack("通知功能", "点击通知栏次数", "MainActivity");
		}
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

		// Runs on every resume, so the check repeats whenever the screen comes back to the
		// foreground.
		checkConnection(this);

	}

	public void checkConnection(Context context) {
		if (!AppUtils.isNetworkAvailable(context)) {

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.dialog_retry_title);
			builder.setMessage(R.string.dialog_retry_message);

			builder.setPositiveButton("OK", new WirelessSettingsListener(this,
					context));

			builder.setNegativeButton("取消", new UmengParamsListener(this));

			builder.show();
		} else {

			// Which task runs depends only on whether a stored account exists.
			UserAccount account = DbManager.getUserFromDb();
			if (account != null) {
				new LoginTask(LoadActivity.this, account).execute();
			} else {
				new UmengInitTask(this).execute();
			}
		}
	}

	final void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Finishing takes the splash screen off the back stack.
		this.finish();
	}

	static void onUserLoaded(LoadActivity activity, UserAccount user) {
		if (user != null) {
			// A null user leaves any existing global user unchanged, and the app goes on to the
			// main screen either way.
			ApplicationContext.user = user;
		}
		activity.goToMain();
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
}
