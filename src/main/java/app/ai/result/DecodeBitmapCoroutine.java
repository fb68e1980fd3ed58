/*
 * Decodes the image at a given path and hands the bitmap to a caller-supplied callback, in one
 * coroutine step that never suspends. BitmapFactory.decodeFile returns null when the file is
 * missing or cannot be decoded, so the callback must accept null. The callback runs on whichever
 * thread the launching scope uses.
 */
package app.ai.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DecodeBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final Function1 callback;

    public DecodeBitmapCoroutine(String str, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.path = str;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeBitmapCoroutine(this.path, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the path and callback into a new instance, which runs straight away with
        // Unit.
        DecodeBitmapCoroutine coroutine = (DecodeBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Bitmap decodeFile = BitmapFactory.decodeFile(this.path);
        // The callback's return value is ignored; the coroutine always completes with Unit.
        this.callback.invoke(decodeFile);
        return Unit.INSTANCE;
    }
}
