/*
 * Reports an unreadable image and closes the screen. It loads toast_corrupted_image from the
 * activity's resources, shows it through GalleryUtils.showToast, then hands the activity to
 * AdBaseActivity.finishActivity. invokeSuspend never suspends, so the toast and the finish happen
 * in one pass when the task starts.
 */
package app.removebackground.task;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import app.ads.splash.AdBaseActivity;

/**
 * Task: Shows a "corrupted image" toast and calls `AdBaseActivity.finishActivity(activity)`.
 */
public final class ShowCorruptedImageMessage extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The activity used for resources, as the toast context and as the target of finishActivity.
     */
    public final RemoveBgActivity activity;


    public ShowCorruptedImageMessage(RemoveBgActivity removeBgActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeBgActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCorruptedImageMessage(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new copy bound to the same activity and runs it straight away, returning Unit.
        ShowCorruptedImageMessage showCorruptedImageMessage = (ShowCorruptedImageMessage) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showCorruptedImageMessage.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveBgActivity removeBgActivity = this.activity;
        // Resolved against the activity's resources, so the text follows the current locale.
        String string = removeBgActivity.getResources().getString(R.string.toast_corrupted_image);
        // Throws NullPointerException naming getString(...) if the string is null, so no empty
        // toast is shown.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(removeBgActivity, string);
        // The finish step comes last, after the message has been handed to showToast.
        AdBaseActivity.finishActivity(this.activity);
        return Unit.INSTANCE;
    }
}
