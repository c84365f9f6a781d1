package app.collections;

/**
 * Stand-in for the runtime's superclass of IterableUtils; it has nothing of its own.
 */
public class f_2 {
}
