package remote;

/**
 * Stand-in for the ads SDK's app event listener that EventDispatcher passes a name and data to.
 */
public interface AppEventListener {
    void onAppEvent(String name, String data);
}
