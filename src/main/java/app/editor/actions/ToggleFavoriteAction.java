package app.editor.actions;

import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import java.util.ArrayList;

import app.concurrent.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.dao.GalleryDao;
import app.gallery.event.ItemsEvent;

/**
 * Coroutine action that stores a model's favorite status.
 * Updates the database and posts an event to notify observers.
 */
public final class ToggleFavoriteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final MediaFullScreenActivity activity;
    public final GalleryModel model;
    
    /**
     * The constructor takes the model before the activity; create keeps that order.
     */
    public ToggleFavoriteAction(GalleryModel model, MediaFullScreenActivity activity, 
            Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.model = model;
    }
    
    /**
     * Creates a new instance of this action.
     * 
     * @param value The receiver value (not used)
     * @param continuation The completion continuation
     * @return A new instance of this action
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured model and activity; the value argument is ignored.
        return new ToggleFavoriteAction(model, activity, continuation);
    }
    
    /**
     * Invokes the action as a suspending function.
     * 
     * @param p1 The coroutine scope
     * @param p2 The continuation
     * @return The result of the coroutine execution
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ToggleFavoriteAction) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
    
    /**
     * Writes the model's current favorite status and posts it as an event.
     * 
     * @param result The result of the coroutine execution
     * @return The result of the operation
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        
        MediaFullScreenActivity activity = this.activity;
        GalleryModel mediaModel = model;
        int i = MediaFullScreenActivity.DEFAULT_INDEX;
        
        // Update the database with the new favorite status
        GalleryDao galleryDao = activity.getViewModel().database.imageDao();
        // Without a DAO the database write is skipped, but the event below is still posted.
        if (galleryDao != null) {
            // Nothing is flipped here; this writes whatever isFavorite already holds, so the
            // caller must change the model first.
            galleryDao.updateFavorite(mediaModel.getId(), mediaModel.isFavorite());
        }
        
        // Post an event to notify observers of the favorite status change
        EventBus eventBus = EventBus.getInstance();
        // A one-element list of the same model, sent with the same favorite flag that was written.
        ArrayList arrayList = new ArrayList();
        arrayList.add(mediaModel);
        boolean isFavorite = mediaModel.isFavorite();
        eventBus.post(new ItemsEvent(arrayList, isFavorite));
        
        return Unit.INSTANCE;
    }
}
