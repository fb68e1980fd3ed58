package app.flow.core;

import kotlin.coroutines.Continuation;

/** kotlinx's FlowCollector under the name the collectors use. */
public interface FlowCollector2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    /**
     * Receives one value; the continuation lets emit suspend the caller.
     */
    Object emit(Object value, Continuation continuation);
}
