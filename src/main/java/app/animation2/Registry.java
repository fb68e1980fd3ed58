/*
 * Exposes one process-wide mutable HashSet shared through a static field.
 */
package app.animation2;

import java.util.HashSet;

public final class Registry {
    public static final HashSet values = new HashSet<>();
}
