package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's two switches for initialising on a background thread; both are off.
 */
public final class go {
    public static final go a = new go(false);
    public static final go b = new go(false);

    public final Boolean value;

    public go(Boolean value) {
        this.value = value;
    }

    public Boolean d() {
        return value;
    }
}
