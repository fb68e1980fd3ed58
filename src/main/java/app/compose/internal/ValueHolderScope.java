/*
 * An abstract value holder built from a producer function. createRecord wraps a given value in a
 * featureAdapter bound to this holder, passing true.
 */
package app.compose.internal;

import kotlin.jvm.functions.Function0;

public abstract class ValueHolderScope extends AlbumMoveCallback {

    public final featureAdapter createRecord(Object value) {
        return new featureAdapter(this, value, true);
    }

    public ValueHolderScope(Function0 valueProducer) {
        super(valueProducer);
    }
}
