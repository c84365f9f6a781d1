package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's listener that EventDispatcher's c calls with an entry or a value.
 */
public class ag2 {
    public zf2 entry;
    public nk2 detail;
    public md2 value;

    public void a(zf2 entry, nk2 detail) {
        this.entry = entry;
        this.detail = detail;
    }

    public void j(md2 value) {
        this.value = value;
    }
}
