// Stand-in for the ads SDK's provider interface whose a_7 EventDispatcher implements.
package com.google.android.gms.internal.ads;

public interface h32 {
    a42 a_7();
}
