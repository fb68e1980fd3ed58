package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

/**
 * The end of the moments search (the step MomentFindCoroutine2 hands to searchMoments, kind 4 of the
 * merged app.album.adapter2.DispatchTask): the search job is cancelled and cleared, the service stops
 * and the screens are told that the moments changed (NotifyCoroutine).
 */
public final class MomentScanDone implements Function0<Unit> {
    public final MomentFindService service;

    public MomentScanDone(MomentFindService service) {
        this.service = service;
    }

    @Override
    public Unit invoke() {
        if (service.findJob != null) {
            service.findJob.cancel(null);
        }
        service.findJob = null;
        if (service.findJob == null) {
            service.stopSelf();
        }
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyCoroutine(2, null));
        return Unit.INSTANCE;
    }
}
