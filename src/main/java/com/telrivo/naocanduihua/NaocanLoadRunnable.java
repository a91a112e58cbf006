package com.telrivo.naocanduihua;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader;

final class NaocanLoadRunnable implements Runnable {
	
	final NaocanMakerActivity activity;
	
	NaocanLoadRunnable(NaocanMakerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// This uses the same character replacement as MubanAdapter, so one URL always maps to the
		// same cached file name.
		String name = AppUtils.stringReplace("" + activity.template.getUrl() + "",
				"[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]", "_");
		NaocanMakerActivity.baseBitmap = ImageLoader.getInstance().loadImageFromUrl(activity.template.getUrl(), ImageLoader.getDire(), name, 0);
		// The width is read before the handler message, because the handler scales this bitmap
		// by it.
		activity.templateWidth = NaocanMakerActivity.baseBitmap.getWidth();
		activity.handler.sendEmptyMessage(0);
	}
	
}
