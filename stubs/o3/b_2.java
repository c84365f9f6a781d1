package o3;

/**
 * Stand-in for the consent SDK's start action, run by a().
 */
public interface b_2 {
    void a();
}
