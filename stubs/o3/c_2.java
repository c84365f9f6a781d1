package o3;

/**
 * Stand-in for the consent SDK's failure listener of the consent update; it has no method.
 */
public interface c_2 {
}
