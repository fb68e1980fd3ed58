/*
 * Copies the edited image of an AI edit screen into the app's storage directory under a
 * timestamped PNG name. It first decodes the file at afterImageUrl as a test. It then hands the
 * source file, the target file and a MediaScanAction for the target path to
 * MediaFileUtils.copyMediaFile. create and invoke follow the usual suspend-lambda pattern, and the
 * whole body runs in one step with no suspension point.
 */
package app.editor.actions;

import android.graphics.BitmapFactory;

import com.zenranix.presentation.mediafull.view.activity.AILightEditActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.loader.MediaFileUtils;
import app.storage.StoragePaths;

public final class SaveAiImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AILightEditActivity activity;

    public SaveAiImageCoroutine(AILightEditActivity aILightEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aILightEditActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveAiImageCoroutine( activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveAiImageCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        AILightEditActivity aILightEditActivity = activity;
        // Copy only when the edited image can be decoded.
        if (BitmapFactory.decodeFile(new File(aILightEditActivity.afterImageUrl).getAbsolutePath()) != null) {
            File file = new File(aILightEditActivity.afterImageUrl);
            String folder = StoragePaths.FOLDER;
            // The name comes from the current millisecond clock; with a clock value of 12345 the
            // target is BASE_DIRECTORY + "/Image_12345.png".
            String path = StoragePaths.BASE_DIRECTORY + "/Image_" + System.currentTimeMillis() + ".png";
            // MediaScanAction receives the same target path string that the copy writes to.
            MediaFileUtils.copyMediaFile(aILightEditActivity, file, new File(path), new MediaScanAction(aILightEditActivity, path));
        }
        return Unit.INSTANCE;
    }
}
