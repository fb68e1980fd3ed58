/*
 * Executor that, for kind 0, posts each command through AppLovinSdkUtils.runOnUiThread, and for
 * any other kind runs it at once on the calling thread.
 */
package app.adapter;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class UiExecutor implements Executor {
    public final int kind;

    public UiExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0:
                AppLovinSdkUtils.runOnUiThread(command);
                break;
            default:
                command.run();
        }
    }
}
