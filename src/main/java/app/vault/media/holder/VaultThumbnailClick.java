/*
 * Turns a tap on a vault media cell into either a full-screen launch or a selection toggle. invoke
 * finds the tapped cell's thumbnail through the activity's list and hands the model to open. open
 * reads and writes the activity's binding, media adapter, view model and wasPaused flag. The
 * launch path rebuilds the media list from the view model, finds the tapped file by path, hands
 * that list to the scanner's result callback and starts the next screen with a shared-element
 * transition. The toggle path flips the item, switches the adapter's selection mode when the
 * selection fills or empties, and refreshes the empty state.
 */
package app.vault.media.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.analytics.AnalyticsLogger;
import app.binding2.AdLayoutBinding;
import app.binding2.EditorToolbarBinding;
import app.vault.scan.VaultMediaScanner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tap on a media cell of the vault list (the vault branch of ThumbnailClickHandler). With nothing
 * selected it opens the media full screen with the vault's list; otherwise it toggles the item's
 * selection. Taps are ignored while the list is loading.
 */
public final class VaultThumbnailClick implements Function2<Integer, Object, Unit> {
    /**
     * This is the screen whose binding, adapter, view model and launch flag each tap reads, and
     * the launch path also writes some of them.
     */
    public final VaultMediaActivity activity;

    public VaultThumbnailClick(VaultMediaActivity activity) {
        this.activity = activity;
    }

    /** The list's click callback: position and the tapped model; the thumbnail is the cell's. */
    @Override
    public Unit invoke(Integer position, Object item) {
        // thumbnail stays null when the list container is not a RecyclerView, when the position
        // has no laid-out holder (for example a cell scrolled out of view), or when the holder is
        // not a media cell. In each of those cases the tap does nothing.
        View thumbnail = null;
        AdLayoutBinding layout = activity.activityBinding;
        if (layout != null && layout.listContainer instanceof RecyclerView) {
            // findViewHolderForAdapterPosition looks only among the holders currently laid out, so
            // the shared element is the tapped cell's own image view.
            RecyclerView.ViewHolder holder = ((RecyclerView) layout.listContainer).findViewHolderForAdapterPosition(position);
            if (holder instanceof MediaViewHolder) {
                thumbnail = ((MediaViewHolder) holder).binding.thumbnail;
            }
        }
        // Items that are not GalleryModel, and taps without a thumbnail, skip open and return Unit
        // with no effect.
        if (item instanceof GalleryModel && thumbnail != null) {
            open((GalleryModel) item, position, thumbnail);
        }
        return Unit.INSTANCE;
    }

    /**
     * Throws if gallery or thumbnail is null. After that, each failed visibility or state guard
     * below just returns, so a blocked tap leaves the screen as it was.
     */
    public final void open(GalleryModel gallery, int position, View thumbnail) {
        Intrinsics.checkNotNullParameter(gallery, "gallery");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        // Nothing happens unless both the binding and the media adapter exist.
        VaultMediaActivity activity = this.activity;
        AdLayoutBinding binding = activity.activityBinding;
        if (binding != null && activity.mediaAdapter != null) {
            // Only GONE lets the tap through. An INVISIBLE progress bar or root layout blocks the
            // tap just as a VISIBLE one does.
            View progressBar = (ProgressBar) binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "hiddenFolderSync");
            // 8 is View.GONE. Taps do nothing while either of these two views is
            // showing.
            if (progressBar.getVisibility() == 8) {
                AdLayoutBinding binding1 = activity.activityBinding;
                Intrinsics.checkNotNull(binding1);
                View rootLayout = binding1.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "progressBar");
                if (rootLayout.getVisibility() == 8) {
                    MediaAlbumAdapter mediaAdapter = activity.mediaAdapter;
                    if (mediaAdapter != null) {
                        // This check reads only whether the adapter's own items list is empty. The
                        // list handed to the next screen comes from the view model instead.
                        ArrayList list = mediaAdapter.items;
                        // A tap needs a listed item (the recovered check read "list is empty",
                        // under which no tap could ever open or select anything).
                        if (list != null && !list.isEmpty()) {
                            MediaAlbumAdapter mediaAdapter1 = activity.mediaAdapter;
                            Intrinsics.checkNotNull(mediaAdapter1);
                            // The double negation reads as "nothing selected". Only
                            // then does the tap open the item; otherwise it toggles
                            // selection below.
                            if (!!mediaAdapter1.selectedMedia.isEmpty()) {
                                // Before opening, the toolbar is reset to the vault's plain state:
                                // the title goes back to private_vault, the stub is hidden and the
                                // setting button is shown.
                                AdLayoutBinding binding2 = activity.activityBinding;
                                EditorToolbarBinding toolbar1;
                                TextView titleText;
                                if (binding2 != null
                                        && (toolbar1 = (EditorToolbarBinding) binding2.extra) != null) {
                                    titleText = toolbar1.titleText;
                                } else {
                                    titleText = null;
                                }
                                if (titleText != null) {
                                    titleText.setText(activity.getResources()
                                            .getString(R.string.private_vault));
                                }
                                AdLayoutBinding binding3 = activity.activityBinding;
                                View viewStubView;
                                if (binding3 != null) {
                                    viewStubView = (ViewStub) binding3.viewStub;
                                } else {
                                    viewStubView = null;
                                }
                                if (viewStubView != null) {
                                    // 8 is View.GONE and 0 is View.VISIBLE. After the
                                    // two calls below, the setting button ends up
                                    // visible.
                                    viewStubView.setVisibility(8);
                                }
                                AdLayoutBinding binding4 = activity.activityBinding;
                                EditorToolbarBinding toolbar2;
                                View settingView;
                                // The extra field is cast to EditorToolbarBinding on each read, so
                                // any other binding type there throws ClassCastException.
                                if (binding4 != null
                                        && (toolbar2 = (EditorToolbarBinding) binding4.extra) != null) {
                                    settingView = (AppCompatImageView) toolbar2.settingButton;
                                } else {
                                    settingView = null;
                                }
                                if (settingView != null) {
                                    settingView.setVisibility(8);
                                }
                                AdLayoutBinding binding5 = activity.activityBinding;
                                EditorToolbarBinding toolbar3;
                                View settingView1;
                                if (binding5 != null
                                        && (toolbar3 = (EditorToolbarBinding) binding5.extra) != null) {
                                    settingView1 = (AppCompatImageView) toolbar3.settingButton;
                                } else {
                                    settingView1 = null;
                                }
                                if (settingView1 != null) {
                                    settingView1.setVisibility(0);
                                }
                                // Only the current value of loadingLiveData is read and no
                                // observer is added. The loop keeps only GalleryModel entries and
                                // drops objects of any other type.
                                Object value = activity.getViewModel().loadingLiveData.getValue();
                                // Throws if the view model has not published a list
                                // yet.
                                Intrinsics.checkNotNull(value);
                                Iterable iterable = (Iterable) value;
                                ArrayList list1 = new ArrayList<>();
                                for (Object o4 : iterable) {
                                    if (o4 instanceof GalleryModel) {
                                        list1.add(o4);
                                    }
                                }
                                // list2 is a new ArrayList, separate from list1. It is both
                                // searched and handed on.
                                ArrayList list2 = new ArrayList<>(list1);
                                Iterator iterator = list2.iterator();
                                // index counts only GalleryModel entries, so it can differ from
                                // the adapter position. With [X, A, B, X, C], where X is not a
                                // GalleryModel, tapping C at adapter position 4 gives index 2. The
                                // first path match wins, and no match leaves -1.
                                int index = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    if (Intrinsics.areEqual(((GalleryModel) iterator.next())
                                            .getFilePath(), gallery.getFilePath())) {
                                        break;
                                    }
                                    index++;
                                }
                                // wasPaused serves as the launch guard on this screen.
                                // It must be false to navigate and is set before the
                                // activity starts, so a repeated tap does not open a
                                // second copy.
                                if (index != -1 && index < list2.size() && !activity.wasPaused) {
                                    // Once index is not -1 it is always below list2.size(),
                                    // because the loop counts only within list2. A missing file or
                                    // a pending launch ends at the plain return below and toggles
                                    // nothing.
                                    VaultMediaScanner scanner = activity.getViewModel();
                                    // getClass() throws NullPointerException when getViewModel
                                    // returned null, before any state is changed.
                                    scanner.getClass();
                                    // The intent carries only POS and TYPE. The list itself goes
                                    // to the scanner's result callback through replaceItems before
                                    // the launch.
                                    scanner.resultCallback.replaceItems(list2);
                                    activity.wasPaused = true;
                                    String string = activity.getResources()
                                            .getString(R.string.PR_VAULT_MEDIA_EVENT);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    // Logged only when a launch actually goes ahead.
                                    AnalyticsLogger.logEvent(null, string);
                                    // This is an explicit intent by class name. POS holds the
                                    // index in list2, not the adapter position, and TYPE is fixed
                                    // at 2 for every launch from here.
                                    Intent intent = new Intent().setClassName(activity, "com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity");
                                    intent.putExtra(activity.getResources().getString(R.string.POS), index);
                                    intent.putExtra(activity.getResources().getString(R.string.TYPE), 2);
                                    try {
                                        // The transition name is shared_image_transition formatted
                                        // with the same index, so for index 2 the format argument
                                        // is 2.
                                        ActivityOptionsCompat animationOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                                                thumbnail,
                                                activity
                                                .getString(R.string.shared_image_transition,
                                                Integer.valueOf(index)));
                                        activity
                                                .startActivity(intent, animationOptions.toBundle());
                                        return;
                                    } catch (Exception e) {
                                        // A failure while building or starting the animated launch
                                        // is printed, and the screen is started again without
                                        // options. wasPaused is already true by then.
                                        String message = e.getMessage();
                                        System.out.println((Object) message);
                                        activity.startActivity(intent);
                                        return;
                                    }
                                }
                                return;
                            }
                            // Reached when something is already selected. The tap
                            // toggles the item instead of opening it.
                            MediaAlbumAdapter mediaAdapter2 = activity.mediaAdapter;
                            Intrinsics.checkNotNull(mediaAdapter2);
                            mediaAdapter2.toggleSelection(position);
                            MediaAlbumAdapter mediaAdapter3 = activity.mediaAdapter;
                            Intrinsics.checkNotNull(mediaAdapter3);
                            // Selection mode follows the set. The first selected item turns it on,
                            // removing the last one turns it off, and only those two changes
                            // rebind the list.
                            if (!mediaAdapter3.selectedMedia.isEmpty()) {
                                MediaAlbumAdapter mediaAdapter4 = activity.mediaAdapter;
                                Intrinsics.checkNotNull(mediaAdapter4);
                                if (!mediaAdapter4.isSelectionMode) {
                                    MediaAlbumAdapter mediaAdapter5 = activity.mediaAdapter;
                                    Intrinsics.checkNotNull(mediaAdapter5);
                                    mediaAdapter5.isSelectionMode = true;
                                    // The rebind count is the adapter's items size, with the
                                    // SELECT_CHANGE integer as payload. With 30 items, positions 0
                                    // to 29 get a partial bind.
                                    androidx.recyclerview.widget.RecyclerView.Adapter mediaAdapter6 = activity.mediaAdapter;
                                    Intrinsics.checkNotNull(mediaAdapter6);
                                    MediaAlbumAdapter mediaAdapter7 = activity.mediaAdapter;
                                    Intrinsics.checkNotNull(mediaAdapter7);
                                    // The rebind range is visibleItems.size(), not the
                                    // size of items. Example: 30 visible rows rebinds
                                    // positions 0 to 29.
                                    mediaAdapter6.notifyItemRangeChanged(0, mediaAdapter7.items.size(),
                                            Integer.valueOf(activity.getResources()
                                            .getInteger(R.integer.SELECT_CHANGE)));
                                }
                            } else {
                                // This branch is reached when this toggle emptied the selection.
                                MediaAlbumAdapter mediaAdapter4 = activity.mediaAdapter;
                                Intrinsics.checkNotNull(mediaAdapter4);
                                if (mediaAdapter4.isSelectionMode) {
                                    MediaAlbumAdapter mediaAdapter5 = activity.mediaAdapter;
                                    Intrinsics.checkNotNull(mediaAdapter5);
                                    mediaAdapter5.isSelectionMode = false;
                                    androidx.recyclerview.widget.RecyclerView.Adapter mediaAdapter6 = activity.mediaAdapter;
                                    Intrinsics.checkNotNull(mediaAdapter6);
                                    MediaAlbumAdapter mediaAdapter7 = activity.mediaAdapter;
                                    Intrinsics.checkNotNull(mediaAdapter7);
                                    mediaAdapter6.notifyItemRangeChanged(0, mediaAdapter7.items.size(),
                                            Integer.valueOf(activity.getResources()
                                            .getInteger(R.integer.SELECT_CHANGE)));
                                }
                            }
                            // This runs after every selection toggle on this screen,
                            // whether selection mode was entered, left or unchanged.
                            activity.updateEmptyState(0);
                        }
                    }
                }
            }
        }
        // open returns nothing, and invoke hands Unit to the list's callback whichever path ran.
        return;
    }
}
