/*
 * Wraps a jb target so that run calls one of two static jb methods on it: kind 0 picks the first,
 * anything else the second.
 */
package app.adapter;

import com.applovin.impl.jb;

public final class JbRunnable implements Runnable {
    public final jb target;
    public final int kind;

    public JbRunnable(jb target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                jb.DxDJysLV5r(target);
                return;
            default:
                jb.R7N8DF4OVS(target);
        }
    }
}
