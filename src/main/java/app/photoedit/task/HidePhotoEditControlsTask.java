package app.photoedit.task;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

/**
 * Turns the editor panel off through setEditorPanelVisible, not setPhotoEditPanelVisible.
 */
public final class HidePhotoEditControlsTask extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final PhotoEditActivity $activity;

    public HidePhotoEditControlsTask(PhotoEditActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.$activity = activity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // Only the activity reference passes to the copy. The value argument is ignored.
        return new HidePhotoEditControlsTask(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HidePhotoEditControlsTask) create((oOOO0O0O.oO00Ooo0.OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        // Always false. The same call appears in HideEditorPanelTask and HidePhotoEditPanelTask.
        this.$activity.setEditorPanelVisible(false);
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
