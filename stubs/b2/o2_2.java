package b2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's task that completes initialisation on a background executor.
 */
public class o2_2 implements Runnable {
    public final r2_2 manager;
    public final Context context;

    public o2_2(r2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
