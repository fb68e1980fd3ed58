/*
 * Zero-argument callback for the "don't save" suggestion on the avatar result-save screen: it logs
 * an analytics event carrying the avatar pack's name, then either starts the save or shows the
 * no-network state, depending on current connectivity.
 */
package app.avatar.ui;

import android.os.Bundle;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.GalleryUtils;

public final class DontSaveSuggestionAction extends Lambda implements Function0 {
    public final WelraTroResultSaveActivity activity;

    public DontSaveSuggestionAction(WelraTroResultSaveActivity welraTroResultSaveActivity) {
        super(0);
        this.activity = welraTroResultSaveActivity;
    }

    @Override
    public final Object invoke() {
        String string = this.activity.getResources().getString(R.string.AI_AV_RSLT_SUGGESTIONS_D_DONT_SAVE_EVENT);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        final Bundle bundle = new Bundle();
        // String.valueOf turns a missing avatar pack into the literal text "null", so the event is
        // logged with that value rather than skipping the parameter.
        bundle.putString(this.activity.getResources().getString(R.string.AVATAR_NAME_EVENT), String.valueOf(this.activity.avatarPack != null ? this.activity.avatarPack.getName() : null));
        AnalyticsLogger.logEvent(bundle, string);
        // The check runs at click time, so a dropped connection leads to showNoNetwork instead of
        // a save attempt.
        if (GalleryUtils.isNetworkAvailable(this.activity)) {
            WelraTroResultSaveActivity.startSave(this.activity);
        } else {
            this.activity.showNoNetwork();
        }
        return Unit.INSTANCE;
    }
}
