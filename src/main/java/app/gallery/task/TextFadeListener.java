/*
 * Animation listener that, when one animation ends, puts new text into a text view and starts a
 * second animation on it, so the text changes between the two animations.
 */
package app.gallery.task;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextFadeListener implements Animation.AnimationListener {
    public final AlphaAnimation   fadeAnimation;
    public final String              text;
    public final AppCompatTextView textView;

    public TextFadeListener(AppCompatTextView appCompatTextView, String str, AlphaAnimation alphaAnimation) {
        this.textView      = appCompatTextView;
        this.text          = str;
        this.fadeAnimation = alphaAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppCompatTextView appCompatTextView = this.textView;
        // A null view turns the end callback into a no-op, which skips both the text change and
        // the second animation.
        if (appCompatTextView != null) {
            appCompatTextView.setText(this.text);
            appCompatTextView.startAnimation(this.fadeAnimation);
        }
    }

    /**
     * Only the end event does anything; repeats and starts are ignored.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
