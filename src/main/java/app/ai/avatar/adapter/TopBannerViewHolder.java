package app.ai.avatar.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.TypedHolder;

/**
 * Holder for the top banner row, which shares item_avatar_banner with the position banners.
 */
public final class TopBannerViewHolder extends RecyclerView.ViewHolder {
    public final AvatarPackAdapter adapter;
    public final TypedHolder binding;

    public TopBannerViewHolder(AvatarPackAdapter adapter, TypedHolder binding) {
        super(binding.getConstraintLayout());
        this.adapter = adapter;
        this.binding = binding;
    }
}
