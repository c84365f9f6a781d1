package a0;

/**
 * Stand-in for the runtime's string helper: joins four parts into one string (the index message
 * of AbstractDequeList).
 */
public final class b_2 {

    public static String d(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
