/*
 * Template grid: MubanLoadRunnable fills dataList on a separate thread, MubanAdapter shows it, and
 * MubanItemClickListener handles taps, with MubanHandler as the activity's handler. On create it
 * also broadcasts the refresh action that MainActivity's receiver listens for.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MubanActivity extends Activity implements View.OnClickListener {

	private GridView gridView; 
	MubanAdapter adapter;
	
	ArrayList dataList;
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.actionbar_back){
			this.finish();
		}
	}
	
	final Handler handler = new MubanHandler(this);
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_muban_layout);
		
		dataList = new ArrayList();
		
		findViewById(R.id.actionbar_back).setOnClickListener(this);
		gridView  = (GridView) this.findViewById(R.id.gv_muban_section);
		
		// Sends the refresh action that MainActivity registers a receiver for.
		this.sendBroadcast(new Intent("com.baoman.refresh"));  
		adapter = new MubanAdapter(this,this,gridView, dataList);
		// The adapter is attached before the loading thread starts, so the grid is bound to the
		// same list the loader fills.
		gridView.setAdapter(adapter);
		new Thread(new MubanLoadRunnable(this)).start();
		gridView.setOnItemClickListener(new MubanItemClickListener(this));

				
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
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	

	
}
