/*
 * Loads every image from the gallery database, groups the images by their place value into album
 * models, sorts those albums and posts the list to the repository's LiveData store2. It runs to
 * completion without suspending, so invoke creates a fresh instance and calls invokeSuspend
 * directly. Failures while paging or grouping are printed and swallowed. The post still happens
 * with whatever albums were built, which may be an empty list.
 */
package app.map.callbacks;

import com.selvenor.model.CommonModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.dao.GalleryDao;
import app.gallery.repository.GalleryRepository;
import androidx.lifecycle.MutableLiveData;
import app.media.actions.MediaSortComparator;

public final class LoadPlacesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapActivity activity;

    public LoadPlacesCoroutine(MapActivity mapActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mapActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPlacesCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LoadPlacesCoroutine coroutine = (LoadPlacesCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int requestCode = MapActivity.requestCode;
        GalleryRepository repository = this.activity.getRepository();
        repository.getClass();
        ArrayList<GalleryModel> images = new ArrayList<>();
        ArrayList<CommonModel> albums = new ArrayList<>();
        LinkedHashMap<String, ArrayList<GalleryModel>> byPlace = new LinkedHashMap<>();
        int offset = 0;
        try {
            // Read all images from the database in pages of 400
            try {
                List page;
                // Loops until a page is null or shorter than 400. Example: 850 rows give pages of
                // 400, 400 and 50, so three queries run and offset ends at 1200; exactly 800 rows
                // need a third, empty query to stop.
                do {
                    GalleryDao dao = repository.database.imageDao();
                    if (dao != null) {
                        page = dao.getImagesOrderedByDate(offset);
                    } else {
                        // A missing DAO yields null, which adds nothing and ends the loop.
                        page = null;
                    }
                    List current = page != null ? page : new ArrayList<>();
                    images.addAll(new ArrayList(current));
                    offset += 400;
                } while (page != null && page.size() >= 400);
            } catch (Exception e) {
                System.out.println((Object) e.getMessage());
            }
            // Group the images by their place
            for (GalleryModel galleryModel : images) {
                if (byPlace.containsKey(galleryModel.getPlace())) {
                    ArrayList<GalleryModel> placeImages = byPlace.get(galleryModel.getPlace());
                    if (placeImages != null) {
                        placeImages.add(galleryModel);
                    }
                    // Putting the same list back changes nothing; a null entry for the place is
                    // replaced by an empty list that does not include this image.
                    byPlace.put(galleryModel.getPlace(), placeImages == null ? new ArrayList<>() : placeImages);
                } else {
                    String place = galleryModel.getPlace();
                    ArrayList<GalleryModel> placeImages = new ArrayList<>();
                    placeImages.add(galleryModel);
                    byPlace.put(place, placeImages);
                }
            }
            for (String place : byPlace.keySet()) {
                // The album title is the last path segment of the place, and the full place string
                // is kept as the second field.
                String name = new File(place).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                ArrayList<GalleryModel> placeImages = byPlace.get(place);
                if (placeImages == null) {
                    placeImages = new ArrayList<>();
                }
                albums.add(new CommonModel(name, place, placeImages, -1, -1));
            }
            byPlace.clear();
        } catch (Exception e2) {
            System.out.println((Object) e2.getMessage());
        }
        MutableLiveData placeAlbums = repository.store2;
        // MediaSortComparator with mode 22 orders the albums, and the result is copied into a new
        // ArrayList before posting.
        Collection sorted = (Collection) CollectionsKt.sortedWith(albums, new MediaSortComparator(22));
        // postValue is used because this may run off the main thread; observers receive the value
        // on the main thread.
        placeAlbums.postValue(new ArrayList(sorted));
        return Unit.INSTANCE;
    }
}
