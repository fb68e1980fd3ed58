package app.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.itemview.ItemViewInfo;
import gallery.search.ui.SearchItemViewHolder;
import kotlin.jvm.functions.Function1;

/**
 * A list of choices of one kind (viewType). The photo editor's font list (kind 1): each row shows
 * "Aa" in its typeface, and a tap hands that typeface to the listener. The search screen's colour
 * row (kind 9, R.array.search_color): one swatch a colour; a tap hands the colour to the listener
 * (SearchResultUpdater 0 opens the colour search).
 */
public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public Object items;
    public final Function1 listener;
    public final int viewType;

    public MultiViewAdapter(Activity activity, ArrayList items, Function1 listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.viewType = 1;
    }

    public MultiViewAdapter(Activity activity, int[] items, Function1 listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.viewType = 9;
    }

    @Override
    public int getItemCount() {
        return viewType == 9 ? ((int[]) items).length : ((ArrayList) items).size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_color, parent, false);
            return new SearchItemViewHolder(this, new ItemViewInfo(view, 9));
        }
        TextView row = new TextView(parent.getContext());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, parent.getResources().getDisplayMetrics());
        row.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.WHITE);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (viewType == 9) {
            int color = ((int[]) items)[position];
            View swatch = ((SearchItemViewHolder) holder).binding.itemView;
            swatch.setBackgroundTintList(ColorStateList.valueOf(color));
            swatch.setOnClickListener(v -> listener.invoke(color));
            return;
        }
        Typeface typeface = (Typeface) ((ArrayList) items).get(position);
        TextView row = (TextView) holder.itemView;
        row.setText("Aa");
        row.setTypeface(typeface);
        row.setOnClickListener(v -> listener.invoke(typeface));
    }
}
