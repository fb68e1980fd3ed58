package app.animation;

import android.view.View;

/**
 * A view binding shared by several small layouts: the root and five looked-up views, kept in the
 * order the binding's users pass them; kind says which layout filled it (17 the photos tab, 8 the
 * permission dialog, 19 a junk row, 10 a pro-feature row...), so each user casts the slots it
 * knows. For the photos tab: extra = the media list, tertiary = the empty layout, primary = the fast
 * scroller, quaternary = the progress bar, secondary = the native-ad slot's binding.
 */
public final class ViewState {
    public final View root;
    public final Object extra;
    public final Object tertiary;
    public final Object primary;
    public final Object quaternary;
    public final Object secondary;
    public final int kind;

    public ViewState(View root, Object extra, Object tertiary, Object primary, Object quaternary, Object secondary, int kind) {
        this.root = root;
        this.extra = extra;
        this.tertiary = tertiary;
        this.primary = primary;
        this.quaternary = quaternary;
        this.secondary = secondary;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}
