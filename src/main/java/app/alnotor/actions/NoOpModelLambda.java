/*
 * A Function1 whose invoke casts its argument to GalleryModel and returns Unit without doing
 * anything else; INSTANCE is a shared arity-1 instance.
 */
package app.alnotor.actions;

import com.selvenor.model.GalleryModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpModelLambda extends Lambda implements Function1 {
    public static final NoOpModelLambda INSTANCE = new NoOpModelLambda(1);

    @Override
    public final Object invoke(Object obj) {
        // A non-GalleryModel argument throws ClassCastException.
        GalleryModel galleryModel = (GalleryModel) obj;
        return Unit.INSTANCE;
    }

    public NoOpModelLambda(int arity) {
        super(arity);
    }
}
