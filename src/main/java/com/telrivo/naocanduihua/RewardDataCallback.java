/*
 * Receives the reward list for the comment screen. A non-empty result is stored as the activity's
 * hotComments and handed to the adapter's reSetReward. Null or empty results leave the previous
 * list in place.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏 回调
 */
final class RewardDataCallback implements DataCallback {
    final CommentActivity activity;

    RewardDataCallback(CommentActivity activity) {

        this.activity = activity;
    }

    public final void dataBack(String arg0, List result) {
        ArrayList needLoadImage = (ArrayList) result;
        if (result != null && result.size() != 0) {
            this.activity.hotComments = needLoadImage;
            this.activity.commentAdapter.reSetReward(this.activity.hotComments);
        }
    }
}
