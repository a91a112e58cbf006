/*
 * Handles the result of the Umeng update check started from settings. It shows the update dialog
 * or a short toast for each known outcome, and ignores any other code.
 */
package com.telrivo.naocanduihua;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UmengUpdateResultListener implements UmengUpdateListener
{
	final SettingActivity activity;

    UmengUpdateResultListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdateReturned(final int n, final UpdateResponse updateResponse) {
        // Codes: 0 means an update is available, 1 means already current, 2 means no Wi-Fi while
        // updates are Wi-Fi only, and 3 means a timeout. The toasts say the same in Chinese.
        switch (n) {
            case 0: {
                UmengUpdateAgent.showUpdateDialog(this.activity, updateResponse);
                break;
            }
            case 1: {
                Toast.makeText(this.activity, "当前版本为最新版", Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                Toast.makeText(this.activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                Toast.makeText(this.activity, "连接超时，请您重试", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {}
        }
    }
}
