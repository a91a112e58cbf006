/*
 * Sends comments for JokeDetailActivity and handles their results. Each send method fetches the
 * user, shows the progress dialog and starts one AsyncTask: a plain text task, a custom image task
 * or an audio task. Every task hands its Comment back to sendCallback on the UI thread. On
 * success, sendCallback clears the input bar and passes the new comment to a background image
 * task, whose CommentRankCallback appends it to the list.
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

final class CommentCallback implements CommentSender {
	final JokeDetailActivity activity;
	
    CommentCallback(JokeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void sendCallback(Comment comment)
    {
        // A null Comment means the send failed, and the input bar keeps its text and selected
        // emoticons so the user can send again.
        if(comment == null)
        {
            AppUtils.showShortToast(R.string.fail_commit);
            activity.progressDialog.dismiss();
            return;
        } else
        {
            // Resets the text, the selected emoticons and the custom flag so that the next comment
            // starts empty.
            activity.emoticonHelper.input.setText("");
            activity.emoticonHelper.addBiaoqing.clear();
            activity.emoticonHelper.isCustom = false;
            AppUtils.showShortToast(R.string.success_commit);
            // ImageLoadTask takes a list, so the single comment is wrapped in a one-element list.
            // CommentRankCallback reads only that first entry.
            List list = new ArrayList();
            list.add(comment);
            (new Thread(new ImageLoadTask(list, new CommentRankCallback(this), "comment"))).start();
            // The dialog closes right after the thread starts, without waiting for the images.
            activity.progressDialog.dismiss();
            return;
        }
    }

    @Override
    public final void sendComment(int articleId, String content)
    {
        // With a null account nothing is sent and no dialog is shown. The same holds for the two
        // send methods below.
        UserAccount userAccount = ApplicationContext.getUser(true, activity);
        if(userAccount != null)
        {
            activity.dialogText.setText("正在提交...");
            activity.progressDialog.show();
            (new CommentTask(this, articleId, userAccount, content)).execute(new Void[0]);
        }
    }

    @Override
    public final void sendCustom(int articleId, String content, String imageUrl)
    {
        // Logs the custom image address before the upload starts.
        LogUtil.i("test", (new StringBuilder("自定义图片地址 = ")).append(imageUrl).toString());
        UserAccount userAccount = ApplicationContext.getUser(true, activity);
        if(userAccount != null)
        {
            activity.dialogText.setText("正在提交...");
            activity.progressDialog.show();
            (new CustomCommentTask(this, articleId, userAccount, imageUrl, content)).execute(new Void[0]);
        }
    }

    @Override
    public final void sendRecordComment(int articleId, String audioPath, int audioTime)
    {
        LogUtil.i("test", (new StringBuilder("录音文件地址 = ")).append(audioPath).toString());
        UserAccount userAccount = ApplicationContext.getUser(true, activity);
        if(userAccount != null)
        {
            activity.dialogText.setText("正在提交...");
            activity.progressDialog.show();
            (new RecordCommentTask(this, articleId, userAccount, audioPath, audioTime)).execute(new Void[0]);
        }
    }

}
