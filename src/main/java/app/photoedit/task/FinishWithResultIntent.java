/*
 * Coroutine body that closes out a flow. It hides the loading overlay, sets RESULT_OK with the
 * given intent, then passes the activity's launching intent and a PhotoEditAction built with 15 to
 * GalleryUtils.checkLaunchSource. create copies the captured activity and intent onto a new
 * continuation, invoke runs that copy, and invokeSuspend finishes in one step without suspending.
 */
package app.photoedit.task;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import app.panel.ActivityPanelHolder;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class FinishWithResultIntent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final PhotoEditActivity activity;

    public FinishWithResultIntent(PhotoEditActivity activity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Continuation create(
            Object obj, Continuation continuation) {
        return new FinishWithResultIntent(activity, intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishWithResultIntent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        View overlay;
        ActivityPanelHolder holder = this.activity.viewHolder;
        if (holder != null) {
            overlay = holder.loadingOverlay;
        } else {
            overlay = null;
        }
        // The overlay is hidden first, so it is gone even if a later step throws. A missing holder
        // or overlay only skips this step.
        FrameLayout frameLayout = (FrameLayout) overlay;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        // -1 is Activity.RESULT_OK. The result is set before checkLaunchSource, so if the activity
        // finishes along that path, this intent is already in place for the caller.
        this.activity.setResult(-1, this.intent);
        PhotoEditActivity editActivity = this.activity;
        Intent intent = editActivity.getIntent();
        // Throws if getIntent returned null, so checkLaunchSource never receives a null intent.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(
                editActivity, intent, new PhotoEditAction(editActivity, 15));
        return Unit.INSTANCE;
    }
}
