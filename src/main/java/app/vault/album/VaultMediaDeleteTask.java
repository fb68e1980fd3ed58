/*
 * Runs one follow-up action on a VaultMediaActivity each time the Function0 is invoked, chosen by
 * the integer given at construction. Actions 0 and 6 only clear deleteInProgress. Action 1, and
 * any value outside 0 to 6, tidy the adapter list after media are deleted or unhidden, then reset
 * footer, call-to-action and floating-button visibility, refresh, toast and post an event. Action
 * 2 leaves selection mode when nothing is selected and both the progress bar and root layout are
 * gone. Actions 3 and 4 leave the screen, and 5 opens the media picker when all-files permission
 * is held.
 */
package app.vault.album;

import app.extensions.ViewExtensionsKt;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvenor.model.AlbumModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;

import app.binding2.AdLayoutBinding;
import app.gallery.event.PlayEvent;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.gallery.util.MediaUtilsKt;
import app.vault.media.holder.MediaAlbumAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Callback used by VaultMediaActivity; the action index selects what runs. */
public final class VaultMediaDeleteTask extends Lambda implements Function0 {
    /**
     * Selects the branch in run(); any value other than 0 to 6 falls to the default unhide path.
     */
    public final int action;
    /**
     * Activity whose adapter, binding and flags every branch reads or changes.
     */
    public final VaultMediaActivity activity;

    public VaultMediaDeleteTask(VaultMediaActivity activity, int action) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // Starts at -1, so if the lookup below throws, the position check fails and nothing is
        // removed.
        Integer index = -1;
        // Shared by the branches that look up the floating button; it stays null when the binding
        // is null, which skips the visibility call.
        FloatingActionButton mediaView = null;
        VaultMediaActivity vaultMediaActivity = this.activity;
        // Each case returns on its own, so there is no fall-through between cases.
        switch (this.action) {
            case 0:
                // Only clears the flag; there is no toast, refresh or layout change.
                vaultMediaActivity.deleteInProgress = false;
                return;
            case 1: {
                // Collects only AlbumModel entries. A null adapter or list gives an empty
                // collection, which is treated as no albums left.
                MediaAlbumAdapter mediaAdapter = vaultMediaActivity.mediaAdapter;
                Iterable items;
                ArrayList albums;
                if (mediaAdapter != null && (items = mediaAdapter.items) != null) {
                    albums = new ArrayList<>();
                    for (Object item : items) {
                        if (item instanceof AlbumModel) {
                            albums.add(item);
                        }
                    }
                } else {
                    albums = new ArrayList<>();
                }
                // No albums left: drop the hidden-section title entry from the list
                if (albums.isEmpty()) {
                    try {
                        MediaAlbumAdapter titleAdapter = vaultMediaActivity.mediaAdapter;
                        if (titleAdapter != null) {
                            ArrayList titleItems = titleAdapter.items;
                            if (titleItems != null) {
                                // indexOf compares the entries with the title string by equals; -1
                                // means the title is not in the list.
                                index = titleItems.indexOf(vaultMediaActivity.getString(R.string.HIDDEN_TITLE));
                            } else {
                                index = null;
                            }
                        } else {
                            index = null;
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                    // Removes only when 0 <= index < size. For example, items [title, media,
                    // media] with no AlbumModel give index 0 and size 3, so entry 0 is removed.
                    // Calling remove(int) with index.intValue() removes by position, not by
                    // object.
                    if (index != null && index.intValue() >= 0) {
                        int position = index;
                        MediaAlbumAdapter sizeAdapter = vaultMediaActivity.mediaAdapter;
                        ArrayList sizeItems;
                        int size;
                        if (sizeAdapter != null && (sizeItems = sizeAdapter.items) != null) {
                            size = sizeItems.size();
                        } else {
                            size = 0;
                        }
                        // size is re-read from the adapter; a null adapter or list gives 0, which
                        // blocks removal.
                        if (position < size) {
                            MediaAlbumAdapter removeAdapter = vaultMediaActivity.mediaAdapter;
                            if (removeAdapter != null) {
                                ArrayList removeItems = removeAdapter.items;
                                if (removeItems != null) {
                                    removeItems.remove(index.intValue());
                                }
                            }
                        }
                    }
                }
                MediaAlbumAdapter adapter = vaultMediaActivity.mediaAdapter;
                ArrayList adapterItems;
                // The list can become empty only through the title removal above; a list holding
                // just the title is empty here. Empty: footer visible, call-to-action hidden,
                // floating button gone (8 is View.GONE). A null adapter or list takes the outer
                // else: footer gone, call-to-action and button visible (0 is View.VISIBLE).
                if (adapter != null && (adapterItems = adapter.items) != null && adapterItems.isEmpty()) {
                    MediaAlbumAdapter checkAdapter = vaultMediaActivity.mediaAdapter;
                    ArrayList checkItems;
                    // Repeats the same emptiness test as the outer condition.
                    if (checkAdapter != null && (checkItems = checkAdapter.items) != null && checkItems.isEmpty()) {
                        AdLayoutBinding binding = vaultMediaActivity.activityBinding;
                        View footerLayout;
                        if (binding != null) {
                            footerLayout = binding.footerLayout;
                        } else {
                            footerLayout = null;
                        }
                        if (footerLayout != null) {
                            footerLayout.setVisibility(0);
                        }
                        AdLayoutBinding ctaBinding = vaultMediaActivity.activityBinding;
                        if (ctaBinding != null) {
                            ConstraintLayout ctaView = (ConstraintLayout) ctaBinding.ctaView;
                            if (ctaView != null) {
                                // ViewExtensionsKt.hideLayout hides the call-to-action outright,
                                // whereas the default branch passes an emptiness flag to
                                // MediaUtilsKt.setLayoutGone.
                                ViewExtensionsKt.hideLayout(ctaView);
                            }
                        }
                        AdLayoutBinding buttonBinding = vaultMediaActivity.activityBinding;
                        if (buttonBinding != null) {
                            mediaView = (FloatingActionButton) buttonBinding.mediaView;
                        }
                        if (mediaView != null) {
                            mediaView.setVisibility(8);
                        }
                    } else {
                        AdLayoutBinding binding = vaultMediaActivity.activityBinding;
                        View footerLayout;
                        if (binding != null) {
                            footerLayout = binding.footerLayout;
                        } else {
                            footerLayout = null;
                        }
                        if (footerLayout != null) {
                            footerLayout.setVisibility(8);
                        }
                        AdLayoutBinding ctaBinding = vaultMediaActivity.activityBinding;
                        if (ctaBinding != null) {
                            View ctaView = (ConstraintLayout) ctaBinding.ctaView;
                            if (ctaView != null) {
                                ctaView.setVisibility(0);
                            }
                        }
                        AdLayoutBinding buttonBinding = vaultMediaActivity.activityBinding;
                        if (buttonBinding != null) {
                            mediaView = (FloatingActionButton) buttonBinding.mediaView;
                        }
                        if (mediaView != null) {
                            mediaView.setVisibility(0);
                        }
                    }
                } else {
                    AdLayoutBinding binding = vaultMediaActivity.activityBinding;
                    View footerLayout;
                    if (binding != null) {
                        footerLayout = binding.footerLayout;
                    } else {
                        footerLayout = null;
                    }
                    if (footerLayout != null) {
                        footerLayout.setVisibility(8);
                    }
                    AdLayoutBinding ctaBinding = vaultMediaActivity.activityBinding;
                    if (ctaBinding != null) {
                        View ctaView = (ConstraintLayout) ctaBinding.ctaView;
                        if (ctaView != null) {
                            ctaView.setVisibility(0);
                        }
                    }
                    AdLayoutBinding buttonBinding = vaultMediaActivity.activityBinding;
                    if (buttonBinding != null) {
                        mediaView = (FloatingActionButton) buttonBinding.mediaView;
                    }
                    if (mediaView != null) {
                        mediaView.setVisibility(0);
                    }
                }
                // Refresh, toast and PlayEvent come after the layout changes. deleteInProgress is
                // cleared next, and the loading indicator is hidden only when pendingSync is set;
                // otherwise it is left as it is.
                vaultMediaActivity.clearSelectionAndRefresh(true);
                String string = vaultMediaActivity.getString(R.string.selected_media_files_successfully_deleted);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(vaultMediaActivity, string);
                org.greenrobot.eventbus.EventBus.getDefault().post(new PlayEvent());
                vaultMediaActivity.deleteInProgress = false;
                if (vaultMediaActivity.pendingSync) {
                    vaultMediaActivity.showLoading(false);
                }
                return;
            }
            case 2: {
                // Acts only when the binding exists and both progressBar and rootLayout are GONE
                // (8); a visible or missing view skips everything.
                AdLayoutBinding binding = vaultMediaActivity.activityBinding;
                if (binding != null) {
                    View progressBar = (ProgressBar) binding.progressBar;
                    if (progressBar != null && progressBar.getVisibility() == 8) {
                        AdLayoutBinding rootBinding = vaultMediaActivity.activityBinding;
                        if (rootBinding != null) {
                            View rootLayout = rootBinding.rootLayout;
                            if (rootLayout != null && rootLayout.getVisibility() == 8) {
                                // updateEmptyState(1) runs as soon as both views are gone, even
                                // when the selection step below does nothing.
                                vaultMediaActivity.updateEmptyState(1);
                                MediaAlbumAdapter mediaAdapter = vaultMediaActivity.mediaAdapter;
                                if (mediaAdapter != null) {
                                    ArrayList selectedItems = mediaAdapter.selectedItems;
                                    // Selection mode is switched off only when the selected list
                                    // is non-null and empty and the adapter is still in selection
                                    // mode.
                                    if (selectedItems != null && selectedItems.isEmpty()) {
                                        MediaAlbumAdapter adapter = vaultMediaActivity.mediaAdapter;
                                        if (adapter != null && adapter.isSelectionMode) {
                                            // Cleared before the notify call, so items rebound
                                            // from it read false.
                                            adapter.isSelectionMode = false;
                                            ArrayList items = adapter.items;
                                            // Notifies every position from 0, passing the
                                            // SELECT_CHANGE resource integer as the RecyclerView
                                            // payload for a partial rebind. 12 items give
                                            // positions 0 to 11, and a null list gives a count of
                                            // 0.
                                            adapter.notifyItemRangeChanged(0, items != null ? items.size() : 0,
                                                    Integer.valueOf(vaultMediaActivity.getResources()
                                                    .getInteger(R.integer.SELECT_CHANGE)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3:
                // Case 3 closes the activity directly; case 4 leaves the choice between finishing
                // and going home to GalleryUtils.finishOrNavigateHome.
                vaultMediaActivity.finish();
                return;
            case 4:
                GalleryUtils.finishOrNavigateHome(vaultMediaActivity);
                return;
            case 5:
                // Without all-files permission this case does nothing. With it, the loading
                // indicator is shown before the picker opens.
                if (SdCardUtils.hasAllFilesPermission(vaultMediaActivity)) {
                    int initialOption = VaultMediaActivity.INITIAL_OPTION;
                    vaultMediaActivity.showLoading(true);
                    vaultMediaActivity.openMediaPicker();
                }
                return;
            case 6:
                // Same effect as case 0.
                vaultMediaActivity.deleteInProgress = false;
                return;
            // Follows case 1 for title removal. It then posts a RefreshEvent
            // instead of a PlayEvent and shows the unhide message.
            default: {
                // Same album collection and title removal as case 1, run for any action outside 0
                // to 6, for example 7 or -1.
                MediaAlbumAdapter mediaAdapter = vaultMediaActivity.mediaAdapter;
                Iterable items;
                ArrayList albums;
                if (mediaAdapter != null && (items = mediaAdapter.items) != null) {
                    albums = new ArrayList<>();
                    for (Object item : items) {
                        if (item instanceof AlbumModel) {
                            albums.add(item);
                        }
                    }
                } else {
                    albums = new ArrayList<>();
                }
                // No albums left: drop the hidden-section title entry from the list
                if (albums.isEmpty()) {
                    try {
                        MediaAlbumAdapter titleAdapter = vaultMediaActivity.mediaAdapter;
                        if (titleAdapter != null) {
                            ArrayList titleItems = titleAdapter.items;
                            if (titleItems != null) {
                                index = titleItems.indexOf(vaultMediaActivity.getString(R.string.HIDDEN_TITLE));
                            } else {
                                index = null;
                            }
                        } else {
                            index = null;
                        }
                    } catch (Exception e) {
                        // As in case 1, index then keeps its starting -1, so nothing is removed.
                        System.out.println(e.getMessage());
                    }
                    if (index != null && index.intValue() >= 0) {
                        int position = index;
                        MediaAlbumAdapter sizeAdapter = vaultMediaActivity.mediaAdapter;
                        ArrayList sizeItems;
                        int size;
                        if (sizeAdapter != null && (sizeItems = sizeAdapter.items) != null) {
                            size = sizeItems.size();
                        } else {
                            size = 0;
                        }
                        if (position < size) {
                            MediaAlbumAdapter removeAdapter = vaultMediaActivity.mediaAdapter;
                            if (removeAdapter != null) {
                                ArrayList removeItems = removeAdapter.items;
                                if (removeItems != null) {
                                    removeItems.remove(index.intValue());
                                }
                            }
                        }
                    }
                }
                // Posted after the title removal and before the layout updates.
                org.greenrobot.eventbus.EventBus.getDefault().post(new app.gallery.event.RefreshEvent());
                MediaAlbumAdapter adapter = vaultMediaActivity.mediaAdapter;
                if (adapter != null) {
                    ArrayList adapterItems = adapter.items;
                    // Empty list: the footer recheck picks 0 while the list is still empty, the
                    // call-to-action gets the empty flag through MediaUtilsKt.setLayoutGone, and
                    // the button is gone. An existing adapter with a null or non-empty list gets
                    // footer gone and call-to-action and button visible. A null adapter skips the
                    // layout changes entirely, whereas in case 1 it takes the non-empty layout.
                    if (adapterItems != null && adapterItems.isEmpty()) {
                        AdLayoutBinding binding = vaultMediaActivity.activityBinding;
                        View footerLayout;
                        if (binding != null) {
                            footerLayout = binding.footerLayout;
                        } else {
                            footerLayout = null;
                        }
                        if (footerLayout != null) {
                            MediaAlbumAdapter footerAdapter = vaultMediaActivity.mediaAdapter;
                            ArrayList footerItems;
                            int visibility;
                            // Repeats the emptiness test just passed, so while the list stays
                            // empty it yields 0 (View.VISIBLE).
                            if (footerAdapter != null && (footerItems = footerAdapter.items) != null && footerItems.isEmpty()) {
                                visibility = 0;
                            } else {
                                visibility = 8;
                            }
                            footerLayout.setVisibility(visibility);
                        }
                        AdLayoutBinding ctaBinding = vaultMediaActivity.activityBinding;
                        if (ctaBinding != null) {
                            ConstraintLayout ctaView = (ConstraintLayout) ctaBinding.ctaView;
                            if (ctaView != null) {
                                MediaAlbumAdapter ctaAdapter = vaultMediaActivity.mediaAdapter;
                                ArrayList ctaItems;
                                boolean empty;
                                if (ctaAdapter != null && (ctaItems = ctaAdapter.items) != null && ctaItems.isEmpty()) {
                                    empty = true;
                                } else {
                                    empty = false;
                                }
                                MediaUtilsKt.setLayoutGone(ctaView, empty);
                            }
                        }
                        AdLayoutBinding buttonBinding = vaultMediaActivity.activityBinding;
                        if (buttonBinding != null) {
                            mediaView = (FloatingActionButton) buttonBinding.mediaView;
                        }
                        if (mediaView != null) {
                            mediaView.setVisibility(8);
                        }
                    } else {
                        AdLayoutBinding binding = vaultMediaActivity.activityBinding;
                        View footerLayout;
                        if (binding != null) {
                            footerLayout = binding.footerLayout;
                        } else {
                            footerLayout = null;
                        }
                        if (footerLayout != null) {
                            footerLayout.setVisibility(8);
                        }
                        AdLayoutBinding ctaBinding = vaultMediaActivity.activityBinding;
                        if (ctaBinding != null) {
                            View ctaView = (ConstraintLayout) ctaBinding.ctaView;
                            if (ctaView != null) {
                                ctaView.setVisibility(0);
                            }
                        }
                        AdLayoutBinding buttonBinding = vaultMediaActivity.activityBinding;
                        if (buttonBinding != null) {
                            mediaView = (FloatingActionButton) buttonBinding.mediaView;
                        }
                        if (mediaView != null) {
                            mediaView.setVisibility(0);
                        }
                    }
                }
                // deleteInProgress is cleared before the unhide toast here, whereas case 1 clears
                // it after its toast. The loading indicator is hidden only when pendingSync is
                // set.
                vaultMediaActivity.clearSelectionAndRefresh(true);
                vaultMediaActivity.deleteInProgress = false;
                String string = vaultMediaActivity.getString(R.string.selected_media_files_successfully_unhide);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(vaultMediaActivity, string);
                if (vaultMediaActivity.pendingSync) {
                    vaultMediaActivity.showLoading(false);
                }
                return;
            }
        }
    }
}
