package consentrequest;

/**
 * Stand-in for the consent SDK's request settings, made from a ConsentConfigBuilder.
 */
public final class ConsentConfig {
    public final ConsentInfo consentInfo;

    public ConsentConfig(ConsentConfigBuilder builder) {
        this.consentInfo = builder.consentInfo;
    }

    public static final class ConsentConfigBuilder {
        public ConsentInfo consentInfo;
    }
}
