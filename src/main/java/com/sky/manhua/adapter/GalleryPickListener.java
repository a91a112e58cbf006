package com.sky.manhua.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class GalleryPickListener
  implements DialogInterface.OnClickListener
{
  final PeopleCenterAdapter adapter;

  GalleryPickListener(PeopleCenterAdapter paramPeopleCenterAdapter)
  {
    this.adapter = paramPeopleCenterAdapter;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The dialog is closed before the gallery opens.
    paramDialogInterface.dismiss();
    Intent localIntent = new Intent(Intent.ACTION_PICK);
    localIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    // The picked picture returns to the activity under request code 1, which crops it.
    this.adapter.activity.startActivityForResult(localIntent, 1);
  }
}
