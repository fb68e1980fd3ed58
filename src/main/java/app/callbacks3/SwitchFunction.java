/*
 * One-argument function whose kind, fixed by eight shared instances, picks what it computes. Kinds
 * 2, 3 and 4 test a layout node and return a Boolean through checkNodeProperty. Kind 6 unwraps its
 * argument through NodeUtils.unwrapNode, and kind 5 returns its argument cast to Holder. Kind 1
 * always answers false, kind 7 answers null, and kind 0 answers Unit.
 */
package app.callbacks3;

import android.content.res.Configuration;

import androidx.compose.ui.node.HISPj7KHQ7;

import app.anchors.AnchorNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.holders.Holder;
import app.measure.AlbumClickHandler;
import app.semantics.SemanticsConfig;
import app.semantics.SemanticsProperties;
import app.callbacks2.AnalyticsSetup;

public final class SwitchFunction extends Lambda implements Function1 {
    /**
     * These instances cover kinds 0 to 7; the default branch of invoke is reached only by a kind
     * built through the public constructor.
     */
    public static final SwitchFunction CONFIG_SCOPE = new SwitchFunction(0);
    public static final SwitchFunction BOUNDS_SCOPE = new SwitchFunction(1);
    public static final SwitchFunction FOCUSED_SCOPE = new SwitchFunction(2);
    public static final SwitchFunction ATTACHED_SCOPE = new SwitchFunction(3);
    public static final SwitchFunction MEASURED_SCOPE = new SwitchFunction(4);
    public static final SwitchFunction LAYOUT_SCOPE = new SwitchFunction(5);
    public static final SwitchFunction DRAW_SCOPE = new SwitchFunction(6);
    public static final SwitchFunction TOUCH_SCOPE = new SwitchFunction(7);
    public final int kind;

    public SwitchFunction(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * Handles kinds 2 and 3 explicitly; every other kind, which from invoke means 4, takes the
     * last check.
     */
    public final Boolean checkNodeProperty(HISPj7KHQ7 node) {
        int i = this.kind;
        boolean z = false;
        // Kind 2: true when the node has a semantics config that merges descendants; a null config
        // gives false.
        if (i == 2) {
            SemanticsConfig config = node.OooO0OO();
            if (config != null && config.mergeDescendants) {
                z = true;
            }
            return Boolean.valueOf(z);
        }
        if (i == 3) {
            // Kind 3 returns o0OO00O.DxDJysLV5r(8) of the node as is.
            return Boolean.valueOf(node.o0OO00O.DxDJysLV5r(8));
        }
        SemanticsConfig config2 = node.OooO0OO();
        // Kind 4: true only when the config exists, merges descendants and also holds a
        // TextProperty entry, so it is stricter than kind 2.
        if (config2 != null && config2.mergeDescendants && config2.props.containsKey(SemanticsProperties.TextProperty)) {
            z = true;
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 7 return a fixed answer, but their casts still throw
                // ClassCastException for an argument of another type.
                Configuration configuration = (Configuration) obj;
                return unit;
            case 1:
                AnchorNode anchorNode = (AnchorNode) obj;
                return Boolean.FALSE;
            case 2:
                return checkNodeProperty((HISPj7KHQ7) obj);
            case 3:
                return checkNodeProperty((HISPj7KHQ7) obj);
            case 4:
                return checkNodeProperty((HISPj7KHQ7) obj);
            case 5:
                // Kind 5 returns the argument itself, cast to Holder; a null argument comes back
                // as null.
                return (Holder) obj;
            case 6:
                return NodeUtils.unwrapNode(obj);
            case 7:
                AlbumClickHandler albumClickHandler = (AlbumClickHandler) obj;
                return null;
            default:
                // Any other kind passes the argument to AnalyticsSetup.verifyNotNull, then returns
                // Unit.
                AnalyticsSetup.verifyNotNull(obj);
                return unit;
        }
    }
}
