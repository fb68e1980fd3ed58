/*
 * Shows a list of rows built from parallel title, subtitle and icon lists, with an optional single
 * native-ad row at adPosition. getItemCount and getItemViewType reserve that slot, and
 * onCreateViewHolder picks the holder type from it. onBindViewHolder maps each adapter position
 * back to a list index before binding text, icon and click handlers. The ad row requests its ad
 * only on its first bind.
 */
package app.album.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import ad.display.AdDisplayHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.result.ResultCallback;
import app.gallery.task.GalleryUtils;
import app.layout.ViewState;
import app.remoteconfig2.RemoteConfigProvider;
import app.reminder.PermissionDialogBinding;
import androidx.core.content.ContextCompat;
import app.topic.ui.ActionLambda;
import app.ui.dispatch.DebugLog;

public final class ItemListAdapter extends RecyclerView.Adapter {
    /**
     * Set on the first bind of the ad row and never cleared in this class, so the native-ad
     * request is made at most once per adapter, even when the row is rebound after scrolling.
     */
    public boolean junkAdShown;
    public final Activity activity;
    /**
     * titles, subtitles and icons are read with the same index, so they must be the same size;
     * icons holds Number values used as drawable resource ids.
     */
    public final ArrayList titles;
    public final ArrayList subtitles;
    public final ArrayList icons;
    /**
     * Adapter position of the single ad row; -1 means the list has no ad row.
     */
    public final int adPosition;
    public final Function1 listener;
    public final int viewTypeAd;
    public final int viewTypeItem;

    public ItemListAdapter(Activity activity, ArrayList titles, ArrayList subtitles, ArrayList icons, int adPosition, ActionLambda function1) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.activity = activity;
        this.titles = titles;
        this.subtitles = subtitles;
        this.icons = icons;
        this.adPosition = adPosition;
        this.listener = function1;
        // The two view-type ids only need to differ: getItemViewType returns one of them and
        // onCreateViewHolder compares against viewTypeAd.
        this.viewTypeAd = 1;
        this.viewTypeItem = 2;
    }

    @Override
    public int getItemCount() {
        // Example: 5 titles with adPosition 2 give 6 rows, while 5 titles with adPosition -1 give
        // 5.
        int count = this.titles.size();
        // An extra row is counted only when adPosition is 0 or greater. A value of -1 adds no ad
        // row.
        return this.adPosition >= 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the one position equal to adPosition gets the ad view type; with -1 no position
        // matches.
        return position == this.adPosition ? this.viewTypeAd : this.viewTypeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Any holder that is not a SubItemHolder is treated as the ad row and cast to AdViewHolder
        // below.
        if (holder instanceof SubItemHolder) {

            SubItemHolder itemHolder = (SubItemHolder) holder;
            ItemListAdapter adapter = itemHolder.model;
            int adIndex = adapter.adPosition;
            // Example with adPosition 2: positions 0 and 1 map to indices 0 and 1, position 2 is
            // the ad, and positions 3 and 4 map to indices 2 and 3.
            int index;
            // Positions after the ad slot are shifted back by one.
            if (position < adIndex || adIndex == -1) {
                index = position;
            } else {
                index = position - 1;
            }

            Object icon = adapter.icons.get(index);
            Intrinsics.checkNotNullExpressionValue(icon, "get(...)");
            // The icon entry is unboxed from Number into the drawable resource id set on the image
            // view.
            int iconRes = ((Number) icon).intValue();
            PermissionDialogBinding binding = itemHolder.binding;
            ((ShapeableImageView) binding.icon).setImageResource(iconRes);
            ((AppCompatTextView) binding.title).setText((CharSequence) adapter.titles.get(index));
            ((AppCompatTextView) binding.subtitle).setText((CharSequence) adapter.subtitles.get(index));
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // Both the row click and the remove button report the list index, not the adapter
            // position; the third argument, 0 or 1, tells the two actions apart.
            GalleryUtils.setOnClickAction(root, new PositionClickListener(adapter, index, 0));
            AppCompatImageView btnRemove = (AppCompatImageView) binding.btnRemove;
            Intrinsics.checkNotNullExpressionValue(btnRemove, "btnRemove");
            GalleryUtils.setOnClickAction(btnRemove, new PositionClickListener(adapter, index, 1));
            return;
        }

        AdViewHolder adHolder = (AdViewHolder) holder;
        ItemListAdapter adapter = adHolder.adapter;
        // The flag is set before the request, so a rebind of the ad row while the ad is loading or
        // after it has loaded does not start another request.
        if (!adapter.junkAdShown) {
            adapter.junkAdShown = true;
            Activity activity = adapter.activity;
            String clearedEvent = activity.getResources().getString(R.string.JUNK_CLEARED_ACT_EVENT);
            String removeEvent = activity.getResources().getString(R.string.REMOVE_JUNK_ACT_EVENT);
            // The remote-config key name comes from a string resource; its boolean value, logged
            // first, is passed on as the ad-enabled flag.
            String configKey = ContextCompat.getString(activity, R.string.enable_rm_junk_native_ad);
            Intrinsics.checkNotNullExpressionValue(configKey, "getString(...)");
            boolean adEnabled = RemoteConfigProvider.getRemoteConfig().getBoolean(configKey);
            DebugLog.logConfigValue("getFirebaseConfigBoolean: ", configKey, " : ", adEnabled, "message");
            FrameLayout adContainer = (FrameLayout) adHolder.binding.adContainer;
            Intrinsics.checkNotNull(clearedEvent);
            Intrinsics.checkNotNull(removeEvent);
            Intrinsics.checkNotNull(adContainer);
            ResultCallback callback = new ResultCallback(adHolder, 29);
            // The native ad is placed in this row's ad container, and the result callback is built
            // around this holder.
            AdDisplayHelper.showNativeAd(activity, clearedEvent, adEnabled, false, 10, null, true, removeEvent, adContainer, null, callback, null, 2592);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        if (viewType == this.viewTypeAd) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
            holder = new AdViewHolder(this, ViewState.from(LayoutInflater.from(parent.getContext()).inflate(R.layout.global_ad_framelayout, parent, false)));
        } else {
            // Every view type other than viewTypeAd gets a SubItemHolder.
            holder = new SubItemHolder(this, PermissionDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
        return holder;
    }
}
