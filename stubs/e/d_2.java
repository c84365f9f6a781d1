package e;

/**
 * Stand-in for the runtime's superclass of CollectionsUtil; it has nothing of its own.
 */
public class d_2 {
}
