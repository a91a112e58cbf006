/*
 * Pairs one Article with one JokePoint through plain getters and setters. writeToParcel writes
 * nothing, so neither object travels inside a parcel written from this class.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JokeDetail implements Parcelable
{
    protected Article article;

    protected JokePoint joke;
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    public Article getArticle()
    {
        return article;
    }
    
    public JokePoint getJoke()
    {
        return joke;
    }

    public void setArticle(Article article)
    {
        this.article = article;
    }

    public void setJoke(JokePoint joke)
    {
        this.joke = joke;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

    }
    
    public static final String FACE_BASE = "http://cdn.example/system";
}
