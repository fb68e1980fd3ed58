/*
 * Reads and writes rows of images_table through Room, and also serves as a view binding for three
 * layouts; the constructor used picks the role, and the variant field records it. The database
 * constructor builds an insertion adapter and seventeen shared update statements on one
 * RoomDatabase, and each database method later casts these Object fields back to their types, so a
 * view-backed instance throws ClassCastException on any database call. Queries take a pooled
 * RoomSQLiteQuery, bind their arguments, open a cursor through DbUtil.query, copy each row into a
 * GalleryModel or a smaller projection, and then close the cursor and release the query in
 * finally. Writes bind a shared statement or a freshly compiled one and run it between
 * beginTransaction and endTransaction, marking success only after it ran, so an exception rolls
 * the change back. Most paged queries hold the page at 400 rows and take an offset that counts
 * rows, not pages.
 */
package app.gallery.dao;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvenor.model.DuplicateGalleryModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.billing.GalleryDatabaseProvider;
import app.insertion.InsertionAdapter;
import app.loader.DbUtil;
import app.layout.IncludedLayout;

/**
 * Data access for images_table, written the way Room generates a DAO over the Room runtime: each
 * query maps the same 30 columns into GalleryModel rows, and each write runs in its own
 * transaction on a shared statement. Every method checks that the caller is not inside a
 * suspending transaction (or, for the inserts, not on the main thread) before it touches the
 * database.
 */
public final class GalleryDao {
	/**
	 * Records which constructor built the instance: 0 for the database-backed DAO, 1 for the
	 * select menu, 2 for the camera screen and 3 for the search page. The Object fields hold
	 * different types under each value, so this number is the only record in the instance of which
	 * casts will succeed.
	 */
	public final int variant;
	/**
	 * Holds a RoomDatabase in variant 0 and the bound layout's root View in variants 1 to 3. Each
	 * query and write casts it to RoomDatabase, so calling one on a view-backed instance throws
	 * ClassCastException before any SQL is bound or run; getRoot makes the opposite cast.
	 */
	public final Object database;
	/**
	 * Holds a GalleryDatabaseProvider in variant 0, the camera progress view in variant 2, and
	 * null in variants 1 and 3. The row mappers call GalleryDatabaseProvider's parse methods
	 * statically, but three queries first call converters.getClass(), which throws
	 * NullPointerException when this field is null.
	 */
	public final Object converters;

	/**
	 * Every statement holder and binder is built on the one database passed in. The fields are
	 * typed Object, so every use casts back to RoomDatabase.
	 */
	public GalleryDao(RoomDatabase database) {
		// The layout constructors set 1, 2 and 3; this constructor is the only one whose instance
		// can run the database methods.
		variant = 0;
		// The 12 is passed straight to GalleryDatabaseProvider; what it selects is decided inside
		// that class. The parse and serialize helpers used further down are called on the class,
		// not on this instance.
		converters = new GalleryDatabaseProvider(12);
		this.database = database;
		// insert and insertAll both cast addIcon back to InsertionAdapter: insert hands it a whole
		// model, while insertAll borrows the adapter's statement through acquire and release and
		// binds each model itself.
		addIcon = new InsertionAdapter(this, database, 7);
		// The two GalleryModelBinder instances receive the same DAO and database and differ only
		// in their last argument, 0 or 1.
		modelBinder = new GalleryModelBinder(this,
				database, 0);
		alternateModelBinder = new GalleryModelBinder(
				this, database, 1);
		// Each UpdateQuery gets the same database and a selector from 0 to 16. The write methods
		// cast these fields to SharedSQLiteStatement, so UpdateQuery has to be one, and the
		// selector decides which SQL a field runs. Pair a write method with its field by reading
		// the method body, not by the field name: for example updateFavorite runs deleteTitle
		// (selector 11) and updateOrientation runs favoriteStatement (selector 1).
		clearStatement = new UpdateQuery(database, 9);
		// Selector 10: the statement deleteById acquires and binds with the row id.
		deleteIcon = new UpdateQuery(database, 10);
		// Selector 11: the statement updateFavorite acquires, binding the flag as 1 or 0 and then
		// the id.
		deleteTitle = new UpdateQuery(database, 11);
		// Selector 12: the statement updateColorList acquires, with the serialized list, a
		// constant 1 and the id.
		cacheHolder = new UpdateQuery(database, 12);
		// Selector 13: the statement updateMemories acquires, with the memories text, a constant 1
		// and the id. In variant 1 the same field holds the delete row.
		mediaDeleteLayout = new UpdateQuery(database, 13);
		// Selector 14: the statement updateLocation acquires; it takes five arguments, latitude
		// first and id last.
		cache2 = new UpdateQuery(database, 14);
		flagStatement = new UpdateQuery(database, 0);
		// Selector 1: the statement updateOrientation acquires, binding the orientation and then
		// the id.
		favoriteStatement = new UpdateQuery(database, 1);
		albumDao = new UpdateQuery(database, 2);
		colorStatement = new UpdateQuery(database, 3);
		backupDao = new UpdateQuery(database, 4);
		cache = new UpdateQuery(database, 5);
		animatedStatement = new UpdateQuery(database, 6);
		// Selector 7: the statement updateDuplicateGroup acquires, binding the group and then the
		// id.
		cacheHolder2 = new UpdateQuery(database, 7);
		// Selector 8: the statement updateFlaggedRecord acquires, with four arguments bound in an
		// order that differs from its parameter order.
		orientationStatement = new UpdateQuery(database, 8);
		// Selector 15: the statement updatePlace acquires, binding the place text and then the id.
		placeStatement = new UpdateQuery(database, 15);
		// Selector 16: the statement updateFilePathById acquires, binding the new path and then
		// the id.
		filePathStatement = new UpdateQuery(database, 16);
	}

	/**
	 * These twenty fields are declared after the first constructor, but Java assigns instance
	 * fields by name no matter where they sit in the class. Because each is final, every
	 * constructor must assign all twenty, using null where its variant has no use for the field.
	 */
	public final Object addIcon;
	public final Object modelBinder;
	public final Object alternateModelBinder;
	public final Object clearStatement;
	public final Object deleteIcon;
	public final Object deleteTitle;
	public final Object cacheHolder;
	public final Object mediaDeleteLayout;
	public final Object cache2;
	/**
	 * Holds the selector-0 statement in variant 0, the favourite row in variant 1 and the continue
	 * button in variant 2; variant 3 leaves it null.
	 */
	public final Object flagStatement;
	public final Object favoriteStatement;
	public final Object albumDao;
	public final Object colorStatement;
	public final Object backupDao;
	public final Object cache;
	public final Object animatedStatement;
	public final Object cacheHolder2;
	public final Object orientationStatement;
	public final Object placeStatement;
	public final Object filePathStatement;

	/**
	 * The news reel's search page's three pagers (the vertical pagers and the image pager) as its
	 * page listener moves them; the page as built holds none of them.
	 */
	public androidx.viewpager.widget.ViewPager verticalPager, verticalPager2, imageViewPager;

	/** The media list's select menu: its create-album row (null in the DAO). */
	public Object createAlbumLayout;

	/**
	 * Variant 1: the same class also binds the media list's select menu
	 * (layout_media_list_select_menu); its rows sit in the fields the menu's callers read (share in
	 * cache, favourite in flagStatement with its icon in cache2 and label in favoriteStatement, add-to
	 * in cacheHolder, hide in colorStatement, delete in mediaDeleteLayout, create album in
	 * createAlbumLayout). The DAO fields stay null.
	 */
	public GalleryDao(View root, View share, View favorite, View favoriteIcon, View favoriteText, View addTo, View hide,
			View delete, View createAlbum) {
		// Variant 1 builds no statements. Only the menu rows are non-null, and createAlbumLayout,
		// which is not final, is assigned last.
		variant = 1;
		// The root view goes into database, which is the field getRoot returns; converters stays
		// null, so the parse step of three queries would throw on this instance, though the cast
		// of database fails first.
		database = root;
		converters = null;
		addIcon = null;
		modelBinder = null;
		alternateModelBinder = null;
		clearStatement = null;
		deleteIcon = null;
		deleteTitle = null;
		// The add-to, delete, favourite-icon, favourite, favourite-label, hide and share rows are
		// spread over fields that carry statement names in variant 0. Callers read them by these
		// field names, so moving a row to another field breaks the menu code that reads it.
		cacheHolder = addTo;
		mediaDeleteLayout = delete;
		cache2 = favoriteIcon;
		flagStatement = favorite;
		favoriteStatement = favoriteText;
		albumDao = null;
		colorStatement = hide;
		backupDao = null;
		cache = share;
		animatedStatement = null;
		cacheHolder2 = null;
		orientationStatement = null;
		placeStatement = null;
		filePathStatement = null;
		createAlbumLayout = createAlbum;
	}

	/** Binds an inflated layout_media_list_select_menu; a missing row names its id. */
	public static GalleryDao bind(View root) {
		// The order of this array sets the order of the views handed to the constructor: 0 share,
		// 1 favourite row, 2 its icon, 3 its label, 4 add-to, 5 hide, 6 delete, 7 create album.
		// Every parameter is a View, so reordering the ids without changing the constructor call
		// swaps rows with no compile error.
		int[] ids = {R.id.mediaShareLay, R.id.mediaFavLay, R.id.mediaFavIcon, R.id.mediaFavText, R.id.mediaAddToLay,
				R.id.mediaHideLay, R.id.mediaDeleteLay, R.id.createAlbumLay};
		View[] views = new View[ids.length];
		// The lookups run in array order and the loop stops at the first missing view, so a layout
		// that lacks both the hide and delete rows reports only hide, index 5.
		for (int i = 0; i < ids.length; i++) {
			views[i] = root.findViewById(ids[i]);
			if (views[i] == null) {
				// getResourceName gives the id's package:type/name form for the message; it throws
				// Resources.NotFoundException only if the id itself is unknown to the resources.
				throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
			}
		}
		// After the loop no entry of views is null, so every menu field of the new instance refers
		// to a live view from root.
		return new GalleryDao(root, views[0], views[1], views[2], views[3], views[4], views[5], views[6], views[7]);
	}

	/** The camera screen's guide and status texts with their icons, retake, switch-camera and progress (null elsewhere). */
	public Object errorText, errorIcon, statusText, statusIcon, imageView, closeIcon, progressBar;

	/**
	 * Variant 2: the camera screen (activity_camera), in the fields its callers read: the preview in
	 * addIcon, the still pane in clearStatement, the retake bar in deleteIcon, the top bar in
	 * deleteTitle, the capture bar in createAlbumLayout, the guide text in albumDao, the shot's
	 * progress in converters, the shutter in cache and continue in flagStatement. The DAO fields stay null.
	 */
	private GalleryDao(View root, View[] v) {
		variant = 2;
		database = root;
		// v must hold at least 15 entries in bindCamera's id order; a shorter array throws
		// ArrayIndexOutOfBoundsException at the first index it lacks.
		addIcon = v[0];
		clearStatement = v[1];
		deleteIcon = v[2];
		deleteTitle = v[3];
		createAlbumLayout = v[4];
		albumDao = v[5];
		// In this variant converters holds the cameraProgress view (index 6). A database call on
		// this instance still fails at the RoomDatabase cast before converters is touched.
		converters = v[6];
		cache = v[7];
		flagStatement = v[8];
		// imageView takes index 9, bound from ivRetake, and closeIcon takes index 10, bound from
		// ivSwitchCamera.
		imageView = v[9];
		closeIcon = v[10];
		// errorText and albumDao both take index 5, the tvGuideError view, so a change made
		// through either field shows on the same text view.
		errorText = v[5];
		// The guide icon, status text, status icon and progress bar take the last four entries, 11
		// to 14, in the array's order.
		errorIcon = v[11];
		statusText = v[12];
		statusIcon = v[13];
		progressBar = v[14];
		modelBinder = null;
		alternateModelBinder = null;
		cacheHolder = null;
		mediaDeleteLayout = null;
		cache2 = null;
		favoriteStatement = null;
		colorStatement = null;
		backupDao = null;
		animatedStatement = null;
		cacheHolder2 = null;
		orientationStatement = null;
		placeStatement = null;
		filePathStatement = null;
	}

	/** Binds an inflated activity_camera; a missing view names its id. */
	public static GalleryDao bindCamera(View root) {
		// Indices in this array line up with v in the private constructor: 0 preview, 1 still
		// pane, 2 retake bar, 3 top bar, 4 capture bar, 5 guide text, 6 progress, 7 shutter, 8
		// continue, 9 retake icon, 10 switch camera, 11 guide icon, 12 status text, 13 status
		// icon, 14 progress bar.
		int[] ids = {R.id.cameraPreview, R.id.clPreview, R.id.clRetake, R.id.clTopView, R.id.clCapture, R.id.tvGuideError,
				R.id.cameraProgress, R.id.ivCapture, R.id.ivGenerate, R.id.ivRetake, R.id.ivSwitchCamera, R.id.ivGuideError,
				R.id.tvStatus, R.id.ivStatus, R.id.progressBarCamera};
		View[] views = new View[ids.length];
		// Each of the fifteen ids is checked before the constructor runs, so an instance from
		// bindCamera never holds a null camera view.
		for (int i = 0; i < ids.length; i++) {
			views[i] = root.findViewById(ids[i]);
			if (views[i] == null) {
				throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
			}
		}
		// The whole array is handed over, and the private constructor picks entries by index;
		// appending an id here has no effect until the constructor reads the new index.
		return new GalleryDao(root, views);
	}

	/**
	 * Variant 3: the news reel's search page (fragment_search), its root in database and its
	 * banner slot's binding in mediaDeleteLayout; the lists and pagers its builder (TaskRunnable 6)
	 * binds: results in colorStatement, categories in cacheHolder, the image pager in
	 * animatedStatement (verticalPager2), the text pager in backupDao (verticalPager) and the topic
	 * pager in deleteTitle (imageViewPager). The other DAO fields stay null.
	 */
	private GalleryDao(View root, IncludedLayout bannerSlot, View results, View categories, ViewPager imagePager, ViewPager textPager, ViewPager topicPager) {
		variant = 3;
		database = root;
		// mediaDeleteLayout holds the IncludedLayout binding of the banner slot, not a plain view,
		// so callers cast it to IncludedLayout.
		mediaDeleteLayout = bannerSlot;
		converters = null;
		addIcon = null;
		modelBinder = null;
		alternateModelBinder = null;
		clearStatement = null;
		deleteIcon = null;
		// The pagers come in pairs: deleteTitle and imageViewPager hold the topic pager, backupDao
		// and verticalPager the text pager, and animatedStatement and verticalPager2 the image
		// pager. Either field of a pair reaches the same ViewPager.
		deleteTitle = topicPager;
		cacheHolder = categories;
		cache2 = null;
		flagStatement = null;
		favoriteStatement = null;
		albumDao = null;
		// The results list goes in colorStatement and the category list in cacheHolder; both may
		// be null, because inflate passes those lookups unchecked.
		colorStatement = results;
		backupDao = textPager;
		cache = null;
		animatedStatement = imagePager;
		cacheHolder2 = null;
		orientationStatement = null;
		placeStatement = null;
		filePathStatement = null;
		verticalPager2 = imagePager;
		verticalPager = textPager;
		imageViewPager = topicPager;
	}

	/** Inflates the news reel's search page (fragment_search); a missing view names its id. */
	public static GalleryDao inflate(LayoutInflater inflater) {
		// The layout is inflated with no parent and attachToRoot false, so the returned root is
		// detached and the caller has to add it to its container.
		View root = inflater.inflate(R.layout.fragment_search, null, false);
		// Only the banner slot is checked before IncludedLayout.bind receives it; the other five
		// lookups go through as they are, null included.
		View bannerSlot = root.findViewById(R.id.searchBanner);
		if (bannerSlot == null) {
			throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.searchBanner));
		}
		// findViewById infers its return type from the parameter, so a view at topicsViewPager,
		// textViewPager or topicPager that is not a ViewPager throws ClassCastException here.
		// topicsViewPager becomes the image pager and topicPager the topic pager, in the
		// constructor's parameter order.
		return new GalleryDao(root, IncludedLayout.bind(bannerSlot), root.findViewById(R.id.recyclerView), root.findViewById(R.id.categoryList),
				root.findViewById(R.id.topicsViewPager), root.findViewById(R.id.textViewPager), root.findViewById(R.id.topicPager));
	}

	/** The bound layout's root (the view forms). */
	public View getRoot() {
		// In variant 0 database is a RoomDatabase, so this cast throws ClassCastException; use it
		// only on instances built by bind, bindCamera or inflate.
		return (View) database;
	}

	/**
	 * page is bound as the OFFSET, so it counts rows, not pages: page 0 returns the 400 newest
	 * matching rows, page 400 the next 400, and page 1 only drops the newest row.
	 */
	public final ArrayList<GalleryModel> queryMainPage(int page) {
		// Leaves out mediaType 2 and every row whose isLocation is set, newest lastDate first;
		// getGalleryPage uses the same page size but keeps the isLocation rows.
		final String sql = "SELECT * FROM images_table WHERE mediaType != 2 AND isLocation == 0 ORDER BY lastDate DESC LIMIT ? OFFSET ?";
		// acquire takes a pooled RoomSQLiteQuery sized for two arguments; the release in the
		// finally block returns it for reuse even when a column lookup or the mapping throws.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
		// 400 is the fixed page size, so callers choose only where a page starts; SQLite argument
		// indexes start at 1.
		statement.bindLong(1, 400);
		statement.bindLong(2, page);
		((RoomDatabase) database).assertNotSuspendingTransaction();
		// DbUtil.query runs the bound query on the database; the cursor it returns is closed in
		// the finally block on every path out of the try.
		final Cursor cursor = DbUtil.query((RoomDatabase) database, statement);
		try {
			// Each column name is resolved once per query, before the loop. getColumnIndexOrThrow
			// throws IllegalArgumentException for a missing column, so a renamed column fails here
			// instead of filling a field from the wrong column.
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
			// getCount sizes the list up front; with LIMIT 400 a page never holds more than 400
			// models.
			final ArrayList<GalleryModel> arrayList = new ArrayList<GalleryModel>(
					cursor.getCount());
			// moveToNext starts before the first row, so an empty result skips the loop and
			// returns an empty list, never null.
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
				// getClass() here only dereferences converters, which throws NullPointerException
				// when it is null; the parse call that follows is static and does not use the
				// instance.
				converters.getClass();
				// colorList is stored as text and parsed into an int list. The setColorList with a
				// boolean further down is a different overload and fills from the isColorList
				// column.
				entity.setColorList(GalleryDatabaseProvider.parseIntList(string));
				final String string2 = cursor.getString(columnIndexOrThrow11);
				converters.getClass();
				entity.setMemoriesList(GalleryDatabaseProvider.parseStringList(string2));
				entity.setLat(cursor.getFloat(columnIndexOrThrow12));
				entity.setLongs(cursor.getFloat(columnIndexOrThrow13));
				entity.setPlace(cursor.getString(columnIndexOrThrow14));
				entity.setVideoDuration(cursor.getLong(columnIndexOrThrow15));
				entity.setLastDate(cursor.getLong(columnIndexOrThrow16));
				entity.setCacheTime(cursor.getLong(columnIndexOrThrow17));
				// Flags are stored as integers; any non-zero value reads as true, so 2 or -1 count
				// as set just like 1, and 0 or NULL read as false.
				entity.setFavorite(cursor.getInt(columnIndexOrThrow18) != 0);
				entity.setLocation(cursor.getInt(columnIndexOrThrow19) != 0);
				// This setColorList takes the isColorList flag as a boolean and is a separate
				// overload from the list setter above; both run for every row.
				entity.setColorList(cursor.getInt(columnIndexOrThrow20) != 0);
				entity.setMemories(cursor.getInt(columnIndexOrThrow21) != 0);
				entity.setStringDate(cursor.getString(columnIndexOrThrow22));
				entity.setResolution(cursor.getString(columnIndexOrThrow23));
				entity.setPortrait(cursor.getInt(columnIndexOrThrow24) != 0);
				entity.setAnimatedType(cursor.getInt(columnIndexOrThrow25));
				entity.setDimension(cursor.getString(columnIndexOrThrow26));
				// setDuplicateHash is overloaded the same way: first the boolean from
				// isDuplicateHash, then the hash text on the next line.
				entity.setDuplicateHash(cursor.getInt(columnIndexOrThrow27) != 0);
				entity.setDuplicateHash(cursor.getString(columnIndexOrThrow28));
				// duplicateGroup is read as a long; 0 is the value queryDuplicatePage treats as
				// ungrouped.
				entity.setDuplicateGroup(cursor.getLong(columnIndexOrThrow29));
				entity.setOrientation(cursor.getInt(columnIndexOrThrow30));
				arrayList.add(entity);
			}
			return arrayList;
		} finally {
			// The cursor is closed before the query returns to the pool, and both steps run on the
			// success path and on an exception alike.
			cursor.close();
			statement.release();
		}
	}

	/**
	 * Unlike the fixed-size pages, the caller supplies both limit and offset: limit 50 with offset
	 * 100 returns matching rows 101 to 150.
	 */
	public final ArrayList<GalleryModel> queryFolderPage(int limit,
			int offset,
			String folderPath) {
		// folderPath is compared with =, with no wildcards, so a path that differs by a trailing
		// separator matches nothing; getImagesInFolders takes LIKE patterns instead.
		final String sql = "SELECT * FROM images_table WHERE folderPath = ? ORDER BY lastDate DESC LIMIT ? OFFSET ?";
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
		// The three arguments are bound in placeholder order: the folder at 1, the limit at 2, the
		// offset at 3.
		statement.bindString(1, folderPath);
		statement.bindLong(2, limit);
		statement.bindLong(3, offset);
		((RoomDatabase) database).assertNotSuspendingTransaction();
		final Cursor cursor = DbUtil.query((RoomDatabase) database, statement);
		try {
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
				// The colorList text goes through the same static parser as in queryMainPage,
				// after the same null dereference of converters.
				final String string = cursor.getString(columnIndexOrThrow10);
				converters.getClass();
				entity.setColorList(GalleryDatabaseProvider.parseIntList(string));
				final String string2 = cursor.getString(columnIndexOrThrow11);
				converters.getClass();
				entity.setMemoriesList(GalleryDatabaseProvider.parseStringList(string2));
				entity.setLat(cursor.getFloat(columnIndexOrThrow12));
				entity.setLongs(cursor.getFloat(columnIndexOrThrow13));
				entity.setPlace(cursor.getString(columnIndexOrThrow14));
				entity.setVideoDuration(cursor.getLong(columnIndexOrThrow15));
				entity.setLastDate(cursor.getLong(columnIndexOrThrow16));
				entity.setCacheTime(cursor.getLong(columnIndexOrThrow17));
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
			// The list keeps the cursor's order, newest lastDate first, for the single folder.
			return arrayList;
		} finally {
			cursor.close();
			statement.release();
		}
	}

	/**
	 * page is used as a row offset here as well. There is no ORDER BY, so the order of rows within
	 * and across pages is whatever SQLite returns.
	 */
	public final ArrayList<GalleryModel> queryDuplicatePage(int page) {
		// Selects only rows already grouped and marked: a row with duplicateGroup 5 and
		// isDuplicateHash 1 is returned, while a row with group 0 is not, whatever its flag.
		final String sql = "SELECT * FROM images_table WHERE  duplicateGroup != 0 AND isDuplicateHash == 1 LIMIT ? OFFSET ?";
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
		// Page size 400, the same as the other fixed pages.
		statement.bindLong(1, 400);
		statement.bindLong(2, page);
		((RoomDatabase) database).assertNotSuspendingTransaction();
		final Cursor cursor = DbUtil.query((RoomDatabase) database, statement);
		try {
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
				// Like the other two queries above, this one dereferences converters before
				// parsing, so it throws NullPointerException on an instance whose converters is
				// null.
				converters.getClass();
				entity.setColorList(GalleryDatabaseProvider.parseIntList(string));
				final String string2 = cursor.getString(columnIndexOrThrow11);
				converters.getClass();
				entity.setMemoriesList(GalleryDatabaseProvider.parseStringList(string2));
				entity.setLat(cursor.getFloat(columnIndexOrThrow12));
				entity.setLongs(cursor.getFloat(columnIndexOrThrow13));
				entity.setPlace(cursor.getString(columnIndexOrThrow14));
				entity.setVideoDuration(cursor.getLong(columnIndexOrThrow15));
				entity.setLastDate(cursor.getLong(columnIndexOrThrow16));
				entity.setCacheTime(cursor.getLong(columnIndexOrThrow17));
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
			cursor.close();
			statement.release();
		}
	}



    /**
     * Selects rows still waiting for a hash: duplicateHash empty, mediaType neither 16 nor 2, and
     * isDuplicateHash 0. In SQL a NULL duplicateHash fails the == '' test, so a NULL row is not
     * returned. The raw ArrayList holds GalleryModel elements, so callers cast them.
     */
    public final ArrayList queryUnhashedPage(final int offset) {
        final String sql = "SELECT * FROM images_table WHERE " +
                " duplicateHash == '' " +
                "AND mediaType!= 16 " +
                "AND mediaType != 2 " +
                "AND isDuplicateHash == 0 " +
                "ORDER BY lastDate DESC LIMIT ? OFFSET ?";

        // Two placeholders, the limit and then the offset; the four filter values are written into
        // the SQL itself.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);

        // 400 rows per call; a caller that walks the unhashed rows advances offset by 400 each
        // time.
        statement.bindLong(1, 400);
        statement.bindLong(2, offset);

        // The cast is done once into a local and reused for the check and the query, the same cast
        // the other methods repeat inline.
        final RoomDatabase db = (RoomDatabase) database;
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

                // This mapper does not call converters.getClass(), so it works on whatever is in
                // converters, null included, as long as database is a RoomDatabase.
                final String string = cursor.getString(i10);
                galleryModel.setColorList(GalleryDatabaseProvider.parseIntList(string));

                final String string2 = cursor.getString(i11);
                galleryModel.setMemoriesList(GalleryDatabaseProvider.parseStringList(string2));

                galleryModel.setLat(cursor.getFloat(i12));
                galleryModel.setLongs(cursor.getFloat(i13));
                galleryModel.setPlace(cursor.getString(i14));
                galleryModel.setVideoDuration(cursor.getLong(i15));
                galleryModel.setLastDate(cursor.getLong(i16));
                galleryModel.setCacheTime(cursor.getLong(i17));
                galleryModel.setFavorite(cursor.getInt(i18) != 0);

                // The flags are copied through locals, each non-zero int read as true, with the
                // same effect as the inline form in the earlier queries.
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

                // The isDuplicateHash boolean and the duplicateHash text go to two overloads of
                // setDuplicateHash, so both values land on the model.
                final boolean bool5 = cursor.getInt(i27) != 0;
                galleryModel.setDuplicateHash(bool5);
                galleryModel.setDuplicateHash(cursor.getString(i28));
                galleryModel.setDuplicateGroup(cursor.getLong(i29));
                galleryModel.setOrientation(cursor.getInt(i30));
                arrayList.add(galleryModel);
            }
            // Returns from inside the try, and the finally below still closes the cursor and
            // releases the query first.
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Keeps rows whose resolution text is set, newest lastDate first, 400 per call from offset; a
     * NULL resolution also fails != '' and is left out.
     */
    public final ArrayList getImagesWithResolution(final int offset) {

        // A single-space resolution counts as set, because only the empty string is excluded.
        final String sql = "SELECT * FROM images_table WHERE resolution != '' ORDER BY lastDate DESC LIMIT ? OFFSET ?";

        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);

        statement.bindLong(1, 400);
        statement.bindLong(2, offset);

        final RoomDatabase db = (RoomDatabase) database;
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

                // colorList and memoriesList go through the static parsers with no converters
                // check.
                final String string = cursor.getString(i10);
                galleryModel.setColorList(GalleryDatabaseProvider.parseIntList(string));

                final String string2 = cursor.getString(i11);
                galleryModel.setMemoriesList(GalleryDatabaseProvider.parseStringList(string2));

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
            cursor.close();
            statement.release();
        }
    }

    /**
     * Applies the same exact-match folder filter as queryFolderPage with no LIMIT, so the whole
     * folder is loaded through one cursor and copied into the list.
     */
    public final ArrayList getImagesByFolder(final String folderPath) {

        final String sql = "SELECT * FROM images_table WHERE folderPath = ? ORDER BY lastDate DESC";

        // One placeholder, the folder path; acquire sizes the pooled query for a single argument.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);

        statement.bindString(1, folderPath);

        final RoomDatabase db = (RoomDatabase) database;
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
                galleryModel.setColorList(GalleryDatabaseProvider.parseIntList(string));

                final String string2 = cursor.getString(i11);
                galleryModel.setMemoriesList(GalleryDatabaseProvider.parseStringList(string2));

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
            // An unknown folder returns an empty list.
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Selects only rows that already have a hash, newest first, 400 per call, reading five columns
     * instead of thirty.
     */
    public final ArrayList getDuplicateImages(final int offset) {

        // duplicateHash != '' also drops NULL hashes, since a comparison with NULL is not true in
        // SQL.
        final String sql = "SELECT id, filePath, duplicateHash, isDuplicateHash, duplicateGroup FROM images_table WHERE duplicateHash != '' ORDER BY lastDate DESC LIMIT ? OFFSET ?";

        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);

        statement.bindLong(1, 400);
        statement.bindLong(2, offset);

        final RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(db, statement);
        try {
            // The positions 0 to 4 follow the SELECT list: id, filePath, duplicateHash,
            // isDuplicateHash, duplicateGroup. Nothing looks them up by name, so changing or
            // reordering that list shifts every read.
            final ArrayList<DuplicateGalleryModel> arrayList = new ArrayList<DuplicateGalleryModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(0);
                final String filePath = cursor.getString(1);
                final String duplicateHash = cursor.getString(2);
                // The flag is read from position 3 as an int, with any non-zero value meaning
                // true.
                final boolean isDuplicateHash = cursor.getInt(3) != 0;
                final long groupId = cursor.getLong(4);

                // The constructor takes the flag before the hash, the reverse of the SELECT list
                // order, and takes the group as its last argument.
                arrayList.add(new DuplicateGalleryModel(id, filePath, isDuplicateHash, duplicateHash, groupId));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }


    /**
     * Returns only mediaType 2, the value most image queries here exclude; the caller supplies
     * both page size and offset.
     */
    public final ArrayList<GalleryModel> getVideosPage(int limit, int offset) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM images_table WHERE mediaType == 2 ORDER BY lastDate DESC LIMIT ? OFFSET ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        // The cursor comes from DbUtil.query on the local db, and the list is filled inside the
        // try and returned after the finally has closed everything.
        Cursor cursor = DbUtil.query(db, query);
        ArrayList<GalleryModel> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
            int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int colorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
            int memoriesListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int longsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
            int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
            int lastDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
            int cacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
            int isColorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
            int isMemoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
            int stringDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
            int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
            int isPortraitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
            int animatedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
            int dimensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
            int isDuplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
            int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
            // The list is assigned inside the try; an exception from a lookup or setter still runs
            // the finally and leaves the method without a result.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GalleryModel model = new GalleryModel();
                model.setId(cursor.getLong(idIndex));
                model.setFileName(cursor.getString(fileNameIndex));
                model.setFilePath(cursor.getString(filePathIndex));
                model.setRelativePath(cursor.getString(relativePathIndex));
                model.setFolderName(cursor.getString(folderNameIndex));
                model.setFolderPath(cursor.getString(folderPathIndex));
                model.setDate(cursor.getLong(dateIndex));
                model.setFileSize(cursor.getLong(fileSizeIndex));
                model.setMediaType(cursor.getInt(mediaTypeIndex));
                // Both stored lists are parsed inline from their text columns with the static
                // parsers.
                model.setColorList(GalleryDatabaseProvider.parseIntList(cursor.getString(colorListIndex)));
                model.setMemoriesList(GalleryDatabaseProvider.parseStringList(cursor.getString(memoriesListIndex)));
                model.setLat(cursor.getFloat(latIndex));
                model.setLongs(cursor.getFloat(longsIndex));
                model.setPlace(cursor.getString(placeIndex));
                model.setVideoDuration(cursor.getLong(videoDurationIndex));
                model.setLastDate(cursor.getLong(lastDateIndex));
                model.setCacheTime(cursor.getLong(cacheTimeIndex));
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setLocation(cursor.getInt(isLocationIndex) != 0);
                model.setColorList(cursor.getInt(isColorListIndex) != 0);
                model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                model.setStringDate(cursor.getString(stringDateIndex));
                model.setResolution(cursor.getString(resolutionIndex));
                model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                model.setDimension(cursor.getString(dimensionIndex));
                model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                model.setOrientation(cursor.getInt(orientationIndex));
                list.add(model);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // The return sits after the finally, which is safe because list is always assigned when
        // the try completes normally.
        return list;
    }

    /**
     * Matches relativePath exactly, with no paging, newest lastDate first; an unknown path returns
     * an empty list.
     */
    public final ArrayList<GalleryModel> getByRelativePath(String relativePath) {
        // The relativePath column is also mapped into each model below, so each returned model
        // carries the path it was found by.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM images_table WHERE relativePath = ? ORDER BY lastDate DESC", 1);
        query.bindString(1, relativePath);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(db, query);
        ArrayList<GalleryModel> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
            int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int colorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
            int memoriesListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int longsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
            int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
            int lastDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
            int cacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
            int isColorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
            int isMemoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
            int stringDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
            int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
            int isPortraitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
            int animatedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
            int dimensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
            int isDuplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
            int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GalleryModel model = new GalleryModel();
                model.setId(cursor.getLong(idIndex));
                model.setFileName(cursor.getString(fileNameIndex));
                model.setFilePath(cursor.getString(filePathIndex));
                model.setRelativePath(cursor.getString(relativePathIndex));
                model.setFolderName(cursor.getString(folderNameIndex));
                model.setFolderPath(cursor.getString(folderPathIndex));
                model.setDate(cursor.getLong(dateIndex));
                model.setFileSize(cursor.getLong(fileSizeIndex));
                model.setMediaType(cursor.getInt(mediaTypeIndex));
                // Same column mapping as the other full-row queries; this code reads the list and
                // flag columns as separate overloads.
                model.setColorList(GalleryDatabaseProvider.parseIntList(cursor.getString(colorListIndex)));
                model.setMemoriesList(GalleryDatabaseProvider.parseStringList(cursor.getString(memoriesListIndex)));
                model.setLat(cursor.getFloat(latIndex));
                model.setLongs(cursor.getFloat(longsIndex));
                model.setPlace(cursor.getString(placeIndex));
                model.setVideoDuration(cursor.getLong(videoDurationIndex));
                model.setLastDate(cursor.getLong(lastDateIndex));
                model.setCacheTime(cursor.getLong(cacheTimeIndex));
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setLocation(cursor.getInt(isLocationIndex) != 0);
                model.setColorList(cursor.getInt(isColorListIndex) != 0);
                model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                model.setStringDate(cursor.getString(stringDateIndex));
                model.setResolution(cursor.getString(resolutionIndex));
                model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                model.setDimension(cursor.getString(dimensionIndex));
                model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                model.setOrientation(cursor.getInt(orientationIndex));
                list.add(model);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Deletes by primary key through the shared statement held in deleteIcon; the id is the only
     * value bound.
     */
    public final void deleteById(long id) {
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        // The shared statement is taken from the pool before the transaction starts and, in the
        // outer finally, returned even if beginTransaction itself throws.
        SharedSQLiteStatement pool = (SharedSQLiteStatement) deleteIcon;
        SupportSQLiteStatement statement = pool.acquire();
        // The id is bound as argument 1 before the transaction; an acquired statement takes the
        // new binding for this call.
        statement.bindLong(1, id);
        try {
            db.beginTransaction();
            try {
                // The affected-row count that executeUpdateDelete returns is dropped, so deleting
                // an id that is not there is not reported.
                statement.executeUpdateDelete();
                // Only this call marks the transaction as committed; if the statement throws,
                // endTransaction rolls it back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // hand the shared statement back for reuse
            pool.release(statement);
        }
    }

    /**
     * Deletes every row whose filePath is in the list. With three paths the SQL becomes Delete
     * from images_table WHERE filePath IN(?,?,?) and the paths are bound at 1, 2 and 3. An empty
     * list adds no placeholders and binds nothing.
     */
    public final void deleteInList(ArrayList<String> filePaths) {
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        // The SQL is built per call because the number of placeholders follows the list size, so
        // no shared statement can be reused.
        StringBuilder builder = new StringBuilder();
        builder.append("Delete from images_table WHERE filePath IN(");
        // one "?" per path
        StringUtil.appendPlaceholders(builder, filePaths.size());
        // compileStatement builds a fresh statement on the database from the completed text.
        SupportSQLiteStatement statement = db.compileStatement(builder.append(")").toString());
        Iterator<String> iterator = filePaths.iterator();
        // Binding starts at 1 and advances once per path, in the list's iteration order, to match
        // the placeholders.
        int argIndex = 1;
        while (iterator.hasNext()) {
            statement.bindString(argIndex, iterator.next());
            argIndex++;
        }
        // The transaction begins only after binding, so a bind failure leaves no transaction open.
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Includes a row if it is neither mediaType 2, 4 nor 16 and has animatedType other than 1, or
     * if it is mediaType 64 with animatedType 2. Worked cases: type 1 with animatedType 0 is in;
     * type 2 is out; type 64 with animatedType 1 fails both branches and is out.
     */
    public final ArrayList<GalleryModel> getImagesPage(int limit, int offset) {
        // Limit and offset come from the caller; getImagesPage(int) passes 400 for the limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM images_table WHERE (mediaType != 2 AND mediaType != 4 AND mediaType != 16 AND animatedType != 1) OR (mediaType = 64 AND animatedType == 2) ORDER BY lastDate DESC LIMIT ? OFFSET ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        // The query runs only after the suspending-transaction check, like every other read here.
        Cursor cursor = DbUtil.query(db, query);
        ArrayList<GalleryModel> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
            int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int colorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
            int memoriesListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int longsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
            int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
            int lastDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
            int cacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
            int isColorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
            int isMemoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
            int stringDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
            int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
            int isPortraitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
            int animatedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
            int dimensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
            int isDuplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
            int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
            // At most limit models, sized from the cursor count.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GalleryModel model = new GalleryModel();
                model.setId(cursor.getLong(idIndex));
                model.setFileName(cursor.getString(fileNameIndex));
                model.setFilePath(cursor.getString(filePathIndex));
                model.setRelativePath(cursor.getString(relativePathIndex));
                model.setFolderName(cursor.getString(folderNameIndex));
                model.setFolderPath(cursor.getString(folderPathIndex));
                model.setDate(cursor.getLong(dateIndex));
                model.setFileSize(cursor.getLong(fileSizeIndex));
                model.setMediaType(cursor.getInt(mediaTypeIndex));
                model.setColorList(GalleryDatabaseProvider.parseIntList(cursor.getString(colorListIndex)));
                model.setMemoriesList(GalleryDatabaseProvider.parseStringList(cursor.getString(memoriesListIndex)));
                model.setLat(cursor.getFloat(latIndex));
                model.setLongs(cursor.getFloat(longsIndex));
                model.setPlace(cursor.getString(placeIndex));
                model.setVideoDuration(cursor.getLong(videoDurationIndex));
                model.setLastDate(cursor.getLong(lastDateIndex));
                model.setCacheTime(cursor.getLong(cacheTimeIndex));
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setLocation(cursor.getInt(isLocationIndex) != 0);
                model.setColorList(cursor.getInt(isColorListIndex) != 0);
                model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                model.setStringDate(cursor.getString(stringDateIndex));
                model.setResolution(cursor.getString(resolutionIndex));
                model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                model.setDimension(cursor.getString(dimensionIndex));
                model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                model.setOrientation(cursor.getInt(orientationIndex));
                list.add(model);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }


    /**
     * Every row with animatedType 1, newest first, with no limit; the query is acquired with zero
     * arguments because nothing is bound.
     */
    public final ArrayList<GalleryModel> getAnimatedImages() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM images_table WHERE animatedType = 1 ORDER BY lastDate DESC", 0);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        // A large table loads every animated row in one cursor pass.
        Cursor cursor = DbUtil.query(db, statement);
        ArrayList<GalleryModel> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
            int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int colorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
            int memoriesListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int longsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
            int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
            int lastDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
            int cacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
            int isColorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
            int isMemoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
            int stringDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
            int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
            int isPortraitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
            int animatedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
            int dimensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
            int isDuplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
            int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GalleryModel model = new GalleryModel();
                model.setId(cursor.getLong(idIndex));
                model.setFileName(cursor.getString(fileNameIndex));
                model.setFilePath(cursor.getString(filePathIndex));
                model.setRelativePath(cursor.getString(relativePathIndex));
                model.setFolderName(cursor.getString(folderNameIndex));
                model.setFolderPath(cursor.getString(folderPathIndex));
                model.setDate(cursor.getLong(dateIndex));
                model.setFileSize(cursor.getLong(fileSizeIndex));
                model.setMediaType(cursor.getInt(mediaTypeIndex));
                // Stored lists are kept as text and turned back into lists by GalleryDatabaseProvider, so
                // changes to the stored format must match that converter.
                String colorList = cursor.getString(colorListIndex);
                // The parsed list comes from GalleryDatabaseProvider, and the boolean setColorList
                // below fills from its own flag column.
                model.setColorList(GalleryDatabaseProvider.parseIntList(colorList));
                String memoriesList = cursor.getString(memoriesListIndex);
                model.setMemoriesList(GalleryDatabaseProvider.parseStringList(memoriesList));
                model.setLat(cursor.getFloat(latIndex));
                model.setLongs(cursor.getFloat(longsIndex));
                model.setPlace(cursor.getString(placeIndex));
                model.setVideoDuration(cursor.getLong(videoDurationIndex));
                model.setLastDate(cursor.getLong(lastDateIndex));
                model.setCacheTime(cursor.getLong(cacheTimeIndex));
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setLocation(cursor.getInt(isLocationIndex) != 0);
                model.setColorList(cursor.getInt(isColorListIndex) != 0);
                model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                model.setStringDate(cursor.getString(stringDateIndex));
                model.setResolution(cursor.getString(resolutionIndex));
                model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                model.setDimension(cursor.getString(dimensionIndex));
                model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                model.setOrientation(cursor.getInt(orientationIndex));
                list.add(model);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return list;
    }

    public final ArrayList<String> getFilePaths() {
        // Returns just the filePath of every row, newest lastDate first, unpaged; position 0 is
        // the only column selected.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT filePath FROM images_table  ORDER BY lastDate DESC", 0);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(db, statement);
        ArrayList<String> list;
        try {
            // Sized to the row count, one string per row, NULL paths included as null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return list;
    }

    /** Returns the row whose filePath matches, or null when there is none. */
    public final GalleryModel getByFilePath(String filePath) {
        // No ORDER BY and no LIMIT, so when several rows share the path, which one comes first is
        // up to SQLite.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM images_table WHERE filePath = ?", 1);
        statement.bindString(1, filePath);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(db, statement);
        GalleryModel model;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
            int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int colorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
            int memoriesListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int longsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
            int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
            int lastDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
            int cacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
            int isColorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
            int isMemoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
            int stringDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
            int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
            int isPortraitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
            int animatedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
            int dimensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
            int isDuplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
            int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
            // moveToFirst returns false on an empty cursor, which is the only path that leaves
            // model null.
            if (cursor.moveToFirst()) {
                model = new GalleryModel();
                model.setId(cursor.getLong(idIndex));
                model.setFileName(cursor.getString(fileNameIndex));
                model.setFilePath(cursor.getString(filePathIndex));
                model.setRelativePath(cursor.getString(relativePathIndex));
                model.setFolderName(cursor.getString(folderNameIndex));
                model.setFolderPath(cursor.getString(folderPathIndex));
                model.setDate(cursor.getLong(dateIndex));
                model.setFileSize(cursor.getLong(fileSizeIndex));
                model.setMediaType(cursor.getInt(mediaTypeIndex));
                String colorList = cursor.getString(colorListIndex);
                model.setColorList(GalleryDatabaseProvider.parseIntList(colorList));
                String memoriesList = cursor.getString(memoriesListIndex);
                model.setMemoriesList(GalleryDatabaseProvider.parseStringList(memoriesList));
                model.setLat(cursor.getFloat(latIndex));
                model.setLongs(cursor.getFloat(longsIndex));
                model.setPlace(cursor.getString(placeIndex));
                model.setVideoDuration(cursor.getLong(videoDurationIndex));
                model.setLastDate(cursor.getLong(lastDateIndex));
                model.setCacheTime(cursor.getLong(cacheTimeIndex));
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setLocation(cursor.getInt(isLocationIndex) != 0);
                model.setColorList(cursor.getInt(isColorListIndex) != 0);
                model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                model.setStringDate(cursor.getString(stringDateIndex));
                model.setResolution(cursor.getString(resolutionIndex));
                model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                model.setDimension(cursor.getString(dimensionIndex));
                model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                model.setOrientation(cursor.getInt(orientationIndex));
            } else {
                // A missing path gives null rather than an exception, so callers check the result
                // before using it.
                model = null;
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return model;
    }

    /**
     * Rows whose isFavorite equals exactly 1, newest first, unpaged; a stored 2 would read as
     * favourite in the mapper but does not match this filter.
     */
    public final ArrayList<GalleryModel> getFavorites() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM images_table WHERE isFavorite = 1 ORDER BY lastDate DESC", 0);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        // The favourites are loaded in one cursor with no page size.
        Cursor cursor = DbUtil.query(db, statement);
        ArrayList<GalleryModel> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
            int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int colorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
            int memoriesListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int longsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longs");
            int placeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
            int lastDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastDate");
            int cacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLocation");
            int isColorListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isColorList");
            int isMemoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMemories");
            int stringDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stringDate");
            int resolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolution");
            int isPortraitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait");
            int animatedTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "animatedType");
            int dimensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
            int isDuplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash");
            int duplicateHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash");
            int duplicateGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup");
            int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GalleryModel model = new GalleryModel();
                model.setId(cursor.getLong(idIndex));
                model.setFileName(cursor.getString(fileNameIndex));
                model.setFilePath(cursor.getString(filePathIndex));
                model.setRelativePath(cursor.getString(relativePathIndex));
                model.setFolderName(cursor.getString(folderNameIndex));
                model.setFolderPath(cursor.getString(folderPathIndex));
                model.setDate(cursor.getLong(dateIndex));
                model.setFileSize(cursor.getLong(fileSizeIndex));
                model.setMediaType(cursor.getInt(mediaTypeIndex));
                String colorList = cursor.getString(colorListIndex);
                model.setColorList(GalleryDatabaseProvider.parseIntList(colorList));
                String memoriesList = cursor.getString(memoriesListIndex);
                model.setMemoriesList(GalleryDatabaseProvider.parseStringList(memoriesList));
                model.setLat(cursor.getFloat(latIndex));
                model.setLongs(cursor.getFloat(longsIndex));
                model.setPlace(cursor.getString(placeIndex));
                model.setVideoDuration(cursor.getLong(videoDurationIndex));
                model.setLastDate(cursor.getLong(lastDateIndex));
                model.setCacheTime(cursor.getLong(cacheTimeIndex));
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setLocation(cursor.getInt(isLocationIndex) != 0);
                model.setColorList(cursor.getInt(isColorListIndex) != 0);
                model.setMemories(cursor.getInt(isMemoriesIndex) != 0);
                model.setStringDate(cursor.getString(stringDateIndex));
                model.setResolution(cursor.getString(resolutionIndex));
                model.setPortrait(cursor.getInt(isPortraitIndex) != 0);
                model.setAnimatedType(cursor.getInt(animatedTypeIndex));
                model.setDimension(cursor.getString(dimensionIndex));
                model.setDuplicateHash(cursor.getInt(isDuplicateHashIndex) != 0);
                model.setDuplicateHash(cursor.getString(duplicateHashIndex));
                model.setDuplicateGroup(cursor.getLong(duplicateGroupIndex));
                model.setOrientation(cursor.getInt(orientationIndex));
                list.add(model);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return list;
    }









    /**
     * Get one page of images that have a place, newest first.
     *
     * @param offset the row offset of the page
     * @return the images of the page
     */
    public final ArrayList getImagesOrderedByDate(int offset) {
        // Filters on place != '' and sorts newest lastDate first, 400 rows from offset; a NULL
        // place also fails the comparison.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM images_table WHERE place != '' ORDER BY lastDate DESC LIMIT ? OFFSET ?", 2);
        // page size
        statement.bindLong(1, 400);
        // The offset counts rows: offset 400 starts at the 401st row with a place.
        statement.bindLong(2, offset);
        // A precondition is that database holds a RoomDatabase. On a layout-variant instance
        // this cast throws.
        final RoomDatabase _db = (RoomDatabase) this.database;
        // This read uses assertNotMainThread instead of the suspending-transaction check; Room
        // throws IllegalStateException here on the main thread unless main-thread queries were
        // allowed.
        _db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(_db, statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "colorList");
            final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndexOrThrow(_cursor, "memoriesList");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongs = CursorUtil.getColumnIndexOrThrow(_cursor, "longs");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
            final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocation");
            final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "isColorList");
            final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemories");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortrait");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
            final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuplicateHash");
            final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateHash");
            final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateGroup");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            // Fully-qualified ArrayList, the same type as the imported one.
            final java.util.ArrayList<GalleryModel> _result = new java.util.ArrayList<GalleryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GalleryModel _item;
                _item = new GalleryModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpRelativePath;
                _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                _item.setRelativePath(_tmpRelativePath);
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.setFolderName(_tmpFolderName);
                final String _tmpFolderPath;
                _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
                _item.setFolderPath(_tmpFolderPath);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.setFileSize(_tmpFileSize);
                final int _tmpMediaType;
                _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                _item.setMediaType(_tmpMediaType);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfColorList);
                // The colorList text is parsed with the static helper, with no converters
                // dereference.
                _item.setColorList(GalleryDatabaseProvider.parseIntList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
                _item.setMemoriesList(GalleryDatabaseProvider.parseStringList(_tmp_1));
                final float _tmpLat;
                _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final float _tmpLongs;
                _tmpLongs = _cursor.getFloat(_cursorIndexOfLongs);
                _item.setLongs(_tmpLongs);
                final String _tmpPlace;
                _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                _item.setPlace(_tmpPlace);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                _item.setVideoDuration(_tmpVideoDuration);
                final long _tmpLastDate;
                _tmpLastDate = _cursor.getLong(_cursorIndexOfLastDate);
                _item.setLastDate(_tmpLastDate);
                final long _tmpCacheTime;
                _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
                _item.setCacheTime(_tmpCacheTime);
                final boolean _tmpIsFavorite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_2 != 0;
                _item.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsLocation;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocation);
                _tmpIsLocation = _tmp_3 != 0;
                _item.setLocation(_tmpIsLocation);
                final boolean _tmpIsColorList;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
                _tmpIsColorList = _tmp_4 != 0;
                _item.setColorList(_tmpIsColorList);
                final boolean _tmpIsMemories;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMemories);
                _tmpIsMemories = _tmp_5 != 0;
                _item.setMemories(_tmpIsMemories);
                final String _tmpStringDate;
                _tmpStringDate = _cursor.getString(_cursorIndexOfStringDate);
                _item.setStringDate(_tmpStringDate);
                final String _tmpResolution;
                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                _item.setResolution(_tmpResolution);
                final boolean _tmpIsPortrait;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPortrait);
                _tmpIsPortrait = _tmp_6 != 0;
                _item.setPortrait(_tmpIsPortrait);
                final int _tmpAnimatedType;
                _tmpAnimatedType = _cursor.getInt(_cursorIndexOfAnimatedType);
                _item.setAnimatedType(_tmpAnimatedType);
                final String _tmpDimension;
                _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
                _item.setDimension(_tmpDimension);
                final boolean _tmpIsDuplicateHash;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDuplicateHash);
                _tmpIsDuplicateHash = _tmp_7 != 0;
                _item.setDuplicateHash(_tmpIsDuplicateHash);
                final String _tmpDuplicateHash;
                _tmpDuplicateHash = _cursor.getString(_cursorIndexOfDuplicateHash);
                _item.setDuplicateHash(_tmpDuplicateHash);
                final long _tmpDuplicateGroup;
                _tmpDuplicateGroup = _cursor.getLong(_cursorIndexOfDuplicateGroup);
                _item.setDuplicateGroup(_tmpDuplicateGroup);
                final int _tmpOrientation;
                _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                _item.setOrientation(_tmpOrientation);
                _result.add(_item);
            }
            // The finally below closes the cursor and releases the query before this value reaches
            // the caller.
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Get one page of images taken at the given place, newest first.
     *
     * @param offset the row offset of the page
     * @param place the String place
     * @return the images of the page
     */
    public final ArrayList getImagesByPlace(int offset, final String place) {
        // Matches place exactly with ==, which SQLite treats like =; a place that differs in case
        // or spacing matches nothing unless the column's collation says otherwise.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM images_table WHERE place == ? ORDER BY lastDate DESC LIMIT ? OFFSET ?", 3);
        int _argIndex = 1;
        // The argument index advances 1, 2, 3 to follow the placeholders: place, page size,
        // offset.
        statement.bindString(_argIndex, place);
        _argIndex = 2;
        // page size
        statement.bindLong(_argIndex, 400);
        _argIndex = 3;
        statement.bindLong(_argIndex, offset);
        final RoomDatabase _db = (RoomDatabase) this.database;
        // The same main-thread guard as getImagesOrderedByDate, not the suspending-transaction
        // check most reads use.
        _db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(_db, statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "colorList");
            final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndexOrThrow(_cursor, "memoriesList");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongs = CursorUtil.getColumnIndexOrThrow(_cursor, "longs");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
            final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocation");
            final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "isColorList");
            final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemories");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortrait");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
            final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuplicateHash");
            final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateHash");
            final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateGroup");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            final java.util.ArrayList<GalleryModel> _result = new java.util.ArrayList<GalleryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GalleryModel _item;
                _item = new GalleryModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpRelativePath;
                _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                _item.setRelativePath(_tmpRelativePath);
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.setFolderName(_tmpFolderName);
                final String _tmpFolderPath;
                _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
                _item.setFolderPath(_tmpFolderPath);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.setFileSize(_tmpFileSize);
                final int _tmpMediaType;
                _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                _item.setMediaType(_tmpMediaType);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfColorList);
                _item.setColorList(GalleryDatabaseProvider.parseIntList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
                _item.setMemoriesList(GalleryDatabaseProvider.parseStringList(_tmp_1));
                final float _tmpLat;
                _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final float _tmpLongs;
                _tmpLongs = _cursor.getFloat(_cursorIndexOfLongs);
                _item.setLongs(_tmpLongs);
                final String _tmpPlace;
                _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                _item.setPlace(_tmpPlace);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                _item.setVideoDuration(_tmpVideoDuration);
                final long _tmpLastDate;
                _tmpLastDate = _cursor.getLong(_cursorIndexOfLastDate);
                _item.setLastDate(_tmpLastDate);
                final long _tmpCacheTime;
                _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
                _item.setCacheTime(_tmpCacheTime);
                final boolean _tmpIsFavorite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_2 != 0;
                _item.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsLocation;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocation);
                _tmpIsLocation = _tmp_3 != 0;
                _item.setLocation(_tmpIsLocation);
                final boolean _tmpIsColorList;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
                _tmpIsColorList = _tmp_4 != 0;
                _item.setColorList(_tmpIsColorList);
                final boolean _tmpIsMemories;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMemories);
                _tmpIsMemories = _tmp_5 != 0;
                _item.setMemories(_tmpIsMemories);
                final String _tmpStringDate;
                _tmpStringDate = _cursor.getString(_cursorIndexOfStringDate);
                _item.setStringDate(_tmpStringDate);
                final String _tmpResolution;
                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                _item.setResolution(_tmpResolution);
                final boolean _tmpIsPortrait;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPortrait);
                _tmpIsPortrait = _tmp_6 != 0;
                _item.setPortrait(_tmpIsPortrait);
                final int _tmpAnimatedType;
                _tmpAnimatedType = _cursor.getInt(_cursorIndexOfAnimatedType);
                _item.setAnimatedType(_tmpAnimatedType);
                final String _tmpDimension;
                _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
                _item.setDimension(_tmpDimension);
                final boolean _tmpIsDuplicateHash;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDuplicateHash);
                _tmpIsDuplicateHash = _tmp_7 != 0;
                _item.setDuplicateHash(_tmpIsDuplicateHash);
                final String _tmpDuplicateHash;
                _tmpDuplicateHash = _cursor.getString(_cursorIndexOfDuplicateHash);
                _item.setDuplicateHash(_tmpDuplicateHash);
                final long _tmpDuplicateGroup;
                _tmpDuplicateGroup = _cursor.getLong(_cursorIndexOfDuplicateGroup);
                _item.setDuplicateGroup(_tmpDuplicateGroup);
                final int _tmpOrientation;
                _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                _item.setOrientation(_tmpOrientation);
                _result.add(_item);
            }
            // Rows for the place, at most 400, newest lastDate first.
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Get one page of images whose memories list matches the pattern, newest first.
     *
     * @param offset the row offset of the page
     * @param memoriesList the LIKE pattern for the memories list
     * @return the images of the page
     */
    public final ArrayList getImagesByMemories(int offset, final String memoriesList) {
        // memoriesList is matched with LIKE, so the caller supplies the wildcards: a pattern such
        // as %beach% matches any stored text containing beach. SQLite's LIKE ignores case for
        // ASCII letters by default.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM images_table WHERE  memoriesList LIKE ? ORDER BY lastDate DESC LIMIT ? OFFSET ?", 3);
        int _argIndex = 1;
        // The pattern is bound as a value, so % and _ act as wildcards only through LIKE and are
        // not parsed as SQL.
        statement.bindString(_argIndex, memoriesList);
        _argIndex = 2;
        // page size
        statement.bindLong(_argIndex, 400);
        _argIndex = 3;
        statement.bindLong(_argIndex, offset);
        final RoomDatabase _db = (RoomDatabase) this.database;
        // Main-thread guard again; this read can run inside any transaction state.
        _db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(_db, statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "colorList");
            final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndexOrThrow(_cursor, "memoriesList");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongs = CursorUtil.getColumnIndexOrThrow(_cursor, "longs");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
            final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocation");
            final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "isColorList");
            final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemories");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
            final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortrait");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
            final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuplicateHash");
            final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateHash");
            final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateGroup");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            final java.util.ArrayList<GalleryModel> _result = new java.util.ArrayList<GalleryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GalleryModel _item;
                _item = new GalleryModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpRelativePath;
                _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                _item.setRelativePath(_tmpRelativePath);
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.setFolderName(_tmpFolderName);
                final String _tmpFolderPath;
                _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
                _item.setFolderPath(_tmpFolderPath);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.setFileSize(_tmpFileSize);
                final int _tmpMediaType;
                _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                _item.setMediaType(_tmpMediaType);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfColorList);
                _item.setColorList(GalleryDatabaseProvider.parseIntList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
                // The list parsed here comes from the same text column the LIKE pattern was
                // matched against.
                _item.setMemoriesList(GalleryDatabaseProvider.parseStringList(_tmp_1));
                final float _tmpLat;
                _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final float _tmpLongs;
                _tmpLongs = _cursor.getFloat(_cursorIndexOfLongs);
                _item.setLongs(_tmpLongs);
                final String _tmpPlace;
                _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                _item.setPlace(_tmpPlace);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                _item.setVideoDuration(_tmpVideoDuration);
                final long _tmpLastDate;
                _tmpLastDate = _cursor.getLong(_cursorIndexOfLastDate);
                _item.setLastDate(_tmpLastDate);
                final long _tmpCacheTime;
                _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
                _item.setCacheTime(_tmpCacheTime);
                final boolean _tmpIsFavorite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_2 != 0;
                _item.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsLocation;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocation);
                _tmpIsLocation = _tmp_3 != 0;
                _item.setLocation(_tmpIsLocation);
                final boolean _tmpIsColorList;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
                _tmpIsColorList = _tmp_4 != 0;
                _item.setColorList(_tmpIsColorList);
                final boolean _tmpIsMemories;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMemories);
                _tmpIsMemories = _tmp_5 != 0;
                _item.setMemories(_tmpIsMemories);
                final String _tmpStringDate;
                _tmpStringDate = _cursor.getString(_cursorIndexOfStringDate);
                _item.setStringDate(_tmpStringDate);
                final String _tmpResolution;
                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                _item.setResolution(_tmpResolution);
                final boolean _tmpIsPortrait;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPortrait);
                _tmpIsPortrait = _tmp_6 != 0;
                _item.setPortrait(_tmpIsPortrait);
                final int _tmpAnimatedType;
                _tmpAnimatedType = _cursor.getInt(_cursorIndexOfAnimatedType);
                _item.setAnimatedType(_tmpAnimatedType);
                final String _tmpDimension;
                _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
                _item.setDimension(_tmpDimension);
                final boolean _tmpIsDuplicateHash;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDuplicateHash);
                _tmpIsDuplicateHash = _tmp_7 != 0;
                _item.setDuplicateHash(_tmpIsDuplicateHash);
                final String _tmpDuplicateHash;
                _tmpDuplicateHash = _cursor.getString(_cursorIndexOfDuplicateHash);
                _item.setDuplicateHash(_tmpDuplicateHash);
                final long _tmpDuplicateGroup;
                _tmpDuplicateGroup = _cursor.getLong(_cursorIndexOfDuplicateGroup);
                _item.setDuplicateGroup(_tmpDuplicateGroup);
                final int _tmpOrientation;
                _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                _item.setOrientation(_tmpOrientation);
                _result.add(_item);
            }
            // Rows whose memories text matches, up to 400, newest first.
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Insert one image in a transaction.
     *
     * @param galleryImage the image to insert
     */
    public final void insert(final GalleryModel galleryImage) {
        // The cast to RoomDatabase makes this variant-0 only; the guard below checks the thread,
        // not the suspending transaction.
        final RoomDatabase _db = (RoomDatabase) this.database;
        // Room throws IllegalStateException on the main thread unless main-thread queries were
        // allowed, before any transaction is opened.
        _db.assertNotMainThread();
        // The adapter's insert runs inside this transaction, so the row is committed only if it
        // returns normally.
        _db.beginTransaction();
        try {
            ((InsertionAdapter) this.addIcon).insert(galleryImage);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            // Without the success mark set by the unnumbered line above, ending the transaction
            // rolls the insert back.
            _db.endTransaction();
        }
    }


    /**
     * Inserts a list of entities within a transaction.
     * A transaction is used to ensure performance (i.e reuse the same statement
     * for each entity) and consistency (i.e all data is inserted/fails to insert).
     *
     * @param entities A group of entities to insert
     */
    public final void insertAll(final ArrayList<GalleryModel> entities) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        ((RoomDatabase) database).beginTransaction();
        // The whole list goes into one transaction: an exception on any entity skips the success
        // mark, and endTransaction rolls back every insert made so far. An empty list commits an
        // empty transaction.
        try {
            // addIcon must hold the InsertionAdapter built in the database constructor; on a
            // view-backed instance this cast would fail, though the database cast above fails
            // first.
            final InsertionAdapter _adapter = (InsertionAdapter) addIcon;
            // One statement is acquired for the whole loop and rebound per entity rather than
            // compiled per row.
            final SupportSQLiteStatement _stmt = _adapter.acquire();
            try {
                // Elements are typed Object in the loop and cast to GalleryModel for bind.
                for (Object _entity : entities) {
                    _adapter.bind(_stmt, (GalleryModel) _entity);
                    // executeInsert returns the new row id, which is dropped here, so callers do
                    // not learn the generated ids.
                    _stmt.executeInsert();
                }
            } finally {
                // The adapter gets its statement back in the inner finally, before the transaction
                // ends, even when an insert throws.
                _adapter.release(_stmt);
            }
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    /**
     * Fetches a paginated list of images in specific folders, sorted by date (newest first). Supports pagination with page size of 400 items.
     *
     * @param offset Pagination offset
     * @param path1 First folder path pattern to match
     * @param path2 Second folder path pattern to match
     * @param path3 Third folder path pattern to match
     * @param path4 Fourth folder path pattern to match
     * @return List of GalleryModel objects matching the folder criteria
     */

    public final ArrayList<GalleryModel> getImagesInFolders(
                                                             final int offset, final String path1, final String path2, final String path3,
                                                             final String path4) {
        // Matches rows whose folderPath fits any of four LIKE patterns; a row in two of the
        // folders appears once, because the patterns are OR'd in one WHERE.
        final String _sql = "SELECT * FROM images_table WHERE folderPath LIKE ? OR folderPath LIKE ? OR folderPath LIKE ? OR folderPath LIKE ?  ORDER BY lastDate DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // The caller supplies the wildcards. For example "%/DCIM/Screenshots" matches any path
        // ending in that folder, while a pattern without % must match the whole path.
        _statement.bindString(_argIndex, path1);
        _argIndex = 2;
        _statement.bindString(_argIndex, path2);
        _argIndex = 3;
        _statement.bindString(_argIndex, path3);
        _argIndex = 4;
        _statement.bindString(_argIndex, path4);
        _argIndex = 5;
        // 400 rows per page, the same as the other fixed pages; offset 800 starts at the 801st
        // matching row.
        long _tmpPageSize = 400;
        _statement.bindLong(_argIndex, _tmpPageSize);
        _argIndex = 6;
        _statement.bindLong(_argIndex, offset);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // The cursor holds up to 400 rows from the four-pattern filter.
        final Cursor _cursor = DbUtil.query((RoomDatabase) database, _statement);
        try {
            // CursorUtil.getColumnIndex returns -1 for a missing column instead of throwing here,
            // so a missing column only surfaces when the cursor is read with that index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "filePath");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndex(_cursor, "relativePath");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndex(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndex(_cursor, "mediaType");
            final int _cursorIndexOfColorList = CursorUtil.getColumnIndex(_cursor, "colorList");
            final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndex(_cursor, "memoriesList");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
            final int _cursorIndexOfLongs = CursorUtil.getColumnIndex(_cursor, "longs");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndex(_cursor, "place");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndex(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndex(_cursor, "lastDate");
            final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndex(_cursor, "cacheTime");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
            final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndex(_cursor, "isLocation");
            final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndex(_cursor, "isColorList");
            final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndex(_cursor, "isMemories");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndex(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndex(_cursor, "resolution");
            final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndex(_cursor, "isPortrait");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndex(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndex(_cursor, "dimension");
            final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndex(_cursor, "isDuplicateHash");
            final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndex(_cursor, "duplicateHash");
            final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndex(_cursor, "duplicateGroup");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndex(_cursor, "orientation");
            final ArrayList<GalleryModel> _result = new ArrayList<GalleryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GalleryModel _item;
                _item = new GalleryModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpRelativePath;
                _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                _item.setRelativePath(_tmpRelativePath);
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.setFolderName(_tmpFolderName);
                final String _tmpFolderPath;
                _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
                _item.setFolderPath(_tmpFolderPath);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.setFileSize(_tmpFileSize);
                final int _tmpMediaType;
                _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                _item.setMediaType(_tmpMediaType);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfColorList);
                _item.setColorList(GalleryDatabaseProvider.parseIntList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
                _item.setMemoriesList(GalleryDatabaseProvider.parseStringList(_tmp_1));
                final float _tmpLat;
                _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final float _tmpLongs;
                _tmpLongs = _cursor.getFloat(_cursorIndexOfLongs);
                _item.setLongs(_tmpLongs);
                final String _tmpPlace;
                _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                _item.setPlace(_tmpPlace);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                _item.setVideoDuration(_tmpVideoDuration);
                final long _tmpLastDate;
                _tmpLastDate = _cursor.getLong(_cursorIndexOfLastDate);
                _item.setLastDate(_tmpLastDate);
                final long _tmpCacheTime;
                _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
                _item.setCacheTime(_tmpCacheTime);
                final boolean _tmpIsFavorite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_2 != 0;
                _item.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsLocation;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocation);
                _tmpIsLocation = _tmp_3 != 0;
                _item.setLocation(_tmpIsLocation);
                final boolean _tmpIsColor;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
                _tmpIsColor = _tmp_4 != 0;
                _item.setColorList(_tmpIsColor);
                final boolean _tmpIsMemories;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMemories);
                _tmpIsMemories = _tmp_5 != 0;
                _item.setMemories(_tmpIsMemories);
                final String _tmpStringDate;
                _tmpStringDate = _cursor.getString(_cursorIndexOfStringDate);
                _item.setStringDate(_tmpStringDate);
                final String _tmpResolution;
                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                _item.setResolution(_tmpResolution);
                final boolean _tmpIsPortrait;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPortrait);
                _tmpIsPortrait = _tmp_6 != 0;
                _item.setPortrait(_tmpIsPortrait);
                final int _tmpAnimatedType;
                _tmpAnimatedType = _cursor.getInt(_cursorIndexOfAnimatedType);
                _item.setAnimatedType(_tmpAnimatedType);
                final String _tmpDimension;
                _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
                _item.setDimension(_tmpDimension);
                final boolean _tmpIsDuplicateHash;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDuplicateHash);
                _tmpIsDuplicateHash = _tmp_7 != 0;
                _item.setDuplicateHash(_tmpIsDuplicateHash);
                final String _tmpDuplicateHash;
                _tmpDuplicateHash = _cursor.getString(_cursorIndexOfDuplicateHash);
                _item.setDuplicateHash(_tmpDuplicateHash);
                final long _tmpDuplicateGroup;
                _tmpDuplicateGroup = _cursor.getLong(_cursorIndexOfDuplicateGroup);
                _item.setDuplicateGroup(_tmpDuplicateGroup);
                final int _tmpOrientation;
                _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                _item.setOrientation(_tmpOrientation);
                _result.add(_item);
            }
            // The finally still closes the cursor and releases the query before the caller gets
            // the list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Updates the place for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param place The new place for the gallery item
     */

    public final void updatePlace(final long id, final String place) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // Uses the shared statement in placeStatement (selector 15); the place is bound first and
        // the id second.
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) placeStatement).acquire();
        int _argIndex = 1;
        // The place text is argument 1 and the id argument 2, the reverse of the method's
        // parameter order.
        _stmt.bindString(_argIndex, place);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            ((RoomDatabase) database).beginTransaction();
            try {
                // Runs inside its own transaction, so concurrent reads see either the old place or
                // the new one.
                _stmt.executeUpdateDelete();
                ((RoomDatabase) database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) placeStatement).release(_stmt);
        }
    }

    /**
     * Updates the orientation for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param orientation The new orientation for the gallery item
     */

    public final void updateOrientation(final int orientation, final long id) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // Runs the shared statement in favoriteStatement (selector 1); note the parameter order,
        // orientation before id, unlike the other single-value updates.
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) favoriteStatement).acquire();
        int _argIndex = 1;
        // The orientation int is widened to a long for binding; the id goes to argument 2.
        _stmt.bindLong(_argIndex, orientation);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            ((RoomDatabase) database).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((RoomDatabase) database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) favoriteStatement).release(_stmt);
        }
    }

    /**
     * Updates the favorite status for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param isFavorite The new favorite status of the gallery item
     */

    public final void updateFavorite(final long id, final boolean isFavorite) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // Runs the shared statement held in deleteTitle (selector 11), so changing either
        // updateFavorite or that UpdateQuery selector affects the other.
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) deleteTitle).acquire();
        int _argIndex = 1;
        // The boolean is stored as 1 or 0, which the mappers read back as true for any non-zero
        // value.
        final int _tmp = isFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            ((RoomDatabase) database).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((RoomDatabase) database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) deleteTitle).release(_stmt);
        }
    }

    /**
     * Updates the color list for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param colorList The new color list for the gallery item
     */

    public final void updateColorList(final long id, final ArrayList<Integer> colorList) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // Runs the shared statement in cacheHolder (selector 12) with three arguments.
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) cacheHolder).acquire();
        int _argIndex = 1;
        // serializeList turns the list into the text that parseIntList reads back in the mappers,
        // so a change to either side has to stay in step.
        final String _tmp = GalleryDatabaseProvider.serializeList(colorList);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        // The second argument is always 1 for this update, whatever the list holds, an empty list
        // included.
        final int _tmp_1 = 1;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
            ((RoomDatabase) database).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((RoomDatabase) database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) cacheHolder).release(_stmt);
        }
    }

    /**
     * Updates the duplicate group for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param duplicateGroup The new duplicate group for the gallery item
     */

    /** One page of 400 images (the duplicate scan's pages), from offset. */
    public final ArrayList<GalleryModel> getImagesPage(int offset) {
        // Delegates with a page of 400, so offset 800 returns rows 801 to 1200 of getImagesPage's
        // filter.
        return getImagesPage(400, offset);
    }

    /** Stores an image's content hash and whether another image shares it. */
    public final void updateDuplicateHash(final long id, final String hash, final boolean isDuplicate) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // Compiles a fresh statement per call instead of using a shared one; the three arguments
        // are the hash, the flag and the id.
        SupportSQLiteStatement stmt = ((RoomDatabase) database).compileStatement("UPDATE images_table SET duplicateHash = ?, isDuplicateHash = ? WHERE id = ?");
        stmt.bindString(1, hash);
        // The flag is bound as 1 or 0, which queryDuplicatePage and queryUnhashedPage compare
        // against directly.
        stmt.bindLong(2, isDuplicate ? 1 : 0);
        stmt.bindLong(3, id);
        ((RoomDatabase) database).beginTransaction();
        try {
            // An id with no row changes nothing and raises no error.
            stmt.executeUpdateDelete();
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    public final void updateDuplicateGroup(final long id, final long duplicateGroup) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // Runs the shared statement in cacheHolder2 (selector 7); duplicateGroup 0 is the value
        // queryDuplicatePage treats as ungrouped.
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) cacheHolder2).acquire();
        int _argIndex = 1;
        // The group is argument 1 and the id argument 2.
        _stmt.bindLong(_argIndex, duplicateGroup);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
            ((RoomDatabase) database).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((RoomDatabase) database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) cacheHolder2).release(_stmt);
        }
    }

    /**
     * Updates the memories list for a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param memoriesList The new memories list for the gallery item
     */

    public final void updateMemories(final long id, final ArrayList<String> memoriesList) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // Runs the shared statement in mediaDeleteLayout (selector 13), the same field variant 1
        // uses for the delete row.
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) mediaDeleteLayout).acquire();
        int _argIndex = 1;
        // listToJson produces the text stored in memoriesList, which parseStringList reads back
        // and getImagesByMemories matches with LIKE.
        final String _tmp = GalleryDatabaseProvider.listToJson(memoriesList);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        // As in updateColorList, the middle argument is always 1.
        final int _tmp_1 = 1;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
            ((RoomDatabase) database).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((RoomDatabase) database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) mediaDeleteLayout).release(_stmt);
        }
    }

    /**
     * Updates the location of a gallery item.
     *
     * @param id The ID of the gallery item to update
     * @param latitude The new latitude of the gallery item
     * @param longitude The new longitude of the gallery item
     * @param place The new place of the gallery item
     */

    public final void updateLocation(final long id, final float latitude, final float longitude,
                                     final String place) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // Runs the shared statement in cache2 (selector 14) with five arguments: latitude,
        // longitude, place, a constant 1, then id.
        final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) cache2).acquire();
        int _argIndex = 1;
        // Floats are bound as doubles; SQLite stores them as REAL.
        _stmt.bindDouble(_argIndex, latitude);
        _argIndex = 2;
        // Longitude goes second; the mappers read both coordinates back with getFloat.
        _stmt.bindDouble(_argIndex, longitude);
        _argIndex = 3;
        _stmt.bindString(_argIndex, place);
        _argIndex = 4;
        // The fourth argument is always 1, whatever the coordinates are, zeros included.
        final int _tmp = 1;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, id);
        try {
            ((RoomDatabase) database).beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                ((RoomDatabase) database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) cache2).release(_stmt);
        }
    }

    /**
     * Fetches a paginated list of items whose media type is 4 or 64, sorted by date (newest first). Supports pagination with page size of 400 items.
     *
     * @param offset Pagination offset
     * @return List of GalleryModel objects with media type 4 or 64
     */

    public final ArrayList<GalleryModel> getSpecialMediaTypes(final int offset) {
        // Matches mediaType 4 or 64, the types getImagesPage and queryExcludingFolders leave out:
        // a row of type 64 is in, one of type 16 is not.
        final String _sql = "SELECT  * FROM images_table WHERE mediaType == 4 OR mediaType == 64 ORDER BY lastDate DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // 400 rows per page from offset, the same as the other fixed pages.
        long _tmpPageSize = 400;
        _statement.bindLong(_argIndex, _tmpPageSize);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query((RoomDatabase) database, _statement);
        try {
            // Like getImagesInFolders, this query looks columns up with getColumnIndex, which
            // gives -1 rather than throwing when a name is absent.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "filePath");
            final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndex(_cursor, "relativePath");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(_cursor, "folderName");
            final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndex(_cursor, "folderPath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndex(_cursor, "mediaType");
            final int _cursorIndexOfColorList = CursorUtil.getColumnIndex(_cursor, "colorList");
            final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndex(_cursor, "memoriesList");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndex(_cursor, "lat");
            final int _cursorIndexOfLongs = CursorUtil.getColumnIndex(_cursor, "longs");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndex(_cursor, "place");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndex(_cursor, "videoDuration");
            final int _cursorIndexOfLastDate = CursorUtil.getColumnIndex(_cursor, "lastDate");
            final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndex(_cursor, "cacheTime");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
            final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndex(_cursor, "isLocation");
            final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndex(_cursor, "isColorList");
            final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndex(_cursor, "isMemories");
            final int _cursorIndexOfStringDate = CursorUtil.getColumnIndex(_cursor, "stringDate");
            final int _cursorIndexOfResolution = CursorUtil.getColumnIndex(_cursor, "resolution");
            final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndex(_cursor, "isPortrait");
            final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndex(_cursor, "animatedType");
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndex(_cursor, "dimension");
            final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndex(_cursor, "isDuplicateHash");
            final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndex(_cursor, "duplicateHash");
            final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndex(_cursor, "duplicateGroup");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndex(_cursor, "orientation");
            final ArrayList<GalleryModel> _result = new ArrayList<GalleryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GalleryModel _item;
                _item = new GalleryModel();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpRelativePath;
                _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                _item.setRelativePath(_tmpRelativePath);
                final String _tmpFolderName;
                _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                _item.setFolderName(_tmpFolderName);
                final String _tmpFolderPath;
                _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
                _item.setFolderPath(_tmpFolderPath);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.setFileSize(_tmpFileSize);
                final int _tmpMediaType;
                _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
                _item.setMediaType(_tmpMediaType);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfColorList);
                _item.setColorList(GalleryDatabaseProvider.parseIntList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
                _item.setMemoriesList(GalleryDatabaseProvider.parseStringList(_tmp_1));
                final float _tmpLat;
                _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final float _tmpLongs;
                _tmpLongs = _cursor.getFloat(_cursorIndexOfLongs);
                _item.setLongs(_tmpLongs);
                final String _tmpPlace;
                _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                _item.setPlace(_tmpPlace);
                final long _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
                _item.setVideoDuration(_tmpVideoDuration);
                final long _tmpLastDate;
                _tmpLastDate = _cursor.getLong(_cursorIndexOfLastDate);
                _item.setLastDate(_tmpLastDate);
                final long _tmpCacheTime;
                _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
                _item.setCacheTime(_tmpCacheTime);
                final boolean _tmpIsFavorite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_2 != 0;
                _item.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsLocation;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocation);
                _tmpIsLocation = _tmp_3 != 0;
                _item.setLocation(_tmpIsLocation);
                final boolean _tmpIsColor;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
                _tmpIsColor = _tmp_4 != 0;
                _item.setColorList(_tmpIsColor);
                final boolean _tmpIsMemories;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMemories);
                _tmpIsMemories = _tmp_5 != 0;
                _item.setMemories(_tmpIsMemories);
                final String _tmpStringDate;
                _tmpStringDate = _cursor.getString(_cursorIndexOfStringDate);
                _item.setStringDate(_tmpStringDate);
                final String _tmpResolution;
                _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
                _item.setResolution(_tmpResolution);
                final boolean _tmpIsPortrait;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPortrait);
                _tmpIsPortrait = _tmp_6 != 0;
                _item.setPortrait(_tmpIsPortrait);
                final int _tmpAnimatedType;
                _tmpAnimatedType = _cursor.getInt(_cursorIndexOfAnimatedType);
                _item.setAnimatedType(_tmpAnimatedType);
                final String _tmpDimension;
                _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
                _item.setDimension(_tmpDimension);
                final boolean _tmpIsDuplicateHash;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDuplicateHash);
                _tmpIsDuplicateHash = _tmp_7 != 0;
                _item.setDuplicateHash(_tmpIsDuplicateHash);
                final String _tmpDuplicateHash;
                _tmpDuplicateHash = _cursor.getString(_cursorIndexOfDuplicateHash);
                _item.setDuplicateHash(_tmpDuplicateHash);
                final long _tmpDuplicateGroup;
                _tmpDuplicateGroup = _cursor.getLong(_cursorIndexOfDuplicateGroup);
                _item.setDuplicateGroup(_tmpDuplicateGroup);
                final int _tmpOrientation;
                _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
                _item.setOrientation(_tmpOrientation);
                _result.add(_item);
            }
            // At most 400 models, newest lastDate first.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Marks a list of gallery items as favorites.
     *
     * @param ids The list of file paths to mark as favorites
     */

    public final void markFavorites(final ArrayList<String> ids) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // Despite the parameter name, the list holds file paths; every row whose filePath is in it
        // gets isFavorite=1, and there is no way to clear the flag through this method.
        final StringBuilder _sb = new StringBuilder();
        _sb.append("Update images_table set isFavorite=1 WHERE filePath IN(");
        // One ? per path: three paths produce IN(?,?,?); an empty list produces IN() and binds
        // nothing.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        // A new statement is compiled for each call, since its text depends on the list size.
        final SupportSQLiteStatement _stmt = ((RoomDatabase) database).compileStatement(_sql);
        int _argIndex = 1;
        // Paths are bound from argument 1 upward in list order.
        for (String _item : ids) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        ((RoomDatabase) database).beginTransaction();
        try {
            // The whole batch is one statement in one transaction, so either every listed row is
            // flagged or none is.
            _stmt.executeUpdateDelete();
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }



  /** A rotated item's new size ("WxH"), orientation and cache time (the viewer's rotate button). */
  public final void updateDimension(long id, boolean isPortrait, String dimension, long cacheTime) {
    ((RoomDatabase) this.database).assertNotSuspendingTransaction();
    // A fresh statement per call sets three columns by id; cacheTime is stored as given, with no
    // conversion.
    SupportSQLiteStatement stmt = ((RoomDatabase) this.database).compileStatement(
        "UPDATE images_table SET isPortrait = ?, dimension = ?, cacheTime = ? WHERE id = ?");
    // isPortrait is stored as 1 or 0, which getPortraitImages matches with == 1.
    stmt.bindLong(1, isPortrait ? 1 : 0);
    // dimension is stored as passed; the mappers hand it back unparsed through setDimension.
    stmt.bindString(2, dimension);
    stmt.bindLong(3, cacheTime);
    stmt.bindLong(4, id);
    ((RoomDatabase) this.database).beginTransaction();
    try {
      stmt.executeUpdateDelete();
      ((RoomDatabase) this.database).setTransactionSuccessful();
    } finally {
      ((RoomDatabase) this.database).endTransaction();
    }
  }

  public final void updateFilePathById(long id, String replace) {
    ((RoomDatabase) this.database).assertNotSuspendingTransaction();
    // Runs the shared statement in filePathStatement (selector 16): the new path first, then the
    // id.
    final SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement) this.filePathStatement;
    final SupportSQLiteStatement _stmt = sharedStatement.acquire();
    int _argIndex = 1;
    // The replacement path is bound exactly as given, so any other rows that stored the old path
    // keep it.
    _stmt.bindString(_argIndex, replace);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      ((RoomDatabase) this.database).beginTransaction();
      try {
        // The row is found by id, so this updates at most one row, while deleteInList and
        // markFavorites work by path.
        _stmt.executeUpdateDelete();
        ((RoomDatabase) this.database).setTransactionSuccessful();
      } finally {
        ((RoomDatabase) this.database).endTransaction();
      }
    } finally {
      sharedStatement.release(_stmt);
    }
  }

  public final void updateFlaggedRecord(boolean isFav, String id, long replace, long isFLocation) {
    ((RoomDatabase) this.database).assertNotSuspendingTransaction();
    // Runs the shared statement in orientationStatement (selector 8). Bound order is isFav, the
    // string id, isFLocation, then replace, so the third and fourth arguments are the reverse of
    // the parameter order.
    final SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement) this.orientationStatement;
    final SupportSQLiteStatement _stmt = sharedStatement.acquire();
    int _argIndex = 1;
    // The boolean goes in as 1 or 0 at argument 1.
    final int _tmp = isFav ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The second parameter is a String and is bound with bindString at argument 2.
    _stmt.bindString(_argIndex, id);
    _argIndex = 3;
    // isFLocation is argument 3 and replace is argument 4; swapping them in a call changes which
    // column each lands in.
    _stmt.bindLong(_argIndex, isFLocation);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, replace);
    try {
      ((RoomDatabase) this.database).beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        ((RoomDatabase) this.database).setTransactionSuccessful();
      } finally {
        ((RoomDatabase) this.database).endTransaction();
      }
    } finally {
      // Releasing in this outer finally returns the shared statement even when beginning or ending
      // the transaction throws. A statement that is never released would leave the SharedSQLiteStatement
      // holding it.
      sharedStatement.release(_stmt);
    }
  }

  /**
   * Everything except mediaType 2, newest lastDate first, 400 from offset; unlike queryMainPage it
   * keeps rows with isLocation set.
   */
  public final ArrayList<com.selvenor.model.GalleryModel> getGalleryPage(int offset) {
    final String _sql = "SELECT * FROM images_table WHERE mediaType != 2 ORDER BY lastDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, 400);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    RoomDatabase db = (RoomDatabase) this.database;
    db.assertNotSuspendingTransaction();
    // The same DbUtil.query call, spelled with its full package name.
    final Cursor _cursor = app.loader.DbUtil.query(db, _statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "colorList");
      final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndexOrThrow(_cursor, "memoriesList");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongs = CursorUtil.getColumnIndexOrThrow(_cursor, "longs");
      final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
      final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocation");
      final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "isColorList");
      final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemories");
      final int _cursorIndexOfStringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stringDate");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortrait");
      final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "animatedType");
      final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
      final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuplicateHash");
      final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateHash");
      final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateGroup");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final ArrayList<com.selvenor.model.GalleryModel> _result = new ArrayList<com.selvenor.model.GalleryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.selvenor.model.GalleryModel _item;
        _item = new com.selvenor.model.GalleryModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpRelativePath;
        _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
        _item.setRelativePath(_tmpRelativePath);
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        _item.setFolderName(_tmpFolderName);
        final String _tmpFolderPath;
        _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        _item.setFolderPath(_tmpFolderPath);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final int _tmpMediaType;
        _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
        _item.setMediaType(_tmpMediaType);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfColorList);
        // Static parse of the stored list text, with no converters check.
        _item.setColorList(GalleryDatabaseProvider.parseIntList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
        _item.setMemoriesList(GalleryDatabaseProvider.parseStringList(_tmp_1));
        final float _tmpLat;
        _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final float _tmpLongs;
        _tmpLongs = _cursor.getFloat(_cursorIndexOfLongs);
        _item.setLongs(_tmpLongs);
        final String _tmpPlace;
        _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
        _item.setPlace(_tmpPlace);
        final long _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final long _tmpLastDate;
        _tmpLastDate = _cursor.getLong(_cursorIndexOfLastDate);
        _item.setLastDate(_tmpLastDate);
        final long _tmpCacheTime;
        _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
        _item.setCacheTime(_tmpCacheTime);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final boolean _tmpIsLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocation);
        _tmpIsLocation = _tmp_3 != 0;
        _item.setLocation(_tmpIsLocation);
        final boolean _tmpIsColorList;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
        _tmpIsColorList = _tmp_4 != 0;
        _item.setColorList(_tmpIsColorList);
        final boolean _tmpIsMemories;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMemories);
        _tmpIsMemories = _tmp_5 != 0;
        _item.setMemories(_tmpIsMemories);
        final String _tmpStringDate;
        _tmpStringDate = _cursor.getString(_cursorIndexOfStringDate);
        _item.setStringDate(_tmpStringDate);
        final String _tmpResolution;
        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        _item.setResolution(_tmpResolution);
        final boolean _tmpIsPortrait;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPortrait);
        _tmpIsPortrait = _tmp_6 != 0;
        _item.setPortrait(_tmpIsPortrait);
        final int _tmpAnimatedType;
        _tmpAnimatedType = _cursor.getInt(_cursorIndexOfAnimatedType);
        _item.setAnimatedType(_tmpAnimatedType);
        final String _tmpDimension;
        _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
        _item.setDimension(_tmpDimension);
        final boolean _tmpIsDuplicateHash;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDuplicateHash);
        _tmpIsDuplicateHash = _tmp_7 != 0;
        _item.setDuplicateHash(_tmpIsDuplicateHash);
        final String _tmpDuplicateHash;
        _tmpDuplicateHash = _cursor.getString(_cursorIndexOfDuplicateHash);
        _item.setDuplicateHash(_tmpDuplicateHash);
        final long _tmpDuplicateGroup;
        _tmpDuplicateGroup = _cursor.getLong(_cursorIndexOfDuplicateGroup);
        _item.setDuplicateGroup(_tmpDuplicateGroup);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item.setOrientation(_tmpOrientation);
        _result.add(_item);
      }
      // At most 400 models; offset 0 gives the newest.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns light rows for items still missing one of the two results: not video, and either
   * isColorList or isMemories is 0.
   */
  public final ArrayList<com.selvenor.model.GalleryMemoryColorColumn> getColorMemoryRows(
      int offset) {
    // A row with isColorList 1 and isMemories 0 is returned; only when both are 1 does a row drop
    // out of this query.
    final String _sql = "SELECT id,filePath,isColorList,isMemories,mediaType FROM images_table WHERE mediaType != 2 AND (isColorList == 0 OR isMemories == 0) ORDER BY lastDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, 400);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    RoomDatabase db = (RoomDatabase) this.database;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = app.loader.DbUtil.query(db, _statement);
    try {
      // These positions follow the SELECT list id, filePath, isColorList, isMemories, mediaType;
      // editing that list means editing these constants.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFilePath = 1;
      final int _cursorIndexOfIsColorList = 2;
      final int _cursorIndexOfIsMemories = 3;
      final int _cursorIndexOfMediaType = 4;
      final ArrayList<com.selvenor.model.GalleryMemoryColorColumn> _result = new ArrayList<com.selvenor.model.GalleryMemoryColorColumn>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.selvenor.model.GalleryMemoryColorColumn _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final boolean _tmpIsColorList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsColorList);
        _tmpIsColorList = _tmp != 0;
        final boolean _tmpIsMemories;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMemories);
        _tmpIsMemories = _tmp_1 != 0;
        final int _tmpMediaType;
        _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
        // The constructor takes the values in the same order as the SELECT list.
        _item = new com.selvenor.model.GalleryMemoryColorColumn(_tmpId,_tmpFilePath,_tmpIsColorList,_tmpIsMemories,_tmpMediaType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as getGalleryPage, but with a caller-chosen page size: limit 100 with offset 200
   * gives rows 201 to 300.
   */
  public final ArrayList<com.selvenor.model.GalleryModel> getGalleryPageWithLimit(int limit,
      int offset) {
    final String _sql = "SELECT * FROM images_table WHERE mediaType != 2 ORDER BY lastDate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The caller's limit is argument 1 and the offset argument 2.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    RoomDatabase db = (RoomDatabase) this.database;
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = app.loader.DbUtil.query(db, _statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "colorList");
      final int _cursorIndexOfMemoriesList = CursorUtil.getColumnIndexOrThrow(_cursor, "memoriesList");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongs = CursorUtil.getColumnIndexOrThrow(_cursor, "longs");
      final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
      final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocation");
      final int _cursorIndexOfIsColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "isColorList");
      final int _cursorIndexOfIsMemories = CursorUtil.getColumnIndexOrThrow(_cursor, "isMemories");
      final int _cursorIndexOfStringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stringDate");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfIsPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "isPortrait");
      final int _cursorIndexOfAnimatedType = CursorUtil.getColumnIndexOrThrow(_cursor, "animatedType");
      final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
      final int _cursorIndexOfIsDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "isDuplicateHash");
      final int _cursorIndexOfDuplicateHash = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateHash");
      final int _cursorIndexOfDuplicateGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "duplicateGroup");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final ArrayList<com.selvenor.model.GalleryModel> _result = new ArrayList<com.selvenor.model.GalleryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.selvenor.model.GalleryModel _item;
        _item = new com.selvenor.model.GalleryModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpRelativePath;
        _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
        _item.setRelativePath(_tmpRelativePath);
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        _item.setFolderName(_tmpFolderName);
        final String _tmpFolderPath;
        _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        _item.setFolderPath(_tmpFolderPath);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final int _tmpMediaType;
        _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
        _item.setMediaType(_tmpMediaType);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfColorList);
        _item.setColorList(GalleryDatabaseProvider.parseIntList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMemoriesList);
        _item.setMemoriesList(GalleryDatabaseProvider.parseStringList(_tmp_1));
        final float _tmpLat;
        _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final float _tmpLongs;
        _tmpLongs = _cursor.getFloat(_cursorIndexOfLongs);
        _item.setLongs(_tmpLongs);
        final String _tmpPlace;
        _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
        _item.setPlace(_tmpPlace);
        final long _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final long _tmpLastDate;
        _tmpLastDate = _cursor.getLong(_cursorIndexOfLastDate);
        _item.setLastDate(_tmpLastDate);
        final long _tmpCacheTime;
        _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
        _item.setCacheTime(_tmpCacheTime);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final boolean _tmpIsLocation;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocation);
        _tmpIsLocation = _tmp_3 != 0;
        _item.setLocation(_tmpIsLocation);
        final boolean _tmpIsColorList;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsColorList);
        _tmpIsColorList = _tmp_4 != 0;
        _item.setColorList(_tmpIsColorList);
        final boolean _tmpIsMemories;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMemories);
        _tmpIsMemories = _tmp_5 != 0;
        _item.setMemories(_tmpIsMemories);
        final String _tmpStringDate;
        _tmpStringDate = _cursor.getString(_cursorIndexOfStringDate);
        _item.setStringDate(_tmpStringDate);
        final String _tmpResolution;
        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        _item.setResolution(_tmpResolution);
        final boolean _tmpIsPortrait;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPortrait);
        _tmpIsPortrait = _tmp_6 != 0;
        _item.setPortrait(_tmpIsPortrait);
        final int _tmpAnimatedType;
        _tmpAnimatedType = _cursor.getInt(_cursorIndexOfAnimatedType);
        _item.setAnimatedType(_tmpAnimatedType);
        final String _tmpDimension;
        _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
        _item.setDimension(_tmpDimension);
        final boolean _tmpIsDuplicateHash;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDuplicateHash);
        _tmpIsDuplicateHash = _tmp_7 != 0;
        _item.setDuplicateHash(_tmpIsDuplicateHash);
        final String _tmpDuplicateHash;
        _tmpDuplicateHash = _cursor.getString(_cursorIndexOfDuplicateHash);
        _item.setDuplicateHash(_tmpDuplicateHash);
        final long _tmpDuplicateGroup;
        _tmpDuplicateGroup = _cursor.getLong(_cursorIndexOfDuplicateGroup);
        _item.setDuplicateGroup(_tmpDuplicateGroup);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item.setOrientation(_tmpOrientation);
        _result.add(_item);
      }
      // Up to limit models, newest first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

	/**
	 * One page of every row, images and videos alike, newest lastDate first; the offset counts
	 * rows.
	 */
	public final ArrayList<GalleryModel> queryPage(int limit, int offset) {
		// No WHERE clause, so every row, videos included, is a candidate.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
				"SELECT * FROM images_table ORDER BY lastDate DESC LIMIT ? OFFSET ?", 2);
		// Limit 20 with offset 40 returns the 41st to 60th newest rows.
		statement.bindLong(1, limit);
		statement.bindLong(2, offset);
		((RoomDatabase) database).assertNotSuspendingTransaction();
		final Cursor cursor = DbUtil.query((RoomDatabase) database, statement);
		try {
			final ArrayList<GalleryModel> rows = new ArrayList<GalleryModel>(cursor.getCount());
			while (cursor.moveToNext()) {
				// Each row goes through readRow, which resolves column names again for every row.
				rows.add(readRow(cursor));
			}
			return rows;
		} finally {
			cursor.close();
			statement.release();
		}
	}

	/**
	 * One page of 400 photos for the home screen, newest lastDate first: videos and the media
	 * types 4, 16 and 64 are left out, and so are rows whose folderPath matches any of the four
	 * screenshot-folder LIKE patterns (the caller supplies the wildcards). The offset counts rows.
	 */
	public final ArrayList<GalleryModel> queryExcludingFolders(int offset, String pictureScreenshotFolder,
			String pictureScreenshotsFolder, String dcimScreenshotFolder, String dcimScreenshotsFolder) {
		// The four NOT LIKE patterns are all required to hold, so a row is dropped if its
		// folderPath fits any one of them; a NULL folderPath also drops out, since NULL NOT LIKE
		// gives no true result.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
				"SELECT * FROM images_table WHERE mediaType != 2 AND mediaType != 4 AND mediaType != 16 AND mediaType != 64"
						+ " AND folderPath NOT LIKE ? AND folderPath NOT LIKE ? AND folderPath NOT LIKE ? AND folderPath NOT LIKE ?"
						+ " ORDER BY lastDate DESC LIMIT ? OFFSET ?", 6);
		// Patterns are bound in placeholder order 1 to 4; page size and offset follow at 5 and 6.
		statement.bindString(1, pictureScreenshotFolder);
		statement.bindString(2, pictureScreenshotsFolder);
		statement.bindString(3, dcimScreenshotFolder);
		statement.bindString(4, dcimScreenshotsFolder);
		// 400 rows per page.
		statement.bindLong(5, 400);
		statement.bindLong(6, offset);
		((RoomDatabase) database).assertNotSuspendingTransaction();
		final Cursor cursor = DbUtil.query((RoomDatabase) database, statement);
		try {
			final ArrayList<GalleryModel> rows = new ArrayList<GalleryModel>(cursor.getCount());
			while (cursor.moveToNext()) {
				// Rows are mapped one at a time through readRow.
				rows.add(readRow(cursor));
			}
			return rows;
		} finally {
			cursor.close();
			statement.release();
		}
	}

	/**
	 * One page of 400 portrait photos (isPortrait set when the photo was measured), newest
	 * lastDate first; the offset counts rows.
	 */
	public final ArrayList<GalleryModel> getPortraitImages(int offset) {
		// Only rows whose isPortrait equals exactly 1; updateDimension is the method here that
		// writes this flag as 1 or 0.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
				"SELECT * FROM images_table WHERE isPortrait == 1 ORDER BY lastDate DESC LIMIT ? OFFSET ?", 2);
		// 400 per page; offset 400 returns the second page.
		statement.bindLong(1, 400);
		statement.bindLong(2, offset);
		((RoomDatabase) database).assertNotSuspendingTransaction();
		final Cursor cursor = DbUtil.query((RoomDatabase) database, statement);
		try {
			final ArrayList<GalleryModel> rows = new ArrayList<GalleryModel>(cursor.getCount());
			while (cursor.moveToNext()) {
				// Same readRow mapping as queryPage.
				rows.add(readRow(cursor));
			}
			return rows;
		} finally {
			cursor.close();
			statement.release();
		}
	}

	/** The 30 columns of the cursor's current row as a GalleryModel. */
	private GalleryModel readRow(Cursor cursor) {
		// Reads the cursor's current row without moving the cursor, so the caller has to have
		// positioned it.
		final GalleryModel entity = new GalleryModel();
		// Each column is looked up by name on every call: 30 lookups per row, so a 400-row page
		// does 12,000, where the inline mappers resolve each name once per query.
		entity.setId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
		entity.setFileName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "fileName")));
		entity.setFilePath(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "filePath")));
		entity.setRelativePath(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "relativePath")));
		entity.setFolderName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "folderName")));
		entity.setFolderPath(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "folderPath")));
		entity.setDate(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "date")));
		entity.setFileSize(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "fileSize")));
		entity.setMediaType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "mediaType")));
		// The list columns go through the static parsers and do not touch converters, so readRow
		// does not depend on that field.
		entity.setColorList(GalleryDatabaseProvider.parseIntList(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "colorList"))));
		entity.setMemoriesList(GalleryDatabaseProvider.parseStringList(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "memoriesList"))));
		entity.setLat(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "lat")));
		entity.setLongs(cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "longs")));
		entity.setPlace(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "place")));
		entity.setVideoDuration(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration")));
		entity.setLastDate(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastDate")));
		entity.setCacheTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "cacheTime")));
		entity.setFavorite(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite")) != 0);
		entity.setLocation(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isLocation")) != 0);
		// The boolean overload of setColorList fills from isColorList after the list overload
		// above.
		entity.setColorList(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isColorList")) != 0);
		entity.setMemories(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isMemories")) != 0);
		entity.setStringDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "stringDate")));
		entity.setResolution(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "resolution")));
		entity.setPortrait(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPortrait")) != 0);
		entity.setAnimatedType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "animatedType")));
		entity.setDimension(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dimension")));
		// Both setDuplicateHash overloads run, the flag first and then the hash text.
		entity.setDuplicateHash(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isDuplicateHash")) != 0);
		entity.setDuplicateHash(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "duplicateHash")));
		entity.setDuplicateGroup(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "duplicateGroup")));
		entity.setOrientation(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "orientation")));
		// The model is returned to the caller, which adds it to its own list.
		return entity;
	}
}
