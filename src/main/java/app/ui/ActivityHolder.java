/*
 * Keeps an Activity and a host listener as final fields of an o3.d_2 implementation, with no
 * behaviour of its own.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.b0_2;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.ServiceHolder;

public final class ActivityHolder implements o3.d_2 {
    public final Activity activity;
    public final ServiceHolder.Listener host;
    /**
     * The b0_2 argument is stored in a ServiceHolder.Listener field, so b0_2 must be assignable to
     * that type.
     */
    public ActivityHolder(final Activity activity, final b0_2 host) {
        this.activity = activity;
        this.host = host;
    }
}
