/*
 * Pushes the current selection count and a limit to a progress dialog. When the activity has no
 * adapter, or the adapter has no selection, the count shown is zero.
 */
package app.action;

import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity;

import app.gallery.adapter.GalleryAdapter2;
import app.dialog.ProgressNotificationDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectedCountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchPhotoColorActivity activity;
    /**
     * Receives the count and the limit through showProgress.
     */
    public final ProgressNotificationDialog owner;
    /**
     * Passed through unchanged as the second showProgress argument.
     */
    public final int limit;

    public SelectedCountLambda(ProgressNotificationDialog progressNotificationDialog, SearchPhotoColorActivity searchPhotoColorActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = progressNotificationDialog;
        this.activity = searchPhotoColorActivity;
        this.limit = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchPhotoColorActivity searchPhotoColorActivity = this.activity;
        int i = this.limit;
        // Each start copies the same dialog, activity and limit into a new instance.
        return new SelectedCountLambda(this.owner, searchPhotoColorActivity, i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectedCountLambda invoke = (SelectedCountLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GalleryAdapter2 galleryAdapter2 = this.activity.adapter;
        // Reads the selection size at the moment the body runs, so later changes to the selection
        // are not shown until this runs again.
        this.owner.showProgress((galleryAdapter2 != null && galleryAdapter2.selectedModels != null) ? galleryAdapter2.selectedModels.size() : 0, this.limit);
        return Unit.INSTANCE;
    }
}
