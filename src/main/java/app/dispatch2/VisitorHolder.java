/*
 * Wraps one Visitor in a final field behind the Marker interface.
 */
package app.dispatch2;

import app.core.Marker;

public final class VisitorHolder implements Marker {
    public final Visitor visitor;

    public VisitorHolder(Visitor visitor) {
        this.visitor = visitor;
    }
}
