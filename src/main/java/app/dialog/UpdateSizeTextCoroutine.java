/*
 * Writes a precomputed size string into a PropertyDialog's text view; LoadSizeCoroutine launches
 * it with the formatted total or "-" once the sum is done.
 */
package app.dialog;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding2.AdLayoutBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class UpdateSizeTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Both values are captured at construction and copied into each instance made by create, so
     * the text shown is fixed when the coroutine is launched.
     */
    public final PropertyDialog viewModel;
    public final String text;

    public UpdateSizeTextCoroutine(PropertyDialog viewModel, String text, Continuation continuation)
    {
        super(2, continuation);
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation)
    {
        return new UpdateSizeTextCoroutine(viewModel, text, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1)
    {
        // Runs the body right away on the fresh instance; it never suspends, so Unit is returned
        // directly.
        UpdateSizeTextCoroutine coroutine = (UpdateSizeTextCoroutine) create((CoroutineScope) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The binding is nullable, and it may be null by the time the coroutine runs; a null
        // binding or text view drops the update without error.
        AdLayoutBinding binding = viewModel.binding2;
        TextView view;
        if (binding != null)
        {
            // The size text goes into the binding field named mediaView, cast to
            // AppCompatTextView.
            view = (AppCompatTextView) binding.mediaView;
        }
        else
        {
            view = null;
        }
        if (view != null)
        {
            view.setText(text);
        }
        return Unit.INSTANCE;
    }
}
