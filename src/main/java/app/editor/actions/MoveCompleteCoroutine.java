/*
 * Coroutine body run after items have been moved, updating a full-screen media activity: it
 * redraws the adapter, posts a SelectEvent on the EventBus, shows a moved-successfully toast and
 * hides the separator view. It never suspends; create and invoke build a fresh instance with the
 * same activity and run the body straight away.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.MainViews;
import app.gallery.event.SelectEvent;
import app.gallery.task.GalleryUtils;
import app.concurrent.EventBus;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class MoveCompleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFullScreenActivity activity;

    public MoveCompleteCoroutine(MediaFullScreenActivity mediaFullScreenActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mediaFullScreenActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MoveCompleteCoroutine(this.activity, continuation);
    }

    @Override
// kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MoveCompleteCoroutine moveCompleteCoroutine = (MoveCompleteCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        moveCompleteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View view;
        MediaFullScreenActivity activity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A failure while notifying the adapter only prints its message; the event, toast and
        // separator hide still run.
        try {
            RecyclerView.Adapter adapter = activity.galleryData;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            System.out.println((Object) e.getMessage());
        }
        // Posted whether or not the adapter refresh succeeded.
        EventBus.getInstance().post(new SelectEvent());
        String string = activity.getString(R.string.items_moved_successfully);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(activity, string);
        MainViews mainViews = activity.binding;
        if (mainViews != null) {
            view = (FrameLayout) mainViews.separatorView;
        } else {
            view = null;
        }
        if (view != null) {
            // 8 is View.GONE; a null binding or separator leaves it unchanged.
            view.setVisibility(8);
        }
        activity.getClass();
        return Unit.INSTANCE;
    }
}
