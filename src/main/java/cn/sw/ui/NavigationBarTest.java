/*
 * Builds two navigation bars on the main2 screen. The roll bar gets four empty items through
 * NavigationAdapter, a selector image, a selected position of 3 (the fourth and last item) and a
 * listener that logs click positions. The press bar gets three items built from parallel arrays,
 * each mapping text, size, colour, normal image and pressed image, plus a touch listener. Both
 * listeners hold this activity.
 */
package cn.sw.ui;

import android.app.Activity;
import android.os.Bundle;

import cn.w.song.widget.navigation.PressNavigationBar;
import cn.w.song.widget.navigation.RollNavigationBar;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NavigationBarTest extends Activity {
	/**
	 * Log tag read by NavigationLogListener.
	 */
	String tag = "NavigationBarTest";
	private RollNavigationBar navBar;// LISTVIW 样式的NavigationBar

	private PressNavigationBar pressNavBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);
		navBar = (RollNavigationBar) findViewById(R.id.rollnavbar);

		List<Map<String, Object>> listdata = new LinkedList<Map<String, Object>>();

		// 模拟添加显示四个项
		for (int i = 0; i < 4; i++) {

			// The maps stay empty because the adapter uses only the list size.
			Map<String, Object> map = new HashMap<String, Object>();
			listdata.add(map);

		}

		// 设置被选中OverLayView的滚动相对时间
		navBar.setSelecterMoveContinueTime(0.1f);

		// ===============OverLayView设置===================//

		// 设置被选中OverLayView的图片资源
		navBar.setSelecterDrawableSource(R.drawable.bttm);

		// 设置被选中的子项位置
		navBar.setSelectedChildPosition(3);

		// ===============集合数据=============//

		// 设置数据
		NavigationAdapter adapter = new NavigationAdapter(NavigationBarTest.this, this, listdata);
		navBar.setAdapter(adapter);

		// 设置点击事件监听器类
		navBar.setNavigationBarListener(new NavigationLogListener(this));

		pressNavBar = (PressNavigationBar) this.findViewById(R.id.pressnavbar);

		// 模拟添加项数据
		String[] text = new String[] { "最热", "最新", "猜你喜欢" };
		int[] textSize = new int[] { 14, 14, 14 };
		// -1 is the ARGB int 0xFFFFFFFF, opaque white.
		int[] textColor = new int[] { -1, -1, -1 };
		int[] defaultImage = new int[] { R.drawable.barbtn1_bg, R.drawable.barbtn2_bg,
				R.drawable.barbtn3_bg, };
		int[] pressImage = new int[] { R.drawable.barbtn1_selected_bg,
				R.drawable.barbtn2_selected_bg, R.drawable.barbtn3_selected_bg };

		List<Map<String, Object>> data = new LinkedList<Map<String, Object>>();
		// The count comes from defaultImage, which has 3 entries, so every other array needs at
		// least three.
		for (int i = 0; i < defaultImage.length; i++) {
			Map<String, Object> info = new HashMap<String, Object>();
			info.put("text", text[i]);
			info.put("textSize", textSize[i]);
			info.put("textColor", textColor[i]);
			info.put("image", defaultImage[i]);
			info.put("imageSelected", pressImage[i]);
			data.add(info);
		}

		//添加子项
		pressNavBar.addChild(data);
		//设置子项触摸事件
		pressNavBar.setPressNavigationBarListener(new NavigationTouchListener(this));

	}
}
