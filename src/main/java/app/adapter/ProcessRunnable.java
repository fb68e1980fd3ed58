/*
 * Wraps a j2 target in a Runnable; run calls one of two static j2 methods with it, the first for
 * kind 0 and the other for every other kind.
 */
package app.adapter;

import com.applovin.impl.j2;

public final class ProcessRunnable implements Runnable {
    public final j2 target;
    public final int kind;

    public ProcessRunnable(j2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                j2.eyd3OXAZgV(target);
                break;
            default:
                j2.HISPj7KHQ7(target);
        }
    }
}
