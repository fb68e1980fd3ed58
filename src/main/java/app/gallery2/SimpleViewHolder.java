package app.gallery2;

import android.view.View;

import androidx.recyclerview.widget.OooO00o;

/**
 * View holder that only wraps the view it is given.
 */
public final class SimpleViewHolder extends OooO00o {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
