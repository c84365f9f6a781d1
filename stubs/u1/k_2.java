package u1;

/**
 * Stand-in for the ads SDK's banner load error; the stand-in banner never fails to load.
 */
public final class k_2 {
}
