package ads;

import android.content.Context;

import consent.AdsManager;

/**
 * Stand-in for the ads SDK's entry point: one per process, giving the ads manager.
 */
public final class AdsProvider {
    private static AdsProvider instance;

    private final AdsManager manager = new AdsManager();

    public static synchronized AdsProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AdsProvider();
        }
        return instance;
    }

    public AdsManager getManager() {
        return manager;
    }
}
