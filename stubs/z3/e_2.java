package z3;

/**
 * Stand-in for the runtime's null checks: a parameter check and an expression check, each
 * throwing NullPointerException that names the value when it is null.
 */
public final class e_2 {

    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void d(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Value of expression " + name + " must not be null");
        }
    }
}
