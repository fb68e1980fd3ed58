/*
 * Finishes the UI side of a saved screenshot: it passes the saved file's path to
 * MediaUtilsKt.queryMediaByPath, hides the progress separator, shows a confirmation toast and,
 * outside fullscreen, refreshes the gallery adapter. The lookup's result goes to
 * SendGalleryModelEvent, which posts it on the EventBus, so this action never handles the returned
 * model itself. All steps run in this order inside invokeSuspend without suspending.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import app.binding3.MainViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.ui.FullMediaAdapter;
import app.gallery.task.GalleryUtils;
import app.gallery.util.MediaUtilsKt;

/**
 * Coroutine action run after a screenshot was saved.
 * Handles post-save operations: media lookup, UI update, refresh.
 */
public final class SaveScreenshotAction extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final MediaFullScreenActivity activity;
    public final File file;
    /**
     * Despite its name, this is the view binding whose separatorView serves as the progress
     * indicator, not a coroutine scope.
     */
    public final MainViews scope;
    
    public SaveScreenshotAction(MediaFullScreenActivity activity, File file, 
            MainViews scope, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.file = file;
        this.scope = scope;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The three captured values carry over unchanged; only the continuation is new.
        return new SaveScreenshotAction(activity, file, scope, completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveScreenshotAction) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        
        MediaFullScreenActivity activity = this.activity;
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        
        SendGalleryModelEvent sendHolder = SendGalleryModelEvent.INSTANCE;
        
        // Look up the saved file; the callback posts it as an event
        MediaUtilsKt.queryMediaByPath(activity, path, sendHolder);
        
        // Hide progress bar
        FrameLayout scope = (FrameLayout) this.scope.separatorView;
        // Unlike HideSeparatorAction, a null separator throws here, which ends the action before
        // the toast and the refresh.
        Intrinsics.checkNotNullExpressionValue(scope, "progressBar");
        scope.setVisibility(View.GONE);
        
        // Show success toast
        String string = this.activity.getString(R.string.save_screenshot);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryUtils.showToast(this.activity, string);
        
        // Reached only after the toast; a refresh failure is printed to standard output and
        // swallowed, so the action still returns Unit.
        try {
            // In fullscreen the adapter is left as it is; a null adapter is skipped as well.
            if (!this.activity.isFullscreen) {
                FullMediaAdapter galleryData = this.activity.galleryData;
                if (galleryData != null) {
                    galleryData.refresh();
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
        }
        
        return Unit.INSTANCE;
    }
}
