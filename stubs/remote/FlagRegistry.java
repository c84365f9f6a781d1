// Stand-in for the ads SDK's flag registry that EventDispatcher reads flag values from.
package remote;

import com.google.android.gms.internal.ads.km;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Store store = new Store();

    /** Gives a flag's overridden value, or its default when nobody set one. */
    public static final class Store {
        private final Map<km, Object> overrides = new HashMap<>();

        public synchronized Object get(km flag) {
            return overrides.containsKey(flag) ? overrides.get(flag) : flag.defaultValue;
        }

        public synchronized void set(km flag, Object value) {
            overrides.put(flag, value);
        }
    }
}
