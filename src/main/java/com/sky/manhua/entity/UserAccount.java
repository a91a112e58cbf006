/*
 * Models a user account that is filled either through setters or by parsing a JSON object string
 * in the constructor. The JSON path reads the id, login, avatar, counters and an optional
 * following flag, while token and password are set only through their setters. followinfo holds
 * one of the three FOLLOW_ constants, and FOLLOW_NO_INFO is both the default and the fallback.
 */
package com.sky.manhua.entity;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserAccount {

    public UserAccount() {
    }

    /**
     * Every key except following is required: org.json's getInt and getString throw JSONException
     * when a key is missing or cannot be converted, and the exception leaves the constructor, so
     * no object is produced. The avatar string is stored as is, so the placeholder filter in
     * setFaceUrl applies only to values set through that setter.
     */
    public UserAccount(String jsonStr) throws JSONException {
        JSONObject json = new JSONObject(jsonStr);

        this.uid = json.getInt("id");
        this.username = json.getString("login");
        this.faceUrl = json.getString("avatar");
        this.followerCount = json.getInt("followers_count");
        this.friendCount = json.getInt("friends_count");
        this.salary = json.getInt("salary");
        this.articlesCount = json.getInt("articles_count");
        this.publicArticles = json.getInt("public_articles_count");
        // A failure while reading following, whether the key is missing or the value is not a
        // boolean, is caught and recorded as FOLLOW_NO_INFO instead of failing the whole parse.
        try {
            boolean following = json.getBoolean("following");
            if (following) {
                followinfo = FOLLOW_YES;
            } else {
                followinfo = FOLLOW_NO;
            }
        } catch (Exception e) {
            followinfo = FOLLOW_NO_INFO;
        }
    }

    public final int getArticlesCount() {
        return articlesCount;
    }

    public final String getFaceUrl() {
        return faceUrl;
    }

    public final int getFollowerCount() {
        return followerCount;
    }

    public final int getFollowinfo() {
        return followinfo;
    }

    public final int getFriendCount() {
        return friendCount;
    }

    public final String getPassword() {
        return password;
    }

    public final int getPublicArticles() {
        return publicArticles;
    }

    public final int getSalary() {
        return salary;
    }

    public final String getToken() {
        return token;
    }

    public final int getUid() {
        return uid;
    }

    public final String getUsername() {
        return username;
    }

    public final void setArticlesCount(int articlesCount) {
        this.articlesCount = articlesCount;
    }

    public final void setFaceUrl(String faceUrl) {
        // A URL that contains the default missing-avatar path is stored as null, so callers see
        // the same null for the placeholder as for no avatar at all.
        if (faceUrl != null && faceUrl.contains("/avatars/original/missing.png")) {
            this.faceUrl = null;
        } else {
            this.faceUrl = faceUrl;
        }
    }

    public final void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public final void setFollowinfo(int followinfo) {
        this.followinfo = followinfo;
    }

    public final void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPublicArticles(int publicArticles) {
        this.publicArticles = publicArticles;
    }

    public final void setSalary(int salary) {
        this.salary = salary;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUid(int uid) {
        this.uid = uid;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    @Override
    public final String toString() {
        // Includes only the username.
        return "username=" + username;
    }

    /**
     * 自己的唯一标识。
     */
    private int uid;

    /**
     * 关注信息，是否已经关注了，0未知，1已关注，2未关注
     */
    private int followinfo = FOLLOW_NO_INFO;
    public static final int FOLLOW_NO_INFO = 0;
    public static final int FOLLOW_YES = 1;
    public static final int FOLLOW_NO = 2;
    /**
     * 系统给予用户的登录令牌。
     */
    private String token;

    private String username;

    private String password;

    private String faceUrl;

    private int salary;
    private int followerCount;
    private int friendCount;
    /**
     * 我上传的文章
     */
    private int articlesCount;

    /**
     * 我公开的文章
     */
    private int publicArticles;
}
