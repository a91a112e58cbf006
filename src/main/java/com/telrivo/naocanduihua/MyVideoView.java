package com.telrivo.naocanduihua;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Subclass of VideoView that only provides the (Context, AttributeSet) constructor, which layouts
 * need to inflate it from XML.
 */
public class MyVideoView extends VideoView {
	

	
	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	

    
   
}
