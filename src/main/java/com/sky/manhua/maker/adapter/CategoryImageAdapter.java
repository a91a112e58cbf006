/*
 * Fills a ListView with the images of one FaceCategory and loads each one through a
 * FaceImageLoader. getView reuses rows through a ViewHolder stored as the row's tag. It tags the
 * row's ImageView with the image url, then shows either the drawable the loader returns at once or
 * the bg_chongshi placeholder. When a load finishes later, ImageLoadCallback finds the ImageView
 * that still carries that url and removes the url from pendingUrls, a map this class shares with
 * it.
 */
package com.sky.manhua.maker.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.maker.bean.FaceCategory;
import com.sky.manhua.maker.bean.FaceImage;
import com.sky.manhua.maker.upload.FaceImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CategoryImageAdapter extends BaseAdapter {
	
	private FaceCategory category;
	
	private ListAdapter adapter = null;
	
	private LayoutInflater inflater;
	
	private FaceImageLoader imageLoader;
	
	/**
	 * ImageLoadCallback searches this list for the ImageView whose tag is a finished url.
	 */
	ListView listView;
	
	/**
	 * 正在下载图片的url列表
	 */
	Map<String, Integer> pendingUrls;
	
	private ArrayList<FaceImage> images;
	
	public AdapterView.OnItemClickListener clickListener;
	
	/**
	 * 适配器
	 * @param category 分类
	 * @param view 显示图片的列表控件
	 */
	public CategoryImageAdapter(FaceCategory category,ListView view){
		listView = view;
		this.category = category;
		images = category.getImages();
		pendingUrls = new HashMap<String, Integer>();
		inflater = (LayoutInflater) ApplicationContext.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new FaceImageLoader(ApplicationContext.mContext);
	}
	
	public final ListAdapter getAdapter(){
		return adapter;
	}

	@Override
	public final int getCount() {
		return images.size();
	}

	@Override
	public final Object getItem(int position) {
		FaceImage item = images.get(position);
		// Returns the image name rather than the FaceImage itself.
		return item.getName();
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FaceImage face = images.get(position);
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.makeup_face_image_item, null);//重新布局
			ViewHolder holder = new ViewHolder(this,view);
			view.setTag(holder);
		} else { //有直接获得ViewHolder
			view = convertView;
		}
		ViewHolder holder = (ViewHolder) view.getTag();
		// Retagging a recycled row with the new url means a late callback for the row's old url no
		// longer finds this ImageView, so it cannot overwrite the current image.
		holder.imageView.setTag(face.getUrl());
		String url = face.getUrl();
		String name = face.getName();
		ImageView imageView = holder.imageView;
		// A url still in pendingUrls was requested and has not finished, so the row only shows the
		// placeholder and no second request is made. The stored value is always 0; only the key
		// matters.
		if (pendingUrls.containsKey(url)) {
			imageView.setImageResource(R.drawable.bg_chongshi);
		} else {
			Drawable offFaceDrawable = null;
			pendingUrls.put(url, 0);
			offFaceDrawable = imageLoader.loadFaceImage(url,
					category.getName(), name, new ImageLoadCallback(this));
			if (offFaceDrawable != null) {
				imageView.setImageDrawable(offFaceDrawable);
				pendingUrls.remove(url);
				offFaceDrawable.setCallback(null);
			} else {
				imageView.setImageResource(R.drawable.bg_chongshi);
			}
		}
		return view;
	}

}
