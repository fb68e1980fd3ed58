/*
 * Coroutine body that puts one photo marker on the activity's map. The marker sits at the gallery
 * model's latitude and longitude, uses the given bitmap as its icon and the given string as its
 * title. Whether the map is present, absent or addMarker throws, the bitmap is recycled when the
 * body ends, so the caller gives up the bitmap and must not draw or reuse it after launching this.
 */
package app.map.callbacks;

import android.graphics.Bitmap;

import com.selvenor.model.GalleryModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddMarkerSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapActivity activity;
    public final Bitmap bitmap;
    public final GalleryModel model;
    public final String title;

    public AddMarkerSuspend(MapActivity mapActivity, GalleryModel galleryModel, Bitmap bitmap, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = mapActivity;
        this.model = galleryModel;
        this.bitmap = bitmap;
        this.title = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddMarkerSuspend(this.activity, this.model, this.bitmap, this.title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddMarkerSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in is rethrown here, before the map or bitmap is touched.
        ResultKt.throwOnFailure(obj);
        try {
            GoogleMap googleMap = this.activity.googleMap;
            // A null map means it is not ready yet: no marker is added, but the finally block
            // still recycles the bitmap.
            if (googleMap != null) {
                googleMap.addMarker(new MarkerOptions().position(new LatLng(this.model.getLat(), this.model.getLongs())).icon(BitmapDescriptorFactory.fromBitmap(this.bitmap)).title(this.title));
            }
        } finally {
            this.bitmap.recycle();
        }
        return Unit.INSTANCE;
    }
}
