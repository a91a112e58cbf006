/*
 * Sends a new comment from the comment screen and handles the server's answer. Each of the three
 * send methods needs a logged-in user, shows the progress dialog and starts its own background
 * task. Every task hands its result back to sendCallback. A null result shows an error toast. A
 * returned comment clears the input, shows a success toast and goes through the image loader,
 * whose callback adds it to the list.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.CommentSender;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.UserAccount;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论 发送回调
 */
final class CommentSubmitCallback implements CommentSender {
    final CommentActivity activity;

    CommentSubmitCallback(CommentActivity activity) {
        this.activity = activity;
    }

    public void sendCallback(Comment comment) {
        if (comment == null) {
            AppUtils.showShortToast(R.string.comment_error);
            // The dialog is dismissed on failure too, so it never stays open after a rejected
            // post.
            activity.loadingDialog.dismiss();
        } else {
            // The chosen emoticons must be cleared because CommentTask2 reads addBiaoqing when the
            // next comment is sent.
            activity.emoticonInput.input.setText("");
            activity.emoticonInput.addBiaoqing.clear();
            activity.emoticonInput.isCustom = false;
            AppUtils.showShortToast(R.string.comment_success);
            List<Comment> commentArray = new ArrayList<Comment>();
            commentArray.add(comment);
            List<Comment> needLoadImage = commentArray;
            new Thread(new ImageLoadTask(needLoadImage, new CommentRankCallback2(this), "comment")).start();
            activity.commentAdapter.addFoot();
            activity.loadingDialog.dismiss();
        }
    }

    public void sendComment(int targetId, String content) {
        // When getUser gives null, nothing is sent and the dialog is not shown.
        UserAccount ua = ApplicationContext.getUser(true, activity);
        if (ua != null) {
            activity.dialogTitle.setText("正在提交...");
            activity.loadingDialog.show();
            new CommentTask2(this, targetId, ua, content).execute();
        }
    }

    public void sendCustom(int targetId, String content, String imageUrl) {
        LogUtil.i("test", "自定义图片地址 = " + imageUrl);
        UserAccount ua = ApplicationContext.getUser(true, activity);
        if (ua != null) {
            activity.dialogTitle.setText("正在提交...");
            activity.loadingDialog.show();
            new CustomCommentTask2(this, targetId, ua, imageUrl, content).execute();
        }
    }

    public void sendRecordComment(int targetId, String content, int time) {
        LogUtil.i("test", "录音文件地址 = " + content);
        UserAccount ua = ApplicationContext.getUser(true, activity);
        if (ua != null) {
            activity.dialogTitle.setText("正在提交...");
            activity.loadingDialog.show();
            new RecordCommentTask2(this, targetId, ua, content, time).execute();
        }
    }
}
