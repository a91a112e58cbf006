/*
 * Shows one work in a list. onCreate reads the work Parcelable extra, wraps it in a one-item list
 * for ArticleAdapter and titles the screen with its author. Back presses set
 * MyWorkActivity.MAKER_RESULT_CODE as the result, and pause and resume are reported to
 * MobclickAgent.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sky.manhua.adapter.ArticleAdapter;
import com.sky.manhua.entity.MyWork;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class WorkDetailActivity extends Activity implements View.OnClickListener {
	private MyWork work;
	private ArticleAdapter adapter;
	private ListView listView;
	private View backButton;
	private TextView titleView;
    private ArrayList works;
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnBack) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_detail);
        works = new ArrayList();
        listView = (ListView) findViewById(R.id.lvWorks);
		backButton = findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tvTitle);
        // The work extra is required, because getAuthor is called on it below.
        work = (MyWork) getIntent().getParcelableExtra("work");
        works.add(work);
		adapter = new ArticleAdapter(this, listView, works);
		listView.setAdapter(adapter);
        titleView.setText(work.getAuthor());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Set on key-down, before the default back handling closes the activity, so the caller
			// receives this result code.
			setResult(MyWorkActivity.MAKER_RESULT_CODE);
		}
		return super.onKeyDown(keyCode, event);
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
}
