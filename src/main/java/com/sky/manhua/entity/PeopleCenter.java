/*
 * Holds one user's profile data: counters for follows, messages, coins, favourites, submissions
 * and reads, plus avatar, name, id, date, a follow flag, an article list and a bitmap. Getters and
 * setters expose each value directly, without checks. writeToParcel flattens the counters and the
 * four strings into a Parcel; the article list, the focused flag and the bitmap are not written. A
 * few int constants sit alongside, one of them derived from another.
 */
package com.sky.manhua.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 用户的信息
 */
public class PeopleCenter implements Parcelable {

	public static final String FACE_BASE = "http://images.service.example/system";

	protected int forcus;// 关注的人

	protected int follows;// 被关注的人

	protected int enjoys;

	protected int msg;// 新信息

	protected int coins;// 金币

	protected int kept;// 收藏

	protected int publish;// 投稿数

	protected int pos;// 发布数量

	protected int read;// 已阅读数量

	protected int pend;// 未通过数量
	protected int works;// 作品数量

	protected int newMessages;// 新通知

	protected int newFollowers;// 新关注

	/**
	 * Starts as an empty list, and the strings below start as empty strings, so getters return
	 * non-null values unless a setter is given null.
	 */
	protected ArrayList articleList = new ArrayList();

	protected String avatar = "";

	protected String name = "";

	protected String id = "";

	protected String date = "";
	/**
	 * Separate from the forcus count; it changes only through setFocused and is not written to the
	 * Parcel.
	 */
	protected boolean focused = false;

	public boolean isFocused() {
		return focused;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public Bitmap bitmap = null;

	public PeopleCenter(Parcel in) {

	}

	public PeopleCenter() {

	}

	public static final Parcelable.Creator CREATOR = new PeopleCenterCreator();

	public int describeContents() {
		return 0;
	}

	public ArrayList getArticleList() {
		return articleList;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getCoins() {
		return coins;
	}

	public String getDate() {
		return date;
	}

	public int getEnjoys() {
		return enjoys;
	}

	public int getFollows() {
		return follows;
	}

	public int getForcus() {
		return forcus;
	}

	public String getId() {
		return id;
	}

	public int getKept() {
		return kept;
	}

	public int getMsg() {
		return msg;
	}

	public String getName() {
		return name;
	}

	public int getNewFollowers() {
		return newFollowers;
	}

	public int getNewMessages() {
		return newMessages;
	}

	public int getPend() {
		return pend;
	}

	public int getPos() {
		return pos;
	}

	public int getPublish() {
		return publish;
	}

	public int getRead() {
		return read;
	}

	public int getWorks() {
		return works;
	}

	public void setArticleList(ArrayList articleList) {
		this.articleList = articleList;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEnjoys(int enjoys) {
		this.enjoys = enjoys;
	}

	public void setFollows(int follows) {
		this.follows = follows;
	}

	public void setForcus(int forcus) {
		this.forcus = forcus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKept(int kept) {
		this.kept = kept;
	}

	public void setMsg(int msg) {
		this.msg = msg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewFollowers(int newFollowers) {
		this.newFollowers = newFollowers;
	}

	public void setNewMessages(int newMessages) {
		this.newMessages = newMessages;
	}

	public void setPend(int pend) {
		this.pend = pend;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public void setPublish(int publish) {
		this.publish = publish;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public void setWorks(int works) {
		this.works = works;
	}

	public static final int REWARDS = 20;
	public static final int FAVOR = 19;
	public static final int FORCUS_TYPE = 18;

	/**
	 * Derived from FORCUS_TYPE, so it equals 17 and moves whenever FORCUS_TYPE changes.
	 */
	public static final int FUN_TYPE = FORCUS_TYPE - 1;

	/**
	 * Write order is forcus, follows, enjoys, msg, coins, kept, publish, works, pos, read, pend,
	 * then the four strings and the two new-item counts; works comes before pos here, unlike in
	 * the field order, and any reader must follow this order.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(forcus);
		out.writeInt(follows);
		out.writeInt(enjoys);
		out.writeInt(msg);
		out.writeInt(coins);
		out.writeInt(kept);
		out.writeInt(publish);
		out.writeInt(works);
		out.writeInt(pos);
		out.writeInt(read);
		out.writeInt(pend);
		out.writeString(avatar);
		out.writeString(name);
		out.writeString(id);
		out.writeString(date);
		out.writeInt(newMessages);
		out.writeInt(newFollowers);
	}
}
