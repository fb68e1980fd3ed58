/*
 * Works out whether the app can read and write shared storage under the different Android
 * permission models, and maps file paths to Storage Access Framework document and tree URIs.
 * Permission checks compare checkSelfPermission results with 0 (granted) and, from API 30, also
 * accept All Files access. getStorageRoot, getPathSegmentAt and getRelativePath split a full path
 * into its volume root and its leading folders; getTreeUri, getDocumentId and isTopLevelDirectory
 * build on them, and findSdCardPath supplies the removable volume root and saves it in the
 * preference store. Tree URIs granted by the user are kept in the preference store, both as a
 * single value and as a JSON list, which canWriteOrRequestAccess checks before it shows a dialog.
 * Each request method hands its continuation to StoragePermissions and runs it directly if the
 * request throws.
 */
package app.gallery.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import com.selvenor.common.GsonKt;
import com.selvenor.utility.PreferenceStore;
import com.google.gson.Gson;

import app.ads.launch.ActivityProvider;
import app.ads.launch.StoragePermissions;
import app.ads.splash.AdActionTask;
import app.ads.splash.AdBaseActivity;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.dialog.MediaDialog;
import androidx.documentfile.provider.DocumentFile;
import app.permission.dialog.StoragePermissionDialog;
import app.prefs2.BooleanPreference;
import app.prefs2.StringPref;
import kotlin.ranges.IntRange;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.text.Regex;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Declared abstract and holds only static members, so it is used without creating instances.
 */
public abstract class SdCardUtils {
    /** The primary shared storage's root, which the viewer deletes from directly. */
    public static String primaryStoragePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();


    /**
     * Matches exactly four letters or digits, a dash, then four more, such as "1A2B-3C4D";
     * isMatchingSdCardUri tests the volume id it takes from the stored tree URI against it.
     */
    public static final Pattern UUID_PATTERN = Pattern.compile("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$");

    /**
     * findSdCardPath compares each candidate, lower-cased with the English locale, against these
     * entries by exact string equality and skips a match when it picks a removable root.
     */
    public static final ArrayList<String> KNOWN_SD_PATHS = CollectionsKt.arrayListOf(new String[]{
            "/storage/sdcard1",
            "/storage/extsdcard",
            "/storage/sdcard0/external_sdcard",
            "/mnt/extsdcard",
            "/mnt/sdcard/external_sd",
            "/mnt/external_sd",
            "/mnt/media_rw/sdcard1",
            "/removable/microsd",
            "/mnt/emmc",
            "/storage/external_SD",
            "/storage/ext_sd",
            "/storage/removable/sdcard1",
            "/data/sdext",
            "/data/sdext2",
            "/data/sdext3",
            "/data/sdext4",
            "/sdcard1",
            "/sdcard2",
            "/storage/usbdisk0",
            "/storage/usbdisk1",
            "/storage/usbdisk2"
    });

    /**
     * True only on API 30 and above when All Files access is granted; below API 30 it returns
     * false even if the legacy read and write permissions are held, unlike hasAllFilesPermission.
     */
    public static final boolean isAllFilesAccessGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return false;
    }

    public static final boolean hasStorageAccess(Context context) {
        // From API 33 the legacy read and write permissions are not checked at all; only the two
        // media permissions or All Files access count.
        boolean isSdk33OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        if (isSdk33OrAbove) {
            int readCheckImage = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES");
            int readCheckVideo = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO");
            boolean isAllFiles = Environment.isExternalStorageManager();
            // Both the image and the video permission must be granted; either one alone is not
            // enough unless All Files access is on.
            return (readCheckImage == 0 && readCheckVideo == 0) || isAllFiles;
        } else {
            int readCheck = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
            int writeCheck = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
            // On API 30 to 32 All Files access can stand in for the legacy pair; the guard is
            // needed because isExternalStorageManager does not exist below API 30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                boolean isAllFiles2 = Environment.isExternalStorageManager();
                return (readCheck == 0 && writeCheck == 0) || isAllFiles2;
            }
            return readCheck == 0 && writeCheck == 0;
        }
    }

    /**
     * From API 30 only All Files access counts and the runtime permissions are ignored; below API
     * 30 both the legacy read and write permissions must be granted.
     */
    public static final boolean hasAllFilesPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        int readPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        return readPermission == 0 && writePermission == 0;
    }

    /**
     * Below API 33 read must be granted, while write is waived from API 30. For example, with read
     * granted and write denied this returns true on API 31 and false on API 29.
     */
    public static final boolean hasReadAccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readCheckImage = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES");
            int readCheckVideo = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO");
            return readCheckImage == 0 && readCheckVideo == 0;
        }
        boolean readCheck = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        boolean writeCheck = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        boolean isAllFiles = isScopedStorageActive();
        return readCheck && (writeCheck || isAllFiles);
    }

    /**
     * From API 30 onward; the other methods use this as the switch for tree-URI handling and for
     * the Download and Android folder rules.
     */
    public static final boolean isScopedStorageActive() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Does nothing when the intent is null or carries no URI; otherwise it stores the URI string
     * as the SD tree URI and then takes the grant.
     */
    public static final void persistTreeUri(Activity activity, Intent data) {
        Uri treeUri = data != null ? data.getData() : null;
        if (treeUri != null && treeUri.toString().length() > 0) {
            PreferenceStore ps = ActivityProvider.getPreferenceStore(activity);
            StringPref preference2 = ps.getSdTreeUri();
            if (preference2 != null) {
                preference2.setValue(treeUri.toString());
            }
            // Takes a persistable read and write grant through the application context's resolver,
            // so access to the tree stays after the app restarts.
            activity.getApplicationContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * True only when this process and user hold a read grant on the URI; a null URI, a denied
     * check or any exception gives false after the message is printed.
     */
    public static final boolean hasUriPermission(Context context, Uri uri) {
        boolean hasPermission = false;
        try {
            if (uri != null && context.checkUriPermission(
                    uri, null, null,
                    android.os.Process.myPid(), android.os.Process.myUid(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0) {
                return true;
            }
        } catch (SecurityException e) {
            String message = e.getMessage();
            System.out.println(message);
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            System.out.println(message2);
        }
        return hasPermission;
    }

    /**
     * Both branches set the from-permission preference before asking and use request code 100, so
     * the result handler must look for that code.
     */
    public static final void requestStoragePermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the media permissions replace the legacy storage pair.
            String[] perms = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
            PreferenceStore ps = ActivityProvider.getPreferenceStore(activity);
            BooleanPreference prefs = ps.getFromPermission();
            if (prefs != null)
                prefs.setBoolean(true);
            ActivityCompat.requestPermissions(activity, perms, 100);
        } else {
            String[] perms2 = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            PreferenceStore ps2 = ActivityProvider.getPreferenceStore(activity);
            BooleanPreference prefs2 = ps2.getFromPermission();
            if (prefs2 != null)
                prefs2.setBoolean(true);
            ActivityCompat.requestPermissions(activity, perms2, 100);
        }
    }

    /**
     * The context must be an Activity; anything else raises a ClassCastException, which the outer
     * catch prints. On API 30 and above without All Files access it may show the permission
     * dialog; otherwise it invokes the callback with TRUE at once.
     */
    public static final void requestAllFilesAccess(Context context, Function0 onGranted) {
        try {
            Activity activity = (Activity) context;
            BooleanCallbackAdapter callback = new BooleanCallbackAdapter(2, onGranted);
            // These static fields are shared with StoragePermissions and are reset before the new
            // callback is stored, so a later call replaces any callback still pending.
            StoragePermissions.skipAskedCheck = false;
            StoragePermissions.permissionText = "";
            StoragePermissions.pendingCallback = callback;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                try {
                    // On API 30 and above this check is the same test as the enclosing
                    // isExternalStorageManager condition.
                    if (!hasAllFilesPermission(activity)) {
                        Dialog dialog = new StoragePermissionDialog(activity, new AdActionTask(activity, 1));
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println(message);
                }
            } else {
                callback.invoke(Boolean.TRUE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the path goes at least two folders below its storage root and those two folders
     * form an existing directory. With root /storage/emulated/0 and path
     * /storage/emulated/0/DCIM/Camera/a.jpg, segment 1 is "DCIM/Camera", which has two parts, and
     * /storage/emulated/0/DCIM/Camera is then checked with isDirectory.
     */
    public static final boolean isTopLevelDirectory(Activity activity, String path) {
        String str = getPathSegmentAt(activity, 1, path);
        if (str != null) {
            String subpath = str;
            // split keeps the empty strings left by doubled or trailing slashes, so they are
            // filtered out before counting.
            List segments = StringsKt.split(subpath, new String[]{"/"}, false, 0);
            ArrayList nonEmptySegments = new ArrayList();
            for (Object segment : segments) {
                if (((String) segment).length() > 0) {
                    nonEmptySegments.add(segment);
                }
            }
            // getPathSegmentAt returns null for paths with fewer than two parts below the root,
            // which skips this block and gives false.
            boolean hasModules = nonEmptySegments.size() > 1;
            String fullPath = getRelativePath(activity, path);
            boolean isDir = new File(fullPath).isDirectory();
            if (hasModules && isDir) {
                return true;
            }
        }
        return false;
    }

    /**
     * On API 30 and above, a path containing "Download" or "Android" marks the request as
     * isStorage. If the request throws, onFinish runs directly so the caller still continues.
     */
    public static final void requestSdCardAccess(Activity activity, String filePath, String oldFileName, ActivityResultLauncher sdTreeUriResultLauncher, Function1 actions) {
        // The match is case-sensitive and can fall anywhere in the path, so a folder such as
        // "MyDownloads" also counts.
        boolean isStorage = isScopedStorageActive() && (StringsKt.contains(filePath, "Download", false) || StringsKt.contains(filePath, "Android", false));
        // Built before the request so the same continuation serves both the permission callback
        // and the catch block below.
        final WriteAccessCheck onFinish = new WriteAccessCheck(isStorage, activity, actions, filePath, sdTreeUriResultLauncher);
        try {
            StoragePermissions.requestStoragePermission(activity, isStorage,
                    oldFileName, new BooleanCallbackAdapter(1, onFinish));
        } catch (Exception e) {
            e.printStackTrace();
            onFinish.invoke();
        }
    }

    /**
     * Runs block (a coroutine body) on the main scope once the storage permission check is over,
     * as openDocumentTreePicker runs its action.
     */
    public static final void runWithPermission(Activity activity, kotlin.jvm.functions.Function2 block) {
        // The block is passed straight to launch on GalleryUtils.mainScope with the default start
        // mode, so it must have the shape Kotlin's launch expects for a suspend lambda.
        openDocumentTreePicker(activity, () -> {
            kotlinx.coroutines.BuildersKt.launch(GalleryUtils.mainScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Asks StoragePermissions for storage permission with false and an empty file name. A context
     * that is not an Activity fails the cast inside the try, so onFinish still runs.
     */
    public static final void openDocumentTreePicker(Context context, Function0 onFinish) {
        try {
            StoragePermissions.requestStoragePermission((Activity) context, false,
                    "", new BooleanCallbackAdapter(0, onFinish));
        } catch (Exception e) {
            e.printStackTrace();
            onFinish.invoke();
        }
    }

    /**
     * Resolves a full path to a DocumentFile by starting at the stored tree URI and calling
     * findFile for each folder below the SD root. With root /storage/1A2B-3C4D and path
     * /storage/1A2B-3C4D/DCIM/a.jpg the remainder is "DCIM/a.jpg", so findFile("DCIM") then
     * findFile("a.jpg"). A null context, a missing segment or any exception gives null.
     */
    public static final DocumentFile getDocumentFile(Context context, String fullPath) {
        DocumentFile documentFile = null;
        if (context != null) {
            try {
                PreferenceStore ps = ActivityProvider.getPreferenceStore(context);
                StringPref preferenceTreeUri = ps.getSdTreeUri();
                String treeUri = "";
                if (preferenceTreeUri != null) {
                    String storedTreeUri = preferenceTreeUri.getOrDefault("");
                    if (storedTreeUri != null) {
                        treeUri = storedTreeUri;
                    }
                }
                StringPref preference = ps.getSdCardPath();
                String path = preference != null ? preference.getValue() : null;
                // The saved SD path is used first; findSdCardPath runs only when none is stored,
                // and it saves its result for later calls.
                if (path == null) {
                    path = SdCardUtils.findSdCardPath(context);
                }
                // fullPath must begin with the SD root. A shorter path throws here, and the catch
                // then returns null.
                String updatedStr = fullPath.substring(path.length());
                if (StringsKt.startsWith(updatedStr, File.separator, false)) {
                    updatedStr = updatedStr.substring(1);
                }
                Uri sdUri = Uri.parse(treeUri);
                DocumentFile current = DocumentFile.fromTreeUri(context.getApplicationContext(), sdUri);
                List segments = StringsKt.split(updatedStr, new String[]{"/"}, false, 0);
                ArrayList nonEmptySegments = new ArrayList();
                for (Object segment : segments) {
                    if (((String) segment).length() > 0) {
                        nonEmptySegments.add(segment);
                    }
                }
                // Walk down the tree one folder at a time
                for (Object segment : nonEmptySegments) {
                    String name = (String) segment;
                    // Once a segment is not found, current stays null for the remaining segments,
                    // so the result is null.
                    if (current != null) {
                        current = current.findFile(name);
                    } else {
                        current = null;
                    }
                }
                documentFile = current;
            } catch (Exception e2) {
                String message = e2.getMessage();
                System.out.println(message);
            }
        }
        return documentFile;
    }

    /**
     * An absolute path under primary storage gives "primary". Any other absolute path gives the
     * text after "/storage/" up to the next slash, so "/storage/1A2B-3C4D/DCIM" gives "1A2B-3C4D".
     * Other input is read as a document id: "tree/1A2B-3C4D:DCIM" gives "1A2B-3C4D", and input
     * with no colon gives "".
     */
    public static final String getVolumeId(String fullPath) {
        if (StringsKt.startsWith(fullPath, '/', false)) {
            return StringsKt.startsWith(fullPath, getPrimaryStoragePath(), false) ? "primary" : StringsKt.substringBefore(StringsKt.replace(fullPath, "/storage/", "", false), '/', StringsKt.replace(fullPath, "/storage/", "", false));
        }
        return StringsKt.substringAfterLast(StringsKt.substringBefore(fullPath, ':', ""), '/', StringsKt.substringBefore(fullPath, ':', ""));
    }

    /**
     * Joins the volume id with the path below the storage root, leading slashes removed, so
     * /storage/emulated/0/DCIM/a.jpg gives "primary:DCIM/a.jpg" when that is the primary root.
     */
    public static final String getDocumentId(Activity activity, String path) {
        String relativePath = path.substring(getStorageRoot(activity, path).length());
        String trimmedPath = StringsKt.trimStart(relativePath, '/');
        return getVolumeId(path) + ":" + trimmedPath;
    }

    /**
     * Returns true unless a volume id can be taken from the stored path tree URI and the intent's
     * data string lacks it. Any exception outside the substring step gives false.
     */
    public static final boolean isMatchingSdCardUri(AdBaseActivity activity, Intent intent) {
        boolean matches = false;
        try {
            StringPref pathSdTreeUri = ActivityProvider.getPreferenceStore(activity).getPathSDTreeUri();
            String volumeId = "";
            String treeUri;
            if (pathSdTreeUri == null || (treeUri = pathSdTreeUri.getOrDefault("")) == null) {
                treeUri = "";
            }
            try {
                // Volume id part of the stored tree uri
                volumeId = treeUri.substring(9, 18);
            } catch (Exception e) {
                String message = e.getMessage();
                System.out.println(message);
            }
            // If the stored URI is shorter than 18 characters the substring throws, volumeId stays
            // empty, and every check is skipped, so the result is true. The same happens when the
            // slice does not match UUID_PATTERN.
            if (volumeId.length() != 0) {
                Pattern pattern = UUID_PATTERN;
                if (pattern.matcher(volumeId).matches()) {
                    if (!pattern.matcher(volumeId).matches() || intent == null) {
                        return matches;
                    }
                    // When the id matched, a null intent, a null data string or data without the
                    // id gives false.
                    String dataString = intent.getDataString();
                    if (dataString == null) {
                        return matches;
                    }
                    if (!StringsKt.contains(dataString, volumeId, false)) {
                        return matches;
                    }
                }
            }
            matches = true;
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println(message);
        }
        return matches;
    }

    /**
     * Builds an external-storage tree URI from the volume id and the path's first folder. On API
     * 30 and above it uses the first two folders when the first is "Android", or when the path
     * starts with "Download" (case-insensitive), goes two folders deep and that folder is a
     * directory. For example, /storage/emulated/0/Download/Sub/a.jpg gives "primary:Download/Sub"
     * on API 30 and "primary:Download" below it.
     */
    public static final Uri getTreeUri(Activity activity, String fullPath) {
        String volumeId = getVolumeId(fullPath);
        int offset = 0;
        if (isScopedStorageActive()) {
            String it = getPathSegmentAt(activity, 0, fullPath);
            if (!StringsKt.equals(it, "Android", true)) {
                String str = getPathSegmentAt(activity, 1, fullPath);
                if (str != null) {
                    String subpath = str;
                    boolean checkDownload = StringsKt.startsWith(subpath, "Download", true);
                    List segments = StringsKt.split(subpath, new String[]{"/"}, false, 0);
                    ArrayList nonEmptySegments = new ArrayList();
                    for (Object segment : segments) {
                        if (((String) segment).length() > 0) {
                            nonEmptySegments.add(segment);
                        }
                    }
                    boolean hasModules = nonEmptySegments.size() > 1;
                    String fullPath2 = getRelativePath(activity, fullPath);
                    // All three must hold; "Download" alone, or a file rather than a folder at the
                    // second level, keeps the tree at the first folder.
                    if (checkDownload && hasModules && new File(fullPath2).isDirectory()) {
                        offset = 1;
                    }
                }
            } else {
                // Android folder paths always take two levels, for example "Android/data".
                offset = 1;
            }
        }
        String chunk = getPathSegmentAt(activity, offset, fullPath);
        Uri uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                volumeId + ':' + chunk);
        return uri;
    }

    /**
     * True for external-storage provider URIs whose last path segment ends in ":", which marks a
     * volume root, unless the tree document id contains "primary". So a last segment of
     * "1A2B-3C4D:" gives true and "primary:" gives false.
     */
    public static final boolean isSdCardDocumentUri(Uri uri) {
        boolean isSdCard = false;
        if (uri != null && Objects.equals("com.android.externalstorage.documents", uri.getAuthority())) {
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment != null && StringsKt.endsWith(lastPathSegment, ":", false)) {
                if (Objects.equals("com.android.externalstorage.documents", uri.getAuthority())) {
                    String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                    if (StringsKt.contains(treeDocumentId, "primary", false)) {
                        return isSdCard;
                    }
                }
                isSdCard = true;
            }
        }
        return isSdCard;
    }

    /**
     * A plain text prefix test: the primary root wins, then the SD root from findSdCardPath,
     * otherwise "/". Each findSdCardPath call here also rewrites the stored SD path.
     */
    public static final String getStorageRoot(Context context, String fullPath) {
        if (StringsKt.startsWith(fullPath, getPrimaryStoragePath(), false)) {
            return getPrimaryStoragePath();
        }
        return StringsKt.startsWith(fullPath, SdCardUtils.findSdCardPath(context), false) ?
                SdCardUtils.findSdCardPath(context) :
                "/";
    }

    /**
     * Joins the first index + 1 parts below the root. With root /storage/emulated/0 and path
     * .../DCIM/Camera/a.jpg, index 0 gives "DCIM" and index 1 gives "DCIM/Camera". It returns null
     * when the path is no longer than the root plus a slash, or has too few parts.
     */
    public static final String getPathSegmentAt(Context context, int index, String fullPath) {
        String emulated = getStorageRoot(context, fullPath);
        int offset = emulated.length() + 1;
        String segment = null;
        if (fullPath.length() > offset) {
            String subpath = fullPath.substring(emulated.length() + 1);
            List parts = StringsKt.split(subpath, new String[]{"/"}, false, 0);
            if (index < parts.size()) {
                segment = CollectionsKt.joinToString((Iterable) CollectionsKt.slice(parts,
                        new IntRange(0, index)), "/", "", "", -1, "...", null);
            }
        }
        return segment;
    }

    /**
     * Returns an absolute path made of the root plus up to two folders: .../DCIM/Camera/a.jpg
     * gives /storage/emulated/0/DCIM/Camera, and .../DCIM gives /storage/emulated/0/DCIM. A path
     * no longer than the root gives the root unchanged.
     */
    public static final String getRelativePath(Context context, String fullPath) {
        String emulated = getStorageRoot(context, fullPath);
        int offset = emulated.length() + 1;
        if (fullPath.length() > offset) {
            String subpath = fullPath.substring(emulated.length() + 1);
            List parts = StringsKt.split(subpath, new String[]{"/"}, false, 0);
            String chunk = 1 < parts.size() ? CollectionsKt.joinToString((Iterable) CollectionsKt.slice(parts, new IntRange(0, 1)), "/", "", "", -1, "...", null) : subpath;
            emulated = emulated + "/" + chunk;
        }
        return emulated;
    }

    /**
     * Checks the file system on every call and prefers /storage/emulated/0 when it exists;
     * otherwise it takes the external storage directory with trailing slashes removed.
     */
    public static final String getPrimaryStoragePath() {
        return (new File("/storage/emulated/0")).exists() ? "/storage/emulated/0" : StringsKt.trimEnd(Environment.getExternalStorageDirectory().getAbsolutePath(), '/');
    }

    /**
     * Returns true when the path can be written without asking. Below API 30 that is always the
     * case. On API 30 and above it is true when the saved tree list holds the path's tree URI and
     * either the path is two folders deep or an SD tree URI is stored. Otherwise it builds the URI
     * of the volume's first folder, shows MediaDialog and returns false.
     */
    public static final boolean canWriteOrRequestAccess(Activity activity, String selectedPath, String oldFileName, ActivityResultLauncher sdTreeUriResultLauncher) {
        boolean z = true;
        boolean dialogShown = false;
        PreferenceStore ps = ActivityProvider.getPreferenceStore(activity);

        Gson gson = new Gson();
        StringPref preferences = ps.getSdTreeUriList();
        String preferencesObj = preferences != null ? preferences.getValue() : null;
        if (preferencesObj == null) {
            preferencesObj = "";
        }
        // Gson returns null for an empty string, which is handled below, while malformed JSON
        // throws a JsonSyntaxException that is not caught in this method.
        String[] treelist = (String[]) gson.fromJson(preferencesObj, String[].class);
        // A missing preference or a null result from fromJson is treated as an empty list.
        String[] berror = treelist != null ? treelist : new String[0];

        // Evaluated for its side effects on the cached SD card path
        getTreeUri(activity, selectedPath).toString();

        if (isScopedStorageActive()) {
            if (ArraysKt.contains(berror, getTreeUri(activity, selectedPath).toString()) && isTopLevelDirectory(activity, selectedPath)) {
                // Evaluated for its side effects on the cached SD card path
                String msgg = ArraysKt.contains(berror, getTreeUri(activity, selectedPath).toString()) + " " + isTopLevelDirectory(activity, selectedPath);
            } else {
                PreferenceStore ps2 = ActivityProvider.getPreferenceStore(activity);
                requestAccess:
                {
                    if (isScopedStorageActive()) {
                        String path = "";
                        StringPref preferenceTreeUri = ps2.getSdTreeUri();
                        String str = null;
                        if (preferenceTreeUri != null) {
                            str = preferenceTreeUri.getOrDefault("");
                        }
                        if (str == null) {
                            str = "";
                        }
                        String sdTreeUri = str;
                        StringPref preferenceList = ps2.getSdTreeUriList();
                        if (preferenceList != null) {
                            String preferencesObj2 = preferenceList.getValue();
                            if (preferencesObj2 != null) {
                                path = preferencesObj2;
                            }
                        }
                        String sdTreeUriList = path;
                        Uri newTreeUri = getTreeUri(activity, selectedPath);
                        String[] savedTrees = (String[]) GsonKt.getGson().fromJson(sdTreeUriList, String[].class);
                        if (savedTrees == null) {
                            savedTrees = new String[0];
                        }
                        // Access to this tree was already granted
                        if (sdTreeUri.length() != 0 && ArraysKt.contains(savedTrees, newTreeUri.toString())) {
                            break requestAccess;
                        }

                        Uri bout;
                        String chunk2 = null;
                        // For primary paths the document is the first folder after "/0/", so
                        // /storage/emulated/0/DCIM/Camera gives "primary:DCIM". When "/0/" is
                        // missing, indexOf gives -1, the index becomes 2 and fails the check, and
                        // chunk2 stays null.
                        if (StringsKt.startsWith(selectedPath, getPrimaryStoragePath(), false)) {
                            int index = StringsKt.indexOf(selectedPath, "/0/", 0, false) + "/0/".length();
                            if (index >= "/0/".length()) {
                                int index2 = StringsKt.indexOf(selectedPath, '/', index, false);
                                chunk2 = index2 == -1 ? selectedPath.substring(index) : selectedPath.substring(index, index2);
                            }
                            bout = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + chunk2);
                        } else {
                            // For other volumes the path is cut after its second slash, then the
                            // fourth split segment is added. For "/storage/1A2B-3C4D/DCIM/Camera"
                            // this gives "/storage/1A2B-3C4D/", then volumePath
                            // "/storage/1A2B-3C4D/DCIM/", volume id "1A2B-3C4D" and relative path
                            // "DCIM/".
                            String trimmedPath = StringsKt.trimEnd(selectedPath, '/');
                            int firstSlashIndex = StringsKt.indexOf(trimmedPath, '/', 1, false);
                            if (firstSlashIndex != -1) {
                                int secondSlashIndex = StringsKt.indexOf(trimmedPath, '/', firstSlashIndex + 1, false);
                                if (secondSlashIndex != -1) {
                                    trimmedPath = trimmedPath.substring(0, secondSlashIndex + 1);
                                }
                            }
                            List segments = StringsKt.split(selectedPath, new String[]{"/"}, false, 0);
                            // split on an absolute path yields a leading empty segment, so index 3
                            // is the first folder below the volume; shorter paths add nothing.
                            String volumePath = trimmedPath + (segments.size() >= 4 ? (String) segments.get(3) : "") + "/";
                            String volumeId = getVolumeId(volumePath);
                            String relativePath;
                            if (StringsKt.startsWith(volumePath, getPrimaryStoragePath(), false)) {
                                String subpath = volumePath.substring(getPrimaryStoragePath().length());
                                relativePath = StringsKt.trimStart(subpath, '/');
                            } else {
                                relativePath = StringsKt.trimStart(StringsKt.substringAfter(volumePath, volumeId, volumePath), '/');
                            }
                            // The document URI is built under the volume's root tree, "1A2B-3C4D:"
                            // in the example above.
                            bout = DocumentsContract.buildDocumentUriUsingTree(
                                    DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", volumeId.concat(":")), volumeId + ':' + relativePath);
                        }

                        // The dialog is skipped for a finishing or destroyed activity, but
                        // dialogShown is still set, so the method returns false in that case too.
                        if (!activity.isDestroyed() && !activity.isFinishing()) {
                            // CallbackTask receives the store, the path, the result launcher, the
                            // activity and the built URI for the dialog's action.
                            new MediaDialog(activity, new CallbackTask(ps2, selectedPath, sdTreeUriResultLauncher, activity, bout, 2), 1).show();
                        }
                        dialogShown = true;
                    }
                }
                z = !dialogShown;
            }
        }
        return z;
    }

    /**
     * Gathers candidate volume roots from the app's external files directories (or
     * EMULATED_STORAGE_TARGET) and SECONDARY_STORAGE, then drops the primary root. It prefers a
     * /storage/XXXX-XXXX root, then the first candidate not in KNOWN_SD_PATHS, then
     * /storage/sdcard1, then the last candidate, then a scan of /storage. Candidates sit in a
     * HashSet, so "first" and "last" follow hash order, not device order.
     */
    public static final String findSdCardPath(Context context) {
        HashSet<String> sdCardPaths = new HashSet<>();
        System.getenv("EXTERNAL_STORAGE");
        String secondaryStorage = System.getenv("SECONDARY_STORAGE");
        String emulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(emulatedStorageTarget)) {
            File[] externalFilesDirs = context.getExternalFilesDirs(null);
            ArrayList dirs = new java.util.ArrayList<>(ArraysKt.asList(externalFilesDirs));
            ArrayList<String> dirPaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dirs, 10));
            for (File dir : (ArrayList<File>) dirs) {
                // An unavailable volume gives a null entry.
                if (dir != null)
                    dirPaths.add(dir.getAbsolutePath());
            }
            // Volume roots are the parts before "Android/data"
            for (String dirPath : dirPaths) {
                // The root is the text before "Android/data", so
                // "/storage/1A2B-3C4D/Android/data/x/files" gives "/storage/1A2B-3C4D/"; the
                // trailing slash is removed later.
                String root = dirPath.substring(0, StringsKt.indexOf(dirPath, "Android/data", 0, false));
                sdCardPaths.add(root);
            }
        } else {
            // A numeric last part such as the "0" of /storage/emulated/0 is added to the target; a
            // non-numeric one is cleared by the catch, and the target is used alone.
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String[] parts = Pattern.compile("/").split(absolutePath);
            String last = parts[parts.length - 1];
            try {
                Integer.valueOf(last);
            } catch (NumberFormatException e) {
                String message = e.getMessage();
                System.out.println(message);
                last = "";
            }
            if (TextUtils.isEmpty(last)) {
                sdCardPaths.add(emulatedStorageTarget);
            } else {
                sdCardPaths.add((emulatedStorageTarget == null ? "" : emulatedStorageTarget) + File.separator + last);
            }
        }
        if (!TextUtils.isEmpty(secondaryStorage)) {
            String pathSeparator = File.pathSeparator;
            // SECONDARY_STORAGE holds paths joined by File.pathSeparator, which is ":" on Android.
            List secondaryParts = new Regex(pathSeparator).split(secondaryStorage, 0);
            List nonEmptyParts;
            // Drop trailing empty entries
            dropTrailing:
            {
                // Removes only trailing empty entries, so "/a:/b:" gives ["/a", "/b"]. Empty
                // entries in the middle stay, and an all-empty list gives EmptyList.
                if (!secondaryParts.isEmpty()) {
                    ListIterator iterator = secondaryParts.listIterator(secondaryParts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            nonEmptyParts = CollectionsKt.take((Iterable) secondaryParts, iterator.nextIndex() + 1);
                            break dropTrailing;
                        }
                    }
                }
                nonEmptyParts = EmptyList.INSTANCE;
            }
            String[] secondaryPaths = (String[]) ((Collection) nonEmptyParts).toArray(new String[0]);
            Collections.addAll(sdCardPaths, Arrays.copyOf(secondaryPaths, secondaryPaths.length));
        }

        // Trailing slashes are removed so candidates compare equal to the primary path and can
        // match the anchored pattern below.
        ArrayList<String> trimmedPaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sdCardPaths, 10));
        for (String sdCardPath : sdCardPaths) {
            trimmedPaths.add(StringsKt.trimEnd(sdCardPath, '/'));
        }
        String[] candidates = trimmedPaths.toArray(new String[0]);
        ArrayList<String> removablePaths = new ArrayList<>();
        for (String candidate : candidates) {
            // The primary root is excluded both by exact match with getPrimaryStoragePath and by a
            // case-insensitive match with /storage/emulated/0.
            if (!Objects.equals(candidate, getPrimaryStoragePath())
                    && !StringsKt.equals(candidate, "/storage/emulated/0", true)) {
                removablePaths.add(candidate);
            }
        }

        Pattern pattern = Pattern.compile("^/storage/[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$");
        String path = null;
        for (String candidate : removablePaths) {
            if (pattern.matcher(candidate).matches()) {
                path = candidate;
                break;
            }
        }
        if (path == null) {
            String unknownPath = null;
            for (String candidate : removablePaths) {
                if (!KNOWN_SD_PATHS.contains(candidate.toLowerCase(Locale.ENGLISH))) {
                    unknownPath = candidate;
                    break;
                }
            }
            path = unknownPath;
            if (path == null) {
                path = "";
            }
        }
        // Reached when no candidate was chosen or the chosen one is only slashes.
        if (StringsKt.trim(path, '/').length() == 0) {
            File file = new File("/storage/sdcard1");
            if (file.exists()) {
                // Returns early, so in this case the stored SD path preference is not updated.
                return file.getAbsolutePath();
            }
            // At this point any candidates left are KNOWN_SD_PATHS entries or slash-only paths,
            // and the last one in set order is taken.
            String lastOrNull = (String) CollectionsKt.lastOrNull(removablePaths);
            path = lastOrNull != null ? lastOrNull : "";
        }
        // Fall back to scanning /storage for a volume folder
        if (path.length() == 0) {
            Pattern volumePattern = Pattern.compile("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$");
            try {
                // listFiles gives null when /storage cannot be read. The loop does not break, so
                // the last matching folder in listing order wins.
                File[] files = new File("/storage").listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (volumePattern.matcher(file.getName()).matches()) {
                            path = "/storage/" + file.getName();
                        }
                    }
                }
            } catch (Exception e) {
                String message = e.getMessage();
                System.out.println(message);
            }
        }
        // The result is stored whatever its value, and getDocumentFile reads this stored value
        // before it would call here again.
        String result = StringsKt.trimEnd(path, '/');
        StringPref sdCardPathPref = ActivityProvider.getPreferenceStore(context).getSdCardPath();
        if (sdCardPathPref != null) {
            sdCardPathPref.setValue(result);
        }
        return result;
    }
}
