/*
 * Started service that cannot be bound. Each start command reads the works not yet uploaded from
 * MakerDao and hands them to a new UploadWorkThread.
 */
package com.telrivo.naocanduihua;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sky.manhua.maker.database.MakerDao;

import java.util.ArrayList;

public class UploadService extends Service {
	MakerDao workStore;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		workStore = new MakerDao();
	}
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Any exception from the query or the thread start is printed, and the command ends. Each
		// start launches its own thread, and none is tracked here.
		try{
			ArrayList list = workStore.getUnUploadWorks();
			UploadWorkThread thread = new UploadWorkThread(this,list);
			thread.start();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
