/*
 * Runs without suspending after a save. It hides the overlay view and then picks the next screen.
 * If the app is not ad-free, a paywall is shown with the activity's afterImageUrl. Otherwise the
 * result screen opens directly.
 */
package ai.blurbg.tasks;

import android.view.View;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.crop.binding.CropPanelHolder;
import app.common.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.gallery.task.GalleryUtils;
import kotlinx.coroutines.CoroutineScope;

public final class BlurPaywallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurBgActivity action;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlurPaywallCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BlurPaywallCoroutine coroutine = (BlurPaywallCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View view;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);


        CropPanelHolder cropPanelHolder = this.action.binding;
        // The overlay is hidden whichever screen comes next.
        if (!(cropPanelHolder == null || (view = cropPanelHolder.overlay) == null)) {
            view.setVisibility(View.GONE);
        }


        // For example, a premium activity sends launch source 2, and any other sends 1.
        int launchSource = this.action.isPremium ? 2 : 1;
        // When isAdFree2 returns true, no paywall is shown and the result screen opens at once.
        if (!GalleryUtils.isAdFree2(this.action)) {
            // afterImageUrl holds whatever the save coroutine last assigned. If saving threw
            // before that point, it keeps its earlier value.
            app.result.ResultKt.showPaywall(action, action.getString(R.string.BLUR_BACKGROUND_AI), launchSource, action.afterImageUrl, false, action.getString(R.string.paywall_plan_pass_from_ai_module), true, action.getString(R.string.BLUR_BACKGROUND_AI), null, action.isFromExternal, true, null, null, 3208);
        } else {
            this.action.openResultScreen();
        }


        return Unit.INSTANCE;
    }

    public BlurPaywallCoroutine(BlurBgActivity BlurBgActivity, Continuation continuation) {
        super(2, continuation);
        this.action = BlurBgActivity;
    }
}
