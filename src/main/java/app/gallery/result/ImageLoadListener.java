/*
 * Reduces an image load result to two no-argument actions. Failure runs the ChoiceAction and
 * success runs the ResultSaveAction, and both paths return false. The null checks come first:
 * target on failure, model and dataSource on success.
 */
package app.gallery.result;

import android.graphics.drawable.Drawable;

import app.avatar.ui.ChoiceAction;
import app.avatar.ui.ResultSaveAction;
import app.cache.LoadError;
import app.callbacks.Action0;
import kotlin.jvm.internal.Intrinsics;
import app.datasource.SourceType;
import app.imageload.LoadCallback;
import ui.target.RequestTarget;

public final class ImageLoadListener implements LoadCallback {
    public final Action0 onFailed;
    public final Action0 onReady;

    public ImageLoadListener(ChoiceAction choiceAction, ResultSaveAction resultSaveAction) {
        this.onFailed = choiceAction;
        this.onReady = resultSaveAction;
    }

    public final boolean onLoadFailed(LoadError loadError, Object obj, RequestTarget requestTarget, boolean z) {
        Intrinsics.checkNotNullParameter(requestTarget, "target");
        this.onFailed.invoke();
        return false;
    }

    public final boolean onResourceReady(Object obj, Object obj2, RequestTarget requestTarget, SourceType dataSource, boolean z) {
        // The resource is cast to Drawable, so a resource of another type throws
        // ClassCastException before onReady runs.
        Drawable drawable = (Drawable) obj;
        Intrinsics.checkNotNullParameter(obj2, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.onReady.invoke();
        return false;
    }
}
