/*
 * Runs one of several home-screen actions, chosen by the action code given at construction, as a
 * no-argument callback. invoke sends every code except 4 to invoke_2, which does the work inline.
 * That work is one of the following: hiding the caller-permission button, launching
 * HomeNotificationScheduler or HideSyncProgressTask in the gallery media scope, a
 * connectivity-dependent refresh and consent request, opening MainNewsActivity, posting a
 * hide-option event, toggling the card container and banner, or a one-shot remote-config lookup.
 * Code 4 instead defers a HomeActivityTask to the current thread's looper.
 */
package app.home;

import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.binding.CardContainerBinding;
import app.concurrent.EventBus;
import app.gallery.event.OptionEvent;
import kotlin.jvm.functions.Function0;
import app.ui.dispatch.DebugLog;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.dispatch.DebugLog;
import app.gallery.task.GalleryUtils;
import app.gallery.task.GdprConsentHelper;

public final class HomeViewActionTask extends Lambda implements Function0 {
    /**
     * Codes 0 to 8 each have a case; any other value falls to the default branch of both switches.
     */
    public final int action;
    public final HomeActivity homeActivity;

    public HomeViewActionTask(HomeActivity activity, int action) {
        super(0);
        this.action = action;
        this.homeActivity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                invoke_2();
                return unit;
            case 1:
                invoke_2();
                return unit;
            case 2:
                invoke_2();
                return unit;
            case 3:
                invoke_2();
                return unit;
            case 4:
                // Looper.myLooper() is null on a thread without a looper, and checkNotNull then
                // throws, so code 4 must be invoked on a looper thread such as the main thread.
                Looper looper = Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                Handler handler = new Handler(looper);
                HomeActivity activity = homeActivity;
                // Returns the Boolean from post rather than Unit; HomeActivityTask with code 3
                // runs on a later pass of the looper, not inside this call.
                return handler.post(new HomeActivityTask(activity, 3));
            case 5:
                invoke_2();
                return unit;
            case 6:
                invoke_2();
                return unit;
            case 7:
                invoke_2();
                return unit;
            case 8:
                invoke_2();
                return unit;
            default:
                invoke_2();
                return unit;
        }
    }

    public final void invoke_2() {
        // Code 4 has no case here, so calling invoke_2 directly with 4 takes the default branch.
        int i = action;
        HomeActivity activity = homeActivity;
        switch (i) {
            case 0: {
                View view = activity.getBinding().callerPermissionBtn;
                Intrinsics.checkNotNullExpressionValue(view, "callerPermissionBtn");
                view.setVisibility(8);
                return;
            }
            case 1:
                // The task is built with a null completion; launch supplies its own through create
                // when it starts the body on the media scope's dispatcher.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeNotificationScheduler(activity, null));
                return;
            case 2:
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideSyncProgressTask(activity, null));
                return;
            case 3:
                // The home layout is refreshed only when online and the pager shows page 0; on any
                // other page nothing is refreshed.
                if (GalleryUtils.isInternetAvailable(activity)) {
                    if (((ViewPager2) activity.getBinding().photoList).getCurrentItem() == 0) {
                        activity.refreshHomeLayout();
                    }
                }
                if (GalleryUtils.isInternetAvailable(activity)) {
                    int i2 = HomeActivity.homeScreenId;
                    // Consent is requested only when online and the user is not ad-free.
                    if (!GalleryUtils.isAdFree(activity)) {
                        GdprConsentHelper.requestGdprConsent(activity, true, AdDisplayConstants.GDPR_CONSENT);
                    }
                }
                // Clears the same resumePending flag that the default branch checks, so a later
                // default run finds it false.
                if (activity.resumePending) {
                    activity.resumePending = false;
                }
                return;
            case 5:
                activity.startActivity(new Intent(activity, MainNewsActivity.class));
                return;
            case 6: {
                // The option id comes from an integer resource; the false and 6 are passed through
                // to the event unchanged.
                EventBus.getDefault().post(new OptionEvent(activity.getResources().getInteger(R.integer.OPTION_HIDE), false, 6));
                String string = activity.getResources().getString(R.string.HOME_ALL_MEDIA_BOTTOM_MENU_HIDE_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                DebugLog.logMessage(null, string);
                return;
            }
            case 7: {
                // Codes 7 and 8 set the card container and banner together, to 8 (GONE) or 0
                // (VISIBLE), so the two never differ after either runs.
                View view = (RelativeLayout) ((CardContainerBinding) activity.getBinding().cardContainer).root;
                Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                view.setVisibility(8);
                View bannerView = activity.getBinding().bannerView;
                Intrinsics.checkNotNullExpressionValue(bannerView, "bannerView");
                bannerView.setVisibility(8);
                return;
            }
            case 8: {
                View view = (RelativeLayout) ((CardContainerBinding) activity.getBinding().cardContainer).root;
                Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                view.setVisibility(0);
                View bannerView = activity.getBinding().bannerView;
                Intrinsics.checkNotNullExpressionValue(bannerView, "bannerView");
                bannerView.setVisibility(0);
                return;
            }
            default:
                // Clearing the flag before the network check makes this a one-shot action: a
                // second call finds it false and does nothing, even if the first call was offline.
                if (activity.resumePending) {
                    activity.resumePending = false;
                    if (GalleryUtils.isInternetAvailable(activity)) {
                        String s = DebugLog.getStringRes(activity, R.string.caller_sdk, "getString(...)");
                        // Reads the remote-config boolean keyed by the caller_sdk string and only
                        // logs it; nothing else changes.
                        DebugLog.logFlag("getFirebaseConfigBoolean: ", s, " : ", RemoteConfigProvider.getRemoteConfig().getBoolean(s), "message");
                    }
                }
                return;
        }
    }
}
