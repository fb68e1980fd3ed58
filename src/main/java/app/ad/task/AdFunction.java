/*
 * Wraps one of thirteen static methods of class b as a Transformer. The constructor fixes a target
 * and an action code, and apply uses that code to pick the method, passing the target and the
 * input value.
 */
package app.ad.task;

import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.tl;

import org.json.JSONArray;

import app.transform.Transformer;

public final class AdFunction implements Transformer {
    public final int action;
    public final b target;

    public AdFunction(b target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        int action = this.action;
        b target = this.target;
        switch (action) {
            case 0:
                // Only action 0 expects a JSONArray input. Every other action casts the value to
                // tl, so an input of the wrong type throws ClassCastException.
                return b.OooO0oO(target, (JSONArray) value);
            case 1:
                return b.OooO0Oo(target, (tl) value);
            case 2:
                return b.OooO0O0(target, (tl) value);
            case 3:
                return b.OooO0o(target, (tl) value);
            case 4:
                return b.OooOOO(target, (tl) value);
            case 5:
                return b.OooO0o0(target, (tl) value);
            case 6:
                return b.cWbN6pumKk(target, (tl) value);
            case 7:
                return b.eyd3OXAZgV(target, (tl) value);
            case 8:
                return b.OooOOo(target, (tl) value);
            case 9:
                return b.OooOOO0(target, (tl) value);
            case 10:
                return b.DxDJysLV5r(target, (tl) value);
            case 11:
                return b.OooOOo0(target, (tl) value);
            // Any code outside 0 to 11, negative ones included, lands here instead of failing.
            default:
                return b.OyIbF7L6XB(target, (tl) value);
        }
    }
}
