package app.loading;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.album.task.AllMediaFragment;
import app.alnotor.actions.SelectionHandler2;
import app.callbacks.AlbumsBuilder;
import kotlin.collections.CollectionsKt;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.adapter.GalleryAdapter2;
import app.album.adapters.RecycleBinAdapter;

/**
 * The other screens' SelectionHelper (base of SelectionHandler2; waits in pending/ with it, as
 * those screens are declared nowhere yet). loadSelection casts this to SelectionHandler, so any subclass that is not one throws
 * ClassCastException.
 */
public abstract class SelectionHelper2 {
    public abstract Number getItemId(int i);

    public abstract boolean setSelected(int i, boolean z);

    public int mode;
    public HashSet selected;
    public boolean selectedNow;

    /**
     * Replaces selected with a fresh snapshot of the host's selected ids. Records in selectedNow
     * whether position i was already among them.
     */
    public final void loadSelection(int i) {
        List handler;
        this.selected = new HashSet();
        SelectionHandler2 handler2 = (SelectionHandler2) this;
        int i2 = handler2.kind;
        Object obj = handler2.host;

        // kind picks the host type: 0 animated media list, 1 favorites, 2 all-media fragment, 3
        // media list, any other value colour search (4, the recycle bin, is SelectionHelper's). The
        // host must match kind or the cast fails. A null adapter yields an empty selection.
        switch (i2) {
            case 0:
                GalleryAdapter2 animatedAdapter = ((AlnoTorListActivity) obj).mediaAdapter;
                if (animatedAdapter != null) {
                    handler = animatedAdapter.getSelectedIds();
                } else {
                    handler = new ArrayList();
                }
                break;
            case 1:
                GalleryAdapter2 favoriteAdapter = ((FavoriteActivity) obj).adapter;
                if (favoriteAdapter != null) {
                    handler = favoriteAdapter.getSelectedIds();
                } else {
                    handler = new ArrayList();
                }
                break;
            case 2:
                GalleryAdapter galleryAdapter = ((AllMediaFragment) obj).mediaAdapter;
                if (galleryAdapter != null) {
                    ArrayList arrayList = galleryAdapter.selectedItems;

                    Iterable iterable = arrayList;
                    // Collects the ids of the selected GalleryModel items, boxed as Long.
                    Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        ((Collection) arrayList2).add(Long.valueOf(((GalleryModel) it.next()).getId()));
                    }
                    handler = new ArrayList(((Collection) arrayList2));
                } else {
                    handler = new ArrayList();
                }
                break;
            case 3:
                GalleryAdapter2 adapter = ((MediaListActivity) obj).mediaAdapter;
                if (adapter != null) {
                    handler = adapter.getSelectedIds();
                } else {
                    handler = new ArrayList();
                }
                break;
            default:
                GalleryAdapter2 adapter3 = ((SearchPhotoColorActivity) obj).mediaAdapter;
                if (adapter3 != null) {
                    handler = adapter3.getSelectedIds();
                } else {
                    handler = new ArrayList();
                }
                break;
        }

        // The HashSet drops duplicate ids. contains uses equals, so getItemId must return the same
        // boxed type as the stored ids; a Long never equals an Integer of the same value.
        this.selected.addAll(handler);
        this.selectedNow = this.selected.contains(getItemId(i));
    }

    /**
     * Sets the selection of a position according to mode and returns the state that was set. It
     * reads selected and selectedNow from the last loadSelection call, so that must run first;
     * otherwise selected is null and modes 2 and 5 throw.
     */
    public final boolean applySelection(int position, boolean shouldBeSelected) {
        switch (AlbumsBuilder.ordinal(this.mode)) {
            case 0:
                // Ordinal 0 always selects.
                this.setSelected(position, true);
                return true;
            case 1:
                this.setSelected(position, shouldBeSelected);
                return shouldBeSelected;
            case 2:
                if (shouldBeSelected) {
                    this.setSelected(position, true);
                    return true;
                }
                // Ordinal 2 with no request restores the state from the snapshot.
                shouldBeSelected = this.selected.contains(this.getItemId(position));
                this.setSelected(position, shouldBeSelected);
                return shouldBeSelected;
            case 3:
                // Ordinal 3 ignores the request and inverts the anchor's original state.
                shouldBeSelected = !this.selectedNow;
                this.setSelected(position, shouldBeSelected);
                return shouldBeSelected;
            case 4:
                // Ordinal 4 inverts the anchor state when asked, and otherwise copies it.
                shouldBeSelected = shouldBeSelected ? !this.selectedNow : this.selectedNow;
                this.setSelected(position, shouldBeSelected);
                return shouldBeSelected;
            case 5:
                shouldBeSelected = shouldBeSelected
                        ? !this.selectedNow
                        : this.selected.contains(this.getItemId(position));
                this.setSelected(position, shouldBeSelected);
                return shouldBeSelected;
            default:
                this.setSelected(position, shouldBeSelected);
                return shouldBeSelected;
        }
    }
}
