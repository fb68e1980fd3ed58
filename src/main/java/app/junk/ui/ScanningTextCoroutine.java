/*
 * A coroutine body that puts the scanning item string into the activity's dateText and completes
 * at once without suspending. create makes a new instance bound to the same activity for each run.
 * invoke builds one that way and runs invokeSuspend straight away, returning Unit. Because it
 * writes to a view, it has to run on the main thread.
 */
package app.junk.ui;

import android.widget.TextView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui.binding2.HomeScreenBinding;

public final class ScanningTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveJunkActivity activity;

    public ScanningTextCoroutine(RemoveJunkActivity removeJunkActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeJunkActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanningTextCoroutine(this.activity, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and never used, so any other type fails the cast.
        ScanningTextCoroutine scanningTextCoroutine = (ScanningTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scanningTextCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When resumed with a failed result, this rethrows before any view is touched, so no text
        // is set.
        ResultKt.throwOnFailure(obj);
        RemoveJunkActivity removeJunkActivity = this.activity;
        HomeScreenBinding binding = removeJunkActivity.getBinding();
        String string = removeJunkActivity.getString(R.string.scanning_item);
        TextView textView = binding.dateText;
        textView.setText(string);
        return Unit.INSTANCE;
    }
}
