// Stand-in for the ads SDK's listener call interface whose c EventDispatcher implements.
package com.google.android.gms.internal.ads;

public interface wa1 {
    void c(Object obj);
}
