/*
 * Backs a grid RecyclerView of deleted gallery items, where each GalleryModel whose file name
 * equals the AD string becomes a native-ad row and every other item becomes a square thumbnail
 * card. Cards show a type badge, video duration, a count taken from getDeletedDate, a favorite
 * marker and a selection check. Selection lives in selectedItems and selectedPositions and is
 * flipped by toggleSelection. That method sends a SELECT_CHANGE payload, and the payload overload
 * of onBindViewHolder redraws only the check icon instead of the whole card. Taps on a card either
 * toggle selection or go to the ThumbnailClickHandler with the card and thumbnail views for a
 * shared-element transition.
 */
package app.album.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;
import com.selvenor.model.GalleryModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.gallery.adapter.AdContainerHolder;
import app.gallery.adapter.ItemLongClickListener;
import app.gallery.adapter.SwipeDismissListener;
import app.ads.view.TypedHolder;
import app.billing.TaggedWrapper;
import app.binding.ActivityAiToolBinding;
import ad.display.AdDisplayHelper;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.resources.DialogManager;
import app.recycle.bin.RecycleBinCallback;
import app.callbacks2.ThumbnailClickHandler;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.dispatch.DebugLog;
import app.views.ViewFinder;

public final class RecycleBinAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Mixed list of GalleryModel entries, ad placeholders included; it is cast to GalleryModel on
     * every read, and positions index straight into it.
     */
    public ArrayList items;
    public final ThumbnailClickHandler listener;
    public final RecycleBinCallback mediaListener;
    /**
     * Adapter positions kept in step with selectedItems by toggleSelection, so both lists grow and
     * shrink together.
     */
    public final ArrayList selectedPositions;
    /**
     * Membership is tested with contains, so whether an item counts as selected depends on
     * GalleryModel equality.
     */
    public final ArrayList selectedItems;

    public float cardScale;

    /**
     * When true, or when any item is selected, cards show check icons and taps toggle selection
     * instead of opening the item.
     */
    public boolean selectMode;

    /**
     * Decides whether the day-count label is shown; the RECYCLE_SWITCH payload re-applies it to a
     * bound card without a full rebind.
     */
    public boolean showDeleteDays;

    /**
     * Both selection lists start empty, so no check icons show until selectMode is set or an item
     * is toggled.
     */
    public RecycleBinAdapter(Activity activity, ArrayList items, ThumbnailClickHandler listener, RecycleBinCallback mediaListener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.mediaListener = mediaListener;
        this.selectedItems = new ArrayList<>();
        this.selectedPositions = new ArrayList<>();
    }

    /**
     * Rejects -1 and out-of-range positions and ignores ad rows. Tapping position 3 twice first
     * adds the item and 3, then removes both.
     */
    public final void toggleSelection(int position) {
        if (position == -1 || position >= items.size()) return;
        GalleryModel item = (GalleryModel) items.get(position);
        if (Objects.equals(item.getFileName(), activity.getString(R.string.AD))) return;
        if (!selectedItems.contains(item)) {
            selectedItems.add(item);
            selectedPositions.add(position);
        } else {
            selectedItems.remove(item);
            // Integer.valueOf makes List.remove(Object) the chosen overload; remove(int) would
            // instead drop the entry stored at index position.
            selectedPositions.remove(Integer.valueOf(position));
        }
        // The payload makes RecyclerView call the three-argument onBindViewHolder, so only the
        // check icon changes and the thumbnail is not reloaded.
        notifyItemChanged(position, activity.getResources().getInteger(R.integer.SELECT_CHANGE));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
            if (position == -1 || position >= items.size())
                return activity.getResources().getInteger(R.integer.EMPTY);
            GalleryModel item = (GalleryModel) items.get(position);
            if (Objects.equals(item.getFileName(), activity.getString(R.string.AD)))
                return activity.getResources().getInteger(R.integer.ADS);
            else
                return activity.getResources().getInteger(R.integer.ITEM);

    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An ad row is shown only when the user is not ad-free, internet is available, the item's
        // native ad has not failed and the remote-config flag is true. Every other path sets the
        // container to GONE, because recycled holders keep their last visibility.
        if (holder instanceof MediaViewHolder) {
            if (position == -1 || position >= items.size()) return;
            MediaViewHolder holderUnmanaged = (MediaViewHolder) holder;
            GalleryModel item = (GalleryModel) items.get(position);
            boolean isAdFree = GalleryUtils.isAdFree2(holderUnmanaged.listener.activity);
            if (!isAdFree && GalleryUtils.isInternetAvailable(holderUnmanaged.listener.activity) && !item.isNativeAdGotFailed()) {
                // The remote-config key is read from a string resource, so the flag name can
                // change without touching this code.
                String firebaseStr = DialogManager.getString(holderUnmanaged.listener.activity, R.string.enable_recyclebin_native, "getString(...)");
                boolean isAdLoad2 = RemoteConfigProvider.getRemoteConfig().getBoolean(firebaseStr);

                DebugLog.logValue("getFirebaseConfigBoolean: ", firebaseStr, " : ", isAdLoad2, "message");
                if (isAdLoad2) {
                    ((FrameLayout) holderUnmanaged.binding.second).setVisibility(View.VISIBLE);
                    String from = holderUnmanaged.listener.activity.getResources().getString(R.string.REC_BIN_SCREEN_ACT_EVENT);
                    AdDisplayHelper.showNativeAdInList(holderUnmanaged.listener.activity, from, item.getAdInListDataModel(), false, 0, (FrameLayout) holderUnmanaged.binding.second, null, 152);
                } else {
                    ((FrameLayout) holderUnmanaged.binding.second).setVisibility(View.GONE);
                }
            } else {
                ((FrameLayout) holderUnmanaged.binding.second).setVisibility(View.GONE);
            }
        } else if (holder instanceof SquareCardViewHolder) {
            if (position == -1 || position >= items.size()) return;
            SquareCardViewHolder squareViewHolder = (SquareCardViewHolder) holder;
            GalleryModel item = (GalleryModel) items.get(position);
            // Card and thumbnail get the same transition name with the position formatted in, so
            // each card's pair is unique among the rows.
            squareViewHolder.binding.card.setTransitionName(squareViewHolder.listener.activity.getString(R.string.shared_image_transition, position));
            squareViewHolder.binding.thumbnail.setTransitionName(squareViewHolder.listener.activity.getString(R.string.shared_image_transition, position));
            ImageUtils.loadGalleryImage(item, squareViewHolder.binding.thumbnail);

            // Media type 4 shows a GIF badge, 8 shows RAW and 16 shows SVG. Any other type hides
            // the badge, so a recycled card never keeps a stale label.
            switch (item.getMediaType()) {
                case 4:
                    squareViewHolder.binding.fileType.setText(squareViewHolder.listener.activity.getString(R.string.GIF));
                    squareViewHolder.binding.fileType.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    squareViewHolder.binding.fileType.setText(squareViewHolder.listener.activity.getString(R.string.RAW));
                    squareViewHolder.binding.fileType.setVisibility(View.VISIBLE);
                    break;
                case 16:
                    squareViewHolder.binding.fileType.setText(squareViewHolder.listener.activity.getString(R.string.SVG));
                    squareViewHolder.binding.fileType.setVisibility(View.VISIBLE);
                    break;
                default:
                    squareViewHolder.binding.fileType.setVisibility(View.GONE);
                    break;
            }
            // Type 2 shows the play icon and the duration. A duration of 0 or less shows the
            // literal 00:00 instead of calling formatDuration.
            if (item.getMediaType() == 2) {
                squareViewHolder.binding.playBtn.setVisibility(View.VISIBLE);
                squareViewHolder.binding.duration.setVisibility(View.VISIBLE);
                if (item.getVideoDuration() > 0) {
                    squareViewHolder.binding.duration.setText(GalleryUtils.formatDuration(item.getVideoDuration()));
                } else {
                    squareViewHolder.binding.duration.setText("00:00");
                }
            } else {
                squareViewHolder.binding.playBtn.setVisibility(View.GONE);
                squareViewHolder.binding.duration.setVisibility(View.GONE);
            }
            if (squareViewHolder.listener.showDeleteDays) {
                squareViewHolder.binding.dayCount.setVisibility(View.VISIBLE);
                // The label is the getDeletedDate value, a space, then the days string.
                squareViewHolder.binding.dayCount.setText(item.getDeletedDate() + " " + squareViewHolder.listener.activity.getResources().getString(R.string.days));
            } else {
                squareViewHolder.binding.dayCount.setVisibility(View.GONE);
            }
            if (item.isFavorite()) {
                squareViewHolder.binding.ivFavImg.setVisibility(View.VISIBLE);
            } else {
                squareViewHolder.binding.ivFavImg.setVisibility(View.GONE);
            }
            // A non-empty selection alone is enough to show check icons, even while selectMode is
            // false.
            if (squareViewHolder.listener.selectMode || !squareViewHolder.listener.selectedItems.isEmpty()) {
                squareViewHolder.binding.selected.setVisibility(View.VISIBLE);
                if (squareViewHolder.listener.selectedItems.contains(item)) {
                    squareViewHolder.binding.selected.setImageResource(R.drawable.ic_check);
                } else {
                    squareViewHolder.binding.selected.setImageResource(R.drawable.ic_un_check);
                }
            } else {
                squareViewHolder.binding.selected.setVisibility(View.GONE);
            }
            // Uses the same test as the check icons to choose between toggling selection and
            // opening the item. The lambda returns kotlin.Unit because setOnClickAction takes a
            // Kotlin function type.
            GalleryUtils.setOnClickAction(squareViewHolder.binding.getRoot(), v -> {
                if (squareViewHolder.listener.selectMode || !squareViewHolder.listener.selectedItems.isEmpty()) {
                    squareViewHolder.listener.toggleSelection(position);
                } else {
                    squareViewHolder.listener.listener.onThumbnailClickWithTransition(item, position, squareViewHolder.binding.card, squareViewHolder.binding.thumbnail);
                }
                return kotlin.Unit.INSTANCE;
            });
            // Touch and long-click handlers receive this adapter, the position bound here and the
            // constant 2.
            squareViewHolder.binding.getRoot().setOnTouchListener(new SwipeDismissListener(squareViewHolder.listener, position, 2));
            squareViewHolder.binding.getRoot().setOnLongClickListener(new ItemLongClickListener(squareViewHolder.listener, position, 2));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder unmanaged;
        // ADS builds an ad holder and ITEM builds a grid card. Any other type, which here is
        // EMPTY, falls through to an empty AdContainerHolder.
        if (viewType == activity.getResources().getInteger(R.integer.ADS)) {
            unmanaged = new MediaViewHolder(this, TypedHolder.inflateAdItem(LayoutInflater.from(parent.getContext()), parent));
        } else if (viewType == activity.getResources().getInteger(R.integer.ITEM)) {
            View view = DebugLog.inflateLayout(parent, R.layout.item_grid_recycle_media, parent, false);
            // Look up each child view in turn, keeping the id to report if one is missing
            int missingId = R.id.dayCount;
            AppCompatTextView dayCount = (AppCompatTextView) ViewFinder.findChildViewById(R.id.dayCount, view);
            if (dayCount != null) {
                missingId = R.id.duration;
                AppCompatTextView duration = (AppCompatTextView) ViewFinder.findChildViewById(R.id.duration, view);
                if (duration != null) {
                    missingId = R.id.file_type;
                    AppCompatTextView fileType = (AppCompatTextView) ViewFinder.findChildViewById(R.id.file_type, view);
                    if (fileType != null) {
                        missingId = R.id.ivFavImg;
                        AppCompatImageView ivFavImg = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivFavImg, view);
                        if (ivFavImg != null) {
                            missingId = R.id.playBtn;
                            AppCompatImageView playBtn = (AppCompatImageView) ViewFinder.findChildViewById(R.id.playBtn, view);
                            if (playBtn != null) {
                                missingId = R.id.selected;
                                AppCompatImageView selected = (AppCompatImageView) ViewFinder.findChildViewById(R.id.selected, view);
                                if (selected != null) {
                                    // The inflated root is itself the SquareCardLayout, so it
                                    // fills both the root slot and the card slot of the binding.
                                    SquareCardLayout card = (SquareCardLayout) view;
                                    missingId = R.id.thumbnail;
                                    ShapeableImageView thumbnail = (ShapeableImageView) ViewFinder.findChildViewById(R.id.thumbnail, view);
                                    if (thumbnail != null) {
                                        ActivityAiToolBinding binding = new ActivityAiToolBinding(card, dayCount, duration, fileType, ivFavImg, playBtn, selected, card, thumbnail, 6);
                                        return new SquareCardViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. missingId still holds that view's id, so a
            // missing playBtn yields a message naming playBtn.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            unmanaged = new AdContainerHolder(TaggedWrapper.inflateEmptyItem(LayoutInflater.from(parent.getContext()), parent).payload);
        }
        return unmanaged;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof SquareCardViewHolder) {
                SquareCardViewHolder holderUnmanaged = (SquareCardViewHolder) holder;
                // Repeats the full bind's check-icon logic without reloading the image, matching
                // the payload sent by toggleSelection.
                if (Objects.equals(payloads.get(0), activity.getResources().getInteger(R.integer.SELECT_CHANGE))) {
                    // The same range guard as the full bind, since the item is read again by
                    // position.
                    if (position == -1 || position >= items.size()) return;
                    GalleryModel item = (GalleryModel) items.get(position);
                    if (holderUnmanaged.listener.selectMode || !holderUnmanaged.listener.selectedItems.isEmpty()) {
                        holderUnmanaged.binding.selected.setVisibility(View.VISIBLE);
                        if (holderUnmanaged.listener.selectedItems.contains(item)) {
                            holderUnmanaged.binding.selected.setImageResource(R.drawable.ic_check);
                        } else {
                            holderUnmanaged.binding.selected.setImageResource(R.drawable.ic_un_check);
                        }
                    } else {
                        holderUnmanaged.binding.selected.setVisibility(View.GONE);
                    }
                } else if (Objects.equals(payloads.get(0), activity.getResources().getInteger(R.integer.FAVORITE_CHANGE))) {
                    if (position == -1 || position >= items.size()) return;
                    GalleryModel item = (GalleryModel) items.get(position);
                    holderUnmanaged.binding.ivFavImg.setVisibility(item.isFavorite() ? View.VISIBLE : View.GONE);
                } else if (Objects.equals(payloads.get(0), activity.getResources().getInteger(R.integer.RECYCLE_SWITCH))) {
                    if (position == -1 || position >= items.size()) return;
                    GalleryModel item = (GalleryModel) items.get(position);
                    if (holderUnmanaged.listener.showDeleteDays) {
                        holderUnmanaged.binding.dayCount.setVisibility(View.VISIBLE);
                        holderUnmanaged.binding.dayCount.setText(item.getDeletedDate() + " " + holderUnmanaged.listener.activity.getResources().getString(R.string.days));
                    } else {
                        holderUnmanaged.binding.dayCount.setVisibility(View.GONE);
                    }
                }
            }

        }

    }
}
