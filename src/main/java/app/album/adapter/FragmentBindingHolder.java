/*
 * Row holder for AiToolsAdapter whose item view is the tool binding's root, cast to
 * LinearLayoutCompat. The cast fails if root is of another type.
 */
package app.album.adapter;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.tools.ToolItemBinding;

public final class FragmentBindingHolder extends RecyclerView.ViewHolder {
   public final AiToolsAdapter adapter;
   public final ToolItemBinding binding;

   public FragmentBindingHolder(AiToolsAdapter adapter, ToolItemBinding binding) {
      super((LinearLayoutCompat)binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
