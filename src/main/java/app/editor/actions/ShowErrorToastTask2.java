/*
 * Shows the generic something_went_wrong message through GalleryUtils.showToast for the colorize
 * activity. Unlike ShowCorruptedImageToastTask, it leaves the activity open.
 */
package app.editor.actions;

import app.gallery.task.GalleryUtils;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import media.track.BaseActivity;

public final class ShowErrorToastTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity activity;

    public ShowErrorToastTask2(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = colorizeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorToastTask2(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a new task for this continuation, runs its body immediately, and returns Unit.
        ShowErrorToastTask2 task = (ShowErrorToastTask2) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The assignment shows that ColorizeActivity is a BaseActivity. Only its resources and its
        // use as the toast's context are needed here.
        BaseActivity baseActivity = this.activity;
        String string = baseActivity.getResources().getString(R.string.something_went_wrong);
        GalleryUtils.showToast(baseActivity, string);
        return Unit.INSTANCE;
    }
}
