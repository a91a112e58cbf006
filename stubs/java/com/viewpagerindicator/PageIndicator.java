// Stand-in for ViewPagerIndicator's PageIndicator (com.viewpagerindicator): an indicator bound
// to a ViewPager, following its page changes.
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	void setViewPager(ViewPager view);
}
