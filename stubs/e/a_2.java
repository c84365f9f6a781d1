package e;

/**
 * Stand-in for the runtime's superclass of ArrayCopies; it has nothing of its own.
 */
public class a_2 {
}
