/*
 * Connects the device MediaStore to the app's gallery and vault tables, and runs a floating popup
 * for calls. queryMediaByPath looks up one path in MediaStore and hands the cursor, or null when
 * nothing matched, to a CursorHandler together with the gallery DAO and the caller's callback.
 * scanVaultFolder walks MediaStore rows under a folder, skips paths already in the vault table,
 * classifies the rest and inserts them in one call, while convertVaultModels maps vault rows to
 * GalleryModel. The popup keeps its state in public static fields that showCallPopup fills, and
 * applyPopupColors reads callPopupView, so it only has effect after showCallPopup has set that
 * field.
 */
package app.gallery.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.TextView;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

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
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.content.CursorHandler;
import app.gallery.dao.GalleryDao;
import app.dao.VaultDao;
import app.billing.GalleryDatabaseProvider;
import app.views.ViewFinder;
import app.analytics.AnalyticsLogger;
import app.billing.TaggedWrapper;
import app.binding2.MultiLayoutBinding;
import app.factory.CallerViewState;
import app.popup.SlideCard;
import app.quote.service.ElapsedTimerTask;
import app.quote.service.Sentinel;
import app.quote.service.SlideOutClickListener;
import app.touch.PopupTouchListener;
import kotlin.jvm.functions.Function1;

/**
 * The class is abstract and has only static members, so it is never instantiated and works as a
 * holder for shared helpers and popup state.
 */
public abstract class MediaUtilsKt {
    // The call popup's state (read and written by the phone-state receiver and the popup's listeners).
    public static boolean popupShowing;
    /**
     * The popup built by the latest showCallPopup call; each call replaces it, and every later
     * step reads its binding through this field.
     */
    public static SlideCard callPopupView;
    /**
     * Built again on every showCallPopup call; its caller theme mode chooses the popup's color
     * pair.
     */
    public static TaggedWrapper callerPreference;
    /**
     * Shown in the number view when it is non-empty; if it is empty the literal "Private Number"
     * is shown instead.
     */
    public static String privateLabel = "Private Number";
    /**
     * Reset to 0 each time showCallPopup starts the per-second ElapsedTimerTask.
     */
    public static int callDurationSeconds;
    /**
     * The window parameters passed to addView for the popup; assigned just before the view is
     * added.
     */
    public static WindowManager.LayoutParams popupLayoutParams;
    /**
     * A new Timer is created only for a popup shown with Sentinel.second, and it runs its task on
     * the Timer's own background thread.
     */
    public static Timer callTimer;
    /**
     * The system "window" service (Context.WINDOW_SERVICE), fetched in showCallPopup and used to
     * attach the popup.
     */
    public static WindowManager windowManager;
    /** The number of the current call (the phone-state broadcast's, or CallStateListener's). */
    public static String phoneNumber = "";
    public static String callerNumber = "";
    /** When the current call began ringing or was answered ("H:m"); "" before a call. */
    public static String callStartTime = "";
    public static String deviceTag;
    public static AdDataModel adData;

    /**
     * Finds the MediaStore Files row whose _data equals path exactly, then passes a cursor or null
     * to a CursorHandler built with the constant 11, the gallery DAO and callback, so the caller
     * learns the result through that handler.
     */
    public static final void queryMediaByPath(
            Context context, String path, Function1 callback) {
        // A null context fails here under the name "<this>", before any database or content
        // resolver work starts.
        Intrinsics.checkNotNullParameter(context, "<this>");
        GalleryDatabase database = GalleryDatabase.instance;
        GalleryDao galleryDao = GalleryDatabaseProvider.getDatabase(context).imageDao();
        // The handler receives the query result exactly once below, and callback travels inside
        // it.
        CursorHandler cursorHandler = new CursorHandler(11, context, galleryDao, callback);
        // An exact match on _data, bound as a selection argument so that quotes or other
        // characters in path need no escaping.
        String query = "_data = ?";
        // The columns the handler can read: id, path, dates, name, size, media and mime type,
        // duration and dimensions.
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
        // The volume name for the Files table comes from a string resource and not from a literal.
        Uri contentUri = MediaStore.Files.getContentUri(context.getResources().getString(R.string.EXTERNAL));
        Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(...)");

        // ContentResolver.query can return null, for example when the provider fails; that case
        // falls into the else branch.
        Cursor cursor = context.getContentResolver().query(contentUri, strArr, query,
                new String[]{String.valueOf(path)}, null);
        // An empty cursor and a null cursor both reach the handler as null, and only a cursor with
        // rows is passed as it is. For example, a path with no MediaStore row gives invoke(null).
        if (cursor != null && cursor.getCount() == 0) {
            cursorHandler.invoke((Object) null);
        } else {
            cursorHandler.invoke(cursor);
        }
    }

    /**
     * The MediaStore row of a just-scanned path (queryMediaByPath, which stores it in the gallery
     * table), then callback: the result screens' step after the media scan found the saved file.
     */
    public static final void loadMediaByPath(Context context, android.app.Activity activity, String path, kotlin.jvm.functions.Function0 callback) {
        // The lambda ignores the row it receives and only calls callback, and it returns
        // Unit.INSTANCE because a Function1 must return a value.
        queryMediaByPath(context, path, model -> {
            callback.invoke();
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * A GalleryModel made from the file at path itself (no MediaStore row: name, path, folder,
     * date, size, media type 1 image / 2 video / -1 other by its name), handed to callback; a
     * failure is printed and no callback runs.
     */
    public static final void loadLocalMedia(Context context, String path, Function1 callback) {
        // Any exception in this block, including one thrown from callback, is caught and printed,
        // so the caller gets no signal.
        try {
            File file = new File(path);
            GalleryModel model = new GalleryModel();
            model.setFileName(file.getName());
            model.setFilePath(file.getPath());
            File parent = file.getParentFile();
            // A path without a parent, such as a bare "a.jpg", gets an empty folder name and an
            // empty folder path.
            model.setFolderName(parent != null ? parent.getName() : "");
            model.setFolderPath(parent != null ? parent.getPath() : "");
            // File.lastModified and File.length return 0 for a missing file, so a path that does
            // not exist still produces a model with date and size 0.
            model.setDate(file.lastModified());
            model.setFileSize(file.length());
            // The MIME type is guessed only from the file name's extension. For example "x.png"
            // gives "image/png" and type 1, while an unknown extension gives null and type -1.
            String mime = java.net.URLConnection.guessContentTypeFromName(file.getName());
            model.setMediaType(mime == null ? -1 : mime.startsWith("image/") ? 1 : mime.startsWith("video/") ? 2 : -1);
            callback.invoke(model);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * true gives GONE (8) and false gives VISIBLE (0); this method never sets INVISIBLE.
     */
    public static final void setLayoutGone(ConstraintLayout view, boolean gone) {
        // Unlike INVISIBLE, GONE also frees the layout space the view took.
        view.setVisibility(gone ? 8 : 0);
    }

    /**
     * Copies a fixed set of fields from each VaultModel into a new GalleryModel, in the same order
     * as the input.
     */
    public static final ArrayList convertVaultModels(ArrayList list) {
        // Empty input returns a new empty list and not the list that was passed in.
        if (list.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList convertedList = new ArrayList<>();
        try {
            // If any element is not a VaultModel, its cast throws; the exception is caught below
            // and the loop stops at that element.
            Iterator iterator = ((ArrayList<VaultModel>) list).iterator();
            while (iterator.hasNext()) {
                VaultModel element = (VaultModel) iterator.next();
                // A blank GalleryModel; only the fields copied below come from the vault row.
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
            // If the loop fails partway, the rows converted before the failure are still returned
            // and the rest are left out.
            String errorMsg = e2.getMessage();
            System.out.println(errorMsg);
        }
        return convertedList;
    }

    /**
     * Adds to the vault table the MediaStore files under path that are not there yet. Directories,
     * paths already stored and rows of size 0 or less are skipped. The rest are classified by
     * name, videos get a duration and dimension, and everything new goes into one insertVaultPaths
     * call. Errors are printed and never thrown to the caller.
     */
    public static final void scanVaultFolder(androidx.fragment.app.FragmentActivity activity, String path) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(path, "path");
        ArrayList arrayList = new ArrayList<>();
        GalleryDatabase database = GalleryDatabase.instance;
        VaultDao vaultDao = GalleryDatabaseProvider.getDatabase(activity).vaultDao();
        // If there is no DAO, the known list is empty and no insert happens at the end.
        ArrayList savedPaths = vaultDao != null ? vaultDao.queryVaultPaths() : new ArrayList<>();
        // A separate copy that every row is checked against with a linear contains call.
        ArrayList knownPaths = new ArrayList<>(savedPaths);
        Cursor cursor = null;
        try {
            String[] projection = {"_id", "_data", "date_added", "date_modified", "_size", "media_type"};
            // The leading and trailing % make the pattern match any _data that contains path
            // followed by a slash, files in subfolders included. For example, path "/s/V" matches
            // "/s/V/a/b.jpg". Any % or _ inside path also acts as a LIKE wildcard.
            String[] selectionArgs = {"%" + path + "/%"};
            try {
                // Sorted by newest modification first, so the rows are inserted in that order.
                cursor = activity.getContentResolver()
                        .query(MediaStore.Files.getContentUri("external"), projection, "_data LIKE ? ", selectionArgs,
                                "date_modified DESC");
            } catch (Exception e) {
                // A failed query is only printed; with cursor left null the scan is skipped and an
                // empty list is still inserted.
                String msg = e.getMessage();
                System.out.println(msg);
                cursor = null;
            }
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        File file = new File(filePath);
                        // Only files whose path is not already in the vault table go on to size
                        // checks and classification.
                        if (!file.isDirectory() && !knownPaths.contains(filePath)) {
                            long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                            // Rows of zero or negative size are skipped and never stored.
                            if (fileSize <= 0L) {
                                continue;
                            }
                            // MediaStore dates may be in seconds; convert them to milliseconds
                            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                            // A ten-digit value is treated as seconds and multiplied by 1000, for
                            // example 1234567890 becomes 1234567890000; values with any other
                            // number of digits are kept as they are.
                            if (String.valueOf(dateAdded).length() == 10) {
                                dateAdded *= (long) 1000;
                            }
                            // date_modified gets the same seconds-to-milliseconds rule as
                            // date_added.
                            long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
                            if (String.valueOf(dateModified).length() == 10) {
                                dateModified *= (long) 1000;
                            }
                            String fileName = file.getName();
                            File parentFile = file.getParentFile();
                            String parentName = parentFile != null ? parentFile.getName() : null;
                            // A path without a parent gets "" for both its folder name and its
                            // folder path.
                            String folderName = parentName == null ? "" : parentName;
                            File parentFile2 = file.getParentFile();
                            String parentPath = parentFile2 != null ? parentFile2.getPath() : null;
                            String folderPath = parentPath == null ? "" : parentPath;
                            int mediaType;
                            if (!file.isDirectory()) {
                                Intrinsics.checkNotNull(fileName);
                                Resources resources = activity.getResources();
                                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                                // The tests run in order and the first match decides the type. A
                                // name that passes the image test is therefore 1 even if it also
                                // ends in .gif or contains "portrait".
                                if (ViewFinder.isImageName(fileName, resources)) {
                                    // The type codes 1, 2, 4, 8, 16, 32 and 64 are distinct powers
                                    // of two, and -1 means the file was not recognized.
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
                                            // A name that passes no test gets -1, and the row is
                                            // dropped after the model is built.
                                            mediaType = -1;
                                        }
                                    }
                                }
                            } else {
                                mediaType = -1;
                            }
                            // The date pattern comes from a resource and is formatted with the
                            // ENGLISH locale, so month names do not follow the device language.
                            String datePattern = activity.getResources().getString(R.string.DD_MMM_YYYY);
                            Locale locale = Locale.ENGLISH;
                            DateFormat dateFormat = new SimpleDateFormat(datePattern, locale);
                            Date modifiedDate = new Date();
                            // The modified time in milliseconds is formatted in the device's
                            // default time zone.
                            modifiedDate.setTime(dateModified);
                            String dateStr = dateFormat.format(modifiedDate);
                            Intrinsics.checkNotNull(filePath);
                            Intrinsics.checkNotNull(fileName);
                            Intrinsics.checkNotNull(dateStr);
                            // The arguments follow the constructor's order: path, name, folder
                            // name and path, added date, size and type, then the modified date and
                            // its text; the remaining arguments are left at defaults.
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
                            // Only classified rows are kept; a row of type -1 is dropped here and
                            // never inserted.
                            if (vaultItem.getMediaType() != -1) {
                                // The stringDate set in the constructor is replaced by getLastDate
                                // formatted with the same pattern and locale.
                                String datePattern2 = activity.getResources().getString(R.string.DD_MMM_YYYY);
                                DateFormat dateFormat2 = new SimpleDateFormat(datePattern2, locale);
                                Date lastDate = new Date();
                                lastDate.setTime(vaultItem.getLastDate());
                                String dateStr2 = dateFormat2.format(lastDate);
                                Intrinsics.checkNotNull(dateStr2);
                                vaultItem.setStringDate(dateStr2);
                                // Only videos open a MediaMetadataRetriever, because it has to
                                // read the file itself.
                                if (vaultItem.getMediaType() == 2) {
                                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                    try {
                                        mediaMetadataRetriever.setDataSource(vaultItem.getFilePath());
                                        // Key 9 is METADATA_KEY_DURATION, in milliseconds; a
                                        // missing value gives 0, and text that is not a number
                                        // throws and is caught below.
                                        String duration = mediaMetadataRetriever.extractMetadata(9);
                                        vaultItem.setVideoDuration(duration != null ? Long.parseLong(duration) : 0L);
                                        // Keys 18 and 19 are the video width and height joined by
                                        // "x", for example "1920x1080"; a missing key turns into
                                        // the text "null" in the string.
                                        vaultItem.setDimension(mediaMetadataRetriever.extractMetadata(18) + "x"
                                                + mediaMetadataRetriever.extractMetadata(19));
                                    } catch (Exception e2) {
                                        // On failure the duration is set to 0, the dimension keeps
                                        // whatever value it had, and the row is still added.
                                        String message = e2.getMessage();
                                        System.out.println(message);
                                        vaultItem.setVideoDuration(0L);
                                    } catch (OutOfMemoryError e2) {
                                        String message = e2.getMessage();
                                        System.out.println(message);
                                        vaultItem.setVideoDuration(0L);
                                    } finally {
                                        // release runs on every path so the retriever's native
                                        // resources are freed; a failure during release is only
                                        // printed.
                                        try {
                                            mediaMetadataRetriever.release();
                                        } catch (Exception e) {
                                            System.out.println(e.getMessage());
                                        }
                                    }
                                }
                                arrayList.add(vaultItem);
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Any throwable in the loop closes the cursor with that cause attached and is
                    // thrown again. The outer catch prints an Exception and skips the insert,
                    // while an Error keeps propagating.
                    kotlin.io.CloseableKt.closeFinally(cursor, t);
                    throw t;
                }
                // Closes the cursor normally after the last row.
                kotlin.io.CloseableKt.closeFinally(cursor, null);
            }
            if (vaultDao != null) {
                // One bulk insert of every new row; the list is empty when nothing new was found.
                vaultDao.insertVaultPaths(arrayList);
            }
        } catch (Exception e3) {
            String errorMessage = e3.getMessage();
            System.out.println(errorMessage);
        } finally {
            // A cursor that is still open is closed here; after closeFinally this check finds it
            // closed and does nothing.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Returns a burst group name for an image with an empty relative path whose folder contains
     * the maker's burst path resource; every other case returns "". The rules for name and path
     * depend on Build.MANUFACTURER.
     */
    public static final String resolveAlbumName(
            GalleryModel model, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String device = Build.MANUFACTURER;
        Intrinsics.checkNotNull(device);
        Locale locale = Locale.ROOT;

        // Lowercasing with Locale.ROOT makes "OPPO" become "oppo" whatever the device language is.
        String lowerCase = device.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        boolean isOppo = Intrinsics.areEqual(lowerCase, "oppo");
        String result = "";
        String burstPrefix;
        // burstPrefix is "" for oppo and samsung, "timeburst" for xiaomi and "burst" for every
        // other maker. An empty prefix passes the contains test below for any name.
        if (!isOppo) {
            String lowerCase2 = device.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            if (!Intrinsics.areEqual(lowerCase2, "samsung")) {
                String lowerCase3 = device.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                burstPrefix = Intrinsics.areEqual(lowerCase3, "xiaomi") ? "timeburst" : "burst";
            } else {
                burstPrefix = "";
            }
        } else {
            burstPrefix = "";
        }
        // Only media type 1 with an empty relative path goes on; everything else returns "".
        if (model.getMediaType() == 1 && model.getRelativePath().length() == 0) {
            String lowerCase4 = device.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
            boolean burstCheck;
            // oppo looks for BURST_PATH_1 in the folder path and all other makers look for
            // BURST_PATH_2; the contains test is case-sensitive.
            if (Intrinsics.areEqual(lowerCase4, "oppo")) {
                String folderPath = model.getFolderPath();
                String burstPath = context.getResources().getString(R.string.BURST_PATH_1);
                Intrinsics.checkNotNullExpressionValue(burstPath, "getString(...)");
                burstCheck = StringsKt.contains(folderPath, burstPath, false);
            } else {
                String folderPath = model.getFolderPath();
                String burstPath = context.getResources().getString(R.string.BURST_PATH_2);
                Intrinsics.checkNotNullExpressionValue(burstPath, "getString(...)");
                burstCheck = StringsKt.contains(folderPath, burstPath, false);
            }
            if (burstCheck) {
                String lowerCase5 = device.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                // Makers other than oppo also need an underscore in the file name.
                if (Intrinsics.areEqual(lowerCase5, "oppo") || StringsKt.contains(model.getFileName(), "_", false)) {
                    String lowerCase6 = model.getFileName().toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase6, "toLowerCase(...)");
                    if (StringsKt.contains(lowerCase6, burstPrefix, false)) {
                        String lowerCase7 = model.getFileName().toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase7, "toLowerCase(...)");
                        // ".jpg" may appear anywhere in the lowercased name, not only at its end.
                        if (StringsKt.contains(lowerCase7, ".jpg", false)) {
                            // The last underscore in the full path, searched back from its end,
                            // marks where the group name is cut.
                            int indexOf = StringsKt.lastIndexOf(model.getFilePath(), "_", StringsKt.getLastIndex(model.getFilePath()), false);
                            // With no underscore, makers other than oppo return "", while oppo
                            // goes on and uses the parent folder name.
                            if (indexOf == -1) {
                                String lowerCase8 = device.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(lowerCase8, "toLowerCase(...)");
                                if (!Intrinsics.areEqual(lowerCase8, "oppo")) {
                                    return result;
                                }
                            }

                            String lowerCase9 = device.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase9, "toLowerCase(...)");
                            // For oppo the result is the name of the file's parent folder, or ""
                            // when there is no parent.
                            if (Intrinsics.areEqual(lowerCase9, "oppo")) {
                                File parentFile = new File(model.getFilePath()).getParentFile();
                                String parentName;
                                if (parentFile != null) {
                                    parentName = parentFile.getName();
                                } else {
                                    parentName = null;
                                }
                                if (parentName != null) {
                                    result = parentName;
                                }
                            } else {
                                String lowerCase10 = device.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(lowerCase10, "toLowerCase(...)");
                                // motorola keeps everything from the last underscore to the end,
                                // underscore included; for "/a/IMG_burst_01.jpg" that is
                                // "_01.jpg".
                                if (Intrinsics.areEqual(lowerCase10, "motorola")) {
                                    result = model.getFilePath().substring(indexOf, model.getFilePath().length());
                                    Intrinsics.checkNotNullExpressionValue(result, "substring(...)");
                                } else {
                                    // Other makers keep the path up to the last underscore; for
                                    // "/a/IMG_burst_01.jpg" that is "/a/IMG_burst".
                                    result = model.getFilePath().substring(0, indexOf);
                                    Intrinsics.checkNotNullExpressionValue(result, "substring(...)");
                                }
                            }

                            String lowerCase11 = model.getFileName().toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase11, "toLowerCase(...)");
                            // A name containing "cover" is cut once more at the result's last
                            // underscore. For example "/a/X_burst_cover.jpg" first gives
                            // "/a/X_burst" and then "/a/X".
                            if (StringsKt.contains(lowerCase11, "cover", false)) {
                                int coverIndex = StringsKt.lastIndexOf(result, "_", StringsKt.getLastIndex(result), false);
                                if (coverIndex != -1) {
                                    result = result.substring(0, coverIndex);
                                    Intrinsics.checkNotNullExpressionValue(result, "substring(...)");
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds a content URI for the row's id: the Images table when the path is an image name, else
     * the Video table for a video name, else the Files table. Any failure returns null.
     */
    public static final Uri buildMediaUri(GalleryModel row, Resources resources) {
        Intrinsics.checkNotNullParameter(row, "<this>");
        try {
            // Only an empty file path leads to null here, because a long's string form always has
            // at least one digit.
            if (row.getFilePath().length() == 0 || String.valueOf(row.getId()).length() == 0) {
                return null;
            }
            // withAppendedId adds "/" and the id to the chosen table's URI, for example row id 42
            // gives ".../42".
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

    /**
     * Builds and shows the call popup. It logs a start event, inflates the layout, checks each
     * required child view, wraps the views in a SlideCard and adds it to the window. It then sets
     * up touch and close handling, starts the timer when callState is Sentinel.second, fills in
     * the logo, name and number, applies the theme colors and logs an end event. A missing child
     * view throws NullPointerException naming the first one not found.
     */
    public static final void showCallPopup(
            Context context, Sentinel callState) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("callerMain", "callPopup");
        AnalyticsLogger.logEvent(bundle, "callPopup");
        // A new preference object on every call; it is read at the theme step below.
        callerPreference = new TaggedWrapper(context);

        // Inflating with a null parent means the layout's root parameters are not applied; the
        // window parameters passed to addView take their place.
        View inflate = LayoutInflater.from(context).inflate(R.layout.call_id_popup, null, false);
        // ly_expand is searched in the inflated root, and every later view is searched inside
        // ly_expand.
        View expandView = ViewFinder.findChildViewById(R.id.ly_expand, inflate);
        if (expandView == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.ly_expand);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // missingId always holds the id being looked up, so the exception at the end names the
        // first view that is absent. For example, if iv_close is missing the message names
        // iv_close.
        int missingId = R.id.iv_applogo;
        AppCompatImageView ivAppLogo = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_applogo, expandView);
        if (ivAppLogo != null) {
            missingId = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_close, expandView);
            if (ivClose != null) {
                // ly_expand is cast to CardView and passed to the binding twice, in two different
                // argument slots.
                CardView card = (CardView) expandView;
                missingId = R.id.mClTop;
                ConstraintLayout clTop = (ConstraintLayout) ViewFinder.findChildViewById(R.id.mClTop, expandView);
                if (clTop != null) {
                    missingId = R.id.mConstraintMain;
                    ConstraintLayout constraintMain = (ConstraintLayout) ViewFinder.findChildViewById(
                            R.id.mConstraintMain, expandView);
                    if (constraintMain != null) {
                        missingId = R.id.mIVUser;
                        AppCompatImageView ivUser = (AppCompatImageView) ViewFinder.findChildViewById(R.id.mIVUser,
                                expandView);
                        if (ivUser != null) {
                            missingId = R.id.mTVDuration;
                            TextView tvDuration = (TextView) ViewFinder.findChildViewById(R.id.mTVDuration, expandView);
                            if (tvDuration != null) {
                                missingId = R.id.mTxtAppName;
                                TextView txtAppName = (TextView) ViewFinder.findChildViewById(R.id.mTxtAppName,
                                        expandView);
                                if (txtAppName != null) {
                                    missingId = R.id.number;
                                    TextView tvNumber = (TextView) ViewFinder.findChildViewById(R.id.number,
                                            expandView);
                                    if (tvNumber != null) {
                                        MultiLayoutBinding expandBinding = new MultiLayoutBinding(card,
                                                ivAppLogo, ivClose, card, clTop, constraintMain, ivUser, tvDuration,
                                                txtAppName, tvNumber);
                                        callPopupView = new SlideCard((ConstraintLayout) inflate,
                                                expandBinding);
                                        // "window" is the WINDOW_SERVICE name, so this returns the
                                        // WindowManager that attaches the overlay.
                                        windowManager = (WindowManager) context.getSystemService("window");
                                        // Full width and wrap-content height. Type 2038
                                        // (TYPE_APPLICATION_OVERLAY) is used from API 26 on, where
                                        // the older overlay types are refused, and 2002
                                        // (TYPE_PHONE) before that. Flags 524296 are
                                        // FLAG_SHOW_WHEN_LOCKED (524288) plus FLAG_NOT_FOCUSABLE
                                        // (8), and -3 is TRANSLUCENT. Without overlay permission
                                        // addView throws.
                                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -2,
                                                Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 524296, -3);
                                        popupLayoutParams = params;
                                        // The full screen width in pixels is the starting offset,
                                        // so the popup begins just off the right edge.
                                        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                                        SlideCard popup = callPopupView;
                                        ConstraintLayout popupRoot = popup != null ? popup.getCardView() : null;
                                        float startX = widthPixels;
                                        // Slide the popup in from the right edge
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(popupRoot, "translationX",
                                                new float[]{startX, 0.0F});
                                        // A 600 ms slide to translationX 0; the animator writes
                                        // the property directly, so starting it just before
                                        // addView still shows the slide.
                                        animator.setDuration(600L);
                                        animator.start();
                                        // With no WindowManager nothing is attached, and the steps
                                        // below still run.
                                        ViewManager manager = windowManager;
                                        if (manager != null) {
                                            SlideCard popup1 = callPopupView;
                                            manager.addView(popup1 != null ? popup1.getCardView() : null,
                                                    popupLayoutParams);
                                        }
                                        popupShowing = true;
                                        SlideCard popup2 = callPopupView;
                                        MultiLayoutBinding binding;
                                        View closeView;
                                        if (popup2 != null
                                                && (binding = (MultiLayoutBinding) popup2.binding) != null) {
                                            closeView = (AppCompatImageView) binding.cropSaveView;
                                        } else {
                                            closeView = null;
                                        }
                                        if (closeView != null) {
                                            // The close view is made clickable so it receives the
                                            // taps handled by the listener set below.
                                            closeView.setClickable(true);
                                        }
                                        SlideCard popup3 = callPopupView;
                                        if (popup3 != null) {
                                            View rootView = popup3.getCardView();
                                            if (rootView != null) {
                                                // Touches on the popup's root view go to a
                                                // PopupTouchListener built with the value 2.
                                                rootView.setOnTouchListener(new PopupTouchListener(2));
                                            }
                                        }
                                        SlideCard popup4 = callPopupView;
                                        if (popup4 != null) {
                                            MultiLayoutBinding binding1 = (MultiLayoutBinding) popup4.binding;
                                            if (binding1 != null) {
                                                View close = (AppCompatImageView) binding1.cropSaveView;
                                                if (close != null) {
                                                    // A tap on the close view is handled by
                                                    // SlideOutClickListener.
                                                    close.setOnClickListener(new SlideOutClickListener());
                                                }
                                            }
                                        }
                                        // The elapsed timer starts only when callState equals
                                        // Sentinel.second and the binding's duration field is
                                        // present.
                                        if (Intrinsics.areEqual(callState, Sentinel.second)) {
                                            SlideCard popup5 = callPopupView;
                                            if (popup5 != null) {
                                                MultiLayoutBinding binding2 = (MultiLayoutBinding) popup5.binding;
                                                if ((binding2 != null ? (TextView) binding2.rotateButton : null) != null) {
                                                    Timer timer = callTimer = new Timer();
                                                    callDurationSeconds = 0;
                                                    // The task runs at once and then every 1000 ms, on
                                                    // the Timer's thread and not on the main thread.
                                                    timer.schedule(new ElapsedTimerTask(), 0L, 1000L);
                                                }
                                            }
                                        }
                                        SlideCard popup6 = callPopupView;
                                        if (popup6 != null) {
                                            MultiLayoutBinding binding3 = (MultiLayoutBinding) popup6.binding;
                                            if (binding3 != null) {
                                                AppCompatImageView logoView = (AppCompatImageView) binding3.cropCloseView;
                                                if (logoView != null) {
                                                    // Uses the resource id from CallerViewState when it
                                                    // is set, and the bundled app icon otherwise.
                                                    Integer appIcon = CallerViewState.Companion.with().resId;
                                                    logoView.setImageResource(appIcon != null ? appIcon.intValue()
                                                            : R.drawable.ic_app_icon);
                                                }
                                            }
                                        }
                                        SlideCard popup7 = callPopupView;
                                        MultiLayoutBinding binding4;
                                        TextView appNameView;
                                        if (popup7 != null
                                                && (binding4 = (MultiLayoutBinding) popup7.binding) != null) {
                                            appNameView = (TextView) binding4.cropTextView;
                                        } else {
                                            appNameView = null;
                                        }
                                        if (appNameView != null) {
                                            // Uses the label from CallerViewState when it is set,
                                            // and the app_name string otherwise.
                                            String appName = CallerViewState.Companion.with().label;
                                            appNameView.setText(appName == null
                                                    ? context.getResources().getString(R.string.app_name) : appName);
                                        }
                                        SlideCard popup8 = callPopupView;
                                        MultiLayoutBinding binding5;
                                        TextView numberView;
                                        if (popup8 != null
                                                && (binding5 = (MultiLayoutBinding) popup8.binding) != null) {
                                            numberView = (TextView) binding5.verticalSwapButton;
                                        } else {
                                            numberView = null;
                                        }
                                        // Chooses the number text: privateLabel when it is
                                        // non-empty, and the fixed literal otherwise.
                                        if (privateLabel.length() > 0) {
                                            if (numberView != null) {
                                                numberView.setText(privateLabel);
                                            }
                                        } else {
                                            if (numberView != null) {
                                                numberView.setText("Private Number");
                                            }
                                        }
                                        TaggedWrapper preference = callerPreference;
                                        if (preference == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("callerPreference");
                                            throw null;
                                        }
                                        // 1 = light, 2 = dark, otherwise follow the system night mode
                                        int themeMode = preference.getCallerThemeMode();
                                        if (themeMode != 1) {
                                            if (themeMode != 2) {
                                                // 0x30 is UI_MODE_NIGHT_MASK. Only 32 (NIGHT_YES)
                                                // gives the dark pair; 16 (NIGHT_NO) and 0
                                                // (undefined) give light. For example, uiMode 0x21
                                                // masks to 32 and gives dark.
                                                int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
                                                int systemTheme;
                                                if (nightMode != 16 && nightMode == 32) {
                                                    systemTheme = 2;
                                                } else {
                                                    systemTheme = 1;
                                                }
                                                if (systemTheme != 1) {
                                                    if (systemTheme != 2) {
                                                        applyPopupColors(context, R.color.incoming_call_popup_light,
                                                                R.color.caller_black_color_light);
                                                    } else {
                                                        applyPopupColors(context, R.color.incoming_call_popup_dark,
                                                                R.color.caller_black_color_dark);
                                                    }
                                                } else {
                                                    applyPopupColors(context, R.color.incoming_call_popup_light,
                                                            R.color.caller_black_color_light);
                                                }
                                            } else {
                                                applyPopupColors(context, R.color.incoming_call_popup_dark,
                                                        R.color.caller_black_color_dark);
                                            }
                                        } else {
                                            applyPopupColors(context, R.color.incoming_call_popup_light,
                                                    R.color.caller_black_color_light);
                                        }
                                        // The end event is logged only when every step above
                                        // succeeded; an exception anywhere above skips it.
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("callerMain", "callPopupEnd");
                                        AnalyticsLogger.logEvent(bundle1, "callPopupEnd");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup returned null; missingId names the view that was not
        // found.
        String resourceName = expandView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Applies textColorRes to the number, duration and app name views and cardColorRes to the card
     * background. It reads callPopupView, so when the popup, its binding or a view is null that
     * part is skipped without error.
     */
    private static void applyPopupColors(Context context, int cardColorRes, int textColorRes) {
        SlideCard popup = callPopupView;
        if (popup != null) {
            MultiLayoutBinding binding = (MultiLayoutBinding) popup.binding;
            if (binding != null) {
                TextView numberView = (TextView) binding.verticalSwapButton;
                if (numberView != null) {
                    // ContextCompat.getColor resolves the color through the context's theme on
                    // every API level.
                    numberView.setTextColor(ContextCompat.getColor(context, textColorRes));
                }
            }
        }
        SlideCard popup1 = callPopupView;
        if (popup1 != null) {
            MultiLayoutBinding binding = (MultiLayoutBinding) popup1.binding;
            if (binding != null) {
                CardView cardView = (CardView) binding.rootView;
                if (cardView != null) {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, cardColorRes));
                }
            }
        }
        SlideCard popup2 = callPopupView;
        if (popup2 != null) {
            MultiLayoutBinding binding = (MultiLayoutBinding) popup2.binding;
            if (binding != null) {
                TextView durationView = (TextView) binding.rotateButton;
                if (durationView != null) {
                    durationView.setTextColor(ContextCompat.getColor(context, textColorRes));
                }
            }
        }
        SlideCard popup3 = callPopupView;
        if (popup3 != null) {
            MultiLayoutBinding binding = (MultiLayoutBinding) popup3.binding;
            if (binding != null) {
                TextView appNameView = (TextView) binding.cropTextView;
                if (appNameView != null) {
                    appNameView.setTextColor(ContextCompat.getColor(context, textColorRes));
                }
            }
        }
    }

    /** The coroutine scope of a screen's lifecycle (cancelled when the screen is destroyed). */
    public static kotlinx.coroutines.CoroutineScope getOrCreateScope(androidx.lifecycle.LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * A blur request for the blur editor: the context, new blur settings (radius set by the caller)
     * and no listener.
     */
    public static app.callbacks.EditorContext createTransitionState(Context context) {
        app.callbacks.EditorContext state = new app.callbacks.EditorContext();
        state.context = context;
        // A new BlurSettings object for each request, so the radius set on one request does not
        // change another.
        state.settings = new app.blursettings.BlurSettings();
        state.target = null;
        return state;
    }
}
