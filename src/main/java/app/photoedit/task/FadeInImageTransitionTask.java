package app.photoedit.task;

import android.graphics.drawable.TransitionDrawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import app.photoedit.ActivityPanelHolder;

/**
 * Puts a TransitionDrawable into the activity's image view and starts its cross-fade.
 */
public final class FadeInImageTransitionTask extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
    public final TransitionDrawable $drawable;
    public final PhotoEditActivity $activity;

    public FadeInImageTransitionTask(PhotoEditActivity activity, TransitionDrawable drawable, oOOO0O0O.oO00OO.BsUTWEAMAI $completion) {
        super(2, $completion);
        this.$activity = activity;
        this.$drawable = drawable;
    }

    @Override
    public final oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion) {
        // The same drawable instance is handed to the copy, so every copy animates one shared
        // object.
        return new FadeInImageTransitionTask(this.$activity, this.$drawable, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FadeInImageTransitionTask) create((oOOO0O0O.oO00Ooo0.OooOOOo) scope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // rethrows if the previous result was a failure
        oOOO0O0O.o0OOOoO0.OooO0o.o00000oo($result);
        // The holder and its image view may each be null. In either case nothing is attached, but
        // the step still completes.
        ActivityPanelHolder activityPanelHolder = this.$activity.viewHolder;
        if (activityPanelHolder != null) {
            AppCompatImageView imageView = (AppCompatImageView) activityPanelHolder.imageView;
            if (imageView != null) {
                imageView.setImageDrawable(this.$drawable);
            }
        }
        // Runs even when the drawable was never attached. The duration is in milliseconds, so the
        // fade takes 300 ms.
        this.$drawable.startTransition(300);
        return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
    }
}
