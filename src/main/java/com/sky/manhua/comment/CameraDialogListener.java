/*
 * Closes the dialog and starts the system camera, which saves its photo at the input bar's custom
 * face path. The bar's activity gets the result under request code 2.
 */
package com.sky.manhua.comment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class CameraDialogListener implements DialogInterface.OnClickListener {
    final CommentInputBar owner;

    CameraDialogListener(CommentInputBar bar) { this.owner = bar; }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String path = CommentInputBar.getCustomFacePath();
        Uri uri = Uri.fromFile(new File(path));
        // The "output" extra makes the camera write the full image to this file instead of
        // returning a thumbnail.
        intent.putExtra("output", uri);
        this.owner.activity.startActivityForResult(intent, 2);
    }
}
