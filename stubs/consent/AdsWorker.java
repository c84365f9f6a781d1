package consent;

import com.google.android.gms.internal.ads.pu0;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the consent SDK's worker: an executor on one daemon thread, and the last consent
 * update that ran on it.
 */
public final class AdsWorker {
    public final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "consent-worker");
        thread.setDaemon(true);
        return thread;
    });
    public volatile pu0 lastUpdate;
}
