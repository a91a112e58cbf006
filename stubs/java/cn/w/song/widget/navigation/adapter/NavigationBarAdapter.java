// Stand-in for the cn.w.song widget library's NavigationBarAdapter: supplies the children of a
// RollNavigationBar, one view per position. The bar hands getView a fresh empty cell (a
// FrameLayout) to fill as its second argument and shows the view getView returns.
package cn.w.song.widget.navigation.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class NavigationBarAdapter {

	public abstract int getCount();

	public abstract View getView(int position, View view, ViewGroup viewGroup);
}
