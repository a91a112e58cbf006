/*
 * Callback that receives a single integer version number.
 */
package com.sky.manhua.maker.upload;

public interface OnVersionLoadedListener {
	
	public abstract void onFinish(int version);

}
