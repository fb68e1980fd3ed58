package app.animation;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The places map's location bar (CompositeBinding layout 6): the location-permission note and the
 * button that asks for the location, then shows it (LocationClickListener 1).
 */
public final class AnimationBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView message;
    public final View button;

    public AnimationBinding(LinearLayoutCompat root, AppCompatTextView message, View button) {
        this.root = root;
        this.message = message;
        this.button = button;
    }
}
