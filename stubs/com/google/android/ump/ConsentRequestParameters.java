/* Stand-in for Google's User Messaging Platform (consent; not served): consent is never required, so no form is offered and the caller carries on. */
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean underAgeOfConsent;

    private ConsentRequestParameters(Builder builder) { underAgeOfConsent = builder.underAgeOfConsent; }

    public boolean isTagForUnderAgeOfConsent() { return underAgeOfConsent; }

    public static final class Builder {
        private boolean underAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean value) {
            underAgeOfConsent = value;
            return this;
        }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(this); }
    }
}
