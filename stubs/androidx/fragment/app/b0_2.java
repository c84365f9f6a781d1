package androidx.fragment.app;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.ServiceHolder;

/**
 * Stand-in for the consent SDK's consent state holder; it holds nothing of its own here.
 */
public class b0_2 implements ServiceHolder.Listener {

    public b0_2() {
    }
}
