/*
 * Runs one of eighteen numbered UI actions, or a default one, on a MediaFullScreenActivity, as a
 * no-argument Kotlin callback. The index is fixed at construction; invoke hands control to
 * performAction, which switches on that index and reads or changes the activity's shared fields:
 * binding, isFullscreen, viewMode, galleryData, sourceTag and isSurfaceReady. The actions show and
 * hide toolbars and panels, turn pager swiping on and off, log analytics events, open a properties
 * dialog and load banner ads. Some branches build new instances of this class with indices 5, 15
 * and 16 and pass them to PropertyDialog and AdDisplayHelper. Those callbacks then run in a later
 * call, separate from the branch that created them.
 */
package app.editor.actions;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.selrabex.common.utilities.ads.AdModuleController;

import ad.display.AdDisplayHelper;
import app.analytics.AnalyticsLogger;
import app.animation.MarginParams;
import app.binding3.MainViews;
import app.binding3.PanelViews;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.PropertyDialog;
import kotlin.jvm.functions.Function0;
import app.gallery.task.GalleryUtils;
import app.gallery.ui.FullMediaAdapter;
import app.loader.MediaFileUtils;

/**
 * Extends Lambda with arity zero and implements Function0<Unit>, so an instance fits anywhere
 * Kotlin code expects a no-argument callback. The behaviour comes entirely from actionIndex, not
 * from subclasses.
 */
public final class FullScreenAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Set once in the constructor and never reassigned. Values 0 to 17 select a matching case in
     * performAction, and any other value falls through to the default branch.
     */
    public final int actionIndex;
    /**
     * Every branch reads or writes this activity's fields. An instance therefore keeps the
     * activity referenced for as long as the callback itself is kept, for example by a dialog or
     * an ad loader.
     */
    public final MediaFullScreenActivity activity;

    public FullScreenAction(MediaFullScreenActivity mediaFullScreenActivity, int i) {
        // The zero passed to Lambda declares the arity, which matches Function0 taking no
        // arguments.
        super(0);
        this.actionIndex = i;
        this.activity = mediaFullScreenActivity;
    }

    @Override
    public final Unit invoke() {
        // Unit.INSTANCE is the only Unit value, so every path through invoke returns the same
        // object.
        Unit unit = Unit.INSTANCE;
        // Every case, including default, makes the same call to performAction. The real choice of
        // behaviour is made by the second switch inside that method.
        switch (this.actionIndex) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            case 3:
                performAction();
                return unit;
            case 4:
                performAction();
                return unit;
            case 5:
                performAction();
                return unit;
            case 6:
                performAction();
                return unit;
            case 7:
                performAction();
                return unit;
            case 8:
                performAction();
                return unit;
            case 9:
                performAction();
                return unit;
            case 10:
                performAction();
                return unit;
            case 11:
                performAction();
                return unit;
            case 12:
                performAction();
                return unit;
            case 13:
                performAction();
                return unit;
            case 14:
                performAction();
                return unit;
            case 15:
                performAction();
                return unit;
            case 16:
                performAction();
                return unit;
            case 17:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    /**
     * Each branch ends with a return, so at most one action runs per call. Many branches walk
     * binding, boundContent and their child views through null checks and quietly do nothing if
     * any link is missing. Branches 2 and 14 to 17 instead call Intrinsics.checkNotNull on
     * binding, which throws NullPointerException when the views are gone.
     */
    public final void performAction() {
        ViewPager2 viewPager2;
        Drawable mutate;
        Drawable background;
        View view;
        ViewPropertyAnimator animate;
        ViewPropertyAnimator interpolator;
        ViewPropertyAnimator interpolator2;
        ViewPager2 viewPager22;
        ViewPager2 viewPager23;
        PropertyDialog propertyDialog;
        int DEFAULT_INDEX2;
        ViewPager2 viewPager24;
        ViewPager2 viewPager25;
        PanelViews panelViews;
        PanelViews panelViews2;
        PanelViews panelViews3;
        PanelViews panelViews4;
        PanelViews panelViews5;
        PanelViews panelViews6;
        PanelViews panelViews7;
        PanelViews panelViews8;
        PanelViews panelViews9;
        ShimmerFrameLayout shimmerFrameLayout;
        ShimmerFrameLayout shimmerFrameLayout2;
        View view3;
        View view4;
        View view5;
        View view6;
        View view7;
        // Used only by the default branch. It starts true and is set false when the capture button
        // is not VISIBLE.
        boolean z = true;
        int DEFAULT_INDEX3;
        int DEFAULT_INDEX4;
        int DEFAULT_INDEX5;
        int DEFAULT_INDEX6;

        MediaFullScreenActivity mediaFullScreenActivity = this.activity;
        switch (this.actionIndex) {
            case 0:
                DEFAULT_INDEX6 = MediaFullScreenActivity.DEFAULT_INDEX;
                // Case 0 shows the progress indicator, then logs the event string taken from
                // resources; the first logging argument is null. It does not change any views
                // itself.
                mediaFullScreenActivity.setProgressVisible(true);
                String resString = mediaFullScreenActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.FSCR_BOTTOM_MENU_PER_DELETE_EVENT);
                Intrinsics.checkNotNullExpressionValue(resString, "getString(...)");
                AnalyticsLogger.logEvent(null, resString);
                return;
            case 1:
                // In view mode 2 the event logged is restore when fullscreen and unhide otherwise.
                // Any other mode logs hide. The event is logged before requestHidePermission is
                // called, so it is recorded even if that request goes no further.
                if (mediaFullScreenActivity.viewMode == 2) {
                    DEFAULT_INDEX2 = mediaFullScreenActivity.isFullscreen ? com.syvitec.gallery.photoeditor.photo.album.R.string.FSCR_BOTTOM_MENU_RESTORE_EVENT : com.syvitec.gallery.photoeditor.photo.album.R.string.FSCR_BOTTOM_MENU_UNHIDE_EVENT;
                } else {
                    DEFAULT_INDEX2 = com.syvitec.gallery.photoeditor.photo.album.R.string.FSCR_TOP_MENU_HIDE_EVENT;
                }
                String resString2 = mediaFullScreenActivity.getResources().getString(DEFAULT_INDEX2);
                Intrinsics.checkNotNull(resString2);
                AnalyticsLogger.logEvent(null, resString2);
                mediaFullScreenActivity.requestHidePermission();
                return;
            case 2:
                // Case 2 clears sourceTag on every tap, then toggles the bars based on the nav
                // bar's current visibility.
                mediaFullScreenActivity.sourceTag = "";
                MainViews mainViews8 = mediaFullScreenActivity.binding;
                Intrinsics.checkNotNull(mainViews8);
                View view2 = mainViews8.navBar;
                Intrinsics.checkNotNullExpressionValue(view2, "toolbarLay");
                // Zero is View.VISIBLE. A visible bar is hidden; an INVISIBLE or GONE bar leads to
                // showBars(true, true).
                boolean z2 = view2.getVisibility() == 0;
                if (z2) {
                    mediaFullScreenActivity.hideToolbar();
                    return;
                } else {
                    mediaFullScreenActivity.showBars(true, true);
                    return;
                }
            case 3:
                // Case 3 hides the bars and slides them off screen. The whole case is skipped when
                // binding is already null.
                if (mediaFullScreenActivity.binding != null) {
                    mediaFullScreenActivity.showBars(false, false);
                    Handler handler = mediaFullScreenActivity.handler;
                    if (handler != null) {
                        // Removes any queued hideRunnable so that a delayed hide cannot run after
                        // the bars have already been moved here.
                        handler.removeCallbacks(mediaFullScreenActivity.hideRunnable);
                    }
                    MainViews mainViews9 = mediaFullScreenActivity.binding;
                    if (mainViews9 != null) {
                        viewPager2 = mainViews9.contentPager;
                    } else {
                        viewPager2 = null;
                    }
                    if (viewPager2 != null) {
                        // Swiping stays off until case 5, case 6 in fullscreen, or the default
                        // branch turns it back on.
                        viewPager2.setUserInputEnabled(false);
                    }
                    MainViews mainViews10 = mediaFullScreenActivity.binding;
                    if (mainViews10 != null && (view = (RelativeLayout) mainViews10.bannerContainer) != null && (background = view.getBackground()) != null) {
                        // mutate gives this view its own drawable state. Setting alpha to 0 then
                        // clears only this container's background and not other users of the same
                        // drawable.
                        mutate = background.mutate();
                    } else {
                        mutate = null;
                    }
                    if (mutate != null) {
                        mutate.setAlpha(0);
                    }
                    MainViews mainViews11 = mediaFullScreenActivity.binding;
                    if (mainViews11 != null && (view = mainViews11.navBar) != null && (animate = view.animate()) != null && (interpolator2 = animate.setInterpolator(new AccelerateDecelerateInterpolator())) != null) {
                        MainViews mainViews12 = mediaFullScreenActivity.binding;
                        Intrinsics.checkNotNull(mainViews12);
                        // Moves the nav bar up by its own height. For example, a 160 px bar gets
                        // translationY -160 and ends just above its original top edge.
                        // ViewPropertyAnimator starts the animation by itself on the next frame.
                        interpolator2.translationY(-(float) mainViews12.navBar.getHeight());
                    }
                    MainViews mainViews13 = mediaFullScreenActivity.binding;
                    // If any link in the overlay chain is null, the method returns without
                    // animating the overlay; the nav bar animation above has already been started.
                    if (mainViews13 == null || (view = (FrameLayout) mainViews13.overlayView) == null || (animate = view.animate()) == null || (interpolator = animate.setInterpolator(new AccelerateDecelerateInterpolator())) == null) {
                        return;
                    }
                    MainViews mainViews14 = mediaFullScreenActivity.binding;
                    Intrinsics.checkNotNull(mainViews14);
                    // The overlay moves down by its own height, the mirror of the nav bar move, so
                    // it leaves through the bottom edge.
                    interpolator.translationY(((FrameLayout) mainViews14.overlayView).getHeight());
                    return;
                }
                return;
            case 4:
                DEFAULT_INDEX5 = MediaFullScreenActivity.DEFAULT_INDEX;
                // Case 4 and case 11 do the same thing: toggle fullscreen on the activity.
                mediaFullScreenActivity.toggleFullscreen();
                return;
            case 5:
                // Case 5 only turns pager swiping back on. Case 6 passes an instance with this
                // index to PropertyDialog.
                MainViews mainViews15 = mediaFullScreenActivity.binding;
                if (mainViews15 != null) {
                    viewPager22 = mainViews15.contentPager;
                } else {
                    viewPager22 = null;
                }
                if (viewPager22 != null) {
                    viewPager22.setUserInputEnabled(true);
                    return;
                }
                return;
            case 6:
                // When not fullscreen, case 6 may open the properties dialog for the current item.
                // When fullscreen, it only turns swiping back on.
                if (!mediaFullScreenActivity.isFullscreen) {
                    // No dialog is shown without an adapter, or when viewMode equals the
                    // EXTERNAL_IMAGE integer resource.
                    if (mediaFullScreenActivity.galleryData != null && mediaFullScreenActivity.viewMode != mediaFullScreenActivity.getResources().getInteger(com.syvitec.gallery.photoeditor.photo.album.R.integer.EXTERNAL_IMAGE)) {
                        int currentPosition = mediaFullScreenActivity.getViewModel().pendingCount;
                        FullMediaAdapter galleryData = mediaFullScreenActivity.galleryData;
                        Intrinsics.checkNotNull(galleryData);
                        // pendingCount is used as the item position and must be below the list
                        // size. With five items, position 4 opens the fifth item, while position 5
                        // shows nothing.
                        if (currentPosition < galleryData.mediaList.size()) {
                            MainViews mainViews16 = mediaFullScreenActivity.binding;
                            if (mainViews16 != null) {
                                viewPager23 = mainViews16.contentPager;
                            } else {
                                viewPager23 = null;
                            }
                            if (viewPager23 != null) {
                                // Swiping is turned off while the dialog is up. The index-5 action
                                // given to the dialog is what turns it back on.
                                viewPager23.setUserInputEnabled(false);
                            }
                            FullMediaAdapter fullMediaAdapter = mediaFullScreenActivity.galleryData;
                            Intrinsics.checkNotNull(fullMediaAdapter);
                            Object obj = fullMediaAdapter.mediaList.get(mediaFullScreenActivity.getViewModel().pendingCount);
                            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                            GalleryModel galleryModel = (GalleryModel) obj;
                            FullScreenAction fullScreenActionOverride = new FullScreenAction(mediaFullScreenActivity, 5);
                            propertyDialog = new PropertyDialog(mediaFullScreenActivity, galleryModel, fullScreenActionOverride);
                            propertyDialog.show();
                        }
                    }
                    return;
                }
                MainViews mainViews17 = mediaFullScreenActivity.binding;
                if (mainViews17 != null) {
                    viewPager24 = mainViews17.contentPager;
                } else {
                    viewPager24 = null;
                }
                if (viewPager24 != null) {
                    viewPager24.setUserInputEnabled(true);
                    return;
                }
                return;
            case 7:
                MainViews mainViews18 = mediaFullScreenActivity.binding;
                // Case 7 switches from the loading state to the content: it stops the shimmer,
                // sets it GONE, and makes the container frame and main panel VISIBLE.
                if (mainViews18 != null && (panelViews = (PanelViews) mainViews18.boundContent) != null && (shimmerFrameLayout = panelViews.shimmerView) != null) {
                    shimmerFrameLayout.stopShimmer();
                }
                MainViews mainViews19 = mediaFullScreenActivity.binding;
                if (mainViews19 == null || (panelViews2 = (PanelViews) mainViews19.boundContent) == null || (view3 = panelViews2.shimmerView) == null) {
                    view3 = null;
                }
                if (view3 != null) {
                    // 8 is View.GONE, which also removes the view from layout. 0 below is
                    // View.VISIBLE.
                    view3.setVisibility(8);
                }
                MainViews mainViews20 = mediaFullScreenActivity.binding;
                if (mainViews20 == null || (panelViews3 = (PanelViews) mainViews20.boundContent) == null || (view4 = panelViews3.containerFrame) == null) {
                    view4 = null;
                }
                if (view4 != null) {
                    view4.setVisibility(0);
                }
                MainViews mainViews21 = mediaFullScreenActivity.binding;
                if (mainViews21 != null && (panelViews4 = (PanelViews) mainViews21.boundContent) != null) {
                    view3 = panelViews4.mainPanel;
                } else {
                    view3 = null;
                }
                if (view3 != null) {
                    view3.setVisibility(0);
                    return;
                }
                return;
            case 8:
                // Case 8 is the reverse of case 7. It hides the container frame, stops and hides
                // the shimmer, and hides the main panel, so no part of the panel stays shown.
                DEFAULT_INDEX4 = MediaFullScreenActivity.DEFAULT_INDEX;
                mediaFullScreenActivity.getClass();
                // OPPO devices on Android 13+ get a bottom margin on the footer panel
                if (Build.MANUFACTURER.toLowerCase().contains("oppo") && Build.VERSION.SDK_INT >= 33 && AnalyticsLogger.getPermissionState(mediaFullScreenActivity) == 0) {
                    // This replaces the footer panel's existing layout params outright, so any
                    // other settings they held are lost. It only happens when the manufacturer,
                    // SDK level and permission-state checks all pass.
                    ViewGroup.MarginLayoutParams marginLayoutParams = new MarginParams(-1, -2);
                    // setMargins takes raw pixels, so this 25 bottom margin is not scaled for
                    // screen density.
                    marginLayoutParams.setMargins(0, 0, 0, 25);
                    MainViews mainViews22 = mediaFullScreenActivity.binding;
                    if (mainViews22 == null || (panelViews5 = (PanelViews) mainViews22.boundContent) == null || (view5 = panelViews5.footerPanel) == null) {
                        view5 = null;
                    }
                    if (view5 != null) {
                        view5.setLayoutParams(marginLayoutParams);
                    }
                }
                MainViews mainViews23 = mediaFullScreenActivity.binding;
                if (mainViews23 == null || (panelViews6 = (PanelViews) mainViews23.boundContent) == null || (view6 = panelViews6.containerFrame) == null) {
                    view6 = null;
                }
                if (view6 != null) {
                    view6.setVisibility(8);
                }
                MainViews mainViews24 = mediaFullScreenActivity.binding;
                if (mainViews24 != null && (panelViews7 = (PanelViews) mainViews24.boundContent) != null && (shimmerFrameLayout2 = panelViews7.shimmerView) != null) {
                    shimmerFrameLayout2.stopShimmer();
                }
                MainViews mainViews25 = mediaFullScreenActivity.binding;
                if (mainViews25 == null || (panelViews8 = (PanelViews) mainViews25.boundContent) == null || (view7 = panelViews8.shimmerView) == null) {
                    view7 = null;
                }
                if (view7 != null) {
                    view7.setVisibility(8);
                }
                MainViews mainViews26 = mediaFullScreenActivity.binding;
                if (mainViews26 != null && (panelViews9 = (PanelViews) mainViews26.boundContent) != null) {
                    view7 = panelViews9.mainPanel;
                } else {
                    view7 = null;
                }
                if (view7 != null) {
                    view7.setVisibility(8);
                    return;
                }
                return;
            case 9:
                // Cases 9, 10 and 17 all clear isSurfaceReady. Case 14 does the same after showing
                // the overlay container.
                mediaFullScreenActivity.isSurfaceReady = false;
                return;
            case 10:
                mediaFullScreenActivity.isSurfaceReady = false;
                return;
            case 11:
                DEFAULT_INDEX3 = MediaFullScreenActivity.DEFAULT_INDEX;
                mediaFullScreenActivity.toggleFullscreen();
                return;
            case 12:
                // Case 12 starts FullScreenJob in GalleryUtils.mediaScope with the default start
                // mode. It returns at once without waiting for the job to finish.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FullScreenJob(mediaFullScreenActivity, null));
                return;
            case 13:
                // Case 13 only shows the copied message as a toast; it does no copying itself.
                String string2 = mediaFullScreenActivity.getString(com.syvitec.gallery.photoeditor.photo.album.R.string.copied);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(mediaFullScreenActivity, string2);
                return;
            case 14:
                MainViews mainViews27 = mediaFullScreenActivity.binding;
                Intrinsics.checkNotNull(mainViews27);
                // Case 14 makes the overlay container VISIBLE and then clears isSurfaceReady. It
                // throws if binding is null.
                View relAdView = (RelativeLayout) mainViews27.overlayContainer;
                Intrinsics.checkNotNullExpressionValue(relAdView, "relAdView");
                relAdView.setVisibility(0);
                mediaFullScreenActivity.isSurfaceReady = false;
                return;
            case 15:
                MainViews mainViews28 = mediaFullScreenActivity.binding;
                Intrinsics.checkNotNull(mainViews28);
                // Case 15 hides the overlay container. An index-15 instance is the first callback
                // handed to loadBannerAd in case 17.
                View relAdView2 = (RelativeLayout) mainViews28.overlayContainer;
                Intrinsics.checkNotNullExpressionValue(relAdView2, "relAdView");
                relAdView2.setVisibility(8);
                return;
            case 16:
                MainViews mainViews29 = mediaFullScreenActivity.binding;
                Intrinsics.checkNotNull(mainViews29);
                // Case 16 shows the overlay container again and is the second callback handed to
                // loadBannerAd.
                View relAdView3 = (RelativeLayout) mainViews29.overlayContainer;
                Intrinsics.checkNotNullExpressionValue(relAdView3, "relAdView");
                relAdView3.setVisibility(0);
                return;
            case 17:
                // Case 17 clears isSurfaceReady first, then picks one of three paths. If the flag
                // named by enable_banner_when_native_fail is off, it hides the overlay container.
                // If the flag is on and getExtraBannerAdView is true, it loads a banner. If the
                // flag is on and getExtraBannerAdView is false, it calls loadPreBanner into the
                // same ad frame.
                mediaFullScreenActivity.isSurfaceReady = false;
                String resString3 = mediaFullScreenActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.enable_banner_when_native_fail);
                Intrinsics.checkNotNullExpressionValue(resString3, "getString(...)");
                if (MediaFileUtils.getFirebaseBoolean(resString3)) {
                    AdModuleController.Companion companion = AdModuleController.Companion;
                    if (companion.with().getExtraBannerAdView()) {
                        String screenName = mediaFullScreenActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.FSCR_SCREEN_ACT_EVENT);
                        String adUnitPath = mediaFullScreenActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.ADS_CON_SQUARE_BANNER);
                        MainViews mainViews30 = mediaFullScreenActivity.binding;
                        Intrinsics.checkNotNull(mainViews30);
                        FrameLayout flAd = (FrameLayout) mainViews30.slideController.adFrame;
                        String resString4 = mediaFullScreenActivity.getResources().getString(com.syvitec.gallery.photoeditor.photo.album.R.string.enable_short_video_player_pause_native);
                        Intrinsics.checkNotNullExpressionValue(resString4, "getString(...)");
                        // This second flag is read only on the banner path and is passed on as a
                        // separate boolean argument.
                        boolean firebaseBoolean = MediaFileUtils.getFirebaseBoolean(resString4);
                        Intrinsics.checkNotNull(screenName);
                        Intrinsics.checkNotNull(adUnitPath);
                        Intrinsics.checkNotNull(flAd);
                        boolean z3 = firebaseBoolean;
                        boolean z4 = false;
                        // The two new actions tie the ad result to the overlay container: index 15
                        // hides it and index 16 shows it. They run whenever AdDisplayHelper calls
                        // them, not here.
                        FullScreenAction callbackPause = new FullScreenAction(mediaFullScreenActivity, 15);
                        FullScreenAction action = new FullScreenAction(mediaFullScreenActivity, 16);
                        AdDisplayHelper.loadBannerAd(mediaFullScreenActivity, screenName, adUnitPath, z4, z3, flAd, false, null, false, true, callbackPause, action, 392);
                    } else {
                        MainViews mainViews31 = mediaFullScreenActivity.binding;
                        Intrinsics.checkNotNull(mainViews31);
                        FrameLayout flAd2 = (FrameLayout) mainViews31.slideController.adFrame;
                        Intrinsics.checkNotNullExpressionValue(flAd2, "flAd");
                        companion.with().loadPreBanner(mediaFullScreenActivity, flAd2);
                    }
                } else {
                    // When the flag is off, no ad is requested and the overlay container is set
                    // GONE.
                    MainViews mainViews32 = mediaFullScreenActivity.binding;
                    Intrinsics.checkNotNull(mainViews32);
                    View relAdView4 = (RelativeLayout) mainViews32.overlayContainer;
                    Intrinsics.checkNotNullExpressionValue(relAdView4, "relAdView");
                    relAdView4.setVisibility(8);
                }
                return;
            default:
                // The default branch turns pager swiping back on. If binding is present and the
                // capture button is VISIBLE, it also calls resetState on the adapter, when an
                // adapter exists.
                MainViews mainViews33 = mediaFullScreenActivity.binding;
                if (mainViews33 != null) {
                    viewPager25 = mainViews33.contentPager;
                } else {
                    viewPager25 = null;
                }
                if (viewPager25 != null) {
                    viewPager25.setUserInputEnabled(true);
                }
                MainViews mainViews34 = mediaFullScreenActivity.binding;
                if (mainViews34 != null) {
                    View captureButton = mainViews34.captureButton;
                    Intrinsics.checkNotNullExpressionValue(captureButton, "captureBtn");
                    // z stays true only for VISIBLE; INVISIBLE and GONE both skip the adapter
                    // reset.
                    if (captureButton.getVisibility() != 0) {
                        z = false;
                    }
                    if (z) {
                        FullMediaAdapter fullMediaAdapter2 = mediaFullScreenActivity.galleryData;
                        if (fullMediaAdapter2 != null) {
                            fullMediaAdapter2.resetState();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
