/*
 * Completion listener for PixelCopy that hands the filled bitmap to a Kotlin callback and then
 * stops the HandlerThread the copy ran on. kind selects a switch branch, and both branches take
 * the same steps.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final Function1 callback;
    public final HandlerThread handlerThread;
    public final int kind;

    public PixelCopyCallback(Function1 function1, Bitmap bitmap, HandlerThread handlerThread, int i) {
        this.kind = i;
        this.callback = function1;
        this.bitmap = bitmap;
        this.handlerThread = handlerThread;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        // Fields are copied to locals first; the checkNotNullParameter calls throw if any was
        // passed in as null.
        int i2 = this.kind;
        HandlerThread handlerThread = this.handlerThread;
        Bitmap bitmap = this.bitmap;
        Function1 function1 = this.callback;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$callback");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                Intrinsics.checkNotNullParameter(handlerThread, "$handlerThread");
                // 0 is PixelCopy.SUCCESS; on any other result the callback is not called, so the
                // caller gets no bitmap.
                if (i == 0) {
                    function1.invoke(bitmap);
                }
                // quitSafely runs whatever the result, so the thread ends after one copy and each
                // copy needs its own HandlerThread.
                handlerThread.quitSafely();
                break;
            default:
                int initialIndex = VideoPlayerActivity.initialIndex;
                Intrinsics.checkNotNullParameter(function1, "$callback");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                Intrinsics.checkNotNullParameter(handlerThread, "$handlerThread");
                if (i == 0) {
                    function1.invoke(bitmap);
                }
                handlerThread.quitSafely();
                break;
        }
    }
}
