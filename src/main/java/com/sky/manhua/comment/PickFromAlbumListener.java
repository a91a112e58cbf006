package com.sky.manhua.comment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class PickFromAlbumListener implements DialogInterface.OnClickListener {
    final CommentInputBar owner;

    PickFromAlbumListener(CommentInputBar bar) { this.owner = bar; }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The picked picture's Uri returns to the activity with request code 1, which crops it.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        this.owner.activity.startActivityForResult(intent, 1);
    }
}
