/*
 * Builds the search result screen as a list of sections, where some entries act as ad slots.
 * getItemViewType marks an entry as an ad when its title equals the AD string, and
 * onCreateViewHolder then inflates either the ad layout or the section layout. For an ad row,
 * onBindViewHolder shows the slot and asks AdDisplayHelper for an ad while adLoaded is false. For
 * a section row, it fills the title and a three-column grid of up to three albums through
 * SearchSubAdapter, and wires the "view all" click.
 */
package gallery.search.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.SearchData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.views.ViewFinder;
import app.ui.dispatch.DebugLog;
import app.imaging.TypedHolder;
import app.result.ResultHandler;
import app.gallery.dao.VaultController;
import app.loader.MediaFileUtils;
import ad.display.AdDisplayHelper;
import app.adapter.PositionClickListener;
import app.editor.actions.ContinuationDispatch;
import app.gallery.viewmodel.UiActionHandler;

public final class SearchSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Each SearchData entry is one row, and its position here is also its adapter position.
     */
    public ArrayList<com.selvenor.model.SearchData> items;
    public final UiActionHandler itemClickListener;

    /**
     * Checked on every ad bind. While it is true, binding an ad row does nothing, so a recycled
     * holder keeps whatever visibility it already had.
     */
    public boolean adLoaded;

    public SearchSectionAdapter(Activity activity, ArrayList arrayList, UiActionHandler uiActionHandler) {
        this.activity = activity;
        this.items = arrayList;
        this.itemClickListener = uiActionHandler;
    }

    @Override
    public int getItemCount() {
        // Ad entries count as rows like any section.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        Object obj = this.items.get(i);

        // areEqual accepts a null title, which then counts as a regular item. Both result values
        // come from integer resources, and onCreateViewHolder compares against the same ADS
        // resource, so the two must stay in step.
        return kotlin.jvm.internal.Intrinsics.areEqual(((SearchData) obj).getTitle(), this.activity.getResources().getString(R.string.AD))
                ? this.activity.getResources().getInteger(R.integer.ADS) : this.activity.getResources().getInteger(R.integer.ITEM);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The branch is chosen by holder class, not by position, so a holder always binds the way
        // onCreateViewHolder built it.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // Show the ad slot and request a native ad unless one is already loaded
            if (!adViewHolder.adapter.adLoaded) {
                TypedHolder typedHolder = adViewHolder.binding;

                View root = typedHolder.getRelativeLayout();
                root.setVisibility(View.VISIBLE);

                FrameLayout flAd = (FrameLayout) typedHolder.extra;
                flAd.setVisibility(View.VISIBLE);

                Activity activity = adViewHolder.adapter.activity;
                // The event name, ad type and enable flag are read from resource-string keys on
                // each bind; the type and flag go through MediaFileUtils lookups.
                String string = activity.getResources().getString(R.string.SEARCH_SCREEN_ACT_EVENT);

                String string2 = activity.getResources().getString(R.string.big_native_ad_type);
                String firebaseString = MediaFileUtils.getFirebaseString(string2);

                String string3 = activity.getResources().getString(R.string.enable_search_native);
                boolean firebaseBoolean = MediaFileUtils.getFirebaseBoolean(string3);

                FrameLayout frameLayout = (FrameLayout) typedHolder.extra;

                // The ad goes into the fl_ad frame. The adapter and this holder are handed to the
                // two callback objects passed last.
                AdDisplayHelper.showBannerOrNativeAd(activity, string, firebaseString, false, firebaseBoolean, false, 1, false, frameLayout, null, null, false, null, (kotlin.jvm.functions.Function0) new ContinuationDispatch(19, adViewHolder.adapter, adViewHolder), new ResultHandler(adViewHolder, 27), null, 77192);

            }
        } else if (holder instanceof SearchSectionViewHolder) {
            SearchSectionViewHolder searchSectionViewHolder = (SearchSectionViewHolder) holder;
            Object obj = this.items.get(i);
            SearchData searchData = (SearchData) obj;
            ((AppCompatTextView) searchSectionViewHolder.binding.title).setText(searchData.getTitle());
            SearchSectionAdapter sectionAdapter = searchSectionViewHolder.adapter;
            // A new SearchSubAdapter is built on each bind. limitToThree is true, so the grid
            // shows at most three albums even when getDataList holds more.
            SearchSubAdapter searchSubAdapter = new SearchSubAdapter(sectionAdapter.activity, searchData.getDataList(), searchData.getType(), true, new UiActionHandler(sectionAdapter, 22));
            VaultController controller = searchSectionViewHolder.binding;
            RecyclerView searchSubRecycler = (RecyclerView) controller.searchSubRecycler;
            // Three columns together with the three-album limit give at most one row of tiles per
            // section.
            searchSubRecycler.setLayoutManager(new GridLayoutManager(sectionAdapter.activity, 3));
            searchSubRecycler.setAdapter(searchSubAdapter);
            ((AppCompatTextView) controller.viewAll).setOnClickListener(new PositionClickListener(sectionAdapter, i, searchData, 3));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == this.activity.getResources().getInteger(R.integer.ADS)) {
            View inflate = DebugLog.inflate(viewGroup, R.layout.item_search_ad, viewGroup, false);
            // i2 always holds the id being checked, so the exception below names the first view
            // that is missing.
            int i2 = R.id.fl_ad;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_ad, inflate);
            if (frameLayout != null) {
                i2 = R.id.searchDivider;
                View view = (View) ViewFinder.findChildViewById(R.id.searchDivider, inflate);
                if (view != null) {
                    return new AdViewHolder(this, new TypedHolder(12, (RelativeLayout) inflate, frameLayout, view));
                }
            }
            // This is reached when fl_ad or searchDivider is absent from item_search_ad. The
            // message gives the missing view's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        } else {

            // Every type other than ADS gets the section layout.
            View inflate2 = DebugLog.inflate(viewGroup, R.layout.item_search_main, viewGroup, false);
            int i3 = R.id.searchSubRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.searchSubRecycler, inflate2);
            if (recyclerView != null) {
                i3 = R.id.title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.title, inflate2);
                if (appCompatTextView != null) {
                    // A missing searchSubRecycler, title or viewAll view stops here and reaches
                    // the exception with that view's id.
                    i3 = R.id.viewAll;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.viewAll, inflate2);
                    if (appCompatTextView2 != null) {
                        return new SearchSectionViewHolder(this, new VaultController((LinearLayoutCompat) inflate2, recyclerView, appCompatTextView, appCompatTextView2, 13));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
        }
    }
}
