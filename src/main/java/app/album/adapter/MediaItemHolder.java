/*
 * Row holder for AiToolsAdapter built on a VideoProfileResolver binding. It uses the binding's
 * linear layout as the item view and keeps both references.
 */
package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.VideoProfileResolver;

public final class MediaItemHolder extends RecyclerView.ViewHolder {
   public final VideoProfileResolver binding;
   public final AiToolsAdapter adapter;

   public MediaItemHolder(AiToolsAdapter adapter, VideoProfileResolver binding) {
      super(binding.linearLayout());
      this.adapter = adapter;
      this.binding = binding;
   }
}
