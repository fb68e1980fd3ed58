/*
 * Wraps one image's animated-type check as a coroutine. create builds a fresh instance with the
 * same model, service, list and onComplete, bound to a new continuation. invoke starts it in the
 * given CoroutineScope. invokeSuspend has two states: at label 0 it calls animatedFindCoroutine
 * and either hands back the suspended marker or finishes with Unit, and at any later label it was
 * resumed after that call and only checks the result for failure.
 */
package app.gallery.find;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService;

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
 * The coroutine that checks one image of the animated-media search: it runs animatedFindCoroutine
 * (AnimatedFindCoroutine.kt) for model, which stores the image's animated type and goes on with
 * the next image.
 */
public final class AnimatedFindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryModel model;
    public final AnimatedFindService service;
    /**
     * Passed unchanged to animatedFindCoroutine with each step.
     */
    public final ArrayList list;
    public final Function0 onComplete;
    private int label;

    public AnimatedFindCoroutine(GalleryModel model, AnimatedFindService service, ArrayList list, Function0 onComplete, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.service = service;
        this.list = list;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AnimatedFindCoroutine(model, service, list, onComplete, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope is cast to CoroutineScope, so invoke must be given one or the cast throws.
        return ((AnimatedFindCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Advanced before the call, so a resume after suspension takes the final branch
            // instead of starting the check again.
            label = 1;
            Object done = AnimatedFindCoroutineKt.animatedFindCoroutine(model, service, list, onComplete, this);
            // Suspension goes straight back to the caller; the check resumes this coroutine
            // through the continuation when it is done.
            if (done == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return done;
            }
            return Unit.INSTANCE;
        }
        // Resumed after suspension: any failure the check produced is rethrown here, otherwise the
        // coroutine ends with Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
