/*
 * Serves as every callback of the vault media screen from one Kotlin one-argument function: the
 * mode fixed at construction picks the branch in invoke, which casts its argument and either acts
 * inline or forwards to onViewClicked, removeGalleryItem or onItemsLoaded. All state lives on the
 * VaultMediaActivity: the adapter's mixed items list of String section headers, GalleryModel media
 * and AlbumModel albums, the selectedAlbums list, the deleteInProgress and pendingSync flags, and
 * the binding's views. Mode 5 replaces the list with a fresh load while keeping the hidden title
 * and album entries, and it sets rootLayout to GONE. Mode 6 swaps the AlbumModel entries behind
 * the hidden title and decides on an empty state only once rootLayout is GONE, so it depends on
 * mode 5 having run. Selection, album opening and album deletion all read the same adapter state.
 */
package app.obvaza;

import app.extensions.ViewExtensionsKt;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.binding2.AdLayoutBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dialog.ProgressNotificationDialog;
import app.concurrent.EventBus;
import app.gallery.event.MediaInfo;
import app.media.tasks.BitmapUtilsKt;
import app.prefs2.StringPref;
import app.gallery.task.FlagSetLambda;
import app.gallery.task.GalleryUtils;
import app.vault.album.AlbumCleanupCoroutine;
import app.vault.media.holder.MediaAlbumAdapter;
import app.gallery.util.MediaUtilsKt;
import com.selvenor.common.GsonKt;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.device_admin.activity.DeviceAdminPermissionActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Callbacks of the vault media screen; {@code mode} selects which callback this instance runs.
 */
public final class ClickHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke and in the three helper methods. Values 0 to 7 have their own
     * cases in invoke. Any other value falls to invoke's default, which runs removeGalleryItem
     * without the media rescan that mode 0 does.
     */
    public final int mode;
    /**
     * The screen this handler acts on. The handler keeps no state of its own, so every read and
     * write below goes through this activity's fields.
     */
    public final VaultMediaActivity activity;

    /**
     * super(1) gives the Lambda an arity of one, matching the single argument that invoke
     * receives.
     */
    public ClickHandler(VaultMediaActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Reached from invoke for modes 3 and 4. Both branches null-check the view and otherwise
     * ignore it, then log an analytics event named by a string resource, so changing that resource
     * text changes the logged event name. Mode 3 then calls requestPickerWithPermission on the
     * activity. Mode 4 and any other mode start DeviceAdminPermissionActivity.
     */
    public final void onViewClicked(View view) {
        VaultMediaActivity vaultMediaActivity = this.activity;
        switch (this.mode) {
            case 3: {
                Intrinsics.checkNotNullParameter(view, "it");
                String string = vaultMediaActivity.getResources().getString(R.string.PR_VAULT_ADD_IMAGE_FAB_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                vaultMediaActivity.requestPickerWithPermission();
                return;
            }
            // Mode 4 lands here, as does any mode without its own case.
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                String string = vaultMediaActivity.getResources().getString(R.string.PR_VAULT_TOP_STRIP_CLICK);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                vaultMediaActivity.startActivity(new Intent(vaultMediaActivity, DeviceAdminPermissionActivity.class));
                return;
            }
        }
    }

    /**
     * Drops one media entry, matched by file path, from the adapter's items. When that entry was
     * the only item under its header, the header is dropped too. Only the list is edited; no
     * notify call is made here.
     */
    public final void removeGalleryItem(GalleryModel gallery) {
        VaultMediaActivity vaultMediaActivity = this.activity;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(gallery, "gallery");
                // Mode 0 alone asks GalleryUtils to scan the file's path before the list is
                // edited; the default branch skips this step.
                GalleryUtils.scanImagesPath(vaultMediaActivity, gallery.getFilePath());
                MediaAlbumAdapter adapter = vaultMediaActivity.mediaAdapter;
                if (adapter != null) {
                    // Paths are compared with Intrinsics.areEqual, so two null paths count as
                    // equal. Headers and albums are skipped by the instanceof test.
                    Iterable items = adapter.items;
                    ArrayList matches = new ArrayList<>();
                    for (Object obj : items) {
                        if (obj instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) obj)
                                .getFilePath(), gallery.getFilePath())) {
                            matches.add(obj);
                        }
                    }
                    // Only the first match's position matters below. If nothing matches, the list
                    // is left untouched.
                    ArrayList found = new ArrayList<>(matches);
                    if (!found.isEmpty()) {
                        MediaAlbumAdapter adapter1 = vaultMediaActivity.mediaAdapter;
                        Intrinsics.checkNotNull(adapter1);
                        // indexOf uses equals and returns the first hit, so with duplicate paths
                        // the header check looks at the earliest one.
                        int indexOf = adapter1.items.indexOf(found.get(0));
                        // Index 0 has no entry before it, so the header check is skipped and only
                        // the item is removed.
                        if (indexOf > 0) {
                            MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                            Intrinsics.checkNotNull(adapter2);
                            // a String entry is a section header; drop it when its section becomes empty
                            if (adapter2.items.get(indexOf - 1) instanceof String) {
                                MediaAlbumAdapter adapter3 = vaultMediaActivity.mediaAdapter;
                                Intrinsics.checkNotNull(adapter3);
                                // Example: removing g2 from [H1, g1, H2, g2] gives index 3, the
                                // last slot, and items[2] is the String H2, so H2 goes and then
                                // g2, leaving [H1, g1]. Removing g1 instead gives index 1, and
                                // items[2] is a String, so H1 goes, leaving [H2, g2]. With [H1,
                                // g1, g2], removing g1 keeps H1 because g2 follows it.
                                if (indexOf == adapter3.items.size() - 1) {
                                    MediaAlbumAdapter adapter4 = vaultMediaActivity.mediaAdapter;
                                    Intrinsics.checkNotNull(adapter4);
                                    // The header is removed first, by index. The item is removed
                                    // afterwards by object, so the one-place shift this causes
                                    // does not matter.
                                    adapter4.items.remove(indexOf - 1);
                                } else {
                                    MediaAlbumAdapter adapter4 = vaultMediaActivity.mediaAdapter;
                                    Intrinsics.checkNotNull(adapter4);
                                    if (adapter4.items.get(indexOf + 1) instanceof String) {
                                        MediaAlbumAdapter adapter5 = vaultMediaActivity.mediaAdapter;
                                        Intrinsics.checkNotNull(adapter5);
                                        adapter5.items.remove(indexOf - 1);
                                    }
                                }
                            }
                        }
                        MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                        Intrinsics.checkNotNull(adapter2);
                        // ArrayList.remove(Object) drops the first element equal to the passed
                        // gallery object; found.get(0) is used only to locate the header.
                        adapter2.items.remove(gallery);
                    }
                }
                return;
            }
            default: {
                // Same steps as mode 0 without the rescan. A null items list is treated as empty,
                // which gives no match and no change.
                Intrinsics.checkNotNullParameter(gallery, "gallery");
                MediaAlbumAdapter adapter = vaultMediaActivity.mediaAdapter;
                if (adapter != null) {
                    Iterable items = adapter.items;
                    ArrayList matches;
                    if (items != null) {
                        matches = new ArrayList<>();
                        for (Object obj : items) {
                            if (obj instanceof GalleryModel && Intrinsics.areEqual(((GalleryModel) obj)
                                    .getFilePath(), gallery.getFilePath())) {
                                matches.add(obj);
                            }
                        }
                    } else {
                        matches = new ArrayList<>();
                    }
                    ArrayList found = new ArrayList<>(matches);
                    if (!found.isEmpty()) {
                        MediaAlbumAdapter adapter1 = vaultMediaActivity.mediaAdapter;
                        Intrinsics.checkNotNull(adapter1);
                        int indexOf = adapter1.items.indexOf(found.get(0));
                        if (indexOf > 0) {
                            MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                            Intrinsics.checkNotNull(adapter2);
                            // a String entry is a section header; drop it when its section becomes empty
                            if (adapter2.items.get(indexOf - 1) instanceof String) {
                                MediaAlbumAdapter adapter3 = vaultMediaActivity.mediaAdapter;
                                Intrinsics.checkNotNull(adapter3);
                                if (indexOf == adapter3.items.size() - 1) {
                                    MediaAlbumAdapter adapter4 = vaultMediaActivity.mediaAdapter;
                                    Intrinsics.checkNotNull(adapter4);
                                    adapter4.items.remove(indexOf - 1);
                                } else {
                                    MediaAlbumAdapter adapter4 = vaultMediaActivity.mediaAdapter;
                                    Intrinsics.checkNotNull(adapter4);
                                    if (adapter4.items.get(indexOf + 1) instanceof String) {
                                        MediaAlbumAdapter adapter5 = vaultMediaActivity.mediaAdapter;
                                        Intrinsics.checkNotNull(adapter5);
                                        adapter5.items.remove(indexOf - 1);
                                    }
                                }
                            }
                        }
                        MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                        Intrinsics.checkNotNull(adapter2);
                        adapter2.items.remove(gallery);
                    }
                }
                return;
            }
        }
    }

    /**
     * Merges a freshly loaded list into the adapter's items, then shows or hides the list, footer,
     * ctaView and floating button. Mode 5 and the default (mode 6) share the delete guard. While
     * deleteInProgress is set, the incoming list is dropped and only pendingSync is set to true.
     */
    public final void onItemsLoaded(ArrayList list) {
        // Declared once and shared by every branch. It stays null when the binding is null, and
        // each use checks for that.
        FloatingActionButton button = null;
        VaultMediaActivity vaultMediaActivity = this.activity;
        switch (this.mode) {
            case 5:
                // A load that arrives while a delete runs is recorded in pendingSync. A load that
                // arrives with no delete running clears the flag.
                if (vaultMediaActivity.deleteInProgress) {
                    vaultMediaActivity.pendingSync = true;
                } else {
                    vaultMediaActivity.pendingSync = false;
                    MediaAlbumAdapter adapter = vaultMediaActivity.mediaAdapter;
                    Collection currentItems;
                    // When there is no adapter or its items are empty, control goes to the else
                    // branch, which simply takes the new list.
                    if (adapter != null && (currentItems = adapter.items) != null && !currentItems.isEmpty()) {
                        // albumsChanged is consumed here. It is reset to false and the whole list
                        // is replaced, dropping the hidden title and album entries that the merge
                        // below would keep.
                        if (vaultMediaActivity.getViewModel().albumsChanged) {
                            vaultMediaActivity.getViewModel().albumsChanged = false;
                            MediaAlbumAdapter adapter1 = vaultMediaActivity.mediaAdapter;
                            if (adapter1 != null) {
                                // A null list becomes a new empty list. A non-null one is assigned
                                // as is, so later addAll calls on items also change the list the
                                // caller passed.
                                adapter1.items = list == null ? new ArrayList<>() : list;
                            }
                        } else {
                            MediaAlbumAdapter adapter1 = vaultMediaActivity.mediaAdapter;
                            ArrayList oldItems;
                            if (adapter1 == null || (oldItems = adapter1.items) == null) {
                                oldItems = new ArrayList<>();
                            }
                            // media entries and headers other than the hidden title are replaced by the new list
                            ArrayList mediaEntries = new ArrayList<>();
                            for (Object obj : oldItems) {
                                if (!(obj instanceof GalleryModel) && (!(obj instanceof String)
                                        || Intrinsics.areEqual(obj,
                                        vaultMediaActivity.getString(R.string.HIDDEN_TITLE)))) {
                                    continue;
                                }
                                mediaEntries.add(obj);
                            }
                            // Old media entries and headers other than the hidden title are
                            // dropped here. What survives is the hidden title and album entries,
                            // and these are appended
                            // after the new list. Example: old [H, a, HIDDEN_TITLE, X] and new [H,
                            // a, b] leave [HIDDEN_TITLE, X], which gives [H, a, b, HIDDEN_TITLE,
                            // X].
                            oldItems.removeAll(mediaEntries);
                            // items is reassigned here, so the new list must be in place before
                            // the kept entries are appended to it.
                            MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                            if (adapter2 != null) {
                                adapter2.items = list == null ? new ArrayList<>() : list;
                            }
                            MediaAlbumAdapter adapter3 = vaultMediaActivity.mediaAdapter;
                            if (adapter3 != null) {
                                ArrayList newItems = adapter3.items;
                                if (newItems != null) {
                                    // addAll copies the kept references into the new list, so
                                    // clearing oldItems below does not empty the new list.
                                    newItems.addAll(oldItems);
                                }
                            }
                            // oldItems is the previous items list, which the adapter no longer
                            // holds after the reassignment.
                            oldItems.clear();
                        }
                    } else {
                        MediaAlbumAdapter adapter1 = vaultMediaActivity.mediaAdapter;
                        if (adapter1 != null) {
                            adapter1.items = list == null ? new ArrayList<>() : list;
                        }
                    }
                    AdLayoutBinding activityBinding = vaultMediaActivity.activityBinding;
                    View loadingView = activityBinding != null ? activityBinding.rootLayout : null;
                    if (loadingView != null) {
                        // 8 is View.GONE and 0 is View.VISIBLE. rootLayout is hidden after every
                        // load that is not deferred, even an empty one. Mode 6 and invoke mode 1
                        // both test for this GONE state.
                        loadingView.setVisibility(8);
                    }
                    MediaAlbumAdapter adapter1 = vaultMediaActivity.mediaAdapter;
                    if (adapter1 != null) {
                        Collection loadedItems = adapter1.items;
                        // With an empty result, mode 5 changes no other view. Only mode 6 has an
                        // empty-state branch.
                        if (loadedItems != null && !loadedItems.isEmpty()) {
                            MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                            if (adapter2 != null) {
                                // notifyDataSetChanged rebinds every row, which the merge needs
                                // because entries are moved as well as added.
                                adapter2.notifyDataSetChanged();
                            }
                            AdLayoutBinding activityBinding1 = vaultMediaActivity.activityBinding;
                            View emptyView = activityBinding1 != null ? activityBinding1.footerLayout : null;
                            if (emptyView != null) {
                                emptyView.setVisibility(8);
                            }
                            AdLayoutBinding activityBinding2 = vaultMediaActivity.activityBinding;
                            if (activityBinding2 != null) {
                                View contentLayout = (ConstraintLayout) activityBinding2.ctaView;
                                if (contentLayout != null) {
                                    contentLayout.setVisibility(0);
                                }
                            }
                            AdLayoutBinding activityBinding3 = vaultMediaActivity.activityBinding;
                            // Unlike mode 6, this branch also makes listContainer visible.
                            View recyclerView = activityBinding3 != null ? (RecyclerView) activityBinding3.listContainer : null;
                            if (recyclerView != null) {
                                recyclerView.setVisibility(0);
                            }
                            AdLayoutBinding activityBinding4 = vaultMediaActivity.activityBinding;
                            if (activityBinding4 != null) {
                                button = (FloatingActionButton) activityBinding4.mediaView;
                            }
                            if (button != null) {
                                button.setVisibility(0);
                            }
                        }
                    }
                }
                return;
            default: {
                AdLayoutBinding activityBinding = vaultMediaActivity.activityBinding;
                // Mode 6 hides progressBar before the delete guard, so the bar disappears even
                // when the list is deferred. Invoke mode 1 waits for this bar to be GONE.
                View progressBar = activityBinding != null ? (ProgressBar) activityBinding.progressBar : null;
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                }
                if (vaultMediaActivity.deleteInProgress) {
                    vaultMediaActivity.pendingSync = true;
                } else {
                    vaultMediaActivity.pendingSync = false;
                    MediaAlbumAdapter adapter = vaultMediaActivity.mediaAdapter;
                    Collection currentItems;
                    if (adapter != null && (currentItems = adapter.items) != null && !currentItems.isEmpty()) {
                        // Intrinsics.checkNotNull throws if the list is null, so this mode
                        // requires a non-null list in both branches, unlike mode 5.
                        Intrinsics.checkNotNull(list);
                        // An empty album list leaves items untouched, so album entries already
                        // shown stay in place.
                        if (!list.isEmpty()) {
                            // The hidden title is appended only when absent. Example: [H, g1] with
                            // albums [A1, A2] becomes [H, g1, HIDDEN_TITLE, A1, A2]. A later load
                            // with [A3] keeps the title, removes A1 and A2, and ends as [H, g1,
                            // HIDDEN_TITLE, A3].
                            if (!vaultMediaActivity.isHiddenTitlePresent()) {
                                MediaAlbumAdapter adapter1 = vaultMediaActivity.mediaAdapter;
                                if (adapter1 != null) {
                                    ArrayList items = adapter1.items;
                                    if (items != null) {
                                        // The title is a String, so removeGalleryItem treats it as
                                        // a header, and mode 5's merge keeps it by comparing it
                                        // with this same resource.
                                        items.add(vaultMediaActivity.getString(R.string.HIDDEN_TITLE));
                                    }
                                }
                            }
                            MediaAlbumAdapter adapter1 = vaultMediaActivity.mediaAdapter;
                            if (adapter1 != null) {
                                ArrayList items = adapter1.items;
                                if (items != null) {
                                    // Albums are collected first and then removed with removeAll,
                                    // since removing from the same ArrayList inside its for-each
                                    // loop would throw ConcurrentModificationException.
                                    ArrayList albums = new ArrayList<>();
                                    for (Object obj : items) {
                                        if (obj instanceof AlbumModel) {
                                            albums.add(obj);
                                        }
                                    }
                                    items.removeAll(albums);
                                }
                            }
                            MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                            if (adapter2 != null) {
                                ArrayList items = adapter2.items;
                                if (items != null) {
                                    items.addAll(list);
                                }
                            }
                        }
                    } else {
                        Intrinsics.checkNotNull(list);
                        if (!list.isEmpty()) {
                            MediaAlbumAdapter adapter1 = vaultMediaActivity.mediaAdapter;
                            if (adapter1 != null) {
                                // A fresh list is created, so in this branch the caller's list is
                                // never written into; only its elements are copied in.
                                adapter1.items = new ArrayList<>();
                            }
                            if (!vaultMediaActivity.isHiddenTitlePresent()) {
                                MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                                if (adapter2 != null) {
                                    ArrayList items = adapter2.items;
                                    if (items != null) {
                                        items.add(vaultMediaActivity.getString(R.string.HIDDEN_TITLE));
                                    }
                                }
                            }
                            MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                            if (adapter2 != null) {
                                ArrayList items = adapter2.items;
                                if (items != null) {
                                    ArrayList albums = new ArrayList<>();
                                    for (Object obj : items) {
                                        if (obj instanceof AlbumModel) {
                                            albums.add(obj);
                                        }
                                    }
                                    items.removeAll(albums);
                                }
                            }
                            MediaAlbumAdapter adapter3 = vaultMediaActivity.mediaAdapter;
                            if (adapter3 != null) {
                                ArrayList items = adapter3.items;
                                if (items != null) {
                                    items.addAll(list);
                                }
                            }
                        }
                    }
                    // From here on, the views follow the final items. A non-empty list hides the
                    // footer, shows ctaView and the button, and returns.
                    MediaAlbumAdapter adapter1 = vaultMediaActivity.mediaAdapter;
                    if (adapter1 != null) {
                        Collection loadedItems = adapter1.items;
                        if (loadedItems != null && !loadedItems.isEmpty()) {
                            MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                            if (adapter2 != null) {
                                adapter2.notifyDataSetChanged();
                            }
                            AdLayoutBinding activityBinding1 = vaultMediaActivity.activityBinding;
                            View emptyView = activityBinding1 != null ? activityBinding1.footerLayout : null;
                            if (emptyView != null) {
                                emptyView.setVisibility(8);
                            }
                            AdLayoutBinding activityBinding2 = vaultMediaActivity.activityBinding;
                            if (activityBinding2 != null) {
                                View contentLayout = (ConstraintLayout) activityBinding2.ctaView;
                                if (contentLayout != null) {
                                    contentLayout.setVisibility(0);
                                }
                            }
                            AdLayoutBinding activityBinding3 = vaultMediaActivity.activityBinding;
                            if (activityBinding3 != null) {
                                button = (FloatingActionButton) activityBinding3.mediaView;
                            }
                            if (button == null) {
                                // A null button ends the method here, skipping the later
                                // empty-state checks.
                                return;
                            }
                            button.setVisibility(0);
                            return;
                        }
                    }
                    // Reached when the adapter is null or its items are null or empty. Nothing
                    // changes while rootLayout is still visible, that is, before mode 5 has
                    // finished a load.
                    AdLayoutBinding activityBinding1 = vaultMediaActivity.activityBinding;
                    if (activityBinding1 != null) {
                        View loadingView = activityBinding1.rootLayout;
                        if (loadingView != null && loadingView.getVisibility() == 8) {
                            MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                            if (adapter2 != null) {
                                ArrayList items = adapter2.items;
                                // An empty list shows footerLayout as the empty state, hides
                                // ctaView through hideLayout and hides the button.
                                if (items != null && items.isEmpty()) {
                                    AdLayoutBinding activityBinding2 = vaultMediaActivity.activityBinding;
                                    View emptyView = activityBinding2 != null ? activityBinding2.footerLayout : null;
                                    if (emptyView != null) {
                                        emptyView.setVisibility(0);
                                    }
                                    AdLayoutBinding activityBinding3 = vaultMediaActivity.activityBinding;
                                    if (activityBinding3 != null) {
                                        ConstraintLayout contentLayout = (ConstraintLayout) activityBinding3.ctaView;
                                        if (contentLayout != null) {
                                            ViewExtensionsKt.hideLayout(contentLayout);
                                        }
                                    }
                                    AdLayoutBinding activityBinding4 = vaultMediaActivity.activityBinding;
                                    if (activityBinding4 != null) {
                                        button = (FloatingActionButton) activityBinding4.mediaView;
                                    }
                                    if (button == null) {
                                        return;
                                    }
                                    button.setVisibility(8);
                                    return;
                                }
                            }
                            // Reached only when the adapter or its items is null. The footer is
                            // hidden, and ctaView and the button are shown.
                            AdLayoutBinding activityBinding2 = vaultMediaActivity.activityBinding;
                            View emptyView = activityBinding2 != null ? activityBinding2.footerLayout : null;
                            if (emptyView != null) {
                                emptyView.setVisibility(8);
                            }
                            AdLayoutBinding activityBinding3 = vaultMediaActivity.activityBinding;
                            if (activityBinding3 != null) {
                                View contentLayout = (ConstraintLayout) activityBinding3.ctaView;
                                if (contentLayout != null) {
                                    contentLayout.setVisibility(0);
                                }
                            }
                            AdLayoutBinding activityBinding4 = vaultMediaActivity.activityBinding;
                            if (activityBinding4 != null) {
                                button = (FloatingActionButton) activityBinding4.mediaView;
                            }
                            if (button != null) {
                                button.setVisibility(0);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Called with one argument whose type depends on mode: a GalleryModel for 0 and default, a
     * Number position for 1, an AlbumModel for 2, a View for 3 and 4, an ArrayList for 5 and 6,
     * and a Boolean for 7. A wrong type throws ClassCastException. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                removeGalleryItem((GalleryModel) object);
                return unit;
            case 1: {
                final int intValue = ((Number) object).intValue();
                VaultMediaActivity vaultMediaActivity = this.activity;
                AdLayoutBinding activityBinding = vaultMediaActivity.activityBinding;
                if (activityBinding != null) {
                    View progressBar = (ProgressBar) activityBinding.progressBar;
                    // Selection starts only when progressBar and rootLayout are both GONE and no
                    // album is selected yet. Otherwise, or when the binding or a view is null, the
                    // call does nothing.
                    if (progressBar != null && progressBar.getVisibility() == 8) {
                        AdLayoutBinding activityBinding2 = vaultMediaActivity.activityBinding;
                        if (activityBinding2 != null) {
                            View view = activityBinding2.rootLayout;
                            if (view != null && view.getVisibility() == 8) {
                                MediaAlbumAdapter adapter = vaultMediaActivity.mediaAdapter;
                                if (adapter != null) {
                                    ArrayList arrayList = adapter.selectedAlbums;
                                    if (arrayList != null && arrayList.isEmpty()) {
                                        MediaAlbumAdapter adapter2 = vaultMediaActivity.mediaAdapter;
                                        if (adapter2 != null) {
                                            adapter2.toggleSelection(intValue);
                                        }
                                        MediaAlbumAdapter adapter3 = vaultMediaActivity.mediaAdapter;
                                        if (adapter3 != null) {
                                            adapter3.isSelectionMode = true;
                                        }
                                        vaultMediaActivity.updateEmptyState(0);
                                        MediaAlbumAdapter adapter4 = vaultMediaActivity.mediaAdapter;
                                        if (adapter4 != null) {
                                            ArrayList arrayList2 = adapter4.items;
                                            // Every row from 0 to items.size() is notified with
                                            // the SELECT_CHANGE integer as payload, which lets a
                                            // payload-aware bind tell a selection change from a
                                            // full rebind. A null items list gives a count of 0.
                                            adapter4.notifyItemRangeChanged(0, arrayList2 != null ? arrayList2.size() : 0, Integer.valueOf(vaultMediaActivity.getResources().getInteger(R.integer.SELECT_CHANGE)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 2: {
                AlbumModel albumModel = (AlbumModel) object;
                Intrinsics.checkNotNullParameter(albumModel, "it");
                VaultMediaActivity vaultMediaActivity2 = this.activity;
                MediaAlbumAdapter adapter5 = vaultMediaActivity2.mediaAdapter;
                if (adapter5 != null) {
                    ArrayList arrayList3 = adapter5.selectedAlbums;
                    // When albums are already selected, a tap goes to updateEmptyState(1) and the
                    // album is not opened.
                    if (arrayList3 != null && !arrayList3.isEmpty()) {
                        vaultMediaActivity2.updateEmptyState(1);
                        return unit;
                    }
                }
                // The album's GalleryModel list is stored as Gson JSON in the mediaList preference
                // before the event is dispatched. When the preference is null, nothing is stored,
                // but the event is still sent.
                StringPref mediaList = vaultMediaActivity2.getPreferenceStore().getMediaList();
                if (mediaList != null) {
                    ArrayList<GalleryModel> data = albumModel.getData();
                    String json = GsonKt.getGson().toJson(data);
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    mediaList.setValue(json);
                }
                String string = vaultMediaActivity2.getResources().getString(R.string.PR_VAULT_ALBUM_EVENT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                AnalyticsLogger.logEvent(null, string);
                EventBus dispatcher = EventBus.getInstance();
                String title = albumModel.getTitle();
                // name is the album title, which checkNotNullParameter requires to be non-null.
                // index carries the HIDDEN_IMAGE integer resource, and path is left empty.
                int mediaType = vaultMediaActivity2.getResources().getInteger(R.integer.HIDDEN_IMAGE);
                Intrinsics.checkNotNullParameter(title, "title");
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.name = title;
                mediaInfo.index = mediaType;
                mediaInfo.path = "";
                dispatcher.dispatch(mediaInfo);
                return unit;
            }
            case 3:
                onViewClicked((View) object);
                return unit;
            case 4:
                onViewClicked((View) object);
                return unit;
            case 5:
                onItemsLoaded((ArrayList) object);
                return unit;
            case 6:
                onItemsLoaded((ArrayList) object);
                return unit;
            case 7: {
                boolean booleanValue = ((Boolean) object).booleanValue();
                // A false argument does nothing and returns Unit.
                if (booleanValue) {
                    String string4 = this.activity.getResources().getString(R.string.PR_VAULT_ALBUM_DELETE_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    AnalyticsLogger.logEvent(null, string4);
                    kotlin.jvm.internal.Ref.BooleanRef scanStateData = new kotlin.jvm.internal.Ref.BooleanRef();
                    String string5 = this.activity.getResources().getString(R.string.deleting);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    // size stays 0 when there is no adapter or selection; otherwise it is the
                    // count of selected albums. It is passed to the dialog.
                    int size = 0;
                    MediaAlbumAdapter adapter6 = this.activity.mediaAdapter;
                    if (adapter6 != null) {
                        ArrayList arrayList20 = adapter6.selectedAlbums;
                        if (arrayList20 != null) {
                            size = arrayList20.size();
                        }
                    }
                    // The same BooleanRef goes to the dialog's callback and to the coroutine, so a
                    // flag set through one is seen by the other.
                    FlagSetLambda flagSetLambda = new FlagSetLambda(scanStateData, 16);
                    ProgressNotificationDialog progressNotificationDialog = new ProgressNotificationDialog(this.activity, string5, flagSetLambda, size);
                    // The dialog is shown before the work starts, on the thread that called
                    // invoke.
                    progressNotificationDialog.show();
                    kotlin.jvm.internal.Ref.IntRef albumInfo = new kotlin.jvm.internal.Ref.IntRef();
                    // albumInfo2 starts at 0 and is handed to the coroutine alongside the total
                    // held in albumInfo.
                    kotlin.jvm.internal.Ref.IntRef albumInfo2 = new kotlin.jvm.internal.Ref.IntRef();
                    MediaAlbumAdapter adapter7 = this.activity.mediaAdapter;
                    if (adapter7 != null) {
                        ArrayList arrayList21 = adapter7.selectedAlbums;
                        if (arrayList21 != null) {
                            // total number of media items in the selected albums
                            for (AlbumModel albumModel2 : (ArrayList<AlbumModel>) arrayList21) {
                                int current = albumInfo.element;
                                // Example: two selected albums holding 3 and 5 media give
                                // albumInfo.element a value of 8.
                                albumInfo.element = albumModel2.getData().size() + current;
                            }
                        }
                    }
                    // The coroutine is started on GalleryUtils.ioScope, and this method returns
                    // without waiting for it. booleanValue is always true at this point.
                    new AlbumCleanupCoroutine(this.activity, scanStateData, albumInfo2, booleanValue, progressNotificationDialog, albumInfo).start(GalleryUtils.ioScope);
                }
                return unit;
            }
            // Any mode outside 0 to 7 lands here and uses removeGalleryItem's default branch.
            default:
                removeGalleryItem((GalleryModel) object);
                return unit;
        }
    }
}
