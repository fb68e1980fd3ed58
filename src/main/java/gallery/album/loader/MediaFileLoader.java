/*
 * Reads the recycle folder on disk and turns each file into a GalleryModel for the recycle screen,
 * then posts the sorted list through the result LiveData. loadMediaFiles does the whole job in one
 * pass: it filters names, classifies each file by name into a media type, reads video metadata,
 * and, when auto-delete is on, computes the days left. Files that are directories or of no known
 * type are dropped. The callback passed in runs at most once per load, when the first item past
 * its period is found.
 */
package gallery.album.loader;

import android.content.res.Resources;
import android.media.MediaMetadataRetriever;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.views.ViewFinder;
import androidx.lifecycle.MutableLiveData;
import app.prefs2.BooleanPreference;
import app.viewmodel2.ItemLists;
import app.viewmodel2.MainViewModel;
import app.ads.launch.ActivityProvider;
import app.common.RecyclePaths;
import app.media.actions.MediaSortComparator;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class MediaFileLoader extends MainViewModel {
    public final GalleryDatabase database;
    public final ItemLists albumSource;

    /**
     * Receives the list built by loadMediaFiles; observers get a fresh ArrayList on every load,
     * empty when the folder has no usable files.
     */
    public final MutableLiveData result;

    public MediaFileLoader(GalleryDatabase galleryDatabase, ItemLists itemLists) {
        this.database = galleryDatabase;
        this.albumSource = itemLists;
        result = new MutableLiveData();
    }

    /**
     * function0 is invoked synchronously inside the loop, so it runs on whatever thread calls this
     * method.
     */
    public final void loadMediaFiles(RecycleActivity recycleActivity, Function0 function0) {
        ArrayList<GalleryModel> arrayList = new ArrayList<>();

        File trashFolder = new File(RecyclePaths.RECYCLE_DIR);
        // If mkdirs fails, listFiles below returns null and an empty list is still posted.
        if (!trashFolder.exists()) {
            trashFolder.mkdirs();
        }

        File[] files = trashFolder.listFiles();
        if (files != null) {
            // Skip entries whose name contains ".trashed"
            List<File> filteredList = new ArrayList<>();
            for (File file : files) {
                String name = file.getName();
                // The name is lowercased, so the case-sensitive contains check still matches
                // ".TRASHED" or ".Trashed".
                Locale locale = Locale.getDefault();
                String lowerCase = name.toLowerCase(locale);
                if (!StringsKt.contains(lowerCase, ".trashed", false)) {
                    filteredList.add(file);
                }
            }
            File[] filteredFiles = filteredList.toArray(new File[0]);
            BooleanPreference value = ActivityProvider.provide(recycleActivity).isAutoDelete();
            // A missing preference counts as auto-delete off, so no deleted-date countdown is set
            // and function0 never runs.
            boolean autoDelete = value == null ? false : value.getBoolean(false);
            // Guards function0 so that several expired files still trigger it only once per call.
            boolean shownRestoreAlert = false;

            for (File file2 : filteredFiles) {
                // Starts from a blank model; only the fields set below carry values taken from the
                // file.
                GalleryModel mediaFile = new GalleryModel(0L, null, null, null, null, null, 0L, 0L, 0, null, null, 0.0f, 0.0f, null, 0L, 0L, 0L, false, false, false, false, null, null, false, 0, null, false, null, 0L, 0, 0L, false, false, false, 0L, 0, false, false, false, false, false, false, null, 0.0f, 0, -1, 8191, null);
                String name2 = file2.getName();
                mediaFile.setFileName(name2);
                String path = file2.getPath();
                mediaFile.setFilePath(path);
                // The folder name and folder path are set to "-" for every recycled item.
                mediaFile.setFolderName("-");
                mediaFile.setFolderPath("-");
                mediaFile.setDate(file2.lastModified());
                mediaFile.setLastDate(file2.lastModified());
                mediaFile.setFileSize(file2.length());

                // Media type flags: 1, 2, 4, 8, 16 (.svg), 32 ("portrait" prefix), 64; -1 when unsupported
                String name3 = file2.getName();
                Resources resources = recycleActivity.getResources();
                // The tests run in this order and the first match wins, so a name accepted by an
                // earlier test never reaches a later one.
                if (ViewFinder.isImageName(name3, resources)) {
                    mediaFile.setMediaType(1);
                } else {
                    String name4 = file2.getName();
                    Resources resources2 = recycleActivity.getResources();
                    if (ViewFinder.isVideoName(name4, resources2)) {
                        mediaFile.setMediaType(2);
                    } else {
                        String name5 = file2.getName();
                        if (ViewFinder.isDocumentName(name5, recycleActivity.getResources())) {
                            mediaFile.setMediaType(4);
                        } else {
                            String name6 = file2.getName();
                            Resources resources3 = recycleActivity.getResources();
                            if (ViewFinder.isAudioName(name6)) {
                                mediaFile.setMediaType(8);
                            } else {
                                String name7 = file2.getName();
                                if (StringsKt.endsWith(name7, ".svg", true)) {
                                    mediaFile.setMediaType(16);
                                } else {
                                    String name8 = file2.getName();
                                    if (StringsKt.startsWith(name8, "portrait", true)) {
                                        mediaFile.setMediaType(32);
                                    } else {
                                        String name9 = file2.getName();
                                        if (ViewFinder.isRawName(name9)) {
                                            mediaFile.setMediaType(64);
                                        } else {
                                            mediaFile.setMediaType(-1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Directories are skipped even when their name matches a media type.
                if (!file2.isDirectory() && mediaFile.getMediaType() != -1) {
                    if (mediaFile.getMediaType() == 2) {
                        // Only video items (type 2) get a metadata read.
                        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                        try {
                            metadataRetriever.setDataSource(mediaFile.getFilePath());
                            String extractMetadata = metadataRetriever.extractMetadata(9);
                            // A missing key gives a duration of 0; non-numeric text throws and is
                            // handled by the catch below.
                            mediaFile.setVideoDuration(extractMetadata != null ? Long.parseLong(extractMetadata) : 0L);
                            String extractMetadata2 = metadataRetriever.extractMetadata(18);
                            String extractMetadata3 = metadataRetriever.extractMetadata(19);
                            // The dimension string is built as width value, "x", height value from
                            // keys 18 and 19.
                            mediaFile.setDimension(extractMetadata2 + "x" + extractMetadata3);
                        } catch (Exception e) {
                            String message = e.getMessage();
                            System.out.println(message);
                            // On any failure the duration is reset to 0, and the dimension keeps
                            // whatever was set before the error.
                            mediaFile.setVideoDuration(0L);
                        } finally {
                            try {
                                // release runs in finally so the retriever is freed on both
                                // success and failure, and its own errors are only printed.
                                metadataRetriever.release();
                            } catch (Exception e2) {
                                System.out.println(e2.getMessage());
                            }
                        }
                    }

                    if (autoDelete) {
                        // Days left of the 30-day period since the file was last modified
                        Date date = new Date(file2.lastModified());
                        // The elapsed time is split into whole days of 86400000 ms, and integer
                        // division truncates. For example, 29.9 days gives 29, so 1 day is left.
                        // 35 days gives 35, so the value is -5.
                        long time = (new Date().getTime() - date.getTime()) / 86400000;
                        mediaFile.setDeletedDate(30 - time);
                        // Invoke the callback once for the first expired item
                        if (!shownRestoreAlert) {
                            // A value below zero means more than 30 whole days have passed. A file
                            // at exactly 30 days has 0 and does not trigger the callback.
                            if (mediaFile.getDeletedDate() < 0) {
                                function0.invoke();
                                shownRestoreAlert = true;
                            }
                        }
                    }
                    arrayList.add(mediaFile);
                }
            }
        }

        // A list of zero or one items is posted as is, without calling the comparator.
        if (arrayList.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(arrayList, new MediaSortComparator(27));
        }
        // postValue hands the list to observers on the main thread, so this method can run on a
        // worker thread.
        result.postValue(arrayList);
    }
}
