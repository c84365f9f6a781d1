package u1;

/**
 * Stand-in for the ads SDK's banner request, made from its builder a_2.
 */
public final class f_2 {

    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
