/*
 * Receives the url a loader was built with and the list it loaded.
 */
package com.sky.manhua.comment;

import java.util.List;

public interface DataCallback {

    void dataBack(String url, List objects);
}
