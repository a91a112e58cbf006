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
        // Each nav item opens one screen, and an id not listed does nothing.
        switch (v.getId()) {
            case R.id.nav_jinghua /*2131427550*/:
                // intent is declared here and reassigned in every later case before use.
                Intent intent = new Intent(this.activity, FactoryActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_xinwen /*2131427549*/:
                intent = new Intent(this.activity, FarmActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_shipin /*2131427554*/:
                intent = new Intent(this.activity, MoviesActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_xiazai /*2131427555*/:
                intent = new Intent(this.activity, DownloadFragmentActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_login /*2131427551*/:
                intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                break;
            case R.id.nav_qun /*2131427557*/:
                intent = new Intent(this.activity, SettingActivity.class);
                this.activity.startActivity(intent);
                break;
            // Only this entry passes an extra, isMyCenter set to true.
            case R.id.nav_my /*2131427556*/:
                intent = new Intent(this.activity, PeopleCenterActivity.class);
                intent.putExtra("isMyCenter", true);
                this.activity.startActivity(intent);
                break;
        }
    }
}
