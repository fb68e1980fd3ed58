/*
 * Row holder whose item view is the binding's linear layout; it keeps the binding and the owning
 * SectionAdapter for later binding.
 */
package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.ViewState;

public final class FolderItemHolder extends RecyclerView.ViewHolder {
   public final ViewState binding;
   public final SectionAdapter adapter;

   public FolderItemHolder(SectionAdapter adapter, ViewState binding) {
      super(binding.getLinearLayout());
      this.adapter = adapter;
      this.binding = binding;
   }
}
