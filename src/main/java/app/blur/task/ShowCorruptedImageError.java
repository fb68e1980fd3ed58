/*
 * Reports an unreadable image. It reads the toast_corrupted_image string from the activity's
 * resources, shows it with ToastUtils.showToast, and then closes the activity through
 * ActivityUtils.closeActivity. LoadBitmapTask launches it on ToastUtils.mainScope when decoding or
 * normalizing yields no bitmap.
 */
package app.blur.task;

import app.activity.ActivityUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.utils.ToastUtils;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ShowCorruptedImageError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public ShowCorruptedImageError(BlurEditActivity blurEditActivity, Continuation crateContext) {
        super(2, crateContext);
        this.activity = blurEditActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh task with the same activity, runs its body once with Unit, and returns
        // Unit.
        ShowCorruptedImageError task = (ShowCorruptedImageError) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation crateContext) {
        return new ShowCorruptedImageError(this.activity, crateContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final BlurEditActivity blurEditActivity = this.activity;
        final String string = blurEditActivity.getResources().getString(R.string.toast_corrupted_image);
        // Makes a null from getString fail at once with an exception naming the call, instead of
        // passing null to showToast.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToastUtils.showToast(blurEditActivity, string);
        // Closing comes after the toast call, so the message is issued before the activity goes
        // away.
        ActivityUtils.closeActivity(blurEditActivity);
        return Unit.INSTANCE;
    }
}
