/*
 * Coroutine body that installs the given bitmap as the activity's originalBitmap, sets the toolbar
 * title to the edit string resource, then resets the editor views. It has the usual suspend-lambda
 * shape. create copies the captured activity and bitmap onto a new continuation, invoke runs that
 * copy, and invokeSuspend completes without ever suspending.
 */
package app.photoedit.task;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.panel.ActivityPanelHolder;
import app.binding2.EditorToolbarBinding;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ApplyBitmapAndShowLabel extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final PhotoEditActivity activity;

    public ApplyBitmapAndShowLabel(PhotoEditActivity activity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(
            Object obj, Continuation continuation) {
        return new ApplyBitmapAndShowLabel(activity, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyBitmapAndShowLabel) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the bitmap is stored or any view is
        // touched.
        ResultKt.throwOnFailure(obj);
        this.activity.originalBitmap = this.bitmap;
        AppCompatTextView appCompatTextView;
        // The title view is reached through the holder and then its toolbar binding. If either is
        // null the title update is skipped, but the bitmap is already stored and resetEditorViews
        // still runs.
        ActivityPanelHolder holder = this.activity.viewHolder;
        EditorToolbarBinding toolbarBinding;
        if (holder != null && (toolbarBinding = (EditorToolbarBinding) holder.toolbarBinding) != null) {
            appCompatTextView = toolbarBinding.titleText;
        } else {
            appCompatTextView = null;
        }
        if (appCompatTextView != null) {
            app.json.AppUtils.setTextFromResource(this.activity, R.string.edit, appCompatTextView);
        }
        // The true flag is passed as is, and the reset comes last, after the new bitmap and the
        // title are both in place.
        this.activity.resetEditorViews(true);
        return Unit.INSTANCE;
    }
}
