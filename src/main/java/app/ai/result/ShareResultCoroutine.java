/*
 * Opens the share screen for a finished AI result from inside a coroutine. It hides the activity's
 * overlay and starts ShareItActivity with the final image path, the AI type and subtype, and the
 * deep link and notification flags copied from the current intent, then finishes the activity. The
 * body never suspends, so it completes in one call. Unlike the share branch of ShareResultAction,
 * it does not pass the activity's source filePath. It changes a view, so the launching scope has
 * to run on the main thread.
 */
package app.ai.result;

import com.brarelor.presentation.share.view.activity.ShareItActivity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.reminder.PermissionDialogBinding;

public final class ShareResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiToolsResultSaveActivity activity;
    public final File file;

    public ShareResultCoroutine(AiToolsResultSaveActivity aiToolsResultSaveActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = aiToolsResultSaveActivity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareResultCoroutine(this.activity, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the activity and file into a new instance, which runs at once; Unit is
        // returned whatever the body yields.
        ShareResultCoroutine coroutine = (ShareResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FrameLayout frameLayout;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AiToolsResultSaveActivity aiToolsResultSaveActivity = this.activity;
        PermissionDialogBinding permissionDialogBinding = aiToolsResultSaveActivity.permissionBinding;
        // A null binding or root skips the hide step instead of throwing.
        if (permissionDialogBinding == null || (frameLayout = (FrameLayout) permissionDialogBinding.root) == null) {
            frameLayout = null;
        }
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        Intent intent = new Intent(aiToolsResultSaveActivity, (Class<?>) ShareItActivity.class);
        intent.putExtra(aiToolsResultSaveActivity.getString(R.string.ai_features_final_image_path), this.file.getPath());
        // Each flag is read from this activity's intent under the same resource key and defaults
        // to false when absent.
        intent.putExtra(aiToolsResultSaveActivity.getResources().getString(R.string.IS_FROM_DEEPLINK), aiToolsResultSaveActivity.getIntent().getBooleanExtra(aiToolsResultSaveActivity.getString(R.string.IS_FROM_DEEPLINK), false));
        intent.putExtra(aiToolsResultSaveActivity.getString(R.string.AI_SUB_TYPE), aiToolsResultSaveActivity.aiSubType);
        intent.putExtra(aiToolsResultSaveActivity.getString(R.string.AI_TYPE), aiToolsResultSaveActivity.aiType);
        intent.putExtra(aiToolsResultSaveActivity.getResources().getString(R.string.IS_FROM_NOTIFICATION), aiToolsResultSaveActivity.getIntent().getBooleanExtra(aiToolsResultSaveActivity.getString(R.string.IS_FROM_NOTIFICATION), false));
        aiToolsResultSaveActivity.startActivity(intent);
        // Finishing after startActivity removes this screen from the back stack, so the user does
        // not come back to the result screen.
        aiToolsResultSaveActivity.finish();
        return Unit.INSTANCE;
    }
}
