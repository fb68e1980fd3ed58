/*
 * Supplier that, on each get, passes the stored int to one of two static g1.b methods chosen by
 * kind and returns the result; nothing is cached here.
 */
package app.adapter;

import com.applovin.exoplayer2.common.base.Supplier;
import com.applovin.impl.g1;

public final class SwitchSupplier implements Supplier {
    public final int value;
    public final int kind;

    public SwitchSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return g1.b.HISPj7KHQ7(value);
            default:
                return g1.b.Wja3o2vx62(value);
        }
    }
}
