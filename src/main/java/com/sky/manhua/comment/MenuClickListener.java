/*
 * Handles taps on the four buttons of MenuPopupWindow. A navigation button only dismisses the menu
 * when the popup's mode says the current screen is already its target. Otherwise it dismisses the
 * menu, starts the target activity and finishes the current one, except in NAOCAN mode, where the
 * current screen stays open underneath.
 */
package com.sky.manhua.comment;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.DownloadActivity;
import com.telrivo.naocanduihua.PeopleCenterActivity;
import com.telrivo.naocanduihua.R;
import com.telrivo.naocanduihua.SettingActivity;

final class MenuClickListener implements View.OnClickListener{
	final MenuPopupWindow popup;
	/**
	 * Reused by every branch; holds the last intent started.
	 */
	Intent intent;

	MenuClickListener(MenuPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_download_button:
			if(popup.mode == MenuPopupWindow.LOAD){
				popup.dismiss();
			}else{
				popup.dismiss();
				
				//开启离线缓存
				intent = new Intent(popup.activity,
						DownloadActivity.class);
				popup.activity.startActivity(intent);
				
				if (popup.mode != MenuPopupWindow.NAOCAN) {
					popup.activity.finish();
				}
			}
			break;
		case R.id.menu_center_button:
			if(popup.mode == MenuPopupWindow.MY){
				popup.dismiss();
			}else{
				popup.dismiss();
				
				intent = new Intent(
						popup.activity,
						PeopleCenterActivity.class);
				// Tells the center screen to show the user's own profile.
				intent.putExtra("isMyCenter", true);
				popup.activity.startActivity(intent);
				
				if (popup.mode != MenuPopupWindow.NAOCAN) {
					popup.activity.finish();
				}
			}
			break;
		case R.id.menu_setting_button:
			if(popup.mode == MenuPopupWindow.MORE){
				popup.dismiss();
			}else{
				popup.dismiss();
				
				intent = new Intent(popup.activity,
						SettingActivity.class);
				intent.putExtra("isMyCenter", true);
				popup.activity.startActivity(intent);
				
				if (popup.mode != MenuPopupWindow.NAOCAN) {
					popup.activity.finish();
				}
			}
			break;
		case R.id.menu_cancel_button:
			// Cancel closes only the menu in NAOCAN mode; in every other mode it also finishes the
			// activity.
			if(popup.mode == MenuPopupWindow.NAOCAN){
				popup.dismiss();
			}else{
				popup.dismiss();
				popup.activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
