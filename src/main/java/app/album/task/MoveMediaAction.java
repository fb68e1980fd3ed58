/*
 * Runs on the fragment after media files are moved. It pushes the new item list into the home view
 * model and the adapter, confirms with a toast, clears the selection, posts a refresh on the
 * default EventBus and ends the fragment's processing state. Then, depending on openList and
 * whether the title begins with a dot, it either opens MediaListActivity for the destination or
 * launches a coroutine that calls MediaUtilsKt.scanVaultFolder. label only chooses which coroutine
 * class is launched: ShowRenameDialog for 0 and ShowDetailsDialog otherwise. Every other step is
 * the same in both branches.
 */
package app.album.task;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.callbacks2.AnalyticsSetup;
import app.concurrent.EventBus;
import app.gallery.task.GalleryUtils;
import kotlin.text.StringsKt;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

public final class MoveMediaAction extends Lambda implements Function0 {
    /**
     * Branch selector: 0 launches ShowRenameDialog, and any other value launches
     * ShowDetailsDialog.
     */
    public final int label;
    public final AllMediaFragment fragment;
    public final ArrayList items;
    public final boolean openList;
    /**
     * Destination name; a leading dot sends the flow down the scan path instead of opening the
     * list screen.
     */
    public final String title;
    /**
     * Used both as the DATAFROM extra and as the name handed to the launched coroutine.
     */
    public final String dataFrom;

    public MoveMediaAction(AllMediaFragment allMediaFragment, ArrayList arrayList, boolean z, String str, String str2, int i) {
        super(0);
        this.label = i;
        this.fragment = allMediaFragment;
        this.items = arrayList;
        this.openList = z;
        this.title = str;
        this.dataFrom = str2;
    }

    /**
     * Both cases run invoke_2 and return Unit, so label has no effect at this level.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.label) {
            case 0:
                invoke_2();
                return unit;
            default:
                invoke_2();
                return unit;
        }
    }

    public final void invoke_2() {
        switch (this.label) {
            case 0:
                int i = AllMediaFragment.ZERO_VALUE;
                // The view model is updated before the adapter is given the same list, so both
                // hold the moved result.
                this.fragment.getHomeViewModel().sortedMediaData.setValue(this.items);
                AllMediaFragment.submitList(this.fragment, this.items);
                FragmentActivity requireActivity = this.fragment.requireActivity();
                String string = this.fragment.getString(R.string.selected_media_files_successfully_moved);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(requireActivity, string);
                this.fragment.clearSelection();
                EventBus bus = EventBus.getDefault();
                AnalyticsSetup.postRefresh(bus);
                // Reset before the follow-up branches, so the flag is cleared even when neither
                // branch runs.
                this.fragment.isProcessing = false;
                // For example, openList true with title "Trips" opens MediaListActivity. Title
                // ".Trips" skips the list screen whatever openList is, and goes to the scan branch
                // only if the fragment is still attached and its activity is running.
                if (this.openList && !StringsKt.startsWith(this.title, ".", false)) {
                    // Extra keys come from string resources, and ISFROM takes the DEFAULT integer
                    // resource; the receiving activity must read the same keys.
                    Intent listIntent = new Intent(this.fragment.requireContext(), MediaListActivity.class).putExtra(this.fragment.getResources().getString(R.string.TITLE), this.title).putExtra(this.fragment.getResources().getString(R.string.ISFROM), this.fragment.getResources().getInteger(R.integer.DEFAULT)).putExtra(this.fragment.getResources().getString(R.string.DATAFROM), this.dataFrom);
                    this.fragment.startActivity(listIntent);
                    return;
                } else if (StringsKt.startsWith(this.title, ".", false) && this.fragment.isAdded() && this.fragment.getActivity() != null) {
                    FragmentActivity requireActivity2 = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    if (GalleryUtils.isActivityRunning(requireActivity2)) {
                        // Launched on GalleryUtils.scope with an empty extra context and default
                        // start, so the coroutine runs under whatever context that scope carries,
                        // not the fragment's own.
                        BuildersKt.launch(GalleryUtils.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRenameDialog(this.fragment, this.dataFrom, null));
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Same steps as case 0; only the coroutine launched in the dotted-title branch
            // differs.
            default:
                int i2 = AllMediaFragment.ZERO_VALUE;
                this.fragment.getHomeViewModel().sortedMediaData.setValue(this.items);
                AllMediaFragment.submitList(this.fragment, this.items);
                FragmentActivity requireActivity3 = this.fragment.requireActivity();
                String string2 = this.fragment.getString(R.string.selected_media_files_successfully_moved);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(requireActivity3, string2);
                this.fragment.clearSelection();
                EventBus bus2 = EventBus.getDefault();
                AnalyticsSetup.postRefresh(bus2);
                this.fragment.isProcessing = false;
                if (this.openList && !StringsKt.startsWith(this.title, ".", false)) {
                    Intent listIntent2 = new Intent(this.fragment.requireContext(), MediaListActivity.class).putExtra(this.fragment.getResources().getString(R.string.TITLE), this.title).putExtra(this.fragment.getResources().getString(R.string.ISFROM), this.fragment.getResources().getInteger(R.integer.DEFAULT)).putExtra(this.fragment.getResources().getString(R.string.DATAFROM), this.dataFrom);
                    this.fragment.startActivity(listIntent2);
                    return;
                } else if (StringsKt.startsWith(this.title, ".", false) && this.fragment.isAdded() && this.fragment.getActivity() != null) {
                    FragmentActivity requireActivity4 = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                    if (GalleryUtils.isActivityRunning(requireActivity4)) {
                        BuildersKt.launch(GalleryUtils.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowDetailsDialog(this.fragment, this.dataFrom, null));
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
