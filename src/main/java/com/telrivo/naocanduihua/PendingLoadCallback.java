/*
 * Receives the first pending article for a PendPageFragment's loading slot. An empty reply clears
 * the shared currentArticle and shows the login prompt. Otherwise the first item becomes the
 * page's article, is appended to firstPageItems, and is shown with vote buttons and its picture.
 */
package com.telrivo.naocanduihua;

import android.view.View;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.entity.Article;

import java.util.ArrayList;
import java.util.List;

final class PendingLoadCallback
    implements DataCallback
{
    final PendPageFragment page;
    boolean append;

    public PendingLoadCallback(PendPageFragment page, boolean append)
    {
        this.page = page;
        this.append = false;
        this.append = append;
    }

    @Override
    public final void dataBack(String key, List list)
    {
        // The cast runs before the null check; casting a null list does not throw.
        ArrayList items = (ArrayList)list;
        if (list == null || list.size() == 0)
        {
            PendPageFragment.currentArticle = null;
            page.loginPrompt.setVisibility(View.VISIBLE);
            return;
        } else
        {
            // Only the first article of the reply is used; any others are dropped.
            PendPageFragment.currentArticle = (Article)items.get(0);
            PendingFragmentActivity.firstPageItems.add(PendPageFragment.currentArticle);
            page.contentText.setText(PendPageFragment.currentArticle.getContent());
            page.rootView.findViewById(R.id.pass_button).setOnClickListener(page);
            page.rootView.findViewById(R.id.fail_button).setOnClickListener(page);
            page.progressBar.setProgress(1);
            PendPageFragment.bindPictureSize(PendPageFragment.currentArticle, page.picView);
            page.loadPicture(PendPageFragment.currentArticle.getPicUrl(), PendPageFragment.currentArticle.getId(), page.picView);
            return;
        }
    }
}
