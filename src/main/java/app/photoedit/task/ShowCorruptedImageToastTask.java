/*
 * Reports an unreadable image: shows the toast_corrupted_image text as a toast, then passes the
 * activity's launch Intent to GalleryUtils.checkLaunchSource with PhotoEditAction code 6.
 * DecodeEditBitmapTask launches it on mediaScope when decoding throws an Exception other than a
 * memory error.
 */
package app.photoedit.task;

import android.content.Intent;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowCorruptedImageToastTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity activity;

    public ShowCorruptedImageToastTask(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = photoEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCorruptedImageToastTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowCorruptedImageToastTask showCorruptedImageToastTask = (ShowCorruptedImageToastTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs straight through without suspending, so returning Unit here loses
        // nothing.
        showCorruptedImageToastTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PhotoEditActivity photoEditActivity = activity;
        String string = photoEditActivity.getResources().getString(R.string.toast_corrupted_image);
        // Throws NullPointerException with the message getString(...) if the platform call yields
        // null, before any toast is shown.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(photoEditActivity, string);
        Intent intent = photoEditActivity.getIntent();
        // The same null check, applied to the Intent that started the activity; the toast has
        // already been requested by this point.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // Code 6 is the only difference in steps from ShowOutOfMemoryToastTask, which passes 5
        // along with a different message.
        GalleryUtils.checkLaunchSource(photoEditActivity, intent, new PhotoEditAction(photoEditActivity, 6));
        return Unit.INSTANCE;
    }
}
