/*
 * Runs one of three album actions, chosen by actionId, when invoked as a no-argument Kotlin
 * function. Id 0 copies the media of the selected albums. Id 1 opens the document tree picker and
 * hands it a fresh instance with id 0. Any other id defers to the activity's performAlbumAction.
 * The copy branch gathers every media item of the adapter's selected albums, shows a progress
 * dialog and launches AllAlbumRefresher on GalleryUtils.ioScope. It shares a cancel flag, two
 * IntRef counters and the dialog with that task, and sets isProcessing before the launch.
 */
package app.album.task2;

import app.album.adapter.AlbumAdapter2;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref;
import app.analytics.AnalyticsLogger;
import app.dialog.ProgressNotificationDialog;
import app.gallery.task.FlagSetLambda;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Every field is final and set once at construction, so one instance always performs the same
 * action with the same album name, path and flags.
 */
public final class AlbumActionLambda2 extends Lambda implements Function0 {
    public final int actionId;
    public final AllAlbumActivity activity;
    public final String albumName;
    public final boolean addToExisting;
    public final String albumPath;
    public final boolean isCopy;

    /**
     * Always builds the default action (id 2), which forwards to performAlbumAction; the parameter
     * order differs from the six-argument constructor, where addToExisting comes before albumName.
     */
    public AlbumActionLambda2(AllAlbumActivity activity, String albumName, String albumPath, boolean addToExisting, boolean isCopy) {
        super(0);
        this.actionId = 2;
        this.activity = activity;
        this.albumName = albumName;
        this.addToExisting = addToExisting;
        this.albumPath = albumPath;
        this.isCopy = isCopy;
    }

    /**
     * Lets the caller pick the action id; the picker branch below uses it with id 0 to hand over
     * the copy action.
     */
    public AlbumActionLambda2(AllAlbumActivity activity, boolean addToExisting, String albumName, String albumPath, boolean isCopy, int actionId) {
        super(0);
        this.actionId = actionId;
        this.activity = activity;
        this.addToExisting = addToExisting;
        this.albumName = albumName;
        this.albumPath = albumPath;
        this.isCopy = isCopy;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch calls performAction, which does the real dispatch on actionId, and Unit is
        // returned as Function0 requires.
        switch (this.actionId) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        int i2 = this.actionId;
        String str = this.albumPath;
        boolean z = this.isCopy;
        String str2 = this.albumName;
        AllAlbumActivity allAlbumActivity = this.activity;
        boolean z2 = this.addToExisting;
        switch (i2) {
            case 0:
                // The copy mode is recorded on the activity first, so optionType is set even when
                // an empty selection makes the method return below.
                allAlbumActivity.optionType = allAlbumActivity.getResources().getInteger(R.integer.OPTION_COPY);
                // addToExisting picks the analytics event: adding into an existing album versus
                // creating a new album by copy.
                String string = z2 ? allAlbumActivity.getResources().getString(R.string.OTHER_ALBUMS_BOTTOM_MENU_ADD_TO_COPY_EVENT) : allAlbumActivity.getResources().getString(R.string.OTHER_ALBUMS_BOTTOM_MENU_CRT_ALBM_COPY_EVENT);
                Intrinsics.checkNotNull(string);
                AnalyticsLogger.logEvent(null, string);
                AlbumAdapter2 albumAdapter = allAlbumActivity.albumAdapter;
                ArrayList arrayList = albumAdapter != null ? albumAdapter.selectedItems : null;
                // Only a present but empty selection stops here; a null adapter or list falls
                // through, gathers nothing and ends with isProcessing reset in the else branch.
                if (arrayList != null && arrayList.isEmpty()) {
                    return;
                }
                allAlbumActivity.isProcessing = true;
                // Running total of media items across the selected albums, passed to the copy
                // task; for selected albums holding 3 and 5 items it ends at 8.
                IntRef albumInfo = new IntRef();
                // arrayList2 receives every media entry to copy, flattened across albums;
                // arrayList3 is a separate list holding the selected albums themselves.
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                AlbumAdapter2 albumAdapter2 = allAlbumActivity.albumAdapter;
                ArrayList<AlbumModel> arrayList4 = albumAdapter2 != null ? albumAdapter2.selectedItems : null;
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList<>();
                }
                arrayList3.addAll(arrayList4);
                AlbumAdapter2 albumAdapter3 = allAlbumActivity.albumAdapter;
                if (albumAdapter3 != null) {
                    ArrayList arrayList5 = albumAdapter3.selectedItems;
                    if (arrayList5 != null) {
                        Iterator it = arrayList5.iterator();
                        while (it.hasNext()) {
                            AlbumModel albumModel = (AlbumModel) it.next();
                            if (!albumModel.getData().isEmpty()) {
                                arrayList2.addAll(albumModel.getData());
                            }
                            // An album with no data adds 0, so the total always equals the final
                            // size of arrayList2.
                            int i3 = albumInfo.element;
                            albumInfo.element = albumModel.getData().size() + i3;
                        }
                    }
                }
                // When every selected album is empty, nothing is launched and the else branch
                // clears isProcessing.
                if (!arrayList2.isEmpty()) {
                    try {
                        // One BooleanRef is given both to the dialog's FlagSetLambda and to
                        // AllAlbumRefresher, so both sides read and write the same value.
                        Ref.BooleanRef scanState = new Ref.BooleanRef();
                        String string2 = allAlbumActivity.getResources().getString(R.string.coping);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        AlbumAdapter2 albumAdapter4 = allAlbumActivity.albumAdapter;
                        ArrayList arrayList6 = albumAdapter4 != null ? albumAdapter4.selectedItems : null;
                        // The dialog's size is the number of selected albums, not media items, and
                        // is 0 when the adapter or its list is null.
                        int size = arrayList6 != null ? arrayList6.size() : 0;
                        ProgressNotificationDialog progressNotificationDialog = new ProgressNotificationDialog(allAlbumActivity, string2, new FlagSetLambda(scanState, 5), size);
                        // Android refuses to attach a dialog window to a finishing or destroyed
                        // activity, so the dialog is built in every case but shown only while the
                        // activity is alive.
                        if (!allAlbumActivity.isFinishing() && !allAlbumActivity.isDestroyed()) {
                            progressNotificationDialog.show();
                        }
                        // Second counter starts at 0 and goes to the copy task alongside
                        // albumInfo.
                        IntRef albumInfo2 = new IntRef();
                        // launch returns at once, so this method ends before the copy does; the
                        // trailing null is the lambda's initial continuation.
                        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllAlbumRefresher(arrayList2, arrayList3, scanState, str2, albumInfo2, allAlbumActivity, str, progressNotificationDialog, albumInfo, z, null));
                    } catch (Exception e2) {
                        String message = e2.getMessage();
                        System.out.println((Object) message);
                    }
                } else {
                    allAlbumActivity.isProcessing = false;
                }
                break;
            case 1:
                int i4 = AllAlbumActivity.REQUEST_CODE;
                allAlbumActivity.getClass();
                // The picker gets a new instance with action id 0 and the same album arguments, so
                // running that callback takes the copy branch above.
                SdCardUtils.openDocumentTreePicker(allAlbumActivity, new AlbumActionLambda2(allAlbumActivity, z2, str2, str, z, 0));
                break;
            default:
                int i5 = AllAlbumActivity.REQUEST_CODE;
                // Forwards the captured arguments unchanged to the activity.
                allAlbumActivity.performAlbumAction(this.albumName, this.albumPath, this.addToExisting, this.isCopy);
                break;
        }
    }
}
