/*
 * Builds the search screen's section list from the whole gallery database. First it empties the
 * view model's galleryModels, then reads every item into a local list in pages. From that list it
 * derives a folder-based album section and, on devices that pass the memory checks, a
 * memory-name-based moment section. It refills galleryModels with the loaded items and posts the
 * sections. Unless the view model ignores updates, it then stores the selected section as JSON in
 * preferences and posts a BackEvent.
 */
package search.actions;

import com.selvenor.common.GsonKt;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.selvenor.model.SearchData;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.ads.launch.ActivityProvider;
import app.ads.launch.DeviceMemoryChecks;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.concurrent.EventBus;
import app.gallery.dao.GalleryDao;
import app.gallery.event.BackEvent;
import app.gallery.search.SearchViewModel;
import app.media.actions.MediaSortComparator;
import app.prefs2.StringPref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that loads the gallery items page by page, groups them into
 * album and memory search results and posts those to the search view model.
 */
public final class SearchDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {


    /**
     * Supplies the view model, the strings for section labels and the context for the device and
     * preference checks.
     */
    public final SearchActivity activity;


    public SearchDataLoader(SearchActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new block for the same activity, and the scope argument is not kept.
        return new SearchDataLoader(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the whole body at once and returns Unit, since invokeSuspend calls no suspending
        // function and so never returns COROUTINE_SUSPENDED.
        SearchDataLoader loaderBlock = (SearchDataLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loaderBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        int DEFAULT_INDEX = SearchActivity.DEFAULT_INDEX;
        SearchActivity activity = this.activity;
        SearchViewModel viewModel = activity.getViewModel();
        viewModel.getClass();
        ArrayList localArrayList = viewModel.galleryModels;
        // Emptied before loading, and refilled only after all sections are built.
        localArrayList.clear();
        ArrayList objectList1 = new ArrayList();
        int offset = 0;
        // With 950 items, pages of 400, 400 and 150 are read at offsets 0, 400 and 800, and the
        // short third page ends the loop. With exactly 800 items, a third, empty page ends it.
        int limit = 400;
        // Pages are read until a page is missing or shorter than the limit
        while (true) {
            try {
                GalleryDao dao = viewModel.database.imageDao();
                List localList3;
                // A missing DAO gives a null page, which adds nothing and stops the paging.
                if (dao != null) {
                    localList3 = dao.queryPage(limit, offset);
                } else {
                    localList3 = null;
                }
                List page = localList3 != null ? localList3 : new ArrayList();
                // Each page is copied and then appended to the running list of all loaded items.
                objectList1.addAll(new ArrayList(page));
                offset += limit;
                if (localList3 != null && localList3.size() >= limit) {
                    continue;
                }
            } catch (Exception exception) {
                String message = exception.getMessage();
                System.out.println(message);
            }
            // The rest of this loop body runs once, after paging ends, and returns at its end.
            ArrayList folderResultList = new ArrayList();
            ArrayList objectList4 = new ArrayList();
            // Maps each folder path to its items, and LinkedHashMap keeps folders in the order
            // their first item was read.
            LinkedHashMap localLinkedHashMap1 = new LinkedHashMap();

            Iterator innerObjectListIterator = objectList1.iterator();
            while (innerObjectListIterator.hasNext()) {
                GalleryModel albumModel = (GalleryModel) innerObjectListIterator.next();
                if (localLinkedHashMap1.containsKey(albumModel.getFolderPath())) {
                    ArrayList directoryList = (ArrayList) localLinkedHashMap1.get(albumModel.getFolderPath());
                    if (directoryList != null) {
                        directoryList.add(albumModel);
                    }
                    // Puts the same list back, or an empty list if the stored one was null.
                    localLinkedHashMap1.put(albumModel.getFolderPath(), directoryList == null ? new ArrayList() : directoryList);
                } else {
                    ArrayList directoryList2 = new ArrayList();
                    directoryList2.add(albumModel);
                    localLinkedHashMap1.put(albumModel.getFolderPath(), directoryList2);
                }
            }
            Set folderSet = localLinkedHashMap1.keySet();
            Iterator localIterator2 = folderSet.iterator();
            while (localIterator2.hasNext()) {
                String key = (String) localIterator2.next();

                // The album name is the text after the last slash, so /storage/DCIM/Camera gives
                // Camera, while a path ending in a slash gives an empty name.
                List<String> pathParts = StringsKt.split(key, new String[]{"/"}, false, 0);
                String folderNameResult = (String) CollectionsKt.last(pathParts);
                ArrayList directoryList3 = (ArrayList) localLinkedHashMap1.get(key);
                // Each album uses its folder path as key and that folder's items as content.
                objectList4.add(new AlbumModel(folderNameResult, key, true, -1, false, directoryList3 == null ? new ArrayList() : directoryList3, false, false, -1, false, false, false, -1,
                        null, ""));
            }


            localLinkedHashMap1.clear();

            // The albums are sorted into a new list.
            Collection sortedList3 = (Collection) CollectionsKt.sortedWith(objectList4, new MediaSortComparator(28));
            ArrayList objectList7 = new ArrayList(sortedList3);
            // The album section is added only when at least one album exists, so an empty section
            // never appears.
            if (!objectList7.isEmpty()) {
                String albumsAreLabelText = activity.getString(R.string.albums);
                Intrinsics.checkNotNullExpressionValue(albumsAreLabelText, "getString(...)");
                // Albums form the first section, with type 1.
                folderResultList.add(new SearchData(albumsAreLabelText, 1, objectList7));
            }

            // Memory results are only built on capable devices
            if (DeviceMemoryChecks.hasRamForScopedStorage(activity, 5) && DeviceMemoryChecks.isQPlus) {
                ArrayList allProcessed = new ArrayList();
                // Only items with a non-empty memories list take part in the moment groups.
                for (Object objectItem : objectList1) {
                    GalleryModel dataItem = (GalleryModel) objectItem;
                    if (!dataItem.getMemoriesList().isEmpty()) {
                        allProcessed.add(objectItem);
                    }
                }

                ArrayList memoriesResultList = new ArrayList();
                localLinkedHashMap1 = new LinkedHashMap();
                Iterator iterator1 = allProcessed.iterator();
                while (iterator1.hasNext()) {
                    Object next = iterator1.next();
                    GalleryModel dataItem = (GalleryModel) next;
                    List memoryNamesList = dataItem.getMemoriesList();
                    Iterator iterator2 = memoryNamesList.iterator();
                    // An item is added under every memory name it has, so an item listed in Beach
                    // and Summer shows in both moment groups.
                    while (iterator2.hasNext()) {
                        String memoryName = (String) iterator2.next();
                        if (localLinkedHashMap1.containsKey(memoryName)) {
                            ArrayList memoryList2 = (ArrayList) localLinkedHashMap1.get(memoryName);
                            if (memoryList2 != null) {
                                memoryList2.add(dataItem);
                            }
                            Intrinsics.checkNotNull(memoryName);
                            memoryList2 = memoryList2 == null ? new ArrayList() : memoryList2;
                            localLinkedHashMap1.put(memoryName, memoryList2);
                        } else {
                            Intrinsics.checkNotNull(memoryName);
                            ArrayList memoryList3 = new ArrayList();
                            memoryList3.add(dataItem);
                            localLinkedHashMap1.put(memoryName, memoryList3);
                        }
                    }
                }

                Set keys = localLinkedHashMap1.keySet();
                for (Object key : keys) {
                    String memoryKey = (String) key;
                    ArrayList memoryList4 = (ArrayList) localLinkedHashMap1.get(memoryKey);
                    if (memoryList4 == null) {
                        memoryList4 = new ArrayList();
                    }
                    // A moment uses its memory name as both its name and its path.
                    memoriesResultList.add(new AlbumModel(
                            memoryKey,
                            memoryKey,
                            true,
                            -1,
                            false,
                            memoryList4,
                            false,
                            false,
                            -1,
                            false,
                            false,
                            false,
                            -1,
                            null,
                            ""));
                }
                localLinkedHashMap1.clear();

                Collection sortedMemories = (Collection) CollectionsKt.sortedWith(memoriesResultList, new MediaSortComparator(29));

                ArrayList orderedMemories = new ArrayList(sortedMemories);
                // As with albums, the moment section is skipped when there are no groups.
                if (!orderedMemories.isEmpty()) {
                    String momentsAreLabelText = activity.getString(R.string.moment);
                    Intrinsics.checkNotNullExpressionValue(momentsAreLabelText, "getString(...)");
                    // Moments come after albums in the section list, with type 3.
                    folderResultList.add(new SearchData(momentsAreLabelText, 3, orderedMemories));
                }
            }
            // galleryModels is refilled with every loaded item before the sections are posted.
            localArrayList.addAll(objectList1);
            // postValue hands the list to observers on the main thread, so this block can post
            // from any thread.
            viewModel.searchResults.postValue(folderResultList);
            try {
                // When ignoreUpdates is set, both the preference write and the BackEvent are
                // skipped.
                if (!viewModel.ignoreUpdates) {
                    PreferenceStore.Companion.getClass();
                    PreferenceStore prefStore = ActivityProvider.getPreferenceStore(activity);
                    if (viewModel.selectedIndex != -1) {
                        StringPref searchDataPrefShared = prefStore.getSearchData();
                        if (searchDataPrefShared != null) {
                            String dataString = null;
                            // With sections Albums and Moments, selectedIndex 1 stores the Moments
                            // section as JSON. With only Albums, size 1 is not greater than 1, so
                            // null is stored.
                            if ((true ^ folderResultList.isEmpty()) && folderResultList.size() > viewModel.selectedIndex) {
                                dataString = GsonKt.getGson().toJson(folderResultList.get(viewModel.selectedIndex));
                                Intrinsics.checkNotNullExpressionValue(dataString, "toJson(...)");
                            }
                            searchDataPrefShared.setValue(dataString);
                        }
                    } else {
                        StringPref searchDataPrefShared = prefStore.getSearchData();
                        if (searchDataPrefShared != null) {
                            searchDataPrefShared.setValue(null);
                        }
                    }
                    // Posted on each non-ignored run, after the preference write.
                    EventBus.getInstance().post(new BackEvent());
                }
            } catch (Exception e) {
                // Failures while saving or posting are printed and do not undo the results already
                // posted.
                String message = e.getMessage();
                System.out.println(message);
            }
            return Unit.INSTANCE;
        }

    }


}
