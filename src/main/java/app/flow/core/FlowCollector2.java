package app.flow.core;

import kotlin.coroutines.Continuation;

public interface FlowCollector2 {
    /**
     * Receives one value; the continuation lets emit suspend the caller.
     */
    Object emit(Object value, Continuation continuation);
}
