/*
 * Holds a position banner row's binding together with its owning adapter. The row's item view is
 * the binding's constraint layout, and onBindViewHolder reads both fields.
 */
package app.ai.avatar.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.TypedHolder;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_CLICK_TYPE = 0;
    public final AvatarPackAdapter adapter;
    public final TypedHolder binding;

    public BannerViewHolder(AvatarPackAdapter avatarPackAdapter, TypedHolder typedHolder) {
        super(typedHolder.getConstraintLayout());
        this.adapter = avatarPackAdapter;
        this.binding = typedHolder;
    }
}
