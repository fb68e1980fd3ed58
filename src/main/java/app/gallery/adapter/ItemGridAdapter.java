/*
 * Shows each entry of items as a thumbnail in an item_caller_recent cell. Every entry is cast to
 * GalleryModel on bind, so the list has to hold only those. The item count follows the list's
 * size, and a tap reports the holder's position at click time to listener.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The caller card's grid of recent photos (SetupViewCoroutine): one thumbnail a cell; a tap hands the
 * cell's position to the listener.
 */
public final class ItemGridAdapter extends RecyclerView.Adapter<ItemGridAdapter.Holder> {
    /**
     * Kept by reference, so changes the caller makes show up after it notifies the adapter.
     */
    public final ArrayList items;
    public final Function1 listener;

    public ItemGridAdapter(ArrayList items, Function1 listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caller_recent, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GalleryModel model = (GalleryModel) items.get(position);
        // Glide loads the file asynchronously into the cell. A rebind starts a new load into the
        // same view, which replaces the previous request for that view.
        Glide.with(holder.itemView.getContext()).load(model.getFilePath()).into(holder.thumbnail);
        // The index is read when the cell is tapped, not when it was bound, so a shifted cell
        // passes its current position.
        holder.itemView.setOnClickListener(view -> listener.invoke(holder.getBindingAdapterPosition()));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final AppCompatImageView thumbnail;

        public Holder(View view) {
            super(view);
            // Looked up once per holder and reused on every bind.
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }
}
