package b2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's settings manager: one instance, locks a and e, flags c
 * (initialising) and d (initialised), the settings object f that a(Context) sets up, and g,
 * which is never null. d(Context) completes initialisation.
 */
public final class r2_2 {
    private static final r2_2 INSTANCE = new r2_2();

    public final Object a = new Object();
    public final Object e = new Object();
    public boolean c;
    public boolean d;
    public s2_2 f;
    public final Object g = new Object();

    public static r2_2 b() {
        return INSTANCE;
    }

    public void a(Context context) {
        if (f == null) {
            f = new s2_2();
        }
    }

    public void d(Context context) {
        synchronized (a) {
            d = true;
            c = false;
        }
    }
}
