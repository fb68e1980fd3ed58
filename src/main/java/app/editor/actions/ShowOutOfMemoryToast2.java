/*
 * Coroutine body that UpdateColorizeView launches on GalleryUtils.mediaScope when loading runs out
 * of memory; it shows the outofmemory_msg string as a toast and then finishes the activity,
 * matching ShowOutOfMemoryMessage step for step.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowOutOfMemoryToast2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once in the constructor and passed unchanged to each instance built by create.
     */
    public final ColorizeActivity $this_applyResizeToLayout;

    public ShowOutOfMemoryToast2(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_applyResizeToLayout = colorizeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowOutOfMemoryToast2(this.$this_applyResizeToLayout, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowOutOfMemoryToast2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result, so both the toast and the finish are skipped.
        ResultKt.throwOnFailure(obj);
        ColorizeActivity colorizeActivity = this.$this_applyResizeToLayout;
        // The message comes from the outofmemory_msg resource, shared with ShowOutOfMemoryMessage,
        // so editing it changes both.
        String string = colorizeActivity.getResources().getString(R.string.outofmemory_msg);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(colorizeActivity, string);
        // Called after showToast, so the message is requested before the activity ends.
        AdBaseActivity.finishActivity(this.$this_applyResizeToLayout);
        return Unit.INSTANCE;
    }
}
