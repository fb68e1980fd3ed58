package app.adapter;

import android.view.View;

import com.selvenor.model.SearchData;

import gallery.search.ui.SearchSectionAdapter;

/**
 * A search section's "view all" (variant 3): hands the section's position and type to the
 * adapter's item listener (UiActionHandler 21 saves the section and opens the view-all or moments
 * screen).
 */
public final class PositionClickListener implements View.OnClickListener {
    public final SearchSectionAdapter adapter;
    public final int position;
    public final SearchData data;
    public final int variant;

    public PositionClickListener(SearchSectionAdapter adapter, int position, SearchData data, int variant) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.invoke(position, data.getType());
    }
}
