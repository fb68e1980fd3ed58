/*
 * Runnable that passes the stored adapter, container view group, LifecycleRegistry and activity to
 * a static method of g. Only mode 0 selects the first target, and every other mode value uses the
 * second. The task keeps its references until it runs, so a posted task keeps the container and
 * activity reachable until then.
 */
package app.mediation.tasks;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.impl.mediation.g;

import app.lifecycle.LifecycleRegistry;

public final class ContainerTask implements Runnable {
    public final int mode;
    public final g adapter;
    public final ViewGroup container;
    public final LifecycleRegistry listener;
    public final Activity activity;

    public ContainerTask(g adapter, ViewGroup container, LifecycleRegistry listener, Activity activity, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.container = container;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ViewGroup container = this.container;
        g adapter = this.adapter;
        Activity activity = this.activity;
        LifecycleRegistry listener = this.listener;
        switch (mode) {
            case 0:
                g.R7N8DF4OVS(adapter, container, listener, activity);
                return;
            default:
                g.OooOO0(adapter, container, listener, activity);
        }
    }
}
