/*
 * Dispatches one of two click callbacks for the AI lighting editor, picked by the index given at
 * construction. Index 0 takes a View and opens the document tree picker, passing an
 * AILightSaveAction of index 1 to run afterwards. Any other index takes a GalleryModel and
 * launches AILightFinishCoroutine on the media scope.
 */
package app.editor.actions;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity;

public final class AILightClickHandler extends Lambda implements Function1 {
    public final int index;
    public final AILightEditActivity activity;

    public AILightClickHandler(AILightEditActivity aILightEditActivity, int i) {
        super(1);
        this.index = i;
        this.activity = aILightEditActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        AILightEditActivity activity = this.activity;
        // The argument's type depends on the index, so passing a GalleryModel under index 0, or a
        // View under any other index, throws ClassCastException at the cast.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                SdCardUtils.openDocumentTreePicker(activity, new AILightSaveAction(activity, 1));
                return unit;
            default:
                Intrinsics.checkNotNullParameter((GalleryModel) obj, "it");
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AILightFinishCoroutine(activity, null));
                return unit;
        }
    }
}
