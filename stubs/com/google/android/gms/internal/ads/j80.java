package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's view that EventDispatcher registers named handlers on.
 */
public class j80 {
    public final Map<String, ks> handlers = new HashMap<>();

    public void C0(String name, ks handler) {
        handlers.put(name, handler);
    }
}
