/*
 * Coroutine body that resets the caption screen's dislike icon and both quality flags, then shows
 * the thank-you-for-like toast. create rebinds the same activity to a new continuation, and invoke
 * builds that copy and runs its body straight away. Clearing isProcessing and isGoodQuality
 * reopens the guard in the dislike click handler.
 */
package app.caption.action;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.presentation.caption.view.activity.CaptionGenerateActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding.ActivityAiToolBinding;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CaptionLikeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaptionGenerateActivity activity;

    public CaptionLikeCoroutine(CaptionGenerateActivity captionGenerateActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = captionGenerateActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CaptionLikeCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast to CoroutineScope and Continuation; any other types throw
        // ClassCastException.
        CaptionLikeCoroutine captionLikeCoroutine = (CaptionLikeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and invoke always returns Unit. Because the
        // body never suspends, it runs to completion within this call.
        captionLikeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any UI state is
        // touched.
        ResultKt.throwOnFailure(obj);
        CaptionGenerateActivity captionGenerateActivity = this.activity;
        ActivityAiToolBinding activityAiToolBinding = captionGenerateActivity.binding;
        AppCompatImageView appCompatImageView;
        if (!(activityAiToolBinding == null || (appCompatImageView = (AppCompatImageView) activityAiToolBinding.dislikeImage) == null)) {
            appCompatImageView.setImageResource(R.drawable.img_caption_bad_quality);
        }
        captionGenerateActivity.isProcessing = false;
        captionGenerateActivity.isGoodQuality = false;
        String string = captionGenerateActivity.getResources().getString(R.string.thank_you_for_like);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(captionGenerateActivity, string);
        return Unit.INSTANCE;
    }
}
