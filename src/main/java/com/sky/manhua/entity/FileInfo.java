/*
 * Holds a file's URL and its length, both kept as strings, with plain getters and setters and no
 * checks.
 */
package com.sky.manhua.entity;

/**
 * 文件
 */
public final class FileInfo {

    public final String getLength() {
        return length;
    }

    public final String getUrl() {
        return url;
    }

    public final void setLength(String length) {
        this.length = length;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    private String  url;
    private String  length;
}
