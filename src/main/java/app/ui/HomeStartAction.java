/*
 * Implements o3.b_2 around a stored ServiceHolder.Listener. Its a() casts that holder to b0_2, so
 * a null holder or another listener type makes it throw.
 */
package app.ui;

import androidx.fragment.app.b0_2;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.HomeActivity;
import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.ServiceHolder;

public final class HomeStartAction implements o3.b_2 { public final ServiceHolder.Listener holder;
    public HomeStartAction(final ServiceHolder.Listener holder) {
        this.holder = holder;
    }

    @Override public final void a() {
        ((b0_2) holder).getClass();
        ServiceHolder instance = HomeActivity.appInstance;
    }
 }
