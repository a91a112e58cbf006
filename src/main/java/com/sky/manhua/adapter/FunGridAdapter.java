/*
 * Grid adapter for the header's rewarder strip. It shows round avatars of the first entries in the
 * rewards list owned by the JokeDetailAdapter it was built with, reading that list live on every
 * call.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader;
import com.sky.manhua.entity.Fun;

final class FunGridAdapter extends BaseAdapter {
	
	final JokeDetailAdapter detailAdapter;
	
	FunGridAdapter(JokeDetailAdapter adapter) {
		this.detailAdapter = adapter;
	}
	
	@Override
	public int getCount() {
		// Caps the grid at a single row: with columnCount 5, three rewarders give 3 cells and
		// eight rewarders give 5.
		return detailAdapter.columnCount > detailAdapter.rewards.size() ? detailAdapter.rewards.size() : detailAdapter.columnCount;
	}

	@Override
	public Fun getItem(int position) {
		return (Fun) detailAdapter.rewards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		// Each cell is inflated once and keeps its ImageHolder as the view tag, so recycled cells
		// skip the lookup.
		if(convertView == null ){
			convertView = detailAdapter.inflater.inflate(R.layout.fun_grid_item, parent, false);
			holder = new ImageHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ImageHolder)convertView.getTag();
		}
		Fun fun = getItem(position);
		// The local path comes from the photo url through AppUtils.stringReplace, using a
		// punctuation character class with '_' as the replacement, the same derivation the detail
		// rows use.
		String localPath = AppUtils.stringReplace(fun.getPhoto(),
				"[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]", "_");
		ImageLoader.getInstance().loadRoundBitmap(holder.picture, fun.getPhoto(),
				localPath, R.drawable.empty_photo, 26, 5f);
		return convertView;
	}
}
