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
	
	private int page = 0;
	
	private PageFragment(int page) {
		this.page = page;
	}
	
	/**
	 * Instances are created here, because the constructor is private and takes the page directly.
	 */
	public static PageFragment getPage(int page) {
		PageFragment fragment = new PageFragment(page);
		return fragment;
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new ReplyDialog(getActivity(), page);
		return view;
	}
	
}
