package app.flow.core;

import app.continuation.Continuation;

public interface FlowCollector2 {
    /**
     * Receives one value; the continuation lets emit suspend the caller.
     */
    Object emit(Object value, Continuation continuation);
}
