package app.photoedit.task;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.Unit;
import app.holder.ActivityPanelHolder;
import app.result.ResultKt;
import app.binding2.EditorToolbarBinding;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * Installs a new base bitmap, sets the toolbar title to the "edit" string, and resets the editor
 * views.
 */
public final class ApplyBitmapAndShowLabel extends app.lambdas.SuspendLambda implements app.functions.Function2 {
    public final Bitmap bitmap;
    public final PhotoEditActivity activity;

    public ApplyBitmapAndShowLabel(PhotoEditActivity activity, Bitmap bitmap, app.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final app.coroutines.Continuation create(
            Object obj, app.coroutines.Continuation continuation) {
        return new ApplyBitmapAndShowLabel(activity, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyBitmapAndShowLabel) create((app.scope.CoroutineScope) obj, (app.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.intrinsics.CoroutineSingletons coroutineSingletons =
                app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The bitmap is replaced first, so resetEditorViews runs with the new bitmap already in
        // place.
        this.activity.originalBitmap = this.bitmap;
        AppCompatTextView appCompatTextView;
        ActivityPanelHolder holder = this.activity.viewHolder;
        EditorToolbarBinding toolbarBinding;
        // A missing holder or toolbar binding only skips the title update. The reset below still
        // runs.
        if (holder != null && (toolbarBinding = (EditorToolbarBinding) holder.toolbarBinding) != null) {
            appCompatTextView = toolbarBinding.titleText;
        } else {
            appCompatTextView = null;
        }
        if (appCompatTextView != null) {
            app.json.AppUtils.setTextFromResource(this.activity, R.string.edit, appCompatTextView);
        }
        this.activity.resetEditorViews(true);
        return Unit.INSTANCE;
    }
}
