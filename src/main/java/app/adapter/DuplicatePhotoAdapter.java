/*
 * Backs a mixed list where each item's class picks its row: String-like items are group titles and
 * GalleryModel items are images. Selection is kept as the model objects themselves in
 * selectedItems, and both getters hand out that same live list. A tap toggles the model in that
 * list. It then notifies the row with the SELECT_CHANGE payload so only the check icon is redrawn,
 * and runs DuplicateActionDispatcher so the screen reacts to the new selection.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.duplicate2.DuplicateActionDispatcher;
import app.gallery.task.ImageUtils;

/**
 * The duplicates list: a group's title (a String item) followed by its images (GalleryModel items).
 * A tap on an image selects it for deletion or takes it out of the selection; the screen's delete
 * button follows the selection (DuplicateActionDispatcher 1).
 */
public final class DuplicatePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any item that is not a GalleryModel gets TYPE_HEADER, whatever its class.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_IMAGE = 1;

    public final DuplicatePhotoActivity activity;
    public ArrayList items;
    /**
     * Holds model objects matched by equals, not positions; callers of either getter share and can
     * change this list.
     */
    public ArrayList selectedItems = new ArrayList<>();

    public DuplicatePhotoAdapter(DuplicatePhotoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /** The selected images, in the order they were chosen (the delete task's name for them). */
    public ArrayList getSelectedPositions() {
        return selectedItems;
    }

    /** The selected images (the delete confirmation's name for them). */
    public ArrayList getSelectedList() {
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type follows the item's class, not its position: for ["Group 1", img, img] the types are
        // 0, 1, 1.
        return items.get(position) instanceof GalleryModel ? TYPE_IMAGE : TYPE_HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The header layout's root must be an AppCompatTextView, since onBindViewHolder casts
        // itemView to it directly.
        int layout = viewType == TYPE_IMAGE ? R.layout.item_duplicate_photo : R.layout.item_duplicate_header;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        View view = holder.itemView;
        if (!(item instanceof GalleryModel)) {
            ((AppCompatTextView) view).setText(String.valueOf(item));
            return;
        }
        GalleryModel model = (GalleryModel) item;
        ImageUtils.loadGalleryImage(model, (ShapeableImageView) view.findViewById(R.id.thumbnail));
        ((AppCompatImageView) view.findViewById(R.id.selected)).setImageResource(
                selectedItems.contains(model) ? R.drawable.ic_check : R.drawable.ic_un_check);
        // The position is read at tap time, because rows can move after binding; NO_POSITION (-1)
        // is turned away by toggleSelection's range check.
        view.setOnClickListener(v -> toggleSelection(holder.getBindingAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A partial bind happens only when the first payload equals the SELECT_CHANGE integer and
        // the row is an image. Then only the check icon is swapped and the thumbnail is not
        // reloaded. An empty or other payload falls to super, which does the full bind.
        if (!payloads.isEmpty() && Objects.equals(payloads.get(0), activity.getResources().getInteger(R.integer.SELECT_CHANGE))
                && items.get(position) instanceof GalleryModel) {
            ((AppCompatImageView) holder.itemView.findViewById(R.id.selected)).setImageResource(
                    selectedItems.contains(items.get(position)) ? R.drawable.ic_check : R.drawable.ic_un_check);
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    /** Selects the image at position, or takes it out of the selection; titles are not selectable. */
    public void toggleSelection(int position) {
        // Out-of-range positions and title rows are ignored, so titles can never enter the
        // selection.
        if (position < 0 || position >= items.size() || !(items.get(position) instanceof GalleryModel)) {
            return;
        }
        Object model = items.get(position);
        // Remove returns false when the model was not selected, and only then is it added, so each
        // model appears at most once and one call flips its state.
        if (!selectedItems.remove(model)) {
            selectedItems.add(model);
        }
        // The SELECT_CHANGE payload routes this row through the partial bind above.
        notifyItemChanged(position, activity.getResources().getInteger(R.integer.SELECT_CHANGE));
        // The dispatcher runs after the list has changed, so it sees the new selection.
        new DuplicateActionDispatcher(activity, 1).invoke();
    }
}
