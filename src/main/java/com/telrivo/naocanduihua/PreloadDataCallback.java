/*
 * Handles the prefetch result for pending articles: the whole reply becomes thirdPageItems, its
 * first item becomes PendingFragmentActivity.currentArticle, and its picture is requested so a
 * later loading page can show it at once.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoader2;
import com.sky.manhua.entity.Article;

import java.util.ArrayList;
import java.util.List;

final class PreloadDataCallback
    implements DataCallback
{
    final PendPageFragment page;
    boolean append;

    public PreloadDataCallback(PendPageFragment page, boolean flag)
    {
        this.page = page;
        append = false;
        append = flag;
    }

    @Override
    public final void dataBack(String s, List list)
    {
        PendingFragmentActivity.thirdPageItems = (ArrayList)list;
        // An empty or null reply clears currentArticle, and thirdPageItems still takes the reply,
        // so the next page sees nothing prefetched.
        if (list == null || list.size() == 0)
        {
            PendingFragmentActivity.currentArticle = null;
        } else
        {
            PendingFragmentActivity.currentArticle = (Article)PendingFragmentActivity.thirdPageItems.get(0);
            // A cached picture comes back here directly; otherwise null is stored and
            // PreloadImageCallback fills it in later.
            PendingFragmentActivity.placeholderDrawable = ImageLoader2.getInstance().loadDrawable(PendingFragmentActivity.currentArticle.getPicUrl(), PendingFragmentActivity.currentArticle.getId(), new PreloadImageCallback(page));
        }
    }
}
