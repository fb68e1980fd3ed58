/*
 * Starts a copy or a move of the items selected in an AllMediaFragment's media adapter, as a
 * no-argument Kotlin callback. invoke always calls runAction, which switches on mode. Copy sets
 * pendingOption, logs an analytics event, raises isProcessing and hands the selection to
 * MediaFileUtils.moveToAlbum. Move first refuses a move into the folder the selected items already
 * share. It then takes a snapshot of the home list. Under scoped storage, when the first item sits
 * in a Download or Android path, it only asks for a MediaStore write grant. Otherwise it records
 * lastFilePath and calls MediaFileUtils.prepareExportMedia with result callbacks. Modes 2 and
 * above open SdCardUtils.openDocumentTreePicker and give it a new task in mode 0 or 1.
 */
package app.album.task;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentActivity;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;

import app.analytics.AnalyticsLogger;
import app.callbacks.ListCallback;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.loader.MediaFileUtils;
import app.media.tasks.CopyResultCallback;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;

/**
 * Action callback for copying and moving the selected media.
 * <ul>
 *   <li>mode 0: copies the selected media files</li>
 *   <li>mode 1: moves the selected media files</li>
 *   <li>mode 2: runs the copy through SdCardUtils.openDocumentTreePicker</li>
 *   <li>other modes: run the move through SdCardUtils.openDocumentTreePicker</li>
 * </ul>
 */
public final class GalleryActionTask extends Lambda implements Function0 {
    /**
     * runAction switches on this. Any value above 1 falls into the move picker branch.
     */
    public final int mode;
    /**
     * Shared fragment state written here: pendingOption, isProcessing and lastFilePath. Read from
     * it: mediaAdapter, the home view model and mediaPickerLauncher.
     */
    public final AllMediaFragment fragment;
    /**
     * Picks which analytics event name is logged. In move mode it also turns on the same-folder
     * refusal.
     */
    public final boolean album;
    /**
     * In move mode each selected item's folder path is compared with this. It is also passed to
     * the media utilities and callbacks.
     */
    public final String androidapplication;
    /**
     * Passed unchanged to the media utilities and result callbacks.
     */
    public final String applicationMireTixLibrary;
    /**
     * Passed only to the result callbacks.
     */
    public final boolean android;

    public GalleryActionTask(AllMediaFragment owner, boolean album, String androidapplication, String applicationMireTixLibrary, boolean android, int mode) {
        // Arity 0 matches the argument-free invoke.
        super(0);
        this.mode = mode;
        this.fragment = owner;
        this.album = album;
        this.androidapplication = androidapplication;
        this.applicationMireTixLibrary = applicationMireTixLibrary;
        this.android = android;
    }

    @Override
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        // Every mode runs the same runAction, which makes the real choice. Unit is returned in all
        // cases.
        switch (this.mode) {
            case 0:
                runAction();
                return obj;
            case 1:
                runAction();
                return obj;
            case 2:
                runAction();
                return obj;
            default:
                runAction();
                return obj;
        }
    }

    public final void runAction() {
        switch (this.mode) {
            case 0: {
                // pendingOption records the chosen operation on the fragment before any work
                // starts.
                this.fragment.pendingOption = this.fragment.getResources().getInteger(R.integer.OPTION_COPY);
                // album picks between the add-to event and the create-album event name.
                String copyEvent = this.album ? this.fragment.getResources().getString(R.string.HOME_ALL_MEDIA_BOTTOM_MENU_ADD_TO_COPY_EVENT) : this.fragment.getResources().getString(R.string.HOME_ALL_MEDIA_BOTTOM_MENU_CRT_ALBM_COPY_EVENT);
                AnalyticsLogger.logEvent(null, copyEvent);
                try {
                    // isProcessing is raised before the copy. A failure is only printed, so the
                    // flag is not lowered on this path.
                    this.fragment.isProcessing = true;
                    FragmentActivity activity = this.fragment.requireActivity();
                    String copyingText = this.fragment.getResources().getString(R.string.coping);
                    GalleryAdapter galleryAdapter = this.fragment.mediaAdapter;
                    ArrayList selectedItems;
                    // A missing adapter or selection becomes an empty list, so moveToAlbum always
                    // gets a non-null list.
                    if (galleryAdapter == null || (selectedItems = galleryAdapter.selectedItems) == null) {
                        selectedItems = new ArrayList();
                    }
                    // CopyResultCallback receives the two folder strings in swapped order
                    // (applicationMireTixLibrary first) and mode 3.
                    MediaFileUtils.moveToAlbum(activity, copyingText, this.androidapplication, this.applicationMireTixLibrary, selectedItems, AlbumFilterPredicate.GALLERY,
                            new CopyResultCallback(this.fragment, this.android, this.applicationMireTixLibrary, this.androidapplication, 3));
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                return;
            }
            case 1: {
                this.fragment.pendingOption = this.fragment.getResources().getInteger(R.integer.OPTION_MOVE);
                String moveEvent = this.album ? this.fragment.getResources().getString(R.string.HOME_ALL_MEDIA_BOTTOM_MENU_ADD_TO_MOVE_EVENT) : this.fragment.getResources().getString(R.string.HOME_ALL_MEDIA_BOTTOM_MENU_CRT_ALBM_MOVE_EVENT);
                AnalyticsLogger.logEvent(null, moveEvent);
                // Stays true unless some selected item's folder path differs from
                // androidapplication. A null or empty selection also leaves it true. Each element
                // is cast to GalleryModel.
                boolean allInSameFolder = true;
                GalleryAdapter galleryAdapter1 = this.fragment.mediaAdapter;
                ArrayList selectedItems1 = galleryAdapter1 != null ? galleryAdapter1.selectedItems : null;
                if (selectedItems1 != null) {
                    for (Object item : selectedItems1) {
                        if (!Intrinsics.areEqual(((GalleryModel) item).getFolderPath(), this.androidapplication)) {
                            allInSameFolder = false;
                        }
                    }
                }
                // Example: both selected items already in the androidapplication folder, with
                // album set, give a toast and no move. This return happens before isProcessing is
                // set.
                if (this.album && allInSameFolder) {
                    String text = this.fragment.getString(R.string.media_files_should_not_move_to_same_folder);
                    GalleryUtils.showToast(this.fragment.requireActivity(), text);
                    return;
                }
                this.fragment.isProcessing = true;
                // The current home list goes into a separate ArrayList, so the move callbacks
                // below share one snapshot. A null LiveData value gives an empty snapshot.
                ArrayList homeItems = new ArrayList();
                ArrayList value = (ArrayList) this.fragment.getHomeViewModel().homeLiveData.getValue();
                homeItems.addAll(value == null ? new ArrayList() : value);
                String targetPath = "";
                if (SdCardUtils.isScopedStorageActive()) {
                    GalleryAdapter galleryAdapter2 = this.fragment.mediaAdapter;
                    ArrayList selectedItems2;
                    GalleryModel firstItem;
                    String firstPath;
                    // Only the first selected item's path decides whether the write-grant branch
                    // is taken. A missing path counts as an empty string.
                    if (galleryAdapter2 == null || (selectedItems2 = galleryAdapter2.selectedItems) == null
                            || (firstItem = (GalleryModel) CollectionsKt.firstOrNull(selectedItems2)) == null
                            || (firstPath = firstItem.getFilePath()) == null) {
                        firstPath = "";
                    }
                    // Files under these paths need a user write grant before they can be moved.
                    if (firstPath.contains("/Download/") || firstPath.contains("/Android/")) {
                        GalleryAdapter galleryAdapter3 = this.fragment.mediaAdapter;
                        Iterable selected;
                        if (galleryAdapter3 == null || (selected = galleryAdapter3.selectedItems) == null) {
                            selected = EmptyList.INSTANCE;
                        }
                        ContentResolver contentResolver = this.fragment.requireActivity().getContentResolver();
                        ArrayList<Uri> uris = new ArrayList<>();
                        // Each selected path is looked up by its _data column in both the images
                        // and the videos collections. A file can add no URI, one URI or two.
                        for (Object selectedItem : selected) {
                            String path = new File(((GalleryModel) selectedItem).getFilePath()).getAbsolutePath();
                            String[] projection = {"_id"};
                            String[] selectionArgs = {path};
                            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            Cursor cursor = contentResolver.query(imagesUri, projection, "_data = ?", selectionArgs, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                Uri imageUri = ContentUris.withAppendedId(imagesUri, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                                uris.add(imageUri);
                            }
                            // Each cursor is closed whether or not a row matched.
                            if (cursor != null) {
                                cursor.close();
                            }
                            Uri videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            Cursor cursor2 = contentResolver.query(videosUri, projection, "_data = ?", selectionArgs, null);
                            if (cursor2 != null && cursor2.moveToFirst()) {
                                Uri videoUri = ContentUris.withAppendedId(videosUri, cursor2.getLong(cursor2.getColumnIndexOrThrow("_id")));
                                uris.add(videoUri);
                            }
                            if (cursor2 != null) {
                                cursor2.close();
                            }
                        }
                        // With no matching URIs nothing is launched, and the method still returns
                        // without moving.
                        if (!uris.isEmpty()) {
                            try {
                                IntentSender intentSender;
                                // MediaStore.createWriteRequest exists only from API 30 on. Below
                                // that, intentSender stays null and no request is shown.
                                if (Build.VERSION.SDK_INT >= 30) {
                                    intentSender = MediaStore.createWriteRequest(contentResolver, uris).getIntentSender();
                                } else {
                                    intentSender = null;
                                }
                                if (intentSender != null) {
                                    // The user's answer comes back through mediaPickerLauncher.
                                    // This branch never starts the move itself.
                                    this.fragment.mediaPickerLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0), null);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        return;
                    }
                }
                // targetPath stays empty unless the first selected item has a file path. It
                // becomes lastFilePath.
                GalleryAdapter galleryAdapter4 = this.fragment.mediaAdapter;
                if (galleryAdapter4 != null) {
                    ArrayList selectedItems4 = galleryAdapter4.selectedItems;
                    if (selectedItems4 != null) {
                        GalleryModel firstSelected = (GalleryModel) CollectionsKt.firstOrNull(selectedItems4);
                        if (firstSelected != null) {
                            String filePath = firstSelected.getFilePath();
                            if (filePath != null) {
                                targetPath = filePath;
                            }
                        }
                    }
                }
                this.fragment.lastFilePath = targetPath;
                FragmentActivity activity = this.fragment.requireActivity();
                String string = this.fragment.getResources().getString(R.string.moving);
                GalleryAdapter galleryAdapter5 = this.fragment.mediaAdapter;
                ArrayList selectedItems3;
                if (galleryAdapter5 == null || (selectedItems3 = galleryAdapter5.selectedItems) == null) {
                    selectedItems3 = new ArrayList();
                }
                HomeViewModel homeViewModel = this.fragment.getHomeViewModel();
                // ListCallback (mode 2) and MoveMediaAction (mode 1) are built around the same
                // homeItems snapshot. AlbumDialogAction uses mode 4.
                ListCallback listCallback = new ListCallback(2, homeItems);
                AlbumDialogAction fragmentCallback = new AlbumDialogAction(this.fragment, 4);
                MoveMediaAction moveCallback = new MoveMediaAction(this.fragment, homeItems, this.android, this.applicationMireTixLibrary, this.androidapplication, 1);
                // prepareExportMedia also gets the fragment's launcher and the home view model's
                // database, along with the three callbacks.
                MediaFileUtils.prepareExportMedia(activity, this.fragment.mediaPickerLauncher, homeViewModel.database, string, this.androidapplication, this.applicationMireTixLibrary, selectedItems3,
                        fragmentCallback, moveCallback, listCallback);
                return;
            }
            case 2: {
                int zeroValue = AllMediaFragment.ZERO_VALUE;
                FragmentActivity activity = this.fragment.requireActivity();
                // The picker receives a copy of this task in mode 0, with the same fields, as its
                // callback.
                SdCardUtils.openDocumentTreePicker(activity, new GalleryActionTask(this.fragment, this.album, this.androidapplication, this.applicationMireTixLibrary, this.android, 0));
                return;
            }
            default: {
                int zeroValue = AllMediaFragment.ZERO_VALUE;
                FragmentActivity activity = this.fragment.requireActivity();
                // Same as the copy picker, but the callback task is in mode 1, so the move path
                // runs instead.
                SdCardUtils.openDocumentTreePicker(activity, new GalleryActionTask(this.fragment, this.album, this.androidapplication, this.applicationMireTixLibrary, this.android, 1));
                return;
            }
        }
    }
}
