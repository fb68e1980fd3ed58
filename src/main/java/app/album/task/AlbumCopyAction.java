/*
 * Runs one step of copying the albums selected in an AlbumsFragment, and switchId picks the step.
 * The five-argument constructor makes step 2, which hands the stored name, tag and flags to
 * AlbumsFragment.copyAlbums. Step 1 opens a document tree picker and gives it a new instance set
 * to step 0, with the same fields, as its callback. Step 0 gathers the media of the adapter's
 * selected albums, shows a progress dialog and starts AlbumRefreshJob on GalleryUtils.ioScope. The
 * fields are fixed at construction, so every step sees the same copy parameters.
 */
package app.album.task;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.album.adapter.AlbumAdapter;
import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.ProgressNotificationDialog;
import kotlin.jvm.internal.Ref;
import app.gallery.task.FlagSetLambda;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;

/**
 * Implements Function0 so it can be passed as a no-argument callback. invoke reads the fields back
 * into locals in invoke_2 and runs the step they describe.
 */
public final class AlbumCopyAction extends Lambda implements Function0 {
    // Selects which step of the album copy flow this instance performs.
    public final int switchId;
    public final AlbumsFragment fragment;
    /**
     * Passed on as the album name to AlbumRefreshJob in step 0 and as the first argument of
     * copyAlbums in step 2.
     */
    public final String albumName;
    /**
     * In step 0 this only picks which analytics event is logged. Step 2 passes it to copyAlbums,
     * and step 1 carries it into the step 0 instance.
     */
    public final boolean addToExisting;
    public final String tag;
    /**
     * Passed as the last argument to AlbumRefreshJob in step 0 and to copyAlbums in step 2.
     */
    public final boolean keepSelection;

    /**
     * Fixes switchId at 2. The argument order differs from the six-argument constructor: here the
     * name and tag come before the two booleans.
     */
    public AlbumCopyAction(AlbumsFragment albumsFragment, String str, String str2, boolean z, boolean z2) {
        super(0);
        this.switchId = 2;
        this.fragment = albumsFragment;
        this.albumName = str;
        this.tag = str2;
        this.addToExisting = z;
        this.keepSelection = z2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.switchId) {
            case 0:
                invoke_2();
                return unit;
            case 1:
                invoke_2();
                return unit;
            default:
                invoke_2();
                return unit;
        }
    }

    /**
     * Lets the caller choose the step. Step 1 uses it with 0 to build the picker callback, passing
     * addToExisting first and keepSelection last.
     */
    public AlbumCopyAction(AlbumsFragment albumsFragment, boolean z, String str, String str2, boolean z2, int i) {
        super(0);
        this.switchId = i;
        this.fragment = albumsFragment;
        this.addToExisting = z;
        this.albumName = str;
        this.tag = str2;
        this.keepSelection = z2;
    }

    public final void invoke_2() {
        int i = this.switchId;
        String str = this.tag;
        String str2 = this.albumName;
        boolean z = this.keepSelection;
        boolean z2 = this.addToExisting;
        AlbumsFragment albumsFragment = this.fragment;
        switch (i) {
            case 0:
                // Step 0 does nothing when the fragment has no activity or context, because the
                // code below reads resources and calls requireActivity.
                if (albumsFragment.getActivity() != null && albumsFragment.getContext() != null) {
                    albumsFragment.optionType = albumsFragment.getResources().getInteger(R.integer.OPTION_COPY);
                    String string = z2 ? albumsFragment.getResources().getString(R.string.HOME_ALBUMS_BOTTOM_MENU_ADD_TO_COPY_EVENT) : albumsFragment.getResources().getString(R.string.HOME_ALBUMS_BOTTOM_MENU_CRT_ALBM_COPY_EVENT);
                    Intrinsics.checkNotNull(string);
                    AnalyticsLogger.logEvent(null, string);
                    Ref.IntRef albumInfo = new Ref.IntRef();
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    AlbumAdapter albumAdapter = albumsFragment.albumAdapter;
                    // A missing adapter is treated as an empty selection. The loop then runs zero
                    // times and the item total stays 0.
                    ArrayList arrayList3 = albumAdapter != null ? albumAdapter.selectedAlbums : null;
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList();
                    }
                    // Copies the selection references into a new list, so later changes to the
                    // adapter's list do not change which albums this run handles.
                    arrayList2.addAll(arrayList3);
                    Iterator it = arrayList2.iterator();
                    // Flattens each album's media into arrayList and adds each album's size to
                    // albumInfo. For albums holding 3 and 0 items, arrayList gets 3 entries and
                    // albumInfo ends at 3, because an empty album adds nothing to either.
                    while (it.hasNext()) {
                        AlbumModel albumModel = (AlbumModel) it.next();
                        if (true ^ albumModel.getData().isEmpty()) {
                            arrayList.addAll(albumModel.getData());
                        }
                        albumInfo.element = albumModel.getData().size() + albumInfo.element;
                    }
                    try {
                        albumsFragment.pendingLoad = true;
                        // One BooleanRef is shared by FlagSetLambda, the dialog's callback, and by
                        // AlbumRefreshJob, so both read and write the same flag.
                        Ref.BooleanRef scanState = new Ref.BooleanRef();
                        FragmentActivity requireActivity = albumsFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        String string2 = albumsFragment.getResources().getString(R.string.coping);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        // The dialog gets the number of selected albums, not the number of media
                        // items summed above.
                        int count = arrayList2.size();
                        FlagSetLambda flagSetLambda = new FlagSetLambda(scanState, 10);
                        ProgressNotificationDialog progressNotificationDialog = new ProgressNotificationDialog(requireActivity, string2, flagSetLambda, count);
                        Activity activity = albumsFragment.getActivity();
                        // If getActivity() returns null here, checkNotNull throws. The catch below
                        // then prints the message and no job is launched.
                        Boolean valueOf = activity != null ? Boolean.valueOf(activity.isFinishing()) : null;
                        Intrinsics.checkNotNull(valueOf);
                        if (!valueOf.booleanValue()) {
                            Activity activity2 = albumsFragment.getActivity();
                            Boolean valueOf2 = activity2 != null ? Boolean.valueOf(activity2.isDestroyed()) : null;
                            Intrinsics.checkNotNull(valueOf2);
                            if (!valueOf2.booleanValue()) {
                                progressNotificationDialog.show();
                            }
                        }
                        albumsFragment.pendingLoad = true;
                        // A fresh counter starting at 0, passed to the job next to the precomputed
                        // total in albumInfo.
                        Ref.IntRef albumInfo2 = new Ref.IntRef();
                        // The job gets a second copy of the selected-album list as well as
                        // arrayList2 itself.
                        ArrayList arrayList4 = new ArrayList(arrayList2);
                        CoroutineScope ioScope = GalleryUtils.ioScope;
                        // launch returns at once, so the copy continues after invoke_2 returns.
                        // Exceptions thrown inside the job do not reach the catch below.
                        BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AlbumRefreshJob(arrayList, arrayList4, scanState, str2, albumInfo2, albumsFragment, str, progressNotificationDialog, albumInfo, arrayList2, z, null));
                    } catch (Exception e) {
                        String message = e.getMessage();
                        System.out.println((Object) message);
                    }
                }
                break;
            case 1:
                int i3 = AlbumsFragment.DEFAULT_OPTION;
                if (!(albumsFragment.getActivity() == null || albumsFragment.getContext() == null)) {
                    FragmentActivity requireActivity2 = albumsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    // The new instance keeps every field but runs step 0. When it runs depends on
                    // SdCardUtils.openDocumentTreePicker.
                    SdCardUtils.openDocumentTreePicker(requireActivity2, new AlbumCopyAction(albumsFragment, z2, str2, str, z, 0));
                }
                break;
            default:
                int i2 = AlbumsFragment.DEFAULT_OPTION;
                // Passes the name before the tag, then addToExisting, then keepSelection.
                albumsFragment.copyAlbums(str2, str, z2, z);
                break;
        }
    }
}
