/*
 * Feeds a RecyclerView from one raw list in two shapes chosen by mode. With mode 0 each element is
 * a MediaFullBottomOption drawn as an icon-and-title row; with any other mode each element is an
 * AlbumModel drawn as a grid cell with cover, title and item count. The constructor stores the
 * activity, list and callback, and onCreateViewHolder and onBindViewHolder then switch on the same
 * mode, so the holder built in one branch is the one cast in the matching bind branch. Taps go to
 * a ClickDispatcher that is given this adapter and the bound element.
 */
package app.gallery.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.ui.dispatch.DebugLog;
import app.gallery.task.ImageUtils;
import app.gallery.item.MediaFullBottomOption;
import app.photo.burst.viewholder.BurstItemViewHolder;
import app.avatar.ui.ClickDispatcher;
import app.crop.binding.AlbumGridItemBinding;
import app.reminder.PermissionDialogBinding;
import androidx.core.content.ContextCompat;
import app.views.ViewFinder;
import app.callback.ItemCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 shows bottom-sheet options, otherwise the list holds albums
    public final int mode;

    /**
     * Both branches store the same three values and differ only in the parameter name reported
     * when activity or arrayList is null; mode 0, like every value other than 1, takes the first
     * branch.
     */
    public AlbumOptionAdapter(Activity activity, ArrayList arrayList, ItemCallback function, int mode) {
        super();
        this.mode = mode;
        if (mode != 1) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(arrayList, "optionList");
            this.activity = activity;
            this.items = arrayList;
            this.clickListener = function;
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(arrayList, "albumList");
        this.activity = activity;
        this.items = arrayList;
        this.clickListener = function;
    }

    /**
     * Context used to resolve option icons and to load album covers.
     */
    public final Activity activity;

    /**
     * Untyped list whose element class must match mode: MediaFullBottomOption for mode 0,
     * AlbumModel otherwise, or the casts in onBindViewHolder throw ClassCastException; it is
     * public and not final, so it can be replaced after construction.
     */
    public ArrayList items;

    /**
     * Callback supplied by the caller; the click dispatchers built below are given this adapter
     * itself rather than this field.
     */
    public final ItemCallback clickListener;

    @Override
    public final int getItemCount() {
        // Both modes report the full list size, so every element gets one row and an empty list
        // shows nothing.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate = DebugLog.inflate(parent, R.layout.item_bottom_sheet_option, parent, false);
                // missingId always holds the ID of the view currently being looked up, so a null
                // result names that view in the exception; for example, with changeBGLayout and
                // imageFullIcon present but optionImage absent, the message ends with the
                // optionImage resource name.
                int missingId = R.id.changeBGLayout;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.changeBGLayout, inflate);
                if (linearLayoutCompat != null) {
                    missingId = R.id.imageFullIcon;
                    AppCompatImageView imageFullIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imageFullIcon, inflate);
                    if (imageFullIcon != null) {
                        missingId = R.id.optionImage;
                        AppCompatImageView optionImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.optionImage, inflate);
                        if (optionImage != null) {
                            missingId = R.id.optionText;
                            AppCompatTextView optionText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.optionText, inflate);
                            if (optionText != null) {
                                // Reached only when all four child views were found; the root is
                                // cast to ConstraintLayout, so the layout's root must be of that
                                // type.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                return new MediaItemHolder(this, new PermissionDialogBinding(constraintLayout, linearLayoutCompat, imageFullIcon, optionImage, optionText, 16));
                            }
                        }
                    }
                }
                // Every failed lookup falls through to here, and getResourceName turns the numeric
                // ID into its readable name for the message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                // Album cells come from a generated binding, wrapped in a holder that keeps this
                // adapter as its owner.
                return new BurstItemViewHolder(this, AlbumGridItemBinding.inflate(from, parent));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                MediaItemHolder mediaItemHolder = (MediaItemHolder) viewHolder;
                Intrinsics.checkNotNullParameter(mediaItemHolder, "holder");
                // get throws IndexOutOfBoundsException for a position outside the list, and the
                // cast below requires a mode 0 list to hold options.
                Object optionObj = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(optionObj, "get(...)");
                MediaFullBottomOption option = (MediaFullBottomOption) optionObj;
                PermissionDialogBinding permissionDialogBinding = mediaItemHolder.binding;
                ((AppCompatTextView) permissionDialogBinding.optionText).setText(option.title);
                boolean isFullImage = option.isFullImage;
                AlbumOptionAdapter albumOptionAdapter = mediaItemHolder.adapter;
                int iconRes = option.optionImg;
                // isFullImage picks which image view shows the icon: true shows imageFullIcon and
                // hides optionImage, false the reverse (0 is View.VISIBLE, 8 is View.GONE). Both
                // are set on every bind because RecyclerView reuses holders, so a row last bound
                // in the other style would otherwise keep the wrong view visible.
                if (isFullImage) {
                    AppCompatImageView fullIcon = (AppCompatImageView) permissionDialogBinding.imageFullIcon;
                    Intrinsics.checkNotNullExpressionValue(fullIcon, "imageFullIcon");
                    fullIcon.setVisibility(0);
                    AppCompatImageView optionImage = (AppCompatImageView) permissionDialogBinding.optionImage;
                    Intrinsics.checkNotNullExpressionValue(optionImage, "optionImage");
                    optionImage.setVisibility(8);
                    AppCompatImageView iconView = (AppCompatImageView) permissionDialogBinding.imageFullIcon;
                    int adapterMode = albumOptionAdapter.mode;
                    // The icon is the option's optionImg drawable resource, resolved against the
                    // activity.
                    iconView.setImageDrawable(ContextCompat.getDrawable(albumOptionAdapter.activity, iconRes));
                } else {
                    AppCompatImageView fullIcon = (AppCompatImageView) permissionDialogBinding.imageFullIcon;
                    Intrinsics.checkNotNullExpressionValue(fullIcon, "imageFullIcon");
                    fullIcon.setVisibility(8);
                    AppCompatImageView optionImage = (AppCompatImageView) permissionDialogBinding.optionImage;
                    Intrinsics.checkNotNullExpressionValue(optionImage, "optionImage");
                    optionImage.setVisibility(0);
                    AppCompatImageView iconView = (AppCompatImageView) permissionDialogBinding.optionImage;
                    int adapterMode = albumOptionAdapter.mode;
                    iconView.setImageDrawable(ContextCompat.getDrawable(albumOptionAdapter.activity, iconRes));
                }
                // A new listener is set on each bind so the row carries this option, not the one
                // from the holder's previous use.
                permissionDialogBinding.getRoot().setOnClickListener(new ClickDispatcher(11, albumOptionAdapter, option));
                return;
            default:
                BurstItemViewHolder burstItemViewHolder = (BurstItemViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(burstItemViewHolder, "holder");
                Object albumObj = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(albumObj, "get(...)");
                AlbumModel albumModel = (AlbumModel) albumObj;
                // An album with no data gets an empty cover. For other albums, both the cover
                // file and the media type come from the first GalleryModel in its data.
                boolean isEmpty = albumModel.getData().isEmpty();
                AlbumOptionAdapter ownerAdapter = burstItemViewHolder.owner;
                AlbumGridItemBinding albumGridItemBinding = burstItemViewHolder.binding;
                // Clearing the image in the empty case matters because a recycled holder would
                // otherwise still show the cover of the album it displayed before.
                if (!isEmpty) {
                    String filePath = ((GalleryModel) albumModel.getData().get(0)).getFilePath();
                    String path = albumModel.getPath();
                    ShapeableImageView shapeableImageView = (ShapeableImageView) albumGridItemBinding.grid;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView, "thumbnail");
                    int mediaType = ((GalleryModel) albumModel.getData().get(0)).getMediaType();
                    int adapterMode = ownerAdapter.mode;
                    // Loading is delegated with the album path, the first entry's file path and
                    // media type, and the activity as context.
                    ImageUtils.updateAlbumCover(path, filePath, shapeableImageView, mediaType, ownerAdapter.activity);
                } else {
                    ((ShapeableImageView) albumGridItemBinding.grid).setImageDrawable(null);
                }
                // Every visibility in the cell is set on each bind, again because holders are
                // reused: mainLayout and the count text show, while otherLayout, albumCount and
                // the selection mark are hidden.
                SquareCardLayout mainLayout = (SquareCardLayout) albumGridItemBinding.bottomDivider;
                Intrinsics.checkNotNullExpressionValue(mainLayout, "mainLayout");
                mainLayout.setVisibility(0);
                SquareCardLayout otherLayout = (SquareCardLayout) albumGridItemBinding.countLabel;
                Intrinsics.checkNotNullExpressionValue(otherLayout, "otherLayout");
                otherLayout.setVisibility(8);
                ((AppCompatTextView) albumGridItemBinding.albumTitle).setText(albumModel.getTitle());
                AppCompatTextView countView = (AppCompatTextView) albumGridItemBinding.extraView;
                Intrinsics.checkNotNullExpressionValue(countView, "count");
                countView.setVisibility(0);
                // The count text is the number of entries in the album's data, for example "3" for
                // three GalleryModel entries.
                countView.setText(String.valueOf(albumModel.getData().size()));
                AppCompatTextView albumCountView = (AppCompatTextView) albumGridItemBinding.count;
                Intrinsics.checkNotNullExpressionValue(albumCountView, "albumCount");
                albumCountView.setVisibility(8);
                AppCompatImageView selectedView = (AppCompatImageView) albumGridItemBinding.selected;
                Intrinsics.checkNotNullExpressionValue(selectedView, "selected");
                selectedView.setVisibility(8);
                // A listener is built fresh per bind so it carries this album rather than the one
                // the holder showed before.
                ClickDispatcher clickDispatcher = new ClickDispatcher(16, ownerAdapter, albumModel);
                albumGridItemBinding.root.setOnClickListener(clickDispatcher);
                return;
        }
    }
}
