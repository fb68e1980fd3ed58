/*
 * Coroutine body that starts an image upload from the eraser screen through its network view
 * model. invoke builds a fresh instance through create and runs it at once. The body does not
 * suspend, so the upload call itself decides what runs in the background. The activity supplies
 * the view model, the source image and the context for the token source.
 */
package app.eraser.task;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

import java.io.File;

import app.callback.UploadTokenSource;
import app.ai.upload.NetworkAwareViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UploadImageCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MagicEraserActivity activity;
    public final File file;

    public UploadImageCoroutine(MagicEraserActivity magicEraserActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = magicEraserActivity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new UploadImageCoroutine(this.activity, this.file, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UploadImageCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        int i = MagicEraserActivity.REQUEST_CODE;
        MagicEraserActivity activity = this.activity;
        // networkViewModel is read twice through getValue. The token source is built from the
        // activity and from the repository of that view model.
        NetworkAwareViewModel viewModel = (NetworkAwareViewModel) activity.networkViewModel.getValue();
        UploadTokenSource tokenSource = new UploadTokenSource(activity, ((NetworkAwareViewModel) activity.networkViewModel.getValue()).repository);
        File imageFile = activity.imageFile;
        // Throws NullPointerException when the activity has no image file, so the upload is not
        // started without a source image.
        Intrinsics.checkNotNull(imageFile);
        viewModel.uploadImage(activity, tokenSource, imageFile, this.file);

        return Unit.INSTANCE;
    }
}
