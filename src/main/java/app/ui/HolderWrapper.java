/*
 * Carries a b0_2 in a ServiceHolder.Listener field for an o3.c_2 implementation, with no behaviour
 * of its own.
 */
package app.ui;

import androidx.fragment.app.b0_2;

public final class HolderWrapper implements o3.c_2 {
    public final com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.ServiceHolder.Listener holder;
    public HolderWrapper(final b0_2 holder) {
        this.holder = holder;
    }
}
