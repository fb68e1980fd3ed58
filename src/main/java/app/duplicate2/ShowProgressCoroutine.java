/*
 * Closes a progress dialog and hands off to a busy state. The body dismisses the dialog, shows the
 * activity's progress overlay, then posts a SelectEvent and a PlayEvent on the default EventBus
 * for its subscribers. Like the other coroutine bodies here, it never suspends, so invoke
 * completes all of this synchronously on the calling thread.
 */
package app.duplicate2;

import android.widget.FrameLayout;

import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;

import app.crop.binding.AlbumGridItemBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.concurrent.EventBus;
import app.dialog.ProgressNotificationDialog;
import app.gallery.event.PlayEvent;
import app.gallery.event.SelectEvent;


public final class ShowProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressNotificationDialog presenter;
    public final DuplicatePhotoActivity activity;

    public ShowProgressCoroutine(ProgressNotificationDialog progressNotificationDialog, DuplicatePhotoActivity duplicatePhotoActivity, Continuation continuation) {
        super(2, continuation);
        this.presenter = progressNotificationDialog;
        this.activity = duplicatePhotoActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgressCoroutine(this.presenter, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowProgressCoroutine showProgressCoroutine = (ShowProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showProgressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The dialog is dismissed first, so it closes even when the binding check below throws. In
        // that case the overlay stays as it was and neither event is posted.
        this.presenter.dismissAndCancel();
        AlbumGridItemBinding albumGridItemBinding = this.activity.binding;
        if (albumGridItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayout = (FrameLayout) albumGridItemBinding.otherThumbCover;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "progressBar");
        // 0 is View.VISIBLE, so the overlay is visible before subscribers react to the events.
        frameLayout.setVisibility(0);
        // Posted in this order: select first, then play.
        EventBus.getDefault().post(new SelectEvent());
        EventBus.getDefault().post(new PlayEvent());
        return Unit.INSTANCE;
    }
}
