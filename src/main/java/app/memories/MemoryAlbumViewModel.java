/*
 * Groups gallery items into albums keyed by memory title, in batches. addPending queues items and
 * merges the queue once it holds AUTO_LOAD_SIZE entries; flushPending merges whatever remains, so
 * a partial batch only shows after flushPending. Both read the newest album list from
 * latestAlbums, then the LiveData value, then an empty list, and change it in place. They publish
 * a sorted copy through albumsLiveData with postValue.
 */
package app.memories;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.livedata.ListLiveData;
import app.media.actions.MediaSortComparator;
import app.viewmodel2.MainViewModel;

public final class MemoryAlbumViewModel extends MainViewModel {
    public final GalleryDatabase database;
    public final ListLiveData albumsLiveData = new ListLiveData();
    /**
     * Galleries queued by addPending and not yet merged; each merge copies them into a batch and
     * clears this list before grouping.
     */
    public final ArrayList pendingGalleries = new ArrayList();
    // Latest grouped album list, kept here because a posted value reaches getValue only later.
    private ArrayList latestAlbums;

    // Number of pending galleries that triggers grouping into albums
    private static final int AUTO_LOAD_SIZE = 25;

    public MemoryAlbumViewModel(GalleryDatabase database) {
        this.database = database;
    }

    /**
     * Merges every queued gallery whatever the count; with an empty queue it returns without
     * posting, so albumsLiveData keeps its last value.
     */
    public final void flushPending() {
        if (this.pendingGalleries.isEmpty()) {
            return;
        }
        ArrayList batch = new ArrayList();
        batch.addAll(this.pendingGalleries);
        this.pendingGalleries.clear();
        ArrayList albums = this.latestAlbums != null ? this.latestAlbums : (ArrayList) this.albumsLiveData.getValue();
        if (albums == null) {
            albums = new ArrayList();
        }
        for (GalleryModel batchItem : (ArrayList<GalleryModel>) batch) {
            // A gallery joins one album per memory title in its list. The labelled continue moves
            // on to the next title as soon as an album with that title is found, so no second
            // album is made for it. A title repeated in one gallery's list puts that gallery into
            // the same album twice.
            memoryLoop:
            for (String memory : batchItem.getMemoriesList()) {
                // Add to the existing album with this title, if any
                for (AlbumModel album : (ArrayList<AlbumModel>) albums) {
                    if (Intrinsics.areEqual(album.getTitle(), memory)) {
                        ArrayList<GalleryModel> existingData = album.getData();
                        // An album whose data list is null still counts as the match, so for that
                        // title the gallery is dropped rather than given a new album.
                        if (existingData != null) {
                            existingData.add(batchItem);
                        }
                        continue memoryLoop;
                    }
                }
                Intrinsics.checkNotNull(memory);
                ArrayList data = new ArrayList();
                data.add(batchItem);
                albums.add(new AlbumModel(memory, memory, true, -1, false, data, false, false, -1, false, false, false, -1, null, ""));
            }
        }
        // Sorting yields a new list, which becomes latestAlbums, so the next merge builds on it
        // even before the posted value reaches getValue.
        this.latestAlbums = new ArrayList((Collection) CollectionsKt.sortedWith(albums, new MediaSortComparator(24)));
        this.albumsLiveData.postValue(this.latestAlbums);
    }

    public final void addPending(GalleryModel momentGallery) {
        Intrinsics.checkNotNullParameter(momentGallery, "momentGallery");
        this.pendingGalleries.add(momentGallery);
        // The queue is cleared on every merge, so this fires as the 25th item is added: 24 items
        // wait, and the 25th triggers grouping of all 25 and leaves the queue empty.
        if (this.pendingGalleries.size() % AUTO_LOAD_SIZE == 0) {
            ArrayList batch = new ArrayList();
            batch.addAll(this.pendingGalleries);
            this.pendingGalleries.clear();
            ArrayList albums = this.latestAlbums != null ? this.latestAlbums : (ArrayList) this.albumsLiveData.getValue();
            if (albums == null) {
                albums = new ArrayList();
            }
            for (GalleryModel batchItem : (ArrayList<GalleryModel>) batch) {
                memoryLoop:
                for (String memory : batchItem.getMemoriesList()) {
                    // Add to the existing album with this title, if any
                    for (AlbumModel album : (ArrayList<AlbumModel>) albums) {
                        if (Intrinsics.areEqual(album.getTitle(), memory)) {
                            ArrayList<GalleryModel> existingData = album.getData();
                            if (existingData != null) {
                                existingData.add(batchItem);
                            }
                            continue memoryLoop;
                        }
                    }
                    Intrinsics.checkNotNull(memory);
                    ArrayList data = new ArrayList();
                    data.add(batchItem);
                    albums.add(new AlbumModel(memory, memory, true, -1, false, data, false, false, -1, false, false, false, -1, null, ""));
                }
            }
            this.latestAlbums = new ArrayList((Collection) CollectionsKt.sortedWith(albums, new MediaSortComparator(26)));
            this.albumsLiveData.postValue(this.latestAlbums);
        }
    }
}
