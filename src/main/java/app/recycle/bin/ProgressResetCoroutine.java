/*
 * Coroutine body that ends a busy state on the recycle screen: it hides a FrameLayout held in the
 * binding, re-enables the SwitchCompat, and asks the adapter to rebind every row with a payload
 * read from an integer resource. invoke creates a new instance through create and runs its body at
 * once. Both the binding and the activity are carried into every instance create makes.
 */
package app.recycle.bin;

import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import app.album.adapters.RecycleBinAdapter;
import app.binding.CompositeBinding;
import app.coroutine.TaskContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.scope.TaskScope;

public final class ProgressResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompositeBinding binding;
    public final RecycleActivity activity;

    /**
     * The binding's fields are reached by cast to the view types this coroutine needs.
     */
    public ProgressResetCoroutine(CompositeBinding recycleBinding, RecycleActivity recycleActivity, TaskContinuation continuation) {
        super(2, continuation);
        this.binding = recycleBinding;
        this.activity = recycleActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressResetCoroutine progressResetCoroutine = (ProgressResetCoroutine) create((TaskScope) obj, (TaskContinuation) obj2);
        Unit unit = Unit.INSTANCE;
        progressResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ProgressResetCoroutine(this.binding, this.activity, (TaskContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CompositeBinding recycleBinding = this.binding;
        FrameLayout frameLayout = (FrameLayout) recycleBinding.bottomRightRadius;
        // 8 is View.GONE, so the layout also takes no space.
        frameLayout.setVisibility(8);
        ((SwitchCompat) recycleBinding.imageView).setEnabled(true);
        try {
            RecycleBinAdapter recycleAdapter = this.activity.adapter;
            if (recycleAdapter != null) {
                ArrayList list;
                // A null item list gives size 0, and notifyItemRangeChanged(0, 0, ...) then
                // changes nothing.
                int size = (recycleAdapter != null && (list = recycleAdapter.items) != null) ? list.size() : 0;
                int integer = this.activity.getResources().getInteger(R.integer.RECYCLE_SWITCH);
                // Passing the resource integer as the payload lets the adapter see this as a
                // partial change to all rows, from 0 to size-1, rather than a full rebind.
                recycleAdapter.notifyItemRangeChanged(0, size, new Integer(integer));
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return Unit.INSTANCE;
        }
    }
}
