/*
 * Binds a flat list of junk entries from one group into rows of item_remove_junk_sub. The entries
 * are APK files, old documents, app caches, temporary files and empty folders. onCreateViewHolder
 * inflates the row and collects its child views into a ViewState. onBindViewHolder fills the
 * title, size, icon and check image according to the item's type, and attaches two
 * CheckToggleListener instances that flip the item's isChecked flag, rebind the row and report
 * groupId through onItemChecked. The items list is shared with those listeners, which change its
 * elements in place.
 */
package app.album.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;

import app.compose.internal.ViewActionLambda;
import app.animation.ViewState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.model3.ApkFileData;
import app.model3.AppCacheData;
import app.model3.EmptyFolderData;
import app.model3.OldDocumentData;
import app.model3.TempFileData;
import app.gallery.task.GalleryUtils;
import app.views.ViewFinder;

public final class JunkAdapter extends RecyclerView.Adapter {
    /**
     * Backing list of mixed item objects; its size is the row count and a list index equals an
     * adapter position.
     */
    public final List items;
    public final int groupId;
    /**
     * Called with groupId after each check toggle in this group.
     */
    public final Function1 onItemChecked;
    /**
     * Copied into the check image's enabled state on every bind.
     */
    public final boolean selectable;

    public JunkAdapter(ArrayList list, int groupId, ViewActionLambda onItemChecked, boolean selectable) {
        this.items = list;
        this.groupId = groupId;
        this.onItemChecked = onItemChecked;
        this.selectable = selectable;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        JunkViewHolder junkViewHolder = (JunkViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(junkViewHolder, "holder");
        // position comes from RecyclerView and lies in 0..items.size()-1, because getItemCount
        // returns the list size.
        Object item = this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        // As used below, binding.extra is the check image, tertiary the item icon, fallback the
        // title text, delegate the size text and itemSub the clickable row.
        ViewState binding = junkViewHolder.binding;
        View checkIcon = (AppCompatImageView) binding.extra;
        JunkAdapter ownerAdapter = junkViewHolder.adapter;
        // Setting enabled on every bind keeps a recycled holder in line with this adapter's
        // selectable flag.
        checkIcon.setEnabled(ownerAdapter.selectable);
        ((AppCompatTextView) binding.fallback).post(new FontApplyRunnable(junkViewHolder, 0));
        ((AppCompatTextView) binding.delegate).post(new FontApplyRunnable(junkViewHolder, 1));
        boolean isApk = item instanceof ApkFileData;
        // a set flag shows the "uncheck" icon, otherwise this one
        int defaultIcon = R.drawable.ic_check_new;
        ((AppCompatImageView) binding.tertiary).setImageDrawable(null);
        ((AppCompatTextView) binding.delegate).setVisibility(View.VISIBLE);
        // Icon and size visibility are reset just before this because holders are recycled: only
        // APK rows set an icon and only temporary-file rows hide the size text, so a row reused
        // for another type would otherwise keep the old icon or stay hidden.
        if (isApk) {
            TextView titleView = (AppCompatTextView) binding.fallback;
            ApkFileData apkFile = (ApkFileData) item;
            // Only the APK branch leaves the title colour untouched; every other type sets it to
            // the subtitle colour.
            titleView.setText(apkFile.name);
            ((AppCompatImageView) binding.tertiary).setImageDrawable(apkFile.logo);
            ((AppCompatTextView) binding.delegate).setText(GalleryUtils.formatFileSize(apkFile.size));
            ((AppCompatTextView) binding.delegate)
                    .setTextColor(ContextCompat.getColor(binding.getConstraintLayout().getContext(),
                    R.color.junkCleanerSubTitleColor));
            ((AppCompatImageView) binding.extra)
                    .setImageResource(apkFile.isChecked ? R.drawable.ic_uncheck_new_sub : defaultIcon);
        } else if (item instanceof OldDocumentData) {
            TextView titleView = (AppCompatTextView) binding.fallback;
            OldDocumentData document = (OldDocumentData) item;
            titleView.setText(document.name);
            ((AppCompatTextView) binding.delegate).setText(GalleryUtils.formatFileSize(document.size));
            ((AppCompatTextView) binding.fallback)
                    .setTextColor(ContextCompat.getColor(binding.getConstraintLayout().getContext(),
                    R.color.junkCleanerSubTitleColor));
            ((AppCompatTextView) binding.delegate)
                    .setTextColor(ContextCompat.getColor(binding.getConstraintLayout().getContext(),
                    R.color.junkCleanerSubTitleColor));
            ((AppCompatImageView) binding.extra)
                    .setImageResource(document.isChecked ? R.drawable.ic_uncheck_new_sub : defaultIcon);
        } else if (item instanceof AppCacheData) {
            TextView titleView = (AppCompatTextView) binding.fallback;
            AppCacheData appCache = (AppCacheData) item;
            // App caches show appName and cacheSize rather than name and size.
            titleView.setText(appCache.appName);
            ((AppCompatTextView) binding.fallback)
                    .setTextColor(ContextCompat.getColor(binding.getConstraintLayout().getContext(),
                    R.color.junkCleanerSubTitleColor));
            ((AppCompatTextView) binding.delegate).setText(GalleryUtils.formatFileSize(appCache.cacheSize));
            ((AppCompatTextView) binding.delegate)
                    .setTextColor(ContextCompat.getColor(binding.getConstraintLayout().getContext(),
                    R.color.junkCleanerSubTitleColor));
            ((AppCompatImageView) binding.extra)
                    .setImageResource(appCache.isChecked ? R.drawable.ic_uncheck_new_sub : defaultIcon);
        } else if (item instanceof TempFileData) {
            TextView titleView = (AppCompatTextView) binding.fallback;
            TempFileData mediaFile = (TempFileData) item;
            titleView.setText(mediaFile.name);
            ((AppCompatTextView) binding.fallback)
                    .setTextColor(ContextCompat.getColor(binding.getConstraintLayout().getContext(),
                    R.color.junkCleanerSubTitleColor));
            ((AppCompatImageView) binding.extra)
                    .setImageResource(mediaFile.isChecked ? R.drawable.ic_uncheck_new_sub : defaultIcon);
            // Temporary files show no size: the size text is hidden here, and the reset above
            // makes it visible again on the next bind.
            View sizeView = (AppCompatTextView) binding.delegate;
            Intrinsics.checkNotNullExpressionValue(sizeView, "txtSize");
            sizeView.setVisibility(View.GONE);
        } else if (item instanceof EmptyFolderData) {
            TextView titleView = (AppCompatTextView) binding.fallback;
            EmptyFolderData folder = (EmptyFolderData) item;
            // Empty folders are titled by their path rather than a name.
            titleView.setText(folder.path);
            ((AppCompatTextView) binding.fallback)
                    .setTextColor(ContextCompat.getColor(binding.getConstraintLayout().getContext(),
                    R.color.junkCleanerSubTitleColor));
            ((AppCompatTextView) binding.delegate).setText(GalleryUtils.formatFileSize(folder.size));
            ((AppCompatTextView) binding.delegate)
                    .setTextColor(ContextCompat.getColor(binding.getConstraintLayout().getContext(),
                    R.color.junkCleanerSubTitleColor));
            ((AppCompatImageView) binding.extra)
                    .setImageResource(folder.isChecked ? R.drawable.ic_uncheck_new_sub : defaultIcon);
        }
        // Both the check image and the whole row get a toggle listener, so a tap on either flips
        // the same item. An item of none of the five types gets only the resets above and these
        // listeners.
        AppCompatImageView imgCheck = (AppCompatImageView) binding.extra;
        Intrinsics.checkNotNullExpressionValue(imgCheck, "imgCheck");
        GalleryUtils.setOnClickAction(imgCheck, new CheckToggleListener(junkViewHolder, ownerAdapter, 0));
        ConstraintLayout itemSub = (ConstraintLayout) binding.itemSub;
        Intrinsics.checkNotNullExpressionValue(itemSub, "itemSub");
        GalleryUtils.setOnClickAction(itemSub, new CheckToggleListener(junkViewHolder, ownerAdapter, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so that RecyclerView adds the row itself; the row root is cast to
        // ConstraintLayout below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remove_junk_sub, parent, false);
        // missingId is set to each child's id just before that child is looked up, so when a
        // lookup returns null it names the view that failed. For example, if img_check and
        // img_item_remove_junk are found but txt_size is not, missingId holds R.id.txt_size.
        int missingId = R.id.img_check;
        AppCompatImageView imgCheck = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_check, view);
        if (imgCheck != null) {
            missingId = R.id.img_item_remove_junk;
            AppCompatImageView imgItem = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_item_remove_junk,
                    view);
            if (imgItem != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                missingId = R.id.txt_size;
                AppCompatTextView txtSize = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_size, view);
                if (txtSize != null) {
                    missingId = R.id.txt_title;
                    AppCompatTextView txtTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_title,
                            view);
                    if (txtTitle != null) {
                        // The root ConstraintLayout fills two slots of the ViewState, alongside
                        // the four child views found above.
                        ViewState viewState = new ViewState(layout, imgCheck, imgItem, layout, txtSize, txtTitle, 19);
                        return new JunkViewHolder(this, viewState);
                    }
                }
            }
        }
        // reports the first child view that could not be found
        String resourceName = view.getResources().getResourceName(missingId);
        // Any missing child stops holder creation with a NullPointerException that carries the
        // resource name of the view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
