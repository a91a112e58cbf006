// Stand-in for ViewPagerIndicator's TitleProvider (com.viewpagerindicator, the 2.x API): a pager
// adapter that names its pages.
package com.viewpagerindicator;

public interface TitleProvider {
	String getTitle(int position);
}
