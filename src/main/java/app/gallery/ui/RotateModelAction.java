/*
 * Runs as a coroutine body that stores a new rotation on the model at position and asks the
 * adapter to cache the rotated image for that page. It turns the adapter's rotationState into a
 * base angle, combines that with the requested angle, and writes the result with setRotateAngle.
 * The value read back is passed to cacheRotatedImage along with the holder's item. The body never
 * suspends.
 */
package app.gallery.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RotateModelAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FullMediaAdapter holder;
    public final float angle;
    public final RecyclerView.ViewHolder holder2;
    public final int position;

    public RotateModelAction(FullMediaAdapter fullMediaAdapter, float f, int i, RecyclerView.ViewHolder holder, Continuation continuation) {
        super(2, continuation);
        this.holder = fullMediaAdapter;
        this.angle = f;
        this.position = i;
        this.holder2 = holder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FullMediaAdapter fullMediaAdapter = this.holder;
        return new RotateModelAction(fullMediaAdapter, this.angle, this.position, this.holder2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RotateModelAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FullMediaAdapter fullMediaAdapter = this.holder;
        int i = fullMediaAdapter.rotationState;
        float f = 0.0f;
        // rotationState 3 gives 180, 6 gives 90 and 8 gives -90 degrees; any other value gives 0.
        float f2 = i != 3 ? i != 6 ? i != 8 ? 0.0f : -90.0f : 90.0f : 180.0f;
        float f3 = this.angle;
        // When both the base and requested angles are among -90, 0, 90 and 180, the result is
        // their sum wrapped into that set: base 90 with 180 gives 270, stored as -90, and base -90
        // with -90 gives 180. With a non-zero base, any other requested angle counts as 0, so the
        // base is kept.
        if (f2 != 0.0f) {
            if (f2 == 90.0f) {
                if (f3 != -90.0f) {
                    if (f3 == 180.0f) {
                        f = -90.0f;
                    } else {
                        f = f3 == 90.0f ? 180.0f : 90.0f;
                    }
                }
            } else {
                if (f2 == 180.0f) {
                    if (f3 != 90.0f) {
                        if (f3 != 180.0f) {
                            if (f3 == -90.0f) {
                                f = 90.0f;
                            } else {
                                f = 180.0f;
                            }
                        }
                    } else {
                        f = -90.0f;
                    }
                } else if (f2 == -90.0f && f3 != 90.0f) {
                    if (f3 != 180.0f) {
                        if (f3 == -90.0f) {
                            f = 180.0f;
                        } else {
                            f = -90.0f;
                        }
                    } else {
                        f = 90.0f;
                    }
                }
            }
        } else {
            // With no base rotation the requested angle is kept as given, even outside the four
            // values.
            f = f3;
        }
        // position must be a valid index into mediaList.
        Object obj2 = fullMediaAdapter.mediaList.get(this.position);
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        GalleryModel galleryModel = (GalleryModel) obj2;
        galleryModel.setRotateAngle(f);
        // holder2 must be an OverlayClearTask, or this cast throws ClassCastException.
        fullMediaAdapter.cacheRotatedImage(galleryModel.getRotateAngle(), galleryModel, ((OverlayClearTask) this.holder2).item);
        return Unit.INSTANCE;
    }
}
