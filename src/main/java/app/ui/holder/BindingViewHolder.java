package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.OooO00o;

import app.binding.DataBindingBase;

public final class BindingViewHolder extends OooO00o {
    /**
     * Not set by the constructor; stays null until a caller assigns it.
     */
    public DataBindingBase binding;

    public BindingViewHolder(View view) {
        super(view);
    }
}
