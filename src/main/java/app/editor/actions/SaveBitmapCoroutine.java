/*
 * Background save of the edited image. It first checks that afterImageUrl decodes as a bitmap,
 * then copies the file to a timestamped PNG name under StoragePaths.decodeSticker. The callback is
 * a mode-0 MediaScanCallback. The decoded bitmap serves only as a readability test and is not
 * kept.
 */
package app.editor.actions;

import android.graphics.BitmapFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.loader.MediaFileUtils;
import app.storage.StoragePaths;
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;
import java.io.File;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HDBeautyEditActivity activity;

    public SaveBitmapCoroutine(HDBeautyEditActivity hDBeautyEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = hDBeautyEditActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveBitmapCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This is the same create-then-start pattern as the other coroutines here, with Unit as
        // the resume value.
        return ((SaveBitmapCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // decodeFile returns null for a missing or undecodable file. In that case nothing is
        // written and no callback fires.
        if (BitmapFactory.decodeFile(new File(this.activity.afterImageUrl).getAbsolutePath()) != null) {
            String str = StoragePaths.altDir;
            File file = new File(this.activity.afterImageUrl);
            StringBuilder sb = new StringBuilder();
            sb.append(StoragePaths.decodeSticker);
            sb.append("/Image_");
            // Example: at a currentTimeMillis of 12345, the target is decodeSticker +
            // "/Image_12345.png".
            sb.append(System.currentTimeMillis());
            sb.append(".png");
            String sb2 = sb.toString();
            // Because the callback is built with (activity, path), it runs the document-tree
            // picker branch, not the media scan.
            MediaFileUtils.saveImageCopy(this.activity, file, new File(sb2), new MediaScanCallback(this.activity, sb2));
        }
        return Unit.INSTANCE;
    }
}
