/*
 * Coroutine body that applies the filter editor's currently selected adjustment using an Android
 * Context. It reads the view model's selected type and compares it, in order, against the
 * brightness, contrast, saturation and sharpen resource integers. Every branch, including the
 * fallback, calls applySelectedFilter on the view model with the context. As with the other
 * suspend lambdas, invoke builds a fresh instance and runs it synchronously to Unit.
 */
package app.fenrotec;

import android.content.Context;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyAdjustmentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FilterEditorViewModel controller;
    public final Context context;

    public ApplyAdjustmentSuspend(FilterEditorViewModel filterEditorViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.controller = filterEditorViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyAdjustmentSuspend(this.controller, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyAdjustmentSuspend applyAdjustmentSuspend = (ApplyAdjustmentSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyAdjustmentSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FilterEditorViewModel viewModel = this.controller;
        Object value = viewModel.selectedType.getValue();
        // Throws when no type has been selected yet. The value must also be a Number, or the cast
        // below throws ClassCastException.
        Intrinsics.checkNotNull(value);
        int intValue = ((Number) value).intValue();
        Context context = this.context;
        // Each comparison looks up its resource integer again, and the first match wins; a type
        // that matches none falls through to the final else.
        if (intValue == context.getResources().getInteger(R.integer.BRIGHTNESS)) {
            viewModel.applySelectedFilter(context);
        } else if (intValue == context.getResources().getInteger(R.integer.CONTRAST)) {
            viewModel.applySelectedFilter(context);
        } else if (intValue == context.getResources().getInteger(R.integer.SATURATION)) {
            viewModel.applySelectedFilter(context);
        } else if (intValue == context.getResources().getInteger(R.integer.SHARPEN)) {
            viewModel.applySelectedFilter(context);
        } else {
            viewModel.applySelectedFilter(context);
        }
        return Unit.INSTANCE;
    }
}
