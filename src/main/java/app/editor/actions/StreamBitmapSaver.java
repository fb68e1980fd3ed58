/*
 * Coroutine body that decodes an input stream into a bitmap and makes a copy scaled to the
 * activity's showBitmapSize pair (first value, second value). It saves the full-size bitmap
 * through AdjustBrushEditActivity.saveBitmapToFile and stores the returned file as
 * activity.currentFile. It then passes the scaled copy to the callback. Any exception on this
 * path, including a failed decode, an unset size or a throw from the callback, is caught and
 * launches ErrorDialogCoroutine on GalleryUtils.mediaScope instead. The callback is not invoked on
 * the failure path.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import java.io.File;
import java.io.InputStream;

import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StreamBitmapSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputStream stream;
    public final AdjustBrushEditActivity activity;
    public final Function1 callback;

    public StreamBitmapSaver(InputStream stream, AdjustBrushEditActivity activity, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.stream = stream;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdjustBrushEditActivity activity = this.activity;
        Function1 callback = this.callback;
        // Each start gets a fresh instance sharing the same stream, activity and callback.
        return new StreamBitmapSaver(stream, activity, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreamBitmapSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdjustBrushEditActivity activity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // The stream is read to its end here, so a second run of the same instance would
            // decode nothing.
            Bitmap decodeStream = BitmapFactory.decodeStream(stream);
            // A non-image stream decodes to null, which throws NullPointerException here and lands
            // in the catch below.
            Intrinsics.checkNotNull(decodeStream);
            Pair sizePair = activity.showBitmapSize;
            // showBitmapSize is read once per dimension. If it is null, an
            // UninitializedPropertyAccessException is thrown, which the catch below also handles.
            if (sizePair != null) {
                int intValue = ((Number) sizePair.getFirst()).intValue();
                Pair sizePair2 = activity.showBitmapSize;
                if (sizePair2 != null) {
                    Bitmap scaleBitmap = ImageUtils.scaleBitmap(decodeStream, intValue, ((Number) sizePair2.getSecond()).intValue());
                    // File name is base, underscore, suffix; for example base "photo" and suffix
                    // "edit" give "photo_edit".
                    String m = activity.fileBaseName + "_" + activity.fileSuffix;
                    File file = activity.currentFile;
                    // The full-size bitmap is written to disk; the callback gets the scaled copy
                    activity.currentFile = AdjustBrushEditActivity.saveBitmapToFile(activity, decodeStream, m, file != null ? file.getAbsolutePath() : null);
                    callback.invoke(scaleBitmap);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("showBitmapSize");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("showBitmapSize");
            throw null;
        } catch (Exception e) {
            String message = e.getMessage();
            System.out.println((Object) message);
            int i = AdjustBrushEditActivity.requestCode;
            activity.getClass();
            // Error dialog is launched with id 0 and an empty string. This body still completes
            // with Unit, so the caller sees no exception.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorDialogCoroutine(activity, 0, "", null));
            return Unit.INSTANCE;
        }
    }
}
