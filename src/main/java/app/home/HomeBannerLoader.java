/*
 * Coroutine body that decides whether the home screen banner area is shown and loads the banner ad
 * at most once per activity. If the app is ad-free or offline, or if the caller passes false, both
 * the banner host and the banner view are hidden. Otherwise, the first run sets the activity's
 * bannerLoaded flag and starts the ad load through AdDisplayHelper. Later runs only make the
 * existing banner host and view visible again. create copies the activity and flag for each
 * continuation, and invoke runs the body once with Unit.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ad.display.AdDisplayHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import app.loader.MediaFileUtils;
import com.syvitec.gallery.photoeditor.photo.album.databinding.LayoutHomeBannerBinding;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

public final class HomeBannerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Caller's request: true asks for the banner to be shown or loaded, false hides it even when
     * ads are allowed.
     */
    public final boolean $showBanner;
    public final HomeActivity activity;

    public HomeBannerLoader(HomeActivity homeActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$showBanner = z;
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeBannerLoader(this.activity, this.$showBanner, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body synchronously, then returns Unit.
        HomeBannerLoader homeBannerLoader = (HomeBannerLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeBannerLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.activity;
        // Being ad-free or having no connection both lead to the hide branch at the end, whatever
        // showBanner says.
        if (!GalleryUtils.isAdFree2(homeActivity) && GalleryUtils.isInternetAvailable(homeActivity)) {
            if (this.$showBanner) {
                if (!homeActivity.bannerLoaded) {
                    // The flag is set before the load starts, so a second run during or after
                    // loading takes the show-only branch instead of requesting another ad.
                    homeActivity.bannerLoaded = true;
                    String string = homeActivity.getResources().getString(R.string.HOME_SCREEN_ACT_EVENT);
                    String string2 = homeActivity.getResources().getString(R.string.enable_home_banner);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // Whether the home banner is enabled is read as a boolean by
                    // MediaFileUtils.getFirebaseBoolean, keyed by the enable_home_banner string.
                    boolean firebaseBoolean = MediaFileUtils.getFirebaseBoolean(string2);
                    FrameLayout frameLayout = (FrameLayout) homeActivity.getBinding().viewState.bannerContainer;
                    String string3 = homeActivity.getResources().getString(R.string.BANNER_HOME_ID);
                    String string4 = homeActivity.getResources().getString(R.string.enable_home_banner_collapsible);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    // A second boolean, keyed by the collapsible-banner string, is passed to the
                    // loader alongside the enable flag.
                    boolean firebaseBoolean2 = MediaFileUtils.getFirebaseBoolean(string4);
                    Intrinsics.checkNotNull(string);
                    Intrinsics.checkNotNull(frameLayout);
                    Intrinsics.checkNotNull(string3);
                    // Loads into the binding's banner container using the home event name and
                    // banner id strings, with two HomeViewActionTask callbacks (codes 7 and 8) and
                    // a trailing 836 argument.
                    AdDisplayHelper.loadBannerAd(homeActivity, string, null, firebaseBoolean2, firebaseBoolean, frameLayout, false, string3, false, false, new HomeViewActionTask(homeActivity, 7), new HomeViewActionTask(homeActivity, 8), 836);
                } else {
                    // Banner already requested: both the host root and the separate bannerView are
                    // made visible (0 is View.VISIBLE) without touching the ad itself.
                    RelativeLayout relativeLayout = (RelativeLayout) homeActivity.getBinding().viewState.root;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                    relativeLayout.setVisibility(0);
                    View bannerView = homeActivity.getBinding().bannerView;
                    Intrinsics.checkNotNullExpressionValue(bannerView, "bannerView");
                    bannerView.setVisibility(0);
                }
            } else {
                // showBanner false hides both views (8 is View.GONE) but leaves bannerLoaded set,
                // so a later true call only reveals the banner and does not reload it.
                RelativeLayout relativeLayout2 = (RelativeLayout) homeActivity.getBinding().viewState.root;
                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "getRoot(...)");
                relativeLayout2.setVisibility(8);
                View bannerView2 = homeActivity.getBinding().bannerView;
                Intrinsics.checkNotNullExpressionValue(bannerView2, "bannerView");
                bannerView2.setVisibility(8);
            }
        } else {
            // Ad-free or offline: both views are hidden, and bannerLoaded stays unchanged, so a
            // banner is requested when a later run is online and not ad-free.
            RelativeLayout relativeLayout3 = (RelativeLayout) homeActivity.getBinding().viewState.root;
            Intrinsics.checkNotNullExpressionValue(relativeLayout3, "getRoot(...)");
            relativeLayout3.setVisibility(8);
            View bannerView3 = homeActivity.getBinding().bannerView;
            Intrinsics.checkNotNullExpressionValue(bannerView3, "bannerView");
            bannerView3.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
