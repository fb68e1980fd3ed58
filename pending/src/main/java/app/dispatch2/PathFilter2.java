package app.dispatch2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.semantics.KeyDescriptor;
import app.semantics.PropertyReceiver;
import app.semantics.SemanticsConfig;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsRegistry;

/**
 * PathFilter's semantics variants 0-2 (an image's content description set to value, with the image
 * role for 0 and 1), moved out of PathFilter (same lines): they wait on the Compose semantics
 * aliases (app.semantics.*), and no file in the build calls them. Moves to src/ with the Compose
 * screens.
 */
public final class PathFilter2 extends Lambda implements Function1 {
    public final int variant;
    public final String value;

    public PathFilter2(String value, int i) {
        super(1);
        this.variant = i;
        this.value = value;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        applyBorder((PropertyReceiver) obj);
        return Unit.INSTANCE;
    }

    /**
     * The receiver must be a SemanticsConfig, or the cast throws ClassCastException. Every variant
     * sets the key to a one-element list holding value. Variants 0 and 1 also dispatch with 5;
     * variant 2 only sets the key.
     */
    public final void applyBorder(PropertyReceiver propertyReceiver) {
        switch (this.variant) {
            case 0:
                KeyDescriptor[] keyDescriptorArr = SemanticsRegistry.keys;
                ((SemanticsConfig) propertyReceiver).set(SemanticsKeys.key, CollectionsKt.listOf(this.value));
                SemanticsRegistry.dispatch(propertyReceiver, 5);
                break;
            case 1:
                KeyDescriptor[] keyDescriptorArr2 = SemanticsRegistry.keys;
                ((SemanticsConfig) propertyReceiver).set(SemanticsKeys.key, CollectionsKt.listOf(this.value));
                SemanticsRegistry.dispatch(propertyReceiver, 5);
                break;
            default:
                KeyDescriptor[] keyDescriptorArr3 = SemanticsRegistry.keys;
                ((SemanticsConfig) propertyReceiver).set(SemanticsKeys.key, CollectionsKt.listOf(this.value));
                break;
        }
    }
}
