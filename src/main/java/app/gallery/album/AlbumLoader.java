/*
 * Builds the list of burst albums. It reads from the gallery database every image row with
 * mediaType 1 and a non-empty relativePath, newest lastDate first, turns each row into a
 * GalleryModel, and groups the models by relativePath in first-seen order. Each group becomes one
 * AlbumModel. The albums are sorted with MediaSortComparator(20), numbered in that sorted order,
 * and posted to liveAlbums. Each call rebuilds the whole list from the database.
 */
package app.gallery.album;

import android.content.Context;
import android.database.Cursor;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import androidx.room.util.CursorUtil;
import app.billing.GalleryDatabaseProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import app.gallery.dao.GalleryDao;
import androidx.lifecycle.MutableLiveData;
import app.loader.DbUtil;
import app.media.actions.MediaSortComparator;
import app.viewmodel2.MainViewModel;

public final class AlbumLoader extends MainViewModel {
    /**
     * Supplies the image DAO; the query runs against the Room database that the DAO holds.
     */
    public final GalleryDatabase database;
    /**
     * Holds the latest album list. Each loadBurstAlbums call posts a new list, which is empty when
     * the DAO is null or no row matches.
     */
    public final MutableLiveData liveAlbums = new MutableLiveData();

    public AlbumLoader(GalleryDatabase database) {
        super();
        this.database = database;
    }

    /**
     * The query blocks the calling thread. Only the titles use context, which must be non-null or
     * the first check throws.
     */
    public final void loadBurstAlbums(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        GalleryDao v = this.database.imageDao();

        ArrayList<GalleryModel> item;
        // With no DAO the method still finishes and posts an empty album list.
        if (v != null) {
            // There are no bind arguments: the filter and sort are fixed in the SQL, so rows
            // arrive newest lastDate first and keep that order inside each group.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                    "SELECT * FROM images_table WHERE mediaType == 1 AND relativePath != '' ORDER BY lastDate DESC", 0);
            RoomDatabase db = (RoomDatabase) v.database;
            // Room guard that throws if this blocking query is run inside a suspending
            // transaction.
            db.assertNotSuspendingTransaction();
            Cursor cursor = DbUtil.query(db, statement);
            try {
                // Each lookup throws if the column is missing from the result; the finally block
                // still closes the cursor and releases the statement.
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int fileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                int filePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                int relativePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
                int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
                int folderPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
                int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                int mediaTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
                int colorListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
                int memoriesListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
                int latColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                int longsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
                int placeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "place");
                int videoDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
                int lastDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
                int cacheTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
                int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                int isLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
                int isColorListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
                int isMemoriesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
                int stringDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
                int resolutionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
                int isPortraitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
                int animatedTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
                int dimensionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
                int isDuplicateHashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
                int duplicateHashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
                int duplicateGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
                int orientationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
                // Sized to the row count so the list does not grow while rows are read.
                item = new ArrayList<GalleryModel>(cursor.getCount());
                while (cursor.moveToNext()) {
                    GalleryModel model = new GalleryModel();
                    model.setId(cursor.getLong(idColumn));
                    model.setFileName(cursor.getString(fileNameColumn));
                    model.setFilePath(cursor.getString(filePathColumn));
                    model.setRelativePath(cursor.getString(relativePathColumn));
                    model.setFolderName(cursor.getString(folderNameColumn));
                    model.setFolderPath(cursor.getString(folderPathColumn));
                    model.setDate(cursor.getLong(dateColumn));
                    model.setFileSize(cursor.getLong(fileSizeColumn));
                    model.setMediaType(cursor.getInt(mediaTypeColumn));
                    // colorList and memoriesList are stored as text and parsed into lists by
                    // GalleryDatabaseProvider. setColorList and setDuplicateHash are also called
                    // below with boolean flags from other columns.
                    model.setColorList(GalleryDatabaseProvider.parseIntList(cursor.getString(colorListColumn)));
                    model.setMemoriesList(GalleryDatabaseProvider.parseStringList(cursor.getString(memoriesListColumn)));
                    model.setLat(cursor.getFloat(latColumn));
                    model.setLongs(cursor.getFloat(longsColumn));
                    model.setPlace(cursor.getString(placeColumn));
                    model.setVideoDuration(cursor.getLong(videoDurationColumn));
                    model.setLastDate(cursor.getLong(lastDateColumn));
                    model.setCacheTime(cursor.getLong(cacheTimeColumn));
                    // Flag columns are stored as integers, and any non-zero value reads as true.
                    model.setFavorite(cursor.getInt(isFavoriteColumn) != 0);
                    model.setLocation(cursor.getInt(isLocationColumn) != 0);
                    model.setColorList(cursor.getInt(isColorListColumn) != 0);
                    model.setMemories(cursor.getInt(isMemoriesColumn) != 0);
                    model.setStringDate(cursor.getString(stringDateColumn));
                    model.setResolution(cursor.getString(resolutionColumn));
                    model.setPortrait(cursor.getInt(isPortraitColumn) != 0);
                    model.setAnimatedType(cursor.getInt(animatedTypeColumn));
                    model.setDimension(cursor.getString(dimensionColumn));
                    model.setDuplicateHash(cursor.getInt(isDuplicateHashColumn) != 0);
                    model.setDuplicateHash(cursor.getString(duplicateHashColumn));
                    model.setDuplicateGroup(cursor.getLong(duplicateGroupColumn));
                    model.setOrientation(cursor.getInt(orientationColumn));
                    item.add(model);
                }
            } finally {
                // The cursor is closed and the statement returned to Room's pool on both success
                // and failure.
                cursor.close();
                statement.release();
            }
        } else {
            item = new ArrayList<GalleryModel>();
        }

        // Group the burst images by their relative path, keeping query order
        LinkedHashMap<String, ArrayList<GalleryModel>> groups = new LinkedHashMap<String, ArrayList<GalleryModel>>();

        // Example: rows with relativePath A, B, A give groups A=[1st, 3rd] and B=[2nd], with A
        // first because LinkedHashMap keeps insertion order.
        Iterator<GalleryModel> images = item.iterator();
        while (images.hasNext()) {
            GalleryModel it = images.next();
            if (groups.containsKey(it.getRelativePath())) {
                ArrayList<GalleryModel> group = groups.get(it.getRelativePath());
                if (group != null) {
                    group.add(it);
                }

                // Putting a key that is already present replaces its value but keeps its original
                // place in the LinkedHashMap, so group order stays first-seen.
                String relativePath = it.getRelativePath();

                ArrayList<GalleryModel> existing = groups.get(it.getRelativePath());
                if (existing == null) {
                    existing = new ArrayList<GalleryModel>();
                }

                groups.put(relativePath, existing);
            } else {
                String relativePath = it.getRelativePath();
                ArrayList<GalleryModel> newGroup = new ArrayList<GalleryModel>();
                newGroup.add(it);
                groups.put(relativePath, newGroup);
            }
        }

        ArrayList<AlbumModel> list = new ArrayList();

        String key;
        // The update clause adds the album for the key read in the body, so one AlbumModel is
        // built per group, in group order. The group list itself is passed, or an empty list only
        // if the value is null.
        for (Iterator<String> keys = groups.keySet().iterator(); keys.hasNext();
             list.add(
                     new AlbumModel(
                             "", key, true, -1, false,
                             groups.get(key) == null ? new ArrayList<GalleryModel>() : groups.get(key),
                             false, false,
                             -1, false, false, false, -1,
                             null, ""
                     )
             )
        ){
            key = keys.next();
        }

        // Clearing the map drops only its entries; the group lists stay alive inside the albums.
        groups.clear();
        // The comparator decides the final order; a list of zero or one album is left as it is.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new MediaSortComparator(20));
        }

        // Titles are set after sorting, so numbers follow the sorted order and start at 1. Three
        // albums get the burst string plus a space and 1, 2 and 3.
        int i = 0;
        Iterator<AlbumModel> albums = list.iterator();

        while (albums.hasNext()) {
            AlbumModel it = albums.next();
            // Guards the running index against int overflow before it is incremented.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ++i;

            ((AlbumModel)it).setTitle(context.getString(R.string.burst) + " " + i);
        }

        // postValue hands the list to observers on the main thread, so this can be called from a
        // worker thread. A later post made before delivery replaces an earlier one.
        this.liveAlbums.postValue(list);
    }
}
