/*
 * ListView that, on each touch-down, switches its selector drawable according to where the touched
 * row sits, so first, middle, last and single-row cases each get their own highlight. It also
 * measures itself to its full content height.
 */
package com.sky.manhua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telrivo.naocanduihua.R;

public class CornerListView extends ListView {
	
	public CornerListView(Context context) {
	super(context);
	}

	public CornerListView(Context context, AttributeSet attrs) {
	super(context, attrs);
	}

	public CornerListView(Context context, AttributeSet attrs,int defStyle) {
	super(context, attrs, defStyle);
	}

	@Override
	
	public boolean onInterceptTouchEvent(MotionEvent ev) { 
		switch (ev.getAction()) {
			// Pick the selector background matching the touched row's position
	        case MotionEvent.ACTION_DOWN:
	        int x=(int)ev.getX();
	        int y=(int)ev.getY();
	        // Example with 3 rows: position 0 gets item_top, 1 gets item_center and 2 gets
	        // item_bottom; with 1 row, position 0 is both first and last and gets
	        // list_window_bg_one.
	        int itemnum=pointToPosition(x,y);
	        if(itemnum==AdapterView.INVALID_POSITION)break;	
	        else{
	            if(itemnum==0){
	                if (itemnum==(getAdapter().getCount()-1))
	                setSelector(R.drawable.list_window_bg_one);	
	                else setSelector(R.drawable.item_top);	
	            }
	            else if(itemnum==getAdapter().getCount()-1)
	            setSelector(R.drawable.item_bottom);
	            else setSelector(R.drawable.item_center);	            
	        }
		break;
		}
		// Always defers to the superclass, so choosing the selector never intercepts the touch
		// itself.
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightSpec;
		// Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's size bits; with
		// AT_MOST the list sizes itself to all its rows.
		heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightSpec);
	}
	
}
