/* Stand-in for Google's User Messaging Platform (consent; not served): consent is never required, so no form is offered and the caller carries on. */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
