/*
 * Full-width popup menu with cancel, offline-download, personal-center and settings buttons.
 * MenuClickListener reads the mode given at construction to decide whether a button navigates and
 * whether the host activity is finished. OutsideTouchListener reads contentView to dismiss the
 * menu on taps above the menu panel.
 */
package com.sky.manhua.comment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.telrivo.naocanduihua.R;

public final class MenuPopupWindow extends PopupWindow {
	//界面展示模式，用来约束点击不同按钮发生的不同效果。
	//点击取消只消失菜单，跳转到其他页面后不关闭当前页面
	public static final int NAOCAN = 1;
	//有按钮指向缓存页面或者本页面的话，点击只消失菜单不发生跳转。
	public static final int LOAD = 2;
	//有按钮指向个人中心的话点击只消失菜单不发生跳转。
	public static final int MY = 3;
	//有按钮指向更多设置的话点击只消失菜单不发生跳转。
	public static final int MORE = 4;
	
	/**
	 * One of NAOCAN, LOAD, MY or MORE. Any other value makes every navigation button navigate and
	 * makes cancel finish the activity.
	 */
	int mode;
	//popup菜单按钮的点击事件
	private View.OnClickListener clickListener = new MenuClickListener(this);
	
	//分别为 - 取消
	private Button cancelButton;
	//分别为 - 离线缓存
	private Button downloadButton;
	//分别为 - 个人中心
	private Button centerButton;
	//分别为 - 设置
	private Button settingButton;
	
	View contentView;
	Activity activity;
	
	@SuppressWarnings("deprecation")
	public MenuPopupWindow(Activity activity, int mode) {
		super(activity);
		this.mode = mode;
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the width and height set below decide the popup's size.
		View contentView = inflater.inflate(R.layout.menu_layout, null);
		
		cancelButton = (Button) contentView
				.findViewById(R.id.menu_cancel_button);
		downloadButton = (Button) contentView
				.findViewById(R.id.menu_download_button);
		centerButton = (Button) contentView
				.findViewById(R.id.menu_center_button);
		settingButton = (Button) contentView
				.findViewById(R.id.menu_setting_button);

		// 设置监听事件
		cancelButton.setOnClickListener(clickListener);
		downloadButton.setOnClickListener(clickListener);
		centerButton.setOnClickListener(clickListener);
		settingButton.setOnClickListener(clickListener);
		
		//菜单PopupWindow宽度填充屏幕。
		// 设置菜单的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());

		// The touch listener reads popup.contentView only when a touch arrives, so the field
		// assigned on the next line is set in time. Until then the local variable of the same name
		// shadows the field.
		contentView.setOnTouchListener(new OutsideTouchListener(this));
		this.contentView = contentView;
		
	}
}
