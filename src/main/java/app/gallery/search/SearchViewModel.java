/*
 * Builds grouped search results from the in-memory gallery list. Items are grouped into albums by
 * folder path and into moments by each memory name they carry. Each group list is sorted and, when
 * the query is non-empty, filtered by a case-insensitive title match. Non-empty groups become
 * SearchData sections posted to searchResults. Unless ignoreUpdates is set, the section at
 * selectedIndex is then stored as JSON in a string preference and a BackEvent is posted. Results
 * are empty until galleryModels holds items, since this class only reads it.
 */
package app.gallery.search;

import android.content.Context;

import com.selvenor.common.GsonKt;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.selvenor.model.SearchData;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

import app.ads.launch.ActivityProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.concurrent.EventBus;
import app.gallery.event.BackEvent;
import androidx.lifecycle.MutableLiveData;
import app.prefs2.StringPref;
import app.viewmodel2.MainViewModel;

public final class SearchViewModel extends MainViewModel {
    /**
     * When true, results are still posted, but nothing is stored in the preference and no
     * BackEvent is sent.
     */
    public boolean ignoreUpdates;
    public final GalleryDatabase database;
    /**
     * Source of GalleryModel items for every search; it is read here and never modified.
     */
    public final ArrayList galleryModels;
    /**
     * Gets the list of SearchData sections through postValue, so a search may run off the main
     * thread.
     */
    public final MutableLiveData searchResults;
    /**
     * Index of the posted section to store as JSON; the initial value -1 skips storing.
     */
    public int selectedIndex;

    public SearchViewModel(GalleryDatabase database) {
        this.database = database;
        galleryModels = new ArrayList<>();
        searchResults = new MutableLiveData();
        selectedIndex = -1;
    }

    /**
     * Each call rebuilds every section from galleryModels, so nothing carries over between
     * searches except the two fields that control storing.
     */
    public final void performSearch(Context context, String search) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(search, "search");
        ArrayList results = new ArrayList<>();
        ArrayList albumModels = new ArrayList<>();
        // Insertion order is kept, and the sorts below are stable, so albums with equal titles
        // stay in the order their folders were first seen.
        LinkedHashMap albumsByFolder = new LinkedHashMap<>();
        ArrayList galleryItems = galleryModels;
        // Group the gallery items by their folder path.
        for (GalleryModel model : (ArrayList<GalleryModel>) galleryItems) {
            // The folder's list is appended in place; re-putting the same list under an existing
            // key leaves its place in the map unchanged.
            if (albumsByFolder.containsKey(model.getFolderPath())) {
                ArrayList folderItems = (ArrayList) albumsByFolder.get(model.getFolderPath());
                if (folderItems != null) {
                    folderItems.add(model);
                }
                String folderPath = model.getFolderPath();
                if (folderItems == null) {
                    folderItems = new ArrayList<>();
                }
                albumsByFolder.put(folderPath, folderItems);
                continue;
            }
            String folderPath = model.getFolderPath();
            ArrayList folderItems = new ArrayList<>();
            folderItems.add(model);
            albumsByFolder.put(folderPath, folderItems);
        }
        for (String folderPath : (Set<String>) albumsByFolder.keySet()) {
            // The album name is the folder path's last segment (the first is empty for an absolute path).
            String folderName = (String) CollectionsKt.last(StringsKt.split(folderPath, new String[]{"/"}, false, 0));
            ArrayList folderItems = (ArrayList) albumsByFolder.get(folderPath);
            if (folderItems == null) {
                folderItems = new ArrayList<>();
            }
            // The folder name becomes the title used for sorting and matching, the full path is
            // the second argument, and the grouped items become the album data.
            albumModels.add(new AlbumModel(folderName, folderPath, true, -1, false, folderItems, false, false, -1, false, false, false, -1, null, ""));
        }
        // Clearing drops only the map's entries; the albums still hold the item lists.
        albumsByFolder.clear();
        ArrayList filteredAlbums;
        // An empty query keeps every album sorted by title; otherwise albums are sorted by the
        // same title rule and kept only if the lowercased title contains the lowercased query,
        // e.g. query "CAM" keeps title "Camera".
        if (search.length() == 0) {
            Collection albumCollection = (Collection) CollectionsKt.sortedWith(albumModels, new SortComparator(0));
            filteredAlbums = new ArrayList<>(albumCollection);
        } else {
            Iterable albumsToFilter = (Iterable) CollectionsKt.sortedWith(albumModels, new SortComparator(1));
            ArrayList matchedAlbums = new ArrayList<>();
            for (Object item : albumsToFilter) {
                Object albumItem;
                Object albumCopy = albumItem = item;
                String title = ((AlbumModel) albumItem).getTitle();
                Locale locale = Locale.ROOT;
                String lowerTitle = title.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerTitle, "toLowerCase(...)");
                String lowerSearch = search.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                // Both strings are already lowercased with Locale.ROOT, so the match does not
                // depend on the device language.
                if (StringsKt.contains(lowerTitle, lowerSearch, false)) {
                    matchedAlbums.add(albumCopy);
                }
            }
            filteredAlbums = new ArrayList<>(matchedAlbums);
        }
        // A section is added only when something matched, so results can hold zero, one or two
        // sections.
        if (!filteredAlbums.isEmpty()) {
            String albumLabel = context.getString(R.string.album);
            Intrinsics.checkNotNullExpressionValue(albumLabel, "getString(...)");
            // Type code 1 marks the album section.
            results.add(new SearchData(albumLabel, 1, filteredAlbums));
        }
        ArrayList memoryItems = new ArrayList<>();
        // Only items with at least one memory name take part in the moment grouping.
        for (Object item : galleryItems) {
            Object albumItem;
            Object albumCopy = albumItem = item;
            if (!((GalleryModel) albumItem).getMemoriesList().isEmpty()) {
                memoryItems.add(albumCopy);
            }
        }
        ArrayList momentAlbums = new ArrayList<>();
        LinkedHashMap momentsByName = new LinkedHashMap<>();
        // Group the items by each memory they belong to.
        for (GalleryModel model : (ArrayList<GalleryModel>) memoryItems) {
            // An item carrying several memory names is added to each of those moment lists, so it
            // can appear in more than one moment.
            for (String memory : model.getMemoriesList()) {
                if (momentsByName.containsKey(memory)) {
                    ArrayList momentList = (ArrayList) momentsByName.get(memory);
                    if (momentList != null) {
                        momentList.add(model);
                    }
                    Intrinsics.checkNotNull(memory);
                    if (momentList == null) {
                        momentList = new ArrayList<>();
                    }
                    momentsByName.put(memory, momentList);
                    continue;
                }
                Intrinsics.checkNotNull(memory);
                ArrayList momentList = new ArrayList<>();
                momentList.add(model);
                momentsByName.put(memory, momentList);
            }
        }
        for (String moment : (Set<String>) momentsByName.keySet()) {
            ArrayList momentList = (ArrayList) momentsByName.get(moment);
            if (momentList == null) {
                momentList = new ArrayList<>();
            }
            // Moments use the memory name as both title and path.
            momentAlbums.add(new AlbumModel(moment, moment, true, -1, false, momentList, false, false, -1, false, false, false, -1, null, ""));
        }
        momentsByName.clear();
        ArrayList filteredMoments;
        // Moments are sorted by item count, largest first, e.g. moments with 5, 2 and 9 items come
        // out as 9, 5, 2; a non-empty query then keeps titles that contain it.
        if (search.length() == 0) {
            Collection momentCollection = (Collection) CollectionsKt.sortedWith(momentAlbums, new SortComparator(2));
            filteredMoments = new ArrayList<>(momentCollection);
        } else {
            Iterable momentsToFilter = (Iterable) CollectionsKt.sortedWith(momentAlbums, new SortComparator(3));
            ArrayList matchedMoments = new ArrayList<>();
            for (Object item : momentsToFilter) {
                Object albumItem;
                Object albumCopy = albumItem = item;
                String title = ((AlbumModel) albumItem).getTitle();
                Locale locale = Locale.ROOT;
                String lowerTitle = title.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerTitle, "toLowerCase(...)");
                String lowerSearch = search.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                if (StringsKt.contains(lowerTitle, lowerSearch, false)) {
                    matchedMoments.add(albumCopy);
                }
            }
            filteredMoments = new ArrayList<>(matchedMoments);
        }
        if (!filteredMoments.isEmpty()) {
            String momentLabel = context.getString(R.string.moment);
            Intrinsics.checkNotNullExpressionValue(momentLabel, "getString(...)");
            // Type code 3 marks moments; when no album matched, this section is at index 0.
            results.add(new SearchData(momentLabel, 3, filteredMoments));
        }
        // Results are posted before storing, so observers get them even if the storing step below
        // throws.
        searchResults.postValue(results);
        try {
            if (!ignoreUpdates) {
                // With selectedIndex at -1, no preference is written, but a BackEvent is still
                // posted.
                if (this.selectedIndex != -1) {
                    PreferenceStore.Companion.getClass();
                    StringPref searchPref = ActivityProvider.get(context).getSearchData();
                    if (searchPref != null) {
                        String json;
                        // Stores the selected section's JSON, or null when there are no sections
                        // or the index is past the end, e.g. selectedIndex 1 with only an album
                        // section writes null.
                        if (!results.isEmpty()) {
                            int size = results.size();
                            int index = this.selectedIndex;
                            if (size > index) {
                                Object selected = results.get(index);
                                json = GsonKt.getGson().toJson(selected);
                                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                            } else {
                                json = null;
                            }
                        } else {
                            json = null;
                        }
                        searchPref.setValue(json);
                    }
                }
                EventBus.getInstance().post(new BackEvent());
            }
        } catch (Exception e) {
            // Any exception from the preference lookup, JSON conversion or event posting ends
            // here: only its message is printed, and the already posted results stay in place.
            String message = e.getMessage();
            System.out.println((Object) message);
        }
    }
}
