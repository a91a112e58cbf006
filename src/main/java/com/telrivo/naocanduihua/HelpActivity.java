/*
 * Shows one MyWork, taken from the Intent's work extra, as the only row of a list rendered by
 * ArticleAdapter. Its author goes into the title view, and the back button closes the screen.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sky.manhua.adapter.ArticleAdapter;
import com.sky.manhua.entity.MyWork;

import java.util.ArrayList;

public class HelpActivity extends Activity implements View.OnClickListener {

	private ArrayList items;
	private ListView listView;
	private ArticleAdapter adapter;
	private View backButton;
	private TextView authorView;
	private MyWork work;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywork);

		items = new ArrayList();
		listView = (ListView) findViewById(R.id.help_list);
		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);
		authorView = (TextView) findViewById(R.id.title);
		

		// Expects the work extra; both the one-item list and the title read from it.
		work = (MyWork) getIntent().getParcelableExtra("work");
		items.add(work);

		adapter = new ArticleAdapter(this, listView, items);
		listView.setAdapter(adapter);
		
		authorView.setText(work.getAuthor());

	}
}
