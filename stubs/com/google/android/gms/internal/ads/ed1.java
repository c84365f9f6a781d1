// Stand-in for the ads SDK's failure callback interface whose w EventDispatcher implements.
package com.google.android.gms.internal.ads;

public interface ed1 {
    void w(Throwable e);
}
