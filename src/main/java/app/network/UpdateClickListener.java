/*
 * Dialog button listener that turns the stored update URL into an ACTION_VIEW intent and starts it
 * from the context given at construction. The choice of dialog button is ignored.
 */
package app.network;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateClickListener implements DialogInterface.OnClickListener
{
    private final String url;
    private final Context context;

    UpdateClickListener(final String url, final Context context) {
        this.url = url;
        this.context = context;
    }

    /**
     * Opens the update address, so the browser downloads the new version.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
    }
}
