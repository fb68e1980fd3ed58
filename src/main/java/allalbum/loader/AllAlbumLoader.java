/*
 * Loads every media row from the gallery database, groups the rows into albums by folder path and
 * publishes the album list through the albums live data. getData reads the table in fixed-size
 * pages, drops rows in camera, screenshot and pinned folders, and builds one AlbumModel per
 * remaining folder. When albumLimit is positive the list is shortened by albumLimit minus one
 * entries. In that case a saved album order from preferences, if present, replaces sorting.
 * albumLimit is read once per getData call, so it must be set before the call.
 */
package allalbum.loader;

import com.selvenor.common.GsonKt;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;
import com.selvenor.common.CommonsKt$removeMyAlbums$$inlined$to$1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import app.livedata.ListLiveData;
import app.prefs2.StringPref;
import app.ads.launch.ActivityProvider;
import app.viewmodel2.MainViewModel;

public final class AllAlbumLoader extends MainViewModel {
    /**
     * Zero or less publishes all albums sorted; a positive value trims the list as computed near
     * the end of getData.
     */
    public int albumLimit;
    public final GalleryDatabase database;
    /**
     * Receives one posted list for each getData call that completes.
     */
    public final ListLiveData albums;

    public AllAlbumLoader(GalleryDatabase database) {
        this.database = database;
        this.albums = new ListLiveData();
    }

    /**
     * Runs on the caller's thread, querying the database and parsing preferences before posting;
     * nothing but albumLimit is read from the instance between calls.
     */
    public final void getData(AllAlbumActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PreferenceStore.Companion.getClass();
        PreferenceStore store = ActivityProvider.getInstance(context);
        ArrayList mediaList = new ArrayList<>();
        // Counts saved paths only so that the ordering loop can detect int overflow.
        int index = 0;
        int offset = 0;
        while (true) {
            ArrayList takenList = null;
            // Reads the media table in pages of 400 until a short or missing page comes back
            try {
                GalleryDao galleryDao = this.database.imageDao();
                List page;
                if (galleryDao != null) {
                    // The offset advances by 400 each round: 0, 400, 800 and so on.
                    page = galleryDao.queryPage(400, offset);
                } else {
                    page = null;
                }
                // A null page, including the case where imageDao returns null, adds nothing and
                // ends reading because the size test below fails.
                mediaList.addAll(new ArrayList(page != null ? page : new ArrayList()));
                offset += 400;
                // Only a full page triggers another query; 1000 rows take pages of 400, 400 and
                // 200, and reading stops after the third.
                if (page != null && page.size() >= 400) {
                    continue;
                }
            } catch (Exception e) {
                String message = e.getMessage();
                System.out.println((Object) message);
            }
            ArrayList albumList = new ArrayList<>();
            // LinkedHashMap keeps folders in the order their first item appeared in mediaList,
            // which is the album order before any sorting.
            LinkedHashMap albumMap = new LinkedHashMap<>();
            ArrayList pinnedAlbums = GalleryUtils.getPinAlbums(context);
            StringPref myAlbums = store.getMyAlbums();
            String myAlbumsJson = "";
            if (myAlbums != null) {
                String value = myAlbums.getOrDefault("");
                if (value != null) {
                    myAlbumsJson = value;
                }
            }
            ArrayList myAlbumPaths;
            if (myAlbumsJson.length() > 0) {
                // The stored JSON is read as a list of folder paths; a non-empty list later
                // replaces sorting with this saved order.
                myAlbumPaths = (ArrayList) GsonKt.getGson()
                        .fromJson(myAlbumsJson, new CommonsKt$removeMyAlbums$$inlined$to$1().getType());
            } else {
                myAlbumPaths = new ArrayList<>();
            }
            // Groups media by folder, skipping camera, screenshot and pinned folders
            for (GalleryModel model : (ArrayList<GalleryModel>) mediaList) {
                String folderPath = model.getFolderPath();
                String string = context.getResources().getString(R.string.CAMERA_PATH_1);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // A folder containing the CAMERA_PATH_1 text is kept only if it also contains
                // CAMERA_PATH_2; folders without the first text pass this test.
                if (StringsKt.contains(folderPath, string, false)) {
                    String folderPath1 = model.getFolderPath();
                    String string1 = context.getResources().getString(R.string.CAMERA_PATH_2);
                    Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                    if (!StringsKt.contains(folderPath1, string1, false)) {
                        continue;
                    }
                }
                String folderPath1 = model.getFolderPath();
                String string1 = context.getResources().getString(R.string.PICTURES_SCREENSHOT);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                if (!StringsKt.contains(folderPath1, string1, false)) {
                    String folderPath2 = model.getFolderPath();
                    String string2 = context.getResources().getString(R.string.PICTURES_SCREENSHOTS);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    if (!StringsKt.contains(folderPath2, string2, false)) {
                        String folderPath3 = model.getFolderPath();
                        String string3 = context.getResources().getString(R.string.DCIM_SCREENSHOT);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        if (!StringsKt.contains(folderPath3, string3, false)) {
                            String folderPath4 = model.getFolderPath();
                            String string4 = context.getResources().getString(R.string.DCIM_SCREENSHOTS);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            // Pinned folders are matched by exact path, unlike the substring tests
                            // above.
                            if (!StringsKt.contains(folderPath4, string4, false) && !pinnedAlbums.contains(model.getFolderPath())) {
                                // For a known folder the item is appended to its stored list,
                                // which is then put back under the same key.
                                if (albumMap.containsKey(model.getFolderPath())) {
                                    ArrayList folderItems = (ArrayList) albumMap.get(model.getFolderPath());
                                    if (folderItems != null) {
                                        folderItems.add(model);
                                    }
                                    String folderPath5 = model.getFolderPath();
                                    if (folderItems == null) {
                                        folderItems = new ArrayList<>();
                                    }
                                    albumMap.put(folderPath5, folderItems);
                                    continue;
                                }
                                String folderPath5 = model.getFolderPath();
                                ArrayList folderItems = new ArrayList<>();
                                folderItems.add(model);
                                albumMap.put(folderPath5, folderItems);
                            }
                        }
                    }
                }
            }
            // Each folder becomes one album; for example /storage/emulated/0/Pictures/Trips gives
            // the name Trips, while a path ending in a slash gives an empty name.
            for (String path : (Set<String>) albumMap.keySet()) {
                ArrayList folderItems;
                AlbumModel album;
                // The album name is the last segment of the folder path
                album = new AlbumModel((String) CollectionsKt.last(StringsKt.split(path, new String[]{"/"}, false, 0)), path, true, -1,
                        false, folderItems = (folderItems = (ArrayList) albumMap.get(path)) == null ? new ArrayList() : folderItems, false,
                        false, -1, false, false, false, -1, null, "");
                albumList.add(album);
            }
            // The grouped lists are held by the AlbumModel objects, so clearing the map only drops
            // the path lookup.
            albumMap.clear();
            int limit = this.albumLimit;
            ListLiveData liveData = this.albums;
            if (limit <= 0) {
                liveData.postValue(new ArrayList<>(GalleryUtils.sortedCopy(albumList)));
            } else {
                // Trims albumLimit minus one entries: 10 albums with albumLimit 3 give max 10 - 2
                // = 8, while 2 albums with albumLimit 5 give -2, clamped to 0, so an empty list is
                // posted.
                int max = Math.max(0, albumList.size() - (this.albumLimit - 1));
                if (max >= 0) {
                    if (myAlbumPaths.isEmpty()) {
                        // Without a saved order, the sorted list is cut to its first max albums.
                        ArrayList sorted = new ArrayList<>(GalleryUtils.sortedCopy(albumList));
                        liveData.postValue(sorted.size() <= max ? new ArrayList<>(sorted)
                                : new ArrayList<>((Collection) CollectionsKt.take(sorted, max)));
                    } else {
                        // Keeps the saved album order, dropping paths that no longer exist
                        ArrayList ordered = new ArrayList<>();
                        // Each saved path is matched to the first album with an equal path by a
                        // linear scan, so albums missing from the saved list are left out and a
                        // path saved twice adds its album twice.
                        for (Object item : myAlbumPaths) {
                            int nextIndex = index + 1;
                            // Guards against the counter wrapping past Integer.MAX_VALUE, which
                            // throws before any list is posted.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String savedPath = (String) item;
                            Iterator iterator = albumList.iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!Intrinsics.areEqual(((AlbumModel) candidate).getPath(), savedPath));
                            AlbumModel album = (AlbumModel) candidate;
                            if (album != null) {
                                ordered.add(album);
                            }
                            index = nextIndex;
                        }
                        // The ordered list is cut to max the same way as the sorted one.
                        if (ordered.size() > max) {
                            List taken = CollectionsKt.take(ordered, max);
                            // take may return any List, so an ArrayList result is reused and
                            // anything else is copied into a new ArrayList.
                            if (taken instanceof ArrayList) {
                                takenList = (ArrayList) taken;
                            }
                            if (takenList == null) {
                                ordered = new ArrayList<>((Collection) taken);
                            } else {
                                ordered = takenList;
                            }
                        }
                        liveData.postValue(ordered);
                    }
                } else {
                    liveData.postValue(new ArrayList<>());
                }
            }
            return;
        }
    }
}
