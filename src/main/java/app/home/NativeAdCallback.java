/*
 * Reacts to a native ad in the story list of an ExploreStoriesActivity either failing (actionId 0)
 * or loading (any other id), given the ad model and a story index. Both branches ignore a null
 * model and set the story's three native-ad flags. On failure, a remote config boolean decides
 * whether the story stays. If it does not stay, the story is removed, the progress bar is resized
 * and the next story is shown.
 */
package app.home;

import com.selvenor.model.AdInListDataModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.ExploreStoriesActivity;
import com.storylibrary.custom.storyview.MultiProgressBar;

import java.util.ArrayList;

import app.binding.CompositeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.ui.dispatch.DebugLog;
import app.remoteconfig2.RemoteConfigProvider;

public final class NativeAdCallback extends Lambda implements Function2 {

    // 0: native ad failed, otherwise: native ad loaded
    public final int actionId;

    public final ExploreStoriesActivity activity;

    public NativeAdCallback(ExploreStoriesActivity activity, int actionId) {
        super(2);
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Called from invoke with the first argument cast to AdInListDataModel and the second unboxed
     * from a Number. The two invoke branches are identical, so actionId matters only here.
     */
    public final void handleNativeAd(AdInListDataModel adInListDataModel, int i) {
        ExploreStoriesActivity exploreStoriesActivity = this.activity;
        switch (actionId) {
            case 0:
                // Requires 0 <= i < size; for example, with 3 stories an index of 3 or -1 does
                // nothing.
                if (adInListDataModel != null && i >= 0 && i < exploreStoriesActivity.stories.size()) {
                    exploreStoriesActivity.stories.get(i).setNativeAdProceed(false);
                    exploreStoriesActivity.stories.get(i).setNativeAdGotFailed(true);
                    exploreStoriesActivity.stories.get(i).setNativeAdLoaded(false);
                    String string = exploreStoriesActivity.getResources().getString(R.string.enable_banner_when_native_fail);
                    // The key comes from a string resource, and the value read is logged before it
                    // is used.
                    boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(string);
                    DebugLog.logConfigBoolean("getFirebaseConfigBoolean: ", string, " : ", z, "message");
                    // when a banner may replace the failed native ad, the story stays
                    if (z) {
                        return;
                    }
                    ArrayList<GalleryModel> arrayList = exploreStoriesActivity.stories;
                    // Removes by element rather than by index, which per List.remove(Object) takes
                    // out the first entry equal to stories.get(i).
                    arrayList.remove(arrayList.get(i));
                    CompositeBinding storyBinding = exploreStoriesActivity.storyBinding;
                    if (storyBinding != null) {
                        MultiProgressBar multiProgressBar = (MultiProgressBar) storyBinding.layoutView;
                        if (multiProgressBar != null) {
                            // Resizes the bar to the new count, so 4 stories become 3 segments,
                            // before advancing to the next story.
                            multiProgressBar.setProgressStepsCount(exploreStoriesActivity.stories.size());
                        }
                    }
                    exploreStoriesActivity.showNextStory();
                    break;
                }
                break;
            default:
                // Success only updates flags; no story is removed and the view is not advanced.
                if (adInListDataModel != null && exploreStoriesActivity.stories.size() > i) {
                    exploreStoriesActivity.stories.get(i).setNativeAdProceed(false);
                    exploreStoriesActivity.stories.get(i).setNativeAdGotFailed(false);
                    exploreStoriesActivity.stories.get(i).setNativeAdLoaded(true);
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.actionId) {
            case 0:
                handleNativeAd((AdInListDataModel) obj, ((Number) obj2).intValue());
                Unit adInListDataModel = Unit.INSTANCE;
                return adInListDataModel;
            default:
                handleNativeAd((AdInListDataModel) obj, ((Number) obj2).intValue());
                Unit adInListDataModel3 = Unit.INSTANCE;
                return adInListDataModel3;
        }
    }
}
