/*
 * Runs when a move finishes. It installs the new model list in the adapter and the view model,
 * shows or hides the empty layout, resets loading, and toasts a success message. It then either
 * opens another media list for the destination or launches a scan coroutine. Mode 0 posts a change
 * through AnalyticsSetup.notifyChanged and scans the activity's vaultPath. Any other mode sets
 * needsReload and scans the path in dataFrom.
 */
package app.medialist.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMediaListBinding;
import app.callbacks2.AnalyticsSetup;
import app.concurrent.EventBus;
import app.gallery.adapter.GalleryAdapter2;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Post-move completion lambda. Updates the UI after a move operation,
 * then either opens the destination folder's media list or starts a
 * folder scan.
 */
public final class MoveCompleteAction extends Lambda
        implements Function0 {

    /**
     * 0 or any other value; it chooses the follow-up steps described above.
     */
    public final int mode;

    public final MediaListActivity activity;
    public final ArrayList models;
    /**
     * Opens a new list after the move only when the title also does not start with a dot.
     */
    public final boolean showAfterMove;
    /**
     * Becomes the TITLE extra of the new list; a leading dot switches to a scan.
     */
    public final String title;
    /**
     * Becomes the DATAFROM extra; in non-zero mode it is also the folder path to scan.
     */
    public final String dataFrom;

    public MoveCompleteAction(MediaListActivity activity, ArrayList models,
                       boolean showAfterMove, String title, String dataFrom, int mode) {
        // Arity 0: invoked with no arguments.
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.models = models;
        this.showAfterMove = showAfterMove;
        this.title = title;
        this.dataFrom = dataFrom;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> doMoveComplete();
            default -> doMoveComplete();
        }
        return Unit.INSTANCE;
    }

    public final void doMoveComplete() {
        switch (mode) {
            case 0 -> {
                GalleryAdapter2 adapter = activity.adapter;
                // The adapter is updated before the view model, so the emptiness check below sees
                // the new list.
                if (adapter != null)
                    adapter.items = models;
                activity.getViewModel().stateHolder.setValue(models);

                GalleryAdapter2 adapter2 = activity.adapter;
                // A null adapter or null items takes the else branch, so the empty layout is
                // hidden rather than shown.
                if (adapter2 != null && adapter2.items != null && adapter2.items.isEmpty()) {
                    ActivityMediaListBinding mediaListBinding = activity.binding;
                    if (mediaListBinding == null) {
                        // A binding that was never set fails here, the same way a lateinit
                        // property would.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mediaListBinding.emptyLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
                    linearLayoutCompat.setVisibility(View.VISIBLE);
                    activity.showEmptyState();
                } else {
                    ActivityMediaListBinding indicatorBinding = activity.binding;
                    if (indicatorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) indicatorBinding.emptyLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
                    // 8 is View.GONE.
                    linearLayoutCompat.setVisibility(8);
                }

                // The field is cleared before setLoading(true) is called, in that order.
                activity.loading = false;
                activity.setLoading(true);
                String text = activity.getString(R.string.selected_media_files_successfully_moved);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                GalleryUtils.showToast(activity, text);

                // Sent after the toast; in non-zero mode needsReload is set at this point instead.
                AnalyticsSetup.notifyChanged(EventBus.getDefault());

                // Example: showAfterMove true and title "Trips" opens a list. Title ".x" scans.
                // Title "Trips" with showAfterMove false does nothing more.
                if (showAfterMove && !kotlin.text.StringsKt.startsWith(title, ".", false)) {
                    Intent intent = new Intent(activity, MediaListActivity.class);
                    // The extra keys come from string resources; ISFROM carries the DEFAULT
                    // integer resource.
                    intent.putExtra(activity.getResources().getString(R.string.TITLE), title)
                            .putExtra(activity.getResources().getString(R.string.ISFROM),
                                    activity.getResources().getInteger(R.integer.DEFAULT))
                            .putExtra(activity.getResources().getString(R.string.DATAFROM), dataFrom);
                    activity.startActivity(intent);
                } else if (kotlin.text.StringsKt.startsWith(title, ".", false)) {
                    // Launched on GalleryUtils.ioScope without waiting, so this method returns
                    // before the scan ends.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaScanTask(activity, null));
                }
            }
            default -> {
                GalleryAdapter2 adapter = activity.adapter;
                if (adapter != null)
                    adapter.items = models;
                activity.getViewModel().stateHolder.setValue(models);

                GalleryAdapter2 adapter2 = activity.adapter;
                if (adapter2 != null && adapter2.items != null && adapter2.items.isEmpty()) {
                    ActivityMediaListBinding mediaListBinding = activity.binding;
                    if (mediaListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mediaListBinding.emptyLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
                    linearLayoutCompat.setVisibility(View.VISIBLE);
                    activity.showEmptyState();
                } else {
                    ActivityMediaListBinding indicatorBinding = activity.binding;
                    if (indicatorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) indicatorBinding.emptyLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "emptyLayout");
                    linearLayoutCompat.setVisibility(8);
                }

                activity.loading = false;
                activity.setLoading(true);
                String text = activity.getString(R.string.selected_media_files_successfully_moved);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                GalleryUtils.showToast(activity, text);

                // Set where mode 0 posts its change notification instead.
                activity.needsReload = true;

                if (showAfterMove && !kotlin.text.StringsKt.startsWith(title, ".", false)) {
                    Intent intent = new Intent(activity, MediaListActivity.class);
                    intent.putExtra(activity.getResources().getString(R.string.TITLE), title)
                            .putExtra(activity.getResources().getString(R.string.ISFROM),
                                    activity.getResources().getInteger(R.integer.DEFAULT))
                            .putExtra(activity.getResources().getString(R.string.DATAFROM), dataFrom);
                    activity.startActivity(intent);
                } else if (kotlin.text.StringsKt.startsWith(title, ".", false)) {
                    // Scans dataFrom rather than vaultPath, and does so on ioScope without
                    // waiting.
                    BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderOpenTask(activity, dataFrom, null));
                }
            }
        }
    }
}
