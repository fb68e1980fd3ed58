package app.photoedit.task;

import android.graphics.Bitmap;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

/**
 * Stores a bitmap, then either shares the output file or shows the photo-edit controls, depending
 * on isFromSuggestion.
 */
public final class ApplyBitmapOrRestoreTask extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final Bitmap $bitmap;
    public final PhotoEditActivity $activity;

    public ApplyBitmapOrRestoreTask(PhotoEditActivity activity, Bitmap bitmap, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.$activity = activity;
        this.$bitmap = bitmap;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        return new ApplyBitmapOrRestoreTask(this.$activity, this.$bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyBitmapOrRestoreTask) create((oOOO0O0O.oO00Ooo0.OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        // Set before the branch, so both the share path and the controls path run with this bitmap
        // already on the activity.
        this.$activity.originalBitmap = this.$bitmap;
        // Exactly one of the two branches runs. When isFromSuggestion is set, the controls stay as
        // they were.
        if (this.$activity.isFromSuggestion) {
            PhotoEditActivity.shareOutputFile(this.$activity);
        } else {
            this.$activity.setPhotoEditControlsVisible(true);
        }
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
