/*
 * Coroutine body that makes the activity's progress overlay visible and then starts a data reload
 * by launching an AlbumRefreshCoroutine on GalleryUtils.ioScope. The overlay is shown before the
 * launch, so it is already on screen when the reload begins. The launch does not wait, so this
 * body returns right away.
 */
package app.album.task2;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityAllAlbumBinding;

import android.widget.FrameLayout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

public final class ShowProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // binding is a late-initialized property; if it is not yet set, this throws
        // UninitializedPropertyAccessException naming "binding". The coroutine must therefore run
        // only after the activity has assigned binding.
        if (actionProgressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayout = (FrameLayout) actionProgressBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "progressBar");
        // 0 is View.VISIBLE.
        frameLayout.setVisibility(0);
        // The null continuation is replaced when launch calls create. The returned Job is not
        // kept, and EmptyCoroutineContext adds nothing to ioScope's own context.
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumRefreshCoroutine(allAlbumActivity, null));
        return Unit.INSTANCE;
    }
}
