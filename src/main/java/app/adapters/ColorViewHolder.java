package app.adapters;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.update.PickerAdapter2;
import app.playback.PlaybackEventRelay;

/**
 * Holder for a PickerAdapter2 item. The binding's primary view, cast to LinearLayoutCompat, becomes
 * the item root.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public final PickerAdapter2 adapter;

    public final PlaybackEventRelay binding;

    public ColorViewHolder(PickerAdapter2 pickerAdapter, PlaybackEventRelay playbackEventRelay) {
        super((LinearLayoutCompat) playbackEventRelay.primary);
        this.adapter = pickerAdapter;
        this.binding = playbackEventRelay;
    }
}
