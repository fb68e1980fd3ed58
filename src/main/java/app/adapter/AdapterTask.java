/*
 * Defers one of three static be.a methods, each given the same adapter, loader, request and
 * options, behind a Runnable so the call can be scheduled on any executor.
 */
package app.adapter;

import com.applovin.impl.be;
import com.applovin.impl.mc;
import com.applovin.impl.td;

public final class AdapterTask implements Runnable {
    public final int kind;
    public final be loader;
    public final be.a adapter;
    public final mc request;
    public final td options;

    /**
     * Argument order differs from field order: adapter comes before loader here, and run passes
     * adapter first too.
     */
    public AdapterTask(be.a adapter, be loader, mc request, td options, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.loader = loader;
        this.request = request;
        this.options = options;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                be.a.DxDJysLV5r(adapter, loader, request, options);
                break;
            case 1:
                be.a.eyd3OXAZgV(adapter, loader, request, options);
                break;
            default:
                be.a.HISPj7KHQ7(adapter, loader, request, options);
                break;
        }
    }
}
