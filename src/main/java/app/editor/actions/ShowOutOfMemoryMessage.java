/*
 * Coroutine body that reports a memory shortage: it reads the outofmemory_msg string from the
 * activity's resources, shows it as a toast through GalleryUtils.showToast and then finishes the
 * activity with AdBaseActivity.finishActivity. Its body does the same as ShowOutOfMemoryToast2.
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

public final class ShowOutOfMemoryMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity that supplies the resources, hosts the toast and is closed afterwards.
     */
    public final ColorizeActivity $this_applyResizeToLayout;

    public ShowOutOfMemoryMessage(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_applyResizeToLayout = colorizeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowOutOfMemoryMessage(this.$this_applyResizeToLayout, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowOutOfMemoryMessage) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ColorizeActivity colorizeActivity = this.$this_applyResizeToLayout;
        String string = colorizeActivity.getResources().getString(R.string.outofmemory_msg);
        // Fails if the resource lookup yields null, in which case neither the toast nor the finish
        // happens.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(colorizeActivity, string);
        // The activity is ended on every run, so callers should launch this only when leaving the
        // screen is wanted.
        AdBaseActivity.finishActivity(this.$this_applyResizeToLayout);
        return Unit.INSTANCE;
    }
}
