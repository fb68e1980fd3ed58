package app.album.task2;

import android.widget.FrameLayout;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding;
import app.continuation.Continuation;
import app.core.Unit;
import app.coroutinestate.CoroutineSingletons;
import app.functions.Function2;
import app.gallery.task.GalleryUtils;
import app.internal.Intrinsics;
import app.launcher.Utils;
import app.result.ResultKt;
import app.scope.CoroutineScope;
import app.suspend.SuspendLambda;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

/**
 * Shows the progress overlay, then starts an album reload on the IO scope without waiting for it.
 */
public final class ShowProgressCoroutine extends SuspendLambda implements Function2 {
    public final AllAlbumActivity activity;

    public ShowProgressCoroutine(AllAlbumActivity allAlbumActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = allAlbumActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgressCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowProgressCoroutine showProgressCoroutine = (ShowProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showProgressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AllAlbumActivity allAlbumActivity = this.activity;
        ActivityAllAlbumBinding actionProgressBinding = allAlbumActivity.binding;
        // If binding has not been set yet, throwLateinit throws, so the following throw null is
        // never reached.
        if (actionProgressBinding == null) {
            Intrinsics.throwLateinit("binding");
            throw null;
        }
        FrameLayout frameLayout = (FrameLayout) actionProgressBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "progressBar");
        // 0 is View.VISIBLE. Nothing in this class hides the overlay again.
        frameLayout.setVisibility(0);
        // The overlay is made visible before the reload is started. This coroutine does not wait
        // for the reload to finish.
        Utils.startCoroutineInContext(GalleryUtils.ioScope, null, null, new AlbumRefreshCoroutine(allAlbumActivity, null), 3);
        return Unit.INSTANCE;
    }
}
