/*
 * Coroutine body that unchecks the recycle screen's switch and shows the date-time mismatch
 * dialog. The dialog is created on the first run, stored in the activity's dateTimeDialog field
 * and reused by later runs, so repeated calls do not stack new dialogs. invoke creates a new
 * instance through create and runs its body at once.
 */
package app.recycle.bin;

import android.app.Dialog;

import androidx.appcompat.widget.SwitchCompat;

import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import app.binding.CompositeBinding;
import kotlin.coroutines.Continuation;
import app.dialog.DateTimeMismatchDialog;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecycleActivity activity;

    public ShowDialogCoroutine(RecycleActivity recycleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recycleActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowDialogCoroutine showDialogCoroutine = (ShowDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDialogCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecycleActivity recycleActivity = this.activity;
        CompositeBinding recycleBinding = recycleActivity.binding;
        // With no binding yet, the switch step is skipped and the dialog is still shown.
        SwitchCompat switchCompat = recycleBinding != null ? (SwitchCompat) recycleBinding.imageView : null;
        if (switchCompat != null) {
            switchCompat.setChecked(false);
        }
        // A dialog stored by an earlier run is shown again instead of building another.
        Dialog dialog = recycleActivity.dateTimeDialog;
        if (dialog != null) {
            dialog.show();
        } else {
            DateTimeMismatchDialog dateTimeMismatchDialog = new DateTimeMismatchDialog(recycleActivity);
            // Stored before show so the next run finds it.
            recycleActivity.dateTimeDialog = dateTimeMismatchDialog;
            dateTimeMismatchDialog.show();
        }
        return Unit.INSTANCE;
    }
}
