package app.callbacks;

import android.os.Handler;

import app.camera.CameraInactiveException;
import app.concurrent.EventBus;
import app.gallery.event.PageEvent;
import app.futures.ResultCompleter;
import app.model.StateItem;
import app.registry.ListenerRegistry;
import app.registry.StateListener;

import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;
import com.applovin.impl.AdTaskRunner;
import com.applovin.impl.ListenerNotifier;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable serves several unrelated call sites. The type picks the branch, and receiver,
 * argument and flag are cast to that branch's types. A type paired with the wrong objects fails
 * with ClassCastException in run(), not at construction.
 */
public final class DispatchRunnable2 implements Runnable {

    public final Object argument;
    public final Object receiver;
    public final boolean flag;
    public final int type;

    /**
     * The three constructors store the same four fields and differ only in parameter order.
     */
    public DispatchRunnable2(Object receiver, Object argument, boolean flag, int type) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                intentSenderLauncher camera2cameracontrolimpl = (intentSenderLauncher) this.receiver;
                boolean enabled = this.flag;
                ResultCompleter completer = (ResultCompleter) this.argument;
                // The previous AE mode listener is removed first, even when the camera turns out
                // to be inactive, so it stops receiving capture results either way.
                camera2cameracontrolimpl.cameraControl.removeCaptureResultListener(camera2cameracontrolimpl.aeModeListener);
                // The flag is stored before the active check, so it is kept even when the request
                // is rejected.
                camera2cameracontrolimpl.externalFlashAeModeEnabled = enabled;
                if (!camera2cameracontrolimpl.active) {
                    // The completer may be null. The rejection is then reported to nobody.
                    if (completer != null) {
                        completer.setException(new CameraInactiveException("Camera is not active."));
                    }
                    return;
                }
                long sessionUpdateId = camera2cameracontrolimpl.cameraControl.updateSessionConfig();
                FocusTask focustask = new FocusTask(camera2cameracontrolimpl, sessionUpdateId,
                        completer);
                // The new FocusTask is kept in aeModeListener so the next call can remove it.
                camera2cameracontrolimpl.aeModeListener = focustask;
                camera2cameracontrolimpl.cameraControl.addCaptureResultListener(focustask);
                return;
            case 1:
                ((ToggleControl) this.receiver).applyToggle((ResultCompleter) this.argument, this.flag);
                return;
            case 2:
                ListenerRegistry registry = (ListenerRegistry) this.receiver;
                StateItem item = (StateItem) this.argument;
                boolean changed = this.flag;
                // Every onStateChanged call runs while registry.lock is held. A slow listener
                // delays any other code waiting on that lock.
                synchronized (registry.lock) {
                    Iterator<StateListener> it = ((ArrayList<StateListener>) registry.listeners).iterator();
                    while (it.hasNext()) {
                        it.next().onStateChanged(item, changed);
                    }
                }
                return;
            case 3:
                Function0 isCameraPermissionProvider = (Function0) this.receiver;
                AvatarProcessingActivity this$0 = (AvatarProcessingActivity) this.argument;
                int index = AvatarProcessingActivity.initialIndex;
                Intrinsics.checkNotNullParameter(isCameraPermissionProvider, "$stopProgressCallback");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Cases 3 and 4 differ only in the activity type. The PageEvent is posted only
                // when flag is false, and the callback is invoked before the handler is cleared.
                if (!this.flag) {
                    EventBus.getDefault().post(new PageEvent(100));
                }
                isCameraPermissionProvider.invoke();
                Handler handler = this$0.handler;
                if (handler != null) {
                    // A null token makes Handler drop every pending callback and message on it,
                    // not just one.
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
            case 5:
                MaxAdRevenueListener listener = (MaxAdRevenueListener) this.receiver;
                MaxAd ad = (MaxAd) this.argument;
                ListenerNotifier.notifyRevenuePaid(this.flag, listener, ad);
                return;
            case 6:
                MaxAdRequestListener listener2 = (MaxAdRequestListener) this.receiver;
                String adUnitId = (String) this.argument;
                ListenerNotifier.notifyRequestStarted(this.flag, listener2, adUnitId);
                return;
            // Every type other than 0 to 6 lands here and is treated as an AdTaskRunner task.
            default:
                AdTaskRunner runner = (AdTaskRunner) this.receiver;
                Runnable runnable = (Runnable) this.argument;
                AdTaskRunner.runTask(runner, this.flag, runnable);
                return;
        }
    }

    public DispatchRunnable2(Object receiver, boolean flag, Object argument, int type) {
        this.type = type;
        this.receiver = receiver;
        this.flag = flag;
        this.argument = argument;
    }

    public DispatchRunnable2(boolean flag, Object receiver, Object argument, int type) {
        this.type = type;
        this.flag = flag;
        this.receiver = receiver;
        this.argument = argument;
    }
}
