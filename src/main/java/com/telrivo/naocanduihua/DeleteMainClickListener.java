/*
 * Opens the screen that matches the tapped navigation item of the main activity. Each of the seven
 * handled view ids starts one activity. Taps on any other view do nothing.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;

/**
 * 用户操作
 */
final class DeleteMainClickListener implements View.OnClickListener {
    final DeleteMainActivity activity;

    DeleteMainClickListener(DeleteMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_jinghua:
                // The intent variable declared here is reused by the later cases, which works
                // because every case shares one switch scope.
                Intent intent = new Intent(this.activity, FactoryActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_xinwen:
                intent = new Intent(this.activity, FarmActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_shipin:
                intent = new Intent(this.activity, MoviesActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_xiazai:
                intent = new Intent(this.activity, DownloadFragmentActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_login:
                intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_qun:
                intent = new Intent(this.activity, SettingActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_my:
                intent = new Intent(this.activity, PeopleCenterActivity.class);
                // Only this entry passes an extra, isMyCenter set to true. The others start their
                // screen with a bare intent.
                intent.putExtra("isMyCenter", true);
                this.activity.startActivity(intent);
                break;
        }
    }
}
