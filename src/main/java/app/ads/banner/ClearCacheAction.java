/*
 * Zero-argument Kotlin function objects that each carry a fixed kind, offered as three shared
 * singletons. Invoking resetA releases the banner view held in AdViewHolder by setting its static
 * field to null. resetB and resetC return without touching any state.
 */
package app.ads.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheAction extends Lambda implements Function0 {

    /**
     * resetA has kind 0, the only kind that clears AdViewHolder.adView.
     */
    public static final ClearCacheAction resetA = new ClearCacheAction(0);
    public static final ClearCacheAction resetB = new ClearCacheAction(1);
    public static final ClearCacheAction resetC = new ClearCacheAction(2);
    /**
     * Any kind other than 0 takes a branch that changes nothing, so kind 2 acts the same as kind
     * 1.
     */
    public final int kind;

    public ClearCacheAction(int kind) {
        super(0);
        this.kind = kind;
    }

    // Only kind 0 clears the held ad view; the other kinds do nothing.
    public final Object invoke() {
        // Unit.INSTANCE is returned on every path, which is the value Kotlin callers of a Unit
        // function expect.
        Unit unit = Unit.INSTANCE;
        int i = kind;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        AdViewHolder.adView = null;
                        break;
                    default:
                        break;
                }
                return unit;
            case 1:
                switch (i) {
                    case 0:
                        AdViewHolder.adView = null;
                        break;
                    default:
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        AdViewHolder.adView = null;
                        break;
                    default:
                        break;
                }
                return unit;
        }
    }

}
