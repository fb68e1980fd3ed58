/*
 * Click handler for the HD beauty editor whose behavior is chosen by option. Option 0 takes a View
 * and opens the document tree picker with an EditActionLambda in mode 1; any other option takes a
 * GalleryModel and launches RestartEditCoroutine on GalleryUtils.mediaScope.
 */
package app.editor.actions;

import android.view.View;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;

public final class HDBeautyClickLambda extends Lambda implements Function1 {
    /**
     * 0 selects the picker branch, and any other value selects the restart branch.
     */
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
                // The cast and the null check throw unless the argument is a non-null View.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                SdCardUtils.openDocumentTreePicker(activity, new EditActionLambda(activity, 1));
                return unit;
            default:
                Intrinsics.checkNotNullParameter((GalleryModel) obj, "it");
                // The argument is only checked; the coroutine receives the activity, not the
                // model.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestartEditCoroutine(activity, null));
                return unit;
        }
    }
}
