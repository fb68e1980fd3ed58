/*
 * Inflates one item_album_feature cell for each entry of features and binds that entry's icon and
 * name. Cells are read by position, so the list and the adapter's notifications must stay in step.
 * The click listener is set again on each bind. It reads the holder's position when the tap
 * happens, not the position it was bound at, so a cell shifted by later inserts or removals
 * reports where it stands now.
 */
package app.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.FeatureModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The albums tab's feature row (vault, favourites, duplicates, recycle bin, cleaner, AI editor,
 * avatar, news): each item shows its icon and name, and a tap hands its position to onClick.
 */
public final class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.Holder> {
    public final Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up on the next
     * bind.
     */
    public final ArrayList<FeatureModel> features;
    public final Function1 onClick;

    public FeatureAdapter(Context context, ArrayList<FeatureModel> features, Function1 onClick) {
        this.context = context;
        this.features = features;
        this.onClick = onClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent gives the cell its layout params, and passing false leaves
        // attaching the view to RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_album_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FeatureModel feature = features.get(position);
        holder.icon.setImageResource(feature.getFeatureIcon());
        holder.name.setText(feature.getFeatureName());
        holder.itemView.setOnClickListener(v -> {
            // The position is looked up at tap time; RecyclerView answers NO_POSITION while the
            // item is removed or waiting for layout.
            int current = holder.getBindingAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                // Only a real index reaches onClick. A tap on a cell being removed is dropped.
                onClick.invoke(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final AppCompatImageView icon;
        public final AppCompatTextView name;

        public Holder(View view) {
            super(view);
            // The views are found once per holder here and reused on every bind.
            icon = view.findViewById(R.id.featureIcon);
            name = view.findViewById(R.id.featureName);
        }
    }
}
