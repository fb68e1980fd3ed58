/*
 * Row holder for color swatches; ColorAdapter fills binding right after creating it.
 */
package app.caller.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ColorItemBinding binding;

    public ColorViewHolder(View view) {
        super(view);
    }
}
