/*
 * Serializable base for a value that may or may not be present.
 */
package app.common;

import java.io.Serializable;

public abstract class OptionalValue<T> implements Serializable
{
    public abstract T get();

    public abstract boolean isPresent();
}
