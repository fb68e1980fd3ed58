package app.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A list of choices of one kind (viewType). The photo editor's font list (kind 1): each row shows
 * "Aa" in its typeface, and a tap hands that typeface to the listener.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final Object items;
    public final Function1 listener;
    public final int viewType;

    public MultiViewAdapter(Activity activity, ArrayList items, Function1 listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.viewType = 1;
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) items).size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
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
        Typeface typeface = (Typeface) ((ArrayList) items).get(position);
        TextView row = (TextView) holder.itemView;
        row.setText("Aa");
        row.setTypeface(typeface);
        row.setOnClickListener(v -> listener.invoke(typeface));
    }
}
