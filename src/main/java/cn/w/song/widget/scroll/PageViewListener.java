/*
 * Callback interface that reports a page change as the page's position and its view.
 */
package cn.w.song.widget.scroll;

import android.view.View;

public abstract interface PageViewListener
{
	  public abstract void  OnPageViewChanged(int postion,View v);
}
