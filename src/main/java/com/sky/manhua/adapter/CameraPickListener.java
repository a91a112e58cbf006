package com.sky.manhua.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class CameraPickListener
  implements DialogInterface.OnClickListener
{
  final PeopleCenterAdapter adapter;

  CameraPickListener(PeopleCenterAdapter paramPeopleCenterAdapter)
  {
    this.adapter = paramPeopleCenterAdapter;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The dialog is closed before the camera starts.
    paramDialogInterface.dismiss();
    Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
    String str = PeopleCenterAdapter.getExternalFilePath("head_photo");
    // The camera writes the full image to "head_photo" at the external storage root, overwriting
    // the file from any previous shot.
    localIntent.putExtra("output", Uri.fromFile(new File(str)));
    // The result returns to the activity under request code 2.
    this.adapter.activity.startActivityForResult(localIntent, 2);
  }
}
