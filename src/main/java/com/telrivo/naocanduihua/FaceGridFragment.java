/*
 * Support-library fragment for DownloadFragmentActivity that inflates the grid_only layout and
 * fills its single grid view with an ItemHolder adapter.
 */
package com.telrivo.naocanduihua;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.sky.manhua.adapter.ItemHolder;

public final class FaceGridFragment extends Fragment {
	private View view;
	final DownloadFragmentActivity activity;
	
	// The support library restores a fragment through a public no-arg constructor.
	public FaceGridFragment() {
		// Chains to the main constructor, so a fragment that the system recreates has a null
		// activity field.
		this(null);
	}

	public FaceGridFragment(DownloadFragmentActivity dowloadFragmentActivtiy) {
		super();
		this.activity = dowloadFragmentActivtiy;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflating with a null parent means no container layout parameters are applied to the
		// root. The view is kept in a field and also returned.
		view = inflater.inflate(R.layout.grid_only, null);
		GridView gview = (GridView) view.findViewById(R.id.only_gridview);
		gview.setAdapter(new ItemHolder());

		return view;
	}
}
