/*
 * Handles the camera choice of the head-photo dialog by starting the system image-capture screen
 * with its output aimed at the head_photo file in external storage.
 */
package com.sky.manhua.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class CameraPickListener
  implements DialogInterface.OnClickListener
{
  final PeopleCenterAdapter adapter;

  CameraPickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The dialog is closed before the camera starts so it is not left on screen behind it.
    dialog.dismiss();
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    String photoPath = PeopleCenterAdapter.getExternalFilePath("head_photo");
    // "output" is the MediaStore EXTRA_OUTPUT key, so the camera writes the full image to this
    // file instead of returning a thumbnail.
    intent.putExtra("output", Uri.fromFile(new File(photoPath)));
    // The result returns to the adapter's activity under request code 2, distinct from
    // LOGIN_RESQUEST_CODE (100).
    this.adapter.activity.startActivityForResult(intent, 2);
  }
}
