/*
 * Describes one face category: its id, name, image list and a separately stored image count, with
 * setters and a logging toString.
 */
package com.sky.manhua.maker.bean;

import java.util.ArrayList;

public final class FaceCategory {
	
	/**
	 * 表情分类中的图片数量
	 */
	private int count;
	/**
	 * 表情分类ID
	 */
	private int id;
	/**
	 * 表情分类中的图片集合
	 */
	private ArrayList images;
	/**
	 * 表情分类名
	 */
	private String name;

	public final int getCount() {
		return count;
	}

	public final int getId() {
		return id;
	}

	public final ArrayList getImages() {
		return images;
	}

	public final String getName() {
		return name;
	}

	/**
	 * The count is stored as given and is not derived from images; the parser sets it to the JSON
	 * image array's length.
	 */
	public final void setCount(int cout) {
		this.count = cout;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setImages(ArrayList images) {
		this.images = images;
	}

	public final void setName(String name) {
		this.name = name;
	}

	@Override
	public final String toString() {
		return "id=" + id + ", name=" + this.name + ", count=" + count + "images=" + this.images;
	}

}
