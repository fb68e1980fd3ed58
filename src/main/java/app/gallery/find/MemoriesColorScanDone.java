package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of the memories search (the step MemoriesColorFindCoroutine hands to searchByColor, kind
 * 3 of the merged app.album.adapter2.DispatchTask): the search job is cancelled and cleared, then the
 * service stops.
 */
public final class MemoriesColorScanDone implements Function0<Unit> {
    public final MemoriesColorFindService service;

    public MemoriesColorScanDone(MemoriesColorFindService service) {
        this.service = service;
    }

    @Override
    public Unit invoke() {
        if (service.findJob != null) {
            service.findJob.cancel(null);
        }
        service.findJob = null;
        service.stopSelf();
        return Unit.INSTANCE;
    }
}
