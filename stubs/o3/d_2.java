package o3;

/**
 * Stand-in for the consent SDK's success listener of the consent update; it has no method.
 */
public interface d_2 {
}
