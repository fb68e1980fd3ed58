package app.language;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.item.LanguageItem;
import app.image.load.LocaleUtils;
import com.example.inshortnews.features.languageselection.languageselection.LanguageSelectionActivity;

/**
 * A tap on a row of the news language list (the merged ClickDispatcher's kind 8): the row becomes
 * the one selected, and its language the screen's choice (submit saves its code).
 */
public final class LanguageRowClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public LanguageRowClickListener(LanguageAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPosition = position;
        LanguageItem item = (LanguageItem) adapter.items.get(position);
        if (adapter.listener != null) {
            LanguageSelectionActivity activity = adapter.listener.activity;
            activity.selectedLanguage = item;
            ((LocaleUtils) activity.lazyDependency.getValue()).response = item;
        }
        adapter.notifyDataSetChanged();
    }
}
