package app.photoedit.task;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

/**
 * Runs one step on the held activity: turns the editor controls on. It keeps no state besides the
 * activity.
 */
public final class ShowEditorPanelTask extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final PhotoEditActivity $activity;

    public ShowEditorPanelTask(PhotoEditActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        // The 2 matches the two arguments invoke takes, scope and continuation.
        super(2, $completion);
        this.$activity = activity;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        return new ShowEditorPanelTask(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a new instance built by create, so this one is never reused.
        return ((ShowEditorPanelTask) create((oOOO0O0O.oO00Ooo0.OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        // Always passes true. Hiding is done by other task classes.
        this.$activity.setEditorControlsVisible(true);
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
