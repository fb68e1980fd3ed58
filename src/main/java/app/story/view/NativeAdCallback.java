/*
 * Updates the ad entries in StoryViewPhotoActivity.galleryList after a native ad succeeds or fails
 * at a list index. kind 0 routes to the failure handler and any other kind to the success handler.
 * On failure the entry is flagged and, unless a remote-config flag keeps it, removed; the progress
 * bar is then resized and the stories refreshed.
 */
package app.story.view;

import com.selvenor.model.AdInListDataModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.storylibrary.custom.storyview.MultiProgressBar;
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity;

import app.ui.dispatch.DebugLog;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.holder2.StoryItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NativeAdCallback extends Lambda implements Function2 {

    /**
     * 0 selects the failure path and every other value selects the success path.
     */
    public final int kind;
    public final StoryViewPhotoActivity activity;
    public NativeAdCallback(StoryViewPhotoActivity activity, int kind) {
        super(2);
        this.kind=kind;
        this.activity=activity;
    }

    /**
     * Dispatches to a handler and discards its Unit result.
     */
    public final void onAdResult(AdInListDataModel adInListDataModel, int i) {
        switch (this.kind){
            case 0:
                secondInstance(adInListDataModel, i);
                return;
            default:
                firstinstance(adInListDataModel, i);
        }
    }

    // Native ad failed: drops the ad page unless banner fallback is enabled
    private Unit secondInstance(AdInListDataModel adInListDataModel, int i) {
        // A null model or an index outside galleryList makes the call a no-op. This guard checks
        // both bounds.
        if (adInListDataModel == null || i < 0 || i >= this.activity.galleryList.size()) {
            return Unit.INSTANCE;
        }
        // All three flags are set, so the entry reads as not in progress, failed and not loaded.
        this.activity.galleryList.get(i).setNativeAdProceed(false);
        this.activity.galleryList.get(i).setNativeAdGotFailed(true);
        this.activity.galleryList.get(i).setNativeAdLoaded(false);
        String string = this.activity.getResources().getString(R.string.enable_banner_when_native_fail);
        // When this remote-config value is true, the entry stays in the list with only its flags
        // changed.
        boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(string);
        String l = "getFirebaseConfigBoolean: ";
        DebugLog.logConfigValue(l, string, " : ", z, "message");
        if (z) {
            return Unit.INSTANCE;
        }
        // The entry is removed by object, so the list shrinks by one and later indexes shift down.
        // For example, five entries with the ad at 2 leave four, and the old index 3 becomes 2.
        this.activity.galleryList.remove(this.activity.galleryList.get(i));
        StoryViewPhotoActivity storyViewPhotoActivity =  this.activity;
        StoryItemBinding storyItemBinding = storyViewPhotoActivity.binding;
        MultiProgressBar multiProgressBar = storyItemBinding != null ? storyItemBinding.storyProgressBar : null;
        if (multiProgressBar != null) {
            // The step count is synced to the new list size before refreshStories, so the bar
            // shows one step per remaining page.
            multiProgressBar.setProgressStepsCount(storyViewPhotoActivity.galleryList.size());
        }
        storyViewPhotoActivity.refreshStories();
        return Unit.INSTANCE;
    }

    // Native ad loaded
    private Unit firstinstance(AdInListDataModel adInListDataModel, int i) {
        // Only the upper bound is checked here before get(i).
        if (adInListDataModel == null || this.activity.galleryList.size() <= i) {
            return Unit.INSTANCE;
        }
        // Clears the in-progress and failed flags and marks the entry as loaded.
        this.activity.galleryList.get(i).setNativeAdProceed(false);
        this.activity.galleryList.get(i).setNativeAdGotFailed(false);
        this.activity.galleryList.get(i).setNativeAdLoaded(true);
        return Unit.INSTANCE;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The result is always Unit.INSTANCE, whichever handler runs.
        onAdResult((AdInListDataModel) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
