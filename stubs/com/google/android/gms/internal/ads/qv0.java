package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's owner whose listener EventDispatcher tells a name to.
 */
public class qv0 {
    public final Listener l = new Listener();

    /** Keeps the names it was told, in order. */
    public static class Listener {
        public final List<String> names = new ArrayList<>();

        public synchronized void b(String name) {
            names.add(name);
        }
    }
}
