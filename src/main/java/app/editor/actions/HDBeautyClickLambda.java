package app.editor.actions;

import android.view.View;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;

import app.builders.CoroutineBuilders;
import app.checks.NullChecks;
import app.core.Unit;
import app.functions.Function1;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import app.runtime.LambdaBase;

/**
 * Click handler for the HD beauty editor. Option 0 takes a View and opens the folder picker with
 * EditActionLambda action 1. Any other option takes a GalleryModel and starts RestartEditCoroutine
 * on mediaScope.
 */
public final class HDBeautyClickLambda extends LambdaBase implements Function1 {
    public final int option;
    public final HDBeautyEditActivity activity;

    public HDBeautyClickLambda(HDBeautyEditActivity activity, int i) {
        super(1);
        this.option = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.option;
        HDBeautyEditActivity activity = this.activity;
        switch (i) {
            case 0:
                // The cast runs before the null check, so an argument of the wrong type fails with
                // ClassCastException.
                NullChecks.checkNotNullParam((View) obj, "it");
                SdCardUtils.openDocumentTreePicker(activity, new EditActionLambda(activity, 1));
                return unit;
            default:
                NullChecks.checkNotNullParam((GalleryModel) obj, "it");
                CoroutineBuilders.startCoroutineInContext(GalleryUtils.mediaScope, null, null, new RestartEditCoroutine(activity, null), 3);
                return unit;
        }
    }
}
