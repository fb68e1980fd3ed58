/*
 * Runs one of several album-screen actions on the given AlbumsFragment each time it is invoked,
 * chosen by the kind code fixed at construction. Kind 0 updates selection mode and posts a
 * GridEvent with selection and count totals to the default EventBus. Kind 1 shows a create-album
 * dialog. Kinds 2 and 3 mark the banner handled, and 3 also hides the native ad layout. Kind 4
 * reloads albums, and any other kind opens the cleaner when manage-storage permission is granted.
 * Each action reads and changes fragment fields directly rather than keeping its own state.
 */
package app.album.task;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.album.adapter.AlbumAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.concurrent.EventBus;
import app.dialog.CreateAlbumDialog;
import app.gallery.event.GridEvent;
import app.util.StorageUtils;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

public final class AlbumActionLambda extends Lambda implements Function0 {
   /**
    * Selects the branch in runAction: values 0 to 4 each have their own case, and every other
    * value falls to the default branch.
    */
   public final int kind;
   public final AlbumsFragment fragment;

   public AlbumActionLambda(AlbumsFragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * Kotlin Function0 entry point; it runs the action and returns Unit because the callback has no
    * result.
    */
   @Override
   public final Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   public final void runAction() {
      int kind = this.kind;
      RelativeLayout layout = null;
      Boolean isDestroyed = null;
      AlbumsFragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            // Case 0 does nothing at all, posting no event, when the fragment has no adapter yet.
            AlbumAdapter adapter = fragment.albumAdapter;
            if (adapter != null) {
               ArrayList selectedItems = adapter.selectedItems;
               int fallbackCount = 0;
               // Leave selection mode once nothing is selected
               if (selectedItems != null && selectedItems.isEmpty()) {
                  AlbumAdapter currentAdapter = fragment.albumAdapter;
                  if (currentAdapter != null && currentAdapter.isSelectionMode) {
                     currentAdapter.isSelectionMode = false;
                     ArrayList albums = currentAdapter.albums;
                     // Rebinds every album row with the SELECT_CHANGE payload so rows can redraw
                     // their selection state; a null album list gives a range of zero rows.
                     currentAdapter.notifyItemRangeChanged(0, albums != null ? albums.size() : 0,
                             Integer.valueOf(fragment.getResources().getInteger(R.integer.SELECT_CHANGE)));
                  }
               }
               EventBus eventBus = EventBus.getDefault();
               AlbumAdapter selectionAdapter = fragment.albumAdapter;
               ArrayList selectedForCheck;
               boolean hasSelection;
               // hasSelection is true only when the adapter and its selected list both exist and
               // the list holds at least one item.
               if (selectionAdapter != null && (selectedForCheck = selectionAdapter.selectedItems) != null
                       && !selectedForCheck.isEmpty()) {
                  hasSelection = true;
               } else {
                  hasSelection = false;
               }
               AlbumAdapter countAdapter = fragment.albumAdapter;
               ArrayList selectedForCount;
               int selectedCount;
               // With no adapter or no selected list the count falls back to 0; for example, three
               // checked albums give 3.
               if (countAdapter != null && (selectedForCount = countAdapter.selectedItems) != null) {
                  selectedCount = selectedForCount.size();
               } else {
                  selectedCount = 0;
               }
               java.util.List albums = (java.util.List) fragment.getHomeViewModel().albumsLiveData.getValue();
               // The album total comes from the view model's live album list, or 0 when that list
               // has not been set.
               int albumCount = albums != null ? albums.size() : fallbackCount;
               int mediaCount = fragment.getTotalMediaCount();
               eventBus.post(new GridEvent(hasSelection, selectedCount, albumCount, mediaCount, false, false, 96));
            }
            return;
         }
         case 1: {
            // requireActivity throws when the fragment is detached, so a detached fragment never
            // builds the dialog.
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            AlbumsFragmentLambda onConfirm = new AlbumsFragmentLambda(fragment, 13);
            Dialog dialog = new CreateAlbumDialog(activity, onConfirm, ConstantLambda.THREE, 2);
            Activity hostActivity = fragment.getActivity();
            Boolean isFinishing;
            if (hostActivity != null) {
               isFinishing = hostActivity.isFinishing();
            } else {
               isFinishing = null;
            }
            // checkNotNull throws if getActivity returns null here, so a missing activity ends in
            // an exception rather than a silent skip.
            Intrinsics.checkNotNull(isFinishing);
            // The dialog is shown only while the host activity is neither finishing nor destroyed,
            // since showing a window on such an activity can fail.
            if (!isFinishing) {
               Activity currentActivity = fragment.getActivity();
               if (currentActivity != null) {
                  isDestroyed = currentActivity.isDestroyed();
               }
               Intrinsics.checkNotNull(isDestroyed);
               if (!isDestroyed) {
                  dialog.show();
               }
            }
            return;
         }
         case 2:
            fragment.bannerHandled = true;
            return;
         case 3: {
            fragment.bannerHandled = true;
            // Both the binding and its nativeAdLayout are null-checked, so the ad is hidden only
            // while the view binding exists.
            if (fragment.binding != null && fragment.binding.nativeAdLayout != null) {
               layout = (RelativeLayout) fragment.binding.nativeAdLayout.root;
            }
            if (layout != null) {
               // 8 is View.GONE, which hides the ad and gives its space back to the layout.
               layout.setVisibility(8);
            }
            return;
         }
         case 4: {
            int defaultOption = AlbumsFragment.DEFAULT_OPTION;
            fragment.reloadAlbums();
            return;
         }
         default: {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // The cleaner opens only when manage-storage permission is already held; otherwise
            // this action does nothing.
            if (StorageUtils.hasManageStoragePermission(activity)) {
               fragment.openCleaner();
            }
            return;
         }
      }
   }
}
