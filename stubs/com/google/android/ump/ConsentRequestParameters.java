/* Stand-in for Google's User Messaging Platform (consent; not served): consent is never required, so no form is offered and the caller carries on. */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
