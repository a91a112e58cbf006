/*
 * Holds one comment: author name and id, avatar address, text, formatted time, plus display fields
 * such as floor, a FileInfo record with its own flag, and a custom face id. Both constructors fill
 * it from JSON, given as an object or as text, through the same setters that clean the user name,
 * text and avatar. Parsing failures are swallowed, leaving only the fields set before the failure.
 * Only id, user name, time and content go into a parcel.
 */
package com.sky.manhua.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sky.manhua.comment.AppUtils;

import org.json.JSONObject;

public class Comment implements Parcelable {

    public static final Parcelable.Creator CREATOR = new CommentCreator();

    int id;

    String userName;

    String time;

    String content;

    int count;

    int arrayCnt;
    
    private int floor;
    
    private boolean recordFlag = false;
    
    private FileInfo record;
    
    private int uid;
    
    private String faceImage;

    private String customUrl;

    private boolean custom = false;

    private int faceId = -1;
    public Comment() {
    }

    /**
     * A null object gives an empty comment. The user name has its own try, so a missing
     * "user_login" key does not stop the rest; in the second block the setters run in order and
     * the first failure skips the remainder, e.g. a missing "user_avatar" leaves uid set but id,
     * content and time unset.
     */
    public Comment(JSONObject comment) {
        if (comment != null) {
            try {
                setUserName(comment.getString("user_login"));
            } catch (Exception e) {
            }
            try {
                setUid(comment.getInt("user_id"));
                setFaceImage(comment.getString("user_avatar"));
                setId(comment.getInt("id"));
                setContent(comment.getString("content"));
                setTime(AppUtils.formatTime(comment.getString("created_at")));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Null or empty text leaves every field at its default. Unlike the JSONObject constructor,
     * parsing and the remaining setters share one try, so invalid JSON skips every field and a
     * missing key skips all fields after it.
     */
    public Comment(String commentStr) {
        if (!TextUtils.isEmpty(commentStr)) {
            try {
                JSONObject comment = new JSONObject(commentStr);
                try {
                    setUserName(comment.getString("user_login"));
                } catch (Exception e) {
                }
                setUid(comment.getInt("user_id"));
                setFaceImage(comment.getString("user_avatar"));
                setId(comment.getInt("id"));
                setContent(comment.getString("content"));
                setTime(AppUtils.formatTime(comment.getString("created_at")));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getArrayCnt() {
        return arrayCnt;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public int getFaceId() {
        return faceId;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public int getFloor() {
        return floor;
    }

    public int getId() {
        return id;
    }

    public FileInfo getRecord() {
        return record;
    }

    public String getTime() {
        return time;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Replaces a null or empty name with the placeholder and stores it in the field, so the field
     * keeps its raw value until this getter first runs, and writeToParcel writes whatever the
     * field holds at that moment.
     */
    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = "网友";
        }
        return userName;
    }

    public boolean isCostom() {
        return custom;
    }

    public boolean isRecord() {
        return recordFlag;
    }

    public void setArrayCnt(int arrayCnt) {
        this.arrayCnt = arrayCnt;
    }

    public void setContent(String content) {
        // content must not be null; the constructors catch the resulting exception. "&nbsp" is
        // removed here but turned into a space in user names.
        this.content = content.replaceAll("\r\n", "").replaceAll("&nbsp", "");
    }

    public void setCostom(boolean custom) {
        this.custom = custom;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    /**
     * Any value containing the missing-avatar path is stored as null, the same as receiving no
     * avatar.
     */
    public void setFaceImage(String faceImage) {
        if (faceImage != null && faceImage.contains("/avatars/original/missing.png")) {
            this.faceImage = null;
        } else {
            this.faceImage = faceImage;
        }
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The two setRecord overloads are independent: attaching a FileInfo does not set the flag read
     * by isRecord, and setting the flag does not attach a FileInfo.
     */
    public void setRecord(FileInfo record) {
        this.record = record;
    }

    public void setRecord(boolean recordFlag) {
        this.recordFlag = recordFlag;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Null, empty, or starting with "diaosi" gives the placeholder; otherwise the name is trimmed
     * before line breaks are removed and "&nbsp" becomes a space, so "  Tom&nbsp;x " is stored as
     * "Tom ;x".
     */
    public void setUserName(String userName) {
        this.userName = (userName == null || userName.equals("") || userName.startsWith("diaosi")) ? "网友" : userName
                .trim().replaceAll("\r\n", "").replaceAll("&nbsp", " ");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("id=").append(id);
        builder.append(", username=").append(userName);
        builder.append(", time=").append(time);
        builder.append(", content=").append(content);
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userName);
        dest.writeString(time);
        dest.writeString(content);
    }

    public Bitmap bitmap = null;

}
