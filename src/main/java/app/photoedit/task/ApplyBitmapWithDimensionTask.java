package app.photoedit.task;

import android.graphics.Bitmap;

import com.selvenor.model.GalleryModel;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

/**
 * Stores a bitmap, records its size on the gallery model, then shares or shows the photo-edit
 * panel.
 */
public final class ApplyBitmapWithDimensionTask extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final Bitmap $bitmap;
    public final PhotoEditActivity $activity;

    public ApplyBitmapWithDimensionTask(PhotoEditActivity activity, Bitmap bitmap, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.$activity = activity;
        this.$bitmap = bitmap;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        return new ApplyBitmapWithDimensionTask(this.$activity, this.$bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyBitmapWithDimensionTask) create((oOOO0O0O.oO00Ooo0.OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        // Assigned first, so the size record and both branches below see the new bitmap.
        this.$activity.originalBitmap = this.$bitmap;
        GalleryModel galleryModel = this.$activity.galleryModel;
        // With no gallery model, no size is recorded, and the share or panel step still runs.
        if (galleryModel != null) {
            // The size is written as width, 'x', height: a 1080 by 1920 bitmap gives "1080x1920".
            StringBuilder sb = new StringBuilder();
            sb.append(this.$bitmap.getWidth());
            sb.append('x');
            sb.append(this.$bitmap.getHeight());
            galleryModel.setDimension(sb.toString());
        }
        // Only one branch runs. The panel is left unchanged when the output is shared.
        if (this.$activity.isFromSuggestion) {
            PhotoEditActivity.shareOutputFile(this.$activity);
        } else {
            this.$activity.setPhotoEditPanelVisible(true);
        }
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
