/*
 * Applies update counts for five categories to JokeActivity after a refresh. A stored preference
 * value is subtracted from each loaded count, and each difference is clamped at zero. The five
 * numbers go to the adapter's resetUpdate, and then the list jumps to its top.
 */
package com.telrivo.naocanduihua;

import android.view.View;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.log.PrefUtils;

import java.util.ArrayList;
import java.util.List;

final class UpdateCountCallback implements DataCallback {
	final JokeActivity activity;
	
    public UpdateCountCallback(JokeActivity activity, boolean autoLoad) {
        this.activity = activity;
        this.autoLoad = false;
        this.autoLoad = autoLoad;
    }

    /**
     * Set by the constructor. dataBack never reads it.
     */
    boolean autoLoad;

    @Override
    public final void dataBack(String key, List arraylist)
    {
        activity.footerLayout.setVisibility(View.GONE);
        JokeActivity.endPullUpdate(activity);
        ArrayList arraylist1 = (ArrayList)arraylist;
        // Only a list of exactly five entries is used. A null or differently sized result leaves
        // the counts as they were, but the footer is still hidden and the pull refresh still
        // ends.
        if(arraylist != null && arraylist.size() == 5)
        {
            // Example: a loaded 0 stays 0 without reading preferences. A loaded 12 with 9 stored
            // gives 3, and 12 with 15 stored gives -3. Entries map by position to the keys
            // starting 19, 295, 28, 24 and 303.
            activity.pageSize = ((Integer)arraylist1.get(0)).intValue() != 0 ? ((Integer)arraylist1.get(0)).intValue() - PrefUtils.loadPrefInt(activity, "19_UPDATE_COUNT", 0) : 0;
            activity.pendingCount = ((Integer)arraylist1.get(1)).intValue() != 0 ? ((Integer)arraylist1.get(1)).intValue() - PrefUtils.loadPrefInt(activity, "295_UPDATE_COUNT", 0) : 0;
            activity.retryCount = ((Integer)arraylist1.get(2)).intValue() != 0 ? ((Integer)arraylist1.get(2)).intValue() - PrefUtils.loadPrefInt(activity, "28_UPDATE_COUNT", 0) : 0;
            activity.lastPosition = ((Integer)arraylist1.get(3)).intValue() != 0 ? ((Integer)arraylist1.get(3)).intValue() - PrefUtils.loadPrefInt(activity, "24_UPDATE_COUNT", 0) : 0;
            activity.scrollOffset = ((Integer)arraylist1.get(4)).intValue() != 0 ? ((Integer)arraylist1.get(4)).intValue() - PrefUtils.loadPrefInt(activity, "303_UPDATE_COUNT", 0) : 0;
            // Clamping turns any negative difference into 0, so resetUpdate never receives a count
            // below zero.
            activity.pageSize = activity.pageSize > 0 ? activity.pageSize : 0;
            activity.pendingCount = activity.pendingCount > 0 ? activity.pendingCount : 0;
            activity.retryCount = activity.retryCount > 0 ? activity.retryCount : 0;
            activity.lastPosition = activity.lastPosition > 0 ? activity.lastPosition : 0;
            activity.scrollOffset = activity.scrollOffset > 0 ? activity.scrollOffset : 0;

            activity.adapter.resetUpdate(activity.pageSize, activity.pendingCount, activity.retryCount, activity.lastPosition, activity.scrollOffset);
            // Jumps to the first row after the counts change.
            activity.listView.setSelection(0);
        }
    }
}
