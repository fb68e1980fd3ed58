/*
 * A RecyclerView row holder that wraps an ItemBinding, using its layoutRoot as the item view, and
 * keeps the PickerAdapter given at construction.
 */
package subtitle.adapter;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ItemBinding;
import app.animation.update.PickerAdapter;

public final class SubtitleTrackViewHolder extends RecyclerView.ViewHolder {
    public final PickerAdapter track;
    public final ItemBinding cue;
    public SubtitleTrackViewHolder(PickerAdapter subtitleTrack, ItemBinding binding) {
        super(binding.layoutRoot);
        this.track = subtitleTrack;
        this.cue = binding;
    }
    public static final int DEFAULT_PRIORITY = 0;
}
