/*
 * Shows a generic failure toast. It reads the something_went_wrong string from the activity's
 * resources and passes it to GalleryUtils.showToast. Unlike ShowCorruptedImageError, it leaves the
 * activity open, so the user stays on the editor after the message.
 */
package app.blur.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ShowSomethingWrongTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public ShowSomethingWrongTask(BlurEditActivity blurEditActivity, Continuation crateContext) {
        super(2, crateContext);
        this.activity = blurEditActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh task with the same activity, runs its body once with Unit, and returns
        // Unit.
        ShowSomethingWrongTask task = (ShowSomethingWrongTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation crateContext) {
        return new ShowSomethingWrongTask(this.activity, crateContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final BlurEditActivity blurEditActivity = this.activity;
        final String string = blurEditActivity.getResources().getString(R.string.something_went_wrong);
        // Fails at once with an exception naming the call if getString returns null, so showToast
        // never receives a null message.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(blurEditActivity, string);
        return Unit.INSTANCE;
    }
}
