/*
 * Coroutine body that tells the color-search activity's gallery adapter that every row may have
 * changed, passing a favorite-change payload so bound rows can update partially. create copies the
 * job with a new continuation, invoke builds that copy and runs its body once with Unit, and
 * invokeSuspend does the work without suspending.
 */
package app.action;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import app.gallery.adapter.GalleryAdapter2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FavoriteChangeJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SearchPhotoColorActivity activity;

    public FavoriteChangeJob(SearchPhotoColorActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }


    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoriteChangeJob(activity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        FavoriteChangeJob favouriteChange = (FavoriteChangeJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        favouriteChange.invokeSuspend(unit);
        return unit;
    }


    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so a failed launch never touches the
        // adapter.
        ResultKt.throwOnFailure(obj);
        SearchPhotoColorActivity activity = this.activity;
        Adapter adapter = activity.galleryAdapter;
        Intrinsics.checkNotNull(adapter);
        GalleryAdapter2 galleryAdapter = activity.galleryAdapter;
        Intrinsics.checkNotNull(galleryAdapter);
        // The range covers positions 0 through size-1 of the adapter's items. Both reads of
        // galleryAdapter throw a NullPointerException through checkNotNull when it is null. The
        // payload is the boxed integer from the FAVORITE_CHANGE resource.
        adapter.notifyItemRangeChanged(0, galleryAdapter.items.size(), new Integer(activity.getResources().getInteger(R.integer.FAVORITE_CHANGE)));
        return Unit.INSTANCE;
    }
}
