/*
 * Groups six small UI actions of the AI result save screen into one Function0, chosen by the
 * caseId given at construction. Case 1 starts the save only once, guarded by the activity's
 * saveTriggered flag, and passes a case 0 action as the callback of an interstitial ad helper.
 * Case 0 then shows the overlay, launches ResultSaveCoroutine on GalleryUtils.ioScope and shows a
 * toast. Cases 2 and 3 hide and show the state view container. Any other id dispatches a
 * LoadingEvent and checks the launch source, chaining case 4, which finishes the activity.
 */
package app.ai.result;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import ad.display.AdDisplayHelper;
import app.ads.splash.AdBaseActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.concurrent.EventBus;
import app.gallery.event.LoadingEvent;
import app.gallery.task.GalleryUtils;
import app.remoteconfig2.RemoteConfigProvider;
import app.reminder.PermissionDialogBinding;
import app.viewstate.ViewState;

public final class ResultViewAction extends Lambda implements Function0 {
    /**
     * Selects the branch in invokeCase: 0 save, 1 guarded save, 2 hide state view, 3 show state
     * view, 4 finish, and any other value loading plus the launch-source check.
     */
    public final int caseId;
    public final AiToolsResultSaveActivity activity;

    public ResultViewAction(AiToolsResultSaveActivity activity, int caseId) {
        super(0);
        this.caseId = caseId;
        this.activity = activity;
    }

    /**
     * Does the work for every case id, and invoke only forwards here. Each branch reads the
     * activity's binding at call time and tolerates a null binding or view.
     */
    public final void invokeCase() {
        View view = null;
        AiToolsResultSaveActivity activity = this.activity;
        switch (this.caseId) {
            case 0: {
                PermissionDialogBinding permissionBinding = activity.permissionBinding;
                FrameLayout frameLayout;
                if (permissionBinding != null) {
                    frameLayout = (FrameLayout) permissionBinding.root;
                } else {
                    frameLayout = null;
                }
                if (frameLayout != null) {
                    // 0 is View.VISIBLE, so the overlay shows while the save runs in the
                    // background.
                    frameLayout.setVisibility(0);
                }
                // Launched on the I/O scope and not awaited, so the toast below appears straight
                // away, before the save finishes.
                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultSaveCoroutine(activity, null));
                GalleryUtils.showToastRes(activity, R.string.ai_image_save);
                return;
            }
            case 1:
                // Runs the save flow only once, possibly behind an interstitial
                if (!activity.saveTriggered) {
                    // The flag is set before the ad is shown, so repeated taps while the ad loads
                    // or shows cannot start a second save; nothing in this class resets it.
                    activity.saveTriggered = true;
                    String string = activity.getResources().getString(R.string.AI_RESULT_SAVE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = activity.getResources().getString(R.string.enable_ai_result_save_interstitial);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // The remote config value is read fresh on each first tap and passed to the ad
                    // helper together with the save event name.
                    boolean firebaseConfigBoolean = RemoteConfigProvider.getRemoteConfig().getBoolean(string2);
                    Intrinsics.checkNotNullParameter("getFirebaseConfigBoolean: " + string2 + " : " + firebaseConfigBoolean, "message");
                    // The case 0 action is handed to the helper as the step to run after the ad;
                    // the other arguments are passed through as given.
                    AdDisplayHelper.showInterstitialAd2(activity, string, null, false, firebaseConfigBoolean, new ResultViewAction(activity, 0), 92);
                }
                return;
            case 2: {
                PermissionDialogBinding permissionBinding = activity.permissionBinding;
                if (permissionBinding != null) {
                    ViewState stateView = (ViewState) permissionBinding.stateView;
                    if (stateView != null) {
                        // view stays null when the binding, its state view or the container is
                        // missing, so the visibility change below is skipped.
                        view = (RelativeLayout) stateView.container;
                    }
                }
                if (view != null) {
                    view.setVisibility(8);
                }
                return;
            }
            case 3: {
                PermissionDialogBinding permissionBinding = activity.permissionBinding;
                if (permissionBinding != null) {
                    ViewState stateView = (ViewState) permissionBinding.stateView;
                    if (stateView != null) {
                        view = (RelativeLayout) stateView.container;
                    }
                }
                if (view != null) {
                    view.setVisibility(0);
                }
                return;
            }
            case 4:
                AdBaseActivity.finishActivity(activity);
                return;
            default: {
                // The LoadingEvent goes out on the shared event bus before the launch-source
                // check, and the case 4 action is handed over so the check can end by finishing
                // the activity.
                EventBus.getInstance().dispatch(new LoadingEvent());
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                GalleryUtils.checkLaunchSource(activity, intent, new ResultViewAction(activity, 4));
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every branch calls invokeCase and returns Unit, so the switch makes no difference to the
        // result.
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                invokeCase();
                return unit;
            case 1:
                invokeCase();
                return unit;
            case 2:
                invokeCase();
                return unit;
            case 3:
                invokeCase();
                return unit;
            case 4:
                invokeCase();
                return unit;
            default:
                invokeCase();
                return unit;
        }
    }
}
