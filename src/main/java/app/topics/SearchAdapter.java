/*
 * Backs a RecyclerView of search results. setItems replaces the contents of the shared items list
 * and redraws everything. onCreateViewHolder inflates custom_search_item rows wrapped in
 * SearchHolder. onBindViewHolder writes each entry's title into its row and requests the entry's
 * image through the LocaleUtils store. The activity and coroutine scope given at construction are
 * reused for every image request.
 */
package app.topics;

import android.app.Activity;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.dispatch3.DispatchingLambda;
import app.image.load.LocaleUtils;
import androidx.lifecycle.LifecycleCoroutineScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search results list; elements must be ProcessedText, and the list is filled through setItems.
 */
public final class SearchAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Kept by reference, not copied, so setItems also changes the caller's list. It is not
     * null-checked, yet getItemCount dereferences it.
     */
    public final ArrayList items;
    public final LocaleUtils dataStore;
    public final LifecycleCoroutineScope imageCallback;
    public final LayoutInflater inflater;

    public SearchAdapter(Activity activity, ArrayList items, MultipartPartFactory topicsFragment, LocaleUtils dataStore, LifecycleCoroutineScope imageCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.activity = activity;
        this.items = items;
        this.dataStore = dataStore;
        this.imageCallback = imageCallback;
        // The inflater is built once here so every onCreateViewHolder call reuses it.
        LayoutInflater from = LayoutInflater.from(activity);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
    }

    public final void setItems(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList items = this.items;
        // Clearing before addAll replaces rather than appends. If list is the very same object as
        // items, clear empties it first and the adapter ends up with no rows.
        items.clear();
        items.addAll(list);
        // This signals a whole-data change, so RecyclerView rebinds every visible row instead of
        // animating single inserts.
        notifyDataSetChanged();
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = this.inflater.inflate(R.layout.custom_search_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SearchHolder(this, inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        SearchHolder SearchHolder = (SearchHolder) holder;
        Intrinsics.checkNotNullParameter(SearchHolder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The cast throws ClassCastException if an element is not a ProcessedText.
        ProcessedText ProcessedText = (ProcessedText) obj;
        String title = ProcessedText.getTitle();
        TextView textView = SearchHolder.title;
        textView.setText(title);
        String imageUrl = ProcessedText.getImageUrl();
        // Every row asks for the same fixed 300 by 300 size, whatever the view's actual dimensions
        // are.
        Size size = new Size(300, 300);
        this.dataStore.applyLanguageAsync(this.activity, imageUrl, this.imageCallback, size,
                new DispatchingLambda(SearchHolder, 27));
    }

}
