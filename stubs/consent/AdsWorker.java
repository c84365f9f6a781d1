package consent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the consent SDK's worker: an executor on one daemon thread.
 */
public final class AdsWorker {
    public final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "consent-worker");
        thread.setDaemon(true);
        return thread;
    });
}
