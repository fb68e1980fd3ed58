/*
 * Coroutine body that hides the activity's progress overlay and then sends the user on. If
 * GalleryUtils.isAdFree2 holds for the activity, it calls openResultScreen. Otherwise it opens the
 * paywall through showPaywall with the REMOVE_BACKGROUND_AI string, a tier chosen from isPremium,
 * the result image path, the paywall_plan_pass_from_ai_module string and the deeplink flag. Every
 * value is read from the activity's fields when the body runs, not when the task is created.
 */
package app.removebackground.task;

import android.view.View;
import android.widget.FrameLayout;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import app.gallery.task.GalleryUtils;
import app.panel.ActivityPanelHolder;

public final class ShowAiPaywallTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBgActivity activity;

    public ShowAiPaywallTask(RemoveBgActivity removeBgActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeBgActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAiPaywallTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowAiPaywallTask task = (ShowAiPaywallTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveBgActivity removeBgActivity = this.activity;
        ActivityPanelHolder binding = removeBgActivity.binding;
        // With a null binding there is nothing to hide. Otherwise the overlay is set to View.GONE
        // (8), so it also stops taking layout space.
        View view = binding != null ? (FrameLayout) binding.progressLayout : null;
        if (view != null) {
            view.setVisibility(8);
        }
        // The tier is 2 for premium and 1 otherwise. It is computed even on the ad-free branch,
        // which does not use it.
        int i = removeBgActivity.isPremium ? 2 : 1;
        if (GalleryUtils.isAdFree2(removeBgActivity)) {
            removeBgActivity.openResultScreen();
        } else {
            String string = removeBgActivity.getString(R.string.REMOVE_BACKGROUND_AI);
            String str = removeBgActivity.resultImagePath;
            String string2 = removeBgActivity.getString(R.string.paywall_plan_pass_from_ai_module);
            boolean z = removeBgActivity.isFromDeeplink;
            String string3 = removeBgActivity.getString(R.string.REMOVE_BACKGROUND_AI);
            // These Kotlin null checks throw before the paywall call if any resource string came
            // back null.
            Intrinsics.checkNotNull(string);
            Intrinsics.checkNotNull(string2);
            Intrinsics.checkNotNull(string3);
            // Arguments are positional, and several neighbouring ones share a type (strings,
            // booleans, nulls). Swapping two of them compiles but changes their meaning.
            app.result.ResultKt.showPaywall(removeBgActivity, string, i, str, false, string2, true, string3, null, z, true, null, null, 3208);
        }
        return Unit.INSTANCE;
    }
}
