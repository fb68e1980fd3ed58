/*
 * Runs one of several actions on a full-screen media activity, chosen by the integer given at
 * construction, so one Runnable type can be posted to handlers for different jobs. The view
 * model's pendingCount serves as the current page index and the adapter's mediaList as the page
 * data; cases read both and move the ViewPager2 to match. One case advances a page or, past the
 * last page, stops playback and restores the window. Another resolves the current item's animated
 * type and launches background work on the shared IO scope. Cases 2, 4, 5, 6 and the default all
 * reset to the first page.
 */
package app.editor.actions;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.binding3.MainViews;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.ui.FullMediaAdapter;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.dispatch.DebugLog;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Holds only the activity reference and the action id; all state it changes lives on the activity,
 * its binding, its view model and its adapter.
 */
public final class MediaFullScreenRunnable implements Runnable {
    /**
     * Ids 0 to 7 have their own branch; any other value takes the default branch, which resets to
     * page 0 like ids 2, 4, 5 and 6.
     */
    public final int actionId;
    public final MediaFullScreenActivity activity;

    public MediaFullScreenRunnable(MediaFullScreenActivity mediaFullScreenActivity, int i) {
        this.actionId = i;
        this.activity = mediaFullScreenActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        MediaFullScreenActivity activity = this.activity;
        switch (i) {
            case 0: {
                int defaultIndex = MediaFullScreenActivity.DEFAULT_INDEX;
                // Throws a NullPointerException before anything runs if the activity is null; each
                // branch opens with this check.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainViews mainViews = activity.binding;
                // With no binding the container is null and nothing is hidden; 8 is View.GONE, so
                // the overlay also stops taking layout space.
                RelativeLayout overlayContainer = mainViews != null ? (RelativeLayout) mainViews.overlayContainer : null;
                if (overlayContainer != null) {
                    overlayContainer.setVisibility(8);
                }
                return;
            }
            case 1: {
                int defaultIndex = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The remote-config key name comes from a string resource, and the flag it reads
                // gates all of the animated-type and decode work below.
                String configKey = activity.getResources().getString(R.string.enable_copy_text_feature);
                Intrinsics.checkNotNullExpressionValue(configKey, "getString(...)");
                boolean firebaseConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(configKey);
                DebugLog.logValue("getFirebaseConfigBoolean: ", configKey, " : ", firebaseConfigBoolean, "message");
                // That work runs only when the flag is on, the activity is not in fullscreen and
                // it was opened from short video; otherwise only the bitmap task at the end is
                // launched.
                if (firebaseConfigBoolean && !activity.isFullscreen && activity.isFromShortVideo) {
                    int currentIndex = activity.getViewModel().pendingCount;
                    FullMediaAdapter fullMediaAdapter = activity.galleryData;
                    ArrayList arrayList = null;
                    // Bounds check on the current index: a null adapter or list counts as size 0,
                    // so nothing is indexed. With pendingCount 3 and 3 items, 3 < 3 fails and the
                    // block is skipped.
                    if (currentIndex < ((fullMediaAdapter == null || (arrayList = fullMediaAdapter.mediaList) == null) ? 0 : arrayList.size())) {
                        FullMediaAdapter fullMediaAdapter2 = activity.galleryData;
                        Intrinsics.checkNotNull(fullMediaAdapter2);
                        GalleryModel galleryModel;
                        FullMediaAdapter fullMediaAdapter3;
                        ArrayList arrayList2;
                        GalleryModel galleryModel2;
                        // The animation type is only resolved for media types 4 and 64
                        if (((GalleryModel) fullMediaAdapter2.mediaList.get(activity.getViewModel().pendingCount)).getAnimatedType() == 0
                                && (((fullMediaAdapter = activity.galleryData) != null && (arrayList = fullMediaAdapter.mediaList) != null && (galleryModel = (GalleryModel) arrayList.get(activity.getViewModel().pendingCount)) != null && galleryModel.getMediaType() == 4)
                                || ((fullMediaAdapter3 = activity.galleryData) != null && (arrayList2 = fullMediaAdapter3.mediaList) != null && (galleryModel2 = (GalleryModel) arrayList2.get(activity.getViewModel().pendingCount)) != null && galleryModel2.getMediaType() == 64))) {
                            // Reached when the stored animated type is 0 and the media type is 4
                            // or 64; the type is computed from the media type and file path and
                            // written back on the model, so the checks below see the new value.
                            FullMediaAdapter fullMediaAdapter4 = activity.galleryData;
                            Intrinsics.checkNotNull(fullMediaAdapter4);
                            int mediaType = ((GalleryModel) fullMediaAdapter4.mediaList.get(activity.getViewModel().pendingCount)).getMediaType();
                            FullMediaAdapter fullMediaAdapter5 = activity.galleryData;
                            Intrinsics.checkNotNull(fullMediaAdapter5);
                            int imageAnimationType = GalleryUtils.getImageAnimationType(mediaType, ((GalleryModel) fullMediaAdapter5.mediaList.get(activity.getViewModel().pendingCount)).getFilePath());
                            FullMediaAdapter fullMediaAdapter6 = activity.galleryData;
                            Intrinsics.checkNotNull(fullMediaAdapter6);
                            ((GalleryModel) fullMediaAdapter6.mediaList.get(activity.getViewModel().pendingCount)).setAnimatedType(imageAnimationType);
                        }
                        FullMediaAdapter fullMediaAdapter7 = activity.galleryData;
                        ArrayList arrayList3;
                        GalleryModel galleryModel3;
                        // The decode coroutine is skipped when the current item's media type is 2
                        // or its animated type is 1; any other combination, including a null
                        // adapter or list here, launches it.
                        if (fullMediaAdapter7 == null || (arrayList3 = fullMediaAdapter7.mediaList) == null || (galleryModel3 = (GalleryModel) arrayList3.get(activity.getViewModel().pendingCount)) == null || galleryModel3.getMediaType() != 2) {
                            FullMediaAdapter fullMediaAdapter8 = activity.galleryData;
                            ArrayList arrayList4;
                            GalleryModel galleryModel4;
                            if ((fullMediaAdapter8 != null && (arrayList4 = fullMediaAdapter8.mediaList) != null && (galleryModel4 = (GalleryModel) arrayList4.get(activity.getViewModel().pendingCount)) != null && galleryModel4.getAnimatedType() == 1) ? false : true) {
                                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecodeAndScanCoroutine(activity, null, null));
                            }
                        }
                    }
                }
                // Launched on every run of this case, whether or not the gated block above did
                // anything.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapValidityTask(activity, null));
                return;
            }
            case 2: {
                int defaultIndex = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Jumps to page 0 without a smooth scroll, keeping pendingCount and the pager
                // position in step.
                activity.getViewModel().pendingCount = 0;
                MainViews mainViews = activity.binding;
                if (mainViews != null) {
                    ViewPager2 viewPager = mainViews.viewPager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
                return;
            }
            case 3: {
                int defaultIndex = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Advances only when 0 <= index < size - 1. With 5 items, index 3 moves to 4,
                // while index 4 falls through to the end-of-list handling; an empty list gives
                // size - 1 = -1, so it never advances.
                if (activity.getViewModel().pendingCount >= 0) {
                    int currentIndex = activity.getViewModel().pendingCount;
                    FullMediaAdapter fullMediaAdapter9 = activity.galleryData;
                    ArrayList arrayList5 = null;
                    if (currentIndex < ((fullMediaAdapter9 == null || (arrayList5 = fullMediaAdapter9.mediaList) == null) ? 0 : arrayList5.size()) - 1) {
                        // The index is bumped before setCurrentItem so the pager and pendingCount
                        // agree; this call scrolls smoothly.
                        activity.getViewModel().pendingCount++;
                        MainViews mainViews = activity.binding;
                        ViewPager2 viewPager = mainViews != null ? mainViews.viewPager : null;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(activity.getViewModel().pendingCount);
                        }
                        // Reschedules hiding of the controls after hideDelayMillis; the case
                        // returns here whether or not a task or handler exists, so the end-of-list
                        // reset below is skipped.
                        Runnable runnable = activity.hideControlsTask;
                        if (runnable != null) {
                            Handler handler = activity.uiHandler;
                            if (handler != null) {
                                handler.postDelayed(runnable, activity.hideDelayMillis);
                                return;
                            }
                        }
                        return;
                    }
                }
                // A null player skips this; otherwise it is paused only if playing, then rewound
                // to the start either way.
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    MediaPlayer mediaPlayer2 = activity.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.seekTo(0);
                    }
                }
                // Reached at the end of the list or with an invalid index. Playback is paused and rewound,
                // system UI is shown again and pending hide and back-press callbacks are
                // cancelled.
                activity.showBars(true, true);
                // Clearing the page transformer drops any custom page animation on the pager.
                MainViews mainViews = activity.binding;
                if (mainViews != null) {
                    ViewPager2 viewPager2 = mainViews.viewPager;
                    if (viewPager2 != null) {
                        viewPager2.setPageTransformer(null);
                    }
                }
                Handler handler2 = activity.timerHandler;
                if (handler2 != null) {
                    handler2.removeCallbacks(activity.backPressHandler);
                }
                Runnable runnable2 = activity.hideControlsTask;
                if (runnable2 != null) {
                    Handler handler3 = activity.uiHandler;
                    if (handler3 != null) {
                        handler3.removeCallbacks(runnable2);
                    }
                }
                // Marks the UI as shown to match the bars just restored.
                activity.isHidden = false;
                // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; clearing it lets the
                // screen time out again.
                activity.getWindow().clearFlags(128);
                return;
            }
            case 4: {
                int defaultIndex = MediaFullScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same reset as case 2: index 0 and an instant jump to the first page.
                activity.getViewModel().pendingCount = 0;
                MainViews mainViews = activity.binding;
                if (mainViews != null) {
                    ViewPager2 viewPager = mainViews.viewPager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int defaultIndex = MediaFullScreenActivity.DEFAULT_INDEX;
                // Identical reset to cases 2 and 4.
                activity.getViewModel().pendingCount = 0;
                MainViews mainViews = activity.binding;
                if (mainViews != null) {
                    ViewPager2 viewPager = mainViews.viewPager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int defaultIndex = MediaFullScreenActivity.DEFAULT_INDEX;
                activity.getViewModel().pendingCount = 0;
                MainViews mainViews = activity.binding;
                if (mainViews != null) {
                    ViewPager2 viewPager = mainViews.viewPager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FullMediaAdapter fullMediaAdapter10 = activity.galleryData;
                if (fullMediaAdapter10 != null) {
                    // Only clears the adapter's isSpeedSet flag; a null adapter makes this case a
                    // no-op.
                    fullMediaAdapter10.isSpeedSet = false;
                    return;
                }
                return;
            }
            // Any unlisted id lands here and performs the same page-0 reset.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int defaultIndex = MediaFullScreenActivity.DEFAULT_INDEX;
                activity.getViewModel().pendingCount = 0;
                MainViews mainViews = activity.binding;
                if (mainViews != null) {
                    ViewPager2 viewPager = mainViews.viewPager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
                return;
            }
        }
    }
}
