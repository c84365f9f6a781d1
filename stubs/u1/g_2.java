package u1;

/**
 * Stand-in for the ads SDK's banner size, width and height in dp. i is the standard 320x50
 * banner and k the fixed fallback of the same size.
 */
public final class g_2 {
    public static final g_2 i = new g_2(320, 50);
    public static final g_2 k = new g_2(320, 50);

    public final int width;
    public final int height;
    public boolean d;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
