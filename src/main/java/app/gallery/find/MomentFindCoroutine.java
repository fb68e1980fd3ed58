package app.gallery.find;

import android.graphics.Bitmap;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that labels one image of the moments search: it runs momentFindCoroutine (in
 * MomentFindCoroutine.kt) for the model's thumbnail, which then hands on to the next image.
 */
public final class MomentFindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final MomentFindService service;
    public final ArrayList list;
    public final Function0 onComplete;
    public final GalleryModel model;
    private int label;

    public MomentFindCoroutine(Bitmap bitmap, MomentFindService service, ArrayList list, Function0 onComplete, GalleryModel model, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.service = service;
        this.list = list;
        this.onComplete = onComplete;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MomentFindCoroutine(bitmap, service, list, onComplete, model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MomentFindCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object done = MomentFindCoroutineKt.momentFindCoroutine(bitmap, service, list, onComplete, model, this);
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
