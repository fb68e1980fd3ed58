package app.workers;

import android.content.Context;

import androidx.exifinterface.media.ExifInterface;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.service.PlaceFindService;

import java.util.ArrayList;

import app.gallery.dao.GalleryDao;
import app.gallery.task.AlbumsHelperKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One step of the places search (kind 20, run by PlaceFindService.searchPlaces on its executor): the
 * next image's GPS position is read from its EXIF data and reverse-geocoded; the row gets the
 * position and the place's name (an image without a position is stored as looked at, with no
 * place), an image with a place joins the service's placeList, and the search goes on with the next
 * image. Past the last image, or once the search job is gone, onComplete runs.
 */
public final class ContextSearchRunnable implements Runnable {
    public final PlaceFindService service;
    public final ArrayList data;
    public final Context context;
    public final Function0 onComplete;
    public final int kind;

    public ContextSearchRunnable(PlaceFindService service, ArrayList data, Context context, Function0 onComplete, int kind) {
        this.service = service;
        this.data = data;
        this.context = context;
        this.onComplete = onComplete;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean advanced = false;
        try {
            if (service.taskCount >= data.size() || service.findJob == null) {
                onComplete.invoke();
                return;
            }
            GalleryModel model = (GalleryModel) data.get(service.taskCount);
            service.taskCount++;
            advanced = true;
            GalleryDatabase database = service.database;
            GalleryDao dao = database != null ? database.imageDao() : null;
            double[] latLong = new ExifInterface(model.getFilePath()).getLatLong();
            if (latLong == null) {
                if (dao != null) {
                    dao.updateLocation(model.getId(), 0f, 0f, "");
                }
                service.searchPlaces(context, data, onComplete);
                return;
            }
            float latitude = (float) latLong[0];
            float longitude = (float) latLong[1];
            AlbumsHelperKt.getAddressFromLocation(context, latitude, longitude, place -> {
                if (dao != null) {
                    dao.updateLocation(model.getId(), latitude, longitude, place);
                }
                model.setLat(latitude);
                model.setLongs(longitude);
                model.setPlace(place);
                model.setLocation(true);
                if (!place.isEmpty()) {
                    service.placeList.add(model);
                }
                service.searchPlaces(context, data, onComplete);
                return Unit.INSTANCE;
            });
        } catch (Exception | OutOfMemoryError e) {
            System.out.println(e.getMessage());
            if (advanced) {
                service.searchPlaces(context, data, onComplete);
            } else {
                onComplete.invoke();
            }
        }
    }
}
