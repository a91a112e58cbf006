package com.sky.manhua.maker;

/**
 * Callback for a picked color; color is a packed ARGB int.
 */
public interface OnColorChangedListener {
    /**
     * 颜色更改响应接口。
     *
     * @param tag
     *            标识
     * @param color
     *            颜色值
     */
    void colorChanged(String tag, int color);
}
