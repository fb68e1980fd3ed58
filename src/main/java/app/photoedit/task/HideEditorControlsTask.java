package app.photoedit.task;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

/**
 * Hides the photo-edit panel through setPhotoEditPanelVisible(false). It does not touch the editor
 * panel.
 */
public final class HideEditorControlsTask extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final PhotoEditActivity $activity;

    public HideEditorControlsTask(PhotoEditActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.$activity = activity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // The copy keeps the same activity. The value argument has no effect.
        return new HideEditorControlsTask(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideEditorControlsTask) create((oOOO0O0O.oO00Ooo0.OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        // This is the only false call to setPhotoEditPanelVisible among these tasks.
        this.$activity.setPhotoEditPanelVisible(false);
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
