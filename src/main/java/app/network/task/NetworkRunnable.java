/*
 * Runnable that calls one of two static methods of class b on the owner given at construction.
 * Action 0 picks the first method, and every other code picks the second.
 */
package app.network.task;

import com.applovin.impl.sdk.network.b;

public final class NetworkRunnable implements Runnable {
    public final int action;
    public final b owner;

    public NetworkRunnable(b owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        b owner = this.owner;
        switch (action) {
            case 0:
                b.Wja3o2vx62(owner);
                break;
            default:
                b.HISPj7KHQ7(owner);
                break;
        }
    }
}
