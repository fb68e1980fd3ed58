package app.photoedit.task;

import android.graphics.Bitmap;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

/**
 * Stores a bitmap on the activity, then turns the editor controls on.
 */
public final class ApplyBitmapShowPanelTask extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final Bitmap $bitmap;
    public final PhotoEditActivity $activity;

    public ApplyBitmapShowPanelTask(PhotoEditActivity activity, Bitmap bitmap, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.$activity = activity;
        this.$bitmap = bitmap;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // The copy carries both the activity and the same bitmap reference. The value argument is
        // ignored.
        return new ApplyBitmapShowPanelTask(this.$activity, this.$bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyBitmapShowPanelTask) create((oOOO0O0O.oO00Ooo0.OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        // Assigned before the controls are shown, so the controls never appear with the earlier
        // bitmap still set.
        this.$activity.originalBitmap = this.$bitmap;
        this.$activity.setEditorControlsVisible(true);
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
