/*
 * Holds the state shared by the home screen's tabs and turns database rows of GalleryModel into
 * the sections, albums and lists those tabs show. loadAllGalleryItems reads every media row page
 * by page, marks favorites from favoritePaths, stores the result in mediaCache and posts hasMedia
 * before handing the list to its callback. loadFilteredGallery narrows media to non-screenshot
 * items and has buildHomeSections fill filteredMedia with up to five CommonModel sections.
 * loadAlbums groups media by folder, places pinned and fixed albums first, orders folder albums by
 * a path list saved in PreferenceStore and posts them to albumsLiveData. Companion helpers launch
 * background work or build the memory sections.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.callback.PaginationCallback
import app.flow2.AvatarApi
import app.gallery.task.GalleryUtils
import app.home.HomeClickHandler
import app.home.HomeViewActionTask
import androidx.lifecycle.MutableLiveData
import com.selvenor.model.ExploreStories
import app.viewmodel2.ItemLists
import app.viewmodel2.MainViewModel
import com.selvenor.common.getGson
import com.selvenor.database.GalleryDatabase
import com.selvenor.model.AlbumModel
import com.selvenor.model.CommonModel
import com.selvenor.model.GalleryModel
import com.selvenor.utility.PreferenceStore
import com.google.gson.reflect.TypeToken
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar

/**
 * database is read only through imageDao(), whose null result is treated as an empty read; config
 * is handed out unchanged as fullScreenMedia.
 */
class HomeViewModel(
    @JvmField val database: GalleryDatabase,
    val remoteApi: AvatarApi,
    private val config: ItemLists,
) : MainViewModel() {
    /** The list the full-screen viewer shows (the app's shared ItemLists), filled by a photos-tab tap. */
    val fullScreenMedia: ItemLists get() = config
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val homeLiveData = MutableLiveData<MutableList<CommonModel>>()
    @JvmField val albumsLiveData = MutableLiveData<MutableList<AlbumModel>>()
    /**
     * Cleared and refilled by each successful loadFilteredGallery run; it keeps its previous
     * sections when that run fails before building them.
     */
    @JvmField val filteredMedia: ArrayList<CommonModel> = ArrayList()
    /**
     * Replaced with the incoming list at the start of each loadAlbums call.
     */
    private val galleryItems = mutableListOf<GalleryModel>()
    /**
     * Guarded by synchronizing on itself; only loadAllGalleryItems writes it and loadedMedia reads
     * a copy.
     */
    private val mediaCache = mutableListOf<GalleryModel>()
    /**
     * Read once by the next loadAllGalleryItems call and then cleared, so it must be set again
     * before every load that should mark favorites.
     */
    @JvmField var favoritePaths: MutableList<String> = mutableListOf()
    @JvmField val isRefreshing = MutableLiveData(false)
    @JvmField val pendingUpdates = MutableLiveData<List<ExploreStories>>()
    /** Whether the last full media load found any item (the albums tab's empty state reads it). */
    @JvmField val hasMedia = MutableLiveData<Boolean>()
    /** Items selected for an action in a tab; the albums tab drops them when it starts. */
    @JvmField val selectedItems = ArrayList<Any>()

    /** The media of the last full load (null before it ends), from which a tab created after it starts. */
    fun loadedMedia(): ArrayList<GalleryModel>? = synchronized(mediaCache) { if (hasMedia.value == null) null else ArrayList(mediaCache) }

    /** The albums list, as the albums tab reads it. */
    fun getAlbums() = albumsLiveData

    /** The photos tab's media as loaded; AllMediaFragment sorts and groups it into sortedMediaData. */
    @JvmField val mediaList = ArrayList<GalleryModel>()
    /** The photos tab's list: date headers (String) and media, in the chosen sort order. */
    @JvmField val sortedMediaData = MutableLiveData<ArrayList<Any>>()
    /**
     * Returns the same LiveData instance as sortedMediaData.
     */
    fun getMediaItems() = sortedMediaData
    companion object {
        // Loads the recycle bin count in the background
        @JvmStatic
        fun loadRecycleCount(resources: Resources, callback: HomeClickHandler) {
            // The callback is invoked from inside this coroutine, so it runs on the scope's thread
            // rather than necessarily on the main thread.
            GalleryUtils.ioScope.launch {
                getRecycleCount({ callback.invoke(it) }, resources)
            }
        }

        // Loads the screen size in the background
        @JvmStatic
        fun loadScreenSize(context: Context) {
            // Fire-and-forget: nothing is returned and the caller is not told when it ends.
            GalleryUtils.ioScope.launch {
                getScreenSize(context)
            }
        }

        /**
         * Runs loadAllGalleryItems on the calling thread with an empty rate-us callback, so the
         * caller blocks for the whole paged database read.
         */
        @JvmStatic
        fun loadLocalMedia(
            model: HomeViewModel,
            callback: (MutableList<GalleryModel>) -> Unit
        ) {
            model.loadAllGalleryItems(
                {},
                callback = callback
            )
        }

        /**
         * Returns items whose lastDate, in epoch milliseconds, falls in a window that lies range
         * years (fullRange) or range months back from today's midnight, sorted oldest first.
         */
        @JvmStatic
        fun filterByDateRange(
            items: MutableList<GalleryModel>,
            range: Int,
            fullRange: Boolean
        ): MutableList<GalleryModel> {
            // Only hour, minute and second are reset; the millisecond field keeps the current
            // value.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            if (fullRange) {
                calendar.add(Calendar.YEAR, -range)
            } else {
                calendar.add(Calendar.MONTH, -range)
            }
            val baseTime = calendar.time
            // end lies seven days before baseTime; the same calendar is moved again below.
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            val end = calendar.time
            val filteredList = items.filter { item ->
                item.lastDate in baseTime.time..end.time
            }.sortedBy { it.lastDate }.toMutableList()
            // Moves the calendar forward seven days, back to baseTime. For range 1 with fullRange
            // true, the returned items lie between one year plus seven days before today's
            // midnight and one year before it, both ends inclusive.
            if (filteredList.isEmpty()) {
                calendar.add(Calendar.DAY_OF_MONTH, 7)
                val calendarEnd = calendar.time
                val filteredList2 = items.filter { it.lastDate in end.time..calendarEnd.time }
                return filteredList2.sortedBy { it.lastDate }.toMutableList()
            }
            return filteredList
        }

        /**
         * Tries the year-based window first and falls back to the month window when it is empty.
         * Any range other than 1 gets the flashback title and ids. Example: range 3 with an empty
         * year window uses the window three months back, type 3 and id MONTH3.
         */
        @JvmStatic
        fun buildMemoriesModel(
            fragment: Fragment,
            allMedia: MutableList<GalleryModel>,
            range: Int
        ): CommonModel {
            val media = filterByDateRange(allMedia, range, true)
            if (media.isEmpty()) {
                val mediaMonth = filterByDateRange(allMedia, range, false)
                val titleName: String =
                    if (range == 1) fragment.resources.getString(R.string.time_line) else fragment.resources.getString(
                        R.string.flash_back
                    )
                // The list is sorted oldest first, so this keeps the 15 oldest items of the
                // window.
                val newMedia = mediaMonth.take(15).toMutableList()
                val type = if (range == 1) 2 else 3
                val id =
                    fragment.resources.getInteger(if (range == 1) R.integer.MONTH1 else R.integer.MONTH3)
                return CommonModel(titleName, "", ArrayList(newMedia), type, id)
            } else {
                val titleName: String =
                    if (range == 1) fragment.resources.getString(R.string.time_line) else fragment.resources.getString(
                        R.string.flash_back
                    )
                val newMedia = media.take(15).toMutableList()
                // Type codes 4 and 5 mark the year-based sections, against 2 and 3 for the month
                // fallback.
                val type = if (range == 1) 4 else 5
                val id =
                    fragment.resources.getInteger(if (range == 1) R.integer.YEAR1 else R.integer.YEAR3)
                return CommonModel(titleName, "", ArrayList(newMedia), type, id)
            }
        }
    }

    // Fetches images and videos page by page
    fun fetchImagesAndVideosWithPagination(
        activity: Activity,
        videoRequest: HomeViewActionTask,
        callBack: PaginationCallback
    ) {
        // Work runs on ioScope and reports through callBack; this method returns at once.
        GalleryUtils.ioScope.launch {
            fetchPaginated(activity, callBack, videoRequest)
        }
    }

    fun loadExploreStories(
        fragment: Fragment,
        galleryList: MutableList<GalleryModel>
    ) {
        // requireActivity is evaluated inside the coroutine, so it throws there if the fragment
        // has detached by then; the list is copied before the work starts.
        GalleryUtils.mediaScope.launch {
            this@HomeViewModel.loadExploreStories(fragment.requireActivity(), ArrayList(galleryList))
        }
    }

    /**
     * Each collection emits exactly one value.
     */
    fun fetchAiTool(jsonTools: String): Flow<Any?> {
        // The flow is cold, so getAiToolsApiBlock runs again on each collection.
        return flow { emit(getAiToolsApiBlock(jsonTools)) }
    }

    //************************** For filter files and folders **********************************
    fun loadFilteredGallery(
        fragment: Fragment,
        galleryList: MutableList<GalleryModel>,
        onComplete: () -> Unit
    ) {
        // Two sources: an empty galleryList triggers a paged database query that excludes the
        // screenshot folders, otherwise the given list is filtered in memory.
        var filteredGallery: MutableList<GalleryModel> = mutableListOf()
        try {
            // These four resource strings serve both as LIKE patterns wrapped in % and as
            // substrings tested with contains.
            val pathName1: String = fragment.resources.getString(R.string.PICTURES_SCREENSHOT)
            val pathName2: String = fragment.resources.getString(R.string.PICTURES_SCREENSHOTS)
            val pathName3: String = fragment.resources.getString(R.string.DCIM_SCREENSHOT)
            val pathName4: String = fragment.resources.getString(R.string.DCIM_SCREENSHOTS)
            if (galleryList.isEmpty()) {
                try {
                    var offset = 0
                    // offset grows by 400 per page and paging stops once a page returns fewer than
                    // 400 rows or null.
                    val pageSize: Int = 400
                    do {
                        val data1: MutableList<GalleryModel> = mutableListOf()
                        var data: List<GalleryModel>? =
                            database.imageDao()?.queryExcludingFolders(
                                offset,
                                "%$pathName1%",
                                "%$pathName2%",
                                "%$pathName3%",
                                "%$pathName4%"
                            )
                        data?.let { data1.addAll(ArrayList(it)) }
                        filteredGallery.addAll(ArrayList(data1))
                        offset += pageSize
                    } while (data != null && data.size >= pageSize)
                } catch (e: Exception) {
                    // A failing page ends paging but keeps the rows already gathered.
                    println(e.message)
                }
            } else filteredGallery = galleryList.filter {
                //Skip videos, the other excluded media types and screenshot folders
                it.mediaType != 2 && it.mediaType != 4 && it.mediaType != 16 &&
                        it.mediaType != 64 && it.folderPath.contains(pathName1) == false &&
                        it.folderPath.contains(pathName2) == false && it.folderPath.contains(pathName3) == false &&
                        it.folderPath.contains(pathName4) == false
            }.toMutableList()
        } catch (e: Exception) {
            // A failure here calls onComplete and returns without touching filteredMedia, so the
            // previous sections stay visible.
            println(e.message)
            onComplete()
            return
        }
        try {
            // onComplete is called on each path below, so callers can rely on it to end a loading
            // state.
            filteredMedia.clear()
            val filteredList = mutableListOf<CommonModel>()
            // An empty filtered gallery leaves filteredMedia empty.
            if (filteredGallery.isNotEmpty()) buildHomeSections(
                fragment,
                filteredGallery,
                filteredList
            )
            filteredMedia.addAll(filteredList)
            onComplete()
        } catch (e: Exception) {
            println(e.message)
            onComplete()
        }
    }

    // Build sections of home screens
    fun buildHomeSections(
        fragment: Fragment,
        media: MutableList<GalleryModel>,
        masterList: MutableList<CommonModel>,
    ) {
        // The recent window runs from ten days before the current moment up to it, not from
        // midnight.
        val calendar = Calendar.getInstance()
        val currentDate = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, -10)
        val tenDaysAgo = calendar.time
        //Recent
        val recentList = media
            .filter { it.lastDate in tenDaysAgo.time..currentDate.time }
            .sortedByDescending { it.lastDate }
            .shuffled()
            .take(15)
        // The shuffle picks a random 15 recent items, and they are placed here newest first.
        // Section type codes: 1 recent, 2 to 5 memories, 6 random, 7 favorite.
        val recentModel: CommonModel =
            CommonModel(
                fragment.getString(R.string.recent),
                "",
                ArrayList(recentList.sortedByDescending { it.lastDate }),
                1,
                fragment.resources.getInteger(R.integer.RECENT)
            )
        //Time Line(1 year)
        val timeLineModel: CommonModel = buildMemoriesModel(fragment, media, 1)
        // Flash Back(3 year)
        val flashBackModel: CommonModel = buildMemoriesModel(fragment, media, 3)
        //Random
        val randomList = media
            .shuffled()
            .take(15)
        val randomModel: CommonModel = CommonModel(
            fragment.getString(R.string.random),
            "",
            ArrayList(randomList.sortedByDescending { it.lastDate }),
            6,
            fragment.resources.getInteger(R.integer.RANDOM)
        )
        //Favorite
        val favList: MutableList<GalleryModel> = try {
            // Favorites come straight from the database, not from the media argument, so
            // screenshot folders are not excluded here; videos (type 2) are removed next. Any
            // query failure yields an empty section.
            database.imageDao()?.getFavorites() ?: mutableListOf()
        } catch (e: Exception) {
            println(e.message)
            mutableListOf()
        }
        val newFavList =
            favList.filter { it.mediaType != 2 }.shuffled().take(15).toMutableList()
        val listFavModel: CommonModel = CommonModel(
            fragment.getString(R.string.favorite),
            "",
            ArrayList(newFavList.sortedByDescending { it.lastDate }),
            7,
            fragment.resources.getInteger(R.integer.FAVORITE)
        )
        // Sections are appended in a fixed order and only when non-empty; masterList is never
        // cleared, so callers pass a fresh list.
        if (recentModel.data != null && recentModel.data.isNotEmpty() == true) masterList.add(
            recentModel
        )
        if (timeLineModel.data != null && timeLineModel.data.isNotEmpty() == true) masterList.add(
            timeLineModel
        )
        if (flashBackModel.data != null && flashBackModel.data.isNotEmpty() == true) masterList.add(
            flashBackModel
        )
        if (randomModel.data != null && randomModel.data.isNotEmpty() == true) masterList.add(
            randomModel
        )
        if (listFavModel.data != null && listFavModel.data.isNotEmpty() == true) masterList.add(
            listFavModel
        )
    }

    /**
     * Builds and posts the album list: pinned folders, then the fixed albums, then the remaining
     * folder albums in the saved order. It uses postValue, so it may be called off the main
     * thread.
     */
    fun loadAlbums(context: Context, galleryList: MutableList<GalleryModel>) {
        var albums: MutableList<AlbumModel> = mutableListOf()
        val albumData = this.albumsLiveData
        try {
            val preferenceStore = PreferenceStore.getInstance(context)
            galleryItems.apply {
                clear()
                addAll(galleryList)
            }
            val albumsList = mutableListOf<AlbumModel>()
            val folderTempList: MutableMap<String, MutableList<GalleryModel>> = mutableMapOf()
            val pinAlbumList = GalleryUtils.getPinAlbums(context)
            // The saved value is a JSON array of folder album paths in the order the user sees
            // them.
            val pinListStr = preferenceStore.getMyAlbums()?.getOrDefault("") ?: ""
            val pinnedList: MutableList<String> = if (pinListStr.isNotEmpty()) {
                getGson().fromJson(
                    pinListStr,
                    object : TypeToken<MutableList<String>>() {}.type
                )
            } else {
                mutableListOf()
            }
            // Camera and screenshot folders are skipped here because fixed albums below cover
            // them; pinned folders are skipped because they get their own entries.
            for (model in galleryList) {
                if (model.folderPath.contains(
                        context.resources.getString(
                            R.string.CAMERA_PATH_1
                        )
                    ) && !model.folderPath.contains(
                        context.resources.getString(
                            R.string.CAMERA_PATH_2
                        )
                    )
                ) continue
                if (
                    model.folderPath.contains(
                        context.resources.getString(
                            R.string.PICTURES_SCREENSHOT
                        )
                    ) || model.folderPath.contains(
                        context.resources.getString(
                            R.string.PICTURES_SCREENSHOTS
                        )
                    ) ||
                    model.folderPath.contains(
                        context.resources.getString(
                            R.string.DCIM_SCREENSHOT
                        )
                    ) || model.folderPath.contains(
                        context.resources.getString(
                            R.string.DCIM_SCREENSHOTS
                        )
                    )
                ) continue
                if (pinAlbumList.contains(model.folderPath)) continue
                if (folderTempList.containsKey(model.folderPath)) {
                    folderTempList[model.folderPath]?.add(model)
                    folderTempList[model.folderPath] = folderTempList[model.folderPath] ?: mutableListOf()
                } else {
                    folderTempList[model.folderPath] = mutableListOf(model)
                }
            }

            // The map keeps insertion order, so albums follow the order in which each folder first
            // appears in galleryList. The name is the last segment after "/".
            folderTempList.keys.forEach { folderName ->
                albumsList.add(
                    AlbumModel(
                        folderName.split("/").last(),
                        folderName,
                        true,
                        0,
                        false,
                        ArrayList(folderTempList[folderName] ?: mutableListOf())
                    )
                )
            }

            val pinnedAlbums = mutableListOf<AlbumModel>()
            // A pinned folder missing on disk is skipped but stays pinned; one that exists but has
            // no matching media is unpinned.
            for (file in pinAlbumList) {
                val folder = File(file)
                if (!folder.exists()) {
                    continue
                }
                val folderItems = galleryList.filter { it.folderPath == file }.toMutableList()
                if (folderItems.isNotEmpty()) {
                    pinnedAlbums.add(
                        AlbumModel(
                            folder.name,
                            file,
                            true,
                            0,
                            true,
                            ArrayList(folderItems)
                        )
                    )
                } else {
                    GalleryUtils.removePinAlbum(context, file)
                }
            }
            // Pinned albums come first
            albums.addAll(pinnedAlbums)
            // All images album
            albums.add(
                AlbumModel(
                    context.getString(R.string.all_photos),
                    "",
                    false,
                    context.resources.getInteger(R.integer.ALL_IMAGE),
                    false,
                    ArrayList(galleryList.filter { it.mediaType != 2 })
                )
            )
            albums.add(
                AlbumModel(
                    context.getString(R.string.videos),
                    "",
                    false,
                    context.resources.getInteger(R.integer.ALL_VIDEO),
                    false,
                    ArrayList(galleryList.filter { it.mediaType == 2 })
                )
            )
            albums.add(
                AlbumModel(
                    context.getString(R.string.camera),
                    "",
                    false,
                    context.resources.getInteger(R.integer.ALL_CAMERA),
                    false,
                    ArrayList(
                        galleryList.filter {
                            it.folderPath.contains(context.resources.getString(R.string.CAMERA_PATH_1)) && !it.folderPath.contains(
                                context.resources.getString(R.string.CAMERA_PATH_2)
                            )
                        }
                    )
                )
            )
            albums.add(
                AlbumModel(
                    context.getString(R.string.screenshot),
                    "",
                    false,
                    context.resources.getInteger(R.integer.ALL_SCREENSHOT),
                    false,
                    ArrayList(
                        galleryList.filter {
                            it.folderPath.contains(context.resources.getString(R.string.PICTURES_SCREENSHOT)) || it.folderPath.contains(
                                context.resources.getString(R.string.PICTURES_SCREENSHOTS)
                            ) ||
                                    it.folderPath.contains(context.resources.getString(R.string.DCIM_SCREENSHOT)) || it.folderPath.contains(
                                context.resources.getString(R.string.DCIM_SCREENSHOTS)
                            )
                        }
                    )
                )
            )
            //Favorite Folder
            if (galleryList.any { it.isFavorite } == true) albums.add(
                AlbumModel(
                    context.getString(R.string.favorites),
                    "",
                    false,
                    context.resources.getInteger(R.integer.ALL_FAVORITE),
                    false,
                    ArrayList(galleryList.filter { it.isFavorite == true })
                )
            )
            val pathList = albumsList.map { it.path }
            // Without a saved order, the sortedCopy order is used and saved as the new order.
            if (pinnedList.isEmpty()) {
                val finalList = GalleryUtils.sortedCopy(ArrayList(albumsList))
                val syncedList = finalList.toMutableList()
                preferenceStore.getMyAlbums()
                    ?.setValue(getGson().toJson(syncedList.map { it.path }))
                albums.addAll(syncedList)
                albumData.postValue(albums)
            } else {
                // New folders go first, then the saved order. Example: saved [A,B,C] and current
                // folders [B,C,D] give new [D], removed [A] and albums D,B,C, and [D,B,C] is
                // saved.
                val finalSorted = mutableListOf<AlbumModel>()
                val newAddedPaths = pathList.filter { it !in pinnedList }.toMutableList()
                val removedPaths = pinnedList.filter { it !in pathList }.toMutableList()
                val allOrderedPaths = mutableListOf<String>().apply {
                    addAll(newAddedPaths)
                    addAll(pinnedList)
                }
                for (path in allOrderedPaths) {
                    val model = albumsList.find { it.path == path }
                    model?.let { finalSorted.add(it) }
                }
                // The saved order is written back only when a folder appeared or disappeared.
                if (removedPaths.isNotEmpty() || newAddedPaths.isNotEmpty()) {
                    allOrderedPaths.removeAll(removedPaths.toSet())
                    preferenceStore.getMyAlbums()?.setValue(getGson().toJson(allOrderedPaths))
                }
                albums.addAll(finalSorted)
                albumData.postValue(albums)
                allOrderedPaths.clear()
            }
            folderTempList.clear()
        } catch (e: Exception) {
            println(e.message)
            // Any failure posts an empty album list rather than leaving the old one.
            albums = mutableListOf()
            albumData.postValue(albums)
        }
    }

    /**
     * Reads all media in pages of 400 via queryPage until a page is null or short, then updates
     * the cache and calls callback before rateUsCallBack.
     */
    fun loadAllGalleryItems(
        rateUsCallBack: () -> Unit,
        callback: (MutableList<GalleryModel>) -> Unit
    ) {
        var newList = mutableListOf<GalleryModel>()
        try {
            var pageSize = 400
            var offset = 0
            do {
                val data = database.imageDao()?.queryPage(pageSize, offset)
                if (data != null) {
                    // With no favorite paths each item keeps the isFavorite the database returned;
                    // otherwise every item gathered so far is re-marked by exact filePath match
                    // after each page.
                    if (this.favoritePaths.isEmpty()) {
                        newList.addAll(ArrayList(data))
                    } else {
                        newList.addAll(ArrayList(data))
                        newList.forEach {
                            it.isFavorite = favoritePaths.contains(it.filePath)
                        }
                    }
                    offset += pageSize
                }
            } while (data != null && data.size >= pageSize)
        } catch (e: OutOfMemoryError) {
            // Running out of memory ends the read but keeps the items loaded so far, which are
            // still cached and passed on.
            println(e.message)
        } catch (e: Exception) {
            println(e.message)
        }
        this.favoritePaths.clear()
        // Locks the same object as loadedMedia so a reader never sees a half-replaced cache.
        synchronized(mediaCache) { mediaCache.clear(); mediaCache.addAll(newList) }
        // postValue delivers later on the main thread, so loadedMedia can still return null
        // briefly after the cache is filled.
        hasMedia.postValue(newList.isNotEmpty())
        // callback receives this list itself, not the cache copy; an empty list is passed when
        // nothing loaded.
        callback(newList)
        rateUsCallBack()
    }

}
