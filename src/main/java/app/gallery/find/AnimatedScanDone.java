package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of the animated-media search (the step the search hands to searchAnimated, kind 1 of the
 * merged app.album.adapter2.DispatchTask): the search job is cancelled before its reference is
 * cleared, then the service finishes the scan.
 */
public final class AnimatedScanDone implements Function0<Unit> {
    public final AnimatedFindService service;

    public AnimatedScanDone(AnimatedFindService service) {
        this.service = service;
    }

    @Override
    public Unit invoke() {
        if (service.findJob != null) {
            service.findJob.cancel(null);
        }
        service.findJob = null;
        service.finishScan();
        return Unit.INSTANCE;
    }
}
