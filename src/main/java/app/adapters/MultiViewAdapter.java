package app.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.itemview.ItemViewInfo;
import gallery.search.ui.SearchItemViewHolder;
import kotlin.jvm.functions.Function1;

/**
 * The search screen's colour row (R.array.search_color): one swatch a colour; a tap hands the
 * colour to the listener (SearchResultUpdater 0 opens the colour search).
 */
public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public int[] items;
    public final Function1 listener;

    public MultiViewAdapter(Activity activity, int[] items, Function1 listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_color, parent, false);
        return new SearchItemViewHolder(this, new ItemViewInfo(view, 9));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int color = items[position];
        View swatch = ((SearchItemViewHolder) holder).binding.itemView;
        swatch.setBackgroundTintList(ColorStateList.valueOf(color));
        swatch.setOnClickListener(v -> listener.invoke(color));
    }
}
