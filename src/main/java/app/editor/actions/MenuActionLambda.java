/*
 * Runs one full screen viewer menu action, chosen by action, against the activity's adapter, view
 * model and binding. The copy and move flows chain through the document tree picker: action 4
 * gives the picker a new lambda with action 0, and action 2 gives it one with action 3 after an
 * access check, each reusing path. Actions 0 and 3 show the overlay and launch their work on
 * GalleryUtils.ioScope, and both use the view model's pendingCount as the current item's index
 * into mediaList.
 */
package app.editor.actions;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import app.binding3.MainViews;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.editor.sheet.BrareLorSheet;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.gallery.ui.FullMediaAdapter;

/**
 * Menu actions of the full screen viewer: 0 copy, 1 editor sheet, 2 access check before move,
 * 3 move, 4 copy menu entry, any other value move menu entry.
 */
public final class MenuActionLambda extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Branch selector; the two-argument constructor fixes it at 1.
     */
    public final int action;
    /**
     * Its meaning depends on the branch: in action 1 it is the image path given to the sheet, and
     * in action 3 it is the destination compared with the current item's folder.
     */
    public final String path;
    public final MediaFullScreenActivity activity;

    public MenuActionLambda(MediaFullScreenActivity activity, String s) {
        super(0);
        this.action = 1;
        path = s;
        this.activity = activity;
    }

    public MenuActionLambda(MediaFullScreenActivity activity, String s, int i) {
        super(0);
        this.action = i;
        this.activity = activity;
        path = s;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Every case calls runAction in the same way; the branch is actually chosen there.
        switch (action) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    /**
     * Runs the branch for action; every branch ends in break, so nothing falls through.
     */
    public final void runAction() {
        switch (this.action) {
            case 0: {
                MediaFullScreenActivity activity = this.activity;
                // Set before any check, so it changes even when no copy is launched.
                activity.hideOptionId = activity.getResources().getInteger(R.integer.OPTION_COPY);
                FullMediaAdapter galleryData = this.activity.galleryData;
                // Throws when the activity has no adapter.
                Intrinsics.checkNotNull(galleryData);
                if (!galleryData.mediaList.isEmpty() && this.activity.galleryData != null) {
                    // A pendingCount of -1 skips the copy.
                    if (this.activity.getViewModel().pendingCount != -1) {
                        int currentPosition = this.activity.getViewModel().pendingCount;
                        int itemCount = 0;
                        FullMediaAdapter galleryAdapter = this.activity.galleryData;
                        if (galleryAdapter != null && (galleryAdapter.mediaList != null)) {
                            itemCount = galleryAdapter.mediaList.size();
                        }
                        // With 3 items, an index of 3 is out of range and nothing starts.
                        if (currentPosition < itemCount) {
                            MainViews binding = this.activity.binding;
                            View overlay = binding != null ? (FrameLayout) binding.separatorView : null;
                            if (overlay != null) {
                                // The same separatorView that CopyResultContinuation and
                                // DeleteImageContinuation hide again.
                                overlay.setVisibility(View.VISIBLE);
                            }
                            // Start copy operation
                            BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaPathResolver(this.path, this.activity, null));
                        }
                    }
                }
                break;
            }
            case 1: {
                // An empty path shows a toast instead of the sheet.
                if (this.path.length() > 0) {
                    int defaultValue = BrareLorSheet.DEFAULT_VALUE;
                    FullMediaAdapter dataAdapter2 = this.activity.galleryData;
                    Intrinsics.checkNotNull(dataAdapter2);
                    // A negative index leaves without showing the sheet.
                    if (this.activity.getViewModel().pendingCount < 0) {
                        break;
                    }
                    GalleryModel currentModel = (GalleryModel) dataAdapter2.mediaList.get(this.activity.getViewModel().pendingCount);
                    BrareLorSheet sheet = new BrareLorSheet();
                    Bundle args = new Bundle();
                    args.putString("image_path", this.path);
                    // The sheet receives both the path and the current item's folder path as
                    // arguments.
                    args.putString("dataFrom", currentModel.getFolderPath());
                    sheet.setArguments(args);
                    // Shown through the fragment manager of the activity's fragmentHost.
                    sheet.show(this.activity.fragmentHost.getFragmentManager(), sheet.getTag());
                } else {
                    GalleryUtils.showToast(this.activity, "Invalid file path");
                }
                break;
            }
            case 2: {
                // The second check runs only without all-files permission, and it receives path,
                // an empty string and createFileLauncher; the picker opens only when one of the
                // two checks passes.
                if (SdCardUtils.hasAllFilesPermission(this.activity) || SdCardUtils.canWriteOrRequestAccess(this.activity, this.path, "", this.activity.createFileLauncher)) {
                    // The picker gets an action 3 lambda carrying the same path.
                    SdCardUtils.openDocumentTreePicker(this.activity, new MenuActionLambda(this.activity, path, 3));
                }
                break;
            }
            case 3: {
                FullMediaAdapter dataAdapter3 = this.activity.galleryData;
                // Needs an adapter with a non-empty list; otherwise the move is skipped without
                // any message.
                if (dataAdapter3 != null && (dataAdapter3.mediaList != null) &&
                        !dataAdapter3.mediaList.isEmpty()) {
                    if (this.activity.getViewModel().pendingCount >= 0) {
                        int pos = this.activity.getViewModel().pendingCount;
                        int size = 0;
                        FullMediaAdapter sizeAdapter = this.activity.galleryData;
                        if (sizeAdapter != null && (sizeAdapter.mediaList != null)) {
                            size = sizeAdapter.mediaList.size();
                        }
                        // The index must fall inside the list, as in the copy branch.
                        if (pos < size) {
                            FullMediaAdapter dataAdapter4 = this.activity.galleryData;
                            Intrinsics.checkNotNull(dataAdapter4);
                            // Moving into the item's own folder is refused: if its folder path
                            // equals path, only a toast is shown.
                            if (Intrinsics.areEqual(((GalleryModel) dataAdapter4.mediaList.get(this.activity.getViewModel().pendingCount)).getFolderPath(), this.path)) {
                                String noSameFolder = this.activity.getString(R.string.media_files_should_not_move_to_same_folder);
                                Intrinsics.checkNotNullExpressionValue(noSameFolder, "getString(...)");
                                GalleryUtils.showToast(this.activity, noSameFolder);
                            } else {
                                FullMediaAdapter dataAdapter5 = this.activity.galleryData;
                                Intrinsics.checkNotNull(dataAdapter5);
                                Object item = dataAdapter5.mediaList.get(this.activity.getViewModel().pendingCount);
                                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                                GalleryModel selectedModel = (GalleryModel) item;
                                MainViews binding = this.activity.binding;
                                // The overlay is shown before the move is launched on ioScope with
                                // the selected model.
                                View overlay = binding != null ? (FrameLayout) binding.separatorView : null;
                                if (overlay != null) {
                                    overlay.setVisibility(View.VISIBLE);
                                }
                                // Start move operation
                                BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenameMediaAction(this.path, this.activity, selectedModel, null));
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                // Logs the copy menu event, then opens the picker with an action 0 lambda carrying
                // path.
                String eventId = this.activity.getResources().getString(R.string.FSCR_TOP_MENU_ADD_TO_COPY_EVENT);
                Intrinsics.checkNotNullExpressionValue(eventId, "getString(...)");
                AnalyticsLogger.logEvent(null, eventId);
                SdCardUtils.openDocumentTreePicker(this.activity, new MenuActionLambda(this.activity, path, 0));
                break;
            }
            default: {
                // Logs the move menu event and hands path straight to moveMedia, without the
                // picker chain.
                String eventId = this.activity.getResources().getString(R.string.FSCR_TOP_MENU_ADD_TO_MOVE_EVENT);
                Intrinsics.checkNotNullExpressionValue(eventId, "getString(...)");
                AnalyticsLogger.logEvent(null, eventId);
                this.activity.moveMedia(path);
                break;
            }
        }
    }
}
