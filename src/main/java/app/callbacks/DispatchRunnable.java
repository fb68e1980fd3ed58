/*
 * Runs the delayed closing step of a processing screen. The constructor captures a flag, a
 * callback and the screen, and type picks which screen class the receiver and argument are cast
 * to. Types 3 and 4 do the same work in the same order: they may post a page event, then invoke
 * the callback, then drop everything queued on the screen's handler and clear that field. Any
 * other type does nothing.
 */
package app.callbacks;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import android.os.Handler;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;

import app.concurrent.EventBus;
import app.gallery.event.PageEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable serves several unrelated call sites; the type picks the branch. The build keeps
 * type 4 (the cloud AI tools screen's delayed step); the other types wait in pending/ as
 * DispatchRunnable2 (the same lines).
 */
public final class DispatchRunnable implements Runnable {

    public final Object argument;
    public final Object receiver;
    public final boolean flag;
    public final int type;

    /**
     * The type must match the runtime classes of receiver and argument, because run casts them
     * without checking and a mismatch throws ClassCastException only when the step runs.
     */
    public DispatchRunnable(boolean flag, Object receiver, Object argument, int type) {
        this.type = type;
        this.flag = flag;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 3:
                Function0 isCameraPermissionProvider = (Function0) this.receiver;
                AvatarProcessingActivity this$0 = (AvatarProcessingActivity) this.argument;
                int index = AvatarProcessingActivity.initialIndex;
                // A null callback or screen throws here, before any event is posted or callback
                // invoked.
                Intrinsics.checkNotNullParameter(isCameraPermissionProvider, "$stopProgressCallback");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A true flag suppresses the event; with false, subscribers receive PageEvent(100)
                // before the callback runs.
                if (!this.flag) {
                    EventBus.getDefault().post(new PageEvent(100));
                }
                isCameraPermissionProvider.invoke();
                // removeCallbacksAndMessages(null) removes every pending callback and message on
                // the handler, so nothing queued there runs after this step; the field is set to
                // null even when it was already null.
                Handler handler = this$0.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                this$0.handler = null;
                return;
            case 4:
                Function0 isCameraPermissionProvider2 = (Function0) this.receiver;
                AiToolsProcessActivity this$02 = (AiToolsProcessActivity) this.argument;
                int paywallType = AiToolsProcessActivity.initialPaywallType;
                Intrinsics.checkNotNullParameter(isCameraPermissionProvider2, "$stopProgressCallback");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (!this.flag) {
                    EventBus.getDefault().post(new PageEvent(100));
                }
                isCameraPermissionProvider2.invoke();
                Handler handler2 = this$02.handler;
                if (handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                }
                this$02.handler = null;
                return;
            default:
                return;
        }
    }
}
