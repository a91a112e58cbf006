/*
 * Holds one joke entry: counters, text, picture address, time, description, group, author, a type
 * code and a forcus value, plus a bitmap kept only in memory. setAuthor and setContent clean their
 * input by the same rules as in Article, and the other setters store values unchanged. Instances
 * are parcelled by writeToParcel and rebuilt by the JokePointCreator held in CREATOR.
 */
package com.sky.manhua.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class JokePoint implements Parcelable {

    public static final Parcelable.Creator CREATOR = new JokePointCreator();
    
    protected int id;
    
    protected int count;
    
    protected int likeCount;
    
    protected int caiCount;
    
    protected int commentCount;
    
    protected String content;
    
    protected String picUrl;
    
    protected String time;
    
    protected String description;
    
    protected String groupName;
    
    protected String author;
    
    /**
     * Defaults to 100, which matches none of SERIES, USER or MEME; setType stores any int without
     * checking it.
     */
    protected int type = 100;//0-user,1-meme, -1 series
    
    /**
     * Starts at -1 and, unlike type, is written to the parcel.
     */
    protected int forcus = -1;
    
    public JokePoint() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAuthor() {
        return author;
    }

    public int getCaiCount() {
        return caiCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public int getForcus() {
        return forcus;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }
    
    public int getLikeCount() {
        return likeCount;
    }

    public String getPicUrl() {
        return picUrl;
    }
    
    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    /**
     * Null, empty or exactly "guest" become the placeholder name; anything else is kept untrimmed.
     */
    public void setAuthor(String author) {
        this.author = author == null || author.equals("") || "guest".equals(author) ? "网友" : author;
    }

    public void setCaiCount(int caiCount) {
        this.caiCount = caiCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
    
    /**
     * As in Article, the emptiness check tests the argument, so "\r\n" is stored as "" while null
     * or "" becomes "!!!".
     */
    public void setContent(String content) {
        this.content = content;
        if(content != null){
            this.content = this.content.replaceAll("\r\n", "").replaceAll("&nbsp", "");
        }
        if(content == null || content.equals("")){
            this.content = "!!!";
        }
    }
    
    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    public void setForcus(int forcus) {
        this.forcus = forcus;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
    
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
    
    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * The order differs from Article: here time follows author, and forcus is written last. type
     * and the bitmap are not written. The reading side must follow this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(count);
        dest.writeInt(likeCount);
        dest.writeInt(caiCount);
        dest.writeInt(commentCount);
        dest.writeString(content);
        dest.writeString(picUrl);
        dest.writeString(description);
        dest.writeString(groupName);
        dest.writeString(author);
        dest.writeString(time);
        dest.writeInt(forcus);
    }
    
    /**
     * Held only in memory; null by default and never parcelled.
     */
    public Bitmap bitmap = null;
    
    public static final String FACE_BASE = "http://cdn.example/system";
    
    public static final int SERIES = -1;

    public static final int USER = 0;

    public static final int MEME = 1;

}
