/*
 * One View.OnClickListener type is reused across unrelated screens. The constructor stores an
 * untyped target with an action id, and onClick casts that target to the class the id expects
 * before acting. Id 0 logs an event before starting ObSecondActivity. Id 1 finishes
 * SearchViewAllActivity. Id 5 dismisses a MediaDialog. Pairing an id with the wrong target type
 * compiles fine but throws ClassCastException on the first click.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObFirstActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObSecondActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.JunkClearedActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.theme.view.ThemeActivity;

import app.analytics.AnalyticsLogger;
import app.dialog.MediaDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler shared by several screens; target is cast according to actionId. Ids 0 (the
 * onboarding next button), 2 (the junk result screen's back and done buttons), 3 (the theme
 * screen's back button) and 4 (the in-app picker's close button) are here; the other screens'
 * ids are OnboardingClickListener2.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Typed as Object because each id needs a different class. The cast happens only inside
     * onClick, so a mismatch surfaces at click time, not at construction.
     */
    public final Object target;

    public OnboardingClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // There is no default branch, so an id outside 0 to 5 makes the click do nothing.
        switch (this.actionId) {
            case 0: {
                ObFirstActivity activity = (ObFirstActivity) this.target;
                int i = ObFirstActivity.DEFAULT_FROM;
                // Casting null succeeds, so this check is what makes a null target fail before any
                // work is done.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string = activity.getResources().getString(R.string.ONBOARD_NEXT_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                // Opens the next onboarding screen after logging. ObFirstActivity is not finished
                // here.
                activity.startActivity(new Intent(activity, (Class<?>) ObSecondActivity.class));
                break;
            }
            case 1: {
                com.syvitec.gallery.photoeditor.photo.album.presentation.searchviewall.view.SearchViewAllActivity activity = (com.syvitec.gallery.photoeditor.photo.album.presentation.searchviewall.view.SearchViewAllActivity) this.target;
                int i2 = com.syvitec.gallery.photoeditor.photo.album.presentation.searchviewall.view.SearchViewAllActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish() is called directly, unlike id 3, which goes through the back
                // dispatcher.
                activity.finish();
                break;
            }
            case 2: {
                JunkClearedActivity activity = (JunkClearedActivity) this.target;
                int i3 = JunkClearedActivity.DEFAULT_FROM;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Leaves the decision about where to go to the activity's navigator. This listener
                // does not finish anything itself.
                activity.getNavigator().navigate();
                break;
            }
            case 3: {
                ThemeActivity activity = (ThemeActivity) this.target;
                int i4 = ThemeActivity.DEFAULT_THEME_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the back dispatcher rather than calling finish() lets any
                // registered back callbacks intercept the press first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 4: {
                InternalSelectMediaActivity activity = (InternalSelectMediaActivity) this.target;
                int i5 = InternalSelectMediaActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Uses the activity's own finishWithTransition instead of a plain finish().
                activity.finishWithTransition();
                break;
            }
            case 5: {
                // The video player's property sheet: OK dismisses it.
                MediaDialog dialog = (MediaDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Nothing is logged here; the dialog is simply dismissed.
                dialog.dismiss();
                break;
            }
        }
    }
}
