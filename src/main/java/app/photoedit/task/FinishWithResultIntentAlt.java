/*
 * Coroutine body that hides the loading overlay, sets RESULT_OK with the given intent and then
 * hands the activity's launching intent, together with a PhotoEditAction built with 16, to
 * GalleryUtils.checkLaunchSource. It differs from FinishWithResultIntent only in that number.
 * invoke builds a copy through create for the given continuation and runs it, and invokeSuspend
 * never suspends.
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

public final class FinishWithResultIntentAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity activity;
    public final Intent intent;

    public FinishWithResultIntentAlt(PhotoEditActivity activity, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Continuation create(
            Object obj, Continuation continuation) {
        return new FinishWithResultIntentAlt(activity, intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishWithResultIntentAlt) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure it is rethrown here, so the overlay, result and
        // launch check are all skipped.
        ResultKt.throwOnFailure(obj);
        View overlay;
        ActivityPanelHolder holder = this.activity.viewHolder;
        if (holder != null) {
            overlay = holder.loadingOverlay;
        } else {
            overlay = null;
        }
        // The overlay comes from holder.loadingOverlay. A null holder or overlay means nothing is
        // hidden, and the remaining steps still run.
        FrameLayout frameLayout = (FrameLayout) overlay;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        // -1 is Activity.RESULT_OK. Setting it ahead of checkLaunchSource means any finish reached
        // through that call already carries the result intent.
        this.activity.setResult(-1, this.intent);
        PhotoEditActivity editActivity = this.activity;
        Intent intent = editActivity.getIntent();
        // Guards against a null launching intent by throwing before checkLaunchSource is reached.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(
                editActivity, intent, new PhotoEditAction(editActivity, 16));
        return Unit.INSTANCE;
    }
}
