/*
 * Feeds a RecyclerView of album tiles in which some rows are ad slots. A row whose title equals
 * the AD string resource gets the ads view type and an AdViewHolder, which is filled with a native
 * ad, or with a banner once the native ad has failed. Every other row becomes an AlbumViewHolder
 * showing cover, title, item count and, in selection mode, a check icon taken from selectedItems.
 * Ad load callbacks write results back into the row's AlbumModel flags, so later binds of that
 * position skip finished work. A SELECT_CHANGE payload redraws only the check icon.
 */
package app.album.adapter;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.areEqual;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.album.task2.AllAlbumActionLambda;
import app.album.task2.AlbumActionHandler;
import app.callbacks2.MediaCallback;
import app.crop.binding.AlbumGridItemBinding;
import app.gallery.dao.VaultController;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.dispatch.DebugLog;
import ad.display.AdDisplayHelper;
import app.views.ViewFinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.selvenor.custom.SquareCardLayout;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared with the raw Adapter type, so both holder kinds arrive as RecyclerView.ViewHolder and
 * each bind method tells them apart with instanceof.
 */
public final class AlbumAdapter2 extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Backing list for every row, ad slots included; bind positions and the positions captured by
     * ad callbacks index straight into it.
     */
    public ArrayList<AlbumModel> albums;
    public final Function0 itemCallback;
    public final Function1 listener;
    /**
     * When true, every album row shows the selection icon, checked or unchecked by membership in
     * selectedItems; when false the icon is hidden.
     */
    public boolean selectionMode;
    /**
     * Membership is tested with contains, so matching relies on AlbumModel equality.
     */
    public ArrayList<AlbumModel> selectedItems;
    /** Set when the rows must be rebound once the selection is empty again (AllAlbumActionLambda 0). */
    public boolean needsRefresh;

    /**
     * The albums list is stored by reference, so later changes to the caller's list show up here;
     * only activity is null-checked, and selectedItems always starts empty.
     */
    public AlbumAdapter2(Activity activity, ArrayList albums, AlbumActionHandler listener, AllAlbumActionLambda itemCallback) {
        checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.albums = albums;
        this.listener = listener;
        this.itemCallback = itemCallback;
        this.selectedItems = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.albums.size();
    }

    @Override
    public final int getItemViewType(int i) {
        int size = this.albums.size();
        Activity activity2 = this.activity;
        // A position past the end of albums falls back to the plain item type instead of indexing
        // out of range.
        if (i >= size) {
            return activity2.getResources().getInteger(R.integer.ITEM);
        }
        Object obj = this.albums.get(i);
        checkNotNullExpressionValue(obj, "get(...)");
        // Ad rows are recognised only by title: a title equal to the AD string resource yields the
        // ADS integer resource, any other title the ITEM one; onCreateViewHolder compares against
        // the same ADS value.
        return areEqual(((AlbumModel) obj).getTitle(), activity2.getResources().getString(R.string.AD)) ? activity2.getResources().getInteger(R.integer.ADS) : activity2.getResources().getInteger(R.integer.ITEM);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = i;
        checkNotNullParameter(holder, "holder");
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            AlbumAdapter2 adapter2 = adViewHolder.adapter;
            // Ad-free users and offline devices get the whole ad layout hidden, which leaves an
            // empty row, and no ad is requested.
            if (GalleryUtils.isAdFree2(adapter2.activity) || !GalleryUtils.isInternetAvailable(adapter2.activity)) {
                VaultController binding2 = adViewHolder.adBinding;
                View view = (RelativeLayout) binding2.cache;
                checkNotNullExpressionValue(view, "mainAdLayout");
                view.setVisibility(8);
                return;
            }
            VaultController binding3 = adViewHolder.adBinding;
            View view2 = (RelativeLayout) binding3.cache;
            checkNotNullExpressionValue(view2, "mainAdLayout");
            view2.setVisibility(0);
            // Native path: the native frame is shown, the banner frame hidden, and the native
            // frame cleared before the helper fills it, so a recycled holder does not keep an
            // earlier ad view.
            if (!((AlbumModel) adapter2.albums.get(i2)).isNativeAdGotFailed()) {
                View view3 = (FrameLayout) binding3.queue;
                checkNotNullExpressionValue(view3, "flAdNative");
                view3.setVisibility(0);
                View view4 = (FrameLayout) binding3.context;
                checkNotNullExpressionValue(view4, "flAdBanner");
                view4.setVisibility(8);
                ((FrameLayout) binding3.queue).removeAllViews();
                String string = adapter2.activity.getResources().getString(R.string.OTHER_ALB_SCREEN_ACT_EVENT);
                checkNotNullExpressionValue(string, "getString(...)");
                AlbumAdapter2 albumAdapter2 = adViewHolder.adapter;
                AdDisplayHelper.showNativeAdInList(adapter2.activity, string, ((AlbumModel) albumAdapter2.albums.get(i2)).getAdInListDataModel(), false, 1, (FrameLayout) binding3.queue, (Function0) null, 152);
                return;
            }
            // Native ad failed: fall back to a banner when remote config allows it
            View view5 = (FrameLayout) binding3.queue;
            checkNotNullExpressionValue(view5, "flAdNative");
            view5.setVisibility(8);
            View view6 = (FrameLayout) binding3.context;
            checkNotNullExpressionValue(view6, "flAdBanner");
            view6.setVisibility(0);
            Activity activity2 = adapter2.activity;
            String string2 = activity2.getResources().getString(R.string.enable_banner_when_native_fail);
            checkNotNullExpressionValue(string2, "getString(...)");
            // The config key itself comes from a string resource, and the flag is logged before
            // use.
            boolean z = RemoteConfigProvider.getRemoteConfig().getBoolean(string2);
            DebugLog.logBoolean("getFirebaseConfigBoolean: ", string2, " : ", z, "message");
            int kind = 0;
            // A banner is tried only when the remote flag is on and this row's banner has not
            // failed; otherwise the whole ad layout is hidden below, so a row whose native and
            // banner ads both failed shows nothing.
            if (z && !((AlbumModel) adapter2.albums.get(i2)).isBannerAdGotFailed()) {
                // If the banner is already marked loaded, the frame is left untouched, so
                // rebinding a row that scrolled back does not request a second banner.
                if (!((AlbumModel) adapter2.albums.get(i2)).isBannerGotLoaded()) {
                    ((FrameLayout) binding3.context).removeAllViews();
                    String string3 = adapter2.activity.getResources().getString(R.string.OTHER_ALB_SCREEN_ACT_EVENT);
                    String string4 = adapter2.activity.getResources().getString(R.string.ADS_CON_SQUARE_BANNER);
                    FrameLayout frameLayout = (FrameLayout) binding3.context;
                    Activity activity3 = adapter2.activity;
                    checkNotNull(string3);
                    checkNotNull(string4);
                    checkNotNull(frameLayout);
                    // Both callbacks capture i2, the position at bind time, and later read albums
                    // at that index; BannerAdAction with kind 0 clears the row's banner-failed
                    // flag and sets banner-loaded.
                    AdActionLambda adActionLambda = new AdActionLambda(adapter2, i2, adViewHolder, kind);
                    AdDisplayHelper.loadBannerAd(activity3, string3, string4, false, true, frameLayout, true, (String) null, true, false, adActionLambda, new BannerAdAction(i2, kind, adapter2), 648);
                }
                return;
            }
            View view7 = (RelativeLayout) binding3.cache;
            checkNotNullExpressionValue(view7, "mainAdLayout");
            view7.setVisibility(8);
        } else if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            Object obj = this.albums.get(i2);
            checkNotNullExpressionValue(obj, "get(...)");
            AlbumModel albumModel3 = (AlbumModel) obj;
            AlbumAdapter2 adapter22 = albumViewHolder.adapter;
            adapter22.getClass();
            AlbumGridItemBinding albumGridItemBinding = albumViewHolder.binding;
            int kind = albumGridItemBinding.variant;
            View root = albumGridItemBinding.root;
            checkNotNullExpressionValue(root, "getRoot(...)");
            // The click listener is rebuilt on every bind so that it refers to the album now at
            // this position, not to whatever the recycled holder showed before.
            GalleryUtils.setOnSingleClickListener(root, new MediaCallback(19, adapter22, albumModel3, albumGridItemBinding));
            // An empty album gets an empty cover. The first item supplies both the file path
            // and the media type for the cover.
            if (!albumModel3.getData().isEmpty()) {
                String filePath = ((GalleryModel) albumModel3.getData().get(0)).getFilePath();
                String path = albumModel3.getPath();
                ShapeableImageView shapeableImageView = (ShapeableImageView) albumGridItemBinding.grid;
                checkNotNullExpressionValue(shapeableImageView, "thumbnail");
                ImageUtils.updateAlbumCover(path, filePath, shapeableImageView, ((GalleryModel) albumModel3.getData().get(0)).getMediaType(), adapter22.activity);
            } else {
                ((ShapeableImageView) albumGridItemBinding.grid).setImageDrawable(null);
            }
            // The main layout is shown and the other layout hidden on every bind, which resets a
            // recycled holder whatever it displayed before.
            View view8 = (SquareCardLayout) albumGridItemBinding.bottomDivider;
            checkNotNullExpressionValue(view8, "mainLayout");
            view8.setVisibility(0);
            View view9 = (SquareCardLayout) albumGridItemBinding.countLabel;
            checkNotNullExpressionValue(view9, "otherLayout");
            view9.setVisibility(8);
            ((AppCompatTextView) albumGridItemBinding.albumTitle).setText(albumModel3.getTitle());
            AppCompatTextView appCompatTextView = (AppCompatTextView) albumGridItemBinding.extraView;
            checkNotNullExpressionValue(appCompatTextView, "count");
            appCompatTextView.setVisibility(0);
            // The count shows the size of the album's data list, for example "12" for an album
            // holding twelve entries.
            appCompatTextView.setText(String.valueOf(albumModel3.getData().size()));
            View view10 = (AppCompatTextView) albumGridItemBinding.count;
            checkNotNullExpressionValue(view10, "albumCount");
            view10.setVisibility(8);
            if (!adapter22.selectionMode) {
                View view11 = (AppCompatImageView) albumGridItemBinding.selected;
                checkNotNullExpressionValue(view11, "selected");
                view11.setVisibility(8);
            } else {
                AppCompatImageView view12 = (AppCompatImageView) albumGridItemBinding.selected;
                checkNotNullExpressionValue(view12, "selected");
                view12.setVisibility(0);
                if (adapter22.selectedItems.contains(albumModel3)) {
                    view12.setImageResource(R.drawable.ic_check);
                } else {
                    view12.setImageResource(R.drawable.ic_un_check);
                }
            }
            // Like the click listener, the long-click listener is replaced on each bind with one
            // bound to the current album and binding.
            root.setOnLongClickListener(new AlbumLongClickListener(adapter22, albumModel3, albumGridItemBinding, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        checkNotNullParameter(viewGroup, "parent");
        // Any view type other than ADS, including ITEM, produces an album grid tile.
        if (i == this.activity.getResources().getInteger(R.integer.ADS)) {
            View inflate = DebugLog.inflateLayout(viewGroup, R.layout.item_ad_all_album, viewGroup, false);
            // i2 tracks the ID being looked up, so a failed lookup throws with that view's
            // resource name; the banner frame is checked before the native frame.
            int i2 = R.id.fl_ad_banner;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(R.id.fl_ad_banner, inflate);
            if (frameLayout != null) {
                i2 = R.id.fl_ad_native;
                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findView(R.id.fl_ad_native, inflate);
                if (frameLayout2 != null) {
                    // The inflated root is passed twice and tagged with kind 7; the ad bind later
                    // reads the ad layout, native frame and banner frame from the binding's cache,
                    // queue and context fields.
                    return new AdViewHolder(this, new VaultController((RelativeLayout) inflate, frameLayout, frameLayout2, (RelativeLayout) inflate, 7));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        AlbumGridItemBinding albumGridItemBinding = AlbumGridItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new AlbumViewHolder(this, albumGridItemBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        checkNotNullParameter(holder, "holder");
        checkNotNullParameter(list, "payloads");
        // With no payloads this defers to the superclass, which runs the full two-argument bind.
        if (list.isEmpty()) {
            super.onBindViewHolder(holder, i, list);
        } else if ((holder instanceof AlbumViewHolder) && areEqual(list.get(0), Integer.valueOf(this.activity.getResources().getInteger(R.integer.SELECT_CHANGE)))) {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            Object obj = this.albums.get(i);
            checkNotNullExpressionValue(obj, "get(...)");
            AlbumModel albumModel = (AlbumModel) obj;
            AlbumAdapter2 adapter2 = albumViewHolder.adapter;
            // Same selection logic as the full bind: the icon is hidden outside selection mode,
            // and otherwise shown as checked or unchecked by membership in selectedItems.
            if (!adapter2.selectionMode) {
                View view = (AppCompatImageView) albumViewHolder.binding.selected;
                checkNotNullExpressionValue(view, "selected");
                view.setVisibility(8);
                return;
            }
            View view2 = (AppCompatImageView) albumViewHolder.binding.selected;
            checkNotNullExpressionValue(view2, "selected");
            view2.setVisibility(0);
            if (adapter2.selectedItems.contains(albumModel)) {
                ((AppCompatImageView) albumViewHolder.binding.selected).setImageResource(R.drawable.ic_check);
            } else {
                ((AppCompatImageView) albumViewHolder.binding.selected).setImageResource(R.drawable.ic_un_check);
            }
        }
    }
}
