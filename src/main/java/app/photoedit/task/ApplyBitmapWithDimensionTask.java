/*
 * Stores a bitmap on a PhotoEditActivity, records its size on the activity's gallery model, and
 * then shares the output file or shows the photo edit panel, as a Kotlin coroutine body. invoke
 * gets a fresh instance from create with the same activity and bitmap and runs invokeSuspend once
 * with Unit. The body has no suspension point.
 */
package app.photoedit.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.graphics.Bitmap;

import com.selvenor.model.GalleryModel;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

public final class ApplyBitmapWithDimensionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final PhotoEditActivity $activity;

    public ApplyBitmapWithDimensionTask(PhotoEditActivity activity, Bitmap bitmap, Continuation $completion) {
        super(2, $completion);
        this.$activity = activity;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyBitmapWithDimensionTask(this.$activity, this.$bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyBitmapWithDimensionTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        ResultKt.throwOnFailure($result);
        this.$activity.originalBitmap = this.$bitmap;
        GalleryModel galleryModel = this.$activity.galleryModel;
        // With no gallery model the size is skipped, but the bitmap is already stored and the
        // branch below still runs.
        if (galleryModel != null) {
            // The text is the width, an x, then the height; a bitmap 1080 wide and 1920 high gives
            // "1080x1920".
            StringBuilder sb = new StringBuilder();
            sb.append(this.$bitmap.getWidth());
            sb.append('x');
            sb.append(this.$bitmap.getHeight());
            galleryModel.setDimension(sb.toString());
        }
        // When isFromSuggestion is true the output file is shared and the panel is not touched;
        // otherwise only the panel is shown.
        if (this.$activity.isFromSuggestion) {
            PhotoEditActivity.shareOutputFile(this.$activity);
        } else {
            this.$activity.setPhotoEditPanelVisible(true);
        }
        return Unit.INSTANCE;
    }
}
