/*
 * Acts as a no-argument function that starts a move of the selected media. It marks the activity
 * as moving, takes a snapshot of the view model's current list and collects the adapter's
 * selection. It then passes these, with the target name and path, the database, the "moving" text
 * and three follow-up actions, to `MediaFileUtils.runWithProgressDialog`.
 */
package app.medialist.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.loader.MediaFileUtils;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import java.util.ArrayList;

import app.gallery.adapter.GalleryAdapter2;

public final class MoveMediaLambda extends Lambda implements Function0 {
    public final MediaListActivity activity;
    public final String targetName;
    public final String targetPath;
    /**
     * Passed only to `MoveCompleteAction`; it does not change which items are handed over.
     */
    public final boolean copyMode;

    public MoveMediaLambda(MediaListActivity mediaListActivity, String str, String str2, boolean z) {
        super(0);
        this.activity = mediaListActivity;
        this.targetName = str;
        this.targetPath = str2;
        this.copyMode = z;
    }

    @Override
    public final Object invoke() {
        MediaListActivity mediaListActivity = activity;
        // Set before any work starts; this method never resets it.
        mediaListActivity.isMoving = true;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = (ArrayList)mediaListActivity.getViewModel().stateHolder.getValue();
        ArrayList list = arrayList2;
        if(list == null)
            list = new ArrayList();
        // Copies the list into a new one, so later changes to the state list do not alter what the
        // completion and change actions receive. A null list gives an empty snapshot.
        arrayList.addAll(list);
        String string = mediaListActivity.getResources().getString(R.string.moving);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryAdapter2 galleryAdapter = mediaListActivity.adapter;
        ArrayList selectedModels = null;
        if(galleryAdapter != null)
            selectedModels = galleryAdapter.selectedModels;
        ArrayList selectedModels1 = selectedModels;
        // A null adapter or selection passes an empty list instead of null.
        if(selectedModels1 == null)
            selectedModels1 = new ArrayList();

        // The snapshot goes to both `MoveCompleteAction` and `GalleryModelChangeAction`, while the
        // selection goes to the move itself.
        MediaFileUtils.runWithProgressDialog(mediaListActivity, mediaListActivity.activityLauncher, mediaListActivity.getViewModel().database, string,
                targetName, targetPath, selectedModels1, new MediaListAction(mediaListActivity, 5), new MoveCompleteAction(mediaListActivity, arrayList, copyMode, targetPath, targetName, 0),
                new GalleryModelChangeAction(arrayList, mediaListActivity, 0));

        return Unit.INSTANCE;
    }
}
