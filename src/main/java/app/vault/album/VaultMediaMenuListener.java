/*
 * Handles taps on the vault media screen's toolbar and menu controls. Each listener instance is
 * bound to one VaultMediaActivity and a fixed action code, and onClick turns that code into one
 * action on the activity. Some actions only hand off to activity methods, and another opens the
 * settings screen. Others read the activity's adapter, view model and view binding directly to
 * toggle select-all over media or albums and update the toolbar to match. Another shares the
 * selected media files. All of these paths read and write the activity's mediaAdapter and
 * activityBinding fields, so they rely on how the activity has set those up.
 */
package app.vault.album;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;
import com.belrito.presentation.vaultsetting.view.VaultSettingActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.binding2.AdLayoutBinding;
import app.binding2.EditorToolbarBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsLogger;
import app.loader.MediaFileUtils;
import app.vault.media.holder.MediaAlbumAdapter;

/**
 * Each control gets its own instance with its own action code, so one class serves several buttons
 * without a separate listener type for each.
 */
public final class VaultMediaMenuListener implements View.OnClickListener {

   /**
    * Fixed action code for this listener, matched in onClick: 0 through 4 select specific actions,
    * and any other value falls to the share action.
    */
   public final int actionId;

   /**
    * The screen every branch reads and changes: its adapter selection lists, live data, toolbar
    * binding and resources.
    */
   public final VaultMediaActivity activity;

   public VaultMediaMenuListener(VaultMediaActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   /**
    * Chooses the branch from the stored action code. Most branches only delegate to the activity.
    * Case 3 does its selection toggling inline, and the default branch builds the share list
    * inline.
    */
   @Override
   public final void onClick(View view) {
      int actionId = this.actionId;
      // Only the select-all branches assign this, from the toolbar binding. If the binding or
      // toolbar is absent it stays null and the label text update is skipped.
      TextView selectAllView = null;
      VaultMediaActivity activity = this.activity;
      switch(actionId) {
         case 0:
            int INITIAL_OPTION = VaultMediaActivity.INITIAL_OPTION;
            // Throws if the activity reference is null, so no branch runs against a missing
            // screen. The same check opens each branch.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.onContentReady();
            break;
         case 1:
            int INITIAL_OPTION2 = VaultMediaActivity.INITIAL_OPTION;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.clearSelectionAndRefresh(false);
            break;
         case 2:
            int INITIAL_OPTION4 = VaultMediaActivity.INITIAL_OPTION;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The analytics event name comes from a string resource and is logged before the
            // settings screen is launched, so the event is recorded even if the launch fails.
            String eventName = activity.getResources().getString(R.string.PR_VAULT_TOP_SETTINGS_EVENT);
            Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
            AnalyticsLogger.logEvent(null, eventName);
            activity.startActivity(new Intent((Context)activity, VaultSettingActivity.class));
            break;
         case 3:
            int INITIAL_OPTION5 = VaultMediaActivity.INITIAL_OPTION;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            {
               // With no adapter, case 3 does nothing at all. The media or album decision that
               // follows depends on which selection list is in use.
               MediaAlbumAdapter adapter = activity.mediaAdapter;
               if (adapter != null) {
                  ArrayList selectedMedia = adapter.selectedMedia;
                  // A non-empty media selection toggles all media; otherwise the album selection is toggled
                  if (selectedMedia != null && !selectedMedia.isEmpty()) {
                     // The loading live data must already hold a value, or checkNotNull throws.
                     // Only GalleryModel entries are kept, so any other entry types in that list
                     // are not counted as selectable media.
                     Object value = activity.getViewModel().loadingLiveData.getValue();
                     Intrinsics.checkNotNull(value);
                     Iterable items = (Iterable)value;
                     ArrayList galleryItems = new ArrayList();
                     for (Object item : items) {
                        if (item instanceof GalleryModel) {
                           galleryItems.add(item);
                        }
                     }

                     // Worked case: the live data holds 5 entries, 4 of them GalleryModel. With 4
                     // selected, the counts match and everything is unselected. With 3 selected,
                     // the select-all path runs instead.
                     int totalMediaCount = galleryItems.size();
                     MediaAlbumAdapter mediaAdapter1 = activity.mediaAdapter;
                     // Reads the adapter's media selection again and counts it as 0 if the adapter
                     // or list is missing. Any mismatch, including a selection larger than the
                     // total, goes to the select-all path.
                     int selectedCount = (mediaAdapter1 == null || (selectedMedia = mediaAdapter1.selectedMedia) == null) ? 0 : selectedMedia.size();
                     if (totalMediaCount == selectedCount) {
                        eventName = activity.getResources().getString(R.string.PR_VAULT_MEDIA_UNSELECT_ALL_EVENT);
                        Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                        AnalyticsLogger.logEvent(null, eventName);
                        MediaAlbumAdapter adapterToReset = activity.mediaAdapter;
                        Intrinsics.checkNotNull(adapterToReset);
                        // Leaves selection mode before the list is cleared, so rebound items no
                        // longer draw as selectable.
                        adapterToReset.isSelectionMode = false;
                        MediaAlbumAdapter adapterToClear = activity.mediaAdapter;
                        Intrinsics.checkNotNull(adapterToClear);
                        adapterToClear.selectedMedia.clear();
                        RecyclerView.Adapter adapterToNotify = activity.mediaAdapter;
                        Intrinsics.checkNotNull(adapterToNotify);
                        MediaAlbumAdapter adapterForSize = activity.mediaAdapter;
                        Intrinsics.checkNotNull(adapterForSize);
                        // Refreshes every adapter position, using the adapter's own item count
                        // rather than the filtered media count. It passes an integer resource as
                        // the payload, so a view holder that checks payloads can update only its
                        // selection state instead of fully rebinding.
                        adapterToNotify.notifyItemRangeChanged(0, adapterForSize.items.size(), (Object)(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));

                        // From here the toolbar returns to its normal state: title set to the
                        // vault name, stub and select-all and close controls hidden, back button
                        // shown. Each view is looked up through the binding with null guards, so a
                        // missing binding or toolbar skips that step.
                        AdLayoutBinding binding = activity.activityBinding;
                        TextView titleView;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              titleView = toolbar.titleText;
                           } else {
                              titleView = null;
                           }
                        } else {
                           titleView = null;
                        }

                        if (titleView != null) {
                           titleView.setText((CharSequence)activity.getResources().getString(R.string.private_vault));
                        }

                        binding = activity.activityBinding;
                        View stubView;
                        if (binding != null) {
                           stubView = (ViewStub)binding.viewStub;
                        } else {
                           stubView = null;
                        }

                        if (stubView != null) {
                           // 8 is View.GONE, so the stub takes no layout space.
                           stubView.setVisibility(8);
                        }

                        binding = activity.activityBinding;
                        View toolbarView;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              toolbarView = toolbar.selectAllText;
                           } else {
                              toolbarView = null;
                           }
                        } else {
                           toolbarView = null;
                        }

                        if (toolbarView != null) {
                           toolbarView.setVisibility(8);
                        }

                        binding = activity.activityBinding;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              toolbarView = toolbar.closeButton;
                           } else {
                              toolbarView = null;
                           }
                        } else {
                           toolbarView = null;
                        }

                        if (toolbarView != null) {
                           toolbarView.setVisibility(8);
                        }

                        binding = activity.activityBinding;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              toolbarView = toolbar.backButton;
                           } else {
                              toolbarView = null;
                           }
                        } else {
                           toolbarView = null;
                        }

                        if (toolbarView != null) {
                           // 0 is View.VISIBLE, restoring the back button that selection mode
                           // replaces.
                           toolbarView.setVisibility(0);
                        }

                        binding = activity.activityBinding;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              selectAllView = toolbar.selectAllText;
                           }
                        }

                        if (selectAllView != null) {
                           // The label is reset even though the control was just hidden, so it
                           // reads "select all" the next time it is shown.
                           selectAllView.setText((CharSequence)activity.getResources().getString(R.string.select_all));
                        }
                     } else {
                        eventName = activity.getResources().getString(R.string.PR_VAULT_MEDIA_SELECT_ALL_EVENT);
                        Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                        AnalyticsLogger.logEvent(null, eventName);
                        // Clearing before adding all media means items selected earlier are not
                        // added twice.
                        MediaAlbumAdapter adapterToClear = activity.mediaAdapter;
                        Intrinsics.checkNotNull(adapterToClear);
                        adapterToClear.selectedMedia.clear();
                        MediaAlbumAdapter adapterToFill = activity.mediaAdapter;
                        Intrinsics.checkNotNull(adapterToFill);
                        ArrayList selection = adapterToFill.selectedMedia;
                        Object allValue = activity.getViewModel().loadingLiveData.getValue();
                        Intrinsics.checkNotNull(allValue);
                        Iterable allItems = (Iterable)allValue;
                        ArrayList allGalleryItems = new ArrayList();
                        for (Object item : allItems) {
                           if (item instanceof GalleryModel) {
                              allGalleryItems.add(item);
                           }
                        }

                        // The selection now holds every GalleryModel from the live data. Selection
                        // mode is not changed in this branch.
                        selection.addAll(allGalleryItems);
                        AdLayoutBinding binding = activity.activityBinding;
                        TextView titleView;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              titleView = toolbar.titleText;
                           } else {
                              titleView = null;
                           }
                        } else {
                           titleView = null;
                        }

                        if (titleView != null) {
                           Resources resources = activity.getResources();
                           Object[] formatArgs = new Object[1];
                           MediaAlbumAdapter countAdapter = activity.mediaAdapter;
                           Intrinsics.checkNotNull(countAdapter);
                           // The title shows the new selection size, for example 4 selected items
                           // formats items_selected with 4. The adapter must be present here, or
                           // checkNotNull throws.
                           formatArgs[0] = countAdapter.selectedMedia.size();
                           titleView.setText((CharSequence)resources.getString(R.string.items_selected, formatArgs));
                        }

                        RecyclerView.Adapter adapterToNotify = activity.mediaAdapter;
                        Intrinsics.checkNotNull(adapterToNotify);
                        MediaAlbumAdapter adapterForSize = activity.mediaAdapter;
                        Intrinsics.checkNotNull(adapterForSize);
                        // The adapter is notified only after the selection list is filled, so
                        // rebound items see the final state.
                        adapterToNotify.notifyItemRangeChanged(0, adapterForSize.items.size(), (Object)(activity.getResources().getInteger(R.integer.SELECT_CHANGE)));

                        binding = activity.activityBinding;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              selectAllView = toolbar.selectAllText;
                           }
                        }

                        if (selectAllView != null) {
                           // The label flips to unselect_all, so the next tap on this control
                           // takes the unselect path.
                           selectAllView.setText((CharSequence)activity.getResources().getString(R.string.unselect_all));
                        }
                     }
                  } else {
                     // Album branch: the albums live data must hold a value, or checkNotNull
                     // throws. It is cast to ArrayList to count the albums.
                     Object albumsValue = activity.getViewModel().albumsLiveData.getValue();
                     Intrinsics.checkNotNull(albumsValue);
                     int totalAlbumCount = ((ArrayList)albumsValue).size();
                     MediaAlbumAdapter mediaAdapter2 = activity.mediaAdapter;
                     ArrayList selectedAlbums;
                     // A missing adapter or album list counts as 0 selected. So with an empty
                     // album list the counts match, 0 equals 0, and the unselect path runs.
                     int selectedCount = (mediaAdapter2 == null || (selectedAlbums = mediaAdapter2.selectedAlbums) == null) ? 0 : selectedAlbums.size();
                     // Worked case: 3 albums with 3 selected leads to unselect all. With 1
                     // selected it leads to select all.
                     if (totalAlbumCount == selectedCount) {
                        eventName = activity.getResources().getString(R.string.PR_VAULT_ALBUM_UNSELECT_ALL_EVENT);
                        Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                        AnalyticsLogger.logEvent(null, eventName);
                        MediaAlbumAdapter adapterToReset = activity.mediaAdapter;
                        if (adapterToReset != null) {
                           // Unlike the media branch, every adapter access here is null-guarded
                           // instead of throwing.
                           adapterToReset.isSelectionMode = false;
                        }

                        if (adapterToReset != null) {
                           ArrayList albums = adapterToReset.selectedAlbums;
                           if (albums != null) {
                              albums.clear();
                           }
                        }

                        RecyclerView.Adapter adapterToNotify = activity.mediaAdapter;
                        if (adapterToNotify != null) {
                           // Album changes use a full notifyDataSetChanged without a payload, so
                           // every item is rebound.
                           adapterToNotify.notifyDataSetChanged();
                        }

                        AdLayoutBinding binding = activity.activityBinding;
                        TextView titleView;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              titleView = toolbar.titleText;
                           } else {
                              titleView = null;
                           }
                        } else {
                           titleView = null;
                        }

                        if (titleView != null) {
                           titleView.setText((CharSequence)activity.getResources().getString(R.string.private_vault));
                        }

                        binding = activity.activityBinding;
                        View stubView;
                        if (binding != null) {
                           stubView = (ViewStub)binding.viewStub;
                        } else {
                           stubView = null;
                        }

                        if (stubView != null) {
                           stubView.setVisibility(8);
                        }

                        binding = activity.activityBinding;
                        View toolbarView;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              toolbarView = toolbar.selectAllText;
                           } else {
                              toolbarView = null;
                           }
                        } else {
                           toolbarView = null;
                        }

                        if (toolbarView != null) {
                           toolbarView.setVisibility(8);
                        }

                        binding = activity.activityBinding;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              toolbarView = toolbar.closeButton;
                           } else {
                              toolbarView = null;
                           }
                        } else {
                           toolbarView = null;
                        }

                        if (toolbarView != null) {
                           toolbarView.setVisibility(8);
                        }

                        binding = activity.activityBinding;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              toolbarView = toolbar.backButton;
                           } else {
                              toolbarView = null;
                           }
                        } else {
                           toolbarView = null;
                        }

                        if (toolbarView != null) {
                           toolbarView.setVisibility(0);
                        }

                        binding = activity.activityBinding;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              selectAllView = toolbar.selectAllText;
                           }
                        }

                        if (selectAllView != null) {
                           selectAllView.setText((CharSequence)activity.getResources().getString(R.string.select_all));
                        }
                     } else {
                        eventName = activity.getResources().getString(R.string.PR_VAULT_ALBUM_SELECT_ALL_EVENT);
                        Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                        AnalyticsLogger.logEvent(null, eventName);
                        // The selection is cleared before all albums are added, so nothing is
                        // listed twice.
                        MediaAlbumAdapter adapterToClear = activity.mediaAdapter;
                        if (adapterToClear != null) {
                           ArrayList albums = adapterToClear.selectedAlbums;
                           if (albums != null) {
                              albums.clear();
                           }
                        }

                        MediaAlbumAdapter adapterToFill = activity.mediaAdapter;
                        if (adapterToFill != null) {
                           ArrayList albums = adapterToFill.selectedAlbums;
                           if (albums != null) {
                              Object allAlbums = activity.getViewModel().albumsLiveData.getValue();
                              Intrinsics.checkNotNull(allAlbums);
                              // The whole album list is added without type filtering, unlike the
                              // media path.
                              albums.addAll((Collection)allAlbums);
                           }
                        }

                        AdLayoutBinding binding = activity.activityBinding;
                        TextView titleView;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              titleView = toolbar.titleText;
                           } else {
                              titleView = null;
                           }
                        } else {
                           titleView = null;
                        }

                        if (titleView != null) {
                           Resources resources = activity.getResources();
                           Object[] formatArgs = new Object[1];
                           MediaAlbumAdapter countAdapter = activity.mediaAdapter;
                           ArrayList countedAlbums;
                           // Falls back to 0 when the adapter or its album list is missing, so the
                           // title still formats.
                           formatArgs[0] = countAdapter != null && (countedAlbums = countAdapter.selectedAlbums) != null ? countedAlbums.size() : 0;
                           titleView.setText((CharSequence)resources.getString(R.string.items_selected, formatArgs));
                        }

                        RecyclerView.Adapter adapterToNotify = activity.mediaAdapter;
                        if (adapterToNotify != null) {
                           adapterToNotify.notifyDataSetChanged();
                        }

                        binding = activity.activityBinding;
                        if (binding != null) {
                           EditorToolbarBinding toolbar = (EditorToolbarBinding)binding.extra;
                           if (toolbar != null) {
                              selectAllView = toolbar.selectAllText;
                           }
                        }

                        if (selectAllView != null) {
                           selectAllView.setText((CharSequence)activity.getResources().getString(R.string.unselect_all));
                        }
                     }
                  }
               }

               // Returns instead of breaking. The effect is the same because nothing follows the
               // switch.
               return;
            }
         case 4:
            int INITIAL_OPTION6 = VaultMediaActivity.INITIAL_OPTION;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Case 4 hands off entirely to the activity's picker request.
            activity.requestPickerWithPermission();
            break;
         default:
            // Default branch: any action code other than 0 to 4 shares the selected media.
            int INITIAL_OPTION3 = VaultMediaActivity.INITIAL_OPTION;
            Intrinsics.checkNotNullParameter(activity, "this$0");

            try {
               String shareEventName = activity.getResources().getString(R.string.PR_VAULT_MEDIA_SHARE_EVENT);
               Intrinsics.checkNotNullExpressionValue(shareEventName, "getString(...)");
               // The share event is logged before the adapter check, so it is recorded even when
               // the adapter is null and nothing is shared.
               AnalyticsLogger.logEvent(null, shareEventName);
               MediaAlbumAdapter shareAdapter = activity.mediaAdapter;
               if (shareAdapter != null) {
                  ArrayList sharedMedia = shareAdapter.selectedMedia;
                  // The initial capacity equals the selection size, because an ArrayList is a
                  // Collection. The value 10 only applies to iterables that are not collections.
                  ArrayList filePaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(sharedMedia, 10));
                  // Each selected entry is treated as a GalleryModel and mapped to its file path,
                  // preserving selection order.
                  for (GalleryModel model : (ArrayList<GalleryModel>)sharedMedia) {
                     filePaths.add(model.getFilePath());
                  }

                  // The path list is passed as a new ArrayList, so the share helper does not
                  // receive the same list object built here.
                  MediaFileUtils.shareMultipleMedia((Context)activity, new ArrayList(filePaths));
               }
            } catch (Exception e) {
               String message = e.getMessage();
               System.out.println(message);
            }
      }

   }
}
