package consent;

/**
 * Stand-in for the consent SDK's ads manager: its lock, the ready flag, the worker that runs the
 * consent update, and initialize(), which only marks it initialised.
 */
public final class AdsManager {
    public final Object lock = new Object();
    public boolean ready;
    public final AdsWorker worker = new AdsWorker();
    public boolean initialized;

    public void initialize() {
        synchronized (lock) {
            initialized = true;
        }
    }
}
