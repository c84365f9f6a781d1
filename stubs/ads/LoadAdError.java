package ads;

/**
 * Stand-in for the ads SDK's interstitial load error; the stand-in ad never fails to load.
 */
public final class LoadAdError {
}
