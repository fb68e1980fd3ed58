/*
 * Runs one of several fixed actions for the internal media selection screen, picked by an integer
 * code given at construction, and is passed around as a no-argument Kotlin function so it can
 * serve as a callback. Codes 0 and 9 copy or move the adapter's selected items into the resolved
 * album directory through the media file helpers, and code 9 may first ask the user for MediaStore
 * write consent. Code 2 reports a finished hide and closes the screen, codes 3 and 4 open the
 * document tree picker with a follow-up instance for copy or move, and codes 5 and 6 hide or show
 * the banner container. Codes 1, 7 and 8 only clear the closing flag, and any other code finishes
 * the activity. All of them read and write fields on the shared activity, such as isClosing,
 * hideOption and firstFilePath.
 */
package app.gallery.move;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.RelativeLayout;

import androidx.activity.result.IntentSenderRequest;

import app.ads.splash.AdBaseActivity;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.gallery.GalleryBinding;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.gallery2.GalleryAdapter;
import androidx.activity.result.ActivityResultLauncher;
import app.loader.MediaFileUtils;
import app.banner.BannerAdBinding;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Extends Kotlin's Lambda and implements Function0, so an instance can be handed to code that
 * expects a no-argument function. The copy, move and picker paths pass new instances of this class
 * to helpers as follow-up callbacks.
 */
public final class SelectMediaAction extends Lambda implements Function0 {
    // Selects which of the activity's actions performAction() runs
    public final int action;
    /**
     * The screen whose fields every action reads and changes; it is never null-checked here, so
     * the constructor must receive a live instance.
     */
    public final InternalSelectMediaActivity activity;

    /**
     * super(0) declares the lambda's arity as zero. Any int is accepted; a code outside 0 to 9
     * falls to the default branch, which finishes the activity.
     */
    public SelectMediaAction(InternalSelectMediaActivity internalSelectMediaActivity, int i) {
        super(0);
        this.action = i;
        this.activity = internalSelectMediaActivity;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, calls performAction and returns Unit, so the result is
        // the same for any code and the real dispatch happens inside performAction.
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                performAction();
                return unit;
            case 3:
                performAction();
                return unit;
            case 4:
                performAction();
                return unit;
            case 5:
                performAction();
                return unit;
            case 6:
                performAction();
                return unit;
            case 7:
                performAction();
                return unit;
            case 8:
                performAction();
                return unit;
            case 9:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        // Starts empty, so firstFilePath becomes the empty string when there is no adapter, no
        // selection, or a first item without a path.
        String filePath = "";
        switch (this.action) {
            case 0:
                // Records on the activity that a copy is the operation in progress.
                this.activity.hideOption = this.activity.getResources().getInteger(R.integer.OPTION_COPY);
                // The event name is the activity's eventName with a suffix; for example an
                // eventName of "gallery" logs "gallery_copy".
                AnalyticsLogger.logEvent(null, this.activity.eventName + "_copy");
                // Set before the copy starts; cases 1, 7 and 8 set it back to false.
                this.activity.isClosing = true;
                String resolveAlbumDirectory = this.activity.resolveAlbumDirectory();
                GalleryAdapter galleryAdapter = this.activity.mediaAdapter;
                ArrayList selectedModels;
                GalleryModel firstModel;
                String firstPath;
                // Each link in the chain may be null, and any null leaves filePath empty, so only
                // the first selected item's path is kept.
                if (!(galleryAdapter == null || (selectedModels = galleryAdapter.selectedModels) == null || (firstModel = (GalleryModel) CollectionsKt.firstOrNull(selectedModels)) == null || (firstPath = firstModel.getFilePath()) == null)) {
                    filePath = firstPath;
                }
                this.activity.firstFilePath = filePath;
                String string = this.activity.getResources().getString(R.string.coping);
                GalleryAdapter galleryAdapter2 = this.activity.mediaAdapter;
                ArrayList arrayList;
                // A missing adapter or selection is replaced by a new empty list, so moveToAlbum
                // never receives null.
                if (galleryAdapter2 == null || (arrayList = galleryAdapter2.selectedModels) == null) {
                    arrayList = new ArrayList();
                }
                // The copy goes through moveToAlbum with the R.string.coping label and the
                // resolved directory, plus ModelCallbackLambda.ZERO_INSTANCE and a
                // CopyCompleteCallback bound to the same directory.
                MediaFileUtils.moveToAlbum(this.activity, string, resolveAlbumDirectory, this.activity.albumName, arrayList, ModelCallbackLambda.ZERO_INSTANCE, new CopyCompleteCallback(this.activity, resolveAlbumDirectory));
                return;
            case 1:
                // Only clears the closing flag; cases 7 and 8 do the same.
                this.activity.isClosing = false;
                return;
            case 2:
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                // The open lists (the vault's among them) reload, as after the gallery's own hide.
                app.concurrent.EventBus.getDefault().post(new app.gallery.event.SelectEvent());
                this.activity.isClosing = false;
                // -1 is Activity.RESULT_OK, so the caller sees the hide as successful.
                this.activity.setResult(-1);
                String string2 = this.activity.getString(R.string.selected_media_files_successfully_hide);
                GalleryUtils.showToast(this.activity, string2);
                // The toast is queued before the screen closes, so it stays visible after
                // finishing.
                this.activity.finishWithTransition();
                return;
            case 3:
                InternalSelectMediaActivity internalSelectMediaActivity = this.activity;
                int i = InternalSelectMediaActivity.INITIAL_FLAG;
                internalSelectMediaActivity.getClass();
                // The follow-up is a new instance with code 0, so the picker's continuation runs
                // the copy branch on the same activity.
                SdCardUtils.openDocumentTreePicker(this.activity, new SelectMediaAction(this.activity, 0));
                return;
            case 4:
                InternalSelectMediaActivity internalSelectMediaActivity2 = this.activity;
                int i2 = InternalSelectMediaActivity.INITIAL_FLAG;
                internalSelectMediaActivity2.getClass();
                // Same as case 3, but the follow-up has code 9, so the continuation runs the move
                // branch.
                SdCardUtils.openDocumentTreePicker(this.activity, new SelectMediaAction(this.activity, 9));
                return;
            case 5:
                GalleryBinding galleryBinding = this.activity.binding;
                BannerAdBinding viewState;
                // The banner container is the root of the binding's resource cast to
                // BannerAdBinding; a missing binding or resource yields null, and nothing changes.
                RelativeLayout relativeLayout = (galleryBinding == null || (viewState = (BannerAdBinding) galleryBinding.resource) == null) ? null : viewState.root;
                if (relativeLayout != null) {
                    // 8 is View.GONE, so the banner also takes no layout space.
                    relativeLayout.setVisibility(8);
                    return;
                }
                return;
            case 6:
                GalleryBinding galleryBinding2 = this.activity.binding;
                BannerAdBinding viewState2;
                RelativeLayout relativeLayout2 = (galleryBinding2 == null || (viewState2 = (BannerAdBinding) galleryBinding2.resource) == null) ? null : viewState2.root;
                if (relativeLayout2 != null) {
                    // 0 is View.VISIBLE, which shows the banner that case 5 hides.
                    relativeLayout2.setVisibility(0);
                    return;
                }
                return;
            case 7:
                this.activity.isClosing = false;
                return;
            case 8:
                this.activity.isClosing = false;
                return;
            case 9:
                // Records a move as the operation in progress and logs the event with a "_move"
                // suffix.
                this.activity.hideOption = this.activity.getResources().getInteger(R.integer.OPTION_MOVE);
                AnalyticsLogger.logEvent(null, this.activity.eventName + "_move");
                String resolveAlbumDirectory2 = this.activity.resolveAlbumDirectory();
                // The write-consent check runs only when scoped storage is active; otherwise the
                // move starts at once.
                if (SdCardUtils.isScopedStorageActive()) {
                    GalleryAdapter galleryAdapter3 = this.activity.mediaAdapter;
                    ArrayList arrayList2;
                    GalleryModel galleryModel2;
                    String filePath2;
                    if (galleryAdapter3 == null || (arrayList2 = galleryAdapter3.selectedModels) == null || (galleryModel2 = (GalleryModel) CollectionsKt.firstOrNull(arrayList2)) == null || (filePath2 = galleryModel2.getFilePath()) == null) {
                        filePath2 = "";
                    }
                    // Files under "Download" or "Android" need the user's write consent before moving
                    boolean needsWriteRequest = true;
                    // Only the first selected item's path is tested, case-sensitively:
                    // "/storage/emulated/0/Download/a.jpg" matches here and skips the second test,
                    // while "/storage/emulated/0/DCIM/a.jpg" falls through to the "/Android/" test
                    // and gets false.
                    if (!StringsKt.contains(filePath2, "/Download/", false)) {
                        GalleryAdapter galleryAdapter4 = this.activity.mediaAdapter;
                        ArrayList arrayList3;
                        GalleryModel galleryModel;
                        String filePath4;
                        if (galleryAdapter4 == null || (arrayList3 = galleryAdapter4.selectedModels) == null || (galleryModel = (GalleryModel) CollectionsKt.firstOrNull(arrayList3)) == null || (filePath4 = galleryModel.getFilePath()) == null) {
                            filePath4 = "";
                        }
                        needsWriteRequest = StringsKt.contains(filePath4, "/Android/", false);
                    }
                    if (needsWriteRequest) {
                        GalleryAdapter galleryAdapter5 = this.activity.mediaAdapter;
                        Object list;
                        // An empty list as fallback lets the loop below run zero times instead of
                        // failing.
                        if (galleryAdapter5 == null || (list = galleryAdapter5.selectedModels) == null) {
                            list = EmptyList.INSTANCE;
                        }
                        ContentResolver contentResolver = this.activity.getContentResolver();
                        ArrayList<Uri> uris = new ArrayList<>();
                        Iterator iterator = ((Iterable) list).iterator();
                        while (iterator.hasNext()) {
                            GalleryModel galleryModel4 = (GalleryModel) iterator.next();
                            File file = new File(galleryModel4.getFilePath());
                            // Looks up each file's MediaStore row by its absolute path in the
                            // _data column, first among images and then among videos. A file found
                            // in neither adds no Uri, and one found in both adds two.
                            Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data = ?", new String[]{file.getAbsolutePath()}, null);
                            if (query != null && query.moveToFirst()) {
                                // The content Uri is the collection Uri with the row's _id
                                // appended; an id of 42 gives the images collection Uri ending in
                                // "/42".
                                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, query.getLong(query.getColumnIndexOrThrow("_id")));
                                uris.add(withAppendedId);
                            }
                            // Each cursor is closed whether or not a row matched.
                            if (query != null) {
                                query.close();
                            }
                            Cursor query2 = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data = ?", new String[]{file.getAbsolutePath()}, null);
                            if (query2 != null && query2.moveToFirst()) {
                                Uri withAppendedId2 = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, query2.getLong(query2.getColumnIndexOrThrow("_id")));
                                uris.add(withAppendedId2);
                            }
                            if (query2 != null) {
                                query2.close();
                            }
                        }
                        boolean launched = false;
                        // When no file has a MediaStore row, no request is made and the move goes
                        // on below.
                        if (!uris.isEmpty()) {
                            try {
                                IntentSender intentSender = null;
                                // MediaStore.createWriteRequest exists only from API 30, so below
                                // that intentSender stays null and no request is launched.
                                if (Build.VERSION.SDK_INT >= 30) {
                                    intentSender = MediaStore.createWriteRequest(contentResolver, uris).getIntentSender();
                                }
                                if (intentSender != null) {
                                    // The consent dialog's result is delivered to the activity's
                                    // captureLauncher.
                                    this.activity.captureLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0), null);
                                    launched = true;
                                }
                            } catch (Exception e) {
                                // A failure to build or launch the request is only printed;
                                // launched stays false, so the move is still attempted below.
                                e.printStackTrace();
                            }
                        }
                        // A launched consent request ends the route here; the move itself is not
                        // started in this call. Without one the move goes on below.
                        if (launched) {
                            // The flag is cleared because no move is running while the consent
                            // dialog is open.
                            this.activity.isClosing = false;
                            return;
                        }
                    }
                }
                InternalSelectMediaActivity internalSelectMediaActivity3 = this.activity;
                GalleryAdapter galleryAdapter6 = this.activity.mediaAdapter;
                ArrayList arrayList5;
                GalleryModel galleryModel3;
                String filePath5;
                // The first path is read again here because the scoped-storage branch above may
                // have been skipped.
                if (!(galleryAdapter6 == null || (arrayList5 = galleryAdapter6.selectedModels) == null || (galleryModel3 = (GalleryModel) CollectionsKt.firstOrNull(arrayList5)) == null || (filePath5 = galleryModel3.getFilePath()) == null)) {
                    filePath = filePath5;
                }
                internalSelectMediaActivity3.firstFilePath = filePath;
                // Set only once the move is really starting, after any consent request has been
                // ruled out.
                this.activity.isClosing = true;
                String string3 = this.activity.getResources().getString(R.string.moving);
                GalleryAdapter galleryAdapter7 = this.activity.mediaAdapter;
                ArrayList arrayList4;
                if (galleryAdapter7 == null || (arrayList4 = galleryAdapter7.selectedModels) == null) {
                    arrayList4 = new ArrayList();
                }
                GalleryDatabase database = this.activity.getViewModel().database;
                String albumName = this.activity.albumName;
                ActivityResultLauncher activityLauncher = this.activity.pickerLauncher;
                InternalSelectMediaActivity internalSelectMediaActivity4 = this.activity;
                // Unlike the copy, the move also gets the view model's database and the
                // pickerLauncher. Its callbacks are a code 8 instance that clears isClosing, a
                // MoveCompleteCallback for the same directory with 1 as its last argument, and
                // ModelPairCallback.ONE_INSTANCE.
                MediaFileUtils.prepareExportMedia(internalSelectMediaActivity4, activityLauncher, database, string3, resolveAlbumDirectory2, albumName, arrayList4, new SelectMediaAction(this.activity, 8), new MoveCompleteCallback(this.activity, resolveAlbumDirectory2, 1), ModelPairCallback.ONE_INSTANCE);
                return;
            default:
                try {
                    // Any code outside 0 to 9 finishes through AdBaseActivity.finishActivity; if
                    // that throws, the message is printed and plain finish() runs, so the screen
                    // still closes.
                    AdBaseActivity.finishActivity(this.activity);
                    return;
                } catch (Exception e2) {
                    System.out.println((Object) e2.getMessage());
                    this.activity.finish();
                    return;
                }
        }
    }
}
