package app.duplicate;

import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of a duplicate scan (DuplicateCountLoader's onDone): the groups are stored, so the
 * service lets go of its jobs and stops.
 */
public final class DuplicateScanDone implements Function0<Unit> {
    public final DuplicateFindService service;

    public DuplicateScanDone(DuplicateFindService service) {
        this.service = service;
    }

    @Override
    public Unit invoke() {
        service.scanJob = null;
        service.loadJob = null;
        service.stopSelf();
        return Unit.INSTANCE;
    }
}
