package app.listener;

import com.selvenor.model.GalleryModel;

import app.concurrent.EventBus;
import app.core.Unit;
import app.gallery.event.GalleryHolder;
import app.functions.Function1;
import app.lambda.LambdaBase;

/**
 * Shared single-argument callback that sends the chosen model out as a GalleryHolder event.
 */
public final class ClickHandler extends LambdaBase implements Function1 {
    public static final ClickHandler INSTANCE = new ClickHandler(1);

    public ClickHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        GalleryModel selectedMedia = (GalleryModel) object;
        // Null selections are ignored and dispatch nothing.
        if (selectedMedia != null) {
            EventBus.getInstance().dispatch(new GalleryHolder(selectedMedia));
        }
        return Unit.INSTANCE;
    }
}
