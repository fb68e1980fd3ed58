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
import app.topics.TopicListener;
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import gallery.search.ui.SearchItemViewHolder;
import kotlin.jvm.functions.Function1;

/**
 * A list of choices of one kind (viewType). The photo editor's font list (kind 1): each row shows
 * "Aa" in its typeface, and a tap hands that typeface to the listener. The search screen's colour
 * row (kind 9, R.array.search_color): one swatch a colour; a tap hands the colour to the listener
 * (SearchResultUpdater 0 opens the colour search). The news search's topic news (kind 20): a row a
 * news item with its title, a tap hands its position to the TopicListener (TopicSelectionHandler 1).
 */
public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public Object items;
    public final Function1 listener;
    public final int viewType;
    /** The row tap of kind 20. */
    public TopicListener topicListener;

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

    public MultiViewAdapter(Activity activity, ArrayList items, TopicListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = null;
        this.topicListener = listener;
        this.viewType = 20;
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
        if (type == 20) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_topic_news_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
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
        if (viewType == 20) {
            ProcessedText news = (ProcessedText) ((ArrayList) items).get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(news.getTitle());
            holder.itemView.setOnClickListener(v -> topicListener.onItemClick(holder.getBindingAdapterPosition()));
            return;
        }
        Typeface typeface = (Typeface) ((ArrayList) items).get(position);
        TextView row = (TextView) holder.itemView;
        row.setText("Aa");
        row.setTypeface(typeface);
        row.setOnClickListener(v -> listener.invoke(typeface));
    }
}
