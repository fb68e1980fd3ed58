package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.PlaceFindService;

import app.concurrent.EventBus;
import app.event.PlacesFoundEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of the places search (the step PlaceFindTask hands to searchPlaces, kind 5 of the merged
 * app.album.adapter2.DispatchTask): when an image got a place, PlacesFoundEvent is posted; then the
 * search job is cancelled and cleared and the service stops.
 */
public final class PlaceScanDone implements Function0<Unit> {
    public final PlaceFindService service;

    public PlaceScanDone(PlaceFindService service) {
        this.service = service;
    }

    @Override
    public Unit invoke() {
        if (!service.placeList.isEmpty()) {
            EventBus.getDefault().post(new PlacesFoundEvent());
        }
        if (service.findJob != null) {
            service.findJob.cancel(null);
        }
        service.findJob = null;
        if (service.findJob == null) {
            service.stopSelf();
        }
        return Unit.INSTANCE;
    }
}
