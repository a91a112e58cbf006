/*
 * Demo activity that inflates its layout, sets a logging page listener on the SlidePageView, and
 * wires the jump button to a click listener that is given both this activity and the view.
 */
package cn.sw.ui;

import android.app.Activity;
import android.os.Bundle;

import cn.w.song.widget.scroll.SlidePageView;

/**
 * SlidePageView的演示：左右拖动翻页，当前页滚到屏幕中间；翻页时记日志，点按钮跳到第6页（位置5）。
 */
public class SlidePageViewTest extends Activity {
	/**
	 * Used by the listeners as their Log tag.
	 */
	String tag = "SlidePageViewTest";
	private SlidePageView pageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slidepageview_test);
		pageView = (SlidePageView) findViewById(R.id.slidepageview);

		// 设置翻页监听器
		pageView.setPageViewListener(new PageChangeLogListener(this));

		// 点击按钮跳到第6页
		findViewById(R.id.jump_button).setOnClickListener(new PageClickListener(this, pageView));
	}
}
