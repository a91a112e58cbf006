/*
 * Adds the tapped face image to the maker canvas, loading it from the default pack and then
 * switching to the hand tool. If the bitmap is missing or recycled, an error toast is shown
 * instead.
 */
package com.telrivo.naocanduihua;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.sky.manhua.maker.TouchMode;
import com.sky.manhua.maker.adapter.CategoryImageAdapter;
import com.sky.manhua.maker.bean.FaceCategory;

final class FaceItemClickListener implements
		AdapterView.OnItemClickListener {
	final MakerActivity activity;

	FaceItemClickListener(MakerActivity activity, CategoryImageAdapter adapter, FaceCategory category) {

		super();
		this.activity = activity;

		this.adapter = adapter;
		this.category = category;
	}
	private final CategoryImageAdapter adapter;
	private final FaceCategory category;
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		String eimagename = (String) adapter.getItem(i);

		// 加载资源图片
		Bitmap bitmap = activity.imageLoader.getDefaultPackDrawable(
				category.getName(), eimagename, 0);
		
		Bitmap.Config config = null;
		// Starts as true so that a null bitmap fails the check below in the same way as a recycled
		// one.
		boolean recycled = true;

		if (bitmap != null) {
			config = bitmap.getConfig();
			recycled = bitmap.isRecycled();
		}

		if (config == null) {

			// getConfig can return null for some bitmap formats, so ARGB_8888 is used as a
			// fallback and the copy below always has a config.
			config = Bitmap.Config.ARGB_8888;
		}

		if (bitmap != null && config != null && !recycled) {

			// The canvas gets its own immutable copy rather than the loader's bitmap.
			activity.canvasView
					.addImageObject(bitmap.copy(config, false),
							-activity.canvasView.getmCanvasOffset().x,
							-activity.canvasView.getmCanvasOffset().y, 0.0F, 1.0F,
							0, activity.objectTag.toString(),
							category.getName(), eimagename);
			// The icon, touch mode and radio check are all set to hand so that the toolbar matches
			// the canvas.
			activity.toolIcon.setImageResource(R.drawable.hand);
			activity.canvasView
					.setmTouchMode(TouchMode.HAND);
			activity.toolGroup
					.check(R.id.button_maker_tool_hand);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					R.string.e_image_error, Toast.LENGTH_LONG).show();
		}
	}
}
