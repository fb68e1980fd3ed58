/*
 * Shows the text held in a shared Ref as a toast on the share screen, or a localized generic error
 * when that text is empty. The Ref is read only when the body runs, so the value stored last
 * before that moment is the one shown.
 */
package app.share.action;

import com.brarelor.presentation.share.view.activity.ShareItActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the message as a toast, or a generic error when the message is empty.
 */
public final class EmptyTextToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareItActivity context;
    /**
     * The element must be a non-null CharSequence; a null element fails at the length check.
     */
    public final Ref.ObjectRef message;

    public EmptyTextToast(ShareItActivity shareItActivity, Ref.ObjectRef message, Continuation continuation) {
        super(2, continuation);
        this.context = shareItActivity;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh instance bound to its own continuation, sharing the same
        // activity and Ref.
        return new EmptyTextToast(this.context, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyTextToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CharSequence charSequence;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure, so no toast is shown in that
        // case.
        ResultKt.throwOnFailure(obj);
        CharSequence charSequence2 = (CharSequence) this.message.element;
        // For example, "" shows something_went_wrong, while "Saved" is shown as it is.
        if (charSequence2.length() == 0) {
            charSequence = this.context.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(charSequence, "getString(...)");
        } else {
            charSequence = charSequence2;
        }
        GalleryUtils.showToast(this.context, charSequence);
        return Unit.INSTANCE;
    }
}
