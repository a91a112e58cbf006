/*
 * Sends one analytics event with value 0 through EasyTracker, logging any exception instead of
 * passing it to the caller.
 */
package app.network;

import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;

public final class AnalyticsUtils {

    public static void GATrack(final String category, final String action, final String label) {
        try {
            EasyTracker.getTracker().sendEvent(category, action, label, 0L);
        }
        catch (Exception ex) {
            Log.e("GAError", String.valueOf(ex.getMessage()));
        }
    }
}
