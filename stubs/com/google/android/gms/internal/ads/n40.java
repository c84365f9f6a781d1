package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's background executors a and b, each one daemon thread.
 */
public final class n40 {
    public static final Executor a = Executors.newSingleThreadExecutor(r -> daemon(r, "ads-bg-a"));
    public static final Executor b = Executors.newSingleThreadExecutor(r -> daemon(r, "ads-bg-b"));

    private static Thread daemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        return thread;
    }
}
