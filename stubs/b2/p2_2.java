package b2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's task that completes initialisation on its second background
 * executor; it does what o2_2 does.
 */
public final class p2_2 extends o2_2 {
    public p2_2(r2_2 manager, Context context) {
        super(manager, context);
    }
}
