/*
 * Opens the chosen face category in the maker and sends the first two grid cells to the local
 * image picker or the camera when their labels match.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.AdapterView;

import com.sky.manhua.maker.bean.FaceCategory;

final class FaceCategoryClickListener implements AdapterView.OnItemClickListener {
	final MakerActivity activity;

	FaceCategoryClickListener(MakerActivity activity) {
		this.activity = activity;
		
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		activity.hidePanels();
		if (i == 0 && ApplicationContext.faceCategoryNames[0].equals("本地图片")) {
			activity.pickLocalImage();
		} else if (i == 1 && ApplicationContext.faceCategoryNames[1].equals("相 机")) {
			activity.takePhoto();
		} else {
			// Real categories start at grid position 2, so position 3 shows faceCategories.get(1).
			activity.showFaceImages((FaceCategory) activity.faceCategories.get(i - 2));
		}
	}
}
