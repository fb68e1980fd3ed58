/*
 * Ends the color splash wait by hiding the progress bar. For users who are not ad-free it opens
 * the paywall; for ad-free users it opens the result screen directly. In both cases it then clears
 * the activity's resultPending flag. The paywall gets plan type 2 for premium users and 1
 * otherwise, the color splash tool name, the processed image URL and a runnable to continue from
 * it. When binding is null, it throws the Kotlin uninitialized-property exception for binding
 * instead.
 */
package ai.blurbg.tasks;

import android.view.View;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.crop.binding.CropPanelHolder;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ColorSplashProgressTask extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final ColorSplashActivity activity;

    public ColorSplashProgressTask(
            ColorSplashActivity colorSplashActivity,
            Continuation continuation) {
        super(2, continuation);
        activity = colorSplashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorSplashProgressTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ColorSplashProgressTask colorSplashProgressTask =
                (ColorSplashProgressTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        colorSplashProgressTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final ColorSplashActivity activity = this.activity;
        CropPanelHolder binding = activity.binding;
        
        if (binding != null) {
            View view = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(view, "progressBar");
            // 8 is View.GONE, so the bar also gives up its layout space.
            view.setVisibility(8);
            
            // Example: an activity with isPremium true passes 2 to the paywall; any other passes
            // 1.
            final int pType = activity.isPremium ? 2 : 1;

            if (!GalleryUtils.isAdFree2(activity)) {
                final String appName = activity.getString(R.string.COLOR_SPLASH_AI);
                final String afterImageUrl = activity.afterImageUrl;
                final String planPassFrom = activity.getString(R.string.paywall_plan_pass_from_ai_module);
                final boolean openedFromExternal = activity.openedFromExternal;
                final String toolName = activity.getString(R.string.COLOR_SPLASH_AI);
                Intrinsics.checkNotNull(appName);
                Intrinsics.checkNotNull(planPassFrom);
                Intrinsics.checkNotNull(toolName);
                // appName and toolName come from the same resource. Unlike the three strings
                // asserted above, afterImageUrl is passed through without a null check.
                app.result.ResultKt.showPaywall(
                        activity,
                        appName,
                        pType,
                        afterImageUrl,
                        false,
                        planPassFrom,
                        true,
                        toolName,
                        null,
                        openedFromExternal,
                        true,
                        new ColorSplashRunnable(activity, 1),
                        null,
                        2184);
            } else {
                activity.openResultScreen();
            }
            // Cleared on both branches, after the paywall or result screen has been started, and
            // only when binding was present.
            activity.resultPending = false;
            return Unit.INSTANCE;
        }
        // Reached only when binding is null. The helper always throws, so the throw null after it
        // never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
