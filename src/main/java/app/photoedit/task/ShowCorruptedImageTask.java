/*
 * Runs as a coroutine body that shows a corrupted-image toast and then passes the activity, its
 * launch Intent and a PhotoEditAction with index 4 to GalleryUtils.checkLaunchSource.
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

public final class ShowCorruptedImageTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public ShowCorruptedImageTask(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        activity = photoEditActivity;
    }
    public final PhotoEditActivity activity;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCorruptedImageTask(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance and runs the body directly with Unit; the body has no suspension
        // points.
        return ((ShowCorruptedImageTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String string = activity.getResources().getString(R.string.toast_corrupted_image);
        // Kotlin's null check on a platform call: a null string throws here before any toast is
        // shown.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The toast comes before checkLaunchSource, so it is shown whatever that call then does.
        GalleryUtils.showToast(activity, string);
        Intent intent = activity.getIntent();
        // The same check guards getIntent, so checkLaunchSource is only reached with a non-null
        // Intent.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(activity, intent, new PhotoEditAction(activity, 4));
        return Unit.INSTANCE;
    }
}
