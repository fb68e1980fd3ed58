package app.onboarding;

import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchviewall.view.SearchViewAllActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity;

import app.analytics.AnalyticsLogger;
import app.dialog.MediaDialog2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler shared by several screens. target is cast according to actionId, so a target
 * of the wrong type for its id throws ClassCastException on click. Ids: 1
 * SearchViewAllActivity (0, the onboarding next button, 2, JunkClearedActivity, 3, ThemeActivity, and
 * 4, InternalSelectMediaActivity, are in OnboardingClickListener), any other id MediaDialog.
 */
public final class OnboardingClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public OnboardingClickListener2(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.actionId) {
            case 1: {
                SearchViewAllActivity activity = (SearchViewAllActivity) this.target;
                int i2 = SearchViewAllActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            default: {
                // Any id other than 1 treats the target as a MediaDialog and dismisses it.
                MediaDialog2 dialog = (MediaDialog2) this.target;
                int i6 = MediaDialog2.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
        }
    }
}
