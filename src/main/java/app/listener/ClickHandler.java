/*
 * Kotlin-style one-argument callback: a selected gallery item is wrapped in a GalleryHolder event
 * and posted on the shared EventBus, a null item is ignored, and the result is always Unit.
 */
package app.listener;

import com.selvenor.model.GalleryModel;

import app.concurrent.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.gallery.event.GalleryHolder;

public final class ClickHandler extends Lambda implements Function1 {
    public static final ClickHandler INSTANCE = new ClickHandler(1);

    public ClickHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        GalleryModel selectedMedia = (GalleryModel) object;
        if (selectedMedia != null) {
            EventBus.getInstance().dispatch(new GalleryHolder(selectedMedia));
        }
        return Unit.INSTANCE;
    }
}
