/*
 * Callback that wraps a GalleryModel in a GalleryHolder event and posts it on the shared EventBus;
 * a null model posts nothing.
 */
package app.editor.actions;

import com.selvenor.model.GalleryModel;

import app.concurrent.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.gallery.event.GalleryHolder;

/**
 * Lambda that sends a GalleryHolder event if the model is not null.
 */
public final class SendGalleryModelEvent extends Lambda implements Function1 {
    
    /**
     * Stateless singleton that SaveScreenshotAction passes as the query callback; arity 1 matches
     * Function1.
     */
    public static final SendGalleryModelEvent INSTANCE = new SendGalleryModelEvent(1);
    
    public SendGalleryModelEvent(int arity) {
        super(arity);
    }
    
    @Override
    public final Object invoke(Object value) {
        GalleryModel model = (GalleryModel) value;
        if (model != null) {
            EventBus.getInstance().post(new GalleryHolder(model));
        }
        return Unit.INSTANCE;
    }
}
