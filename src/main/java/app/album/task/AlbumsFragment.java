/*
 * Runs the albums tab of the home screen: it inflates and binds the albums layout, fills a
 * horizontal shortcut strip and a three-column album grid, and shows a native ad slot and a news
 * headline marquee. It turns album selections into pin, unpin, cover, rename, info, add-to, move,
 * copy and delete work. The album list lives in the shared HomeViewModel's albumsLiveData; the
 * pin, unpin and removal handlers edit that list in place, then give the adapter a fresh copy,
 * call updateAdPosition and redraw. Most input arrives through onEvent, which picks a branch by
 * event class and, for album options, by the integer a VisibilityEvent carries. File work first
 * passes a StorageUtils permission check and then continues in callback objects, with the
 * destination and mode kept in fields such as targetPath, optionType and currentFilePath.
 */
package app.album.task;

import com.example.inshortnews.features.search.view.activity.MainNewsActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import com.belvinix.presentation.welraTro.activities.WelraTroActivity;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.FeatureModel;
import com.selvenor.model.GalleryModel;
import com.example.inshortnews.features.new_marquee.view.NewsMarqueeView;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.fragment.AlbumsFragment$initAdapter$2$layoutManager$1;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.HomeViewModel;
import app.gallery.event.GalleryAction;
import app.gallery.event.GalleryHolder;
import app.gallery.event.IndexEvent;
import app.gallery.event.ItemsEvent;
import app.gallery.event.ItemsUpdateEvent;
import app.gallery.event.OffsetEvent;
import app.gallery.event.RefreshEvent;
import app.gallery.event.VisibilityEvent;
import app.gallery.event.VisibleEvent;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.belrito.presentation.vaultlock.view.VaultLockActivity;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import ad.display.AdDisplayHelper;
import ad.display.AutoIntAds;
import app.ads.binding.LayoutNativeAdBinding;
import app.album.adapter.AlbumAdapter;
import app.album.callback.AlbumCallback;
import app.fragment.BaseEventFragment;
import app.common.callback.TaskCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.viewmodel.GetViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import app.analytics.AnalyticsLogger;
import app.gallery.task.AlbumsHelperKt;
import app.gallery.task.GalleryUtils;
import app.prefs2.IntPref;
import app.prefs2.StringPref;
import app.remoteconfig2.RemoteConfigProvider;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.FragmentAlbumBinding;
import app.media.tasks.CopyResultCallback;
import app.locale.CountryUtils;
import app.dialog.AlbumInfoDialog;
import app.dialog.AlbumSelectDialog;
import app.dialog.MultiModeDialog;
import app.gallery.event.GalleryAction;
import app.events.ClearSelectionEvent;
import app.gallery.event.GalleryListEvent;
import app.gallery.event.ReloadEvent;
import app.vault.album.EmptyAlbumFilter;
import app.events.SelectionChangedEvent;
import app.events.TabSelectedEvent;
import app.concurrent.EventBus;
import app.feature.adapter.FeatureAdapter;
import app.feature.config.FeatureConfig;
import app.feature.listener.FeatureListListener;
import app.news.viewmodel.NewsViewModel;
import app.prefs2.BooleanPreference;
import app.rename.RenameAlbumDialog;
import app.util.StorageUtils;
import app.views.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AlbumsFragment extends BaseEventFragment {
    public static final int DEFAULT_OPTION;
    /**
     * Grid adapter, created in onViewCreated and set to null in onDestroyView. Its albums list is
     * a copy of the view model's list and is replaced as a whole after each in-place edit. Its
     * selectedAlbums list holds the current selection, which nearly every album option reads.
     */
    public AlbumAdapter albumAdapter;
    /**
     * Guard for showNativeAd. It is set when an ad request starts, so repeated tab selections do
     * not request again, and only showNativeAd(false) clears it, when it hides the slot.
     */
    public boolean adLoading;
    /**
     * View binding, built in onCreateView and set to null in onDestroyView; code that can run
     * after the view is gone checks it for null first.
     */
    public FragmentAlbumBinding binding;
    /**
     * Returned by isInSelectionMode as the album job lock. While it is set, an ItemsUpdateEvent
     * marked checked skips the loadAlbums call and only the updateAlbums hand-off runs.
     */
    public boolean pendingLoad;
    /**
     * Set to true once an ItemsUpdateEvent has been applied and the progress bar hidden; nothing
     * in this class sets it back to false.
     */
    public boolean albumsRefreshed;
    /**
     * True while the albums tab, tab position 0, is in front. It is set in onCreate from the saved
     * last position and on a TabSelectedEvent for position 0.
     */
    public boolean isCurrentTab;
    /**
     * The flag passed to deleteSelectedAlbums, kept for the delete's later steps; it comes from
     * the VisibilityEvent's visible field.
     */
    public boolean isDeleteAction;
    /**
     * Set by showMoveDialog, together with isExistingAlbum, targetPath and targetName, each time
     * the copy-or-move dialog is prepared. The dialog's actions also receive the same values as
     * constructor arguments.
     */
    public boolean isCopyMode;
    public boolean isExistingAlbum;
    /**
     * Adapter for the horizontal shortcut strip. Its eight entries are built in onViewCreated in
     * the order that onFeatureClick's positions expect.
     */
    public FeatureAdapter featureAdapter;
    /**
     * NewsViewModel created lazily and scoped to this fragment. It supplies the newsList that
     * feeds the marquee and takes the fetchTagLines requests.
     */
    public final Lazy languageViewModel;
    /**
     * HomeViewModel resolved lazily and shared with the host activity, read through
     * getHomeViewModel. Its initializer calls requireActivity, so it must not be read before the
     * fragment is attached.
     */
    public final Lazy homeViewModelDelegate;
    /**
     * The last album operation, set from the OPTION_DELETE, OPTION_MOVE or OPTION_RENAME integer
     * resources when one of those operations starts; it stays -1 until the first one.
     */
    public int optionType;
    /**
     * Destination folder of the pending move or copy; it stays an empty string until
     * showMoveDialog sets it.
     */
    public String targetPath;
    public String targetName;
    /**
     * Old and new titles of the pending rename. renameSelectedAlbum stores them before it checks
     * whether the two differ.
     */
    public String renameFrom;
    public String targetTitle;
    /**
     * Path of the first media item in the first selected album. StorageUtils receives it as the
     * sample file for delete and write access requests; it is empty when that album has no media.
     */
    public String currentFilePath;
    /**
     * App language for the news request, taken from the newLanguageCode preference with en as the
     * fallback. onResume compares it with the preference to decide whether to fetch again.
     */
    public String languageCode;
    /**
     * Device country from CountryUtils, sent with the language in every fetchTagLines call. It
     * stays empty if the fragment is not active during onViewCreated.
     */
    public String countryCode;
    /**
     * Launches the single-item picker for a new album cover; the result goes to AlbumResultHandler
     * in mode 0.
     */
    public final ActivityResultLauncher coverPickerLauncher;
    /**
     * Launches the MediaStore write request built in moveSelectedAlbums; the result goes to
     * AlbumResultHandler in mode 1.
     */
    public final ActivityResultLauncher intentSenderLauncher;
    /**
     * Passed to StorageUtils.requestDeleteAccess; the result goes to AlbumResultHandler in mode 2.
     */
    public final ActivityResultLauncher deletePermissionLauncher;
    /** The SD card tree grant's launcher (AlbumResultHandler's last mode), as the move and copy helpers name it. */
    public final ActivityResultLauncher resultHandler;
    /** The albums' native ad answered (loaded or failed). */
    public boolean bannerHandled;
    /** A folder rename is running; its finishing jobs clear it. */
    public boolean isRenaming;

    static {
        DEFAULT_OPTION = 0;
    }

    /**
     * Sets up the lazy view model delegates, the default field values and the three result
     * launchers. Nothing here touches the activity, because the fragment is not attached yet; both
     * lazies defer requireActivity until they are first read.
     */
    public AlbumsFragment() {
        // The news headlines belong to this fragment; HomeViewModel is the home activity's own,
        // shared with its other tabs (resolved through Koin like the activity's).
        languageViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> new androidx.lifecycle.ViewModelProvider(this).get(NewsViewModel.class));
        // LazyThreadSafetyMode.NONE does no locking. If two threads read one of these delegates
        // for the first time at once, each could run the initializer, so the first read belongs on
        // a single thread. The callers here read them from lifecycle methods and event handlers.
        homeViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> GetViewModelKt.resolveViewModel(
                Reflection.getOrCreateKotlinClass(HomeViewModel.class), requireActivity().getViewModelStore(), null,
                requireActivity().getDefaultViewModelCreationExtras(), null,
                AndroidKoinScopeExtKt.getKoinScope(requireActivity()), null));
        // optionType starts at -1 until an operation sets it. The path, title and locale strings
        // start non-null, so the Intrinsics.areEqual and contains calls on them need no null
        // handling.
        optionType = -1;
        targetPath = "";
        targetName = "";
        renameFrom = "";
        targetTitle = "";
        currentFilePath = "";
        languageCode = "";
        countryCode = "";
        // Activity result launchers must be registered before the fragment reaches the CREATED
        // state, which is why all three are made in the constructor. Cover picking, the MediaStore
        // write request and the delete permission each get their own AlbumResultHandler.
        ActivityResultLauncher coverLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new AlbumResultHandler(this, 0));
        coverPickerLauncher = coverLauncher;
        ActivityResultLauncher senderLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(), new AlbumResultHandler(this, 1));
        intentSenderLauncher = senderLauncher;
        ActivityResultLauncher deleteLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new AlbumResultHandler(this, 2));
        deletePermissionLauncher = deleteLauncher;
        // resultHandler is not a fourth launcher. It is the same object as
        // deletePermissionLauncher, so a launch under either name reports to AlbumResultHandler
        // mode 2.
        resultHandler = deleteLauncher;
    }

    /**
     * Stores the destination in fields and opens MultiModeDialog with three actions: two
     * AlbumCopyAction instances built from the same destination, with their arguments in different
     * orders and through different constructors, and AlbumActionLambda mode 4. Nothing opens when
     * the fragment has no activity.
     */
    public static final void showMoveDialog(AlbumsFragment fragment, String targetPath, String targetName,
            boolean isExistingAlbum, boolean isCopyMode) {
        fragment.isExistingAlbum = isExistingAlbum;
        fragment.targetPath = targetPath;
        fragment.targetName = targetName;
        fragment.isCopyMode = isCopyMode;
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.requireActivity();
            AlbumCopyAction firstAction = new AlbumCopyAction(fragment, isExistingAlbum, targetPath, targetName,
                    isCopyMode, 1);
            AlbumCopyAction secondAction = new AlbumCopyAction(fragment, targetPath, targetName, isExistingAlbum,
                    isCopyMode);
            AlbumActionLambda thirdAction = new AlbumActionLambda(fragment, 4);
            Dialog dialog = new MultiModeDialog(activity, firstAction, secondAction, thirdAction);
            // ReloadOnDismissListener runs however the dialog closes. A back press or an outside
            // tap cancels the dialog, which runs CancelDialogListener before the dismiss listener.
            dialog.setOnDismissListener(new ReloadOnDismissListener(0));
            dialog.setOnCancelListener(new CancelDialogListener(0));
            Activity currentActivity = fragment.getActivity();
            Boolean isDestroyed = null;
            Boolean isFinishing;
            if (currentActivity != null) {
                isFinishing = currentActivity.isFinishing();
            } else {
                isFinishing = null;
            }
            // The dialog is shown only while the activity is neither finishing nor destroyed;
            // showing a dialog on a window that is going away fails with a BadTokenException.
            if (!isFinishing) {
                Activity currentActivity1 = fragment.getActivity();
                if (currentActivity1 != null) {
                    isDestroyed = currentActivity1.isDestroyed();
                }
                if (!isDestroyed) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Maps a tap on the shortcut strip to a screen. position is the tapped item's index, and the
     * cases follow the order of the FeatureModel list built in onViewCreated: 0 privacy lock, 1
     * favorites, 2 duplicates, 3 trash, 4 cleaner, 5 AI editor, 6 AI avatar, 7 news updates. Each
     * case logs its analytics event first. A position outside 0 to 7 does nothing.
     */
    public static final void onFeatureClick(AlbumsFragment fragment, Context context, int position) {
        switch (position) {
            case 0:
                {
                    String string = context.getResources().getString(R.string.ALBUMS_TOP_PRIVATE_ICON_EVENT);
                    AnalyticsLogger.logEvent(null, string);
                    // The vault screen opens with TYPE 0 and IS_OPEN_VAULT true, both stored under
                    // keys read from string resources, so the receiving screen must read the same
                    // resource names.
                    context.startActivity(new Intent(context, VaultLockActivity.class)
                            .putExtra(context.getResources().getString(R.string.TYPE), 0)
                            .putExtra(context.getResources().getString(R.string.IS_OPEN_VAULT), true));
                    break;
                }
            case 1:
                {
                    String string = context.getResources().getString(R.string.ALBUMS_TOP_FAV_ICON_EVENT);
                    AnalyticsLogger.logEvent(null, string);
                    // Screens that this class does not import are started by fully qualified class
                    // name. If a name matches no declared activity, startActivity throws
                    // ActivityNotFoundException, and this case does not catch it.
                    context.startActivity(new Intent().setClassName(context, "com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity"));
                    break;
                }
            case 2:
                {
                    String string = context.getResources().getString(R.string.ALBUMS_TOP_DUPLICATE_ICON_EVENT);
                    AnalyticsLogger.logEvent(null, string);
                    context.startActivity(new Intent().setClassName(context, "com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity"));
                    break;
                }
            case 3:
                {
                    String string = context.getResources().getString(R.string.ALBUMS_TOP_TRASH_ICON_EVENT);
                    AnalyticsLogger.logEvent(null, string);
                    context.startActivity(new Intent().setClassName(context, "com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity"));
                    break;
                }
            case 4:
                {
                    String string = context.getResources().getString(R.string.ALBUMS_TOP_CLEANER_ICON_EVENT);
                    AnalyticsLogger.logEvent(null, string);
                    // The cleaner case acts only while the fragment is attached, because it calls
                    // requireActivity. It logs a second, junk-clear event, and an exception from
                    // the permission check or the launch is printed instead of thrown.
                    if (fragment.isAdded() && fragment.getContext() != null) {
                        String junkEvent = context.getResources().getString(R.string.HOME_ALBUMS_JUNK_CLEAR_EVENT);
                        AnalyticsLogger.logEvent(null, junkEvent);
                        try {
                            FragmentActivity activity = fragment.requireActivity();
                            // Without all-files access, the permission flow starts and
                            // AlbumActionLambda mode 5 receives its outcome; the cleaner does not
                            // open on this tap.
                            if (!StorageUtils.hasManageStoragePermission(activity)) {
                                FragmentActivity activity1 = fragment.requireActivity();
                                StorageUtils.requestManageStoragePermission(activity1, new AlbumActionLambda(fragment, 5));
                                break;
                            }
                            fragment.openCleaner();
                        } catch (Exception e) {
                            String message = e.getMessage();
                            System.out.println((Object) message);
                        }
                    }
                    break;
                }
            case 5:
                {
                    String string = context.getResources().getString(R.string.ALBUMS_TOP_AI_EDITOR_ICON_EVENT);
                    AnalyticsLogger.logEvent(null, string);
                    context.startActivity(new Intent().setClassName(context, "com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity"));
                    break;
                }
            case 6:
                {
                    String string = context.getResources().getString(R.string.ALBUMS_TOP_AI_AVATAR_ICON_EVENT);
                    AnalyticsLogger.logEvent(null, string);
                    context.startActivity(new Intent(context, WelraTroActivity.class));
                    break;
                }
            case 7:
                {
                    String string = context.getResources().getString(R.string.ALBUMS_TOP_UPDATES_ICON_EVENT);
                    AnalyticsLogger.logEvent(null, string);
                    context.startActivity(new Intent(context, MainNewsActivity.class));
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Renames the folder at path to newName in the same parent and reports whether it worked. A
     * path that does not exist returns false at once. Under scoped storage with all-files access
     * it uses File.renameTo. In every other case, including devices without scoped storage, it
     * goes through the granted Storage Access Framework tree. Any exception is printed and gives
     * false. Example: /storage/emulated/0/Pictures/Trip with newName Holiday becomes
     * /storage/emulated/0/Pictures/Holiday.
     */
    public static final boolean renameFolder(AlbumsFragment fragment, String path, String newName) {
        File file = new File(path);
        boolean exists = file.exists();
        boolean renamed = false;
        if (exists) {
            try {
                if (StorageUtils.isScopedStorage()) {
                    FragmentActivity activity = fragment.requireActivity();
                    if (StorageUtils.hasManageStoragePermission(activity)) {
                        // renameTo's boolean is returned as it is, and this method makes no
                        // MediaStore update on this path.
                        return file.renameTo(new File(file.getParent(), newName));
                    }
                }
                // Without full storage access the folder is renamed through the SAF tree
                FragmentActivity activity = fragment.requireActivity();
                // The tree URI and document ID from StorageUtils are joined by
                // buildDocumentUriUsingTree. renameDocument returns the renamed document's new
                // URI, or null when it fails, so a non-null result counts as success.
                Uri treeUri = StorageUtils.getTreeUri(activity, path);
                FragmentActivity activity1 = fragment.requireActivity();
                Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri,
                        StorageUtils.getDocumentId(activity1, path));
                if (DocumentsContract.renameDocument(fragment.requireContext().getContentResolver(), documentUri,
                        newName) != null) {
                    renamed = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return renamed;
    }

    /**
     * Picks the cleaner screen from the junkCleanedForToday preference. While the preference reads
     * true, the system cleaner opens; otherwise the flag is first set to true and the junk removal
     * screen opens. So the first call after the flag is cleared leads to junk removal, and later
     * calls lead to the system cleaner. A null preference object counts as false, and nothing is
     * stored.
     */
    public final void openCleaner() {
        FragmentActivity activity = requireActivity();
        BooleanPreference junkCleanedForToday = getPreferenceStore().isJunkCleanedForToday();
        String target;
        if (junkCleanedForToday != null && junkCleanedForToday.getBoolean(false)) {
            target = "com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.main.activity.SystemCleanerActivity";
        } else {
            BooleanPreference junkCleanedForToday1 = getPreferenceStore().isJunkCleanedForToday();
            if (junkCleanedForToday1 != null) {
                junkCleanedForToday1.setBoolean(true);
            }
            target = "com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity";
        }
        startActivity(new Intent().setClassName(activity, target));
    }

    /**
     * Starts deleting the selected albums. It records the option and the flag, copies the
     * selection, counts its media and asks StorageUtils for delete access, with the first media
     * file as the sample. The delete continues in CopyResultCallback mode 2, which gets the copied
     * list and the count. Nothing happens without a context, activity, adapter or selection, and
     * any exception is printed.
     */
    public final void deleteSelectedAlbums(boolean isDeleteAction) {
        try {
            if (getContext() != null && getActivity() != null) {
                optionType = getResources().getInteger(R.integer.OPTION_DELETE);
                this.isDeleteAction = isDeleteAction;
                Ref.IntRef mediaCount = new Ref.IntRef();
                ArrayList mediaList = new ArrayList<>();
                ArrayList selectedList = new ArrayList<>();
                AlbumAdapter adapter = albumAdapter;
                if (adapter != null) {
                    Collection selectedAlbums = adapter.selectedAlbums;
                    if (selectedAlbums != null && !selectedAlbums.isEmpty()) {
                        AlbumAdapter adapter1 = albumAdapter;
                        ArrayList selectedAlbums1;
                        if (adapter1 == null || (selectedAlbums1 = adapter1.selectedAlbums) == null) {
                            selectedAlbums1 = new ArrayList<>();
                        }
                        selectedList.addAll(selectedAlbums1);
                        // mediaCount totals every item in the selection; two albums with 3 and 5
                        // items bring it to 8. It is a Ref.IntRef, so the callback receives the
                        // same holder object.
                        for (AlbumModel model : (ArrayList<AlbumModel>) selectedList) {
                            if (!model.getData().isEmpty()) {
                                mediaList.addAll(model.getData());
                            }
                            mediaCount.element += model.getData().size();
                        }
                        AlbumAdapter adapter2 = albumAdapter;
                        ArrayList selectedAlbums2;
                        AlbumModel model;
                        ArrayList<GalleryModel> data;
                        GalleryModel media;
                        String filePath;
                        // A null anywhere in the chain (adapter, selection, first album, its data,
                        // first item, file path) sets currentFilePath to an empty string.
                        if (adapter2 == null || (selectedAlbums2 = adapter2.selectedAlbums) == null
                                || (model = (AlbumModel) CollectionsKt.firstOrNull(selectedAlbums2)) == null
                                || (data = model.getData()) == null
                                || (media = (GalleryModel) CollectionsKt.firstOrNull(data)) == null
                                || (filePath = media.getFilePath()) == null) {
                            filePath = "";
                        }
                        this.currentFilePath = filePath;
                        FragmentActivity activity = requireActivity();
                        String currentFilePath = this.currentFilePath;
                        String string = getString(R.string.permission_is_required_for_delete_text);
                        // The callback receives the list copied before the request, so a later
                        // change to the adapter's selection does not change which albums it is
                        // given.
                        StorageUtils.requestDeleteAccess(activity, currentFilePath, string, deletePermissionLauncher,
                                new CopyResultCallback(this, isDeleteAction, selectedList, mediaCount, 2));
                    }
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }
    }

    // Index of the favorites album, or of the screenshots album when there is no favorites album
    public final int findSpecialAlbumIndex() {
        // Searches the adapter's own list, not the view model's, for an album whose type equals
        // ALL_FAVORITE. The labelled block leaves index at the match, or sets it to -1 when the
        // loop ends or the list is null. Without a context the method returns 0, not -1. Example:
        // types [camera, screenshot, favorite] give 2; with no favorite, the screenshot album's 1
        // is returned; with neither, -1.
        Context context = getContext();
        int i = 0;
        if (context != null) {
            AlbumAdapter adapter = albumAdapter;
            int screenshotIndex = -1;
            int index;
            findFavorite: {
                if (adapter != null) {
                    List albums = adapter.albums;
                    if (albums != null) {
                        index = 0;
                        for (AlbumModel model : (List<AlbumModel>) albums) {
                            if (model.getType() == requireContext().getResources().getInteger(R.integer.ALL_FAVORITE)) {
                                break findFavorite;
                            }
                            index++;
                        }
                    }
                }
                index = -1;
            }
            if (index < 0) {
                AlbumAdapter adapter1 = albumAdapter;
                if (adapter1 != null) {
                    List albums = adapter1.albums;
                    if (albums != null) {
                        for (AlbumModel model : (List<AlbumModel>) albums) {
                            if (model.getType() == getResources().getInteger(R.integer.ALL_SCREENSHOT)) {
                                screenshotIndex = i;
                                break;
                            }
                            i++;
                        }
                    }
                }
                index = screenshotIndex;
            }
            return index;
        }
        return 0;
    }

    // 1: every selected album is pinned, 0: none is pinned, 2: mixed
    public final int getPinState() {
        // The first loop's do-while returns 1 when it runs out of items, so an empty selection and
        // an all-pinned selection both give 1; at the first unpinned album it drops to the second
        // loop. The second loop returns 2 at the first pinned album and 0 if no album is pinned. A
        // null adapter or a null selection list gives 2. Example: pins [yes, no] reach the second
        // loop, which finds the first album pinned and returns 2.
        AlbumAdapter adapter = albumAdapter;
        int state = 1;
        if (adapter != null) {
            ArrayList selectedAlbums = adapter.selectedAlbums;
            if (selectedAlbums != null) {
                if (selectedAlbums.isEmpty()) {
                    return state;
                }
                Iterator iterator = selectedAlbums.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return state;
                    }
                } while (((AlbumModel) iterator.next()).isPin());
            }
        }
        AlbumAdapter adapter1 = albumAdapter;
        if (adapter1 != null) {
            ArrayList selectedAlbums = adapter1.selectedAlbums;
            if (selectedAlbums != null) {
                if (!selectedAlbums.isEmpty()) {
                    Iterator iterator = selectedAlbums.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return 0;
                        }
                    } while (!((AlbumModel) iterator.next()).isPin());
                    return 2;
                }
                return 0;
            }
        }
        return 2;
    }

    public final void loadAlbums(ArrayList list) {
        // Hands the items to HomeViewModel.loadAlbums with the activity as the context;
        // updateAlbums does the same with the fragment's context. Both do nothing once the
        // fragment is detached.
        if (isAdded() && getActivity() != null) {
            HomeViewModel model = getHomeViewModel();
            FragmentActivity activity = requireActivity();
            model.loadAlbums(activity, list);
        }
    }

    /**
     * With show true, it requests the albums ad only when adLoading is clear, a network is
     * available and the binding exists, and it makes the slot visible before the request. With
     * show false, it hides the slot and clears adLoading, so the next show true requests again.
     */
    public final void showNativeAd(boolean show) {
        View view = null;
        if (show) {
            if (binding != null && isAdded() && getActivity() != null && !adLoading) {
                FragmentActivity activity = requireActivity();
                if (GalleryUtils.isNetworkAvailable(activity)) {
                    FragmentAlbumBinding currentBinding = binding;
                    if (currentBinding != null) {
                        LayoutNativeAdBinding nativeAdLayout = currentBinding.nativeAdLayout;
                        if (nativeAdLayout != null) {
                            view = (RelativeLayout) nativeAdLayout.root;
                        }
                    }
                    if (view != null) {
                        // 0 is View.VISIBLE and 8 is View.GONE in every setVisibility call in this
                        // class.
                        view.setVisibility(0);
                    }
                    // adLoading is set before the call and stays set even if the call throws, so a
                    // failed request is not repeated until showNativeAd(false) runs.
                    adLoading = true;
                    try {
                        FragmentActivity adActivity = requireActivity();
                        String eventName = getResources().getString(R.string.ALBUM_AD_EVENT);
                        String adTypeKey = getResources().getString(R.string.big_native_ad_type);
                        // The ad type and the enable switch come from remote config, under keys
                        // held in string resources. When the switch is off, the call is still made
                        // and the flag is passed to AdDisplayHelper.
                        String adType = RemoteConfigProvider.getRemoteConfig().getString(adTypeKey);
                        String enabledKey = getResources().getString(R.string.enable_albums_native);
                        boolean isEnabled = RemoteConfigProvider.getRemoteConfig().getBoolean(enabledKey);
                        FragmentAlbumBinding adBinding = binding;
                        FrameLayout adContainer = (FrameLayout) adBinding.nativeAdLayout.adContainer;
                        // AlbumActionLambda modes 2 and 3 are passed as two of the helper's
                        // callbacks, and the final argument is a callback that does nothing.
                        AdDisplayHelper.showBannerOrNativeAd(adActivity, eventName, adType, false, isEnabled, false, 1, true,
                                adContainer, adActivity.getString(R.string.ADLIB_CONST_APP), adActivity.getString(R.string.square_banner),
                                true, adActivity.getString(R.string.ADLIB_CONST_SQUARE_BANNER), new AlbumActionLambda(this, 2),
                                new AlbumActionLambda(this, 3), () -> kotlin.Unit.INSTANCE);
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                    }
                }
            }
        } else {
            FragmentAlbumBinding currentBinding = binding;
            if (currentBinding != null) {
                LayoutNativeAdBinding nativeAdLayout = currentBinding.nativeAdLayout;
                if (nativeAdLayout != null) {
                    view = (RelativeLayout) nativeAdLayout.root;
                }
            }
            if (view != null) {
                view.setVisibility(8);
            }
            if (adLoading) {
                adLoading = false;
            }
        }
    }

    public final HomeViewModel getHomeViewModel() {
        // The first call resolves the view model through Koin against the activity's store, and
        // later calls return the same instance. A call before the fragment is attached throws from
        // requireActivity.
        return (HomeViewModel) homeViewModelDelegate.getValue();
    }

    /**
     * Where the selected albums go, then the copy-or-move choice: a new album's folder and name
     * (ContinuationDispatch 13, not an existing album, copy mode), or an album picked in the
     * add-to sheet (AlbumsFragmentLambda 12, an existing album, which comes by its title).
     */
    public static final void createAlbum(AlbumsFragment fragment, String path, String name, boolean isExistingAlbum, boolean copyMode) {
        String target = path;
        String targetName = name;
        // A path that does not start with / is taken as an album title: the title becomes the
        // name, and the album with an equal title supplies the folder. If no title matches, target
        // stays the title text. Example: path Camera, with an album titled Camera at
        // /storage/emulated/0/DCIM/Camera, gives that folder and the name Camera.
        if (!path.startsWith("/")) {
            targetName = path;
            List albums = (List) fragment.getHomeViewModel().albumsLiveData.getValue();
            if (albums != null) {
                for (Object album : albums) {
                    if (Intrinsics.areEqual(((AlbumModel) album).getTitle(), path)) {
                        target = ((AlbumModel) album).getPath();
                        break;
                    }
                }
            }
        }
        // An empty name is replaced by the folder's last path segment;
        // /storage/emulated/0/Pictures/Trips gives Trips.
        if (targetName.isEmpty()) {
            targetName = new File(target).getName();
        }
        showMoveDialog(fragment, target, targetName, isExistingAlbum, copyMode);
    }

    /** The albums as the device has them now: the home reads MediaStore again and its tabs reload. */
    public final void reloadAlbums() {
        // Only a HomeActivity host can do this; under any other host the call does nothing.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).syncMediaStore();
        }
    }

    /** The view is there and the fragment is attached, so taps may open screens. */
    public final boolean isReady() {
        return binding != null && isAdded();
    }

    /** Opens an album or a category (title shown on the list screen, type, folder path). */
    public final void openAlbumCategory(String title, int type, String path, AlbumModel album) {
        // The argument order changes here: openAlbum takes path, type, title and then the album.
        openAlbum(path, type, title, album);
    }

    /** Tells the home screen whether there is anything to show (albums, or media still loading). */
    public final void updateEmptyState(boolean hasContent) {
        // Under a host that is not a HomeActivity, the call is ignored.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setEmptyStateVisible(hasContent);
        }
    }

    /**
     * Moves or copies the selected albums' media to path, the chosen folder. It logs which menu
     * started it, copies the selection and returns on an empty one. Under scoped storage, a first
     * album inside Download or Android makes it raise a MediaStore write request and return
     * without moving. Otherwise it refuses an add-to into an album that is itself selected,
     * records the sample file, and hands the work to AlbumMoveAction once checkWriteAccess passes.
     */
    public final void moveSelectedAlbums(String path, String name, boolean toExistingAlbum, boolean copyMode) {
        optionType = getResources().getInteger(R.integer.OPTION_MOVE);
        String string;
        if (toExistingAlbum) {
            string = getResources().getString(R.string.HOME_ALBUMS_BOTTOM_MENU_ADD_TO_MOVE_EVENT);
        } else {
            string = getResources().getString(R.string.HOME_ALBUMS_BOTTOM_MENU_CRT_ALBM_MOVE_EVENT);
        }
        AnalyticsLogger.logEvent(null, string);
        if (getActivity() != null && getContext() != null) {
            ArrayList selectedList = new ArrayList<>();
            AlbumAdapter adapter = albumAdapter;
            ArrayList selectedAlbums;
            if (adapter == null || (selectedAlbums = adapter.selectedAlbums) == null) {
                selectedAlbums = new ArrayList<>();
            }
            selectedList.addAll(selectedAlbums);
            if (selectedList.isEmpty()) {
                return;
            }
            ArrayList mediaList = new ArrayList<>();
            for (AlbumModel model : (ArrayList<AlbumModel>) selectedList) {
                if (!model.getData().isEmpty()) {
                    mediaList.addAll(model.getData());
                }
            }
            if (getActivity() != null && getContext() != null) {
                boolean scopedStorage = StorageUtils.isScopedStorage();
                int sameAlbum = 0;
                String firstFilePath = "";
                rootFolderCheck: {
                    // Under scoped storage, only the first selected album's path is checked, for
                    // "Download" or "Android".
                    if (scopedStorage) {
                        AlbumAdapter adapter1 = albumAdapter;
                        ArrayList selectedAlbums1;
                        AlbumModel model;
                        String albumPath;
                        if (adapter1 == null || (selectedAlbums1 = adapter1.selectedAlbums) == null
                                || (model = (AlbumModel) CollectionsKt.firstOrNull(selectedAlbums1)) == null
                                || (albumPath = model.getPath()) == null) {
                            albumPath = "";
                        }
                        // These are case-sensitive substring tests (ignoreCase false) on the first
                        // selected album's path only. Any path containing Download anywhere, such
                        // as /storage/emulated/0/Download/Art, matches, while download in lower
                        // case does not.
                        if (!StringsKt.contains(albumPath, "Download", false)) {
                            AlbumAdapter adapter2 = albumAdapter;
                            ArrayList selectedAlbums2;
                            AlbumModel model1;
                            String albumPath1;
                            if (adapter2 == null || (selectedAlbums2 = adapter2.selectedAlbums) == null
                                    || (model1 = (AlbumModel) CollectionsKt.firstOrNull(selectedAlbums2)) == null
                                    || (albumPath1 = model1.getPath()) == null) {
                                albumPath1 = "";
                            }
                            if (!StringsKt.contains(albumPath1, "Android", false)) {
                                break rootFolderCheck;
                            }
                        }
                        // Folders under Download or Android need a MediaStore write request
                        ContentResolver contentResolver = requireContext().getContentResolver();
                        ArrayList<Uri> uris = new ArrayList<>();
                        Iterator iterator = mediaList.iterator();
                        while (iterator.hasNext()) {
                            // Each media file is looked up by its absolute path in the _data
                            // column of the images table and then of the videos table. A row found
                            // in either table gives a content URI built from its _id, and files
                            // unknown to MediaStore are left out.
                            String[] selectionArgs = new String[1];
                            GalleryModel media = (GalleryModel) iterator.next();
                            File file = new File(media.getFilePath());
                            String[] projection = {"_id"};
                            selectionArgs[0] = file.getAbsolutePath();
                            Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            Cursor cursor = contentResolver.query(imagesUri, projection, "_data = ?", selectionArgs,
                                    null);
                            if (cursor != null && cursor.moveToFirst()) {
                                Uri imageUri = ContentUris.withAppendedId(imagesUri,
                                        cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                                uris.add(imageUri);
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            Uri videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            Cursor cursor1 = contentResolver.query(videosUri, projection, "_data = ?", selectionArgs,
                                    null);
                            if (cursor1 != null && cursor1.moveToFirst()) {
                                Uri videoUri = ContentUris.withAppendedId(videosUri,
                                        cursor1.getLong(cursor1.getColumnIndexOrThrow("_id")));
                                uris.add(videoUri);
                            }
                            if (cursor1 != null) {
                                cursor1.close();
                            }
                        }
                        // When no URI was found, nothing is launched. On API 30 and above,
                        // createWriteRequest builds one consent prompt covering all the URIs and
                        // intentSenderLauncher shows it; below 30 the sender stays null and
                        // nothing happens. The answer arrives in AlbumResultHandler mode 1.
                        if (!uris.isEmpty()) {
                            try {
                                IntentSender intentSender;
                                if (Build.VERSION.SDK_INT >= 30) {
                                    intentSender = MediaStore.createWriteRequest(contentResolver, uris)
                                            .getIntentSender();
                                } else {
                                    intentSender = null;
                                }
                                if (intentSender != null) {
                                    intentSenderLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0), null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // This branch always returns, so no AlbumMoveAction is started on this
                        // path.
                        return;
                    }
                }
                // sameAlbum becomes 1 when the target folder equals one of the selected albums'
                // paths. With an existing album as the target this stops with a toast; a new
                // album's path is not checked this way.
                for (AlbumModel model : (ArrayList<AlbumModel>) selectedList) {
                    if (Intrinsics.areEqual(model.getPath(), path)) {
                        sameAlbum = 1;
                    }
                }
                if (getActivity() != null && getContext() != null && toExistingAlbum && sameAlbum != 0) {
                    FragmentActivity activity = requireActivity();
                    String message = getString(R.string.album_should_not_move_to_same_album);
                    GalleryUtils.showToast(activity, message);
                    return;
                }
                ArrayList mediaList1 = new ArrayList<>();
                for (AlbumModel model : (ArrayList<AlbumModel>) selectedList) {
                    if (!model.getData().isEmpty()) {
                        mediaList1.addAll(model.getData());
                    }
                    model.getData().size();
                }
                // The sample file for the write check is the first item of the first selected
                // album, chosen the same way as in deleteSelectedAlbums.
                AlbumModel model = (AlbumModel) CollectionsKt.firstOrNull(selectedList);
                if (model != null) {
                    ArrayList<GalleryModel> data = model.getData();
                    if (data != null) {
                        GalleryModel media = (GalleryModel) CollectionsKt.firstOrNull(data);
                        if (media != null) {
                            String filePath = media.getFilePath();
                            if (filePath != null) {
                                firstFilePath = filePath;
                            }
                        }
                    }
                }
                currentFilePath = firstFilePath;
                FragmentActivity activity = requireActivity();
                // The move itself runs in AlbumMoveAction once checkWriteAccess has passed, using
                // the copied selection and the chosen target.
                StorageUtils.checkWriteAccess(activity,
                        new AlbumMoveAction(this, selectedList, path, toExistingAlbum, name, copyMode));
            }
        }
    }

    public final void openAlbum(String path, int type, String title, AlbumModel album) {
        try {
            // Taps are ignored while any album is selected or once the fragment is detached, and
            // exceptions are printed.
            if (isSelectionEmpty() && isAdded() && getContext() != null) {
                // The album's items are copied into a new list for OpenMediaListAction; a null
                // album or null data opens an empty list.
                ArrayList mediaList = new ArrayList<>();
                ArrayList<GalleryModel> data;
                if (album == null || (data = album.getData()) == null) {
                    data = new ArrayList<>();
                }
                mediaList.addAll(data);
                OpenMediaListAction action = new OpenMediaListAction(this, mediaList, title, type, path);
                // When the fragment is active, the album opens from the interstitial helper's
                // callback (the auto interstitial, as the photos tab opens media). Otherwise it opens
                // straight away.
                if (GalleryUtils.isFragmentAlive(this)) {
                    FragmentActivity activity = requireActivity();
                    String eventName = requireActivity().getString(R.string.ALBUM_AD_EVENT);
                    AutoIntAds.showAutoInt(activity, eventName, false, action);
                } else {
                    action.invoke();
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }
    }

    /**
     * Renames the first selected album's folder to targetTitle. The fields are written before the
     * equality check, so even a same-name call updates optionType, renameFrom and targetTitle;
     * equal names then stop the method. Under scoped storage, a first album whose path contains
     * either marker string checked below is refused with the root-folder toast. Otherwise the
     * first media file becomes the sample, and TaskCallback mode 5 receives the selection and the
     * new title once checkWriteAccess passes.
     */
    public final void renameSelectedAlbum(String renameFrom, String targetTitle) {
        optionType = getResources().getInteger(R.integer.OPTION_RENAME);
        this.renameFrom = renameFrom;
        this.targetTitle = targetTitle;
        if (Intrinsics.areEqual(renameFrom, targetTitle)) {
            return;
        }
        ArrayList selectedList = new ArrayList<>();
        AlbumAdapter adapter = albumAdapter;
        ArrayList selectedAlbums;
        if (adapter == null || (selectedAlbums = adapter.selectedAlbums) == null) {
            selectedAlbums = new ArrayList<>();
        }
        selectedList.addAll(selectedAlbums);
        if (selectedList.isEmpty()) {
            return;
        }
        if (getActivity() != null && getContext() != null) {
            boolean scopedStorage = StorageUtils.isScopedStorage();
            String firstFilePath = "";
            rootFolderCheck: {
                if (scopedStorage) {
                    AlbumModel model = (AlbumModel) CollectionsKt.firstOrNull(selectedList);
                    String albumPath;
                    if (model == null || (albumPath = model.getPath()) == null) {
                        albumPath = "";
                    }
                    // Both tests are case-sensitive substring checks on the first selected album's
                    // path only; the other selected albums are not examined.
                    if (!StringsKt.contains(albumPath, "Download", false)) {
                        AlbumModel model1 = (AlbumModel) CollectionsKt.firstOrNull(selectedList);
                        String albumPath1;
                        if (model1 == null || (albumPath1 = model1.getPath()) == null) {
                            albumPath1 = "";
                        }
                        if (!StringsKt.contains(albumPath1, "Android ", false)) {
                            break rootFolderCheck;
                        }
                    }
                    FragmentActivity activity = requireActivity();
                    String message = getString(R.string.cannot_rename_root_folder);
                    GalleryUtils.showToast(activity, message);
                    return;
                }
            }
            AlbumModel model = (AlbumModel) CollectionsKt.firstOrNull(selectedList);
            if (model != null) {
                ArrayList<GalleryModel> data = model.getData();
                if (data != null) {
                    GalleryModel media = (GalleryModel) CollectionsKt.firstOrNull(data);
                    if (media != null) {
                        String filePath = media.getFilePath();
                        if (filePath != null) {
                            firstFilePath = filePath;
                        }
                    }
                }
            }
            currentFilePath = firstFilePath;
            FragmentActivity activity = requireActivity();
            StorageUtils.checkWriteAccess(activity, new TaskCallback(5, this, selectedList, targetTitle));
        }
    }

    public final void updateAlbums(ArrayList list) {
        // The same hand-off as loadAlbums, but it passes the fragment's context and also requires
        // getContext to be non-null.
        if (isAdded() && getActivity() != null && getContext() != null) {
            HomeViewModel model = getHomeViewModel();
            Context context = requireContext();
            model.loadAlbums(context, list);
        }
    }

    // Places the native ad after the favorites/screenshots album, moved forward to the start of a grid row
    public final void updateAdPosition() {
        // index is the position of the favorites or screenshots album from findSpecialAlbumIndex;
        // 0 or -1 leave nativeAdPosition as it was.
        int index = findSpecialAlbumIndex();
        if (index > 0) {
            AlbumAdapter adapter = albumAdapter;
            if (adapter != null) {
                ArrayList albums;
                int size;
                if (adapter != null && (albums = adapter.albums) != null) {
                    size = albums.size();
                } else {
                    size = 0;
                }
                AlbumAdapter adapter1 = albumAdapter;
                int position;
                // The pre-increment turns the album's index into the slot right after it, shifted
                // by headerCount. Example: index 4, headerCount 0 and 10 albums give 10 > 5, so
                // position 5. With only 5 albums, 5 > 5 fails and the ad goes at the end, position
                // 5, which equals the size.
                if (size > (adapter1 != null ? adapter1.headerCount : 0) + ++index) {
                    position = (adapter1 != null ? adapter1.headerCount : 0) + index;
                } else if (adapter1 != null) {
                    ArrayList albums1 = adapter1.albums;
                    if (albums1 != null) {
                        position = albums1.size();
                    } else {
                        position = 0;
                    }
                } else {
                    position = 0;
                }
                adapter.nativeAdPosition = position;
            }
        }
        AlbumAdapter adapter = albumAdapter;
        if (adapter != null) {
            ArrayList albums = adapter.albums;
            if (albums != null && albums.size() > 0) {
                AlbumAdapter adapter1 = albumAdapter;
                int position = adapter1 != null ? adapter1.nativeAdPosition : 0;
                ArrayList albums1;
                int size;
                if (adapter1 != null && (albums1 = adapter1.albums) != null) {
                    size = albums1.size();
                } else {
                    size = 0;
                }
                // The row alignment runs only when the ad sits inside the list. paddingCount
                // restarts at 0 and grows by one for each step forward. Example: position 5 moves
                // to 6 with paddingCount 1, position 7 moves to 9 with paddingCount 2, and
                // position 6 stays where it is.
                if (position < size) {
                    AlbumAdapter adapter2 = albumAdapter;
                    if (adapter2 != null) {
                        adapter2.paddingCount = 0;
                    }
                    while (true) {
                        AlbumAdapter adapter3 = albumAdapter;
                        // The loop ends once the position is a multiple of 3, the grid's column
                        // count set in onViewCreated; a position that is already aligned ends it
                        // at once.
                        if ((adapter3 != null ? adapter3.nativeAdPosition : 0) % 3 == 0) {
                            return;
                        }
                        if (adapter3 != null) {
                            adapter3.nativeAdPosition = adapter3.nativeAdPosition + 1;
                        }
                        if (adapter3 == null) {
                            continue;
                        }
                        adapter3.paddingCount = adapter3.paddingCount + 1;
                    }
                }
            }
        }
    }

    public final void clearSelection() {
        // Posts ClearSelectionEvent to other listeners before it clears the local selection,
        // leaves selection mode and redraws the whole grid. Without an adapter, only the event is
        // posted.
        EventBus.getInstance().post(new ClearSelectionEvent());
        AlbumAdapter adapter = albumAdapter;
        if (adapter != null) {
            ArrayList selectedAlbums = adapter.selectedAlbums;
            if (selectedAlbums != null) {
                selectedAlbums.clear();
            }
        }
        AlbumAdapter adapter1 = albumAdapter;
        if (adapter1 != null) {
            adapter1.isSelectionMode = false;
        }
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
    }

    public final boolean isSelectionEmpty() {
        // A null adapter or a null selection list counts as empty, so openAlbum does not block on
        // it.
        AlbumAdapter adapter = albumAdapter;
        if (adapter != null) {
            ArrayList selectedAlbums = adapter.selectedAlbums;
            if (selectedAlbums != null) {
                return selectedAlbums.isEmpty();
            }
        }
        return true;
    }

    @Override
    public final void onEvent(GalleryAction event) {
        // Handles every EventBus action this fragment receives, choosing the branch by event
        // class; the tests are exclusive, so each event takes one branch. Most branches first
        // require the fragment to be attached, and many catch and print their own exceptions.
        boolean isTabEvent = event instanceof TabSelectedEvent;
        int i = 0;
        if (isTabEvent) {
            // Only position 0, the albums tab, reacts. The ad is requested when there are albums
            // or HomeViewModel reports media; otherwise showNativeAd(false) hides the slot and
            // clears adLoading.
            if (((TabSelectedEvent) event).position == 0 && isAdded() && getActivity() != null) {
                isCurrentTab = true;
                try {
                    Collection albums = (ArrayList) getHomeViewModel().albumsLiveData.getValue();
                    showNativeAd(albums != null && !albums.isEmpty()
                            || Intrinsics.areEqual(getHomeViewModel().hasMedia.getValue(), Boolean.TRUE));
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                }
            }
        } else if (event instanceof VisibleEvent) {
            if (isAdded() && binding != null && getActivity() != null) {
                try {
                    FragmentAlbumBinding currentBinding = binding;
                    View adView = (RelativeLayout) currentBinding.nativeAdLayout.root;
                    FragmentAlbumBinding currentBinding1 = binding;
                    View adView1 = (RelativeLayout) currentBinding1.nativeAdLayout.root;
                    // The ad slot stays visible only if it already was and the user is not
                    // ad-free; every other case sets it to GONE. i starts at 0 and becomes 8 in
                    // either hiding case.
                    if (adView1.getVisibility() == 0) {
                        FragmentActivity activity = requireActivity();
                        if (GalleryUtils.isAdFree(activity)) {
                            i = 8;
                        }
                    } else {
                        i = 8;
                    }
                    adView.setVisibility(i);
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println((Object) message);
                }
            }
        } else {
            boolean isReloadEvent = event instanceof ReloadEvent;
            View view = null;
            if (isReloadEvent) {
                if (isAdded() && getContext() != null) {
                    // The redraw runs in NotifyAdapterCoroutine on the main scope, since adapter
                    // notifications must happen on the main thread.
                    BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyAdapterCoroutine(this, null));
                }
            } else if (event instanceof GalleryHolder) {
                // Media in a folder whose name starts with a dot is ignored; any other item is
                // added by AlbumInsertJob on the IO scope.
                if (isAdded() && getContext() != null
                        && !StringsKt.startsWith(((GalleryHolder) event).gallery.getFolderName(), ".", false)) {
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumInsertJob(this, event, null));
                }
            } else if (event instanceof GalleryListEvent) {
                if (isAdded()) {
                    try {
                        // Removed items are matched by file path through isRemoved and taken out
                        // of each album's data in the view model's list, and EmptyAlbumFilter is
                        // then applied to the album list as a removeAll predicate. The adapter
                        // gets a fresh copy, the ad slot is placed again, and the grid is redrawn.
                        // Example: an event listing /storage/emulated/0/DCIM/a.jpg removes that
                        // path from every album that holds it.
                        Iterable albums = (ArrayList) getHomeViewModel().getAlbums().getValue();
                        if (albums != null) {
                            for (Object album : albums) {
                                CollectionsKt.removeAll((List<GalleryModel>) ((AlbumModel) album).getData(), media -> isRemoved((GalleryListEvent) event, media));
                            }
                        }
                        ArrayList albums1 = (ArrayList) getHomeViewModel().getAlbums().getValue();
                        if (albums1 != null) {
                            CollectionsKt.removeAll((List) albums1, (kotlin.jvm.functions.Function1) EmptyAlbumFilter.INSTANCE);
                        }
                        AlbumAdapter adapter = albumAdapter;
                        if (adapter != null) {
                            ArrayList albums2;
                            adapter.albums = new ArrayList((albums2 = (ArrayList) getHomeViewModel().getAlbums().getValue())
                                    == null ? new ArrayList() : albums2);
                        }
                        updateAdPosition();
                        RecyclerView.Adapter recyclerAdapter = albumAdapter;
                        if (recyclerAdapter != null) {
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                    }
                }
            } else if (event instanceof OffsetEvent) {
                // An offset of 0 selects every album. The selection is replaced by the view
                // model's full list, the grid gets a partial redraw with the SELECT_CHANGE
                // payload, and a SelectionChangedEvent reports whether anything is selected, the
                // count, the total and getPinState. Example: 12 albums give count 12 and total 12.
                if (isAdded() && ((OffsetEvent) event).offset == 0) {
                    AlbumAdapter adapter = albumAdapter;
                    if (adapter != null) {
                        try {
                            ArrayList selected = adapter.getSelectedAlbums();
                            if (selected != null) {
                                selected.clear();
                            }
                            AlbumAdapter adapter1 = albumAdapter;
                            if (adapter1 != null) {
                                ArrayList selected1 = adapter1.getSelectedAlbums();
                                if (selected1 != null) {
                                    Object albums = getHomeViewModel().getAlbums().getValue();
                                    selected1.addAll((Collection) albums);
                                }
                            }
                            AlbumAdapter adapter2 = albumAdapter;
                            if (adapter2 != null) {
                                adapter2.notifyItemRangeChanged(0, adapter2.albums.size(),
                                        Integer.valueOf(getResources().getInteger(R.integer.SELECT_CHANGE)));
                            }
                            EventBus dispatcher = EventBus.getInstance();
                            AlbumAdapter adapter3 = albumAdapter;
                            boolean hasSelection = !adapter3.getSelectedAlbums().isEmpty();
                            AlbumAdapter adapter4 = albumAdapter;
                            int selectedCount = adapter4.getSelectedAlbums().size();
                            Object albums = getHomeViewModel().getAlbums().getValue();
                            dispatcher.post(new SelectionChangedEvent(hasSelection, selectedCount,
                                    ((ArrayList) albums).size(), getPinState(), false, false, 96));
                        } catch (Exception e) {
                            String message = e.getMessage();
                            System.out.println((Object) message);
                        }
                    }
                }
            } else if (event instanceof IndexEvent) {
                // An index of 0 ends the selection; other indexes are ignored.
                if (isAdded() && ((IndexEvent) event).index == 0) {
                    try {
                        clearSelection();
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                    }
                }
            } else if (event instanceof VisibilityEvent) {
                if (isAdded() && getContext() != null) {
                    // The event's count carries the album option code, which is compared with the
                    // integer resources one after another; a code that matches none of them does
                    // nothing.
                    int option = ((VisibilityEvent) event).count;
                    if (option == getResources().getInteger(R.integer.ALBUM_OPTION_CHANGE_COVER)) {
                        if (isAdded() && getActivity() != null) {
                            AlbumAdapter adapter = albumAdapter;
                            if (adapter != null) {
                                try {
                                    Collection selected = adapter.getSelectedAlbums();
                                    if (selected != null && !selected.isEmpty()) {
                                        // The picker opens in single mode, with the first selected
                                        // album's path as FROM and TYPE 1. The selection is
                                        // cleared right after the launch, even when it was empty,
                                        // so the album path reaches the picker only through the
                                        // intent.
                                        ActivityResultLauncher coverPickerLauncher = this.coverPickerLauncher;
                                        Intent intent = new Intent(requireContext(), InternalSelectMediaActivity.class)
                                                .putExtra(getResources().getString(R.string.ALBUMNAME), "");
                                        String fromKey = getResources().getString(R.string.FROM);
                                        AlbumAdapter adapter1 = albumAdapter;
                                        coverPickerLauncher.launch(intent.putExtra(fromKey,
                                                ((AlbumModel) adapter1.getSelectedAlbums().get(0)).getPath())
                                                .putExtra(getResources().getString(R.string.IS_SINGLE), true)
                                                .putExtra(getResources().getString(R.string.TYPE), 1), null);
                                    }
                                    clearSelection();
                                } catch (Exception e) {
                                    String message = e.getMessage();
                                    System.out.println((Object) message);
                                }
                            }
                        }
                    } else if (option == getResources().getInteger(R.integer.ALBUM_OPTION_ADD_PIN)) {
                        if (isAdded() && getActivity() != null && albumAdapter != null && getContext() != null) {
                            try {
                                AlbumAdapter adapter = albumAdapter;
                                if (adapter != null) {
                                    Iterable selected = adapter.getSelectedAlbums();
                                    if (selected != null) {
                                        // Each selected album is recorded as pinned through
                                        // GalleryUtils, taken out of the view model's list, marked
                                        // pinned and put at index 0; GalleryUtils.removeMyAlbum
                                        // then gets its path, and the adapter gets a fresh copy
                                        // each time. Because every album goes to index 0, pinning
                                        // A and then B leaves B, A at the top.
                                        for (AlbumModel model : (Iterable<AlbumModel>) selected) {
                                            String path = model.getPath();
                                            Context context = requireContext();
                                            GalleryUtils.addPinAlbum(context, path);
                                            ArrayList albums = (ArrayList) getHomeViewModel().getAlbums().getValue();
                                            if (albums != null) {
                                                albums.remove(model);
                                            }
                                            ArrayList albums1 = (ArrayList) getHomeViewModel().getAlbums().getValue();
                                            if (albums1 != null) {
                                                model.setPin(true);
                                                albums1.add(0, model);
                                            }
                                            AlbumAdapter adapter1 = albumAdapter;
                                            if (adapter1 != null) {
                                                ArrayList list;
                                                adapter1.albums = new ArrayList((list = (ArrayList) getHomeViewModel()
                                                        .getAlbums().getValue()) == null ? new ArrayList() : list);
                                            }
                                            String path1 = model.getPath();
                                            Context context1 = requireContext();
                                            GalleryUtils.removeMyAlbum(context1, path1);
                                        }
                                    }
                                }
                                updateAdPosition();
                                clearSelection();
                            } catch (Exception e) {
                                String message = e.getMessage();
                                System.out.println((Object) message);
                            }
                        }
                    } else if (option == getResources().getInteger(R.integer.ALBUM_OPTION_DELETE)) {
                        if (isAdded() && getActivity() != null) {
                            try {
                                FragmentActivity activity = requireActivity();
                                if (GalleryUtils.hasStorageAccess(activity)) {
                                    // Delete runs only with storage access; the event's visible
                                    // flag becomes deleteSelectedAlbums' isDeleteAction.
                                    deleteSelectedAlbums(((VisibilityEvent) event).visible);
                                }
                            } catch (Exception e) {
                                String message = e.getMessage();
                                System.out.println((Object) message);
                            }
                        }
                    } else if (option == getResources().getInteger(R.integer.ALBUM_OPTION_REMOVE_PIN)) {
                        if (isAdded() && getActivity() != null && albumAdapter != null && getContext() != null) {
                            try {
                                AlbumAdapter adapter = albumAdapter;
                                if (adapter != null) {
                                    Iterable selected = adapter.getSelectedAlbums();
                                    if (selected != null) {
                                        // Unpinning marks the album unpinned through GalleryUtils,
                                        // takes it out of the list and puts it back after the
                                        // favorites or screenshots album, or at the end when
                                        // neither exists; addMyAlbum then records its path.
                                        // Example: in [P, S, F, X], unpinning P gives [S, F, X],
                                        // finds F at 1 and inserts at 2, giving [S, F, P, X].
                                        for (AlbumModel model : (Iterable<AlbumModel>) selected) {
                                            String path = model.getPath();
                                            Context context = requireContext();
                                            GalleryUtils.removePinAlbum(context, path);
                                            ArrayList albums = (ArrayList) getHomeViewModel().getAlbums().getValue();
                                            if (albums != null) {
                                                albums.remove(model);
                                            }
                                            List albums1 = (ArrayList) getHomeViewModel().getAlbums().getValue();
                                            int screenshotIndex = -1;
                                            int insertIndex;
                                            findFavorite: {
                                                if (albums1 != null) {
                                                    Iterator iterator = albums1.iterator();
                                                    insertIndex = 0;
                                                    while (iterator.hasNext()) {
                                                        if (((AlbumModel) iterator.next()).getType()
                                                                == getResources().getInteger(R.integer.ALL_FAVORITE)) {
                                                            break findFavorite;
                                                        }
                                                        insertIndex++;
                                                    }
                                                }
                                                insertIndex = -1;
                                            }
                                            if (insertIndex < 0) {
                                                List albums2 = (ArrayList) getHomeViewModel().getAlbums().getValue();
                                                if (albums2 != null) {
                                                    Iterator iterator = albums2.iterator();
                                                    int index = 0;
                                                    while (iterator.hasNext()) {
                                                        if (((AlbumModel) iterator.next()).getType()
                                                                == getResources().getInteger(R.integer.ALL_SCREENSHOT)) {
                                                            screenshotIndex = index;
                                                            break;
                                                        }
                                                        index++;
                                                    }
                                                }
                                                insertIndex = screenshotIndex;
                                            }
                                            // The unpinned album goes back right after the favorites/screenshots album
                                            reinsert: {
                                                if (insertIndex >= 0) {
                                                    ArrayList albums2 = (ArrayList) getHomeViewModel().getAlbums().getValue();
                                                    // The bounds test keeps the insert inside the list.
                                                    // An index found in the same list is always smaller
                                                    // than its size, so only the -1 case, when no anchor
                                                    // album exists, reaches the append below.
                                                    if (insertIndex < (albums2 != null ? albums2.size() : 0)) {
                                                        ArrayList albums3 = (ArrayList) getHomeViewModel().getAlbums().getValue();
                                                        if (albums3 != null) {
                                                            insertIndex++;
                                                            model.setPin(false);
                                                            albums3.add(insertIndex, model);
                                                        }
                                                        break reinsert;
                                                    }
                                                }
                                                if (insertIndex < 0) {
                                                    ArrayList albums2 = (ArrayList) getHomeViewModel().getAlbums().getValue();
                                                    if (albums2 != null) {
                                                        model.setPin(false);
                                                        albums2.add(model);
                                                    }
                                                }
                                            }
                                            AlbumAdapter adapter1 = albumAdapter;
                                            if (adapter1 != null) {
                                                ArrayList list;
                                                adapter1.albums = new ArrayList((list = (ArrayList) getHomeViewModel()
                                                        .getAlbums().getValue()) == null ? new ArrayList() : list);
                                            }
                                            String path1 = model.getPath();
                                            Context context1 = requireContext();
                                            AlbumsHelperKt.addMyAlbum(context1, path1);
                                        }
                                    }
                                }
                                updateAdPosition();
                                clearSelection();
                                // After unpinning, the grid is hidden when the view model holds no
                                // albums and shown otherwise.
                                ArrayList albums = (ArrayList) getHomeViewModel().getAlbums().getValue();
                                if (albums != null && !albums.isEmpty()) {
                                    FragmentAlbumBinding currentBinding = binding;
                                    if (currentBinding != null) {
                                        view = currentBinding.albumRecycler;
                                    }
                                    if (view != null) {
                                        view.setVisibility(0);
                                    }
                                } else {
                                    FragmentAlbumBinding currentBinding = binding;
                                    if (currentBinding != null) {
                                        view = currentBinding.albumRecycler;
                                    }
                                    if (view != null) {
                                        view.setVisibility(8);
                                    }
                                }
                            } catch (Exception e) {
                                String message = e.getMessage();
                                System.out.println((Object) message);
                            }
                        }
                    } else if (option == getResources().getInteger(R.integer.ALBUM_OPTION_ADD_TO)) {
                        if (isAdded() && getActivity() != null) {
                            try {
                                FragmentActivity activity = requireActivity();
                                // Add-to needs storage access. It opens AlbumSelectDialog with the
                                // first media path and the selection size; AlbumsFragmentLambda
                                // mode 12 and AlbumActionLambda mode 1 are its callbacks.
                                if (GalleryUtils.hasStorageAccess(activity)) {
                                    ArrayList selectedList = new ArrayList<>();
                                    AlbumAdapter adapter = albumAdapter;
                                    ArrayList selected;
                                    if (adapter == null || (selected = adapter.getSelectedAlbums()) == null) {
                                        selected = new ArrayList<>();
                                    }
                                    selectedList.addAll(selected);
                                    FragmentActivity activity1 = requireActivity();
                                    String title = getResources().getString(R.string.add_to_title);
                                    AlbumModel model = (AlbumModel) CollectionsKt.firstOrNull(selectedList);
                                    ArrayList<GalleryModel> data;
                                    GalleryModel media;
                                    String filePath;
                                    if (model == null || (data = model.getData()) == null
                                            || (media = (GalleryModel) CollectionsKt.firstOrNull(data)) == null
                                            || (filePath = media.getFilePath()) == null) {
                                        filePath = "";
                                    }
                                    AlbumSelectDialog pickerSheet;
                                    pickerSheet = new AlbumSelectDialog(activity1, title, filePath, selectedList.size(), true,
                                            new AlbumsFragmentLambda(this, 12), new AlbumActionLambda(this, 1));
                                    pickerSheet.show(requireActivity().getSupportFragmentManager(), pickerSheet.getTag());
                                }
                            } catch (Exception e) {
                                String message = e.getMessage();
                                System.out.println((Object) message);
                            }
                        }
                    } else if (option == getResources().getInteger(R.integer.ALBUM_OPTION_RENAME)) {
                        if (isAdded() && getActivity() != null) {
                            ArrayList selectedList = new ArrayList<>();
                            AlbumAdapter adapter = albumAdapter;
                            ArrayList selected;
                            if (adapter == null || (selected = adapter.getSelectedAlbums()) == null) {
                                selected = new ArrayList<>();
                            }
                            selectedList.addAll(selected);
                            // Rename works on one album: with more than one selected it returns at
                            // once, and an empty selection or a blank title does nothing. The
                            // internal storage root and the SD card root get the root-folder
                            // toast; any other folder opens RenameAlbumDialog with AlbumCallback
                            // mode 3.
                            if (selectedList.size() > 1) {
                                return;
                            }
                            AlbumModel model = (AlbumModel) CollectionsKt.firstOrNull(selectedList);
                            if (model != null) {
                                String title = model.getTitle();
                                if (title != null && title.length() > 0) {
                                    if (!Intrinsics.areEqual(model.getPath(), StorageUtils.getInternalStorageRoot())) {
                                        String path = model.getPath();
                                        FragmentActivity activity = requireActivity();
                                        if (!Intrinsics.areEqual(path, StorageUtils.getSdCardRoot(activity))) {
                                            FragmentActivity activity1 = requireActivity();
                                            new RenameAlbumDialog(activity1, model.getPath(), model.getTitle(),
                                                    new AlbumCallback(3, this, model)).show();
                                            return;
                                        }
                                    }
                                    FragmentActivity activity = requireActivity();
                                    String message = getString(R.string.cannot_rename_root_folder);
                                    GalleryUtils.showToast(activity, message);
                                    return;
                                }
                            }
                        }
                    } else if (option == getResources().getInteger(R.integer.ALBUM_OPTION_INFO) && isAdded()
                            && getActivity() != null) {
                        FragmentActivity activity = requireActivity();
                        if (GalleryUtils.hasStorageAccess(activity)) {
                            ArrayList selectedList = new ArrayList<>();
                            AlbumAdapter adapter = albumAdapter;
                            ArrayList selected;
                            if (adapter == null || (selected = adapter.getSelectedAlbums()) == null) {
                                selected = new ArrayList<>();
                            }
                            selectedList.addAll(selected);
                            // Info is shown only when exactly one album is selected and storage
                            // access is granted.
                            if (selectedList.size() == 1) {
                                FragmentActivity activity1 = requireActivity();
                                new AlbumInfoDialog(activity1, (AlbumModel) CollectionsKt.firstOrNull(selectedList)).show();
                            }
                        }
                    }
                }
            } else if (event instanceof ItemsEvent) {
                if (isAdded() && getContext() != null) {
                    // The ItemsEvent work runs in LoadFavoritesCoroutine on the IO scope.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFavoritesCoroutine(this, event, null));
                }
            } else if (!(event instanceof TabSelectedEvent)) {
                if (event instanceof ItemsUpdateEvent) {
                    if (isAdded() && getContext() != null) {
                        try {
                            // When checked is set and pendingLoad is clear, loadAlbums runs with
                            // the items; updateAlbums then runs in either case. The progress bar
                            // is hidden afterwards, and albumsRefreshed records that items
                            // arrived.
                            if (((ItemsUpdateEvent) event).checked && !pendingLoad) {
                                loadAlbums(((ItemsUpdateEvent) event).items);
                            }
                            updateAlbums(((ItemsUpdateEvent) event).items);
                            albumsRefreshed = true;
                            FragmentAlbumBinding currentBinding = binding;
                            if (currentBinding != null) {
                                view = currentBinding.progressBar;
                            }
                            if (view != null) {
                                view.setVisibility(8);
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                            System.out.println((Object) message);
                        }
                    }
                } else if (event instanceof RefreshEvent && isAdded()) {
                    // A RefreshEvent only redraws the grid; the data is not loaded again.
                    RecyclerView.Adapter recyclerAdapter = albumAdapter;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Marks this fragment as the current tab when the saved last position is 0, its tab index,
        // or when no position has been saved, because read falls back to 0. A null preference
        // object leaves isCurrentTab false.
        if (isAdded() && getContext() != null) {
            IntPref lastPosition = getPreferenceStore().getLastPosition();
            if (lastPosition != null && lastPosition.read(0) == 0) {
                isCurrentTab = true;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflates fragment_album and checks, one after another, that each required child exists.
        // id always names the view under check, so the first absent one falls through to the
        // NullPointerException that quotes its resource name. Only some of the views found are
        // kept in FragmentAlbumBinding; the arrows, icons, titles and story list are checked but
        // not stored. On success, the saved SD tree URI preference is also cleared before the root
        // is returned.
        View view = inflater.inflate(R.layout.fragment_album, group, false);
        int id = R.id.albumNestedScroll;
        if ((NestedScrollView) ViewFinder.find(R.id.albumNestedScroll, view) != null) {
            id = R.id.albumRecycler;
            RecyclerView albumRecycler = (RecyclerView) ViewFinder.find(R.id.albumRecycler, view);
            if (albumRecycler != null) {
                id = R.id.animatedArrow;
                if ((AppCompatImageView) ViewFinder.find(R.id.animatedArrow, view) != null) {
                    id = R.id.animatedIcon;
                    if ((AppCompatImageView) ViewFinder.find(R.id.animatedIcon, view) != null) {
                        id = R.id.animatedLayout;
                        LinearLayoutCompat animatedLayout = (LinearLayoutCompat) ViewFinder.find(R.id.animatedLayout,
                                view);
                        if (animatedLayout != null) {
                            id = R.id.animatedTitle;
                            if ((AppCompatTextView) ViewFinder.find(R.id.animatedTitle, view)
                                    != null) {
                                id = R.id.burstArrow;
                                if ((AppCompatImageView) ViewFinder.find(R.id.burstArrow, view)
                                        != null) {
                                    id = R.id.burstIcon;
                                    if ((AppCompatImageView) ViewFinder.find(R.id.burstIcon, view)
                                            != null) {
                                        id = R.id.burstLayout;
                                        LinearLayoutCompat burstLayout = (LinearLayoutCompat) ViewFinder.find(R.id.burstLayout,
                                                view);
                                        if (burstLayout != null) {
                                            id = R.id.burstTitle;
                                            if ((AppCompatTextView) ViewFinder.find(R.id.burstTitle,
                                                    view) != null) {
                                                id = R.id.helpDivider;
                                                View helpDivider = ViewFinder.find(R.id.helpDivider,
                                                        view);
                                                if (helpDivider != null) {
                                                    id = R.id.helpFeedbackBtn;
                                                    LinearLayoutCompat helpFeedbackBtn = (LinearLayoutCompat) ViewFinder.find(R.id.helpFeedbackBtn,
                                                            view);
                                                    if (helpFeedbackBtn != null) {
                                                        id = R.id.helpFeedbackTitle;
                                                        if ((AppCompatTextView) ViewFinder.find(R.id.helpFeedbackTitle,
                                                                view) != null) {
                                                            id = R.id.highDefinitionArrow;
                                                            if ((AppCompatImageView) ViewFinder.find(R.id.highDefinitionArrow,
                                                                    view) != null) {
                                                                id = R.id.highDefinitionIcon;
                                                                if ((AppCompatImageView) ViewFinder.find(R.id.highDefinitionIcon,
                                                                        view) != null) {
                                                                    id = R.id.highDefinitionLay;
                                                                    LinearLayoutCompat highDefinitionLay = (LinearLayoutCompat) ViewFinder.find(R.id.highDefinitionLay,
                                                                            view);
                                                                    if (highDefinitionLay != null) {
                                                                        id = R.id.highDefinitionTitle;
                                                                        if ((AppCompatTextView) ViewFinder.find(R.id.highDefinitionTitle,
                                                                                view) != null) {
                                                                            id = R.id.momentArrow;
                                                                            if ((AppCompatImageView) ViewFinder.find(R.id.momentArrow,
                                                                                    view) != null) {
                                                                                id = R.id.momentIcon;
                                                                                if ((LottieAnimationView) ViewFinder.find(R.id.momentIcon,
                                                                                        view) != null) {
                                                                                    id = R.id.momentLay;
                                                                                    LinearLayoutCompat momentLay = (LinearLayoutCompat) ViewFinder.find(R.id.momentLay,
                                                                                            view);
                                                                                    if (momentLay != null) {
                                                                                        id = R.id.momentTitle;
                                                                                        if ((AppCompatTextView) ViewFinder.find(R.id.momentTitle,
                                                                                                view) != null) {
                                                                                            id = R.id.newsMarquee;
                                                                                            NewsMarqueeView newsMarquee = (NewsMarqueeView) ViewFinder.find(R.id.newsMarquee,
                                                                                                    view);
                                                                                            if (newsMarquee != null) {
                                                                                                id = R.id.portraitArrow;
                                                                                                if ((AppCompatImageView) ViewFinder.find(R.id.portraitArrow,
                                                                                                        view) != null) {
                                                                                                id = R.id.portraitIcon;
                                                                                                if ((AppCompatImageView) ViewFinder.find(R.id.portraitIcon,
                                                                                                        view) != null) {
                                                                                                id = R.id.portraitLay;
                                                                                                LinearLayoutCompat portraitLay = (LinearLayoutCompat) ViewFinder.find(R.id.portraitLay,
                                                                                                        view);
                                                                                                if (portraitLay != null) {
                                                                                                id = R.id.portraitTitle;
                                                                                                if ((AppCompatTextView) ViewFinder.find(R.id.portraitTitle,
                                                                                                        view) != null) {
                                                                                                id = R.id.progressBar;
                                                                                                ProgressBar progressBar = (ProgressBar) ViewFinder.find(R.id.progressBar,
                                                                                                        view);
                                                                                                if (progressBar != null) {
                                                                                                id = R.id.rl_native_ad;
                                                                                                View nativeAdView = ViewFinder.find(R.id.rl_native_ad,
                                                                                                        view);
                                                                                                if (nativeAdView != null) {
                                                                                                // The native ad area is an included layout, so it
                                                                                                // gets its own LayoutNativeAdBinding, built from the
                                                                                                // view found.
                                                                                                LayoutNativeAdBinding nativeAdLayout = LayoutNativeAdBinding.bind(nativeAdView);
                                                                                                id = R.id.rvFeaturesLists;
                                                                                                RecyclerView rvFeaturesLists = (RecyclerView) ViewFinder.find(R.id.rvFeaturesLists,
                                                                                                        view);
                                                                                                if (rvFeaturesLists != null) {
                                                                                                id = R.id.shimmerAlbum;
                                                                                                ShimmerFrameLayout shimmerAlbum = (ShimmerFrameLayout) ViewFinder.find(R.id.shimmerAlbum,
                                                                                                        view);
                                                                                                if (shimmerAlbum != null) {
                                                                                                id = R.id.storyDivider;
                                                                                                View storyDivider = ViewFinder.find(R.id.storyDivider,
                                                                                                        view);
                                                                                                if (storyDivider != null) {
                                                                                                id = R.id.storyRecycler;
                                                                                                if ((RecyclerView) ViewFinder.find(R.id.storyRecycler,
                                                                                                        view) != null) {
                                                                                                binding = new FragmentAlbumBinding((FrameLayout) view,
                                                                                                        albumRecycler, animatedLayout, burstLayout, helpDivider, helpFeedbackBtn,
                                                                                                        highDefinitionLay, momentLay, newsMarquee, portraitLay, progressBar,
                                                                                                        nativeAdLayout, rvFeaturesLists, shimmerAlbum, storyDivider);
                                                                                                // The saved SD tree URI is set to an empty value
                                                                                                // every time the view is created.
                                                                                                StringPref sdTreeUri = getPreferenceStore()
                                                                                                        .getSdTreeUri();
                                                                                                if (sdTreeUri != null) {
                                                                                                sdTreeUri.setValue("");
                                                                                                }
                                                                                                FragmentAlbumBinding currentBinding = binding;
                                                                                                FrameLayout root = currentBinding.root;
                                                                                                return root;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a find returned null; the resource name makes the absent ID readable
        // in the crash message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Drops the adapter and the binding along with the view. The fragment can outlive its
        // view, and the null checks elsewhere depend on these two being cleared here.
        super.onDestroyView();
        albumAdapter = null;
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fetches headlines again only when the saved language differs from languageCode; a null
        // preference or value counts as en. Example: onViewCreated stored en and fetched, so the
        // first resume finds en equal to en and does nothing. After the language is switched to
        // fr, the next resume stores fr and fetches with fr and the current country.
        String languageCode = this.languageCode;
        StringPref newLanguageCode = getPreferenceStore().getNewLanguageCode();
        String code = "en";
        String savedCode;
        if (newLanguageCode == null || (savedCode = newLanguageCode.getValue()) == null) {
            savedCode = "en";
        }
        // News are fetched again only when the app language changed
        if (!Intrinsics.areEqual(languageCode, savedCode)) {
            StringPref newLanguageCode1 = getPreferenceStore().getNewLanguageCode();
            if (newLanguageCode1 != null) {
                String currentCode = newLanguageCode1.getValue();
                if (currentCode != null) {
                    code = currentCode;
                }
            }
            this.languageCode = code;
            NewsViewModel viewModel = (NewsViewModel) languageViewModel.getValue();
            String languages = this.languageCode;
            String country = this.countryCode;
            viewModel.fetchTagLines(languages, country);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Builds everything the view shows: the high-definition entry's visibility, observers on
        // the shared album data, the shortcut strip, the album grid, click handlers for the fixed
        // entries and the news marquee, and finally any media that loaded before this view
        // existed. The observers use the view lifecycle owner, so they stop at onDestroyView and
        // are added again for each new view.
        super.onViewCreated(view, bundle);
        if (GalleryUtils.isFragmentActive(this)) {
            // The high-definition entry is shown only when FeatureConfig.isEnabled with argument 5
            // is true and FeatureConfig.isLoaded is set; otherwise it is GONE.
            if (FeatureConfig.isEnabled(requireActivity(), 5) && FeatureConfig.isLoaded) {
                FragmentAlbumBinding currentBinding = binding;
                View highDefinitionView;
                if (currentBinding != null) {
                    highDefinitionView = currentBinding.highDefinitionLay;
                } else {
                    highDefinitionView = null;
                }
                if (highDefinitionView != null) {
                    highDefinitionView.setVisibility(0);
                }
            } else {
                FragmentAlbumBinding currentBinding = binding;
                View highDefinitionView;
                if (currentBinding != null) {
                    highDefinitionView = currentBinding.highDefinitionLay;
                } else {
                    highDefinitionView = null;
                }
                if (highDefinitionView != null) {
                    highDefinitionView.setVisibility(8);
                }
            }
        }
        BooleanPreference albumsScrollPosition = getPreferenceStore().getAlbumsScrollPosition();
        if (albumsScrollPosition != null) {
            albumsScrollPosition.getBoolean(true);
        }
        if (isAdded() && getActivity() != null) {
            // AlbumsFragmentLambda mode 9 receives each change of the album list, and mode 10 each
            // change of hasMedia.
            LiveData albumsLiveData = getHomeViewModel().albumsLiveData;
            FragmentActivity activity = requireActivity();
            AlbumsFragmentLambda albumsObserver = new AlbumsFragmentLambda(this, 9);
            albumsLiveData.observe(getViewLifecycleOwner(), value -> albumsObserver.invoke(value));
            LiveData hasMedia = getHomeViewModel().hasMedia;
            FragmentActivity activity1 = requireActivity();
            AlbumsFragmentLambda mediaObserver = new AlbumsFragmentLambda(this, 10);
            hasMedia.observe(getViewLifecycleOwner(), value -> mediaObserver.invoke(value));
        }
        // The view model's selected items are cleared whenever the view is created, so no
        // selection survives a rebuild of the view.
        getHomeViewModel().selectedItems.clear();
        if (isAdded() && getActivity() != null) {
            // The eight entries are added in the order onFeatureClick switches on; adding,
            // removing or reordering one changes which screen each position opens.
            ArrayList features = new ArrayList<>();
            String privacy = getString(R.string.home_top_privacy);
            features.add(new FeatureModel(privacy, R.drawable.ic_home_lock));
            String favorites = getString(R.string.favorites);
            features.add(new FeatureModel(favorites, R.drawable.ic_home_fav));
            String duplicate = getString(R.string.home_top_duplicate);
            features.add(new FeatureModel(duplicate, R.drawable.ic_home_duplicate));
            String trash = getString(R.string.home_top_trash);
            features.add(new FeatureModel(trash, R.drawable.ic_home_recyclebin));
            String cleaner = getString(R.string.cleaner);
            features.add(new FeatureModel(cleaner, R.drawable.ic_home_albums_cleaner));
            String brareLor = getString(R.string.ai_editor);
            features.add(new FeatureModel(brareLor, R.drawable.ic_home_editor));
            String welraTro = getString(R.string.ai_avatar);
            features.add(new FeatureModel(welraTro, R.drawable.ic_home_avatar));
            String updates = getString(R.string.home_top_updates);
            features.add(new FeatureModel(updates, R.drawable.ic_home_news_update));
            Context context = requireContext();
            // AlbumsFragmentLambda mode 0 receives strip taps.
            AlbumsFragmentLambda featureClick = new AlbumsFragmentLambda(this, 0);
            featureAdapter = new FeatureAdapter(context, features, featureClick);
            FragmentAlbumBinding currentBinding = binding;
            if (currentBinding != null) {
                RecyclerView featuresRecycler = currentBinding.rvFeaturesLists;
                if (featuresRecycler != null) {
                    // Orientation 0 is HORIZONTAL. This manager is replaced just below when the
                    // adapter exists and the fragment is active.
                    featuresRecycler.setLayoutManager(new LinearLayoutManager(featuresRecycler.getContext(), 0, false));
                    featuresRecycler.setHasFixedSize(true);
                    if (featureAdapter != null && GalleryUtils.isFragmentActive(this)) {
                        AlbumsFragment$initAdapter$2$layoutManager$1 layoutManager = new AlbumsFragment$initAdapter$2$layoutManager$1(requireContext(), 0);
                        FragmentAlbumBinding currentBinding1 = binding;
                        RecyclerView featuresRecycler1;
                        if (currentBinding1 != null) {
                            featuresRecycler1 = currentBinding1.rvFeaturesLists;
                        } else {
                            featuresRecycler1 = null;
                        }
                        if (featuresRecycler1 != null) {
                            featuresRecycler1.setLayoutManager(layoutManager);
                        }
                        FragmentAlbumBinding currentBinding2 = binding;
                        RecyclerView featuresRecycler2;
                        if (currentBinding2 != null) {
                            featuresRecycler2 = currentBinding2.rvFeaturesLists;
                        } else {
                            featuresRecycler2 = null;
                        }
                        if (featuresRecycler2 != null) {
                            featuresRecycler2.setAdapter(featureAdapter);
                        }
                        FragmentAlbumBinding currentBinding3 = binding;
                        if (currentBinding3 != null) {
                            View featuresView = currentBinding3.rvFeaturesLists;
                            if (featuresView != null) {
                                // The scroll runs in a posted task, so it happens after the strip
                                // has been laid out with its items.
                                featuresView.post(new ScrollToLastItemTask(this, layoutManager));
                            }
                        }
                    }
                }
            }
            FragmentAlbumBinding currentBinding1 = binding;
            if (currentBinding1 != null) {
                RecyclerView featuresRecycler = currentBinding1.rvFeaturesLists;
                if (featuresRecycler != null) {
                    // FeatureListListener mode 2 is attached to the strip's scrolling whether or
                    // not the adapter was set above.
                    featuresRecycler.addOnScrollListener(new FeatureListListener(this, 2));
                }
            }
            FragmentActivity activity = requireActivity();
            // The grid adapter starts from a copy of the current album list, empty when the view
            // model has none, and uses AlbumsFragmentLambda mode 1 and AlbumActionLambda mode 0 as
            // its callbacks. The grid is three columns wide, and updateAdPosition's multiple-of-3
            // alignment depends on that.
            ArrayList albums = new ArrayList<>();
            ArrayList currentAlbums = (ArrayList) getHomeViewModel().albumsLiveData.getValue();
            albums.addAll(currentAlbums == null ? new ArrayList() : currentAlbums);
            AlbumsFragmentLambda albumClick = new AlbumsFragmentLambda(this, 1);
            AlbumActionLambda albumCallback = new AlbumActionLambda(this, 0);
            albumAdapter = new AlbumAdapter(activity, albums, albumClick, albumCallback);
            if (isAdded() && getContext() != null) {
                FragmentAlbumBinding currentBinding2 = binding;
                if (currentBinding2 != null) {
                    RecyclerView albumRecycler = currentBinding2.albumRecycler;
                    if (albumRecycler != null) {
                        albumRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                        albumRecycler.setAdapter(albumAdapter);
                    }
                }
            }
        }
        FragmentAlbumBinding currentBinding = binding;
        if (currentBinding != null) {
            LinearLayoutCompat portraitLay = currentBinding.portraitLay;
            if (portraitLay != null) {
                // Each fixed entry gets its click handler through setSafeClickListener, with its
                // own AlbumsFragmentLambda mode: portrait 2, high definition 4, animated 6, moment
                // 3, burst 5, help and feedback 7, news marquee 8.
                GalleryUtils.setSafeClickListener(portraitLay, new AlbumsFragmentLambda(this, 2));
            }
        }
        FragmentAlbumBinding currentBinding1 = binding;
        if (currentBinding1 != null) {
            LinearLayoutCompat highDefinitionLay = currentBinding1.highDefinitionLay;
            if (highDefinitionLay != null) {
                GalleryUtils.setSafeClickListener(highDefinitionLay, new AlbumsFragmentLambda(this, 4));
            }
        }
        FragmentAlbumBinding currentBinding2 = binding;
        if (currentBinding2 != null) {
            LinearLayoutCompat animatedLayout = currentBinding2.animatedLayout;
            if (animatedLayout != null) {
                GalleryUtils.setSafeClickListener(animatedLayout, new AlbumsFragmentLambda(this, 6));
            }
        }
        FragmentAlbumBinding currentBinding3 = binding;
        if (currentBinding3 != null) {
            LinearLayoutCompat momentLay = currentBinding3.momentLay;
            if (momentLay != null) {
                GalleryUtils.setSafeClickListener(momentLay, new AlbumsFragmentLambda(this, 3));
            }
        }
        FragmentAlbumBinding currentBinding4 = binding;
        if (currentBinding4 != null) {
            LinearLayoutCompat burstLayout = currentBinding4.burstLayout;
            if (burstLayout != null) {
                GalleryUtils.setSafeClickListener(burstLayout, new AlbumsFragmentLambda(this, 5));
            }
        }
        FragmentAlbumBinding currentBinding5 = binding;
        if (currentBinding5 != null) {
            LinearLayoutCompat helpFeedbackBtn = currentBinding5.helpFeedbackBtn;
            if (helpFeedbackBtn != null) {
                GalleryUtils.setSafeClickListener(helpFeedbackBtn, new AlbumsFragmentLambda(this, 7));
            }
        }
        FragmentAlbumBinding currentBinding6 = binding;
        if (currentBinding6 != null) {
            NewsMarqueeView newsMarquee = currentBinding6.newsMarquee;
            if (newsMarquee != null) {
                GalleryUtils.setSafeClickListener(newsMarquee, new AlbumsFragmentLambda(this, 8));
            }
        }
        if (GalleryUtils.isFragmentActive(this)) {
            // The country code is read only while the fragment is active; otherwise it keeps its
            // previous value.
            Context context = requireContext();
            this.countryCode = CountryUtils.getDeviceCountry(context,
                    getResources().getInteger(R.integer.DEVICE_COUNTRY));
        }
        FragmentAlbumBinding currentBinding7 = binding;
        // binding is read here without a null check; onCreateView set it before this method runs.
        NewsMarqueeView newsMarquee = currentBinding7.newsMarquee;
        StringPref newLanguageCode = getPreferenceStore().getNewLanguageCode();
        String code;
        if (newLanguageCode == null || (code = newLanguageCode.getValue()) == null) {
            code = "en";
        }
        this.languageCode = code;
        Lazy languageViewModel = this.languageViewModel;
        LiveData newsData = ((NewsViewModel) languageViewModel.getValue()).newsList;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // AlbumCallback mode 2 gets the marquee and this fragment and receives each news list.
        // languageCode is stored before the fetch, so onResume can later tell whether the language
        // changed.
        AlbumCallback newsObserver = new AlbumCallback(2, newsMarquee, this);
        newsData.observe(viewLifecycleOwner, value -> newsObserver.invoke(value));
        NewsViewModel viewModel = (NewsViewModel) languageViewModel.getValue();
        String languages = this.languageCode;
        String country = this.countryCode;
        viewModel.fetchTagLines(languages, country);
        // A tab made after the media load starts from what it loaded (its ItemsUpdateEvent came first).
        ArrayList loaded = getHomeViewModel().loadedMedia();
        if (loaded != null) onEvent(new ItemsUpdateEvent(loaded, true, false, 0));
    }
    /**
     * The lock HomeClickHandler's album options (cover, add to, delete) read before they run: an
     * album job (copy, move, rename) is still running. They are offered in select mode, so the
     * grid's select mode is not it; HomeMenuClickListener's pin and rename read the same lock.
     */
    public final boolean isInSelectionMode() {
        return pendingLoad;
    }

    /**
     * Where the favourites album stands in the albums list: right after the screenshots album, as
     * HomeViewModel builds the list (LoadFavoritesCoroutine inserts it there); -1 without one.
     */
    public final int getAllFavoriteIndex() {
        // Returns the position of the first album, in list order in the view model's list, whose
        // type equals ALL_SCREENSHOT; a null list or no match gives -1.
        List albums = (List) getHomeViewModel().albumsLiveData.getValue();
        if (albums != null) {
            int screenshotType = getResources().getInteger(R.integer.ALL_SCREENSHOT);
            for (int i = 0; i < albums.size(); i++) {
                if (((AlbumModel) albums.get(i)).getType() == screenshotType) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The adapter's albums were changed in place: the grid redraws them. */
    public final void notifyAlbumsChanged() {
        // After onDestroyView the adapter is null, and the call does nothing.
        AlbumAdapter adapter = albumAdapter;
        if (adapter != null) {
            // the album jobs call this on ioScope: the grid hears of it on the main thread
            GalleryUtils.mainHandler.post(adapter::notifyDataSetChanged);
        }
    }
    /** The home screen's view model, as the album helpers name it. */
    public final HomeViewModel getViewModel() {
        return getHomeViewModel();
    }

    public final void refreshAlbums() {
        // Same as reloadAlbums, so it has an effect only under a HomeActivity host.
        reloadAlbums();
    }

    /** A delete, copy or move has finished: the progress goes and the selection ends. */
    public final void hideLoading() {
        // The selection is cleared even when the binding is gone, because clearSelection needs
        // only the adapter and the bus.
        if (binding != null && binding.progressBar != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
        clearSelection();
    }

    /** The copy's finishing step, the same as the other operations'. */
    public final void adLoading() {
        // It does not touch the adLoading field; it only calls hideLoading.
        hideLoading();
    }

    /** Where a new album goes: after the favourites album, or the screenshots album without one. */
    public final int getCurrentIndex() {
        // Returns findSpecialAlbumIndex unchanged: -1 when neither album exists, and 0 when there
        // is no context.
        return findSpecialAlbumIndex();
    }

    /** The media items of the selected albums, for the select bar. */
    public final int getTotalMediaCount() {
        // Sums the item counts of the selected albums; two albums with 4 and 6 items give 10, and
        // without an adapter the result is 0.
        int count = 0;
        if (albumAdapter != null) {
            for (AlbumModel album : albumAdapter.selectedAlbums) {
                count += album.getData().size();
            }
        }
        return count;
    }
    /** Whether media is one of the removed items the event lists (same file). */
    private static boolean isRemoved(GalleryListEvent event, GalleryModel media) {
        // Scans the event's whole list for each media item, so removing R files from albums that
        // hold M items takes about R times M path comparisons. A null list removes nothing.
        if (event.galleries != null) {
            for (Object removed : event.galleries) {
                if (Intrinsics.areEqual(((GalleryModel) removed).getFilePath(), media.getFilePath())) {
                    return true;
                }
            }
        }
        return false;
    }
    /** The copy-or-move choice's move, as AlbumCopyAction calls it (folder, name, existing album, copy mode). */
    public final void copyAlbums(String path, String name, boolean toExistingAlbum, boolean copyMode) {
        // Forwards unchanged to moveSelectedAlbums, which passes copyMode on to AlbumMoveAction;
        // the flag, not this method's name, decides whether the media is copied.
        moveSelectedAlbums(path, name, toExistingAlbum, copyMode);
    }
}
