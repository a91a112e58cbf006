/*
 * Receives GIF download events. Progress updates become messages for the activity's UI handler.
 * Finished bytes are stored and handed to the GIF view, and the loading layout is hidden.
 */
package com.telrivo.naocanduihua;

import android.os.Message;
import android.view.View;

import com.sky.manhua.comment.ImageLoadListener2;
import com.sky.manhua.log.LogUtil;

public final class GifViewLoadCallback implements ImageLoadListener2 {  // 回调，用于加载gif图片
	final GifViewActivity activity;
	
	public GifViewLoadCallback(final GifViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void imageLoaded(byte[] bytes, String imageUrl) { // 加载gif图片完成
		// Null bytes leave the loading layout visible.
		if(bytes != null){
			activity.gifData = bytes;
			activity.gifView.initMovie(activity.gifData);   // 显示gif图片
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onUpdate(int length, String imageUrl) {  // 正在加载gif图片
		LogUtil.v("pull", "length = " + length);
		// Progress travels through the handler as text, e.g. length 40 becomes "正在加载...40%".
		Message message = new Message();
		message.obj = "正在加载..." + length + "%";
		activity.uiHandler.sendMessage(message);
	}
	
}
