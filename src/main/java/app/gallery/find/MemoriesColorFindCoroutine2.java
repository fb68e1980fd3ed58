package app.gallery.find;

import android.graphics.Bitmap;

import com.selvenor.model.GalleryMemoryColorColumn;
import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService;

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
 * The coroutine that scans one image of the memories search: it runs memoriesColorFindCoroutine2 (in
 * MemoriesColorFindCoroutine2.kt) for the decoded image, which then hands on to the next image.
 */
public final class MemoriesColorFindCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryMemoryColorColumn column;
    public final Bitmap bitmap;
    public final MemoriesColorFindService service;
    public final ArrayList columns;
    public final Function0 listener;
    private int label;

    public MemoriesColorFindCoroutine2(GalleryMemoryColorColumn column, Bitmap bitmap, MemoriesColorFindService service, ArrayList columns, Function0 listener, Continuation continuation) {
        super(2, continuation);
        this.column = column;
        this.bitmap = bitmap;
        this.service = service;
        this.columns = columns;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MemoriesColorFindCoroutine2(column, bitmap, service, columns, listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MemoriesColorFindCoroutine2) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object done = MemoriesColorFindCoroutine2Kt.memoriesColorFindCoroutine2(column, bitmap, service, columns, listener, this);
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
