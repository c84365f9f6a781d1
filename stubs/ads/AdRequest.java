package ads;

/**
 * Stand-in for the ads SDK's interstitial ad request, made from its Builder.
 */
public final class AdRequest {

    /**
     * The builder is ignored here, while the SDK's request keeps what its builder set.
     */
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
