/*
 * Callback for byte-array image loads, giving the final bytes and percentage progress.
 */
package com.sky.manhua.comment;

public interface ImageLoadListener2 {  
    public void imageLoaded(final byte[] data,final String urlStr);

    public void onUpdate(final int progress,final String urlStr);
}
