/*
 * Keeps only the activity passed in through ConsentInfoBuilder.build().
 */
package consentrequest;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent information, made by ConsentInfoBuilder(activity).
 */
public final class ConsentInfo {
    public final Activity activity;

    public ConsentInfo(ConsentInfoBuilder builder) {
        this.activity = builder.activity;
    }

    public static final class ConsentInfoBuilder {
        public final Activity activity;

        public ConsentInfoBuilder(Activity activity) {
            this.activity = activity;
        }

        public ConsentInfo build() {
            return new ConsentInfo(this);
        }
    }
}
