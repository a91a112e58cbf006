/*
 * Holds an id, count, coin total, name and photo address, plus a bitmap kept only in memory,
 * through plain getters and setters. Only id, name and photo are written to a parcel, in that
 * order, so count, coins and the bitmap are not carried through one.
 */
package com.sky.manhua.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class Fun implements Parcelable
{
    public static final Creator CREATOR = new FunCreator();
    
    protected int id;
    
    protected int count;
    
    /**
     * Starts at -1 rather than 0 and keeps that value until setCoins stores another.
     */
    protected int coins = -1;
    
    protected String name;
    
    protected String photo;
    

    public Fun()
    {
        super();
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getCoins()
    {
        return coins;
    }

    public int getCount()
    {
        return count;
    }
    
    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
    
    public String getPhoto()
    {
        return photo;
    }
    
    public void setCoins(int coins)
    {
        this.coins = coins;
    }
    
    public void setCount(int count)
    {
        this.count = count;
    }

    public void setId(int id)
    {
        this.id = id;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public void setPhoto(String photo)
    {
        this.photo = photo;
    }
    
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(photo);
    }
    
    public Bitmap bitmap = null;
    
    public static final String FACE_BASE = "http://cdn.example/system";
}
