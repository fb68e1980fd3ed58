/*
 * Runnable that forwards the stored adapter, response parameters and activity to one static method
 * of g picked by mode. Modes 0 through 3 each have their own target, and any other value,
 * negatives included, takes the default branch. All fields are final, so every run repeats the
 * same call.
 */
package app.mediation.tasks;

import android.app.Activity;

import com.applovin.impl.mediation.g;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class AdapterResponseTask implements Runnable {
    public final int mode;
    public final g adapter;
    public final MaxAdapterResponseParameters parameters;
    public final Activity activity;

    public AdapterResponseTask(g adapter, MaxAdapterResponseParameters parameters, Activity activity, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.parameters = parameters;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        g adapter = this.adapter;
        Activity activity = this.activity;
        MaxAdapterResponseParameters parameters = this.parameters;
        switch (mode) {
            case 0:
                g.OooO0OO(adapter, parameters, activity);
                return;
            case 1:
                g.OooO00o(adapter, parameters, activity);
                return;
            case 2:
                g.HISPj7KHQ7(adapter, parameters, activity);
                return;
            case 3:
                g.OyIbF7L6XB(adapter, parameters, activity);
                return;
            default:
                g.DxDJysLV5r(adapter, parameters, activity);
        }
    }
}
