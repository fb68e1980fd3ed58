/*
 * Restores the edit preview of the remove-AI editing activity. It paints editImage according to
 * the activity's selectedIndex value, then shows editImage and hides thirdPanel and overlayView.
 * It touches views directly, so it has to run on the Android main thread.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import com.lanrofen.custom.ZoomImageView;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetRemoveAIEditViewsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public ResetRemoveAIEditViewsTask(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetRemoveAIEditViewsTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body immediately on a new instance tied to the given continuation and returns
        // Unit.
        ResetRemoveAIEditViewsTask task = (ResetRemoveAIEditViewsTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Integer backgroundColor = this.activity.selectedIndex;
        // There are three cases. A null value leaves the image and background untouched. A value
        // of 0 takes the else branch. Any other value, for example 0xFF00FF00, clears the drawable
        // and is used directly as the ARGB background colour.
        if (backgroundColor == null || backgroundColor.intValue() != 0) {
            Integer backgroundColor2 = this.activity.selectedIndex;
            if (backgroundColor2 != null) {
                // The drawable is cleared first so an earlier image does not cover the solid
                // colour.
                this.activity.binding.editImage.setImageDrawable(null);
                this.activity.binding.editImage.setBackgroundColor(this.activity.selectedIndex.intValue());
            }
        } else {
            // A color value of 0 means a transparent background
            this.activity.binding.editImage.setBackgroundColor(-1);
            // Opaque white (-1 is 0xFFFFFFFF) is set behind this drawable resource.
            this.activity.binding.editImage.setImageResource(R.drawable.transparent_edit_background);
        }
        // This cast throws if thirdPanel is not a ZoomImageView.
        ZoomImageView zoomImageView = (ZoomImageView) this.activity.binding.thirdPanel;
        // 8 is View.GONE, which removes thirdPanel from the layout. The 0 below is View.VISIBLE.
        zoomImageView.setVisibility(8);
        View backgroundColorView = this.activity.binding.editImage;
        backgroundColorView.setVisibility(0);
        View frameLayout = this.activity.binding.overlayView;
        frameLayout.setVisibility(8);
        return Unit.INSTANCE;
    }
}
