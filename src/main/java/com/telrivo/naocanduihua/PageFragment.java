package com.telrivo.naocanduihua;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sky.manhua.view.ReplyDialog;

/**
 * This fragment's whole view is a ReplyDialog built for the given page number.
 */
public final class PageFragment extends Fragment {
	
	/**
	 * Instances are created here; the page goes in the arguments, so a re-created fragment keeps it.
	 */
	public static PageFragment getPage(int page) {
		PageFragment fragment = new PageFragment();
		Bundle args = new Bundle();
		args.putInt("page", page);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new ReplyDialog(getActivity(), getArguments().getInt("page"));
		return view;
	}
	
}
