package app.photoedit.task;

import android.graphics.Bitmap;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

/**
 * Stores a bitmap, then calls setEditorPanelVisible(true), which makes the panel visible despite
 * the class name.
 */
public final class ApplyBitmapHidePanelTask extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final Bitmap $bitmap;
    public final PhotoEditActivity $activity;

    public ApplyBitmapHidePanelTask(PhotoEditActivity activity, Bitmap bitmap, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.$activity = activity;
        this.$bitmap = bitmap;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // Both the activity and the bitmap reference go to the copy. The value argument is
        // ignored.
        return new ApplyBitmapHidePanelTask(this.$activity, this.$bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyBitmapHidePanelTask) create((oOOO0O0O.oO00Ooo0.OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        // The assignment comes before the panel call, so the panel is shown with the new bitmap
        // already in place.
        this.$activity.originalBitmap = this.$bitmap;
        this.$activity.setEditorPanelVisible(true);
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
