/*
 * A Callable that holds a DefaultHeartBeatController so that work on it can be handed to anything
 * taking a Callable. Kind 0 runs one static controller method and any other kind runs a second
 * one; call returns that method's result.
 */
package app.heartbeat.factories;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {
    /**
     * Only 0 is tested, so every other value selects the second method.
     */
    public final int kind;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController, int i) {
        this.kind = i;
        this.controller = defaultHeartBeatController;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.HISPj7KHQ7(this.controller);
            default:
                return DefaultHeartBeatController.DxDJysLV5r(this.controller);
        }
    }
}
