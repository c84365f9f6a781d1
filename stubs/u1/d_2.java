package u1;

/**
 * Stand-in for the ads SDK's banner listener; b(k_2) is called when a load fails.
 */
public abstract class d_2 {

    public void b(k_2 error) {
    }
}
