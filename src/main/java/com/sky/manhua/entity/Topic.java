/*
 * Groups a list of articles with a JokePoint, plus counters and a following flag. Only the article
 * list and the JokePoint travel through a Parcel: writeToParcel writes the list and then the
 * JokePoint as a value, and the Parcel constructor reads them back in that order with matching
 * class loaders.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Topic implements Parcelable {

	protected ArrayList articleList = new ArrayList();

	public static final String FACE_BASE = "http://images.service.example/system";
	protected int works;// 作品数量
	protected int funs;// 粉丝数量
	/**
	 * works, funs, focused and following are not parceled, so a copy made through CREATOR holds 0,
	 * 0, 0 and false for them.
	 */
	protected int focused = 0;
	protected boolean following;// 是否关注
	protected JokePoint jokePoint;

	public Topic() {
	}

	public Topic(Parcel in) {
		articleList = new ArrayList();
		in.readList(articleList, Article.class.getClassLoader());
		// readValue returns an Object, hence the cast; a null written by writeValue comes back as
		// null.
		jokePoint = (JokePoint) in.readValue(JokePoint.class.getClassLoader());
	}

	public static final Parcelable.Creator CREATOR = new TopicCreator();

	public int describeContents() {
		return 0;
	}

	public List getArticleList() {
		return articleList;
	}

	public int getFocused() {
		return focused;
	}

	public int getFuns() {
		return funs;
	}

	public JokePoint getJokePoint() {
		return jokePoint;
	}

	public int getWorks() {
		return works;
	}

	public boolean isFollowing() {
		return following;
	}

	public void setArticleList(ArrayList articleList) {
		this.articleList = articleList;
	}

	public void setFocused(int focused) {
		this.focused = focused;
	}

	public void setFollowing(boolean following) {
		this.following = following;
	}

	public void setFuns(int funs) {
		this.funs = funs;
	}

	public void setJokePoint(JokePoint jokePoint) {
		this.jokePoint = jokePoint;
	}

	public void setWorks(int works) {
		this.works = works;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeList(articleList);
		out.writeValue(jokePoint);
	}
}
