package com.sky.manhua.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class GalleryPickListener
  implements DialogInterface.OnClickListener
{
  final PeopleCenterAdapter adapter;

  GalleryPickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The dialog is closed before the gallery opens.
    dialog.dismiss();
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    // The picked picture returns to the activity under request code 1, which crops it.
    this.adapter.activity.startActivityForResult(intent, 1);
  }
}
