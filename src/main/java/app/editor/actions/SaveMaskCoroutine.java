/*
 * Coroutine body that starts an upload of the activity's mask file together with the file given at
 * construction, through the NetworkAwareViewModel held in viewModelData. It builds an UploadTask
 * from the activity and that view model's repository, then passes both files to upload.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.upload.UploadTask;
import app.ai.upload.NetworkAwareViewModel;

import java.io.File;

public final class SaveMaskCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;
    public final File file;

    public SaveMaskCoroutine(AdjustBrushEditActivity activity, File file, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new SaveMaskCoroutine(this.activity, this.file, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveMaskCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int flag = AdjustBrushEditActivity.flag;
        // viewModelData is read twice: once for the view model that uploads, and once for the
        // repository given to UploadTask.
        NetworkAwareViewModel viewModel = (NetworkAwareViewModel) this.activity.viewModelData.getValue();
        AdjustBrushEditActivity activity = this.activity;
        UploadTask uploadTask = new UploadTask(this.activity, ((NetworkAwareViewModel) this.activity.viewModelData.getValue()).repository);
        File file = this.activity.maskFile;
        // maskFile must already be set when this runs. If it is null, checkNotNull throws a
        // NullPointerException and upload is never called.
        Intrinsics.checkNotNull(file);
        viewModel.upload(activity, uploadTask, file, this.file);
        return Unit.INSTANCE;
    }

}
