package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's owner that EventDispatcher gets its state and sessions from.
 */
public class uo0 {
    public final zo0 k = new zo0();
    public final Map<String, ki1> sessions = new HashMap<>();

    /** The session stored under name, or null when there is none. */
    public synchronized ki1 z(String name, boolean flag) {
        return sessions.get(name);
    }
}
