package app.ads.splash;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * The result of AdBaseActivity's permission launcher (a settings screen started for a result):
 * the returned intent, or null, goes to the screen's handleIntent.
 */
public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {

    public final AdBaseActivity target;

    public PermissionResultCallback(AdBaseActivity target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        AdBaseActivity adBaseActivity = this.target;
        Intrinsics.checkNotNullParameter(adBaseActivity, "this$0");
        Intent resultIntent = null;
        // A null result is accepted here and passes a null intent on.
        if (result != null) {
            resultIntent = result.getData();
        }
        adBaseActivity.handleIntent(resultIntent);
    }
}
