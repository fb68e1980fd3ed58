/*
 * Runs when moving media out of InternalSelectMediaActivity finishes. Mode 0 first deletes the
 * files behind the adapter's selected models; any other mode skips that step. Both then post a
 * SelectEvent on the shared EventBus and show a success toast. They also clear isClosing, set
 * RESULT_OK with the album name and path under resource-string keys, and finish with the
 * activity's transition.
 */
package app.gallery.move;

import android.content.Intent;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.util.ArrayList;

import app.concurrent.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gallery.event.SelectEvent;
import app.gallery.task.GalleryUtils;
import app.gallery2.GalleryAdapter;

public final class MoveCompleteCallback extends Lambda implements Function0 {
    public final int mode;
    public final InternalSelectMediaActivity activity;
    /**
     * Path returned to the caller under the PATH extra key.
     */
    public final String path;

    public MoveCompleteCallback(InternalSelectMediaActivity internalSelectMediaActivity, String str, int i) {
        super(0);
        this.mode = i;
        this.activity = internalSelectMediaActivity;
        this.path = str;
    }

    public final void onMoveComplete() {
        int i = this.mode;
        String str = this.path;
        InternalSelectMediaActivity internalSelectMediaActivity = this.activity;
        switch (i) {
            case 0:
                GalleryAdapter galleryAdapter = internalSelectMediaActivity.mediaAdapter;
                // A missing adapter yields an empty list, so deletion receives nothing to delete
                // rather than null.
                ArrayList selectedModels = galleryAdapter != null ? galleryAdapter.selectedModels : null;
                if (selectedModels == null) {
                    selectedModels = new ArrayList();
                }
                // Deletion is started before the event, the result and the finish.
                GalleryUtils.deleteMediaFiles(internalSelectMediaActivity, selectedModels);
                EventBus eventBus = EventBus.getInstance();
                SelectEvent selectEvent = new SelectEvent();
                eventBus.post(selectEvent);
                String string = internalSelectMediaActivity.getString(R.string.selected_media_files_successfully_moved);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                GalleryUtils.showToast(internalSelectMediaActivity, string);
                internalSelectMediaActivity.isClosing = false;
                Intent intent = new Intent();
                // The extra keys are the values of the TITLE and PATH string resources, so the
                // receiving screen must read them through the same resources.
                intent.putExtra(internalSelectMediaActivity.getResources().getString(R.string.TITLE), internalSelectMediaActivity.albumName);
                intent.putExtra(internalSelectMediaActivity.getResources().getString(R.string.PATH), str);
                // -1 is RESULT_OK; it has to be set before finishWithTransition for the caller to
                // receive it.
                internalSelectMediaActivity.setResult(-1, intent);
                internalSelectMediaActivity.finishWithTransition();
                return;
            default:
                EventBus eventBus2 = EventBus.getInstance();
                SelectEvent selectEvent2 = new SelectEvent();
                eventBus2.post(selectEvent2);
                String string2 = internalSelectMediaActivity.getString(R.string.selected_media_files_successfully_moved);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                GalleryUtils.showToast(internalSelectMediaActivity, string2);
                internalSelectMediaActivity.isClosing = false;
                Intent intent2 = new Intent();
                intent2.putExtra(internalSelectMediaActivity.getResources().getString(R.string.TITLE), internalSelectMediaActivity.albumName);
                intent2.putExtra(internalSelectMediaActivity.getResources().getString(R.string.PATH), str);
                internalSelectMediaActivity.setResult(-1, intent2);
                internalSelectMediaActivity.finishWithTransition();
                return;
        }
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                onMoveComplete();
                return unit;
            default:
                onMoveComplete();
                return unit;
        }
    }
}
