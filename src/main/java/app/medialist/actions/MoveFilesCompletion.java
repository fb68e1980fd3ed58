/*
 * Completion callback run after selected media files are moved: it publishes the new item list,
 * refreshes the fragment, reports success with a toast, clears the selection, posts a refresh
 * event and resets the fragment's moving flag. It then either opens the target path as a new media
 * list screen or, when the path contains a dot, launches a coroutine that opens the data source as
 * a folder. The kind field picks the folder coroutine: kind 0 uses ShowFolderAction and any other
 * value uses ShowFolderCopyAction, with all earlier steps the same.
 */
package app.medialist.actions;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.functions.Action;
import app.toast.ToastUtils;
import app.concurrent.EventBus;
import app.events.RefreshEvent;

public final class MoveFilesCompletion extends Lambda implements Action {
    public final int kind;
    /**
     * The post-move item list; it is both pushed to the view model's live data and handed to
     * refreshList.
     */
    public final ArrayList items;
    public final boolean openInList;
    public final String path;
    /**
     * Passed as the DATAFROM extra to the new activity, and as the folder to open in the
     * dotted-path case.
     */
    public final String dataSource;
    public final MediaListFragment viewModel;

    public MoveFilesCompletion(MediaListFragment mediaListFragment, ArrayList arrayList, boolean z, String str, String str2, int i) {
        super(0);
        this.kind = i;
        this.viewModel = mediaListFragment;
        this.items = arrayList;
        this.openInList = z;
        this.path = str;
        this.dataSource = str2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both cases call handle, which does its own switch on kind.
        switch (this.kind) {
            case 0:
                handle();
                return unit;
            default:
                handle();
                return unit;
        }
    }

    public final void handle() {
        int i = this.kind;
        String path = this.path;
        MediaListFragment viewModel = this.viewModel;
        boolean z = this.openInList;
        ArrayList items = this.items;
        String str = this.dataSource;
        switch (i) {
            case 0:
                int i2 = MediaListFragment.moveCode;
                // The new list is set on the view model first, then the fragment is refreshed with
                // the same list instance.
                viewModel.getViewModel().mediaList.setValue(items);
                MediaListFragment.refreshList(viewModel, items);
                FragmentActivity activity0 = viewModel.requireActivity();
                String string2 = viewModel.getString(R.string.selected_media_files_successfully_moved);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                ToastUtils.show(activity0, string2);
                viewModel.clearSelection();
                EventBus.post(RefreshEvent.get());
                // Cleared only after the toast, selection reset and refresh event, so a throw in
                // any earlier step leaves it set.
                viewModel.isMoving = false;
                // A target without a dot is opened as a folder in the media list
                if (z && !StringsKt.contains(path, ".", false)) {
                    // Example: openInList true and path "Camera" starts MediaListActivity titled
                    // with the path, with DEFAULT as the ISFROM value and the data source as
                    // DATAFROM; a path such as "a.jpg" skips this.
                    viewModel.startActivity(new Intent(viewModel.requireContext(), MediaListActivity.class).putExtra(viewModel.getResources().getString(R.string.TITLE), path).putExtra(viewModel.getResources().getString(R.string.ISFROM), viewModel.getResources().getInteger(R.integer.DEFAULT)).putExtra(viewModel.getResources().getString(R.string.DATAFROM), str));
                    return;
                } else if (StringsKt.contains(path, ".", false) && viewModel.isAdded() && viewModel.getActivity() != null) {
                    FragmentActivity requireActivity = viewModel.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    if (ToastUtils.isAlive(requireActivity)) {
                        // Launched on ToastUtils.mainDispatcher with default start, so it is
                        // scheduled right away; it opens the data source, not the path.
                        BuildersKt.launch(ToastUtils.mainDispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowFolderAction(viewModel, str, null));
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                int i3 = MediaListFragment.moveCode;
                viewModel.getViewModel().mediaList.setValue(items);
                MediaListFragment.refreshList(viewModel, items);
                FragmentActivity activity = viewModel.requireActivity();
                String string3 = viewModel.getString(R.string.selected_media_files_successfully_moved);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                ToastUtils.show(activity, string3);
                viewModel.clearSelection();
                EventBus.post(RefreshEvent.get());
                viewModel.isMoving = false;
                if (z && !StringsKt.contains(path, ".", false)) {
                    viewModel.startActivity(new Intent(viewModel.requireContext(), MediaListActivity.class).putExtra(viewModel.getResources().getString(R.string.TITLE), path).putExtra(viewModel.getResources().getString(R.string.ISFROM), viewModel.getResources().getInteger(R.integer.DEFAULT)).putExtra(viewModel.getResources().getString(R.string.DATAFROM), str));
                    return;
                } else if (StringsKt.contains(path, ".", false) && viewModel.isAdded() && viewModel.getActivity() != null) {
                    FragmentActivity requireActivity2 = viewModel.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    if (ToastUtils.isAlive(requireActivity2)) {
                        // Same as the kind 0 branch except the coroutine is ShowFolderCopyAction.
                        BuildersKt.launch(ToastUtils.mainDispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowFolderCopyAction(viewModel, str, null));
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
