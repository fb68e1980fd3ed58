/*
 * Finds files that look hidden (a dot-prefixed name, a dot-prefixed parent folder, a place inside
 * a no-media folder, or a MediaStore row matched by its query), records them as vault rows in the
 * gallery database, and turns the stored rows into albums grouped by folder. scanVaultMedia first
 * reads every stored row in pages of 400, groups the rows into albums and posts them to
 * albumsLiveData. When asked for a full scan, it then searches storage through a MediaStore query,
 * or on API 29 through a walk of external storage that hands each file to collectMediaFile. Both
 * searches share three lists: newly found items, paths already stored, and stored paths not yet
 * met. Stored paths never met are deleted, new items whose files still exist are inserted, and
 * loadAlbums rebuilds the albums and passes them to a callback.
 */
package app.vault.scan;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.selvenor.model.VaultModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import app.constants.VaultConstants;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import app.dao.VaultDao;
import app.gallery.search.SortComparator;
import app.gallery.util.MediaUtilsKt;
import kotlin.io.CloseableKt;
import androidx.lifecycle.MutableLiveData;
import app.views.ViewFinder;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import app.gallery.task.GalleryUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.callback.AlbumsLoadedCallback;
import app.viewmodel2.ItemLists;
import app.viewmodel2.MainViewModel;

/**
 * Holds the database and the live data that the scan and album-building methods share.
 * albumsLiveData receives the album list built at the start of a scan, while the list rebuilt
 * after a full scan is handed to an AlbumsLoadedCallback made with this instance.
 */
public final class VaultMediaScanner extends MainViewModel {

    /**
     * Source of the VaultDao used for paged reads, path lookups, deletes and inserts. vaultDao()
     * may return null, and each call site then skips its step or treats the result as empty.
     */
    public final GalleryDatabase database;

    public final ItemLists resultCallback;

    public final MutableLiveData<ArrayList<Object>> loadingLiveData = new MutableLiveData<>();

    /**
     * Receives the album list built from stored rows in scanVaultMedia through postValue, which
     * LiveData accepts from any thread.
     */
    public final MutableLiveData<ArrayList<AlbumModel>> albumsLiveData = new MutableLiveData<>();

    /**
     * Lowercased once so that contains checks against lowercased paths in collectMediaFile and in
     * the API 29 walk match regardless of letter case.
     */
    public final String hiddenDirPath;

    /**
     * Lowercased for the same case-insensitive path checks as hiddenDirPath.
     */
    public final String secondaryHiddenDirPath;

    public boolean scanning;

    /** Set by the vault media screen when it removes an album entry from the shown list. */
    public boolean albumsChanged;

    /**
     * Only stores its arguments and lowercases the two hidden-folder constants with Locale.ROOT,
     * so the result does not depend on the device language.
     */
    public VaultMediaScanner(GalleryDatabase galleryDatabase, ItemLists galleryModuleBlock) {
        this.database = galleryDatabase;
        this.resultCallback = galleryModuleBlock;
        String lowerCase = VaultConstants.HIDDEN_FOLDER.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        this.hiddenDirPath = lowerCase;
        String lowerCase2 = VaultConstants.SECONDARY_HIDDEN_FOLDER.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        this.secondaryHiddenDirPath = lowerCase2;
    }

    /**
     * Adds one file to arrayList if it looks hidden and has a known type code. arrayList2 holds
     * paths already stored, so those files are skipped. arrayList3 holds stored paths not yet met,
     * and the file's path is removed from it before any filter runs, so a stored file still on
     * disk is never left there to be deleted as stale, even when the file is then skipped.
     */
    public final void collectMediaFile(
            Context context,
            File file,
            ArrayList<VaultModel> arrayList,
            ArrayList<String> arrayList2,
            ArrayList<String> arrayList3
    ) {
        int i2;
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        String lowerCase = path.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        arrayList3.remove(file.getPath());
        // Drops files whose lowercased path contains android/data or either hidden folder, and
        // files already stored; comparing the lowercased path makes the first three checks
        // case-insensitive.
        if (!StringsKt.contains(lowerCase, "android/data", false) && !StringsKt.contains(lowerCase, this.hiddenDirPath, false) && !StringsKt.contains(lowerCase, this.secondaryHiddenDirPath, false) && !arrayList2.contains(file.getPath())) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            if (StringsKt.startsWith(name, ".", false)){
                // Keep hidden files.
            } else {
                File parentFile = file.getParentFile();
                // A name that does not start with a dot is kept only when its parent folder name
                // starts with a dot or the file lies inside a no-media folder. For example,
                // /x/.secret/a.jpg is kept, while /x/pics/a.jpg outside any no-media folder
                // returns here. The local name is reused to hold the parent's name.
                if ((parentFile == null || (name = parentFile.getName()) == null || !StringsKt.startsWith(name, ".", false))&&!GalleryUtils.isInsideNoMediaFolder(context, file)) {
                    return;
                }
            }


            // Any exception while reading this file only prints its message and drops the one
            // file, so a single bad file does not end the walk.
            try {
                // Starts from an empty model whose fields are then filled from the File one by
                // one.
                VaultModel item = new VaultModel(null, null, null, null, 0L, 0L, 0, 0L, 0L, null, null, 0, null, 8191, null);

                String name2 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                item.setFileName(name2);
                String path2 = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
                item.setFilePath(path2);
                File parentFile2 = file.getParentFile();
                // A file with no parent falls back to an empty folder name and folder path rather
                // than null.
                String name3 = parentFile2 != null ? parentFile2.getName() : null;
                if (name3 == null) {
                    name3 = "";
                }
                item.setFolderName(name3);
                File parentFile3 = file.getParentFile();
                String path3 = parentFile3 != null ? parentFile3.getPath() : null;
                if (path3 == null) {
                    path3 = "";
                }
                item.setFolderPath(path3);
                // Both date fields take the file's last-modified time in milliseconds, since File
                // offers no creation time.
                item.setDate(file.lastModified());
                item.setLastDate(file.lastModified());

                item.setFileSize(file.length());

                // Directories get -1. For other files the checks run in order and the first match
                // wins: image 1, video 2, audio 4, document 8, a name ending in .svg 16, a name
                // containing portrait in any case 32, raw 64, otherwise -1. For example,
                // portrait.mp4 gets 2 if isVideoName accepts it, never 32.
                if (!file.isDirectory()) {
                    String name4 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name4, "getName(...)");
                    Resources resources = context.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    if (ViewFinder.isImageName(name4, resources)) {
                        i2 = 1;
                    } else {
                        String name5 = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name5, "getName(...)");
                        Resources resources2 = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                        if (ViewFinder.isVideoName(name5, resources2)) {
                            i2 = 2;
                        } else {
                            String name6 = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name6, "getName(...)");

                            if (ViewFinder.isAudioName(name6)) {
                                i2 = 4;
                            } else {
                                String name7 = file.getName();
                                Intrinsics.checkNotNullExpressionValue(name7, "getName(...)");
                                Resources resources3 = context.getResources();
                                Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
                                if (ViewFinder.isDocumentName(name7, resources3)) {
                                    i2 = 8;
                                } else {
                                    String name8 = file.getName();
                                    Intrinsics.checkNotNullExpressionValue(name8, "getName(...)");
                                    if (StringsKt.endsWith(name8, ".svg", true)) {
                                        i2 = 16;
                                    } else {
                                        String name9 = file.getName();
                                        Intrinsics.checkNotNullExpressionValue(name9, "getName(...)");
                                        if (StringsKt.contains(name9, "portrait", true)) {
                                            i2 = 32;
                                        } else {
                                            String name10 = file.getName();
                                            Intrinsics.checkNotNullExpressionValue(name10, "getName(...)");

                                            i2 = ViewFinder.isRawName(name10) ? 64 : -1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    i2 = -1;
                }
                item.setMediaType(i2);

                // Files with type -1, including directories, are left out of the result.
                if (item.getMediaType() != -1) {
                    // Formats the modified time with the pattern held in the string resource and
                    // Locale.ENGLISH, so month names do not follow the device language.
                    DateFormat simpleDateFormat = new SimpleDateFormat(context.getResources().getString(R.string.DD_MMM_YYYY), Locale.ENGLISH);
                    Date date = new Date();
                    date.setTime(file.lastModified());
                    String format = simpleDateFormat.format(date);
                    Intrinsics.checkNotNull(format);
                    item.setStringDate(format);
                    if (item.getMediaType() == 2) {
                        // For videos, MediaMetadataRetriever key 9 is the duration in
                        // milliseconds, and keys 18 and 19 are width and height, joined as for
                        // example 1920x1080. A missing duration gives 0. Any failure prints its
                        // message and sets duration 0, and the dimension may stay unset.
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(item.getFilePath());
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                            item.setVideoDuration(extractMetadata != null ? Long.parseLong(extractMetadata) : 0L);
                            item.setDimension(mediaMetadataRetriever.extractMetadata(18) + "x" + mediaMetadataRetriever.extractMetadata(19));
                        } catch (Exception e2) {
                            System.out.println(e2.getMessage());
                            item.setVideoDuration(0L);
                        } finally {
                            try {
                                mediaMetadataRetriever.release();
                            } catch (Exception e4) {
                                System.out.println(e4.getMessage());
                            }
                        }
                    }
                    arrayList.add(item);
                }
            } catch (Exception e3) {
                System.out.println(e3.getMessage());
            }
        }
    }

    /**
     * Reads every stored vault row, groups the rows by folder path into AlbumModel entries and
     * passes the list to callback. It runs inline on the calling thread, and the callback is
     * invoked before the method returns, even with an empty list.
     */
    public final void loadAlbums(Activity activity, AlbumsLoadedCallback callback) {
        List<VaultModel> list;
        ArrayList arrayList = new ArrayList();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList arrayList2 = new ArrayList();
        int i2 = 0;
        // Reads rows in pages of 400 by offset. A page shorter than 400, a null DAO or a failed
        // query ends the loop, keeping pages already read. For example, 950 rows are read at
        // offsets 0, 400 and 800, the last page holding 150; exactly 800 rows need a third, empty
        // read at 800 to stop.
        do {
            try {
                VaultDao vaultDao = this.database.vaultDao();
                list = vaultDao != null ? vaultDao.queryVaultModels(i2) : null;
            } catch (Exception e2) {
                System.out.println(e2.getMessage());
                list = null;
            }
            arrayList2.addAll(list != null ? list : new ArrayList());
            i2 += 400;
        } while (list != null && list.size() >= 400);
        // Converts the rows to GalleryModel items; each item's folder path is the grouping key.
        ArrayList<GalleryModel> arrayList3 = MediaUtilsKt.convertVaultModels(arrayList2);
        // The LinkedHashMap keeps folders in first-seen order. An item whose folder is already a
        // key is appended to that folder's list, and the list is put back under the same key.
        Iterator<GalleryModel> it = arrayList3.iterator();
        while (it.hasNext()) {
            GalleryModel item = it.next();
            if (linkedHashMap.containsKey(item.getFolderPath())) {
                ArrayList arrayList4 = (ArrayList) linkedHashMap.get(item.getFolderPath());
                if (arrayList4 != null) {
                    arrayList4.add(item);
                }
                String folderPath = item.getFolderPath();
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList();
                }
                linkedHashMap.put(folderPath, arrayList4);
            } else {
                String folderPath2 = item.getFolderPath();
                ArrayList arrayList5 = new ArrayList();
                arrayList5.add(item);
                linkedHashMap.put(folderPath2, arrayList5);
            }
        }
        Iterator it2 = linkedHashMap.keySet().iterator();
        while (it2.hasNext()) {
            String str = (String) it2.next();
            // Looks up the no-media folder path once per album folder and stores it on the album.
            // The album name is the last path element, so /x/.secret gives .secret.
            String noMediaFolderPath = GalleryUtils.getNoMediaFolderPath(activity, str);
            File file = new File(str);
            String name = file.getName();
            ArrayList arrayList6 = (ArrayList) linkedHashMap.get(str);
            if (arrayList6 == null) {
                arrayList6 = new ArrayList();
            }
            Intrinsics.checkNotNull(name);
            arrayList.add(new AlbumModel(name, str, true, -1, false, arrayList6, false, false, -1, false, false, false, -1, null, noMediaFolderPath));
        }
        linkedHashMap.clear();
        // Zero or one album is left unsorted. Here SortComparator(6) orders the list, while
        // scanVaultMedia uses SortComparator(8) for its first list.
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new SortComparator(6));
        }
        callback.invoke(arrayList);
    }

    /**
     * Posts albums built from stored rows. When z is true it then searches storage for new hidden
     * files, deletes stored paths it did not meet, inserts the new items and rebuilds albums
     * through loadAlbums. With z false it only posts the stored albums and returns. Database and
     * file work run inline, blocking the calling thread until done.
     */
    public final void scanVaultMedia(VaultMediaActivity vaultMediaActivity, boolean z) {
        List<VaultModel> list;
        GalleryDatabase galleryDatabase = this.database;
        Intrinsics.checkNotNullParameter(vaultMediaActivity, "activity");
        ArrayList arrayList = new ArrayList();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList arrayList2 = new ArrayList();
        int i2 = 0;
        // Same paged read as in loadAlbums: offsets step by 400 until a short page, a null DAO or
        // a failed query.
        do {
            try {
                VaultDao vaultDao = galleryDatabase.vaultDao();
                list = vaultDao != null ? vaultDao.queryVaultModels(i2) : null;
            } catch (Exception e2) {
                System.out.println(e2.getMessage());
                list = null;
            }
            arrayList2.addAll(list != null ? list : new ArrayList());
            i2 += 400;
        } while (list != null && list.size() >= 400);
        ArrayList<GalleryModel> arrayList3 = MediaUtilsKt.convertVaultModels(arrayList2);
        Iterator<GalleryModel> it = arrayList3.iterator();
        while (it.hasNext()) {
            GalleryModel item = it.next();
            if (linkedHashMap.containsKey(item.getFolderPath())) {
                ArrayList arrayList4 = (ArrayList) linkedHashMap.get(item.getFolderPath());
                if (arrayList4 != null) {
                    arrayList4.add(item);
                }
                String folderPath = item.getFolderPath();
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList();
                }
                linkedHashMap.put(folderPath, arrayList4);
            } else {
                String folderPath2 = item.getFolderPath();
                ArrayList arrayList5 = new ArrayList();
                arrayList5.add(item);
                linkedHashMap.put(folderPath2, arrayList5);
            }
        }
        Iterator it2 = linkedHashMap.keySet().iterator();
        while (it2.hasNext()) {
            String str = (String) it2.next();
            String noMediaFolderPath = GalleryUtils.getNoMediaFolderPath(vaultMediaActivity, str);
            File file = new File(str);
            String name = file.getName();
            ArrayList arrayList6 = (ArrayList) linkedHashMap.get(str);
            if (arrayList6 == null) {
                arrayList6 = new ArrayList();
            }
            Intrinsics.checkNotNull(name);
            arrayList.add(new AlbumModel(name, str, true, -1, false, arrayList6, false, false, -1, false, false, false, -1, null, noMediaFolderPath));
        }
        linkedHashMap.clear();
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new SortComparator(8));
        }
        MutableLiveData<ArrayList<AlbumModel>> albumsData = this.albumsLiveData;
        // With z true an empty list is not posted, so observers keep their previous value until
        // the full scan reloads albums. With z false the list is posted even when empty.
        if (z && (!arrayList.isEmpty())) {
            albumsData.postValue(arrayList);
        } else if (!z) {
            albumsData.postValue(arrayList);
        }
        if (!z) {
            return;
        }
        // Collects newly found items from whichever search branch runs; these items are checked
        // for existence and inserted at the end.
        ArrayList arrayList7 = new ArrayList();
        VaultDao vaultDao2 = this.database.vaultDao();

        // A null DAO is treated as having no stored paths.
        ArrayList<String> queryVaultPaths = vaultDao2 != null ? vaultDao2.queryVaultPaths() : new ArrayList();


        // arrayList8 holds the already stored paths used to skip known files. arrayList9 starts as
        // a copy and loses each path the search meets, so what remains are stored paths not found
        // this time, which are deleted below.
        ArrayList arrayList8 = new ArrayList(queryVaultPaths);

        ArrayList arrayList9 = new ArrayList();
        arrayList9.addAll(arrayList8);
        if (Build.VERSION.SDK_INT != 29) {
            // Query MediaStore for non-media entries and hidden or .nomedia titles
            Cursor cursor = null;
            try {
                // Only _data, _size, date_added and date_modified are read back in the loop.
                String[] strArr = {"_id", "_data", "date_added", "date_modified", "_size", "media_type"};
                // The two LIKE arguments match titles containing the no_media resource string and
                // titles starting with a dot. Together with media_type = 0, the query returns
                // non-media rows plus rows with those titles, newest modification first.
                String[] strArr2 = {"%" + vaultMediaActivity.getResources().getString(R.string.no_media) + "%", ".%"};
                try {
                    cursor = vaultMediaActivity.getContentResolver().query(MediaStore.Files.getContentUri("external"), strArr, "(media_type = 0 OR title LIKE ? OR title LIKE ? )", strArr2, "date_modified DESC");
                } catch (Exception e2) {
                    System.out.println(e2.getMessage());
                    // Nothing was read, so no vault path is known to be stale.
                    arrayList9.clear();
                }
                if (cursor != null) {
                    try {
                        // getColumnIndexOrThrow throws if a column is missing. The inner catch
                        // then closes the cursor and rethrows, and the outer catch prints the
                        // message.
                        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                        int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("_size");
                        int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("date_added");
                        int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("date_modified");

                        // The loop ends early once the activity is destroyed. In that case no
                        // path is deleted as stale below.
                        while (cursor.moveToNext() && !vaultMediaActivity.isDestroyed()) {
                            String string = cursor.getString(columnIndexOrThrow);
                            File file2 = new File(string);
                            // Each returned path is removed from the stale list before any
                            // filtering, so a stored file that MediaStore still lists is kept even
                            // when the row is skipped below.
                            arrayList9.remove(string);
                            String path = file2.getPath();
                            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                            // Skips rows whose path contains either hidden-folder constant as
                            // written, contains android/data in any letter case, is already
                            // stored, or is a directory.
                            if (!StringsKt.contains(path, VaultConstants.HIDDEN_FOLDER, false)) {
                                String path2 = file2.getPath();
                                Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
                                if (!StringsKt.contains(path2, VaultConstants.SECONDARY_HIDDEN_FOLDER, false)) {
                                    String path3 = file2.getPath();
                                    Intrinsics.checkNotNullExpressionValue(path3, "getPath(...)");
                                    String lowerCase = path3.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                    if (!StringsKt.contains(lowerCase, "android/data", false) && !arrayList8.contains(string) && !file2.isDirectory()) {
                                        long j2 = cursor.getLong(columnIndexOrThrow2);
                                        // Zero-byte rows are skipped.
                                        if (j2 > 0) {
                                            long j3 = cursor.getLong(columnIndexOrThrow3);
                                            // MediaStore keeps these columns in seconds, so a
                                            // 10-digit value is multiplied by 1000 to give
                                            // milliseconds, and longer values are kept as they
                                            // are. The same rule is applied to the modified time
                                            // below.
                                            if (String.valueOf(j3).length() == 10) {
                                                j3 *= 1000;
                                            }
                                            long j4 = cursor.getLong(columnIndexOrThrow4);
                                            if (String.valueOf(j4).length() == 10) {
                                                j4 *= 1000;
                                            }
                                            String name2 = file2.getName();
                                            File parentFile = file2.getParentFile();
                                            String name3 = parentFile != null ? parentFile.getName() : null;
                                            if (name3 == null) {
                                                name3 = "";
                                            }
                                            File parentFile2 = file2.getParentFile();
                                            String path4 = parentFile2 != null ? parentFile2.getPath() : null;
                                            if (path4 == null) {
                                                path4 = "";
                                            }
                                            // Type codes follow the same first-match order as
                                            // collectMediaFile, and -1 stays when nothing matches.
                                            int i3 = -1;
                                            if (!file2.isDirectory()) {
                                                Intrinsics.checkNotNull(name2);
                                                Resources resources = vaultMediaActivity.getResources();
                                                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                                                if (ViewFinder.isImageName(name2, resources)) {
                                                    i3 = 1;
                                                } else {
                                                    Resources resources2 = vaultMediaActivity.getResources();
                                                    Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                                                    if (ViewFinder.isVideoName(name2, resources2)) {
                                                        i3 = 2;
                                                    } else if (ViewFinder.isAudioName(name2)) {
                                                        i3 = 4;
                                                    } else {
                                                        Resources resources3 = vaultMediaActivity.getResources();
                                                        Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
                                                        if (ViewFinder.isDocumentName(name2, resources3)) {
                                                            i3 = 8;
                                                        } else if (StringsKt.endsWith(name2, ".svg", true)) {
                                                            i3 = 16;
                                                        } else if (StringsKt.contains(name2, "portrait", true)) {
                                                            i3 = 32;
                                                        } else if (ViewFinder.isRawName(name2)) {
                                                            i3 = 64;
                                                        }
                                                    }
                                                }
                                            }
                                            // A date string is built here from the modified time,
                                            // and built again from getLastDate below once the type
                                            // is known to be valid.
                                            DateFormat simpleDateFormat = new SimpleDateFormat(vaultMediaActivity.getResources().getString(R.string.DD_MMM_YYYY), Locale.ENGLISH);
                                            Date date = new Date();
                                            date.setTime(j4);
                                            String format = simpleDateFormat.format(date);
                                            Intrinsics.checkNotNull(string);
                                            Intrinsics.checkNotNull(name2);
                                            Intrinsics.checkNotNull(format);
                                            VaultModel vaultModel = new VaultModel(string, name2, name3, path4, j3, j2, i3, 0L, j4, format, null, 0, null, 7296, null);
                                            if (vaultModel.getMediaType() != -1) {
                                                DateFormat simpleDateFormat2 = new SimpleDateFormat(vaultMediaActivity.getResources().getString(R.string.DD_MMM_YYYY), Locale.ENGLISH);
                                                Date date2 = new Date();
                                                date2.setTime(vaultModel.getLastDate());
                                                String format2 = simpleDateFormat2.format(date2);
                                                Intrinsics.checkNotNull(format2);
                                                vaultModel.setStringDate(format2);
                                                // Video duration and dimension are read the same way
                                                // as in collectMediaFile, with duration 0 on failure
                                                // and release in finally.
                                                if (vaultModel.getMediaType() == 2) {
                                                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                                    try {
                                                        mediaMetadataRetriever.setDataSource(vaultModel.getFilePath());
                                                        String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                                                        vaultModel.setVideoDuration(extractMetadata != null ? Long.parseLong(extractMetadata) : 0L);
                                                        vaultModel.setDimension(mediaMetadataRetriever.extractMetadata(18) + "x" + mediaMetadataRetriever.extractMetadata(19));
                                                    } catch (Exception e3) {
                                                        System.out.println(e3.getMessage());
                                                        vaultModel.setVideoDuration(0L);
                                                    } finally {
                                                        try {
                                                            mediaMetadataRetriever.release();
                                                        } catch (Exception e4) {
                                                            System.out.println(e4.getMessage());
                                                        }
                                                    }
                                                }
                                                arrayList7.add(vaultModel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (vaultMediaActivity.isDestroyed()) {
                            arrayList9.clear();
                        }
                    } catch (Throwable t) {
                        // Close the cursor with the failure attached, then rethrow it
                        CloseableKt.closeFinally(cursor, t);
                        throw t;
                    }
                    // On normal completion the cursor is closed here, and the finally block below
                    // then finds it closed and does nothing.
                    CloseableKt.closeFinally(cursor, null);
                }

            } catch (Exception e4) {
                // Any failure in this branch is only printed, and both lists keep the state they
                // had reached; the delete and insert steps below still run.
                System.out.println(e4.getMessage());
            } finally {
                // Closes the cursor when an exception left it open.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } else {
            // On API 29 walk external storage directly
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            // A null storage root skips the walk.
            if (externalStorageDirectory != null) {
                // Walks the root and all its descendants top-down, keeping only what
                // VaultFileFilter with argument 3 accepts.
                Sequence flow = SequencesKt.filter(FilesKt.walk(externalStorageDirectory, FileWalkDirection.TOP_DOWN), new VaultFileFilter(vaultMediaActivity, 3));
                Iterator it3 = flow.iterator();
                while (it3.hasNext()) {
                    File file3 = (File) it3.next();
                    // A directory passing the same path checks as collectMediaFile that is
                    // dot-named or inside a no-media folder is walked again with VaultFileFilter
                    // with argument 2, and each accessible file in it goes to collectMediaFile.
                    // Plain files met by the outer walk go there directly, and collectMediaFile
                    // applies its own hidden checks.
                    if (file3.isDirectory()) {
                        String path5 = file3.getPath();
                        Intrinsics.checkNotNullExpressionValue(path5, "getPath(...)");
                        String lowerCase2 = path5.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                        if (!StringsKt.contains(lowerCase2, "android/data", false) && !StringsKt.contains(lowerCase2, this.hiddenDirPath, false) && !StringsKt.contains(lowerCase2, this.secondaryHiddenDirPath, false)) {
                            String name4 = file3.getName();
                            Intrinsics.checkNotNullExpressionValue(name4, "getName(...)");
                            if (StringsKt.startsWith(name4, ".", false) || GalleryUtils.isInsideNoMediaFolder(vaultMediaActivity, file3)) {
                                Sequence innerFlow = SequencesKt.filter(FilesKt.walk(file3, FileWalkDirection.TOP_DOWN), new VaultFileFilter(vaultMediaActivity, 2));
                                Iterator it4 = innerFlow.iterator();
                                while (it4.hasNext()) {
                                    File file4 = (File) it4.next();
                                    if (ViewFinder.isAccessible(vaultMediaActivity, file4)) {
                                        collectMediaFile(vaultMediaActivity, file4, arrayList7, arrayList8, arrayList9);
                                    }
                                }
                            }
                        }
                    } else if (ViewFinder.isAccessible(vaultMediaActivity, file3)) {
                        collectMediaFile(vaultMediaActivity, file3, arrayList7, arrayList8, arrayList9);
                    }
                }
            }
        }

        try {
            // The stale list is empty when the query failed or the activity was destroyed, and
            // then no rows are deleted.
            if (!arrayList9.isEmpty()) {
                try {
                    VaultDao vaultDao3 = this.database.vaultDao();
                    if (vaultDao3 != null) {
                        vaultDao3.deleteVaultPaths(arrayList9);
                    }
                } catch (Exception e5) {
                    // If deleting all stale paths in one call throws, the delete is retried in
                    // chunks of 50.
                    System.out.println(e5.getMessage());
                    // Retry the delete in batches of 50
                    IntProgression progression = RangesKt.step(new IntRange(0, arrayList9.size()), 50);
                    int first = progression.getFirst();
                    int last = progression.getLast();
                    int step = progression.getStep();
                    // The loop runs from first to last inclusive and stops after the chunk that
                    // starts at last; with a positive step and first no greater than last, it runs
                    // at least once.
                    if (step > 0 && first <= last || step < 0 && last <= first) {
                        while (true) {
                            // Math.min keeps the final chunk from running past the end of the
                            // list.
                            List<String> subList = arrayList9.subList(first, Math.min(first + 50, arrayList9.size()));
                            Intrinsics.checkNotNullExpressionValue(subList, "subList(...)");
                            VaultDao vaultDao4 = this.database.vaultDao();
                            if (vaultDao4 != null) {
                                vaultDao4.deleteVaultPaths(subList);
                            }
                            if (first == last) {
                                break;
                            }
                            first += step;
                        }
                    }
                }
            }
            // Before inserting, items whose file no longer exists are dropped; the remaining items
            // are written with insertVaultPaths.
            if (!arrayList7.isEmpty()) {
                ArrayList arrayList10 = new ArrayList();
                Iterator<VaultModel> it6 = arrayList7.iterator();
                while (it6.hasNext()) {
                    VaultModel item2 = it6.next();
                    String filePath = item2.getFilePath();
                    File file5 = new File(filePath);
                    if (!file5.exists()) {
                        arrayList10.add(item2);
                    }
                }
                arrayList7.removeAll(arrayList10);
                VaultDao vaultDao5 = this.database.vaultDao();
                if (vaultDao5 != null) {
                    vaultDao5.insertVaultPaths(arrayList7);
                }
            }
            // Rebuilds albums from the updated table and hands them to an AlbumsLoadedCallback
            // made with this instance; this runs even when nothing was deleted or inserted.
            loadAlbums(vaultMediaActivity, new AlbumsLoadedCallback(this, 1));
        } catch (Exception e6) {
            // Failures in the delete, insert or reload are only printed. A failure of the chunked
            // retry also lands here, so the insert and reload are skipped.
            System.out.println(e6.getMessage());
        }
    }
}
