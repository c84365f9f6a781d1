package core;

import util.ServiceHelper;

/**
 * Stand-in for the ads SDK's service registry that EventDispatcher reads its helper and error
 * reporter from.
 */
public final class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final ServiceHelper serviceHelper = new ServiceHelper();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    /** Keeps the last report it was handed. */
    public static final class ExceptionReporter {
        public String lastMessage;
        public Throwable lastError;

        public synchronized void report(String message, Throwable error) {
            lastMessage = message;
            lastError = error;
        }
    }
}
