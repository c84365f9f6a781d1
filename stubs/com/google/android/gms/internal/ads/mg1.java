// Stand-in for the ads SDK's result callback interface whose g EventDispatcher implements.
package com.google.android.gms.internal.ads;

public interface mg1 {
    void g(Object obj);
}
