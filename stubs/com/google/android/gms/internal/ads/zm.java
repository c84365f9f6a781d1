package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's value that EventDispatcher makes from an int.
 */
public class zm {
    public final int value;

    private zm(int value) {
        this.value = value;
    }

    public static zm z(int value) {
        return new zm(value);
    }
}
