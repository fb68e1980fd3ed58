package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;

import ad.display.AdDisplayHelper;
import app.album.adapter2.JunkCategoryAdapter;
import app.junk.ui.RemoveJunkStepLambda;
import app.remoteconfig2.RemoteConfigProvider;

/**
 * The junk screen's animation-end steps. Kind 4 (value = the scan progress the bar animated to):
 * when the scan reaches 100 the scanning panel gives way to the list, whose groups can now be opened
 * and chosen. Kind 3 (value = the finished cleaning animation): the result screen opens, after the
 * junk interstitial for a user who is not ad-free.
 */
public final class JunkAnimatorListener extends AnimatorListenerAdapter {
    public final RemoveJunkActivity activity;
    public final Object value;
    public final int kind;

    public JunkAnimatorListener(RemoveJunkActivity activity, Object value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RemoveJunkActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 4) {
            if (((Number) value).intValue() < 100 || activity.isCleaningDone) {
                return;
            }
            activity.isCleaningDone = true;
            activity.getBinding().bottomLayout.setVisibility(View.GONE);
            JunkCategoryAdapter adapter = activity.junkAdapter;
            if (adapter != null) {
                adapter.canExpand = true;
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // The interstitial (none for an ad-free user) comes first, then the result screen.
        RemoveJunkStepLambda openResult = new RemoveJunkStepLambda(activity, 0);
        String key = activity.getString(R.string.enable_junk_interstitial);
        AdDisplayHelper.showInterstitialAd2(activity, activity.getString(R.string.REMOVE_JUNK_ACT_EVENT), null, true,
                RemoteConfigProvider.getRemoteConfig().getBoolean(key), openResult, 0);
    }
}
