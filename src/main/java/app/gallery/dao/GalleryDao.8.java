package app.gallery.dao;

import android.database.Cursor;
import com.selvenor.model.GalleryModel;

import java.util.ArrayList;

import app.billing.GalleryDatabaseProvider;
import app.coroutine2.SqlStatement;
import app.coroutine2.SupportDatabase;
import app.cursor.CursorUtil;
import app.insertion.InsertionAdapter;
import app.loader.DbUtil;

/**
 * Reads GalleryModel rows from images_table. Each query method maps the same 30 columns in the
 * same way, so a column added to the table has to be added to all three loops.
 */
public final class GalleryDao {
	public final int variant;
	public final Object database;
	public final Object converters;

	/**
	 * Every statement holder and binder is built on the one database passed in. The fields are
	 * typed Object, so every use casts back to SupportDatabase.
	 */
	public GalleryDao(SupportDatabase database) {
		variant = 0;
		// The query loops read converters before each list conversion, so it must be set here,
		// before any query runs.
		converters = new GalleryDatabaseProvider(12);
		this.database = database;
		addIcon = new InsertionAdapter(this, database, 7);
		modelBinder = new GalleryModelBinder(this,
				database, 0);
		alternateModelBinder = new GalleryModelBinder(
				this, database, 1);
		clearStatement = new UpdateQuery(database, 9);
		deleteIcon = new UpdateQuery(database, 10);
		deleteTitle = new UpdateQuery(database, 11);
		cacheHolder = new UpdateQuery(database, 12);
		mediaDeleteLayout = new UpdateQuery(database, 13);
		cache2 = new UpdateQuery(database, 14);
		flagStatement = new UpdateQuery(database, 0);
		favoriteStatement = new UpdateQuery(database, 1);
		albumDao = new UpdateQuery(database, 2);
		colorStatement = new UpdateQuery(database, 3);
		backupDao = new UpdateQuery(database, 4);
		cache = new UpdateQuery(database, 5);
		animatedStatement = new UpdateQuery(database, 6);
		cacheHolder2 = new UpdateQuery(database, 7);
		orientationStatement = new UpdateQuery(database, 8);
	}

	public final Object addIcon;
	public final Object modelBinder;
	public final Object alternateModelBinder;
	public final Object clearStatement;
	public final Object deleteIcon;
	public final Object deleteTitle;
	public final Object cacheHolder;
	public final Object mediaDeleteLayout;
	public final Object cache2;
	public final Object flagStatement;
	public final Object favoriteStatement;
	public final Object albumDao;
	public final Object colorStatement;
	public final Object backupDao;
	public final Object cache;
	public final Object animatedStatement;
	public final Object cacheHolder2;
	public final Object orientationStatement;

	/**
	 * The argument is bound straight to OFFSET as a row count, not multiplied by the page size.
	 * Pass 0, 400, 800 and so on to step through pages of 400. Passing 1 would skip just one row.
	 */
	public final ArrayList<GalleryModel> queryMainPage(int page) {
		// In SQL a NULL mediaType or isLocation makes its test NULL, not true, so such rows are
		// also left out.
		final String sql = "SELECT * FROM images_table WHERE mediaType != 2 AND isLocation == 0 ORDER BY lastDate DESC LIMIT ? OFFSET ?";
		// The count 2 matches the two placeholders in sql.
		final SqlStatement statement = SqlStatement.acquire(
				2, sql);
		// Bind indexes start at 1. The page size is fixed at 400 here, unlike queryFolderPage.
		statement.bindLong(1, 400);
		statement.bindLong(2, page);
		((SupportDatabase) database).assertNotSuspendingTransaction();
		// The cursor and the statement are both released in the finally block below. Any code that
		// can throw after this line belongs inside the try.
		final Cursor cursor = DbUtil.query((SupportDatabase) database, statement);
		try {
			// Indexes are looked up once, before the loop. A renamed or dropped column throws
			// here, before any row is read.
			final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
			final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
			final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
			final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
			final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
			final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
			final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
			final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
			final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
			final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
			final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
			final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
			final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "place");
			final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
			final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
			final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
			final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
			final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
			final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
			final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
			final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
			final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
			final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
			final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor,
					"animatedType");
			final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
			final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor,
					"isDuplicateHash");
			final int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor,
					"duplicateHash");
			final int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor,
					"duplicateGroup");
			final int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor,
					"orientation");
			// Sized from getCount(). With no matching rows the loop does not run, and an empty
			// list is returned, never null.
			final ArrayList<GalleryModel> arrayList = new ArrayList<GalleryModel>(
					cursor.getCount());
			while (cursor.moveToNext()) {
				final GalleryModel entity = new GalleryModel();
				entity.setId(cursor.getLong(columnIndexOrThrow));
				entity.setFileName(cursor.getString(columnIndexOrThrow2));
				entity.setFilePath(cursor.getString(columnIndexOrThrow3));
				entity.setRelativePath(cursor.getString(columnIndexOrThrow4));
				entity.setFolderName(cursor.getString(columnIndexOrThrow5));
				entity.setFolderPath(cursor.getString(columnIndexOrThrow6));
				entity.setDate(cursor.getLong(columnIndexOrThrow7));
				entity.setFileSize(cursor.getLong(columnIndexOrThrow8));
				entity.setMediaType(cursor.getInt(columnIndexOrThrow9));
				final String string = cursor.getString(columnIndexOrThrow10);
				// Only a null check on converters. The conversion itself is a static call.
				converters.getClass();
				entity.setColorList(GalleryDatabaseProvider.toColorList(string));
				final String string2 = cursor.getString(columnIndexOrThrow11);
				converters.getClass();
				entity.setMemoriesList(GalleryDatabaseProvider.toMemoriesList(string2));
				// lat and longs are read as float, which keeps about 7 significant digits.
				// 12.3456789 comes back as roughly 12.345679.
				entity.setLat(cursor.getFloat(columnIndexOrThrow12));
				entity.setLongs(cursor.getFloat(columnIndexOrThrow13));
				entity.setPlace(cursor.getString(columnIndexOrThrow14));
				entity.setVideoDuration(cursor.getLong(columnIndexOrThrow15));
				entity.setLastDate(cursor.getLong(columnIndexOrThrow16));
				entity.setCacheTime(cursor.getLong(columnIndexOrThrow17));
				// Flags are stored as integers. Any nonzero value reads as true, not just 1.
				entity.setFavorite(cursor.getInt(columnIndexOrThrow18) != 0);
				entity.setLocation(cursor.getInt(columnIndexOrThrow19) != 0);
				entity.setColorList(cursor.getInt(columnIndexOrThrow20) != 0);
				entity.setMemories(cursor.getInt(columnIndexOrThrow21) != 0);
				entity.setStringDate(cursor.getString(columnIndexOrThrow22));
				entity.setResolution(cursor.getString(columnIndexOrThrow23));
				entity.setPortrait(cursor.getInt(columnIndexOrThrow24) != 0);
				entity.setAnimatedType(cursor.getInt(columnIndexOrThrow25));
				entity.setDimension(cursor.getString(columnIndexOrThrow26));
				entity.setDuplicateHash(cursor.getInt(columnIndexOrThrow27) != 0);
				entity.setDuplicateHash(cursor.getString(columnIndexOrThrow28));
				entity.setDuplicateGroup(cursor.getLong(columnIndexOrThrow29));
				entity.setOrientation(cursor.getInt(columnIndexOrThrow30));
				arrayList.add(entity);
			}
			return arrayList;
		} finally {
			// The cursor is closed before the statement is released. This also runs when a column
			// lookup or a row mapping throws.
			cursor.close();
			statement.release();
		}
	}

	/**
	 * The limit and offset are bound as given. Offset counts rows, so the next page starts at
	 * offset plus limit.
	 */
	public final ArrayList<GalleryModel> queryFolderPage(int limit,
			int offset,
			String folderPath) {
		// folderPath must match exactly under SQLite's default comparison, which is
		// case-sensitive. A trailing slash on one side and not the other gives no rows.
		final String sql = "SELECT * FROM images_table WHERE folderPath = ? ORDER BY lastDate DESC LIMIT ? OFFSET ?";
		// The count 3 matches the three placeholders. The binds below follow placeholder order:
		// path, then limit, then offset.
		final SqlStatement statement = SqlStatement.acquire(
				3, sql);
		statement.bindString(1, folderPath);
		statement.bindLong(2, limit);
		statement.bindLong(3, offset);
		((SupportDatabase) database).assertNotSuspendingTransaction();
		final Cursor cursor = DbUtil.query((SupportDatabase) database, statement);
		try {
			// A missing column throws here, before any row is mapped.
			final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
			final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
			final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
			final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
			final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
			final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
			final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
			final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
			final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
			final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
			final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
			final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
			final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "place");
			final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
			final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
			final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
			final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
			final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
			final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
			final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
			final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
			final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
			final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
			final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor,
					"animatedType");
			final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
			final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor,
					"isDuplicateHash");
			final int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor,
					"duplicateHash");
			final int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor,
					"duplicateGroup");
			final int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor,
					"orientation");
			// An empty folder gives an empty list, not null.
			final ArrayList<GalleryModel> arrayList = new ArrayList<GalleryModel>(
					cursor.getCount());
			while (cursor.moveToNext()) {
				final GalleryModel entity = new GalleryModel();
				entity.setId(cursor.getLong(columnIndexOrThrow));
				entity.setFileName(cursor.getString(columnIndexOrThrow2));
				entity.setFilePath(cursor.getString(columnIndexOrThrow3));
				entity.setRelativePath(cursor.getString(columnIndexOrThrow4));
				entity.setFolderName(cursor.getString(columnIndexOrThrow5));
				entity.setFolderPath(cursor.getString(columnIndexOrThrow6));
				entity.setDate(cursor.getLong(columnIndexOrThrow7));
				entity.setFileSize(cursor.getLong(columnIndexOrThrow8));
				entity.setMediaType(cursor.getInt(columnIndexOrThrow9));
				final String string = cursor.getString(columnIndexOrThrow10);
				// Only a null check on converters before the static conversion.
				converters.getClass();
				entity.setColorList(GalleryDatabaseProvider.toColorList(string));
				final String string2 = cursor.getString(columnIndexOrThrow11);
				converters.getClass();
				entity.setMemoriesList(GalleryDatabaseProvider.toMemoriesList(string2));
				entity.setLat(cursor.getFloat(columnIndexOrThrow12));
				entity.setLongs(cursor.getFloat(columnIndexOrThrow13));
				entity.setPlace(cursor.getString(columnIndexOrThrow14));
				entity.setVideoDuration(cursor.getLong(columnIndexOrThrow15));
				entity.setLastDate(cursor.getLong(columnIndexOrThrow16));
				entity.setCacheTime(cursor.getLong(columnIndexOrThrow17));
				// Any nonzero integer reads as true.
				entity.setFavorite(cursor.getInt(columnIndexOrThrow18) != 0);
				entity.setLocation(cursor.getInt(columnIndexOrThrow19) != 0);
				entity.setColorList(cursor.getInt(columnIndexOrThrow20) != 0);
				entity.setMemories(cursor.getInt(columnIndexOrThrow21) != 0);
				entity.setStringDate(cursor.getString(columnIndexOrThrow22));
				entity.setResolution(cursor.getString(columnIndexOrThrow23));
				entity.setPortrait(cursor.getInt(columnIndexOrThrow24) != 0);
				entity.setAnimatedType(cursor.getInt(columnIndexOrThrow25));
				entity.setDimension(cursor.getString(columnIndexOrThrow26));
				entity.setDuplicateHash(cursor.getInt(columnIndexOrThrow27) != 0);
				entity.setDuplicateHash(cursor.getString(columnIndexOrThrow28));
				entity.setDuplicateGroup(cursor.getLong(columnIndexOrThrow29));
				entity.setOrientation(cursor.getInt(columnIndexOrThrow30));
				arrayList.add(entity);
			}
			return arrayList;
		} finally {
			// Runs on every exit, so neither the cursor nor the statement is left open.
			cursor.close();
			statement.release();
		}
	}

	/**
	 * As in queryMainPage, the argument is a row offset bound to OFFSET, with a fixed limit of
	 * 400.
	 */
	public final ArrayList<GalleryModel> queryDuplicatePage(int page) {
		// There is no ORDER BY, so rows come back in whatever order SQLite yields, unlike the
		// other two queries. Rows with a NULL duplicateGroup or isDuplicateHash fail the test and
		// are left out.
		final String sql = "SELECT * FROM images_table WHERE  duplicateGroup != 0 AND isDuplicateHash == 1 LIMIT ? OFFSET ?";
		// The count 2 matches the LIMIT and OFFSET placeholders.
		final SqlStatement statement = SqlStatement.acquire(
				2, sql);
		statement.bindLong(1, 400);
		statement.bindLong(2, page);
		((SupportDatabase) database).assertNotSuspendingTransaction();
		final Cursor cursor = DbUtil.query((SupportDatabase) database, statement);
		try {
			// A missing column throws here, before any row is mapped.
			final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
			final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
			final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
			final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
			final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
			final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
			final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
			final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
			final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
			final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
			final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
			final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
			final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "place");
			final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
			final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
			final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
			final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
			final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
			final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
			final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
			final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
			final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
			final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
			final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor,
					"animatedType");
			final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
			final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor,
					"isDuplicateHash");
			final int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor,
					"duplicateHash");
			final int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor,
					"duplicateGroup");
			final int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor,
					"orientation");
			// No duplicate rows gives an empty list, not null.
			final ArrayList<GalleryModel> arrayList = new ArrayList<GalleryModel>(
					cursor.getCount());
			while (cursor.moveToNext()) {
				final GalleryModel entity = new GalleryModel();
				entity.setId(cursor.getLong(columnIndexOrThrow));
				entity.setFileName(cursor.getString(columnIndexOrThrow2));
				entity.setFilePath(cursor.getString(columnIndexOrThrow3));
				entity.setRelativePath(cursor.getString(columnIndexOrThrow4));
				entity.setFolderName(cursor.getString(columnIndexOrThrow5));
				entity.setFolderPath(cursor.getString(columnIndexOrThrow6));
				entity.setDate(cursor.getLong(columnIndexOrThrow7));
				entity.setFileSize(cursor.getLong(columnIndexOrThrow8));
				entity.setMediaType(cursor.getInt(columnIndexOrThrow9));
				final String string = cursor.getString(columnIndexOrThrow10);
				// Only a null check on converters before the static conversion.
				converters.getClass();
				entity.setColorList(GalleryDatabaseProvider.toColorList(string));
				final String string2 = cursor.getString(columnIndexOrThrow11);
				converters.getClass();
				entity.setMemoriesList(GalleryDatabaseProvider.toMemoriesList(string2));
				entity.setLat(cursor.getFloat(columnIndexOrThrow12));
				entity.setLongs(cursor.getFloat(columnIndexOrThrow13));
				entity.setPlace(cursor.getString(columnIndexOrThrow14));
				entity.setVideoDuration(cursor.getLong(columnIndexOrThrow15));
				entity.setLastDate(cursor.getLong(columnIndexOrThrow16));
				entity.setCacheTime(cursor.getLong(columnIndexOrThrow17));
				// Any nonzero integer reads as true.
				entity.setFavorite(cursor.getInt(columnIndexOrThrow18) != 0);
				entity.setLocation(cursor.getInt(columnIndexOrThrow19) != 0);
				entity.setColorList(cursor.getInt(columnIndexOrThrow20) != 0);
				entity.setMemories(cursor.getInt(columnIndexOrThrow21) != 0);
				entity.setStringDate(cursor.getString(columnIndexOrThrow22));
				entity.setResolution(cursor.getString(columnIndexOrThrow23));
				entity.setPortrait(cursor.getInt(columnIndexOrThrow24) != 0);
				entity.setAnimatedType(cursor.getInt(columnIndexOrThrow25));
				entity.setDimension(cursor.getString(columnIndexOrThrow26));
				entity.setDuplicateHash(cursor.getInt(columnIndexOrThrow27) != 0);
				entity.setDuplicateHash(cursor.getString(columnIndexOrThrow28));
				entity.setDuplicateGroup(cursor.getLong(columnIndexOrThrow29));
				entity.setOrientation(cursor.getInt(columnIndexOrThrow30));
				arrayList.add(entity);
			}
			return arrayList;
		} finally {
			// Runs on every exit, so neither the cursor nor the statement is left open.
			cursor.close();
			statement.release();
		}
	}

}
