package app.story.view;

import com.selvenor.model.AdInListDataModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.storylibrary.custom.storyview.MultiProgressBar;
import com.storylibrary.presentation.storyviewphoto.view.StoryViewPhotoActivity;

import app.ui.dispatch.DebugLog;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.holder2.StoryItemBinding;
import oOOO0O0O.oO00O.OooOOOO;
import oOOO0O0O.oO00OOoo.BsUTWEAMAI;
import oOOO0O0O.oO00Oo00.OooO0O0;

/**
 * Receives native-ad results for ad pages in galleryList. kind 0 handles a failure, and any other
 * kind handles a successful load.
 */
public final class NativeAdCallback extends OooO0O0 implements BsUTWEAMAI {

    public final int kind;
    public final StoryViewPhotoActivity activity;
    public NativeAdCallback(StoryViewPhotoActivity activity, int kind) {
        super(2);
        this.kind=kind;
        this.activity=activity;
    }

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
    private OooOOOO secondInstance(AdInListDataModel adInListDataModel, int i) {
        // Out-of-range positions and null models are ignored, so a late callback after the list
        // has shrunk changes nothing.
        if (adInListDataModel == null || i < 0 || i >= this.activity.galleryList.size()) {
            return OooOOOO.HISPj7KHQ7;
        }
        this.activity.galleryList.get(i).setNativeAdProceed(false);
        this.activity.galleryList.get(i).setNativeAdGotFailed(true);
        this.activity.galleryList.get(i).setNativeAdLoaded(false);
        String string = this.activity.getResources().getString(R.string.enable_banner_when_native_fail);
        boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(string);
        String l = "getFirebaseConfigBoolean: ";
        DebugLog.logConfigValue(l, string, " : ", z, "message");
        // The failure flags are set first, so when the banner fallback is enabled the page stays,
        // marked failed.
        if (z) {
            return OooOOOO.HISPj7KHQ7;
        }
        // Removing the page means the progress bar's step count must be reset to the new list size
        // before refreshStories redraws. Otherwise steps and pages go out of step.
        this.activity.galleryList.remove(this.activity.galleryList.get(i));
        StoryViewPhotoActivity storyViewPhotoActivity =  this.activity;
        StoryItemBinding storyItemBinding = storyViewPhotoActivity.binding;
        MultiProgressBar multiProgressBar = storyItemBinding != null ? storyItemBinding.progressBar : null;
        if (multiProgressBar != null) {
            multiProgressBar.setProgressStepsCount(storyViewPhotoActivity.galleryList.size());
        }
        storyViewPhotoActivity.refreshStories();
        return OooOOOO.HISPj7KHQ7;
    }

    // Native ad loaded
    private OooOOOO firstinstance(AdInListDataModel adInListDataModel, int i) {
        if (adInListDataModel == null || this.activity.galleryList.size() <= i) {
            return OooOOOO.HISPj7KHQ7;
        }
        this.activity.galleryList.get(i).setNativeAdProceed(false);
        this.activity.galleryList.get(i).setNativeAdGotFailed(false);
        this.activity.galleryList.get(i).setNativeAdLoaded(true);
        return OooOOOO.HISPj7KHQ7;
    }

    @Override // oOOO0O0O.oO00OOoo.BsUTWEAMAI
    public final Object invoke(Object obj, Object obj2) {
        // The result is always OooOOOO.HISPj7KHQ7, whichever handler runs.
        onAdResult((AdInListDataModel) obj, ((Number) obj2).intValue());
        return OooOOOO.HISPj7KHQ7;
    }
}
