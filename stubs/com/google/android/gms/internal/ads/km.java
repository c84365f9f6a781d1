package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's flag key: a named flag with the value it has until a store says
 * otherwise.
 */
public final class km {
    public final String name;
    public final Object defaultValue;

    public km(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
