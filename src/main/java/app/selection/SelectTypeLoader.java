/*
 * Coroutine body that picks which media the picker shows from the launching intent's MIME type. It
 * stores that choice as mediaType on the GalleryViewModel, then asks the view model to load a
 * gallery page for the activity. create binds a fresh copy to a completion, and invoke runs it
 * straight away; the body never suspends.
 */
package app.selection;

import android.content.Intent;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.loader.GalleryViewModel;

public final class SelectTypeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExternalSelectMediaActivity activity;

    public SelectTypeLoader(ExternalSelectMediaActivity externalSelectMediaActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = externalSelectMediaActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SelectTypeLoader(this.activity, completion);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectTypeLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown here.
        ResultKt.throwOnFailure(obj);
        int marker = ExternalSelectMediaActivity.initMarker;
        ExternalSelectMediaActivity externalSelectMediaActivity = this.activity;
        GalleryViewModel viewModel = externalSelectMediaActivity.getViewModel();
        Intent intent = externalSelectMediaActivity.getIntent();
        String type;
        int mediaType;
        // Picks the media type from the intent's MIME type, falling back to all media
        if (intent != null && (type = intent.getType()) != null && StringsKt.startsWith(type, "image/", false)) {
            // Each media type value is read from an integer resource rather than a constant.
            mediaType = externalSelectMediaActivity.getResources().getInteger(R.integer.SELECT_IMAGES);
        } else {
            // The intent is fetched again, so a null intent or a non-image type reaches either the
            // video test or the SELECT_ALL fallback.
            Intent intent2 = externalSelectMediaActivity.getIntent();
            if (intent2 != null) {
                String type2 = intent2.getType();
                if (type2 != null && StringsKt.startsWith(type2, "video/", false)) {
                    mediaType = externalSelectMediaActivity.getResources().getInteger(R.integer.SELECT_VIDEOS);
                } else {
                    mediaType = externalSelectMediaActivity.getResources().getInteger(R.integer.SELECT_ALL);
                }
            } else {
                mediaType = externalSelectMediaActivity.getResources().getInteger(R.integer.SELECT_ALL);
            }
        }
        // Stored on the view model before the load call below.
        viewModel.mediaType = mediaType;
        externalSelectMediaActivity.getViewModel().loadGalleryPageByType(externalSelectMediaActivity);
        return Unit.INSTANCE;
    }
}
