package remote;

import com.google.android.gms.internal.ads.km;

/**
 * Stand-in for the ads SDK's flag registry that EventDispatcher reads flag values from.
 */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Store store = new Store();

    /** Gives a flag's value: here always its default. */
    public static final class Store {
        public Object get(km flag) {
            return flag.defaultValue;
        }
    }
}
