/*
 * Decides, for each capture result, whether an autofocus action has settled, using state kept on
 * the shared control object. It returns true once completion is flagged and the result passes the
 * session update check for sessionUpdateId. At that point it cancels the timeout and hands a
 * MeteringResult to the pending completer. Otherwise it records the latest AF state for the next
 * result to compare against and returns false.
 */
package app.callbacks;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.camera.MeteringResult;
import app.futures.ResultCompleter;

import java.util.concurrent.Future;

public final class FocusStateListener implements CaptureResultListener {
    public final intentSenderLauncher control;
    public final boolean afTriggered;
    public final long sessionUpdateId;

    public FocusStateListener(intentSenderLauncher camera2cameracontrolimpl, boolean afTriggered, long sessionUpdateId) {
        this.control = camera2cameracontrolimpl;
        this.afTriggered = afTriggered;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override // app.callbacks.CaptureResultListener
    public final boolean isFocusSettled(TotalCaptureResult result) {
        boolean isAfAvailable;
        boolean isAfLocked;
        intentSenderLauncher countDownTimer = this.control;
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        // With no AF regions neither completion flag is set here, so true is returned only if
        // autoFocusCompleted was already set.
        isAfAvailable = countDownTimer.afRects.length > 0;
        if (isAfAvailable) {
            // When AF was not triggered, or the result carries no AF state, focus counts as
            // succeeded at once.
            if (this.afTriggered && afState != null) {
                // Only a move out of scanning counts: the stored state must be 3, so stored 3
                // followed by a result of 4 marks success, while a result of 4 with stored 4
                // changes nothing.
                Integer num = countDownTimer.currentAfState;
                // 3 = active scan; 4 = focused and locked; 5 = not focused and locked
                if (num.intValue() == 3) {
                    if (afState.intValue() == 4) {
                        countDownTimer.focusSuccessful = true;
                        countDownTimer.autoFocusCompleted = true;
                    } else if (afState.intValue() == 5) {
                        countDownTimer.focusSuccessful = false;
                        countDownTimer.autoFocusCompleted = true;
                    }
                }
            } else {
                countDownTimer.focusSuccessful = true;
                countDownTimer.autoFocusCompleted = true;
            }
        }
        // Completion alone is not enough; AlbumMenuListener.isSessionUpdated must also accept this
        // result for sessionUpdateId.
        if (countDownTimer.autoFocusCompleted && AlbumMenuListener.isSessionUpdated(result, this.sessionUpdateId)) {
            isAfLocked = countDownTimer.focusSuccessful;
            // The timeout is cancelled and cleared before the completer is set, and the completer
            // field is nulled after use, so a later settled result finds nothing to complete.
            Future future = countDownTimer.autoFocusTimeout;
            if (future != null) {
                future.cancel(true);
                countDownTimer.autoFocusTimeout = null;
            }
            ResultCompleter completer = countDownTimer.runningActionCompleter;
            if (completer != null) {
                completer.set(new MeteringResult(isAfLocked));
                countDownTimer.runningActionCompleter = null;
            }
            return true;
        }
        // The stored state changes only on a result that does not finish the action, so a stored 3
        // lets a following 4 mark success.
        if (!countDownTimer.currentAfState.equals(afState) && afState != null) {
            countDownTimer.currentAfState = afState;
        }
        return false;
    }
}
