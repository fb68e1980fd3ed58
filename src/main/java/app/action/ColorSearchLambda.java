/*
 * Loads the image rows flagged for colour search, keeps those with at least one stored colour
 * close to the colour picked in the activity, and publishes them grouped by their date string. All
 * the work happens in invokeSuspend. A blocking Room query fills a list of GalleryModel, and a
 * per-channel distance test filters that list. A LinkedHashMap then groups the matches by
 * stringDate, and the groups are flattened into one list in which each date string is followed by
 * its models. That list is posted to the store's imageCache, and the body contains no suspending
 * calls.
 */
package app.action;

import android.database.Cursor;
import android.graphics.Color;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.billing.GalleryDatabaseProvider;
import app.gallery.dao.GalleryDao;
import app.gallery.store.GalleryStore;
import app.loader.DbUtil;
import androidx.room.util.CursorUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine2.SqlStatement;
import androidx.room.RoomDatabase;

public final class ColorSearchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies both the GalleryStore that is read and written and the picked colour (its color
     * field) used for matching.
     */
    public final SearchPhotoColorActivity activity;

    /**
     * Arity 2 fits the Function2 contract of a scope plus a continuation; the activity is the only
     * captured state.
     */
    public ColorSearchLambda(SearchPhotoColorActivity searchPhotoColorActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = searchPhotoColorActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start of the coroutine gets a fresh instance carrying the same activity; the scope
        // argument is not kept.
        return new ColorSearchLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once; whatever invokeSuspend returns is
        // dropped and Unit is returned instead.
        ColorSearchLambda invoke = (ColorSearchLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any database work begins.
        ResultKt.throwOnFailure(obj);
        int i = SearchPhotoColorActivity.requestCode;
        GalleryStore galleryStore = this.activity.getGalleryStore();
        int i2 = this.activity.color;
        // With no DAO the query is skipped, and an empty list ends up posted below.
        GalleryDao galleryDao = galleryStore.database.imageDao();
        ArrayList<GalleryModel> images;
        if (galleryDao != null) {
            SqlStatement statement = SqlStatement.acquire(0,
                    "SELECT * FROM images_table WHERE isColorList = 1 AND mediaType = 1 ORDER BY lastDate DESC");
            RoomDatabase database = (RoomDatabase) galleryDao.database;
            // Room's check that this blocking query is not issued inside a suspending transaction.
            database.assertNotSuspendingTransaction();
            Cursor cursor = DbUtil.query(database, statement);
            try {
                // Each lookup throws if its column is absent, so a table lacking any of these
                // names fails here, before any row is read; the finally block still closes the
                // cursor.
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
                // Presized to the row count, since every row becomes exactly one model.
                images = new ArrayList<>(cursor.getCount());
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
                    String colorList = cursor.getString(colorListColumn);
                    // The colour list is stored as one text column and turned into integers here;
                    // these are the colour values compared against the picked colour below.
                    model.setColorList(GalleryDatabaseProvider.parseIntList(colorList));
                    String memoriesList = cursor.getString(memoriesListColumn);
                    model.setMemoriesList(GalleryDatabaseProvider.parseStringList(memoriesList));
                    model.setLat(cursor.getFloat(latColumn));
                    model.setLongs(cursor.getFloat(longsColumn));
                    model.setPlace(cursor.getString(placeColumn));
                    model.setVideoDuration(cursor.getLong(videoDurationColumn));
                    model.setLastDate(cursor.getLong(lastDateColumn));
                    model.setCacheTime(cursor.getLong(cacheTimeColumn));
                    model.setFavorite(cursor.getInt(isFavoriteColumn) != 0);
                    model.setLocation(cursor.getInt(isLocationColumn) != 0);
                    // This boolean overload stores the isColorList flag, separate from the parsed
                    // colour list set above.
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
                    images.add(model);
                }
            } finally {
                // Runs even when a lookup or conversion throws, so the cursor is closed and the
                // statement handed back in every case.
                cursor.close();
                statement.release();
            }
        } else {
            images = new ArrayList<>();
        }
        ArrayList arrayList = new ArrayList();
        // The picked colour is split into 0–255 channels once, outside the loops.
        int red = Color.red(i2);
        int green = Color.green(i2);
        int blue = Color.blue(i2);
        for (GalleryModel galleryModel : images) {
            // A null entry in an image's colour list makes checkNotNull throw.
            for (Integer imageColor : galleryModel.getColorList()) {
                Intrinsics.checkNotNull(imageColor);
                int intValue = imageColor;
                int red2 = Color.red(intValue);
                int green2 = Color.green(intValue);
                int blue2 = Color.blue(intValue);
                // an image matches when one of its colours differs from the picked colour by less than 15 percent
                float abs = (((Math.abs(red - red2) / 255.0f) + (Math.abs(green - green2) / 255.0f)) + (Math.abs(blue - blue2) / 255.0f)) / 3;
                // Mean absolute channel difference as a share of 255, scaled to percent. Example:
                // picked (255,0,0) against (230,10,5) gives (25+10+5)/255/3 ≈ 0.052, so 5.2 and a
                // match; against (140,0,0) it gives 115/255/3 ≈ 0.150, so 15.03 and no match. In
                // channel units, the three differences must sum to less than 114.75.
                if (abs * 100 < 15.0f) {
                    arrayList.add(galleryModel);
                    // Stops at the first close colour, so an image is added once even if several
                    // of its colours match.
                    break;
                }
            }
        }
        // arrayList2 holds distinct date strings in first-seen order, arrayList3 the flattened
        // output, and linkedHashMap each date's models; since rows arrive newest lastDate first,
        // groups follow that order.
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            GalleryModel galleryModel2 = (GalleryModel) it2.next();
            // For a date seen before, the model is appended to that date's list, which is then
            // stored back under the same key; re-putting a key leaves the LinkedHashMap's order
            // unchanged.
            if (linkedHashMap.containsKey(galleryModel2.getStringDate())) {
                ArrayList arrayList4 = (ArrayList) linkedHashMap.get(galleryModel2.getStringDate());
                if (arrayList4 != null) {
                    arrayList4.add(galleryModel2);
                }
                Object stringDate = galleryModel2.getStringDate();
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList();
                }
                linkedHashMap.put(stringDate, arrayList4);
            } else {
                // First model for this date: the date is recorded once, and a new one-element list
                // is started.
                arrayList2.add(galleryModel2.getStringDate());
                String stringDate2 = galleryModel2.getStringDate();
                ArrayList arrayList5 = new ArrayList();
                arrayList5.add(galleryModel2);
                linkedHashMap.put(stringDate2, arrayList5);
            }
        }
        // Flattens the groups so each date string is followed by its models. Example: matches
        // A(d1), B(d2), C(d1) give [d1, A, C, d2, B].
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            String str = (String) it3.next();
            arrayList3.add(str);
            ArrayList arrayList6 = (ArrayList) linkedHashMap.get(str);
            if (arrayList6 == null) {
                arrayList6 = new ArrayList();
            }
            arrayList3.addAll(arrayList6);
        }
        // The models were already copied into arrayList3 by addAll, so clearing the map does not
        // empty the output.
        linkedHashMap.clear();
        // The mixed list of String headers and GalleryModel items goes to the store's imageCache;
        // readers must tell the two element types apart.
        galleryStore.imageCache.postValue(arrayList3);
        return Unit.INSTANCE;
    }
}
