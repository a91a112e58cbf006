/*
 * Holds the data of one posted item: counters, image and video addresses, author and group
 * details, an optional list of comments, and two bitmaps kept only in memory. The setters for
 * author, content and face image clean their input as it arrives, while every other setter stores
 * its value unchanged. Instances are turned into a Parcel by writeToParcel and rebuilt by the
 * ArticleCreator held in CREATOR, and only part of the state goes into the parcel. toString prints
 * a comma-separated subset of the fields.
 */
package com.sky.manhua.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Article implements Parcelable
{
    /**
     * Rebuilds instances from a parcel; it has to read the fields in exactly the order
     * writeToParcel writes them.
     */
    public static final Creator CREATOR = new ArticleCreator();
    /**
     * Type codes; picType is a plain int, and setPicType stores any value without checking it
     * against these.
     */
    public static final int VIDEO = 1;
    public static final int IMG = 2;
    public static final int GIF = 3;
    
    protected int id;
    
    protected int count;
    
    protected int likeCount;
    
    protected int caiCount;
    
    protected int commentCount;
    
    protected int imageWidth;
    
    protected int imageHeight;
    
    protected String content;
    
    protected String picUrl;
    
    protected String smallPicUrl;
    
    protected String time;
    
    protected int rewardCount;
    
    /**
     * state is parcelled and printed by toString, while the separate status field below is
     * neither.
     */
    protected String state;
    
    protected String description;
    
    protected String groupName;
    
    protected int uid;
    
    protected String faceImg;
    
    protected String groupPic;
    
    protected String author;
    
    /**
     * Starts as true and is neither parcelled nor printed by toString.
     */
    protected boolean forMobile=true;
    
    protected String videoUrl;
    
    /**
     * Raw list that getComments creates on demand; setComments may set it back to null, and the
     * next getComments call then makes a new empty list.
     */
    protected ArrayList comments;
    
    protected int picType;
    
    protected String gifImageLink;

    protected String status;

    public Article()
    {
        super();
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getAuthor()
    {
        return author;
    }
    
    public int getCaiCount()
    {
        return caiCount;
    }
    
    public int getCommentCount()
    {
        return commentCount;
    }
    
    /**
     * Never returns null: the first call on a null field stores a new empty list, and later calls
     * return that same instance, so items a caller adds to it stay on this article.
     */
    public ArrayList getComments()
    {
        if(comments == null){
            comments = new ArrayList();
        }
        return comments;
    }
    
    public String getContent()
    {
        return content;
    }

    public int getCount()
    {
        return count;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public String getFaceImg()
    {
        return faceImg;
    }
    
    public String getGifImageLink()
    {
        return gifImageLink;
    }
    
    public String getGroupName()
    {
        return groupName;
    }
    
    public String getGroupPic()
    {
        return groupPic;
    }
    
    public int getId()
    {
        return id;
    }
    
    public int getImageHeight()
    {
        return imageHeight;
    }
    
    public int getImageWidth()
    {
        return imageWidth;
    }
    
    public int getLikeCount()
    {
        return likeCount;
    }
    
    public int getPicType()
    {
        return picType;
    }
    
    public String getPicUrl()
    {
        return picUrl;
    }
    
    public int getRewardCount()
    {
        return rewardCount;
    }
    
    public String getSmallPicUrl()
    {
        return smallPicUrl;
    }
    
    public String getState()
    {
        return state;
    }
    
    public String getStatus()
    {
        return status;
    }
    
    public String getTime()
    {
        return time;
    }
    
    public int getUid()
    {
        return uid;
    }
    
    public String getVideoUrl()
    {
        return videoUrl;
    }
    
    public boolean isForMobile()
    {
        return forMobile;
    }

    /**
     * Null, empty or exactly "guest" become the fixed placeholder name; any other value is kept as
     * given, without trimming, so " " or "Guest" is stored unchanged.
     */
    public void setAuthor(String author)
    {
        this.author = (author == null || author.equals("") || "guest".equals(author)) ? "网友" : author;
    }
    
    public void setCaiCount(int caiCount)
    {
        this.caiCount = caiCount;
    }
    
    public void setCommentCount(int commentCount)
    {
        this.commentCount = commentCount;
    }
    
    public void setComments(ArrayList comments)
    {
        this.comments = comments;
    }
    
    /**
     * The emptiness check tests the argument, not the stripped result: "\r\n" strips down to ""
     * and is stored as "", while null or "" becomes "!!!".
     */
    public void setContent(String content)
    {
        this.content = content;
        // Strips line breaks and the "&nbsp" marker without its semicolon. For example, "a&nbsp;b"
        // becomes "a;b".
        if(content != null){
            // replaceAll takes a regex, but neither pattern has special characters, so both match
            // literally.
            this.content = this.content.replaceAll("\r\n", "").replaceAll("&nbsp", "");
        }
        if(content == null || content.equals("")){
            this.content = "!!!";
        }
    }
    
    public void setCount(int count)
    {
        this.count = count;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    /**
     * Keeps a value only if its trimmed text starts with "http", which also admits "https"; the
     * untrimmed original is what gets stored, so a leading space survives. Null, empty and
     * relative values such as "img/a.png" all become null.
     */
    public void setFaceImg(String faceImg)
    {
        if(faceImg != null && !"".equals(faceImg)){
            
            if(faceImg.trim().startsWith("http")){
                this.faceImg = faceImg;
            }else{
                this.faceImg = null;
            }   
        }else{
            this.faceImg = null;
        }        
    }
    
    public void setForMobile(boolean forMobile)
    {
        this.forMobile = forMobile;
    }
    
    public void setGifImageLink(String gifImageLink)
    {
        this.gifImageLink = gifImageLink;
    }
    
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }
    
    public void setGroupPic(String groupPic)
    {
        this.groupPic = groupPic;
    }
    
    public void setId(int id)
    {
        this.id = id;
    }
    
    public void setImageHeight(int imageHeight)
    {
        this.imageHeight = imageHeight;
    }
    
    public void setImageWidth(int imageWidth)
    {
        this.imageWidth = imageWidth;
    }
    
    public void setLikeCount(int likeCount)
    {
        this.likeCount = likeCount;
    }
    
    public void setPicType(int picType)
    {
        this.picType = picType;
    }
    
    public void setPicUrl(String picUrl)
    {
        this.picUrl = picUrl;
    }
    
    public void setRewardCount(int rewardCount)
    {
        this.rewardCount = rewardCount;
    }
    
    public void setSmallPicUrl(String smallPicUrl)
    {
        this.smallPicUrl = smallPicUrl;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
    
    public void setTime(String time)
    {
        this.time = time;
    }
    
    public void setUid(int uid)
    {
        this.uid = uid;
    }
    
    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }
    
    /**
     * Leaves out picType, forMobile, videoUrl, comments, gifImageLink, status and both bitmaps.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("id=").append(id).append(", ");
        builder.append("count=").append(count).append(", ");
        builder.append("likeCount=").append(likeCount).append(", ");
        builder.append("content=").append(content).append(", ");
        builder.append("caiCount=").append(caiCount).append(", ");
        builder.append("commentCount=").append(commentCount).append(", ");
        builder.append("imageWidth=").append(imageWidth).append(", ");
        builder.append("imageHeight=").append(imageHeight).append(", ");
        builder.append("picUrl=").append(picUrl).append(", ");
        builder.append("smallPicUrl=").append(smallPicUrl).append(", ");
        builder.append("time=").append(time).append(", ");
        builder.append("rewardCount=").append(rewardCount).append(", ");
        builder.append("state=").append(state).append(", ");
        builder.append("description=").append(description).append(", ");
        builder.append("groupName=").append(groupName).append(", ");
        builder.append("uid=").append(uid).append(", ");
        builder.append("faceImg=").append(faceImg).append(", ");
        builder.append("groupPic=").append(groupPic).append(", ");
        builder.append("author=").append(author);
        return builder.toString();
    }
    
    /**
     * Writes seven ints first, then strings mixed with ints; the reading side must follow this
     * exact sequence, and a field added here must be read back at the same position. forMobile,
     * videoUrl, comments, status and both bitmaps are not written, so a copy rebuilt from the
     * parcel cannot carry them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeInt(count);
        dest.writeInt(likeCount);
        dest.writeInt(caiCount);
        dest.writeInt(commentCount);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeString(content);
        dest.writeString(picUrl);
        dest.writeString(smallPicUrl);
        dest.writeString(time);
        dest.writeInt(rewardCount);
        dest.writeString(state);
        dest.writeString(description);
        dest.writeString(groupName);
        dest.writeString(groupPic);
        dest.writeInt(uid);
        dest.writeString(faceImg);
        dest.writeString(author);
        dest.writeInt(picType);
        dest.writeString(gifImageLink);
    }
    
    /**
     * Bitmaps held only on this object: null by default, set directly by callers, and never
     * parcelled.
     */
    public Bitmap faceBitmap = null;
    
    public Bitmap smallPicBitmap = null;
    
    public static final String FACE_BASE = "http://cdn.example/system";
}
