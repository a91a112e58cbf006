/*
 * Hides the soft keyboard when the watched view loses focus, using the input method service of the
 * CommentInputBar's activity; gaining focus does nothing.
 */
package com.sky.manhua.comment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class InputFocusListener implements View.OnFocusChangeListener{
	final CommentInputBar inputBar;
	
	InputFocusListener(CommentInputBar inputBar){
		this.inputBar = inputBar;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if(!hasFocus){
			InputMethodManager inputManager = (InputMethodManager)inputBar.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
