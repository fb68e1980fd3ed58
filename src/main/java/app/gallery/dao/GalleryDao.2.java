package app.gallery.dao;

import android.database.Cursor;
import com.selvenor.model.DuplicateGalleryModel;
import com.selvenor.model.GalleryModel;

import java.util.ArrayList;
import app.billing.ListConverter;
import app.coroutine2.SupportDatabase;
import app.coroutine2.SqlStatement;
import app.SqlQuery.CursorUtil;
import app.loader.DbUtil;

// Queries that read image rows from images_table and turn them into gallery models,
// including main-page, resolution, folder and duplicate-image lookups.
public final class GalleryDao {

    public final int pageSize;
    public final Object database;
    public final Object __converters;
    public final Object insertAdapter;
    public final Object updateAdapter;

    /**
     * Returns one page of the main gallery as full GalleryModel rows. Page size and filters are
     * given by the query below.
     */
    public final ArrayList queryMainPage(final int offset) {
        // A row qualifies only with an empty duplicateHash. In SQL a NULL duplicateHash fails the
        // equality test, so such rows are left out too. Rows of media type 16 or 2 and rows
        // flagged isDuplicateHash are also excluded, and the newest lastDate comes first.
        final String sql = "SELECT * FROM images_table WHERE " +
                " duplicateHash == '' " +
                "AND mediaType!= 16 " +
                "AND mediaType != 2 " +
                "AND isDuplicateHash == 0 " +
                "ORDER BY lastDate DESC LIMIT ? OFFSET ?";

        final SqlStatement statement = SqlStatement.acquire(2, sql);

        // Each page holds at most 400 rows. The offset counts rows, not pages: offset 0 gives the
        // first 400 rows and offset 800 gives rows 801 to 1200. Placeholders are bound by 1-based
        // position, so 1 is LIMIT and 2 is OFFSET.
        statement.bindLong(1, 400);
        statement.bindLong(2, offset);

        final SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(db, statement);
        try {
            // Indexes are looked up by name once, before the loop, so the column order of SELECT *
            // does not matter. A missing column throws here, before any row is read.
            final int i = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            final int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
            final int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            final int i6 = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            final int i7 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int i8 = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            final int i9 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            final int i10 = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
            final int i11 = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
            final int i12 = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int i13 = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
            final int i14 = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            final int i15 = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
            final int i16 = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
            final int i17 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
            final int i18 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int i19 = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
            final int i20 = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
            final int i21 = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
            final int i22 = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
            final int i23 = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
            final int i24 = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
            final int i25 = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
            final int i26 = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
            final int i27 = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            final int i28 = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
            final int i29 = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
            final int i30 = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
            // The list is sized to the row count up front. An empty result gives an empty list,
            // never null.
            final ArrayList<GalleryModel> arrayList = new ArrayList<GalleryModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final GalleryModel galleryModel = new GalleryModel();
                galleryModel.setId(cursor.getLong(i));
                galleryModel.setFileName(cursor.getString(i2));
                galleryModel.setFilePath(cursor.getString(i3));
                galleryModel.setRelativePath(cursor.getString(i4));
                galleryModel.setFolderName(cursor.getString(i5));
                galleryModel.setFolderPath(cursor.getString(i6));
                galleryModel.setDate(cursor.getLong(i7));
                galleryModel.setFileSize(cursor.getLong(i8));
                galleryModel.setMediaType(cursor.getInt(i9));

                final String string = cursor.getString(i10);
                // colorList is stored as text and turned into a list of integers. memoriesList
                // below is turned into a list of strings.
                galleryModel.setColorList(ListConverter.parseIntList(string));

                final String string2 = cursor.getString(i11);
                galleryModel.setMemoriesList(ListConverter.parseStringList(string2));

                galleryModel.setLat(cursor.getFloat(i12));
                galleryModel.setLongs(cursor.getFloat(i13));
                galleryModel.setPlace(cursor.getString(i14));
                galleryModel.setVideoDuration(cursor.getLong(i15));
                galleryModel.setLastDate(cursor.getLong(i16));
                galleryModel.setCacheTime(cursor.getLong(i17));
                // Flags are stored as integers, and any non-zero value reads as true.
                galleryModel.setFavorite(cursor.getInt(i18) != 0);

                final boolean bool = cursor.getInt(i19) != 0;
                galleryModel.setLocation(bool);
                final boolean bool2 = cursor.getInt(i20) != 0;
                // setColorList is called a second time, now with the isColorList flag. Java picks
                // the boolean overload by argument type, so this call is distinct from the list
                // setter above.
                galleryModel.setColorList(bool2);
                final boolean bool3 = cursor.getInt(i21) != 0;
                galleryModel.setMemories(bool3);
                galleryModel.setStringDate(cursor.getString(i22));
                galleryModel.setResolution(cursor.getString(i23));

                final boolean bool4 = cursor.getInt(i24) != 0;
                galleryModel.setPortrait(bool4);
                galleryModel.setAnimatedType(cursor.getInt(i25));
                galleryModel.setDimension(cursor.getString(i26));

                final boolean bool5 = cursor.getInt(i27) != 0;
                // The boolean and String overloads of setDuplicateHash are chosen by argument
                // type. The first call takes the isDuplicateHash flag and the second takes the
                // hash text.
                galleryModel.setDuplicateHash(bool5);
                galleryModel.setDuplicateHash(cursor.getString(i28));
                galleryModel.setDuplicateGroup(cursor.getLong(i29));
                galleryModel.setOrientation(cursor.getInt(i30));
                arrayList.add(galleryModel);
            }
            return arrayList;
        } finally {
            // This runs on every path, including when a column lookup or list parsing throws. The
            // cursor is closed first and then the statement is released.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns one page of rows that have a resolution value, with the newest lastDate first. It
     * uses the same 400-row paging as queryMainPage.
     */
    public final ArrayList getImagesWithResolution(final int offset) {

        // A NULL resolution compares as unknown against the empty string, so those rows are
        // dropped along with the empty ones.
        final String sql = "SELECT * FROM images_table WHERE resolution != '' ORDER BY lastDate DESC LIMIT ? OFFSET ?";

        final SqlStatement statement = SqlStatement.acquire(2, sql);

        // The row offset works as in queryMainPage: offset 400 gives the second page.
        statement.bindLong(1, 400);
        statement.bindLong(2, offset);

        final SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(db, statement);
        try {
            final int i = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            final int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
            final int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            final int i6 = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            final int i7 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int i8 = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            final int i9 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            final int i10 = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
            final int i11 = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
            final int i12 = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int i13 = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
            final int i14 = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            final int i15 = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
            final int i16 = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
            final int i17 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
            final int i18 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int i19 = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
            final int i20 = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
            final int i21 = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
            final int i22 = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
            final int i23 = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
            final int i24 = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
            final int i25 = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
            final int i26 = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
            final int i27 = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            final int i28 = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
            final int i29 = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
            final int i30 = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
            final ArrayList<GalleryModel> arrayList = new ArrayList<GalleryModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final GalleryModel galleryModel = new GalleryModel();
                galleryModel.setId(cursor.getLong(i));
                galleryModel.setFileName(cursor.getString(i2));
                galleryModel.setFilePath(cursor.getString(i3));
                galleryModel.setRelativePath(cursor.getString(i4));
                galleryModel.setFolderName(cursor.getString(i5));
                galleryModel.setFolderPath(cursor.getString(i6));
                galleryModel.setDate(cursor.getLong(i7));
                galleryModel.setFileSize(cursor.getLong(i8));
                galleryModel.setMediaType(cursor.getInt(i9));

                final String string = cursor.getString(i10);
                galleryModel.setColorList(ListConverter.parseIntList(string));

                final String string2 = cursor.getString(i11);
                galleryModel.setMemoriesList(ListConverter.parseStringList(string2));

                galleryModel.setLat(cursor.getFloat(i12));
                galleryModel.setLongs(cursor.getFloat(i13));
                galleryModel.setPlace(cursor.getString(i14));
                galleryModel.setVideoDuration(cursor.getLong(i15));
                galleryModel.setLastDate(cursor.getLong(i16));
                galleryModel.setCacheTime(cursor.getLong(i17));
                galleryModel.setFavorite(cursor.getInt(i18) != 0);

                final boolean bool = cursor.getInt(i19) != 0;
                galleryModel.setLocation(bool);
                final boolean bool2 = cursor.getInt(i20) != 0;
                galleryModel.setColorList(bool2);
                final boolean bool3 = cursor.getInt(i21) != 0;
                galleryModel.setMemories(bool3);
                galleryModel.setStringDate(cursor.getString(i22));
                galleryModel.setResolution(cursor.getString(i23));

                final boolean bool4 = cursor.getInt(i24) != 0;
                galleryModel.setPortrait(bool4);
                galleryModel.setAnimatedType(cursor.getInt(i25));
                galleryModel.setDimension(cursor.getString(i26));

                final boolean bool5 = cursor.getInt(i27) != 0;
                galleryModel.setDuplicateHash(bool5);
                galleryModel.setDuplicateHash(cursor.getString(i28));
                galleryModel.setDuplicateGroup(cursor.getLong(i29));

                galleryModel.setOrientation(cursor.getInt(i30));
                arrayList.add(galleryModel);
            }
            return arrayList;
        } finally {
            // Runs even when mapping a row throws, so the cursor and statement are released on
            // every path.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns every row of one folder as full GalleryModel rows, with no paging.
     */
    public final ArrayList getImagesByFolder(final String folderPath) {

        // There is no LIMIT here. Every row whose folderPath equals the argument exactly comes
        // back in one list, with the newest lastDate first.
        final String sql = "SELECT * FROM images_table WHERE folderPath = ? ORDER BY lastDate DESC";

        final SqlStatement statement = SqlStatement.acquire(1, sql);

        // Matching is an exact string comparison. Two paths that differ only by a trailing
        // separator or by letter case do not match.
        statement.bindString(1, folderPath);

        final SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(db, statement);
        try {
            final int i = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            final int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
            final int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            final int i6 = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            final int i7 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int i8 = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            final int i9 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            final int i10 = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
            final int i11 = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
            final int i12 = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int i13 = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
            final int i14 = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            final int i15 = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
            final int i16 = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
            final int i17 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
            final int i18 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int i19 = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
            final int i20 = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
            final int i21 = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
            final int i22 = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
            final int i23 = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
            final int i24 = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
            final int i25 = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
            final int i26 = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
            final int i27 = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            final int i28 = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
            final int i29 = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
            final int i30 = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
            final ArrayList<GalleryModel> arrayList = new ArrayList<GalleryModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final GalleryModel galleryModel = new GalleryModel();
                galleryModel.setId(cursor.getLong(i));
                galleryModel.setFileName(cursor.getString(i2));
                galleryModel.setFilePath(cursor.getString(i3));
                galleryModel.setRelativePath(cursor.getString(i4));
                galleryModel.setFolderName(cursor.getString(i5));
                galleryModel.setFolderPath(cursor.getString(i6));
                galleryModel.setDate(cursor.getLong(i7));
                galleryModel.setFileSize(cursor.getLong(i8));
                galleryModel.setMediaType(cursor.getInt(i9));

                final String string = cursor.getString(i10);
                galleryModel.setColorList(ListConverter.parseIntList(string));

                final String string2 = cursor.getString(i11);
                galleryModel.setMemoriesList(ListConverter.parseStringList(string2));

                galleryModel.setLat(cursor.getFloat(i12));
                galleryModel.setLongs(cursor.getFloat(i13));
                galleryModel.setPlace(cursor.getString(i14));
                galleryModel.setVideoDuration(cursor.getLong(i15));
                galleryModel.setLastDate(cursor.getLong(i16));
                galleryModel.setCacheTime(cursor.getLong(i17));
                galleryModel.setFavorite(cursor.getInt(i18) != 0);

                final boolean bool = cursor.getInt(i19) != 0;
                galleryModel.setLocation(bool);
                final boolean bool2 = cursor.getInt(i20) != 0;
                galleryModel.setColorList(bool2);
                final boolean bool3 = cursor.getInt(i21) != 0;
                galleryModel.setMemories(bool3);
                galleryModel.setStringDate(cursor.getString(i22));
                galleryModel.setResolution(cursor.getString(i23));

                final boolean bool4 = cursor.getInt(i24) != 0;
                galleryModel.setPortrait(bool4);
                galleryModel.setAnimatedType(cursor.getInt(i25));
                galleryModel.setDimension(cursor.getString(i26));

                final boolean bool5 = cursor.getInt(i27) != 0;
                galleryModel.setDuplicateHash(bool5);
                galleryModel.setDuplicateHash(cursor.getString(i28));
                galleryModel.setDuplicateGroup(cursor.getLong(i29));
                galleryModel.setOrientation(cursor.getInt(i30));
                arrayList.add(galleryModel);
            }
            return arrayList;
        } finally {
            // Runs even when mapping a row throws, so the cursor and statement are released on
            // every path.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns one page of rows that carry a duplicate hash. Only the fields needed for grouping
     * duplicates are read.
     */
    public final ArrayList getDuplicateImages(final int offset) {

        // Only rows with a duplicateHash that is neither empty nor NULL are returned. Just the
        // five listed columns are fetched, so each row becomes a DuplicateGalleryModel rather than
        // a full GalleryModel.
        final String sql = "SELECT id, filePath, duplicateHash, isDuplicateHash, duplicateGroup FROM images_table WHERE duplicateHash != '' ORDER BY lastDate DESC LIMIT ? OFFSET ?";

        final SqlStatement statement = SqlStatement.acquire(2, sql);

        // Same 400-row paging as the other paged queries. The offset is a row count.
        statement.bindLong(1, 400);
        statement.bindLong(2, offset);

        final SupportDatabase db = (SupportDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(db, statement);
        try {
            final ArrayList<DuplicateGalleryModel> arrayList = new ArrayList<DuplicateGalleryModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position here, so indexes 0 to 4 must follow the order of
                // the SELECT list above. Reordering or adding a column there shifts every read
                // below.
                final long id = cursor.getLong(0);
                final String filePath = cursor.getString(1);
                final String duplicateHash = cursor.getString(2);
                final boolean isDuplicateHash = cursor.getInt(3) != 0;
                final long groupId = cursor.getLong(4);

                // The constructor takes isDuplicateHash before duplicateHash, which is the reverse
                // of their column order. The arguments therefore do not follow the read order
                // above.
                arrayList.add(new DuplicateGalleryModel(id, filePath, isDuplicateHash, duplicateHash, groupId));
            }
            return arrayList;
        } finally {
            // Runs even when reading a row throws, so the cursor and statement are released on
            // every path.
            cursor.close();
            statement.release();
        }
    }
}
