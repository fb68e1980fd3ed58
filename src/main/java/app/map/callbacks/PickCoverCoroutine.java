/*
 * Picks, for each album in a given list, the first image whose file still exists on disk and hands
 * it with the album title to the activity's addAlbum. It works on a copied list, so later changes
 * to the caller's list do not affect this pass. It never suspends, so invoke runs invokeSuspend
 * directly. Albums with no existing image are skipped, and an exception or OutOfMemoryError stops
 * the remaining albums, prints its message and returns Unit.
 */
package app.map.callbacks;

import com.selvenor.model.CommonModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PickCoverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Expected to contain CommonModel items; any other element type fails the cast and ends the
     * pass through the catch.
     */
    public final ArrayList albums;
    public final MapActivity activity;

    public PickCoverCoroutine(ArrayList arrayList, MapActivity mapActivity, Continuation continuation) {
        super(2, continuation);
        this.albums = arrayList;
        this.activity = mapActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PickCoverCoroutine(this.albums, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PickCoverCoroutine coroutine = (PickCoverCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            ArrayList copy = new ArrayList();
            copy.addAll(this.albums);
            MapActivity mapActivity = this.activity;
            Iterator albumIterator = copy.iterator();
            int index = 0;
            while (albumIterator.hasNext()) {
                Object next = albumIterator.next();
                int nextIndex = index + 1;
                Object cover = null;
                // The index only guards against int overflow of the count and is not otherwise
                // used.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                CommonModel commonModel = (CommonModel) next;
                // The first image that still exists on disk becomes the album cover
                Iterator<GalleryModel> imageIterator = commonModel.getData().iterator();
                while (imageIterator.hasNext()) {
                    GalleryModel image = imageIterator.next();
                    // Checks existence only, so a file that is present but unreadable can still
                    // become the cover.
                    if (new File(image.getFilePath()).exists()) {
                        cover = image;
                        break;
                    }
                }
                GalleryModel galleryModel = (GalleryModel) cover;
                if (galleryModel != null) {
                    String title = commonModel.getTitle();
                    int requestCode = MapActivity.requestCode;
                    // Called once per album that has a cover, in list order.
                    mapActivity.addAlbum(galleryModel, title);
                }
                index = nextIndex;
            }
            // Emptying the copy does not touch the albums field.
            copy.clear();
        } catch (Exception e) {
            System.out.println((Object) e.getMessage());
        } catch (OutOfMemoryError e2) {
            System.out.println((Object) e2.getMessage());
        }
        return Unit.INSTANCE;
    }
}
