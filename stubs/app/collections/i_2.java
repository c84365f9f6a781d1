package app.collections;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the runtime's empty list holder: i is the shared, unmodifiable empty list.
 */
public final class i_2 {
    public static final List i = Collections.emptyList();
}
