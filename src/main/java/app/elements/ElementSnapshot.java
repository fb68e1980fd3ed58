package app.elements;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A copy of a ComponentRegistry's elements at the moment it was taken. */
public final class ElementSnapshot {
    public final Map<Object, Object> elements;

    public ElementSnapshot(Map<?, ?> elements) {
        this.elements = Collections.unmodifiableMap(elements == null ? new HashMap<>() : new HashMap<Object, Object>(elements));
    }
}
