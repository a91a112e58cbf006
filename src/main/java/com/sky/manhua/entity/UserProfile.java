/*
 * Holds a user's editable profile: id, nickname, password, avatar flag, sex, age, city, school and
 * info. Two values are derived rather than set directly: getHeadUrl builds an avatar image URL
 * from the id when hasHead is true, and setCityId fills the city name from an app string array.
 * getUsername and getPassword replace null with an empty string when they are read.
 */
package com.sky.manhua.entity;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;

public final class UserProfile {

    public final int getAge() {
        return age;
    }

    public final String getCity() {
        return city;
    }

    /**
     * @return 城市ID
     */
    public final int getCityId() {
        return cityId;
    }

    public final String getHeadUrl() {
        // Returns an empty string when hasHead is false. Otherwise the path nests the id at three
        // levels; for id 1234567 the segments are 123 (id/10000), 12345 (id/100) and 1234567,
        // followed by the id again plus .png.
        String url = "";
        if (hasHead) {
            url = String.format("http://img.comics.example/pic/logo/%d/%d/%d/0X0/%d", id / 10000, id / 100, id, id);
            url = url + ".png";
        }
        return url;
    }

    public final int getId() {
        return id;
    }

    public final String getInfo() {
        return info;
    }

    public final String getPassword() {
        // The empty string is stored back, so after this call the field is no longer null.
        if (password == null) {
            password = "";
        }
        return password;
    }

    public final String getSchool() {
        return school;
    }

    public final int getSex() {
        return sex;
    }

    public final String getUsername() {
        // Same lazy replacement as getPassword: a null name becomes and stays an empty string.
        if (username == null) {
            username = "";
        }
        return username;
    }

    public final boolean hasHead() {
        return hasHead;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    /**
     * 设置城市ID
     *
     * @param cityId 城市ID
     */
    public final void setCityId(int cityId) {
        this.cityId = cityId;
        // cityId is a 1-based index into the cityList resource array, so 3 selects allCity[2].
        // Zero or a negative id stores the id but leaves city as it was. The lookup needs
        // ApplicationContext.mContext to be set, and an id past the end of the array throws
        // ArrayIndexOutOfBoundsException.
        if (cityId > 0) {
            String[] allCity = ApplicationContext.mContext.getResources().getStringArray(R.array.cityList);
            city = allCity[cityId - 1];
        }
    }

    public final void setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setInfo(String info) {
        this.info = info;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setSchool(String school) {
        this.school = school;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    @Override
    public final String toString() {
        return "id=" + id + ", username=" + username + ",password=" + password + ", hasHead=" + hasHead + ", sex=" + sex;
    }
    /**
     * 用户自己的id。
     */
    private int id;

    /**
     * 用户自己的昵称
     */
    private String username;

    /**
     * 用户自己的密码。
     */
    private String password;

    /**
     * 用户自己的头像，是否已经设置了头像
     */
    private boolean hasHead = false;

    /**
     * 用户的性别，1男，2女，3其他
     */
    private int sex;
    public static int MAN = 1;
    public static int WOMEN = 2;
    public static int OTHER = 3;
    /**
     * 年龄
     */
    private int age;

    /**
     * 用户所在的地区。
     */
    private String city = "";
    private int cityId;
    /**
     * 用户职业/学校
     */
    private String school;

    /**
     * 个人说明，介绍
     */
    private String info;
}
