/*
 * Shows filter thumbnails from the differ's FiltersNavItemData list and outlines the card of the
 * row at selectedPosition. onCreateViewHolder inflates item_filter and wraps its image and card in
 * a TypedHolder. A full bind sets the bitmap, the tap listener and the card stroke. A payload bind
 * only redraws the stroke. Taps go through ItemClickListener kind 0 to onFilterSelected.
 * releaseBitmaps recycles the thumbnails and empties the list. activity must be set before any
 * bind, because every bind resolves the stroke color from it.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.List;

import app.animation.update.ColorListAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import app.imaging.TypedHolder;
import app.model5.FiltersNavItemData;
import app.ui.dispatch.DebugLog;
import app.views.ViewFinder;

public final class FilterAdapter extends ColorListAdapter {
    /**
     * Invoked with the tapped item's filter and its boxed position. ItemClickListener calls it
     * without a null check, so it must be set, directly or through setListener, before rows can be
     * tapped.
     */
    public Function2 onFilterSelected;
    public Activity activity;
    /**
     * Compared with the bound position in both bind paths. As an int field it starts at 0, so the
     * first row is outlined until this is changed.
     */
    public int selectedPosition;

    /**
     * Recycles each thumbnail that is non-null and not yet recycled, then replaces the list with
     * an empty one. Any exception is logged and swallowed, so a failure partway leaves the earlier
     * items already cleared.
     */
    public final void releaseBitmaps() {
        try {
            List currentList = differ.items;
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            for (FiltersNavItemData item : (List<FiltersNavItemData>) currentList) {
                Bitmap bitmap = item.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    Bitmap bitmap2 = item.bitmap;
                    if (bitmap2 != null) {
                        bitmap2.recycle();
                    }
                }
                // Nulled even when the bitmap was already recycled, so the item no longer holds a
                // reference to a recycled bitmap.
                item.bitmap = null;
            }
            setItems(java.util.Collections.emptyList());
        } catch (Exception ex) {
            Log.e("AppName", "Filter Release error : " + ex);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(filterViewHolder, "holder");
        // A null item skips all binding, so a reused holder keeps the previous row's image,
        // listener and stroke.
        FiltersNavItemData it = (FiltersNavItemData) differ.items.get(i);
        if (it != null) {
            TypedHolder binding = filterViewHolder.binding;
            ((AppCompatImageView) binding.extra).setImageBitmap(it.bitmap);
            // Kind 0 routes the tap to onFilterSelected. The position passed is i as it was at
            // bind time.
            binding.getRelativeLayout().setOnClickListener(new ItemClickListener(filterViewHolder.adapter, it, i, 0));
            // For example, with selectedPosition 2, row 2 gets a stroke of width 4 in
            // FilterBodarColor. Rows 0, 1 and 3 get width 0 and transparent, which also clears a
            // stroke left on a reused holder.
            if (this.selectedPosition == i) {
                MaterialCardView materialCard = (MaterialCardView) binding.payload;
                materialCard.setStrokeWidth(4);
                materialCard.setStrokeColor(ContextCompat.getColor(this.activity, R.color.FilterBodarColor));
            } else {
                MaterialCardView materialCard2 = (MaterialCardView) binding.payload;
                materialCard2.setStrokeWidth(0);
                materialCard2.setStrokeColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = DebugLog.inflate(viewGroup, R.layout.item_filter, viewGroup, false);
        // i2 holds the id currently being looked up, so the exception below names whichever child
        // view was missing.
        int i2 = R.id.filterImage;
        AppCompatImageView filterImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.filterImage, inflate);
        if (filterImage != null) {
            i2 = R.id.materialCard;
            MaterialCardView materialCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.materialCard, inflate);
            if (materialCard != null) {
                // The root of item_filter must be a RelativeLayout, or this cast throws
                // ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                TypedHolder typedHolder = new TypedHolder(22, relativeLayout, filterImage, materialCard);
                return new FilterViewHolder(this, typedHolder);
            }
        }
        String missingId = "Missing required view with ID: ";
        // Reached when either child is absent. The message ends with the resource name of the id
        // held in i2.
        throw new NullPointerException(missingId.concat(inflate.getResources().getResourceName(i2)));
    }

    /**
     * Calls the superclass's payload bind first. Then, only when the first payload's string form
     * equals "UPDATE" ignoring case, it restyles just the card stroke and leaves the image and
     * listener as they were. Empty payloads get nothing more here.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        List payloads = list;
        FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(filterViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.onBindViewHolder(filterViewHolder, i, payloads);
        if (!payloads.isEmpty() && StringsKt.equals(payloads.get(0).toString(), "UPDATE", true)) {
            int selected = this.selectedPosition;
            TypedHolder binding = filterViewHolder.binding;
            if (selected == i) {
                MaterialCardView materialCard = (MaterialCardView) binding.payload;
                materialCard.setStrokeWidth(4);
                materialCard.setStrokeColor(ContextCompat.getColor(this.activity, R.color.FilterBodarColor));
            } else {
                MaterialCardView materialCard2 = (MaterialCardView) binding.payload;
                materialCard2.setStrokeWidth(0);
                materialCard2.setStrokeColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
            }
        }
    }

    public FilterAdapter(app.scroll.BaseColorEvent diffCallback) {
        super(diffCallback);
    }

    // The photo editor's names: the filter tap callback and the thumbnails' release.
    public final Function2 getListener() {
        return onFilterSelected;
    }

    public final void setListener(Function2 listener) {
        this.onFilterSelected = listener;
    }

    public final void release() {
        releaseBitmaps();
    }
}
