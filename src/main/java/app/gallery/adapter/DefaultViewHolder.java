/*
 * Wraps a CameraController's layout as a RecyclerView row for a PickerAdapter, keeping both the
 * owner and the controller so the adapter can reach that row's controls later.
 */
package app.gallery.adapter;

import app.animation.update.PickerAdapter;
import app.prefs2.CameraController;

public final class DefaultViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final PickerAdapter owner;
    public static final int VIEW_TYPE_DEFAULT = 0;

    public final CameraController item;

    public DefaultViewHolder(PickerAdapter owner, CameraController item) {
        super(item.getLayout());
        this.owner = owner;
        this.item = item;
    }
}
