package app.share;

import com.brarelor.presentation.share.view.activity.ShareItActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The share screen's like went through (ShareItActivity.handleCaptionResult): the dislike icon shows
 * its plain form, both flags clear (so dislike works again) and a thank-you toast shows; the
 * caption screen's CaptionLikeCoroutine does the same there.
 */
public final class ShareSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareItActivity activity;

    public ShareSuspendLambda(ShareItActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareSuspendLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        activity.getBinding().ivBadQuality.setImageResource(R.drawable.img_caption_bad_quality);
        activity.isProcessing = false;
        activity.badQualitySelected = false;
        GalleryUtils.showToast(activity, activity.getResources().getString(R.string.thank_you_for_like));
        return Unit.INSTANCE;
    }
}
