/*
 * Tells the user the image is corrupted and closes the screen. The message comes from the
 * toast_corrupted_image string and is shown with GalleryUtils.showToast, then
 * AdBaseActivity.finishActivity ends the activity. LoadEditedImageTask launches this when decoding
 * throws an Exception other than OutOfMemoryError.
 */
package app.editor.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import app.ads.splash.AdBaseActivity;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ShowCorruptedImageToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public ShowCorruptedImageToast(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCorruptedImageToast(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowCorruptedImageToast showCorruptedImageToast = (ShowCorruptedImageToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showCorruptedImageToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String string = this.activity.getResources().getString(R.string.toast_corrupted_image);
        // A null resource string throws NullPointerException here, before any toast or finish
        // happens.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(this.activity, string);
        // The toast is shown first, while the activity is still running. Finishing comes last, so
        // nothing after it uses the activity.
        AdBaseActivity.finishActivity(this.activity);
        return Unit.INSTANCE;
    }
}
