/*
 * Adapts a set of static conversions on fe and oe to the Transformer interface; apply casts its
 * input to tl and returns what the method selected by kind returns.
 */
package app.adapter;

import com.applovin.impl.fe;
import com.applovin.impl.oe;
import com.applovin.impl.tl;

import app.function.Transformer;

public final class MediaFunction implements Transformer {
    public final int kind;

    public MediaFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // The cast happens before the switch, so a non-tl input throws ClassCastException whatever
        // kind is.
        tl tlVar = (tl) input;

        switch (kind) {
            case 0:
                return fe.cWbN6pumKk(tlVar);
            case 1:
                return fe.SJowARcXwM(tlVar);
            case 2:
                return fe.Wja3o2vx62(tlVar);
            case 3:
                return fe.eyd3OXAZgV(tlVar);
            case 4:
                return fe.DxDJysLV5r(tlVar);
            case 5:
                return fe.R7N8DF4OVS(tlVar);
            default:
                return oe.HISPj7KHQ7(tlVar);
        }
    }
}
