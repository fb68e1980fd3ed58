/*
 * One-method contract for a stream that pushes its values into a collector.
 */
package app.flow.core;

import kotlin.coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector2 collector, Continuation continuation);
}
