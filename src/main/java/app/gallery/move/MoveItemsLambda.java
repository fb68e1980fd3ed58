/*
 * Coroutine body that takes the adapter's current selection from InternalSelectMediaActivity and
 * hands it, together with a directory resolved by the activity, to
 * MediaFileUtils.runWithProgressDialog. It also passes the activity's picker launcher, the view
 * model's database, the album name and the R.string.moving text. It adds three callbacks:
 * SelectMediaAction id 7, MoveCompleteCallback bound to the same directory, and
 * ModelPairCallback.ZERO_INSTANCE. The body never suspends, so it finishes in a single
 * invokeSuspend pass.
 */
package app.gallery.move;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery2.GalleryAdapter;
import app.loader.MediaFileUtils;

public final class MoveItemsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InternalSelectMediaActivity this$0;

    public MoveItemsLambda(InternalSelectMediaActivity internalSelectMediaActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = internalSelectMediaActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MoveItemsLambda(this.this$0, continuation);
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs its body at once. The
     * result is always Unit, so callers never see a suspension marker.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        MoveItemsLambda lambda = (MoveItemsLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        int initialFlag = InternalSelectMediaActivity.INITIAL_FLAG;
        String resolveAlbumDirectory = this.this$0.resolveAlbumDirectory();
        String string = this.this$0.getResources().getString(R.string.moving);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        GalleryAdapter mediaAdapter = this.this$0.mediaAdapter;
        // A missing adapter and a null selection list both become an empty list, so the utility
        // always receives a non-null list.
        ArrayList<GalleryModel> selectedModels = null;
        if (mediaAdapter != null) {
            selectedModels = mediaAdapter.selectedModels;
        }
        if (selectedModels == null) {
            selectedModels = new ArrayList<>();
        }
        MediaFileUtils.runWithProgressDialog(this.this$0, this.this$0.pickerLauncher, this.this$0.getViewModel().database, string, resolveAlbumDirectory, this.this$0.albumName, selectedModels, new SelectMediaAction(this.this$0, 7), new MoveCompleteCallback(this.this$0, resolveAlbumDirectory, 0), ModelPairCallback.ZERO_INSTANCE);
        return Unit.INSTANCE;
    }
}
