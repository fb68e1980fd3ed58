package fullview.viewer;

import androidx.recyclerview.widget.RecyclerView;

import fullview.databinding.ImagePageBinding;

/** A preview pager's video page (its poster image and play button). */
public class VideoPageHolder extends RecyclerView.ViewHolder {
    public final ImagePageBinding binding;

    public VideoPageHolder(ImagePageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
