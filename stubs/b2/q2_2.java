package b2;

/**
 * Stand-in for the ads SDK's initialisation listener that is handed to the settings object.
 */
public final class q2_2 {
    public final r2_2 manager;

    public q2_2(r2_2 manager) {
        this.manager = manager;
    }
}
