/*
 * Kotlin two-argument function objects that take two GalleryModel values and return Unit, kept in
 * two shared singletons chosen by switchId. MoveItemsLambda passes ZERO_INSTANCE as the last
 * callback of MediaFileUtils.runWithProgressDialog. Both ids behave the same: invoke casts both
 * arguments, and checkModels rejects a null first argument with an exception while leaving the
 * second unchecked.
 */
package app.gallery.move;

import com.selvenor.model.GalleryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelPairCallback extends Lambda implements Function2 {
    public static final ModelPairCallback ZERO_INSTANCE;

    public static final ModelPairCallback ONE_INSTANCE = new ModelPairCallback(1);
    /**
     * Any value other than 0 takes the default branch, which here matches case 0.
     */
    public final int switchId;

    private final Void checkModels(GalleryModel galleryModel, GalleryModel galleryModel2) {
        switch (this.switchId) {
            case 0:
                Intrinsics.checkNotNullParameter(galleryModel, "<anonymous parameter 0>");
                return null;
            default:
                Intrinsics.checkNotNullParameter(galleryModel, "<anonymous parameter 0>");
                return null;
        }
    }

    static {
        ModelPairCallback modelPairCallback = new ModelPairCallback(0);
        ZERO_INSTANCE = modelPairCallback;
    }

    public ModelPairCallback(int i) {
        super(2);
        this.switchId = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                checkModels((GalleryModel) obj, (GalleryModel) obj2);
                return Unit.INSTANCE;
            default:
                checkModels((GalleryModel) obj, (GalleryModel) obj2);
                return Unit.INSTANCE;
        }
    }
}
