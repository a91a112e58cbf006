/*
 * Stores newly loaded face categories in the maker activity and in the shared ApplicationContext,
 * rebuilds the category names and grid, then shows the first category.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.maker.bean.FaceCategory;
import com.sky.manhua.maker.upload.OnCategoryLoadedListener;

import java.util.ArrayList;

final class FaceCategoryLoadListener implements OnCategoryLoadedListener {
	final MakerActivity activity;

	FaceCategoryLoadListener(MakerActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onFinish(ArrayList arraylist) {
		// A null or empty load changes nothing, so the earlier categories stay on screen.
		if (arraylist != null && arraylist.size() > 0) {
			activity.faceCategories = arraylist;
			ApplicationContext.faceCategorys = arraylist;
			ApplicationContext.initFaceCategoryNames(arraylist);
			activity.updateCategoryGrid();
			activity.showFaceImages((FaceCategory) activity.faceCategories.get(0));
		}
	}
}
