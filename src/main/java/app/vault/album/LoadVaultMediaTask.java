/*
 * Builds the vault's media list from the files in LaunchConstants.VAULT_FOLDER_PATH and posts it
 * to the scanner view model's loadingLiveData, then asks that view model to scan with the reload
 * flag. Files are sorted with SortComparator(7) and each becomes a GalleryModel holding its name,
 * paths, dates, size and a media type code; directories and files of unknown type are dropped. For
 * videos, duration and dimensions are also read from the file. The posted list holds a date string
 * followed by the models for that date, with dates in the order they first appear. A failure
 * outside the per-file handler posts an empty list, and the scan runs in both cases.
 */
package app.vault.album;

import android.content.res.Resources;
import android.media.MediaMetadataRetriever;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.constants.LaunchConstants;
import app.views.ViewFinder;
import androidx.lifecycle.MutableLiveData;
import app.gallery.search.SortComparator;
import app.vault.scan.VaultMediaScanner;

public final class LoadVaultMediaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed unchanged to scanVaultMedia once the list has been posted.
     */
    public final boolean $reload;
    public final VaultMediaActivity this$0;

    public LoadVaultMediaTask(VaultMediaActivity vaultMediaActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vaultMediaActivity;
        this.$reload = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadVaultMediaTask(this.this$0, this.$reload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadVaultMediaTask task = (LoadVaultMediaTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int initialOption = VaultMediaActivity.INITIAL_OPTION;
        VaultMediaScanner viewModel = this.this$0.getViewModel();
        Resources resources = this.this$0.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // postValue hands the result to the LiveData from whatever thread this body runs on.
        MutableLiveData liveData = viewModel.loadingLiveData;
        try {
            ArrayList list = new ArrayList();
            ArrayList dates = new ArrayList();
            // Map from formatted date to its models; the separate dates list records first-seen
            // order, and that order drives the output.
            LinkedHashMap groupsByDate = new LinkedHashMap();
            File folder = new File(LaunchConstants.VAULT_FOLDER_PATH);
            // If the folder is not a directory or cannot be read, listFiles returns null, the loop
            // is skipped and an empty list is posted.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File[] listFiles = folder.listFiles();
            // Sorting happens only when there are at least two files; the inner length check
            // repeats the outer one.
            if (listFiles != null && listFiles.length > 1) {
                SortComparator comparator = new SortComparator(7);
                if (listFiles.length > 1) {
                    Arrays.sort(listFiles, comparator);
                }
            }
            if (listFiles != null) {
                for (File file : listFiles) {
                    try {
                        // Only the fields set below are filled from the file; every other field
                        // keeps the value given here.
                        GalleryModel galleryModel = new GalleryModel(0L, null, null, null, null, null, 0L, 0L, 0, null, null, 0.0f, 0.0f, null, 0L, 0L, 0L, false, false, false, false, null, null, false, 0, null, false, null, 0L, 0, 0L, false, false, false, 0L, 0, false, false, false, false, false, false, null, 0.0f, 0, -1, 8191, null);
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        galleryModel.setFileName(name);
                        String path = file.getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                        galleryModel.setFilePath(path);
                        File parentFile = file.getParentFile();
                        // A file without a parent gets an empty folder name and path instead of
                        // null.
                        String folderName = parentFile != null ? parentFile.getName() : null;
                        galleryModel.setFolderName(folderName != null ? folderName : "");
                        File parentFile2 = file.getParentFile();
                        String folderPath = parentFile2 != null ? parentFile2.getPath() : null;
                        galleryModel.setFolderPath(folderPath != null ? folderPath : "");
                        // Both date fields take the file's last-modified time in milliseconds.
                        galleryModel.setDate(file.lastModified());
                        galleryModel.setLastDate(file.lastModified());
                        galleryModel.setFileSize(file.length());
                        String name2 = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                        // The first matching check wins: image 1, video 2, audio 4, document 8, a
                        // name ending in ".svg" in any case 16, a name starting with "portrait" in
                        // any case 32, raw 64, otherwise -1. For example, "Portrait_1.jpg" gets 1
                        // if the image check accepts it, because that check runs first.
                        galleryModel.setMediaType(ViewFinder.isImageName(name2, resources) ? 1 : ViewFinder.isVideoName(file.getName(), resources) ? 2 : ViewFinder.isAudioName(file.getName()) ? 4 : ViewFinder.isDocumentName(file.getName(), resources) ? 8 : StringsKt.endsWith(file.getName(), ".svg", true) ? 16 : StringsKt.startsWith(file.getName(), "portrait", true) ? 32 : ViewFinder.isRawName(file.getName()) ? 64 : -1);
                        // Directories and type -1 are never grouped, so they do not appear in the
                        // posted list.
                        if (!file.isDirectory() && galleryModel.getMediaType() != -1) {
                            // The pattern comes from a string resource and formats with
                            // Locale.ENGLISH, so month names do not change with the device
                            // language; a new formatter is made for each file.
                            DateFormat dateFormat = new SimpleDateFormat(resources.getString(R.string.DD_MMM_YYYY), Locale.ENGLISH);
                            Date date = new Date();
                            date.setTime(file.lastModified());
                            String format = dateFormat.format(date);
                            Intrinsics.checkNotNull(format);
                            galleryModel.setStringDate(format);
                            if (galleryModel.getMediaType() == 2) {
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                try {
                                    retriever.setDataSource(galleryModel.getFilePath());
                                    // Key 9 is the duration in milliseconds; keys 18 and 19 are
                                    // the video width and height, joined as "WIDTHxHEIGHT".
                                    String extractMetadata = retriever.extractMetadata(9);
                                    galleryModel.setVideoDuration(extractMetadata != null ? Long.parseLong(extractMetadata) : 0L);
                                    galleryModel.setDimension(retriever.extractMetadata(18) + "x" + retriever.extractMetadata(19));
                                } catch (Exception e) {
                                    // On a metadata failure the duration is set to 0 and the model
                                    // is still grouped.
                                    System.out.println((Object) e.getMessage());
                                    galleryModel.setVideoDuration(0L);
                                } finally {
                                    // release runs in finally so the retriever is freed even after
                                    // a failure; an error from release is only printed.
                                    try {
                                        retriever.release();
                                    } catch (Exception e2) {
                                        System.out.println(e2.getMessage());
                                    }
                                }
                            }
                            // A date already seen gets the model appended to its list; putting the
                            // same list back does not change the map's key order.
                            if (groupsByDate.containsKey(galleryModel.getStringDate())) {
                                ArrayList group = (ArrayList) groupsByDate.get(galleryModel.getStringDate());
                                if (group != null) {
                                    group.add(galleryModel);
                                }
                                String stringDate = galleryModel.getStringDate();
                                if (group == null) {
                                    group = new ArrayList();
                                }
                                groupsByDate.put(stringDate, group);
                            } else {
                                // A new date is recorded in dates, so its header lands after every
                                // date first seen earlier in sorted order.
                                dates.add(galleryModel.getStringDate());
                                String stringDate2 = galleryModel.getStringDate();
                                ArrayList arrayList2 = new ArrayList();
                                arrayList2.add(galleryModel);
                                groupsByDate.put(stringDate2, arrayList2);
                            }
                        }
                    } catch (Exception e2) {
                        // A failure on one file skips only that file, and the loop goes on.
                        System.out.println((Object) e2.getMessage());
                    }
                }
            }
            // Flatten into a date header followed by that date's items
            ArrayList dateList = (ArrayList) dates;
            // Example: a.jpg and b.mp4 dated D1 and c.png dated D2, sorted in that order, give
            // [D1, a, b, D2, c].
            for (Object element : dateList) {
                String item = (String) element;
                list.add(item);
                ArrayList arrayList3 = (ArrayList) groupsByDate.get(item);
                // A date with no stored group still yields its header, followed by nothing.
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                }
                list.addAll(arrayList3);
            }
            // The map is cleared only after its models have been copied into list.
            groupsByDate.clear();
            liveData.postValue(list);
        } catch (Exception e3) {
            System.out.println((Object) e3.getMessage());
            // Observers still get a value, an empty list, when building the list fails.
            liveData.postValue(new ArrayList());
        }
        // Runs after a value has been posted, whether or not building the list succeeded.
        this.this$0.getViewModel().scanVaultMedia(this.this$0, this.$reload);
        return Unit.INSTANCE;
    }
}
