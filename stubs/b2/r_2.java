package b2;

import com.google.android.gms.internal.ads.km;

/**
 * Stand-in for the ads SDK's flag lookup: r_2.d.c.a(flag) gives the flag's value, which here is
 * always its default.
 */
public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(km flag) {
            return flag.defaultValue;
        }
    }
}
