/*
 * Handles the dismissal of a UMP consent form. If the form reports an error, it logs a failure
 * event tagged with a description of the context. In every case it then runs the success callback,
 * so the caller's flow goes on whether consent gathering worked or not.
 */
package app.gallery.task;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.device.ContextInfo;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final Activity activity;

    public final Function0 onSuccess;

    public ConsentDismissListener(Activity appCompatActivity, Function0 function0) {
        this.activity  = appCompatActivity;
        this.onSuccess = function0;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        Context     context     = this.activity;
        Function0 function0 = this.onSuccess;
        // These checks throw if the activity or the callback is null.
        Intrinsics.checkNotNullParameter(context, "$this_consentManagement");
        Intrinsics.checkNotNullParameter(function0, "$onSuccess");
        if (formError != null) {
            // The event name is the resource string, then "_i_", then
            // ContextInfo.describe(context).
            AnalyticsLogger.logEvent(null, context.getResources().getString(R.string.CONSENT_GATHER_FAIL_LOAD_EVENT) + "_i_" + ContextInfo.describe(context));
        }
        // Runs after an error as well, because the error only adds a log entry.
        function0.invoke();
    }
}
