/*
 * Abstract base over CursorUtil whose static clearPending always throws a NullPointerException
 * rather than returning.
 */
package app.base;

import java.util.HashSet;

import app.common.CursorUtil;

public abstract class ResourceBase extends CursorUtil {

    public static void clearPending(ResourceBase resource, long id) {
        resource.getClass();
        new HashSet<>();
        resource.getClass();
        throw null;
    }
}
