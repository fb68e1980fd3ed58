package app.playback;

import android.view.View;

/**
 * A layout's views in the order its caller binds them: the root, then up to three child views
 * (what each slot holds depends on the layout; kind 6 is the time-out dialog: its button, its
 * description and its title). The stories row's typed form is app.databinding.ItemStoriesBinding.
 */
public class GenericLayoutBinding {
    public final View rootView;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final int kind;
    /** The root under the name a tab holder reads it by (app.adapters.ColorViewHolder). */
    public final View primary;

    public GenericLayoutBinding(View rootView, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.rootView = rootView;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.kind = kind;
        this.primary = rootView;
    }

    /** The row's root (the junk category row, kind 13, whose holder is ItemHolder). */
    public final View getLayout() {
        return rootView;
    }
}
