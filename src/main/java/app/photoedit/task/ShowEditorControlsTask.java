package app.photoedit.task;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

/**
 * Turns the editor controls on for the held activity. It has no other parameters.
 */
public final class ShowEditorControlsTask extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final PhotoEditActivity $activity;

    public ShowEditorControlsTask(PhotoEditActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.$activity = activity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // The new instance shares the activity reference. The value argument is dropped.
        return new ShowEditorControlsTask(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowEditorControlsTask) create((oOOO0O0O.oO00Ooo0.OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        // Always passes true. The matching hide step is a separate class.
        this.$activity.setEditorControlsVisible(true);
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
