/*
 * Transformer whose apply feeds its input, cast to tl, to a static method on the stored target: aq
 * for kind 0, fe otherwise.
 */
package app.adapter;

import com.applovin.impl.aq;
import com.applovin.impl.fe;
import com.applovin.impl.tl;

import app.function.Transformer;

public final class SwitchFunction implements Transformer {
    /**
     * Its type must match kind, aq for 0 and fe for others, or apply throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public SwitchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                aq aqVar = (aq) target;
                return aq.OooOOoo(aqVar, (tl) input);
            default:
                fe feVar = (fe) target;
                return fe.BsUTWEAMAI(feVar, (tl) input);
        }
    }
}
