package app.adapters;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.update.PickerAdapter;
import app.playback.PlaybackEventRelay;

/**
 * Holder for a PickerAdapter item. The binding's primary view, cast to LinearLayoutCompat, becomes
 * the item root.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public final PickerAdapter adapter;

    public final PlaybackEventRelay binding;

    public ColorViewHolder(PickerAdapter pickerAdapter, PlaybackEventRelay playbackEventRelay) {
        super((LinearLayoutCompat) playbackEventRelay.primary);
        this.adapter = pickerAdapter;
        this.binding = playbackEventRelay;
    }
}
