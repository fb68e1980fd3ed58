/*
 * Reports running out of memory while loading the edit image: shows the outofmemory_msg text as a
 * toast, then passes the activity's launch Intent to GalleryUtils.checkLaunchSource with
 * PhotoEditAction code 5. DecodeEditBitmapTask launches it on mediaScope from its OutOfMemoryError
 * catch.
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

public final class ShowOutOfMemoryToastTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity activity;

    public ShowOutOfMemoryToastTask(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = photoEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowOutOfMemoryToastTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowOutOfMemoryToastTask showOutOfMemoryToastTask = (ShowOutOfMemoryToastTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on a fresh task; the body never suspends, so Unit is returned.
        showOutOfMemoryToastTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PhotoEditActivity photoEditActivity = activity;
        // The steps mirror ShowCorruptedImageToastTask; only the string resource and the action
        // code differ.
        String string = photoEditActivity.getResources().getString(R.string.outofmemory_msg);
        // This null check on the platform-typed result throws NullPointerException instead of
        // passing a null string to showToast.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(photoEditActivity, string);
        Intent intent = photoEditActivity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // PhotoEditAction gets code 5 here and code 6 from ShowCorruptedImageToastTask.
        GalleryUtils.checkLaunchSource(photoEditActivity, intent, new PhotoEditAction(photoEditActivity, 5));
        return Unit.INSTANCE;
    }
}
