/*
 * Prepares the color splash controls once processing is ready. It applies saturation 1.0, hides
 * the Lottie progress view, enables touch on the ruler, sets its maximum to 25 and then shows it.
 * binding is read fresh before each use. If any read finds it null, the Kotlin
 * uninitialized-property exception for binding is thrown.
 */
package ai.blurbg.tasks;

import android.view.View;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;
import com.selvenor.custom.rulerview.RulerView;

import app.crop.binding.CropPanelHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ColorSplashRulerInit extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final ColorSplashActivity activity;

    public ColorSplashRulerInit(
            ColorSplashActivity colorSplashActivity,
            Continuation continuation) {
        super(2, continuation);
        activity = colorSplashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorSplashRulerInit(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ColorSplashRulerInit colorSplashRulerInit =
                (ColorSplashRulerInit) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        colorSplashRulerInit.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ColorSplashActivity activity = this.activity;
        // Applied before any binding check, so the saturation change happens even when binding is
        // null and the method then throws.
        ColorSplashActivity.applySaturation(activity, 1.0f);
        CropPanelHolder binding = activity.binding;
        
        if (binding != null) {
            View view = binding.lottieProgress;
            Intrinsics.checkNotNullExpressionValue(view, "lottieProgress");
            // 8 is View.GONE.
            view.setVisibility(8);
            
            CropPanelHolder binding2 = activity.binding;
            if (binding2 != null) {
                
                if (binding2 != null) {
                    RulerView ruler = binding2.ruler;
                    // Touch is enabled and the maximum set before the ruler becomes visible, so it
                    // is fully configured when it first appears.
                    ruler.setTouchEnable(true);
                    binding2 = activity.binding;

                    if (binding2 != null) {
                        // The maximum is set through the freshly read binding while ruler still
                        // refers to the earlier read. Both point to the same view unless binding
                        // was replaced in between.
                        binding2.ruler.setMaxValue(25);
                        Intrinsics.checkNotNull(ruler);
                        // 0 is View.VISIBLE.
                        ruler.setVisibility(0);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
