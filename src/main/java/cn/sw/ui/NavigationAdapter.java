/*
 * Feeds the roll navigation bar one entry per list element, reporting the list size as the count.
 */
package cn.sw.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.w.song.widget.navigation.adapter.NavigationBarAdapter;

import java.util.List;

final class NavigationAdapter extends NavigationBarAdapter {
    final NavigationBarTest activity;
    private LayoutInflater inflater;
    private List items;//集合数据

    public NavigationAdapter(NavigationBarTest activity, NavigationBarTest context,
            List items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();

    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {

        // 与listview的适配器设置基本相同

        inflater.inflate(R.layout.barstyle, (ViewGroup) view);
        // The barstyle layout is inflated into the passed-in view and attached to it, and that
        // same view is returned; the item data is never read.
        return view;
    }
}
