/*
 * Coroutine body that opens ShareItActivity with the face-swap AI type, the result file's path,
 * the activity's filePath and the incoming deep-link flag, then finishes the activity, all without
 * suspending. Unlike ShareFaceSwapLambda, it sends no pack id and no replace index.
 */
package app.avatar.ui;

import android.content.Intent;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.brarelor.presentation.share.view.activity.ShareItActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShareFaceSwapSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelraTroResultSaveActivity $activity;
    public final File $file;

    public ShareFaceSwapSuspend(WelraTroResultSaveActivity welraTroResultSaveActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.$activity = welraTroResultSaveActivity;
        this.$file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that carries the same activity and file and is bound to
        // the given continuation.
        return new ShareFaceSwapSuspend(this.$activity, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create, runs its body once with Unit as the resume value,
        // and returns Unit.
        ShareFaceSwapSuspend shareFaceSwapSuspend = (ShareFaceSwapSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        shareFaceSwapSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before the intent
        // is built.
        ResultKt.throwOnFailure(obj);
        WelraTroResultSaveActivity welraTroResultSaveActivity = this.$activity;
        Intent intent = new Intent(welraTroResultSaveActivity, (Class<?>) ShareItActivity.class);
        intent.putExtra(welraTroResultSaveActivity.getString(R.string.AI_TYPE), welraTroResultSaveActivity.getResources().getString(R.string.AI_AVATAR_FACE_SWAP));
        // The result path comes from the captured file, while FILE_PATH comes from the activity's
        // own filePath field.
        intent.putExtra(welraTroResultSaveActivity.getString(R.string.ai_features_final_image_path), this.$file.getPath());
        intent.putExtra(welraTroResultSaveActivity.getString(R.string.FILE_PATH), welraTroResultSaveActivity.filePath);
        // The deep-link flag is copied from this activity's intent and defaults to false when
        // absent.
        intent.putExtra(welraTroResultSaveActivity.getResources().getString(R.string.IS_FROM_DEEPLINK), welraTroResultSaveActivity.getIntent().getBooleanExtra(welraTroResultSaveActivity.getString(R.string.IS_FROM_DEEPLINK), false));
        welraTroResultSaveActivity.startActivity(intent);
        // Finishing right after startActivity leaves the share screen in place of this one.
        welraTroResultSaveActivity.finish();
        return Unit.INSTANCE;
    }
}
