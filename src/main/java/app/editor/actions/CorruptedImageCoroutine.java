/*
 * Reports an image that could not be decoded. It shows the corrupted-image text from resources as
 * a toast and then finishes the activity through AdBaseActivity.finishActivity.
 * DecodeImageCoroutine launches it on mediaScope when decoding produces no bitmap. The body has no
 * suspension point, so it runs once from start to end. create makes a new instance bound to the
 * same activity for each start.
 */
package app.editor.actions;

import app.ads.splash.AdBaseActivity;
import app.gallery.task.GalleryUtils;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CorruptedImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public CorruptedImageCoroutine(BlurEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new CorruptedImageCoroutine(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CorruptedImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BlurEditActivity activity = this.activity;
        String string = activity.getResources().getString(R.string.toast_corrupted_image);
        // checkNotNullExpressionValue throws if getString returns null, so showToast never
        // receives a null message.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(activity, string);
        // The toast is shown before the activity is finished, so the message is queued while the
        // activity is still open.
        AdBaseActivity.finishActivity(activity);
        return Unit.INSTANCE;
    }
}
