/*
 * Kotlin one-argument function objects that take a GalleryModel and return Unit, kept in two
 * shared singletons chosen by switchId. invoke sends both ids through checkModel. Id 0 accepts any
 * GalleryModel, including null. Id 1 fails with an exception on a null argument.
 */
package app.gallery.move;

import com.selvenor.model.GalleryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelCallbackLambda extends Lambda implements Function1 {
    public static final ModelCallbackLambda ZERO_INSTANCE;

    public static final ModelCallbackLambda ONE_INSTANCE = new ModelCallbackLambda(1);
    /**
     * This is 0 or 1 in the shared instances; any value other than 0 behaves like 1.
     */
    public final int switchId;

    /**
     * Always returns null; its only effect is the non-null check in the non-zero branch.
     */
    private final Void checkModel(GalleryModel galleryModel) {
        switch (this.switchId) {
            case 0:
                return null;
            default:
                Intrinsics.checkNotNullParameter(galleryModel, "<anonymous parameter 0>");
                return null;
        }
    }

    static {
        ModelCallbackLambda modelCallbackLambda = new ModelCallbackLambda(0);
        ZERO_INSTANCE = modelCallbackLambda;
    }

    public ModelCallbackLambda(int i) {
        super(1);
        this.switchId = i;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                checkModel((GalleryModel) obj);
                return Unit.INSTANCE;
            default:
                checkModel((GalleryModel) obj);
                return Unit.INSTANCE;
        }
    }
}
