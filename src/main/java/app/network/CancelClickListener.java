/*
 * Dialog button listener that ignores the click, leaving the dialog to be dismissed as usual.
 */
package app.network;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
