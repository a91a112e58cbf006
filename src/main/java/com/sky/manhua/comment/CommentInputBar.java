/*
 * Wires up a comment bar inside a host activity. It switches the bar between text, voice and
 * emoticon modes, runs the voice-recording dialog and volume meter, and sends the typed text. The
 * constructor finds every view by id in the activity's layout and fills the shared emoticon list
 * if it is empty. It then attaches this object as the click listener, plus separate focus and
 * touch listeners, so later behaviour flows through onClick and those listener classes. The
 * recording helpers share state: showRecordDialog binds volumeIcon and tipText, which
 * updateVolumeIcon and other code then use. Static fields such as screenWidth and the emoticon
 * list are shared by every bar in the process.
 */
package com.sky.manhua.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sky.manhua.R;
import com.sky.manhua.entity.PageLink;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CommentInputBar implements View.OnClickListener {
	/**
	 * Not read anywhere in this class; because it is static, every bar in the process sees the
	 * same value.
	 */
	static int maxRecordSeconds = 60;

	/**
	 * Several of these state values are equal: recording and cancel are both 1, while idle, none
	 * and the unset unknown are all 0. Code that compares a state field against them must know
	 * which group of constants set it.
	 */
	static int stateUnknown;
	static int stateRecording = 1;
	static int stateIdle = 0;
	static int stateCancel = 1;
	static int stateSending = 2;
	static int stateNone = 0;
	/**
	 * Shared by all bars and null until the constructor or setBiaoqingList fills it.
	 */
	private static ArrayList<PageLink> biaoqingList = null;
	static float peakLevel = 0;
	static float minPeakLevel = 1;
	/**
	 * updateVolumeIcon reads this value to pick a meter image; nothing in this class writes it.
	 */
	static double amplitude = 0.0;

	/**
	 * -1 means "not measured yet"; the first constructed bar stores the display width, and later
	 * bars reuse that width.
	 */
	static int screenWidth = -1;
	static int pageCount;

	Button voiceButton;
	TextView tipText;
	private ImageButton backButton;
	private ImageButton faceButton;
	private ImageButton emojiButton;
	private ImageButton keyboardButton;
	/**
	 * Passed unchanged to every sendComment and sendCustom call.
	 */
	int targetId = -1;
	public EditText input;
	CommentSender commentSender;
	/**
	 * Chooses the send path in onClick: true sends text plus the custom face image file, false
	 * sends plain text.
	 */
	public boolean isCustom = false;
	FragmentActivity activity;
	LayoutInflater inflater;
	RecordHelper helper;
	private EmoticonPagerAdapter pagerAdapter;
	/**
	 * Emoticons picked for the current message; on send, only the first entry's bracketed title is
	 * stripped from the text, and the back button clears the list.
	 */
	public List<PageLink> addBiaoqing;

	/**
	 * Must run after the activity's content view holds all the looked-up ids, since each
	 * findViewById result is used right away and a missing view fails with a NullPointerException.
	 */
	public CommentInputBar(int targetId, FragmentActivity activity, CommentSender sender) {
		this.targetId = targetId;
		this.activity = activity;
		this.commentSender = sender;

		// The width is measured only once per process, so a bar built after a rotation still sees
		// the first width.
		if (screenWidth == -1) {
			WindowManager wm = (WindowManager) this.activity
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			screenWidth = display.getWidth();
		}
		// Fall back to the built-in emoticon list
		if (getBiaoqingList() == null || getBiaoqingList().size() == 0) {
			// The inline JSON is used only when no list is present, so a list set earlier through
			// setBiaoqingList is kept.
			setBiaoqingList(JsonParser
					.parseNetBiaoqingJson(" {\"biaoqing\":[{\"title\":\"正常\", \"id\":1, \"img\":\"http://emoticons.example/system/pictures/1/original/1.png\"}, {\"title\":\"正常\", \"id\":2, \"img\":\"http://emoticons.example/system/pictures/2/original/2.png\"}, {\"title\":\"正常\", \"id\":3, \"img\":\"http://emoticons.example/system/pictures/3/original/6.png\"}, {\"title\":\"正常\", \"id\":4, \"img\":\"http://emoticons.example/system/pictures/4/original/8.png\"}, {\"title\":\"正常\", \"id\":5, \"img\":\"http://emoticons.example/system/pictures/5/original/10.png\"}, {\"title\":\"正常\", \"id\":6, \"img\":\"http://emoticons.example/system/pictures/6/original/11.png\"}, {\"title\":\"正常\", \"id\":7, \"img\":\"http://emoticons.example/system/pictures/7/original/16.png\"}, {\"title\":\"正常\", \"id\":8, \"img\":\"http://emoticons.example/system/pictures/8/original/19.png\"}, {\"title\":\"正常\", \"id\":9, \"img\":\"http://emoticons.example/system/pictures/9/original/21.png\"}, {\"title\":\"正常\", \"id\":10, \"img\":\"http://emoticons.example/system/pictures/10/original/23.png\"}, {\"title\":\"正常\", \"id\":11, \"img\":\"http://emoticons.example/system/pictures/11/original/444.png\"}, {\"title\":\"正常\", \"id\":13, \"img\":\"http://emoticons.example/system/pictures/13/original/966.png\"}, {\"title\":\"正常\", \"id\":14, \"img\":\"http://emoticons.example/system/pictures/14/original/2222.png\"}, {\"title\":\"正常\", \"id\":15, \"img\":\"http://emoticons.example/system/pictures/15/original/232323232.png\"}, {\"title\":\"高兴\", \"id\":16, \"img\":\"http://emoticons.example/system/pictures/16/original/1.png\"}, {\"title\":\"高兴\", \"id\":17, \"img\":\"http://emoticons.example/system/pictures/17/original/4.png\"}, {\"title\":\"高兴\", \"id\":18, \"img\":\"http://emoticons.example/system/pictures/18/original/5.png\"}, {\"title\":\"高兴\", \"id\":19, \"img\":\"http://emoticons.example/system/pictures/19/original/6.png\"}, {\"title\":\"高兴\", \"id\":20, \"img\":\"http://emoticons.example/system/pictures/20/original/10.png\"}, {\"title\":\"高兴\", \"id\":21, \"img\":\"http://emoticons.example/system/pictures/21/original/11.png\"}, {\"title\":\"高兴\", \"id\":22, \"img\":\"http://emoticons.example/system/pictures/22/original/14.png\"}, {\"title\":\"高兴\", \"id\":23, \"img\":\"http://emoticons.example/system/pictures/23/original/15.png\"}, {\"title\":\"高兴\", \"id\":24, \"img\":\"http://emoticons.example/system/pictures/24/original/16.png\"}, {\"title\":\"高兴\", \"id\":25, \"img\":\"http://emoticons.example/system/pictures/25/original/32.png\"}, {\"title\":\"高兴\", \"id\":26, \"img\":\"http://emoticons.example/system/pictures/26/original/77.png\"}, {\"title\":\"高兴\", \"id\":30, \"img\":\"http://emoticons.example/system/pictures/30/original/8444.png\"}, {\"title\":\"难过\", \"id\":31, \"img\":\"http://emoticons.example/system/pictures/31/original/1.png\"}, {\"title\":\"难过\", \"id\":32, \"img\":\"http://emoticons.example/system/pictures/32/original/3.png\"}, {\"title\":\"难过\", \"id\":33, \"img\":\"http://emoticons.example/system/pictures/33/original/4.png\"}, {\"title\":\"难过\", \"id\":34, \"img\":\"http://emoticons.example/system/pictures/34/original/8.png\"}, {\"title\":\"难过\", \"id\":35, \"img\":\"http://emoticons.example/system/pictures/35/original/9.png\"}, {\"title\":\"难过\", \"id\":36, \"img\":\"http://emoticons.example/system/pictures/36/original/13.png\"}, {\"title\":\"难过\", \"id\":37, \"img\":\"http://emoticons.example/system/pictures/37/original/16.png\"}, {\"title\":\"惊讶\", \"id\":38, \"img\":\"http://emoticons.example/system/pictures/38/original/5.png\"}, {\"title\":\"惊讶\", \"id\":39, \"img\":\"http://emoticons.example/system/pictures/39/original/6.png\"}, {\"title\":\"惊讶\", \"id\":40, \"img\":\"http://emoticons.example/system/pictures/40/original/8.png\"}, {\"title\":\"惊讶\", \"id\":41, \"img\":\"http://emoticons.example/system/pictures/41/original/9.png\"}, {\"title\":\"惊讶\", \"id\":42, \"img\":\"http://emoticons.example/system/pictures/42/original/12.png\"}, {\"title\":\"惊讶\", \"id\":43, \"img\":\"http://emoticons.example/system/pictures/43/original/93.png\"}, {\"title\":\"抓狂\", \"id\":44, \"img\":\"http://emoticons.example/system/pictures/44/original/1.png\"}, {\"title\":\"抓狂\", \"id\":45, \"img\":\"http://emoticons.example/system/pictures/45/original/2.png\"}, {\"title\":\"抓狂\", \"id\":46, \"img\":\"http://emoticons.example/system/pictures/46/original/3.png\"}, {\"title\":\"抓狂\", \"id\":47, \"img\":\"http://emoticons.example/system/pictures/47/original/4.png\"}, {\"title\":\"抓狂\", \"id\":48, \"img\":\"http://emoticons.example/system/pictures/48/original/5.png\"}, {\"title\":\"抓狂\", \"id\":49, \"img\":\"http://emoticons.example/system/pictures/49/original/7.png\"}, {\"title\":\"抓狂\", \"id\":50, \"img\":\"http://emoticons.example/system/pictures/50/original/8.png\"}, {\"title\":\"抓狂\", \"id\":51, \"img\":\"http://emoticons.example/system/pictures/51/original/10.png\"}, {\"title\":\"抓狂\", \"id\":52, \"img\":\"http://emoticons.example/system/pictures/52/original/11.png\"}, {\"title\":\"抓狂\", \"id\":53, \"img\":\"http://emoticons.example/system/pictures/53/original/14.png\"}, {\"title\":\"抓狂\", \"id\":54, \"img\":\"http://emoticons.example/system/pictures/54/original/15.png\"}, {\"title\":\"抓狂\", \"id\":55, \"img\":\"http://emoticons.example/system/pictures/55/original/1233_(1).png\"}, {\"title\":\"抓狂\", \"id\":56, \"img\":\"http://emoticons.example/system/pictures/56/original/1233_(1).png\"}, {\"title\":\"抓狂\", \"id\":57, \"img\":\"http://emoticons.example/system/pictures/57/original/1233_(3).png\"}, {\"title\":\"抓狂\", \"id\":58, \"img\":\"http://emoticons.example/system/pictures/58/original/1233_(4).png\"}, {\"title\":\"抓狂\", \"id\":59, \"img\":\"http://emoticons.example/system/pictures/59/original/1233.png\"}, {\"title\":\"呆滞\", \"id\":60, \"img\":\"http://emoticons.example/system/pictures/60/original/4.png\"}, {\"title\":\"呆滞\", \"id\":61, \"img\":\"http://emoticons.example/system/pictures/61/original/7.png\"}, {\"title\":\"呆滞\", \"id\":62, \"img\":\"http://emoticons.example/system/pictures/62/original/8.png\"}, {\"title\":\"呆滞\", \"id\":63, \"img\":\"http://emoticons.example/system/pictures/63/original/9.png\"}, {\"title\":\"名人脸\", \"id\":64, \"img\":\"http://emoticons.example/system/pictures/64/original/1.png\"}, {\"title\":\"名人脸\", \"id\":65, \"img\":\"http://emoticons.example/system/pictures/65/original/2.png\"}, {\"title\":\"名人脸\", \"id\":66, \"img\":\"http://emoticons.example/system/pictures/66/original/3.png\"}, {\"title\":\"名人脸\", \"id\":67, \"img\":\"http://emoticons.example/system/pictures/67/original/4.png\"}, {\"title\":\"名人脸\", \"id\":68, \"img\":\"http://emoticons.example/system/pictures/68/original/13.png\"}, {\"title\":\"名人脸\", \"id\":69, \"img\":\"http://emoticons.example/system/pictures/69/original/15.png\"}, {\"title\":\"名人脸\", \"id\":70, \"img\":\"http://emoticons.example/system/pictures/70/original/17.png\"}, {\"title\":\"名人脸\", \"id\":71, \"img\":\"http://emoticons.example/system/pictures/71/original/20.png\"}, {\"title\":\"邪恶\", \"id\":73, \"img\":\"http://emoticons.example/system/pictures/73/original/1.png\"}, {\"title\":\"邪恶\", \"id\":74, \"img\":\"http://emoticons.example/system/pictures/74/original/4.png\"}, {\"title\":\"邪恶\", \"id\":75, \"img\":\"http://emoticons.example/system/pictures/75/original/5.png\"}, {\"title\":\"邪恶\", \"id\":76, \"img\":\"http://emoticons.example/system/pictures/76/original/6.png\"}, {\"title\":\"邪恶\", \"id\":77, \"img\":\"http://emoticons.example/system/pictures/77/original/11.png\"}, {\"title\":\"邪恶\", \"id\":78, \"img\":\"http://emoticons.example/system/pictures/78/original/2331.png\"}, {\"title\":\"邪恶\", \"id\":79, \"img\":\"http://emoticons.example/system/pictures/79/original/321324.png\"}, {\"title\":\"金馆长\", \"id\":80, \"img\":\"http://emoticons.example/system/pictures/80/original/1.jpg\"}, {\"title\":\"金馆长\", \"id\":81, \"img\":\"http://emoticons.example/system/pictures/81/original/2.jpg\"}, {\"title\":\"金馆长\", \"id\":82, \"img\":\"http://emoticons.example/system/pictures/82/original/3.jpg\"}, {\"title\":\"金馆长\", \"id\":83, \"img\":\"http://emoticons.example/system/pictures/83/original/4.jpg\"}, {\"title\":\"金馆长\", \"id\":84, \"img\":\"http://emoticons.example/system/pictures/84/original/5.jpg\"}, {\"title\":\"金馆长\", \"id\":85, \"img\":\"http://emoticons.example/system/pictures/85/original/6.jpg\"}, {\"title\":\"金馆长\", \"id\":86, \"img\":\"http://emoticons.example/system/pictures/86/original/11.jpg\"}, {\"title\":\"金馆长\", \"id\":87, \"img\":\"http://emoticons.example/system/pictures/87/original/12.jpg\"}, {\"title\":\"金馆长\", \"id\":88, \"img\":\"http://emoticons.example/system/pictures/88/original/21.jpg\"}, {\"title\":\"金馆长\", \"id\":89, \"img\":\"http://emoticons.example/system/pictures/89/original/22.jpg\"}]}"));
		}
		// Each bar gets its own pick list, so picks made in one bar do not show up in another.
		addBiaoqing = new ArrayList();
		inflater = LayoutInflater.from(this.activity);
		ViewPager pager = (ViewPager) this.activity.findViewById(R.id.emoticon_pager);
		// The adapter receives this bar along with the fragment manager; the pager starts on its
		// first page.
		pagerAdapter = new EmoticonPagerAdapter(this,
				this.activity.getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(0);

		input = (EditText) this.activity.findViewById(R.id.input);
		// The listener is attached before clearFocus, so if the field already held focus, clearing
		// it notifies InputFocusListener.
		input.setOnFocusChangeListener(new InputFocusListener(this));
		input.clearFocus();
		backButton = (ImageButton) this.activity
				.findViewById(R.id.emoticon_page_btn);
		faceButton = (ImageButton) this.activity
				.findViewById(R.id.emoticon_face_btn);
		emojiButton = (ImageButton) this.activity.findViewById(R.id.emoticon_emoji);
		keyboardButton = (ImageButton) this.activity
				.findViewById(R.id.emoticon_keyboard);
		// All clickable parts of the bar route to this object; onClick tells them apart by view
		// id.
		emojiButton.setOnClickListener(this);
		input.setOnClickListener(this);
		keyboardButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		this.activity.findViewById(R.id.send).setOnClickListener(this);
		// The bar starts in text mode with back, emoji, input and send visible; the face and
		// keyboard buttons keep whatever visibility the layout gives them.
		backButton.setVisibility(View.VISIBLE);
		emojiButton.setVisibility(View.VISIBLE);
		input.setVisibility(View.VISIBLE);
		voiceButton = (Button) this.activity.findViewById(R.id.voice_recoder);
		this.activity.findViewById(R.id.emoticon_emoji).setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.send).setVisibility(View.VISIBLE);
		// Press and release on the record button are handled by VoiceTouchListener, not by
		// onClick.
		voiceButton.setOnTouchListener(new VoiceTouchListener(this));
	}

	// Asks whether the avatar comes from the album or the camera
	static void showAvatarDialog(CommentInputBar bar) {
		// The negative button goes to the album-picking listener and the positive one to the
		// camera listener; both receive this bar.
		new AlertDialog.Builder(bar.activity).setTitle("设置头像...")
				.setNegativeButton("相册", new PickFromAlbumListener(bar))
				.setPositiveButton("拍照", new CameraDialogListener(bar)).show();
	}

	public static ArrayList<PageLink> getBiaoqingList() {
		return biaoqingList;
	}

	/**
	 * The parameter is a raw ArrayList, so anything can be stored; getBiaoqingList callers fail
	 * with a ClassCastException if an element is not a PageLink.
	 */
	public static void setBiaoqingList(ArrayList biaoqingList) {
		CommentInputBar.biaoqingList = biaoqingList;
	}

	/**
	 * Builds the path under the external storage root without creating the folder; onClick passes
	 * it to sendCustom.
	 */
	static String getCustomFacePath() {
		return Environment.getExternalStorageDirectory() + File.separator
				+ "baoman" + File.separator + "custom_face.png";
	}

	/**
	 * Creates the record folder if it is missing and returns the file path. If an exception is
	 * thrown, it returns an empty string, so callers must check for that before using the result.
	 */
	static String getVoiceFilePath() {
		String filePath;
		String dirPath;
		try {
			dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/record";
			filePath = dirPath + File.separator + "baoman_record_voice.mp3";
			File file = new File(dirPath);
			if (!file.exists()) {
				// The result of mkdirs is not checked, so the path is returned even if the folder
				// could not be created.
				file.mkdirs();
			}
			new File(filePath);
		} catch (Exception e) {
			e.printStackTrace();
			filePath = "";
		}
		return filePath;
	}

	/**
	 * Toggles the keyboard through InputMethodManager instead of targeting the given view. A call
	 * made while the keyboard is showing can therefore hide it.
	 */
	public static void showSoftInputFromWindow(Activity activity,
			View view) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(1, 2);
	}

	/**
	 * Null until showRecordDialog runs; each call to that method replaces it with a new dialog.
	 */
	Dialog recordDialog;
	private ImageView volumeIcon;
	private Thread recordThread;

	/**
	 * Builds a new full-screen, untitled dialog each time and binds volumeIcon and tipText from
	 * its layout. updateVolumeIcon must not run before the first call, because volumeIcon is still
	 * null until then.
	 */
	final void showRecordDialog() {
		this.recordDialog = new Dialog(this.activity,
				R.style.dialog_record_style);
		recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		recordDialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		recordDialog.setContentView(R.layout.ui_record_dialog);
		volumeIcon = (ImageView) recordDialog
				.findViewById(R.id.recording_volume);
		tipText = (TextView) recordDialog.findViewById(R.id.record_state_text);
		recordDialog.show();
	}

	/**
	 * The toast view is built in code: an icon stacked above white 14sp text with 20px padding.
	 * The toast is centred on screen, and no duration is set on it.
	 */
	final void showRecordFailToast() {
		Toast toast = new Toast(this.activity);
		LinearLayout content = new LinearLayout(this.activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(20, 20, 20, 20);

		ImageView img = new ImageView(this.activity);
		img.setImageResource(R.drawable.icon_record_fail);
		TextView text = new TextView(this.activity);
		text.setText("时间太短   录音失败");
		text.setTextSize(14);
		text.setTextColor(Color.WHITE);
		content.addView(img);
		content.addView(text);
		content.setGravity(Gravity.CENTER);
		content.setBackgroundResource(R.drawable.bg_record_dialog_toast);

		toast.setView(content);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * One Runnable shared by every recording thread. Each startRecordThread call wraps it in a new
	 * Thread, so two calls without a stop in between run the same task twice at once.
	 */
	private Runnable recordTask = new VoiceRecordTimer(this);

	final void startRecordThread() {
		this.recordThread = new Thread(recordTask);
		this.recordThread.start();
	}

	/**
	 * Maps amplitude onto 15 meter images. Values below 200 give image 01; each other band
	 * includes its upper bound, so exactly 200 gives 02 and 1000 falls in (800, 1600] and gives
	 * 05. It touches an ImageView, so it must run on the thread that owns the dialog's views.
	 */
	final void updateVolumeIcon() {
		if (amplitude < 200.0D) {
			volumeIcon.setImageResource(R.drawable.record_animate_01);
		} else {
			if ((amplitude >= 200.0D) && (amplitude <= 400.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_02);
				return;
			}
			if ((amplitude > 400.0D) && (amplitude <= 600.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_03);
				return;
			}
			if ((amplitude > 600.0D) && (amplitude <= 800.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_04);
				return;
			}
			if ((amplitude > 800.0D) && (amplitude <= 1600.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_05);
				return;
			}
			if ((amplitude > 1600.0D) && (amplitude <= 3200.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_06);
				return;
			}
			if ((amplitude > 3200.0D) && (amplitude <= 5000.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_07);
				return;
			}
			if ((amplitude > 5000.0D) && (amplitude <= 7000.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_08);
				return;
			}
			if ((amplitude > 7000.0D) && (amplitude <= 10000.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_09);
				return;
			}
			if ((amplitude > 10000.0D) && (amplitude <= 14000.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_10);
				return;
			}
			if ((amplitude > 14000.0D) && (amplitude <= 17000.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_11);
				return;
			}
			if ((amplitude > 17000.0D) && (amplitude <= 20000.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_12);
				return;
			}
			if ((amplitude > 20000.0D) && (amplitude <= 24000.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_13);
				return;
			}
			if ((amplitude > 24000.0D) && (amplitude <= 28000.0D)) {
				volumeIcon.setImageResource(R.drawable.record_animate_14);
				return;
			}
			// A NaN amplitude fails every comparison, including the first one, so the current
			// image is left as it is.
			if (amplitude > 28000.0D) {
				volumeIcon.setImageResource(R.drawable.record_animate_15);
				return;
			}
		}
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.send) {
			String str = input.getText().toString();
			// The custom path removes every "[图片表情]" tag and sends even if the text is now empty,
			// because it has no empty-text check.
			if (isCustom) {
				str = str.replace("[图片表情]", "");
				commentSender.sendCustom(targetId, str, getCustomFacePath());

				activity.findViewById(R.id.emoticon_pager).setVisibility(
						View.GONE);
				InputMethodManager inputMethodManager = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(
						input.getWindowToken(), 0);

			} else {
				// Only the first pick's title is removed, but String.replace removes every
				// occurrence of it. For example, with title X, the text "hi[X][X]" becomes "hi",
				// while tags from other picks stay in the text.
				if (addBiaoqing != null && addBiaoqing.size() != 0) {
					PageLink pageLink = addBiaoqing.get(0);
					String title = pageLink.getTitle();
					title = "[" + title + "]";
					str = str.replace(title, "");
				} else if (str == null || str.equals("")) {
					AppUtils.showToast(activity, "评论内容不能为空!", Toast.LENGTH_SHORT);
					return;
				}

				// The pager and keyboard are hidden before sendComment runs, so the bar is
				// collapsed whatever the sender does next.
				activity.findViewById(R.id.emoticon_pager).setVisibility(
						View.GONE);
				InputMethodManager inputMethodManager = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(
						input.getWindowToken(), 0);
				commentSender.sendComment(targetId, str);
			}
		} else if (id == R.id.emoticon_page_btn) {
			// Switches to voice mode: the picks are cleared, focus leaves the input, and the
			// input, send button and pager are hidden. The record button and the face button are
			// shown, the face button being the way back to text mode.
			addBiaoqing.clear();
			input.clearFocus();
			faceButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
			emojiButton.setVisibility(View.VISIBLE);
			input.setVisibility(View.GONE);
			activity.findViewById(R.id.send).setVisibility(View.GONE);
			activity.findViewById(R.id.emoticon_pager).setVisibility(View.GONE);
			voiceButton.setVisibility(View.VISIBLE);
		} else if (id == R.id.emoticon_face_btn) {
			// Returns to text mode and toggles the keyboard. Because this is a toggle, it can also
			// hide a keyboard that is already up.
			activity.findViewById(R.id.emoticon_pager).setVisibility(View.GONE);
			showSoftInputFromWindow(activity, input);
			faceButton.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
			emojiButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.GONE);
			activity.findViewById(R.id.send).setVisibility(View.VISIBLE);
			input.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.GONE);
		} else if (id == R.id.emoticon_keyboard) {
			// Sets the same visibility as the face-button branch, so text mode looks the same
			// whichever button leads there.
			activity.findViewById(R.id.emoticon_pager).setVisibility(View.GONE);
			showSoftInputFromWindow(activity, input);
			emojiButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.GONE);
			faceButton.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.send).setVisibility(View.VISIBLE);
			input.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.GONE);
		} else if (id == R.id.emoticon_emoji) {
			// Hides the keyboard with HIDE_NOT_ALWAYS, shows the emoticon pager, and swaps the
			// emoji button for the keyboard button so the next tap goes back to typing.
			InputMethodManager inputMethodManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(
					input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			emojiButton.setVisibility(View.GONE);
			keyboardButton.setVisibility(View.VISIBLE);
			faceButton.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.send).setVisibility(View.VISIBLE);
			input.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.GONE);
			activity.findViewById(R.id.emoticon_pager).setVisibility(
					View.VISIBLE);
		} else if (id == R.id.input) {
			// Tapping the field hides the pager and requests focus without toggling the keyboard;
			// any keyboard change comes from the focus listener or the system.
			activity.findViewById(R.id.emoticon_pager).setVisibility(View.GONE);
			input.requestFocus();
			emojiButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.GONE);
			faceButton.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.send).setVisibility(View.VISIBLE);
			input.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.GONE);
		}
	}
}
