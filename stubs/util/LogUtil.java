package util;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger that EventDispatcher reports a failed ping scheduling to.
 */
public final class LogUtil {
    public static final String TAG = "Ads";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
