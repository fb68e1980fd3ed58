/*
 * Adapts a Play Services Task to a single Kotlin callback. On success the task's result is passed
 * through unchanged; on failure the callback receives Boolean.FALSE instead. Registering one
 * instance as both listeners gives the caller one value for each completed task, whichever way it
 * ends. The kind only chooses which not-null label is checked, or whether any check is made; every
 * kind delivers the same value.
 */
package app.camera;

import app.analytics.AnalyticsTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.belvinix.commons.activities.CameraActivity;
import com.belvinix.commons.activities.FaceDetectionActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

public final class TaskResultOrFalseListener implements OnSuccessListener, OnFailureListener {
    // Selects which of the shared listener variants this instance acts as.
    public final int kind;
    /**
     * Receives either the raw task result or Boolean.FALSE, so it must accept both kinds of value;
     * its parameter type is not checked here.
     */
    public final Function1 callback;

    public TaskResultOrFalseListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * The exception is checked for null and then dropped, so its type and message never reach the
     * callback. Kinds 1 and 3 differ from the default only in the label reported when callback is
     * null.
     */
    @Override
    public final void onFailure(Exception e) {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            case 1:
                int defaultFlag = CameraActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$onInstallRequest");
                Intrinsics.checkNotNullParameter(e, "it");
                callback.invoke(Boolean.FALSE);
                return;
            case 3:
                int defaultFlag2 = CameraActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$onCheckModule");
                Intrinsics.checkNotNullParameter(e, "it");
                callback.invoke(Boolean.FALSE);
                return;
            // Every kind other than 1 and 3 lands here on failure, including kinds that onSuccess
            // handles by name.
            default:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(e, "it");
                callback.invoke(Boolean.FALSE);
                return;
        }
    }

    /**
     * Every kind forwards o unchanged. Kinds 12 and 16 and the default skip the not-null check, so
     * a null callback there fails at the invoke instead.
     */
    @Override
    public final void onSuccess(Object o) {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                int defaultFlag = CameraActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 2:
                int defaultFlag2 = CameraActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 4:
                int defaultIndex = FaceDetectionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 5:
                int defaultIndex2 = FaceDetectionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 12:
                callback.invoke(o);
                return;
            case 13:
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 14:
                int defaultCode = HomeActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 15:
                int defaultCode2 = HomeActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(o);
                return;
            case 16:
                callback.invoke(o);
                return;
            // Kinds 1, 3 and 11 land here, since onSuccess names none of them, and so does any
            // other value; all of them still forward o.
            default:
                callback.invoke(o);
                return;
        }
    }
}
