package util;

import android.content.Context;

/**
 * Stand-in for the ads SDK's service helper that EventDispatcher gets the ping scheduler from.
 */
public final class ServiceHelper {
    /** The scheduler registered for this process; null when none is. */
    public static volatile PingScheduler pingScheduler;

    public static PingScheduler getPingScheduler(Context context) {
        return pingScheduler;
    }
}
