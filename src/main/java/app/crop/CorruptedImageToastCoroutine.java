/*
 * Shows the corrupted-image toast on a crop activity, then hands the activity's launch intent to
 * GalleryUtils.checkLaunchSource together with a mode-0 FinishActivityAction. invoke makes a fresh
 * copy through create and runs invokeSuspend on it at once. invokeSuspend runs straight through
 * and returns Unit.
 */
package app.crop;

import android.content.Intent;

import com.brarelor.crop.view.CropActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.task.GalleryUtils;

public final class CorruptedImageToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The screen whose resources, toast and intent the body uses; create copies it into each new
     * instance.
     */
    public final CropActivity activity;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CorruptedImageToastCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CorruptedImageToastCoroutine coroutine = (CorruptedImageToastCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the toast is not shown
        // after an error.
        ResultKt.throwOnFailure(obj);
        CropActivity cropActivity = this.activity;
        String string = cropActivity.getResources().getString(R.string.toast_corrupted_image);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(cropActivity, string);
        Intent intent = this.activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // If checkLaunchSource runs the callback, mode 0 closes the activity through
        // AdBaseActivity.finishActivity.
        GalleryUtils.checkLaunchSource(this.activity, intent, new FinishActivityAction(this.activity, 0));
        return Unit.INSTANCE;
    }

    public CorruptedImageToastCoroutine(CropActivity cropActivity, Continuation continuation) {
        // Arity 2 matches the scope and completion arguments that invoke takes.
        super(2, continuation);
        this.activity = cropActivity;
    }
}
