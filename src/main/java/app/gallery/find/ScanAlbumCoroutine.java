/*
 * Runs with the non-empty media list that LoadAlbumCoroutine gathered. It launches
 * AnimatedFindCoroutine2 on GalleryUtils.ioScope with that list, stores the job as service.findJob
 * and starts it. invoke runs the body straight through and returns Unit.
 */
package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

public final class ScanAlbumCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimatedFindService service;
    public final ArrayList items;

    public ScanAlbumCoroutine(AnimatedFindService service, ArrayList items, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        // The list built by LoadAlbumCoroutine, passed on as is to AnimatedFindCoroutine2.
        this.items = items;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanAlbumCoroutine(service, items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanAlbumCoroutine coroutine = (ScanAlbumCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            AnimatedFindService service = this.service;
            // CoroutineStart.LAZY keeps the new job from running until start() is called below.
            service.findJob = BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, new AnimatedFindCoroutine2(service, items, null));
            // Started only once assigned: searchAnimated ends the search at once while findJob is null.
            service.findJob.start();
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }
        return Unit.INSTANCE;
    }
}
