/*
 * RecyclerView holder carrying a mutable DataBindingBase reference that stays null until a caller
 * assigns it.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DataBindingBase;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public DataBindingBase binding;

    public BindingViewHolder(View view) {
        super(view);
    }
}
