/*
 * Keeps a final reference to the ItemHolder passed to its constructor.
 */
package com.sky.manhua.adapter;

import android.view.View;

final class HolderWrapper{

	final ItemHolder target;
	
	public HolderWrapper(ItemHolder holder,View view){
		super();
		this.target = holder;
		
	}
}
