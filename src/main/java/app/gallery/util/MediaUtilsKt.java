package app.gallery.util;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.selvenor.model.VaultModel;
import com.selrabex.common.utilities.ads.model.AdDataModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.content.CursorHandler;
import app.gallery.dao.GalleryDao;
import app.dao.VaultDao;
import app.billing.GalleryDatabaseProvider;
import app.views.ViewFinder;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers for media loading, layout and text handling. Also holds process-wide call-popup
 * state (popupShowing, callPopupView, windowManager, popupLayoutParams, callTimer,
 * callDurationSeconds) that is written by showCallPopup and shared by every caller.
 */
public abstract class MediaUtilsKt {
    public static String deviceTag;
    public static AdDataModel adData;

    /**
     * Looks up the MediaStore row for an exact _data path and hands the cursor to CursorHandler.
     * An empty cursor is passed as null, and a null cursor is passed as null too. This method does
     * not close the cursor and runs the query on the calling thread.
     */
    public static final void queryMediaByPath(
            Context context, String path, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        GalleryDatabase database = GalleryDatabase.instance;
        GalleryDao galleryDao = GalleryDatabaseProvider.getDatabase(context).imageDao();
        CursorHandler cursorHandler = new CursorHandler(11, context, galleryDao, callback);
        String query = "_data = ?";
        String[] strArr = {
                "_id",
                "_data",
                "date_added",
                "date_modified",
                "_display_name",
                "_size",
                "media_type",
                "mime_type",
                "duration", "width", "height", "width", "height"};
        Uri contentUri = MediaStore.Files.getContentUri(context.getResources().getString(R.string.EXTERNAL));
        Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(...)");

        Cursor cursor = context.getContentResolver().query(contentUri, strArr, query,
                new String[]{String.valueOf(path)}, null);
        if (cursor != null && cursor.getCount() == 0) {
            cursorHandler.invoke((Object) null);
        } else {
            cursorHandler.invoke(cursor);
        }
    }

    public static final void setLayoutGone(ConstraintLayout view, boolean gone) {
        // true gives GONE (8) and false gives VISIBLE (0); INVISIBLE is never used.
        view.setVisibility(gone ? 8 : 0);
    }

    /**
     * Copies the shared fields of each VaultModel into a new GalleryModel. Fields not copied, such
     * as the id, keep constructor defaults. If an element throws, the items converted before it
     * are still returned. An empty input gives a new empty list.
     */
    public static final ArrayList convertVaultModels(ArrayList list) {
        if (list.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList convertedList = new ArrayList<>();
        try {
            Iterator iterator = ((ArrayList<VaultModel>) list).iterator();
            while (iterator.hasNext()) {
                VaultModel element = (VaultModel) iterator.next();
                GalleryModel model = new GalleryModel(
                        0L, null, null, null, null, null, 0L, 0L, 0, null, null, 0.0f, 0.0f,
                        null, 0L, 0L, 0L, false, false, false, false, null, null, false, 0, null,
                        false, null, 0L, 0, 0L, false, false, false, 0L, 0, false, false, false,
                        false, false, false, null, 0.0f, 0, -1, 8191, null);
                model.setFileName(element.getFileName());
                model.setFilePath(element.getFilePath());
                model.setFolderName(element.getFolderName());
                model.setFolderPath(element.getFolderPath());
                model.setDate(element.getDate());
                model.setLastDate(element.getLastDate());
                model.setFileSize(element.getFileSize());
                model.setMediaType(element.getMediaType());
                model.setStringDate(element.getStringDate());
                model.setVideoDuration(element.getVideoDuration());
                model.setDimension(element.getDimension());
                convertedList.add(model);
            }
        } catch (Exception e2) {
            String errorMsg = e2.getMessage();
            System.out.println(errorMsg);
        }
        return convertedList;
    }

    /**
     * Scans MediaStore for files under path that are not yet in the vault, builds a VaultModel for
     * each supported, non-empty file, and inserts them all in one insertAll call. Failures are
     * printed and not rethrown.
     */
    public static final void scanVaultFolder(androidx.fragment.app.FragmentActivity activity, String path) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(path, "path");
        ArrayList arrayList = new ArrayList<>();
        GalleryDatabase database = GalleryDatabase.instance;
        VaultDao vaultDao = GalleryDatabaseProvider.getDatabase(activity).vaultDao();
        ArrayList savedPaths = vaultDao != null ? vaultDao.queryVaultPaths() : new ArrayList<>();
        // Paths already stored in the vault are loaded up front and skipped during the scan, so
        // repeated scans do not add the same file twice.
        ArrayList knownPaths = new ArrayList<>(savedPaths);
        Cursor cursor = null;
        try {
            String[] projection = {"_id", "_data", "date_added", "date_modified", "_size", "media_type"};
            // The LIKE pattern matches any _data containing path followed by "/", so files in
            // subfolders are included. Because of the leading %, the pattern also matches where
            // path appears deeper inside a longer path. "%" or "_" inside path act as LIKE
            // wildcards. For example, "/a/b" matches "/a/b/c.jpg" and "/a/b/x/d.jpg".
            String[] selectionArgs = {"%" + path + "/%"};
            try {
                cursor = activity.getContentResolver()
                        .query(MediaStore.Files.getContentUri("external"), projection, "_data LIKE ? ", selectionArgs,
                                "date_modified DESC");
            } catch (Exception e) {
                String msg = e.getMessage();
                System.out.println(msg);
                cursor = null;
            }
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        File file = new File(filePath);
                        if (!file.isDirectory() && !knownPaths.contains(filePath)) {
                            long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                            // Empty or unknown-size files are skipped before any other work is
                            // done.
                            if (fileSize <= 0L) {
                                continue;
                            }
                            // MediaStore dates may be in seconds; convert them to milliseconds
                            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                            if (String.valueOf(dateAdded).length() == 10) {
                                dateAdded *= (long) 1000;
                            }
                            long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                            if (String.valueOf(dateModified).length() == 10) {
                                dateModified *= (long) 1000;
                            }
                            String fileName = file.getName();
                            File parentFile = file.getParentFile();
                            String parentName = parentFile != null ? parentFile.getName() : null;
                            String folderName = parentName == null ? "" : parentName;
                            File parentFile2 = file.getParentFile();
                            String parentPath = parentFile2 != null ? parentFile2.getPath() : null;
                            String folderPath = parentPath == null ? "" : parentPath;
                            int mediaType;
                            if (!file.isDirectory()) {
                                Intrinsics.checkNotNull(fileName);
                                Resources resources = activity.getResources();
                                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                                if (ViewFinder.isImageName(fileName, resources)) {
                                    mediaType = 1;
                                } else {
                                    Resources resources2 = activity.getResources();
                                    Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                                    if (ViewFinder.isVideoName(fileName, resources2)) {
                                        mediaType = 2;
                                    } else if (StringsKt.endsWith(fileName, ".gif", true)) {
                                        mediaType = 4;
                                    } else {
                                        Resources resources3 = activity.getResources();
                                        Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
                                        if (ViewFinder.isRawName(fileName)) {
                                            mediaType = 8;
                                        } else if (StringsKt.endsWith(fileName, ".svg", true)) {
                                            mediaType = 16;
                                        } else if (StringsKt.contains(fileName, "portrait", true)) {
                                            mediaType = 32;
                                        } else if (StringsKt.contains(fileName, "MVIMG", true)) {
                                            mediaType = 64;
                                        } else {
                                            mediaType = -1;
                                        }
                                    }
                                }
                            } else {
                                mediaType = -1;
                            }
                            String datePattern = activity.getResources().getString(R.string.DD_MMM_YYYY);
                            Locale locale = Locale.ENGLISH;
                            DateFormat dateFormat = new SimpleDateFormat(datePattern, locale);
                            Date modifiedDate = new Date();
                            modifiedDate.setTime(dateModified);
                            String dateStr = dateFormat.format(modifiedDate);
                            Intrinsics.checkNotNull(filePath);
                            Intrinsics.checkNotNull(fileName);
                            Intrinsics.checkNotNull(dateStr);
                            VaultModel vaultItem = new VaultModel(
                                    filePath,
                                    fileName,
                                    folderName,
                                    folderPath,
                                    dateAdded,
                                    fileSize,
                                    mediaType,
                                    0L,
                                    dateModified,
                                    dateStr,
                                    null,
                                    0,
                                    null,
                                    7296,
                                    null);
                            // Items whose type is still -1 are dropped and never inserted.
                            if (vaultItem.getMediaType() != -1) {
                                String datePattern2 = activity.getResources().getString(R.string.DD_MMM_YYYY);
                                DateFormat dateFormat2 = new SimpleDateFormat(datePattern2, locale);
                                Date lastDate = new Date();
                                lastDate.setTime(vaultItem.getLastDate());
                                String dateStr2 = dateFormat2.format(lastDate);
                                Intrinsics.checkNotNull(dateStr2);
                                vaultItem.setStringDate(dateStr2);
                                if (vaultItem.getMediaType() == 2) {
                                    try {
                                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                        mediaMetadataRetriever.setDataSource(vaultItem.getFilePath());
                                        String duration = mediaMetadataRetriever.extractMetadata(9);
                                        vaultItem.setVideoDuration(duration != null ? Long.parseLong(duration) : 0L);
                                        // Keys 18 and 19 are the video width and height. A missing
                                        // value is concatenated as "null", giving for example
                                        // "nullx1080".
                                        vaultItem.setDimension(mediaMetadataRetriever.extractMetadata(18) + "x"
                                                + mediaMetadataRetriever.extractMetadata(19));
                                    } catch (Exception e2) {
                                        String message = e2.getMessage();
                                        System.out.println(message);
                                        vaultItem.setVideoDuration(0L);
                                    } catch (OutOfMemoryError e2) {
                                        String message = e2.getMessage();
                                        System.out.println(message);
                                        vaultItem.setVideoDuration(0L);
                                    }
                                }
                                arrayList.add(vaultItem);
                            }
                        }
                    }
                } catch (Throwable t) {
                    // The cursor is closed and the throwable rethrown. The outer catch logs only
                    // Exceptions, so an Error still propagates out of this method.
                    kotlin.io.CloseableKt.closeFinally(cursor, t);
                    throw t;
                }
                kotlin.io.CloseableKt.closeFinally(cursor, null);
            }
            if (vaultDao != null) {
                vaultDao.insertVaultPaths(arrayList);
            }
        } catch (Exception e3) {
            String errorMessage = e3.getMessage();
            System.out.println(errorMessage);
        } finally {
            // The isClosed check keeps a cursor that closeFinally already closed from being closed
            // a second time.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Shown after media went into an album whose folder name starts with a dot (a copy or move,
     * ShowRenameDialog/ShowDetailsDialog): such a folder is hidden, so the dialog says so under the
     * folder's name; Open shows the album's media list, Ok closes it.
     */
    public static final void showFolderDialog(androidx.fragment.app.FragmentActivity activity, String folderPath) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String name = new File(folderPath).getName();
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(name)
                .setMessage(R.string.hidden_album_message)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.open_album, (dialog, which) -> activity.startActivity(
                        new android.content.Intent(activity, com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity.class)
                                .putExtra(activity.getString(R.string.TITLE), name)
                                .putExtra(activity.getString(R.string.ISFROM), activity.getResources().getInteger(R.integer.DEFAULT))
                                .putExtra(activity.getString(R.string.DATAFROM), folderPath)))
                .show();
    }
    /**
     * Returns a content URI in the images or videos collection when the path matches those types,
     * and in the generic files collection otherwise. An empty file path or any exception gives
     * null.
     */
    public static final Uri buildMediaUri(GalleryModel row, Resources resources) {
        Intrinsics.checkNotNullParameter(row, "<this>");
        try {
            if (row.getFilePath().length() == 0 || String.valueOf(row.getId()).length() == 0) {
                return null;
            }
            return android.content.ContentUris.withAppendedId(ViewFinder.isImageName(row.getFilePath(), resources)
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : ViewFinder.isVideoName(row.getFilePath(), resources)
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Files.getContentUri(resources.getString(R.string.EXTERNAL)), row.getId());
        } catch (SecurityException e) {
            String securityException = e.getMessage();
            System.out.println(securityException);
            return null;
        } catch (Exception e2) {
            String message = e2.getMessage();
            System.out.println(message);
            return null;
        }
    }
}
